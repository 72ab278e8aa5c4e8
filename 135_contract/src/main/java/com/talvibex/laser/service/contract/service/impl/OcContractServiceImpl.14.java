package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.ContractConstants;
import com.talvibex.laser.service.contract.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundSettlDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {
    private OcContractGoodsMapper ocContractGoodsMapper;

	/**
	 * Records a shipment-level refund. It resets the contract's refund totals, marks each shipped
	 * goods line as refunding with its quantities, and cancels the contract once every unit is
	 * refunding. A missing goods line throws ApiException, and a null domain returns "error".
	 */
	@Override
	public String updateContractGoodsStateBySgSendGoodsRefund(SgSendgoodsDomain sgSendgoodsDomain)
			throws ApiException {
		if(null == sgSendgoodsDomain){
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateBySgSendGoodsRefund sgSendgoodsDomain is null" );
			return "error";
		}
		logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateBySgSendGoodsRefund->" , JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
		//更新可退货总数
		Map<String, Object> mainmap = new HashMap<String, Object>();
		mainmap.put("tenantCode", sgSendgoodsDomain.getTenantCode());
		mainmap.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
		updateContractCannelRefund(mainmap);

		BigDecimal reFundNum = BigDecimal.ZERO;
		//解锁退货权限
		Map<String, Object> map = new HashMap<String, Object>();
		// A null goods list throws NullPointerException here. The refund map is reused across
		// iterations, and every key is overwritten each time.
		for(SgSendgoodsGoodsDomain sendgoodsGoodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()){
			// Filling in a missing refund count as 0 writes that value back into the caller's
			// object.
			if(null == sendgoodsGoodsDomain.getContractGoodsRefnum()){
				sendgoodsGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
			}

			OcContractGoods ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode", new Object[]{sendgoodsGoodsDomain.getContractGoodsCode(),sendgoodsGoodsDomain.getTenantCode()}));
			if(null == ocContractGoods){
				logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateBySgSendGoodsRefund.ocContractGoods"  , sendgoodsGoodsDomain.getContractGoodsCode()+"-"+sendgoodsGoodsDomain.getSkuNo()+"-"+sendgoodsGoodsDomain.getTenantCode());
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateBySgSendGoodsRefund.ocContractGoods");
			}

			if(null == ocContractGoods.getContractGoodsRefnum()){
				ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
			}
			if(null == ocContractGoods.getGoodsNum()){
				ocContractGoods.setGoodsNum(BigDecimal.ZERO);
			}
			// A goods line is set to the invalid refund state only when the already refunded count
			// plus this shipment's count equals the ordered count exactly. For example, 2 + 3
			// against 5 gives invalid, while 2 + 2 against 5 stays valid. An overshoot such as 2 +
			// 4 also stays valid.
			if(ocContractGoods.getContractGoodsRefnum().add(sendgoodsGoodsDomain.getContractGoodsRefnum()).compareTo(ocContractGoods.getGoodsNum()) == 0)
				map.put("dataState", ContractConstants.REFUND_GOODS_INVALID_STATE);
			else
				map.put("dataState", ContractConstants.REFUND_GOODS_VALID_STATE);
			map.put("tenantCode", ocContractGoods.getTenantCode());
			map.put("contractGoodsCode", ocContractGoods.getContractGoodsCode());
			map.put("contractGoodsRefnum", sendgoodsGoodsDomain.getContractGoodsRefnum());
			map.put("contractGoodsRefweight", sendgoodsGoodsDomain.getContractGoodsRefweight());
			map.put("contractGoodsRemoney", sendgoodsGoodsDomain.getContractGoodsRemoney());
			map.put("refundFlag", ContractConstants.REFUND_GOODS_YES_FLAG);
			updateContractGoodsModelRefByCode(map);
		}
		//汇总合同下退款中商品的退货数量
		List<OcContractGoods> ocContractGoodss = queryContractGoodsModelPage(getQueryParamMap("contractBillcode,tenantCode", new Object[]{sgSendgoodsDomain.getContractBillcode(),sgSendgoodsDomain.getTenantCode()}));
		for (OcContractGoods contractGoods : ocContractGoodss) {
			//退款中
			if (contractGoods.getRefundFlag() == 1){
				// Each row's refund count is added as stored, so a null count on a flagged row
				// throws NullPointerException here.
				reFundNum = reFundNum.add(contractGoods.getContractGoodsRefnum());
			}
		}
		//所有商品都在退款中则更新合同为已取消
		OcContract ocContract = getContractModelByCode(getQueryParamMap("contractBillcode,tenantCode", new Object[]{sgSendgoodsDomain.getContractBillcode(),sgSendgoodsDomain.getTenantCode()}));
		if (ocContract.getGoodsNum() == null){
			ocContract.setGoodsNum(BigDecimal.ZERO);
		}
		// The contract is cancelled only when the summed refunding quantity equals the contract's
		// goods count exactly. A contract with a null count is treated as 0, so it is cancelled
		// whenever nothing is refunding.
		if (reFundNum.compareTo(ocContract.getGoodsNum()) == 0){
			Map<String, Object> remap = new HashMap<String, Object>();
			remap.put("dataState",ContractConstants.OCCTRACT_STATE_CANCEL);
			remap.put("octype","refund");
			getOcContractEngineService().sendContractBack(ocContract.getContractBillcode(),ocContract.getTenantCode(),remap);
		}
		return "success";
	}

	/**
	 * Adjusts each listed contract settlement by its refund amount. It does nothing for a null
	 * domain or an empty settlement list, and rows with a blank settlement billcode are skipped.
	 */
	private void updateSettle(OcRefundReDomain ocRefundDomain, String reType){
		if(null == ocRefundDomain||ListUtil.isEmpty(ocRefundDomain.getOcRefundSettlDomainList()))
			return;
		// reType "1" maps to type "2", and any other value maps to type "1". Only reType "2" flips
		// the sign of the money to -1, so a reject reverses the settled amounts.
		String type = "1";
		if("1".equals(reType)){
			type = "2";
		}
		String dir = "1";
		if("2".equals(reType)){
			dir = "-1";
		}
		Map<String, Object> mainmap = new HashMap<String, Object>();
		mainmap.put("tenantCode", ocRefundDomain.getTenantCode());
		mainmap.put("type", type);
		for(OcRefundSettlDomain ocRefundSettlDomain : ocRefundDomain.getOcRefundSettlDomainList()){
			if (StringUtils.isBlank(ocRefundSettlDomain.getContractSettlBillcode())) {
				continue;
			}
			mainmap.put("contractSettlBillcode", ocRefundSettlDomain.getContractSettlBillcode());
			if(null == ocRefundSettlDomain.getContractSettlPmoney()){
				ocRefundSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
			}
			// The money is sent as a signed delta. For example, 50.00 with reType "2" becomes
			// -50.00.
			mainmap.put("money", ocRefundSettlDomain.getContractSettlPmoney().multiply(new BigDecimal(dir)));
			updateontractSettlRefundModel(mainmap);
		}
	}
	/**
	 * Variant of updateSettle that resolves each target settlement through the contract's
	 * settlements grouped by balance. It throws if the contract or its settlement list is missing.
	 */
	private void updateSgOcSettle(OcRefundReDomain ocRefundDomain, String reType){
		if(null == ocRefundDomain||ListUtil.isEmpty(ocRefundDomain.getOcRefundSettlDomainList()))
			return;
		Map<String, Object> mainmap = new HashMap<String, Object>();
		mainmap.put("tenantCode", ocRefundDomain.getTenantCode());
		mainmap.put("contractBillcode", ocRefundDomain.getContractBbillcode());
		OcContract oc= getContractModelByCode(mainmap);
		if (EmptyUtil.isEmpty(oc)){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSgOcSettle.oc",JsonUtil.getNotDefJsonUtil().toJson(mainmap));
		}
		// A blank contract balance, or exactly "0", means the contract settlements are left
		// untouched.
		if (StringUtils.isBlank(oc.getContractBlance()) || "0".equals(oc.getContractBlance())){
			return ;
		}
		String type = "1";
		if("1".equals(reType)){
			type = "2";
		}
		String dir = "1";
		if("2".equals(reType)){
			dir = "-1";
		}
		mainmap.clear();
		mainmap.put("tenantCode", ocRefundDomain.getTenantCode());
		mainmap.put("type", type);
		Map<String, Object> ocMap = new HashMap<String, Object>();
		ocMap.put("contractBillcode",ocRefundDomain.getContractBbillcode());
		ocMap.put("tenantCode",ocRefundDomain.getTenantCode());
		List<OcContractSettl> ocContractSettls = queryContractSettlModelPage(ocMap);
		if (ListUtil.isEmpty(ocContractSettls)){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSgOcSettle.ocContractSettls",JsonUtil.getNotDefJsonUtil().toJson(ocMap));
		}
		Map<String, List<OcContractSettl>> collect  =
				ocContractSettls.stream().collect(Collectors.groupingBy(OcContractSettl::getContractSettlBlance));
		for(OcRefundSettlDomain ocRefundSettlDomain : ocRefundDomain.getOcRefundSettlDomainList()){
			if (StringUtils.isBlank(ocRefundSettlDomain.getContractSettlBillcode()) || StringUtils.isBlank(ocRefundSettlDomain.getContractSettlBlance())) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateSgOcSettle->",JsonUtil.buildNormalBinder().toJson(ocMap));
				continue;
			}
			List<OcContractSettl> sett = collect.get(ocRefundSettlDomain.getContractSettlBlance());
			// The contract settlement is matched by balance value, not by billcode, and the first
			// row in the group is used. A balance with no matching group returns null from the map
			// and throws NullPointerException on the get call.
			mainmap.put("contractSettlBillcode", sett.get(0).getContractSettlBillcode());
			if(null == ocRefundSettlDomain.getContractSettlPmoney()){
				ocRefundSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
			}
			mainmap.put("money", ocRefundSettlDomain.getContractSettlPmoney().multiply(new BigDecimal(dir)));
			updateontractSettlRefundModel(mainmap);
		}


	}
	@Override
	public String updateContractGoodsStateRejectOcRefund(
			OcRefundReDomain ocRefundDomain) {
		if(null == ocRefundDomain){
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateRejectOcRefund.ocRefundDomain.null" , "ocRefundDomain is null");
			return "error";
		}
		Map<String, Object> mainmap = new HashMap<String, Object>();
		mainmap.put("tenantCode", ocRefundDomain.getTenantCode());
		mainmap.put("contractBillcode", ocRefundDomain.getContractBillcode());
		if(null == ocRefundDomain.getRefundMoney()){
			ocRefundDomain.setRefundMoney(BigDecimal.ZERO);
		}

		// The refund money is negated so that the contract's refund total is reduced by the
		// rejected amount.
		mainmap.put("refundMoney", ocRefundDomain.getRefundMoney().multiply(new BigDecimal("-1")));
		updateContractCannelRefund(mainmap);
		updateSettle(ocRefundDomain,"2");
		//解锁退货权限
		for(OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()){
			// Goods lines that carry an old refund code are skipped, so only original lines
			// release their refund hold.
			if(StringUtils.isNotBlank(ocRefundGoodsDomain.getRefundGoodsOldcode())){
				continue;
			}
			OcContractGoods ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode", new Object[]{ocRefundGoodsDomain.getContractGoodsCode(),ocRefundDomain.getTenantCode()}));
			if(null == ocContractGoods){
				logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateRejectOcRefund.ocContractGoods" , ocRefundGoodsDomain.getContractGoodsCode()+"-"+ocRefundGoodsDomain.getSkuNo()+"-"+ocRefundDomain.getTenantCode());
				return "error";
			}
			if(null == ocContractGoods.getContractGoodsArefnum()){
				ocContractGoods.setContractGoodsArefnum(BigDecimal.ZERO);
			}

			if(null == ocRefundGoodsDomain.getRefundGoodsNum()){
				ocRefundGoodsDomain.setRefundGoodsNum(BigDecimal.ZERO);
			}
			BigDecimal goodsNum = ocRefundGoodsDomain.getRefundGoodsNum();
			BigDecimal goodsWeight = ocRefundGoodsDomain.getRefundGoodsWeight();
			BigDecimal refundGoodsAmt = ocRefundGoodsDomain.getRefundGoodsAmt();
			if(null == goodsNum){
				goodsNum = BigDecimal.ZERO;
			}
			if(null == goodsWeight){
				goodsWeight = BigDecimal.ZERO;
			}
			if(null == refundGoodsAmt){
				refundGoodsAmt = BigDecimal.ZERO;
			}
			// x - x - x equals -x, so the refund quantity is negated here; the same applies to
			// weight and amount on the next two lines. For example, 3 becomes 0 - 3 = -3, and the
			// row update then reduces the stored counters by the rejected amounts.
			goodsNum = goodsNum.subtract(goodsNum).subtract(goodsNum);
			goodsWeight = goodsWeight.subtract(goodsWeight).subtract(goodsWeight);
			refundGoodsAmt = refundGoodsAmt.subtract(refundGoodsAmt).subtract(refundGoodsAmt);
			Integer dataState = 0;
			// The comparison uses the original refund number field, which was defaulted to 0
			// above, and not the negated local value. The line stays in state 1 only while some
			// refundable quantity remains after the rejection.
			if(ocContractGoods.getContractGoodsArefnum().subtract(ocRefundGoodsDomain.getRefundGoodsNum()).compareTo(BigDecimal.ZERO) >0 ){
				dataState = 1;
			}
			//更新合同商品退货数量及状态
			updateStateContractGoodsRefundNumAndWeight(ocContractGoods.getContractGoodsId(),goodsNum,goodsWeight,refundGoodsAmt,dataState);

		}

		return "success";
	}

	/**
	 * Releases the refund hold on each goods line after a refund is cancelled, undoing its
	 * quantity and weight but not its amount. A missing goods line stops the loop and returns
	 * "error", so earlier lines stay updated.
	 */
	@Override
	public String updateContractGoodsStateCancelOcRefund(OcRefundReDomain ocRefundDomain) {
		if(null == ocRefundDomain){
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateCancelOcRefund.ocRefundDomain.null" , "ocRefundDomain is null");
			return "error";
		}
		Map<String, Object> mainmap = new HashMap<String, Object>();
		 mainmap.put("tenantCode", ocRefundDomain.getTenantCode());
		 mainmap.put("contractBillcode", ocRefundDomain.getContractBillcode());
		 updateContractCannelRefund(mainmap);
		//解锁退货权限
		for(OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()){
			OcContractGoods ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode", new Object[]{ocRefundGoodsDomain.getContractGoodsCode(),ocRefundDomain.getTenantCode()}));
			if(null == ocContractGoods){
				logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateCancelOcRefund.ocContractGoods" , ocRefundGoodsDomain.getContractGoodsCode()+"-"+ocRefundGoodsDomain.getSkuNo()+"-"+ocRefundDomain.getTenantCode());
				return "error";
			}
			BigDecimal goodsNum = ocRefundGoodsDomain.getRefundGoodsNum();
			BigDecimal goodsWeight = ocRefundGoodsDomain.getRefundGoodsWeight();
			if(null == goodsNum){
				goodsNum = BigDecimal.ZERO;
			}
			if(null == goodsWeight){
				goodsWeight = BigDecimal.ZERO;
			}
			goodsNum = goodsNum.subtract(goodsNum).subtract(goodsNum);
			goodsWeight = goodsWeight.subtract(goodsWeight).subtract(goodsWeight);

			Integer dataState = 0;
			// No null default is applied to the refundable count or the refund number here, so
			// either being null throws NullPointerException.
			if(ocContractGoods.getContractGoodsArefnum().subtract(ocRefundGoodsDomain.getRefundGoodsNum()).compareTo(BigDecimal.ZERO) >0 ){
				dataState = 1;
			}
			//更新合同商品退货数量及状态
			updateStateContractGoodsRefundNumAndWeight(ocContractGoods.getContractGoodsId(),goodsNum,goodsWeight,BigDecimal.ZERO,dataState);

		}

		return "success";
	}

	/**
	 * Undoes the after-sales refund quantity and weight for each line, keyed by goods code. The
	 * state depends on the remaining refunded count.
	 */
	@Override
	public String contractRefuseAfterSales(OcRefundReDomain ocRefundDomain) {
		if(null == ocRefundDomain){
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateCancelOcRefund.ocRefundDomain.null" , "ocRefundDomain is null");
			return "error";
		}
		Map<String, Object> mainmap = new HashMap<String, Object>();
		mainmap.put("tenantCode", ocRefundDomain.getTenantCode());
		mainmap.put("contractBillcode", ocRefundDomain.getContractBillcode());
		updateContractCannelRefund(mainmap);
		//解锁退货权限
		for(OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()){
			OcContractGoods ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode", new Object[]{ocRefundGoodsDomain.getContractGoodsCode(),ocRefundDomain.getTenantCode()}));
			if(null == ocContractGoods){
				logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateCancelOcRefund.ocContractGoods" , ocRefundGoodsDomain.getContractGoodsCode()+"-"+ocRefundGoodsDomain.getSkuNo()+"-"+ocRefundDomain.getTenantCode());
				return "error";
			}
			BigDecimal goodsNum = ocRefundGoodsDomain.getRefundGoodsNum();
			BigDecimal goodsWeight = ocRefundGoodsDomain.getRefundGoodsWeight();
			if(null == goodsNum){
				goodsNum = BigDecimal.ZERO;
			}
			if(null == goodsWeight){
				goodsWeight = BigDecimal.ZERO;
			}
			// The numbers are negated by multiplying by -1, which gives the same result as the x -
			// x - x form used elsewhere.
			goodsNum = goodsNum.multiply(new BigDecimal(-1));
			goodsWeight = goodsWeight.multiply(new BigDecimal(-1));

			Integer dataState = 0;
			// This comparison is based on the already refunded count rather than the refundable
			// count used by the reject and cancel paths.
			if(ocContractGoods.getContractGoodsRefnum().subtract(ocRefundGoodsDomain.getRefundGoodsNum()).compareTo(BigDecimal.ZERO) >0 ){
				dataState = 1;
			}
			//更新合同商品退货数量及状态
			contractRefuseAfterSales(ocContractGoods.getContractGoodsCode(),goodsNum,goodsWeight,BigDecimal.ZERO,dataState);

		}

		return "success";
	}

	/**
	 * Same as contractRefuseAfterSales, except the lines are always left in state 1.
	 */
	@Override
	public String contractRefuseAfterSalesFlag(OcRefundReDomain ocRefundDomain) {
		if(null == ocRefundDomain){
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateCancelOcRefund.ocRefundDomain.null" , "ocRefundDomain is null");
			return "error";
		}
		Map<String, Object> mainmap = new HashMap<String, Object>();
		mainmap.put("tenantCode", ocRefundDomain.getTenantCode());
		mainmap.put("contractBillcode", ocRefundDomain.getContractBillcode());
		updateContractCannelRefund(mainmap);
		//解锁退货权限
		for(OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()){
			OcContractGoods ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode", new Object[]{ocRefundGoodsDomain.getContractGoodsCode(),ocRefundDomain.getTenantCode()}));
			if(null == ocContractGoods){
				logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateCancelOcRefund.ocContractGoods" , ocRefundGoodsDomain.getContractGoodsCode()+"-"+ocRefundGoodsDomain.getSkuNo()+"-"+ocRefundDomain.getTenantCode());
				return "error";
			}
			BigDecimal goodsNum = ocRefundGoodsDomain.getRefundGoodsNum();
			BigDecimal goodsWeight = ocRefundGoodsDomain.getRefundGoodsWeight();
			if(null == goodsNum){
				goodsNum = BigDecimal.ZERO;
			}
			if(null == goodsWeight){
				goodsWeight = BigDecimal.ZERO;
			}
			goodsNum = goodsNum.multiply(new BigDecimal(-1));
			goodsWeight = goodsWeight.multiply(new BigDecimal(-1));

			// The state is always 1 here, whatever the remaining quantities are.
			Integer dataState = 1;
			//更新合同商品退货数量及状态
			contractRefuseAfterSales(ocContractGoods.getContractGoodsCode(),goodsNum,goodsWeight,BigDecimal.ZERO,dataState);

		}

		return "success";
	}

	/**
	 * Updates the state and refund flag of one goods row by id. A null id does nothing, and the
	 * method throws ApiException if the update fails or touches no rows.
	 */
	private void updateStateContractGoods(Integer contractGoodsId,Integer dataState,Integer refundFlag){
		if(null == contractGoodsId){
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractGoodsId", contractGoodsId);
		map.put("dataState", dataState);
		map.put("refundFlag", refundFlag);
		int i = 0;
		try {
			i = ocContractGoodsMapper.updateStateContractGoods(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoods.ex", e);
		}
		if(i <= 0){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoods.null", map.toString());
		}
	}

}
