/*
 * Splits one incoming contract into several contracts, one per group of goods units that share a
 * warehouse flag, a sort grade, a lead-time level (except in model "2") and a box volume. Each
 * group also holds no more than one box's worth of volume. makeOcContract first enriches every
 * goods line with lead-time days and a warehouse name, using a dictionary cache and then a
 * material cache. It then sorts the lines and walks them one unit at a time, filling groups keyed
 * by those fields plus a running box index. makeContracts turns each group into a copied contract
 * with summed amounts and a single package built by makePack, and spreads the original DataBmoney
 * across the copies. Most failed checks are logged and end the call with a null result.
 */
package com.talvibex.laser.service.contract.groovy;

import com.talvibex.laser.service.datadictionary.domain.DdFalgSettingDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.service.OcContractGroovy;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * map组装合同。
 *  1. 按仓库、分拣等级、时效等级和箱体积将商品分组。
 *  2. 每一组商品创建一个合同。
 *  3. 按箱体积组装商品包裹，商品体积不能超过箱体积。
 */
public class OcContractGroovy1Impl extends GroovyBaseServiceImpl implements OcContractGroovy {

    /**
     * Prefix put in front of most log message keys written by this class.
     */
    private static final String SYS_CODE = "oc.CONTRACT.OcContractGroovy1Impl";

    private static final Logger logger = LoggerFactory.getLogger(OcContractGroovy1Impl.class);

