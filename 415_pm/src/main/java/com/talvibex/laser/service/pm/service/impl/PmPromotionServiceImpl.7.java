package com.talvibex.laser.service.pm.service.impl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.OcContractPmGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmCalcBean;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmInfoBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingGoodsDomain;
import com.talvibex.laser.service.pm.model.PmUserCouponsend;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {


	/**
	 * <p>
	 * 均份商品级别优惠
	 * </p>
	 * 
	 * @param sumMoney
	 * @param sumDisMoney
	 * @param avgList
	 * @param promotionCode
	 */
	private void aveGoodList(BigDecimal sumMoney, BigDecimal sumDisMoney, List<PmContractGoodsDomain> avgList,
			String promotionCode) {
		// Nothing is split when the list is empty or the discount is null or zero; items get no
		// entry in that case.
		if (!ListUtil.isEmpty(avgList) && null != sumDisMoney && sumDisMoney.compareTo(BigDecimal.ZERO) != 0) {
			boolean lcFlag = false;
			boolean crmFlag = false;
			// Only the part before the first "-" is kept as the settlement code, so "P01-PK1" is
			// stored as "P01".
			String[] split = promotionCode.split("-");
			promotionCode = split[0];
			PmContractGoodsDomain pmContractGoodsDomain;
			OcContractPmGoodsDomain ocContractPmGoodsDomain;
			BigDecimal tempDisAmount = sumDisMoney;
			// A discount larger than the base is only logged; the split still goes ahead with the
			// full discount.
			if (sumDisMoney.compareTo(sumMoney) > 0) {
				tempDisAmount = sumDisMoney;
				logger.error("pm.PROMOTION.PmPromotionServiceImpl.aveGoodList.compareTo", sumMoney + "=" + sumDisMoney
						+ "=" + JsonUtil.buildNormalBinder().toJson(avgList));
			}
			int size = avgList.size();
			BigDecimal sumPmBigDecimal=BigDecimal.ZERO;
			for (int index = 0; index < size; index++) {
				List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList=new ArrayList<>();
				pmContractGoodsDomain = avgList.get(index);
				ocContractPmGoodsDomain = new OcContractPmGoodsDomain();
				try {
					BeanUtils.copyAllPropertys(ocContractPmGoodsDomain, pmContractGoodsDomain);
				} catch (Exception e) {
					logger.error("pm.PROMOTION.PmPromotionServiceImpl.aveGoodList.copyAllPropertys", e);
				}
				// An item with either money field null gets no share, but it is still counted in
				// size, so if it is last the remainder is never assigned.
				if (null != pmContractGoodsDomain.getContractGoodsPefmoney() && null != pmContractGoodsDomain.getContractGoodsMoney()) {
					String pmTenantCodeType=getDdFalgSetting(pmContractGoodsDomain.getTenantCode(), "PmTenantCodeType", "PmTenantCodeType", "");
					if(StringUtils.isNotBlank(pmTenantCodeType) && pmTenantCodeType.equals(pmContractGoodsDomain.getTenantCode())){
						crmFlag=true;
					}
					lcFlag=false;
					BigDecimal contractGoodsPefmoney = pmContractGoodsDomain.getContractGoodsPefmoney();
					BigDecimal contractGoodsMoney = pmContractGoodsDomain.getContractGoodsMoney();
					if (null != pmContractGoodsDomain.getContractGoodsPefmoney() && contractGoodsMoney.compareTo(BigDecimal.ZERO) == 0 && contractGoodsPefmoney.compareTo(BigDecimal.ZERO) > 0) {
						lcFlag = true;
					}
					if(index==size-1){
						// The last item takes the remainder, sumDisMoney minus what earlier items
						// got, so the shares always add up to sumDisMoney exactly despite
						// rounding. Example: 100 split over three items with rates 0.33 gives 33,
						// 33, then 34.
						ocContractPmGoodsDomain.setContractPmgoodsPmoney(sumDisMoney.subtract(sumPmBigDecimal));
						ocContractPmGoodsDomain.setContractSettlOpno(promotionCode);
						ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);
						// Shares from several promotions accumulate on the same item; an existing
						// list is appended to rather than replaced.
						if(ListUtil.isNotEmpty(pmContractGoodsDomain.getOcContractPmGoodsDomainList())){
							pmContractGoodsDomain.getOcContractPmGoodsDomainList().addAll(ocContractPmGoodsDomainList);
						}else{
							pmContractGoodsDomain.setOcContractPmGoodsDomainList(ocContractPmGoodsDomainList);
						}
						// Returning here ends the loop; this branch only runs for the last index,
						// so no item is skipped.
						return;
					} 
					BigDecimal skuPrice = BigDecimal.ZERO;
					if(lcFlag){
						skuPrice = pmContractGoodsDomain.getContractGoodsPefmoney();
					} else {
						skuPrice = pmContractGoodsDomain.getContractGoodsPefmoney();
					}
					// The rate is rounded to two decimals before multiplying, so each share is
					// only approximate; the last item absorbs the difference. sumMoney must be
					// non-zero or divide throws ArithmeticException.
					BigDecimal rate = skuPrice.divide(sumMoney, 2, BigDecimal.ROUND_HALF_UP);
					BigDecimal skuDiscount = sumDisMoney.multiply(rate);
					// Once any item's tenant matches the PmTenantCodeType setting, crmFlag stays
					// true for all later items and their shares are rounded to whole units.
					if(crmFlag){
						skuDiscount=skuDiscount.setScale(0, RoundingMode.HALF_UP);
					}
					ocContractPmGoodsDomain.setContractPmgoodsPmoney(skuDiscount);
					ocContractPmGoodsDomain.setContractSettlOpno(promotionCode);
					sumPmBigDecimal = sumPmBigDecimal.add(skuDiscount);
					ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);
					if(ListUtil.isNotEmpty(pmContractGoodsDomain.getOcContractPmGoodsDomainList())){
						pmContractGoodsDomain.getOcContractPmGoodsDomainList().addAll(ocContractPmGoodsDomainList);
					}else{
						pmContractGoodsDomain.setOcContractPmGoodsDomainList(ocContractPmGoodsDomainList);
					}
					
				} else {
					logger.error("pm.PROMOTION.PmPromotionServiceImpl.aveGoodList.getContractGoodsPefmoney",
							JsonUtil.buildNormalBinder().toJson(avgList));
				}
			}
		}
	}
	public static void main(String[] args) {
		BigDecimal rate=new BigDecimal(1);
		BigDecimal bigDecimal = new BigDecimal(170);
		BigDecimal bigDecimal2 = bigDecimal.multiply(rate).setScale(0,RoundingMode.HALF_UP);
		System.out.println(bigDecimal2);
	}

	private void makeCheckPm(SkuBean skuBean, List<PmContractGoodsDomain> avgList,
			Map<String, PmCalcBean> pmCalcBeanMap, String promotionCode, String packageCode,
			PmContractGoodsDomain pmContractGoodsDomain, PmCheckBean pmCheckBean) {
		if (null != skuBean && null != avgList && null != pmCalcBeanMap && null != pmCheckBean
				&& null != pmContractGoodsDomain && !StringUtils.isBlank(promotionCode)) {
			// The promotion definition is read from the "pm-promotion" cache keyed by code and
			// tenant; with no cache entry the item is skipped.
			PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion",
					promotionCode + "-" + pmContractGoodsDomain.getTenantCode(), PmPromotionInDomain.class);

			if (null == pmPromotionInDomain) {
				logger.error("pm.PROMOTION.PmPromotionServiceImpl.makeCheckPm.pmPromotionInDomain.null",
						promotionCode + "-" + pmContractGoodsDomain.getTenantCode());
				return;
			}
			// Mutual-exclusion check runs before the rule check, so an excluded promotion never
			// creates or touches a PmCalcBean.
			if (!checkMuex(skuBean, pmPromotionInDomain.getPromotionInType(), promotionCode)) {
				logger.error("pm.PROMOTION.PmPromotionServiceImpl.makeCheckPm.checkMuex", promotionCode);
				return;
			}
			if (checkPm(pmPromotionInDomain, skuBean)) {
				// Totals are grouped by promotion and package, so the same promotion in different
				// packages is calculated separately.
				PmCalcBean pmCalcBean = pmCalcBeanMap.get(promotionCode + "-" + packageCode);
				if (null == pmCalcBean) {
					pmCalcBean = new PmCalcBean();
					pmCalcBeanMap.put(promotionCode + "-" + packageCode, pmCalcBean);
					pmCalcBean.setLogisMoney(pmCheckBean.getLogisMoney());
					pmCalcBean.setTenantCode(pmContractGoodsDomain.getTenantCode());
				}
				// Null quantities, weights and prices are set to zero on the item itself before
				// summing, so later code sees zeros instead of nulls.
				if (null == pmContractGoodsDomain.getGoodsCamount()) {
					pmContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
				}
				if (null == pmContractGoodsDomain.getGoodsCweight()) {
					pmContractGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
				}
				if (null == pmContractGoodsDomain.getPricesetNprice()) {
					pmContractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
				}
				if (null == pmContractGoodsDomain.getPricesetRefrice()) {
					pmContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
				}
				if (null == pmCalcBean.getSumMoney()) {
					pmCalcBean.setSumMoney(BigDecimal.ZERO);
				}
				if (null == pmCalcBean.getSumNum()) {
					pmCalcBean.setSumNum(BigDecimal.ZERO);
				}
				if (null == pmCalcBean.getSumWeight()) {
					pmCalcBean.setSumWeight(BigDecimal.ZERO);
				}
				if (null == pmCalcBean.getSumRefMoney()) {
					pmCalcBean.setSumRefMoney(BigDecimal.ZERO);
				}
				if (null == pmCalcBean.getSumAveMoney()) {
					pmCalcBean.setSumAveMoney(BigDecimal.ZERO);
				}

				pmCalcBean.setDiscType(pmPromotionInDomain.getDiscType());
				pmCalcBean.setPromotionInType(pmPromotionInDomain.getPromotionInType());
				pmCalcBean.setPromotionCode(promotionCode);
				pmCalcBean.setSumMoney(pmCalcBean.getSumMoney()
						.add(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount())));
				pmCalcBean.setSumNum(pmCalcBean.getSumNum().add(pmContractGoodsDomain.getGoodsCamount()));
				pmCalcBean.setSumWeight(pmCalcBean.getSumWeight().add(pmContractGoodsDomain.getGoodsCweight()));
				pmCalcBean.setSumRefMoney(pmCalcBean.getSumRefMoney().add(
						pmContractGoodsDomain.getPricesetRefrice().multiply(pmContractGoodsDomain.getGoodsCamount())));

				// Only discount types 0 to 3 take part in sharing the discount across items;
				// contains prevents the same item being added twice when several promotions match
				// it.
				if (pmPromotionInDomain.getDiscType() == PromotionConstants.DISCOUNT_TYPE_0
						|| pmPromotionInDomain.getDiscType() == PromotionConstants.DISCOUNT_TYPE_1
						|| pmPromotionInDomain.getDiscType() == PromotionConstants.DISCOUNT_TYPE_2
						|| pmPromotionInDomain.getDiscType() == PromotionConstants.DISCOUNT_TYPE_3) {
					if (!avgList.contains(pmContractGoodsDomain)) {
						avgList.add(pmContractGoodsDomain);
						pmCalcBean.setSumAveMoney(pmCalcBean.getSumAveMoney().add(pmContractGoodsDomain.getPricesetNprice()
						    		 .multiply(pmContractGoodsDomain.getGoodsCamount())));
					}
				}
				logger.error("pm.PROMOTION.PmPromotionServiceImplmakeCheckPm.pmCalcBean",
						JsonUtil.buildNormalBinder().toJson(pmCalcBean));
			} else {
				logger.error("pm.PROMOTION.PmPromotionServiceImpl.makeCheckPm.checkPm.1", promotionCode);
			}
		} else {
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.makeCheckPm.null", promotionCode);
		}
	}

	@Delete("不需要")
	private void updateShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("ocShoppingGoodsDomain", JsonUtil.buildNormalBinder().toJson(ocShoppingGoodsDomain));
		this.inAsyncInvoke("oc.shopping.updateShoppingGoods", paramMap);
	}

	/**
	 * <p>
	 * 计算活动所需数据
	 * </p>
	 * 
	 * @param ocShoppingGoodsDomainList
	 * @param promotionPmMap
	 * @param promotionCopMap
	 * @param pmCheckBean
	 * @param avgList
	 * @return
	 */
	private Map<String, PmCalcBean> makePmcal(List<PmContractGoodsDomain> ocShoppingGoodsDomainList,
			Map<String, String> promotionPmMap, Map<String, String> promotionCopMap, PmCheckBean pmCheckBean,
			List<PmContractGoodsDomain> avgList) {
		if (ListUtil.isEmpty(ocShoppingGoodsDomainList) || null == pmCheckBean || null == avgList) {
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.makePmcal.null");
			return null;
		}
		Map<String, PmCalcBean> pmCalcBeanMap = new HashMap<String, PmCalcBean>();
		List<SkuBean> skuBeanList=new ArrayList<SkuBean>();
		for (PmContractGoodsDomain pmContractGoodsDomain : ocShoppingGoodsDomainList) {
			// Type "3" items are left out of both passes, so they never form a SkuBean nor share a
			// discount.
			if ("3".equals(pmContractGoodsDomain.getContractGoodsGtype()) ) {// 配件商品
				continue;
			}
			SkuBean skuBean = this.makeSkuBean(pmCheckBean, pmContractGoodsDomain);
			if (null == skuBean) {
				logger.error("pm.PROMOTION.PmPromotionServiceImpl.makeSkuBean.makeSkuBean1");
				// One item that cannot build a SkuBean aborts the whole calculation with null.
				return null;
			}
			skuBeanList.add(skuBean);
		}
		logger.error("pm.PROMOTION.PmPromotionServiceImplmakePmcal.pmContractGoodsDomainList",JsonUtil.buildNormalBinder().toJson(ocShoppingGoodsDomainList));
		for (PmContractGoodsDomain pmContractGoodsDomain : ocShoppingGoodsDomainList) {
			if ("3".equals(pmContractGoodsDomain.getContractGoodsGtype())) {// 配件商品不参与促销计算
				continue;
			}
			String promotionCode = pmContractGoodsDomain.getShoppingGoodsPm();
			String packageCode = pmContractGoodsDomain.getPackageCode();
			if (StringUtils.isBlank(promotionCode)) {
				promotionCode = "";
			}
			if (StringUtils.isBlank(packageCode)) {
				packageCode = "";
			}
			if ((null != pmContractGoodsDomain.getContractGoodsMoney()
					&& pmContractGoodsDomain.getContractGoodsMoney().compareTo(new BigDecimal(0)) != 0)||
					(null != pmContractGoodsDomain.getContractGoodsPefmoney()
					&& pmContractGoodsDomain.getContractGoodsPefmoney().compareTo(new BigDecimal(0)) != 0)) {
				SkuBean skuBean = this.makeSkuBean(pmCheckBean,pmContractGoodsDomain);
				if (null == skuBean) {
					logger.error("pm.PROMOTION.PmPromotionServiceImpl.makePmcal.skuBean");
					return null;
				}
				// Every SkuBean carries the full list of cart SKUs, so rules can look at the other
				// items in the cart.
				skuBean.setSkuBeanList(skuBeanList);
				if (StringUtils.isNotBlank(promotionCode) ) {
					// A promotion on the item is applied only if it is also listed in
					// promotionPmMap; otherwise it is just logged.
					if(MapUtil.isNotEmpty(promotionPmMap)&&StringUtils.isNotBlank(promotionPmMap.get(promotionCode))){//特价
						this.makeCheckPm(skuBean, avgList, pmCalcBeanMap, promotionCode, packageCode,
								pmContractGoodsDomain, pmCheckBean);
					}else{
						logger.error("pm.PROMOTION.PmPromotionServiceImpl.makePmcal.promotionCode",promotionCode+"="+promotionPmMap.toString());
					}
				} 
				// Every coupon in promotionCopMap is checked against every item, with an empty
				// package code, so coupon totals are grouped per coupon only.
				if(MapUtil.isNotEmpty(promotionCopMap)){//优惠券
					for (String key:promotionCopMap.keySet()) {
						this.makeCheckPm(skuBean, avgList, pmCalcBeanMap, key, "", pmContractGoodsDomain, pmCheckBean);
					}
				}
			} else {
				// Items whose money fields are both null or zero are not priced; their SKU numbers
				// are only recorded under the promotion and package group.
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
				skuNoMap.put(pmContractGoodsDomain.getSkuNo(), promotionCode);
			}
		}
		logger.error("pm.PROMOTION.PmPromotionServiceImplmakePmcal.pmCalcBeanMap",JsonUtil.buildNormalBinder().toJson(pmCalcBeanMap));
		return pmCalcBeanMap;
	}

	/* (non-Javadoc)
	 * @see com.talvibex.laser.service.pm.service.PmPromotionService#checkPricePm(java.util.List, com.talvibex.laser.service.pm.domain.PmCheckBean)
	 */
	@Override
	public PmInfoBean checkPricePm(List<PmContractGoodsDomain> pmContractGoodsDomainList, PmCheckBean pmCheckBean) {
		logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPricePm.pmContractGoodsDomainList",JsonUtil.buildNonDefaultBinder().toJson(pmContractGoodsDomainList));
		if (ListUtil.isEmpty(pmContractGoodsDomainList)||null==pmCheckBean) {
			return null;
		}
		PmInfoBean pmInfoBean=new PmInfoBean();
		SkuBean skuBean=null;
		List<PmPromotionInDomain> pmPromotionInDomainList=null;
		String promotionCode="";
		int sunPmnum;
		int sumPmB;
		boolean zp = false;//赠品
		for (PmContractGoodsDomain ocShoppingGoodsDomain: pmContractGoodsDomainList) {
			// Only type "0" items are checked for special prices.
			if( !"0".equals(ocShoppingGoodsDomain.getContractGoodsGtype())){
				continue;
			}
			// An item counts as a gift when both prices are null or zero; gifts get no special
			// price.
			zp = (null==ocShoppingGoodsDomain.getPricesetNprice() || ocShoppingGoodsDomain.getPricesetNprice().compareTo(BigDecimal.ZERO)==0)
					&&(null==ocShoppingGoodsDomain.getPricesetRefrice() || ocShoppingGoodsDomain.getPricesetRefrice().compareTo(BigDecimal.ZERO)==0);
			// For a gift, skuBean and pmPromotionInDomainList keep the values from the previous
			// item, so a gift following a priced item is still checked against that item's
			// promotions.
			if(!zp){
				skuBean = this.makeSkuBean(pmCheckBean, ocShoppingGoodsDomain);// 赠品不享受活动
				if(null==skuBean){
					continue;
				}
				pmPromotionInDomainList = queryMuex(skuBean, "0");
			}
			
			// The item's ginfo code is used as the promotion code for the cache lookup.
			promotionCode=ocShoppingGoodsDomain.getGinfoCode();
			if(ListUtil.isEmpty(pmPromotionInDomainList)){
				continue;
			}
			PmPromotionInDomain pmPromotionInDomain =(PmPromotionInDomain) DisUtil.getMapJson("pm-promotion",  promotionCode+ "-" + ocShoppingGoodsDomain.getTenantCode(), PmPromotionInDomain.class);
			if (null == pmPromotionInDomain) {
				continue;
			}
			if (checkPm(pmPromotionInDomain, skuBean)) {
				makeContractNprice(pmPromotionInDomain, ocShoppingGoodsDomain);
			}
			// Type "5" promotions have usage limits that can reject the whole request with an
			// error result.
			if("5".equals(pmPromotionInDomain.getPromotionInType())){
				if(pmPromotionInDomain.getCouponOnceNums().intValue()>0){//如果有限制总个数
					// Example: couponOnceNums 10, goodsNum 3 gives 12; the request is rejected
					// when that is not above couponOnceNumd.
					sunPmnum= pmPromotionInDomain.getCouponOnceNums().intValue()-1 + ocShoppingGoodsDomain.getGoodsNum().intValue();
					if(sunPmnum<=pmPromotionInDomain.getCouponOnceNumd().intValue()){
						logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.couponOnceNumd.0", pmPromotionInDomain.getPromotionCode() + "总数已用完");
						pmInfoBean.setFlag("error");
						pmInfoBean.setMsg("特价总数已用完");
						return pmInfoBean;
					}
				}
				Integer promotionFrequency = pmPromotionInDomain.getPromotionFrequency();//单人单单限制数量
				if(null!=promotionFrequency && 0!=promotionFrequency.intValue()){
					Map<String, Object> param=new HashMap<String, Object>();
					param.put("memberBcode",skuBean.getPmCheckBean().getUserBean().getMemberCode());
					param.put("promotionCode",pmPromotionInDomain.getPromotionCode());
					param.put("tenantCode", pmPromotionInDomain.getTenantCode());
					param.put("dataStateEnd", -1);
					QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult = getPmUserCouponsendService().queryuserCouponsendPage(param);
					if(null!=pmUserCouponsendQueryResult && ListUtil.isNotEmpty(pmUserCouponsendQueryResult.getList())){//有领取历史
						sumPmB=promotionFrequency.intValue() - ocShoppingGoodsDomain.getGoodsNum().intValue()+1;
						// The per-member limit compares the count of records already sent to this
						// member with promotionFrequency; goodsNum is not part of this test.
						if(pmUserCouponsendQueryResult.getTotal()>=(promotionFrequency.intValue())){
							logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.promotionFrequency.null", pmPromotionInDomain.getPromotionCode() + "已到领取上限"+skuBean.getPmCheckBean().getUserBean().getMemberCode());
			    			pmInfoBean.setFlag("error");
			    			pmInfoBean.setMsg("特价单人参数次数已用完");
			    			return pmInfoBean;
						}
					}
				}
			}
		}
		
		// Success returns the same list that was passed in, with special prices already written
		// onto matching items.
		pmInfoBean.setFlag("success");
		pmInfoBean.setPmContractGoodsDomainList(pmContractGoodsDomainList);
		return pmInfoBean;
	}

	
}
