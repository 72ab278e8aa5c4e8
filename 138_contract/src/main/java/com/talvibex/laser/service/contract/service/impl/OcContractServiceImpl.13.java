package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.ContractConstants;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {

	@Override
	public String updateBatchContractAndRefund(OcRefundReDomain ocRefundDomain) {
		// A null request is reported through the returned string "error", not by throwing.
		if(null == ocRefundDomain){
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateBatchContractAndRefund.ocRefundDomain.null", "ocRefundDomain is null");
			return "error";
		}
		
		OcContract ocContract = getContractModelByCode(getQueryParamMap("contractBillcode,tenantCode", new Object[]{ocRefundDomain.getContractBillcode(), ocRefundDomain.getTenantCode()}));
		if(null == ocContract){
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateBatchContractAndRefund.getContractModelByCode.ocContract.null", ocRefundDomain.getContractBillcode()+":"+ocRefundDomain.getTenantCode());
			return "error";
		}
		// 执行数量  重量
		BigDecimal contractSendnum = ocContract.getContractSendnum();
		BigDecimal contractSendweight = ocContract.getContractSendweight();
		
		// 更新商品执行数量  重量
		List<OcRefundGoodsDomain> ocRefundGoodsDomainList = ocRefundDomain.getOcRefundGoodsDomainList();
		for(OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsDomainList){
			List<OcContractGoods> ocContractGoodsList = queryContractGoodsModelPage(getQueryParamMap("contractBillcode,skuNo,tenantCode", new Object[]{ocRefundDomain.getContractBillcode(), ocRefundGoodsDomain.getSkuNo(), ocRefundDomain.getTenantCode()}));
			// Request items with no matching contract goods are skipped here without any log
			// entry. The state update method below returns "error" in the same case.
			if(ListUtil.isEmpty(ocContractGoodsList)){
				continue;
			}
			// Only the first row the query returns is used for a given contract, SKU and tenant.
			OcContractGoods ocContractGoods = ocContractGoodsList.get(0);
			// 商品执行 数量  重量
			BigDecimal contractGoodsSendnum = ocContractGoods.getContractGoodsSendnum();
			BigDecimal contractGoodsSendweight = ocContractGoods.getContractGoodsSendweight();
			
			// 合约执行 数量  重量，合约执行商品的执行 数量  重量 中减去 退款商品数量  重量
			contractSendnum = contractSendnum.subtract(ocContractGoods.getContractGoodsRefnum());
			contractSendweight = contractSendweight.subtract(ocContractGoods.getContractGoodsRefweight());
			contractGoodsSendnum = contractGoodsSendnum.subtract(ocContractGoods.getContractGoodsRefnum());
			contractGoodsSendweight = contractGoodsSendweight.subtract(ocContractGoods.getContractGoodsRefweight());
			
			// 更新商品执行数量  重量
			updateContractSendGoodsNumAndWeight(ocContractGoods.getContractGoodsId(), contractGoodsSendnum, contractGoodsSendweight);
		}
		// The contract is closed only when both the executed number and the executed weight reach
		// exactly zero. compareTo ignores scale, so 0.00 counts as zero. Both branches write the
		// same executed figures.
		if(contractSendnum.compareTo(BigDecimal.ZERO) == 0 && contractSendweight.compareTo(BigDecimal.ZERO) == 0){
			// 更新合约状态为关闭
			updateContractState(ocContract.getContractId(), -1, ocContract.getDataState());
			updateContractSendNumAndWeight(ocContract.getContractId(), contractSendnum, contractSendweight, ContractConstants.REFUND_GOODS_AGREE_STATE);
		}else{
			updateContractSendNumAndWeight(ocContract.getContractId(), contractSendnum, contractSendweight, ContractConstants.REFUND_GOODS_AGREE_STATE);
		}
		return "success";
	}

	@Override
	public String updateStateContractGoodsNumAndWeight(OcRefundReDomain ocRefundDomain) {
		if(null == ocRefundDomain){
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateStateBatchContractGoodsNumAndWeight.ocRefundDomain.null", "ocRefundDomain is null");
			return "error";
		}
		
		// 处理退款商品
		List<OcRefundGoodsDomain> ocRefundGoodsDomainList = ocRefundDomain.getOcRefundGoodsDomainList();
		Integer contratGoodsState = ContractConstants.REFUND_GOODS_APPALY_STATE;
		// Any data state that is not one of these four keeps the default, so it is handled as an
		// apply request.
		if(ocRefundDomain.getDataState() == ContractConstants.REFUND_GOODS_APPALY_STATE){
			contratGoodsState  = ContractConstants.REFUND_GOODS_APPALY_STATE;
		}
		if(ocRefundDomain.getDataState() == ContractConstants.REFUND_GOODS_CANCEL_STATE){
			contratGoodsState  = ContractConstants.REFUND_GOODS_CANCEL_STATE;
		}
		if(ocRefundDomain.getDataState() == ContractConstants.REFUND_GOODS_REJECT_STATE){
			contratGoodsState  = ContractConstants.REFUND_GOODS_REJECT_STATE;
		}
		if(ocRefundDomain.getDataState() == ContractConstants.REFUND_GOODS_AGREE_STATE){
			contratGoodsState  = ContractConstants.REFUND_GOODS_AGREE_STATE;
		}
		
		for(OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsDomainList){
			List<OcContractGoods> ocContractGoodsList = queryContractGoodsModelPage(getQueryParamMap("contractBillcode,skuNo,tenantCode", new Object[]{ocRefundDomain.getContractBillcode(), ocRefundGoodsDomain.getSkuNo(), ocRefundDomain.getTenantCode()}));
			if(ListUtil.isEmpty(ocContractGoodsList)){
				logger.error("oc.CONTRACT.OcContractServiceImpl.updateStateBatchContractGoodsNumAndWeight.ocContractGoodsList", ocRefundDomain.getContractBillcode()+"-"+ocRefundGoodsDomain.getSkuNo()+"-"+ocRefundDomain.getTenantCode());
				return "error";
			}
			OcContractGoods ocContractGoods = ocContractGoodsList.get(0);
			if(contratGoodsState == ContractConstants.REFUND_GOODS_APPALY_STATE){// 申请退款
				// 申请退款，更新合约可退数量，重量
				Map<String, Object> mainmap = new HashMap<String, Object>();
				mainmap.put("tenantCode", ocRefundDomain.getTenantCode());
				mainmap.put("contractBillcode", ocRefundDomain.getContractBillcode());
				updateContractRefund(mainmap);
				// 申请退款时更新可退数量
				updateStateContractGoodsRefundNumAndWeight(ocContractGoods.getContractGoodsId(), ocRefundGoodsDomain.getGoodsNum(),BigDecimal.ZERO, ocRefundGoodsDomain.getGoodsWeight(), contratGoodsState, ocRefundGoodsDomain.getContractGoodsPefmoney());
			}else if(contratGoodsState == ContractConstants.REFUND_GOODS_CANCEL_STATE || contratGoodsState == ContractConstants.REFUND_GOODS_REJECT_STATE){// 取消退款、拒绝退款
				// 更新合约可退数量  重量
				BigDecimal goodsNum = ocRefundGoodsDomain.getGoodsNum();
				BigDecimal goodsWeight = ocRefundGoodsDomain.getGoodsWeight();
				//可退金额
				BigDecimal contractGoodsPefmoney=ocRefundGoodsDomain.getContractGoodsPefmoney();
				if(null==contractGoodsPefmoney){
					contractGoodsPefmoney=BigDecimal.ZERO;
				}
				// Each value becomes its own negative: x minus x is zero, minus x again gives -x.
				// For example, a goods number of 5 is passed on as -5, so this update moves the
				// refundable figures back by the amount the apply step recorded.
				contractGoodsPefmoney=contractGoodsPefmoney.subtract(contractGoodsPefmoney).subtract(contractGoodsPefmoney);
				goodsNum = goodsNum.subtract(goodsNum).subtract(goodsNum);
				goodsWeight = goodsWeight.subtract(goodsWeight).subtract(goodsWeight);
				
				// 取消退款、拒绝退款，更新合约可退数量，重量
				Map<String, Object> mainmap = new HashMap<String, Object>();
				mainmap.put("tenantCode", ocRefundDomain.getTenantCode());
				mainmap.put("contractBillcode", ocRefundDomain.getContractBillcode());
				updateContractCannelRefund(mainmap);
				// 取消、拒绝退款时回退可退数量
				updateStateContractGoodsRefundNumAndWeight(ocContractGoods.getContractGoodsId(), goodsNum, goodsWeight, BigDecimal.ZERO,contratGoodsState,contractGoodsPefmoney);
			}else if (contratGoodsState == ContractConstants.REFUND_GOODS_AGREE_STATE){// 同意退款
				// This goods row is marked agreed with flag 1 before the totals are summed, so it
				// is already counted by the check below.
				updateStateContractGoods(ocContractGoods.getContractGoodsId(),contratGoodsState,1);
				BigDecimal reFundNum=BigDecimal.ZERO;
				List<OcContractGoods> ocContractGoodss = queryContractGoodsModelPage(getQueryParamMap("contractBillcode,tenantCode", new Object[]{ocRefundDomain.getContractBillcode(), ocRefundDomain.getTenantCode()}));
				for(OcContractGoods contractGoods : ocContractGoodss){
					// The sum counts only goods that are both agreed and flagged as refunded. If
					// the sum equals the contract goods number, the contract is set to state -1.
					// For example, contract goods number 5 and agreed refunds of 2 and 3 add up to
					// 5.
					if(contractGoods.getDataState()==ContractConstants.REFUND_GOODS_AGREE_STATE&&contractGoods.getRefundFlag()==1){
						reFundNum=reFundNum.add(contractGoods.getContractGoodsRefnum());
					}
				}
				//修改合约状态为已失效
				OcContract ocContract=getContractModelByCode(getQueryParamMap("contractBillcode,tenantCode", new Object[]{ocRefundDomain.getContractBillcode(), ocRefundDomain.getTenantCode()}));
				// A missing contract goods number is treated as zero, so the contract closes only
				// when the refunded sum is also zero.
				if(ocContract.getGoodsNum()==null){
					ocContract.setGoodsNum(BigDecimal.ZERO);
				}
				if(reFundNum.compareTo(ocContract.getGoodsNum())==0){
					updateContractState(ocContract.getContractId(), -1, ocContract.getDataState());
				}
			}
		}
		return "success";
	}
	/**
	 * 申请退单
	 */
	@Override
	public String updateContractGoodsStateApplyOcRefund(OcRefundReDomain ocRefundDomain) {
		if(null == ocRefundDomain){
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateApplyOcRefund.ocRefundDomain.null", "ocRefundDomain is null");
			return "error";
		}
		// 申请退款，更新合约可退金额
		Map<String, Object> mainmap = new HashMap<String, Object>();
		mainmap.put("tenantCode", ocRefundDomain.getTenantCode());
		mainmap.put("contractBillcode", ocRefundDomain.getContractBillcode());
		mainmap.put("refundMoney", ocRefundDomain.getRefundMoney());
		logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateApplyOcRefund =====updateContractRefund.mainmap=====",mainmap);
		// The contract refund and the settlement are updated before any goods are checked. A
		// missing goods row further down returns "error" after these writes have already been
		// made.
		updateContractRefund(mainmap);
		// Apply passes "0" to the settlement update, while agree passes "1".
		updateSettle(ocRefundDomain,"0");
		for(OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()){
			// Items that carry an old refund goods code are skipped and change no goods row.
			if (StringUtils.isNotBlank(ocRefundGoodsDomain.getRefundGoodsOldcode())) {
				continue;
			}
			// 获取合约商品
			OcContractGoods ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode", new Object[]{ocRefundGoodsDomain.getContractGoodsCode(), ocRefundDomain.getTenantCode()}));
			if(null == ocContractGoods){
				logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateApplyOcRefund.ocContractGoods", ocRefundGoodsDomain.getContractGoodsCode()+"-"+ocRefundGoodsDomain.getSkuNo()+"-"+ocRefundDomain.getTenantCode());
				return "error";
			}
			// 更新合约商品可退数量  重量
			if(null == ocContractGoods.getContractGoodsArefnum()){
				ocContractGoods.setContractGoodsArefnum(BigDecimal.ZERO);
			}
			if(null == ocRefundGoodsDomain.getRefundGoodsNum()){
				ocRefundGoodsDomain.setRefundGoodsNum(BigDecimal.ZERO);
			}
			
			// 更新商品可退数量、可退重量
			BigDecimal goodsNum = ocRefundGoodsDomain.getRefundGoodsNum();
			BigDecimal goodsWeight = ocRefundGoodsDomain.getRefundGoodsWeight();
			BigDecimal refundGoodsAmt = ocRefundGoodsDomain.getRefundGoodsAmt();
			// goodsNum cannot be null at this point because it was defaulted just above. Only the
			// weight and the amount still need a zero default.
			if (null==goodsNum) {
				goodsNum = BigDecimal.ZERO;
			}
			if (null==goodsWeight) {
				goodsWeight = BigDecimal.ZERO;
			}
			if (null==refundGoodsAmt) {
				refundGoodsAmt = BigDecimal.ZERO;
			}

			Integer dataState = 0;
			// The data state stays 0 when this request uses up all of the available refund number
			// or more. It becomes 1 when some is left over. For example, 5 available and 2
			// requested leaves 3, giving 1; 5 requested leaves 0, giving 0.
			if (ocContractGoods.getContractGoodsArefnum().subtract(ocRefundGoodsDomain.getRefundGoodsNum()).compareTo(BigDecimal.ZERO)>0) {
				dataState = 1;
			}

			Map<String, Object> map = new HashMap<String, Object>();
			map.put("tenantCode", ocRefundGoodsDomain.getTenantCode());
			map.put("contractBillcode", ocRefundGoodsDomain.getContractBillcode());
			map.put("tenantCode", ocRefundGoodsDomain.getTenantCode());
			map.put("dataState", dataState);
			map.put("contractGoodsId", ocContractGoods.getContractGoodsId());
			map.put("contractGoodsCode", ocRefundGoodsDomain.getContractGoodsCode());
			map.put("contractGoodsArefnum", goodsNum);
			map.put("contractGoodsArefweight", goodsWeight);
			map.put("contractGoodsAremoney",refundGoodsAmt);
			
			map.put("contractGoodsPefmoney", ocRefundGoodsDomain.getContractGoodsPefmoney());
			map.put("refundFlag", 1);
			// 申请退款时更新可退数量
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateApplyOcRefund =====updateStateContractGoodsRefundNumAndWeight.map=====",map);
			updateStateContractGoodsRefundNumAndWeight(map);
		}
		return "success";
	}
	/**
	 * 申请退货
	 */
	@Override
	public String updateContractGoodsStateApplyOcRefundGoods(OcRefundReDomain ocRefundDomain) {
		// An empty goods list is rejected here. The other methods iterate the list without this
		// check.
		if(null == ocRefundDomain||ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())){
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateApplyOcRefund.ocRefundDomain.null", "ocRefundDomain is null");
			return "error";
		}
		for(OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()){
			if (StringUtils.isNotBlank(ocRefundGoodsDomain.getRefundGoodsOldcode())) {
				continue;
			}
			// 申请退款，更新合约可退金额
			Map<String, Object> mainmap = new HashMap<String, Object>();
			mainmap.put("tenantCode", ocRefundDomain.getTenantCode());
			mainmap.put("contractBillcode", ocRefundGoodsDomain.getContractBillcode());
			mainmap.put("refundMoney", ocRefundGoodsDomain.getRefundGoodsAmt());
			// Unlike the refund-order apply method, this runs once per goods item with that item's
			// amount. The settlement update therefore runs once per item as well.
			updateContractRefund(mainmap);
			updateSettle(ocRefundDomain,"0");
			// 获取合约商品
			OcContractGoods ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode", new Object[]{ocRefundGoodsDomain.getContractGoodsCode(), ocRefundDomain.getTenantCode()}));
			if(null == ocContractGoods){
				logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateApplyOcRefund.ocContractGoods", ocRefundGoodsDomain.getContractGoodsCode()+"-"+ocRefundGoodsDomain.getSkuNo()+"-"+ocRefundDomain.getTenantCode());
				return "error";
			}
			// 更新合约商品可退数量  重量
			if(null == ocContractGoods.getContractGoodsArefnum()){
				ocContractGoods.setContractGoodsArefnum(BigDecimal.ZERO);
			}
			if(null == ocRefundGoodsDomain.getRefundGoodsNum()){
				ocRefundGoodsDomain.setRefundGoodsNum(BigDecimal.ZERO);
			}
			
			// 更新商品可退数量、可退重量
			BigDecimal goodsNum = ocRefundGoodsDomain.getRefundGoodsNum();
			BigDecimal goodsWeight = ocRefundGoodsDomain.getRefundGoodsWeight();
			BigDecimal refundGoodsAmt = ocRefundGoodsDomain.getRefundGoodsAmt();
			if (null==goodsNum) {
				goodsNum = BigDecimal.ZERO;
			}
			if (null==goodsWeight) {
				goodsWeight = BigDecimal.ZERO;
			}
			if (null==refundGoodsAmt) {
				refundGoodsAmt = BigDecimal.ZERO;
			}
			
			Integer dataState = 0;
			if (ocContractGoods.getContractGoodsArefnum().subtract(ocRefundGoodsDomain.getRefundGoodsNum()).compareTo(BigDecimal.ZERO)>0) {
				dataState = 1;
			}
			
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("tenantCode", ocRefundGoodsDomain.getTenantCode());
			map.put("contractBillcode", ocRefundGoodsDomain.getContractBillcode());
			map.put("tenantCode", ocRefundGoodsDomain.getTenantCode());
			map.put("dataState", dataState);
			map.put("contractGoodsId", ocContractGoods.getContractGoodsId());
			map.put("contractGoodsCode", ocRefundGoodsDomain.getContractGoodsCode());	
			map.put("contractGoodsArefnum", goodsNum);
			map.put("contractGoodsArefweight", goodsWeight);
			map.put("contractGoodsAremoney",refundGoodsAmt);
			
			map.put("contractGoodsPefmoney", ocRefundGoodsDomain.getContractGoodsPefmoney());
			map.put("refundFlag", 1);
			// 申请退款时更新可退数量
			updateStateContractGoodsRefundNumAndWeight(map);
		}
		return "success";
	}
	/**
	 * 同意退款：更新合约可退金额；执行退款
	 */
	@Override
	public String updateContractGoodsStateAgreeOcRefund(OcRefundReDomain ocRefundDomain) {
		if(null == ocRefundDomain){
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateAgreeOcRefund.ocRefundDomain.null", "ocRefundDomain is null");
			return "error";
		}
		Map<String, Object> mainmap = new HashMap<String, Object>();
		mainmap.put("tenantCode", ocRefundDomain.getTenantCode());
		mainmap.put("contractBillcode", ocRefundDomain.getContractBillcode());
		logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateAgreeOcRefund =====updateContractCannelRefund.mainmap=====",mainmap);
		updateContractRefund(mainmap);
		updateSettle(ocRefundDomain,"1");
		
		BigDecimal reFundNum=BigDecimal.ZERO;
		BigDecimal contractGoodsNum=BigDecimal.ZERO;
		// This map is shared by every item in the loop. A key set for one item, such as
		// contractGoodsRefweight, stays in place for the later items unless they overwrite it.
		Map<String, Object> map = new HashMap<String, Object>();
		for(OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()){
			if (StringUtils.isNotBlank(ocRefundGoodsDomain.getRefundGoodsOldcode())) {
				continue;
			}
			if(null == ocRefundGoodsDomain.getRefundGoodsNum()){
				ocRefundGoodsDomain.setRefundGoodsNum(BigDecimal.ZERO);
			}
			// 获取合约商品
			OcContractGoods ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode", new Object[]{ocRefundGoodsDomain.getContractGoodsCode(), ocRefundDomain.getTenantCode()}));
			if(null == ocContractGoods){
				logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateAgreeOcRefund.ocContractGoods", ocRefundGoodsDomain.getContractGoodsCode()+"-"+ocRefundGoodsDomain.getSkuNo()+"-"+ocRefundDomain.getTenantCode());
				// Unlike the apply methods, a missing goods row here throws ApiException instead
				// of returning "error". Goods updated earlier in the loop have already been
				// written by then.
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateAgreeOcRefund.ocContractGoods");
			}
			if (null == ocContractGoods.getContractGoodsRefnum()) {
				ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);	
			}
			if (null == ocContractGoods.getGoodsNum()) {
				ocContractGoods.setGoodsNum(BigDecimal.ZERO);
			}
			// The goods row becomes invalid only when the refunds already recorded plus this
			// refund exactly equal the goods number. For example, goods number 10, already
			// refunded 6 and refunding 4 gives 10, so the row is invalid; 6 plus 3 keeps it valid.
			if (ocContractGoods.getContractGoodsRefnum().add(ocRefundGoodsDomain.getRefundGoodsNum()).compareTo(ocContractGoods.getGoodsNum())==0) {
				map.put("dataState", ContractConstants.REFUND_GOODS_INVALID_STATE);
			}else {
				map.put("dataState", ContractConstants.REFUND_GOODS_VALID_STATE);
			}
			map.put("tenantCode",ocContractGoods.getTenantCode());
			map.put("contractGoodsCode",ocContractGoods.getContractGoodsCode());
			map.put("contractGoodsRefnum",ocRefundGoodsDomain.getRefundGoodsNum());
			// For refund type B01 the refund weight column is filled from the refund goods number,
			// not from a weight.
			if ("B01".equals(ocRefundDomain.getRefundType())) {
				map.put("contractGoodsRefweight",ocRefundGoodsDomain.getRefundGoodsNum());
			}
			map.put("contractGoodsRemoney",ocRefundGoodsDomain.getRefundGoodsAmt());
			
			map.put("contractGoodsPefmoney", ocRefundGoodsDomain.getContractGoodsPefmoney());
			map.put("refundFlag",ContractConstants.REFUND_GOODS_SUCCESS_FLAG);
			updateContractGoodsModelRefByCode(map);
		}
		return "success";
	}

}
