/*
 * Holds the pms service's shared constants as public static final fields. These are a system code,
 * a tenant code, paging key names, a date-time pattern, dotted operation names for orders,
 * contracts, goods, stock, pricing, recharge, accounts and member tasks, and small status and type
 * codes. The class has no methods, so nothing runs beyond field initialisation. Two pairs of names
 * hold the same operation text (QUERY_DEPART_PAGE with ORG_DEPART_QUERY_API, and
 * RS_GOODS_QUERY_API with RS_GOODS_QUERYLIST_API), so editing one constant of a pair leaves its
 * twin unchanged.
 */
package com.talvibex.laser.service.yankon.pms.constant;

/**
 *
 * @Filename: YankonPmsConstants.java
 * @Description: pms常量
 */
public class YankonPmsConstants
{
	/**
	 * A plain identifier with no dots, unlike the dotted operation names further down.
	 */
	public final static String SYS_CODE = "yankonPms";
	
	// 默认租户
	public final static String DEFAULT_TENANTCODE = "568457092274532359";

	/**
	 * The value is the key text startRow itself, not a row number; DAO_ENDROW below works the same
	 * way with endRow.
	 */
	public final static String DAO_STARTROW = "startRow";

	public final static String DAO_ENDROW = "endRow";

	/**
	 * Matches a date and a time separated by whitespace. The year has four digits and starts with
	 * 1 or 2. Month and day each allow an optional leading digit (0–1 for month, 0–3 for day)
	 * before one more digit, so single-digit months and days pass. Hours match 00–19 through
	 * [0-1]\d or 20–23 listed outright, so 24 fails, and minutes and seconds run 00–59. The ^ and
	 * $ anchors make the whole string match, so trailing text is rejected.
	 */
	public final static String DATE_CHECK = "^([1-2][0-9][0-9][0-9]-[0-1]{0,1}[0-9]-[0-3]{0,1}[0-9])\\s(20|21|22|23|[0-1]\\d):[0-5]\\d:[0-5]\\d$";

	/**
	 * From here on, dotted values take the form prefix.resource.operation. This one sits under the
	 * sg prefix like the SG_SENDGOODS names below, though its constant name does not carry that
	 * prefix.
	 */
	public final static String sendsaveSgSendgoods = "sg.sendgoodsEngine.sendsaveSgSendgoods";
	
	public final static String saveInvlist="inv.channelsendBase.saveInvlist";
	
	public final static String QUERY_USERINFO = "um.user.queryUserinfoPage";
	
	public final static String QUERY_USERINFO_QUA = "um.userinfoQua.queryUserinfoQuaPage";
	
	/**
	 * There are six vd.faccountOuter operations in this group: two page queries, a subset save, a
	 * subset update, an update and a detail save. This query name ends in New, so it is a
	 * different operation from any plain queryFaccountOuterPage.
	 */
	public final static String FACCOUNT_OUTER_API="vd.faccountOuter.queryFaccountOuterPageNew";
	public final static String FACCOUNT_OUTER_SUBSET_API="vd.faccountOuter.queryFaccountOuterSubsetPage";
	public final static String FACCOUNT_OUTER_ADDSUBSET_API="vd.faccountOuter.saveFaccountOuterSubset";
	public final static String FACCOUNT_OUTER_UPDATESUBSET_API="vd.faccountOuter.updateFaccountOuterSubset";
	public final static String FACCOUNT_OUTER_UPDATE_API="vd.faccountOuter.updateFaccountOuter";
	public final static String FACCOUNT_OUTER_SAVEPUTERDT_API="vd.faccountOuter.saveFaccountOuterDt";

	// 经纪人保存充值金额
	public final static String CRP_URECHAARGE_API = "crp.crpUrecharge.updateCrpUrechargemoneryByCode";
	
	public final static String GET_CONTRACT_BY_CODE_API = "oc.contract.getContractByCode";
	
	public final static String SEND_CONTRACTNEXT_API = "oc.contractEngine.sendContractNext";
	
	//订单信息接口
	public final static String ORDER_CONTRACT_QUERY_API = "oc.contract.queryContractPageReDomain";

