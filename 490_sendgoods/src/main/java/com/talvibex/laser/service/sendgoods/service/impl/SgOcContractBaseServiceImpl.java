/*
 * Persists contract, sendgoods, refund and state changes through the injected contract and
 * sendgoods services, then queues whatever push records those calls return for asynchronous
 * delivery. Most methods follow one path: delegate the save or update, and if the returned list of
 * SgSendgoodsData has entries, wrap it in a SendDataPutThread and add it to a process-wide
 * SendDataService. That SendDataService and a second SgSendService are static, created on first
 * use under one shared lock, and each is given ten polling consumer threads. A few methods feed
 * other queues instead: the sendgoods engine held by SgSendgoodsServiceImpl and the ES send engine
 * held by SgSendgoodsDatalistServiceImpl. deduction splits a contract amount into a quota change
 * and a payment, and each non-zero part goes to an internal API call.
 */
package com.talvibex.laser.service.sendgoods.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDataDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.sendgoods.es.SendDataPollThread;
import com.talvibex.laser.service.sendgoods.es.SendDataPutThread;
import com.talvibex.laser.service.sendgoods.es.SendDataService;
import com.talvibex.laser.service.sendgoods.es.SendgoodsEngineDomainPutThread;
import com.talvibex.laser.service.sendgoods.es.SgSendPollThread;
import com.talvibex.laser.service.sendgoods.es.SgSendService;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsData;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsDatalist;
import com.talvibex.laser.service.sendgoods.send.EsSendEnginePutThread;
import com.talvibex.laser.service.sendgoods.service.SgOcContractBaseService;
import com.talvibex.laser.service.sendgoods.service.SgOccontractService;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Both collaborators arrive through setters and are used without null checks, so they must be set
 * before any send method runs.
 */
public class SgOcContractBaseServiceImpl extends BaseServiceImpl implements SgOcContractBaseService {

    /**
     * Prefix for the log keys and ApiException codes this class produces.
     */
    private static final String SYS_CODE = "sg.SgOcContractBaseServiceImpl";

    private SgOccontractService sgOccontractService;

    private SgSendgoodsService sgSendgoodsService;

    /**
     * One instance for the whole process, shared by every object of this class; it is built and
     * read only through getSgSendService.
     */
    private static SgSendService sgSendService;

    public void setSgOccontractService(SgOccontractService sgOccontractService) {
        this.sgOccontractService = sgOccontractService;
    }

    public void setSgSendgoodsService(SgSendgoodsService sgSendgoodsService) {
        this.sgSendgoodsService = sgSendgoodsService;
    }

    /**
     * Saves the contract, which yields the push records to send, and queues them. Returns
     * "success" whenever the save does not throw, even if nothing was queued.
     */
    public String sendSgOccontractPool(OcContractReDomain ocContractDomain) throws ApiException {

        // 推送主协议单相关信息
        List<SgSendgoodsData> sgSendgoodsDataList = this.sgOccontractService.saveSgOccontract(ocContractDomain);
        // When the save produces no records, no put-thread is created and nothing is pushed.
        if (ListUtil.isNotEmpty(sgSendgoodsDataList)) {
            /* 加入推送队列 */
            getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
        }
        return "success";
    }

    @Override
    public String sendSavePoolSendgoods(SgOccontractReDomain sgOccontractReDomain) throws ApiException {
        // This save returns SgSendgoodsDomain objects rather than push records, so they go to the
        // sendgoods engine queue owned by SgSendgoodsServiceImpl instead of SendDataService.
        List<SgSendgoodsDomain> sgSendgoodsDomainList = this.sgOccontractService.savePoolSendgoods(sgOccontractReDomain);
        if (ListUtil.isNotEmpty(sgSendgoodsDomainList)) {
            SgSendgoodsServiceImpl.getSendgoodsEngineService().addPutPool(
                            new SendgoodsEngineDomainPutThread(SgSendgoodsServiceImpl.getSendgoodsEngineService(), sgSendgoodsDomainList));
        }
        return "success";
    }

