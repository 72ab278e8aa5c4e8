package com.talvibex.laser.service.pos;

/**
 * 业务常量类
 *
 */
public class JbsPosServerConstants {

    /**
     * 系统码
     */
    public final static String    SYS_CODE                           = "jbsPos";

    /**
     * 租户编号
     */
    public final static String    TENANT_CODE                        = "2019071800001392";

    /**
     * 会员编号
     */
    public final static String    MEMBER_CODE                        = "20021000276227";

    /**
     * 会员名称  
     */
    public final static String    MEMBER_NAME                        = "Brightway";

    /**
     * 品牌编号
     */
    public final static String    BRAND_CODE                        = "2021082900000001";

    /**
     * 品牌名称  
     */
    public final static String    BRAND_NAME                        = "Brightway";

    /**
     * 成功
     */
    public final static String    SUCCESS                            = "success";
    /**
     * 失败
     */
    public final static String    ERROR                              = "error";
    
    /**
     * 商品属性
     */
    public final static String    GOODSPRO_5                         = "5";

    /**
     * 货品类型
     */
    public final static String    CONTRACTGOODSGTYPE_0                         = "0";
    /**
     * 订单分析
     */
    public final static String    X1                                 = "X1";
    
    ///////////////////////////////////////////////////////////////////////////////////////////////
    // POS服务地址
    ///////////////////////////////////////////////////////////////////////////////////////////////
    
    /**
     * POS服务地址
     */
    public static String    POS_BASE_URL                            = "";
 
    /**
     * POS应用的clientid
     */
    public static String    CLIENT_ID                               = "";
    
    /**
     * POS应用的client secret
     */
    public static String    CLIENT_SECRET                            = "";
    
    /**
     * 获取token的接口地址
     */
    public final static String  ACCESS_TOKEN_URL                           = "/authApi/auth";

    /**
     * POS入库通知
     */
    public final static String  POS_INWH_NOTICE_API                            = "/api/erp/saveDeliverGoodsOrder";
    
    /**
     * POS出库通知
     */
    public final static String  POS_EXWH_NOTICE_API                            = "/api/erp/saveReDistributionDelivery";
    
    /**
     * POS仓单查询库存
     */
    public final static String  POS_QUERY_STROEWH_API                            = "/api/erp/getSkuStockList";
    

    /**
     * POS同步RE单据审核状态
     */
    public final static String  POS_SYNC_ORDERSTATE_API                            = "/api/erp/upReDeliveryApproveState";
    
    
    ///////////////////////////////////////////////////////////////////////////////////////////////
    // 线下外卖POS服务地址
    ///////////////////////////////////////////////////////////////////////////////////////////////
    
    /**
     * 线下外卖POS服务-订单通知
     */
    public final static String  POS_ORDER_SAVE_API                            = "/api/order/saveOrder";
    
    /**
     * 线下外卖POS服务-退单通知
     */
    public final static String  POS_ORDER_SAVEREFUND_API                            = "/api/order/saveRefundOrderForSwf";
    /**
     * 线下外卖POS服务-取消订单
     */
    public final static String  POS_ORDER_CANCEL_API                            = "/api/order/cancelOrder";
    
    /**
     * 线下外卖POS服务-退单
     */
    public final static String  POS_ORDER_REFUND_API                            = "/api/order/refundOrder";
    
    /**
     * 线下外卖POS服务-取消退单
     */
    public final static String  POS_ORDER_CANCELREFUND_API                            = "/api/order/cancelRefundOrder";
    
    /**
     * 线下外卖POS服务-取消支付
     */
    public final static String  POS_ORDER_CANCELPAY_API                            = "/api/order/cancelPayOrder";
    
    /**
     * 线下外卖POS服务-商家推送骑手配送
     */
    public final static String  POS_ORDER_SAVERIDERINFOTOORDER_API                            = "/api/order/saveRiderInfoToOrder";
    
    
    /**
     * 线下外卖POS服务-骑手推送配送状态
     */
    public final static String  POS_ORDER_DELIVERGOODSORDER_API                            = "/api/order/deliverGoodsOrder";
    
    /**
     * 线下外卖POS服务-订单完成，完单回传方法
     */
    public final static String  POS_ORDER_FINISHORDER_API                            = "/api/order/finishOrder";
    
    /**
     * POS商品保存通知
     */
    public final static String  POS_GOODS_SAVE_ITEM_API                            = "/api/base/saveItem";
    
    /**
     * POS门店SKU保存通知
     */
    public final static String  POS_GOODS_SAVE_STORESKU_API                            = "/api/base/saveStoreSku";
    
