/*
 * Turns order, refund and sub-order changes into queued push work. Most public methods hand the
 * database work to the order-contract service or the send-goods service, which returns the records
 * produced. When that list is not empty, the method wraps it in a put thread and hands it to one
 * of three engines: the static SendDataService built here, the send-goods engine from
 * SgSendgoodsServiceImpl, or the ES send engine from SgSendgoodsDatalistServiceImpl. The two
 * static services in this class are created lazily under one shared lock, each with ten poll
 * threads, around the Spring bean named "sgOcContractBaseService". The class also handles an audit
 * callback that either queues data and moves states or writes cancel markers, and a deduction that
 * splits a contract amount into a quota part and a cash part.
 */
package com.talvibex.laser.service.sendgoods.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.sendgoods.domain.GoodsRefundNumBean;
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

public class SgOcContractBaseServiceImpl extends BaseServiceImpl implements SgOcContractBaseService {
	/**
	 * Prefix for every log key and exception code raised here, so entries can be traced back to
	 * this class.
	 */
	private static final String SYS_CODE = "sg.SgOcContractBaseServiceImpl";
	/**
	 * Both injected services are used without null checks, so the two setters must run before any
	 * method is called.
	 */
	private SgOccontractService sgOccontractService;
	private SgSendgoodsService sgSendgoodsService;
	/**
	 * Static, so it is shared by every instance; it is only assigned inside getSgSendService under
	 * the lock.
	 */
	private static SgSendService sgSendService;
	public void setSgOccontractService(SgOccontractService sgOccontractService) {
		this.sgOccontractService = sgOccontractService;
	}
	public void setSgSendgoodsService(SgSendgoodsService sgSendgoodsService) {
		this.sgSendgoodsService = sgSendgoodsService;
	}
    /**
     * Any exception from the save propagates before anything is queued. Otherwise the method
     * returns "success" whether or not any data was produced.
     */
    @Override
    public String sendSgOccontractPool(OcContractReDomain ocContractDomain) throws ApiException {
    	// 订单数据转为子订单
    	List<SgSendgoodsData> sgSendgoodsDataList = sgOccontractService.saveSgOccontract(ocContractDomain);
    	// 将转换的子订单数据推送
    	if(ListUtil.isNotEmpty(sgSendgoodsDataList))
    		getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
        return "success";
    }
    
	
	/**
	 * Refund counterpart of sendSgOccontractPool: the same save-then-queue path, fed by the refund
	 * conversion.
	 */
	@Override
    public String sendSgOccontractPoolByRefund(OcRefundReDomain ocRefundDomain) throws ApiException {
		// 将退单数据转为子订单退款单
    	List<SgSendgoodsData> sgSendgoodsDataList = sgOccontractService.saveSgOccontractByRefund(ocRefundDomain);
    	// 将转化的子订单退款单数据推送
    	if(ListUtil.isNotEmpty(sgSendgoodsDataList))
    		getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
        return "success";
    }
	