    /**
     * Dispatches on the contract's dataState: -1 cancels the contract and 4 makes it effective.
     * dataState must be non-null, because intValue() is called on it. Any other value, for example
     * 2, matches neither branch, leaves the list null, queues nothing and still returns "success".
     */
    public String sendUpdateSgOcontractPoolState(OcContractReDomain ocContractDomain) throws ApiException {
        logger.error(SYS_CODE + ".sendUpdateSgOcontractPoolState.ocContractDomain.dataState=====", ocContractDomain.getDataState());
        // null marks "nothing to push" for states that match no branch.
        List<SgSendgoodsData> sgSendgoodsDataList = null;
        if (-1 == ocContractDomain.getDataState().intValue()) {
            // 取消主协议单
            sgSendgoodsDataList = this.sgOccontractService.updateStateCancelContract(ocContractDomain);
        } else if (4 == ocContractDomain.getDataState().intValue()) {
            // 主协议单生效
            sgSendgoodsDataList = this.sgOccontractService.updateStateSuccessContract(ocContractDomain);
        }
        if (ListUtil.isNotEmpty(sgSendgoodsDataList)) {
            /* 加入推送队列 */
            getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
        }
        return "success";
    }

    /**
     * Same save-then-queue path as the other methods, for a whole sendgoods order; it returns
     * nothing.
     */
    public void sendSaveSgSendGoodsBatch(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException {
        List<SgSendgoodsData> sgSendgoodsDataList = this.sgSendgoodsService.saveSgSendgoods(sgSendgoodsReDomain);
        if (ListUtil.isNotEmpty(sgSendgoodsDataList)) {
            /* 加入推送队列 */
            getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
        }
    }

    /**
     * expmap is passed through unchanged to the sendgoods service along with the new and old
     * state.
     */
    public void sendSaveSgSendGoodsState(String sendgoodsCode, String tenantCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
                    throws ApiException {
        List<SgSendgoodsData> sgSendgoodsDataList = this.sgSendgoodsService.saveSgSendGoodsState(sendgoodsCode, tenantCode, dataState, oldDataState, expmap);
        // size() is called before the emptiness check, so saveSgSendGoodsState must return a
        // non-null list here; a null would throw a NullPointerException at this point.
        logger.error(SYS_CODE + "sendSaveSgSendGoodsState.sgSendgoodsDataList", "sgSendgoodsDataList:" + sgSendgoodsDataList.size());
        if (ListUtil.isNotEmpty(sgSendgoodsDataList)) {
            // The "1" and "2" markers show in the log whether records were queued or the save
            // returned none.
            logger.error(SYS_CODE + "sendSaveSgSendGoodsState.sgSendgoodsDataList", "======1======");
            /* 加入推送队列 */
            getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
        } else {
            logger.error(SYS_CODE + "sendSaveSgSendGoodsState.sgSendgoodsDataList", "======2======");
        }
    }

    /**
     * Updates goods info for a whole sendgoods order, found by sendgoodsCode, and queues the
     * resulting push records.
     */
    public String sendUpdateContractgoodsInfo(String sendgoodsCode, Integer dataState, Integer oldDataState, String tenantCode) throws ApiException {
        List<SgSendgoodsData> sgSendgoodsDataList = this.sgSendgoodsService.updateContractgoodsInfo(sendgoodsCode, dataState, oldDataState, tenantCode);
        if (ListUtil.isNotEmpty(sgSendgoodsDataList)) {
            /* 加入推送队列 */
            getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
        }
        return "success";
    }

    /**
     * Same as the method above, but keyed by a single goods line code and routed to the sendgoods
     * service's state update.
     */
    public String sendUpdateSengGoodsGoodsInfo(String sendgoodsgoodsCode, Integer dataState, Integer oldDataState, String tenantCode)
                    throws ApiException {
        List<SgSendgoodsData> sgSendgoodsDataList = this.sgSendgoodsService.updateContractgoodsStateInfo(sendgoodsgoodsCode, dataState, oldDataState, tenantCode);
        if (ListUtil.isNotEmpty(sgSendgoodsDataList)) {
            /* 加入推送队列 */
            getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
        }
        return "success";
    }

    /**
     * 保存推送日志
     */
    public void sendSaveSendgoodsData(SgSendgoodsData sgSendgoodsData) {
        // Saves one push record; the sendgoods service expands it into datalist rows, which are
        // forwarded to the ES send engine.
        List<SgSendgoodsDatalist> sgSendgoodsDatalists = sgSendgoodsService.saveSendgoodsData(sgSendgoodsData);
        this.sendSaveSendSendgoodsDataLists(sgSendgoodsDatalists);
    }

    /**
     * Always returns null, unlike the other send methods, which return "success".
     */
    @Override
    public String sendSaveSendSendgoodsDataLists(List<SgSendgoodsDatalist> sgSendgoodsDatalists) {
        if (ListUtil.isNotEmpty(sgSendgoodsDatalists)) {
            // The ES send engine belongs to SgSendgoodsDatalistServiceImpl; this class only adds a
            // put-thread to it.
            SgSendgoodsDatalistServiceImpl.getEsSendEngineService().addPutPool(
                        new EsSendEnginePutThread(SgSendgoodsDatalistServiceImpl.getEsSendEngineService(), sgSendgoodsDatalists));
        }
        return null;
    }

    /**
     * Batch form: every domain in the list is saved in one call, and all resulting records are
     * queued as a single put-thread.
     */
    public String sendSgSendgoodsDataBatch(List<SgSendgoodsDataDomain> sgSendgoodsDataDomainList) throws ApiException {
        List<SgSendgoodsData> sgSendgoodsDataList = this.sgSendgoodsService.saveSgSendgoodsDataBatch(sgSendgoodsDataDomainList);
        if (ListUtil.isNotEmpty(sgSendgoodsDataList)) {
            /* 加入推送队列 */
            getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
        }
        return "success";
    }

    /**
     * One monitor guards both lazy getters. Every call to either getter takes it, not only the
     * first, and creating one service blocks callers of the other until it finishes.
     */
    private static Object lock = new Object();

    /**
     * The service is built with the Spring bean "sgOcContractBaseService", because a static method
     * has no this. That bean must already be available in the application context when this first
     * runs.
     */
    public static SgSendService getSgSendService() {
        synchronized (lock) {
            if (null == sgSendService) {
                sgSendService = new SgSendService((SgOcContractBaseService) SpringApplicationContextUtil.getBean("sgOcContractBaseService"));
                // Exactly ten SgSendPollThread consumers are registered, and only when the service
                // is first created; later calls reuse the same instance and threads.
                for (int i = 0; i < 10; i++) {
                    sgSendService.addPollPool(new SgSendPollThread(sgSendService));
                }
            }
        }
        return sgSendService;
    }

    /**
     * Target queue for every SendDataPutThread created in this class.
     */
    private static SendDataService sendDataService;

    /**
     * Same lazy, locked construction as getSgSendService, with ten SendDataPollThread consumers
     * attached on first creation only.
     */
    public static SendDataService getSendDataService() {
        synchronized (lock) {
            if (null == sendDataService) {
                sendDataService = new SendDataService((SgOcContractBaseService) SpringApplicationContextUtil.getBean("sgOcContractBaseService"));
                for (int i = 0; i < 10; i++) {
                    sendDataService.addPollPool(new SendDataPollThread(sendDataService));
                }
            }
        }
        return sendDataService;
    }

    /**
     * Finds the contract by id; the "1" and "2" log markers show whether the update produced
     * records to push.
     */
    @Override
    public void sendUpdateOccontractState(Integer contractId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        List<SgSendgoodsData> sgSendgoodsDataList = this.sgOccontractService.updateOccontractState(contractId, dataState, oldDataState, map);
        if (ListUtil.isNotEmpty(sgSendgoodsDataList)) {
            logger.error(SYS_CODE + "sendUpdateOccontractState.sgSendgoodsDataList", "======1======");
            /* 加入推送队列 */
            getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
        } else {
            logger.error(SYS_CODE + "sendUpdateOccontractState.sgSendgoodsDataList", "======2======");
        }
    }

    /**
     * Same as the id-based variant, but the contract is found by tenant code and bill code.
     */
    @Override
    public void sendUpdateOccontractStateByCode(String tenantCode, String contractBillcode, Integer dataState, Integer oldDataState, Map<String, Object> map)
                    throws ApiException {
        List<SgSendgoodsData> sgSendgoodsDataList = this.sgOccontractService.updateOccontractStateByCode(tenantCode, contractBillcode, dataState, oldDataState, map);
        if (ListUtil.isNotEmpty(sgSendgoodsDataList)) {
            /* 加入推送队列 */
            getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
        }
    }

    @Override
    public String sendReturnOmsOrder(OcRefundReDomain ocRefundDomain) throws ApiException {
        // 更新主协议单中，生效状态下，已经生效货品数量，重量
        List<SgSendgoodsData> sgSendgoodsDataList = sgOccontractService.updateStateContractGoodsNumAndWeight(ocRefundDomain);
        if (ListUtil.isNotEmpty(sgSendgoodsDataList)) {
            /* 加入推送队列 */
            getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
        }
        return "success";
    }

    /**
     * Each refund stage (apply, agree, reject, cancel, and the completed return above) calls its
     * own contract-service update and queues the returned records in the same way.
     */
    @Override
    public String sendApplyReturnOmsOrder(OcRefundReDomain ocRefundDomain) throws ApiException {
        // 更新主协议单货品，锁库状态下，锁库货品数量，重量
        List<SgSendgoodsData> sgSendgoodsDataList = sgOccontractService.updateContractGoodsStateApplyOcRefund(ocRefundDomain);
        if (ListUtil.isNotEmpty(sgSendgoodsDataList)) {
            /* 加入推送队列 */
            getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
        }
        return "success";
    }

    @Override
    public String sendAgreeReturnOmsOrder(OcRefundReDomain ocRefundDomain) throws ApiException {
        // 更新主协议中货品的状态，并增加可用库存
        List<SgSendgoodsData> sgSendgoodsDataList = sgOccontractService.updateContractGoodsStateAgreeOcRefund(ocRefundDomain);
        if (ListUtil.isNotEmpty(sgSendgoodsDataList)) {
            /* 加入推送队列 */
            getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
        }
        return "success";
    }

    @Override
    public String sendRejectReturnOmsOrder(OcRefundReDomain ocRefundDomain) throws ApiException {
        // 更新主协议中货品的状态
        List<SgSendgoodsData> sgSendgoodsDataList = sgOccontractService.updateContractGoodsStateRejectOcRefund(ocRefundDomain);
        if (ListUtil.isNotEmpty(sgSendgoodsDataList)) {
            /* 加入推送队列 */
            getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
        }
        return "success";
    }

    @Override
    public String sendCancelReturnOmsOrder(OcRefundReDomain ocRefundDomain) throws ApiException {
        // 更新主协议中货品的状态
        List<SgSendgoodsData> sgSendgoodsDataList = sgOccontractService.updateContractGoodsStateCancelOcRefund(ocRefundDomain);
        if (ListUtil.isNotEmpty(sgSendgoodsDataList)) {
            /* 加入推送队列 */
            getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
        }
        return "success";
    }

    /**
     * When no records come back, the whole input domain is logged as JSON so the unsent split can
     * be traced.
     */
    @Override
    public void sendSaveSplitSendgoods(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException {
        List<SgSendgoodsData> sgSendgoodsDataList = sgOccontractService.saveOccontractSendgoods(sgSendgoodsDomain);
        if (ListUtil.isNotEmpty(sgSendgoodsDataList)) {
            logger.error(SYS_CODE + "sendSaveSplitSendgoods.sgSendgoodsDataList", "======1======");
            /* 加入推送队列 */
            getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
        } else {
            logger.error(SYS_CODE + "sendSaveSplitSendgoods.sgSendgoodsDataList", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        }
    }

    /**
     * Handles an audit result for a contract's sendgoods orders. contractBillcode and auditStatus
     * are required; tenantCode is optional and is passed on even when null.
     */
    @Override
    public String yuShiSendDataCallback(Map<String, Object> map) throws ApiException {
        if (null == map || null == map.get("contractBillcode") || null == map.get("auditStatus")) {
            throw new ApiException(SYS_CODE + ".yuShiSendDataBack.null", "request param is null");
        }
        // The bill code is sent to the query under the key "contractNbillcode", and goodsFlag is
        // set to true.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("goodsFlag", true);
        paramMap.put("contractNbillcode", map.get("contractBillcode"));
        paramMap.put("tenantCode", map.get("tenantCode"));
        // Only the rows in the page returned by the paged query are processed.
        List<SgSendgoodsReDomain> sgSendgoodsReDomainList = this.sgSendgoodsService.querySgSendgoodsPageReDomain(paramMap).getList();
        // Having no matching sendgoods rows is an error, and the query parameters are put in the
        // message.
        if (ListUtil.isEmpty(sgSendgoodsReDomainList)) {
            throw new ApiException(SYS_CODE + ".yuShiSendDataBack.sgSendgoodsReDomainList", "未查询到对应的子订单数据，参数："
                            + JsonUtil.buildNormalBinder().toJson(paramMap));
        }
        // Only an auditStatus whose string form is exactly "YES" takes this branch; any other
        // value, such as "NO" or "yes", falls through to the cancel path.
        if ("YES".equals(map.get("auditStatus").toString())) {
            // 审核通过，创建订单，先推送订单
            List<SgSendgoodsData> sgSendgoodsDataList = new ArrayList<SgSendgoodsData>();
            for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainList) {
                // Each row becomes a "SgSendgoodsCreate" record whose direction field holds the
                // row's dataState as text, for example 15 becomes "15", with "0" when the state is
                // null.
                SgSendgoodsData sgSendgoodsData = makeSgSendgoodsData(sgSendgoodsReDomain, "SgSendgoodsCreate",
                            null == sgSendgoodsReDomain.getDataState() ? "0" : sgSendgoodsReDomain.getDataState().toString());
                sgSendgoodsDataList.add(sgSendgoodsData);
            }
            if (ListUtil.isNotEmpty(sgSendgoodsDataList)) {
                logger.error("sg.SgOcContractBaseServiceImplyuShiSendDataBack.map", "======1======");
                /* 加入推送队列 */
                getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
                // Every sendgoods row gets its state updated from 15 to 1. The update runs after
                // the data has been queued.
                for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainList) {
                    this.sgSendgoodsService.updateSendgoodsState(sgSendgoodsReDomain.getSendgoodsId(),1, 15, null);
                }
                
            } else {
                logger.error("sg.SgOcContractBaseServiceImplyuShiSendDataBack.map", JsonUtil.buildNormalBinder().toJson(map));
            }
        } else {
            // 取消订单，日期置为-1
            // The cancel path likewise acts on every returned row. It marks each row with
            // date -1 and the "cancelErpOrder" marker in pricesetCurrency1.
            for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainList) {
                SgSendgoodsDomain sgSendgoodsDomain = new SgSendgoodsDomain();
                sgSendgoodsDomain.setSendgoodsId(sgSendgoodsReDomain.getSendgoodsId());
                sgSendgoodsDomain.setDate(-1);
                sgSendgoodsDomain.setPricesetCurrency1("cancelErpOrder");
                this.sgSendgoodsService.updateSendgoodsDate(sgSendgoodsDomain);
            }
        }
        return "success";
    }

    /**
     * contractBlance "1" means split deduction and "0" means full payment; any other value leaves
     * both amounts at zero, so neither remote call is made. For "1" and "0", contractMoney must be
     * non-null.
     */
    @Override
    public void deduction(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException {
        logger.error(SYS_CODE + ".deduction", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        BigDecimal quota = BigDecimal.ZERO;
        BigDecimal payMoney = BigDecimal.ZERO;
        if ("1".equals(sgSendgoodsDomain.getContractBlance())) {
            // 分账扣款
            String percent = "80";
            // The percentage is read from contractNbbillcode when it is non-blank and must parse
            // as a number; otherwise it defaults to 80.
            if (StringUtils.isNotBlank(sgSendgoodsDomain.getContractNbbillcode())) {
                percent = sgSendgoodsDomain.getContractNbbillcode();
            }
            // The percentage is turned into a fraction rounded half-up to two places before
            // multiplying. Example: contractMoney 1000 with the default 80 gives 0.80, so quota
            // 800.00 and payMoney 200.00. A percentage of 33.333 rounds to 0.33, so quota 330.00
            // and payMoney 670.00.
            quota = sgSendgoodsDomain.getContractMoney().multiply(new BigDecimal(percent).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP));
            payMoney = sgSendgoodsDomain.getContractMoney().subtract(quota);
        } else if ("0".equals(sgSendgoodsDomain.getContractBlance())) {
            // 非分账扣款
            payMoney = sgSendgoodsDomain.getContractMoney();
        }
        logger.error(SYS_CODE + ".deduction", "quota：" + quota + ",payMoney：" + payMoney);

        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> pmap = new HashMap<String, Object>();
        // 变更可用额度
        if (BigDecimal.ZERO.compareTo(quota) != 0) {
            pmap.put("quota", quota);
            pmap.put("quotaType", 3);
            pmap.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
            pmap.put("userInfoCode", sgSendgoodsDomain.getMemberBcode());
            pmap.put("tenantCode", sgSendgoodsDomain.getTenantCode());
            // The remote API receives its arguments as one JSON string under the key "map", not as
            // separate entries.
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(pmap));
            logger.error(SYS_CODE + ".deduction.map", JsonUtil.buildNormalBinder().toJson(paramMap));
            internalInvoke("crp.send.sendChangeAvailableQuota", paramMap);
        }
        // Both maps are cleared before reuse, so the quota fields and the "map" entry from the
        // first call do not end up in the payment request.
        if (BigDecimal.ZERO.compareTo(payMoney) != 0) {
            // 资金扣款接口
            paramMap.clear();
            pmap.clear();
            pmap.put("sendGoodsCode", sgSendgoodsDomain.getSendgoodsCode());
            pmap.put("tenantCode", sgSendgoodsDomain.getTenantCode());
            pmap.put("type", false);
            pmap.put("payMoney", payMoney);
            pmap.put("memberBcode", sgSendgoodsDomain.getMemberBcode());
            pmap.put("memberCode", sgSendgoodsDomain.getMemberCcode());
            // The payment fields are sent as one JSON string under "sgSendGoodsJsonStr"; the key
            // "memberCode" is filled from memberCcode.
            paramMap.put("sgSendGoodsJsonStr", JsonUtil.buildNormalBinder().toJson(pmap));
            logger.error(SYS_CODE + ".deduction.sgSendGoodsJsonStr", JsonUtil.buildNormalBinder().toJson(paramMap));
            internalInvoke("oc.contractEngine.sendUpdateSgContract", paramMap);
        }
    }

    /**
     * Serializes the whole row to JSON as the record text, copies the member, tenant, app and
     * channel identifiers, and returns the record as saved by the sendgoods service. A null row
     * yields null, which the caller still adds to its list.
     */
    private SgSendgoodsData makeSgSendgoodsData(SgSendgoodsReDomain sgSendgoodsDomain, String sendgoodsDataType, String sendgoodsDataDir) {
        if (null == sgSendgoodsDomain) {
            return null;
        }
        SgSendgoodsDataDomain sgSendgoodsDataDomain = new SgSendgoodsDataDomain();
        sgSendgoodsDataDomain.setSendgoodsDataTxt(JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        sgSendgoodsDataDomain.setSendgoodsDataDir(sendgoodsDataDir);
        sgSendgoodsDataDomain.setAppmanageIcode(sgSendgoodsDomain.getAppmanageIcode());
        sgSendgoodsDataDomain.setMemberBcode(sgSendgoodsDomain.getMemberBcode());
        sgSendgoodsDataDomain.setMemberBname(sgSendgoodsDomain.getMemberBname());
        sgSendgoodsDataDomain.setMemberCcode(sgSendgoodsDomain.getMemberCcode());
        sgSendgoodsDataDomain.setMemberCname(sgSendgoodsDomain.getMemberCname());
        sgSendgoodsDataDomain.setMemberCode(sgSendgoodsDomain.getMemberCode());
        sgSendgoodsDataDomain.setMemberName(sgSendgoodsDomain.getMemberName());
        sgSendgoodsDataDomain.setSendgoodsCode(sgSendgoodsDomain.getSendgoodsCode());
        sgSendgoodsDataDomain.setTenantCode(sgSendgoodsDomain.getTenantCode());
        sgSendgoodsDataDomain.setChannelCode(sgSendgoodsDomain.getChannelCode());
        sgSendgoodsDataDomain.setSendgoodsDataType(sendgoodsDataType);
        return sgSendgoodsService.saveSendgoodsData(sgSendgoodsDataDomain);
    }

}
