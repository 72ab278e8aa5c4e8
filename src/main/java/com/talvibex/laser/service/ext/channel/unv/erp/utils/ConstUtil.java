/*
 * Holds shared constants for the ERP channel: legal-entity names, the operating-unit ids that pair
 * with them by suffix, warehouse names with their numeric ship-from ids, and lookup keys.
 * OrderKeyUtils uses the name constants as exact switch labels, so changing one string changes
 * which inputs match there.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.utils;

public class ConstUtil {

	// erp 合同主体
	public static final String CONTRACT_MAIN_ZJ = "浙江宇视科技有限公司";
	/**
	 * Each CONTRACT_MAIN_* value must match the incoming text exactly, including case and
	 * punctuation, for OrderKeyUtils to find its org id and code.
	 */
	public static final String CONTRACT_MAIN_HK = "UNV Digital Technologies Company Limited";
	public static final String CONTRACT_MAIN_USA = "UNV Technology USA LLC";
	public static final String CONTRACT_MAIN_RUSSIA = "Общество с ограниченной ответственностью";
	public static final String CONTRACT_MAIN_TX = "浙江宇视系统技术有限公司";
	public static final String CONTRACT_MAIN_AUS = "UNV Technology Australia Pty Ltd";
	public static final String CONTRACT_MAIN_KR = "UNV Korea Co., Ltd.";

	// erp 操作单元id
	public static final String ERP_ORGID_ZJ = "82";
	/**
	 * The ERP_ORGID_* ids are kept as strings, not numbers; getOrgIdByContractMain returns them as
	 * is, e.g. CONTRACT_MAIN_USA yields "533".
	 */
	public static final String ERP_ORGID_HK = "153";
	public static final String ERP_ORGID_USA = "533";
	public static final String ERP_ORGID_RUSSIA = "573";
	public static final String ERP_ORGID_TX = "373";
	public static final String ERP_ORGID_AUS = "653";
	public static final String ERP_ORGID_KR = "493";

	// 办事处 一带一路业务部
	public static final String OFFICE_BELT_ROAD = "一带一路业务部";

	// 订单类型 ORDER_TYPE
	public static final String ERP_ORDER_TYPE = "ERP_ORDER_TYPE";
	// 运输方式
	public static final String SHIP_METHOD = "SHIP_METHOD";
	// 仓库 杭州 美洲仓 欧洲仓 澳洲仓 俄罗斯仓
	public static final String SHIP_FROM_ORG_NAME_MAIN = "杭州";
	/**
	 * Each SHIP_FROM_ORG_NAME_* pairs by suffix with a SHIP_FROM_ORG_ID_* below;
	 * getErpShipFromOrgId matches on this exact text.
	 */
	public static final String SHIP_FROM_ORG_NAME_USA = "美洲仓";
	public static final String SHIP_FROM_ORG_NAME_EUROPE = "欧洲仓";
	public static final String SHIP_FROM_ORG_NAME_AUS = "澳洲仓";
	public static final String SHIP_FROM_ORG_NAME_RUS = "俄罗斯仓";

	//仓库对应ID
	public static final Integer SHIP_FROM_ORG_ID_MAIN =  393;
	/**
	 * These ids are boxed Integers, which lets getErpShipFromOrgId return null when no warehouse
	 * name matches.
	 */
	public static final Integer SHIP_FROM_ORG_ID_USA =  553;
	public static final Integer SHIP_FROM_ORG_ID_EUROPE =  173;
	public static final Integer SHIP_FROM_ORG_ID_AUS =  693;
	public static final Integer SHIP_FROM_ORG_ID_RUS =  593;

	//付款方式为空邮件通知的key
	public static final String ERP_ORDER_PAY_TYPE_NULL_EMAIL = "ERP_ORDER_PAY_TYPE_NULL_EMAIL";

}
