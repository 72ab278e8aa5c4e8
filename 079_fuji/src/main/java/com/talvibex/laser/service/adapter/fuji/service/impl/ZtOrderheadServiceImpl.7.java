package com.talvibex.laser.service.adapter.fuji.service.impl;
import com.talvibex.laser.service.adapter.fuji.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.adapter.fuji.domain.OcContractReDomain;
import com.talvibex.laser.service.adapter.fuji.domain.OcRefundDomain;
import com.talvibex.laser.service.adapter.fuji.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.adapter.fuji.domain.RsSkuDomain;
import com.talvibex.laser.service.adapter.fuji.model.RsBrand;
import com.talvibex.laser.service.adapter.fuji.model.RsClasstree;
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

public class ZtOrderheadServiceImpl extends BaseServiceImpl implements ZtOrderheadService{


	/**
	 * 判断退货商品是合同
	 *
	 * @param ocRefundGoodsDomain
	 * @param goodsList
	 * @return
	 */
	public List<Map<String, Object>> queryIsChangeGoodsFlag(OcRefundGoodsDomain ocRefundGoodsDomain, List<OcContractGoodsDomain> goodsList) {
		List<Map<String, Object>> mapList = new ArrayList<>();
		if (ListUtil.isEmpty(goodsList)) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.queryIsChangeGoodsFlag.goodsList", "goodsList is null");
			return null;
		}
		for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
			// getSkuNo on the contract line must be non-null or this throws; a null SKU on the
			// refund side simply never matches.
			if (ocContractGoodsDomain.getSkuNo().equals(ocRefundGoodsDomain.getSkuNo())) {
				if (ocContractGoodsDomain.getContractGoodsType() == 0) {
							// A goods gtype of "1" refunds the contract line's full quantity at
							// amount 0, ignoring the requested refund number.
							if (null != ocContractGoodsDomain.getContractGoodsGtype() && "1".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
								Map<String, Object> map = new HashMap<>();
								map.put("skuNo", ocRefundGoodsDomain.getSkuNo());
								map.put("refundGoodsNum", ocContractGoodsDomain.getGoodsNum());
								map.put("refundGoodsAmt", 0);
								map.put("goodsPro", ocContractGoodsDomain.getGoodsPro());
								map.put("tenantCode", ocRefundGoodsDomain.getTenantCode());
								mapList.add(map);
							} else {
								Map<String, Object> map = new HashMap<>();
								map.put("skuNo", ocRefundGoodsDomain.getSkuNo());
								map.put("refundGoodsNum", ocRefundGoodsDomain.getRefundGoodsNum());
								// Unit price is rounded to 2 places before multiplying, so the
								// total can drift from a straight share of the line amount.
								// Example: 10.00 over 3 gives 3.33, and refunding 3 gives 9.99,
								// not 10.00. A zero goods count throws ArithmeticException.
								BigDecimal singlePrice = ocContractGoodsDomain.getContractGoodsMoney().divide(ocContractGoodsDomain.getGoodsNum(), 2, BigDecimal.ROUND_HALF_UP);
								map.put("refundGoodsAmt", singlePrice.multiply(ocRefundGoodsDomain.getRefundGoodsNum()).setScale(2, BigDecimal.ROUND_HALF_UP));
								map.put("goodsPro", ocContractGoodsDomain.getGoodsPro());
								map.put("tenantCode", ocRefundGoodsDomain.getTenantCode());
								mapList.add(map);
							}
				} else {
					// A non-zero contract goods type must be returned in full. A partial quantity
					// makes the whole method return null, and matches already collected are
					// dropped.
					if (ocContractGoodsDomain.getGoodsNum().compareTo(ocRefundGoodsDomain.getRefundGoodsNum()) != 0) {
						logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.queryIsChangeGoodsFlag.goodsnum", ocContractGoodsDomain.getGoodsNum() + "-" + ocRefundGoodsDomain.getRefundGoodsNum());
						return null;
					}
					BigDecimal goodsMoney = BigDecimal.ZERO;
					// Second pass over the whole contract list: every type-0 line whose old code
					// points at the matched line's contract goods code is refunded at its full
					// quantity and money. The sum of those lines must equal the requested refund
					// amount exactly, per compareTo, so scale differences do not matter.
					for (OcContractGoodsDomain contractGoodsDomain : goodsList) {
						if (contractGoodsDomain.getContractGoodsType() == 0) {
							if (null != contractGoodsDomain.getContractGoodsOldcode() && contractGoodsDomain.getContractGoodsOldcode().equals(ocContractGoodsDomain.getContractGoodsCode())) {
								Map<String, Object> tempMap = new HashMap<>();
								tempMap.put("skuNo", contractGoodsDomain.getSkuNo());
								tempMap.put("refundGoodsNum", contractGoodsDomain.getGoodsNum());
								tempMap.put("refundGoodsAmt",contractGoodsDomain.getContractGoodsMoney());
								tempMap.put("goodsPro",contractGoodsDomain.getGoodsPro());
								tempMap.put("tenantCode",contractGoodsDomain.getTenantCode());
								goodsMoney = goodsMoney.add(contractGoodsDomain.getContractGoodsMoney());
								mapList.add(tempMap);
							} else {
								continue;
							}
						}
					}
					if (ocRefundGoodsDomain.getRefundGoodsAmt().compareTo(goodsMoney) != 0) {
						logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.queryIsChangeGoodsFlag.goodsMoney", goodsMoney + "-" + ocRefundGoodsDomain.getRefundGoodsAmt());
						return null;
					}
				}
			}
		}

		String skuNo = ocRefundGoodsDomain.getSkuNo();
		// These two SKU numbers bypass the contract lookup entirely: whatever the loop collected
		// is kept, and a fixed amount string is added per SKU. They also succeed even when the SKU
		// is not in the contract, since this return comes before the empty-list check.
		if (skuNo.equals("765965")||skuNo.equals("765966")){

			Map<String, Object> map = new HashMap<>();
			map.put("skuNo", skuNo);
			map.put("refundGoodsNum", ocRefundGoodsDomain.getRefundGoodsNum());

			if (skuNo.equals("765965")){

				map.put("refundGoodsAmt", "0.20");
			}
			if (skuNo.equals("765966")){

				map.put("refundGoodsAmt", "0.30");
			}
			map.put("goodsPro", null);
			map.put("tenantCode", ocRefundGoodsDomain.getTenantCode());
			mapList.add(map);
			return mapList;
		}

		// Null, not an empty list, signals that the returned SKU is not part of the order.
		if (ListUtil.isEmpty(mapList)) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.queryIsChangeGoodsFlag.refundGoods.null","当前退货商品不再订单当中！"+ ocRefundGoodsDomain.getSkuNo());

			return null;
		}

		return mapList;
	}


	/**
	 * 查询合同订单
	 *
	 * @param contractNbbillcode
	 * @return
	 */
	public OcContractReDomain queryOcContract(String contractNbbillcode, String tenantCode) {
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("contractNbbillcode", contractNbbillcode);
		paramMap.put("childFlag", true);
		paramMap.put("tenantCode", tenantCode);
		Map<String, Object> queryMap = new HashMap<>();
		queryMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
		String ocContractJson = "";
		try {
			ocContractJson = (String) this.getInternalRouter().inInvoke("oc.contract.queryContractPageReDomain", queryMap);
		} catch (Exception e) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.queryOcContract.e", queryMap, e);
			return null;
		}

		if (StringUtils.isBlank(ocContractJson)) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.queryOcContract.null", queryMap);
			return null;
		}

		SupQueryResult<OcContractReDomain> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(ocContractJson, SupQueryResult.class);
		// The list is re-serialised and parsed again because the generic SupQueryResult parse
		// leaves elements as untyped maps.
		List<OcContractReDomain> refundList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), OcContractReDomain.class);

		return refundList.get(0);
	}


	/**
	 * 保存退货支付方式
	 * 
	 * @param ztOrderhead
	 * @param ocRefundDomain
	 * @return
	 */
	public ZtOrderpayment saveRefundPayMent(ZtOrderhead ztOrderhead, OcRefundDomain ocRefundDomain) {
		
		ZtOrderpayment ztOrderpayment = new ZtOrderpayment();
		ztOrderpayment.setEntId(ztOrderhead.getEntId());   
		ztOrderpayment.setChannelKeyword(ztOrderhead.getChannelKeyword());
		ztOrderpayment.setBillType(ztOrderhead.getBillType());
		ztOrderpayment.setOid(ztOrderhead.getOid()); 
		ztOrderpayment.setSheetno(ztOrderhead.getSheetno()); 
		ztOrderpayment.setChannelSheetno(ztOrderhead.getChannelSheetno()); 
		ztOrderpayment.setChannelPaymentSheetno(ztOrderhead.getChannelSheetno());
		// Only be, jddj and mt map to a pay mode keyword. Any other channel leaves it unset.
		if ("be".equals(ocRefundDomain.getChannelCode())){
			ztOrderpayment.setPayModeKeyWord("0205");
		}else if ("jddj".equals(ocRefundDomain.getChannelCode())){
			ztOrderpayment.setPayModeKeyWord("0403");
		}else if ("mt".equals(ocRefundDomain.getChannelCode())){
			ztOrderpayment.setPayModeKeyWord("0204");
		}
		ztOrderpayment.setPayMan(ztOrderhead.getReceiverName());  
		// Payment is kept to 3 decimal places, unlike the 2 used for the goods lines. A null
		// payment on the header throws.
		ztOrderpayment.setPayment(ztOrderhead.getPayment().setScale(3, BigDecimal.ROUND_HALF_UP)); 
		
		return ztOrderpayment; 
	}
	
	
	/**
	 * 保存退货商品明细
	 * 
	 * @param ztOrderhead
	 * @param changeGoodsMap 退货商品map
	 * @param count  退货商品序号
	 * @param goodsOrigin 商品来源
	 * @return
	 */
	public ZtOrderdetail saveRefundGoods(ZtOrderhead ztOrderhead,Map<String, Object> changeGoodsMap,int count,String goodsOrigin) { 
		
		/* 第一步：查询所需商品信息 */
		Map<String, Object> map = new HashMap<String, Object>();
		Map<String, Object> mapStr = new HashMap<String, Object>();
		
		mapStr.put("skuNo", changeGoodsMap.get("skuNo"));
		mapStr.put("goodsOrigin", goodsOrigin);
		mapStr.put("tenantCode", changeGoodsMap.get("tenantCode"));
		
		map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));  
		String skuJson = "";

		try {
			skuJson = (String) this.getInternalRouter().inInvoke("rs.sku.querySkuPage", map);
		} catch (Exception e) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.saveCommGoods.querySkuPage.e", "查询商品异常！！！传入参数map:" + map, e);
			return null;
		}

		// Unlike the other lookups, a blank SKU response is not checked before parsing.
		SupQueryResult<RsSkuDomain> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(skuJson, SupQueryResult.class);
		List<RsSkuDomain> pList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsSkuDomain.class); 
		if(ListUtil.isEmpty(pList)){
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.saveCommGoods.querySkuPage", "查询商品为空！！！传入参数map:" + map);
			return null;
		}
		RsSkuDomain rsSkuDomain = pList.get(0);
		
		/* 第二步：组装明细信息 */ 
		ZtOrderdetail ztOrderdetail = new ZtOrderdetail(); 
		ztOrderdetail.setEntId(ztOrderhead.getEntId());   
		ztOrderdetail.setOid(ztOrderhead.getOid());
		ztOrderdetail.setChannelKeyword(ztOrderhead.getChannelKeyword());
		ztOrderdetail.setBillType(ztOrderhead.getBillType());
		ztOrderdetail.setSheetno(ztOrderhead.getSheetno()); 
		ztOrderdetail.setChannelSheetno(ztOrderhead.getChannelSheetno());  
		ztOrderdetail.setChannelDetailSheetno(ztOrderhead.getChannelSheetno());   
		
		ztOrderdetail.setSpec(rsSkuDomain.getSkuName()); 		
		ztOrderdetail.setItemCode(rsSkuDomain.getGoodsNo()); 
		ztOrderdetail.setSkuCode(rsSkuDomain.getSkuNo()); 
		ztOrderdetail.setItemName(rsSkuDomain.getGoodsName());  
		ztOrderdetail.setBarcode(rsSkuDomain.getSkuBarcode());   
		BigDecimal contractGoodsMoney = new BigDecimal(changeGoodsMap.get("refundGoodsAmt").toString()); 
		BigDecimal refundGoodsNum = new BigDecimal(changeGoodsMap.get("refundGoodsNum").toString());
		// Division by a zero refund quantity throws ArithmeticException. Example: 0.30 over 2
		// gives a sale price of 0.15.
		BigDecimal contractGoodsSinglePrice = contractGoodsMoney.divide(refundGoodsNum, 2, BigDecimal.ROUND_HALF_UP); 
		ztOrderdetail.setSalePrice(contractGoodsSinglePrice.setScale(2, BigDecimal.ROUND_HALF_UP));   
		ztOrderdetail.setSaleQty(refundGoodsNum); 
		// Sale value and transaction value are both the full refund amount, with no discount, so
		// the two always match.
		ztOrderdetail.setSaleValue(contractGoodsMoney.setScale(2, BigDecimal.ROUND_HALF_UP));    
		ztOrderdetail.setTransactionValue(contractGoodsMoney.setScale(2, BigDecimal.ROUND_HALF_UP)); 
		ztOrderdetail.setDiscValue(BigDecimal.ZERO);   
		// count is the caller's running line number inside the return sheet.
		ztOrderdetail.setOrderNo(new BigDecimal(count));// 商品序号 	
	
		
		/* 第三步：查询商品分类 */
		Map<String, Object> classtreeMap = new HashMap<String, Object>();
		classtreeMap.put("classtreeCode", rsSkuDomain.getClasstreeCode());
		classtreeMap.put("tenantCode", rsSkuDomain.getTenantCode());
		Map<String, Object> classtreeMapStr = new HashMap<String, Object>();
		classtreeMapStr.put("map", JsonUtil.buildNonDefaultBinder().toJson(classtreeMap)); 
		String classtreeJson = "";

		try {
			classtreeJson = (String) this.getInternalRouter().inInvoke("rs.rsClasstree.getClasstreeByCode",classtreeMapStr);
			if(StringUtils.isBlank(classtreeJson)){
				// The logged parameters are the SKU query map, not the category query map.
				logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.saveCommGoods.getClasstreeByCode", "查询商品分类为空！！！传入参数map:" + map);
				return null;
			}
		} catch (Exception e) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.saveCommGoods.getClasstreeByCode.e", "查询商品分类异常！！！传入参数map:" + map, e);
			return null;
		} 

		RsClasstree rsClasstree = JsonUtil.buildNonEmptyBinder().getJsonToObject(classtreeJson, RsClasstree.class);
		// Only the category's external code is used.
		ztOrderdetail.setCatCode(rsClasstree.getClasstreeEocode());
		
		
		/* 第四步：查询商品品牌 */
		Map<String, Object> brandMap = new HashMap<String, Object>();
		brandMap.put("brandCode", rsSkuDomain.getBrandCode());
		brandMap.put("tenantCode", rsSkuDomain.getTenantCode());
		Map<String, Object> brandMapStr = new HashMap<String, Object>();
		brandMapStr.put("map", JsonUtil.buildNonDefaultBinder().toJson(brandMap)); 
		String brandJson = "";

		try {
			brandJson = (String) this.getInternalRouter().inInvoke("rs.brand.getBrandByCode", brandMapStr);
			if(StringUtils.isBlank(brandJson)){
				logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.saveCommGoods.getBrandByCode", "查询商品品牌为空！！！传入参数map:" + map);
				return null;
			}
		} catch (Exception e) {
			logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveReturnGoods.saveCommGoods.getBrandByCode.e", "查询商品品牌异常！！！传入参数map:" + map, e);
			return null;
		} 

		RsBrand rsBrand = JsonUtil.buildNonEmptyBinder().getJsonToObject(brandJson, RsBrand.class);
		// Only the brand's external code is used.
		ztOrderdetail.setBrandCode(rsBrand.getBrandEocode());
		
		return ztOrderdetail;
	}

}
