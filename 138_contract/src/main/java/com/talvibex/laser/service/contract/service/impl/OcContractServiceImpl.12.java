package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.domain.GoodsSendNumBean;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.model.OcConsumeBigData;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Contract service: refund completion, settlement batches, send quantities, consumption statistics
 * and pass-through calls to the internal router. Most persistence goes through helpers inherited
 * from the superclass.
 */
public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {
    private OcContractMapper ocContractMapper;
    private OcContractGoodsMapper ocContractGoodsMapper;

    // 订单退款, 当前订单的所有商品已变成退款状态或部分退款并且剩余可退为0时 或者 全部退款状态
    @Override
    public void updateContractRefundCheckType(String tenantCode, String contractBillcode, Integer contractState, String type) {
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.params", "参数有误");
        }
        logger.error("oc.CONTRACT.OcContractServiceImplupdateContractRefund", contractBillcode + "," + contractState + "," + type);
        // A missing expected state is compared as 0.
        if (null == contractState) {
            contractState = 0;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractBillcode", contractBillcode);
        OcContract ocContract = getContractModelByCode(map);
        if (null == ocContract) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.null", "合同不存在");
        } else if (ocContract.getDataState() - contractState != 0) {
            return;
        }
        List<OcContractGoods> list = queryContractGoodsModelPage(map);
        if (null != list && !list.isEmpty()) {
            boolean flag = true;
            for (OcContractGoods ocContractGoods : list) {
                // Missing refund quantity, refund weight and goods type are set to zero so the
                // arithmetic and comparisons below never meet null.
                if (null == ocContractGoods.getContractGoodsRefnum()) {
                    ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
                }
                if (null == ocContractGoods.getContractGoodsRefweight()) {
                    ocContractGoods.setContractGoodsRefweight(BigDecimal.ZERO);
                }
                if (null == ocContractGoods.getContractGoodsType()) {
                    ocContractGoods.setContractGoodsType(0);
                }
                // Only lines with gtype "0" and goods type 0 decide completion. If every line is
                // skipped here, the flag stays true and the refund send-back still runs.
                if (!"0".equals(ocContractGoods.getContractGoodsGtype()) || 0 != ocContractGoods.getContractGoodsType()) {
                    continue;
                }
                // The remainder is cut to an int before the test, so a remainder below one counts
                // as fully refunded: 3 - 2.5 = 0.5 becomes 0.
                if (ocContractGoods.getGoodsCamount().subtract(ocContractGoods.getContractGoodsRefnum()).intValue() > 0) {
                    flag = false;
                    break;
                }
                // For type "2", money must also be settled. If paid money minus refunded money is
                // not zero, the after-sales refund on this line is reversed with negated quantity
                // and weight, and the send-back is skipped. Because of the break, this reversal
                // reaches at most the first qualifying line.
                if ("2".equals(type)) {
                    if (ocContract.getDataBmoney().subtract(ocContract.getRefundMoney()).compareTo(BigDecimal.ZERO) != 0) {
                        flag = false;
                        contractRefuseAfterSales(ocContractGoods.getContractGoodsCode(), ocContractGoods.getContractGoodsRefnum().multiply(new BigDecimal(-1)), ocContractGoods.getContractGoodsRefweight().multiply(new BigDecimal(-1)), BigDecimal.ZERO, 0);
                        break;
                    }
                }
            }
            // Reached only when every checked line has no remaining refundable quantity and no
            // money check failed.
            if (flag) {
                Map<String, Object> remap = new HashMap<String, Object>();
                remap.put("octype", "refund");
                getOcContractEngineService().sendContractBack(contractBillcode, tenantCode, remap);
            }
            return;
        } else {
            // A contract with no goods lines is reported as not existing.
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.goodsnull", "合同不存在");
        }
    }

    //批量保存合同结算
    @Override
    public String saveContractSettlBatch(List<OcContractSettlDomain> ocContractSettlDomainList) throws ApiException {
        if (ListUtil.isEmpty(ocContractSettlDomainList)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractSettlBatch.null", "");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // Only the first element's contract is locked, so every element is expected to belong to
        // that same contract and tenant.
        updateContractLockByCode(ocContractSettlDomainList.get(0).getContractBillcode(), ocContractSettlDomainList.get(0).getTenantCode());
        String str = "";
        for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
            // Only settlements marked "CAS" are saved. All other elements are ignored.
            if ("CAS".equals(ocContractSettlDomain.getContractSettlBlance())) {
                map.put("contractBillcode", ocContractSettlDomain.getContractBillcode());
                map.put("tenantCode", ocContractSettlDomain.getTenantCode());
                str = ocContractSettlDomain.getContractSettlOpemo();
                if (StringUtils.isNotBlank(str)) {
                    // The remark is read as "channel(account)": "ABC(123)" gives channel "ABC" and
                    // account "123". The last character is dropped as the closing bracket. A
                    // bracket at position 0 or no bracket puts the whole remark into both keys.
                    if (str.indexOf("(") > 0) {
                        map.put("fchannelCode", str.substring(0, str.indexOf("(")));
                        map.put("faccountName", str.substring(str.indexOf("(") + 1, str.length() - 1));
                    } else {
                        map.put("fchannelCode", ocContractSettlDomain.getContractSettlOpemo());
                        map.put("faccountName", ocContractSettlDomain.getContractSettlOpemo());
                    }
                }

                // Elements with an id update an existing settlement. Those without one insert a
                // new settlement.
                if (null != ocContractSettlDomain.getContractSettlId()) {
                    updateContractSettl(ocContractSettlDomain);
                } else {
                    saveContractSettl(ocContractSettlDomain);
                }
            }
        }
        // The map keeps the last "CAS" element's values, so one channel update is made per batch.
        // With no "CAS" element there is no update.
        if (MapUtil.isNotEmpty(map)) {
            updateContractModelFchannel(map);
        }
        return "";
    }

    @Override
    public List<OcContractSettl> queryContractSettlByContractCode(String tenantCode, String contractBillcode) {
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("contractBillcode", contractBillcode);
        parammap.put("tenantCode", tenantCode);
        return queryContractSettlModelPage(parammap);
    }

    @Override
    public void updateContractBlance(String contractBillcode, String tenantCode, String contractBlance) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractBillcode", contractBillcode);
        map.put("contractBlance", contractBlance);
        updateContractModelBlanceByCode(map);
    }

    @Override
    public void updateContractInvstate(String contractBillcode, String tenantCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateInvstateContractModel(tenantCode, contractBillcode, dataState, oldDataState);
    }

    @Override
    public void updateContractShowstate(String contractBillcode, String tenantCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateShowstateContractModel(tenantCode, contractBillcode, dataState, oldDataState);
    }

    @Override
    public void updateContractEcflagstate(String contractBillcode, String tenantCode, String contractEcurl, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateEcflagstateContractModel(tenantCode, contractBillcode, contractEcurl, dataState, oldDataState, map);
    }


    /**
     * Returns -1 when the lookup throws, which callers can tell apart from any state the mapper
     * returns.
     */
    private Integer getEcflagStateByCode(String contractBillcode, String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        int res = 0;
        try {
            res = ocContractMapper.getEcflagStateByCode(map);
        } catch (Exception ex) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.getEcflagStateByCode" + map);
            return -1;
        }
        return res;
    }

    @Override
    public Integer getStateByContractBillcode(String contractBillcode, String tenantCode) throws ApiException {
        return getEcflagStateByCode(contractBillcode, tenantCode);
    }

    @Override
    public Map<String, Object> syncOrderService(String orderStr) {
        Map<String, Object> resultMap = new HashMap<String, Object>();
        // The order string is only logged. The result is always an empty map.
        logger.error("syncOrderService ==== ", orderStr);
        return resultMap;
    }

    @Override
    public String updateSendNum(List<GoodsSendNumBean> goodsSendNumBeanList) {
        // An empty or null list gives "error" and changes nothing.
        if (ListUtil.isEmpty(goodsSendNumBeanList)) {
            return "error";
        }
        for (GoodsSendNumBean goodsSendNumBean : goodsSendNumBeanList) {
            // For each bean, the contract totals and then the goods line get the same sent
            // quantity and weight.
            updateSendContractModel(goodsSendNumBean.getTenantCode(), goodsSendNumBean.getContractBillcode(), goodsSendNumBean.getContractGoodsSendnum(), goodsSendNumBean.getContractGoodsSendweight());
            updateSendContractGoodsModel(goodsSendNumBean.getTenantCode(), goodsSendNumBean.getContractGoodsCode(), 1, null, goodsSendNumBean.getContractGoodsSendnum(), goodsSendNumBean.getContractGoodsSendweight());
        }
        return "success";
    }

    @Override
    public List<OcContractGoods> queryCorderGoodsByBillcode(Map<String, Object> map) throws ApiException {
        List<OcContractGoods> ocContractGoods = ocContractGoodsMapper.queryCorderGoodsByBillcode(map);
        // An empty result is returned as null, not as an empty list.
        if (ocContractGoods.size() == 0) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.queryCorderGoodsByBillcode===" + map);
            return null;
        }
        return ocContractGoods;
    }

    @Override
    public String getOrderFreight(String tenantCode, String sku, String area) throws ApiException {
        String str = "";
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sku", sku);
        map.put("area", area);
        map.put("tenantCode", tenantCode);
        try {
            str = (String) getInternalRouter().inInvoke(" omns.jd.getFreight", map);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.getOrderFreight", map.toString());
        }
        return str;
    }

    @Override
    public String getBalance(String payType) throws ApiException {
        String str = "";
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("payType", payType);
        try {
            str = (String) getInternalRouter().inInvoke("omns.jd.getBalance", map);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.getBalance", map.toString());
        }
        return str;
    }

    @Override
    public QueryResult<Map<String, Object>> getBalanceDetail(Map<String, Object> map) throws ApiException {
        QueryResult<Map<String, Object>> retList = null;
        if (null == map) {
            return null;
        }
        String str = "";
        // The response is nested JSON. The outer object has "success" as the text "true" and
        // "ReJson" as a string. That string holds "total" as an integer and "data" as another JSON
        // string, which holds the row array. Any missing level gives null.
        try {
            str = (String) getInternalRouter().inInvoke("omns.jd.getBalanceDetail", map);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.getBalanceDetail", map.toString());
        }
        if (StringUtils.isBlank(str)) {
            return null;
        }
        Map<String, Object> dataStateMap = JsonUtil.buildNormalBinder().getJsonToMap(str, String.class, Object.class);
        if (null == dataStateMap) {
            return null;
        }
        String successs = (String) dataStateMap.get("success");
        // When success is not "true", retList stays null and null is returned.
        if (StringUtils.isNotBlank(successs) && successs.equals("true")) {
            String reJson = (String) dataStateMap.get("ReJson");
            if (null == reJson) {
                return null;
            }
            Map<String, Object> map1 = JsonUtil.buildNormalBinder().getJsonToMap(reJson, String.class, Object.class);
            if (null == map1) {
                return null;
            }
            int total = (Integer) map1.get("total");
            String data = (String) map1.get("data");
            if (StringUtils.isBlank(data)) {
                return null;
            }
            List<Map<String, Object>> mapList = JsonUtil.buildNormalBinder().getJsonToListByMap(data, Object.class);
            if (null == mapList) {
                return null;
            }
            retList = new QueryResult<Map<String, Object>>();
            retList.setTotal(total);
            PageTools pageTools = new PageTools();
            pageTools.setRecordCount(total);
            retList.setPageTools(pageTools);
            // The same list is set as both list and rows.
            retList.setList(mapList);
            retList.setRows(mapList);
        }
        return retList;
    }

    @Override
    public void updateContracStateByNb(String contractNbillcode, String tenantCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        updateStateContractModelByNb(tenantCode, contractNbillcode, dataState, oldDataState, map);
    }

    @Override
    public OcContract getByNbCode(String contractNbillcode, String channelCode, String tenantCode) {
        return getModelByNbCode(getQueryMapParam("contractNbillcode,channelCode,tenantCode", new Object[]{contractNbillcode, channelCode, tenantCode}));
    }

    @Override
    public OcContractReDomain getDomainByNbCode(String contractNbillcode, String channelCode, String tenantCode) {

        OcContract ocContract = getModelByNbCode(getQueryMapParam("contractNbillcode,channelCode,tenantCode", new Object[]{contractNbillcode, channelCode, tenantCode}));
        if (null == ocContract) {
            return null;
        }
        OcContractReDomain contractReDomain = makeOcContractDomain(ocContract);
        contractReDomain.setGoodsList(queryContractGoodsDomainList(ocContract.getContractBillcode(), ocContract.getTenantCode(), null));
        return contractReDomain;
    }

    private List<OcConsumeBigData> queryAllUserOcConsumeBigDataModel(Map<String, Object> parammap) {
        try {
            return ocContractMapper.queryAllUserOcConsumeBigData(parammap);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.queryAllUserOcConsumeBigDataModel", e);
            return null;
        }
    }

    private List<OcConsumeBigData> queryAllOcConsumeBigDataByDayModel(Map<String, Object> parammap) {
        try {
            return ocContractMapper.queryAllOcConsumeBigDataByDay(parammap);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.queryAllOcConsumeBigDataByDayModel", e);
            return null;
        }
    }

    private List<OcConsumeBigData> queryAllOcConsumeBigDataForSellerModel(Map<String, Object> parammap) {
        try {
            return ocContractMapper.queryAllOcConsumeBigDataForSeller(parammap);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.queryAllOcConsumeBigDataForSellerModel", e);
            return null;
        }
    }

    @Override
    public QueryResult<OcConsumeBigData> queryAllUserOcConsumeBigDataPage(Map<String, Object> map) throws ApiException {
        // The count comes from the unpaged query. It must run before changePageTools, which adds
        // paging keys to the same map; otherwise it would count only one page. The ternary runs
        // the query twice.
        int count = null == queryAllUserOcConsumeBigDataModel(map) ? 0 : queryAllUserOcConsumeBigDataModel(map).size();
        PageTools pageTools = new PageTools();
        changePageTools(pageTools, map);
        // Runs after changePageTools, so it returns only the requested page.
        List<OcConsumeBigData> ocConsumeBigDataList = queryAllUserOcConsumeBigDataModel(map);
        QueryResult<OcConsumeBigData> queryResult = new QueryResult<OcConsumeBigData>();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocConsumeBigDataList);
        return queryResult;
    }

    @Override
    public List<OcConsumeBigData> queryAllOcConsumeBigDataByDay(Map<String, Object> map) throws ApiException {
        return queryAllOcConsumeBigDataByDayModel(map);
    }

    @Override
    public QueryResult<OcConsumeBigData> queryAllOcConsumeBigDataForSellerPage(Map<String, Object> map) throws ApiException {
        // Counted from the unpaged query before paging keys are added, for the same reason as the
        // user query.
        int count = null == queryAllOcConsumeBigDataForSellerModel(map) ? 0 : queryAllOcConsumeBigDataForSellerModel(map).size();
        PageTools pageTools = new PageTools();
        changePageTools(pageTools, map);
        List<OcConsumeBigData> ocConsumeBigDataList = queryAllOcConsumeBigDataForSellerModel(map);
        countAllUserOcConsumeBigData(map);
        QueryResult<OcConsumeBigData> queryResult = new QueryResult<OcConsumeBigData>();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocConsumeBigDataList);
        return queryResult;
    }


    /**
     * Page numbers start at 1. Page 3 with 20 rows gives startNum 40 and endNum 20, so endNum is a
     * row count, not an end index. Without both "page" and "rows" the map is not changed and no
     * paging is applied. The caller's map is modified.
     */
    private void changePageTools(PageTools pageTools, Map<String, Object> map) {
        if (null != map.get("rows") && null != map.get("page")) {
            int startNum = Integer.valueOf(map.get("page").toString());
            int endNum = Integer.valueOf(map.get("rows").toString());
            map.put("startNum", (startNum - 1) * endNum);
            map.put("endNum", endNum);
            pageTools.setPageNo(startNum);
            pageTools.setPageSize(endNum);
        }
    }

    @Override
    public void saveExContractGoods(List<OcContractGoodsDomain> ocContractGoodsDomainList) throws ApiException {
        if (ListUtil.isEmpty(ocContractGoodsDomainList)) {
            return;
        }
        // The first element's state is applied to the whole contract. A null state skips all
        // contract updates.
        Integer contractState = ocContractGoodsDomainList.get(0).getContractState();
        if (null != contractState) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("contractBillcode", ocContractGoodsDomainList.get(0).getContractBillcode());
            map.put("tenantCode", ocContractGoodsDomainList.get(0).getTenantCode());
            OcContract contract = getContractModelByCode(map);
            if (null == contract) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveExContractGoods.null");
            } else {
                updateStateContractModel(contract.getContractId(), contractState, contractState);
            }
            updateContractStateByCode(map);
        }
        Map<String, String> contractGoodsMap = new HashMap<String, String>();
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList) {
            // Old codes are collected before the "-1" check, so replaced lines are marked even
            // when the new line is not saved. Duplicate old codes collapse to one entry, and the
            // last tenant wins.
            if (StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsOldcode())) {
                contractGoodsMap.put(ocContractGoodsDomain.getContractGoodsOldcode(), ocContractGoodsDomain.getTenantCode());
            }
            if ("-1".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
                continue;
            }
            saveContractGoods(ocContractGoodsDomain);
        }
        if (MapUtil.isNotEmpty(contractGoodsMap)) {
            for (String key : contractGoodsMap.keySet()) {
                // Each old line is set to type 1 only while its type is still 0.
                updateContractGoodsTypeModel(getQueryMapParam("contractGoodsType,contractGoodsCode,tenantCode,oldContractGoodsType", new Object[]{1, key, contractGoodsMap.get(key), 0}));
            }
        }

    }
    // 检索合同
    public String foreignQueryContractPageReDomain(Map<String, Object> vop_mapTobean) {
        Map<String, Object> parameter = new HashMap<>();
        Object pageNo = vop_mapTobean.get("pageNo");
        Object pageSize = vop_mapTobean.get("pageSize");
        Object startDate = vop_mapTobean.get("startDate");
        Object endDate = vop_mapTobean.get("endDate");
        if (startDate != null) {
            parameter.put("startDate", startDate);
        }
        if (endDate != null) {
            parameter.put("endDate", endDate);
        }
        // Page 2 with size 10 gives startRow 10. The tenant code is passed only on this branch.
        // Non-numeric paging values throw NumberFormatException.
        if (pageNo != null && pageSize != null) {
            parameter.put("childFlag", true);
            parameter.put("startRow", (Integer.parseInt(pageNo.toString()) - 1) * Integer.parseInt(pageSize.toString()));
            parameter.put("rows", Integer.parseInt(pageSize.toString()));
            parameter.put("tenantCode", vop_mapTobean.get("tenantCode"));
            return JsonUtil.buildNormalBinder().toJson(queryContractPageReDomain(parameter));
        } else {
            // Without paging values, the caller's own map is changed and returned with a message
            // added.
            vop_mapTobean.put("msg", "分页参数未填写");
            return JsonUtil.buildNormalBinder().toJson(vop_mapTobean);
        }
    }

    @Override
    public void updateContractGoodsStateStr(String contractBillcode, String skuNo, Integer dataState, String tenantCode) {
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(skuNo) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsState.null", contractBillcode + "-" + skuNo + "-" + tenantCode);
        }
        List<OcContractGoods> ocContractGoods = updateContractGoodsStateStr(contractBillcode, skuNo, tenantCode);
        for (OcContractGoods ocContractGood : ocContractGoods) {
            // Each line's current state is passed as the old state next to the new one.
            updateContractGoodsState(ocContractGood.getContractGoodsId(), dataState, ocContractGood.getDataState());
        }
    }
}
