/*
 * Lists settlement kinds, each with a short code, a Chinese name and a type string. Several
 * constants share a type, such as "0" for CRP, VD, PAY and CAS, and PMS has an empty type.
 */
package com.talvibex.laser.service.paytradeengine.enumc;

public enum ContractSettlType {

    SUB("SUB","分次","4"),
    UR("UR","权益","5"),
    CRP("CRP","信保","0"),
    OP("OP","运营优惠","3"),
    VD("VD","账户","0"),
    PAY("PAY","支付","0"),
    INT("INT","积分","3"),
    PTE("PTE","结算佣金","4"),
    CAS("CAS","现金","0"),
    COP("COP","优惠卷","3"),
    PM("PM","普通营销","3"),
    PMS("PMS","秒杀内购",""),

    BCOP("BCOP","跨店优惠券","9"),

    BPM("BPM","跨店活动","8")
    ;


    private String code;
    private String name;
    private String type; // 3 运营优惠，PM门槛满减、COP优惠券 0 用户账户抵扣 4 佣金结算 5 权益结算 8 跨店活动
    ContractSettlType(String code, String name, String type) {
        this.code = code;
        this.name = name;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Changes the field on the single shared constant, so every later caller in the same JVM sees
     * the new value until it is changed again.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
