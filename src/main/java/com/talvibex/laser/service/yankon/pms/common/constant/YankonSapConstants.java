/*
 * Fixed values for the SAP integration: the system code, the tenant, and default product family,
 * customer, pay type, channel, factory and shop values. It also holds API codes of the form
 * module.service.method, grouped by their first segment such as oc, sg, wh, rs, cp, vd and crp. A
 * few stock and goods type codes, two boxed data states and the IF2xx codes that tag each kind of
 * data sent from SAP complete the set. Nothing is computed here; callers read the fields directly.
 */
package com.talvibex.laser.service.yankon.pms.common.constant;

/**
 * Every String field here has a literal initializer, so each is a compile-time constant that javac
 * copies into the classes using it; after changing a value, those callers must be recompiled or
 * they keep the old string.
 */
public class YankonSapConstants {

    //接口调用标识
    public static final String SYS_CODE = "yankonSap";


    //租户ID
    public static final String DEFAULT_TENANTCODE = "568457092274532359";


    //默认产品族
    public static final String DEFAULT_PNTREE_CODE = "000000054";


    //默认产品族（可不用传）
    public static final String DEFAULT_PNTREE_NAME = "灯具";


    //默认客户
    public static final String DEFAULT_MEMBER_CODE = "20000210397666";


    //默认客户名称
    public static final String DEFAULT_MEMBER_NAME = "示例公司";


    //默认订单支付类型
    public static final String DEFAULT_PAY_TYPE = "D003";


    //默认渠道代码
    public static final String DEFAULT_CHANNEL_CODE = "-1";


    //默认渠道名称
    public static final String DEFAULT_CHANNEL_NAME = "B2B渠道";


    //默认工厂
    public static final String DEFAULT_FACTORY = "2700";

    //非专卖店工厂
    public static final String OTHER_FACTORY = "1600";

    //默认商铺名称
    public static final String MEMJOB_DEFAULT_MALLNAME = "示例默认商铺";

    /**
     * Lower camel case unlike its neighbours; it shares the sg.sendgoodsEngine prefix with
     * SG_SENDGOODSENGINE_SENDNEXT_API and differs only in the method segment.
     */
    public static final String sendsaveSgSendgoods = "sg.sendgoodsEngine.sendsaveSgSendgoods";

    public static final String saveInvlist = "inv.channelsendBase.saveInvlist";

    public static final String QUERY_USERINFO = "um.user.queryUserinfoPage";

    /**
     * The six FACCOUNT_OUTER codes all start with vd.faccountOuter and differ only in the method
     * segment; this one alone ends in New, and the full string is used as written.
     */
    public static final String FACCOUNT_OUTER_API = "vd.faccountOuter.queryFaccountOuterPageNew";

    public static final String FACCOUNT_OUTER_SUBSET_API = "vd.faccountOuter.queryFaccountOuterSubsetPage";

    public static final String FACCOUNT_OUTER_ADDSUBSET_API = "vd.faccountOuter.saveFaccountOuterSubset";

    public static final String FACCOUNT_OUTER_UPDATESUBSET_API = "vd.faccountOuter.updateFaccountOuterSubset";

    public static final String FACCOUNT_OUTER_UPDATE_API = "vd.faccountOuter.updateFaccountOuter";

    public static final String FACCOUNT_OUTER_SAVEPUTERDT_API = "vd.faccountOuter.saveFaccountOuterDt";

    public static final String CRP_URECHAARGE_API = "crp.crpUrecharge.updateCrpUrechargemoneryByCode";

    public static final String GET_CONTRACT_BY_CODE_API = "oc.contract.getContractByCode";

    public static final String SEND_CONTRACTNEXT_API = "oc.contractEngine.sendContractNext";

    /**
     * The contract codes split between oc.contract, oc.contractEngine and oc.contractpro prefixes,
     * so the last segment alone does not identify the API.
     */
    public static final String ORDER_CONTRACT_QUERY_API = "oc.contract.queryContractPageReDomain";

