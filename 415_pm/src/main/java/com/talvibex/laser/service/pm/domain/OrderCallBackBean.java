/*
 * Mutable holder that carries four string codes together as one object: tenant, user coupon,
 * member and contract bill. It has only plain getters and setters, with no checks, so every field
 * stays null until set and accepts any value.
 */
package com.talvibex.laser.service.pm.domain;

public class OrderCallBackBean {
    private String tenantCode;
    private String usercouponCode;
    private String memberBcode;
    private String contractBillcode;

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getUsercouponCode() {
        return usercouponCode;
    }

    public void setUsercouponCode(String usercouponCode) {
        this.usercouponCode = usercouponCode;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }
}