    /**
     * Expects the map to carry the source contract under "ocContractReDomain" and an optional
     * "model" string. Returns the split contracts sorted by group key, or null when input is
     * missing, one unit alone exceeds the box limit, or contract building fails.
     */
    @Override
    public List<OcContractReDomain> makeOcContract(Map<String, Object> map) throws ApiException {
        // Returns null for null or empty input before any lookup is made.
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".makeOcContract.map",map);
            return null;
        }
        OcContractReDomain ocContractReDomain = (OcContractReDomain) map.get("ocContractReDomain");
        if (null == ocContractReDomain) {
            logger.error("oc.CONTRACT.OcContractGroovy1ImplmakeOcContract.ocContractReDomain.bps", "ocContractReDomain is null");
            return null;
        }
        if (ListUtil.isEmpty(ocContractReDomain.getGoodsList())) {
            logger.error("oc.CONTRACT.OcContractGroovy1ImplmakeOcContract.ocContractReDomain.bps", "getGoodsList is null," + ocContractReDomain.getContractBillcode());
            return null;
        }
        // Only the first package is read, because its name sets the box volume for the whole
        // split.
        if (ListUtil.isEmpty(ocContractReDomain.getPackageList())|| ocContractReDomain.getPackageList().get(0) ==null) {
            logger.error("oc.CONTRACT.OcContractGroovy1ImplmakeOcContract.ocContractReDomain.bps", "getPackageList is null,"  + ocContractReDomain.getContractBillcode());
            return null;
        }
        // The model string is stored on the source contract, so every copied contract inherits it.
        // It also decides whether the lead-time level is part of the group key.
        String model = (String) map.get("model");
        ocContractReDomain.setDdTypeCurrency(model);
        String packageName = ocContractReDomain.getPackageList().get(0).getPackageName();
        // Box volume comes from the package name. A name such as "0.5m³ ..." gives 0.5 directly;
        // any other name is looked up in the "pakeageType" dictionary. A null result turns off the
        // size limit below.
        BigDecimal volume =  getDdMapConvertBigDecimal(packageName,"pakeageType") ;//箱子体积
        ocContractReDomain.getContractBillcode();
        List<OcContractGoodsDomain> ocContractGoodsDomainList = new ArrayList<>();
        Map<String ,List<OcContractGoodsDomain>> goodsMap = new HashMap<>();
        Map<String ,OcContractGoodsDomain> oldGoodsMap = new HashMap<>();
        // Running volume of the box being filled. It carries over between goods lines, so units
        // from consecutive lines share a box until the limit is passed.
        BigDecimal volumeTemp = BigDecimal.ZERO;
        // Box index, starting at 1 and shared across all keys. Once it is raised, later goods
        // start at that index even under a different key.
        int  index =1;
        // Enrichment must run before sorting and grouping, because it rewrites goodsProperty3
        // (days) and goodsProperty5 (warehouse) that both steps read.
        for (OcContractGoodsDomain goodsDomain:ocContractReDomain.getGoodsList()) {
            makeQty(goodsDomain);
        }
        // Sorting by sort grade and then by days places lines of the same group next to each
        // other, so the running volume fills one box before moving on.
        ocContractReDomain.getGoodsList().sort(new Comparator<OcContractGoodsDomain>() {
            @Override
            public int compare(OcContractGoodsDomain o1, OcContractGoodsDomain o2) {
                // Both fields are parsed with Integer.valueOf, so a blank or non-numeric value
                // throws NumberFormatException out of makeOcContract. For example, grades "1","1"
                // with days "20","9" put the 9-day line first.
                int  a = Integer.valueOf(o1.getContractGoodsGtype()).compareTo(Integer.valueOf(o2.getContractGoodsGtype()));
                if (a!=0){return a;};
               return Integer.valueOf(o1.getGoodsProperty3()).compareTo(Integer.valueOf(o2.getGoodsProperty3()));
            }
        });
        // Each unit of each line is placed one at a time, and a unit goes into the current box
        // unless it would overflow it.
        for (OcContractGoodsDomain goodsDomain:ocContractReDomain.getGoodsList()) {//组装明细数据,取体积
            OcContractGoodsDomain goodsDomainNew = null;
            //仓库
            String warehouseFlag = getWarehouseFlag(goodsDomain.getGoodsProperty5());
            //获取时效
            String qty = goodsDomain.getGoodsProperty3();
            //获取体积
            BigDecimal volumeGoods = goodsDomain.getGoodsAhweight() ;
            // intValue drops any fraction, so an amount of 2.7 places 2 units and an amount below
            // 1 places none.
            int goodsCamount = goodsDomain.getGoodsCamount().intValue();
            // The fill limit is volume × rate + rateValue. For a box volume of 10 this gives 10 ×
            // 1 + 5 = 15.
            BigDecimal rate = new BigDecimal("1");
            BigDecimal rateValue = new BigDecimal("5");

            //分拣等级
            String pp =  goodsDomain.getContractGoodsGtype();
            //key 仓库-分拣-时效等级-箱体积-
            String key =  warehouseFlag +"-"+ pp +"-"+getQtyLevel(qty)+"-"+volume+"-";
            // In model "2" the lead-time level is left out, so lines that differ only in days
            // share groups.
            if ("2".equals(model)) {
                key = warehouseFlag +"-"+ pp +"-"+volume+"-";
            }
            // Only the first line seen for a SKU gets a one-unit copy here. A later line with the
            // same SKU gets a copy only when the loop below opens a new group list.
            if (oldGoodsMap.get(goodsDomain.getSkuCode()) ==null) {
                    goodsDomainNew = new OcContractGoodsDomain();
                try {
                    BeanUtils.copyAllPropertys(goodsDomainNew, goodsDomain);
                }catch (Exception e){}
                goodsDomainNew.setGoodsCamount(BigDecimal.ONE);
                goodsDomainNew.setGoodsNum(BigDecimal.ONE);
            }
            // Keeps the latest enriched source line for each SKU. This map is also handed to
            // makeContracts.
            oldGoodsMap.put(goodsDomain.getSkuCode(),goodsDomain);
            // Worked case: box volume 10 (limit 15), unit volume 4, amount 5. Running volumes are
            // 4, 8, 12, then 16 exceeds 15, so the index becomes 2 and the box restarts at 4, then
            // 8. The result is 3 units under key+1 and 2 under key+2.
            for (int i = 0; i<goodsCamount;i++) {
                volumeTemp = volumeTemp.add(volumeGoods);
                // Volume is added before the check, so the unit that overflows moves to the next
                // index rather than staying in the full box.
                if (volume!=null &&volumeTemp.compareTo(volume.multiply(rate).add(rateValue) ) > 0) {//装满后换下一个箱子
                    // A single unit larger than the limit can never fit any box, so the whole
                    // split is abandoned with null.
                    if (volumeGoods.compareTo(volume.multiply(rate).add(rateValue) ) > 0){
                        logger.error(SYS_CODE + ".makeOcContract.商品体积太大装不下了", goodsDomain.getSkuNo()+ "商品体积=" +volumeGoods + ",柜量=" +volume);
                        return null;
                    }
                    index ++;
                }
               // The group key is the base key plus the box index, for example "0-1-07-10-1" and
               // then "0-1-07-10-2".
               ocContractGoodsDomainList =  goodsMap.get(key + index);
                // A missing or empty list means this unit opens a new box. The running volume is
                // reset to just this unit, and a fresh one-unit copy is made so counts are kept
                // per box.
                if (ListUtil.isEmpty(ocContractGoodsDomainList)) {
                    ocContractGoodsDomainList = new ArrayList<>();
                    volumeTemp = volumeGoods;
                    goodsDomainNew = new OcContractGoodsDomain();
                    try {
                        BeanUtils.copyAllPropertys(goodsDomainNew, goodsDomain);
                    }catch (Exception e){}
                    goodsDomainNew.setGoodsCamount(BigDecimal.ONE);
                    goodsDomainNew.setGoodsNum(BigDecimal.ONE);
                    goodsMap.put(key + index,ocContractGoodsDomainList);
                }
                // The same copy object is passed for every unit of the line in this box.
                // addGoodsToList raises its counts once it is already listed, instead of adding
                // another row.
                addGoodsToList(goodsDomainNew,ocContractGoodsDomainList);
            }
        }

        // An empty map means no unit was placed, for example when every amount rounds down to
        // zero.
        if (MapUtil.isEmpty(goodsMap)) {
            logger.error(SYS_CODE + ".makeOcContract.goodsList", JsonUtil.buildNonDefaultBinder().toJson(ocContractReDomain.getGoodsList()));
            return null;
        }
        logger.error(SYS_CODE + ".makeOcContract.goodsMap", JsonUtil.buildNonDefaultBinder().toJson(goodsMap));
        List<OcContractReDomain> ocContractReDomainList  = new ArrayList<>();
        // Builds one contract per group into the list and returns "error" or "success". Its list
        // may already hold some contracts when it fails.
        String  obj = makeContracts(goodsMap, ocContractReDomain,ocContractReDomainList,oldGoodsMap);

        // Keys are compared as strings, so "...-10" sorts before "...-2". The result order
        // therefore follows the text of the key, not the numeric box index.
        ocContractReDomainList.sort(new Comparator<OcContractReDomain>() {
            @Override
            public int compare(OcContractReDomain o1, OcContractReDomain o2) {
                return o1.getMemberGcode().compareTo(o2.getMemberGcode());
            }
        });
        // The status is checked only after sorting, and any partial list is discarded by returning
        // null.
        if ("error".equals(obj)){
            logger.error(SYS_CODE + ".makeOcContract.obj",goodsMap);
            return null;
        }
        return ocContractReDomainList;
    }

    /**
     * Yields "1" only for the single warehouse name matched here and "0" for any other name,
     * including null. The flag is the first part of the group key.
     */
    private String getWarehouseFlag(String warehouseName) {
        if ("越南仓".equals(warehouseName)) {
            return "1";//越南仓
        }
        return "0";
    }

    /**
     * Cache key prefix; the SKU number is appended to it to read material data.
     */
    private String rsMaterialCacheKey = "rsSkuQty";
    /**
     * Fills in lead-time days and the warehouse for one line. It tries the line's own warehouse
     * names in the dictionary first, then falls back to the material cache by SKU number.
     * Afterwards goodsProperty3 holds the original days plus the largest warehouse days, and
     * goodsProperty5 holds the resolved warehouse name.
     */
    private void makeQty(OcContractGoodsDomain goodsDomain) {
        Integer maxDays = 0;
        String warehouseName = null;
        if (StringUtils.isNotBlank(goodsDomain.getGoodsProperty5())) {
           warehouseName = goodsDomain.getGoodsProperty5();
           // A null result means at least one of the line's warehouse names has no dictionary
           // entry, which triggers the cache fallback.
           maxDays = makeQtyForDD(goodsDomain.getGoodsProperty5());
            if (maxDays == null) {
                Map map = makeQtyForMaterialCache(goodsDomain.getSkuNo());
                maxDays = (Integer) map.get("maxDays");
                // On fallback the cached warehouse name replaces the line's own. That name may be
                // null when the cache has no usable data.
                warehouseName = (String) map.get("warehouseName");
            }
        } else {
            // A line with no warehouse name relies entirely on the material cache.
            Map map = makeQtyForMaterialCache(goodsDomain.getSkuNo());
            maxDays = (Integer) map.get("maxDays");
            warehouseName = (String) map.get("warehouseName");
        }
        logger.info(SYS_CODE + ".makeQty"," maxDays ==== " + maxDays);
        // If maxDays is still null, addDays leaves the day count unchanged.
        goodsDomain.setGoodsProperty3(addDays(goodsDomain.getGoodsProperty3(),maxDays));
        goodsDomain.setGoodsProperty5(warehouseName);
    }

    /**
     * Adds the days as integers and returns the sum as text, for example "10" and 5 give "15".
     * Blank input is returned as is, and non-numeric input throws NumberFormatException.
     */
    private String addDays(String goodsProperty3, Integer maxDays) {
        if (StringUtils.isNotBlank(goodsProperty3)) {
            Integer goodsDays = Integer.valueOf(goodsProperty3);
            if(goodsDays != null && maxDays != null) {
                logger.info(SYS_CODE + ".addDays" , goodsDays + "," + maxDays);
                return  String.valueOf(goodsDays + maxDays);
            }
        }
        return goodsProperty3;
    }

    /**
     * Returns a map that may hold "warehouseName" and "maxDays". It is empty when the cache has no
     * entry for the SKU, so the caller then reads nulls from it.
     */
    private Map makeQtyForMaterialCache(String skuNo) {
        Map map = new HashMap<>();
        // The cache value is JSON text whose "stocks" field names the warehouse(s).
        String json = SupDisUtil.get(rsMaterialCacheKey + skuNo);
        if (StringUtils.isNotBlank(json)) {
            Map rsMaterialDomain = (Map) JsonUtil.buildNormalBinder().getJsonToObject(json, Map.class);
            // The warehouse name is copied even when it is blank. Days are looked up only for a
            // non-blank name.
            map.put("warehouseName", rsMaterialDomain.get("stocks"));
            if (rsMaterialDomain != null
                    && StringUtils.isNotBlank((String) rsMaterialDomain.get("stocks"))){
                map.put("maxDays", makeQtyForDD((String) rsMaterialDomain.get("stocks")));
            } else {
                logger.info(SYS_CODE + ".makeQty",skuNo + " DisUtil.getMap rsMaterialDomain is " + rsMaterialDomain);
            }
        } else {
            logger.info(SYS_CODE + ".makeQty",skuNo + " DisUtil.getMap is null" + rsMaterialCacheKey);
        }
        return map;
    }

    /**
     * Splits a name list such as "A/B" on "/" and returns the largest configured days, for example
     * 3 and 10 give 10. If any single name is unmapped, the whole result is null.
     */
    private Integer makeQtyForDD(String warehouseName) {
        String[] warehouseNames = warehouseName.split("/");
        int maxDays = 0;
        for (String name : warehouseNames) {
            String warehouse = getDdMapConvert(name, "warehouse");
            // One missing mapping stops the loop at once, so partial maxima are never returned.
            if (!StringUtils.isNotBlank(warehouse)) {
                logger.info(SYS_CODE + ".makeQty",name + " getDdMapConvert is null");
                return null;
            }
            // Dictionary values must be whole numbers; any other value throws
            // NumberFormatException here.
            Integer warehouseDays = Integer.valueOf(warehouse);
            if (warehouseDays > maxDays) {
                maxDays = warehouseDays;
            }
        }
        return maxDays;
    }

    /**
     * 增加商品
     * @param goodsDomain
     * @param ocContractGoodsDomainList
     */
    private void addGoodsToList(OcContractGoodsDomain goodsDomain, List<OcContractGoodsDomain> ocContractGoodsDomainList) {
        // When any listed row shares the contract goods code, the passed-in entry's amount and
        // number each rise by one for every matching row, and nothing is appended. Otherwise the
        // entry is appended as a new row.
        Boolean addFlag = true;
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList) {
            if (StringUtils.equals(goodsDomain.getContractGoodsCode(),ocContractGoodsDomain.getContractGoodsCode())){
                goodsDomain.setGoodsNum(goodsDomain.getGoodsNum().add(BigDecimal.ONE));
                goodsDomain.setGoodsCamount(goodsDomain.getGoodsCamount().add(BigDecimal.ONE));
                addFlag =false;
            }
        }
        if (addFlag) {
            ocContractGoodsDomainList.add(goodsDomain);
        }
    }

    /**
     * 获取时效等级
     *   <item>07</item>
     *   <item>15</item>
     *   <item>25</item>
     *   <item>35</item>
     *   <item>60</item>
     * @param qtyStr
     * @return
     */
    private String getQtyLevel(String qtyStr) {
        // Maps days to the upper bound of their band. For example 5 gives "07", 20 gives "25" and
        // 60 gives "60".
        try {
            Integer qty =Integer.valueOf(qtyStr);
            if (qty <= 7) {
                return "07";
            }
            if (qty <= 15) {
                return "15";
            }
            if (qty <= 25) {
                return "25";
            }
            if (qty <= 35) {
                return "35";
            }
            if (qty <= 60) {
                return "60";
            }
            // Days above 60, or unparsable text, give null, which appears as "null" inside the
            // group key.
            return null;
        }catch (Exception e){
            logger.error("getQtyLevel is error",e);
            return null;
        }
    }

    /**
     * 设置默认值
     * @param ocContractGoodsDomain
     */
    private void setDefult(OcContractGoodsDomain ocContractGoodsDomain) {
        // Prepares a goods row for a new contract. Null amounts are zeroed so the sums in
        // makeContracts never add a null.
        if (null==ocContractGoodsDomain) {return;}
        // Clears the bill code so the copied row does not point at the source contract.
        ocContractGoodsDomain.setContractBillcode(null);//合同单号
        if (null==ocContractGoodsDomain.getContractGoodsMoney()) {
            ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
        }
        if (null==ocContractGoodsDomain.getContractGoodsInmoney()) {
            ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
        }
        if (null==ocContractGoodsDomain.getContractGoodsOremoney()) {
            ocContractGoodsDomain.setContractGoodsOremoney(BigDecimal.ZERO);
        }if (null==ocContractGoodsDomain.getContractGoodsPrice()) {
            ocContractGoodsDomain.setContractGoodsPrice(BigDecimal.ZERO);
        }
        if (null==ocContractGoodsDomain.getContractGoodsPefinmoney()) {
            ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);//单品优惠
        }
        if (null==ocContractGoodsDomain.getContractGoodsOprice()) {
            ocContractGoodsDomain.setContractGoodsOprice(BigDecimal.ZERO);
        }
        if (null==ocContractGoodsDomain.getContractGoodsOrefnum()) {
            ocContractGoodsDomain.setContractGoodsOrefnum(BigDecimal.ZERO);
        }if (null==ocContractGoodsDomain.getContractGoodsOrefweight()) {
            ocContractGoodsDomain.setContractGoodsOrefweight(BigDecimal.ZERO);
        }
        if (null==ocContractGoodsDomain.getContractGoodsSendnum()) {
            ocContractGoodsDomain.setContractGoodsSendnum(BigDecimal.ZERO);
        }
        if (null==ocContractGoodsDomain.getContractGoodsBoxamt()) {
            ocContractGoodsDomain.setContractGoodsBoxamt(BigDecimal.ZERO);
        }if (null==ocContractGoodsDomain.getContractGoodsPefmoney()) {
            ocContractGoodsDomain.setContractGoodsPefmoney(BigDecimal.ZERO);
        }
        if (null==ocContractGoodsDomain.getContractGoodsRefnum()) {
            ocContractGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
        }if (null==ocContractGoodsDomain.getContractGoodsRefnum1()) {
            ocContractGoodsDomain.setContractGoodsRefnum1(BigDecimal.ZERO);
        }
        if (null==ocContractGoodsDomain.getContractGoodsRefweight()) {
            ocContractGoodsDomain.setContractGoodsRefweight(BigDecimal.ZERO);
        }if (null==ocContractGoodsDomain.getContractGoodsSendnum1()) {
            ocContractGoodsDomain.setContractGoodsSendnum1(BigDecimal.ZERO);
        }
        if (null==ocContractGoodsDomain.getContractGoodsSendweight()) {
            ocContractGoodsDomain.setContractGoodsSendweight(BigDecimal.ZERO);
        }if (null==ocContractGoodsDomain.getContractGoodsArefnum()) {
            ocContractGoodsDomain.setContractGoodsArefnum(BigDecimal.ZERO);
        }
        if (null==ocContractGoodsDomain.getContractGoodsArefweight()) {
            ocContractGoodsDomain.setContractGoodsArefweight(BigDecimal.ZERO);
        }if (null==ocContractGoodsDomain.getContractGoodsAremoney()) {
            ocContractGoodsDomain.setContractGoodsAremoney(BigDecimal.ZERO);
        }
        if (null==ocContractGoodsDomain.getContractGoodsBoxnum()) {
            ocContractGoodsDomain.setContractGoodsBoxnum(BigDecimal.ZERO);
        }if (null==ocContractGoodsDomain.getContractGoodsBoxamt()) {
            ocContractGoodsDomain.setContractGoodsBoxamt(BigDecimal.ZERO);
        }if (null==ocContractGoodsDomain.getContractGoodsBoxprice()) {
            ocContractGoodsDomain.setContractGoodsBoxprice(BigDecimal.ZERO);
        }if (null==ocContractGoodsDomain.getContractGoodsOknum()) {
            ocContractGoodsDomain.setContractGoodsOknum(BigDecimal.ZERO);
        }
        if (null==ocContractGoodsDomain.getContractGoodsOknum1()) {
            ocContractGoodsDomain.setContractGoodsOknum1(BigDecimal.ZERO);
        }
        if (null==ocContractGoodsDomain.getContractGoodsOkweight()) {
            ocContractGoodsDomain.setContractGoodsOkweight(BigDecimal.ZERO);
        }
        // Line totals are recomputed from the unit count, for example 3 units at price 2.5 give
        // 7.5. A price that was null has already been zeroed above, which makes the money total
        // zero.
        ocContractGoodsDomain.setContractGoodsInmoney(ocContractGoodsDomain.getGoodsCamount().multiply(ocContractGoodsDomain.getPricesetNprice()));
        ocContractGoodsDomain.setContractGoodsMoney(ocContractGoodsDomain.getGoodsCamount().multiply(ocContractGoodsDomain.getContractGoodsPrice()));
    }

    /**
     * Builds one contract per group key. Each contract is a property copy of the source with
     * identity fields cleared, the source bill codes kept as N-bill codes, and the group key as
     * its member G-code. Its goods totals come from the group's rows.
     */
    public String makeContracts(Map<String, List<OcContractGoodsDomain>> goodsMap, OcContractReDomain ocContractDomain,List<OcContractReDomain> ocContractDomainList,Map<String ,OcContractGoodsDomain> oldGoodsMap) {
        // Counts groups processed so the last one can be detected in HashMap iteration order.
        int i = 0;
        // Remaining DataBmoney still to hand out; the last group receives whatever is left.
        BigDecimal dataMoney = ocContractDomain.getDataBmoney();
        for (String key : goodsMap.keySet()) {
            i++;
            List<OcContractGoodsDomain> goodsDomainList = goodsMap.get(key);
            OcContractReDomain domain = new OcContractReDomain();
            if (null == goodsDomainList) {
                logger.error(SYS_CODE + ".makeContract.goodsDomainList" ,key);
                return "error";
            }
            try {
                // Copies all source properties first, then clears ids, bill codes, dates and
                // packages so each copy is saved as a new record.
                BeanUtils.copyAllPropertys(domain, ocContractDomain);
                domain.setContractId(null);
                domain.setContractBillcode(null);
                domain.setContractBbillcode(null);
                // Every copy receives the source's settlement list, and the ids and bill codes of
                // its entries are cleared below.
                domain.setOcContractSettlList(ocContractDomain.getOcContractSettlList());
                domain.setContractNbillcode(ocContractDomain.getContractBillcode());
                domain.setContractNbbillcode(ocContractDomain.getContractBbillcode());
                domain.setPackageList(null);
                domain.setDataState(0);
                domain.setDataStatestr("0");
                domain.setGmtCreate(null);
                domain.setGmtModified(null);
                // The group key is stored as the member G-code, which is the field the final sort
                // uses.
                domain.setMemberGcode(key);
                // Marks the copy by prefixing "C" to the source contract type, for example "B"
                // becomes "CB".
                domain.setContractType("C"+domain.getContractType());
            } catch (Exception e) {
                logger.error(SYS_CODE + ".makeContract.e",key,e);
                return "error";
            }
            if (ListUtil.isNotEmpty(domain.getOcContractSettlList())){
                for(OcContractSettlDomain ocContractSettlDomain:domain.getOcContractSettlList()) {
                    ocContractSettlDomain.setContractSettlId(null);
                    ocContractSettlDomain.setContractSettlBillcode(null);
                }
            }
            if (ListUtil.isNotEmpty(domain.getOcContractproDomainList())){
                for(OcContractproDomain ocContractproDomain:domain.getOcContractproDomainList()) {
                    ocContractproDomain.setContractproId(null);
                    ocContractproDomain.setContractproBillcode(null);
                }
            }
            BigDecimal contratMoney =  BigDecimal.ZERO;//合同总金额，商品采销金额
            BigDecimal contratInMoney =  BigDecimal.ZERO;//对内金额
            BigDecimal bNum = BigDecimal.ZERO;//商品总数量

            // Each contract gets exactly one package, holding all of its group's rows.
            OcPackageDomain packageDomain = new OcPackageDomain();
            List<OcPackageDomain> packageDomains = new ArrayList<>();
            for(OcContractGoodsDomain goods:goodsDomainList) {
                // Defaults and line totals are set before the sums below read them.
                setDefult(goods);
                goods.setContractGoodsId(null);
                goods.setContractGoodsCode(null);
                goods.setContractBillcode(null);
                goods.setPackageCode(null);
                // Customer-specific SKU number, goods name and spec are fetched only when
                // goodsProperty4 is blank.
                if(StringUtils.isBlank(goods.getGoodsProperty4())){
                    Map userinfoGoods = getUserinfoGoods(goods.getMemberBcode(), goods.getSkuNo());
                    if(userinfoGoods != null){
                        // String.valueOf turns a missing field into the text "null" rather than
                        // leaving the value null.
                        goods.setGoodsProperty4(String.valueOf(userinfoGoods.get("userinfoSkuNo")));
                        goods.setGoodsProperty1(String.valueOf(userinfoGoods.get("userinfoGoodsName")));
                        goods.setGoodsSpec(String.valueOf(userinfoGoods.get("userinfoSkuName")));
                    }
                }
                bNum = bNum.add(goods.getGoodsCamount());
                contratMoney = contratMoney.add(goods.getContractGoodsMoney());
                contratInMoney = contratInMoney.add(goods.getContractGoodsInmoney());

            }
            domain.setContractMoney(contratMoney);//采销价格总金额
            domain.setGoodsMoney(contratMoney);
            domain.setContractInmoney(contratInMoney);//对内采销价格总金额
            domain.setDataBnum(bNum);
            domain.setGoodsNum(bNum);
            // Every group except the last takes its own internal amount and reduces the remainder.
            // For example, source 100 with groups 30, 40 and 25 gives 30, 40 and then 100 − 30 −
            // 40 = 30 for the last.
            if (goodsMap.size() !=i) {//最后一个补齐
                dataMoney = dataMoney.subtract(contratInMoney);
                domain.setDataBmoney(contratInMoney);
            } else {
                domain.setDataBmoney(dataMoney);
            }
            // The package and the contract share the same goods list.
            packageDomain.setContractGoodsList(goodsDomainList);
            packageDomains.add(packageDomain);
            domain.setPackageList(packageDomains);
            domain.setGoodsList(goodsDomainList);
            ocContractDomainList.add(domain);
            // Fills the totals of the package already attached to the contract, so the update also
            // shows up in the contract's package list.
            makePack(goodsDomainList,packageDomain,true,ocContractDomain);
        }
        logger.error(SYS_CODE + ".makeContract.retrun",JsonUtil.buildNormalBinder().toJson(ocContractDomainList));
        // "success" tells the caller that every group produced a contract.
        return "success";
    }

    /**
     * Sums per-row box amount, number, internal and sale money, in-discount and weight into the
     * package, zeroing null row fields on the way. It then copies member, channel and warehouse
     * data from the source contract. Null arguments leave the package unchanged.
     */
    public void makePack(List<OcContractGoodsDomain>  goodsDomainList, OcPackageDomain ocPackageDomain,Boolean pmFlag,OcContractReDomain ocContractDomain) {
        if (null == ocPackageDomain || null == goodsDomainList) {
            return;}
        BigDecimal goodsMoney = BigDecimal.ZERO;//出金额
        BigDecimal goodsInmoney = BigDecimal.ZERO;//入金额
        BigDecimal goodsPef = BigDecimal.ZERO;//入优惠金额
        BigDecimal packageGoodsWeight =  BigDecimal.ZERO;//重量
        BigDecimal packageGoodsNum =  BigDecimal.ZERO;//数量
        BigDecimal packagemoney = BigDecimal.ZERO;//金额

        for (OcContractGoodsDomain ocContractGoodsDomain:goodsDomainList){
            if (null==ocContractGoodsDomain.getContractGoodsBoxamt()) {
                ocContractGoodsDomain.setContractGoodsBoxamt(BigDecimal.ZERO);
            }
            packagemoney = packagemoney.add(ocContractGoodsDomain.getContractGoodsBoxamt());
            if (null==ocContractGoodsDomain.getGoodsNum()) {
                ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            }
            packageGoodsNum = packageGoodsNum.add(ocContractGoodsDomain.getGoodsNum());
            if (null==ocContractGoodsDomain.getContractGoodsInmoney()) {
                ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
            }
            goodsInmoney = goodsInmoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
            if (null==ocContractGoodsDomain.getContractGoodsMoney()) {
                ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
            }
            goodsMoney = goodsMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
            if (null==ocContractGoodsDomain.getContractGoodsPefinmoney()) {
                ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
            }
            goodsPef = goodsPef.add(ocContractGoodsDomain.getContractGoodsPefinmoney());
            if (null==ocContractGoodsDomain.getGoodsWeight()) {
                ocContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
            }
            packageGoodsWeight = packageGoodsWeight.add(ocContractGoodsDomain.getGoodsWeight());
        }
        ocPackageDomain.setMemberCcode(ocContractDomain.getMemberCcode());//客户编码  子客户
        ocPackageDomain.setMemberCname(ocContractDomain.getMemberCname());  //  子客户名称
        ocPackageDomain.setMemberCode(ocContractDomain.getMemberCode());//商家编码
        ocPackageDomain.setMemberName(ocContractDomain.getMemberName());//商家名称
        ocPackageDomain.setMemberMcode(ocContractDomain.getMemberMcode());//客户编码
        ocPackageDomain.setMemberMname(ocContractDomain.getMemberMname());//客户名称
        ocPackageDomain.setChannelCode(ocContractDomain.getChannelCode());//分销渠道商品code
        ocPackageDomain.setChannelName(ocContractDomain.getChannelName());//分销渠道名称
        ocPackageDomain.setGoodsWeight(packageGoodsWeight);
        ocPackageDomain.setGoodsNum(packageGoodsNum);
        ocPackageDomain.setWarehouseName(ocContractDomain.getWarehouseName());
        ocPackageDomain.setMemberBcode(ocContractDomain.getMemberBcode());
        ocPackageDomain.setMemberBname(ocContractDomain.getMemberBname());
        // The fare is always zero here, so every package gets the fare text "0".
        BigDecimal freightFare = BigDecimal.ZERO ;//运费
        ocPackageDomain.setGoodsPacgemoney(packagemoney);
        if (null==freightFare) {
            freightFare = BigDecimal.ZERO;
        }
        ocPackageDomain.setPackageFare(freightFare.toString());
        // Package goods money takes the summed internal amounts, while the P-money and In-money
        // fields both take the summed sale amounts.
        ocPackageDomain.setGoodsMoney(goodsInmoney);
        ocPackageDomain.setPricesetRefrice(goodsPef);
        ocPackageDomain.setGoodsPmoney(goodsMoney);
        ocPackageDomain.setGoodsInmoney(goodsMoney);
    }


    /**
     * 根据定义获取需要的val值
     * @param nameZh
     * @param flagSettingType
     * @return
     */
    public BigDecimal getDdMapConvertBigDecimal (String nameZh,String flagSettingType) {
        // Returns null for a blank name, an unmapped name, or text that does not parse as a
        // number.
        if (StringUtils.isBlank(nameZh)) {
            return null;}
        String str = null;
        // The unit is cut off only when "m³" starts after index 1. "0.5m³" (index 3) gives "0.5",
        // but "5m³" (index 1) goes to the dictionary instead.
        int a = nameZh.indexOf("m³");
        if (a > 1) {
            str = nameZh.substring(0,a);
        } else {
            // Dictionary values may carry the unit too and are trimmed the same way.
            str = getDdMapConvert(nameZh,flagSettingType);
            if (StringUtils.isBlank(str)) {
                return null;}
            a = str.indexOf("m³");
            if (a > 1) {
                str = str.substring(0,a);
            }
        }
        try {
            // Parsed through double, so a value like "0.1" becomes BigDecimal 0.1 via its shortest
            // double text.
            return BigDecimal.valueOf(Double.parseDouble(str));
        } catch (Exception e){
            logger.error("getDdMapConvertBigDecimal is error",e);
        }
        return null;
    }

    /**
     * 根据定义获取需要的val值
     * @param nameZh
     * @param flagSettingType
     * @return
     */
    public String getDdMapConvert(String nameZh,String flagSettingType){
        logger.info("getDdMapConvert.param",nameZh +","+flagSettingType);
        // Maps a display name to its configured value for one setting type by reading the whole
        // cached setting list.
        if(StringUtils.isBlank(nameZh)){return null;}
        // Only the setting type changes from call to call; the other parts of the cache key are
        // fixed.
        String json = SupDisUtil.getMap("DdFalgSetting-list", "843072752599097438" + "-" + flagSettingType + "-" + "843074570309787748" + "-" + "B2B" + "-" + "all");
        // The literal text "null" is treated the same as an absent entry.
        if (StringUtils.isBlank(json) || "null".equals(json)) {
            return null;}
        List<DdFalgSettingDomain> skuSizeList = JsonUtil.buildNormalBinder().getList(json, List.class, DdFalgSettingDomain.class);
        if (ListUtil.isEmpty(skuSizeList)) {
            logger.error( "getDdMapConvert.getddflag is null","flagSettingType="+flagSettingType + ",name="+nameZh);
            return null;
        }
        Map<String,String> skuProMap = new HashMap<>();
        // If two settings share the same info text, the later one in the list wins.
        for (DdFalgSettingDomain  ddFalgSettingDomain :skuSizeList) {
            skuProMap.put(ddFalgSettingDomain.getFlagSettingInfo(),ddFalgSettingDomain.getFlagSettingPro());
        }
        // Returns null when no setting matches the name.
        return skuProMap.get(nameZh);
    }

    /**
     * Looks up the customer's own record for a SKU. Both codes are required, and only the first
     * returned row is used.
     */
    protected Map getUserinfoGoods(String memberBcode, String userinfoSkuNo){
        if (StringUtils.isBlank(memberBcode) || StringUtils.isBlank(userinfoSkuNo)){
            logger.error(SYS_CODE + ".getUserinfoGoods.params", "查询客户商品参数为空。" + "客户ID=" + memberBcode + ",SkuNo=" + userinfoSkuNo);
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("memberBcode", memberBcode);
        map.put("skuNo", userinfoSkuNo);
        QueryResult<Map> result = queryUserinfoGoodsPage(map);
        // An empty page or a null first row gives null, which makes the caller keep its existing
        // goods fields.
        if (result == null || ListUtil.isEmpty(result.getList()) || result.getList().get(0) == null){
            logger.error(SYS_CODE + ".getUserinfoGoods.result", "查询客户商品结果为空。" + "memberBcode=" + memberBcode + ",userinfoSkuNo=" + userinfoSkuNo);
            return null;
        }
        return result.getList().get(0);
    }

    /**
     * Sends the filter as JSON text under the "map" parameter to the remote query and returns its
     * paged rows as maps.
     */
    protected QueryResult<Map> queryUserinfoGoodsPage(Map<String, Object> param) {
        String apiCode = "um.userinfoGoods.queryUserinfoGoodsPage";
        Map<String, Object> paramMap = new HashMap<>();
        //参照接口上的参数
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));

        //返回结果泛型
        return getQueryResutl(apiCode, paramMap, Map.class);
    }

    public static void main(String[] args) {
    }
}
