/*
 * Holds the fixed values that the SAP integration code shares: default tenant, category, member,
 * channel and factory codes, string identifiers of remote services, interface codes and status
 * numbers. Every member is a static field and the class has no methods, so callers read the values
 * directly and nothing here runs or needs an order of calls. Most service identifiers are
 * dot-separated strings. Each starts with a short lowercase segment such as oc, sg, wh, rs or dis,
 * followed by a resource and an operation name. A few groups further down are plain codes, numbers
 * or interface identifiers rather than service names.
 */
package com.talvibex.laser.service.yankon.sap.common.constant;

public class YankonSapConstants {

    /**系统编码 */
    public final static String SYS_CODE = "yankonSap";

    /** 默认租户 */
    public final static String DEFAULT_TENANTCODE = "568457092274532359";
    /**
     * Each code and its display name are separate constants, so DEFAULT_PNTREE_CODE and
     * DEFAULT_PNTREE_NAME, and likewise the member and channel pairs below, have to be edited
     * together to stay consistent.
     */
    public final static String DEFAULT_PNTREE_CODE = "000000054";
    public final static String DEFAULT_PNTREE_NAME = "灯具";
    public final static String DEFAULT_MEMBER_CODE = "20000210397666";
    public final static String DEFAULT_MEMBER_NAME = "示例会员";
    public final static String DEFAULT_PAY_TYPE = "D003";
    /**
     * The default channel code is the string "-1", not a number, so it compares equal only to that
     * exact text.
     */
    public final static String DEFAULT_CHANNEL_CODE = "-1";
    public final static String DEFAULT_CHANNEL_NAME = "B2B渠道";
    /**
     * Factory codes are four-digit strings, and the seven constants from DEFAULT_FACTORY to
     * SPECIAL_FACTORY2 all hold different values, so no two of them collide.
     */
    public final static String DEFAULT_FACTORY = "2700";
    public final static String OTHER_FACTORY = "1600";
    public final static String OTHER_FACTORY2 = "1070";
    public final static String OTHER_FACTORY3 = "1901";
    public final static String OTHER_MGM = "1900";
    public final static String SPECIAL_FACTORY = "2600";
    public final static String SPECIAL_FACTORY2 = "1700";
    public final static String OTHER_INPUT = "3";//其他入库单
    public final static String OTHER_OUTPUT = "5";//其他出库单
    /**
     * These three hold upper-case key names rather than codes or service names, unlike the
     * numeric-looking strings above.
     */
    public final static String RS_GOODS_CODE = "GOODSCODE";
    public final static String RS_ORG_CODE = "ORGCODE";
    public final static String RS_CHANNEL_CODE = "CHANNELCODE";

    /** 经销商渠道 **/
    public final static String DEA_CHANNEL = "DEA_CHANNEL";

    /**合同渠道*/
    public final static String COM_CHANNEL = "COM_CHANNEL";

    /** 默认值 */
    public static int DEFAULT_FLAG = 1;

    /** 默认商铺 */
    public final static String MEMJOB_DEFAULT_MALLNAME = "示例默认商铺";

    /** 服务 */
    public static final String sendsaveSgSendgoods= "sg.sendgoodsEngine.sendsaveSgSendgoods";
    /**
     * The service identifiers run from here down. Each is used as exact text, so the compiler
     * cannot catch a wrong segment or a wrong letter case in these strings.
     */
    public static final String saveInvlist= "inv.channelsendBase.saveInvlist";
    public static final String QUERY_USERINFO = "um.user.queryUserinfoPage";
    /**
     * The vd.faccountOuter group has one more member, VD_FACCOUNTOUTER_QUERYFACCOUNTOUTERDTPAGE,
     * which is declared near the end of the class.
     */
    public static final String FACCOUNT_OUTER_API="vd.faccountOuter.queryFaccountOuterPageNew";
    public static final String FACCOUNT_OUTER_SUBSET_API="vd.faccountOuter.queryFaccountOuterSubsetPage";
    public static final String FACCOUNT_OUTER_ADDSUBSET_API="vd.faccountOuter.saveFaccountOuterSubset";
    public static final String FACCOUNT_OUTER_UPDATESUBSET_API="vd.faccountOuter.updateFaccountOuterSubset";
    public static final String FACCOUNT_OUTER_UPDATE_API="vd.faccountOuter.updateFaccountOuter";
    public static final String FACCOUNT_OUTER_SAVEPUTERDT_API="vd.faccountOuter.saveFaccountOuterDt";
    public static final String CRP_URECHAARGE_API="crp.crpUrecharge.updateCrpUrechargemoneryByCode";
    public static final String CRP_QUERYCRPLIST_API="crp.send.queryCrpUrechargelistPage";
    public static final String DD_VD_SETING = "3-vd_transaction_type_thre";

