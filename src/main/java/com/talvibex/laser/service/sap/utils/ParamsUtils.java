/*
 * Turns a header map with an "item" list of line maps into a WhOpstoreDomain that carries one
 * WhOpstoreGoodsDomain per line, each with a single WhOpstoreSkuDomain. JbsSapMap2opDomain drives
 * the conversion. It first takes a header category from LFART alone through JbsSapGetBtype, then
 * lets each line's BSART refine it, so the last accepted line decides. For each line,
 * saveNumWeightData and chooseUnit sort the delivered amounts into quantity or weight by their
 * unit, and the loop adds them into header totals through getBigDecimal.
 */
package com.talvibex.laser.service.sap.utils;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.sap.domian.WhOpstoreDomain;
import com.talvibex.laser.service.sap.domian.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.sap.domian.WhOpstoreSkuDomain;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ParamsUtils {


    public static final String numDefaltUnit ="CAR,PC";

    /**
     * Returns null for a null input rather than the text "null", unlike the value + ""
     * concatenation used elsewhere in this class.
     */
    public static  String getString(Object value){
        if (value == null) {
            return null;
        } else {
            return value.toString();
        }
    }



    /**
     * Converts without rounding. A BigDecimal is returned as the same object, a BigInteger gets
     * scale 0, and anything else is parsed from toString(), so "12.500" keeps scale 3. An empty
     * string yields null, while whitespace or non-numeric text makes the BigDecimal constructor
     * throw NumberFormatException.
     */
    public static BigDecimal getBigDecimal(Object value) {
        if (value == null) {
            return null;
        } else if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        } else if (value instanceof BigInteger) {
            return new BigDecimal((BigInteger) value);
        } else {
            String strVal = value.toString();
            if (strVal.length() == 0) {
                return null;
            } else {
                return new BigDecimal(strVal);
            }
        }
    }



    /**
     * 返回类别、类型。
     */
    public static List<String> JbsSapGetBtype(String sapResultType, String itemType) {
        // Returns a two-element list of category code and type. A blank sapResultType gives
        // ["sapNull","sapNull"], an unmatched one gives ["unknown","unknown"], and every match has
        // type "2".
        List<String> returnList = new ArrayList<String>();
        if (StringUtils.isBlank(sapResultType)) {
            returnList.add("sapNull");
            returnList.add("sapNull");
            return returnList;
        }
        // Pairs of delivery type and item type are checked first, so they take precedence over the
        // fallbacks below. Every EL pair except ZNBA gives R1, the same as EL alone.
        // ("NLI2","ZST2") gives D5, whereas "NLI2" alone gives D4.
        if (StringUtils.isNotBlank(itemType)){
            //ZNB0  非扣货返利
            if ("EL".equals(sapResultType) && "ZNB0".equals(itemType)) {
                returnList.add("R1");//缺货返利
                returnList.add("2");
                return returnList;
            }
            //ZNB1  支线扣货返利（本省）
            else if ("EL".equals(sapResultType) && "ZNB1".equals(itemType)) {
                returnList.add("R1");//缺货返利
                returnList.add("2");
                return returnList;
            }
            //ZNB2  支线扣货返利（跨省）
            else if ("EL".equals(sapResultType) && "ZNB2".equals(itemType)) {
                returnList.add("R1");//缺货返利
                returnList.add("2");
                return returnList;
            }
            //ZNB3  干线返利（非RDC）
            else if ("EL".equals(sapResultType) && "ZNB3".equals(itemType)) {
                returnList.add("R1");//缺货返利
                returnList.add("2");
                return returnList;
            }
            //ZNB4  干线返利（RDC）
            else if ("EL".equals(sapResultType) && "ZNB4".equals(itemType)) {
                returnList.add("R1");//缺货返利
                returnList.add("2");
                return returnList;
            }
            //ZNB5  下游补货Ø订货会
            else if ("LB".equals(sapResultType) && "ZNB5".equals(itemType)) {
                returnList.add("W0");//订货会
                returnList.add("2");
                return returnList;
            }
            else if ("EL".equals(sapResultType) && "ZNB5".equals(itemType)) {
                returnList.add("W6");//订货会赠送
                returnList.add("2");
                return returnList;
            }
            else if ("HID".equals(sapResultType) && "ZNB5".equals(itemType)) {
                returnList.add("W4");//订货会下单
                returnList.add("2");
                return returnList;
            }
            else if ("LF".equals(sapResultType) && "ZNB5".equals(itemType)) {
                returnList.add("W8");//订货会促销
                returnList.add("2");
                return returnList;
            }
            else if ("LR".equals(sapResultType) && "ZNB5".equals(itemType)) {
                returnList.add("W10");//订货会奖励奖励
                returnList.add("2");
                return returnList;
            }
            //ZNBA  缺货返利取消
            else if ("EL".equals(sapResultType) && "ZNBA".equals(itemType)) {
                returnList.add("D16");//返利-取消
                returnList.add("2");
                return returnList;
            }
            //是领域转驳或者其他
            else if ("NLI2".equals(sapResultType) && "ZST2".equals(itemType)) {
                returnList.add("D5");//接口标准的包含直接叉车备货等
                returnList.add("2");
                return returnList;
            }
        }

        //=== 对应仓储订单自定义分类在这里====
        if ("RL".equals(sapResultType)) {
            returnList.add("O0");//退货订单
            returnList.add("2");
            return returnList;
        }
        else if ("LB".equals(sapResultType)) {
            returnList.add("W0");//订货会---
            returnList.add("2");
            return returnList;
        }
        else if ("NLI2".equals(sapResultType)) {
            returnList.add("D4");//接口标准的包含直接叉车备货等（省RDC）
            returnList.add("2");
            return returnList;
        }
        else if ("EL".equals(sapResultType)) {
            returnList.add("R1");//缺货返利
            returnList.add("2");
            return returnList;
        }
        else if ("HID".equals(sapResultType)) {
            returnList.add("W4");//订货会下单
            returnList.add("2");
            return returnList;
        }
        else if ("LF".equals(sapResultType)) {
            returnList.add("W8");//订货会促销
            returnList.add("2");
            return returnList;
        }
        else if ("LR".equals(sapResultType)) {
            returnList.add("W10");//订货会奖励奖励
            returnList.add("2");
            return returnList;
        }
        else if ("ZLI2".equals(sapResultType)) {
            returnList.add("D13");//港澳
            returnList.add("2");
            return returnList;
        }
        returnList.add("unknown");
        returnList.add("unknown");
        return returnList;
    }

    /**
     * Throws for a null or empty map. Missing keys are not rejected: concatenating with "" turns
     * an absent value into the text "null", which is then stored as is in the domain fields.
     */
    public static WhOpstoreDomain JbsSapMap2opDomain(Map<String, Object> dataMap) throws Exception {
        if (MapUtil.isEmpty(dataMap)) {
            throw new Exception("JbsSapMap2opDomain 转换数据不能为空");
        }
        try{
            WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();
            whOpstoreDomain.setOpstoreOcode(dataMap.get("VBELN") + "");//交货单号作为出库单号
            whOpstoreDomain.setChannelName(dataMap.get("VBELN") + "");//渠道单号
            whOpstoreDomain.setGoodsClass(dataMap.get("LIFNR") + "");//供应商编码
            whOpstoreDomain.setDataPic(dataMap.get("VSTEL")+ "");//装运点
            whOpstoreDomain.setDataPicpath(dataMap.get("KUNNR") + "");//送达方
            // An empty item type skips the pair table, so this first category depends on LFART
            // alone. A missing LFART becomes "null", which is not blank, so it maps to "unknown"
            // and that is stored as the category.
            List<String> getSAPBtype = JbsSapGetBtype(dataMap.get("LFART")+"","");//出订单类别及类型
            whOpstoreDomain.setStoreGoodsBtype(getSAPBtype.get(0));
            // The type is set to "2" directly rather than read from the second list element, so it
            // stays "2" even when the category came back as "unknown" or "sapNull".
            whOpstoreDomain.setStoreGoodsType("2");

            // Member and tenant identity are fixed constants here, not taken from the input map.
            whOpstoreDomain.setMemberCode("20021000276227");
            whOpstoreDomain.setMemberName("Northwind");
            whOpstoreDomain.setMemberCcode("20021000276227");
            whOpstoreDomain.setMemberCname("Northwind");//会员名称
            whOpstoreDomain.setTenantCode("2019071800001392");


            String items = dataMap.get("item")+"";
            if (StringUtils.isNotBlank(items)){
                List<Map<String,Object>> itemList = (List<Map<String,Object>>)dataMap.get("item");
                // When the item list is empty, goodsNum, goodsWeight and the goods list are left
                // unset on the header rather than set to zero.
                if (ListUtil.isNotEmpty(itemList)){
                    // Both totals start at zero, so a list whose lines carry only quantities still
                    // reports a header weight of 0.
                    BigDecimal sumNum =BigDecimal.ZERO;
                    BigDecimal sumWeight =BigDecimal.ZERO;
                    List<WhOpstoreGoodsDomain> whOpstoreGoodsDomains = new ArrayList<WhOpstoreGoodsDomain>();
                    for (Map<String,Object> map : itemList){
                        WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
                        whOpstoreGoodsDomain.setChannelName(dataMap.get("VBELN") + "");//行项目交货单号
                        whOpstoreGoodsDomain.setGoodsProperty2(map.get("POSNR")+ "");//货品行号
                        whOpstoreGoodsDomain.setGoodsNo(map.get("MATNR") + "");
                        whOpstoreGoodsDomain.setGoodsEocode(map.get("MATNR") + "");//商品编号
                        whOpstoreGoodsDomain.setGoodsName(map.get("ARKTX") + "");//商品名称
                        // Provisional value from the header category as it stands at this point in
                        // the loop; it is set again from the final header category after the loop.
                        // Matching is a substring test against "D4,D13".
                        whOpstoreGoodsDomain.setDataPic(StringUtils.isNotBlank(whOpstoreDomain.getStoreGoodsBtype()) && "D4,D13".contains(whOpstoreDomain.getStoreGoodsBtype()) ? dataMap.get("KUNNR") + "" : "");//送达方：仅D4、D13传，其他不传
                        // Written on the header inside the loop, so the header keeps the WERKS
                        // value of the last line.
                        whOpstoreDomain.setWarehouseCode(map.get("WERKS") + "");//工厂/库房

                        whOpstoreGoodsDomain.setDataPicpath(map.get("LGORT") + "");//库存地点
                        // Fills goodsNum or goodsWeight and their units, which the sums and the
                        // SKU copy below read, so it must run first. It throws ApiException when a
                        // line has neither LFIMG nor LGMNG, and that aborts the whole conversion.
                        ParamsUtils.saveNumWeightData(whOpstoreGoodsDomain,map);
                        // Only the fields that chooseUnit filled are summed. For example, a line
                        // of 10 PC and a line of 2.5 KG give sumNum 10 and sumWeight 2.5.
                        if (!EmptyUtil.isEmpty(whOpstoreGoodsDomain.getGoodsWeight())){
                            sumWeight = sumWeight.add(ParamsUtils.getBigDecimal(whOpstoreGoodsDomain.getGoodsWeight()));
                        }
                        if (!EmptyUtil.isEmpty(whOpstoreGoodsDomain.getGoodsNum())){
                            sumNum = sumNum.add(ParamsUtils.getBigDecimal(whOpstoreGoodsDomain.getGoodsNum()));
                        }

                        whOpstoreGoodsDomain.setGoodsProperty3(map.get("VGBEL") +"");//参考单据
                        whOpstoreGoodsDomain.setGoodsProperty4(map.get("VGPOS") +"");
                        whOpstoreGoodsDomain.setGoodsProperty5(map.get("CHARG") +"");//批次信息
                        whOpstoreGoodsDomain.setGoodsSpec1(map.get("UEBTK") +"");//提前收货标识
                        whOpstoreGoodsDomain.setGoodsSpec2(map.get("UEBTO") +"");//超发标识
                        whOpstoreGoodsDomain.setGoodsSpec4(map.get("UNTTO") +"");//欠发标识
                        // Re-classifies with this line's BSART as the item type, and an accepted
                        // result overwrites the header category. When no pair matches, the
                        // fallback returns the same code as the first header lookup, so the header
                        // really changes only through a pair match. For example, LFART "NLI2" with
                        // BSART "ZST2" turns the first category D4 into D5.
                        List<String> getItemBtype = JbsSapGetBtype(dataMap.get("LFART")+"",map.get("BSART")+"");//品类以行项目的为准
                        // Results of "sapNull", "unknown" or blank leave the current header
                        // category untouched, and so does a code that equals the line's BSART.
                        if (ListUtil.isNotEmpty(getItemBtype) && StringUtils.isNotBlank(getItemBtype.get(0))
                           && ! "sapNull".equals(getItemBtype.get(0)) && ! "unknown".equals(getItemBtype.get(0)) && !getItemBtype.get(0).equals(map.get("BSART"))){
                            whOpstoreDomain.setStoreGoodsBtype(getItemBtype.get(0));
                        }

                        // Goods-level member and brand values are fixed constants, like the header
                        // identity above.
                        whOpstoreGoodsDomain.setMemberCode("20021000276227");
                        whOpstoreGoodsDomain.setMemberName("Northwind");
                        whOpstoreGoodsDomain.setMemberCcode("20021000276227");
                        whOpstoreGoodsDomain.setMemberCname("Northwind");//会员名称
                        whOpstoreGoodsDomain.setBrandCode("2021082900000001");
                        whOpstoreGoodsDomain.setBrandName("Northwind");

                        // Each goods line gets a one-element SKU list that copies its own
                        // quantity, weight and units, so these reflect whatever saveNumWeightData
                        // stored for that line.
                        List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = new ArrayList<WhOpstoreSkuDomain>();
                        WhOpstoreSkuDomain whOpstoreSkuDomain = new WhOpstoreSkuDomain();
                        //封装sku
                        whOpstoreSkuDomain.setSkuNo(map.get("MATNR") + "");
                        whOpstoreSkuDomain.setGoodsEocode(map.get("MATNR") + "");
                        whOpstoreSkuDomain.setGoodsName(map.get("ARKTX") + "");
                        whOpstoreSkuDomain.setPntreeCode(map.get("WERKS") + "");//PNTREE_CODE
                        whOpstoreSkuDomain.setGoodsNum(whOpstoreGoodsDomain.getGoodsNum());//交货数量
                        whOpstoreSkuDomain.setPartsnameNumunit(whOpstoreGoodsDomain.getPartsnameNumunit());//单位：数量
                        whOpstoreSkuDomain.setGoodsWeight(whOpstoreGoodsDomain.getGoodsWeight());//交货重量
                        whOpstoreSkuDomain.setPartsnameWeightunit(whOpstoreGoodsDomain.getPartsnameWeightunit());//单位：重量
                        whOpstoreSkuDomainList.add(whOpstoreSkuDomain);
                        whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(whOpstoreSkuDomainList);
                        whOpstoreGoodsDomains.add(whOpstoreGoodsDomain);

                    }

                    whOpstoreDomain.setGoodsNum(sumNum);
                    whOpstoreDomain.setGoodsWeight(sumWeight);
                    // Ship-to of every line follows the final header category.
                    for (WhOpstoreGoodsDomain goodsDomain : whOpstoreGoodsDomains) {
                        goodsDomain.setDataPic(StringUtils.isNotBlank(whOpstoreDomain.getStoreGoodsBtype()) && "D4,D13".contains(whOpstoreDomain.getStoreGoodsBtype()) ? dataMap.get("KUNNR") + "" : "");//送达方：仅D4、D13传，其他不传
                    }
                    whOpstoreDomain.setWhOpstoreGoodsDomainList(whOpstoreGoodsDomains);
                }

                }




            return whOpstoreDomain;
        }catch(Exception e){
            // Rethrows the exception unchanged, so callers receive the original ApiException,
            // NumberFormatException or ClassCastException raised inside the conversion.
            throw e;
        }
    }

    /**
     * 封装【重量/数量】数据
     */
    private static void saveNumWeightData(WhOpstoreGoodsDomain whOpstoreGoodsDomain, Map<String, Object> map) throws Exception {
        // Requires a non-null goods object and a non-empty line map, and throws ApiException
        // otherwise.
        if (EmptyUtil.isEmpty(whOpstoreGoodsDomain)
                || MapUtil.isEmpty(map)
        ){
            throw new ApiException("check数量重量时Map为空");
        }

        // At least one of the two amount keys must hold a value. The line is rejected only when
        // both are empty.
        if (EmptyUtil.isEmpty(map.get("LFIMG")) && EmptyUtil.isEmpty(map.get("LGMNG")) ){
            throw new ApiException("SAP商品单位数据为空");
        }

        // Each amount is used only with its own unit key: LFIMG with VRKME, then LGMNG with MEINS.
        // When both calls land on the same side, the second overwrites the first. For example,
        // LFIMG 5 with VRKME "PC" and LGMNG 10 with MEINS "ST" leave goodsNum 10 with unit ST.
        if (!EmptyUtil.isEmpty(map.get("LFIMG")) && !EmptyUtil.isEmpty(map.get("VRKME"))){
            chooseUnit(whOpstoreGoodsDomain,ParamsUtils.getBigDecimal(map.get("LFIMG")),map.get("VRKME")+"");
        }

        if (!EmptyUtil.isEmpty(map.get("LGMNG")) && (!EmptyUtil.isEmpty(map.get("MEINS")) && !map.get("MEINS").equals(map.get("LGMNG"))) ){
            chooseUnit(whOpstoreGoodsDomain,ParamsUtils.getBigDecimal(map.get("LGMNG")),map.get("MEINS")+"");
        }

    }
    /**
     * Routes the amount by a substring test of the uppercased unit against "KG,G". "kg" therefore
     * counts as weight and is stored with its unit as given, while "PC", "CAR" or a blank unit go
     * to quantity. Each call overwrites only one pair of value and unit, so the other side keeps
     * any earlier value.
     */
    private static void chooseUnit(WhOpstoreGoodsDomain whOpstoreGoodsDomain,BigDecimal data,String unit){
        if (StringUtils.isNotBlank(unit) && "KG,G".contains(unit.toUpperCase())){
            whOpstoreGoodsDomain.setGoodsWeight(data);
            whOpstoreGoodsDomain.setPartsnameWeightunit(unit);
        }
        else{
            whOpstoreGoodsDomain.setGoodsNum(data);
            whOpstoreGoodsDomain.setPartsnameNumunit(unit);
        }

    }
}
