package com.talvibex.laser.service.exdate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exdate.common.enums.ApiCodeEnums;
import com.talvibex.laser.service.exdate.domain.OcContractDomain;
import com.talvibex.laser.service.exdate.domain.OcPackage;
import com.talvibex.laser.service.exdate.domain.SgSendgoods;
import com.talvibex.laser.service.exdate.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.exdate.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.exdate.domain.UmUserinfo;
import com.talvibex.laser.service.exdate.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.exdate.domain.UmUserinfoQuaReDomain;
import com.talvibex.laser.service.exdate.domain.WhWarehouse;
import com.talvibex.laser.service.exdate.service.ContractService;
import com.talvibex.laser.service.exdate.utils.FlagSettingUtils;
import com.talvibex.laser.service.exdate.utils.WmsHttpUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ContractServiceImpl extends BaseServiceImpl implements ContractService {
    private String SYS_CODE = "exdata.ContractServiceImpl";
    /**
     * 校验仓库信息
     */
    private WhWarehouse checkWarehouseInfo(String warehouseCode, String tenantCode) {
        WhWarehouse whWarehouseReDomain = null;
        if (!EmptyUtil.isEmpty(warehouseCode) && StringUtils.isNotBlank(tenantCode)) {
            HashMap<String, Object> whMap = new HashMap<>();
            HashMap<String, Object> warehouseMap = new HashMap<>();
            whMap.put("warehouseCode", warehouseCode);
            whMap.put("tenantCode", tenantCode);
            // Remote queries take their filters as one JSON string under the key "map".
            warehouseMap.put("map", JsonUtil.buildNormalBinder().toJson(whMap));
            String whWarehouseJson = internalInvoke("wh.warehouse.getWarehouseByCode", warehouseMap);
            if (StringUtils.isBlank(whWarehouseJson)) {
                logger.error(SYS_CODE, ".checkWarehouseInfo" + JsonUtil.buildNonDefaultBinder().toJson(warehouseMap));
                return null;
            }
            whWarehouseReDomain = JsonUtil.buildNormalBinder().getJsonToObject(whWarehouseJson, WhWarehouse.class);
        }
        return whWarehouseReDomain;
    }

    /**
     * 推送销售单
     */
    @Override
    public String putSalesOrder(SgSendgoodsDomain sgSendgoodsDomain) {
        if (EmptyUtil.isEmpty(sgSendgoodsDomain)) {
            logger.error(SYS_CODE, "param is null==sgSendgoodsDomain==" + JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsDomain));
            return "error";
        }
        // When the tenant has no configured URL, the built-in WMS endpoint is used.
        String url = FlagSettingUtils.getUrl(sgSendgoodsDomain.getTenantCode(), "putSalesOrderUrl", "putSalesOrderUrl");
        if (EmptyUtil.isEmpty(url)) {
            url = "http://wms-test.example:19192/datahub/FluxWmsJsonApiV4/";
        }
        logger.error(SYS_CODE + ".sendSgSendgoods.data=====" + url + "====", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        Map<String, Object> dataMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapMap = new HashMap<>();
        List<Map<String, Object>> headMapList = new ArrayList<>();
        List<Map<String, Object>> detailsMapList = new ArrayList<>();
        UmUserinfoDomainBean umUserinfoDomainBean = makeUmuserinfo(sgSendgoodsDomain.getMemberBcode(), sgSendgoodsDomain.getTenantCode());
        if (null == umUserinfoDomainBean || StringUtils.isBlank(umUserinfoDomainBean.getUserinfoOcode())) {
            new ApiException("用户不存在" + JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsDomain.getMemberBcode()));
        }
        // East-region members shipping from TM5 are reported as success without anything being
        // sent to WMS, so callers treat them as pushed.
        if (null != umUserinfoDomainBean.getUserinfoScope() && umUserinfoDomainBean.getUserinfoScope().equals("华东")) {
            if (sgSendgoodsDomain.getWarehouseCode().equals("TM5")) {
                logger.error("====putSalesOrder.whWarehouse==", "华东服装商品华南仓代发不推送wms");
                return "success";
            }
        }
        // The body sent is {"method":"putSalesOrder","data":{"header":[{... "details":[...]}]}},
        // with exactly one header per call.
        mapMap.put("method", "putSalesOrder");
        mapMap.put("data", dataMap);
        dataMap.put("header", headMapList);
        WhWarehouse whWarehouse = null;
        HashMap<String, Object> whMap = new HashMap<>();
        HashMap<String, Object> warehouseMap = new HashMap<>();
        whMap.put("warehouseCode", sgSendgoodsDomain.getWarehouseCode());
        whMap.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        warehouseMap.put("map", JsonUtil.buildNormalBinder().toJson(whMap));
        QueryResult<WhWarehouse> warehouseQueryResult = getQueryResutl(ApiCodeEnums.queryWarehousePage.getApiCode(), warehouseMap, WhWarehouse.class);
        if (warehouseQueryResult == null || ListUtil.isEmpty(warehouseQueryResult.getList())) {
            logger.error(SYS_CODE, ".checkWarehouseInfo" + JsonUtil.buildNonDefaultBinder().toJson(warehouseMap));
            return "error";
        }
        // Only the first warehouse of the page result is used when several match the code and
        // tenant.
        whWarehouse = warehouseQueryResult.getList().get(0);
        logger.error("====putSalesOrder.whWarehouse==", JsonUtil.buildNormalBinder().toJson(whWarehouse));
        if (whWarehouse != null) {
            map.put("warehouseId", whWarehouse.getWarehouseBtype());
            map.put("userDefine3", whWarehouse.getWarehouseCode());
            map.put("soReferenceA", whWarehouse.getMemberUrl());
        }
        // Owner id is 1 for contract type 10 and 0 for every other type.
        if (sgSendgoodsDomain.getContractType().equals("10")) {
            map.put("customerId", "1");
        } else {
            map.put("customerId", "0");
        }
        // This runs after the contract-type choice on purpose: for this tenant, owner id 4
        // overrides both 1 and 0.
        if (sgSendgoodsDomain.getTenantCode().equals("2022071500000001")) {
            //货主id
            map.put("customerId", "4");
        }
        HashMap<String, Object> ocMap = new HashMap<>();
        HashMap<String, Object> ocMapStr = new HashMap<>();
        ocMap.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
        ocMap.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        ocMapStr.put("map", JsonUtil.buildNormalBinder().toJson(ocMap));
        OcContractDomain ocContractDomain = getForObject("oc.contract.getContractByCode", OcContractDomain.class, ocMapStr);
        if (ocContractDomain == null) {
            logger.error(SYS_CODE, ".getContractByCode" + JsonUtil.buildNonDefaultBinder().toJson(ocMapStr));
            return "error";
        }
        logger.error(SYS_CODE + ".getContractByCode====", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        // Any contract type containing "zy" is sent as ZYDD, otherwise PFDD. The orderType and
        // hedi03 fields must always carry the same value.
        if (ocContractDomain.getContractType().contains("zy")) {
            //ZYDD
            map.put("orderType", "ZYDD");
            map.put("hedi03", "ZYDD");
        } else {
            // PFDD
            map.put("orderType", "PFDD");
            map.put("hedi03", "PFDD");
        }
        map.put("docNo", sgSendgoodsDomain.getSendgoodsCode());
        //业务方标记
        map.put("hedi01", "B2B");
        //业务方单号
        map.put("hedi02", sgSendgoodsDomain.getSendgoodsCode());
        Map<String, Object> userMap = new HashMap<>();
        userMap.put("userinfoCode", sgSendgoodsDomain.getMemberBcode());
        userMap.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        UmUserinfo umUserinfo = getForObject(ApiCodeEnums.getUserinfo.getApiCode(), UmUserinfo.class, userMap);
        if (umUserinfo != null) {
            map.put("consigneeId", umUserinfo.getUserinfoOcode());
        }
        map.put("consigneeName", sgSendgoodsDomain.getMemberName());
        map.put("consigneeContact", sgSendgoodsDomain.getGoodsReceiptMem());
        map.put("consigneeAddress1", sgSendgoodsDomain.getGoodsReceiptArrdess());
        map.put("consigneeTel1", sgSendgoodsDomain.getGoodsReceiptPhone());
        List<SgSendgoodsGoodsDomain> goodsDomainList = sgSendgoodsDomain.getSgSendgoodsGoodsDomainList();
        // 销售单商品数量
        BigDecimal goodNum = BigDecimal.ZERO;
        // 销售单货品金额
        BigDecimal goodMoney = BigDecimal.ZERO;
        if (ListUtil.isNotEmpty(goodsDomainList)) {
            for (SgSendgoodsGoodsDomain goodsDomain : goodsDomainList) {
                // The shipped amount takes priority; the ordered number is only used when the
                // shipped amount is null. Lines with neither add nothing. For example, lines of
                // (3, -) and (null, 2) give a total of 5.
                if (null != goodsDomain.getGoodsCamount()) {
                    goodNum = goodNum.add(goodsDomain.getGoodsCamount());
                } else if (null != goodsDomain.getGoodsNum()) {
                    goodNum = goodNum.add(goodsDomain.getGoodsNum());
                }
                // Lines without a money value are left out of the total, so hedi05 can be lower
                // than the real order value.
                if (null != goodsDomain.getContractGoodsMoney()) {
                    goodMoney = goodMoney.add(goodsDomain.getContractGoodsMoney());
                }
            }
        }
        map.put("hedi04", goodNum);
        map.put("hedi05", goodMoney);
        Map<String, Object> ocPackMap = new HashMap<>();
        ocPackMap.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
        ocPackMap.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("map", JsonUtil.buildNormalBinder().toJson(ocPackMap));
        QueryResult<OcPackage> ocPackageQueryResult = getQueryResutl("oc.contract.queryPackagePage", objectMap, OcPackage.class);
        //备注
        if (ListUtil.isNotEmpty(ocPackageQueryResult.getList())) {
            map.put("notes", ocPackageQueryResult.getList().get(0).getPackageRemark());
        }
        headMapList.add(map);
        map.put("details", detailsMapList);
        for (int i = 0; i < sgSendgoodsDomain.getSgSendgoodsGoodsDomainList().size(); i++) {
            SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = sgSendgoodsDomain.getSgSendgoodsGoodsDomainList().get(i);
            Map<String, Object> detailsMap = new HashMap<>();
            detailsMap.put("price", sgSendgoodsGoodsDomain.getContractGoodsPrice());
            detailsMap.put("userDefine1", sgSendgoodsGoodsDomain.getSendgoodsCode());
            detailsMap.put("dedi05", sgSendgoodsGoodsDomain.getSkuBarcode());
            detailsMap.put("dedi06", sgSendgoodsGoodsDomain.getSkuNo());
            // WMS line numbers start at 1, following the list order.
            detailsMap.put("lineNo", i + 1);
            detailsMap.put("sku", sgSendgoodsGoodsDomain.getSkuNo());
            detailsMap.put("qtyOrdered", sgSendgoodsGoodsDomain.getGoodsCamount());
            detailsMap.put("dedi08", sgSendgoodsGoodsDomain.getPartsnameNumunit());
            // Every detail line carries the header warehouse code, both as lot attribute and as
            // dedi11.
            detailsMap.put("lotAtt04", whWarehouse.getWarehouseCode());
            detailsMap.put("dedi11", whWarehouse.getWarehouseCode());
            detailsMapList.add(detailsMap);
        }

        String response = null;
        logger.error(SYS_CODE + "==发货单请求参数==", JsonUtil.buildNonDefaultBinder().toJson(mapMap));
        try {
            response = WmsHttpUtils.sendPost(url, JsonUtil.buildNonDefaultBinder().toJson(mapMap), "putSalesOrder ", "SALES");
            logger.error(SYS_CODE + "==发货单返回结果==", response);
            // An empty reply counts as failure, the same as a transport exception.
            if (StringUtils.isBlank(response)) {
                return "error";
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".==putSalesOrder===", e);
            return "error";
        }
        try {
            Map<String, Object> responseMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class, Object.class);
            Map<String, Object> Response = (Map<String, Object>) responseMap.get("Response");
            // The Response object is required. A missing return block inside it still counts as
            // success, and only returnFlag "1" counts as success when the block is present.
            if (Response != null) {
                Map<String, Object> data = (Map<String, Object>) Response.get("return");
                if (data != null) {
                    // returnCode and returnDesc are read but not used in the result. A missing key
                    // throws here and ends in the "error" result below.
                    String returnFlag = data.get("returnFlag").toString();
                    String returnCode = data.get("returnCode").toString();
                    String returnDesc = data.get("returnDesc").toString();
                    if (StringUtils.isNotBlank(returnFlag) && "1".equals(returnFlag)) {
                        //正常反馈
                        return "success";
                    } else {
                        logger.error(SYS_CODE + ".==responseMap===str1", responseMap);
                        return "error";
                    }
                } else {
                    return "success";
                }
            } else {
                logger.error(SYS_CODE + ".==responseMap===str", responseMap);
                return "error";
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".==putSalesOrder===str", e);
        }
        return "error";
    }

    @Override
    public void sendSgSendgoodsFreightNote(Object dataState, String isNot, String tenantCode) {
        logger.error("根据发货单提货日生成运费订单========开始==========");
        List<SgSendgoods> sgSendgoodsList = querySendgoodsList(dataState, tenantCode);
        if (ListUtil.isEmpty(sgSendgoodsList)) {
            logger.error(SYS_CODE + ".sendSgSendgoodsFreightNote", "is null");
            return;
        }
        // Send-goods rows are grouped by member code. Only members whose qualification type name
        // contains 加盟 get a group, and each group becomes one freight order.
        Map<String, List<SgSendgoods>> ddListMap = new ConcurrentHashMap<>();
        List<SgSendgoods> dlist = null;
        for (SgSendgoods sgSendgoods : sgSendgoodsList) {
            dlist = ddListMap.get(sgSendgoods.getMemberBcode());
            if (null == dlist) {
                dlist = new ArrayList<>();
                UmUserinfoDomainBean userinfoDomainBean = getUmUserinfoDomainBean(sgSendgoods.getTenantCode(), sgSendgoods.getMemberBcode());
                if (userinfoDomainBean.getQualityQtypeName().contains("加盟")) {
                    ddListMap.put(sgSendgoods.getMemberBcode(), dlist);
                }
            }
            dlist.add(sgSendgoods);
        }
        // Each group is saved on its own, so a failure in one member's order does not undo the
        // others.
        for (String key : ddListMap.keySet()) {
            saveOrder(ddListMap.get(key));
        }
        logger.error("根据发货单提货日生成运费订单=======结束===========");
    }

    /**
     * Fetches only rows with contractAppraise 1 in the pickup-date window. It returns null, not an
     * empty list, when nothing matches.
     */
    public List<SgSendgoods> querySendgoodsList(Object dataState, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("sendgoodsGetdateQstart", getDate1());
        map.put("sendgoodsGetdateQend", getDate2());
        map.put("dataState", dataState);
        map.put("contractAppraise", 1);
        map.put("tenantCode", tenantCode);
        Map<String, Object> invokeMap = new HashMap<>();
        // The non-null binder drops unset filters, so a null dataState or tenantCode means no
        // filter on that field.
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
        QueryResult<SgSendgoods> queryResutl = sendReSupObject("sg.sendgoods.querySendgoodsPage", invokeMap, SgSendgoods.class);
        logger.error(SYS_CODE + ".querySendgoodsList", JsonUtil.buildNormalBinder().toJson(queryResutl) + "========" + map.toString());
        if (ListUtil.isNotEmpty(queryResutl.getList())) {
            return queryResutl.getList();
        } else {
            logger.error(SYS_CODE + ".querySendgoodsList", "is null" + invokeMap);
            return null;
        }
    }



    /**
     * Reads the member's FreightSettings qualification and uses the first record. Returns null
     * when the member has none.
     */
    public UmUserinfoQuaReDomain getUmUserinfoQuaReDomain(String userinfoCode, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("userinfoCode", userinfoCode);
        map.put("userinfoQuaKey", "FreightSettings");
        Map<String, Object> invokeMap = new HashMap<>();
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
        QueryResult<UmUserinfoQuaReDomain> queryResutl = sendReSupObject("um.userinfoQua.queryUserinfoQuaPage", invokeMap, UmUserinfoQuaReDomain.class);
        logger.error(SYS_CODE + ".getUmUserinfoQuaReDomain.list", JsonUtil.buildNormalBinder().toJson(queryResutl));
        if (ListUtil.isNotEmpty(queryResutl.getList())) {
            return queryResutl.getList().get(0);
        } else {
            logger.error(SYS_CODE + ".getUmUserinfoQuaReDomain", "is null" + invokeMap);
            return null;
        }
    }

    /**
     * Computes freight as a percentage of the contract money, unless the free-freight threshold is
     * exceeded.
     */
    public BigDecimal getGoodsLogmoney(UmUserinfoQuaReDomain umUserinfoQuaReDomain, OcContractDomain ocContractDomain) {
        BigDecimal goodsLogmoney = BigDecimal.ZERO;
        // A missing qualification record or contract yields zero freight rather than an error.
        if (null == umUserinfoQuaReDomain || null == ocContractDomain) {
            logger.error(SYS_CODE + ".getgoodsLogmoney", "isnull");
            return goodsLogmoney;
        }
        //合同金额超过此值时免运费
        String userinfoQuaVaule = umUserinfoQuaReDomain.getUserinfoQuaVaule1();
        if (StringUtils.isNotBlank(userinfoQuaVaule)) {
            BigDecimal money = new BigDecimal(userinfoQuaVaule);
            // Freight is waived only when the contract money is strictly above the threshold. With
            // a threshold of 5000, a contract of 5000.01 pays nothing, while a contract of exactly
            // 5000 still goes on to the rate calculation.
            if (money.compareTo(ocContractDomain.getContractMoney()) < 0) {
                return goodsLogmoney;
            }
        }
        //运费比例件 ：2.11% =  填2.11
        String userinfoQuaVaule1 = umUserinfoQuaReDomain.getUserinfoQuaVaule();
        // If no rate is configured, the freight stays zero even when the contract is below the
        // threshold.
        if (StringUtils.isNotBlank(userinfoQuaVaule1)) {
            BigDecimal money = new BigDecimal(userinfoQuaVaule1);
            // Rounding mode 4 is BigDecimal.ROUND_HALF_UP, and the result is kept to 2 decimals.
            // For example, a contract money of 1234.56 at a rate of 2.11 gives 2604.9216, and
            // dividing by 100 gives 26.05.
            goodsLogmoney = ocContractDomain.getContractMoney().multiply(money).divide(new BigDecimal("100"), 2, 4);
        }
        return goodsLogmoney;
    }


}