    /**
     * Identifiers starting with oc. are grouped here. Several differ only in the last segment, for
     * example updateContract and updateContractNative, so pick the constant by its full value.
     */
    public static final String GET_CONTRACT_BY_CODE_API = "oc.contract.getContractByCode";
    public static final String SEND_CONTRACTNEXT_API = "oc.contractEngine.sendContractNext";
    public static final String ORDER_CONTRACT_QUERY_API = "oc.contract.queryContractPageReDomain";
    public static final String ORDER_CONTRACT_UPDATE_API = "oc.contract.updateContract";
    public static final String ORDER_CONTRACT_NATIVE_UPDATE_API = "oc.contract.updateContractNative";
    public static final String ORDER_GOODS_UPDATE_API = "oc.contract.updateContractGoods";
    public static final String ORDER_GOODS_UPDATELIST_API = "oc.contract.updateBatchGoodsInfo";
    public static final String ORDER_SETTL_QUERY_API = "oc.contract.queryContractSettlPage";
    public static final String ORDER_PRO_QUERY_API = "oc.contractpro.querycontractproPage";
    public static final String ORDER_CONTRACT_GOODS_UPDATE_API = "oc.contract.updateContractPayAndSgContract";
    public static final String ORDER_SEND_SAVECONTRACTRE_API = "oc.contractEngine.sendsaveContractRe";
    public static final String ORDER_CONTRACTGOODS_API = "oc.contract.queryContractGoodsPage";


    public static final String QUERY_MPPRICE_API = "mpr.mpMprice.queryMpMpricePage";

    public static final String USERINFO_SCOPE = "userinfoScope";

    public static final String USERINFO_TREM = "=";


    public static final String SAVE_MPPRICE_API = "mpr.mpMprice.saveMpMprice";
    public static final String RS_GOODS_GET_API = "rs.resourceGoods.getResourceGoods";
    public static final String RS_GOODS_SHELVE_API = "rs.resource.sendUpdateShelveGoods";
    public static final String RS_GOODS_OUT_API = "rs.resource.sendUpdateSoldOutGoods";
    /**
     * Identifiers whose first segment is sg. The sendgoodsEngine one here shares that prefix with
     * sendsaveSgSendgoods at the top of the service block.
     */
    public static final String SG_SENDGOODS_QUERY_API = "sg.sendgoods.querySendgoodsPage";
    public static final String SG_SENDGOODSGOODSFLAG_QUERY_API = "sg.sendgoods.querySgSendgoodsPageReDomain";
    public static final String SG_SENDGOODS_UPDATE_API = "sg.sendgoods.updateSendgoods";
    public static final String SG_SENDGOODSGOODS_QUERY_API = "sg.sendgoods.querySendgoodsGoodsPage";
    public static final String SG_SENDGOODSGOODS_UPDATE_API = "sg.sendgoods.updateSendgoodsGoods";
    public static final String SG_SENDGOODSENGINE_SENDNEXT_API = "sg.sendgoodsEngine.sendSendgoodsNext";

