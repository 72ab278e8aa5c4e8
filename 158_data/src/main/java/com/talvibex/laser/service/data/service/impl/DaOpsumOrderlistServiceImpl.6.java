package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.domain.DaOpsumOrderlistDomain;
import com.talvibex.laser.service.data.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.data.domain.OcContractReDomain;
import com.talvibex.laser.service.data.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.data.model.DaOpsumOrderlist;
import com.talvibex.laser.service.data.model.OcContract;
import com.talvibex.laser.service.data.model.OcContractGoods;
import com.talvibex.laser.service.data.model.OcPackage;
import com.talvibex.laser.service.data.service.DaOpsumOrderlistService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaOpsumOrderlistServiceImpl extends BaseServiceImpl implements DaOpsumOrderlistService {

    /**
     * Takes a refunded goods line off the order summary row.
     */
    public DaOpsumOrderlist buildRefundDa(DaOpsumOrderlist daOpsumOrderlist, OcRefundGoodsDomain ocRefundGoodsDomain,
            boolean orderFlag) {
        OcContract orderInfo = getOrderInfo(ocRefundGoodsDomain.getContractBillcode(),
                ocRefundGoodsDomain.getTenantCode());
        if (orderInfo == null) {
            return null;
        }
        logger.error("da.DaOpsumOrderlistServiceImpl.buildRefundDa",
                "orderInfo is " + JsonUtil.buildNormalBinder().toJson(orderInfo));
        List<OcPackage> packageList = orderInfo.getPackageList();
        OcContractGoods ocContractGoods = null;
        if (ListUtil.isEmpty(packageList)) {
            logger.error("da.DaOpsumOrderlistServiceImpl.buildRefundDa", "packageList is null");
            return null;
        }
        // the last goods line of the order with the refunded SKU
        for (OcPackage ocPackage : packageList) {
            List<OcContractGoods> contractGoodsList = ocPackage.getContractGoodsList();
            for (OcContractGoods ocContractGoodsByDb : contractGoodsList) {
                // A line with a blank SKU never matches, even if the refund's barcode is blank
                // too.
                if (StringUtils.isNotBlank(ocContractGoodsByDb.getSkuNo())
                        && ocContractGoodsByDb.getSkuNo().equals(ocRefundGoodsDomain.getSkuBarcode())) {
                    // Later matches overwrite earlier ones, so when several goods lines carry the
                    // refunded SKU, the last one in package and line order is used.
                    ocContractGoods = ocContractGoodsByDb;
                }
            }
        }
        if (ocContractGoods == null) {
            logger.error("da.DaOpsumOrderlistServiceImpl.buildRefundDa", "ocContractGoods is null");
            return null;
        }
        logger.error("da.DaOpsumOrderlistServiceImpl.buildRefundDa",
                "ocContractGoods is " + JsonUtil.buildNormalBinder().toJson(ocContractGoods));
        if (daOpsumOrderlist.getOpsumListNum1() != null) {
            BigDecimal opsumListNum1 = daOpsumOrderlist.getOpsumListNum1();
            // The refunded line's inmoney comes off opsumListNum1, e.g. 100 minus 30 leaves 70.
            // This step is skipped when opsumListNum1 is null.
            BigDecimal opsumListNum = opsumListNum1.subtract(ocContractGoods.getContractGoodsInmoney());
            daOpsumOrderlist.setOpsumListNum1(opsumListNum);
        }
        Integer dataState = orderInfo.getDataState();
        logger.error("da.DaOpsumOrderlistServiceImpl.buildRefundDa",
                "dataState is " + dataState + "orderFlag is" + orderFlag);
        if (daOpsumOrderlist.getOpsumListNum() != null) {
            BigDecimal opsumListNum3 = daOpsumOrderlist.getOpsumListNum();
            // The refund's nprice minus the line price, times the goods count, comes off
            // opsumListNum. For example, (12 - 10) * 3 = 6, so 50 becomes 44.
            BigDecimal subtract = ocRefundGoodsDomain.getPricesetNprice()
                    .subtract(ocContractGoods.getContractGoodsPrice());
            BigDecimal discountPrice = subtract.multiply(ocContractGoods.getGoodsNum());
            BigDecimal goodsPmoney = opsumListNum3.subtract(discountPrice);
            daOpsumOrderlist.setOpsumListNum(goodsPmoney);
        }
        String opsetDatavalue = daOpsumOrderlist.getOpsetDatavalue();
        Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder()
                .getJsonToMap(opsetDatavalue, String.class, Object.class);
        if (jsonToMap.containsKey("GIV")) {
            // The value goes through String and double, so a JSON number or a numeric string are
            // both accepted. A non-numeric value throws NumberFormatException.
            BigDecimal bigDecimal = new BigDecimal(Double.valueOf(String.valueOf(jsonToMap.get("GIV"))).doubleValue());
            BigDecimal addResult = bigDecimal;
            // GIV drops by count times base price, e.g. 2 goods at 5 take 10 off.
            BigDecimal multiply = ocContractGoods.getGoodsNum().multiply(ocContractGoods.getPricesetBaseprice());
            addResult = addResult.subtract(multiply);
            jsonToMap.put("GIV", addResult);
        }
        if (jsonToMap.containsKey("contractMoney")) {
            BigDecimal bigDecimal = new BigDecimal(Double.valueOf(String.valueOf(jsonToMap.get("contractMoney")))
                    .doubleValue());
            // contractMoney drops by the refunded line's goods money.
            BigDecimal contractMoney = bigDecimal.subtract(ocContractGoods.getContractGoodsMoney());
            jsonToMap.put("contractMoney", contractMoney);
        }
        // The JSON is written back even when neither key was present.
        daOpsumOrderlist.setOpsetDatavalue(JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
        return daOpsumOrderlist;
    }

    /**
     * Removes removeStr from a comma separated string and tidies the commas left behind.
     */
    public String getStrKey(String str, String removeStr) {
        // String.replace removes every occurrence, including one inside a longer entry. Removing
        // "b" from "a,b,c" gives "a,,c", which the ",," step turns into "a,c". Only the first
        // matching tidy-up is applied before returning.
        String replace = str.replace(removeStr, "");
        // For example, removing "b" from "a,b" leaves "a,", and the trailing comma is cut to give
        // "a".
        if (replace.lastIndexOf(",") == replace.length() - 1) {
            String substring = replace.substring(0, replace.length() - 1);
            return substring;
        }
        if (replace.indexOf(",", 0) == 0) {
            String substring = replace.substring(1);
            return substring;
        }
        if (replace.indexOf(",,") != -1) {
            String replace1 = replace.replace(",,", ",");
            return replace1;
        }
        return replace;
    }

    /**
     * Only the first contract of the query result is used. An empty result gives null.
     */
    public OcContract getOrderInfo(String contractBillcode, String tenantCode) {
        Map queryMap = new HashMap<>();
        queryMap.put("contractBillcode", contractBillcode);
        queryMap.put("tenantCode", tenantCode);
        queryMap.put("childFlag", "true");
        Map invokeMap = new HashMap<>();
        invokeMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(queryMap));
        QueryResult<OcContract> queryResutl = getQueryResutl("oc.contract.queryContractPage", invokeMap,
                OcContract.class);
        List<OcContract> list = queryResutl.getList();
        if (ListUtil.isEmpty(list)) {
            logger.error("da.DaOpsumOrderlistServiceImpl.getOrderInfo", "list is null======> paramMap is" + queryMap);
            return null;
        }
        return list.get(0);
    }

    /**
     * Updates the per-store statistics from the orders of the last day.
     */
    @Override
    public String updateDataByTime(String tenantCode) throws ApiException {
        if (StringUtils.isEmpty(tenantCode)) {
            logger.error("da.DaOpsumOrderlistServiceImpl.getOrderInfo.null");
            return "error";
        }
        Map queryOcMap = new HashMap<>();
        queryOcMap.put("tenantCode", tenantCode);
        // The window runs from 24 hours before now up to now, both formatted to the second.
        String startDate = DateUtil.getAfterDate(new Date(), -1, "yyyy-MM-dd HH:mm:ss");
        String endDate = DateUtil.getDateString(new Date(), "yyyy-MM-dd HH:mm:ss");
        queryOcMap.put("startDate", startDate);
        queryOcMap.put("endDate", endDate);
        Map invokeMap = new HashMap<>();
        invokeMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(queryOcMap));
        QueryResult<OcContractReDomain> queryResutl = getQueryResutl("oc.contract.ocDataTotal", invokeMap,
                OcContractReDomain.class);
        if (queryResutl == null || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error("da.DaOpsumOrderlistServiceImpl.getOrderInfo",
                    "list is null======> invokeMap is" + invokeMap.toString());
            // With no orders this returns null rather than "error".
            return null;
        }
        // These lists and counters are declared outside the store loop. Each store's figures
        // therefore include those of the stores handled before it.
        List<String> skuListSup = new ArrayList<>();
        List<String> skuListNotSup = new ArrayList<>();
        new ArrayList<>();
        int storeSupNum = 0;
        int storeNotSupNum = 0;
        List<OcContractReDomain> ocList = queryResutl.getList();
        List<String> mcodeList = getMcodeList(ocList);
        for (String code : mcodeList) {
            BigDecimal storeMoney = new BigDecimal(1);
            for (OcContractReDomain ocContractReDomain : ocList) {
                if (!code.equals(ocContractReDomain.getMemberMcode())) {
                    continue;
                }
                List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
                for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                    boolean storeSupFlag = true;
                    boolean storeNotSupFlag = true;
                    if (ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                        skuListSup.add(ocContractGoodsDomain.getSkuNo());
                        if (storeSupFlag) {
                            storeSupNum++;
                        }
                        BigDecimal multiply = ocContractGoodsDomain.getGoodsNum()
                                .multiply(ocContractGoodsDomain.getPricesetBaseprice());
                        storeMoney = storeMoney.add(multiply);
                    }
                    if (ocContractGoodsDomain.getMemberCcode().equals("10000210370767") && !storeNotSupFlag) {
                        continue;
                    }
                    skuListNotSup.add(ocContractGoodsDomain.getSkuNo());
                    if (storeNotSupFlag) {
                        storeNotSupNum++;
                    }
                }
            }
            int skuSize = skuListSup.size();
            Double result = 0.0;
            Double resultNotSup = 0.0;
            if (storeSupNum != 0 && skuSize != 0) {
                // The division is done on ints before the cast. For example, 7 SKUs over 2 gives
                // 3.0.
                result = (double) (skuSize / storeSupNum);
            }
            if (skuListNotSup.size() != 0 && storeNotSupNum != 0) {
                resultNotSup = (double) (skuListNotSup.size() / storeNotSupNum);
            }
            // A null list here makes every getDaData call return null, so saveOrUpdate creates new
            // rows.
            List<DaOpsumOrderlist> daList = getDaList(tenantCode, code);
            DaOpsumOrderlist notSupDa = getDaData(daList, "-1");
            logger.error("da.DaOpsumOrderlistServiceImpl.getOrderInfo",
                    "notSupDa is" + JsonUtil.buildNonNullBinder().toJson(notSupDa));
            // dataTime is the day the window starts, as yyyy-MM-dd.
            saveOrUpdate(notSupDa, tenantCode, code, result, "-1", DateUtil.getDateString(startDate, "yyyy-MM-dd"));
            DaOpsumOrderlist supDa = getDaData(daList, "10000210370767");
            logger.error("da.DaOpsumOrderlistServiceImpl.getOrderInfo",
                    "supDa is" + JsonUtil.buildNonNullBinder().toJson(supDa));
            saveOrUpdate(supDa, tenantCode, code, resultNotSup, "10000210370767",
                    DateUtil.getDateString(startDate, "yyyy-MM-dd"));
            DaOpsumOrderlist storeDa = getDaData(daList, "STOREMONEY");
            logger.error("da.DaOpsumOrderlistServiceImpl.getOrderInfo",
                    "storeMoney is" + JsonUtil.buildNonNullBinder().toJson(storeDa));
            saveOrUpdate(storeDa, tenantCode, code, resultNotSup, "STOREMONEY",
                    DateUtil.getDateString(startDate, "yyyy-MM-dd"));
        }
        return "success";
    }

    /**
     * Distinct store codes of the orders, in order of first appearance.
     */
    public List<String> getMcodeList(List<OcContractReDomain> ocContractReDomainList) {
        List<String> codeList = new ArrayList<>();
        for (OcContractReDomain ocContractReDomain : ocContractReDomainList) {
            // The contains check is linear, so this is quadratic in the number of orders.
            if (!codeList.contains(ocContractReDomain.getMemberMcode())) {
                codeList.add(ocContractReDomain.getMemberMcode());
            }
        }
        return codeList;
    }

    public List<DaOpsumOrderlist> getDaList(String tenantCode, String code) {
        if (!StringUtils.isEmpty(tenantCode) && !StringUtils.isEmpty(code)) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("tenantCode", tenantCode);
            paramMap.put("opsumDimcode", "TOTAL");
            paramMap.put("opsumCode", code);
            QueryResult<DaOpsumOrderlist> queryResult = queryOpsumOrderListPage(paramMap);
            if (queryResult != null && !ListUtil.isEmpty(queryResult.getList())) {
                return queryResult.getList();
            }
            logger.error("da.DaOpsumOrderlistServiceImpl.getDaList.", "list is null" + paramMap.toString());
            // Returns null, not an empty list, when nothing matches or either argument is empty.
            return null;
        }
        logger.error("da.DaOpsumOrderlistServiceImpl.getDaList.null");
        return null;
    }

    public void saveDaTotal(String tenantCode, String code, double result, String opsetDatacode) {
        DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
        daOpsumOrderlistDomain.setTenantCode(tenantCode);
        daOpsumOrderlistDomain.setOpsumCode(code);
        daOpsumOrderlistDomain.setOpsumDimcode("TOTAL");
        // new BigDecimal(double) keeps the full binary expansion of the double. For example, 0.1
        // becomes a long decimal.
        daOpsumOrderlistDomain.setOpsumListNum1(new BigDecimal(result));
        daOpsumOrderlistDomain.setOpsetDatacode(opsetDatacode);
        // A new row starts with a fold count of zero.
        daOpsumOrderlistDomain.setOpsumListNum2(new BigDecimal(0));
        saveOpsumOrderList(daOpsumOrderlistDomain);
    }

    public DaOpsumOrderlist getDaData(List<DaOpsumOrderlist> daList, String key) {
        if (ListUtil.isEmpty(daList)) {
            return null;
        }
        for (DaOpsumOrderlist daOpsumOrderlist : daList) {
            // A row whose opsetDatacode is null throws NullPointerException here.
            if (daOpsumOrderlist.getOpsetDatacode().equals(key)) {
                return daOpsumOrderlist;
            }
        }
        return null;
    }

    /**
     * Saves a new TOTAL row when none exists, otherwise adds the result to the existing row.
     */
    public void saveOrUpdate(DaOpsumOrderlist daOpsumOrderlist, String tenantCode, String code, Double result,
            String opsetDatacode, String dataTime) {
        if (daOpsumOrderlist == null) {
            logger.error("da.DaOpsumOrderlistServiceImpl.saveOrUpdate.null",
                    "opsetDatacode is" + opsetDatacode + "result" + result);
            saveDaTotal(tenantCode, code, result, opsetDatacode);
            return;
        }
        String firstDate = DateUtil.firstDate();
        // This is the day before DateUtil.firstDate(), in yyyy-MM-dd. It is compared with dataTime
        // below.
        String afterDate = DateUtil.getAfterDate(firstDate, -1, "yyyy-MM-dd");
        logger.error("da.DaOpsumOrderlistServiceImpl.saveOrUpdate.afterDate", "afterDate is" + afterDate);
        BigDecimal opsumListNum1 = daOpsumOrderlist.getOpsumListNum1();
        if (opsumListNum1 == null) {
            opsumListNum1 = new BigDecimal(0);
        }
        // On that day, the stored opsumListNum1 plus the new result is added into opsumListNum,
        // and opsumListNum2 counts one more fold. Both opsumListNum and opsumListNum2 must be
        // non-null on an existing row for this to work.
        if (afterDate.equals(dataTime)) {
            daOpsumOrderlist.setOpsumListNum(
                    daOpsumOrderlist.getOpsumListNum().add(opsumListNum1.add(new BigDecimal(result.doubleValue()))));
            daOpsumOrderlist.setOpsumListNum2(daOpsumOrderlist.getOpsumListNum2().add(new BigDecimal(1)));
            daOpsumOrderlist.setOpsumListNum1(null);
        }
        // This always runs, so the null set just above never reaches the update. opsumListNum1
        // ends as the old value plus the result.
        daOpsumOrderlist.setOpsumListNum1(opsumListNum1.add(new BigDecimal(result.doubleValue())));
        DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
        try {
            // A copy failure is only printed. The update still runs with whatever properties were
            // copied.
            BeanUtils.copyAllPropertys(daOpsumOrderlistDomain, daOpsumOrderlist);
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateOpsumOrderList(daOpsumOrderlistDomain);
    }
}
