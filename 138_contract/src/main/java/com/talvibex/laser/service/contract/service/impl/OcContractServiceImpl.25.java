package com.talvibex.laser.service.contract.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.domain.CrpRechargeDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.PerformanceStatisticsDomain;
import com.talvibex.laser.service.contract.domain.SgGoodsNumDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoods;
import com.talvibex.laser.service.contract.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  合同
 *
 */
public  class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {

    private OcContractMapper ocContractMapper;


    /**
     * 更新合同金额
     *
     * @param ocContractDomain
     * @return
     */

    public String updateContractCrp( OcContractDomain ocContractDomain) {
        // The contract amount must be present. Missing input returns "error" and is only logged,
        // never thrown.
        if (null == ocContractDomain) {
            logger.error("oc.CONTRACT.OcContractServiceImplupdateContractCrp", JsonUtil.buildNonNullBinder().toJson(ocContractDomain));
            return "error";
        }
        if (EmptyUtil.isEmpty(ocContractDomain.getDataBmoney())) {
            logger.error("oc.CONTRACT.OcContractServiceImplupdateContractCrp.dataBmoney", JsonUtil.buildNonNullBinder().toJson(ocContractDomain));
            return "error";
        }

        CrpRechargeDomain crpRechargeDomain = new CrpRechargeDomain();
        crpRechargeDomain.setTenantCode(ocContractDomain.getTenantCode());
        // The amount travels to the recharge service as a string in rechargeName10.
        crpRechargeDomain.setRechargeName10(ocContractDomain.getDataBmoney().toString());
        crpRechargeDomain.setUserinfoCode(ocContractDomain.getMemberBcode());
        crpRechargeDomain.setRechargeRemark("ocContract");

        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("crpRechargeDomain", JsonUtil.buildNormalBinder().toJson(crpRechargeDomain));

        String invoke = (String) getInternalRouter().inInvoke("crp.crpRecharge.updateCrpRechargeByOrder", sendMap);

        // A blank reply counts as failure before any contract or settlement data is written.
        if (StringUtils.isBlank(invoke)) {
            logger.error("oc.CONTRACT.OcContractServiceImplupdateContractCrp.invoke", JsonUtil.buildNonNullBinder().toJson(sendMap));
            return "error";
        }
        // The recharge service replies with a JSON object; only its smoney, crpMoney and consMoney
        // keys are read, each as a string.
        Map<String, Object> objectMap = JsonUtil.buildNormalBinder().getJsonToMap(invoke, String.class, Object.class);
        String smoney = (String) objectMap.get("smoney");
        // A non-blank smoney ends the call here: the value is written into the contract's
        // mschannelCode and no settlement rows are saved, even if crpMoney or consMoney are also
        // present.
        if (StringUtils.isNotBlank(smoney)) {
            Map<String,Object> updateMap = new HashMap<>();
            OcContract ocContract1 = new OcContract();
            ocContract1.setContractId(ocContractDomain.getContractId());
            ocContract1.setMschannelCode(smoney);
            updateContractModel(ocContract1);
            return "error";
        }
        String crpMoney = (String) objectMap.get("crpMoney");
        // crpMoney and consMoney are independent, so one call can save zero, one or two settlement
        // rows. Each row carries the same amount in both G and P money, for example crpMoney
        // "120.50" gives 120.50 in each. A non-numeric amount makes the BigDecimal constructor
        // throw NumberFormatException, and a CRP row saved before that stays saved.
        if (StringUtils.isNotBlank(crpMoney)) {
            OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
            ocContractSettlDomain.setContractBillcode(ocContractDomain.getContractBillcode());
            ocContractSettlDomain.setTenantCode(ocContractDomain.getTenantCode());
            ocContractSettlDomain.setContractSettlBlance("CRP");
            ocContractSettlDomain.setContractSettlType("1");
            ocContractSettlDomain.setContractSettlGmoney(new BigDecimal(crpMoney));
            ocContractSettlDomain.setMemberBcode(ocContractDomain.getMemberBcode());
            ocContractSettlDomain.setMemberBname(ocContractDomain.getMemberBname());
            ocContractSettlDomain.setContractSettlPmoney(new BigDecimal(crpMoney));
            saveContractSettl(ocContractSettlDomain);
        }
        String consMoney = (String) objectMap.get("consMoney");
        if (StringUtils.isNotBlank(consMoney)) {
            OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
            ocContractSettlDomain.setContractBillcode(ocContractDomain.getContractBillcode());
            ocContractSettlDomain.setTenantCode(ocContractDomain.getTenantCode());
            // Same shape as the CRP row; only the balance type VD tells the two apart.
            ocContractSettlDomain.setContractSettlBlance("VD");
            ocContractSettlDomain.setContractSettlType("1");
            ocContractSettlDomain.setContractSettlGmoney(new BigDecimal(consMoney));
            ocContractSettlDomain.setMemberBcode(ocContractDomain.getMemberBcode());
            ocContractSettlDomain.setMemberBname(ocContractDomain.getMemberBname());
            ocContractSettlDomain.setContractSettlPmoney(new BigDecimal(consMoney));
            saveContractSettl(ocContractSettlDomain);
        }
        return  "success";
    }

