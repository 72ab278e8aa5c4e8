package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.OcContractPmGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmCalcBean;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmGoodsBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingGoodsDomain;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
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
import org.apache.ibatis.annotations.Delete;

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {

	private boolean makeCheckPmByIbaby(SkuBean skuBean, List<PmContractGoodsDomain> avgList, Map<String, PmCalcBean> pmCalcBeanMap, String promotionCode, String packageCode, PmContractGoodsDomain pmContractGoodsDomain, PmCheckBean pmCheckBean, PmUserCoupon pmUserCoupon) {
		// Any missing input, or a blank promotion code, gives false before any cache lookup.
		// packageCode and the coupon may be null.
		if (null == skuBean || null == avgList || null == pmCalcBeanMap || null == pmCheckBean || null == pmContractGoodsDomain || StringUtils.isBlank(promotionCode)) {
			logger.error("pm.PmPromotionServiceImpl.makeCheckPm.null", promotionCode);
			return false;
		}
		long star = System.currentTimeMillis();
		PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getObjectJson("pm-promotion-" + promotionCode + "-" + pmContractGoodsDomain.getTenantCode(), PmPromotionInDomain.class);
		logger.debug("queryUserCon===makeCheckPm 1===>", System.currentTimeMillis() - star);
		star = System.currentTimeMillis();
		// The promotion is read per tenant from the cache. If it is absent the goods simply do not
		// join the promotion.
		if (null == pmPromotionInDomain) {
			logger.error("pm.PmPromotionServiceImpl.makeCheckPm.pmPromotionInDomain.null", promotionCode + "-" + pmContractGoodsDomain.getTenantCode());
			return false;
		}
		//是否互斥
		if (!checkMuex(skuBean, pmPromotionInDomain.getPromotionInType(), promotionCode)) {
			logger.error("pm.PmPromotionServiceImpl.makeCheckPm.checkMuex", promotionCode);
			return false;
		}
		// This is read before the checks because the gift flag changes which discount types are
		// spread.
		String checkGift = getddMap(skuBean.getTenantCode(), "checkGift", "checkGift");
		//促销适用判断
		logger.debug("queryUserCon===makeCheckPm 2===>", System.currentTimeMillis() - star);
		star = System.currentTimeMillis();
		// Logistics money defaults to zero before any calc bean copies it, so new beans never get
		// a null value.
		if (null == pmCheckBean.getLogisMoney()) pmCheckBean.setLogisMoney(BigDecimal.ZERO);
		if (checkPm(pmPromotionInDomain, skuBean)) {//促销验证
			logger.debug("queryUserCon===makeCheckPm 3===>", System.currentTimeMillis() - star);
			star = System.currentTimeMillis();
			// Calc beans are keyed by promotion code plus package code. A coupon pass uses the
			// coupon key as package code, so each coupon gets its own bucket even under the same
			// promotion.
			PmCalcBean pmCalcBean = pmCalcBeanMap.get(promotionCode + "-" + packageCode);
			if (null == pmCalcBean) {
				pmCalcBean = new PmCalcBean();
				pmCalcBeanMap.put(promotionCode + "-" + packageCode, pmCalcBean);
				pmCalcBean.setLogisMoney(pmCheckBean.getLogisMoney());
				pmCalcBean.setTenantCode(pmContractGoodsDomain.getTenantCode());
				pmCalcBean.setPmUserCoupon(pmUserCoupon);
			}
			if (null == pmContractGoodsDomain.getGoodsCamount()) pmContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
			if (null == pmContractGoodsDomain.getGoodsCweight()) pmContractGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
			if (null == pmContractGoodsDomain.getPricesetNprice()) pmContractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
			if (null == pmContractGoodsDomain.getPricesetRefrice()) pmContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
			if (null == pmCalcBean.getSumMoney()) pmCalcBean.setSumMoney(BigDecimal.ZERO);
			if (null == pmCalcBean.getSumNum()) pmCalcBean.setSumNum(BigDecimal.ZERO);
			if (null == pmCalcBean.getSumWeight()) pmCalcBean.setSumWeight(BigDecimal.ZERO);
			if (null == pmCalcBean.getSumRefMoney()) pmCalcBean.setSumRefMoney(BigDecimal.ZERO);

			if (null == pmCalcBean.getSumAveMoney()) pmCalcBean.setSumAveMoney(BigDecimal.ZERO);

			// A bean that already has a skuNoMap was first created for gifts, so paying goods
			// added to it are also kept in the old sku list.
			if (MapUtil.isNotEmpty(pmCalcBean.getSkuNoMap())) {
				List<PmContractGoodsDomain> skuList = pmCalcBean.getOldskuList();
				if (null == skuList) {
					skuList = new ArrayList<PmContractGoodsDomain>();
					pmCalcBean.setOldskuList(skuList);
				}
				skuList.add(pmContractGoodsDomain);
			}

			pmCalcBean.setDiscType(pmPromotionInDomain.getDiscType());
			pmCalcBean.setPromotionInType(pmPromotionInDomain.getPromotionInType());
			pmCalcBean.setPromotionCode(promotionCode);
			// Amounts are summed at the unit price times quantity, so null prices or quantities
			// must already be zero. Example: price 12.5 and quantity 4 add 50.
			pmCalcBean.setSumMoney(pmCalcBean.getSumMoney().add(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount())));
			pmCalcBean.setSumNum(pmCalcBean.getSumNum().add(pmContractGoodsDomain.getGoodsCamount()));
			pmCalcBean.setSumWeight(pmCalcBean.getSumWeight().add(pmContractGoodsDomain.getGoodsCweight()));
			pmCalcBean.setSumRefMoney(pmCalcBean.getSumRefMoney().add(pmContractGoodsDomain.getPricesetRefrice().multiply(pmContractGoodsDomain.getGoodsCamount())));

			// Discount types 0 to 3 always spread the discount over the goods. Type 5 does so only
			// when the tenant's checkGift flag is set. Each goods line joins the spread list once,
			// so a second promotion on the same line does not add its money twice.
			if (pmPromotionInDomain.getDiscType().intValue() == PromotionConstants.DISCOUNT_TYPE_0.intValue()
					|| pmPromotionInDomain.getDiscType().intValue() == PromotionConstants.DISCOUNT_TYPE_1.intValue()
					|| pmPromotionInDomain.getDiscType().intValue() == PromotionConstants.DISCOUNT_TYPE_2.intValue()
					|| pmPromotionInDomain.getDiscType().intValue() == PromotionConstants.DISCOUNT_TYPE_3.intValue()) {
				// contains uses the domain's equals, so duplicates are judged by that and not by
				// identity alone.
				if (!avgList.contains(pmContractGoodsDomain)) {
					avgList.add(pmContractGoodsDomain);
					pmCalcBean.setSumAveMoney(pmCalcBean.getSumAveMoney().add(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount())));
				}
			} else if (StringUtils.isNotBlank(checkGift) && pmPromotionInDomain.getDiscType().intValue() == PromotionConstants.DISCOUNT_TYPE_5.intValue()) {
				if (!avgList.contains(pmContractGoodsDomain)) {
					avgList.add(pmContractGoodsDomain);
					pmCalcBean.setSumAveMoney(pmCalcBean.getSumAveMoney().add(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount())));
				}
			} else if (pmPromotionInDomain.getDiscType() == PromotionConstants.DISCOUNT_TYPE_10) {
				//单商品打折
				makeSkuPmGoods(pmContractGoodsDomain, pmPromotionInDomain);
			}
			logger.debug("pm.PmPromotionServiceImpl.makeCheckPm.pmCalcBean.19", JsonUtil.buildNonDefaultBinder().toJson(pmCalcBean));
		} else {
			logger.debug("pm.PmPromotionServiceImpl.makeCheckPm.checkPm.1", promotionCode);
			return false;
		}
		return true;
	}

	public static String getddMap(String tenantCode, String flagSettingType, String flagSettingCode){
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) return null;
		// The key is tenant-type-code, for example "T1-checkGift-checkGift". A blank part returns
		// null, so the flag reads as unset.
		String dd_code = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap("DdFalgSetting-key", dd_code);
	}
	/**
	 * 单商品支付促销金额
	 */
	private void makeSkuPmGoods(PmContractGoodsDomain pmContractGoodsDomain, PmPromotionInDomain pmPromotionInDomain){
		if(null == pmContractGoodsDomain || null == pmPromotionInDomain) return;
		List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList = pmContractGoodsDomain.getOcContractPmGoodsDomainList();
		// When the goods carry no list, the fresh list is never attached back to them, so the new
		// entry is reachable only through the local variable.
		if(null == ocContractPmGoodsDomainList) ocContractPmGoodsDomainList = new ArrayList<OcContractPmGoodsDomain>();
		OcContractPmGoodsDomain ocContractPmGoodsDomain = new OcContractPmGoodsDomain();
		ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);
		try {
			// Copying happens after the entry is added, and any copy failure is swallowed, so the
			// entry stays in the list with whatever fields it already has.
			BeanUtils.copyAllPropertys(ocContractPmGoodsDomain, pmContractGoodsDomain);
		}catch (Exception e) {
		}
		// Defaults are applied only after the copy, so the copied entry keeps the original nulls;
		// only the source goods get zeros.
		if (null == pmContractGoodsDomain.getGoodsCamount()) pmContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
		if (null == pmContractGoodsDomain.getGoodsCweight()) pmContractGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
		if (null == pmContractGoodsDomain.getContractGoodsMoney()) pmContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
		//优惠商品参与促销金额，即需从原价中扣减的费用
		ocContractPmGoodsDomain.setPricesetNprice(pmContractGoodsDomain.getPricesetAllprice());//总金额（重量即单价 + 金额）
		// PricesetType "1" prices by weight, so the participating amount is weight times the
		// all-in price; any other value, including null, prices by quantity.
		if ("1".equals(pmContractGoodsDomain.getPricesetType())) {//重量确认
			ocContractPmGoodsDomain.setContractGoodsInmoney(pmContractGoodsDomain.getGoodsCweight().multiply(ocContractPmGoodsDomain.getPricesetNprice()));
		} else {//数量确认
			ocContractPmGoodsDomain.setContractGoodsInmoney(pmContractGoodsDomain.getGoodsCamount().multiply(ocContractPmGoodsDomain.getPricesetNprice()));
		}
		ocContractPmGoodsDomain.setContractSettlOpemo(pmPromotionInDomain.getPromotionName());
		ocContractPmGoodsDomain.setContractSettlOpno(pmPromotionInDomain.getPromotionCode());
		// The promotion amount is the gap between what the goods would cost at the all-in price
		// and what the contract charges. It can be negative when the contract money is higher.
		// Example: quantity 2 at 50 gives 100; with contract money 80 the amount is 20.
		ocContractPmGoodsDomain.setContractPmgoodsPmoney(ocContractPmGoodsDomain.getContractGoodsInmoney().subtract(ocContractPmGoodsDomain.getContractGoodsMoney()));
	}

	@Delete("不需要")
	private void updateShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("ocShoppingGoodsDomain", JsonUtil.buildNormalBinder().toJson(ocShoppingGoodsDomain));
		inAsyncInvoke("oc.shopping.updateShoppingGoods", paramMap);
	}

	
	/**
	 * 订单促销计算
	 */
	private Map<String, PmCalcBean> makePmcal(List<PmContractGoodsDomain> pmContractGoodsDomainList,Map<String, String> promotionPmMap,
			Map<String, String> promotionCopMap, PmCheckBean pmCheckBean,List<PmContractGoodsDomain> avgList) {
		if (ListUtil.isEmpty(pmContractGoodsDomainList) || null == pmCheckBean || null == avgList) {
			logger.error("pm.PmPromotionServiceImpl.makePmcal.null");// 获取不到参数，不进行计算
			return null;
		}
		String checkGift = getddMap(pmCheckBean.getTenantCode(), "checkGift", "checkGift");
		Map<String, PmCalcBean> pmCalcBeanMap = new HashMap<String, PmCalcBean>(); // 促销计算中心
		List<SkuBean> skuBeanList = new ArrayList<SkuBean>();
		// Every sku bean is built first, so that each later check sees the whole order through
		// setSkuBeanList. One failed build aborts the whole calculation with null.
		for (PmContractGoodsDomain pmContractGoodsDomain : pmContractGoodsDomainList) {
			// Goods of gtype "3" are skipped in both passes, so they neither feed the sibling SKU
			// list nor any promotion.
			if("3".equals(pmContractGoodsDomain.getContractGoodsGtype())) continue;
			SkuBean skuBean = makeSkuBean(pmCheckBean, pmContractGoodsDomain);
			if (null == skuBean) {
				logger.error("pm.PmPromotionServiceImpl.makeSkuBean.makeSkuBean1");
				return null;
			}
			skuBeanList.add(skuBean);
		}
		for (PmContractGoodsDomain pmContractGoodsDomain : pmContractGoodsDomainList) {
			if("3".equals(pmContractGoodsDomain.getContractGoodsGtype())) continue;
			String promotionCode = pmContractGoodsDomain.getShoppingGoodsPm();//商品促销代码，每个商品就一种促销
			String packageCode = pmContractGoodsDomain.getPackageCode();
			// Blank codes are normalised to "" so the map key stays stable, for example "-" when
			// both codes are blank.
			if (StringUtils.isBlank(promotionCode))promotionCode="";
			if (StringUtils.isBlank(packageCode)) packageCode="";
			// Only goods that are not gtype "1" and have non-zero contract money are priced. Gifts
			// and zero-money lines go to the gift branch below.
			if (!"1".equals(pmContractGoodsDomain.getContractGoodsGtype()) && null != pmContractGoodsDomain.getContractGoodsMoney() && pmContractGoodsDomain.getContractGoodsMoney().compareTo(BigDecimal.ZERO) !=0){
				SkuBean skuBean = makeSkuBean(pmCheckBean, pmContractGoodsDomain);
				if (null == skuBean) {
					logger.error("pm.PmPromotionServiceImpl.makePmcal.skuBean");
					return null;
				}
				skuBean.setSkuBeanList(skuBeanList);
				// 主促销：受标品促销互斥校验
				if (StringUtils.isNotBlank(promotionCode)) {
					// The main promotion is applied only when the promotion map confirms this
					// code. Otherwise it is only logged and coupons are still processed.
					if(MapUtil.isNotEmpty(promotionPmMap) && StringUtils.isNotBlank(promotionPmMap.get(promotionCode))){
						if(StringUtils.isNotBlank(checkGift) ){
							if(MapUtils.isNotEmpty(promotionCopMap)){
								makeCheckPm(skuBean, avgList, pmCalcBeanMap, promotionCode, packageCode, pmContractGoodsDomain, pmCheckBean,null,true);
							}else{
								makeCheckPm(skuBean, avgList, pmCalcBeanMap, promotionCode, packageCode, pmContractGoodsDomain, pmCheckBean,null,false);
							}
						}else{
							makeCheckPm(skuBean, avgList, pmCalcBeanMap, promotionCode, packageCode, pmContractGoodsDomain, pmCheckBean,null);
						}
					}else {
						logger.error("pm.PmPromotionServiceImpl.makePmcal.promotionCode", promotionCode+"="+String.valueOf(promotionPmMap));
					}
				}

				//计算优惠券
				if(MapUtil.isNotEmpty(promotionCopMap)){
					// Map keys are user coupon codes and values are promotion codes. Each coupon
					// is checked against this goods line separately.
					for (String key : promotionCopMap.keySet()) {

						//计算适用优惠券范围
						makeCheckPm(skuBean, avgList, pmCalcBeanMap, promotionCopMap.get(key),key, pmContractGoodsDomain, pmCheckBean, getUserCoupcon(key, pmCheckBean.getTenantCode()));
					}
				}
			}else {
				//赠品无需计算，不会影响金额
				PmCalcBean pmCalcBean = pmCalcBeanMap.get(promotionCode + "-" + packageCode);
				if (null == pmCalcBean) {
					pmCalcBean = new PmCalcBean();
					pmCalcBean.setPromotionCode(promotionCode);
					pmCalcBean.setTenantCode(pmContractGoodsDomain.getTenantCode());
					Map<String, String> skuNoMap = new HashMap<String, String>();
					pmCalcBean.setSkuNoMap(skuNoMap);
					pmCalcBean.setLogisMoney(pmCheckBean.getLogisMoney());
					pmCalcBeanMap.put(promotionCode + "-" + packageCode, pmCalcBean);
				}

				Map<String, String> skuNoMap = pmCalcBean.getSkuNoMap();

				if (null == skuNoMap) {
					skuNoMap = new HashMap<String, String>();
					pmCalcBean.setSkuNoMap(skuNoMap);
				}

				//处理赠品
				List<PmGoodsBean> giftList = pmCalcBean.getGiftList();
				if(null==giftList){
					giftList = new ArrayList<PmGoodsBean>();
					pmCalcBean.setGiftList(giftList);
				}
				giftList.add(pmContractGoodsDomain);
				// A gift is recorded against its SKU number. A later gift with the same SKU
				// overwrites the promotion code.
				skuNoMap.put(pmContractGoodsDomain.getSkuNo(), promotionCode);
			}
		}

		// This runs only when the gift flag is set. Spreading comes first, then goods with a
		// positive contract price take it as the promotion price, and a missing quantity defaults
		// to 1.
		if(StringUtils.isNotBlank(checkGift) && ListUtil.isNotEmpty(avgList)){
			aveGoodsList(avgList);
			for (PmContractGoodsDomain pmContractGoods : avgList) {
					// 有合同单价时以其作为促销计算单价
					if(null==pmContractGoods.getContractGoodsPrice()) pmContractGoods.setContractGoodsPrice(BigDecimal.ZERO);
					if(null==pmContractGoods.getGoodsCamount()) pmContractGoods.setGoodsCamount(new BigDecimal("1"));
					// compareTo returns 1 only for prices above zero, so zero or missing contract
					// prices keep the existing price.
					if(pmContractGoods.getContractGoodsPrice().compareTo(BigDecimal.ZERO)==1){
						pmContractGoods.setPricesetNprice(pmContractGoods.getContractGoodsPrice());
					}
			}
		}
		return pmCalcBeanMap;
	}

	private PmUserCoupon getUserCoupcon(String userCoupconCode, String tenantCode) {
		String userCoupconjson;
		if (StringUtils.isBlank(userCoupconCode) || StringUtils.isBlank(tenantCode))return null;
		// The local cache is read first, with the remote cache as fallback. If both are empty the
		// result is null, meaning no coupon for the check.
		userCoupconjson = DisUtil.get("PmUserCoupon-" + userCoupconCode + "-" + tenantCode);//PmUserCoupon-${userCouponcode }-${tenantCode }
		if(StringUtils.isBlank(userCoupconjson))userCoupconjson = DisUtil.getRemot("PmUserCoupon-" + userCoupconCode + "-" + tenantCode);//PmUserCoupon-${userCouponcode }-${tenantCode }
		if(StringUtils.isBlank(userCoupconjson))return null;
		return (PmUserCoupon) JsonUtil.buildNormalBinder().getJsonToObject(userCoupconjson,PmUserCoupon.class);
	}

}
