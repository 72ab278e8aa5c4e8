package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.engine.ContractDomainPutThread;
import com.talvibex.laser.service.contract.engine.ContractPayPutThread;
import com.talvibex.laser.service.contract.engine.PprocessPutThread;
import com.talvibex.laser.service.contract.es.SyncTradeFuture;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.contract.model.OcSendcontractData;
import com.talvibex.laser.service.contract.model.PmUserCoupon;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractFlowEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcRefundService;
import com.talvibex.laser.service.contract.service.OcShoppingService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.DoubleUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Contract and refund engine operations: saving, state updates, refund handling,
 * coupon agglomeration and offset payment processing.
 */
public class OcContractEngineServiceImpl extends BaseServiceImpl implements OcContractEngineService {
	private OcContractFlowEngineService ocContractFlowEngineService;
	OcContractService ocContractService;
	OcRefundService ocRefundService;
	OcShoppingService ocShoppingService;

    /**
     * 方法实现说明
     * map中返回约，
     * success：是否合同, contractBillcode,contractBbillcode  contractPmode ，contractPaygmoney
     * @return 
     */
	public  Map<String, Object> getContract(Map<String, Object> remap,OcContract ocContract){
		
		// Returns null rather than the map when either argument is null, so callers must check for
		// null before reading success.
		if(null == ocContract || null == remap){
			return null;
		}
			// The caller's map is filled in place and also returned. contractPaygmoney is taken
			// from getContractPayamoney, not from a field with the same name.
			remap.put("success", true);
			remap.put("contractBillcode", ocContract.getContractBillcode());
			remap.put("contractBbillcode", ocContract.getContractBbillcode());
			remap.put("contractType", ocContract.getContractType());
			remap.put("contractBlance", ocContract.getContractBlance());
			remap.put("contractPmode", ocContract.getContractPmode());
			remap.put("contractPaygmoney", ocContract.getContractPayamoney());
			remap.put("dataBmoney", ocContract.getDataBmoney());
			return remap;
	}
	
	
	private Integer getPayCachStrByThread(String type,String contractBillcode,String tenantCode,Integer errDataState,Integer newDataState,long timeOut,SyncTradeFuture syncTradeFuture){
		// The key joins the bill code and tenant code with no separator, so every cache key for
		// the same contract starts with this same prefix.
		String correlationId = contractBillcode + tenantCode;
		// The lookup order fixes precedence: a cached success marker wins over an error marker,
		// and an error marker wins over the plain status key. Each value counts only if it is
		// non-blank and numeric.
		String okobj = DisUtil.getRemot(type+"-"+correlationId+"-"+String.valueOf(newDataState));
		if (StringUtils.isNotBlank(okobj) && DoubleUtil.isNumber(okobj)) {
			return newDataState;
		}
		String errorobj = DisUtil.getRemot(type+"-"+correlationId+"-"+String.valueOf(errDataState));
		if (StringUtils.isNotBlank(errorobj) && DoubleUtil.isNumber(errorobj)) {
			return errDataState;
		}
		String obj = DisUtil.getRemot(type+"-"+correlationId);
		// A numeric value of this kind, for example "2.5", would make Integer.valueOf throw.
		if (StringUtils.isNotBlank(obj) && DoubleUtil.isNumber(obj)) {
			return Integer.valueOf(obj);
		}
		// The future is consulted only when no cached value was found. get may block for up to
		// timeOut before giving a blank result, which is returned as null.
		if(null != syncTradeFuture){
			String returnStr = (String)syncTradeFuture.get(timeOut);
			if (StringUtils.isBlank(returnStr)) {
				return null;
			}
			// A numeric but non-integer string such as "2.5" passes nothing here and would make
			// Integer.valueOf throw.
			Integer returnDate = Integer.valueOf(returnStr);
			return returnDate;
		}
		return null;
	}
	
	public static void main(String[] args) {
	}
	/**
	 * 方法实现说明 修改合同,再发起关联数据里面
	 * 
	 * @return
	 */
	@Override
	public Map<String, String> sendUpdateContract(OcContractDomain ocContractDomain) throws ApiException {
		OcContract ocContract = ocContractService.saveContract(ocContractDomain);
		String code = ocContract.getContractBillcode();
		List<OcContractDomain> ocContractDomainList = new ArrayList<OcContractDomain>();
		ocContractDomainList.add(ocContractDomain);
		// The contract is saved synchronously first, so the bill code is known. The domain is then
		// queued for asynchronous follow-up work, and the caller gets "success" before that work
		// runs.
		OcContractServiceImpl.getContractService().addPutPool(new ContractDomainPutThread(OcContractServiceImpl.getContractService(), ocContractDomainList));
		Map<String, String> map = new HashMap<String, String>();
		map.put("state", "success");
		map.put("code", code);
		return map;
	}	
	
