/*
 * Pairs a card number with an error description for one entry of a ReJsonRootBean reply. Both
 * fields are plain, unchecked strings.
 */
package com.talvibex.laser.service.adapter.resource.entity;

public class ReStaff_arr {
    private String cardno;
    private String error_desc;
    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

}
