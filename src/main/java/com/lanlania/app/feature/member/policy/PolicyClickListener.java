/*
 * Routes policy-screen clicks to one of six PolicyFragment handlers, selected by the action code
 * stored at construction.
 */
package com.lanlania.app.feature.member.policy;

import android.view.View;

public final class PolicyClickListener implements View.OnClickListener {
    // Selects which handler of the fragment this listener calls.
    public final int action;
    public final PolicyFragment fragment;

    public PolicyClickListener(PolicyFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 is back, and 1 to 4 map in order to the tier handlers 0 to 3, so code n calls tier n
        // minus one. Any other value, negative ones included, opens the more-info handler.
        switch (action) {
            case 0:
                PolicyFragment.onBackClick(this.fragment, view);
                return;
            case 1:
                PolicyFragment.onTier0Click(this.fragment, view);
                return;
            case 2:
                PolicyFragment.onTier1Click(this.fragment, view);
                return;
            case 3:
                PolicyFragment.onTier2Click(this.fragment, view);
                return;
            case 4:
                PolicyFragment.onTier3Click(this.fragment, view);
                return;
            default:
                PolicyFragment.onMoreInfoClick(this.fragment, view);
                return;
        }
    }
}