	/**
	 * 方法实现说明 发起退款
	 * 
	 * @return
	 */
	@Override
	public String sendSaveRefund(OcRefundDomain ocRefundDomain) throws ApiException {
		OcSendcontractData ocSendcontractData  = ocRefundService.saveRefundRe(ocRefundDomain);
		if (null == ocSendcontractData) {
			return null;
		}
		// The send record is queued for asynchronous dispatch, and its opcode is returned to the
		// caller. A null from the save means nothing was queued.
		OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
		return ocSendcontractData.getSendcontractDataOpcode();
	}
	
	
	/**
	 * 方法实现说明 合同状态升级
	 * 
	 * @return
	 */
	@Override
	public String sendUpdateContracState(String contractNbillcode, String channelCode, String tenantCode, Integer dataState, Integer oldDataState,Map<String, Object> map) {
		OcContract ocContract = ocContractService.getByNbCode(contractNbillcode, channelCode, tenantCode);
		if(null == ocContract){
			return "error";
		}
		// This moves the contract forward unconditionally. The dataState and oldDataState
		// parameters are not used here, and only the lookup by external bill code decides "error".
		sendContractNext(ocContract.getContractBillcode(), tenantCode, map);
		return "success";
	}
	

	
	/**
	 * 方法实现说明 更新退单状态
	 * 
	 * @param refundNcode  对方退款单号
	 * @param tenantCode 租户号
	 * @param dataState 退单状态 ，对应渠道
	 * @param oldDataState 退单状态 ，本系统
	 * @param map 字段
	 * @return
	 */
	@Override
	public String sendUpdateRefundStateByNcode(String refundNcode, String channelCode, String tenantCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		OcSendcontractData ocSendcontractData = ocRefundService.updateRefundStateByNcode(refundNcode, channelCode, tenantCode, dataState, oldDataState);
		if (null == ocSendcontractData) {
			return null;
		}
		OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
		return ocSendcontractData.getSendcontractDataOpcode();
	}
	
	
	/*
	 * 根据退单编码发起退单事务
	 */
	@Override
	public String sendRefundRes(String refundCode, String tenantCode, Map<String, Object> map) {
		Map<String, Object> remap = ocRefundService.sendRefundRes(refundCode, tenantCode, map);
		if(MapUtil.isEmpty(remap)){
			return null;
		}
		// Both the send record and the refund come from the returned map. With no send record,
		// nothing is queued, including the refund.
		OcSendcontractData ocSendcontractData = (OcSendcontractData) remap.get("ocSendcontractData");
		if (null == ocSendcontractData) {
			return null;
		}
		OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
		OcRefund ocRefund = (OcRefund) remap.get("ocRefund");
		if(null != ocRefund){
			// The refund is queued after the send record, and only if the service returned one.
			OcRefundServiceImpl.getRefundService().putQueue(ocRefund);
		}
		return ocSendcontractData.getSendcontractDataOpcode();
	}
	

	/*
	 * 修改退单支付状态
	 */
	@Override
	public String sendsaveRefundPay(String refundCode, String tenantCode, String ptradeSeqno, Integer dataState) {
		OcSendcontractData ocSendcontractData = ocRefundService.saveRefundPay(refundCode, tenantCode, ptradeSeqno, dataState);
		if (null == ocSendcontractData) {
			return null;
		}
		OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
		return ocSendcontractData.getSendcontractDataOpcode();
	}
	
	
	/* (non-Javadoc)
	 * @see com.talvibex.laser.service.contract.service.OcRefundService#updateRefundPass(java.lang.String, java.lang.String, java.util.Map)
	 */
	@Override
	public String sendupdateRefundPass(String refundCode, String tenantCode, Map<String, Object> map) {
		
		Map<String, Object>  remap  = ocRefundService.updateRefundPass(refundCode, tenantCode, map);
		if(MapUtil.isEmpty(remap)){
			return null;
		}
		
		OcSendcontractData ocSendcontractData = (OcSendcontractData) remap.get("ocSendcontractData");
		if (null == ocSendcontractData) {
			return null;
		}
		
		OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
		OcRefund ocRefund = (OcRefund) remap.get("ocRefund");
		if(null != ocRefund){
			OcRefundServiceImpl.getRefundService().putQueue(ocRefund);
		}
		return ocSendcontractData.getSendcontractDataOpcode();
	}
	
