/*
 * Lists the refund process states, each pairing a numeric code with a Chinese label.
 */
package com.talvibex.laser.service.sendgoods.enumc;

public enum RefundState {
    /**
     * 撤销申请
     */
    REVOKE(-1, "撤销申请"),
    /**
     * 申请
     */
    APPLY(0, "申请"),
    /**
     * 通过
     */
    PASS(1, "通过"),
    /**
     * 发货
     */
    SEND(2, "发货"),
    /**
     * 到货
     */
    ARR(3, "到货"),
    /**
     * 退款中
     */
    PAY(4, "退款中"),
    /**
     * 拒绝申请
     */
    RESAPP(5, "拒绝申请"),
    /**
     * 拒绝收货
     */
    RESGOODS(6, "拒绝收货"),
    /**
     * 平台审核
     */
    PLAT(7, "平台审核"),
    /**
     * 完成
     */
    SUC(8, "完成");

    /**
     * In the current order the code is ordinal() minus one, e.g. APPLY is ordinal 1 and code 0;
     * rely on getCode(), not ordinal().
     */
    private Integer code;

    private String name;

    RefundState(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Constants are shared singletons, so setCode or setName changes the code or label for every
     * user of that state.
     */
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
