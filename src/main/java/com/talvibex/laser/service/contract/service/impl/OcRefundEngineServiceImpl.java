/*
 * Runs the refund after-sales flow. Refunds and their flow steps are saved through the injected
 * refund and flow-engine services, and any process nodes that come back are handed to one JVM-wide
 * PprocessService, which has a put pool and 20 poll threads. Payment callbacks, audit callbacks
 * and jobs all follow the same pattern: call a save method on the flow engine, then queue a
 * PprocessPutThread when the returned list is non-empty. Other entry points build a refund from a
 * contract, save it, and queue the result for indexing or for the send-contract engine, returning
 * a status string or an opcode. One variant blocks while it polls a distributed cache for the
 * refund's state, and a split path picks a send-goods rule and runs a Groovy adaptation script to
 * divide a refund. The injected services are set through the setters and used directly, so they
 * must be in place before any send method runs.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.contract.ContractConstants;
import com.talvibex.laser.service.contract.domain.ApAdaptationReDomainBean;
import com.talvibex.laser.service.contract.domain.GoodsSendNumBean;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcRecflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundFileDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsAuBean;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsCallBean;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoods;
import com.talvibex.laser.service.contract.domain.SgSendgoodsGoods;
import com.talvibex.laser.service.contract.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsGoodsReDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsRuleReDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsRuleconfDomain;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.model.OcRecflowPprocess;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.contract.model.OcRefundFile;
import com.talvibex.laser.service.contract.model.OcRefundGoods;
import com.talvibex.laser.service.contract.model.OcSendcontractData;
import com.talvibex.laser.service.contract.enumc.PprocessStartCon;
import com.talvibex.laser.service.contract.refundes.PprocessModelPutThread;
import com.talvibex.laser.service.contract.refundes.PprocessPollThread;
import com.talvibex.laser.service.contract.refundes.PprocessPutThread;
import com.talvibex.laser.service.contract.refundes.PprocessService;
import com.talvibex.laser.service.contract.refundes.RefundDomainPutThread;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcRecflowPprocessService;
import com.talvibex.laser.service.contract.service.OcRefundEngineService;
import com.talvibex.laser.service.contract.service.OcRefundFileService;
import com.talvibex.laser.service.contract.service.OcRefundFlowEngineService;
import com.talvibex.laser.service.contract.service.OcRefundGroovy;
import com.talvibex.laser.service.contract.service.OcRefundService;
import com.talvibex.laser.service.dynamic.GroovyUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 退款处理流程类
 * 
 */
public class OcRefundEngineServiceImpl extends BaseServiceImpl implements OcRefundEngineService {
    /**
     * Prefix for every log key and ApiException code raised here, so log entries and errors can be
     * traced to this class.
     */
    public static final String SYS_CODE = "oc.CONTRACT.OcRefundEngineServiceImpl";

    /**
     * Static, so every instance of this class shares one service and one set of poll threads. It
     * stays null until getPprocessService first builds it under the lock.
     */
    private static PprocessService pprocessService = null;

    /**
     * Static monitor that guards the lazy creation of pprocessService. Because it is static, all
     * instances coordinate on the same object.
     */
    private static Object lock = new Object();

    /**
     * Saves flow steps and returns the process nodes that the send methods then queue. It is set
     * through its setter and used without a null check.
     */
    private OcRefundFlowEngineService ocRefundFlowEngineService;

    private OcRecflowPprocessService ocRecflowPprocessService;

    /**
     * Package-private and set through setRefundService. It handles the direct saves and updates.
     * The put threads, in contrast, get their refund service from the Spring context by bean name.
     */
    OcRefundService ocRefundService;

    /**
     * Used for contract and settlement lookups by code, and for the contract search by Nbillcode.
     */
    private OcContractService ocContractService;
    
    /**
     * Used only when copying the attachments of an incoming refund onto a new one built from a
     * contract.
     */
    private OcRefundFileService ocRefundFileService;
    
    public OcRefundFileService getOcRefundFileService() {
		return ocRefundFileService;
	}

	public void setOcRefundFileService(OcRefundFileService ocRefundFileService) {
		this.ocRefundFileService = ocRefundFileService;
	}

	public void setOcContractService(OcContractService ocContractService) {
        this.ocContractService = ocContractService;
    }

    public void setOcRefundService(OcRefundService ocRefundService) {
        this.ocRefundService = ocRefundService;
    }

    public OcRecflowPprocessService getOcRecflowPprocessService() {
        return ocRecflowPprocessService;
    }

    public void setOcRecflowPprocessService(OcRecflowPprocessService ocRecflowPprocessService) {
        this.ocRecflowPprocessService = ocRecflowPprocessService;
    }

    public OcRefundFlowEngineService getOcRefundFlowEngineService() {
        return ocRefundFlowEngineService;
    }

    public void setOcRefundFlowEngineService(OcRefundFlowEngineService ocRefundFlowEngineService) {
        this.ocRefundFlowEngineService = ocRefundFlowEngineService;
    }

