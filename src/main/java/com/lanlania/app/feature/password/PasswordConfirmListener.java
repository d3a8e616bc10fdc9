/*
 * Callback pair: confirm receives the entered password string; forgetPassword takes nothing.
 */
package com.lanlania.app.feature.password;

public interface PasswordConfirmListener {
    void confirm(String password);

    void forgetPassword();
}
