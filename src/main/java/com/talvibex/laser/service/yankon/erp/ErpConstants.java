/*
 * Shared string constants: a system code, fixed labels, a currency code, a tenant code and dotted
 * keys naming query and save operations on ERP and contract entities.
 */
package com.talvibex.laser.service.yankon.erp;

public class ErpConstants {
	public static final String SYS_CODE = "erp";
	public static final String FACCONUT_TYPE_BASE = "SA";
	/**
	 * The value is the Chinese label itself, so any text compared with it must match exactly;
	 * NO_INCREASE_PRODUCT holds the counterpart label.
	 */
	public static final String INCREASE_PRODUCT = "赠品";//增品
	public static final String NO_INCREASE_PRODUCT = "正品";
	public static final String CHINESE_MONEY = "CNY";
	public static final String DEFAULT_TENANTCODE = "568457092274532359";
	/**
	 * Keys follow a prefix.entity.operation pattern; only this one starts with oc, the rest with
	 * erp.
	 */
	public static final String QUERY_OC_CONTRACT_GOODS ="oc.contractGoods.querycontractGoodsPage";
	public static final String SAVE_BITCH_FACCOUNT_DT ="erp.faccountDt.savefaccountDtBatch";
	public static final String SAVE_ORDER_SAVEORDER = "erp.order.saveorder";
	public static final String SAVE_ORDERGOODS_BATCH = "erp.orderGoods.saveorderGoodsBatch";
	public static final String SAVE_REFUND_GOODS ="erp.refundGoods.saverefundGoods";
	public static final String QUERY_ERP_BASE = "erp.orgBase.queryorgBasePage";
	public static final String QUERY_ERP_FACCOUNT_DT ="erp.faccountDt.queryfaccountDtPage";
	public static final String QUERY_ERP_REFUND_GOODS = "erp.refundGoods.queryrefundGoodsPage";
	public static final String QUERY_ORDER_PAGE = "erp.order.queryorderPage";
	
}
