package com.talvibex.laser.service.adapter.fuji.service.impl;
import com.talvibex.laser.service.adapter.fuji.domain.OcContractDomain;
import com.talvibex.laser.service.adapter.fuji.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.adapter.fuji.domain.OcPackageDomain;
import com.talvibex.laser.service.adapter.fuji.domain.RsSkuDomain;
import com.talvibex.laser.service.adapter.fuji.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.adapter.fuji.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.adapter.fuji.model.RsGoodsRel;
import com.talvibex.laser.service.adapter.fuji.model.UmUserinfo;
import com.talvibex.laser.service.adapter.fuji.model.ZtOrderdetail;
import com.talvibex.laser.service.adapter.fuji.model.ZtOrderhead;
import com.talvibex.laser.service.adapter.fuji.model.ZtOrderpayment;
import com.talvibex.laser.service.adapter.fuji.service.ZtOrderheadService;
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

/**
 * Order head service implementation.
 */
public class ZtOrderheadServiceImpl extends BaseServiceImpl implements ZtOrderheadService {


	/**
	 * 构建订单对象
	 * @param ocContractDomain 合同
	 * @param umUserinfo 门店用户信息
	 * @return 订单JSON，无需推送时为"success"，失败时为null
	 */
	private String saveOrder(OcContractDomain ocContractDomain, UmUserinfo umUserinfo) {

		// Builds one ZT order head from a contract, fills it from the send-goods record if one
		// exists or else from the contract goods list, and serialises it. Returns null on any
		// failure, "success" when nothing needs pushing, otherwise the order JSON.
		ZtOrderhead ztOrderhead = new ZtOrderhead();

		//关联业务单号
		BigDecimal entId = null;
		try {
			// The bill code must be numeric. It becomes both entId and oid, and a parse failure
			// aborts the order.
			entId = new BigDecimal(ocContractDomain.getContractBillcode());
		} catch (Exception e) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.entId.e", JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain), e);
			return null;
		}
		ztOrderhead.setEntId(entId );
		//订单来源类型
		ztOrderhead.setSourceTypeKeyword("ZT");
		//销售渠道  be:14  jddj:15  mt:13
		String channelCode = ocContractDomain.getChannelCode();
		// A blank channel becomes "0", which is not mapped, so the order is rejected. This also
		// keeps channelCode non-null for the equals call near the end.
		if(StringUtils.isBlank(channelCode)){
			channelCode = "0";
		}
		if("be".equals(channelCode)) {
			ztOrderhead.setChannelKeyword("14");
		} else if("jddj".equals(channelCode)) {
			ztOrderhead.setChannelKeyword("15");
		} else if("mt".equals(channelCode)) {
			ztOrderhead.setChannelKeyword("13");
		} else {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.ChannelCode", "ChannelCode:" + channelCode);
			return null;
		}
		//单据类型
		ztOrderhead.setBillType("1");// 1:销售
		//业务类型  5:配送  6:到店自提
		if("0".equals(ocContractDomain.getContractPumode())) {
			ztOrderhead.setOrderType("6");
		} else if("1".equals(ocContractDomain.getContractPumode())) {
			ztOrderhead.setOrderType("5");
		}
		if(StringUtils.isBlank(ztOrderhead.getOrderType())) {
			ztOrderhead.setOrderType("6");
		}

		ztOrderhead.setOid(ztOrderhead.getEntId());


		//平台销售订单号
		ztOrderhead.setSheetno(ocContractDomain.getContractBillcode());
		//渠道销售单号
		ztOrderhead.setChannelSheetno(ocContractDomain.getContractNbbillcode());
		//配送单号（门店提供）
		if(StringUtils.isBlank(ocContractDomain.getPackageList().get(0).getPackageBillno())){
			// A fixed placeholder is used when the store gave no delivery number.
			ztOrderhead.setExpressNumber("123456");
		}else{
			ztOrderhead.setExpressNumber(ocContractDomain.getPackageList().get(0).getPackageBillno());
		}