    /**
     * Saves the start of the flow and queues the returned process nodes. An empty result is only
     * logged; no exception is thrown.
     */
    public void sendRefundEngineStart(OcRefundDomain ocRefundDomain) {
        List<OcRecflowPprocessDomain> pprocessList = ocRefundFlowEngineService.saveRefundEngineStart(ocRefundDomain);
        if (null != pprocessList && !pprocessList.isEmpty()) {
            // The refund service handed to each put thread is looked up by the bean name
            // "ocRefundService" on every call, not taken from the injected field.
            // getPprocessService is called twice here, but both calls return the same shared
            // instance.
            getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),
                    (OcRefundService) SpringApplicationContextUtil.getBean("ocRefundService"), pprocessList));
        } else {
            // Logs the refund code and the tenant code joined by "=" under the key for this
            // method, so an empty start result can be traced to one refund.
            logger.error(SYS_CODE + ".sendRefundEngineStart.pprocessList", ocRefundDomain.getRefundCode() + "="
                    + ocRefundDomain.getTenantCode());
        }

    }

    /**
     * Passes the map to the flow engine unchanged. If the node list is null or empty, nothing is
     * queued, and unlike sendRefundEngineStart nothing is logged either.
     */
    public void sendRefundGoodsAndNext(OcRefundDomain ocRefundDomain, Map<String,Object> map) {

        List<OcRecflowPprocessDomain> pprocessList = ocRefundFlowEngineService.saveRefundGoodsAndNext(ocRefundDomain, map);
        if (null != pprocessList && !pprocessList.isEmpty()) {
            getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),
                    (OcRefundService) SpringApplicationContextUtil.getBean("ocRefundService"), pprocessList));
        }

    }

    /**
     * Shared step-advance used by the payment callbacks, the Ncode update, the batch pay and the
     * refund job. The map may be null, which is what the plain payment callbacks pass.
     */
    public void sendRefundNext(String refundCode, String tenantCode, Map<String,Object> map) {

        List<OcRecflowPprocessDomain> pprocessList = ocRefundFlowEngineService.saveRefundNext(refundCode, tenantCode, map);
        if (null != pprocessList && !pprocessList.isEmpty()) {
            getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),
                    (OcRefundService) SpringApplicationContextUtil.getBean("ocRefundService"), pprocessList));
        }

    }

    /**
     * ptradeSeqno is accepted but not forwarded. Only the refund code and the tenant reach
     * sendRefundNext, together with a null map.
     */
    public String sendContracPay(String refundCode, String tenantCode, String ptradeSeqno, Integer dataState) {
        // Only a payment dataState of 3 advances the refund flow. Every other value, including
        // null, still returns "success" without doing anything.
        if (null != dataState && dataState == 3) {
            sendRefundNext(refundCode, tenantCode, null);
            return "success";
        } else {
            return "success";
        }

    }
    /**
     * Same rule as sendContracPay, but the sub-order number is passed to the next step as
     * "contractSubCode".
     */
    public String sendContracSubPay(String businessOrder, String businessOrderno, String tenantCode, String ptradeSeqno, Integer dataState) {
        if (null != dataState && dataState == 3) {
        	Map<String,Object> map=new HashMap<String,Object>();
        	map.put("contractSubCode", businessOrderno);
            // businessOrder is passed where sendRefundNext expects a refund code. The map holds
            // only the sub-order number.
            sendRefundNext(businessOrder, tenantCode, map);
            return "success";
        } else {
            return "success";
        }

    }

    /**
     * A blank refund code or tenant returns "error" before dataState is checked. In every other
     * case the result is "success", whether or not any node was queued.
     */
    public String sendContracBatchPay(String refundCode, String tenantCode, String ptradeSeqno, Integer dataState) {
        if(StringUtils.isBlank(refundCode)||StringUtils.isBlank(tenantCode)){
            return "error";
        }
        if (null != dataState && dataState == 3) {
            // Uses the batch form of the next-step save, not saveRefundNext, and passes a null
            // map. It is reached only for state 3.
            List<OcRecflowPprocessDomain> pprocessList = ocRefundFlowEngineService.saveRefundBatchNext(refundCode, tenantCode, null);
            if (null != pprocessList && !pprocessList.isEmpty()) {
                getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),
                        (OcRefundService) SpringApplicationContextUtil.getBean("ocRefundService"), pprocessList));
            }
            return "success";
        } else {
            return "success";
        }

    }

    /**
     * Unlike the batch-pay variant, this always advances the flow and passes the payment state and
     * trade number in the map, whatever dataState is.
     */
    public String sendSaveRefundPay(String refundCode, String tenantCode, String ptradeSeqno, Integer dataState) {
        if(StringUtils.isBlank(refundCode)||StringUtils.isBlank(tenantCode)){
            return "error";
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // The raw payment state, even when null, and the trade number are passed to the batch step
        // under these two keys.
        map.put("payDataState", dataState);
        map.put("ptradeSeqno", ptradeSeqno);
        List<OcRecflowPprocessDomain> pprocessList = ocRefundFlowEngineService.saveRefundBatchNext(refundCode, tenantCode, map);
        if (null != pprocessList && !pprocessList.isEmpty()) {
            getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),
                    (OcRefundService) SpringApplicationContextUtil.getBean("ocRefundService"), pprocessList));
        }
        return "success";
    }

    /**
     * A blank refund code or tenant returns without any call. Otherwise the code, tenant and map
     * go to saveRefundBack, and any returned nodes are queued the same way as a forward step.
     */
    public void sendRefundBack(String refundCode, String tenantCode, Map<String, Object> map) {
        if(StringUtils.isBlank(refundCode)||StringUtils.isBlank(tenantCode)){
            return;
        }
        List<OcRecflowPprocessDomain> pprocessList = ocRefundFlowEngineService.saveRefundBack(refundCode, tenantCode, map);
        if (null != pprocessList && !pprocessList.isEmpty()) {
            getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),
                    (OcRefundService) SpringApplicationContextUtil.getBean("ocRefundService"), pprocessList));
        }

    }

    public void sendFlowNode(OcRecflowPprocessDomain ocRecflowPprocessDomain) {
            // Saves the single given node through the flow engine and queues whatever nodes come
            // back. The input is passed on without a null check here.
            List<OcRecflowPprocessDomain> pprocessList = ocRefundFlowEngineService.saveFlowNode(ocRecflowPprocessDomain);
            if (null != pprocessList && !pprocessList.isEmpty()) {
                getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),
                        (OcRefundService) SpringApplicationContextUtil.getBean("ocRefundService"), pprocessList));
            }
        
    }

    /**
     * Builds the shared PprocessService lazily under a static lock, so only one instance and one
     * set of 20 poll threads exist for the whole JVM. Every send method goes through this method,
     * so the first call pays the start-up cost.
     */
    public PprocessService getPprocessService() {
        // Every call takes the lock, even after the service exists, so concurrent senders briefly
        // queue up on this getter.
        synchronized (lock) {
            if (null == pprocessService) {
                // The service is built around the ocRefundEngineService bean from the Spring
                // context, not around this instance.
                pprocessService = new PprocessService((OcRefundEngineService) SpringApplicationContextUtil
                        .getBean("ocRefundEngineService"));
                // Registers 20 poll threads once, when the service is created. Changing this count
                // changes how many workers consume the put pool.
                for (int i = 0; i < 20; i++) {
                    pprocessService.addPollPool(new PprocessPollThread(pprocessService));
                }
            }
            return pprocessService;
        }
    }

    /**
     * Public entry that runs the whole paging loop on the calling thread. Only the processing of
     * each page is handed off to the put pool.
     */
    public void queryPprocessLoadDb() {
        loadDb();
    }

    /**
     * Pages through pending rows, those with dataState "0", ordered by GMT_CREATE ascending, and
     * hands each page to the put pool. The loop stops on the first empty page or on a page shorter
     * than getPage(). The start row comes from the shared service, which is reset at the end.
     */
    private void loadDb() {
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            // dataState is given as the string "0". Ordering oldest first means that earlier rows
            // are queued before later ones in each pass.
            map.put("dataState", "0");
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            QueryResult<OcRecflowPprocess> result = null;
            int startRow = 0;
            boolean flag = true;
            do {
                // loadDb itself makes no call that advances the service's start row. Apart from
                // this read, only initStartRow at the end touches it.
                startRow = getPprocessService().getStartRow();
                map.put("startRow", startRow);
                // The page size read here is the same value that the short-page check below
                // compares against.
                map.put("rows", getPprocessService().getPage());

                result = ocRecflowPprocessService.queryRecflowPprocessPage(map);

                // A result without page tools ends the loop as if the page were empty, even when
                // rows came back.
                if (null != result && null != result.getPageTools() && null != result.getRows()
                        && !result.getRows().isEmpty()) {
                    // The local startRow is overwritten here but is read again from the service on
                    // the next pass, so this assignment does not decide the next page.
                    startRow = result.getPageTools().getRecordCountNo();
                    getPprocessService().addPutPool(
                            new PprocessModelPutThread(getPprocessService(), (OcRefundService) SpringApplicationContextUtil
                                    .getBean("ocRefundService"), result.getRows()));

                    // A full page means more rows may follow, so the loop goes on. With a page
                    // size of 100, for example, a page of 100 rows loops again, while a page of 37
                    // stops it.
                    if (result.getRows().size() != getPprocessService().getPage()) {
                        flag = false;
                    }

                } else {
                    flag = false;
                }
            } while (flag);

            // Resets the shared start row so that the next load starts from the beginning. An
            // exception thrown before this line is wrapped in ApiException and skips the reset.
            getPprocessService().initStartRow();
        } catch (Exception e) {
            // Any failure from a query or from adding to the pool is rethrown with this code, and
            // the cause is kept.
            throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
        }
    }

	public String sendBatchSaveRefund(List<OcRefundDomain> ocRefundDomainList) throws ApiException {
		// The list is saved in one call and then queued for indexing without checking the returned
		// code. That code is returned as it is.
		String code = ocRefundService.saveBatchRefund(ocRefundDomainList);
		// The indexing service comes from a static getter on OcRefundCtrlServiceImpl and is looked
		// up twice, once as the pool and once for the thread.
		OcRefundCtrlServiceImpl.getRefundEsService().addPutPool(new RefundDomainPutThread(OcRefundCtrlServiceImpl.getRefundEsService(), ocRefundDomainList));
		return code;
	}

	
	/**
	 * Saves the refund, queues it for indexing, then waits on the cache for its state. Returns
	 * null if the save returned nothing.
	 */
	public Map<String, String> sendSaveRefundOk(OcRefundDomain ocRefundDomain)
			throws ApiException {
		// saveRefundre, with a lower-case "re", returns the saved entity. saveRefundRe, used by
		// the send methods below, returns send-contract data instead.
		OcRefund ocRefund=ocRefundService.saveRefundre(ocRefundDomain);
		if(null==ocRefund){
			logger.error(SYS_CODE+"sendSaveRefundOk",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
			return null;
		}
		List<OcRefundDomain> ocRefundDomainList=new ArrayList<OcRefundDomain>();
		ocRefundDomainList.add(ocRefundDomain);
		// Indexing is queued before the cache wait starts. The wait then uses the saved entity's
		// code and tenant, not the domain's.
		OcRefundCtrlServiceImpl.getRefundEsService().addPutPool(new RefundDomainPutThread(OcRefundCtrlServiceImpl.getRefundEsService(), ocRefundDomainList));
		// Uses the class defaults, errDataState -1 and newDataState 0.
		return getRefund(ocRefund,oc_errDataState,oc_newDataState);
	}

    /**
     * Default error bound used by sendSaveRefundOk. Any cached state at or below it counts as a
     * failure.
     */
    private static Integer oc_errDataState=-1;
    
    /**
     * Default success state. This value and the next one, 0 and 1, both end the wait as done.
     */
    private static Integer oc_newDataState=0;
    /**
     * Returns a map whose "state" is "success" or "ERROR". When the refund is present, the map
     * also holds its refund code under "code". The calling thread is blocked while the cache is
     * polled.
     */
    public Map<String, String> getRefund(OcRefund ocRefund, Integer errDataState, Integer newDataState) {
        Map<String, String> remap = new HashMap<String, String>();
        // The state starts as success and is overwritten only for a null refund or when an error
        // state is read.
        remap.put("state", "success");
        if (null == ocRefund) {
            remap.put("state", "ERROR");
            remap.put("errCode", "oc.getRefund.null");
            remap.put("errMsg", "数据异常");
            return remap;
        }
        remap.put("code", ocRefund.getRefundCode());
        String tenantCode = ocRefund.getTenantCode();
        String refundCode=ocRefund.getRefundCode();
        long currentTime = System.currentTimeMillis();
        Long expireMillis = 30000L;
        Integer dataState = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("refundCode", refundCode);
        map.put("tenantCode", tenantCode);
        // Polls the cache every 50 ms for up to 30000 ms. A null state keeps it waiting. After the
        // deadline it reads once more and then returns "success" even when no state was found, so
        // a timeout is not reported as an error.
        while (true) {
            // On the first pass dataState is still null, so neither check holds and the loop
            // sleeps at least once before its first cache read.
            if (checkErrorDataState(dataState, errDataState, newDataState)
                    || checkOkDataState(dataState, errDataState, newDataState))
                break;
            if ((System.currentTimeMillis() - currentTime) <= expireMillis) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    // An interrupted sleep is logged, and the cache is still read on the same
                    // pass.
                    logger.error(SYS_CODE + ".getRefund.sleep.ex", e);
                }
                try {
                    dataState = getCachStrByThread(refundCode, tenantCode, errDataState, newDataState);
                } catch (Exception e) {
                    // A cache read that throws, for example on a non-numeric bare value, is
                    // logged, and the loop goes back to the top to sleep and try again until the
                    // deadline.
                    logger.error(SYS_CODE + ".getRefund.getCachStrByThread.ex", e);
                    continue;
                }
                if (checkOkDataState(dataState, errDataState, newDataState)) {
                    return remap;
                }
                if (checkErrorDataState(dataState, errDataState, newDataState)) {
                    remap.put("state", "ERROR");
                    return remap;
                }
            } else {
                // This last read is outside any try block, so an exception from it propagates to
                // the caller.
                dataState = getCachStrByThread(refundCode, tenantCode, errDataState, newDataState);
                if (checkOkDataState(dataState, errDataState, newDataState)) {
                    return remap;
                }
                if (checkErrorDataState(dataState, errDataState, newDataState)) {
                    remap.put("state", "ERROR");
                    return remap;
                }
                break;
            }
        }
        if (checkOkDataState(dataState, errDataState, newDataState)) {
            return remap;
        }
        return remap;
    }

    /**
     * The key is "OCRETURNDATASTATE-" + code + tenant. The key with the "-" + newDataState suffix
     * is checked first, then the one with "-" + errDataState, then the bare key. With the defaults
     * 0 and -1, the keys end in "-0" and "--1". A non-numeric bare value throws
     * NumberFormatException from Integer.valueOf.
     */
    private Integer getCachStrByThread(String contractBillcode, String tenantCode, Integer errDataState,
            Integer newDataState) {
        // The code and the tenant are joined with no separator. Code "R1" and tenant "T1", for
        // example, give the key "OCRETURNDATASTATE-R1T1".
        String correlationId = "OCRETURNDATASTATE-" + contractBillcode + tenantCode;
        // 查询返回结果
        String okobj = DisUtil.getRemot(correlationId + "-" + newDataState);
        // The success key is read first, so when both the success key and the error key are set,
        // success wins.
        if (StringUtils.isNotBlank(okobj)) {
            return newDataState;
        }
        String errorobj = DisUtil.getRemot(correlationId + "-" + errDataState);

        if (StringUtils.isNotBlank(errorobj)) {
            return errDataState;
        }

        String obj = DisUtil.getRemot(correlationId);
        // A blank bare value returns null, which getRefund treats as "keep waiting".
        if (StringUtils.isBlank(obj)) {
            return null;

        }
        // The bare key can hold any number, such as 5, and that number is returned as it is for
        // the check methods to judge. With the defaults, 5 is neither success nor error.
        Integer returnDate = Integer.valueOf(obj);
        return returnDate;

    }

    /**
     * Any state at or below errDataState counts as an error. With errDataState -1, a state of -1
     * or -5 is an error, but 0 is not.
     */
    public boolean checkErrorDataState(Integer dataState, Integer errDataState, Integer newDataState) {
        // errDataState is unboxed in this comparison, so it must not be null whenever dataState is
        // set. newDataState plays no part in the result.
        if (null != dataState && dataState <= errDataState) {
            return true;

        }
        return false;
    }

    /**
     * Success is newDataState or the state right after it. With newDataState 0, states 0 and 1 are
     * success and 2 is not. newDataState must not be null because it is unboxed.
     */
    public boolean checkOkDataState(Integer dataState, Integer errDataState, Integer newDataState) {
        // Here == compares a boxed Integer with an int. newDataState + 1 is an int, so dataState
        // is unboxed and compared by value.
        if (null != dataState && (dataState.intValue() == newDataState.intValue() || dataState == (newDataState + 1))) {
            return true;
        }
        return false;
    }
    
	/**
	 * Saves through saveRefundRe, pushes the returned send-contract data onto the send-contract
	 * engine queue and returns its opcode. It returns null when nothing was saved.
	 */
	public String sendSaveRefund(OcRefundDomain ocRefundDomain)
			throws ApiException {
		
		// Logged at error level as a start marker, with the whole domain as JSON.
		logger.error(SYS_CODE+".sendSaveRefund start",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));

		OcSendcontractData ocSendcontractData=ocRefundService.saveRefundRe(ocRefundDomain);
		if(null==ocSendcontractData){
			logger.error(SYS_CODE+"sendSaveRefund=====Str",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
			return null;
		}
		// The queue comes from a static getter on OcSendcontractDataServiceImpl. The opcode is
		// read from the same object after it has been queued.
		OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
		return ocSendcontractData.getSendcontractDataOpcode();
	}
	
	/**
	 * Same save and indexing as sendSaveRefundOk, but it returns straight away with "success" and
	 * the refund code, without waiting on the cache.
	 */
	public Map<String, String> sendsaveRefund(OcRefundDomain ocRefundDomain)
			throws ApiException {
		OcRefund ocRefund=ocRefundService.saveRefundre(ocRefundDomain);
		if(null==ocRefund){
			logger.error(SYS_CODE+"ocRefundDomainStr",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
			return null;
		}
		List<OcRefundDomain> ocRefundDomainList=new ArrayList<OcRefundDomain>();
		ocRefundDomainList.add(ocRefundDomain);
		OcRefundCtrlServiceImpl.getRefundEsService().addPutPool(new RefundDomainPutThread(OcRefundCtrlServiceImpl.getRefundEsService(), ocRefundDomainList));
		Map<String, String> map=new HashMap<String, String>();
		map.put("state", "success");
		map.put("code", ocRefund.getRefundCode());
		return map;
	}
	
	/**
	 * Same steps as sendSaveRefund, without the start log.
	 */
	public String sendSaveRefundCli(OcRefundDomain ocRefundDomain)
			throws ApiException {
		OcSendcontractData ocSendcontractData=ocRefundService.saveRefundRe(ocRefundDomain);
		if(null==ocSendcontractData){
			logger.error(SYS_CODE+"sendSaveRefund=====Str",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
			return null;
		}
		OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
		return ocSendcontractData.getSendcontractDataOpcode();
	}

	public String sendSaveSgGoodsRefund(OcRefundDomain ocRefundDomain)
			throws ApiException {
		// MapUtil.isEmpty catches the null that sendSaveRefundOk returns when the save gives
		// nothing. Any map that comes back leads to "success", whatever its "state" is.
		Map<String, String> map= sendSaveRefundOk(ocRefundDomain);
		if(MapUtil.isEmpty(map)){
			logger.error("sendSaveSgGoodsRefund",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
			return "error";

		}
		return "success";
	}
	
	
	public String sendUpdateRefundStateByNcode(String refundNcode, String channelCode ,String tenantCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) {
		 // A refund that cannot be found by Ncode, channel and tenant gives null. A refund that is
		 // found gives an empty string, not "success".
		 OcRefund ocRefund=ocRefundService.getRefundByNcode(refundNcode, channelCode, tenantCode);
		 if(null==ocRefund){
			 return null;
		 }
		// dataState and oldDataState are not used here. The flow simply moves to its next step.
		sendRefundNext(ocRefund.getRefundCode(), tenantCode, map);
		return "";
	}
	public String sendRefundRes(String refundCode, String tenantCode,
			Map<String, Object> map){
		// The refund service returns a map that holds "ocSendcontractData" and, optionally,
		// "ocRefund". Without the send-contract data the method returns null before anything is
		// queued.
		Map<String, Object> remap=ocRefundService.sendRefundRes(refundCode, tenantCode, map);
		if (MapUtil.isEmpty(remap)){
			return null;
		}
		OcSendcontractData ocSendcontractData=(OcSendcontractData) remap.get("ocSendcontractData");
		if(null==ocSendcontractData){
			return null;
		}
		OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
		OcRefund ocRefund=(OcRefund) remap.get("ocRefund");
		if(null!=ocRefund){
			// When the refund entity is present, it goes to a second queue, from
			// OcRefundServiceImpl, after the send-contract data has been queued.
			OcRefundServiceImpl.getRefundService().putQueue(ocRefund);
		}
		return ocSendcontractData.getSendcontractDataOpcode();
	}
	
	public String sendsaveRefundPay(String refundCode,
			String tenantCode, String ptradeSeqno, Integer dataState){
		// Despite the similar name to sendSaveRefundPay, this does not advance the flow. It saves
		// the payment through the refund service and queues the resulting send-contract data.
		OcSendcontractData ocSendcontractData=ocRefundService.saveRefundPay(refundCode, tenantCode, ptradeSeqno, dataState);
		if(null==ocSendcontractData){
			return null;
		}
		OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
		return ocSendcontractData.getSendcontractDataOpcode();
	}
	
	
	public String sendupdateRefundPass(String refundCode,
			String tenantCode, Map<String, Object> map){
		// Same two-queue handling as sendRefundRes, applied to the pass update.
		Map<String, Object> remap=ocRefundService.updateRefundPass(refundCode, tenantCode, map);
		if (MapUtil.isEmpty(remap)){
			return null;
		}
		OcSendcontractData ocSendcontractData=(OcSendcontractData) remap.get("ocSendcontractData");
		if(null==ocSendcontractData){
			return null;
		}
		OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
		OcRefund ocRefund=(OcRefund) remap.get("ocRefund");
		if(null!=ocRefund){
			OcRefundServiceImpl.getRefundService().putQueue(ocRefund);
		}
		return ocSendcontractData.getSendcontractDataOpcode();
	}
	
	/**
	 * Takes a refund entity directly. Only the send-contract data is queued, and its opcode is
	 * returned.
	 */
	public String sendupdateRefundPay(OcRefund ocRefund){
		OcSendcontractData ocSendcontractData=ocRefundService.updateRefundPay(ocRefund);
		if(null==ocSendcontractData){
			return null;
		}
    	OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
		return ocSendcontractData.getSendcontractDataOpcode();
		
	}
	
	
	/**
	 * Plain delegations to the refund service. Nothing is queued here, and the result string is
	 * passed back unchanged.
	 */
	public String sendupdateRefundPayByCrp(OcRefundDomain ocRefundDomain){
		return ocRefundService.updateSendRefundPayByCrp(ocRefundDomain);
	}
	
	public String sendupdateRefundPayByVd(OcRefundDomain ocRefundDomain){
		return ocRefundService.updateSendRefundPayByVd(ocRefundDomain);
	}
	
	
	public String sendupdateRefundRefuse(String refundCode,
			String tenantCode, Map<String, Object> map){
		// Single-result update: null from the service gives null. Otherwise the data is queued and
		// its opcode returned.
		OcSendcontractData ocSendcontractData=ocRefundService.updateRefundRefuse(refundCode, tenantCode, map);
		if(null==ocSendcontractData){
			return null;
		}
		OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
		return ocSendcontractData.getSendcontractDataOpcode();
	}
	
	public String sendupdateRefundRes(String refundCode,
			String tenantCode, Map<String, Object> map){
		// Same pattern as the refuse update, for the res update with the same three arguments.
		OcSendcontractData ocSendcontractData=ocRefundService.updateRefundRes(refundCode, tenantCode, map);
		if(null==ocSendcontractData){
			return null;
		}
		OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
		return ocSendcontractData.getSendcontractDataOpcode();
	}
	
	public String sendupdateRefundStateByCode(String refundCode,
			String tenantCode, Integer dataState, Integer oldDataState , Map<String, Object> map){
		// The service call takes tenantCode last, after the two states, and the map is not
		// forwarded.
		OcSendcontractData ocSendcontractData=ocRefundService.updateRefundStateByCode(refundCode, dataState, oldDataState, tenantCode);
		if(null==ocSendcontractData){
			return null;
		}
		OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
		return ocSendcontractData.getSendcontractDataOpcode();
		
		
	}
	
	public String sendupdateRefundStateById(Integer refundId, Integer dataState, Integer oldDataState , Map<String, Object> map){
		// Updates by numeric id. dataState and oldDataState are forwarded in that order, and the
		// map is not forwarded.
		OcSendcontractData ocSendcontractData=ocRefundService.updateRefundState(refundId, dataState, oldDataState);
		if(null==ocSendcontractData){
			return null;
		}
		OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
		return ocSendcontractData.getSendcontractDataOpcode();
		
		
	}
	
	
	
	public String sendSaveOrderRefund(OcContractDomain ocContractDomain) throws ApiException {
		// Builds a refund of type "B03" without top filtering and saves it through sendsaveRefund.
		// A failed build or a save that returns nothing both give "error".
		OcRefundDomain ocRefundDomain=getOcRefundDomain(ocContractDomain, "B03", false);
		if(ocRefundDomain==null){
			return "error";
		}
		if(null==sendsaveRefund(ocRefundDomain)){
			return "error";
		}
		return "success";
	}
	
	public String sendSaveOrderRefundDG(OcContractDomain ocContractDomain)
			throws ApiException {
		// Same as sendSaveOrderRefund, with type "B04".
		OcRefundDomain ocRefundDomain=getOcRefundDomain(ocContractDomain, "B04", false);
		if(ocRefundDomain==null){
			return "error";
		}
		if(null==sendsaveRefund(ocRefundDomain)){
			return "error";
		}
		return "success";
	}

	@Override
	public String orderToRefund(OcContractDomain ocContractDomain) {
		logger.info(SYS_CODE+".orderToRefund.getOcRefundDomain.start",JSONObject.toJSONString(ocContractDomain));
		// The type code is "BO4", with the letter O, not "B04" as used in sendSaveOrderRefundDG.
		// sendSaveRefundOk may return null, which is reported here as "ERROR".
		OcRefundDomain ocRefundDomain=getOcRefundDomain(ocContractDomain, "BO4", false);
		logger.info(SYS_CODE+".orderToRefund.getOcRefundDomain.封装数据:",JSONObject.toJSONString(ocRefundDomain));
		Map<String, String> map=sendSaveRefundOk(ocRefundDomain);
		logger.info(SYS_CODE+".orderToRefund.sendSaveRefundOk.执行结果",JSONObject.toJSONString(map));
		// Returns the "state" reached by the wait, "success" or "ERROR", or "ERROR" when no map
		// came back.
		return null==map?"ERROR":(String) map.get("state");
	}

	/**
	 * Only refunds when a settlement row with balance type "RMY" exists, and only when its paid
	 * money equals the built refund money exactly, compared with compareTo so scale does not
	 * matter. For example, 10.0 and 10.00 match.
	 */
	public String sendSaveOrderRefundByTop(String tenantCode,
			String contractBillcode) throws ApiException {
		// Blank input gives "param". When no settlement row with balance type "RMY" exists, the
		// result is "success" and nothing is refunded.
		if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
			return "param";
		}
		//查询尾款是否用退
		QueryResult<OcContractSettl> qlist = ocContractService
				.queryContractSettlPage(getQueryMapParam(
						"contractBillcode,tenantCode,contractSettlBlance",
						new Object[] { contractBillcode, tenantCode ,"RMY"}));
		if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
			return "success";
		}
		OcContractReDomain ocContractReDomain = ocContractService
				.getContractByCode(getQueryMapParam(
						"contractBillcode,tenantCode", new Object[] {
								contractBillcode, tenantCode }));

		// In "top" mode, goods whose Cweight equals their Topweight are skipped.
		OcRefundDomain ocRefundDomain=getOcRefundDomain(ocContractReDomain, "BR0", true);
		
		if(ocRefundDomain==null){
			return "error";
		}
		
		// Only the first settlement row is compared. A settlement of 50, for example, against a
		// built refund of 49.99 logs both values and returns "error".
		if(qlist.getList().get(0).getContractSettlPmoney().compareTo(ocRefundDomain.getRefundMoney())!=0){
			logger.error(SYS_CODE+".sendSaveOrderRefundByTop.num",qlist.getList().get(0).getContractSettlPmoney()+"="+ocRefundDomain.getRefundMoney());
			return "error";
		}
		// The opcode or null from sendSaveRefund is not checked. "success" is returned in either
		// case.
		sendSaveRefund(ocRefundDomain);
		return "success";
	}

	@Override
	public void updateAuditCall(Map<String, Object> map) throws ApiException {
		// A missing auditStatus throws. Any value other than "YES" or "NO" passes through without
		// effect.
		if(map.get("auditStatus")==null){
			throw new ApiException(SYS_CODE+".updateAuditCall.ex","审批参数错误！");
		}
		String auditStatus=map.get("auditStatus").toString();
		// The value under "ocRefundReDomain" is serialized and parsed again, which turns whatever
		// object or map sits there into an OcRefundReDomain.
		OcRefundReDomain ocRefundReDomain=(OcRefundReDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(map.get("ocRefundReDomain")),OcRefundReDomain.class);
		
		if("YES".equals(auditStatus)){
			// The send-goods id is read from getPackageMode. A blank reply is logged and ends the
			// call before the refund state is changed.
			String sendgoods=internalInvoke("sg.sendgoods.getSendgoods", getQueryParamMap("sendgoodsId", new Object[]{ocRefundReDomain.getPackageMode()}));
			if(StringUtils.isBlank(sendgoods)){
				logger.error(SYS_CODE+"sendgoods"+JsonUtil.buildNonDefaultBinder().toJson(sendgoods));
				throw new ApiException(SYS_CODE+".updateAuditCall.sendgoods","sendgoods is null");
			}
			//更新退单的状态
			ocRefundService.updateRefundState(ocRefundReDomain.getRefundId(), 2, 0);
			// The refund has already been moved from 0 to 2. The send-goods row is now parsed and
			// moved to state 5, with its current state passed as the expected old state.
			SgSendgoods sg=(SgSendgoods) JsonUtil.buildNonDefaultBinder().getJsonToObject(sendgoods, SgSendgoods.class);
			Map sgMap=new HashMap();
			sgMap.put("sendgoodsId",sg.getSendgoodsId());
			sgMap.put("dataState", 5);
			sgMap.put("oldDataState", sg.getDataState());
			// The result of the send-goods state update is not checked.
			internalInvoke("sg.sendgoods.updateSendgoodsState", sgMap);
		}else if("NO".equals(auditStatus)){
			// Reverses the goods lock. It loads the send-goods row and its goods, indexes the
			// goods by code, and writes back the restored money and count for each refunded line.
			Map<String,Object> sgmap=new HashMap<String,Object>();
			Map<String,Object> pmmap=new HashMap<String,Object>();
			Map<String, SgSendgoodsGoodsDomain> sggoodsmap = new HashMap<String, SgSendgoodsGoodsDomain>();
			Map<String, Object> sgsendgoodmap=new HashMap<String, Object>();
			String sendgoods=internalInvoke("sg.sendgoods.getSendgoods", getQueryParamMap("sendgoodsId", new Object[]{ocRefundReDomain.getPackageMode()}));
			if(StringUtils.isBlank(sendgoods)){
				logger.error(SYS_CODE+"sendgoods"+JsonUtil.buildNonDefaultBinder().toJson(sendgoods));
			}
			SgSendgoods sg=(SgSendgoods) JsonUtil.buildNonDefaultBinder().getJsonToObject(sendgoods, SgSendgoods.class);
			// The goods page is queried by send-goods code and tenant, which are passed as a JSON
			// string under "map".
			sgmap.put("sendgoodsCode",sg.getSendgoodsCode());
			sgmap.put("tenantCode",sg.getTenantCode());
			pmmap.put("map", JsonUtil.buildNormalBinder().toJson(sgmap));
			String object=internalInvoke("sg.sendgoods.querySendgoodsGoodsPage", pmmap);
			if(object==null){
				logger.error(SYS_CODE+"sgmap"+JsonUtil.buildNonDefaultBinder().toJson(sgmap)+object);
			}
			SupQueryResult<SgSendgoodsGoodsReDomain> supQueryResult =(SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(object, SupQueryResult.class);
			List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomains=(List<SgSendgoodsGoodsReDomain>)JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), SgSendgoodsGoodsReDomain.class);
			if(ListUtil.isEmpty(sgSendgoodsGoodsReDomains)){
				logger.error(SYS_CODE+"sgSendgoodsGoodsReDomains"+JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsGoodsReDomains));
			}
			for(SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain:sgSendgoodsGoodsReDomains){
				// Indexed by send-goods goods code. Each refund line is later looked up with its
				// contract goods code, so the two codes have to match.
				sggoodsmap.put(sgSendgoodsGoodsReDomain.getSendgoodsGoodsCode(), sgSendgoodsGoodsReDomain);
			}
			//还原解锁数量
			for(OcRefundGoods ocRefundGoods:ocRefundReDomain.getOcRefundGoodsList()){
				SgSendgoodsGoodsDomain sgSendgoodsGoods=sggoodsmap.get(ocRefundGoods.getContractGoodsCode());
				// Undoes the lock. Money grows by num × amt, and the refund count drops by num.
				// For example, num 2 and amt 5 add 10 to the money and remove 2 from the count.
				// Goods missing from sggoodsmap cause a NullPointerException.
				sgSendgoodsGoods.setContractGoodsMoney(sgSendgoodsGoods.getContractGoodsMoney().add(ocRefundGoods.getRefundGoodsNum().multiply(ocRefundGoods.getRefundGoodsAmt())));
				sgSendgoodsGoods.setContractGoodsRefnum(sgSendgoodsGoods.getContractGoodsRefnum().subtract(ocRefundGoods.getRefundGoodsNum()));
				// The same map object is reused for every line, and its single key is overwritten
				// before each update call.
				sgsendgoodmap.put("sgSendgoodsGoodsDomain", JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsGoods));
				internalInvoke("sg.sendgoods.updateSendgoodsGoods", sgsendgoodmap);
			}
			//更新退单的状态
			ocRefundService.updateRefundState(ocRefundReDomain.getRefundId(), -1, 0);
		}
	}

	/**
	 * dir gives the sign of the send numbers, so 1 adds and -1 subtracts. Null num and weight are
	 * set to zero in place on the input. When the total sent equals the total refunded, the
	 * send-goods state moves to 11.
	 */
	private List<GoodsSendNumBean> makeGoodsSendNum(List<OcRefundGoods> ocRefundGoodsList,int dir) {
		if(ListUtil.isEmpty(ocRefundGoodsList)){
			// Null or empty input returns null before any remote call is made.
			return null;
		}
		List<GoodsSendNumBean> sendNumList=new ArrayList<GoodsSendNumBean>();
		// Refundnum adds up the raw refund numbers, unsigned by dir, for the full-refund check
		// below.
		BigDecimal Refundnum=new BigDecimal("0");
		for(OcRefundGoods ocRefundGoods:ocRefundGoodsList){
			GoodsSendNumBean goodsSendNumBean= new GoodsSendNumBean();
			goodsSendNumBean.setContractBillcode(ocRefundGoods.getContractBillcode());
			goodsSendNumBean.setContractGoodsCode(ocRefundGoods.getContractGoodsCode());
			goodsSendNumBean.setTenantCode(ocRefundGoods.getTenantCode());
			if(null==ocRefundGoods.getRefundGoodsNum()){
				ocRefundGoods.setRefundGoodsNum(BigDecimal.ZERO);
			}
			if(null ==ocRefundGoods.getRefundGoodsWeight()){
				ocRefundGoods.setRefundGoodsWeight(BigDecimal.ZERO);
			}
			Refundnum=Refundnum.add(ocRefundGoods.getRefundGoodsNum());
			// With dir -1 and a num of 3, for example, the send number is -3. The weight is signed
			// the same way.
			goodsSendNumBean.setContractGoodsSendnum(new BigDecimal(dir).multiply(ocRefundGoods.getRefundGoodsNum()));
			goodsSendNumBean.setContractGoodsSendweight(new BigDecimal(dir).multiply(ocRefundGoods.getRefundGoodsWeight()));
			sendNumList.add(goodsSendNumBean);
		}
		Map<String,Object> paramMap=new HashMap<String, Object>();
		// The query uses only the first line's contract and tenant, so all lines are taken to
		// belong to one contract.
		paramMap.put("contractBillcode", ocRefundGoodsList.get(0).getContractBillcode());
		paramMap.put("tenantCode", ocRefundGoodsList.get(0).getTenantCode());
		Map invokeMap =new HashMap();
		invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
		String s=internalInvoke("sg.sendgoods.querySendgoodsGoodsPage", invokeMap);
		if(StringUtils.isBlank(s)){
			logger.error(SYS_CODE,"paramMap"+invokeMap.toString()+s);
			return null;
		}
		SupQueryResult<SgSendgoodsGoods> supQueryResult =(SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(s, SupQueryResult.class);
		List<SgSendgoodsGoods> sgSendgoodsGoodsList=(List<SgSendgoodsGoods>)JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), SgSendgoodsGoods.class);
		BigDecimal sgsendgoodsnum=new BigDecimal("0");
		for(SgSendgoodsGoods sgSendgoodsGoods:sgSendgoodsGoodsList){
			// Adds up GoodsNum over every send-goods goods row returned for that contract.
			sgsendgoodsnum=sgsendgoodsnum.add(sgSendgoodsGoods.getGoodsNum());
		}
		// compareTo ignores scale, so 5 and 5.00 match. For example, send-goods rows of 2 and 3
		// against refund lines of 4 and 1 both total 5, which triggers the state change.
		if(sgsendgoodsnum.compareTo(Refundnum)==0){
			// invokeMap is reused to fetch the send-goods record itself.
			String sendgoods=internalInvoke("sg.sendgoods.querySendgoodsPage", invokeMap);
			if(StringUtils.isBlank(sendgoods)){
				logger.error(SYS_CODE,"paramMap"+invokeMap.toString()+sendgoods);
				return null;
			}
			SgSendgoods sg=(SgSendgoods) JsonUtil.buildNonDefaultBinder().getJsonToObject(sendgoods, SgSendgoods.class);
			Map sgMap=new HashMap();
			sgMap.put("sendgoodsId", sg.getSendgoodsId());
			sgMap.put("dataState", 11);
			sgMap.put("oldDataState", sg.getDataState());
			internalInvoke("sg.sendgoods.updateSendgoodsState", sgMap);
		}
		// The list is returned even when the totals differ. In that case only the state change is
		// skipped.
		return sendNumList;
	}

	/**
	 * The refund money starts at the contract's Logmoney and then adds each goods line's amount. A
	 * normal line adds Money − Oremoney, for example 100 − 20 = 80. For "BR0", only Oremoney (20)
	 * is added. A null Oremoney is set to zero on the input.
	 */
	private OcRefundDomain getOcRefundDomain(OcContractDomain ocContractDomain, String refundType, boolean top) {
		OcRefundDomain ocRefundDomain = new OcRefundDomain();
		try {
			BeanUtils.copyAllPropertys(ocRefundDomain, ocContractDomain);
		} catch (Exception e1) {
			logger.error(SYS_CODE + ".getOcRefundDomain.ex"+JsonUtil.buildNormalBinder().toJson(ocContractDomain), e1);
			return null;
		}
		if (null == ocContractDomain.getContractOremoney()) {
			ocContractDomain.setContractOremoney(BigDecimal.ZERO);
		}
		boolean oreflag = false;
		if ("BR0".equals(refundType)) {
			oreflag = true;
		}
		ocRefundDomain.setRefundMoney(ocContractDomain.getGoodsLogmoney());

		ocRefundDomain.setRefundType(refundType);
		// User type "3" is set on refunds built here, while the one-argument builder below sets
		// "0".
		ocRefundDomain.setRefundUsertype("3");
		List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
		List<OcRefundGoodsDomain> ocRefundGoodsDomainList = new ArrayList<OcRefundGoodsDomain>();
		if (ListUtil.isNotEmpty(goodsList)) {
			for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
				if (null == ocContractGoodsDomain.getGoodsCweight()) {
					ocContractGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
				}
				if (null == ocContractGoodsDomain.getGoodsTopweight()) {
					ocContractGoodsDomain.setGoodsTopweight(BigDecimal.ZERO);
				}
				// Weights are zeroed first, so this comparison never sees null. Cweight 5 and
				// Topweight 5.0, for example, compare as equal, and the line is skipped.
				if (top
						&& (ocContractGoodsDomain.getGoodsCweight().compareTo(ocContractGoodsDomain.getGoodsTopweight()) == 0)) {
					continue;
				}
				OcRefundGoodsDomain ocRefundGoodsDomain = new OcRefundGoodsDomain();
				try {
					BeanUtils.copyAllPropertys(ocRefundGoodsDomain, ocContractGoodsDomain);
				} catch (Exception e) {
					// When the copy of a goods line fails, it is logged, and the line is still
					// priced and added.
					logger.error(SYS_CODE + ".getOcRefundDomain.ex1", JsonUtil.buildNormalBinder().toJson(ocContractDomain), e);
				}
				// Num and weight are set after the copy, so these values take precedence over any
				// copied value of the same property.
				ocRefundGoodsDomain.setRefundGoodsNum(ocContractGoodsDomain.getGoodsCamount());
				ocRefundGoodsDomain.setRefundGoodsWeight(ocContractGoodsDomain.getGoodsWeight());
				// The comparison with "" can never be true for a BigDecimal, so only the null
				// check matters.
				if (null == ocContractGoodsDomain.getContractGoodsOremoney() || "".equals(ocContractGoodsDomain.getContractGoodsOremoney())) {
					ocContractGoodsDomain.setContractGoodsOremoney(BigDecimal.ZERO);
				}
				ocRefundGoodsDomain.setRefundGoodsAmt(ocContractGoodsDomain
						.getContractGoodsMoney()
						.subtract(ocContractGoodsDomain.getContractGoodsOremoney()));
				if (oreflag) {
					ocRefundGoodsDomain.setRefundGoodsAmt(ocContractGoodsDomain.getContractGoodsOremoney());
				}
				// Refund money builds up line by line. Logmoney 10 plus lines of 80 and 30, for
				// example, gives 120.
				ocRefundDomain.setRefundMoney(ocRefundDomain.getRefundMoney().add(ocRefundGoodsDomain.getRefundGoodsAmt()));
				ocRefundGoodsDomainList.add(ocRefundGoodsDomain);
			}
		}
		// An empty list is set when the contract has no goods or when every line was skipped in
		// top mode.
		ocRefundDomain.setOcRefundGoodsDomainList(ocRefundGoodsDomainList);
		return ocRefundDomain;
	}

	/**
	 * Advances the flow for every refund of the tenant in the given state. rs is never changed, so
	 * this returns "success" once the inputs pass the check.
	 */
	public String sendBatchRefundPay(String tenantCode, String dataState) throws ApiException {
		String rs = "success";
		if(StringUtils.isEmpty(tenantCode) || StringUtils.isEmpty(dataState)) {
			logger.error(SYS_CODE + ".sendBatchRefundPay", "tenantCode=" + tenantCode + "dataState=" + dataState);
			return "error";
		}
		
		Map<String, Object> queryRefundMap = new HashMap<String, Object>();
		queryRefundMap.put("tenantCode", tenantCode);
		queryRefundMap.put("dataState", dataState);
		List<OcRefund> queryResult = ocRefundService.queryRefundPage(queryRefundMap).getList();
		if (ListUtil.isNotEmpty(queryResult)) {
			
			for (OcRefund domain : queryResult) {
				// Each refund advances with a null map. An exception from one step propagates and
				// ends the loop.
				sendRefundNext(domain.getRefundCode(), domain.getTenantCode(), null);
			}
			
		}
		
		return rs;
	}

	/**
	 * Loads the refund, picks a "Refund" send-goods rule, and runs its adaptation script to split
	 * the refund. Each failed step returns "error".
	 */
	public String sendSaveSplitRefund(OcRefundDomain ocRefundDomain)
			throws ApiException {
		OcRefundReDomain ocRefundReDomain=null;
		if(null==ocRefundDomain){
			logger.error(SYS_CODE+".sendSaveSplitRefund.ocContractDomain","ocContractDomain is null");
			return "error";
		}
		if(StringUtils.isBlank(ocRefundDomain.getRefundCode())){
			logger.error(SYS_CODE+".sendSaveSplitRefund.ocContractDomain","refundCode is null");
			return "error";
		}
		Map<String,Object>map=new HashMap<String, Object>();
		map.put("tenantCode", ocRefundDomain.getTenantCode());
		map.put("refundCode", ocRefundDomain.getRefundCode());
		// The refund is loaded again by code and tenant, so the rules are matched against the
		// stored record, not the incoming domain.
		ocRefundReDomain=ocRefundService.getRefundByCode(map);
		if(null==ocRefundReDomain){
			logger.error(SYS_CODE+".sendSaveSplitRefund.ocRefundReDomain",map.toString());
			return "error";
		}
		map=new HashMap<String, Object>();
		map.put("sendgoodsRuleType", "Refund");
		map.put("detailRulelFlag", true);
		map.put("tenantCode", ocRefundDomain.getTenantCode());
		// Only rules of type "Refund" for this tenant, in the ContractConstants rule state, are
		// fetched.
		map.put("dataState", ContractConstants.CONTRACT_RULE_DATE);
		Map invokeMap =new HashMap();
		invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
		QueryResult<SgSendgoodsRuleReDomain> supQueryResult=this.sendReSupObject("sg.sgSendgoodsRule.querySendgoodsRuleReDomainPage", invokeMap, SgSendgoodsRuleReDomain.class);
		if(null==supQueryResult||ListUtil.isEmpty(supQueryResult.getList())){
			logger.error(SYS_CODE+"sendSaveSplitRefund.paramMap",invokeMap.toString());
			return "error";
		}
		List<SgSendgoodsRuleReDomain> ruleReDomainList=supQueryResult.getList();
		if(ListUtil.isEmpty(ruleReDomainList)){
			logger.error(SYS_CODE+".sendSaveSplitRefund.ruleReDomainList",JsonUtil.buildNonDefaultBinder().toJson(supQueryResult));
			return "error";
		}
		SgSendgoodsRuleReDomain sgSendgoodsRule= structureRule(ruleReDomainList, ocRefundReDomain);
		if(null==sgSendgoodsRule){
			logger.error(SYS_CODE+".sendSaveSplitRefund.sgSendgoodsRule",JsonUtil.buildNonDefaultBinder().toJson(supQueryResult));
			return "error";
		}
		// The chosen rule's adaptation code and tenant locate the script. A missing bean or a
		// blank script body stops the split.
		ApAdaptationReDomainBean apAdaptationReDomainBean=queryAdaptationByCode(sgSendgoodsRule.getAdaptationCode(),sgSendgoodsRule.getTenantCode());
		if(null==apAdaptationReDomainBean||StringUtils.isBlank(apAdaptationReDomainBean.getAdaptationClob())){
			logger.error(SYS_CODE+".sendSaveSplitRefund.apAdaptationReDomainBean",sgSendgoodsRule.getAdaptationCode()+","+sgSendgoodsRule.getTenantCode());
			return "error";
		}
		Map<String,Object> ocMap=new HashMap<String, Object>();
		// The script receives the stored refund and the chosen rule under these two keys.
		ocMap.put("ocRefundReDomain", ocRefundReDomain);
		ocMap.put("sgSendgoodsRule", sgSendgoodsRule);
		List<OcRefundDomain> ocRefundDomainList=createOcRefundByRule(ocMap,apAdaptationReDomainBean.getAdaptationClob());
		if(null==ocRefundDomainList){
			logger.error(SYS_CODE+".sendSaveSplitRefund.ocRefundDomainList",ocRefundDomain.getRefundCode());
			return "error";
		}
		// An empty list from the script means no split. The method returns "success" without
		// saving anything.
		if(ListUtil.isNotEmpty(ocRefundDomainList)){
			return sendsaveRefund(ocRefundDomainList);
		}
		return "success";
	}

	/**
	 * Saves the batch, then queues the same domain list, not the saved entities, for indexing.
	 */
	public String sendsaveRefund(List<OcRefundDomain> ocRefundDomainList)
			throws ApiException {
		List<OcRefund> ocRefundList=ocRefundService.saveBatchRefundRe(ocRefundDomainList);
		if(ListUtil.isEmpty(ocRefundList)){
			logger.error(SYS_CODE+".sendsaveRefund");
			return "error";
		}
		// The indexing queue receives the domains as they were before saving.
		OcRefundCtrlServiceImpl.getRefundEsService().addPutPool(new RefundDomainPutThread(OcRefundCtrlServiceImpl.getRefundEsService(), ocRefundDomainList));
		return "success";
	}
	
	/**
	 * Starts from the first rule and skips any rule whose order is lower than the current pick. A
	 * rule with no conditions is picked outright. Otherwise a later rule replaces the pick only if
	 * all its conditions match.
	 */
	private SgSendgoodsRuleReDomain structureRule(List<SgSendgoodsRuleReDomain> sendgoodsRuleList, OcRefundReDomain ocRefundReDomain) {
		if(ListUtil.isEmpty(sendgoodsRuleList)||null==ocRefundReDomain){
			return null;
		}
		SgSendgoodsRuleReDomain sendgoodsRule = null;
		// Rules are visited in list order.
		for(SgSendgoodsRuleReDomain sgSendgoodsRuleReDomain:sendgoodsRuleList){
			if (null == sendgoodsRule) {
				// The first rule becomes the pick and is then tested against itself. If no other
				// rule replaces it, it is returned even when its own conditions fail.
				sendgoodsRule = sgSendgoodsRuleReDomain;
			}

			// Comparing getSendgoodsRuleOr with > unboxes both values, so a null order throws a
			// NullPointerException.
			if (null != sendgoodsRule
					&& sendgoodsRule.getSendgoodsRuleOr() > sgSendgoodsRuleReDomain.getSendgoodsRuleOr()) {
				// With the pick at order 5, for example, a rule of order 3 is skipped, while a
				// rule of order 5 or 7 is tested.
				continue;
			}
			List<SgSendgoodsRuleconfDomain> sgSendgoodsRuleconfDomainList = sgSendgoodsRuleReDomain
					.getSgSendgoodsRuleconfDomainList();

			if (ListUtil.isEmpty(sgSendgoodsRuleconfDomainList)) {
				// 没有条件,则这个规则的优先级高
				sendgoodsRule = sgSendgoodsRuleReDomain;
				continue;
			}
			Map<String, List<String>> map = makeScopeconflist(sgSendgoodsRuleconfDomainList);

			if (null == map || map.isEmpty()) {
				// An empty condition map leaves the current pick as it is.
				continue;
			}
			boolean flag = true;
			String term = "";
			String key = "";
			for (String keys : map.keySet()) {
				// Keys take the form property|operator. A key without "|" keeps the operator from
				// the previous key, and the starting value "" is treated as "=" by cond.
				String[] keyStr = keys.split("\\|");
				if (null == keyStr || keyStr.length == 0) {
					continue;
				}
				key = keyStr[0];
				if (keyStr.length > 1) {
					term = keyStr[1];
				}
				// Reads the named property from the stored refund domain through BeanUtils.
				Object objValue = BeanUtils.newForceGetProperty(ocRefundReDomain, key);
				List<String> valueList = map.get(keys);

				// For a comma-separated string value, the key passes when any part passes; when no
				// part does, the rule fails.
				if (objValue instanceof String) {
					// indexOf > 0 ignores a comma in position 0. For example, ",a" is not split.
					if (null != objValue && objValue.toString().indexOf(",") > 0) {
						String[] otrs = objValue.toString().split("\\,");
						boolean matched = false;
						// For example, the value "a,b" tested with "=" against the list ["b"]
						// passes on its second part.
						for (String o : otrs) {
							if (cond(valueList, term, o)) {
								matched = true;
								break;
							}
						}
						if (!matched) {
							flag = false;
							break;
						}
						continue;
					}
				}
				if (!cond(valueList, term, objValue)) {
					flag = false;
					break;
				}

			}
			// Only a rule whose every key passed replaces the pick. A later rule of equal or
			// higher order can therefore replace an earlier one.
			if (flag) {
				sendgoodsRule = sgSendgoodsRuleReDomain;
			}
		}
		return sendgoodsRule;
	}

	

	/**
	 * Compares against the first configured value as an integer for <, >, >= and =<. Null or blank
	 * sides count as 0. For "<", a value of 3 passes only when objValue is greater than 3. "!="
	 * and the default "=" test membership against the whole list. Non-numeric text throws
	 * NumberFormatException.
	 */
	private boolean cond(List<String> valueList, String term, Object objValue) {
		if (ListUtil.isEmpty(valueList)) {
			return false;
		}
		if (StringUtils.isBlank(term)) {
			term = "=";
		}
		boolean flag = true;
		String value = null;
		value = valueList.get(0);
		if ("<".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue)
				objValue = "0";
			// Both sides are parsed with Integer.valueOf, so decimals such as "2.5" cannot be
			// compared here.
			if (Integer.valueOf(value) >= Integer.valueOf(objValue.toString())) {
				flag = false;
			}

		} else if (">".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue)
				objValue = "0";
			// For ">", the object must be smaller. With a value of 3, an objValue of 2 passes and
			// 3 fails.
			if (Integer.valueOf(value) <= Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if (">=".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue)
				objValue = "0";
			// For ">=", the object must not exceed the value. With a value of 3, an objValue of 3
			// passes and 4 fails.
			if (Integer.valueOf(value) < Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if ("=<".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue)
				objValue = "0";
			// For "=<", the object must be at least the value. With a value of 3, an objValue of 3
			// passes and 2 fails.
			if (Integer.valueOf(value) > Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if ("!=".equals(term)) {
			if (null == objValue)
				objValue = "";
			// "!=" passes when the string form is absent from the list. A null object is compared
			// as "".
			if (valueList.contains(objValue.toString())) {
				flag = false;
			}
		} else {
			if (null == objValue)
				objValue = "";
			// The object is compared as a string, so an objValue of 7 passes against the list
			// ["5","7"].
			if (!valueList.contains(objValue.toString())) {
				flag = false;
			}
		}
		return flag;
	}

	/**
	 * Every key is the property name plus "|=", and every list is left empty. Because of that,
	 * cond always returns false for these keys.
	 */
	private Map<String, List<String>> makeScopeconflist(List<SgSendgoodsRuleconfDomain> sgSendgoodsRuleconfDomainList) {
		if (ListUtil.isEmpty(sgSendgoodsRuleconfDomainList)) {
			return null;
		}
		Map<String, List<String>> map = new HashMap<String, List<String>>();

		for (SgSendgoodsRuleconfDomain sgSendgoodsRuleconfDomain : sgSendgoodsRuleconfDomainList) {

			// Several conditions on the same property collapse into a single key.
			List<String> list = map.get(sgSendgoodsRuleconfDomain
					.getSendgoodsRuleconfPro() + "|=");
			if (null == list) {
				list = new ArrayList<String>();
				map.put(sgSendgoodsRuleconfDomain.getSendgoodsRuleconfPro()
						+ "|=", list);
			}
		}

		return map;
	}
	
	/**
	 * Any invoke failure or blank result returns null.
	 */
	private ApAdaptationReDomainBean queryAdaptationByCode(String adaptationCode, String tenantCode) {
		if(StringUtils.isBlank(adaptationCode)||StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE+".queryAdaptationByCode.param",adaptationCode+"-"+tenantCode);
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
        // The parameters are wrapped as a JSON string under "map" for the internal router.
        map.put("map", JsonUtil.buildNormalBinder() .toJson(getQueryMapParam("adaptationCode,tenantCode", new Object[]{adaptationCode,tenantCode})));
    	String result = "";
        try {
            // A call through the internal router by service name. The reply is cast to String and
            // treated as JSON text.
            result=(String) this.getInternalRouter().inInvoke("ap.adaptation.queryAdaptationByCode",map);
        	if(StringUtils.isBlank(result)){
				logger.error(SYS_CODE+".queryAdaptationByCode.inInvoke",result);
				return null;
			}
        } catch (Exception e) {
			logger.error(SYS_CODE+".queryAdaptationByCode.inInvoke.e",adaptationCode+tenantCode);
        	return null;
		}
		// Parsing happens outside the try block, so a parse failure here propagates to the caller.
		return (ApAdaptationReDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(result,ApAdaptationReDomainBean.class);
	}
	
	/**
	 * 生成退单
	 * @param map
	 * @param adaptationClob
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private List<OcRefundDomain> createOcRefundByRule(Map<String, Object> map, String adaptationClob) {
		if(StringUtils.isBlank(adaptationClob)){
			logger.error(SYS_CODE+".createOcRefundByRule.null");
			return null;
		}
		// The script body is evaluated, and its result is cast to OcRefundGroovy. A null result
		// stops the split here.
		OcRefundGroovy ocRefundGroovy=(OcRefundGroovy) GroovyUtil.executeCalculate(adaptationClob);
		if(null==ocRefundGroovy){
			logger.error(SYS_CODE+".createOcRefundByRule.ocRefundGroovy");
			return null;
		}
		try {
    		// A null from the script means nothing to split; null from here means the split failed.
    		List<OcRefundDomain> ocRefundDomainList=ocRefundGroovy.makeOcRefund(map);
    		return null==ocRefundDomainList?new ArrayList<OcRefundDomain>():ocRefundDomainList;
    	} catch (Exception e) {
    		// An exception thrown by the script is logged with its cause and turned into a null
    		// result.
    		logger.error(SYS_CODE+".createOcRefundByRule.ocRefundDomainList",e);
    	}
		return null;
	}

	@Override
	public void sendRefundGoodsCall(List<OcRefundGoodsCallBean> ocRefundGoodsCallBeanList) {
		if(ListUtil.isEmpty(ocRefundGoodsCallBeanList)){
			return ;
		}
		// Empty input returns before the flow engine is called. The engine returns the nodes to
		// queue, which are then queued as in the other send methods.
		List<OcRecflowPprocessDomain> pprocessList=ocRefundFlowEngineService.updateRefundGoodsCall(ocRefundGoodsCallBeanList);
		if (null != pprocessList && !pprocessList.isEmpty()) {
            getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),
                    (OcRefundService) SpringApplicationContextUtil.getBean("ocRefundService"), pprocessList));
        }
	}
	
	@Override
	public void sendUpdateRefundGoodsStateByCode(List<OcRefundGoodsAuBean> ocRefundGoodsAuBeanList) throws ApiException {
		if(ListUtil.isEmpty(ocRefundGoodsAuBeanList)){
			return ;
		}
		// Same handling as sendRefundGoodsCall, for the goods state beans.
		List<OcRecflowPprocessDomain> pprocessList=ocRefundFlowEngineService.updateRefundGoodsStateByCode(ocRefundGoodsAuBeanList);
		if (null != pprocessList && !pprocessList.isEmpty()) {
            getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),
                    (OcRefundService) SpringApplicationContextUtil.getBean("ocRefundService"), pprocessList));
        }
	}

	/**
	 * When no Nbillcode is given, the incoming ContractBillcode is treated as an Nbillcode and
	 * resolved to the first contract in state 2, 3 or 4.
	 */
	@Override
	public String saveOcRefundByContractNbillcode(OcRefundDomain ocRefundDomain) {
		if(null==ocRefundDomain){
			logger.error(SYS_CODE+".saveOcRefundByContractNbillcode is null");
			return "error";
		}
		OcContractReDomain contractByCode = null;
		if(StringUtils.isBlank(ocRefundDomain.getContractNbillcode())){
			//如果ocRefundDomain 传过来的codenkey，这里要查询原始key
			HashMap<String, Object> ocmap = new HashMap<String, Object>();
			ocmap.put("tenantCode", ocRefundDomain.getTenantCode());
			ocmap.put("contractNbillcode", ocRefundDomain.getContractBillcode());
			ocmap.put("dataStateStr", "2,3,4");
			QueryResult<OcContractReDomain> ocQueryResult = ocContractService.queryContractPageReDomain(ocmap);
			if(null==ocQueryResult||ListUtil.isEmpty(ocQueryResult.getList())){
				logger.error(SYS_CODE+".saveOcRefundByContractNbillcode contractByCode is null1",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
				return "error";
			} else {
				contractByCode = ocQueryResult.getList().get(0);
			}
			// From here on, getContractNbillcode holds the resolved contract's own code, which the
			// load below uses.
			ocRefundDomain.setContractNbillcode(contractByCode.getContractBillcode());
		}
		HashMap<String, Object> map = new HashMap<>();
		map.put("tenantCode", ocRefundDomain.getTenantCode());
		map.put("contractBillcode", ocRefundDomain.getContractNbillcode());
		// Both branches end by loading the full contract, with its goods list, by that code and
		// tenant.
		contractByCode = ocContractService.getContractByCode(map);
		if(null==contractByCode){
			logger.error(SYS_CODE+".saveOcRefundByContractNbillcode contractByCode is null",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
			return "error";
		}
		List<OcRefundGoodsDomain> ocRefundGoodsDomainList = ocRefundDomain.getOcRefundGoodsDomainList();
		if(ListUtil.isEmpty(ocRefundGoodsDomainList)){
			logger.error(SYS_CODE + ".saveOcRefundByContractNbillcode ocRefundGoodsDomainList is null",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
			return "error";
		}
		OcRefundDomain newOcRefundDomain = makeNewOcRefundDomain(ocRefundDomain, contractByCode);
		if(null==newOcRefundDomain){
			logger.error(SYS_CODE+".saveOcRefundByContractNbillcode ocRefundDomain is null",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
			return "error";
		}
		// The save result is not checked. "success" follows once the build has succeeded and the
		// indexing has been queued.
		ocRefundService.saveRefund(newOcRefundDomain);
		List<OcRefundDomain> ocRefundDomainList=new ArrayList<OcRefundDomain>();
		ocRefundDomainList.add(newOcRefundDomain);
		OcRefundCtrlServiceImpl.getRefundEsService().addPutPool(new RefundDomainPutThread(OcRefundCtrlServiceImpl.getRefundEsService(), ocRefundDomainList));
		return "success";
	}

	/**
	 * Goods are matched by skuNo + "-" + memberCcode. Duplicate keys in the contract keep the last
	 * entry. Any unmatched line, missing number or missing price makes the whole build return
	 * null. Each line is priced as num × contract price, for example 3 × 4.50 = 13.50.
	 */
	private OcRefundDomain makeNewOcRefundDomain(OcRefundDomain ocRefundDomain, OcContractReDomain contractByCode) {
		OcRefundDomain newOcRefundDomain = new OcRefundDomain();
		try {
			// The base refund is copied from the stored contract, not from the request. Of the
			// request's own fields, only those set below are carried over.
			BeanUtils.copyAllPropertys(newOcRefundDomain, contractByCode);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeNewOcRefundDomain is error",e.getMessage());
			return null;
		}
		HashMap<String, OcContractGoodsDomain> contractGoodsDomainHashMap = new HashMap<>();
		List<OcContractGoodsDomain> goodsList = contractByCode.getGoodsList();
		for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
			// Code "A" and member "M", for example, give the key "A-M". A null part is joined as
			// the text "null".
			contractGoodsDomainHashMap.put(ocContractGoodsDomain.getSkuNo()+"-"+ocContractGoodsDomain.getMemberCcode(),ocContractGoodsDomain);
		}
		BigDecimal sumRefundMoney = new BigDecimal(BigInteger.ZERO);
		BigDecimal sunRefundNum = new BigDecimal(BigInteger.ZERO);
		BigDecimal refundGoodsMoney = new BigDecimal(BigInteger.ZERO);
		BigDecimal refundGoodsNum = new BigDecimal(BigInteger.ZERO);
		List<OcRefundGoodsDomain> newOcRefundGoodsDomainList = new ArrayList<>();
		List<OcRefundGoodsDomain> ocRefundGoodsDomainList = ocRefundDomain.getOcRefundGoodsDomainList();
		for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsDomainList) {
			OcRefundGoodsDomain newOcRefundGoodsDomain = new OcRefundGoodsDomain();
			// Both values are reset for each line, so nothing carries over from the line before.
			refundGoodsNum = BigDecimal.ZERO;
			refundGoodsMoney = BigDecimal.ZERO;
			OcContractGoodsDomain ocContractGoodsDomain = contractGoodsDomainHashMap.get(ocRefundGoodsDomain.getSkuNo() + "-" +
																							 ocRefundGoodsDomain.getMemberCcode());

			if(null==ocContractGoodsDomain){
				logger.error(SYS_CODE + ".makeNewOcRefundDomain ocContractGoodsDomain is null  ",ocRefundGoodsDomain.getSkuNo() + "-" +ocRefundGoodsDomain.getMemberCcode());
				return null;
			}
			try {
				// Each line starts as a copy of the contract goods line. Only the num, the price
				// and the amount are then overwritten.
				BeanUtils.copyAllPropertys(newOcRefundGoodsDomain,ocContractGoodsDomain);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".makeNewOcRefundDomain ocContractGoodsDomain is error  ",ocRefundGoodsDomain.getSkuNo() + "-" +ocRefundGoodsDomain.getMemberCcode());
				return null;
			}
			refundGoodsNum = ocRefundGoodsDomain.getRefundGoodsNum();
			if(null==refundGoodsNum){
				logger.error(SYS_CODE + ".makeNewOcRefundDomain refundGoodsNum is null  ",ocRefundGoodsDomain.getSkuNo() + "-" +ocRefundGoodsDomain.getMemberCcode());
				return null;
			}
			if(null==ocContractGoodsDomain.getContractGoodsPrice()){
				logger.error(SYS_CODE + ".makeNewOcRefundDomain ContractGoodsPrice is null  ",ocRefundGoodsDomain.getSkuNo() + "-" +ocRefundGoodsDomain.getMemberCcode());
				return null;
			}
			refundGoodsMoney = refundGoodsNum.multiply(ocContractGoodsDomain.getContractGoodsPrice());
			newOcRefundGoodsDomain.setRefundGoodsNum(refundGoodsNum);
			newOcRefundGoodsDomain.setRefundGoodsPrice(ocContractGoodsDomain.getContractGoodsPrice());
			newOcRefundGoodsDomain.setRefundGoodsAmt(refundGoodsMoney);
			newOcRefundGoodsDomainList.add(newOcRefundGoodsDomain);
			sumRefundMoney = sumRefundMoney.add(refundGoodsMoney);
			sunRefundNum = sunRefundNum.add(refundGoodsNum);
		}
		newOcRefundDomain.setOcRefundGoodsDomainList(newOcRefundGoodsDomainList);
		// Total money is the sum of the line amounts. Lines of 13.50 and 6, for example, give
		// 19.50.
		newOcRefundDomain.setRefundMoney(sumRefundMoney);
		newOcRefundDomain.setRefundEx(ocRefundDomain.getRefundEx());
		newOcRefundDomain.setPackageName(ocRefundDomain.getPackageName());
		newOcRefundDomain.setPackageBillno(ocRefundDomain.getPackageBillno());
		newOcRefundDomain.setRefundType(ocRefundDomain.getRefundType());
		newOcRefundDomain.setRefundMeo(ocRefundDomain.getRefundMeo());
		// The new refund records the incoming refund code as its Ncode.
		newOcRefundDomain.setRefundNcode(ocRefundDomain.getRefundCode());
		// The contract's current state is recorded on the new refund.
		newOcRefundDomain.setContractState(contractByCode.getDataState());
		Map<String,Object> map=new HashMap<String, Object>();
        map.put("refundCode", ocRefundDomain.getRefundCode());
        map.put("tenantCode", ocRefundDomain.getTenantCode());
        // Files are looked up under the incoming refund code, so that refund's attachments are
        // carried over to the new one.
        QueryResult<OcRefundFile> qlist=ocRefundFileService.queryRefundFilePage(map);
        if(ListUtil.isNotEmpty(qlist.getList())){
        	newOcRefundDomain.setOcRefundFileDomainList(makeFileDomain(qlist.getList(),ocRefundDomain));
        }
		return newOcRefundDomain;
	}

	/**
	 * Copies files with their code and id cleared so that they save as new rows. A file whose copy
	 * throws is silently dropped.
	 */
	private List<OcRefundFileDomain> makeFileDomain(List<OcRefundFile> ocRefundFileList, OcRefundDomain ocRefundDomain) {
		if(ListUtil.isEmpty(ocRefundFileList)){
			return null;
		}
		List<OcRefundFileDomain> ocRefundFileDomainList=new ArrayList<OcRefundFileDomain>();
		OcRefundFileDomain ocRefundFileDomain = null;
		for(OcRefundFile ocRefundFile:ocRefundFileList){
			ocRefundFileDomain = new OcRefundFileDomain();
			try {
				BeanUtils.copyAllPropertys(ocRefundFileDomain, ocRefundFile);
				ocRefundFileDomain.setRefundCode(null);
				ocRefundFileDomain.setRefundFileCode(null);
				ocRefundFileDomain.setRefundFileId(null);
				ocRefundFileDomainList.add(ocRefundFileDomain);
			} catch (Exception e) {
			}
		}
		
		return ocRefundFileDomainList;
	}



	/**
	 * 从订单传递数据到售后单数据
	 */
	private OcRefundDomain getOcRefundDomain (OcContractDomain ocContractDomain){
		OcRefundDomain ocRefundDomain =  new OcRefundDomain();
		//订单数据直接传递
		try {
			// If the order copy fails, no refund is built and the caller returns error.
			BeanUtils.copyAllPropertys(ocRefundDomain,ocContractDomain);
		}catch (Exception e){
			this.logger.error(SYS_CODE + ".getOcRefundDomain.ex" + JsonUtil.buildNormalBinder().toJson(ocContractDomain),e);
			return null;
		}
		//售后单特殊处理 售后金额等
		ocRefundDomain.setRefundMoney(ocContractDomain.getDataBmoney());
		//售后单业务分类
		ocRefundDomain.setRefundType("B03");
		//售后用户类型
		ocRefundDomain.setRefundUsertype("0");
		//售后单合同状态
		ocRefundDomain.setContractState(2);
		//商品明细
		List <OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
		// Unlike the three-argument builder, this one skips no goods, computes no line amounts and
		// adds up no money. The refund money stays the contract's Bmoney.
		List <OcRefundGoodsDomain> ocRefundGoodsDomainList = new ArrayList<>();
		if(ListUtil.isNotEmpty(goodsList)){
			for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
				OcRefundGoodsDomain ocRefundGoodsDomain = new OcRefundGoodsDomain();
				try {
					// A failed copy of one goods line is only logged; the line is still added with
					// the quantity and weight set below.
					BeanUtils.copyAllPropertys(ocRefundGoodsDomain,ocContractGoodsDomain);
				}catch (Exception e){
					this.logger.error(SYS_CODE + ".getOcRefundDomain.ex1" + JsonUtil.buildNormalBinder().toJson(ocContractDomain),e);
				}
                //商品明细特殊处理
				ocRefundGoodsDomain.setRefundGoodsNum(ocContractGoodsDomain.getGoodsCamount());
				ocRefundGoodsDomain.setRefundGoodsWeight(ocContractGoodsDomain.getGoodsWeight());
				ocRefundGoodsDomainList.add(ocRefundGoodsDomain);
			}

		}
		// An empty list is set when the contract has no goods.
		ocRefundDomain.setOcRefundGoodsDomainList(ocRefundGoodsDomainList);
		return ocRefundDomain;
	}

	/**
	 * Queues one page of refund process steps in the EE (exception) state, oldest first, as the
	 * contract engine does for contract steps; it does not loop over further pages.
	 */
	@Override
	public void queryPprocessExceptionLoadDb() {
		Map<String, Object> map = new HashMap<String, Object>();
		// PprocessStartCon.EE supplies the state code. Unlike loadDb, the start row is fixed at 0,
		// and the shared start row is neither read nor reset.
		map.put("dataState", PprocessStartCon.EE.getCode());
		map.put("order", true);
		map.put("orderStr", "GMT_CREATE asc");
		map.put("startRow", 0);
		map.put("rows", getPprocessService().getPage());
		QueryResult<OcRecflowPprocess> result = ocRecflowPprocessService.queryRecflowPprocessPage(map);
		// Page tools are not needed here, unlike in loadDb.
		if (null != result && null != result.getRows() && !result.getRows().isEmpty()) {
			getPprocessService().addPutPool(new PprocessModelPutThread(getPprocessService(),
					(OcRefundService) SpringApplicationContextUtil.getBean("ocRefundService"), result.getRows()));
		}
	}

	/**
	 * The refund job of RefundCommitService, as sendContractJob for contracts: refunds of the
	 * excluded type are left untouched, the others are moved to their next step with their current
	 * dataState; exceptions are swallowed so the job carries on.
	 */
	@Override
	public void sendOcRefundJob(OcRefund ocRefund, String notRefundType) {
		if (null == ocRefund) {
			return;
		}
		// notRefundType is compared with exact, case-sensitive equality. A blank value excludes no
		// refund type.
		if (StringUtils.isNotBlank(notRefundType) && notRefundType.equals(ocRefund.getRefundType())) {
			return;
		}
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("dataState", ocRefund.getDataState());
			sendRefundNext(ocRefund.getRefundCode(), ocRefund.getTenantCode(), map);
		} catch (Exception e) {
		}
	}
}
