package com.talvibex.laser.service.pm.service.impl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pm.domain.OcContractPmGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmCalcBean;
import com.talvibex.laser.service.pm.domain.PmContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmGoodsBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.service.PmPromotionService;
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

import org.apache.commons.collections.MapUtils;

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {

    /**
     * Groups the goods by promotion code. For each promotion, it spreads that promotion's disMoney
     * over its goods in proportion to their money, then writes the new money and unit price back
     * onto the goods. If any input is empty, or the total discount is null or zero, it only logs
     * and leaves the goods unchanged.
     */
    private void aveGoodList(BigDecimal sumMoney, BigDecimal sumDisMoney, List<PmContractGoodsDomain> avgList, List<PmCalcBean> pmCalcBeanList) {
		if (ListUtil.isEmpty(avgList) || null == sumDisMoney || sumDisMoney.compareTo(BigDecimal.ZERO) == 0
			||ListUtil.isEmpty(pmCalcBeanList)) {
			logger.error("pm.PmPromotionServiceImpl.aveGoodList.null", sumMoney + "="+sumDisMoney+"="+JsonUtil.buildNormalBinder().toJson(avgList)+"=pmCalcBeanList:"+JsonUtil.buildNormalBinder().toJson(pmCalcBeanList));
			return;
		}
		// 按促销编码对商品分组
		HashMap<String, List<PmContractGoodsDomain>> pmOcGoods = new HashMap<>();
		for (PmContractGoodsDomain pmContractGoodsDomain : avgList) {
			if(StringUtils.isNotBlank(pmContractGoodsDomain.getShoppingGoodsPm())){
				List<PmContractGoodsDomain> ocContractGoodsDomains = pmOcGoods.get(pmContractGoodsDomain.getShoppingGoodsPm());
				if(null == ocContractGoodsDomains){
					ocContractGoodsDomains = new ArrayList<>();
					ocContractGoodsDomains.add(pmContractGoodsDomain);
					pmOcGoods.put(pmContractGoodsDomain.getShoppingGoodsPm(), ocContractGoodsDomains);
				}else{
					ocContractGoodsDomains.add(pmContractGoodsDomain);
				}
			}
		}
		// 第二步计算商品单价，以及商品明细，各商品平摊金额
		if(!MapUtil.isEmpty(pmOcGoods)){
			HashMap<String, List<HashMap<String, BigDecimal>> > goodsNpriceMap = new HashMap<>() ;
			for (PmCalcBean pmCalcBean : pmCalcBeanList) {
				List<PmContractGoodsDomain> pmContractGoodsDomainList = pmOcGoods.get(pmCalcBean.getPromotionCode());
				if(ListUtil.isEmpty(pmContractGoodsDomainList)){
					continue;
				}
				BigDecimal goodsNewPrice = BigDecimal.ZERO,sumgoodsPmoney = BigDecimal.ZERO,
					goodsMoney = BigDecimal.ZERO,goodsPmoney=BigDecimal.ZERO;
				BigDecimal sumMoney1=pmCalcBean.getSumMoney();
				BigDecimal disMoney=pmCalcBean.getDisMoney();
				// A promotion with zero discount leaves its goods untouched.
				if(disMoney.compareTo(BigDecimal.ZERO) == 0){
					continue;
				}
				for (int i = 0; i < pmContractGoodsDomainList.size(); i++) {
					PmContractGoodsDomain pmContractGoodsDomain = pmContractGoodsDomainList.get(i);
						goodsMoney = pmContractGoodsDomain.getContractGoodsMoney();
						// The share is taken to 8 decimals before it is multiplied by the discount
						// and rounded to cents. This keeps the proportion from being rounded too
						// early.
						goodsNewPrice = goodsMoney.divide(sumMoney1, 8, BigDecimal.ROUND_HALF_UP).multiply(disMoney)
							.setScale(2, BigDecimal.ROUND_HALF_UP);
						// 商品平摊金额
						goodsPmoney = goodsMoney.subtract(goodsNewPrice).setScale(2,BigDecimal.ROUND_HALF_UP);
						HashMap<String, BigDecimal> hashMap = new HashMap<>();
						ArrayList<HashMap<String, BigDecimal>> hashMaps = new ArrayList<>();
						// The last item of a promotion takes whatever money is left so the shares
						// add up to sumMoney1 minus disMoney. For example, with sumMoney1=100,
						// disMoney=10 and goods of 60 and 40, the first keeps 60-6.00=54 and the
						// last gets 100-10-54=36. A result at or below zero is clamped to zero.
						if((i+1) == pmContractGoodsDomainList.size()){
							goodsPmoney = sumMoney1.subtract(disMoney).subtract(sumgoodsPmoney);
							if(goodsPmoney.compareTo(BigDecimal.ZERO) <= 0 ){
								goodsPmoney = BigDecimal.ZERO;
							}
						}else{
							sumgoodsPmoney = sumgoodsPmoney.add(goodsPmoney);
						}
						hashMap.put("goodsPmoney", goodsPmoney);
						// Unit price is the new money divided by the item's quantity, kept to 8
						// decimals. For example, 54 over 3 units gives 18.00000000.
						hashMap.put("goodsPrice", goodsPmoney.divide(pmContractGoodsDomain.getGoodsCamount(), 8, BigDecimal.ROUND_HALF_UP));
						hashMaps.add(hashMap);
						// The key is skuNo plus promotion code. A later item with the same key
						// overwrites the earlier entry.
						goodsNpriceMap.put(pmContractGoodsDomain.getSkuNo()+"-"+pmContractGoodsDomain.getShoppingGoodsPm(), hashMaps);
				}
			}
			// 第三步更新商品新价格
			if(!MapUtil.isEmpty(goodsNpriceMap)){
				for (PmContractGoodsDomain pmContractGoodsDomain : avgList) {
					List<HashMap<String, BigDecimal>> list = goodsNpriceMap.get(pmContractGoodsDomain.getSkuNo()+"-"+pmContractGoodsDomain.getShoppingGoodsPm());
					// Only a positive price and a positive money replace the item's values. Goods
					// whose share came out zero keep their old amounts.
					if(ListUtil.isNotEmpty(list) 
							&& null!= list.get(0).get("goodsPrice") && list.get(0).get("goodsPrice").compareTo(BigDecimal.ZERO) > 0
							&& null!= list.get(0).get("goodsPmoney") && list.get(0).get("goodsPmoney").compareTo(BigDecimal.ZERO) > 0){
						pmContractGoodsDomain.setContractGoodsPrice(list.get(0).get("goodsPrice"));
						pmContractGoodsDomain.setContractGoodsMoney(list.get(0).get("goodsPmoney"));
					}
				}
			}			
		}
	}

    /**
     * Records this promotion's discount share on each matching item as an OcContractPmGoodsDomain.
     * The record is appended to the item's existing list, so items collect one entry per
     * promotion.
     */
    private void aveGoodList(BigDecimal sumMoney, BigDecimal sumDisMoney, List<PmContractGoodsDomain> avgList, String promotionCode, PmCalcBean pmCalcDomain) {
		// 商品平摊金额
		if (ListUtil.isEmpty(avgList)) {
			return;
		}
		List<PmGoodsBean> giftList = null ;
		if (ListUtil.isNotEmpty(pmCalcDomain.getGiftList())){
			giftList = pmCalcDomain.getGiftList();
		}
		// When the promotion carries gifts, the amount to spread becomes the first gift's
		// makeprice times its quantity. This replaces the passed sumDisMoney.
		if (ListUtil.isNotEmpty(giftList)){
			// 赠品分摊，只取第一个赠品
			PmGoodsBean pmGoodsBean = giftList.get(0);
			BigDecimal contractPmgoodsPmoney = BigDecimal.ZERO;
			// 加价金额
			contractPmgoodsPmoney=pmGoodsBean.getPricesetMakeprice().multiply(pmGoodsBean.getGoodsNum());
			sumDisMoney = contractPmgoodsPmoney;
		}
		HashMap<String, String> pmMap = new HashMap<>();

		// 处理多活动
		String[] split = promotionCode.split("-");
		promotionCode = split[0];

		logger.info("pm.PmPromotionServiceImpl.aveGoodList.cacheKey",promotionCode);
		if (StringUtils.isBlank(promotionCode) || null == promotionCode) {
			return;
		}

		List<PmPromotionRangelist> pmPromotionRangelistList = new ArrayList<>(); // 促销范围匹配
		PmPromotionInDomain pmPromotionInDomain = null ;
        if (StringUtils.isNotBlank(promotionCode)) {
			// The cache key pairs the promotion code with the tenant of the first item. All items
			// are assumed to belong to that tenant.
			String cacheKey = promotionCode + "-" +avgList.get(0).getTenantCode();
			logger.info("pm.PmPromotionServiceImpl.aveGoodList.cacheKey",cacheKey);
			pmPromotionRangelistList = DisUtil.getListJson("pm-promotion_rangelist-"+cacheKey, PmPromotionRangelist.class);
			pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
        }
        logger.info("pm.PmPromotionServiceImpl.aveGoodList", JsonUtil.buildNormalBinder().toJson(pmPromotionRangelistList));
		int size = avgList.size(); // 商品数量
		BigDecimal contractMoney = BigDecimal.ZERO;
		BigDecimal contractMultipleMoney = BigDecimal.ZERO; // 多活动用得到
		Map<String, String> pmPromotionRangelistMap = new HashMap<>();
		String pprlTerm = null ;
		if(ListUtil.isNotEmpty(pmPromotionRangelistList)){
			pprlTerm = pmPromotionRangelistList.get(0).getPprlTerm();
			for (PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistList) {
				pmPromotionRangelistMap.put(pmPromotionRangelist.getRangeCode(),pmPromotionRangelist.getRangeCode());
			}
		}
		// A range type of 0 puts every item's skuNo in the range map with "=", so all goods count
		// as matching. Without cached promotion data, pmPromotionInDomain stays null.
		if(pmPromotionInDomain.getRangeType().intValue() == 0){
			pprlTerm = "=";
			for (PmContractGoodsDomain pmContractGoodsDomain : avgList) {
				pmPromotionRangelistMap.put(pmContractGoodsDomain.getSkuNo(), pmContractGoodsDomain.getSkuNo());
			}
		}
		Map<String, String> skuNoMap = new HashMap<>(); // 保存需要满足满足类型的skuNo集合
		// 遍历商品计算分摊
		for (int a = 0; a < size; a++) {
			PmContractGoodsDomain pmContractGoodsDomain = avgList.get(a);
			if(MapUtil.isNotEmpty(pmPromotionRangelistMap)){
				// 多活动筛选商品
				if(pprlTerm.equals("!=")){
					if(pmPromotionRangelistMap.containsKey(pmContractGoodsDomain.getSkuNo()) || pmPromotionRangelistMap.containsKey(pmContractGoodsDomain.getClasstreeCode())
							|| pmPromotionRangelistMap.containsKey(pmContractGoodsDomain.getBrandCode())){
						continue;
					}
					skuNoMap.put(pmContractGoodsDomain.getSkuNo(), pmContractGoodsDomain.getSkuNo());
					if(null == pmContractGoodsDomain.getPricesetNprice()){
						pmContractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
					}
					if(null == pmContractGoodsDomain.getGoodsCamount()){
						pmContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
					}
					// contractMultipleMoney totals only matched goods. It is the base for
					// splitting among several matched skus.
					contractMultipleMoney = contractMultipleMoney.add(
							pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount()));
				}else{
					if(pmPromotionRangelistMap.containsKey(pmContractGoodsDomain.getSkuNo()) || pmPromotionRangelistMap.containsKey(pmContractGoodsDomain.getClasstreeCode())
							|| pmPromotionRangelistMap.containsKey(pmContractGoodsDomain.getBrandCode())){
						skuNoMap.put(pmContractGoodsDomain.getSkuNo(), pmContractGoodsDomain.getSkuNo());
						// 累加
						contractMultipleMoney = contractMultipleMoney.add(
								pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount()));

					}
				}
				// 累加
				contractMoney = contractMoney.add(
						pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount()));
			}
		}
		logger.info("pm.PmPromotionServiceImpl.skuNoMap", JsonUtil.buildNormalBinder().toJson(skuNoMap));
		logger.info("pm.PmPromotionServiceImpl.skuNoMap.contractMoney", JsonUtil.buildNormalBinder().toJson(contractMoney));
		logger.info("pm.PmPromotionServiceImpl.skuNoMap.contractMultipleMoney", JsonUtil.buildNormalBinder().toJson(contractMultipleMoney));

		BigDecimal sumPmBigDecimal = BigDecimal.ZERO; // 匹配sku商品分摊保存
		int nums = 0; // 记录循环笔数
		for (int a = 0; a < size; a++) {
			// A fresh list per item holds this promotion's record before it is merged into the
			// item's list.
			List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList = new ArrayList<>();
			PmContractGoodsDomain pmContractGoodsDomain = avgList.get(a);
			OcContractPmGoodsDomain ocContractPmGoodsDomain = new OcContractPmGoodsDomain();
			try {
				BeanUtils.copyAllPropertys(ocContractPmGoodsDomain, pmContractGoodsDomain);
			} catch (Exception e) {
			}
			// 单个商品优惠金额
			if(null != pmContractGoodsDomain.getContractGoodsMoney()){
				// When exactly one sku matches, that item carries the whole sumDisMoney.
				if(MapUtils.isNotEmpty(skuNoMap) && skuNoMap.containsKey(pmContractGoodsDomain.getSkuNo()) && skuNoMap.size() == 1){
					logger.info("pm.PmPromotionServiceImpl.skuNoMap.sumDisMoney", JsonUtil.buildNormalBinder().toJson(sumDisMoney));
					ocContractPmGoodsDomain.setContractPmgoodsPmoney(sumDisMoney);
					ocContractPmGoodsDomain.setContractSettlOpno(promotionCode);
					ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);
					if (ListUtil.isNotEmpty(pmContractGoodsDomain.getOcContractPmGoodsDomainList())){
						pmContractGoodsDomain.getOcContractPmGoodsDomainList().addAll(ocContractPmGoodsDomainList);
					}else {
						pmContractGoodsDomain.setOcContractPmGoodsDomainList(ocContractPmGoodsDomainList);
					}
				}else if(MapUtils.isNotEmpty(skuNoMap) && skuNoMap.containsKey(pmContractGoodsDomain.getSkuNo()) && skuNoMap.size() > 1){
					int num = skuNoMap.size();
					// The last matched item gets sumDisMoney minus the shares already given, so
					// the rounded shares sum exactly to the discount. The method then returns. For
					// example, with a discount of 10 and matched goods of 30 and 70, they get 3.00
					// and 7.00.
					if(nums == num-1){
						ocContractPmGoodsDomain.setContractPmgoodsPmoney(sumDisMoney.subtract(sumPmBigDecimal));
						logger.info("pm.PmPromotionServiceImpl.skuNoMap.contractPmgoodsPmoney2", JsonUtil.buildNormalBinder().toJson(sumDisMoney.subtract(sumPmBigDecimal)));
						ocContractPmGoodsDomain.setContractSettlOpno(promotionCode);
						ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);
						if (ListUtil.isNotEmpty(pmContractGoodsDomain.getOcContractPmGoodsDomainList())){
							pmContractGoodsDomain.getOcContractPmGoodsDomainList().addAll(ocContractPmGoodsDomainList);
							return;
						}
						pmContractGoodsDomain.setOcContractPmGoodsDomainList(ocContractPmGoodsDomainList);
						return;
					}
					// 单个商品金额
					BigDecimal skuPrice = pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount());
					// 占订单总金额
					BigDecimal rate = skuPrice.divide(contractMultipleMoney, 8, BigDecimal.ROUND_HALF_UP);
					// 获得商品分摊金额
					BigDecimal skuDiscount = sumDisMoney.multiply(rate).setScale(2, BigDecimal.ROUND_HALF_UP);
					logger.info("pm.PmPromotionServiceImpl.skuNoMap.skuDiscount", JsonUtil.buildNormalBinder().toJson(skuDiscount));
					ocContractPmGoodsDomain.setContractPmgoodsPmoney(skuDiscount);
					ocContractPmGoodsDomain.setContractSettlOpno(promotionCode);
					sumPmBigDecimal = sumPmBigDecimal.add(skuDiscount);	// 累加
					ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);
					if (ListUtil.isNotEmpty(pmContractGoodsDomain.getOcContractPmGoodsDomainList())){
						pmContractGoodsDomain.getOcContractPmGoodsDomainList().addAll(ocContractPmGoodsDomainList);
					}else {
						pmContractGoodsDomain.setOcContractPmGoodsDomainList(ocContractPmGoodsDomainList);
					}
					nums++;	// 累加
				}else if(MapUtils.isEmpty(skuNoMap)){
					if(a == size-1){
						logger.info("pm.PmPromotionServiceImpl.skuNoMap.contractPmgoodsPmoney", JsonUtil.buildNormalBinder().toJson(sumDisMoney.subtract(sumPmBigDecimal)));
						ocContractPmGoodsDomain.setContractPmgoodsPmoney(sumDisMoney.subtract(sumPmBigDecimal));
						ocContractPmGoodsDomain.setContractSettlOpno(promotionCode);
						ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);
						if (ListUtil.isNotEmpty(pmContractGoodsDomain.getOcContractPmGoodsDomainList())){
							pmContractGoodsDomain.getOcContractPmGoodsDomainList().addAll(ocContractPmGoodsDomainList);
							return;
						}
						pmContractGoodsDomain.setOcContractPmGoodsDomainList(ocContractPmGoodsDomainList);
						return;
					}
					// 单个商品金额
					BigDecimal skuPrice = pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount());
					// 占订单总金额
					BigDecimal rate = skuPrice.divide(contractMoney, 8, BigDecimal.ROUND_HALF_UP);
					// 获得商品分摊金额
					BigDecimal skuDiscount = sumDisMoney.multiply(rate).setScale(2, BigDecimal.ROUND_HALF_UP);
					logger.info("pm.PmPromotionServiceImpl.skuNoMap.skuDiscount", JsonUtil.buildNormalBinder().toJson(skuDiscount));
					ocContractPmGoodsDomain.setContractPmgoodsPmoney(skuDiscount);
					ocContractPmGoodsDomain.setContractSettlOpno(promotionCode);
					sumPmBigDecimal = sumPmBigDecimal.add(skuDiscount);	// 累加
					ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);
					if (ListUtil.isNotEmpty(pmContractGoodsDomain.getOcContractPmGoodsDomainList())){
						pmContractGoodsDomain.getOcContractPmGoodsDomainList().addAll(ocContractPmGoodsDomainList);
					}else {
						pmContractGoodsDomain.setOcContractPmGoodsDomainList(ocContractPmGoodsDomainList);
					}
				}
			}
		}
	}

}
