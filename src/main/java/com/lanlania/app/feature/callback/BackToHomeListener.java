package com.lanlania.app.feature.callback;

/**
 * A single-method callback, so a lambda can implement it.
 */
public interface BackToHomeListener {
    /**
     * Invoked when the user requested to go back to home.
     */
    void onClick();
}
