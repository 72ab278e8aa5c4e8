package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.EditSkuDomain;
import com.talvibex.laser.service.pm.domain.MpMpriceConfDomain;
import com.talvibex.laser.service.pm.domain.MpMpriceDomain;
import com.talvibex.laser.service.pm.domain.MpMpriceMemDomain;
import com.talvibex.laser.service.pm.domain.OcCflowReDomain;
import com.talvibex.laser.service.pm.domain.PmCalcBean;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.TypeBean;
import com.talvibex.laser.service.pm.domain.UmUserinfo;
import com.talvibex.laser.service.pm.domain.UserBean;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingGoodsDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingpackgeDomain;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmPromotionTargetlistService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {

	private PmPromotionTargetlistService pmPromotionTargetlistService; // 促销活动对象

	private PmPromotionRangelistService pmPromotionRangelistService; // 促销活动商品对象

	/**
	 * Returns null without a cache read when tenant, type or code is blank.
	 */
	public String getDdFalgSetting(String tenantCode, String flagSettingType, String flagSettingCode,
			String appmanageIcode) {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType)
				|| StringUtils.isBlank(flagSettingCode)) {
			return null;
		}
		// The cache field is tenant-type-code with the app code appended to both type and code,
		// e.g. "T1-typeA1-codeB1" for tenant T1, type "type", code "code" and app code "A1"/"B1"
		// pattern; a null app code is appended as the text "null".
		String field = tenantCode.concat("-").concat(flagSettingType + appmanageIcode).concat("-")
				.concat(flagSettingCode + appmanageIcode);
		String value = getRedisValue(field);
		return value;
	}

	String CACHE_KEY_CFLOW = "ocProtCflow";

	public TypeBean getOcSetting(String shoppingType, String tenantCode) {

		TypeBean typeBean = null;
		// The flow setting is looked up per shopping type and tenant first, then falls back to the
		// "00000000" entry for the same shopping type.
		String json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType + "-" + tenantCode);
		if (StringUtils.isBlank(json)) {
			json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType + "-" + "00000000");

		}
		if (StringUtils.isNotBlank(json)) {
			OcCflowReDomain ocCflowReDomain = (OcCflowReDomain) JsonUtil.buildNormalBinder().getJsonToObject(json, OcCflowReDomain.class);
			if (null != ocCflowReDomain) {
				String memo = ocCflowReDomain.getMemo();
				if (StringUtils.isNotBlank(memo)) {
					// The settings bean is parsed from the memo field of the cached flow record; a
					// blank memo leaves the result null.
					typeBean = (TypeBean) JsonUtil.buildNormalBinder().getJsonToObject(memo, TypeBean.class);
				}
			}
		}
		return typeBean;
	}

	/**
	 * True means promotions may be applied to the order.
	 */
	public boolean checkPm(TypeBean typeBean) {
		if (null == typeBean) {
			return true;
		}
		// Promotions apply when no setting exists or pmpay is blank or "0"; any other pmpay value
		// turns them off for that order.
		return StringUtils.isBlank(typeBean.getPmpay()) || "0".equals(typeBean.getPmpay());
	}

	/**
	 * Copies the cached flow settings onto each order, then applies promotions to its packages
	 * when checkPm allows; the input list is modified in place and returned.
	 */
	private List<OcShoppingDomain> makePmGoods(List<OcShoppingDomain> ocShoppingDomainList, PmCheckBean pmCheckBean) {

		if (ListUtil.isEmpty(ocShoppingDomainList) || null == pmCheckBean) {
			return null;
		}

		for (OcShoppingDomain ocShoppingDomain : ocShoppingDomainList) {
			TypeBean typeBean = getOcSetting(ocShoppingDomain.getShoppingType(), ocShoppingDomain.getTenantCode());
			if (null != typeBean) {
				ocShoppingDomain.setScontractBlance(typeBean.getBlance());
				ocShoppingDomain.setScontractPmode(typeBean.getPmode());
				ocShoppingDomain.setIntpay(typeBean.getIntpay());
				ocShoppingDomain.setPmpay(typeBean.getPmpay());
				ocShoppingDomain.setBlance(typeBean.getBlance());
				ocShoppingDomain.setPmode(typeBean.getPmode());
				ocShoppingDomain.setFreight(typeBean.getFreight());
				ocShoppingDomain.setCoppay(typeBean.getCoppay());
				ocShoppingDomain.setUrpay(typeBean.getUrpay());
				ocShoppingDomain.setInvp(typeBean.getInvp());
				ocShoppingDomain.setRef(typeBean.getRef());
				ocShoppingDomain.setReg(typeBean.getReg());

			}
			// The order's channel code replaces the one in the check bean only for this tenant
			// code and only when the order has a channel code; the bean is shared, so the change
			// carries over to later orders in the list.
			if ("2020060600000001".equals(ocShoppingDomain.getTenantCode())
					&& StringUtils.isNotBlank(ocShoppingDomain.getChannelCode())) {
				pmCheckBean.setChannelCode(ocShoppingDomain.getChannelCode());
			}
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.makePmGoodsStr" + JsonUtil.buildNormalBinder().toJson(pmCheckBean));
			// The payment settings are copied onto the order even when promotions are then skipped
			// for it.
			if (checkPm(typeBean)) {
				makePackgePmGoods(ocShoppingDomain.getShoppingpackageList(), ocShoppingDomain, pmCheckBean);
			}
		}
		return ocShoppingDomainList;
	}

	/**
	 * Applies promotions package by package; pmMap and the result list are shared across all
	 * packages of one order.
	 */
	private OcShoppingDomain makePackgePmGoods(List<OcShoppingpackgeDomain> ocShoppingpackgeDomainList,
			OcShoppingDomain ocShoppingDomain, PmCheckBean pmCheckBean) {
		if (ListUtil.isEmpty(ocShoppingpackgeDomainList) || null == ocShoppingDomain || null == pmCheckBean) {
			return null;
		}
		Map<String, OcShoppingpackgeDomain> pmMap = new HashMap<>();
		List<OcShoppingpackgeDomain> pmshoppingpackageList = new ArrayList<>();
		for (OcShoppingpackgeDomain ocShoppingpackgeDomain : ocShoppingpackgeDomainList) {
			List<OcShoppingGoodsDomain> ocShoppingGoodsDomainList = ocShoppingpackgeDomain.getShoppingGoodsList();
			if (ListUtil.isEmpty(ocShoppingGoodsDomainList)) {
				continue;
			}

			makePmGoods(ocShoppingpackgeDomain, ocShoppingDomain, pmMap, pmCheckBean, pmshoppingpackageList);
		}
		// The package list is replaced by the list the helper filled, so packages that contribute
		// nothing to it, including those without goods, are no longer on the order afterwards.
		ocShoppingDomain.setShoppingpackageList(pmshoppingpackageList);
		return ocShoppingDomain;
	}

	@Override
	public List<PmUserCoupon> checkUserPm(List<PmContractGoodsDomain> pmContractGoodsDomainList,
			List<PmUserCoupon> pmUserCouponList, PmCheckBean pmCheckBean) {
		if (ListUtil.isEmpty(pmUserCouponList) || null == pmCheckBean || ListUtil.isEmpty(pmContractGoodsDomainList)) {
			return null;
		}
		List<PmUserCoupon> reList = new ArrayList<>();
		for (PmUserCoupon pmUserCoupon : pmUserCouponList) {
			// Only coupons whose calculation yields a value are kept; the original list objects
			// are reused, not copied.
			if (null != makePmUserCoup(pmContractGoodsDomainList, pmUserCoupon, pmCheckBean)) {
				reList.add(pmUserCoupon);
			}
		}
		// An empty result is returned as null rather than an empty list, so callers must check for
		// null.
		if (ListUtil.isEmpty(reList)) {
			return null;
		}
		return reList;
	}

	/**
	 * Sums the matching goods into a calculation bean for the coupon's promotion and sets the
	 * coupon amount from it; returns null when no goods match or the threshold fails.
	 */
	private PmUserCoupon makePmUserCoup(List<PmContractGoodsDomain> pmContractGoodsDomainList, PmUserCoupon pmUserCoupon, PmCheckBean pmCheckBean) {
		if (null == pmUserCoupon || null == pmCheckBean ||  ListUtil.isEmpty(pmContractGoodsDomainList)) {
			return null;
		}
		String promotionCode = pmUserCoupon.getPromotionCode();
		if(StringUtils.isBlank(promotionCode)) {
			return null;
		}
		
		Map<String, PmCalcBean> pmCalcBeanMap = new HashMap<>();
		
		List<PmContractGoodsDomain> avgList = new ArrayList<>();
		
       for (PmContractGoodsDomain pmContractGoodsDomain : pmContractGoodsDomainList) {
           
           SkuBean skuBean =   makeSkuBean( pmCheckBean,pmContractGoodsDomain);
           if(null == skuBean) {
               continue;
           }
           
           makeCheckPm( skuBean , avgList  ,  pmCalcBeanMap  ,promotionCode ,""   ,pmContractGoodsDomain,  pmCheckBean);
           
        }
     // The map key is the promotion code plus "-" because makeCheckPm was called with an empty
     // second code, so any other suffix would miss the entry filled for this coupon.
     PmCalcBean pmCalcBean =   pmCalcBeanMap.get(promotionCode + "-");
     if (null == pmCalcBean) {
         logger.error("pm.PROMOTION.PmPromotionServiceImpl.makePmUserCoup.pmCalcBean.null",promotionCode );
         return null;
     }
     // calBasePm returning null means the coupon's threshold is not met for these goods, and the
     // coupon is dropped from the result.
     if (null == calBasePm(pmCalcBean, false )) {
         logger.error("pm.PROMOTION.PmPromotionServiceImpl.makePmUserCoup.calBasePm.null",JsonUtil.buildNonDefaultBinder().toJson(pmCalcBean));
         return null;
     }
     // Both branches add the logistics money for discount type 4, so the coupon amount for that
     // type covers freight regardless of the promotion in-type.
     if ("0".equals(pmCalcBean.getPromotionInType())) {
         if (pmCalcBean.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
             pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getLogisMoney()));
         }
     } else {
         if (pmCalcBean.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
             pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getLogisMoney()));
         }
     }
	
     // The computed discount overwrites the coupon amount on the caller's object, so the returned
     // coupon carries the amount for this basket only.
     pmUserCoupon.setCouponAmount(pmCalcBean.getDisMoney());

		return pmUserCoupon;
	}

	/**
	 * Keys range entries by SKU code; a later entry with the same SKU replaces an earlier one.
	 */
	private Map<String, PmPromotionRangelist> makeMap(List<PmPromotionRangelist> pmPromotionRangelistList) {
		if (ListUtil.isEmpty(pmPromotionRangelistList)) {
			return null;
		}
		Map<String, PmPromotionRangelist> map = new HashMap<>();
		for (PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistList) {
			map.put(pmPromotionRangelist.getSkuCode(), pmPromotionRangelist);
		}
		return map;
	}

	String api_code = "rs.resourceGoods.getResourceGoodsByCode";

	String api_update_code = "rs.resource.sendUpdateBatchSkuEdit";

	/**
	 * Removing a promotion from goods uses sale channel "0".
	 */
	@Override
	public String deleteUpdatePromotioneToGoods(String tenantCode, String promotionCode) throws ApiException {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode)) {
			return null;
		}
		return updateRsGoods(tenantCode, promotionCode, "0");

	}

	@Override
	public String saveSendMpMprice(String tenantCode, String promotionCode) throws ApiException {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode)) {
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.saveSendMpMprice.null");
			return null;
		}
		logger.error("pm.PROMOTION.PmPromotionServiceImpl.saveSendMpMprice.s",promotionCode);

		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);

		PmPromotion pmPromotion = getPromotionModelByCode(map);

		if (null == pmPromotion) {
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.saveSendMpMprice.pmPromotion",map.toString());
			return null;
		}

		// 查询商品关联和目标关联
		pmPromotion.setPmPromotionRangeList(
				pmPromotionRangelistService.queryPromotionRangelistPage(map).getList());
		pmPromotion.setPmPromotionTargetList(
				pmPromotionTargetlistService.queryPromotionTargetlistPage(map).getList());

		// 获得列表数据
		List<PmPromotionRangelist> pmPromotionRangeList = pmPromotion.getPmPromotionRangeList();
		Integer targetType = pmPromotion.getTargetType();
		List<PmPromotionTargetlist> pmPromotionTargetList = pmPromotion.getPmPromotionTargetList();
		MpMpriceDomain mpMpriceDomain = new MpMpriceDomain();

		// 保存商品记录
		List<MpMpriceConfDomain> mpriceConfDomainList = new ArrayList<>();
		if (ListUtil.isNotEmpty(pmPromotionRangeList)) {
			for (PmPromotionRangelist pmPromotionRangelist : pmPromotionRangeList) {
				MpMpriceConfDomain mpMpriceConfDomain = new MpMpriceConfDomain();
				mpMpriceConfDomain.setMpriceConfType("skuNo");
				// 获取商品价格
				BigDecimal decimal = pmPromotionRangelist.getDiscountAmount1();

				mpMpriceConfDomain.setMpriceConfValue(pmPromotionRangelist.getRangeCode());
				mpMpriceConfDomain.setMpriceConfPro("2");
				mpMpriceConfDomain.setMpriceConfPrice(decimal);
				mpMpriceConfDomain.setMpriceConfTerm("=");
				mpriceConfDomainList.add(mpMpriceConfDomain);
			}
		}

		mpMpriceDomain.setMpMpriceConfDomainList(mpriceConfDomainList);

		List<MpMpriceMemDomain> mpriceMemDomainList = new ArrayList<>();
		// Member restrictions are built only for target type 2; for other types the member list
		// stays empty.
		if (2 == targetType && ListUtil.isNotEmpty(pmPromotionTargetList)) {
			for (PmPromotionTargetlist pmPromotionTarget : pmPromotionTargetList) {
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
		mpMpriceDomain.setMpriceVer(1);
		mpMpriceDomain.setMpriceName("特价");
		// The header price and market price are fixed at 9999; the actual per-SKU price comes from
		// each range entry's discount amount 1.
		mpMpriceDomain.setMpricePrice(BigDecimal.valueOf(9999));
		mpMpriceDomain.setMpriceMprice(BigDecimal.valueOf(9999));
		mpMpriceDomain.setMpriceVer(0);
		mpMpriceDomain.setMpriceType("1");
		mpMpriceDomain.setMpriceWeight(3);
		mpMpriceDomain.setMpriceEydate(pmPromotion.getPromotionEndtime());
		mpMpriceDomain.setMpriceSydate((pmPromotion.getPromotionBegintime()));
		mpMpriceDomain.setMpMpriceMemDomainList(mpriceMemDomainList);
		mpMpriceDomain.setMpriceOpcode(promotionCode);
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("mpMpriceDomain", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain));
		
		// The reply is only logged, and "success" is returned whatever the remote service answers.
		String s = internalInvoke("mpr.mpMprice.saveAndUpdateMpMprice", paramMap);
		logger.error("pm.PROMOTION.PmPromotionServiceImpl.saveSendMpMprice.s", s);
		return "success";
	}

	@Override
	public String deleteSendMpMprice(String tenantCode, String promotionCode) throws ApiException {

		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode)) {
			return null;
		}

		return null;
	}

	/**
	 * Without a user session the bean carries only channel, app and tenant codes and no user bean.
	 */
	public PmCheckBean getPmCheckBean(String channelCode,String proappCode,String tenantCode,UmUserinfo userSession) {
		PmCheckBean pmCheckBean = new PmCheckBean();
		pmCheckBean.setChannelCode(channelCode);
		pmCheckBean.setProappCode(proappCode);
		pmCheckBean.setTenantCode(tenantCode);
		if (null == userSession) {
			return pmCheckBean;
		}
		UserBean userBean = new UserBean();
		pmCheckBean.setUserBean(userBean);
		userBean.setMemberCode(userSession.getUserinfoCode());
		userBean.setMemberName(userSession.getUserinfoCompname());
		// The user's app code is taken from the channel code, not from the proappCode argument.
		userBean.setProappCode(pmCheckBean.getChannelCode());
		userBean.setTenantCode(pmCheckBean.getTenantCode());
		return pmCheckBean;
	}

	private String updateRsGoods(String tenantCode, String promotionCode, String saleChannel) throws ApiException {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode)) {
			return null;
		}

		// 查询促销活动
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);

		PmPromotion pmPromotion = getPromotionModelByCode(map);

		if (null == pmPromotion) {
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.updateRsGoods.pmPromotion",map.toString());
			return null;
		}
		
		// Only promotions with in-type "5" are pushed to goods; any other type ends here with null
		// and no remote call.
		if (!"5".equals(pmPromotion.getPromotionInType())) {
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.updateRsGoods.promotionInType",map.toString());
			return null;
		}

		// 查询商品关联
		QueryResult<PmPromotionRangelist> rangelistQueryResult = pmPromotionRangelistService
				.queryPromotionRangelistPage(map);
		if (null == rangelistQueryResult || ListUtil.isEmpty(rangelistQueryResult.getList())) {
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.updateRsGoods.rangelistQueryResult",map.toString());
			return null;
		}
		List<EditSkuDomain> editSkuDomainList = new ArrayList<>();
		for (PmPromotionRangelist pmPromotionRangelist : rangelistQueryResult.getList()) {
			EditSkuDomain editSkuDomain = new EditSkuDomain();
			editSkuDomain.setSkuNo(pmPromotionRangelist.getRangeCode());
			editSkuDomain.setChannelCode(pmPromotion.getChannelCode());
			editSkuDomain.setTenantCode(pmPromotion.getTenantCode());
			editSkuDomain.setMemberCode(pmPromotionRangelist.getMemberCode());
			editSkuDomain.setMemberCcode(pmPromotionRangelist.getPprlOpcode());
			// Sale channel "0" (removal) restores prices from discount amounts 3 and 4 and clears
			// the ginfo code; "1" writes the promotion price from amounts 1 and 3 plus the
			// promotion's start and end dates.
			if ("0".equals(saleChannel)) {
				editSkuDomain.setGinfoCode("");
				editSkuDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount3());
				editSkuDomain.setPricesetMakeprice(pmPromotionRangelist.getDiscountAmount4());
			} else {
				editSkuDomain.setGoodsEdate(pmPromotion.getPromotionEndtime());
				editSkuDomain.setGoodsSdate(pmPromotion.getPromotionBegintime());
				editSkuDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount1());
				editSkuDomain.setPricesetMakeprice(pmPromotionRangelist.getDiscountAmount3());

				// The shop class entry is attached only when the promotion names a shop class
				// code, so goods keep their existing class otherwise.
				if (StringUtils.isNotBlank(pmPromotion.getClasstreeShopcode())) {
					List<RsGoodsShopDomain> rsGoodsShopDomainList = new ArrayList<>();
					RsGoodsShopDomain rsGoodsShopDomain = new RsGoodsShopDomain();
					rsGoodsShopDomain.setSkuNo(editSkuDomain.getSkuNo());
					rsGoodsShopDomain.setTenantCode(editSkuDomain.getTenantCode());
					rsGoodsShopDomain.setGoodsClassCode(pmPromotion.getClasstreeShopcode());
					rsGoodsShopDomain.setGoodsClassName(pmPromotion.getClasstreeShopname());
					rsGoodsShopDomainList.add(rsGoodsShopDomain);
					editSkuDomain.setRsGoodsShopDomainList(rsGoodsShopDomainList);
				}
			}
			editSkuDomain.setSaleChannel(saleChannel);
			editSkuDomainList.add(editSkuDomain);
		}
		Map<String, Object> savemap = new HashMap<>();
		savemap.put("editSkuDomainList", JsonUtil.buildNormalBinder().toJson(editSkuDomainList));
		// The reply of the batch update is not inspected, so "success" only means the request was
		// sent.
		internalInvoke(api_update_code, savemap);

		return "success";
	}

	/**
	 * Applying a promotion to goods uses sale channel "1".
	 */
	@Override
	public String saveUpdatePromotioneToGoods(String tenantCode, String promotionCode) throws ApiException {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode)) {
			return null;
		}
		
		return updateRsGoods(tenantCode, promotionCode,"1");
		
	}
}
