/*
 * Runs the refund workflow. The flow methods ask OcRefundFlowEngineService to persist the next
 * process steps, then hand the returned step list to a shared PprocessService as a
 * PprocessPutThread task. The other send methods call OcRefundService to change a refund and queue
 * the resulting OcSendcontractData, OcRefund or refund domains. Those queues are the engine
 * services held statically by OcSendcontractDataServiceImpl, OcRefundServiceImpl and
 * OcRefundCtrlServiceImpl. loadDb pages unprocessed step rows from the database back into the same
 * PprocessService, and updateAuditCall applies an approval or a rejection to a refund and its
 * delivery note through internal sg.sendgoods calls.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.domain.GoodsSendNumBean;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRecflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoods;
import com.talvibex.laser.service.contract.domain.SgSendgoodsGoods;
import com.talvibex.laser.service.contract.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsGoodsReDomain;
import com.talvibex.laser.service.contract.model.OcRecflowPprocess;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.contract.model.OcRefundGoods;
import com.talvibex.laser.service.contract.model.OcSendcontractData;
import com.talvibex.laser.service.contract.refundes.PprocessModelPutThread;
import com.talvibex.laser.service.contract.refundes.PprocessPollThread;
import com.talvibex.laser.service.contract.refundes.PprocessPutThread;
import com.talvibex.laser.service.contract.refundes.PprocessService;
import com.talvibex.laser.service.contract.refundes.RefundDomainPutThread;
import com.talvibex.laser.service.contract.service.OcRecflowPprocessService;
import com.talvibex.laser.service.contract.service.OcRefundEngineService;
import com.talvibex.laser.service.contract.service.OcRefundFlowEngineService;
import com.talvibex.laser.service.contract.service.OcRefundService;
import com.talvibex.laser.service.esb.core.ApiException;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcRefundEngineServiceImpl extends BaseServiceImpl implements OcRefundEngineService {

	/**
	 * Prefix for the log keys and ApiException codes raised in this class.
	 */
	public static final String SYS_CODE = "oc.CONTRACT.OcRefundEngineServiceImpl";
	
	
	/**
	 * Persists workflow transitions and returns the process steps still to be run; every flow
	 * method depends on it, so it must be injected before use.
	 */
	private OcRefundFlowEngineService ocRefundFlowEngineService;
	
	private OcRecflowPprocessService ocRecflowPprocessService;
	
	/**
	 * Static, so all instances of this class share one PprocessService with one set of poll
	 * threads; only getPprocessService creates it.
	 */
	private static PprocessService pprocessService;
	private static Object lock = new Object();
	
	/**
	 * Used for direct refund changes; the flow methods instead look up the "ocRefundService" bean
	 * from the Spring context on each call.
	 */
	OcRefundService ocRefundService;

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
	 * Starts the workflow for a new refund; when no step comes back, it logs the refund code with
	 * the tenant code and queues nothing.
	 */
	public void sendRefundEngineStart(OcRefundDomain ocRefundDomain) {
		List<OcRecflowPprocessDomain> pprocessList = ocRefundFlowEngineService.saveRefundEngineStart(ocRefundDomain);
		if(null == pprocessList || pprocessList.isEmpty()){
			this.logger.error(SYS_CODE+ ".sendRefundEngineStart.pprocessList", ocRefundDomain.getRefundCode() + "=" + ocRefundDomain.getTenantCode());
			return ;
		}
		// The task gets the shared service, the refund service bean and the saved steps, and is
		// placed on the put pool for asynchronous processing.
		getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(), (OcRefundService) SpringApplicationContextUtil.getBean("ocRefundService"), pprocessList));
	}

	/**
	 * Advances an existing refund; paramMap may be null, as sendContracPay passes. An empty step
	 * list returns quietly without logging.
	 */
	public void sendRefundNext(String refundCode, String tenantCode, Map<String, Object> paramMap) {
		List<OcRecflowPprocessDomain> pprocessList = ocRefundFlowEngineService.saveRefundNext(refundCode, tenantCode, paramMap);
		if(null == pprocessList || pprocessList.isEmpty()){
			return ;
		}
		getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(), (OcRefundService) SpringApplicationContextUtil.getBean("ocRefundService"), pprocessList));
	}
	
	@Override
	public String sendContracPay(String refundCode, String tenantCode, String commandCode, Integer dataState) {
		// The null check comes first because comparing a null Integer with 3 would throw on
		// unboxing.
		if(null != dataState && dataState == 3){
			sendRefundNext(refundCode, tenantCode, null);
			return "success";
		}
		return "success";
	}

	@Override
	public String sendContracSubPay(String refundCode, String refundSubcode, String tenantCode, String commandCode, Integer dataState){
		if(null != dataState && dataState == 3){
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("contractSubCode", refundSubcode);
			sendRefundNext(refundCode, tenantCode, map);
			return "success";
		}
		return "success";
	}
	
	@Override
	public String sendContracBatchPay(String refundCode, String tenantCode, String commandCode, Integer dataState) {
		// Blank codes are rejected with "error" before any flow work; later outcomes, including an
		// empty step list, all report "success".
		if(StringUtils.isBlank(refundCode) || StringUtils.isBlank(tenantCode)){
			return "error";
		}
		if(null != dataState && dataState == 3){
			// Uses the batch transition with no parameters, unlike the single-refund
			// sendRefundNext.
			List<OcRecflowPprocessDomain> pprocessList = ocRefundFlowEngineService.saveRefundBatchNext(refundCode, tenantCode, null);
			if(null == pprocessList || pprocessList.isEmpty()){
				return "success";
			}
			getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(), (OcRefundService) SpringApplicationContextUtil.getBean("ocRefundService"), pprocessList));
		}
		return "success";
	}
	
	@Override
	public String sendSaveRefundPay(String refundCode, String tenantCode, String ptradeSeqno, Integer dataState) {
		if(StringUtils.isBlank(refundCode) || StringUtils.isBlank(tenantCode)){
			return "error";
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("payDataState", dataState);
		map.put("ptradeSeqno", ptradeSeqno);
		List<OcRecflowPprocessDomain> pprocessList = ocRefundFlowEngineService.saveRefundBatchNext(refundCode, tenantCode, map);
		if(null == pprocessList || pprocessList.isEmpty()){
			return "success";
		}
		getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(), (OcRefundService) SpringApplicationContextUtil.getBean("ocRefundService"), pprocessList));
		return "success";
	}

	@Override
	public void sendRefundBack(String refundCode, String tenantCode, Map<String, Object> map) {
		if(StringUtils.isBlank(refundCode) || StringUtils.isBlank(tenantCode)){
			return ;
		}
		List<OcRecflowPprocessDomain> pprocessList = ocRefundFlowEngineService.saveRefundBack(refundCode, tenantCode, map);
		if(null == pprocessList || pprocessList.isEmpty()){
			return ;
		}
		getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(), (OcRefundService) SpringApplicationContextUtil.getBean("ocRefundService"), pprocessList));
	}
	
	
	@Override
	public void sendFlowNode(OcRecflowPprocessDomain ocRecflowPprocessDomain) {
		List<OcRecflowPprocessDomain> pprocessList = ocRefundFlowEngineService.saveFlowNode(ocRecflowPprocessDomain);
		if(null == pprocessList || pprocessList.isEmpty()){
			return ;
		}
		getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(), (OcRefundService) SpringApplicationContextUtil.getBean("ocRefundService"), pprocessList));
	}
	
	
	/**
	 * 
	 *   	补偿机制获取消息处理服务单例
	 * 
	 * @return PprocessService
	 */
	public PprocessService getPprocessService() {
		// The whole method runs under the lock, so concurrent first calls create exactly one
		// service and one set of poll threads.
		synchronized (lock) {
			if (null == pprocessService) {
				// The service is built around the bean registered as "ocRefundEngineService", not
				// the this reference.
				pprocessService = new PprocessService(
						(OcRefundEngineService) SpringApplicationContextUtil.getBean("ocRefundEngineService"));
				// Twenty poll threads are added once, when the service is created; later calls
				// just return the same instance.
				int pollSize = 20;
				for (int i = 0; i < pollSize; i++) {
					pprocessService.addPollPool(new PprocessPollThread(pprocessService));
				}
			}
			return pprocessService;
		}
	}
	

	@Override
	public void queryPprocessLoadDb() {
		loadDb();
	}

	/**
	 * 
	 * 从数据库分页加载未处理的流程数据
	 */
	private void loadDb() {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// Only rows with dataState "0" are selected, oldest GMT_CREATE first, so earlier steps are
		// queued before later ones.
		paramMap.put("dataState", "0");
		paramMap.put("order", Boolean.valueOf(true));
		paramMap.put("orderStr", "GMT_CREATE asc");
		QueryResult<OcRecflowPprocess> result = null;

		int startRow = 0;
		boolean istart = true;
		try {
			// Each round reads the start row and page size from the shared PprocessService,
			// fetches one page and queues its rows.
			while (istart) {
				startRow = getPprocessService().getStartRow();
				paramMap.put("startRow", Integer.valueOf(startRow));
				paramMap.put("rows", Integer.valueOf(getPprocessService().getPage()));
				result = this.ocRecflowPprocessService.queryRecflowPprocessPage(paramMap);
				// A null result, missing page tools, or null or empty rows ends the load.
				if ((null == result) || (null == result.getPageTools()) || (null == result.getRows())
						|| (result.getRows().isEmpty())) {
					istart = false;
					break;
				}
				startRow = result.getPageTools().getRecordCountNo();

				// The page rows go to the put pool as stored models, through
				// PprocessModelPutThread, not as domain objects.
				getPprocessService().addPutPool(new PprocessModelPutThread(getPprocessService(), (OcRefundService) SpringApplicationContextUtil.getBean("ocRefundService"), result.getRows()));
				
				// A short page is treated as the last: with a page size of 100 and 37 rows
				// returned, those 37 are queued and the loop stops.
				if (result.getRows().size() != getPprocessService().getPage())
					istart = false;
			}
			// Runs only when the loop ends normally; an exception skips it and is rethrown as an
			// ApiException with code suffix ".loadDb.an.e".
			getPprocessService().initStartRow();
		} catch (Exception ex) {
			throw new ApiException(SYS_CODE + ".loadDb.an.e", ex);
		}
	}
	
	    @Override
	    public String sendBatchSaveRefund(List<OcRefundDomain> ocRefundDomainList)throws ApiException {
	
	    	// Saves the batch first and then queues the whole list for the refund ES service,
	    	// whatever code the save returned.
	    	String code = ocRefundService.saveBatchRefund(ocRefundDomainList);
	    	OcRefundCtrlServiceImpl.getRefundEsService().addPutPool(new RefundDomainPutThread(OcRefundCtrlServiceImpl.getRefundEsService(), ocRefundDomainList));
	        return code;
	    }
	    @Override
	    public Map<String,String> sendsaveRefund(OcRefundDomain ocRefundDomain)throws ApiException {
			this.logger.error("ocRefundDomain++++++++++++", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
			// A null result is logged with the full domain and returns null before anything is
			// queued; callers treat null as failure through MapUtil.isEmpty.
			OcRefund ocRefund = ocRefundService.saveRefundre(ocRefundDomain);
			if(null == ocRefund){
			    this.logger.error(SYS_CODE + "ocRefundDomainStr", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
			    return null;
			}
			List<OcRefundDomain> ocRefundDomainList = new ArrayList<OcRefundDomain>();
			ocRefundDomainList.add(ocRefundDomain);
			// Wraps the single domain in a list because RefundDomainPutThread takes a list.
			OcRefundCtrlServiceImpl.getRefundEsService().addPutPool(new RefundDomainPutThread(OcRefundCtrlServiceImpl.getRefundEsService(), ocRefundDomainList));
            // On success the map holds "state" = "success" and "code" = the saved refund code.
            Map<String,String> map = new HashMap<>();
            map.put("state","success");
            map.put("code",ocRefund.getRefundCode());
			return map;
	    }
	    @Override
	    public String sendSaveRefund(OcRefundDomain ocRefundDomain)throws ApiException {
	    	this.logger.error("ocRefundDomain=====", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
	        // Saves the refund and gets back an OcSendcontractData record; a null record is logged
	        // and returned as null.
	        OcSendcontractData ocSendcontractData = ocRefundService.saveRefundRe(ocRefundDomain);
            this.logger.error("ocSendcontractData", JsonUtil.buildNormalBinder().toJson(ocSendcontractData));

	        if(null == ocSendcontractData){
	            this.logger.error(SYS_CODE + "sendSaveRefund=====Str", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
	            return null;
	        }

			// The record goes on the send-contract engine queue, and its opcode is returned as the
			// result.
			OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
	        return ocSendcontractData.getSendcontractDataOpcode();
	    }

	    @Override
	    public String sendSaveSgGoodsRefund(OcRefundDomain ocRefundDomain) throws ApiException{
			// Requests for this one tenant code take the sendSaveRefund path and return its opcode
			// or null unchanged; all others go through sendsaveRefund and return only "success" or
			// "error".
			if ("2020050600004084".equals(ocRefundDomain.getTenantCode())){
				return sendSaveRefund(ocRefundDomain);
			}
			Map<String,String> map = sendsaveRefund(ocRefundDomain);
			if (MapUtil.isEmpty(map)){
				this.logger.error("sendSaveSgGoodsRefund", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
				return "error";
			}
			return "success";
	    }

	    @Override
	    public String sendUpdateRefundStateByNcode(String refundNcode, String channelCode, String tenantCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) {
	        // Looks the refund up by ncode, channel code and tenant code, and returns null when
	        // none matches. Otherwise it advances the flow for the refund's own code and returns
	        // an empty string; dataState and oldDataState are not passed on.
	        OcRefund ocRefund = ocRefundService.getRefundByNcode(refundNcode, channelCode, tenantCode);
	        if(null == ocRefund){
	            return null;
	        }

	        sendRefundNext(ocRefund.getRefundCode(), tenantCode, paramMap);
	        return "";
	    }

	    @Override
	    public String sendRefundRes(String refundCode, String tenantCode, Map<String, Object> paramMap) {
			// The service result is a map that may hold "ocSendcontractData" and "ocRefund"; an
			// empty map or a missing send record returns null.
			Map<String,Object> remap = ocRefundService.sendRefundRes(refundCode,tenantCode,paramMap);
			if(MapUtil.isEmpty(remap)){
				return null;
			}
			OcSendcontractData ocSendcontractData = (OcSendcontractData)remap.get("ocSendcontractData");
	        if (null == ocSendcontractData) {
	            return null;
	        }

			// The send record is queued before the refund, and the refund is queued only when the
			// map contains one.
			OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
			OcRefund ocRefund = (OcRefund)remap.get("ocRefund");
			if(null != ocRefund){
				OcRefundServiceImpl.getRefundService().putQueue(ocRefund);
			}
	        return ocSendcontractData.getSendcontractDataOpcode();
	    }

	    @Override
	    public String sendsaveRefundPay(String refundCode, String tenantCode, String ptradeSeqno, Integer dataState) {

	        OcSendcontractData ocSendcontractData = ocRefundService.saveRefundPay(refundCode,tenantCode, ptradeSeqno, dataState);
            if (null == ocSendcontractData) {
            return null;
            }
			OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
	        return ocSendcontractData.getSendcontractDataOpcode();
	    }

	    @Override
	    public String sendupdateRefundPass(String refundCode, String tenantCode, Map<String, Object> paramMap) {
	        // Same map handling as sendRefundRes, applied to the pass (approval) update.
	        Map<String,Object> remap = ocRefundService.updateRefundPass(refundCode, tenantCode, paramMap);
			if(MapUtil.isEmpty(remap)){
				return null;
			}
			OcSendcontractData ocSendcontractData = (OcSendcontractData)remap.get("ocSendcontractData");
            if (null == ocSendcontractData) {
                return null;
            }

			OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
			OcRefund ocRefund = (OcRefund)remap.get("ocRefund");
			if(null != ocRefund){
				OcRefundServiceImpl.getRefundService().putQueue(ocRefund);
			}
			return ocSendcontractData.getSendcontractDataOpcode();
	    }

	    @Override
	    public String sendupdateRefundPay(OcRefund refund) {
	    	// Updates payment details on the given refund and returns the queued record's opcode,
	    	// or null.
	    	OcSendcontractData ocSendcontractData = ocRefundService.updateRefundPay(refund);
	    	if (null == ocSendcontractData) {
	    		return null;
	    	}
			OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
	        return ocSendcontractData.getSendcontractDataOpcode();
	    }

	    @Override
	    public String sendupdateRefundRefuse(String refundCode, String tenantCode, Map<String, Object> paramMap) {
	        // Refusal update; the paramMap is passed through to the service unchanged.
	        OcSendcontractData ocSendcontractData = ocRefundService.updateRefundRefuse(refundCode, tenantCode, paramMap);
            if (null == ocSendcontractData) {
                return null;
            }

			OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
	        return ocSendcontractData.getSendcontractDataOpcode();
	    }

	    @Override
	    public String sendupdateRefundRes(String refundCode, String tenantCode, Map<String, Object> paramMap) {
	        OcSendcontractData ocSendcontractData = ocRefundService.updateRefundRes(refundCode, tenantCode, paramMap);
            if (null == ocSendcontractData) {
                return null;
            }

			OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
	        return ocSendcontractData.getSendcontractDataOpcode();
	    }

	    @Override
	    public String sendupdateRefundStateByCode(String refundCode, String tenantCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) {
	        // The service takes the state arguments before tenantCode, in a different order from
	        // this method's parameters; paramMap is not passed on.
	        OcSendcontractData ocSendcontractData = ocRefundService.updateRefundStateByCode(refundCode,dataState,oldDataState,tenantCode);
            if (null == ocSendcontractData) {
                return null;
            }

			OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
	        return ocSendcontractData.getSendcontractDataOpcode();
	    }

	    @Override
	    public String sendupdateRefundStateById(Integer refundId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) {
	        // Updates by numeric id with an expected old state; a null record from the service
	        // returns null.
	        OcSendcontractData ocSendcontractData = ocRefundService.updateRefundState(refundId,dataState,oldDataState);
            if (null == ocSendcontractData) {
                return null;
            }

			OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
	        return ocSendcontractData.getSendcontractDataOpcode();
	    }

	/**
	 * 发起订单售后单
	 * @param ocContractDomain
	 * @return
	 * @throws ApiException
	 */
	@Override
	public String sendSaveOrderRefund(OcContractDomain ocContractDomain) throws ApiException {
		// Builds a refund from the order and saves it; "error" is returned when the conversion
		// fails or when sendsaveRefund gives null or an empty map.
		logger.error(SYS_CODE+".sendSaveOrderRefund.ocContractDomain"+ JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		//售后单处理
		OcRefundDomain ocRefundDomain = getOcRefundDomain(ocContractDomain);
		if(ocRefundDomain == null){
			return "error";
		}
		if (MapUtil.isEmpty(sendsaveRefund(ocRefundDomain))) {
			return "error";
		}
		return "success";
	}

	/**
	 * 审批结果回调处理
	 * @param param
	 * @throws ApiException
	 */
	@Override
	public void updateAuditCall(Map<String, Object> param) throws ApiException {
		// Requires "auditStatus"; "YES" and "NO" are compared case-sensitively, and any other
		// value ends the call without changes.
		logger.error(SYS_CODE+".updateAuditCall:传入参数-",JsonUtil.buildNormalBinder().toJson(param));
		if (param.get("auditStatus") == null) {
			throw new ApiException(SYS_CODE+".updateAuditCall.ex","审批参数错误！");
		}
		String auditStatus = param.get("auditStatus").toString();//审批状态
		// The "ocRefundReDomain" value is serialized and parsed back, so it converts to
		// OcRefundReDomain whether it arrived as a map or as an object.
		OcRefundReDomain ocRefundReDomain = (OcRefundReDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(param.get("ocRefundReDomain")), OcRefundReDomain.class);
		// Approval sets the refund state from 0 to 2. It then loads the delivery note, using the
		// refund's packageMode value as its sendgoodsId, and moves it to state 5.
		if ("YES".equals(auditStatus)) {
			//通过
			ocRefundService.updateRefundState(ocRefundReDomain.getRefundId(),2,0);
			//修改发货单状态
			String sendgoods = this.internalInvoke("sg.sendgoods.getSendgoods",getQueryParamMap("sendgoodsId",new Object[]{ocRefundReDomain.getPackageMode()}));
			// A blank reply is logged and ends the callback with an exception.
			if (StringUtils.isBlank(sendgoods)){
				logger.error("oc.CONTRACT.OcRefundEngineServiceImplsendgoods"+JsonUtil.buildNonDefaultBinder().toJson(sendgoods));
				throw new ApiException(SYS_CODE+".updateAuditCall.sendgoods","sendgoods is null");
			}
			SgSendgoods sg= (SgSendgoods) JsonUtil.buildNonDefaultBinder().getJsonToObject(sendgoods,SgSendgoods.class);
			Map sgMap = new HashMap();
			sgMap.put("sendgoodsId",sg.getSendgoodsId());
			sgMap.put("dataState",5);
			// The delivery note's current state is sent as oldDataState, so the update applies to
			// the state just read.
			sgMap.put("oldDataState",sg.getDataState());
			this.internalInvoke("sg.sendgoods.updateSendgoodsState",sgMap);
		} else if ("NO".equals(auditStatus)) {
			//驳回
			Map<String,Object> sgmap =new HashMap<String,Object>();
			Map<String,Object> pmmap =new HashMap<String,Object>();
			Map<String,SgSendgoodsGoodsDomain> sggoodsmap =new HashMap<String,SgSendgoodsGoodsDomain>();
			Map<String,Object> sgsendgoodmap=new HashMap<>();
			// Rejection loads the same delivery note by packageMode, reads its goods lines and
			// gives the refunded quantities and money back to them.
			String sendgoods = this.internalInvoke("sg.sendgoods.getSendgoods",getQueryParamMap("sendgoodsId",new Object[]{ocRefundReDomain.getPackageMode()}));
			if (StringUtils.isBlank(sendgoods)){
				logger.error("oc.CONTRACT.OcRefundEngineServiceImplsendgoods"+JsonUtil.buildNonDefaultBinder().toJson(sendgoods));
				throw new ApiException(SYS_CODE+".updateAuditCall.sendgoods","sendgoods is null");
			}
			SgSendgoods sg= (SgSendgoods) JsonUtil.buildNonDefaultBinder().getJsonToObject(sendgoods,SgSendgoods.class);
			//sendgoodsCode, tenantCode
			sgmap.put("sendgoodsCode",sg.getSendgoodsCode());
			sgmap.put("tenantCode",sg.getTenantCode());
			// The goods query expects its filter as a JSON string under the key "map".
			pmmap.put("map",JsonUtil.buildNormalBinder().toJson(sgmap));
			String object=this.internalInvoke("sg.sendgoods.querySendgoodsGoodsPage",pmmap);
			// Only a null reply is rejected here, unlike the blank check on the delivery note
			// reply.
			if (object==null){
				logger.error("oc.CONTRACT.OcRefundEngineServiceImplsgmap"+JsonUtil.buildNonDefaultBinder().toJson(sgmap)+object);
				throw new ApiException(SYS_CODE+".updateAuditCall.sendgoodsGoods","sendgoods goods is null");
			}
			//发货单商品查询
			SupQueryResult<SgSendgoodsGoodsReDomain> supQueryResult = (SupQueryResult<SgSendgoodsGoodsReDomain>) JsonUtil.buildNormalBinder().getJsonToObject(object, SupQueryResult.class);
			List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomains = (List<SgSendgoodsGoodsReDomain>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), SgSendgoodsGoodsReDomain.class);
			// An empty goods list is only logged; processing continues.
			if (ListUtil.isEmpty(sgSendgoodsGoodsReDomains)){
				logger.error("oc.CONTRACT.OcRefundEngineServiceImplsgSendgoodsGoodsReDomains"+JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsGoodsReDomains));
			}

			// Indexes the delivery goods by their sendgoodsGoodsCode for lookup by each refund
			// line.
			for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain:sgSendgoodsGoodsReDomains){
				sggoodsmap.put(sgSendgoodsGoodsReDomain.getSendgoodsGoodsCode(),sgSendgoodsGoodsReDomain);
			}

			for (OcRefundGoods ocRefundGoods:ocRefundReDomain.getOcRefundGoodsList()){
				// Each refund line is matched on its contractGoodsCode against that index.
				SgSendgoodsGoodsDomain sgSendgoodsGoods =sggoodsmap.get(ocRefundGoods.getContractGoodsCode());
				// Money grows by quantity × unit amount, and the refunded count shrinks by the
				// quantity: money 100, quantity 2 and amount 15 give 130, and a refunded count of
				// 5 becomes 3.
				sgSendgoodsGoods.setContractGoodsMoney(sgSendgoodsGoods.getContractGoodsMoney().add(ocRefundGoods.getRefundGoodsNum().multiply(ocRefundGoods.getRefundGoodsAmt())));
				sgSendgoodsGoods.setContractGoodsRefnum(sgSendgoodsGoods.getContractGoodsRefnum().subtract(ocRefundGoods.getRefundGoodsNum()));
				// One map is reused, its single entry is overwritten on each pass, and one update
				// call is made per refund line.
				sgsendgoodmap.put("sgSendgoodsGoodsDomain",JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsGoods));
				this.internalInvoke("sg.sendgoods.updateSendgoodsGoods",sgsendgoodmap);
			}

			// After all lines are restored, the refund moves from state 0 to state -1.
			ocRefundService.updateRefundState(ocRefundReDomain.getRefundId(),-1,0);
		}

	}
	/**
	 * 处理商品明细的实发数量值
	 * @param ocRefundGoodsList
	 * @param dir
	 * @return
	 */
	private List<GoodsSendNumBean> makeGoodsSendNum(List<OcRefundGoods> ocRefundGoodsList,int dir){
		// A null or empty list returns null without any remote query.
		if(ListUtil.isEmpty(ocRefundGoodsList)){
			return null;
		}
		List<GoodsSendNumBean> sendNumList = new ArrayList<>();

		GoodsSendNumBean goodsSendNumBean;
		// Running total of refund quantities, later compared with the delivery note's ordered
		// quantity.
		BigDecimal Refundnum=new BigDecimal("0");
		for(OcRefundGoods ocRefundGoods : ocRefundGoodsList){
			goodsSendNumBean = new GoodsSendNumBean();
			goodsSendNumBean.setContractBillcode(ocRefundGoods.getContractBillcode());
			goodsSendNumBean.setContractGoodsCode(ocRefundGoods.getContractGoodsCode());
			goodsSendNumBean.setTenantCode(ocRefundGoods.getTenantCode());
			// Null quantity and weight are set to zero on the caller's objects, so the input list
			// is changed.
			if(null == ocRefundGoods.getRefundGoodsNum()){
				ocRefundGoods.setRefundGoodsNum(BigDecimal.ZERO);
			}
			if(null == ocRefundGoods.getRefundGoodsWeight()){
				ocRefundGoods.setRefundGoodsWeight(BigDecimal.ZERO);
			}
			Refundnum=Refundnum.add(ocRefundGoods.getRefundGoodsNum());
			// dir sets the sign: dir -1 with quantity 3 and weight 1.5 gives -3 and -1.5.
			goodsSendNumBean.setContractGoodsSendnum(new BigDecimal(dir).multiply(ocRefundGoods.getRefundGoodsNum()));
			goodsSendNumBean.setContractGoodsSendweight(new BigDecimal(dir).multiply(ocRefundGoods.getRefundGoodsWeight()));
			sendNumList.add(goodsSendNumBean);
		}
		logger.error("Refundnum+++++",JsonUtil.buildNormalBinder().toJson(Refundnum));
		Map<String,Object> paramMap =new HashMap<>();
		// Only the first line's contract bill code and tenant code are used to find the delivery
		// goods.
		paramMap.put("contractBillcode",ocRefundGoodsList.get(0).getContractBillcode());
		paramMap.put("tenantCode",ocRefundGoodsList.get(0).getTenantCode());
		Map invokeMap=new HashMap<>();
		// The non-null binder leaves null values out of the JSON filter.
		invokeMap.put("map",JsonUtil.buildNonNullBinder().toJson(paramMap));
		String s=this.internalInvoke("sg.sendgoods.querySendgoodsGoodsPage",invokeMap);
		if (StringUtils.isBlank(s)){
			logger.error(SYS_CODE, "paramMap"+invokeMap.toString()+s);
			return null;
		}
		SupQueryResult<SgSendgoodsGoods> supQueryResult = (SupQueryResult<SgSendgoodsGoods>) JsonUtil.buildNormalBinder().getJsonToObject(s, SupQueryResult.class);
		List<SgSendgoodsGoods> sgSendgoodsGoodsList = (List<SgSendgoodsGoods>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),SgSendgoodsGoods.class);
		//发货单商品明细表查询下单数量
		BigDecimal sgsendgoodsnum=new BigDecimal("0");
		// Sums goodsNum over every delivery goods line returned.
		for (SgSendgoodsGoods sgSendgoodsGoods:sgSendgoodsGoodsList){
			sgsendgoodsnum=sgsendgoodsnum.add(sgSendgoodsGoods.getGoodsNum());
		}
		// compareTo ignores scale, so 5.0 equals 5. When the delivered total equals the refund
		// total, for example 5 and 5, the delivery note is moved to state 11.
		if (sgsendgoodsnum.compareTo(Refundnum)==0){
			//发货数量与售后数量相等时更新发货单状态
			String sendgoods=this.internalInvoke("sg.sendgoods.querySendgoodsPage",invokeMap);
			if (StringUtils.isBlank(sendgoods)){
				logger.error(SYS_CODE, "paramMap"+invokeMap.toString()+sendgoods);
				return null;
			}
			SgSendgoods sg= (SgSendgoods) JsonUtil.buildNonDefaultBinder().getJsonToObject(sendgoods,SgSendgoods.class);
			Map sgMap = new HashMap();
			sgMap.put("sendgoodsId",sg.getSendgoodsId());
			sgMap.put("dataState",11);
			sgMap.put("oldDataState",sg.getDataState());
			this.internalInvoke("sg.sendgoods.updateSendgoodsState",sgMap);
		}
		logger.error("sgsendgoodsnum+++++",JsonUtil.buildNormalBinder().toJson(sgsendgoodsnum));
		// The list is returned whether or not the totals matched; null comes back only for empty
		// input or a blank reply.
		return sendNumList;
	}


	/**
	 * 从订单传递数据到售后单数据
	 */
	private OcRefundDomain getOcRefundDomain (OcContractDomain ocContractDomain){
		OcRefundDomain ocRefundDomain =  new OcRefundDomain();
		//订单数据直接传递
		try {
			// Copies every matching property from the order; if the copy throws, the error is
			// logged and null is returned.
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
		List <OcRefundGoodsDomain> ocRefundGoodsDomainList = new ArrayList<>();
		// A null or empty goods list still leaves an empty list set on the refund.
		if(ListUtil.isNotEmpty(goodsList)){
			for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
				OcRefundGoodsDomain ocRefundGoodsDomain = new OcRefundGoodsDomain();
				try {
					// A failed copy of one goods line is only logged, and the partly filled line
					// is still added.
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
		// The converted lines are attached under OcRefundGoodsDomainList for the save call.
		ocRefundDomain.setOcRefundGoodsDomainList(ocRefundGoodsDomainList);
		return ocRefundDomain;
	}

}
