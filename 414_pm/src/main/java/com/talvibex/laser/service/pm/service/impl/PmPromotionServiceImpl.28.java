package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.PmBpmBean;
import com.talvibex.laser.service.pm.domain.PmCalcBean;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.UserPmInfoBpmBean;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingGoodsDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingpackgeDomain;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.springframework.util.CollectionUtils;

/**
 * 优惠促销规则基本档案表 服务实现类
 */
public class PmPromotionServiceImpl extends PmCacheBaseImpl implements PmPromotionService {

	/**
	 * 校验商品是否在促销的直接范围内（范围类型5按SKU编号匹配）
	 */
	private boolean checkDirectRangelist(PmPromotionInDomain pmPromotionInDomain,
			OcShoppingGoodsDomain ocShoppingGoodsDomain, PmCheckBean pmCheckBean) {
		// Returns false when either argument is null. When the range type is null or RANGE_TYPE_0,
		// every goods line is in range.
		if (null != pmPromotionInDomain && null != ocShoppingGoodsDomain) {
			if (null != pmPromotionInDomain.getRangeType()
					&& pmPromotionInDomain.getRangeType().intValue() != PromotionConstants.RANGE_TYPE_0.intValue()) {
				String rangeCode = pmPromotionInDomain.getRangeCode();
				if (StringUtils.isBlank(rangeCode)) {
					logger.debug("pm.PmPromotionServiceImpl.checkDirectRangelist.rangeCodenull");
					return false;
				}
				Map<String, Object> map = JsonUtil.buildNonDefaultBinder()
						.getJsonToMap(rangeCode, String.class, Object.class);
				if (MapUtil.isEmpty(map)) {
					logger.debug("pm.PmPromotionServiceImpl.checkDirectRangelist.mapnull");
					return false;
				}
				boolean reflag = false;
				List<String> valueList = null;
				new HashMap<>();
				// Only range type 5 can match: a line is in range when some range-list entry's
				// code equals its SKU number. Any other non-zero range type always returns false,
				// even with a valid rangeCode.
				if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_5.intValue()) {
					String value = ocShoppingGoodsDomain.getSkuNo();
					List<PmPromotionRangelist> pmPromotionRangelistList = pmPromotionInDomain.getPmPromotionRangelistList();
					if (!CollectionUtils.isEmpty(pmPromotionRangelistList)) {
						List<PmPromotionRangelist> collect = pmPromotionRangelistList.stream()
								.filter(u -> u.getRangeCode().equals(value)).collect(Collectors.toList());
						if (!CollectionUtils.isEmpty(collect)) {
							reflag = true;
						}
					}
				}
				return reflag;
			}
			return true;
		}
		logger.debug("pm.PmPromotionServiceImpl.checkDirectRangelist.pmPromotionInDomain null");
		return false;
	}

	/**
	 * 校验促销对象（会员或分销渠道）是否满足条件
	 */
	private boolean checkDirectBasePm(PmPromotionInDomain pmPromotionInDomain,
			OcShoppingGoodsDomain ocShoppingGoodsDomain, PmCheckBean pmCheckBean) {
		String targetCode = pmPromotionInDomain.getTargetCode();
		if (StringUtils.isBlank(targetCode)) {
			logger.debug("pm.PmPromotionServiceImpl.checkDirectBasePm.targetCode",
					pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
			return false;
		}
		String value = "";
		// The value tested is the member code for target type 2, or the user's distribution
		// channel code for type 9. For any other type it stays empty, so the check fails.
		if (pmPromotionInDomain.getTargetType().intValue() == PromotionConstants.TARGET_TYPE_2.intValue()) {
			value = ocShoppingGoodsDomain.getMemberBcode();
		} else if (pmPromotionInDomain.getTargetType().intValue() == PromotionConstants.TARGET_TYPE_9.intValue()) {
			String userinfoOrder = "0";
			List<PmPromotionTargetlist> pmPromotionTargetlistList = pmPromotionInDomain.getPmPromotionTargetlistList();
			if (ListUtil.isEmpty(pmPromotionTargetlistList)) {
				logger.error("pm.PmPromotionServiceImpl.checkDirectBasePm.pmPromotionTargetlistList9.pmPromotionTargetlistList.null",
						ocShoppingGoodsDomain.getMemberBcode());
				return false;
			}
			if (null == pmCheckBean.getUserBean()) {
				logger.error("pm.PmPromotionServiceImpl.checkDirectBasePm.pmPromotionTargetlistList9.pmCheckBean.getUserBean.null",
						ocShoppingGoodsDomain.getMemberBcode());
				return false;
			}
			if (null == pmCheckBean.getUserBean().getUserMap().get("userinfoDischannelcode")) {
				logger.error("pm.PmPromotionServiceImpl.checkDirectBasePm.pmPromotionTargetlistList9.userinfoDischannelcode.null",
						pmCheckBean.getUserBean().getUserMap());
				return false;
			}
			boolean userinfoDischannelFlag = false;
			String userinfoDischannelcode = pmCheckBean.getUserBean().getUserMap().get("userinfoDischannelcode")
					.toString();
			// For type 9 the user's channel must also be in the promotion's target list before the
			// "0-=" / "0-!=" rules are applied.
			for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotionTargetlistList) {
				if (pmPromotionTargetlist.getTargetCode().equals(userinfoDischannelcode)) {
					userinfoDischannelFlag = true;
				}
			}
			if (!userinfoDischannelFlag) {
				logger.error("pm.PmPromotionServiceImpl.checkDirectBasePm.pmPromotionTargetlistList9.userinfoDischannelcode.pmPromotionTargetlistList.flag",
						pmCheckBean.getUserBean().getUserMap() + ";;;" + userinfoDischannelcode);
				return false;
			}
			value = pmCheckBean.getUserBean().getUserMap().get("userinfoDischannelcode").toString();
		}
		if (StringUtils.isBlank(value)) {
			logger.debug("pm.PmPromotionServiceImpl.checkDirectBasePm.value",
					pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode() + "="
					+ JsonUtil.buildNormalBinder().toJson(pmCheckBean));
			return false;
		}
		Map<String, Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(targetCode, String.class, Object.class);
		if (MapUtil.isEmpty(map)) {
			logger.debug("pm.PmPromotionServiceImpl.checkDirectBasePm.map.null",
					pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode() + "1");
			return false;
		}
		// "0-=" 为允许列表，"0-!=" 为排除列表，值以 | 分隔
		String beWorth = String.valueOf(map.get("0-="));
		String notBeWorth = String.valueOf(map.get("0-!="));
		// The pipes around the value give exact-token matching: "|A1|" does not match inside
		// "|A12|". Each list must therefore start and end with "|".
		if (null != map.get("0-=") && beWorth.indexOf("|" + value + "|") < 0) {
			logger.debug("pm.PmPromotionServiceImpl.checkDirectBasePm.rangebeWorthcheck",
					pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode() + "=" + value
					+ "=" + beWorth);
			return false;
		}
		if (null != map.get("0-!=") && notBeWorth.indexOf("|" + value + "|") >= 0) {
			logger.debug("pm.PmPromotionServiceImpl.checkDirectBasePm.notBeWorthcheck",
					pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode() + "=" + value
					+ "=" + notBeWorth);
			return false;
		}
		return true;
	}

	private OcShoppingDomain makePackgePmGoods(List<OcShoppingpackgeDomain> ocShoppingpackgeDomainList,
			OcShoppingDomain ocShoppingDomain, PmCheckBean pmCheckBean,
			Map<String, List<PmPromotionInDomain>> skupmlistMap) {
		// Returns null when there are no packages, or the shopping domain or check bean is
		// missing. Packages without goods are skipped, and the domain's package list is replaced
		// with the rebuilt one.
		if (!ListUtil.isEmpty(ocShoppingpackgeDomainList) && null != ocShoppingDomain && null != pmCheckBean) {
			Map<String, OcShoppingpackgeDomain> pmMap = new HashMap<>();
			List<OcShoppingpackgeDomain> pmshoppingpackageList = new ArrayList<>();
			for (OcShoppingpackgeDomain ocShoppingpackgeDomain : ocShoppingpackgeDomainList) {
				List<OcShoppingGoodsDomain> ocShoppingGoodsDomainList = ocShoppingpackgeDomain.getShoppingGoodsList();
				if (ListUtil.isEmpty(ocShoppingGoodsDomainList)) {
					continue;
				}
				makePmGoods(ocShoppingpackgeDomain, ocShoppingDomain, pmMap, pmCheckBean, pmshoppingpackageList,
						skupmlistMap);
			}
			ocShoppingDomain.setShoppingpackageList(pmshoppingpackageList);
			return ocShoppingDomain;
		}
		return null;
	}

	@Override
	public List<UserPmInfoBpmBean> checkUserBpm(List<PmBpmBean> pmBpmBeanList, List<PmUserCoupon> pmUserCouponList,
			PmCheckBean pmCheckBean) {
		// Returns null unless both lists are non-empty and pmCheckBean is given; isPbmPm is
		// switched on so the first checkUserPm call also prices the BPM-wide promotions.
		if (!ListUtil.isEmpty(pmBpmBeanList) && !ListUtil.isEmpty(pmUserCouponList)&&null != pmCheckBean) {
			pmCheckBean.setPbmPm(true);
			List<UserPmInfoBpmBean>relist=new ArrayList<UserPmInfoBpmBean>();
			List<PmUserCoupon> bPmUserCouponList=new ArrayList<PmUserCoupon>();
			List<PmUserCoupon> pmUserCouponListall = new ArrayList<PmUserCoupon>();
			HashMap<String, String> bPmUserCouponListMap = new HashMap<>();
			HashMap<String, String> pmUserCouponListallMap = new HashMap<>();
			HashMap<String, List<PmUserCoupon>> pmUserCouponMap = new HashMap<>();
			// Coupons are split by promotionInType: type "9" goes to the cross-contract list, all
			// others to the per-contract list. Each list keeps only the first coupon seen per
			// promotion code, but pmUserCouponMap keeps every coupon so results can be copied to
			// all of them.
			for (PmUserCoupon pmUserCoupon : pmUserCouponList) {
			    if ("9".equals(pmUserCoupon.getPromotionInType())) {
			    	if(null== bPmUserCouponListMap.get(pmUserCoupon.getPromotionCode())) {
			    		bPmUserCouponList.add(pmUserCoupon);
			    		bPmUserCouponListMap.put(pmUserCoupon.getPromotionCode(),pmUserCoupon.getPromotionCode());
			    	}
			    } else {
			    	if(null== pmUserCouponListallMap.get(pmUserCoupon.getPromotionCode())) {
			    		pmUserCouponListall.add(pmUserCoupon);
			    		pmUserCouponListallMap.put(pmUserCoupon.getPromotionCode(),pmUserCoupon.getPromotionCode());
			    	}
			    }
			    if(null == pmUserCouponMap.get(pmUserCoupon.getPromotionCode())) {
			    	List<PmUserCoupon> pmUserCouponMapList=new ArrayList<PmUserCoupon>();
			    	pmUserCouponMapList.add(pmUserCoupon);
			    	pmUserCouponMap.put(pmUserCoupon.getPromotionCode(), pmUserCouponMapList);
			    }else {
			    	List<PmUserCoupon> pmUserCouponMapList=pmUserCouponMap.get(pmUserCoupon.getPromotionCode());
			    	pmUserCouponMapList.add(pmUserCoupon);
			    }
			}
			int i=0;
			List<PmContractGoodsDomain> allPmContractGoodsDomainList=new ArrayList<PmContractGoodsDomain>();
			// A contract without a bill code gets its list position as the code, e.g. the third
			// contract becomes "2", so its goods and results can still be told apart. i counts
			// every contract, including ones with no goods.
			for (PmBpmBean pmBpmBean:pmBpmBeanList) {
				if(StringUtils.isBlank(pmBpmBean.getContractBillcode())) {
					pmBpmBean.setContractBillcode(String.valueOf(i));
				}
				i++;
				if(ListUtil.isEmpty(pmBpmBean.getPmContractGoodsDomainList())) {
					continue;
				}
				for (PmContractGoodsDomain pmContractGoodsDomain:pmBpmBean.getPmContractGoodsDomainList()) {
					// Each goods line is stamped with its contract's bill code before being
					// pooled, so the cross-contract pass can trace a discount back to its
					// contract.
					pmContractGoodsDomain.setContractBillcode(pmBpmBean.getContractBillcode());
					allPmContractGoodsDomainList.add(pmContractGoodsDomain);
				}
			}
			for (PmBpmBean pmBpmBean:pmBpmBeanList) {
				// The promotion map and the pooled goods are set on the shared pmCheckBean before
				// each contract's check, so each pass overwrites what the previous contract left.
				pmCheckBean.setPromotionPmMap(pmBpmBean.getPromotionPmMap());
				pmCheckBean.setAllPmContractGoodsDomainList(allPmContractGoodsDomainList);
				List<PmUserCoupon>recoulist=checkUserPm(pmBpmBean.getPmContractGoodsDomainList(),pmUserCouponListall,pmCheckBean);
				List<PmUserCoupon>recouplist=new ArrayList<PmUserCoupon>();
				if(ListUtil.isNotEmpty(recoulist)) {
					// Only the first coupon per promotion code was evaluated, so its discount,
					// coupon amount and bill-code map are copied to every coupon sharing that
					// promotion code, and all of them are returned.
					for (PmUserCoupon pmUserCoupon:recoulist) {
						if(null!=pmUserCouponMap.get(pmUserCoupon.getPromotionCode())) {
							for (PmUserCoupon userCoupon:pmUserCouponMap.get(pmUserCoupon.getPromotionCode())) {
								userCoupon.setDiscAmount(pmUserCoupon.getDiscAmount());
								userCoupon.setCouponAmount(pmUserCoupon.getCouponAmount());
								userCoupon.setContractBillcodeMap(pmUserCoupon.getContractBillcodeMap());
							}
							recouplist.addAll(pmUserCouponMap.get(pmUserCoupon.getPromotionCode()));
						}
					}
					
				}
				UserPmInfoBpmBean userPmInfoBpmBean=new UserPmInfoBpmBean();
				userPmInfoBpmBean.setContractBillcode(pmBpmBean.getContractBillcode());
				userPmInfoBpmBean.setPmUserCouponList(recouplist);
				relist.add(userPmInfoBpmBean);
			}
			// Coupons of promotionInType "9" are checked once against the pooled goods of all
			// contracts, after the per-contract passes, and their result is returned under the
			// fixed bill code "BCOP".
			if(ListUtil.isNotEmpty(bPmUserCouponList)) {
				// This flag is never reset here, so any checkUserPm call made later with the same
				// pmCheckBean skips promotion pricing.
				pmCheckBean.setBpCouFlag("1");
				List<PmUserCoupon>recoulist=checkUserPm(allPmContractGoodsDomainList,bPmUserCouponList,pmCheckBean);
				List<PmUserCoupon>recouplist=new ArrayList<PmUserCoupon>();
				if(ListUtil.isNotEmpty(recoulist)) {
					for (PmUserCoupon pmUserCoupon:recoulist) {
						if(null!=pmUserCouponMap.get(pmUserCoupon.getPromotionCode())) {
							for (PmUserCoupon userCoupon:pmUserCouponMap.get(pmUserCoupon.getPromotionCode())) {
								userCoupon.setDiscAmount(pmUserCoupon.getDiscAmount());
								userCoupon.setCouponAmount(pmUserCoupon.getCouponAmount());
								userCoupon.setContractBillcodeMap(pmUserCoupon.getContractBillcodeMap());
							}
							recouplist.addAll(pmUserCouponMap.get(pmUserCoupon.getPromotionCode()));
						}
					}
				}
				UserPmInfoBpmBean userPmInfoBpmBean=new UserPmInfoBpmBean();
				userPmInfoBpmBean.setContractBillcode("BCOP");
				userPmInfoBpmBean.setPmUserCouponList(recouplist);
				relist.add(userPmInfoBpmBean);
			}
			return relist;
		}
		return null;
	}



	
	@Override
	public List<PmUserCoupon> checkUserPm(List<PmContractGoodsDomain> pmContractGoodsDomainList,
			List<PmUserCoupon> pmUserCouponList, PmCheckBean pmCheckBean) {

		if (null == pmCheckBean || ListUtil.isEmpty(pmContractGoodsDomainList)) {
			return null;
		}
		List<PmUserCoupon> reList = new ArrayList<PmUserCoupon>();
		Map<String, String> pmUserCouponMap = new HashMap<String, String>();
		List<PmUserCoupon> ypmUserCouponList = pmCheckBean.getPmUserCouponList();
		Map<String, String> promotionCopMap = new HashMap<String, String>();
		Map<String, String> promotionPmMap = pmCheckBean.getPromotionPmMap();
		if (ListUtil.isNotEmpty(ypmUserCouponList)) {
			for (PmUserCoupon pmUserCoupon : ypmUserCouponList) {
				pmUserCouponMap.put(pmUserCoupon.getUsercouponCode(), pmUserCoupon.getUsercouponCode());
				promotionCopMap.put(pmUserCoupon.getPromotionCode(), pmUserCoupon.getPromotionCode());
			}
		}
		// Promotions are priced on the goods before any coupon is tried; the return value is
		// ignored and only the changes made to the goods are used.
		makePmContractGoodsDomainList(pmContractGoodsDomainList, pmCheckBean, promotionPmMap, promotionCopMap);
		// The BPM-wide promotion map is applied to the goods of every contract only once per
		// checkUserBpm call; clearing isPbmPm after the first pass stops later per-contract calls
		// from applying it again.
		if(MapUtil.isNotEmpty(pmCheckBean.getBpmPromotionPmMap())&&pmCheckBean.isPbmPm()) {
			makePmContractGoodsDomainList(pmCheckBean.getAllPmContractGoodsDomainList(), pmCheckBean, pmCheckBean.getBpmPromotionPmMap(), promotionCopMap);
			pmCheckBean.setPbmPm(false);
		}
		
		

		// Returns null, not an empty list, when there are no coupons; promotion pricing above has
		// still run on the goods.
		if (ListUtil.isEmpty(pmUserCouponList)) {
			return null;
		}
		for (PmUserCoupon pmUserCoupon : pmUserCouponList) {
			// Coupons the user has already applied (listed in pmCheckBean) are skipped, so they
			// are not offered again.
			if (MapUtil.isNotEmpty(pmUserCouponMap) && pmUserCouponMap.containsKey(pmUserCoupon.getUsercouponCode())) {
				continue;
			}
			PmUserCoupon userCoupon = makePmUserCoup(pmContractGoodsDomainList, pmUserCoupon, pmCheckBean);
			if (null != userCoupon) {
				// The input coupon is added, not the return value; makePmUserCoup fills in the
				// amounts on that same object.
				reList.add(pmUserCoupon);
			}
		}
		if (ListUtil.isEmpty(reList)) {
			return null;
		}
		sortCouponAmount(reList);
		return reList;
	}

	private void sortCouponAmount(List<PmUserCoupon> reList) {
		if (ListUtil.isEmpty(reList)) {
			return;
		}
		Collections.sort(reList, new Comparator<PmUserCoupon>() {
			@Override
			public int compare(PmUserCoupon arg0, PmUserCoupon arg1) {
				// Descending by discAmount, so the largest discount comes first. makePmUserCoup
				// sets a null discAmount to zero, so every coupon in the list can be compared.
				return arg1.getDiscAmount().compareTo(arg0.getDiscAmount());
			}
		});
	}

	/**
	 * 操作规则可以试算的优惠券
	 * 
	 * @param pmContractGoodsDomainList
	 * @param pmUserCoupon
	 * @param pmCheckBean
	 * @return
	 */
	private PmUserCoupon makePmUserCoup(List<PmContractGoodsDomain> pmContractGoodsDomainList,
			PmUserCoupon pmUserCoupon, PmCheckBean pmCheckBean) {
		if (null == pmUserCoupon || null == pmCheckBean || ListUtil.isEmpty(pmContractGoodsDomainList)) {
			return null;
		}
		String promotionCode = pmUserCoupon.getPromotionCode();

		if (StringUtils.isBlank(promotionCode)) {
			return null;
		}
		Map<String, PmCalcBean> pmCalcBeanMap = new HashMap<String, PmCalcBean>();
		List<PmContractGoodsDomain> avgList = new ArrayList<PmContractGoodsDomain>();
		Map<String, String>  contractBillcodeMap=new HashMap<>();
		for (PmContractGoodsDomain pmContractGoodsDomain : pmContractGoodsDomainList) {
			// Goods of type "3" or "6" never count toward a coupon's base amount.
			if ("3".equals(pmContractGoodsDomain.getContractGoodsGtype())
					|| "6".equals(pmContractGoodsDomain.getContractGoodsGtype())) {
				continue;
			}
			SkuBean skuBean = makeSkuBean(pmCheckBean,pmContractGoodsDomain);
			if (null == skuBean) {
				continue;
			}
			// The user-coupon flag is set only while this line is checked against the coupon, then
			// cleared.
			skuBean.setUserCoupFlag(true);
			makeCheckPm(skuBean, avgList, pmCalcBeanMap, promotionCode, pmUserCoupon.getUsercouponCode(),
					pmContractGoodsDomain, pmCheckBean,pmUserCoupon,contractBillcodeMap);
			skuBean.setUserCoupFlag(false);
		}
		// makeCheckPm keys its results by promotion code plus "-" plus user coupon code; when no
		// line matched, the coupon is dropped.
		PmCalcBean pmCalcBean =pmCalcBeanMap.get(promotionCode+"-"+pmUserCoupon.getUsercouponCode());
		if (null == pmCalcBean) {
			logger.error("pm.PmPromotionServiceImpl.makePmUserCoup.pmCalcBean.null", promotionCode);
			return null;
		}
		if (null == calBasePm(pmCalcBean, false)) {
			logger.error("pm.PmPromotionServiceImpl.makePmUserCoup.calBasePm.null", promotionCode);
			return null;
		}
		logger.debug("pm.PmPromotionServiceImpl..queryUserBpmCon1 aveGoodListNotSet ",JsonUtil.buildNormalBinder().toJson(pmCalcBeanMap));

		aveGoodListNotSet(pmCalcBean.getSumMoney(), pmUserCoupon.getDiscAmount(), avgList, promotionCode, pmCalcBean,
				pmCheckBean);
		
		// Both branches do the same thing: for discount type 4 the logistics amount is added to
		// the discount.
		if("0".equals(pmCalcBean.getPromotionInType())) {
			if(pmCalcBean.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
				pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getLogisMoney()));
			}
		}else {
			if(pmCalcBean.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
				pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getLogisMoney()));
			}
		}
		// Bill codes collected for this coupon are merged into any map it already has, so results
		// from earlier contract passes are kept.
		if(null==pmUserCoupon.getContractBillcodeMap()) {
		pmUserCoupon.setContractBillcodeMap(contractBillcodeMap);
		}else {
			pmUserCoupon.getContractBillcodeMap().putAll(contractBillcodeMap);
		}
		pmUserCoupon.setCouponAmount(pmCalcBean.getDisMoney());
		if(null == pmUserCoupon.getCouponAmount()) {
			pmUserCoupon.setCouponAmount(BigDecimal.ZERO);
		}
		if(null == pmUserCoupon.getDiscAmount()) {
			pmUserCoupon.setDiscAmount(BigDecimal.ZERO);
		}
		return pmUserCoupon;
	}

	private List<PmContractGoodsDomain> makePmContractGoodsDomainList(
			List<PmContractGoodsDomain> pmContractGoodsDomainList, PmCheckBean pmCheckBean,
			Map<String, String> promotionPmMap, Map<String, String> promotionCopMap) {
		if (ListUtil.isEmpty(pmContractGoodsDomainList) || null == promotionCopMap || null == pmCheckBean) {
			return null;
		}
		// When bpCouFlag is "1" (the cross-contract coupon pass), no promotion pricing is redone,
		// so the coupon pass works on the goods as the earlier per-contract passes left them.
		if (StringUtils.isNotBlank(pmCheckBean.getBpCouFlag())&&"1".equals(pmCheckBean.getBpCouFlag())) {
			return null;
		}
		List<PmContractGoodsDomain> avgList = new ArrayList<PmContractGoodsDomain>();
		Map<String, PmCalcBean> pmCalcBeanMap = makePmcal(pmContractGoodsDomainList, promotionPmMap, promotionCopMap,
				pmCheckBean, avgList);
		if (MapUtil.isEmpty(pmCalcBeanMap)) {
			logger.error("pm.PmPromotionServiceImpl.makePmContractGoodsDomainList.null", promotionPmMap);
			return null;
		}
		calcPm(pmCalcBeanMap, pmCheckBean, avgList, null);
		return pmContractGoodsDomainList;

	}

}
