/*
 * Lists the login platforms the account UI can offer. Each constant pairs a platform key string
 * and a view-holder type with the resource names of its icon, button background and description
 * text.
 */
package com.aq.sdk.account.constants;

public enum PlatformType {
    ACCOUNT("account", LoginViewHolderType.DEFAULT, "account_game_icon", "account_game_selector", "account_string_game_login"),
    TTH("travellet", LoginViewHolderType.DEFAULT, "account_tth_icon", "account_tth_selector", "account_string_tth_login"),
    FACEBOOK("facebook", LoginViewHolderType.DEFAULT, "account_facebook_icon", "account_facebook_selector", "account_string_fb_login"),
    GOOGLE("google", LoginViewHolderType.DEFAULT, "account_google_icon", "account_google_selector", "account_string_google_login"),
    TWITTER("twitter", LoginViewHolderType.DEFAULT, "account_twitter_icon", "account_twitter_selector", "account_string_twitter_login"),
    LINE("line", LoginViewHolderType.DEFAULT, "account_line_icon", "account_line_selector", "account_string_line_login"),
    /**
     * TOKEN, GUEST and EMAIL carry no icon, background or description resource names, unlike the
     * platforms above.
     */
    TOKEN("token", LoginViewHolderType.DEFAULT, "", "", ""),
    GUEST("guest", LoginViewHolderType.DEFAULT, "", "", ""),
    EMAIL("email", LoginViewHolderType.DEFAULT, "", "", ""),
    /**
     * PGS is the only constant that uses LoginViewHolderType.PGS; every other platform uses
     * DEFAULT.
     */
    PGS("google_pgs", LoginViewHolderType.PGS,"account_pgs_icon", "account_pgs_selector", "account_string_pgs_login");

    public final String name;
    public final String iconName;
    public final String backgroundName;
    public final String desName;
    public final LoginViewHolderType mLoginViewHolderType;

    /**
     * The view-holder type comes second, before the three resource names, even though the fields
     * are assigned in a different order. New constants must follow this parameter order.
     */
    PlatformType(String name, LoginViewHolderType mLoginViewHolderType,String iconName, String backgroundName, String desName) {
        this.name = name;
        this.iconName = iconName;
        this.backgroundName = backgroundName;
        this.desName = desName;
        this.mLoginViewHolderType = mLoginViewHolderType;
    }
}