    public static final String ORDER_CONTRACT_UPDATE_API = "oc.contract.updateContract";

    public static final String ORDER_GOODS_UPDATE_API = "oc.contract.updateContractGoods";

    public static final String ORDER_GOODS_UPDATELIST_API = "oc.contract.updateBatchGoodsInfo";

    public static final String ORDER_SETTL_QUERY_API = "oc.contract.queryContractSettlPage";

    public static final String ORDER_PRO_QUERY_API = "oc.contractpro.querycontractproPage";

    public static final String ORDER_CONTRACT_GOODS_UPDATE_API = "oc.contract.updateContractPayAndSgContract";



    public static final String ORDER_SEND_SAVECONTRACTRE_API = "oc.contractEngine.sendsaveContractRe";

    /**
     * The SG_SENDGOODS codes use the sg.sendgoods prefix, while the engine call below uses
     * sg.sendgoodsEngine.
     */
    public static final String SG_SENDGOODS_QUERY_API = "sg.sendgoods.querySendgoodsPage";

    public static final String SG_SENDGOODS_UPDATE_API = "sg.sendgoods.updateSendgoods";

    public static final String SG_SENDGOODSGOODS_QUERY_API = "sg.sendgoods.querySendgoodsGoodsPage";


    public static final String SG_SENDGOODSGOODS_UPDATE_API = "sg.sendgoods.updateSendgoodsGoods";

    public static final String SG_SENDGOODSENGINE_SENDNEXT_API = "sg.sendgoodsEngine.sendSendgoodsNext";

    /**
     * The warehouse query uses wh.warehouse, the two store queries use wh.whStoreGoods, and the
     * three save codes use wh.whStoreGoodsBase.
     */
    public static final String STOCK_WAREHOUSE_QUERY_API = "wh.warehouse.queryWarehousePage";

    public static final String STOCK_GOODS_QUERY_API = "wh.whStoreGoods.queryStoreGoodsPage";

    public static final String STOCK_SKU_QUERY_API = "wh.whStoreGoods.queryStoreSkuPage";

    public static final String STOCK_SKU_SAVE_API = "wh.whStoreGoodsBase.sendSaveStoreGoodsBatch";

    public static final String STOCK_OPSTORE_SAVE_API = "wh.whStoreGoodsBase.sendSaveOpstore";

    public static final String STOCK_OPSTORE_SAVEBATCH_API = "wh.whStoreGoodsBase.sendSaveOpstoreBatch";


    /**
     * Store operation types are Strings, so "0", "1" and "5" must be compared with equals against
     * String values; an Integer 0 would never equal "0".
     */
    public static final String STOCK_STORE_COVER_TYPE = "0";

    public static final String STOCK_STORE_ADDORDEL_TYPE = "1";

    public static final String STOCK_STORE_DJ_TYPE = "5";

    /**
     * Kept as plain strings; the two differ only in their last character.
     */
    public static final String STOCK_DS_BTYPE = "YKT1";

    public static final String STOCK_LL_BTYPE = "YKT2";

    //公司机构查询
    public static final String ORG_COMPANY_QUERY_API = "org.company.queryCompanyPage";

    //门店公司查询
    public static final String QUERY_DEPART_PAGE = "org.depart.queryDepartPage";

    //渠道查询
    public static final String DIS_CHANNEL_QUERY_API = "dis.channel.queryChannelPage";

    //商品查询
    public static final String RS_GOODS_QUERY_API = "rs.resourceGoods.queryResourceGoodsPage";

    //商品创建
    public static final String RS_GOODS_SAVE_API = "rs.resource.sendSavePassResourceGoods";

    //商品创建 批量
    public static final String RS_GOODS_SAVEBATCH_API = "rs.resource.sendSavePassResourceGoodsBatch";