    /**
     * Identifiers whose first segment is wh. The resource segment is spelled whStoreGoods,
     * whStoreGoodsBase and WhOpstore, the last one with an upper-case first letter, and each must
     * be kept exactly as written.
     */
    public static final String STOCK_WAREHOUSE_QUERY_API = "wh.warehouse.queryWarehousePage";
    public static final String STOCK_GOODS_QUERY_API = "wh.whStoreGoods.queryStoreGoodsPage";
    public static final String STOCK_SKU_QUERY_API = "wh.whStoreGoods.queryStoreSkuPage";
    public static final String STOCK_SKU_SAVE_API = "wh.whStoreGoodsBase.sendSaveStoreGoodsBatch";
    public static final String STOCK_OPSTORE_SAVE_API = "wh.whStoreGoodsBase.sendSaveOpstore";
    public static final String STOCK_OPSTORE_SAVEBATCH_API = "wh.whStoreGoodsBase.sendSaveOpstoreBatch";
    public static final String STOCK_QUERY_OPSTORE_API = "wh.WhOpstore.queryOpstorePage";
    public static final String STOCK_QUERY_OPSTORE_SKU_API = "wh.WhOpstore.queryOpstoreSkuPage";

    public static final String STOCK_STORE_COVER_TYPE = "0";
    public static final String STOCK_STORE_ADDORDEL_TYPE = "1";
    public static final String STOCK_STORE_DJ_TYPE = "5";
    public final static String STOCK_DS_BTYPE = "YKT1";
    public final static String STOCK_LL_BTYPE = "YKT2";
    /**
     * QUERY_USERINFO_PAGE uses the um.userbase resource while QUERY_USERINFO near the top uses
     * um.user, so the two names hold different strings despite the similar wording.
     */
    public static final String QUERY_USERINFO_PAGE = "um.userbase.queryUserinfoPage";
    public static final String DIS_QUERY_DISGOODS_SCOPELIST_API = "dis.dgoods.queryDgoodsScopelistPage";
    public static final String DIS_SEND_DISGOODS_API = "dis.channelsendBase.sendSaveOrUpdateDgoodsScopelistBatch";

    public static final String DIS_QUERY_DISGOODS_API = "dis.dgoods.queryDgoodsPage";
    public static final String ORG_COMPANY_QUERY_API = "org.company.queryCompanyPage";
    public static final String QUERY_DEPART_PAGE = "org.depart.queryDepartPage";
    public static final String DIS_CHANNEL_QUERY_API = "dis.channel.queryChannelPage";
    /**
     * RS_GOODS_QUERY_API and RS_GOODS_QUERYLIST_API further down hold the same string, so either
     * name gives the same identifier, and editing one leaves the other unchanged.
     */
    public static final String RS_GOODS_QUERY_API = "rs.resourceGoods.queryResourceGoodsPage";
    public static final String RS_GOODS_SAVE_API = "rs.resource.sendSavePassResourceGoods";
    public static final String RS_GOODS_SAVEBATCH_API = "rs.resource.sendSavePassResourceGoodsBatch";
    public static final String RS_GOODS_UPDATE_API = "rs.resource.sendUpdateResourceGoods";
    public static final String RS_GOODS_SYNC_ADD_API = "rs.goodsSyn.savegoodsSyn";
    public static final String RS_GOODS_SYNC_QUERY_API = "rs.goodsSyn.querygoodsSynPage";
    public static final String RS_GOODS_SYNC_UPDATE_API = "rs.goodsSyn.updategoodsSyn";
    public static final String RS_GOODS_SYNC_UPDATE_STATUS_API = "rs.goodsSyn.updategoodsSynState";
    public static final String RS_SKU_UPDATE_NUM_API = "rs.resource.sendToUpdateSkuNum";

    /**
     * Differs from RS_SKU_UPDATE_NUM_API only by the AndHouse suffix on the operation segment.
     */
    public static final String RS_SKU_UPDATE_NUM_API2 = "rs.resource.sendToUpdateSkuNumAndHouse";
    public static final String RS_UNIT_QUERY_API = "rs.unit.queryUnitPage";
    public static final String RS_UNIT_SAVE_API = "rs.unit.saveUnit";

