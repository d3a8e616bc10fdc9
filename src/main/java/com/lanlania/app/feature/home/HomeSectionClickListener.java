/*
 * Forwards a click on a home section item to one of four static HomeSectionActions handlers. The
 * item list, the fragment, a popup and the clicked view are passed along. The index fixed at
 * construction picks the handler, and the other values are simply carried through to it.
 */
package com.lanlania.app.feature.home;

import android.view.View;

import java.util.List;

import ui.Popup;

/**
 * Routes a section item click to the {@link HomeSectionActions} handler chosen by {@code index}.
 */
public final class HomeSectionClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 select the first, second and third item handlers, and any other value selects the
     * fourth.
     */
    private final int index;
    /**
     * A raw list handed as is to the handler; its element type is not checked here.
     */
    private final List items;
    private final HomeFragment target;
    /**
     * Passed unchanged to every handler; the constructor names this argument listener.
     */
    private final Popup extra;

    public HomeSectionClickListener(List items, HomeFragment fragment, Popup listener, int index) {
        this.index = index;
        this.items = items;
        this.target = fragment;
        this.extra = listener;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0: {
                Popup listener = this.extra;
                HomeSectionActions.onFirstItemClick((List) this.items, (HomeFragment) this.target, listener, v);
                break;
            }
            case 1: {
                Popup listener = this.extra;
                HomeSectionActions.onSecondItemClick((List) this.items, (HomeFragment) this.target, listener, v);
                break;
            }
            case 2: {
                Popup listener = this.extra;
                HomeSectionActions.onThirdItemClick((List) this.items, (HomeFragment) this.target, listener, v);
                break;
            }
            default: {
                // Any index outside 0 to 2, including negative ones, ends up here.
                Popup listener = this.extra;
                HomeSectionActions.onFourthItemClick((List) this.items, (HomeFragment) this.target, listener, v);
                break;
            }
        }
    }
}
