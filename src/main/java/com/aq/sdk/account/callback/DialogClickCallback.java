/*
 * Receives the choice made in a two-button account dialog: left() for confirm, right() for cancel.
 */
package com.aq.sdk.account.callback;

public interface DialogClickCallback {
    void left();

    void right();
}