    public static final String RS_GOODS_QUERYLIST_API = "rs.resourceGoods.queryResourceGoodsPage";
    public static final String RS_GOODS_QUERYLISTREMODEL_API = "rs.resourceGoods.queryResourceGoodsReModePage";
    public static final String RS_CLASSTREE_QUERY_API = "rs.rsClasstree.getClasstreeByCode";
    /**
     * GOODS_CLASS through GOODS_PRO are short fixed strings, not service identifiers. GOODS_ORIGIN
     * and GOODS_PRO share the value "0".
     */
    public static final String GOODS_CLASS = "plat";
    public static final String GOODS_ORIGIN = "0";
    public static final String GOODS_TYPE = "00";
    public static final String GOODS_PRO = "0";
    public static final String RS_GOODSPRICE_SAVEBATCH_API = "rs.rsgoodsprice.saveRsGoodsPriceBatch";
    public static final String RS_SKU_QUERY_API = "rs.sku.querySkuPage";

    public static final String CP_RECHARGE_QUERY_API = "cp.recharge.queryRechargePage";
    public static final String CP_RECHARGE_UPDATE_API = "cp.recharge.updateRechargeState";
    public static final String CP_RECHARGE_SAVE_API = "cp.recharge.saveRecharge";
    public static final String CP_RECHARGE_GET_API = "cp.recharge.getRechargeByCode";
    public static final String VD_FACCOUNT_QUERY_API = "vd.faccount.queryOuterFaccount";
    public static final String PTE_PTFCHANNEL_QUERY_API = "pte.ptfchannel.queryPtfchannelReList";
    public static final String SP_SENDGOODS_GOODS_API = "sp.sendgoodsGoods.saveSendgoodsGoodsBatch";
    public static final String ERP_FACCOUNTDT_SAVE_API = "erp.faccountDt.savefaccountDt";

    /**
     * These are boxed Integer constants, so compare them with equals. The == operator between
     * Integer objects holds only when both are the same instance, and Java guarantees a cached
     * instance only for values from -128 to 127.
     */
    public static final Integer DATA_STATE_15 = 15;
    public static final Integer DATA_STATE_2 = 2;

    /**
     * 部分接口
     */

    public static final String STOCK_MATNR_SYNC = "IF201";//物料主数据同步
    /**
     * Interface codes are IF plus three digits. They are not in numeric order, with IF215 sitting
     * before IF212, and the sequence has gaps, so check the whole list before adding a value to
     * avoid reusing one.
     */
    public static final String ORDER_INSERVICE_SYNC = "IF203";//售后单同步
    public static final String ORDER_MATNR_DELIVERYBACK = "IF204";//物流链接回写
    public static final String ORDER_SALES_CREATE = "IF205";//销售订单同步
    public static final String ORDER_SALES_UPDATE = "IF206";//修改物料、数量、地址
    public static final String ORDER_SALES_CANCEL = "IF208";//销售订单作废
    public static final String ORDER_SEND_APPLY = "IF209";
    public static final String ORDER_ONLY_REFUNDMONEY = "IF210";
    public static final String ORDER_SENDGOODS_CREATE = "IF211";
    public static final String ORDER_SEND_APPLY_CREATE = "IF215";//退货单创建
    public static final String ORDER_SALES_QUERY = "IF212";//售后单维护查询
    public static final String ORDER_SEND_QUERY = "IF213";//订单号查询物流
    public static final String ORDER_SEND_UPDATE = "IF219";//修改地址

    /**
     * Belongs with the vd.faccountOuter identifiers near the top of the service block, though it
     * is declared apart from them.
     */
    public static final String VD_FACCOUNTOUTER_QUERYFACCOUNTOUTERDTPAGE = "vd.faccountOuter.queryFaccountOuterDtPage";



    /**
     * The recharge status numbers are 0 waiting, 1 in progress, 2 success and -1 failed. All four
     * are distinct, so an equality check or switch can tell each state apart.
     */
    public static int RECHARGE_SUCCESS = 2;
    public static int RECHARGE_FAILED = -1;

    public static int RECHARGE_ON_GOING = 1;

    public static final int RECHARGE_WAIT = 0;

}
