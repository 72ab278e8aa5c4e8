/*
 * Holds the string and integer constants for the xfs channel: a system code, literal names used as
 * keys, the relative request paths of the product, event, region, order, after-sale and bill
 * endpoints, and two sets of state codes. Every member is static, so callers read values straight
 * from the class without making an instance, and the constants inherited from ComConstants can be
 * reached through it too.
 */
package com.talvibex.laser.service.ext.channel.xfs;

import com.talvibex.laser.service.ext.channel.discom.ComConstants;

/**
 * Because this extends ComConstants, a field declared here with the same name as one in
 * ComConstants hides it when read as XfsConstants.NAME.
 */
public class XfsConstants extends ComConstants {
    // 配置
    public static final String SYS_CODE = "xfs";
    /**
     * These three are final and each holds the lowercase text of its own name, for use as string
     * keys.
     */
    public static final String CODE = "code";
    public static final String MSG = "msg";
    public static final String DATA = "data";
    /**
     * Unlike SYS_CODE these four are not final; channelCode holds the same text as SYS_CODE, while
     * serviceUrl, secret and key each hold the literal text of their own name, not an address,
     * secret or key value.
     */
    public static String channelCode = "xfs";
    public static String serviceUrl = "serviceUrl";
    public static String secret = "secret";
    public static String key = "key";

    // 商品
    // 查看sku信息
    public static String SKUINFO = "/external/bfox/xfs/product/getSkuInfo";

    // 通过uuids查询出结果后，可以调用删除消息接口，删除数据
    public static String QUERYEVENT = "/external/bfox/xfs/queryEvent";
    /**
     * Each path has no scheme or host, so a base address has to be put in front before a request
     * can be made; all of them share the /external/bfox/xfs prefix.
     */
    public static String DELETEEVENT = "/external/bfox/xfs/deleteEvent";

    // 查询类目
    public static String GETCATEGORY = "/external/bfox/xfs/product/getCategory";

    // 用于查询商品的价格变更信息
    public static String PRICE = "/external/bfox/xfs/product/getPrice";

    // 用于查询商品的售卖权限
    public static String SALECHECK = "/external/bfox/xfs/product/saleCheck";

    // 查询商品信息变更状态
    public static String SKUSTATE = "/external/bfox/xfs/product/getSkuState";

    // 用于查询商品的库存信息
    public static String STOCK = "/external/bfox/xfs/product/getStock";

    // 获取一级下级地区
    public static String GET_REGION = "/external/bfox/xfs/getRegion";
    // 获取若干级地区
    public static String GET_REGION_BY_PARENT = "/external/bfox/xfs/getRegionByParent";

    // 查询单个商品是否支持配送到收货地址
    public static String GET_DELIVERY_TIME = "/external/bfox/xfs/product/getDeliveryTime";

    // 下单接口
    public static String SUBMIT_PREORDER = "/external/bfox/xfs/order/submitPreOrder";

    // 取消下单
    public static String CANCEL_PREORDER = "/external/bfox/xfs/order/cancelPreOrder";

    // 确认下单
    public static String CONFIRM_PREORDER = "/external/bfox/xfs/order/confirmPreOrder";

    // 取消订单
    public static String CANCEL_ORDER = "/external/bfox/xfs/order/cancelOrder";

    // 运费查询
    public static String QUERY_FREIGHT = "/external/bfox/xfs/order/queryFreight";

    // 查询订单信息
    public static String GET_ORDER = "/external/bfox/xfs/order/getOrder";

    // 确认收货
    public static String CONFIRM_RECEIPT = "/external/bfox/xfs/order/confirmReceipt";

    // 订单妥投信息
    public static String GET_LOGISTICS = "/external/bfox/xfs/order/getLogistics";

    // **************售后***********
    // 申请售后
    public static String REFUND_APPLY = "/external/bfox/xfs/aftersale/refundApply";
    // 查询售后单详情
    public static String REFUND_ORDER_DETAIL = "/external/bfox/xfs/aftersale/refundApplyQuery";
    // 查询可售后地址
    public static String REFUND_ORDER_ADRESS = "/external/bfox/xfs/aftersale/refundApplyFind";
    // 售后单取消
    public static String REFUND_ORDER_CANCEL = "/external/bfox/xfs/aftersale/refundApplyCancle";

    // *********** 账单
    // 查询账单信息(商家版)
    public static String QUERY_BILL_INFO = "/external/bfox/xfs/bill/queryBillInfo";
    // 查询账单下订单详情(商家版)
    public static String PAGE_BILLORDER = "/external/bfox/xfs/bill/pageBillOrder";
    // 确认账单(商家版)
    public static String CONFIRM_BILL = "/external/bfox/xfs/bill/confirmBill";
    // 申请发票(商家版)
    public static String ADD_BILL = "/external/bfox/xfs/bill/addBill";
    // 查询账单信息(开发者版)
    public static String CUSTOMER_QUERY_BILL_INFO = "/external/bfox/xfs/bill/customer/queryBillInfo";

    /**
     * These are boxed Integer fields, so compare them with equals rather than ==, which on two
     * Integer objects compares identity.
     */
    public static Integer DATA_STATE_DEL = -1;// 删除
    public static Integer DATA_STATE_0 = 0;// 新建
    public static Integer DATA_STATE_1 = 1;// 已代发
    public static Integer DATA_STATE_2 = 2;// 已订购
    public static Integer DATA_STATE_3 = 3;// 已完成
    /**
     * DISOC_DATA_STATE_3 has the same value 3 as DATA_STATE_3, so a bare state number cannot tell
     * the two code sets apart; the reader must know which set a field uses.
     */
    public static Integer DISOC_DATA_STATE_3 = 3;// 已生成
    public static Integer DISOC_DATA_STATE_0 = 0;// 未生成

    public static final String DdFalgSettingKey = "DdFalgSetting-key";

    public static final String tenantCode = "00000000";

    public static final String dd_memberCode = "oc_jdvop_inv_memberCode";

}
