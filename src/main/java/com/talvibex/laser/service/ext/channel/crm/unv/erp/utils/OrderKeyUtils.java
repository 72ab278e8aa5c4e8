/*
 * Translates codes and names from CRM order and customer data into ERP values. Each static method
 * switches on its String argument and returns a mapped value, or an empty string when nothing
 * matches; the ship-from warehouse ID lookup returns null instead. No method keeps state. The
 * organization and warehouse lookups take both their keys and their results from ConstUtil, so
 * renaming a contract entity or warehouse there changes what matches here. Java switches on a
 * String by calling its methods, so a null argument throws NullPointerException in every method
 * instead of reaching the default.
 */
package com.talvibex.laser.service.ext.channel.crm.unv.erp.utils;

public class OrderKeyUtils {

    /**
     * 取值贸易术语 贸易类型FOB(离岸价) DDP（完税后交货） FCA（货交承运人） GNFR （CFR 成本与运费）
     * EXW（工厂交货--起运地） FAS（船边交货）DDU（未完税交货）CIF（到岸价 成本、运费、保险费） CIP（运费和保险费付至）
     * CPT（运费付至）
     * @param key
     * @return
     */
    public static String getTradeTerm(String key) {
        // Codes 1 to 10 map to trade-term abbreviations; for example "4" gives "CFR". Any other
        // key, including "0" or "11", yields an empty string.
        String value = "";
        switch (key) {
            case "1":
                value = "FOB";
                break;
            case "2":
                value = "DDP";
                break;
            case "3":
                value = "FCA";
                break;
            case "4":
                value = "CFR";
                break;
            case "5":
                value = "EXW";
                break;
            case "6":
                value = "FAS";
                break;
            case "7":
                value = "DDU";
                break;
            case "8":
                value = "CIF";
                break;
            case "9":
                value = "CIP";
                break;
            case "10":
                value = "CPT";
                break;
            default:
                value = "";
                break;
        }
        return value;
    }
    /**
     * 付款方式 取值 0 —T/T 1 — OA 2 — LC 
     * @param key
     * @return
     */
    public static String getPayType(String key) {
        // Only "0", "1" and "2" are recognized: "0" becomes "TT" without the slash, "1" gives "OA"
        // and "2" gives "LC". Anything else returns an empty string.
        String value = "";
        switch (key) {
            case "0":
                value = "TT";
                break;
            case "1":
                value = "OA";
                break;
            case "2":
                value = "LC";
                break;
            default:
                value = "";
                break;
        }
        return value;
    }
    /**
     * 贸易类型 取值 1 —境内贸易 2 —境外贸易
     * @param key
     * @return
     */
    public static String getBorderInOrOut(String key) {
        // Returns the Chinese label for domestic ("1") or cross-border ("2") trade, and an empty
        // string for any other key.
        String value = "";
        switch (key) {
            case "1":
                value = "境内贸易";
                break;
            case "2":
                value = "境外贸易";
                break;
            default:
                value = "";
                break;
        }
        return value;
    }
    /**
     * 派发方式 取值 4 —海运（海外订单）5 — 空运（海外订单） 6 — 汽运（海外订单） 7 — 自取（海外订单）8 — 快递（海外订单）
     * @param key
     * @return
     */
    public static String getDispatchingType(String key) {
        // Keys start at 4, so "0" to "3" are not handled and, like any other unmatched key, return
        // an empty string. For example "5" gives the air-freight label.
        String value = "";
        switch (key) {
            case "4":
                value = "海运(海外订单)";
                break;
            case "5":
                value = "空运(海外订单)";
                break;
            case "6":
                value = "汽运(海外订单)";
                break;
            case "7":
                value = "自取(海外订单)";
                break;
            case "8":
                value = "快递(海外订单)";
                break;
            default:
                value = "";
                break;
        }
        return value;
    }
    