    /**
     * 验证发货单
     * @param memberBcode
     * @param tenantCode
     * @param sendgoodsCode
     * @return
     */
    public String queryContractAndSgsendgoods(String memberBcode,String tenantCode,String sendgoodsCode){
        // The result is "success" only when the buyer has no contract in dataState 17 and no
        // send-goods record in dataState 10.
        if(StringUtils.isBlank(memberBcode)||StringUtils.isBlank(tenantCode)){
            logger.error("oc.CONTRACT.OcContractServiceImplqueryContractAndSgsendgoods", "memberBcode:" + memberBcode + "tenantCode:" + tenantCode);
            return "error";
        }


        // With a send-goods code, the goods quantities are pushed to the contract first. A missing
        // order or an empty goods list throws ApiException instead of returning "error".
        if(StringUtils.isNotBlank(sendgoodsCode)){
            Map<String, Object> map = new HashMap<String, Object>();
            Map<String, Object> sendMap = new HashMap<String, Object>();


            map.put("sendgoodsCode",sendgoodsCode);
            map.put("tenantCode",tenantCode);
            map.put("goodsFlag",true);
            sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));


            QueryResult<SgSendgoodsReDomain> sendgoodsGoodsQueryResult = getQueryResutl("sg.sendgoods.querySgSendgoodsPageReDomain", sendMap, SgSendgoodsReDomain.class);


            if(null==sendgoodsGoodsQueryResult
                    ||ListUtil.isEmpty(sendgoodsGoodsQueryResult.getList())){

                throw  new ApiException("oc.CONTRACT.OcContractServiceImpl.updateOccontractAndSg.sendgoodsGoodsQueryResult.null", JsonUtil.buildNonNullBinder().toJson(sendMap));
            }
            // Only the first matching send-goods order is used.
            SgSendgoodsReDomain sgSendgoodsReDomain= sendgoodsGoodsQueryResult.getList().get(0);

            if(ListUtil.isEmpty(sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList())){
                throw  new ApiException("oc.CONTRACT.OcContractServiceImpl.updateOccontractAndSg.sgSendgoodsReDomain.null", JsonUtil.buildNonNullBinder().toJson(sgSendgoodsReDomain));
            }