		//物流金额
		ztOrderhead.setLogisticsValue(ocContractDomain.getGoodsLogmoney().setScale(3, 4));
		//物流公司编码
		ztOrderhead.setLogisticsStore(umUserinfo.getUserinfoOcode());
		//物流方式名称
		ztOrderhead.setLogisticsStoreName(umUserinfo.getUserinfoCompname());
		//物流方式编码
		ztOrderhead.setLogisticsModeKeyword("0");
		//收货人姓名
		if(ocContractDomain.getGoodsReceiptMem() != null) {
			ztOrderhead.setReceiverName(ocContractDomain.getGoodsReceiptMem());
		}else {
			ztOrderhead.setReceiverName("美团客人");
		}

		//收货地址
		ztOrderhead.setReceiverAddress(ocContractDomain.getGoodsReceiptArrdess());
		//收货手机号
		ztOrderhead.setReceiverPhone(ocContractDomain.getGoodsReceiptPhone());
		//总重量
		ztOrderhead.setWeight(ocContractDomain.getDataBweight());
		//支付完成前台是否结束
		ztOrderhead.setPayOver(BigDecimal.ONE);
		//下单时间
		long timeMillis = System.currentTimeMillis();
		// Order, receive and send times all share one timestamp taken at build time.
		ztOrderhead.setOrderTime(timeMillis);
		//接单时间
		ztOrderhead.setReceiveTime(timeMillis);
		//出库时间
		ztOrderhead.setSendTime(timeMillis);

		//订单处理
		ztOrderhead.setDealStatus("0");

		List<ZtOrderdetail> ztOrderdetailList = new ArrayList<>();

		ztOrderhead.setDetailList(ztOrderdetailList );

		// This is the sum of each line's transaction value, including bag lines. It becomes the
		// total, payable, sale and paid amounts, rounded half up to 2 places.
		BigDecimal goodsTotalMoney = BigDecimal.ZERO;