	//更改订单信息
	public final static String ORDER_CONTRACT_UPDATE_API = "oc.contract.updateContract";
	
	//更改订单商品
	public final static String ORDER_GOODS_UPDATE_API= "oc.contract.updateContractGoods";
	
	//更改订单商品批量
	public final static String ORDER_GOODS_UPDATELIST_API= "oc.contract.updateBatchGoodsInfo";
	
	public final static String ORDER_SETTL_QUERY_API="oc.contract.queryContractSettlPage";
	
	public final static String ORDER_PRO_QUERY_API="oc.contractpro.querycontractproPage";
	
	/**
	 * The constant name says GOODS, but the operation text names an update of pay and sg contract.
	 * Read the string, not the constant name, to know what is called.
	 */
	public final static String ORDER_CONTRACT_GOODS_UPDATE_API="oc.contract.updateContractPayAndSgContract";

	public final static String ORDER_SEND_SAVECONTRACTRE_API="oc.contractEngine.sendsaveContractRe";


	/**
	 * The constant name gives no verb, but the value is the save operation of sp.scontract, next
	 * to the update, query and delete names below.
	 */
	public final static String APP_PROJECT = "sp.scontract.saveScontract";
	
	public final static String UPDATE_APP_PROJECT="sp.scontract.updateScontract";

	public final static String APP_QUERY_PROJECT = "sp.scontract.queryScontractPage";

	public final static String APP_QUERY_SP_SCONTRACT_INNER_DT = "sp.scontractinnerdt.queryScontractInnerDtPage";

	public final static String DEL_APP_QUERY_PROJECT = "sp.scontract.deleteScontract";

	// 供货查询商品
	public final static String QUERY_SENDGOODSGOODS_PAGE="sp.sendgoodsGoods.querySendgoodsGoodsPage";

	public final static String SG_SENDGOODS_QUERY_API = "sg.sendgoods.querySendgoodsPage";
	
	public final static String SG_SENDGOODS_UPDATE_API = "sg.sendgoods.updateSendgoods";
	
	public final static String SG_SENDGOODSGOODS_QUERY_API = "sg.sendgoods.querySendgoodsGoodsPage";
	
	public final static String SG_SENDGOODSGOODS_UPDATE_API = "sg.sendgoods.updateSendgoodsGoods";

	public final static String SG_SENDGOODSENGINE_SENDNEXT_API = "sg.sendgoodsEngine.sendSendgoodsNext";
	
    public final static String STOCK_WAREHOUSE_QUERY_API = "wh.warehouse.queryWarehousePage";
	
	public final static String STOCK_GOODS_QUERY_API = "wh.whStoreGoods.queryStoreGoodsPage";

	public final static String STOCK_SKU_QUERY_API = "wh.whStoreGoods.queryStoreSkuPage";
	
	public final static String STOCK_SKU_SAVE_API = "wh.whStoreGoodsBase.sendSaveStoreGoodsBatch";

	public final static String STOCK_OPSTORE_SAVE_API = "wh.whStoreGoodsBase.sendSaveOpstore";
	
	public final static String STOCK_OPSTORE_SAVEBATCH_API = "wh.whStoreGoodsBase.sendSaveOpstoreBatch";

	/**
	 * These type codes are one-character strings, not numbers, so compare them with equals against
	 * String values.
	 */
	public final static String STOCK_STORE_COVER_TYPE = "0";
	
	public final static String STOCK_STORE_ADDORDEL_TYPE = "1";
	
	public final static String STOCK_STORE_DJ_TYPE="5";
	
	/**
	 * STOCK_DS_BTYPE and STOCK_LL_BTYPE are paired string codes that differ only in the final
	 * digit, so matching must be on the exact text.
	 */
	public final static String STOCK_DS_BTYPE="YKT1";
	
	public final static String STOCK_LL_BTYPE="YKT2";
	
	public final static String ORG_COMPANY_QUERY_API = "org.company.queryCompanyPage";
	
	public final static String QUERY_DEPART_PAGE = "org.depart.queryDepartPage";
	
	public final static String DIS_CHANNEL_QUERY_API = "dis.channel.queryChannelPage";
	
