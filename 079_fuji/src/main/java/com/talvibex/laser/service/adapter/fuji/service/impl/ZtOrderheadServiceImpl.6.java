package com.talvibex.laser.service.adapter.fuji.service.impl;
import com.talvibex.laser.service.adapter.fuji.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.adapter.fuji.domain.OcContractReDomain;
import com.talvibex.laser.service.adapter.fuji.domain.OcRefundDomain;
import com.talvibex.laser.service.adapter.fuji.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.adapter.fuji.model.DisRefund;
import com.talvibex.laser.service.adapter.fuji.model.DisRefundGoods;
import com.talvibex.laser.service.adapter.fuji.model.InvInvrate;
import com.talvibex.laser.service.adapter.fuji.model.OcRefund;
import com.talvibex.laser.service.adapter.fuji.model.RsSku;
import com.talvibex.laser.service.adapter.fuji.model.UmUserinfo;
import com.talvibex.laser.service.adapter.fuji.model.ZtOrderdetail;
import com.talvibex.laser.service.adapter.fuji.model.ZtOrderhead;
import com.talvibex.laser.service.adapter.fuji.model.ZtOrderpayment;
import com.talvibex.laser.service.adapter.fuji.service.ZtOrderheadService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZtOrderheadServiceImpl extends BaseServiceImpl implements ZtOrderheadService {

	/**
	 * 删除推送的退货单
	 */
	public void deleteDisRe(String contractNbillcode,String tenantCode) {
		Map<String, Object> mapStr = new HashMap<>();
		mapStr.put("contractNbillcode", contractNbillcode);
		mapStr.put("tenantCode", tenantCode);
		Map<String, Object> map = new HashMap<>();
		map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
		String disRefundJson = (String) getInternalRouter().inInvoke("dis.refund.queryRefundPage", map);
		SupQueryResult<DisRefund> queryDisRefundPage = JsonUtil.buildNormalBinder().getJsonToObject(disRefundJson,SupQueryResult.class);
		List<DisRefund> disRefundList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryDisRefundPage.getList()), DisRefund.class);
		if (ListUtil.isNotEmpty(disRefundList)) {
			for (DisRefund disRefund : disRefundList) {
				Map<String, Object> deleteMap = new HashMap<>();
				deleteMap.put("refundId", disRefund.getRefundId());
				try {
					getInternalRouter().inInvoke("dis.refund.deleteRefund", deleteMap);
				} catch (Exception e) {
					throw new ApiException("service.adapter.fuji.ZtOrderheadServiceImpl.dis.deleteRefund", deleteMap.toString(), e);
				}
				Map<String, Object> mapGoodStr = new HashMap<>();
				mapGoodStr.put("refundCode", disRefund.getRefundCode());
				mapGoodStr.put("tenantCode", tenantCode);
				Map<String, Object> mapGoods = new HashMap<>();
				mapGoods.put("map", JsonUtil.buildNormalBinder().toJson(mapGoodStr));
				String disRefundGoodsJson = (String) getInternalRouter().inInvoke("dis.refund.queryRefundGoodsPage", mapGoods);
				SupQueryResult<DisRefundGoods> queryDisRefundGoodsPage = JsonUtil.buildNormalBinder().getJsonToObject(disRefundGoodsJson,SupQueryResult.class);
				List<DisRefundGoods> disRefundGoodsList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryDisRefundGoodsPage.getList()), DisRefundGoods.class);
				// The goods list is not checked for emptiness here, unlike the refund list above.
				for (DisRefundGoods disRefundGoods : disRefundGoodsList) {
					Map<String, Object> deleteGoodsMap = new HashMap<>();
					deleteGoodsMap.put("refundGoodsId", disRefundGoods.getRefundGoodsId());
					try {
						getInternalRouter().inInvoke("dis.refund.deleteRefundGoods", deleteGoodsMap);
					} catch (Exception e) {
						throw new ApiException("service.adapter.fuji.ZtOrderheadServiceImpl.dis.deleteRefundGoods", deleteGoodsMap.toString(), e);
					}
				}
			}
		}
	}

	/**
	 * 查询商品税率
	 */
	private InvInvrate queryGoodsRate(OcContractGoodsDomain ocContractGoodsDomain) {
		Map<String, Object> queryShopGoodsMap = new HashMap<>();
		queryShopGoodsMap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
		queryShopGoodsMap.put("goodsOrigin", "0,20");
		queryShopGoodsMap.put("skuNo", ocContractGoodsDomain.getSkuNo());

		// fuzzy is set, so the SKU query may match more than one SKU, and only the first one is
		// used.
		queryShopGoodsMap.put("fuzzy", true);
		Map<String, Object> queryMap = new HashMap<>();
		queryMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(queryShopGoodsMap));
		String rsSkuDomainJson = null;
		try {
			rsSkuDomainJson = (String) getInternalRouter().inInvoke("rs.sku.querySkuOnePage", queryMap);
		} catch (Exception e) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.insertTaxRate.querySkuPage.e", "查询门店商品异常!参数map:" + queryShopGoodsMap, e);
			return null;
		}
		SupQueryResult<RsSku> queryRsSkuQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(rsSkuDomainJson, SupQueryResult.class);
		List<RsSku> rsSkuDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryRsSkuQueryResultStr.getList()), RsSku.class);
		if (ListUtil.isEmpty(rsSkuDomainList)) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.insertTaxRate.querySkuPage.null", "查询门店商品空!参数map:" + queryShopGoodsMap);
			return null;
		}
		RsSku rsSku = rsSkuDomainList.get(0);

		Map<String, Object> queryInvrateMap = new HashMap<>();
		// query_invRate
		Map<String, Object> queryInvrateMapStr = new HashMap<>();
		queryInvrateMapStr.put("invrateOptype", "skuNo");
		queryInvrateMapStr.put("invrateOpcode", rsSku.getSkuNo());
		queryInvrateMapStr.put("tenantCode", rsSku.getTenantCode());
		queryInvrateMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(queryInvrateMapStr));
		String invInvrateJson = "";
		try {
			invInvrateJson = (String) getInternalRouter().inInvoke("inv.invset.queryInvratePage", queryInvrateMap);
		} catch (Exception e) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.insertTaxRate.queryInvratePage.e", "查询商品税率异常!参数map:" + queryShopGoodsMap, e);
			return null;
		}
		SupQueryResult<InvInvrate> queryQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(invInvrateJson, SupQueryResult.class);
		List<InvInvrate> invInvrates = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryQueryResultStr.getList()), InvInvrate.class);
		if (ListUtil.isEmpty(invInvrates)) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.insertTaxRate.queryInvratePage.null", "查询门店商品税率空!参数map:" + queryShopGoodsMap);
			return null;
		}
		return invInvrates.get(0);
	}

	/**
	 * 保存退货单
	 */
	public String saveReturnGoods(OcRefundDomain ocRefundDomain, UmUserinfo umUserinfo) {
		ZtOrderhead ztOrderhead = new ZtOrderhead();
		//整理参数，放入主订单表
		covertParam(ztOrderhead, ocRefundDomain, umUserinfo);
		List<ZtOrderdetail> ztOrderdetailList = new ArrayList<>();
		ztOrderhead.setDetailList(ztOrderdetailList);
		//查询原订单
		OcContractReDomain ocContractReDomain = queryOcContract(ocRefundDomain.getContractNbbillcode(), ocRefundDomain.getTenantCode());
		List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();

		BigDecimal contractInmoney = ocContractReDomain.getContractInmoney();
		BigDecimal refundMoney = ocRefundDomain.getRefundMoney();
		// Other refunds of the same contract are added to this refund's money, so the full-refund
		// test below sees the running total. A refund whose code equals this one is skipped so it
		// is not counted twice. For example, with a contract inmoney of 30, an earlier refund of
		// 12 and this refund of 18, the total is 30 and the test passes.
		List<OcRefund> refunds = queryRefund(ocRefundDomain);
		if (ListUtil.isNotEmpty(refunds)) {
			for (OcRefund refund : refunds) {
				// getRefundCode on each stored refund must be non-null, or equals throws.
				if (!refund.getRefundCode().equals(ocRefundDomain.getRefundCode())) {
					refundMoney = refundMoney.add(refund.getRefundMoney());//累计
				}
			}
		}
		BigDecimal goodsTotalMoney = BigDecimal.ZERO;
		List<OcRefundGoodsDomain> ocRefundGoodsList = ocRefundDomain.getOcRefundGoodsDomainList();
		// A null paymoney is set to zero so the compareTo below cannot throw. The same applies to
		// the logistics money.
		if (ocRefundDomain.getContractPaymoney() == null) {
			ocRefundDomain.setContractPaymoney(BigDecimal.ZERO);
		}
		if (null == ocContractReDomain.getGoodsLogmoney()) {
			ocContractReDomain.setGoodsLogmoney(BigDecimal.ZERO);
		}
		logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.money", contractInmoney + "-" + refundMoney);
		//需退包装 0.5
		//非美团且累计退款与订单金额相等
		if (!"mt".equals(ocContractReDomain.getChannelCode()) && contractInmoney.compareTo(refundMoney) == 0) {
			// The two bag lines are appended only when the contract paymoney compares equal to
			// 0.5. They are priced 0.2 and 0.3 at quantity one each, so together they return
			// exactly that 0.5. Any other paymoney is only logged and no bag lines are added.
			if (ocRefundDomain.getContractPaymoney().compareTo(new BigDecimal(0.5)) == 0) {
				OcRefundGoodsDomain smallShoppingBag = saveRefundpackageGoodsParam("765965", new BigDecimal(0.2), BigDecimal.ONE, ocRefundDomain.getTenantCode());
				ocRefundGoodsList.add(smallShoppingBag);
				OcRefundGoodsDomain bigShoppingBag = saveRefundpackageGoodsParam("765966", new BigDecimal(0.3), BigDecimal.ONE, ocRefundDomain.getTenantCode());
				ocRefundGoodsList.add(bigShoppingBag);
			} else {
				logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.contractPaymoney", "contractPaymoney:" + ocRefundDomain.getContractPaymoney());
			}
		}
		if (ListUtil.isEmpty(ocRefundGoodsList)) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.ocRefundGoodsList", "ocRefundGoodsList is null");
			return null;
		}
		// count is the line sequence handed to saveRefundGoods. It starts at 1 and rises once per
		// detail written, across all refund goods, so the numbers never restart for a new goods
		// entry.
		int count = 1;
		for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsList) {
			if (ocRefundGoodsDomain.getGoodsNum() == null) {
				ocRefundGoodsDomain.setGoodsNum(BigDecimal.ZERO);
			}
			// One refund goods entry can expand to several maps, one per product. Any entry with
			// no match aborts the whole bill with null rather than sending a partial one.
			List<Map<String, Object>> mapList = queryIsChangeGoodsFlag(ocRefundGoodsDomain, goodsList);
			if (ListUtil.isEmpty(mapList)) {
				logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.mapList.null", "mapList is null");
				return null;
			}
			for (Map<String, Object> changeGoodsMap : mapList) {
				// A goodsPro of "3" is passed to saveRefundGoods with the type "20". Every other
				// value uses "0". Both branches otherwise add to the total and the list in the
				// same way.
				if ("3".equals(changeGoodsMap.get("goodsPro"))) {
					ZtOrderdetail ztOrderdetail = saveRefundGoods(ztOrderhead, changeGoodsMap, count, "20");
					if (ztOrderdetail == null) {
						logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.saveMothAndChildGoods.ztOrderdetail", "明细为空！！！");
						return null;
					}
					goodsTotalMoney = goodsTotalMoney.add(ztOrderdetail.getTransactionValue());
					ztOrderdetailList.add(ztOrderdetail);
					count++;
				} else {
					ZtOrderdetail ztOrderdetail = saveRefundGoods(ztOrderhead, changeGoodsMap, count, "0");
					if (ztOrderdetail == null) {
						logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.saveCommGoods.ztOrderdetail", "明细为空！！！");
						return null;
					}
					goodsTotalMoney = goodsTotalMoney.add(ztOrderdetail.getTransactionValue());
					ztOrderdetailList.add(ztOrderdetail);
					count++;
				}
			}
		}
		//明细为空
		if (ListUtil.isEmpty(ztOrderdetailList)) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.ztOrderdetailList", "ztOrderdetailList is null");
			return null;
		}
		ocRefundDomain.getContractMoney();
		//商品总额
		ztOrderhead.setTotalItemValue(goodsTotalMoney.setScale(2, BigDecimal.ROUND_HALF_UP));
		// 实际支付金额=应付金额
		ztOrderhead.setPayableValue(goodsTotalMoney.setScale(2, BigDecimal.ROUND_HALF_UP));
		ztOrderhead.setTotalSaleValue(goodsTotalMoney.setScale(2, BigDecimal.ROUND_HALF_UP));
		ztOrderhead.setPayment(goodsTotalMoney.setScale(2, BigDecimal.ROUND_HALF_UP));
		ztOrderhead.setRoundValue(BigDecimal.ZERO);
		ztOrderhead.setExchangeDeductionValue(BigDecimal.ZERO);
		ztOrderhead.setTotalDiscValue(BigDecimal.ZERO);
		//支付方式
		List<ZtOrderpayment> ztOrderpaymentList = new ArrayList<>();
		// Exactly one payment line is built. It is created after the head totals are set, so it
		// can read them from ztOrderhead.
		ZtOrderpayment ztOrderpayment = saveRefundPayMent(ztOrderhead, ocRefundDomain);
		ztOrderpaymentList.add(ztOrderpayment);
		ztOrderhead.setPaymentList(ztOrderpaymentList);
		return JsonUtil.buildNormalBinder().toJson(ztOrderhead);
	}

	/**
	 * 查询退货信息
	 */
	public List<OcRefund> queryRefund(OcRefundDomain ocRefundDomain) {
		Map<String, Object> mapStr = new HashMap<>();
		mapStr.put("contractNbbillcode", ocRefundDomain.getContractNbbillcode());
		mapStr.put("tenantCode", ocRefundDomain.getTenantCode());
		Map<String, Object> map = new HashMap<>();
		map.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapStr));
		String refundJson = null;
		try {
			refundJson = (String) getInternalRouter().inInvoke("oc.refund.queryRefundPage", map);
		} catch (Exception e) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.queryRefund.e", map, e);
			return null;
		}
		SupQueryResult<OcRefund> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(refundJson, SupQueryResult.class);
		List<OcRefund> refundList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), OcRefund.class);
		return refundList;
	}

	/**
	 * 转换参数
	 */
	public void covertParam(ZtOrderhead ztOrderhead, OcRefundDomain ocRefundDomain, UmUserinfo umUserinfo) {
		// The refund code must be numeric, because new BigDecimal throws NumberFormatException for
		// any other text. The same value is also used as the oid.
		BigDecimal entId = new BigDecimal(ocRefundDomain.getRefundCode());
		ztOrderhead.setEntId(entId);
		ztOrderhead.setSourceTypeKeyword("ZT");
		String channelCode = ocRefundDomain.getChannelCode();
		// A blank channel code becomes "0", which falls to the last branch. That branch logs the
		// code and uses the keyword "69587877".
		if (StringUtils.isBlank(channelCode)) {
			channelCode = "0";
		}
		if ("be".equals(channelCode)) {
			ztOrderhead.setChannelKeyword("14");
		} else if ("jddj".equals(channelCode)) {
			ztOrderhead.setChannelKeyword("15");
		} else if ("mt".equals(channelCode)) {
			ztOrderhead.setChannelKeyword("13");
		} else {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.ChannelCode", "ChannelCode:" + channelCode);
			ztOrderhead.setChannelKeyword("69587877");
		}
		// 退货单
		ztOrderhead.setBillType("2");
		// The contract pumode "1" maps to order type "5". "0", null and any other value end up as
		// "6".
		if ("0".equals(ocRefundDomain.getContractPumode())) {
			ztOrderhead.setOrderType("6");
		} else if ("1".equals(ocRefundDomain.getContractPumode())) {
			ztOrderhead.setOrderType("5");
		}
		if (StringUtils.isBlank(ztOrderhead.getOrderType())) {
			ztOrderhead.setOrderType("6");
		}
		// 关联原订单号
		ztOrderhead.setReferenceSheetno(ocRefundDomain.getContractBillcode());
		ztOrderhead.setReferenceChannelSheetno(ocRefundDomain.getContractNbbillcode());
		ztOrderhead.setOid(ztOrderhead.getEntId());
		// 单号
		ztOrderhead.setSheetno(ocRefundDomain.getRefundCode());
		// The channel sheet number prefers the refund ocode and falls back to the ncode when the
		// ocode is blank.
		if (StringUtils.isNotBlank(ocRefundDomain.getRefundOcode())) {
			ztOrderhead.setChannelSheetno(ocRefundDomain.getRefundOcode());
		} else {
			ztOrderhead.setChannelSheetno(ocRefundDomain.getRefundNcode());
		}
		ztOrderhead.setExpressNumber("123456");
		// The logistics money is rounded to three places here, while the head totals use two. A
		// null value throws.
		ztOrderhead.setLogisticsValue(ocRefundDomain.getGoodsLogmoney().setScale(3, BigDecimal.ROUND_HALF_UP));
		ztOrderhead.setLogisticsStore(umUserinfo.getUserinfoOcode());
		ztOrderhead.setLogisticsStoreName(umUserinfo.getUserinfoCompname());

		// 物流方式
		ztOrderhead.setLogisticsModeKeyword("0");
		// 收货信息
		if (ocRefundDomain.getGoodsReceiptMem() != null) {
			ztOrderhead.setReceiverName(ocRefundDomain.getGoodsReceiptMem());
		} else {
			ztOrderhead.setReceiverName("美团客人");
		}
		ztOrderhead.setReceiverAddress(ocRefundDomain.getGoodsReceiptArrdess());
		ztOrderhead.setReceiverPhone(ocRefundDomain.getGoodsReceiptPhone());
		ztOrderhead.setWeight(ocRefundDomain.getGoodsWeight());
		//是否支付成功：1=已付款，0=未付款
		ztOrderhead.setPayOver(BigDecimal.ONE);
		// One timestamp is taken so that the order, receive and send times are identical.
		long timeMillis = System.currentTimeMillis();
		// 下单时间
		ztOrderhead.setOrderTime(timeMillis);
		// 来单时间
		ztOrderhead.setReceiveTime(timeMillis);
		ztOrderhead.setSendTime(timeMillis);
		ztOrderhead.setDealStatus("0");
	}

}
