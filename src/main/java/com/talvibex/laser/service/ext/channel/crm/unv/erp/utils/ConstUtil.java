package com.talvibex.laser.service.ext.channel.crm.unv.erp.utils;

/**
 * ERP常量tool
 */
public class ConstUtil {

    /**
     * 主体--浙江
     */
    public static final String CONTRACT_MAIN_ZJ = "浙江宇视科技有限公司";
    /**
     * 主体--香港vis
     */
    public static final String CONTRACT_MAIN_HK = "UNV Digital Technologies Company Limited";
    /**
     * 主体--美国vis
     */
    public static final String CONTRACT_MAIN_USA = "UNV Technology USA LLC";
    /**
     * 主体--俄罗斯vis
     */
    public static final String CONTRACT_MAIN_RUSSIA = "Общество с ограниченной ответственностью";

    /**
     * 主体--系统技术
     */
    public static final String CONTRACT_MAIN_TX = "浙江宇视系统技术有限公司";

    /**
     * ERP Oracle EBS ORGID 浙江主体组织ID
     */
    public static final String ERP_ORGID_ZJ = "82";

    /**
     * ERP Oracle EBS ORGID 香港vis
     */
    public static final String ERP_ORGID_HK = "153";

    /**
     * ERP Oracle EBS ORGID 美国vis
     */
    public static final String ERP_ORGID_USA = "533";

    /**
     * ERP Oracle EBS ORGID 俄罗斯vis
     */
    public static final String ERP_ORGID_RUSSIA = "573";

    /**
     * ERP Oracle EBS ORGID 系统技术主体
     */
    public static final String ERP_ORGID_TX = "373";


    /**
     * 一带一路部门
     */
    public static final String OFFICE_BELT_ROAD = "一带一路业务部";

    /**
     * 取订单类型--数据字典取值
     */
    public static final String ERP_ORDER_TYPE = "ERP_ORDER_TYPE";

    /**
     * 取运输方式--数据字典取值
     */
    public static final String SHIP_METHOD = "SHIP_METHOD";

    /**
     * 发货仓库 -主仓
     */
    public static final String SHIP_FROM_ORG_NAME_MAIN = "杭州";
    /**
     * 发货仓库 -美洲仓
     */
    public static final String SHIP_FROM_ORG_NAME_USA   =  "美洲仓";
    /**
     * 发货仓库 -欧洲仓
     */
    public static final String SHIP_FROM_ORG_NAME_EUROPE =  "欧洲仓";

    /**
     * Warehouse org IDs sent to ERP; each must stay paired with the SHIP_FROM_ORG_NAME constant of
     * the same suffix, since getErpShipFromOrgId maps name to ID by that pairing. These are
     * Integers while the ORGID constants above are Strings.
     */
    public static final Integer SHIP_FROM_ORG_ID_MAIN =  393;
    public static final Integer SHIP_FROM_ORG_ID_USA =  553;
    public static final Integer SHIP_FROM_ORG_ID_EUROPE =  173;


    /*------------crm客户产品线名称 用于推送CRM客户-----------------*/
    /**
     * 产品线：分销商
     */
    public static final String PRODUCT_LINE_FX = "分销";

    /**
     * 产品线：工程商
     */
    public static final String PRODUCT_LINE_GCX = "工程商";

    /**
     * 产品线：专业产品代理
     */
    public static final String PRODUCT_LINE_SX = "专业产品代理";

    /**
     * 产品线：终端客户
     */
    public static final String PRODUCT_LINE_ZD = "终端客户";

    /*--------------客户产品线名称 用于推送CRM客户  End------------*/
    /**
     * 付款方式邮件发送
     */
    public static final String ERP_ORDER_PAY_TYPE_NULL_EMAIL="ERP_ORDER_PAY_TYPE_NULL_EMAIL";
}