    /**
     * 根据主体关联名称取得orgID
     * @param contractMain
     * @return
     */
    public static String getOrgIdByContractMain(String contractMain) {
        // Matching is exact against the full legal names in ConstUtil, so any difference in
        // spacing or case returns an empty string. For example CONTRACT_MAIN_HK yields
        // ERP_ORGID_HK, "153".
        String orgId = "";
        switch (contractMain) {
            case ConstUtil.CONTRACT_MAIN_ZJ :
                orgId = ConstUtil.ERP_ORGID_ZJ;
                break;
            case ConstUtil.CONTRACT_MAIN_HK :
                orgId = ConstUtil.ERP_ORGID_HK;
                break;
            case ConstUtil.CONTRACT_MAIN_USA:
                orgId = ConstUtil.ERP_ORGID_USA;
                break;
            case ConstUtil.CONTRACT_MAIN_RUSSIA:
                orgId = ConstUtil.ERP_ORGID_RUSSIA;
                break;
            case ConstUtil.CONTRACT_MAIN_TX:
                orgId = ConstUtil.ERP_ORGID_TX;
            default:
                break;
        }
        return orgId;
    }
    /**
     * 根据主体关联名称取得orgCode
     * @param contractMain
     * @return
     */
    public static String getOrgCodeByContractMain(String contractMain) {
        // Uses the same keys as getOrgIdByContractMain, so both tables must change together when
        // an entity is added. For example CONTRACT_MAIN_USA gives "OU_USA" here and "533" there.
        String orgCode = "";
        switch (contractMain) {
            case ConstUtil.CONTRACT_MAIN_ZJ :
                orgCode = "OU_YS";
                break;
            case ConstUtil.CONTRACT_MAIN_HK :
                orgCode = "OU_HK";
                break;
            case ConstUtil.CONTRACT_MAIN_USA:
                orgCode = "OU_USA";
                break;
            case ConstUtil.CONTRACT_MAIN_RUSSIA:
                orgCode = "OU_RUS";
                break;
            case ConstUtil.CONTRACT_MAIN_TX:
                orgCode = "OU_TX";
            default:
                break;
        }
        return orgCode;
    }

    /**
     * 取值发货仓库 ID赋值
     * @param ShipFromOrgName
     * @return
     */
    public static Integer getErpShipFromOrgId(String ShipFromOrgName) {
        // Returns null rather than an empty value for an unknown warehouse name, so callers must
        // check the result before unboxing it. Both "杭州" and "杭州总部" resolve to the main warehouse
        // ID 393.
        Integer shipFromOrgId = null;
        switch (ShipFromOrgName) {
            case ConstUtil.SHIP_FROM_ORG_NAME_MAIN:
                shipFromOrgId = ConstUtil.SHIP_FROM_ORG_ID_MAIN;
                break;
            case ConstUtil.SHIP_FROM_ORG_NAME_USA:
                shipFromOrgId = ConstUtil.SHIP_FROM_ORG_ID_USA;
                break;
            case ConstUtil.SHIP_FROM_ORG_NAME_EUROPE:
                shipFromOrgId =  ConstUtil.SHIP_FROM_ORG_ID_EUROPE;
                break;
            case "杭州总部":
                shipFromOrgId =  ConstUtil.SHIP_FROM_ORG_ID_MAIN;
                break;
            default:
                break;
        }
        return shipFromOrgId;
    }
    
    /**
     * orderTerminalChn 字段 取值： 分销、工程商、专业产品代理、终端客户 取得 customerClass 客户头类型结果为
     * 012区域分销商、015工程商、019商显客户、008直接客户
     * @param productLine
     * @return
     */
    public static String getCustomerClass(String productLine) {
        // Returns the class code followed by its Chinese label; for example "工程商" gives "015工程商".
        // An unknown product line gives an empty string.
        String customerClass = "";
        switch (productLine) {
            case ConstUtil.PRODUCT_LINE_FX:
                customerClass = "012区域分销商";
                break;
            case ConstUtil.PRODUCT_LINE_GCX:
                customerClass = "015工程商";
                break;
            case ConstUtil.PRODUCT_LINE_SX:
                customerClass = "019商显客户";
                break;
            case ConstUtil.PRODUCT_LINE_ZD:
                customerClass = "008直接客户";
                break;
            default:
                break;
        }
        return customerClass;
    }
    
    /**
     * orderTerminalChn 字段 取值： 分销、工程商、专业产品代理、终端客户 取得 customerClass 客户头类型编码为
     * 012、015、019、008
     * @param productLine
     * @return
     */
    public static String getCustomerClassCode(String productLine) {
        // Returns only the numeric prefix that getCustomerClass puts in front of its label; for
        // example "终端客户" gives "008". Keep the two tables aligned.
        String customerClassCode = "";
        switch (productLine) {
            case ConstUtil.PRODUCT_LINE_FX:
                customerClassCode = "012";
                break;
            case ConstUtil.PRODUCT_LINE_GCX:
                customerClassCode = "015";
                break;
            case ConstUtil.PRODUCT_LINE_SX:
                customerClassCode = "019";
                break;
            case ConstUtil.PRODUCT_LINE_ZD:
                customerClassCode = "008";
                break;
            default:
                break;
        }
        return customerClassCode;
    }

}