	/* (non-Javadoc)
	 * @see com.talvibex.laser.service.contract.service.OcRefundService#updateRefundPay(com.talvibex.laser.service.contract.model.OcRefund)
	 */
	@Override
	public String sendupdateRefundPay(OcRefund ocRefund) {
		OcSendcontractData ocSendcontractData = ocRefundService.updateRefundPay(ocRefund);
		if (null == ocSendcontractData) {
			return null;
		}
		OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
		return ocSendcontractData.getSendcontractDataOpcode();
	}
	
	
	
	/**
	 * 方法实现说明 状态为30的合同推进下一步，其余回退
	 * 
	 * @return
	 */
	@Override
	public void sendContractAgglomeration(List<PmUserCoupon> pmUserCouponList) {
		if(ListUtil.isEmpty(pmUserCouponList)){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendContractAgglomeration", "pmUserCouponList is null");
			
			return ;
		}
		for (PmUserCoupon pmUserCoupon : pmUserCouponList) {
			String usercouponOcode = pmUserCoupon.getUsercouponOcode();
			String tenantCode = pmUserCoupon.getTenantCode();
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("contractBillcode", usercouponOcode);
			map.put("tenantCode", tenantCode);
			OcContractReDomain contractByCode = ocContractService.getContractByCode(map);
			if (null == contractByCode) {
				logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendContractAgglomeration" + map);
				continue;
			}
			// State 30 moves forward; every other state, null excepted, is rolled back. A null
			// dataState would throw here, outside the try blocks, and stop the rest of the list.
			if (contractByCode.getDataState().intValue() == 30) {
				try {
					sendContractNext(usercouponOcode, tenantCode, null);
				} catch (Exception e) {
					// Errors are logged per coupon so that one failing contract does not stop the
					// rest of the batch.
					logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendContractAgglomerationStr" + map,"e" + e);
				}
			}else{
				try {
					sendContractBack(usercouponOcode, tenantCode, null);
				} catch (Exception e) {
					logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendContractAgglomerationStr11" + map,"e" + e);
				}
			}
		}
	}
	
	/**
	 * 方法实现说明 整个生命周期完了
	 * 
	 * @return
	 */
	@Override
	public void sendAgglomerationEnd(List<PmUserCoupon> pmUserCouponList) {
		if(ListUtil.isEmpty(pmUserCouponList)){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendContractAgglomeration", "pmUserCouponList is null");
			
			return ;
		}
		for (PmUserCoupon pmUserCoupon : pmUserCouponList) {
			String usercouponOcode = pmUserCoupon.getUsercouponOcode();
			String tenantCode = pmUserCoupon.getTenantCode();
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("contractBillcode", usercouponOcode);
			map.put("tenantCode", tenantCode);
			OcContractReDomain contractByCode = ocContractService.getContractByCode(map);
			if (null == contractByCode) {
				logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendContractAgglomerationStrisnull" + map);
				continue;
			}
			// Unlike sendContractAgglomeration, state 30 here triggers the send-goods refund
			// instead of moving the contract forward.
			if (contractByCode.getDataState().intValue() == 30) {
				try {
					ocContractService.sendSaveSendgoodsRefund(usercouponOcode, tenantCode);
				} catch (Exception e) {
					logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendContractAgglomerationStr" + map,"e" + e);
				}
			}else{
				try {
					sendContractBack(usercouponOcode, tenantCode, null);
				} catch (Exception e) {
					logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendContractAgglomerationStr11" + map,"e" + e);
				}
			}
		}
	}  
	
