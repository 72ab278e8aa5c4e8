/*
 * Holds fixed string values for a warehouse-side integration. These are tenant, member and brand
 * identifiers, result markers, direction and warehouse-type flags, and dotted API method names.
 * The names cover inbound and outbound notices, goods and order sync, cancellation and returns,
 * batch save and delete, warehouse, SKU and logistics queries, and refund and outbound-order
 * lookups. Every member is a public static final String with no behaviour, so callers read the
 * values as they are. Values such as "1" and "0" are text, never numbers, and must be compared
 * with equals.
 */
package com.talvibex.laser.service.ims;

public class JbsWmsServerConstants {

    /**
     * SYS_CODE is the only value here in short letter form; the other identifiers are long digit
     * strings kept as text so that leading characters and length are preserved.
     */
    public static final String SYS_CODE = "jbsWms";
    //system
    public static final String TENANT_CODE = "2019071800001392";    //租户
    /**
     * MEMBER_NAME and BRAND_NAME currently hold the same text, but they are separate constants, so
     * changing one does not change the other.
     */
    public static final String MEMBER_CODE = "20021000276227";       //Swift
    public static final String MEMBER_NAME = "Swift";
    /**
     * BRAND_CODE has the same digit-string form as TENANT_CODE but a different value; compare each
     * against its own constant.
     */
    public static final String BRAND_CODE = "2021082900000001";    //品牌AppKey
    public static final String BRAND_NAME = "Swift";                 //品牌name
    /**
     * GOODSPRO_5 and CONTRACTGOODSGTYPE_0 are single-character strings, so comparing them against
     * an int field needs an explicit conversion first.
     */
    public static final String GOODSPRO_5 = "5";                    //普通装备
    public static final String CONTRACTGOODSGTYPE_0= "0";           //非特殊商品
    /**
     * The result markers are lowercase, and String.equals is case-sensitive, so "SUCCESS" from
     * another source would not match.
     */
    public static final String SUCCESS="success";                   //接口结果 success
    public static final String ERROR="error";                       //接口结果 error


    //OPSTOREDIR
    public static final String OPSTOREDIR_IN ="1";                   //入库单
    /**
     * Inbound is "1" and outbound is "0"; swapping them would invert the direction of every
     * document that uses these flags.
     */
    public static final String OPSTOREDIR_OUT="0";                   //出库单



    //仓库类型
    public static final String STORETYPE_NORMAL="0";                //正常仓库
    /**
     * Warehouse type uses the same "0"/"1" text encoding as the direction flags above, but with an
     * unrelated meaning; keep each flag compared with its own pair.
     */
    public static final String STORETYPE_FROZEN="1";                //冻结仓库


    //WMS 支持的入库申报单 订单接口
    //采购入库通知单
    public static final String WMS_PUR_INWH_NOTICE_API="swift.in.order.create";

    //采购出库通知单
    public static final String WMS_PUR_EXWH_NOTICE_API="swift.out.order.create";

    //移库入库通知单
    public static final String WMS_ALLOT_INWH_NOTICE_API="swift.in.allocation.create";

    //移库出库通知单
    public static final String WMS_ALLOT_EXWH_NOTICE_API="swift.out.allocation.create";

    //WMS 支持的通知接口
    //wmsRsGoodsSync 货品信息同步
    public static final String WMS_RS_GOODS_SYNC_API="swift.product.synchronize";

    //电商订单同步
    public static final String WMS_EC_CONTRACT_SYNC_API="swift.ec.order.create";




    //WMS 支持的通知接口
    //订单取消
    public static final String WMS_EC_CONTRACT_CANCEL_API="swift.order.cancel";


    //电商退货单
    public static final String WMS_EC_CONTRACT_RETURNBILL_API="swift.ec.return.order.create";



    //达安拆单 WMS 接口支持

    //deleteBatch
    public static final String DA_DELBATCH_API="da.dastorewms.deleteStoreBatch";

    //saveBatch
    public static final String DA_SAVEBATCH_API="da.dastorewms.saveStoreWmsBatch";




    //WH 查询仓库信息
    public static final String WH_QUERY_API="wh.warehouse.queryWarehousePage";



    //wh sku 单个信息推送
    public static final String SAVEWH_STOREGOODSKU_API="wh.whStoreGoodsBase.sendSaveOpstore";

    //wh sku 单个信息更新
    public static final String UPDATEWH_STOREGOODSKU_API="wh.whStoreGoodsBase.sendUpdateOpstore";

    //wh sku batch 信息推送
    public static final String SAVEWHBATCH_STOREGOODSKU__API="wh.whStoreGoodsBase.sendSaveOpstoreBatch";


    //wh sku 信息查询
    public static final String QUERY_WH_OPSTORE_API="wh.WhOpstore.queryOpstorePage";

    /**
     * These two goods-level and SKU-level page queries share the wh.WhOpstore prefix with
     * QUERY_WH_OPSTORE_API.
     */
    public static final String QUERY_WH_OPGOODS_API="wh.WhOpstore.queryOpstoreGoodsPage";

    public static final String QUERY_WH_OPSKU_API="wh.WhOpstore.queryOpstoreSkuPage";

    //物流信息查询
    public static final String QUERY_EXPRESSINFO_API="sg.sendgoodsLog.querySendgoodsLogPage";



    //退款单查询

    public static final String queryRefundReDomainPage="oc.refund.queryRefundReDomainPage";

    //退款货品查询

    public static final String queryRefundGoodsReDomainPage="oc.refund.queryRefundGoodsPage";

    //回写退款申请

    public static final String sendRefundBack="oc.refundEngine.sendRefundBack";

    //回写退款单

    public static final String sendRefundNext="oc.refundEngine.sendRefundNext";

    //查询出库单

    public static final String getSgSendGoods="sg.sendgoods.getSendgoodsByCode";

    //查询出库单-商品

    public static final String getSgSendGoodsgoods="sg.sendgoods.querySendgoodsGoodsPage";


}
