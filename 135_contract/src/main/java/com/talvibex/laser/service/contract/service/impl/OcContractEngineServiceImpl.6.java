package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.domain.GoodsSendNumBean;
import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.PtePtfmemchannel;
import com.talvibex.laser.service.contract.domain.PtePtfmemchannellist;
import com.talvibex.laser.service.contract.engine.PprocessPutThread;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractFlowEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcRefundService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractEngineServiceImpl extends BaseServiceImpl implements OcContractEngineService {
	private OcContractFlowEngineService ocContractFlowEngineService;
    OcContractService ocContractService;
    OcRefundService ocRefundService;

    /**
     * Two-step lookup: the first channel row matching member, tenant and fchannelDr supplies
     * ptfmemchannelCode for the second query. Returns null when tenantCode or fchannelDr is blank,
     * when either call returns nothing, or when either list is empty.
     */
    public Map<String, PtePtfmemchannellist> getPtmemfchannel(String memberCode, String tenantCode, String fchannelDr) {
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(fchannelDr)) {
            return null;
        }
        List<PtePtfmemchannel> qlist = null;
        Map<String, Object> map = new HashMap<>();
        map.put("memberCode", memberCode);
        map.put("tenantCode", tenantCode);
        map.put("fchannelDr", fchannelDr);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String object = internalInvoke("pte.Ptfmemchannel.queryPtfmemchannelPage", paramMap);
        if(null == object) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.pte.Ptfmemchannel.queryPtfmemchannelPage", paramMap.toString());
            return null;
        }
        // The page result is serialized again and read back as a typed list, because
        // getJsonToObject with the raw class leaves its elements untyped.
        SupQueryResult<PtePtfmemchannel> supQueryResult = (SupQueryResult<PtePtfmemchannel>) JsonUtil.buildNormalBinder().getJsonToObject(object, SupQueryResult.class);
        qlist = (List<PtePtfmemchannel>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), PtePtfmemchannel.class);
        if(null == qlist || qlist.isEmpty()) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.getPtmemfchannel.qlist", paramMap.toString() + "===object===" + object);
            return null;
        }
        // Only the first matching channel is used when several are returned.
        map.put("ptfmemchannelCode", qlist.get(0).getPtfmemchannelCode());
        // The same map is reused, so the second query keeps memberCode, tenantCode and fchannelDr
        // and adds ptfmemchannelCode.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String objectStr = internalInvoke("pte.Ptfmemchannel.queryPtfmemchannellistPage", paramMap);
        if(StringUtils.isBlank(objectStr)) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.pte.Ptfmemchannel.queryPtfmemchannellistPage", paramMap.toString());
            return null;
        }
        SupQueryResult<PtePtfmemchannellist> supQueryResultStr = (SupQueryResult<PtePtfmemchannellist>) JsonUtil.buildNormalBinder().getJsonToObject(objectStr, SupQueryResult.class);
        List<PtePtfmemchannellist> qlistlist = (List<PtePtfmemchannellist>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), PtePtfmemchannellist.class);
        if(null == qlistlist || qlistlist.isEmpty()) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.getPtmemfchannel.qlist", paramMap.toString() + "===object===" + objectStr);
            return null;
        }
        //按渠道明细值建立索引
        Map<String, PtePtfmemchannellist> remap = new HashMap<>();
        // Rows with a blank value are left out; when two rows share a value, the later row
        // replaces the earlier one.
        for(PtePtfmemchannellist ptePtfmemchannellist : qlistlist) {
            if(StringUtils.isNotBlank(ptePtfmemchannellist.getPtfmemchannellistValue())) {
                remap.put(ptePtfmemchannellist.getPtfmemchannellistValue(), ptePtfmemchannellist);
            }
        }
        return remap;
    }

    @Override
    public String sendUpdateTopNum(List<GoodsSendNumBean> goodsSendNumBeanList) {
        // An empty or null list returns null here, while sendUpdateTopNumNoRefund returns
        // "success" for the same input.
        if(ListUtil.isEmpty(goodsSendNumBeanList)) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateTopNum", JsonUtil.buildNonDefaultBinder().toJson(goodsSendNumBeanList));
            return null;
        }
        return ocContractService.updateTopNumNew(goodsSendNumBeanList);
    }

    @Override
    public String sendUpdateTopNumForString(String goodsSendNumBeanListStr){
        List<GoodsSendNumBean> goodsSendNumBeanList = (List<GoodsSendNumBean>) JsonUtil.buildNonDefaultBinder().getJsonToList(goodsSendNumBeanListStr, GoodsSendNumBean.class);
        return sendUpdateTopNumStr(goodsSendNumBeanList);
    }


    /**
     * Returns null for an empty list and "success" otherwise; any process records that come back
     * are handed to the put pool for asynchronous handling.
     */
    public String sendUpdateTopNumStr(List<GoodsSendNumBean> goodsSendNumBeanList) {
        if(ListUtil.isEmpty(goodsSendNumBeanList)) {
            return null;
        }
        List<OcCflowPprocessDomain> pprocessList = ocContractFlowEngineService.updateTopNum(goodsSendNumBeanList);
        if(null != pprocessList && !pprocessList.isEmpty()){
            // The contract service is fetched from the Spring context by the bean name
            // "ocContractService" rather than from the injected field.
            getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),(OcContractService)SpringApplicationContextUtil.getBean("ocContractService"),pprocessList));
        }
        return "success";
    }

    @Override
    public String sendUpdateRefund(String tenantCode, String contractBillcode) {
        return  "success";
    }

	public void rollBackGoodsSupplySum(OcContractDomain ocContractDomain) {
	}

    @Override
    public String sendUpdateTopNumNoRefund(List<GoodsSendNumBean> goodsSendNumBeanList) {
        // An empty list is treated as nothing to do and counts as success.
        if(ListUtil.isEmpty(goodsSendNumBeanList)) {
            logger.info("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateTopNumNoRefund.goodsSendNumBeanList", "goodsSendNumBeanList is null");
            return "success";
        }
        List<OcCflowPprocessDomain> pprocessList = ocContractFlowEngineService.updateTopNumNoRefund(goodsSendNumBeanList);
        if(null != pprocessList && !pprocessList.isEmpty()){
            getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),(OcContractService)SpringApplicationContextUtil.getBean("ocContractService"),pprocessList));
        }
        return "success";
    }


    @Override
    public String sendFina(List<OcContractGoodsDomain> ocContractGoodsDomainList) {
        // An empty list is reported as success without calling the flow engine.
        if(ListUtil.isEmpty(ocContractGoodsDomainList)) return "success";
        List<OcCflowPprocessDomain> pprocessList = ocContractFlowEngineService.sendFina(ocContractGoodsDomainList);
        if(null != pprocessList && !pprocessList.isEmpty()){
            getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),(OcContractService)SpringApplicationContextUtil.getBean("ocContractService"),pprocessList));
        }
        return "success";
    }

    @Override
    public void sendGiftOvertime() {
    }

    @Override
    public void sendSaveReceivingGoodsAuto(Object dataState,String tenantCode){
        logger.error("sendSaveReceivingGoodsAuto.param",dataState+","+tenantCode);
        sendSaveReceivingGoods(dataState,tenantCode);
    }



    @Override
    public String sendSaveReceivingGoods(Object dataState, String tenantCode){
        // A null dataState returns "error" rather than throwing; with a non-null value, any
        // exception during paging is wrapped in ApiException.
        if (null == dataState) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveReceivingGoods", "is null");
            return "error";
        }
        try {
            Map<String, Object> map = new HashMap<>();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Picks contracts whose validity end falls up to the current time, formatted to the
            // second in the server's default time zone, and whose colValue6 is "3".
            map.put("contractValidateQend", df.format(new Date()));
            map.put("dataState",dataState);
            map.put("colValue6","3");
            map.put("tenantCode",tenantCode);

            QueryResult<OcContract> result = null;
            int startRow = 0;
            boolean flag=true;
            // Each pass asks for getPage() rows from getStartRow(); the loop ends on a null or
            // empty page or when a page holds fewer or more rows than getPage(). With a page size
            // of 50, pages of 50, 50 and 12 rows end the loop after the third pass.
            do{
                startRow = this.getContractCommitService().getStartRow();
                map.put("startRow",startRow);
                map.put("rows", this.getContractCommitService().getPage());
                result = ocContractService.queryContractPage(map);
                if (null == result
                        || null == result.getPageTools()
                        || null == result.getRows()
                        || result.getRows().isEmpty()) {
                    flag=false;
                    // In a do-while, continue jumps to the condition check, and flag is false by
                    // now, so this leaves the loop rather than retrying.
                    continue;
                }
                // startRow taken from getRecordCountNo is overwritten from getStartRow at the top
                // of the next pass, so paging advances only if getStartRow moves on its own
                // between calls.
                startRow = result.getPageTools().getRecordCountNo();
                for(OcContract ocContract : result.getList()){
                    //合同非自动结算不走完成结算【合同创建逻辑，结算方式：非自动结束，合同周期内，达到下单条件，手动结束】
                    if("1".equals(ocContract.getContractPumode())){
                        continue;
                    }else{
                        try{
                            ocContract.setIsAn("SUCCESS");
                            this.getContractCommitService().putQueue(ocContract);
                        }catch(Exception e){
                            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveReceivingGoods.e", ocContract.getContractBbillcode());
                            continue;
                        }
                    }
                }
                // A page exactly as large as getPage() keeps looping, so when the total is an
                // exact multiple of the page size the last pass meets an empty page and stops
                // there.
                if(result.getRows().size()!= this.getContractCommitService().getPage()){
                    flag=false;
                }
            }while (flag);
            // Paging state is reset only after a normal exit; if queryContractPage throws, the
            // catch below rethrows without calling initStartRow.
            this.getContractCommitService().initStartRow();
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveReceivingGoods.an.e", e);
        }
        return "success";
    }

    @Override
    public void sendCompleteAuto(Object dataState, String isNot,String tenantCode){
        logger.error("sendCompleteAuto.param",dataState+","+isNot+","+tenantCode);
        sendComplete(dataState,isNot,tenantCode);
    }

    @Override
    public String sendComplete(Object dataState, String isNot,String tenantCode){
        if (null == dataState) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendComplete", "dataState is null");
            return "error";
        }
        try {
            Map<String, Object> map = new HashMap<>();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Only contracts whose effective date falls up to now are picked.
            map.put("contractEffectivedateQend", df.format(new Date()));
            map.put("dataState",dataState);
            map.put("tenantCode",tenantCode);

            QueryResult<OcContract> result = null;
            int startRow = 0;
            boolean flag=true;
            do{
                startRow = this.getContractCommitService().getStartRow();
                map.put("startRow",startRow);
                map.put("rows", this.getContractCommitService().getPage());
                result = ocContractService.queryContractPage(map);
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendComplete.map",map);
                if (null == result
                        || null == result.getPageTools()
                        || null == result.getRows()
                        || result.getRows().isEmpty()) {
                    flag=false;
                    continue;
                }
                // As in sendSaveReceivingGoods, this value is replaced by getStartRow() at the top
                // of the next pass.
                startRow = result.getPageTools().getRecordCountNo();
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendComplete.map.result.getTotal(",result.getTotal());
                for(OcContract ocContract : result.getList()){
                    try{
                        // The refund check runs only when isNot is non-blank; with a blank isNot
                        // every contract on the page is queued.
                        if(StringUtils.isNotBlank(isNot)){
                            Map<String,Object> parMap = new HashMap<>();
                            parMap.put("contractBillcode",ocContract.getContractBillcode());
                            parMap.put("tenantCode",ocContract.getTenantCode());
                            parMap.put("dataStateStr",isNot);
                            QueryResult<OcRefund> ocRefundQueryResult = ocRefundService.queryRefundPage(parMap);
                            boolean refundFlag = false;
                            // refundFlag turns true on the first refund with a type other than
                            // BR0; a contract with only BR0 refunds, or with none, is still
                            // queued.
                            if(null != ocRefundQueryResult && ListUtil.isNotEmpty(ocRefundQueryResult.getList())){
                                for(OcRefund ocRefund : ocRefundQueryResult.getList()){
                                    //BR0 类型的退款不阻止结束，其余退款则不允许结束
                                    if("BR0".equals(ocRefund.getRefundType())){
                                        continue;
                                    }
                                    refundFlag = true;
                                }
                            }
                            if(refundFlag){
                                continue;
                            }
                        }
                        ocContract.setIsAn("SUCCESS");
                        this.getContractCommitService().putQueue(ocContract);
                    }catch(Exception e){
                        logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendComplete.e", ocContract.getContractBbillcode());
                        continue;
                    }
                }
                if(result.getRows().size()!= this.getContractCommitService().getPage()){
                    flag=false;
                }
            }while (flag);
            this.getContractCommitService().initStartRow();
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractEngineServiceImpl.sendComplete.an.e", e);
        }
        return "success";
    }


    @Override
    public String sendSendGoods(Object dataState, String isNot,String tenantCode){
        if (null == dataState) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendComplete", "dataState is null");
            return "error";
        }
        try {
            Map<String, Object> map = new HashMap<>();
            // There is no date filter here, so every contract in this data state and tenant is
            // paged through.
            map.put("dataState",dataState);
            map.put("tenantCode",tenantCode);

            QueryResult<OcContract> result = null;
            int startRow = 0;
            boolean flag=true;
            do{
                startRow = this.getContractCommitService().getStartRow();
                map.put("startRow",startRow);
                map.put("rows", this.getContractCommitService().getPage());
                result = ocContractService.queryContractPage(map);
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSendGoods.map",map);
                if (null == result
                        || null == result.getPageTools()
                        || null == result.getRows()
                        || result.getRows().isEmpty()) {
                    flag=false;
                    continue;
                }
                startRow = result.getPageTools().getRecordCountNo();
                for(OcContract ocContract : result.getList()){
                    if(null == ocContract.getContractSendnum()){
                        // Nulls are replaced on the contract object itself, so the zeros travel
                        // with it into the queue.
                        ocContract.setContractSendnum(BigDecimal.ZERO);
                    }
                    if(null == ocContract.getGoodsNum()){
                        ocContract.setGoodsNum(BigDecimal.ZERO);
                    }
                    // Only contracts whose sent count equals their goods count are queued;
                    // compareTo ignores scale, so 5 and 5.00 match. A null on either side counts
                    // as zero, so a contract with both null is queued.
                    if(ocContract.getContractSendnum().compareTo(ocContract.getGoodsNum()) != 0)continue;
                    try{
                        ocContract.setIsAn("SUCCESS");
                        this.getContractCommitService().putQueue(ocContract);
                    }catch(Exception e){
                        logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendComplete.e", ocContract.getContractBbillcode());
                        continue;
                    }
                }
                if(result.getRows().size()!= this.getContractCommitService().getPage()){
                    flag=false;
                }
            }while (flag);
            this.getContractCommitService().initStartRow();
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractEngineServiceImpl.sendComplete.an.e", e);
        }
        return "success";
    }

    @Override
    public String sendEcidedMoney(OcContractDomain ocContractDomain) {
        return null;
    }


    @Override
    public String sendUpdateToTransferOrder(List<Map<String , Object>> mapList) {
        return  null;
    }

    @Override
    public void sendSavePayExpireBack(String tenantCode, Integer dataState) {

    }

}