	/**
	 * 方法实现说明 物流单 退货单完了，状态2、3、4、5的合同跳过
	 * 
	 * @return
	 */
	@Override
	public void sendAgglomerationEndDG(List<PmUserCoupon> pmUserCouponList) {
		if(ListUtil.isEmpty(pmUserCouponList)){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendContractAgglomeration", "pmUserCouponList is null");
			
			return ;
		}
		for (PmUserCoupon pmUserCoupon : pmUserCouponList) {
			String usercouponOcode = pmUserCoupon.getUsercouponOcode();
			String tenantCode = pmUserCoupon.getTenantCode();
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("contractBillcode", usercouponOcode);
			map.put("tenantCode", tenantCode);
			OcContractReDomain contractByCode = ocContractService.getContractByCode(map);
			if (null == contractByCode) {
				logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendContractAgglomerationStrisnull" + map);
				continue;
			}
			// Contracts in states 2 to 5 are skipped outright. They are neither refunded nor
			// rolled back.
			if(contractByCode.getDataState().intValue() == 2 || contractByCode.getDataState().intValue() == 3 || contractByCode.getDataState().intValue() == 4 || contractByCode.getDataState().intValue() == 5){
				logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendContractAgglomerationStrisnull" + map);
				continue;
			}
			// State 30 triggers the DG variant of the send-goods refund. Every other state not
			// skipped above is rolled back.
			if (contractByCode.getDataState().intValue() == 30) {
				try {
					ocContractService.sendSaveSendgoodsRefundDG(usercouponOcode, tenantCode);
				} catch (Exception e) {
					logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendContractAgglomerationStr" + map,"e" + e);
				}
			}else{
				try {
					sendContractBack(usercouponOcode, tenantCode, null);
				} catch (Exception e) {
					logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendContractAgglomerationStr11" + map,"e" + e);
				}
			}
		}
	}

	
	/**
	 * 方法实现说明 拒绝退款
	 */
	@Override
	public String sendupdateRefundRefuse(String refundCode, String tenantCode, Map<String, Object> map){
		OcSendcontractData ocSendcontractData = ocRefundService.updateRefundRefuse(refundCode, tenantCode, map);
		if (null == ocSendcontractData) {
			return null;
		}
		OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
		return ocSendcontractData.getSendcontractDataOpcode();	
	
	}
	/**
	 * 功能描述: 更新退单
	 */
	@Override
	public String sendupdateRefundRes(String refundCode, String tenantCode,Map<String, Object> map) {
		OcSendcontractData ocSendcontractData =  ocRefundService.updateRefundRes(refundCode, tenantCode,map);
		if (null == ocSendcontractData) {
			return null;
		}
		OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
		return ocSendcontractData.getSendcontractDataOpcode();
	}
	
	@Override
	public String sendupdateRefundStateByCode(String refundCode, String tenantCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		OcSendcontractData ocSendcontractData = ocRefundService.updateRefundStateByCode(refundCode, dataState, oldDataState, tenantCode);
		if (null == ocSendcontractData) {
			return null;
		}
		OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
		return ocSendcontractData.getSendcontractDataOpcode();
	}
	
	@Override
	public String sendupdateRefundStateById(Integer refundId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		OcSendcontractData ocSendcontractData = ocRefundService.updateRefundState(refundId, dataState, oldDataState);
		if (null == ocSendcontractData) {
			return null;
		}
		OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
		return ocSendcontractData.getSendcontractDataOpcode();
	}
	
	@Override
	public void sendSaveActGoods() {
	}

