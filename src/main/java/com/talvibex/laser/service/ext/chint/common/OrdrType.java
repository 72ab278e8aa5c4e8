package com.talvibex.laser.service.ext.chint.common;

/**
 * 乙供订单类型
 */
public class OrdrType {
    /**
     * 物料采购入库单
     */
    public static final String AN = "AN";
    /**
     * 材料出库
     */
    public static final String AB = "AB";
}
