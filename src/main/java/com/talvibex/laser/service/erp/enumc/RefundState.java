/*
 * Lists the refund states, each pairing an Integer code from -1 to 8 with a Chinese display name.
 * The setters change the single shared enum constant, so every user of that constant sees the
 * change.
 */
package com.talvibex.laser.service.erp.enumc;

public enum RefundState {
    REVOKE(-1,"撤销申请"),
    APPLY(0,"申请"),
    PASS(1,"通过"),
    SEND(2,"发货"),
    ARR(3,"到货"),
    PAY(4,"退款中"),
    RESAPP(5,"拒绝申请"),
    RESGOODS(6,"拒绝收货"),
    PLAT(7,"平台审核"),
    SUC(8,"完成");
    private Integer code;
    private String name;
    RefundState(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