	/**
	 * 方法实现说明 定时任务：成功的合同推进下一步，其余回退
	 */
	@Override
	public void sendContractJob(OcContract ocContract,String notContractType) {
		if(null == ocContract){
			return ;
		}
		// Contracts of the excluded type are left untouched by this job.
		if(StringUtils.isNotBlank(notContractType) && notContractType.equals(ocContract.getContractType())){
			return ;
		}
		// Only an isAn of "SUCCESS" moves the contract forward, with its current dataState passed
		// along. Anything else, including blank, rolls it back. Exceptions are swallowed so the
		// job carries on.
		if(StringUtils.isNotBlank(ocContract.getIsAn()) && "SUCCESS".equals(ocContract.getIsAn())){
			try {
				Map<String, Object> map = new  HashMap<String, Object>();
				map.put("dataState", ocContract.getDataState());
				sendContractNext(ocContract.getContractBillcode(), ocContract.getTenantCode(), map);
			} catch (Exception e) {
			}
		}else{
			try {
				sendContractBack(ocContract.getContractBillcode(), ocContract.getTenantCode(), null);
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * 方法实现说明 定时跑一批需要支付的合同
	 */
	@Override
	public void sendSavePayBack(Object dataState,String tenantCode){
		try{
			try{
				Map<String, Object> queryMap = new HashMap<String, Object>();
				// Only contracts whose pay deadline is at or before the current time are selected.
				// Each run picks up what is due as of when it starts.
				queryMap.put("contractPaydateQend", new Date());// 支付时间截止
				queryMap.put("dataState", dataState);
				queryMap.put("tenantCode", tenantCode);
				queryMap.put("order", true);
				QueryResult<OcContract> result = null ;
				int startRow = 0;
				boolean flag = true;
				// Each pass hands one page of contracts to the pay service's thread pool and does
				// not wait for it, so the contracts are processed asynchronously after this method
				// returns.
				do {
					startRow = getContractPayService().getStartRow();
					queryMap.put("startRow", startRow);
					queryMap.put("rows", getContractPayService().getPage());
					result = ocContractService.queryContractPage(queryMap);
					if(null == result || null == result.getPageTools() || null == result.getRows()  ||  result.getRows().isEmpty()){
						flag=false;
						continue;
					}
					// This local value is overwritten by getStartRow() at the top of the next
					// pass, so the next offset comes from getContractPayService(), not from this
					// value.
					startRow = result.getPageTools().getRecordCountNo();
					ContractPayPutThread runnable = new ContractPayPutThread(getContractPayService(), result.getRows());
					getContractPayService().addPutPool(runnable);
					if(result.getRows().size() != getContractPayService().getPage()){
						// Stop once a page comes back shorter than the page size, since that must
						// be the last page. With a page size of 50, a page of 50 rows asks for
						// another page and a page of 37 ends the loop. If the total is an exact
						// multiple of the page size, one more query runs and ends on the
						// empty-result check.
						flag = false;
					}
				} while (flag);
				// The shared start row is reset only after the loop ends normally. If it throws,
				// the pay service keeps whatever offset it had reached.
				getContractPayService().initStartRow();
			} catch (Exception e) {
				throw new ApiException("oc.CONTRACT.OcContractEngineServiceImpl.loadDb.an.e" , e);
			}
		} catch (Throwable e) {
			throw e;  
		}
	}
	
	/**
	 * 方法实现说明 删除订单复制
	 */
	@Override
	public String sendContractByDel(OcContractDomain ocContractDomain, List<Integer> shoppingGoodsIdList){
		if (null == ocContractDomain) {
			return null;
		}
		// The copy is saved first. The follow-up work for the domain then runs asynchronously.
		ocShoppingService.saveContractByDel(ocContractDomain, shoppingGoodsIdList);
		List<OcContractDomain> ocContractDomainList = new ArrayList<OcContractDomain>();
		ocContractDomainList.add(ocContractDomain);
		OcContractServiceImpl.getContractService().addPutPool(new ContractDomainPutThread(OcContractServiceImpl.getContractService(), ocContractDomainList));
		return ocContractDomain.getContractBillcode();
	}
	
	@Override
	public String sendBatchContractByDel(List<OcContractDomain> ocContractDomainList,List<Integer> shoppingGoodsIdList){
		if (ListUtil.isEmpty(ocContractDomainList)) {
			return null;
		}
		ocShoppingService.saveBatchContractByDel(ocContractDomainList, shoppingGoodsIdList);
		OcContractServiceImpl.getContractService().addPutPool(new ContractDomainPutThread(OcContractServiceImpl.getContractService(), ocContractDomainList));
		// Only the first domain's bill code is returned, even for a batch.
		return ocContractDomainList.get(0).getContractBillcode();
	}

	/**
	 * 方法实现说明
	 *  处理抵消支付成功的线程单号
	 * @return
	 */
	@Override
	public void sendSaveOffPayOk(OcContractSettlDomain ocContractSettlDomain) {
		if (null == ocContractSettlDomain) {  
			return;
		}
		List<OcCflowPprocessDomain> pprocessList = ocContractFlowEngineService.saveOffPayOk(ocContractSettlDomain);
		// Follow-up processing is queued only when saving the offset payment produced process
		// records. The contract service is fetched from the Spring context by name.
		if (null != pprocessList && !pprocessList.isEmpty()) {  
			getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(), (OcContractService)SpringApplicationContextUtil.getBean("ocContractService"),pprocessList));
		} 
	}
		
	@Override
	public void sendSaveOffPayOkBatch(List<OcContractSettlDomain> ocContractSettlDomainList) {
		if (ListUtil.isEmpty(ocContractSettlDomainList)) {  
			return;
		}
		List<OcCflowPprocessDomain> pprocessList = ocContractFlowEngineService.saveOffPayOkBatch(ocContractSettlDomainList);
		// Same as the single case: an empty result from the batch save queues nothing.
		if (null != pprocessList && !pprocessList.isEmpty()) {  
			getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(), (OcContractService)SpringApplicationContextUtil.getBean("ocContractService"),pprocessList));
		} 
	}
	
}
