/*
 * Timer tick that posts task to the fragment's banner handler unless the banner is being touched.
 * A tick that falls during a touch is dropped, not deferred, so the next tick is the next chance
 * to run.
 */
package app.core;

import com.lanlania.app.util.BaseFragment;

import java.util.TimerTask;

public final class BannerTimerTask extends TimerTask {
    public final BaseFragment fragment;
    public final Runnable task;

    public BannerTimerTask(BaseFragment fragment, Runnable task) {
        this.fragment = fragment;
        this.task = task;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        BaseFragment baseFragment = this.fragment;
        if (!baseFragment.isBannerOnTouch()) {
            baseFragment.getBannerHandler().post(this.task);
        }
    }
}