            List<SgGoodsNumDomain>  sgGoodsNumDomains = new ArrayList<>();
            SgGoodsNumDomain sgGoodsNumDomain = null;
            for (SgSendgoodsGoodsDomain goods : sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList()) {
                sgGoodsNumDomain = new SgGoodsNumDomain();
                sgGoodsNumDomain.setContractBillcode(goods.getContractBillcode());
                sgGoodsNumDomain.setContractGoodsCode(goods.getContractGoodsCode());
                sgGoodsNumDomain.setTenantCode(goods.getTenantCode());
                // Paid money and send weight are always zero here. Only the counts are taken from
                // the order.
                sgGoodsNumDomain.setContractSgSenPaygmoney(BigDecimal.ZERO);
                sgGoodsNumDomain.setContractGoodsSgSendnum(goods.getGoodsCamount());
                if(null==goods.getGoodsCweight()){
                    goods.setGoodsOneweight(BigDecimal.ZERO);
                }
                sgGoodsNumDomain.setContractSgSendweight(BigDecimal.ZERO);
                // The order-level goodsNum is copied onto every goods line unchanged.
                sgGoodsNumDomain.setContractSgSendnum(sgSendgoodsReDomain.getGoodsNum());

                sgGoodsNumDomains.add(sgGoodsNumDomain);
            }
            logger.error("sgGoodsNumDomains=====",JsonUtil.buildNonNullBinder().toJson(sgGoodsNumDomains));
            updateContractPayAndSgContract(sgGoodsNumDomains);
        }


        Map<String, Object> map = new HashMap<String, Object>();

        map.put("memberBcode", memberBcode);
        map.put("tenantCode", tenantCode);
        map.put("dataState", 17);

        QueryResult<OcContractReDomain> queryResult = queryContractPageReDomain(map);
        // Any match blocks the result; only the first row is logged.
        if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) {

            logger.debug("oc.CONTRACT.OcContractServiceImplqueryContractAndSgsendgoods.queryResult", JsonUtil.buildNonNullBinder().toJson(queryResult.getList().get(0)));
            return "error";
        }
        // The same map is reused, so memberBcode and tenantCode still filter the send-goods query;
        // only dataState changes.
        map.put("dataState", 10);
        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<SgSendgoods> sendgoodsQuery = getQueryResutl("sg.sendgoods.querySendgoodsPage", sendMap, SgSendgoods.class);
        if (null != sendgoodsQuery && ListUtil.isNotEmpty(sendgoodsQuery.getList())) {

            logger.debug("oc.CONTRACT.OcContractServiceImplqueryContractAndSgsendgoods.sendgoodsQuery", JsonUtil.buildNonNullBinder().toJson(sendgoodsQuery.getList().get(0)));
            return "error";
        }
        return  "success";

    }


    /**
     * 合同信息修改
     *
     * @param ocContractDomain
     * @throws ApiException
     */
    public void updateContractNative(OcContractDomain ocContractDomain) throws ApiException {
        String msg = checkContract(ocContractDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContract.checkContract", msg);
        }
        OcContract oldOcContract = null;
        // The id takes precedence. Code plus tenant is used only when the id is null, and both
        // must be non-blank.
        if (ocContractDomain.getContractId() != null) {
            oldOcContract = getContractModelById(ocContractDomain.getContractId());
        } else if (StringUtils.isNotBlankLoop(ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode())) {
            oldOcContract = getContractModelByCode(getQueryMapParam("contractBillcode,tenantCode", ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode()));
        }
        if (null == oldOcContract) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContract.null", "数据为空");
        }
        // The domain values are merged onto the stored contract, and update defaults are applied
        // before saving.
        OcContract ocContract = makeContract(ocContractDomain, oldOcContract);
        setContractUpdataDefault(ocContract);
        updateContractModel(ocContract);
    }
    /**
     * 查询合同总金额
     *
     * @param map
     * @return
     */
    public Map<String, Object> querytotalContractSumMoney(Map<String, Object> map) {
        /**校验参数是否为空*/
        if (MapUtil.isEmpty(map) || StringUtils.isBlank((String) map.get("tenantCode"))) {
            // Missing tenantCode yields an empty map, not null, and the mapper is not called.
            return new HashMap<String, Object>();
        }
        logger.info("oc.CONTRACT.OcContractServiceImplquerytotalContractSumBuyer.param", JSONObject.toJSONString(map));

        return ocContractMapper.querytotalContractSumMoney(map);
    }
    /**
     * 查询合同买家数量
     *
     * @param map
     * @return
     */
    @Override
    public int querytotalContractSumBuyer(Map<String, Object> map) {
        /**校验参数是否为空*/
        if (MapUtil.isEmpty(map) || StringUtils.isBlank((String) map.get("tenantCode"))) {
            // Invalid input and "no buyers" both return 0.
            return 0;
        }
        logger.info("oc.CONTRACT.OcContractServiceImplquerytotalContractSumBuyer.param", JSONObject.toJSONString(map));
        List<String> ocContractDomains =  ocContractMapper.querytotalContractSumBuyer(map);
        if(ListUtil.isEmpty(ocContractDomains)) {
            return 0;
        }else{
            // The count is the number of rows the mapper returns, one string per row.
            return ocContractDomains.size();
        }
    }

    @Override
    public Map<String, Object> querytotalContractSumBuyerNum(Map<String, Object> map) {
        // Same count as querytotalContractSumBuyer, wrapped under the "sum" key. Invalid input
        // gives sum 0.
        Map<String, Object> hashMap = Maps.newHashMap();
        /**校验参数是否为空*/
        if (MapUtil.isEmpty(map) || StringUtils.isBlank((String) map.get("tenantCode"))) {
            logger.error("oc.CONTRACT.OcContractServiceImpl param is error");
            hashMap.put("sum",0);
            return hashMap ;
        }
        logger.info("oc.CONTRACT.OcContractServiceImplquerytotalContractSumBuyer.param", JSONObject.toJSONString(map));
        List<String> ocContractDomains =  ocContractMapper.querytotalContractSumBuyer(map);
        if(ListUtil.isEmpty(ocContractDomains)) {
            hashMap.put("sum",0);
            return hashMap ;
        }else{
            hashMap.put("sum",ocContractDomains.size());
            return hashMap;
        }
    }
    @Override
    public  QueryResult<PerformanceStatisticsDomain>  PerformanceStatistics(Map<String, Object> map){
        // Unlike the other statistics methods, a missing tenantCode throws here instead of
        // returning an empty value.
        if (MapUtil.isEmpty(map) || StringUtils.isBlank((String) map.get("tenantCode"))) {
            logger.error("oc.CONTRACT.OcContractServiceImpl param is error");
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.PerformanceStatistics.map", "数据为空");
        }
        List<PerformanceStatisticsDomain> performanceStatistics =  ocContractMapper.PerformanceStatistics(map);
        PageTools pageTools = new PageTools();
        QueryResult<PerformanceStatisticsDomain> queryResult = new QueryResult();
        // No paging is applied. The record count is simply the size of the full list the mapper
        // returns.
        pageTools.setRecordCount(performanceStatistics.size());
        queryResult.setPageTools(pageTools);
        queryResult.setList(performanceStatistics);
        return queryResult;
    }

}
