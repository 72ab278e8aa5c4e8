package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.domain.GoodsSendNumBean;
import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.ProcessBean;
import com.talvibex.laser.service.contract.domain.PtePtfmemchannel;
import com.talvibex.laser.service.contract.domain.PtePtfmemchannellist;
import com.talvibex.laser.service.contract.domain.SgSendgoods;
import com.talvibex.laser.service.contract.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.contract.es.ContractQueryCall;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractFlowEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;

public class OcContractEngineServiceImpl extends BaseServiceImpl implements OcContractEngineService {
    private OcContractFlowEngineService ocContractFlowEngineService;
    OcContractService ocContractService;




    /**
     * Resolves a channel list keyed by ptfmemchannellistValue in two steps. First it finds the
     * member channel for the tenant and fchannelDr, then it lists its entries. It returns null
     * when either code is blank, when either call gives no answer, or when either list is empty.
     */
    @SuppressWarnings("unchecked")
    public Map<String, PtePtfmemchannellist> getPtmemfchannel(String memberCode,String tenantCode, String fchannelDr)
    {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(fchannelDr)){
            return null;
        }
        List<PtePtfmemchannel> qlist = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberCode", memberCode);
        map.put("tenantCode", tenantCode);
        map.put("fchannelDr", fchannelDr);

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        String object = internalInvoke("pte.Ptfmemchannel.queryPtfmemchannelPage", paramMap);
        if (object == null) {
            logger.error(
                    "oc.CONTRACT.OcContractEngineServiceImpl." + "pte.Ptfmemchannel.queryPtfmemchannelPage",
                    paramMap.toString());
            return null;
        }
        SupQueryResult<PtePtfmemchannel> supQueryResult = (SupQueryResult<PtePtfmemchannel>) JsonUtil.buildNormalBinder().getJsonToObject(object, SupQueryResult.class);
        qlist = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), PtePtfmemchannel.class);
        if (null != qlist && !qlist.isEmpty()) {
            // Only the first matching member channel is used. Its code is added to the same query
            // map for the second call.
            map.put("ptfmemchannelCode",qlist.get(0).getPtfmemchannelCode());
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
            String objectStr = internalInvoke("pte.Ptfmemchannel.queryPtfmemchannellistPage", paramMap);
            if (StringUtils.isBlank(objectStr)) {
                logger.error(
                        "oc.CONTRACT.OcContractEngineServiceImpl." + "pte.Ptfmemchannel.queryPtfmemchannellistPage",
                        paramMap.toString());
                return null;
            }
            SupQueryResult<PtePtfmemchannellist> supQueryResultStr = (SupQueryResult<PtePtfmemchannellist>) JsonUtil.buildNormalBinder().getJsonToObject(objectStr, SupQueryResult.class);
            List<PtePtfmemchannellist> qlistlist = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()),PtePtfmemchannellist.class);
            if (null != qlistlist && !qlistlist.isEmpty()) {
                Map<String,PtePtfmemchannellist> remap =new HashMap<>();
                for (PtePtfmemchannellist ptePtfmemchannellist : qlistlist) {
                    // Entries with a blank value are left out. When two entries share a value, the
                    // later one replaces the earlier one in the map.
                    if (StringUtils.isNotBlank(ptePtfmemchannellist.getPtfmemchannellistValue())) {
                        remap.put(ptePtfmemchannellist.getPtfmemchannellistValue(), ptePtfmemchannellist);
                    }
                }
                return remap;
            }else {
                logger.error(
                        "oc.CONTRACT.OcContractEngineServiceImpl." + "getPtmemfchannel.qlist",
                        paramMap.toString()+"===object==="+objectStr);
                return null;
            }
        }else{
            logger.error(
                    "oc.CONTRACT.OcContractEngineServiceImpl." + "getPtmemfchannel.qlist",
                    paramMap.toString()+"===object==="+object);
            return null;
        }
    }

    @Override
    public String sendUpdateTopNum(List<GoodsSendNumBean> goodsSendNumBeanList) {
        // An empty or null list is logged and gives null, not "success". The other send methods
        // answer "success" in this case.
        if (ListUtil.isEmpty(goodsSendNumBeanList)) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl." + "sendUpdateTopNum", JsonUtil.buildNonDefaultBinder().toJson(goodsSendNumBeanList));
            return null;
        }
        return ocContractService.updateTopNumNew(goodsSendNumBeanList);
    }

    /**
     * Saves the contract confirmation through the flow engine. It then pushes every non-blank
     * order state and call state to the "ocContract-state" query index, keyed as
     * billcode-tenantCode, and finally starts the returned follow-up processes.
     */
    @Override
    public void sendContractOk( String contractBillcode, String tenantCode,  Map<String, Object> map) {
        ProcessBean processBean=ocContractFlowEngineService.saveContractOk(contractBillcode,tenantCode,map);
        List<OcCflowPprocessDomain> pprocessList=null;
        if(null!=processBean){
            pprocessList=processBean.getOcCflowPprocessDomainList();
        }

        if(ListUtil.isNotEmpty(processBean.getOcContractDomainList())){
            for(OcContractReDomain ocContractReDomain:processBean.getOcContractDomainList()) {
                if(StringUtils.isNotBlank(ocContractReDomain.getOrderDataState())){
                    // When both the order state and the call state are set, both are sent under
                    // the same key, one after the other. The call state is sent second.
                    ContractQueryCall.call("ocContract-state",ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(),ocContractReDomain.getOrderDataState());

                }
                if(StringUtils.isNotBlank(ocContractReDomain.getCallDataState())){
                    ContractQueryCall.call("ocContract-state",ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(),String.valueOf(ocContractReDomain.getCallDataState()));
                }
            }
        }

        starPprocess(pprocessList);
    }

    @Override
    public String sendUpdateSendGoodsNum(SgSendgoodsDomain sgSendgoodsDomain) {
        // A null result from the flow engine means there is nothing to push or start, and still
        // counts as "success".
        ProcessBean processBean=ocContractFlowEngineService.updateSendGoodsNum(sgSendgoodsDomain);
        List<OcCflowPprocessDomain> pprocessList=null;
        if(null==processBean){
            return "success";
        }
        pprocessList=processBean.getOcCflowPprocessDomainList();
        if(ListUtil.isNotEmpty(processBean.getOcContractDomainList())){
            for(OcContractReDomain ocContractReDomain:processBean.getOcContractDomainList()) {
                if(StringUtils.isNotBlank(ocContractReDomain.getOrderDataState())){
                    ContractQueryCall.call("ocContract-state",ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(),ocContractReDomain.getOrderDataState());

                }
                if(StringUtils.isNotBlank(ocContractReDomain.getCallDataState())){
                    ContractQueryCall.call("ocContract-state",ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(),String.valueOf(ocContractReDomain.getCallDataState()));
                }
            }
        }

        starPprocess(pprocessList);
        return "success";
    }

    @Override
    public String sendUpdateSendContratGoodsNum(SgSendgoodsDomain sgSendgoodsDomain) {
        ProcessBean processBean=ocContractFlowEngineService.updateSendCheckDataGoodsNum(sgSendgoodsDomain);
        List<OcCflowPprocessDomain> pprocessList=null;
        if(null==processBean){
            return "success";
        }
        pprocessList=processBean.getOcCflowPprocessDomainList();
        if(ListUtil.isNotEmpty(processBean.getOcContractDomainList())){
            for(OcContractReDomain ocContractReDomain:processBean.getOcContractDomainList()) {
                if(StringUtils.isNotBlank(ocContractReDomain.getOrderDataState())){
                    ContractQueryCall.call("ocContract-state",ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(),ocContractReDomain.getOrderDataState());

                }
                if(StringUtils.isNotBlank(ocContractReDomain.getCallDataState())){
                    ContractQueryCall.call("ocContract-state",ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(),String.valueOf(ocContractReDomain.getCallDataState()));
                }
            }
        }

        starPprocess(pprocessList);
        return "success";
    }

    @Override
    public String sendUpdateSendContratBackGoodsNum(SgSendgoodsDomain sgSendgoodsDomain) {
        ProcessBean processBean=ocContractFlowEngineService.updateSendBackDataGoodsNum(sgSendgoodsDomain);
        List<OcCflowPprocessDomain> pprocessList=null;
        if(null==processBean){
            return "success";
        }
        pprocessList=processBean.getOcCflowPprocessDomainList();
        if(ListUtil.isNotEmpty(processBean.getOcContractDomainList())){
            for(OcContractReDomain ocContractReDomain:processBean.getOcContractDomainList()) {
                if(StringUtils.isNotBlank(ocContractReDomain.getOrderDataState())){
                    ContractQueryCall.call("ocContract-state",ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(),ocContractReDomain.getOrderDataState());

                }
                if(StringUtils.isNotBlank(ocContractReDomain.getCallDataState())){
                    ContractQueryCall.call("ocContract-state",ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(),String.valueOf(ocContractReDomain.getCallDataState()));
                }
            }
        }

        starPprocess(pprocessList);
        return "success";
    }

    @Override
    public String  sendUpdateTopNumForString(String goodsSendNumBeanListStr) {
        // Parses the JSON array into beans. An empty list leads to a null return from
        // sendUpdateTopNumStr.
        List<GoodsSendNumBean> goodsSendNumBeanList=JsonUtil.buildNonDefaultBinder().getJsonToList(goodsSendNumBeanListStr, GoodsSendNumBean.class);
        return sendUpdateTopNumStr(goodsSendNumBeanList);
    }

    public String sendUpdateTopNumStr(List<GoodsSendNumBean> goodsSendNumBeanList) {
        if (ListUtil.isEmpty(goodsSendNumBeanList)) {
            return null;
        }
        ProcessBean processBean=ocContractFlowEngineService.updateTopNum(goodsSendNumBeanList);
        List<OcCflowPprocessDomain> pprocessList=null;
        if(null!=processBean){
            pprocessList=processBean.getOcCflowPprocessDomainList();
        }

        // Unlike the send-goods variants, only the order state is pushed to the index here, not
        // the call state.
        if(ListUtil.isNotEmpty(processBean.getOcContractDomainList())){
            for(OcContractReDomain ocContractReDomain:processBean.getOcContractDomainList()) {
                if(StringUtils.isNotBlank(ocContractReDomain.getOrderDataState())){
                    ContractQueryCall.call("ocContract-state",ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(),ocContractReDomain.getOrderDataState());

                }
            }
        }

        starPprocess(pprocessList);
        return "success";
    }
    @Override
    public String sendUpdateRefund(String tenantCode, String contractBillcode) {
        // Always answers "success" and does nothing with either argument.
        return "success";
    }

    @Override
    public String sendUpdateTopNumNoRefund(List<GoodsSendNumBean> goodsSendNumBeanList) {
        // An empty list is treated as nothing to do and answers "success".
        if (ListUtil.isEmpty(goodsSendNumBeanList)) {
            logger.info("oc.CONTRACT.OcContractEngineServiceImpl." + "sendUpdateTopNumNoRefund.goodsSendNumBeanList", "goodsSendNumBeanList is null");
            return "success";
        }
        ProcessBean processBean=ocContractFlowEngineService.updateTopNumNoRefund(goodsSendNumBeanList);
        List<OcCflowPprocessDomain> pprocessList=null;
        if(null!=processBean){
            pprocessList=processBean.getOcCflowPprocessDomainList();
        }

        if(ListUtil.isNotEmpty(processBean.getOcContractDomainList())){
            for(OcContractReDomain ocContractReDomain:processBean.getOcContractDomainList()) {
                if(StringUtils.isNotBlank(ocContractReDomain.getOrderDataState())){
                    ContractQueryCall.call("ocContract-state",ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(),ocContractReDomain.getOrderDataState());

                }
            }
        }

        starPprocess(pprocessList);
        return "success";
    }
    /**
     * Shared tail for a flow result: it pushes the order states to the index, then starts the
     * follow-up processes.
     */
    protected void saveNextProcess(ProcessBean processBean){
        List<OcCflowPprocessDomain> pprocessList=null;
        if(null!=processBean){
            pprocessList=processBean.getOcCflowPprocessDomainList();
        }

        if(ListUtil.isNotEmpty(processBean.getOcContractDomainList())){
            for(OcContractReDomain ocContractReDomain:processBean.getOcContractDomainList()) {
                if(StringUtils.isNotBlank(ocContractReDomain.getOrderDataState())){
                    ContractQueryCall.call("ocContract-state",ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(),ocContractReDomain.getOrderDataState());

                }
            }
        }

        starPprocess(pprocessList);
    }

    @Override
    public String sendFina(List<OcContractGoodsDomain> ocContractGoodsDomainList) {
        // An empty or null list answers "success" without calling the flow engine.
        if(ListUtil.isEmpty(ocContractGoodsDomainList)){
            return "success";
        }

        ProcessBean processBean=ocContractFlowEngineService.sendFina(ocContractGoodsDomainList);
        List<OcCflowPprocessDomain> pprocessList=null;
        if(null!=processBean){
            pprocessList=processBean.getOcCflowPprocessDomainList();
        }

        if(ListUtil.isNotEmpty(processBean.getOcContractDomainList())){
            for(OcContractReDomain ocContractReDomain:processBean.getOcContractDomainList()) {
                if(StringUtils.isNotBlank(ocContractReDomain.getOrderDataState())){
                    ContractQueryCall.call("ocContract-state",ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(),ocContractReDomain.getOrderDataState());

                }
            }
        }

        starPprocess(pprocessList);
        return "success";
    }

    /**
     * Runs the same work as sendSaveReceivingGoods and drops its result string.
     */
    @Override
    public void sendSaveReceivingGoodsAuto(Object dataState, String tenantCode) {
        logger.error("sendSaveReceivingGoodsAuto.param",dataState+","+tenantCode);
        sendSaveReceivingGoods(dataState,tenantCode);
    }

    @Override
    public String sendSaveReceivingGoods(Object dataState, String tenantCode) {
        if (null == dataState) {
            logger.error("oc.CONTRACT" + ".OcContractEngineServiceImpl.sendSaveReceivingGoods", "is null");
            // A null dataState is the only input that yields "error". Every other value is
            // ignored, since the query always filters on state "3".
            return "error";
        }
        try{
            Map<String, Object> map =new HashMap<>();
            map.put("dataState","3");
            map.put("tenantCode",tenantCode);
            map.put("contractType", "57,U57,I57");

            QueryResult<OcContract> result = null;
            int startRow = 0;
            boolean flag = true;
            // Pages through contracts in state 3 of types 57, U57 and I57 for the tenant. The loop
            // stops on an empty page, or on a page shorter than the configured page size. For
            // example, with page size 50, a page of 37 rows ends the loop.
            do {
                startRow = getContractCommitService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", getContractCommitService().getPage());
                result=ocContractService.queryContractPage(map);
                if(null!=result&& null!=result.getPageTools() && null!=result.getRows()&&!result.getRows().isEmpty()){

                    // The record count is kept here, but startRow is read again from
                    // getContractCommitService() at the top of each loop. That service alone
                    // decides which page is fetched next.
                    startRow = result.getPageTools().getRecordCountNo();
                    //查询配送完了没有
                    String contractBillcode = result.getList().stream().map(u -> u.getContractBillcode()).distinct().collect(Collectors.joining(","));

                    Map<String, Object> params =new HashMap<>();
                    Map<String, Object> params1 =new HashMap<>();
                    params1.put("contractBillcode", contractBillcode);
                    params.put("map",  JsonUtil.buildNormalBinder().toJson(params1));

                    String json = internalInvoke("sg.sendgoods.querySendgoodsPage", params);

                    // A blank or empty send-goods answer stops the whole run and still reports
                    // "success". Contracts on later pages are not processed in that run.
                    if (StringUtils.isBlank(json)) {
                        logger.error("oc.CONTRACT.OcContractEngineServiceImpl.querySendgoodsPage.isnull", params);
                        return "success";
                    }

                    QueryResult queryResult = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(json, QueryResult.class);
                    if (queryResult == null|| CollectionUtils.isEmpty(queryResult.getList())) {
                        logger.error("oc.CONTRACT.OcContractEngineServiceImpl.querySendgoodsPage.queryResult.isnull", params);
                        return "success";
                    }
                    List<SgSendgoods> sgSendgoodsList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), SgSendgoods.class);

                    if (CollectionUtils.isEmpty(sgSendgoodsList)) {
                        logger.error("oc.CONTRACT.OcContractEngineServiceImplquerySendgoodsPage.queryResult.sgSendgoodsList.isnull", params);
                        return "success";
                    }

                    // Collects the billcodes of every send-goods record whose state is not 2. A
                    // contract that appears here even once, with any unfinished delivery, is
                    // skipped. This list may hold duplicates; only membership is tested.
                    List<String> unRecevieList = sgSendgoodsList.stream().filter(u -> u.getDataState() != 2).map(u -> u.getContractBillcode()).collect(Collectors.toList());

                    for(OcContract ocContract:result.getList()){
                        if(CollectionUtils.isEmpty(unRecevieList)){
                            updateOrderState(ocContract);
                        }else{
                            if(!unRecevieList.contains(ocContract.getContractBillcode())){
                                updateOrderState(ocContract);
                            }
                        }

                    }
                    //是否最后一页；
                    if(result.getRows().size() != getContractCommitService().getPage()){
                        flag = false;
                    }
                }else{
                    flag = false;
                }

            } while (flag);

            // Resets the shared paging cursor once the loop ends normally. The early "success"
            // returns inside the loop leave it where it was.
            getContractCommitService().initStartRow();
            return "success";

        }catch (Exception e){
            // Any failure, including one from the update calls, is wrapped in an ApiException, so
            // callers see a single error type.
            throw new ApiException("oc.CONTRACT" + ".OcContractEngineServiceImpl.sendSaveReceivingGoods.an.e", e);
        }
    }

    /**
     * Marks one contract as state 4, then checks its siblings that share the same
     * contractBbillcode among types 57, U57 and I57. Only when none of them is left in a state
     * other than 4 is the parent billcode also set to 4. For balance states "3" and "4", the
     * parent additionally needs dataBmoney to equal refundMoney plus contractPaygmoney.
     */
    private void updateOrderState(OcContract ocContract) {
        ocContractService.updateOrderStatus(ocContract.getTenantCode(), ocContract.getContractBillcode(), 4, null);
        Map<String, Object> params2 =new HashMap<>();
        params2.put("contractBbillcode",ocContract.getContractBbillcode());
        params2.put("contractType", "57,U57,I57");
        QueryResult<OcContract> ocContractReDomainQueryResult = ocContractService.queryContractPage(params2);
        if(ocContractReDomainQueryResult!=null && !CollectionUtils.isEmpty(ocContractReDomainQueryResult.getList())){
            // The contract just updated is assumed to come back here with state 4 already, so it
            // does not block the parent. Any sibling still below or above 4 keeps the parent
            // unchanged.
            List<OcContract> collect = ocContractReDomainQueryResult.getList().stream().filter(u -> u.getDataState() != 4).collect(Collectors.toList());
            if(CollectionUtils.isEmpty(collect)){
                String contractBlance = ocContract.getContractBlance();
                if("4".equals(contractBlance) || "3".equals(contractBlance)){
                    if(null == ocContract.getRefundMoney()){
                        ocContract.setRefundMoney(BigDecimal.ZERO);
                    }
                    if(null == ocContract.getContractPaygmoney()){
                        ocContract.setContractPaygmoney(BigDecimal.ZERO);
                    }
                    // Null amounts were set to zero just above, so this sum cannot fail on null.
                    // Example: refund 20.00 plus paid 80.00 gives 100.00, which must compare equal
                    // to dataBmoney of 100.00. compareTo ignores scale, so 100.0 and 100.00 count
                    // as equal.
                    BigDecimal bigDecimal = ocContract.getRefundMoney().add(ocContract.getContractPaygmoney());
                    if (ocContract.getDataBmoney().compareTo(bigDecimal) == 0){
                        ocContractService.updateOrderStatus(ocContract.getTenantCode(), ocContract.getContractBbillcode(), 4, null);
                    }

                }else{
                    ocContractService.updateOrderStatus(ocContract.getTenantCode(), ocContract.getContractBbillcode(), 4, null);
                }
            }
        }

    }



}
