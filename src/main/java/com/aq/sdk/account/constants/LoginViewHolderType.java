/*
 * The kinds of row the login platform list shows: a plain platform button, or the Play Games one.
 */
package com.aq.sdk.account.constants;

public enum LoginViewHolderType {
    DEFAULT,
    PGS
}
