/*
 * Defers one of four HomeSlotActions display steps for a slot until run is called, so the work can
 * be handed around as a plain Runnable. The fragment and slot are captured at construction and
 * passed to the chosen step.
 */
package com.lanlania.app.feature.home;

import com.lanlania.app.repository.remote.api.service.IndexInfoApi;

/**
 * Runs the {@link HomeSlotActions} task for a slot, chosen by {@code index}.
 */
public final class HomeSlotRunnable implements Runnable {
    /**
     * 0 to 2 run the first to third slot steps, and any other value runs the fourth.
     */
    private final int index;
    private final HomeFragment target;
    /**
     * The step receives the slot reference given at construction, not one looked up when run
     * executes.
     */
    private final IndexInfoApi.Slot slot;

    public HomeSlotRunnable(HomeFragment fragment, IndexInfoApi.Slot slot, int index) {
        this.index = index;
        this.target = fragment;
        this.slot = slot;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0: {
                HomeSlotActions.showFirstSlot((HomeFragment) this.target, (IndexInfoApi.Slot) this.slot);
                break;
            }
            case 1: {
                HomeSlotActions.showSecondSlot((HomeFragment) this.target, (IndexInfoApi.Slot) this.slot);
                break;
            }
            case 2: {
                HomeSlotActions.showThirdSlot((HomeFragment) this.target, (IndexInfoApi.Slot) this.slot);
                break;
            }
            default: {
                HomeSlotActions.showFourthSlot((HomeFragment) this.target, (IndexInfoApi.Slot) this.slot);
                break;
            }
        }
    }
}