	/**
	 * Same text as RS_GOODS_QUERYLIST_API further down; both constants name one operation.
	 */
	public final static String RS_GOODS_QUERY_API = "rs.resourceGoods.queryResourceGoodsPage";

	
	public final static String RS_GOODS_SAVE_API = "rs.resource.sendSavePassResourceGoods";
	
	public final static String RS_GOODS_SAVEBATCH_API = "rs.resource.sendSavePassResourceGoodsBatch";
	
	public final static String RS_GOODS_UPDATE_API = "rs.resource.sendUpdateResourceGoods";
	
	public final static String RS_SKU_UPDATE_NUM_API = "rs.resource.sendToUpdateSkuNum";

	/**
	 * A separate operation whose name adds AndHouse to the one above. The 2 suffix in the constant
	 * name only keeps the two names apart.
	 */
	public final static String RS_SKU_UPDATE_NUM_API2 = "rs.resource.sendToUpdateSkuNumAndHouse";
	
	public final static String RS_UNIT_QUERY_API = "rs.unit.queryUnitPage";
	
	public final static String RS_UNIT_SAVE_API = "rs.unit.saveUnit";

	public final static String RS_GOODS_QUERYLIST_API = "rs.resourceGoods.queryResourceGoodsPage";

	public final static String RS_GOODS_PRICE_QUERYLIST_API = "mpr.mpMprice.queryMpMpricePage";
	
	/**
	 * The query name above with ByDate appended, which makes it a separate operation rather than a
	 * parameter of the same one.
	 */
	public final static String RS_GOODS_PRICE_QUERYLIST_API_DATE = "mpr.mpMprice.queryMpMpricePageByDate";
	//查询商品价格列表
	public final static String RS_GOODS_PRICE_PAGE_API = "rs.rsgoodsprice.queryRsGoodsPricePage";
	
	//批量添加应用合同商品
	public final static String SP_SCONTRACTGOODS_SAVE_API = "sp.scontract.saveScontractGoodsBatch";
	//查询商品列表
	public final static String RS_GOODS_QUERYLISTREMODEL_API = "rs.resourceGoods.queryResourceGoodsReModePage";

	public final static String RS_CLASSTREE_QUERY_API = "rs.rsClasstree.getClasstreeByCode";

	
	/**
	 * GOODS_TYPE below is the two-character string 00, unlike the single-character 0 codes beside
	 * it, so these defaults cannot be swapped for one another.
	 */
	public final static String GOODS_CLASS = "plat";
	
	public final static String GOODS_ORIGIN = "0";

	public final static String GOODS_TYPE = "00";
	
	public final static String GOODS_PRO = "0";

	public final static String RS_SKU_QUERY_API = "rs.sku.querySkuPage";
	
	
	public final static String CP_RECHARGE_QUERY_API = "cp.recharge.queryRechargePage";
	
	public final static String CP_RECHARGE_UPDATE_API = "cp.recharge.updateRechargeState";
	
	public final static String CP_RECHARGE_SAVE_API = "cp.recharge.saveRecharge";
	
	public final static String CP_RECHARGE_GET_API = "cp.recharge.getRechargeByCode";
	
	public final static String VD_FACCOUNT_QUERY_API = "vd.faccount.queryOuterFaccount";
	
	public final static String PTE_PTFCHANNEL_QUERY_API = "pte.ptfchannel.queryPtfchannelReList";
	
	// 会员任务 查询用户任务
	public final static String RES_USER_TASK_API = "reb.memjob.queryMemjobPage";
	/**
	 * The list-level counterpart, under reb.memjobList, of the member task page query above.
	 */
	public final static String RES_USER_TASK_LIST_API = "reb.memjobList.queryMemjobListPage";
	
	// 审核通过状态
	public final static Integer DATA_STATE_15 = 15;
	// 待结算
	public final static Integer DATA_STATE_2 = 2;

	/**
	 * Same text as QUERY_DEPART_PAGE; both constants name one operation.
	 */
	public final static String ORG_DEPART_QUERY_API = "org.depart.queryDepartPage";
	
}
