/*
 * Builds member-price domains from a reply map whose "data" entry holds a JSON array of price
 * rows. makeDomain groups rows by AccountRelation, and makeTradePriceDomain groups them by
 * AccountRelation plus ItemRelation. In both, the first row for a key becomes the stored domain
 * and later rows merge into it, each row adding one condition entry and, for AccountCode "1"/"组"
 * or "2"/"表", one member entry. AccountCode and AccountRelation also pick a weight and a member
 * type, and getAreaName names the area codes 10, 11 and 12. Both builders return null on an empty
 * row list or a failed merge.
 */
package com.talvibex.laser.service.exdate.facade.response;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.memberprice.domain.MpMpriceConfDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpriceDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpriceMemDomain;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MpMpriceResponse extends BaseServiceImpl{
    private static final SupperLogUtil logger = new SupperLogUtil(MpMpriceResponse.class);


    private List<MpMpriceDomain> mpMpriceDomainList;


    public List<MpMpriceDomain> getMpMpriceDomainList() {
        return mpMpriceDomainList;
    }

    public void setMpMpriceDomainList(List<MpMpriceDomain> mpMpriceDomainList) {
        this.mpMpriceDomainList = mpMpriceDomainList;
    }

    /**
     * Groups price rows by AccountRelation into domains with state 2 and pro "2". Each lookup goes
     * through String.valueOf, so a missing key becomes the text "null". Price must be numeric text
     * or new BigDecimal throws NumberFormatException, and a missing "data" entry throws
     * NullPointerException on toString.
     */
    public static Map<String, MpMpriceDomain> makeDomain(Map<String, Object> returnMap) {
        String data = returnMap.get("data").toString();
        List<Map<String,Object>> dataList = (List) JsonUtil.buildNormalBinder().getJsonToList(data, Map.class);
        // An empty row list gives null, not an empty map, so callers must check for null.
        if(ListUtil.isEmpty(dataList)){
            return null;
        }
        Map<String, MpMpriceDomain> mpMpriceDomainMap = new HashMap<>();
        for(Map<String,Object> map:dataList){
            List<MpMpriceConfDomain> mpMpriceConfList = new ArrayList<>();
            List<MpMpriceMemDomain> mpMpriceMemList = new ArrayList<>();

            String AccountRelation = String.valueOf(map.get("AccountRelation")); //AccountRelation货主属地
            String ItemRelation = String.valueOf(map.get("ItemRelation")); //sku编码
            String Price = String.valueOf(map.get("Price")); //商品价格
            String AccountCode = String.valueOf(map.get("AccountCode")); //会员类型
            String CreateDateTime = String.valueOf(map.get("CreateDateTime")); //创建时间
            String Name = String.valueOf(map.get("Name")); //价格政策名称

            MpMpriceDomain mpricedomain = new MpMpriceDomain();
            mpricedomain.setMpriceName(Name);
            mpricedomain.setMpricePrice(new BigDecimal(Price));
            mpricedomain.setMpriceOpcode(AccountRelation);
            mpricedomain.setDataState(2);
            mpricedomain.setMpricePro("2");

            // A second row for the same AccountRelation copies the new non-null values onto the
            // stored domain; the new domain is not put in the map, so its weight goes only
            // to the new object, while its entries join the stored domain's lists.
            MpMpriceDomain oldMpMpriceDomain = mpMpriceDomainMap.get(AccountRelation);
            if(oldMpMpriceDomain==null){
                mpMpriceDomainMap.put(AccountRelation, mpricedomain);
            }else {
                // If the property copy fails, the whole call returns null and every row merged so
                // far is dropped.
                try {
                    BeanUtils.copyAllPropertysNotNull(mpricedomain, oldMpMpriceDomain);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                // These lists come from the stored domain, so the entries added below are kept
                // with it.
                mpMpriceConfList = oldMpMpriceDomain.getMpMpriceConfDomainList();
                mpMpriceMemList = oldMpMpriceDomain.getMpMpriceMemDomainList();
            }

            // Every row adds one skuNo condition holding its own sku and price, so a key seen
            // three times ends with three conditions in the stored list.
            MpMpriceConfDomain mpMpriceConf = new MpMpriceConfDomain();
            mpMpriceConf.setMpriceConfType("skuNo");
            mpMpriceConf.setMpriceConfTerm("=");
            mpMpriceConf.setMpriceConfValue(ItemRelation);
            mpMpriceConf.setMpriceConfPrice(new BigDecimal(Price));
            mpMpriceConfList.add(mpMpriceConf);

            // AccountCode picks the member rule: "2" or "表" gives weight 3 with a userinfoOcode
            // entry for the location. A value outside both branches adds no member entry and
            // leaves the weight unset, though the row still adds its condition.
            if("2".equals(AccountCode)||"表".equals(AccountCode)){
                mpricedomain.setMpriceWeight(3);
                MpMpriceMemDomain mpMpriceMem = new MpMpriceMemDomain();
                mpMpriceMem.setMpriceMemType("userinfoOcode");
                mpMpriceMem.setMpriceMemTerm("=");
                mpMpriceMem.setMpriceMemValue(AccountRelation);
                mpMpriceMem.setMpriceMemValue1(Name);
                mpMpriceMemList.add(mpMpriceMem);
            }else if("1".equals(AccountCode)||"组".equals(AccountCode)){

                MpMpriceMemDomain mpMpriceMem = new MpMpriceMemDomain();
                // Locations "10", "11" and "12" count as areas, with weight 1 and a display name
                // from getAreaName; every other location is a road with weight 2 that uses its own
                // code as display name.
                if("10".equals(AccountRelation)||"11".equals(AccountRelation)||"12".equals(AccountRelation)){
                    mpricedomain.setMpriceWeight(1);
                    mpMpriceMem.setMpriceMemType("areaCode"); //areaCode、roadCode
                    mpMpriceMem.setMpriceMemValue(AccountRelation);
                    mpMpriceMem.setMpriceMemValuen(getAreaName(AccountRelation));
                    mpMpriceMem.setMpriceMemValue1(Name);
                }else{
                    mpricedomain.setMpriceWeight(2);
                    mpMpriceMem.setMpriceMemType("roadCode"); //areaCode、roadCode
                    mpMpriceMem.setMpriceMemValue(AccountRelation);
                    mpMpriceMem.setMpriceMemValuen(AccountRelation);
                    mpMpriceMem.setMpriceMemValue1(Name);
                }
                mpMpriceMem.setMpriceMemTerm("=");
                mpMpriceMemList.add(mpMpriceMem);
            }

            // These setters and the opcode1 below act on the new object; for a repeated key that
            // object is not in the map, so only the list entries added above reach the stored
            // domain.
            mpricedomain.setMpMpriceConfDomainList(mpMpriceConfList);
            mpricedomain.setMpMpriceMemDomainList(mpMpriceMemList);
            // Example: AccountCode "1", AccountRelation "20", ItemRelation "S1" and Price "9.5"
            // give a roadCode member with value and display name "20", weight 2, and opcode1
            // "1,20,S1,9.5".
            mpricedomain.setMpriceOpcode1(AccountCode+","+AccountRelation+","+ItemRelation+","+Price); //作为区分相同条件下不同价格的标识
        }
        return mpMpriceDomainMap;
    }

    /**
     * Parses rows the same way as makeDomain, but domains get state 1, pro "1", the sku as
     * goodsClass, a start date of now and a fixed far-future end date, and rows are grouped per
     * location and sku. A missing "data" entry or a non-numeric Price throws as in makeDomain, and
     * an empty row list returns null.
     */
    public static Map<String, MpMpriceDomain> makeTradePriceDomain(Map<String, Object> returnMap) {
        String data = returnMap.get("data").toString();
        List<Map<String,Object>> dataList = (List) JsonUtil.buildNormalBinder().getJsonToList(data, Map.class);
        if(ListUtil.isEmpty(dataList)){
            return null;
        }
        Map<String, MpMpriceDomain> mpMpriceDomainMap = new HashMap<>();
        for(Map<String,Object> map:dataList){
            List<MpMpriceConfDomain> mpMpriceConfList = new ArrayList<>();
            List<MpMpriceMemDomain> mpMpriceMemList = new ArrayList<>();

            String AccountRelation = String.valueOf(map.get("AccountRelation")); //AccountRelation货主属地
            String ItemRelation = String.valueOf(map.get("ItemRelation")); //sku编码
            String Price = String.valueOf(map.get("Price")); //商品价格
            String AccountCode = String.valueOf(map.get("AccountCode")); //会员类型
            String CreateDateTime = String.valueOf(map.get("CreateDateTime")); //创建时间
            String Name = String.valueOf(map.get("Name")); //价格政策名称

            MpMpriceDomain mpricedomain = new MpMpriceDomain();
            mpricedomain.setMpriceName(Name);
            mpricedomain.setMpricePrice(new BigDecimal(Price));
            mpricedomain.setMpriceOpcode(AccountRelation);
            mpricedomain.setDataState(1);

            // Each row takes its own current time as start date; the end date is parsed from fixed
            // text with the given pattern.
            mpricedomain.setMpriceSydate(new Date());
            mpricedomain.setMpriceEydate(DateUtil.getDateToString("2999-12-30 23:59:59", "yyyy-MM-dd HH:mm:ss"));
            mpricedomain.setGoodsClass(ItemRelation);
            mpricedomain.setMpricePro("1");

            // The lookup and puts use "location-sku" keys, so a later row merges with a stored
            // row of the same location and sku.
            MpMpriceDomain oldMpMpriceDomain = mpMpriceDomainMap.get(AccountRelation + "-" + ItemRelation);
            if(oldMpMpriceDomain==null){
                mpMpriceDomainMap.put(AccountRelation + "-" + ItemRelation, mpricedomain);
            }else {
                try {
                    // As in makeDomain, a failed copy makes the whole call return null.
                    BeanUtils.copyAllPropertysNotNull(mpricedomain, oldMpMpriceDomain);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                mpMpriceConfList = oldMpMpriceDomain.getMpMpriceConfDomainList();
                mpMpriceMemList = oldMpMpriceDomain.getMpMpriceMemDomainList();
            }

            MpMpriceConfDomain mpMpriceConf = new MpMpriceConfDomain();
            // Conditions here use type goodsNo instead of skuNo, one per row.
            mpMpriceConf.setMpriceConfType("goodsNo");
            mpMpriceConf.setMpriceConfTerm("=");
            mpMpriceConf.setMpriceConfValue(ItemRelation);
            mpMpriceConf.setMpriceConfPrice(new BigDecimal(Price));
            mpMpriceConfList.add(mpMpriceConf);

            // Weights run differently from makeDomain: a "2"/"表" location rule gets weight 1 and
            // an area rule gets 3, while road rules keep 2.
            if("2".equals(AccountCode)||"表".equals(AccountCode)){
                mpricedomain.setMpriceWeight(1);
                MpMpriceMemDomain mpMpriceMem = new MpMpriceMemDomain();
                mpMpriceMem.setMpriceMemType("userinfoOcode");
                mpMpriceMem.setMpriceMemTerm("=");
                mpMpriceMem.setMpriceMemValue(AccountRelation);
                mpMpriceMem.setMpriceMemValue1(Name);
                mpMpriceMemList.add(mpMpriceMem);
            }else if("1".equals(AccountCode)||"组".equals(AccountCode)){

                MpMpriceMemDomain mpMpriceMem = new MpMpriceMemDomain();
                if("10".equals(AccountRelation)||"11".equals(AccountRelation)||"12".equals(AccountRelation)){
                    mpricedomain.setMpriceWeight(3);
                    mpMpriceMem.setMpriceMemType("areaCode"); //areaCode、roadCode
                    mpMpriceMem.setMpriceMemValue(AccountRelation);
                    mpMpriceMem.setMpriceMemValuen(getAreaName(AccountRelation));
                    mpMpriceMem.setMpriceMemValue1(Name);
                }else{
                    mpricedomain.setMpriceWeight(2);
                    mpMpriceMem.setMpriceMemType("roadCode"); //areaCode、roadCode
                    mpMpriceMem.setMpriceMemValue(AccountRelation);
                    mpMpriceMem.setMpriceMemValuen(AccountRelation);
                    mpMpriceMem.setMpriceMemValue1(Name);
                }
                mpMpriceMem.setMpriceMemTerm("=");
                mpMpriceMemList.add(mpMpriceMem);
            }

            mpricedomain.setMpMpriceConfDomainList(mpMpriceConfList);
            mpricedomain.setMpMpriceMemDomainList(mpMpriceMemList);
            // opcode1 repeats the grouping key, e.g. location "20" and sku "S1" give "20-S1".
            mpricedomain.setMpriceOpcode1(AccountRelation+"-"+ItemRelation);
        }
        return mpMpriceDomainMap;
    }

    /**
     * Maps the area codes "10", "11" and "12" to their names; any other code falls through the
     * empty default to null, though both callers pass only those three.
     */
    private static String getAreaName(String areaCode){
        switch (areaCode){
            case "10":
                return "华南";
            case "11":
                return "华东";
            case "12":
                return "华中";
            default:
        }
        return null;
    }


}