    /**
     * POS改价通知
     */
    public final static String  POS_GOODS_ADJUEST_SKUPRICE_API                            = "/api/base/adjustSkuPrice";
    
    /**
     * 创建批次号
     */
    public final static String SAVEWH_STOREGOODSKU_API                           = "wh.whStoreGoodsBase.sendSaveOpstore";
    
    /**
     * 创建批次号(批量)
     */
    public final static String SAVEWHBATCH_STOREGOODSKU__API                           = "wh.whStoreGoodsBase.sendSaveOpstoreBatch";
    
    /**
     * 查询有效的入仓单
     */
    public final static String WMS_QUERY_DCWH_API                           = "jbsWms.warehouse.sendQueryWhInfo";
    
    /**
     * 查询仓单信息调用API
     */
    public final static String QUERY_WH_OPSTORE_API               = "wh.WhOpstore.queryOpstorePage";
    
    /**
     * 查询仓单商品明细信息调用API
     */
    public final static String QUERY_WH_OPGOODS_API              = "wh.WhOpstore.queryOpstoreGoodsPage";
    
    /**
     * 查询仓单SKU明细信息调用API
     */
    public final static String QUERY_WH_OPSKU_API               = "wh.WhOpstore.queryOpstoreSkuPage";
    
    /**
     * 查询库存SKU信息调用API
     */
    public final static String QUERY_STORE_SKU_API              = "wh.whStoreGoods.queryStoreSkuPage";
    
    /**
     * 仓单存出标记 0：出，1：入
     */
    public final static String OPSTOREDIR_IN                               = "1";
    
    /**
     * 仓单存出标记 0：出，1：入
     */
    public final static String OPSTOREDIR_OUT                               = "0";
    
    /**
     * 存储类型 0：常温，1：冷冻冷藏
     */
    public final static String STORETYPE_NORMAL                               = "0";
    
    /**
     * 存储类型 0：常温，1：冷冻冷藏
     */
    public final static String STORETYPE_FROZEN                               = "1";
    

    /**
     * 查询退单明细
     */
    public final static String  queryRefundGoodsReDomainPage         = "oc.refund.queryRefundGoodsPage";         
    // 创建订单
    public final static String  sendsaveContract                     = "oc.contractEngine.sendsaveContract";
    
    // 更新退货单明细
    public final static String  updateRefundGoods                    = "oc.refund.updateRefundGoods";
    // 按contractCode查询订单
    public final static String  getContractByCode                    = "oc.contract.getContractByCode";
    // 按contractCode查询单个订单
    public final static String  getOneContractByCode                 = "oc.contract.getContractOneByCode";
    // 退货单-保存
    public final static String  sendsaveRefund                       = "oc.refundEngine.sendsaveRefund";
    // 退货单-回退
    public final static String  sendRefundBack                       = "oc.refundEngine.sendRefundBack";
    // 退货单-下一步操作
    public final static String  sendRefundNext                       = "oc.refundEngine.sendRefundNext";
    // 发货单-回退
    public final static String  sendSendgoodsBack                    = "sg.sendgoodsEngine.sendSendgoodsBack";
    // 发货单-下一步操作
    public final static String  sendSendgoodsNext                    = "sg.sendgoodsEngine.sendSendgoodsNext";
    // 查询发货单明细
    public final static String  getSgSendGoods                       = "sg.sendgoods.getSgSendGoods";
    // 发货单-保存并下一步
    public final static String  sendSendgoodsAndNext                 = "sg.sendgoodsEngine.sendSendgoodsAndNext";
    

    /**
     * 查询退货单主域分页
     */
    public final static String  queryRefundReDomainPage             = "oc.refund.queryRefundReDomainPage";
    
    /**
     * 查询用户信息表（账号）分页
     */
    public final static String  queryUserinfoPage                   = "um.userbase.queryUserinfoPage";
    
    /**
     * 查询商品SKU信息表分页
     */
    public final static String  querySkuOnePage         = "rs.sku.querySkuOnePage";
    
    /**
     * 查询分销渠道
     */
    public final static String  queryDisChannelPage     = "dis.channel.queryChannelPage";
    
    /**
     * 查询仓库数据接口
     */
    public final static String  WH_QUERY_API            = "wh.warehouse.queryWarehousePage";
    
    /**
     * 仓单方向：入仓
     */
    public final static String  IN = "2";
    
    /**
     * 仓单方向：出仓
     */
    public final static String  OUT = "1";
}