		// 根据合同编号查询是否存在商品变更的情况
		SgSendgoodsReDomain sgSendgoodsReDomain = querySgSendgoodsByBilliCode(ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode());
		// A missing record or an empty goods list is only logged. A non-null record with an empty
		// list still takes the send-goods branch and ends with no lines, returning null.
		if(null == sgSendgoodsReDomain || ListUtil.isEmpty(sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList())) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.sgSendgoodsReDomain", ocContractDomain.getContractBillcode() + "=" + ocContractDomain.getTenantCode());
		}
		if(null != sgSendgoodsReDomain) {
			// 数据递交单
			List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList();

			if(sgSendgoodsReDomain.getContractPaymoney() == null){
				sgSendgoodsReDomain.setContractPaymoney(BigDecimal.ZERO);
			}
			// This reads the channel from the send-goods record, not the contract; a blank value
			// there counts as not mt.
			if(!"mt".equals(sgSendgoodsReDomain.getChannelCode())) {
				// 判断订单金额是否是0.5，若是则添加小购物袋、大购物袋两个商品到递交单中
				if(sgSendgoodsReDomain.getContractPaymoney().compareTo(new BigDecimal(0.5)) == 0){
					// 小购物袋
					SgSendgoodsGoodsDomain sgSendgoodsGoodsSmallDomain = savepackageSgGoodsParam("765965", new BigDecimal(0.2), BigDecimal.ONE, sgSendgoodsReDomain.getTenantCode());
					// Both bag lines are added to the record's own list, so this method changes
					// the domain object it was given.
					sgSendgoodsGoodsDomainList.add(sgSendgoodsGoodsSmallDomain);
					// 大购物袋
					SgSendgoodsGoodsDomain sgSendgoodsGoodsBigDomain = savepackageSgGoodsParam("765966", new BigDecimal(0.3), BigDecimal.ONE, sgSendgoodsReDomain.getTenantCode());
					sgSendgoodsGoodsDomainList.add(sgSendgoodsGoodsBigDomain);
				}else{
					logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.contractPaymoney", "contractPaymoney:"+sgSendgoodsReDomain.getContractPaymoney());
				}

			}

			// count is the line number passed to each detail. It goes up only when a line is
			// added, so skipped goods leave no gaps.
			int count = 1;
			for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain: sgSendgoodsGoodsDomainList) {
				Integer contractGoodsType = sgSendgoodsGoodsDomain.getContractGoodsType();

				if(contractGoodsType == null){
					logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.contractGoodsType.null", contractGoodsType + "-" + JsonUtil.buildNormalBinder().toJson(sgSendgoodsGoodsDomain));
					return null;
				}
				logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.contractGoodsType", contractGoodsType);
				// On this path both added (1) and removed (-1) lines are skipped; the contract
				// path below skips only 1.
				if(1 == contractGoodsType || -1 == contractGoodsType) {
					logger.info("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.ContractGoodsType.changetGoods", sgSendgoodsGoodsDomain.getSkuNo() + "-" + contractGoodsType);
					continue;
				}

				// 查询商品是否推送过，若是推送过则取差值数量进行推送。
				BigDecimal subtract = queryIsPushSgGoods(sgSendgoodsGoodsDomain);

				// 判断需要推送的商品数量是否大于0，若是等于0，则说明此商品已推送; 若是大于0，则说明需要增加商品
				if(BigDecimal.ZERO.compareTo(subtract) == 0){
					logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.subtract", "可推送数量===subtract:" + subtract + "=:=" + sgSendgoodsGoodsDomain.getSkuNo() + "=" + sgSendgoodsGoodsDomain.getContractBillcode());
					continue;
				}else{
					logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.subtract2", "可推送数量===subtract:" + subtract + "=:=" + sgSendgoodsGoodsDomain.getSkuNo() + "=" + sgSendgoodsGoodsDomain.getContractBillcode());
				}

				ZtOrderdetail ztOrderdetail = null;
				// 根据商品类型调用不通的方法获取拼装推送明细
				String goodsPro = sgSendgoodsGoodsDomain.getGoodsPro();
				// Bundle goods are skipped on this path; only the contract path expands them into
				// parts.
				if("1000".equals(goodsPro)) {
					// 组合商品
					continue;
				} else if("3".equals(goodsPro)) {
					// sku复合商品
					// 复合商品无商品表编码，需根据表编码去查询
					RsSkuDomain rsSkuDomain = getSkuByNoAndOrigin(sgSendgoodsGoodsDomain.getSkuNo(), "20", sgSendgoodsGoodsDomain.getTenantCode());
					if(null == rsSkuDomain) {
						ztOrderdetail = makeNoGoodsParam(ztOrderhead, sgSendgoodsGoodsDomain, count, subtract);
					}else {
						ztOrderdetail = makeGoodsParam(ztOrderhead, sgSendgoodsGoodsDomain, rsSkuDomain, count, subtract);
					}

					if(ztOrderdetail == null){
						logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeParam.saveMothAndChildGoods.ztOrderdetail", "明细为空！！！");
						return null;
					}
					goodsTotalMoney = goodsTotalMoney.add(ztOrderdetail.getTransactionValue());
					ztOrderdetailList.add(ztOrderdetail);
					count++;
				} else {
					// 商品
					// 无商品表编码，需根据表编码去查询
					RsSkuDomain rsSkuDomain = getSkuByNoAndOrigin(sgSendgoodsGoodsDomain.getSkuNo(), "0", sgSendgoodsGoodsDomain.getTenantCode());
					if(null == rsSkuDomain) {
						ztOrderdetail = makeNoGoodsParam(ztOrderhead, sgSendgoodsGoodsDomain, count, subtract);
					}else {
						ztOrderdetail = makeGoodsParam(ztOrderhead, sgSendgoodsGoodsDomain, rsSkuDomain, count, subtract);
					}
					if(ztOrderdetail == null){
						logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeParam.saveCommGoods.ztOrderdetail", "明细为空！！！");
						return null;
					}
					goodsTotalMoney = goodsTotalMoney.add(ztOrderdetail.getTransactionValue());
					ztOrderdetailList.add(ztOrderdetail);
					count++;
				}

			}

		} else {
			List<OcContractGoodsDomain> ocContractGoodsDomainList = ocContractDomain.getGoodsList();

			// A null pay money is treated as 0 so compareTo cannot throw; this writes back into
			// the contract.
			if(ocContractDomain.getContractPaymoney() == null){
				ocContractDomain.setContractPaymoney(BigDecimal.ZERO);
			}
			if(!"mt".equals(channelCode)) {
				// 判断订单金额是否是0.5，若是则添加小购物袋、大购物袋两个商品
				if (ocContractDomain.getContractPaymoney().compareTo(new BigDecimal(0.5)) == 0) {
					// 小购物袋
					OcContractGoodsDomain ocContractGoodsSmallDomain = savepackageGoodsParam("765965", new BigDecimal(0.2), BigDecimal.ONE, ocContractDomain.getTenantCode());
					ocContractGoodsDomainList.add(ocContractGoodsSmallDomain);
					// 大购物袋
					OcContractGoodsDomain ocContractGoodsBigDomain = savepackageGoodsParam("765966", new BigDecimal(0.3), BigDecimal.ONE, ocContractDomain.getTenantCode());
					ocContractGoodsDomainList.add(ocContractGoodsBigDomain);
				} else {
					logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.contractPaymoney", "contractPaymoney:" + ocContractDomain.getContractPaymoney());
				}
			}

			int count = 1;
			for(OcContractGoodsDomain ocContractGoodsDomain:ocContractGoodsDomainList) {
				// 判断商品变更类型， 1:增加   0:数量变更   -1：删减
				Integer contractGoodsType = ocContractGoodsDomain.getContractGoodsType();
				if(contractGoodsType == null){
					logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.contractGoodsType.null", contractGoodsType + "-" + JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain));
					return null;
				}
				if(1 == contractGoodsType ) {
					logger.info("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.ContractGoodsType.changetGoods", ocContractGoodsDomain.getSkuNo() + "-" + contractGoodsType);
					continue;
				}
				// Null quantities are set to zero before the pushed-quantity check reads them.
				if(ocContractGoodsDomain.getGoodsNum() == null){
					ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
				}
				if(ocContractGoodsDomain.getContractGoodsRefnum() == null){
					ocContractGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
				}

				// 查询商品是否推送过，若是推送过则取差值数量进行推送。
				BigDecimal subtract = queryIsPushGoods(ocContractGoodsDomain);

				// 判断需要推送的商品数量是否大于0，若不大于0，则说明此商品已推送; 若是大于0，则说明需要增加商品
				if(subtract.compareTo(BigDecimal.ZERO) != 1) {
					logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeParam.goodsnum", "可推送数量！！！subtract:" + subtract + "=:=" + ocContractGoodsDomain.getSkuNo() + "=" +ocContractGoodsDomain.getContractBillcode());
					continue;
				}

				ZtOrderdetail ztOrderdetail = null;
				// 根据商品类型调用不通的方法获取拼装推送明细
				String goodsPro = ocContractGoodsDomain.getGoodsPro();
				if("1000".equals(goodsPro)) {
					// 组合商品
					Map<String, Object> map = new HashMap<>();
					Map<String, Object> mapStr = new HashMap<>();
					mapStr.put("goodsCode", ocContractGoodsDomain.getGoodsCode());
					mapStr.put("goodsRelType","3");
					mapStr.put("tenantCode",ocContractGoodsDomain.getTenantCode());
					map.put("map",JsonUtil.buildNonDefaultBinder().toJson(mapStr));
					String json = "";
					try {
						// Looks up the part relations of a bundle (rel type "3"). A call failure
						// or an empty result aborts the whole order.
						json = (String)getInternalRouter().inInvoke("rs.goodsOther.queryGoodsRelPage", map );
					} catch (Exception e) {
						logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.queryGoodsRelPage.e", "查询异常！！！(参数:map:"+mapStr+")", e);
						return null;
					}
					SupQueryResult<RsGoodsRel> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
					List<RsGoodsRel> pList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsGoodsRel.class);
					if(ListUtil.isEmpty(pList)){
						logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.queryGoodsRelPage", "查询为空！！！(参数:map:"+mapStr+")");
						return null;
					}
					for (RsGoodsRel rsGoodsRel:pList) {
						// Each part becomes its own detail line with the same pushed difference.
						// The result is not null-checked, unlike the other branches.
						ztOrderdetail = saveOrderGoodsGroupParam(rsGoodsRel, ztOrderhead, ocContractGoodsDomain, count, subtract);
						goodsTotalMoney = goodsTotalMoney.add(ztOrderdetail.getTransactionValue());
						ztOrderdetailList.add(ztOrderdetail);
						count++;
					}

				}else if("3".equals(goodsPro)) {
					// sku复合商品
					ztOrderdetail = saveMothAndChildGoods(ztOrderhead, ocContractGoodsDomain, count, subtract);
					if(ztOrderdetail == null){
						logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveMothAndChildGoods.ztOrderdetail","明细为空！！！");
						return null;
					}
					goodsTotalMoney = goodsTotalMoney.add(ztOrderdetail.getTransactionValue());
					ztOrderdetailList.add(ztOrderdetail);
					count++;
				}else {
					// 商品
					ztOrderdetail = saveCommGoods(ztOrderhead, ocContractGoodsDomain, count, subtract);
					if(ztOrderdetail == null){
						logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveCommGoods.ztOrderdetail","明细为空！！！");
						return null;
					}
					goodsTotalMoney = goodsTotalMoney.add(ztOrderdetail.getTransactionValue());
					ztOrderdetailList.add(ztOrderdetail);
					count++;
				}

			}
		}

		if(ListUtil.isEmpty(ztOrderdetailList)){
			return null;
		}

		// 只有购物袋（或无金额）时无需推送
		if(channelCode.equals("mt")){
			// For mt no bags are added, so only a zero line total means nothing to push.
			if(goodsTotalMoney.compareTo(BigDecimal.ZERO) == 0){
				return "success";
			}
		}else{
			// Outside the mt channel, a line total of exactly 0.5 means only the two bags were
			// added (0.2 + 0.3), so there is nothing to push. new BigDecimal(0.5) is exact, so
			// compareTo matches 0.50 and 0.500.
			if(goodsTotalMoney.compareTo(new BigDecimal(0.5)) == 0){
				return "success";
			}
		}


		// 订单金额
		ocContractDomain.getContractMoney();

		/**************************订单信息*******************************/
		// 订单明细总金额
		ztOrderhead.setTotalItemValue(goodsTotalMoney.setScale(2, 4));
		// 应付金额
		ztOrderhead.setPayableValue(goodsTotalMoney.setScale(2, 4));
		// 总销售额
		ztOrderhead.setTotalSaleValue(goodsTotalMoney.setScale(2, 4));
		// 实付总额
		ztOrderhead.setPayment(goodsTotalMoney.setScale(2, 4));
		// 抹零
		ztOrderhead.setRoundValue(BigDecimal.ZERO);
		// 兑换抵扣金额
		ztOrderhead.setExchangeDeductionValue(BigDecimal.ZERO);
		// 总折扣
		ztOrderhead.setTotalDiscValue(BigDecimal.ZERO);

		/**************************订单支付信息*******************************/
		List<ZtOrderpayment> ztOrderpaymentList = new ArrayList<>();
		// A single payment entry is built from the finished head, so it must run after the totals
		// are set.
		ZtOrderpayment ztOrderpayment = savePayMent(ztOrderhead, ocContractDomain);
		ztOrderpaymentList.add(ztOrderpayment);
		ztOrderhead.setPaymentList(ztOrderpaymentList);

		return JsonUtil.buildNormalBinder().toJson(ztOrderhead);
	}
}
