/*
 * Lists goods document types, each constant holding a code, a display name and a group type, with
 * getByCode mapping a code string back to its constant.
 */
package com.talvibex.laser.service.warehouse.enums;

/**
 * 商品单据类型
 */
public enum StoreGoodsBtypeEnum {

    SL02("SL02", "销售出库","XSCK"),
    CG01("CG01", "采购入库","CG"),
    SCG01("SCG01", "供应商采购入库","CG"),
    SCR01("SCR01", "供应商采购退货","CG"),
    CGW01("CGW01", "采购入库（分公司）-外采","CG"),
    CGN01("CGN01", "采购入库（分公司）-内采","CG"),
    CGW02("CGW02", "采购入库（分公司）-外部采购更新价格","CG"),
    CGE01("CGE01", "入库单 (ERP公司间调入)","CG"),
    CGE02("CGE02", "出库单 (ERP公司间调出)","CG"),
    DB01("DB01", "调拨单","DB"),
    DB02("DB02", "调拨单","DB"),
    DBS01("DBS01", "调拨入库单","DB"),
    DBS02("DBS02", "调拨出库单","DB"),
    PK_WH01("PK_WH01", "按库盘点","PD"),
    PK_GS01("PK_GS01", "按商品盘点","PD"),
    PKS01("PKS01", "盘盈入库","PD"),
    PKS02("PKS02", "盘亏出库","PD"),
    BF01("BF01", "报废出库","BF"),
    BRM01("BRM01", "借用单","JYD"),
    BRM02("BRM02", "借用单归还","JYD"),
    BR01("BR01", "归还入库","JYD"),
    BR02("BR02", "借用出库","JYD"),
    SR01("SR01", "退货入库","THR");

    /**
     * Codes differ between constants, but names do not always: DB01 and DB02 share the same name,
     * so look constants up by code rather than by name.
     */
    private final String code;
    private final String name;

    /**
     * 单据类型
     */
    private final String type;
    StoreGoodsBtypeEnum(String code, String name,String type) {
        this.code = code;
        this.name = name;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Scans values() in declaration order and returns the constant whose code equals the argument,
     * case-sensitively; an unknown code or null returns null instead of throwing, so callers must
     * check. Example: getByCode("PKS02") returns PKS02, whose getType() is "PD".
     */
    public static StoreGoodsBtypeEnum getByCode(String code) {
        for (StoreGoodsBtypeEnum value : values()) {
            if (value.getCode().equals(code)){
                return value;
            }
        }
        return null;
    }

    /**
     * Several constants share one type; every constant from CG01 through CGE02 returns "CG", so
     * the type groups codes rather than identifying one.
     */
    public String getType() {
        return type;
    }
}
