/*
 * Holds an approval code, an order number and a redeemed-miles amount as plain Strings, each
 * stored exactly as given, with no trimming or parsing.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain;

public class Transaction {
    private String approvalCode;
    private String orderNumber;
    /**
     * The amount is kept as a String, so any arithmetic needs parsing by the caller, which fails
     * on non-numeric text.
     */
    private String redeemMiles;

    public String getApprovalCode() {
        return approvalCode;
    }

    public void setApprovalCode(String approvalCode) {
        this.approvalCode = approvalCode;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getRedeemMiles() {
        return redeemMiles;
    }

    public void setRedeemMiles(String redeemMiles) {
        this.redeemMiles = redeemMiles;
    }

}
