/*
 * Adapts two callbacks to MemberFragment: a swipe-to-refresh gesture calls onSwipeRefresh, and a
 * result delivered through c.a_2 is cast to String and handed to handleResult.
 */
package com.lanlania.app.feature.member.member;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class MemberRefreshListener implements SwipeRefreshLayout.OnRefreshListener, c.a_2 {
    public final MemberFragment fragment;

    public MemberRefreshListener(MemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object result) {
        MemberFragment.handleResult(this.fragment, (String) result);
    }

    @Override
    public void onRefresh() {
        MemberFragment.onSwipeRefresh(this.fragment);
    }
}
