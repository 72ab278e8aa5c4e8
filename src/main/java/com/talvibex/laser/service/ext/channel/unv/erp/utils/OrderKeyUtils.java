/*
 * Translates coded order fields into labels and ids. Numeric-string keys become trade-scope,
 * pay-type, trade-term and dispatch labels, and the ConstUtil names become operating-unit ids,
 * operating-unit codes and warehouse ids. Every method switches on a String, so a null argument
 * throws NullPointerException before any case is tried. Unmatched keys give an empty string,
 * except in getTradeTerm, which returns the key unchanged, and getErpShipFromOrgId, which returns
 * null.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.utils;

public class OrderKeyUtils {



    /**
     * "1" maps to the domestic-trade label and "2" to the foreign-trade label; any other key,
     * including "", yields "".
     */
    public static String getBorderInOrOut(String key){
        String value = "";
        switch (key){
            case "1":
             value = "境内贸易";
                break;
            case "2":
             value = "境外贸易";
                break;
            default:
                value = "";
        }
        return value;
    }

    /**
     * Key "0" gives TT, "1" gives OA and "2" gives LC; any other key gives "".
     */
    public static String getPayType(String key){
        String value = "";
        switch (key){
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
        }
        return value;
    }

    //InPostTradeTerm   贸易术语
    public static String getTradeTerm(String key){
        String value = "";
        switch (key){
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
            case "境内贸易":
                value = "FOB";
                break;
            default:
                value = key;
        }
        return value;
    }

    //发货方式（海外订单）
    public static String getDispatchingType(String key){
        String value = "";
        switch (key){
            case  "4":
                value = "海运(海外订单)";
                break;
            case  "5":
                value = "空运(海外订单)";
                break;
            case  "6":
                value = "汽运(海外订单)";
                break;
            case  "7":
                value = "自取(海外订单)";
                break;
            case  "8":
                value = "快递(海外订单)";
                break;
            default:
                value = "";
        }
        return value;
    }

    //合同主体
    public static String getOrgIdByContractMain(String contractMain){
        String orgId = "";

        switch (contractMain){
            case ConstUtil.CONTRACT_MAIN_ZJ:
                orgId = ConstUtil.ERP_ORGID_ZJ;
                break;
            case ConstUtil.CONTRACT_MAIN_HK:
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
                break;
            case ConstUtil.CONTRACT_MAIN_AUS:
                orgId = ConstUtil.ERP_ORGID_AUS;
                break;
            case ConstUtil.CONTRACT_MAIN_KR:
                // Control continues into default, which only breaks, so orgId keeps the KR id.
                orgId = ConstUtil.ERP_ORGID_KR;
            default:
                break;
        }
        return orgId;
    }

    /**
     * Uses the same name matching as getOrgIdByContractMain but returns a short OU code, e.g.
     * CONTRACT_MAIN_RUSSIA gives "OU_RUS"; the two switches list the same seven names and need to
     * change together.
     */
    public static String getOrgCodeByContractMain(String contractMain){
        String orgCode = "";
        switch (contractMain){
            case ConstUtil.CONTRACT_MAIN_ZJ:
                orgCode = "OU_YS";
                break;
            case ConstUtil.CONTRACT_MAIN_HK:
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
                break;
            case ConstUtil.CONTRACT_MAIN_AUS:
                orgCode = "OU_AUS";
                break;
            case ConstUtil.CONTRACT_MAIN_KR:
                // As in the org-id switch, this continues into default, which only breaks, so
                // "OU_KR" is returned.
                orgCode = "OU_KR";
            default:
                break;
        }
        return orgCode;
    }


    /**
     * Both SHIP_FROM_ORG_NAME_MAIN and the literal "杭州总部" map to SHIP_FROM_ORG_ID_MAIN (393). The
     * switch has no default, so an unmatched name returns null, and unboxing that result into an
     * int would throw NullPointerException.
     */
    public static Integer getErpShipFromOrgId(String ShipFromOrgName){
        Integer shipFromOrgId = null;

        switch (ShipFromOrgName){
            case ConstUtil.SHIP_FROM_ORG_NAME_MAIN:
                shipFromOrgId = ConstUtil.SHIP_FROM_ORG_ID_MAIN ;
                break;
            case ConstUtil.SHIP_FROM_ORG_NAME_USA:
                shipFromOrgId = ConstUtil.SHIP_FROM_ORG_ID_USA ;
                break;
            case ConstUtil.SHIP_FROM_ORG_NAME_EUROPE:
                shipFromOrgId = ConstUtil.SHIP_FROM_ORG_ID_EUROPE ;
                break;
            case "杭州总部":
                shipFromOrgId = ConstUtil.SHIP_FROM_ORG_ID_MAIN ;
                break;
            case ConstUtil.SHIP_FROM_ORG_NAME_AUS:
                shipFromOrgId = ConstUtil.SHIP_FROM_ORG_ID_AUS ;
                break;
            case ConstUtil.SHIP_FROM_ORG_NAME_RUS:
                shipFromOrgId = ConstUtil.SHIP_FROM_ORG_ID_RUS ;
                break;
        }
        return shipFromOrgId;
    }
}