	/**
     * 将父订单生成子订单
     */
    @Override
    public String sendSgOccontractPoolSendgoods(OcContractReDomain ocContractDomain) throws ApiException {
    	// This method and sendSgOccontractPoolSendgoodsPool are the only places with a null guard.
    	// They log and return the string "error" instead of throwing.
    	if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".sendSgOccontractPoolSendgoods.ocContractDomain");
            return "error";
        }
    	List<SgSendgoodsDomain> sgSendgoodsDomainList = sgOccontractService.saveSgOccontractPoolSendgoods(ocContractDomain);
    	// The result here is SgSendgoodsDomain objects, not data records, so they go to the
    	// send-goods engine rather than SendDataService.
    	if(ListUtil.isNotEmpty(sgSendgoodsDomainList))
    		SgSendgoodsServiceImpl.getSendgoodsEngineService().addPutPool(new SendgoodsEngineDomainPutThread(SgSendgoodsServiceImpl.getSendgoodsEngineService(), sgSendgoodsDomainList));
        return "success";
    }
	@Override
	public String sendSavePoolSendgoods(SgOccontractReDomain sgOccontractReDomain) throws ApiException {
		// Takes an already built sub-order request through the same send-goods engine path as the
		// method above.
		List<SgSendgoodsDomain> sgSendgoodsDomainList = sgOccontractService.savePoolSendgoods(sgOccontractReDomain);
		if(ListUtil.isNotEmpty(sgSendgoodsDomainList))
			SgSendgoodsServiceImpl.getSendgoodsEngineService().addPutPool(new SendgoodsEngineDomainPutThread(SgSendgoodsServiceImpl.getSendgoodsEngineService(), sgSendgoodsDomainList));
		return "success";
	}
	
	/**
	 * Updates contract goods by refund quantities and queues the affected sub-orders. This method
	 * declares no checked exception.
	 */
	@Override
	public String updateContractGoodsRefundAndSend(List<GoodsRefundNumBean> goodsRefundNumBeanList) {
		List<SgSendgoodsDomain> sgSendgoodsDomainList = sgOccontractService.updateContractGoodsRefundAndSend(goodsRefundNumBeanList);
		if(ListUtil.isNotEmpty(sgSendgoodsDomainList))
			SgSendgoodsServiceImpl.getSendgoodsEngineService().addPutPool(new SendgoodsEngineDomainPutThread(SgSendgoodsServiceImpl.getSendgoodsEngineService(), sgSendgoodsDomainList));
		return "success";
	}
	@Override
    public String sendUpdateSgOcontractPoolState(OcContractReDomain ocContractDomain) throws ApiException {
        List<SgSendgoodsData> sgSendgoodsDataList = null;
        // Only the states -1 and 4 lead to an update. Any other value leaves the list null, so
        // nothing is queued and "success" is still returned.
        if (-1 == ocContractDomain.getDataState()) {
        	sgSendgoodsDataList = sgOccontractService.updateStateCancelContract(ocContractDomain);
        } else if (4 == ocContractDomain.getDataState()) {
        	sgSendgoodsDataList = sgOccontractService.updateStateSuccessContract(ocContractDomain);;
        }
        // 将转换的子订单数据推送
        if(ListUtil.isNotEmpty(sgSendgoodsDataList))
        	getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
        return "success";
    }
    /**
     * Saves a batch of send-goods records and queues the data they produce. It returns nothing, so
     * callers cannot tell whether anything was queued.
     */
    public void sendSaveSgSendGoodsBatch(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException {
    	List<SgSendgoodsData> sgSendgoodsDataList = sgSendgoodsService.saveSgSendgoods(sgSendgoodsReDomain);
    	if(ListUtil.isNotEmpty(sgSendgoodsDataList))
        	getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
    }
    @Override
    public void sendSaveSgSendGoodsState(String sendgoodsCode, String tenantCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
    	List<SgSendgoodsData> sgSendgoodsDataList = sgSendgoodsService.saveSgSendGoodsState(sendgoodsCode, tenantCode, dataState, oldDataState, expmap);
    	// Both branches log at error level; the "1" and "2" markers only show which branch ran.
    	if(ListUtil.isNotEmpty(sgSendgoodsDataList)) {
    		logger.error(SYS_CODE + "sendSaveSgSendGoodsState.sgSendgoodsDataList","======1======");
    		getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
    	} else {
    		logger.error(SYS_CODE + "sendSaveSgSendGoodsState.sgSendgoodsDataList","======2======");
    	}
    }
    /**
     * 子订单状态修改
     */
	@Override
	public String sendUpdateContractgoodsInfo(String sendgoodsCode, Integer dataState, Integer oldDataState, String tenantCode)  throws ApiException {
		// Updates a sub-order's state from oldDataState to dataState and queues the data the
		// service returns for it.
		List<SgSendgoodsData> sgSendgoodsDataList = sgSendgoodsService.updateContractgoodsInfo(sendgoodsCode, dataState, oldDataState, tenantCode);
    	// 将转换的子订单数据推送
    	if(ListUtil.isNotEmpty(sgSendgoodsDataList))
    		getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
        return "success";
	}
	/**
	 * 子订单商品状态修改
	 */
	@Override
	public String sendUpdateSengGoodsGoodsInfo(String sendgoodsgoodsCode, Integer dataState, Integer oldDataState, String tenantCode)  throws ApiException {
		// Same as the method above, but keyed by a sub-order goods code and routed to the
		// goods-level state update.
		List<SgSendgoodsData> sgSendgoodsDataList = sgSendgoodsService.updateContractgoodsStateInfo(sendgoodsgoodsCode, dataState, oldDataState, tenantCode);
    	// 将转换的子订单数据推送
    	if(ListUtil.isNotEmpty(sgSendgoodsDataList))
    		getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
        return "success";
	}
	@Override
	public void sendSaveSendgoodsData(SgSendgoodsData sgSendgoodsData) {
		// Saves one data record, then forwards the resulting data lists to the ES path below.
		List<SgSendgoodsDatalist> sgSendgoodsDatalists = sgSendgoodsService.saveSendgoodsData(sgSendgoodsData);
		sendSaveSendSendgoodsDataLists(sgSendgoodsDatalists);
	}
	@Override
	public String sendSaveSendSendgoodsDataLists(List<SgSendgoodsDatalist> sgSendgoodsDatalists) {
		// The ES send engine is a third, separate queue. The method returns null whether or not
		// anything was queued.
		if(ListUtil.isNotEmpty(sgSendgoodsDatalists))
			SgSendgoodsDatalistServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(SgSendgoodsDatalistServiceImpl.getEsSendEngineService(), sgSendgoodsDatalists));
		return null;
	}
	/**
     * 生成子订单数据
     */
	@Override
	public String sendSgSendgoodsDataBatch(List<SgSendgoodsDataDomain> sgSendgoodsDataDomainList) throws ApiException {
		// Saves the given data domains in one batch, then queues the stored records.
		List<SgSendgoodsData> sgSendgoodsDataList = sgSendgoodsService.saveSgSendgoodsDataBatch(sgSendgoodsDataDomainList);
    	// 将转换的子订单数据推送
    	if(ListUtil.isNotEmpty(sgSendgoodsDataList))
    		getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
        return "success";
	}
	/**
	 * One lock guards both lazy getters, so each service is built at most once even when threads
	 * race. While either is being built, the other getter also waits.
	 */
	private static Object lock = new Object();

    private static SendDataService sendDataService;

	/**
	 * The static context has no instance to pass, so the service is built around the Spring bean.
	 * A bean that does not implement SgOcContractBaseService fails the cast with a
	 * ClassCastException.
	 */
	public static SgSendService getSgSendService() {
        synchronized (lock) {
            if (null == sgSendService) {
            	sgSendService = new SgSendService((SgOcContractBaseService) SpringApplicationContextUtil.getBean("sgOcContractBaseService"));

                // The ten poll threads are added only when the service is created; later calls
                // return the existing instance without adding more.
                for (int i = 0; i < 10; i++) {
                	sgSendService.addPollPool(new SgSendPollThread(sgSendService));
                }
            }
            return sgSendService;
        }
    }

	/**
	 * Same lazy, locked construction as getSgSendService; this is the engine used by almost every
	 * push in the class.
	 */
	public static SendDataService getSendDataService() {
        synchronized (lock) {
            if (null == sendDataService) {
                sendDataService = new SendDataService((SgOcContractBaseService) SpringApplicationContextUtil.getBean("sgOcContractBaseService"));

                for (int i = 0; i < 10; i++) {
                	sendDataService.addPollPool(new SendDataPollThread(sendDataService));
                }
            }

            return sendDataService;
        }
    }
	/**
	 * 修改父订单状态 推送队列数据
	 */
	public void sendUpdateOccontractState(Integer contractId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Moves a parent order from oldDataState to dataState by id. The returned data is queued,
		// and the error-level logs mark which branch ran.
		List<SgSendgoodsData> sgSendgoodsDataList = sgOccontractService.updateOccontractState(contractId, dataState, oldDataState, map);
		if(ListUtil.isNotEmpty(sgSendgoodsDataList)) {
    		logger.error(SYS_CODE + "sendUpdateOccontractState.sgSendgoodsDataList","======1======");
    		getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
    	} else {
    		logger.error(SYS_CODE + "sendUpdateOccontractState.sgSendgoodsDataList","======2======");
    	}
	}
	/**
	 * 修改父订单状态 推送队列数据 根据编号修改 
	 */
	public void sendUpdateOccontractStateByCode(String tenantCode, String contractBillcode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Same as above but finds the order by tenant and bill code, and logs nothing on an empty
		// result.
		List<SgSendgoodsData> sgSendgoodsDataList = sgOccontractService.updateOccontractStateByCode(tenantCode, contractBillcode, dataState, oldDataState, map);
		if(ListUtil.isNotEmpty(sgSendgoodsDataList))
    		getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
	}
	/**
	 * Rewrites sub-order quantity and weight from the refund, then queues the changed data.
	 */
	@Override
    public String sendReturnOmsOrder(OcRefundReDomain ocRefundDomain) throws ApiException {
		// 修改子订单的数量及重量
    	List<SgSendgoodsData> sgSendgoodsDataList = sgOccontractService.updateStateContractGoodsNumAndWeight(ocRefundDomain);
    	if(ListUtil.isNotEmpty(sgSendgoodsDataList))
    		getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
        return "success";
    }
	
	/**
	 * The apply, agree, reject and cancel methods below each map one refund stage to its own
	 * update call and share the same queueing step.
	 */
	@Override
    public String sendApplyReturnOmsOrder(OcRefundReDomain ocRefundDomain) throws ApiException {
		// 退款申请
		List<SgSendgoodsData> sgSendgoodsDataList = sgOccontractService.updateContractGoodsStateApplyOcRefund(ocRefundDomain);
    	if(ListUtil.isNotEmpty(sgSendgoodsDataList))
    		getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
        return "success";
    }
	
	/**
	 * Approval stage of the refund; the update's result is queued exactly like the apply stage.
	 */
	@Override
    public String sendAgreeReturnOmsOrder(OcRefundReDomain ocRefundDomain) throws ApiException {
		// 退款单审核通过
		List<SgSendgoodsData> sgSendgoodsDataList = sgOccontractService.updateContractGoodsStateAgreeOcRefund(ocRefundDomain);
    	if(ListUtil.isNotEmpty(sgSendgoodsDataList))
    		getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
        return "success";
    }
	
	/**
	 * Rejection stage of the refund, on the same save-then-queue pattern.
	 */
	@Override
    public String sendRejectReturnOmsOrder(OcRefundReDomain ocRefundDomain) throws ApiException {
		// 退款单审核不通过
		List<SgSendgoodsData> sgSendgoodsDataList = sgOccontractService.updateContractGoodsStateRejectOcRefund(ocRefundDomain);
    	if(ListUtil.isNotEmpty(sgSendgoodsDataList))
    		getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
        return "success";
    }
	
	/**
	 * Cancellation stage of the refund, on the same save-then-queue pattern.
	 */
	@Override
    public String sendCancelReturnOmsOrder(OcRefundReDomain ocRefundDomain) throws ApiException {
		// 退款单取消
		List<SgSendgoodsData> sgSendgoodsDataList = sgOccontractService.updateContractGoodsStateCancelOcRefund(ocRefundDomain);
    	if(ListUtil.isNotEmpty(sgSendgoodsDataList))
    		getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
        return "success";
    }
	
	/**
	 * Splits a sub-order and queues the resulting data.
	 */
	@Override
    public void sendSaveSplitSendgoods(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException {
		// 拆单
		List<SgSendgoodsData> sgSendgoodsDataList = sgOccontractService.saveOccontractSendgoods(sgSendgoodsDomain);
    	if(ListUtil.isNotEmpty(sgSendgoodsDataList)) {
    		logger.error(SYS_CODE + "sendSaveSplitSendgoods.sgSendgoodsDataList","======1======");
    		getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
    	} else {
    		// When the split yields no data, the whole input domain is logged as JSON so the
    		// request can be traced.
    		logger.error(SYS_CODE + "sendSaveSplitSendgoods.sgSendgoodsDataList",JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
    	}
    }
	 
	// 子订单终审结果回调
	public String yuShiSendDataCallback(Map<String, Object> map) throws ApiException {

		// Needs a map with contractBillcode and auditStatus present; otherwise control falls to
		// the exception at the end of the method. tenantCode is optional and is passed on even
		// when null.
		if (map != null && map.get("contractBillcode") != null && map.get("auditStatus") != null) {
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("goodsFlag", true);
			// The callback's contractBillcode is matched against the query key
			// "contractNbillcode", which is the field the lookup filters on.
			paramMap.put("contractNbillcode", map.get("contractBillcode"));
			paramMap.put("tenantCode", map.get("tenantCode"));
			// Only the rows in the query result's list are processed.
			List<SgSendgoodsReDomain> sgSendgoodsReDomainList = sgSendgoodsService.querySgSendgoodsPageReDomain(paramMap).getList();
			if (ListUtil.isEmpty(sgSendgoodsReDomainList)) {
				// An empty sub-order lookup is an error here for both audit outcomes.
				throw new ApiException(SYS_CODE + ".yuShiSendDataBack.sgSendgoodsReDomainList", "未查询到对应的子订单数据，参数：" + JsonUtil.buildNormalBinder().toJson(paramMap));
			}
			//审批通过
			if ("YES".equals(map.get("auditStatus").toString())) {
				List<SgSendgoodsData> sgSendgoodsDataList = new ArrayList<SgSendgoodsData>();
				for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainList) {
					// The data direction is the sub-order's own state as text, for example 15
					// becomes "15", and "0" when the state is null. Every record is typed
					// "SgSendgoodsCreate".
					SgSendgoodsData sgSendgoodsData = this.makeSgSendgoodsData(sgSendgoodsReDomain,
							"SgSendgoodsCreate", null == sgSendgoodsReDomain.getDataState() ? "0" : sgSendgoodsReDomain.getDataState().toString());
					sgSendgoodsDataList.add(sgSendgoodsData);
				}
				if (ListUtil.isNotEmpty(sgSendgoodsDataList)) {
					getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), sgSendgoodsDataList));
					// Every sub-order returned by the lookup has its state updated, from 15 to 1.
					// The update runs after the data is queued for
					// push, so a failure here does not remove the queued items.
					for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainList) {
						// Each update is a separate call, so an exception midway leaves earlier
						// sub-orders updated and later ones untouched.
						sgSendgoodsService.updateSendgoodsState(sgSendgoodsReDomain.getSendgoodsId(), 1, 15, null);
					}
				} else {
					logger.error(SYS_CODE + "yuShiSendDataBack.map",JsonUtil.buildNormalBinder().toJson(map));
				}
			} else {
				//审批驳回
				// The rejection also touches every sub-order. The -1 date together with
				// the "cancelErpOrder" marker is what is written for the cancel.
				for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainList) {
					SgSendgoodsDomain sgSendgoodsDomain = new SgSendgoodsDomain();
					sgSendgoodsDomain.setSendgoodsId(sgSendgoodsReDomain.getSendgoodsId());
					sgSendgoodsDomain.setDate(-1);
					sgSendgoodsDomain.setPricesetCurrency1("cancelErpOrder");
					// One update call per sub-order, with only the id, the date and the marker set
					// on a fresh domain object.
					sgSendgoodsService.updateSendgoodsDate(sgSendgoodsDomain);
				}
			}
	
			// Either branch ends here; the missing-parameter exception is reached only when the
			// first check fails.
			return "success";
		}
		throw new ApiException(SYS_CODE + ".yuShiSendDataBack.null", "request param is null");
	}
	 
	/**
	 * Splits a sub-order's contract money into a quota deduction and a cash deduction, then calls
	 * one named service for each non-zero part.
	 */
	@SuppressWarnings("unused")
	@Override
	public void deduction(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException {
		BigDecimal quota = BigDecimal.ZERO;
		BigDecimal payMoney = BigDecimal.ZERO;
		// When contractBlance is neither "1" nor "0", both amounts stay zero and neither service
		// is called.
		if ("1".equals(sgSendgoodsDomain.getContractBlance())) {
			String sl = "80";
			if(StringUtils.isNotBlank(sgSendgoodsDomain.getContractNbbillcode())) {
				sl = sgSendgoodsDomain.getContractNbbillcode();
			}
			// The percentage is rounded to two decimals before multiplying. For example, 1000 at
			// the default "80" gives a quota of 1000 × 0.80 = 800, and "33.333" becomes 0.33,
			// giving 330. A non-numeric ContractNbbillcode makes new BigDecimal throw
			// NumberFormatException.
			quota = sgSendgoodsDomain.getContractMoney().multiply(new BigDecimal(sl).divide(new BigDecimal(100),2, BigDecimal.ROUND_HALF_UP));
			// The cash part is the remainder: 1000 − 800 = 200 in the example above.
			payMoney = sgSendgoodsDomain.getContractMoney().subtract(quota);
		} else if ("0".equals(sgSendgoodsDomain.getContractBlance())) {//全款
			payMoney = sgSendgoodsDomain.getContractMoney();
		}
		
		Map<String, Object> paramMap = new HashMap<String, Object>();
		Map<String, Object> pmap = new HashMap<String, Object>();
		// Under "0" the quota stays zero, so only the cash deduction below is called.
		if (BigDecimal.ZERO.compareTo(quota) != 0 ) {
			//扣减可用额度
			pmap.put("quota", quota);
			pmap.put("quotaType", 3);
			pmap.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
			pmap.put("userInfoCode", sgSendgoodsDomain.getMemberBcode());
			pmap.put("tenantCode", sgSendgoodsDomain.getTenantCode());
			// The quota fields travel as one JSON string under the single key "map", not as
			// separate parameters.
			paramMap.put("map", JsonUtil.buildNormalBinder().toJson(pmap));
			logger.error(SYS_CODE + ".deduction.map", JsonUtil.buildNormalBinder().toJson(paramMap));
			this.internalInvoke("crp.send.sendChangeAvailableQuota", paramMap);
		}
		
		//扣减费用池
		if (BigDecimal.ZERO.compareTo(payMoney) != 0 ) {
			// Both maps are reused from the quota call. Clearing them keeps the quota fields out
			// of this request.
			paramMap.clear();
			pmap.clear();
			pmap.put("sendGoodsCode", sgSendgoodsDomain.getSendgoodsCode());
			pmap.put("tenantCode", sgSendgoodsDomain.getTenantCode());
			pmap.put("type", false);
			pmap.put("payMoney", payMoney);
			pmap.put("memberBcode", sgSendgoodsDomain.getMemberBcode());
			pmap.put("memberCode", sgSendgoodsDomain.getMemberCcode());
			// The cash fields are serialized into one JSON string under "sgSendGoodsJsonStr".
			paramMap.put("sgSendGoodsJsonStr", JsonUtil.buildNormalBinder().toJson(pmap));
			this.internalInvoke("oc.contractEngine.sendUpdateSgContract", paramMap);
		}
		
	}
	
	
	/**
	 * Builds a data record from a looked-up sub-order and saves it right away. A null sub-order
	 * gives null and saves nothing.
	 */
	private SgSendgoodsData makeSgSendgoodsData(SgSendgoodsReDomain sgSendgoodsDomain,
												String sendgoodsDataType,
												String sendgoodsDataDir) {
		if (null == sgSendgoodsDomain) {
			return null;
		}
		
		SgSendgoodsDataDomain sgSendgoodsDataDomain = new SgSendgoodsDataDomain();
		// The full sub-order is stored as JSON text, and the fields below are copied alongside it
		// so they can be read without parsing that text.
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

		// Returns the record as saved by the send-goods service, not the domain built here.
		return sgSendgoodsService.saveSendgoodsData(sgSendgoodsDataDomain);
	}
	@Override
    public String sendSgOccontractPoolSendgoodsPool(OcContractReDomain ocContractDomain) throws ApiException {
    	// The error log reuses the key of sendSgOccontractPoolSendgoods, so entries from the two
    	// methods look alike.
    	if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".sendSgOccontractPoolSendgoods.ocContractDomain");
            return "error";
        }
    	// Unlike its siblings, this method only saves by member code; nothing is queued, and
    	// "success" does not depend on the save's result.
    	sgOccontractService.saveSgOccontractPoolByMemberCode(ocContractDomain);
        return "success";
    }

	
}
