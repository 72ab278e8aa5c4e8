/*
 * Pairs two constants with fixed codes "00" and "26" and a description, held in final fields that
 * only the constructor sets; no lookup from code back to constant is provided.
 */
package com.talvibex.laser.service.paytradeengine.enumc;

/**
 * @Program: laser
 * @ClassName: ContractTypeEnum
 * @Description: 订单类型
 *
 **/
public enum ContractTypeEnum {

    NORMAL("00", "普通订单"),
    FLASH_SALE("26", "秒杀订单");

    private final String code;

    private final String dec;

    public String getCode() {
        return code;
    }

    public String getDec() {
        return dec;
    }

    ContractTypeEnum(final String code, final String dec) {
        this.code = code;
        this.dec = dec;
    }

}
