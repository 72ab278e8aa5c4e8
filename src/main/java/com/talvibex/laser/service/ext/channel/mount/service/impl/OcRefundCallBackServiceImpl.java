/*
 * Handles a refund callback by deciding whether an order's refunds cover what is owed and, if so,
 * cancelling the order. sendActureRefundDomain loads the order's channel-clearing records, sums
 * refund amounts, loads the contract and compares the figures. On a match, backOrder invokes the
 * contract-back call and then releaseSmallOrder, which for contract type dadingCode clears a cache
 * key and unbinds the linked small order. extracted finds that small order for both the amount
 * check and the release. Callers get back "success" or "error".
 */
package com.talvibex.laser.service.ext.channel.mount.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.mount.domain.CmChannelClear;
import com.talvibex.laser.service.ext.channel.mount.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.ext.channel.mount.domain.OcRefundReDomain;
import com.talvibex.laser.service.ext.channel.mount.service.OcRefundCallBackService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcRefundCallBackServiceImpl extends BaseServiceImpl implements OcRefundCallBackService {

	private final String SYS_CODE= "cmc.qrmount.refund.callBack";
	
	private static final String dadingCode = "03";
	
	@Override
	public String sendActureRefundDomain(OcRefundReDomain ocRefundDomain) {
		// A null record returns "error" before any remote call is made.
		if (null==ocRefundDomain) {
			logger.error(SYS_CODE+"===========未找到相关成功支付|退单流水========", "isnull");
			return "error";
		}
		logger.info(SYS_CODE+"======退单回退================="
				+ "订单号:"+ocRefundDomain.getContractBillcode());
		// Clearing records are matched by the order bill code stored as paymentOrderMemo, limited
		// to the tenant and to dataState 2; the filter travels as a JSON string under key "map".
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("tenantCode",ocRefundDomain.getTenantCode());
		paramMap.put("paymentOrderMemo", ocRefundDomain.getContractBillcode());
		paramMap.put("dataState", 2);
		Map<String, Object> invokeMap = new HashMap<>();
		invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
		//查询该订单对应的所有 交易记录
		SupQueryResult<CmChannelClear> supQueryResult = (SupQueryResult<CmChannelClear>) sendReSupObject("cm.channelClear.querychannelClearPage", invokeMap, CmChannelClear.class);
		// With no result or an empty list, the contract is never loaded and the call ends with
		// "error".
		if(supQueryResult==null || ListUtil.isEmpty(supQueryResult.getList())) {
			logger.error(SYS_CODE+"===========未找到相关成功支付|退单流水========", invokeMap.toString());
			return "error";
		}else {
			List<CmChannelClear> list = supQueryResult.getList();
			List<CmChannelClear> payList = new ArrayList<>();
			BigDecimal payMoney = new BigDecimal(0);
			List<CmChannelClear> payBackList = new ArrayList<>();
			BigDecimal backMoney = new BigDecimal(0);
			// Records are split by ptradpdeCode; other codes are ignored. Example: payments 100
			// and 50 plus one refund of 150 give payList size 2, payBackList size 1, backMoney
			// 150.
			for (CmChannelClear clear : list) {
				//判断是否是 退款或者 支付
				if(clear.getPtradpdeCode().equals("PAYMENT")) {
					payMoney = payMoney.add(clear.getOrderAmount());
					payList.add(clear);
				}
				if(clear.getPtradpdeCode().equals("PAYMENTBACK")) {
					backMoney = backMoney.add(clear.getOrderAmount());
					payBackList.add(clear);
				}
			}
			logger.info(SYS_CODE+"==========payList.size():"+payList.size()+
					"====="+"payBackList.size():"+payBackList.size());
			Map<String, Object> ocMap = new HashMap<>();
			ocMap.put("contractBillcode", ocRefundDomain.getContractBillcode());
			ocMap.put("tenantCode", ocRefundDomain.getTenantCode());
			Map<String, Object> ocParam = new HashMap<>();
			ocParam.put("map", JsonUtil.buildNonNullBinder().toJson(ocMap));
			// The router returns the contract as a JSON string, which is bound to
			// OcContractReDomain; a null result ends with "error".
			OcContractReDomain contract = JsonUtil.buildNormalBinder().getJsonToObject((String) getInternalRouter().inInvoke("oc.contract.getContractByCode", ocParam), OcContractReDomain.class);
			if (null == contract) {
				logger.error(SYS_CODE+"===========未找到相关订单========", ocParam.toString());
				return "error";
			}
			// 说明金额没有记录 没有清算
			BigDecimal contractOremoney = contract.getContractOremoney();
			// compareTo returns -1, 0 or 1, so this branch covers a null or non-positive
			// contractOremoney. In this branch only record counts are compared, not amounts.
			// Example: two payments and two refunds lead to backOrder, while two payments and one
			// refund fall through to "error".
			if(null==contractOremoney || contractOremoney.compareTo(new BigDecimal(0))!=1) {
				 if(payList.size()!=0 && payList.size()==payBackList.size() ) {
					//支付均已退款
					return backOrder(ocRefundDomain);
				}
			}else {
				//已清算
				BigDecimal contractGmoney = contract.getContractGmoney();
				
				//判断是否存在小订单 有的话应该减去
				OcContractReDomain smallOrder = extracted(contract.getContractBillcode());
				logger.info("订单号:"+contract.getContractBillcode()
				+"====contractGmoney:"+contractGmoney+"," + "contractOremoney:"+contractOremoney);
				// For a cleared order, contractGmoney minus contractOremoney, less the small
				// order's dataBmoney when one exists, must equal backMoney exactly. Example: 1000
				// − 200 − 300 = 500, so backMoney 500 cancels the order and 499 returns "error".
				if(smallOrder!=null) {
					BigDecimal smallMoney = smallOrder.getDataBmoney();
					logger.info("====存在扣减===订单号:"+contract.getContractBillcode()
					+"====contractGmoney:"+contractGmoney+"," + "contractOremoney:"+contractOremoney +","
					+"smallMoney:"+smallMoney);
					if((contractGmoney.subtract(contractOremoney)).subtract(smallMoney).compareTo(backMoney)==0) {
						return backOrder(ocRefundDomain);
					}
				}else {
					// Without a small order, the difference alone is compared; compareTo ignores
					// scale, so 500 and 500.00 match.
					if((contractGmoney.subtract(contractOremoney)).compareTo(backMoney)==0) {
						return backOrder(ocRefundDomain);
					}
				}
			}
		}
		// Reached whenever none of the count or amount conditions held.
		return "error";
	}
	
	
	/**
	 * Sends the contract-back call with bill code and tenant, then releases the small order. Any
	 * exception from either step is logged and yields "error", including one from
	 * releaseSmallOrder after the back call has already gone out.
	 */
	private String backOrder(OcRefundReDomain ocRefundDomain) {
		logger.info(SYS_CODE+"==========开始执行退单操作====="
				+ "订单号"+ocRefundDomain.getContractBillcode());
		Map<String, Object> refundMap = new HashMap<>();
		refundMap.put("contractBillcode", ocRefundDomain.getContractBillcode());
		refundMap.put("tenantCode", ocRefundDomain.getTenantCode());
		logger.info(SYS_CODE+"==========开始执行退单操作====="
				+ "refundMap"+JsonUtil.buildNormalBinder().toJson(refundMap));
		try {
			getInternalRouter().inInvoke("oc.contractEngine.sendContractBack", refundMap);
			logger.info("cmc.qrmount.refund.callBack.sendContractBack");
			releaseSmallOrder(ocRefundDomain);
			return "success";
		} catch (Exception e) {
			logger.error("cmc.qrmount.refund.callBack.backOrder.Exception", e);
		}
		return "error";
	}
	
	/**
	 * Acts only when the refund record's own contract type equals dadingCode. If a linked small
	 * order exists and its dataState is not -1, its discount cache entry is deleted. The order is
	 * then unbound by setting memberGcode to an empty string and memberGname to null.
	 */
	private void releaseSmallOrder(OcRefundDomain ocRefund) {
		// 判断是否是大定单
		String contractType = ocRefund.getContractType();
		if (!StringUtils.isEmpty(contractType)&&dadingCode.equals(contractType)) {
			// 查询大定订单关联的小订单
			OcContractReDomain contract = extracted(ocRefund.getContractBillcode());
			if (contract!=null&&contract.getDataState().intValue()!=-1) {
				// The cache key is built from the small order's bill code, not from the refunded
				// order's.
				String key = "daDing:Discount:" + contract.getContractBillcode();
				SupDisUtil.del(key);
				logger.info(SYS_CODE+"大定退款 要解锁的小订订单 订单号:" + contract.getContractBillcode()+"~~~~");
				HashMap<String, Object> updateMap = new HashMap<>();
				updateMap.put("contractBillcode", contract.getContractBillcode());
				updateMap.put("tenantCode", contract.getTenantCode());
				updateMap.put("memberGcode","");
				updateMap.put("memberGname",null);
				getInternalRouter().inInvoke("oc.contract.updateContractByMemberGcode", updateMap);
				logger.info(SYS_CODE+"=============解绑小订==========");
			}else {
				logger.info(SYS_CODE+"=============退单无需解绑小订=======大定单号"+ocRefund.getContractBillcode());
			}
		}
		
	}


	/**
	 * Queries contracts whose memberGcode equals the given bill code and returns the first one
	 * listed, or null when none exist; any further matches are ignored.
	 */
	private OcContractReDomain extracted(String contractBillcode) {// 判断是否有小订单
		HashMap<Object, Object> param = new HashMap<>();
		param.put("memberGcode", contractBillcode);
		Map<String, Object> invokeMap = new HashMap<>();
		invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(param));
		SupQueryResult<OcContractReDomain> result = (SupQueryResult<OcContractReDomain>) sendReSupObject("oc.contract.queryContractPageBySearchParam", invokeMap, OcContractReDomain.class);
		OcContractReDomain contract = null;
		if (result != null && result.getList() != null && result.getList().size() > 0) {
			contract = result.getList().get(0);
		}
		return contract;
	}
	
}
