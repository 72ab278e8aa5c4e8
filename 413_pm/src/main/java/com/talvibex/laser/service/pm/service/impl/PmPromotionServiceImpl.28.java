package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.MpMpriceConfDomain;
import com.talvibex.laser.service.pm.domain.MpMpriceDomain;
import com.talvibex.laser.service.pm.domain.MpMpriceMemDomain;
import com.talvibex.laser.service.pm.domain.PmCalcBean;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmGoodsBean;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmPromotionTargetlistService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {
   
	private PmPromotionTargetlistService pmPromotionTargetlistService;
	private PmPromotionRangelistService pmPromotionRangelistService;
	
	
	
	@Override
	public List<PmUserCoupon> checkUserPmIbaby(List<PmContractGoodsDomain> pmContractGoodsDomainList, List<PmUserCoupon> pmUserCouponList, PmCheckBean pmCheckBean){
		//获取优惠券详情
		if(ListUtil.isEmpty(pmUserCouponList)||null==pmCheckBean||ListUtil.isEmpty(pmContractGoodsDomainList)){
			return null;
		}
		List<PmUserCoupon> reList = new ArrayList<>();
		List<PmUserCoupon> selectCopList = new ArrayList<>();
		Map<String, String> pmUserCouponMap = new HashMap<>();
		Map<String, List<PmContractGoodsDomain>> checkCop = new HashMap<>();
		Map<String, List<PmContractGoodsDomain>> selectCop = new HashMap<>();
		List<PmUserCoupon> ypmUserCouponList = pmCheckBean.getPmUserCouponList();
		if(ListUtil.isNotEmpty(ypmUserCouponList)) {
			for(PmUserCoupon pmUserCoupon:ypmUserCouponList) {
				pmUserCouponMap.put(pmUserCoupon.getUsercouponCode(), pmUserCoupon.getUsercouponCode());
			}
		}
		for(PmUserCoupon pmUserCoupon:pmUserCouponList){
			Map<String,List<PmContractGoodsDomain>> coupMap=makePmUserCoupByIbaby(pmContractGoodsDomainList, pmUserCoupon, pmCheckBean);
			// A null or empty map means the coupon hits no goods, and the coupon is skipped.
			if(null!=coupMap &&MapUtil.isNotEmpty(coupMap) && ListUtil.isEmpty(ypmUserCouponList)) {
				reList.add(pmUserCoupon); 
				
			}else if(null!=coupMap &&MapUtil.isNotEmpty(coupMap) &&ListUtil.isNotEmpty(ypmUserCouponList)&&!pmCheckBean.isSuperposition()) {
				return null;
			}else if(null!=coupMap &&MapUtil.isNotEmpty(coupMap) &&ListUtil.isNotEmpty(ypmUserCouponList)&&pmCheckBean.isSuperposition()) {
				// Coupons the buyer already selected are kept apart as the stacking base and are
				// never returned. Only the coupons not yet selected become candidates.
				if(pmUserCouponMap.containsKey(pmUserCoupon.getUsercouponCode())) {
					selectCop.putAll(coupMap);
					selectCopList.add(pmUserCoupon);
				}else {
					checkCop.putAll(coupMap);
					reList.add(pmUserCoupon); 
				}
			}
		} 
		// With no selected coupons there is nothing to overlap, so every applicable coupon is
		// returned, largest amount first.
		if(ListUtil.isNotEmpty(reList) && ListUtil.isEmpty(ypmUserCouponList)) {
			sortCouponAmount(reList);
			return reList;
		}
		// Coupons reach the overlap check only when the buyer already has coupons selected and
		// stacking is allowed. checkCop holds candidate coupons and selectCop holds coupons
		// already chosen, both keyed by user coupon code.
		if(ListUtil.isNotEmpty(reList) && MapUtil.isNotEmpty(checkCop) && MapUtil.isNotEmpty(selectCop)){
			List<PmUserCoupon> resultList = new ArrayList<>();
			for(Map.Entry<String,List<PmContractGoodsDomain>> checkMap : checkCop.entrySet()){
				String checkCopCode = checkMap.getKey();
				List<PmContractGoodsDomain> checkList = checkMap.getValue();
				String mateCopCode = "";
				for(Map.Entry<String,List<PmContractGoodsDomain>> selectMap : selectCop.entrySet()){
					List<PmContractGoodsDomain> selectList = selectMap.getValue();
					String selectCopCode = selectMap.getKey();
					// Two coupons count as overlapping when their hit goods share at least one
					// goods number. The codes of every overlapping selected coupon are joined with
					// commas.
					if(checkContains(checkList,selectList)){
						if(StringUtils.isNotBlank(mateCopCode)) {
							mateCopCode = mateCopCode + ",";
						}
						mateCopCode = mateCopCode + selectCopCode;
					}
				}
				// No selected coupon touches this candidate's goods, so the candidate is kept
				// without a money check.
				if(StringUtils.isBlank(mateCopCode)){
					//没有交集，符合商品明细的优惠卷
					resultList.addAll(
							 reList.stream().filter(item -> item.getUsercouponCode().equals(checkCopCode))
									.collect(Collectors.toList())
					);
					continue;
				}
				// The match uses contains, not equals, so a selected code that contains one of
				// these codes as a substring is also summed.
				String[] codes = mateCopCode.split(",");
				// The cap is summed over the overlapping selected coupons plus the candidate. For
				// example, caps of 30 and 20 give 50. Goods worth 50 or more keep the candidate,
				// and goods worth 49 drop it.
				BigDecimal sumSelectTop = selectCopList.stream().filter(item -> Arrays.stream(codes).anyMatch(code -> item.getUsercouponCode().contains(code))).map(PmUserCoupon::getDisTopMoney).reduce(BigDecimal.ZERO, BigDecimal::add);

				List<PmUserCoupon> collect = reList.stream().filter(item -> item.getUsercouponCode().equals(checkCopCode)).collect(Collectors.toList());
				// This always has an element, because every key in checkCop was added together
				// with its coupon in reList.
				PmUserCoupon pmUserCoupon = collect.get(0);
				sumSelectTop = pmUserCoupon.getDisTopMoney().add(sumSelectTop);
				BigDecimal goodsSmoney = checkList.stream().map(PmContractGoodsDomain::getContractGoodsMoney).reduce(BigDecimal.ZERO, BigDecimal::add);
				if(goodsSmoney.compareTo(sumSelectTop) >= 0){
					resultList.add(pmUserCoupon);
				}
			}
			this.sortCouponAmount(resultList);
			return resultList;
		}
		this.sortCouponAmount(reList);
		return reList;
	}

	/**
	 * Returns true only if both lists are non-empty and share a goods number.
	 */
	private boolean checkContains(List<PmContractGoodsDomain> checkList , List<PmContractGoodsDomain> selectList){
		if(ListUtil.isEmpty(checkList) || ListUtil.isEmpty(selectList)){
			return false;
		}
		boolean matchFlag = checkList.stream().map(PmGoodsBean::getGoodsNo).anyMatch(
				selectList.stream().map(PmGoodsBean::getGoodsNo).collect(Collectors.toSet())::contains
		);
		return matchFlag;
	}
	/**
	 * Works out the coupon's amount, cap, total money and total count for the given goods, and
	 * writes them onto pmUserCoupon. Returns the goods the coupon hits, keyed by its user coupon
	 * code. Returns null when inputs are missing or no calculation bean is built.
	 */
	private Map<String, List<PmContractGoodsDomain>>  makePmUserCoupByIbaby(List<PmContractGoodsDomain> pmContractGoodsDomainList, PmUserCoupon pmUserCoupon, PmCheckBean pmCheckBean) {
		if (null == pmUserCoupon || null == pmCheckBean) {
			return null;
		}
		if (ListUtil.isEmpty(pmContractGoodsDomainList)) {
			return null;
		}
		String promotionCode = pmUserCoupon.getPromotionCode();
		if (StringUtils.isBlank(promotionCode)) {
			return null;
		}
		Map<String, PmCalcBean> pmCalcBeanMap = new HashMap<>();
		List<PmContractGoodsDomain> avgList = new ArrayList<>();
        HashMap<String, List<PmContractGoodsDomain>> goodsCouponList = new HashMap<>();
		for (PmContractGoodsDomain pmContractGoodsDomain : pmContractGoodsDomainList) {
			// Goods of type "3" are never counted toward a coupon.
			if ("3".equals(pmContractGoodsDomain.getContractGoodsGtype())) {
				continue;
			}
			SkuBean skuBean = this.makeSkuBean(pmCheckBean, pmContractGoodsDomain);
			if (null == skuBean) {
				continue;
			}

			boolean hit = this.makeCheckPmByIbaby(skuBean, avgList, pmCalcBeanMap, promotionCode , pmUserCoupon.getUsercouponCode(), pmContractGoodsDomain , pmCheckBean, pmUserCoupon);
			if(hit){
                List<PmContractGoodsDomain> couponGoodsList =  goodsCouponList.get(pmUserCoupon.getUsercouponCode());
				// The first hit creates a mutable list for the code. Later hits append to that
				// list.
				if(null != couponGoodsList && !ListUtil.isEmpty(couponGoodsList)){
                    couponGoodsList.add(pmContractGoodsDomain);
				}else {
                    goodsCouponList.put(pmUserCoupon.getUsercouponCode(), Stream.of(pmContractGoodsDomain).collect(Collectors.toList()));
                }
			}
		}
		// The key joins the promotion code and the user coupon code with "-", for example "P1-U9".
		// This is the same key the check step is expected to fill.
		PmCalcBean pmCalcBean = pmCalcBeanMap.get(promotionCode + "-" + pmUserCoupon.getUsercouponCode());
		if (null == pmCalcBean) {
			logger.error("pm.PmPromotionServiceImpl.makePmUserCoup.pmCalcBean.null", promotionCode);
			return null;
		}
		//计算该优惠券折扣金额
		PmCalcBean calBasePm = this.calBasePm(pmCalcBean, false);
		if (null == calBasePm) {
			logger.error("pm.PmPromotionServiceImpl.makePmUserCoup.calBasePm.null",JsonUtil.buildNonDefaultBinder().toJson(pmCalcBean));
			return null;
		}
		// 判断优惠归属类型
		if ("0".equals(pmCalcBean.getPromotionInType())) {
			// 归属单品
			if (pmCalcBean.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
				// For discount type 4, the logistics money is added onto the discount. Both
				// branches do the same thing.
				pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getLogisMoney()));
			}
		} else {
			// 归属全场
			if (pmCalcBean.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
				pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getLogisMoney()));
			}
		}
		pmUserCoupon.setCouponAmount(pmCalcBean.getDisMoney());
		pmUserCoupon.setDisTopMoney(pmCalcBean.getDisTopMoney());
		pmUserCoupon.setSumMoney(pmCalcBean.getSumMoney());
		pmUserCoupon.setSumNum(pmCalcBean.getSumNum());
		// A null amount becomes zero, so that sortCouponAmount can compare it.
		if (null == pmUserCoupon.getCouponAmount()) {
			pmUserCoupon.setCouponAmount(BigDecimal.ZERO);
		}
		// This can be empty even when a calculation bean exists. Callers treat an empty map as not
		// applicable.
		return goodsCouponList;
	}

	//按照CouponAmount降序排列
	private void sortCouponAmount(List<PmUserCoupon> reList){
		if(ListUtil.isEmpty(reList)){
			return ;
		}
		// Sorts in place, largest CouponAmount first. Every element needs a non-null amount.
		Collections.sort(reList, new Comparator<PmUserCoupon>(){
			@Override
			public int compare(PmUserCoupon o1, PmUserCoupon o2) {
				return o2.getCouponAmount().compareTo(o1.getCouponAmount());
			}
		});
	}
	
	/**
	 * Same calculation as makePmUserCoupByIbaby, but it returns the updated coupon instead of the
	 * goods it hits.
	 */
	private PmUserCoupon makePmUserCoup(List<PmContractGoodsDomain> pmContractGoodsDomainList, PmUserCoupon pmUserCoupon, PmCheckBean pmCheckBean) {
		if (null == pmUserCoupon || null == pmCheckBean) {
			return null;
		}
		if (ListUtil.isEmpty(pmContractGoodsDomainList)) {
			return null;
		}
		String promotionCode = pmUserCoupon.getPromotionCode();
		if (StringUtils.isBlank(promotionCode)) {
			return null;
		}
		Map<String, PmCalcBean> pmCalcBeanMap = new HashMap<>();
		List<PmContractGoodsDomain> avgList = new ArrayList<>();
		for (PmContractGoodsDomain pmContractGoodsDomain : pmContractGoodsDomainList) {
			if ("3".equals(pmContractGoodsDomain.getContractGoodsGtype())) {
				continue;
			}
			SkuBean skuBean = this.makeSkuBean(pmCheckBean, pmContractGoodsDomain);
			if (null == skuBean) {
				continue;
			}
			this.makeCheckPm(skuBean, avgList, pmCalcBeanMap, promotionCode , pmUserCoupon.getUsercouponCode(), pmContractGoodsDomain , pmCheckBean, pmUserCoupon);
		}
		PmCalcBean pmCalcBean = pmCalcBeanMap.get(promotionCode + "-" + pmUserCoupon.getUsercouponCode());
		if (null == pmCalcBean) { 
			logger.error("pm.PmPromotionServiceImpl.makePmUserCoup.pmCalcBean.null", promotionCode);
			return null;
		}
		//计算该优惠券折扣金额
		PmCalcBean calBasePm = this.calBasePm(pmCalcBean, false);
		if (null == calBasePm) {
			logger.error("pm.PmPromotionServiceImpl.makePmUserCoup.calBasePm.null",JsonUtil.buildNonDefaultBinder().toJson(pmCalcBean));
			return null;
		}
		// 判断优惠归属类型
		if ("0".equals(pmCalcBean.getPromotionInType())) {
			// 归属单品
			if (pmCalcBean.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
				pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getLogisMoney()));
			}
		} else {
			// 归属全场
			if (pmCalcBean.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
				pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getLogisMoney()));
			}
		}
		pmUserCoupon.setCouponAmount(pmCalcBean.getDisMoney());
		pmUserCoupon.setDisTopMoney(pmCalcBean.getDisTopMoney());
		pmUserCoupon.setSumMoney(pmCalcBean.getSumMoney());
		pmUserCoupon.setSumNum(pmCalcBean.getSumNum());
		if (null == pmUserCoupon.getCouponAmount()) {
			pmUserCoupon.setCouponAmount(BigDecimal.ZERO);
		}
		return pmUserCoupon;
	}


	/**
	 * Runs the promotion calculation over all goods. It then copies each contract price into the
	 * priceset price, and the list passed in is changed in place.
	 */
	private List<PmContractGoodsDomain> makePmContractGoodsDomainList(List<PmContractGoodsDomain> pmContractGoodsDomainList,
																	  PmCheckBean pmCheckBean, Map<String, String> promotionPmMap,
																	  Map<String, String> promotionCopMap) {
		// A null promotionPmMap is not checked here. It is only used in the error log if the
		// calculation map comes back empty.
		if (ListUtil.isEmpty(pmContractGoodsDomainList) || null == promotionCopMap || null == pmCheckBean) {
			return null;
		}
		List<PmContractGoodsDomain> avgList = new ArrayList<>();
		final Map<String, PmCalcBean> pmCalcBeanMap = this.makePmcal(pmContractGoodsDomainList, promotionPmMap,
				promotionCopMap, pmCheckBean, avgList);
		if (MapUtil.isEmpty(pmCalcBeanMap)) {
			logger.error("pm.PmPromotionServiceImpl.makePmContractGoodsDomainList.null", promotionPmMap.toString());
			return null;
		}
		this.calcPm(pmCalcBeanMap, pmCheckBean, avgList);
		if (ListUtil.isNotEmpty(pmContractGoodsDomainList)) {
			for (PmContractGoodsDomain pmContractGoodsDomain : pmContractGoodsDomainList) {
				if (null != pmContractGoodsDomain.getContractGoodsPrice()) {
					pmContractGoodsDomain.setPricesetNprice(pmContractGoodsDomain.getContractGoodsPrice());
				}
			}
		}
		logger.error("pm.PmPromotionServiceImpl.makePmContractGoodsDomainList.makePmContractGoodsDomainList", JsonUtil.buildNormalBinder().toJson(pmContractGoodsDomainList));
		return pmContractGoodsDomainList;
	}
	/**
	 * Keys the entries by sku code. A duplicate sku keeps the last entry. An empty input gives
	 * null, not an empty map.
	 */
	private Map<String, PmPromotionRangelist> makeMap(List<PmPromotionRangelist> pmPromotionRangelistList) {
		if (ListUtil.isEmpty(pmPromotionRangelistList)) {
			return null;
		}
		Map<String, PmPromotionRangelist> map = new HashMap<String, PmPromotionRangelist>();
		for (PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistList) {
			map.put(pmPromotionRangelist.getSkuCode(), pmPromotionRangelist);
		}
		return map;
	}

	
	String api_code="rs.resourceGoods.getResourceGoodsByCode";

	String api_update_code="rs.resource.sendUpdateBatchSkuEdit";
	@Override
	public String deleteUpdatePromotioneToGoods(String tenantCode,String promotionCode) throws ApiException{
		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(promotionCode)){
			return null;
		}
		// Passes "0" as the update flag when the promotion is removed from goods.
		return updateRsGoods(tenantCode, promotionCode,"0");
	}

	@Override
	public String saveSendMpMprice(String tenantCode,String promotionCode) throws ApiException {
		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(promotionCode)){
			logger.error("pm.PmPromotionServiceImpl.saveSendMpMprice.null");
			return null;
		}
		Map<String, Object> map=new HashMap<>();
		map.put("tenantCode",tenantCode);
		map.put("promotionCode",promotionCode);
		// The same map is reused below as the query for the range list and the target list, so it
		// filters by tenant and promotion.
		PmPromotion pmPromotion = this.getPromotionModelByCode(map);
		if(null==pmPromotion){
			logger.error("pm.PmPromotionServiceImpl.saveSendMpMprice.pmPromotion",map.toString());
			return null;
		}
		//获取优惠范围
		pmPromotion.setPmPromotionRangeList(pmPromotionRangelistService.queryPromotionRangelistPage(map).getList());
		//获取优惠对象
		pmPromotion.setPmPromotionTargetList(pmPromotionTargetlistService.queryPromotionTargetlistPage(map).getList());
		List<PmPromotionRangelist> pmPromotionRangeList = pmPromotion.getPmPromotionRangeList();
		Integer targetType = pmPromotion.getTargetType();
		List<PmPromotionTargetlist> pmPromotionTargetList = pmPromotion.getPmPromotionTargetList();
		MpMpriceDomain mpMpriceDomain = new MpMpriceDomain();
		List<MpMpriceConfDomain> mpriceConfDomainList = new ArrayList<>();
		if(ListUtil.isNotEmpty(pmPromotionRangeList)){
			// Each range entry becomes one price rule that matches skuNo equal to the range code,
			// priced with the first discount amount.
			for(PmPromotionRangelist pmPromotionRangelist:pmPromotionRangeList){
				MpMpriceConfDomain mpMpriceConfDomain = new MpMpriceConfDomain();
				mpMpriceConfDomain.setMpriceConfType("skuNo");
				BigDecimal discountAmount = pmPromotionRangelist.getDiscountAmount1();//折扣
				mpMpriceConfDomain.setMpriceConfValue(pmPromotionRangelist.getRangeCode());
				mpMpriceConfDomain.setMpriceConfPro("2");
				mpMpriceConfDomain.setMpriceConfPrice(discountAmount);
				mpMpriceConfDomain.setMpriceConfTerm("=");
				mpriceConfDomainList.add(mpMpriceConfDomain);
			}

		}
		mpMpriceDomain.setMpMpriceConfDomainList(mpriceConfDomainList);
		List<MpMpriceMemDomain> mpriceMemDomainList = new ArrayList<>();
		//优惠对象类型 2：用户
		if(2==targetType&&ListUtil.isNotEmpty(pmPromotionTargetList)){
			for(PmPromotionTargetlist pmPromotionTarget : pmPromotionTargetList){
				MpMpriceMemDomain mpMpriceMemDomain = new MpMpriceMemDomain();
				mpMpriceMemDomain.setMpriceMemType("userPcode");
				mpMpriceMemDomain.setMpriceMemValue(pmPromotionTarget.getTargetCode());
				mpMpriceMemDomain.setMpriceMemTerm("=");
				mpriceMemDomainList.add(mpMpriceMemDomain);
			}
		}
		mpMpriceDomain.setTenantCode(pmPromotion.getTenantCode());
		mpMpriceDomain.setChannelSort("0");
		mpMpriceDomain.setChannelType("0");
		mpMpriceDomain.setMemberMcode(pmPromotion.getMemberCode());
		mpMpriceDomain.setMpricePro("2");
		// This value is overwritten with 0 further down, so 0 is what gets sent.
		mpMpriceDomain.setMpriceVer(1);
		mpMpriceDomain.setMpriceName("特价");
		mpMpriceDomain.setMpricePrice(BigDecimal.valueOf(9999));
		mpMpriceDomain.setMpriceMprice(BigDecimal.valueOf(9999));
		mpMpriceDomain.setMpriceVer(0);
		mpMpriceDomain.setMpriceType("1");
		mpMpriceDomain.setMpriceWeight(3);
		mpMpriceDomain.setMpriceEydate(pmPromotion.getPromotionEndtime());
		mpMpriceDomain.setMpriceSydate(pmPromotion.getPromotionBegintime());
		mpMpriceDomain.setMpMpriceMemDomainList(mpriceMemDomainList);
		// The promotion code is stored as the price opcode, which ties the saved price record back
		// to this promotion.
		mpMpriceDomain.setMpriceOpcode(promotionCode);
		Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("mpMpriceDomain", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain));
		String json = this.internalInvoke("mpr.mpMprice.saveAndUpdateMpMprice", paramMap);
		logger.error("pm.PmPromotionServiceImpl.saveSendMpMprice.s",json);
		// Returns "success" whatever the remote call answered. The reply is only logged.
		return "success";
	}

	@Override
	public String deleteSendMpMprice(String tenantCode, String promotionCode) throws ApiException {
		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(promotionCode)){
			return null;
		}
		return null;
	}

}
