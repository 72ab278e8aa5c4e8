package com.talvibex.laser.service.jindie.enums;

/**
 * @ClassName KDFormIdEnum.java
 * @Description 金蝶单据 FormId
 */
public enum KDFormIdEnum {
    /** 物料 **/
    MATERIAL("BD_MATERIAL"),
    /** 供应商 **/
    SUPPLIER("ORG_Organizations"),
    /** 金蝶计量单位 **/
    BDUNIT("BD_UNIT"),
    /** 销售出库 **/
    OUT_STOCK("SAL_OUTSTOCK"),
    /** 库位表 **/
    STOCK("BD_STOCK"),
    /** 销售订单 **/
    SALEORDER("SAL_SaleOrder"),
    /** 即时库存 **/
    INVENTORY("STK_Inventory"),
    /** 退货单 **/
    RETURNSTOCK("SAL_RETURNSTOCK"),
    /** 客户 **/
    CUSTOMER("BD_Customer"),;

    /**
     * Binds each constant to the FormId string sent to the Kingdee API; the strings are
     * case-sensitive and must match the form keys exactly.
     */
    KDFormIdEnum(String formid) {
        this.formid = formid;
    }

    private String formid;

    /**
     * Returns the raw FormId value, which is the value to pass in requests, not the enum name.
     */
    public String getFormid() {
        return formid;
    }
}
