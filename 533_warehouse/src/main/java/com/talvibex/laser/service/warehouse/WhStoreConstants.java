/*
 * String codes for warehouse stock movements and order states. Inbound movement codes start with
 * "0" and outbound ones with "1". RS_GOODS_PRO shares "10" with WH_SALES_OUT, so a value only
 * makes sense alongside the field it is stored in.
 */
package com.talvibex.laser.service.warehouse;

public class WhStoreConstants {

    public static final String SYS_CODE = "wh";

    // 采购入库
    public static final String WH_PROCUREMENT_IN = "00";

    // 销售出库
    public static final String WH_SALES_OUT = "10";

    // 调拨出库
    public static final String WH_TRANSFERS_OUT = "11";

    // 调拨入库
    public static final String WH_TRANSFERS_IN = "01";

    // 采购退货出库
    public static final String WH_PROCUREMENT_RETURN_OUT = "12";

    // 销售退货入库
    public static final String WH_SALES_RETURN_IN = "02";

    // 其它入库（报溢）
    public static final String WH_CHANGE_IN = "03";


    // ===订单状态===

    // 商品补充
    public static final String RS_GOODS_PRO = "10";

    // 顾客自提
    public static final String RS_DELI_GOODS = "15";

    // 退货完后 既回仓 或者 报损，或者 外部系统同步货品拆分
    public static final String RS_ADD_GOODS = "16";


}
