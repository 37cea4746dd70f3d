/*
 * A refund ban on the account: its detail text, the customer-service contact and the seconds left.
 */
package com.aq.sdk.account.bean;

public class BanHistory {

    private final String detail;
    private final String contactDetails;
    private final long timeLeft;

    public BanHistory(String detail, String contactDetails, long timeLeft) {
        this.detail = detail;
        this.contactDetails = contactDetails;
        this.timeLeft = timeLeft;
    }

    public String getDetail() {
        return detail;
    }

    public String getContactDetails() {
        return contactDetails;
    }

    public long getTimeLeft() {
        return timeLeft;
    }
}
