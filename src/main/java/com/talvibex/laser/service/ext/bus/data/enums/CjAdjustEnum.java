/*
 * Maps each adjustment type name (the Chinese label in typeName) to a voucher type code (vdType)
 * and a sign factor (opType) of +1 or -1. Credit (贷项) entries mostly carry +1 and debit (借项)
 * entries -1; the two 保证金 entries, _15 and _32, are the reverse and are the only ones with vdType
 * "02". The static lookups scan values() in declaration order and compare names exactly, so a
 * caller can start from a stored label instead of a constant. Constant order does not follow the
 * numeric suffixes (_40, _41, _39, _43, _42); anything relying on values() or ordinal() sees
 * declaration order.
 */
package com.talvibex.laser.service.ext.bus.data.enums;

import java.math.BigDecimal;

/**
 * @Description 调整生成类型
 */
public enum CjAdjustEnum {
    _02("其他业务收入贷项调整","01", new BigDecimal(1)),
    _03("手续费贷项调整","01", new BigDecimal(1)),
    _04("利息收入贷项调整","01", new BigDecimal(1)),
    _05("其他应付款贷项调整","01", new BigDecimal(1)),
    _06("其他应收贷项调整","01", new BigDecimal(1)),
    _07("应收票据贷方调整","01", new BigDecimal(1)),
    _08("出口销售贷项调整","01", new BigDecimal(1)),
    _09("国内销售贷项调整","01", new BigDecimal(1)),
    _10("罚款收入贷项调整","01", new BigDecimal(1)),
    _11("营业外收入贷项调整","01", new BigDecimal(1)),
    _12("坏账损失贷项调整","01", new BigDecimal(1)),
    _13("应收贷项调整","01", new BigDecimal(1)),
    _14("保证金-应收（贷项）调整","01", new BigDecimal(1)),
    _15("保证金贷项调整","02", new BigDecimal(-1)),
    _16("期初贷项账户单2","01", new BigDecimal(1)),
    _17("期初贷项账户单","01", new BigDecimal(1)),
    _18("贷项账户单","01", new BigDecimal(1)),
    _20("手续费借项调整","01", new BigDecimal(-1)),
    _21("利息收入借项调整","01", new BigDecimal(-1)),
    _22("其他应付款借项调整","01", new BigDecimal(-1)),
    _23("其他应收借项调整","01", new BigDecimal(-1)),
    _24("应收票据借方调整","01", new BigDecimal(-1)),
    _25("出口销售借项调整","01", new BigDecimal(-1)),
    _26("国内销售借项调整","01", new BigDecimal(-1)),
    _27("罚款收入借项调整","01", new BigDecimal(-1)),
    _28("营业外收入借项调整","01", new BigDecimal(-1)),
    _29("坏账损失借项调整","01", new BigDecimal(-1)),
    _30("应收借项调整","01", new BigDecimal(-1)),
    _31("保证金-应收（借项）调整","01", new BigDecimal(-1)),
    _32("保证金借项调整","02", new BigDecimal(1)),
    _33("期初借项账户单2","01", new BigDecimal(-1)),
    _34("期初借项账户单","01", new BigDecimal(-1)),
    _35("往来借项调整","01", new BigDecimal(-1)),
    _36("借项账户单","01", new BigDecimal(-1)),
    _37("贷项通知单","01", new BigDecimal(1)),
    _38("其他业务收入借项调整","01", new BigDecimal(-1)),
    //贷项
    _40("往来贷项调整","01", new BigDecimal(1)),
    _41("费用类贷项调整","01", new BigDecimal(1)),
    //借项
    _39("费用类借项调整","01", new BigDecimal(-1)),
    _43("以前年度损益贷项调整","01", new BigDecimal(1)),
    _42("以前年度损益借项调整","01", new BigDecimal(-1)),
    _44("预计负债贷项调整","01", new BigDecimal(1)),
    _45("预计负债借项调整","01", new BigDecimal(-1));

    CjAdjustEnum(String typeName, String vdType, BigDecimal opType) {
        this.typeName = typeName;
        this.vdType = vdType;
        this.opType = opType;
    }

    private final String typeName;
    private final String vdType;
    private final BigDecimal opType;

    public String getTypeName() {
        return typeName;
    }

    public String getVdType() {
        return vdType;
    }

    /**
     * Because the factor is a BigDecimal of exactly 1 or -1, multiplying an amount by it keeps or
     * flips the sign. For example, 100 × getOpType() is -100 for _20.
     */
    public BigDecimal getOpType() {
        return opType;
    }

    /**
     * 根据typeName 获取vdType
     * @param typeName
     * @return
     */
    public static String getVdType(String typeName){
        for(CjAdjustEnum e : CjAdjustEnum.values()){
            if(e.getTypeName().equals(typeName)){
                return e.getVdType();
            }
        }
        return null;
    }

    /**
     * 根据typeName 获取opType
     * @param typeName
     * @return
     */
    public static BigDecimal getOpType(String typeName){
        for(CjAdjustEnum e : CjAdjustEnum.values()){
            if(e.getTypeName().equals(typeName)){
                return e.getOpType();
            }
        }
        return null;
    }

}