    //商品修改
    public static final String RS_GOODS_UPDATE_API = "rs.resource.sendUpdateResourceGoods";

    //更新SKU库存
    public static final String RS_SKU_UPDATE_NUM_API = "rs.resource.sendToUpdateSkuNum";

    //更新SKU库存
    public static final String RS_SKU_UPDATE_NUM_API2 = "rs.resource.sendToUpdateSkuNumAndHouse";

    //查询单位
    public static final String RS_UNIT_QUERY_API = "rs.unit.queryUnitPage";

    //创建单位
    public static final String RS_UNIT_SAVE_API = "rs.unit.saveUnit";

    /**
     * Holds exactly the same string as RS_GOODS_QUERY_API, so code using either name sends the
     * same API code.
     */
    public static final String RS_GOODS_QUERYLIST_API = "rs.resourceGoods.queryResourceGoodsPage";

    public static final String RS_GOODS_QUERYLISTREMODEL_API = "rs.resourceGoods.queryResourceGoodsReModePage";

    public static final String RS_CLASSTREE_QUERY_API = "rs.rsClasstree.getClasstreeByCode";

    public static final String GOODS_CLASS = "plat";

    /**
     * GOODS_ORIGIN and GOODS_PRO both hold "0", but GOODS_TYPE is the two-character "00", so
     * "0".equals(GOODS_TYPE) is false.
     */
    public static final String GOODS_ORIGIN = "0";

    public static final String GOODS_TYPE = "00";

    public static final String GOODS_PRO = "0";

    public static final String RS_SKU_QUERY_API = "rs.sku.querySkuPage";

    /**
     * The four cp.recharge codes cover page query, state update, save, and fetch by code; only the
     * method segment differs.
     */
    public static final String CP_RECHARGE_QUERY_API = "cp.recharge.queryRechargePage";

    public static final String CP_RECHARGE_UPDATE_API = "cp.recharge.updateRechargeState";

    public static final String CP_RECHARGE_SAVE_API = "cp.recharge.saveRecharge";

    public static final String CP_RECHARGE_GET_API = "cp.recharge.getRechargeByCode";

    //查询钱包
    public static final String VD_FACCOUNT_QUERY_API = "vd.faccount.queryOuterFaccount";

    //查询渠道
    public static final String PTE_PTFCHANNEL_QUERY_API = "pte.ptfchannel.queryPtfchannelReList";

    /**
     * Boxed Integer rather than int, so unlike the String constants it is not inlined at compile
     * time. 15 and 2 fall in the Integer cache range of -128 to 127, so == against another
     * autoboxed 15 matches, while equals compares by value in any case.
     */
    public static final Integer DATA_STATE_15 = 15;

    public static final Integer DATA_STATE_2 = 2;
//下面是SAP抛过来的数据类型

    //商品主数据同步，含品牌、单位、仓库-库存。（类型：主动）IF201
    public static final String STOCK_MATNR_SYNC = "IF201";

    //预约质保接口。IF203
    public static final String ORDER_INSERVICE_SYNC = "IF203";

    //销售赠品以及品牌业务。IF204
    public static final String ORDER_MATNR_DELIVERYBACK = "IF204";

    //销售下单接口。IF205
    public static final String ORDER_SALES_CREATE = "IF205";

    //销售订单修改，目前只涉及订单价格的修改。IF206
    public static final String ORDER_SALES_UPDATE = "IF206";

    //销售订单取消（取消B2B订单）。IF208
    public static final String ORDER_SALES_CANCEL = "IF208";

    //发货申请。IF209
    public static final String ORDER_SEND_APPLY = "IF209";

    //仅退款。IF210
    public static final String ORDER_ONLY_REFUNDMONEY = "IF210";

    //订单发货申请数据。ERP调用。IF211
    public static final String ORDER_SENDGOODS_CREATE = "IF211";

    //给SAP单据标志
    public static final String SEND_FLAG = "从";

}
