/*
 * Holds compile-time string constants that identify this system, tenant and member, and that name
 * the gateway endpoints, credentials and remote API methods used to send warehouse, product and
 * order messages. Every field is public static final and set to a literal or to another constant.
 * The compiler therefore copies these values into the classes that read them, so a changed value
 * only reaches those classes after they are recompiled.
 */
package com.talvibex.laser.service.wms;

public class JbsWmsServerConstants {

    //系统常量
    public final static String SYS_CODE="jbsWms"; // 系统代码
    public final static String TENANT_CODE="2019071800001392"; // 租户代码
    public final static String MEMBER_CODE="20000210392004"; // 会员代码
    public final static String MEMBER_NAME="平台"; // 会员名称(平台)

    public final static String WMS_SIT_BASE_URL = "http://sit.wms-gateway.example/open/edi/qimen";
    public final static String WMS_UAT_BASE_URL = "http://203.0.113.55:8100/open/edi/qimen";
    public final static String WMS_PROD_BASE_URL = "https://prod.wms-gateway.example/open/edi/qimen";

    public final static String WMS_LOCALTEST_BASE_URL = "http://local.wms-gateway.example/open/edi/qimen";//切勿上生产,本地测试

    /**
     * Callers get whichever environment constant is assigned here, so moving to another
     * environment means changing this one assignment. The query-warehouse URL below has its own
     * separate assignment that must be changed as well.
     */
    public final static String WMS_CURRENT_BASE_URL = WMS_LOCALTEST_BASE_URL;

    public final static String WMS_SIT_QUERY_WH_URL = "http://sit.wms-gateway.example/open/edi/swift/inventory";
    public final static String WMS_UAT_QUERY_WH_URL = "http://203.0.113.55:8100/open/edi/swift/inventory";
    public final static String WMS_PROD_QUERY_WH_URL = "https://prod.wms-gateway.example/open/edi/swift/inventory";

    public final static String WMS_LOCALTEST_QUERY_WH_URL = "http://local.wms-gateway.example/open/edi/swift/inventory";//切勿上生产,本地测试

    public final static String WMS_CURRENT_QUERYWH_URL = WMS_LOCALTEST_QUERY_WH_URL;

    /**
     * The app key and secret are fixed at build time like the rest, because this class reads
     * nothing from configuration.
     */
    public final static String WMS_APPKEY = "YOUR_WMS_APPKEY";
    public final static String WMS_APPSECRET = "YOUR_WMS_APPSECRET";

    public final static String WMS_CUSTOMERID = "YOUR_WMS_CUSTOMERID";


    /**
     * Purchase inbound and transfer inbound share the same method name, as do purchase-return
     * outbound and transfer outbound. Choosing one constant over its twin therefore doesn't change
     * the remote method that is called.
     */
    public final static String WMS_PUR_INWH_NOTICE_API="swift.in.order.create";//采购入库API
    public final static String WMS_PUR_EXWH_NOTICE_API="swift.out.order.create";//采购退货出库API

    public final static String WMS_ALLOT_INWH_NOTICE_API="swift.in.order.create";//调拨入库API
    public final static String WMS_ALLOT_EXWH_NOTICE_API="swift.out.order.create";//调拨出库API


    public final static String WMS_RS_GOODS_SYNC_API="swift.product.synchronize";//基础资料--商品同步API

    public final static String WMS_EC_CONTRACT_SYNC_API="swift.ec.order.create";//订单下发API
    public final static String WMS_EC_CONTRACT_CANCEL_API="swift.order.cancel";//订单取消API
    public final static String WMS_EC_CONTRACT_RETURNBILL_API="swift.ec.return.order.create";//退货入库单申请API【退货申请】


    /**
     * 仓储系统，库存同步入仓储接口
     */
    public final static String SAVEWH_STOREGOODSKU_API="wh.whStoreGoodsBase.sendSaveOpstore";
    /**
     * TMS系统，批量同步库存信息接口
     */
    public final static String SAVEWHBATCH_STOREGOODSKU__API="wh.whStoreGoodsBase.sendSaveOpstoreBatch";

    /**
     * 同步入库确认单给SAP
     */
    public final static String SAP_INWH_CONFIRM_API="jbsSap.warehouse.InDeliveryConfirmBill";

    /**
     * 同步出库确认单给SAP
     */
    public final static String SAP_EXWH_CONFIRM_API="jbsSap.warehouse.ExDeliveryConfirmBill";


    public final static String POS_INWH_NOTICE_API="jbsPos.warehouse.inWhNoticeBill";//POS入库通知单--入库单传WMS
    public final static String POS_EXWH_NOTICE_API="jbsPos.warehouse.exWhNoticeBill";//POS出库通知单--出库单传WMS

}
