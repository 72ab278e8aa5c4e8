package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.ContractConstants;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {

	@Override
	public String updateBatchContractAndRefund(OcRefundReDomain ocRefundDomain) {
		if (null == ocRefundDomain) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateBatchContractAndRefund.ocRefundDomain.null","ocRefundDomain is null");
			return "error";
		}
		// 查询合同单信息
		OcContract ocContract = getContractModelByCode(getQueryParamMap("contractBillcode,tenantCode",
				new Object[] { ocRefundDomain.getContractBillcode(), ocRefundDomain.getTenantCode() }));
		if (null == ocContract) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateBatchContractAndRefund.getContractModelByCode.ocContract.null",
					ocRefundDomain.getContractBillcode() + ":" + ocRefundDomain.getTenantCode());
			return "error";
		}
		// Running contract totals start from the stored send amounts. Each matched SKU then
		// subtracts its already refunded number and weight from both the contract totals and its
		// own goods line.
		BigDecimal contractSendnum = ocContract.getContractSendnum();
		BigDecimal contractSendweight = ocContract.getContractSendweight();

		List<OcRefundGoodsDomain> ocRefundGoodsDomainList = ocRefundDomain.getOcRefundGoodsDomainList();
		for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsDomainList) {
			List<OcContractGoods> ocContractGoodsList = queryContractGoodsModelPage(getQueryParamMap("contractBillcode,skuNo,tenantCode",
					new Object[] { ocRefundDomain.getContractBillcode(), ocRefundGoodsDomain.getSkuNo(), ocRefundDomain.getTenantCode() }));
			// SKUs with no matching goods row are skipped silently. Only the first match is used
			// if several rows share the SKU.
			if (ListUtil.isEmpty(ocContractGoodsList)) {
				continue;
			}
			OcContractGoods ocContractGoods = ocContractGoodsList.get(0);
			BigDecimal contractGoodsSendnum = ocContractGoods.getContractGoodsSendnum();
			BigDecimal contractGoodsSendweight = ocContractGoods.getContractGoodsSendweight();

			// The stored refunded amounts on the goods row are subtracted, not the quantities
			// carried in the request. All of these getters must return non-null values or subtract
			// throws.
			contractSendnum = contractSendnum.subtract(ocContractGoods.getContractGoodsRefnum());
			contractSendweight = contractSendweight.subtract(ocContractGoods.getContractGoodsRefweight());// 总量

			contractGoodsSendnum = contractGoodsSendnum.subtract(ocContractGoods.getContractGoodsRefnum());
			contractGoodsSendweight = contractGoodsSendweight.subtract(ocContractGoods.getContractGoodsRefweight());
			updateContractSendGoodsNumAndWeight(ocContractGoods.getContractGoodsId(), contractGoodsSendnum, contractGoodsSendweight);
		}

		// Both totals must reach exactly zero before the contract state is set to -1. Either way
		// the new totals are saved with the agree state.
		if (contractSendnum.compareTo(BigDecimal.ZERO) == 0 && contractSendweight.compareTo(BigDecimal.ZERO) == 0) {
			updateContractState(ocContract.getContractId(), -1, ocContract.getDataState());
			updateContractSendNumAndWeight(ocContract.getContractId(), contractSendnum, contractSendweight, ContractConstants.REFUND_GOODS_AGREE_STATE);
		} else {
			updateContractSendNumAndWeight(ocContract.getContractId(), contractSendnum, contractSendweight, ContractConstants.REFUND_GOODS_AGREE_STATE);
		}
		return "success";
	}

	@Override
	public String updateStateContractGoodsNumAndWeight(OcRefundReDomain ocRefundDomain) {
		if (null == ocRefundDomain) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateStateBatchContractGoodsNumAndWeight.ocRefundDomain.null","ocRefundDomain is null");
			return "error";
		}
		// The state defaults to apply. Each equality check compares boxed or constant values with
		// ==, and a later match overrides an earlier one, so the last equal constant wins. An
		// unknown state is treated as apply.
		Integer contratGoodsState = ContractConstants.REFUND_GOODS_APPALY_STATE;
		if (ocRefundDomain.getDataState() == ContractConstants.REFUND_GOODS_APPALY_STATE)
			contratGoodsState = ContractConstants.REFUND_GOODS_APPALY_STATE;
		if (ocRefundDomain.getDataState() == ContractConstants.REFUND_GOODS_CANCEL_STATE)
			contratGoodsState = ContractConstants.REFUND_GOODS_CANCEL_STATE;
		if (ocRefundDomain.getDataState() == ContractConstants.REFUND_GOODS_REJECT_STATE)
			contratGoodsState = ContractConstants.REFUND_GOODS_REJECT_STATE;
		if (ocRefundDomain.getDataState() == ContractConstants.REFUND_GOODS_AGREE_STATE)
			contratGoodsState = ContractConstants.REFUND_GOODS_AGREE_STATE;
		// The goods list must be non-null. A missing goods row aborts with "error", but rows
		// updated earlier in the loop remain updated.
		for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
			List<OcContractGoods> ocContractGoodsList = queryContractGoodsModelPage(getQueryParamMap("contractBillcode,skuNo,tenantCode",
					new Object[] { ocRefundDomain.getContractBillcode(), ocRefundGoodsDomain.getSkuNo(), ocRefundDomain.getTenantCode() }));
			if (ListUtil.isEmpty(ocContractGoodsList)) {
				this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateStateBatchContractGoodsNumAndWeight.ocContractGoodsList",
						ocRefundDomain.getContractBillcode() + "-" + ocRefundGoodsDomain.getSkuNo() + "-" + ocRefundDomain.getTenantCode());
				return "error";
			}
			OcContractGoods ocContractGoods = ocContractGoodsList.get(0);
			if (contratGoodsState == ContractConstants.REFUND_GOODS_APPALY_STATE) {
				// 处理合同表中的退款数量
				Map<String, Object> mainmap = new HashMap<>();
				mainmap.put("tenantCode", ocRefundDomain.getTenantCode());
				mainmap.put("contractBillcode", ocRefundDomain.getContractBillcode());
				updateContractRefund(mainmap);
				// In the apply branch the requested number goes in the number slot, zero in the
				// weight slot, and the requested weight in the last amount slot.
				updateStateContractGoodsRefundNumAndWeight(ocContractGoods.getContractGoodsId(), ocRefundGoodsDomain.getGoodsNum(), BigDecimal.ZERO, ocRefundGoodsDomain.getGoodsWeight(), contratGoodsState);
				continue;
			}
			if (contratGoodsState == ContractConstants.REFUND_GOODS_CANCEL_STATE
					|| contratGoodsState == ContractConstants.REFUND_GOODS_REJECT_STATE) {
				BigDecimal goodsNum = ocRefundGoodsDomain.getGoodsNum();
				BigDecimal goodsWeight = ocRefundGoodsDomain.getGoodsWeight();
				// x - x - x yields the negation of x, so the cancel or reject branch writes the
				// requested amount back as a negative delta. For example, a request of 3 becomes
				// -3 and the weight 1.5 becomes -1.5. The number slot gets the negated weight and
				// the weight slot gets zero, which is the reverse of the apply branch's argument
				// order.
				goodsNum = goodsNum.subtract(goodsNum).subtract(goodsNum);
				goodsWeight = goodsWeight.subtract(goodsWeight).subtract(goodsWeight);
				Map<String, Object> mainmap = new HashMap<>();
				mainmap.put("tenantCode", ocRefundDomain.getTenantCode());
				mainmap.put("contractBillcode", ocRefundDomain.getContractBillcode());
				updateContractCannelRefund(mainmap);
				updateStateContractGoodsRefundNumAndWeight(ocContractGoods.getContractGoodsId(), goodsNum, goodsWeight, BigDecimal.ZERO,
						contratGoodsState);
				continue;
			}
			if (contratGoodsState == ContractConstants.REFUND_GOODS_AGREE_STATE) {
				// A line is marked agreed with flag 1. Then every agreed, flagged line of the
				// contract is re-summed, and the contract is set to state -1 when that sum equals
				// the contract goodsNum, with null treated as 0. This repeats for every refund
				// line. getRefundFlag must not be null.
				int refundFlag = 1;
				updateStateContractGoods(ocContractGoods.getContractGoodsId(), contratGoodsState, refundFlag);
				BigDecimal reFundNum = BigDecimal.ZERO;
				List<OcContractGoods> ocContractGoodss = queryContractGoodsModelPage(getQueryParamMap("contractBillcode,tenantCode",
						new Object[] { ocRefundDomain.getContractBillcode(), ocRefundDomain.getTenantCode() }));
				for (OcContractGoods contractGoods : ocContractGoodss) {
					// 按RefundFlag标记累计已同意的退货数量
					if (contractGoods.getDataState() == ContractConstants.REFUND_GOODS_AGREE_STATE) {
						if (contractGoods.getRefundFlag().intValue() == refundFlag)
							reFundNum = reFundNum.add(contractGoods.getContractGoodsRefnum());
					}
				}
				OcContract ocContract = getContractModelByCode(getQueryParamMap("contractBillcode,tenantCode",
						new Object[] { ocRefundDomain.getContractBillcode(), ocRefundDomain.getTenantCode() }));
				if (ocContract.getGoodsNum() == null) {
					ocContract.setGoodsNum(BigDecimal.ZERO);
				}
				if (reFundNum.compareTo(ocContract.getGoodsNum()) == 0) {
					updateContractState(ocContract.getContractId(), -1, ocContract.getDataState());
				}
			}
		}
		return "success";
	}

	/**
	 * 申请退货：更新合同的退款信息、结算信息，以及商品清单的申请退款数量、重量、金额
	 *
	 * @param ocRefundDomain
	 * @return
	 */
	@Override
	public String updateContractGoodsStateApplyOcRefund(OcRefundReDomain ocRefundDomain) {
		if (null == ocRefundDomain) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateApplyOcRefund.ocRefundDomain.null","ocRefundDomain is null");
			return "error";
		}
		//更新主单退款信息
		Map<String, Object> mainmap = new HashMap<>();
		mainmap.put("tenantCode", ocRefundDomain.getTenantCode());
		mainmap.put("contractBillcode", ocRefundDomain.getContractBillcode());
		mainmap.put("refundMoney", ocRefundDomain.getRefundMoney());
		updateContractRefund(mainmap);
		// Settle is updated once per call with mode "0" before the goods loop. A later "error"
		// return leaves the contract and settle updates already applied.
		updateSettle(ocRefundDomain, "0");

		List<OcRefundGoodsDomain> ocRefundGoods = ocRefundDomain.getOcRefundGoodsDomainList();
		for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoods) {
			if (StringUtils.isNotBlank(ocRefundGoodsDomain.getRefundGoodsOldcode())) {
				continue;// 非原单不处理
			}
			//更新商品退款信息
			OcContractGoods ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode",
					new Object[] { ocRefundGoodsDomain.getContractGoodsCode(), ocRefundDomain.getTenantCode() }));
			if (null == ocContractGoods) {
				this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateApplyOcRefund.ocContractGoods",
						ocRefundGoodsDomain.getContractGoodsCode() + "-" + ocRefundGoodsDomain.getSkuNo() + "-" + ocRefundDomain.getTenantCode());
				return "error";
			}
			if (null == ocContractGoods.getContractGoodsArefnum()) {
				ocContractGoods.setContractGoodsArefnum(BigDecimal.ZERO);
			}
			if (null == ocRefundGoodsDomain.getRefundGoodsNum()) {
				ocRefundGoodsDomain.setRefundGoodsNum(BigDecimal.ZERO);
			}
			BigDecimal goodsNum = ocRefundGoodsDomain.getRefundGoodsNum();
			BigDecimal goodsWeight = ocRefundGoodsDomain.getRefundGoodsWeight();
			BigDecimal refundGoodsAmt = ocRefundGoodsDomain.getRefundGoodsAmt();
			if (null == goodsNum) {
				goodsNum = BigDecimal.ZERO;
			}
			if (null == goodsWeight) {
				goodsWeight = BigDecimal.ZERO;
			}
			if (null == refundGoodsAmt) {
				refundGoodsAmt = BigDecimal.ZERO;
			}
			Integer dataState = 0;
			// dataState becomes 1 only when the stored apply-refund number is strictly greater
			// than the requested number. Equal or smaller gives 0. For example, stored 5 and
			// request 3 gives 1, while stored 3 and request 3 gives 0.
			if (ocContractGoods.getContractGoodsArefnum().subtract(ocRefundGoodsDomain.getRefundGoodsNum()).compareTo(BigDecimal.ZERO) > 0) {
				dataState = 1;
			}
			Map<String, Object> map = new HashMap<>();
			map.put("tenantCode", ocRefundGoodsDomain.getTenantCode());
			map.put("contractBillcode", ocRefundGoodsDomain.getContractBillcode());
			// tenantCode is put twice with the same value, so the second put has no effect.
			map.put("tenantCode", ocRefundGoodsDomain.getTenantCode());
			map.put("dataState", dataState);
			map.put("contractGoodsId", ocContractGoods.getContractGoodsId());
			map.put("contractGoodsCode", ocRefundGoodsDomain.getContractGoodsCode());
			map.put("contractGoodsArefnum", goodsNum);
			map.put("contractGoodsArefweight", goodsWeight);
			map.put("contractGoodsAremoney", refundGoodsAmt);
			map.put("refundFlag", 1);
			updateStateContractGoodsRefundNumAndWeight(map);
		}
		return "success";
	}

	/**
	 * 按退货商品逐条申请退货：每条商品分别更新所属合同的退款信息、结算信息，以及商品清单的申请退款数量、重量、金额
	 *
	 * @param ocRefundDomain
	 * @return
	 */
	@Override
	public String updateContractGoodsStateApplyOcRefundGoods(OcRefundReDomain ocRefundDomain) {
		// A null domain and an empty goods list both fall through to the same "error" log and
		// return.
		if (null != ocRefundDomain && !ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
			for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
				if (StringUtils.isNotBlank(ocRefundGoodsDomain.getRefundGoodsOldcode())) {
					continue;// 非原单不处理
				}
				//更新商品所属合同的退款信息
				Map<String, Object> mainmap = new HashMap<>();
				mainmap.put("tenantCode", ocRefundDomain.getTenantCode());
				mainmap.put("contractBillcode", ocRefundGoodsDomain.getContractBillcode());
				mainmap.put("refundMoney", ocRefundGoodsDomain.getRefundGoodsAmt());
				// The contract refund and the settle run once per goods line, each time keyed by
				// that line's own contract bill code, so lines of different contracts each update
				// their own contract. updateSettle still receives the whole domain on every pass.
				updateContractRefund(mainmap);
				updateSettle(ocRefundDomain, "0");
				//更新商品退款信息
				OcContractGoods ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode",
						new Object[] { ocRefundGoodsDomain.getContractGoodsCode(), ocRefundDomain.getTenantCode() }));
				if (null == ocContractGoods) {
					this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateApplyOcRefund.ocContractGoods",
							ocRefundGoodsDomain.getContractGoodsCode() + "-" + ocRefundGoodsDomain.getSkuNo() + "-" + ocRefundDomain.getTenantCode());
					return "error";
				}
				if (null == ocContractGoods.getContractGoodsArefnum()) {
					ocContractGoods.setContractGoodsArefnum(BigDecimal.ZERO);
				}
				if (null == ocRefundGoodsDomain.getRefundGoodsNum()) {
					ocRefundGoodsDomain.setRefundGoodsNum(BigDecimal.ZERO);
				}
				BigDecimal goodsNum = ocRefundGoodsDomain.getRefundGoodsNum();
				BigDecimal goodsWeight = ocRefundGoodsDomain.getRefundGoodsWeight();
				BigDecimal refundGoodsAmt = ocRefundGoodsDomain.getRefundGoodsAmt();
				if (null == goodsNum) {
					goodsNum = BigDecimal.ZERO;
				}
				if (null == goodsWeight) {
					goodsWeight = BigDecimal.ZERO;
				}
				if (null == refundGoodsAmt) {
					refundGoodsAmt = BigDecimal.ZERO;
				}
				Integer dataState = 0;
				if (ocContractGoods.getContractGoodsArefnum().subtract(ocRefundGoodsDomain.getRefundGoodsNum()).compareTo(BigDecimal.ZERO) > 0) {
					dataState = 1;
				}
				Map<String, Object> map = new HashMap<>();
				map.put("tenantCode", ocRefundGoodsDomain.getTenantCode());
				map.put("contractBillcode", ocRefundGoodsDomain.getContractBillcode());
				map.put("tenantCode", ocRefundGoodsDomain.getTenantCode());
				map.put("dataState", dataState);
				map.put("contractGoodsId", ocContractGoods.getContractGoodsId());
				map.put("contractGoodsCode", ocRefundGoodsDomain.getContractGoodsCode());
				map.put("contractGoodsArefnum", goodsNum);
				map.put("contractGoodsArefweight", goodsWeight);
				map.put("contractGoodsAremoney", refundGoodsAmt);
				map.put("refundFlag", 1);
				updateStateContractGoodsRefundNumAndWeight(map);
			}
			return "success";
		}
		this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateApplyOcRefund.ocRefundDomain.null","ocRefundDomain is null");
		return "error";
	}

	/**
	 * 同意退货：更新合同的退款信息、结算信息及商品清单的退货数量、重量、金额；
	 * 合同商品全部退回或发货时作废合同
	 *
	 */
	@Override
	public String updateContractGoodsStateAgreeOcRefund(OcRefundReDomain ocRefundDomain) {
		if (null == ocRefundDomain) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateAgreeOcRefund.ocRefundDomain.null","ocRefundDomain is null");
			return "error";
		}
		//更新主单相关信息
		Map<String, Object> mainmap = new HashMap<>();
		mainmap.put("tenantCode", ocRefundDomain.getTenantCode());
		mainmap.put("contractBillcode", ocRefundDomain.getContractBillcode());
		updateContractCannelRefund(mainmap);
		// Settle mode "1" is used for the agree path and "0" for the apply paths.
		updateSettle(ocRefundDomain, "1");
		BigDecimal reFundNum = BigDecimal.ZERO;
		BigDecimal contractGoodsNum = BigDecimal.ZERO;

		// A single map is reused across the loop. Each pass overwrites the same keys before the
		// update, so the order of the puts matters less than setting every key on each pass.
		Map<String, Object> map = new HashMap<>();
		// 更新商品清单中退款状态
		List<OcRefundGoodsDomain> ocRefundGoodss = ocRefundDomain.getOcRefundGoodsDomainList();
		OcRefundGoodsDomain ocRefundGoodsDomain = null;
		// Lines carrying an old code are skipped, so only original-order lines change goods rows.
		// A missing goods row throws ApiException instead of returning "error", which unlike the
		// other methods lets a surrounding transaction roll back.
		for (Iterator<OcRefundGoodsDomain> iterator = ocRefundGoodss.iterator(); iterator.hasNext();) {
			ocRefundGoodsDomain = iterator.next();

			if (StringUtils.isNotBlank(ocRefundGoodsDomain.getRefundGoodsOldcode())) {
				continue;// 非原单不处理
			}
			if (null == ocRefundGoodsDomain.getRefundGoodsNum()) {
				ocRefundGoodsDomain.setRefundGoodsNum(BigDecimal.ZERO);
			}
			//更新商品清单相关信息
			OcContractGoods ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode",
					new Object[] { ocRefundGoodsDomain.getContractGoodsCode(), ocRefundDomain.getTenantCode() }));
			if (null == ocContractGoods) {
				this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateAgreeOcRefund.ocContractGoods",
						ocRefundGoodsDomain.getContractGoodsCode() + "-" + ocRefundGoodsDomain.getSkuNo() + "-"
								+ ocRefundDomain.getTenantCode());
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateAgreeOcRefund.ocContractGoods");
			}
			if (null == ocContractGoods.getContractGoodsRefnum()) {
				ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
			}
			if (null == ocContractGoods.getGoodsNum()) {
				ocContractGoods.setGoodsNum(BigDecimal.ZERO);
			}
			// The goods line is marked invalid only when the already refunded quantity plus this
			// request equals its goodsNum exactly. For example, 2 already refunded plus 3
			// requested against 5 gives invalid, while 2 plus 2 against 5 stays valid.
			// Overshooting the total also leaves it valid.
			if (ocContractGoods.getContractGoodsRefnum().add(ocRefundGoodsDomain.getRefundGoodsNum()).compareTo(ocContractGoods.getGoodsNum()) == 0) {
				map.put("dataState", ContractConstants.REFUND_GOODS_INVALID_STATE);// 数据状态：作废
			}else{
				map.put("dataState", ContractConstants.REFUND_GOODS_VALID_STATE);// 数据状态：有效
			}
			map.put("tenantCode", ocContractGoods.getTenantCode());
			map.put("contractGoodsCode", ocContractGoods.getContractGoodsCode());
			map.put("contractGoodsRefnum", ocRefundGoodsDomain.getRefundGoodsNum());
			map.put("contractGoodsRefweight", ocRefundGoodsDomain.getRefundGoodsWeight());
			map.put("contractGoodsRemoney", ocRefundGoodsDomain.getRefundGoodsAmt());
			map.put("refundFlag", ContractConstants.REFUND_GOODS_YES_FLAG);// 数据退款标识：已退款
			updateContractGoodsModelRefByCode(map);
		}
		//取出合同所有商品信息，计算退货及发货数量
		List<OcContractGoods> ocContractGoodss = queryContractGoodsModelPage(getQueryParamMap("contractBillcode,tenantCode",
				new Object[] { ocRefundDomain.getContractBillcode(), ocRefundDomain.getTenantCode() }));
		for (OcContractGoods contractGoods : ocContractGoodss) {
			// Refunded and sent quantities are added into one total. The contract is sent back as
			// cancelled only when refunded plus sent equals the summed goodsCamount of every line,
			// so a mix of returns and deliveries that covers the full order also triggers it.
			// getRefundFlag must not be null here, or unboxing throws.
			if (contractGoods.getRefundFlag().intValue() == 1)
				reFundNum = reFundNum.add(contractGoods.getContractGoodsRefnum());
			if(!EmptyUtil.isEmpty(contractGoods.getContractGoodsSendnum())) {
				reFundNum = reFundNum.add(contractGoods.getContractGoodsSendnum());
			}
			contractGoodsNum = contractGoodsNum.add(contractGoods.getGoodsCamount());
		}
		//查询合同信息
		OcContract ocContract = getContractModelByCode(getQueryParamMap("contractBillcode,tenantCode",
				new Object[] { ocRefundDomain.getContractBillcode(), ocRefundDomain.getTenantCode() }));
		if (ocContract.getGoodsNum() == null) {
			ocContract.setGoodsNum(BigDecimal.ZERO);
		}
        // ocContract may be null if the code lookup finds nothing, and then the goodsNum null
        // guard above throws. goodsNum is defaulted but never read in this comparison.
        if (reFundNum.compareTo(contractGoodsNum) == 0) {
        	Map<String, Object> remap = new HashMap<>();
        	//全部退货，将合同作废
            remap.put("dataState",ContractConstants.OCCTRACT_STATE_CANCEL);
            remap.put("octype", "refund");
            getOcContractEngineService().sendContractBack(ocContract.getContractBillcode(), ocContract.getTenantCode(), remap);
        }
        return "success";
	}

}
