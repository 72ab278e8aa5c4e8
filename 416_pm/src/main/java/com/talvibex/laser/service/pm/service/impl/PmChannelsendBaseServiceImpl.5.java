package com.talvibex.laser.service.pm.service.impl;

import com.google.common.collect.Lists;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.OcContractDomain;
import com.talvibex.laser.service.pm.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.OcContractGoodsReDomain;
import com.talvibex.laser.service.pm.domain.OcRefundDomain;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmUserCouponsendDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.UmUser;
import com.talvibex.laser.service.pm.domain.UmUserinfo;
import com.talvibex.laser.service.pm.domain.UserBean;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.model.PmUserCouponsend;
import com.talvibex.laser.service.pm.service.PmChannelsendBaseService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmUserCouponService;
import com.talvibex.laser.service.pm.service.PmUserCouponsendService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmChannelsendBaseServiceImpl extends BaseServiceImpl implements PmChannelsendBaseService {

	PmPromotionService pmPromotionService;
	PmUserCouponsendService pmUserCouponsendService;
	PmUserCouponService pmUserCouponService;

	// Maps raw contract goods rows (column-name keyed) to domain objects
	private List<OcContractGoodsReDomain> transAgain(List<Map<String, Object>> parse) {
		List<OcContractGoodsReDomain> ocContractGoodsReDomainList = Lists.newArrayList();
		for (Map<String, Object> map : parse) {
			OcContractGoodsReDomain ocContractGoodsReDomain = new OcContractGoodsReDomain();
			// new BigDecimal throws NumberFormatException if CONTRACT_MONEY is missing, because
			// String.valueOf(null) yields "null". The same holds for CONTRACT_GOODS_MONEY below.
			ocContractGoodsReDomain.setContractMoney(new BigDecimal(String.valueOf(map.get("CONTRACT_MONEY"))));
			// String.valueOf turns an absent column into the text "null" rather than a null
			// reference.
			ocContractGoodsReDomain.setContractType(String.valueOf(map.get("CONTRACT_TYPE")));
			ocContractGoodsReDomain.setContractBillcode(String.valueOf(map.get("CONTRACT_BILLCODE")));
			ocContractGoodsReDomain.setBrandCode(String.valueOf(map.get("BRAND_CODE")));
			ocContractGoodsReDomain.setClasstreeCode(String.valueOf(map.get("CLASSTREE_CODE")));
			ocContractGoodsReDomain.setGoodsSupplierCode(String.valueOf(map.get("GOODS_SUPPLIER_CODE")));
			// The member code is read from the MEMBER_BCODE column.
			ocContractGoodsReDomain.setMemberCode(String.valueOf(map.get("MEMBER_BCODE")));
			ocContractGoodsReDomain.setSkuNo(String.valueOf(map.get("SKU_NO")));
			ocContractGoodsReDomain.setContractGoodsMoney(new BigDecimal(String.valueOf(map.get("CONTRACT_GOODS_MONEY"))));
			ocContractGoodsReDomainList.add(ocContractGoodsReDomain);
		}
		return ocContractGoodsReDomainList;
	}

	@Override
	public String sendUserBirthday(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException {
		// The body is empty, so this always returns "error".
		if (null != umUser && null != umUserinfo) {
			//先占着坑
		}
		return "error";
	}


	@Override
	public String sendUserRegister(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException {
		if (null != umUser && null != umUserinfo) {

			SkuBean skuBean = new SkuBean();
			PmCheckBean pmCheckBean = new PmCheckBean();
			UserBean userBean = new UserBean();
			userBean.setUserCode(umUser.getUserCode());
			userBean.setUserName(umUser.getUserName());
			userBean.setTenantCode(umUserinfo.getTenantCode());
			userBean.setMemberCode(umUserinfo.getUserinfoCode());
			userBean.setMemberName(umUserinfo.getUserinfoCompname());
			pmCheckBean.setUserBean(userBean);
			// Registration has no order, so a contract money of 1 is passed to the promotion
			// check.
			pmCheckBean.setContractMoney(BigDecimal.ONE);
			// The tenant code here comes from umUser, while the userBean tenant above comes from
			// umUserinfo.
			pmCheckBean.setTenantCode(umUser.getTenantCode());
			skuBean.setPmCheckBean(pmCheckBean);
			// "0017" is the promotion type used for registration sends. Null user or userinfo
			// skips the send and returns "error".
			return sendSaveMarketingPromotion("0017", skuBean,umUser.getTenantCode());
		}
		return "error";
	}

	@Override
	public String sendFestivalEtiquette() throws ApiException {


		return null;
	}

	@Override
	public String sendBirthdayGift() throws ApiException {
		return null;
	}

	@Override
	public String sendOrderRegister(OcContractDomain ocContractDomain) throws ApiException {


		SkuBean skuBean = new SkuBean();
		try {
			// A failed property copy is only logged, and the method continues with whatever fields
			// were set.
			BeanUtils.copyAllPropertys(skuBean, ocContractDomain);
		} catch (Exception e) {
			logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderRegister.copyAllPropertys",e);
		}
		PmCheckBean pmCheckBean = new PmCheckBean();
		UserBean userBean = new UserBean();
		userBean.setUserCode(ocContractDomain.getUserCode());
		userBean.setUserName(ocContractDomain.getUserName());
		userBean.setTenantCode(ocContractDomain.getTenantCode());
		pmCheckBean.setUserBean(userBean);
		pmCheckBean.setTenantCode(ocContractDomain.getTenantCode());
		pmCheckBean.setChannelCode(ocContractDomain.getChannelCode());
		pmCheckBean.setChannelName(ocContractDomain.getChannelName());
		pmCheckBean.setChannelCode(ocContractDomain.getChannelCode());
		pmCheckBean.setChannelName(ocContractDomain.getChannelName());
		pmCheckBean.setContractMoney(ocContractDomain.getContractMoney());
		userBean.setMemberCode(ocContractDomain.getMemberBcode());
		userBean.setMemberName(ocContractDomain.getMemberBname());

		List<SkuBean> skuBeanList = new ArrayList<>();
		// getGoodsList is iterated directly, so a null goods list throws NullPointerException.
		for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
			SkuBean skuBean1 = new SkuBean();
			try {
				BeanUtils.copyAllPropertys(skuBean1, ocContractGoodsDomain);
			} catch (Exception e) {
				logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderRegister.copyAllPropertys",e);
			}
			skuBeanList.add(skuBean1);
		}

		skuBean.setSkuBeanList(skuBeanList);
		skuBean.setPmCheckBean(pmCheckBean);
		skuBean.setContractBillcode(ocContractDomain.getContractBillcode());
		// "0018" is the type passed for order sends.
		return sendSaveMarketingPromotion("0018", skuBean,ocContractDomain.getTenantCode());
	}




	@Override
	public String sendOrderRegisterCourtesy(OcContractDomain ocContractDomain) throws ApiException {


		SkuBean skuBean = new SkuBean();
		try {
			BeanUtils.copyAllPropertys(skuBean, ocContractDomain);
		} catch (Exception e) {
			logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderRegister.copyAllPropertys",e);
		}
		PmCheckBean pmCheckBean = new PmCheckBean();
		UserBean userBean = new UserBean();
		userBean.setUserCode(ocContractDomain.getUserCode());
		userBean.setUserName(ocContractDomain.getUserName());
		userBean.setTenantCode(ocContractDomain.getTenantCode());
		pmCheckBean.setUserBean(userBean);
		pmCheckBean.setTenantCode(ocContractDomain.getTenantCode());
		pmCheckBean.setChannelCode(ocContractDomain.getChannelCode());
		pmCheckBean.setChannelName(ocContractDomain.getChannelName());
		pmCheckBean.setChannelCode(ocContractDomain.getChannelCode());
		pmCheckBean.setChannelName(ocContractDomain.getChannelName());
		pmCheckBean.setContractMoney(ocContractDomain.getContractMoney());
		userBean.setMemberCode(ocContractDomain.getMemberBcode());
		userBean.setMemberName(ocContractDomain.getMemberBname());

		List<SkuBean> skuBeanList = new ArrayList<>();
		for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
			SkuBean skuBean1 = new SkuBean();
			try {
				BeanUtils.copyAllPropertys(skuBean1, ocContractGoodsDomain);
			} catch (Exception e) {
				logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderRegister.copyAllPropertys",e);
			}
			skuBeanList.add(skuBean1);
		}

		skuBean.setSkuBeanList(skuBeanList);
		skuBean.setPmCheckBean(pmCheckBean);
		skuBean.setContractBillcode(ocContractDomain.getContractBillcode());
		// This uses the same "0018" type as sendOrderRegister, but goes to joint coupon
		// distribution instead of marketing promotion.
		return sendSaveJointCouponDistribution("0018", skuBean,ocContractDomain.getTenantCode());
	}

	@Override
	public String updateUserCouponByOrderCallBack(OcRefundDomain ocRefundDomain) throws ApiException {
		return "";
	}


	@Override
	public String updateUserCouponByRefuntcode(OcContractDomain ocContractDomain) throws ApiException {
		// The incoming domain is logged before the null check below.
		logger.error("pm.DisChannelsendBaseServiceImpl.updateUserCouponByRefuntcode.ocContractDomain", JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain));
		if (null == ocContractDomain) {
			logger.error("pm.DisChannelsendBaseServiceImpl.updateUserCouponByOrderCallBack.ocContractDomain.null");
			return "error";
		}
		// pmBackOff runs before the lookup of the send record, so it is not skipped when no send
		// record is found.
		pmBackOff(ocContractDomain);
		Map<String, Object> map = new HashMap<>();

		map.put("usercouponOcode", ocContractDomain.getContractBillcode());
		// discType 8 matches the discType set on the records written by sendOrderRedEnvelopes.
		// This lookup therefore finds sends keyed by this order's bill code.
		map.put("discType", 8);
		map.put("tenantCode", ocContractDomain.getTenantCode());
		QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult = pmUserCouponsendService.queryuserCouponsendPage(map);
		if (null == pmUserCouponsendQueryResult || ListUtil.isEmpty(pmUserCouponsendQueryResult.getList())) {
			logger.error("pm.DisChannelsendBaseServiceImpl.updateUserCouponByRefuntcode.pmUserCouponsendQueryResult.null", map);
			// Finding nothing to roll back still counts as success.
			return "success";
		}
		// Only the first matching send record is used. Its usercouponCode holds the promotion code
		// used in the next query.
		PmUserCouponsend pmUserCouponsend = pmUserCouponsendQueryResult.getList().get(0);
		String promotionCode = pmUserCouponsend.getUsercouponCode();

		// The same map is reused for the second query, so it is cleared first to drop the first
		// query's filters.
		map.clear();
		map.put("promotionCode", promotionCode);
		ocContractDomain.getMemberBcode();
		map.put("memberBcode", ocContractDomain.getMemberBcode());
		map.put("tenantCode", ocContractDomain.getTenantCode());
		QueryResult<PmUserCoupon> pmUserCouponQueryResult = pmUserCouponService.queryUserCouponPage(map);
		if (null == pmUserCouponQueryResult || ListUtil.isEmpty(pmUserCouponQueryResult.getList())) {
			logger.error("pm.DisChannelsendBaseServiceImpl.updateUserCouponByRefuntcode.pmUserCouponQueryResult.null", map);
			return "success";
		}
		// Only the first matching user coupon is changed. Its state is set to -1, with the current
		// dataState passed along.
		PmUserCoupon pmUserCoupon = pmUserCouponQueryResult.getList().get(0);
		pmUserCouponService.updateUserCouponState(pmUserCoupon.getUsercouponId(), -1, pmUserCoupon.getDataState());
		return "success";
	}


	@Override
	public String sendOrderRedEnvelopes(OcContractDomain ocContractDomain) throws ApiException {
		SkuBean skuBean = new SkuBean();
		try {
			BeanUtils.copyAllPropertys(skuBean, ocContractDomain);
		} catch (Exception e) {
			logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderRegister.copyAllPropertys",e);
		}
		PmCheckBean pmCheckBean = new PmCheckBean();
		UserBean userBean = new UserBean();
		userBean.setUserCode(ocContractDomain.getUserCode());
		userBean.setUserName(ocContractDomain.getUserName());
		userBean.setTenantCode(ocContractDomain.getTenantCode());
		pmCheckBean.setUserBean(userBean);
		pmCheckBean.setTenantCode(ocContractDomain.getTenantCode());
		pmCheckBean.setChannelCode(ocContractDomain.getChannelCode());
		pmCheckBean.setChannelName(ocContractDomain.getChannelName());
		userBean.setMemberCode(ocContractDomain.getMemberBcode());
		userBean.setMemberName(ocContractDomain.getMemberBname());

		List<SkuBean> skuBeanList = new ArrayList<>();
		for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
			SkuBean skuBean1 = new SkuBean();
			try {
				BeanUtils.copyAllPropertys(skuBean1, ocContractGoodsDomain);
			} catch (Exception e) {
				logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderRegister.copyAllPropertys",e);
			}
			skuBeanList.add(skuBean1);
		}
		skuBean.setSkuBeanList(skuBeanList);
		skuBean.setPmCheckBean(pmCheckBean);
		skuBean.setContractBillcode(ocContractDomain.getContractBillcode());
		pmCheckBean.setContractMoney(ocContractDomain.getContractMoney());
		//--建单

		List<PmUserCouponsendDomain> pmUserCouponsendDomainList = new ArrayList<>();
		for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
			PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
			//这里优惠券编码就是商品编码
			PmPromotion PmPromotion =
					pmPromotionService.getPromotionByCode(ocContractGoodsDomain.getTenantCode(), ocContractGoodsDomain.getGinfoCode());
			if(null == PmPromotion){
				logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderRedEnvelopes.PmPromotion.null",ocContractGoodsDomain.getTenantCode()+"==="+ocContractGoodsDomain.getGinfoCode());
				continue;
			}

			// pmCheckBean is shared across loop passes, so its channel is overwritten by each
			// promotion found. It is copied into the send record just below, after these setters
			// run.
			pmCheckBean.setChannelCode(PmPromotion.getChannelCode());
			pmCheckBean.setChannelName(PmPromotion.getChannelName());

			try {
				// The copy order matters: userBean first, then the promotion, then pmCheckBean.
				// Each later copy can overwrite the same-named properties set by an earlier one.
				BeanUtils.copyAllPropertys(pmUserCouponsendDomain, userBean);
				BeanUtils.copyAllPropertys(pmUserCouponsendDomain, PmPromotion);
				BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmCheckBean);
			} catch (Exception e) {
				logger.error("pm.DisChannelsendBaseServiceImpl.copyAllPropertys.e",e);
			}
			//改变会员基础信息
			pmUserCouponsendDomain.setMemberCode(PmPromotion.getMemberCode());
			pmUserCouponsendDomain.setMemberName(PmPromotion.getMemberName());
			pmUserCouponsendDomain.setChannelCode(PmPromotion.getChannelCode());
			pmUserCouponsendDomain.setChannelName(PmPromotion.getChannelName());
			pmUserCouponsendDomain.setDiscType(8);
			pmUserCouponsendDomain.setUserCouponsendType(1);
			pmUserCouponsendDomain.setUserCouponsendDir(0);
			pmUserCouponsendDomain.setUsercouponOrgin("1");//红包类型
			pmUserCouponsendDomain.setUsercouponCode(ocContractGoodsDomain.getGinfoCode());//红包编码
			pmUserCouponsendDomain.setMemberBcode(userBean.getMemberCode());

			pmUserCouponsendDomain.setMemberBname(ocContractDomain.getMemberBname());
			pmUserCouponsendDomain.setUsercouponOcode(skuBean.getContractBillcode());
		//传的商品数量
			for (int i=0;i<ocContractGoodsDomain.getGoodsNum().intValue();i++){
				pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
			}
		}
	//---建单
		if(ListUtil.isNotEmpty(pmUserCouponsendDomainList)){
			sendSaveuserCouponsendBatch(pmUserCouponsendDomainList);
		}
		return "success";
	}




	/**
	 * Reads the promotion cached under the given key.
	 *
	 * @param cacheKey key suffix after "pm-promotion-"
	 * @return the cached promotion, or null when nothing is cached
	 */
	private PmPromotionInDomain getPm(String cacheKey) {
		// The cache key is "pm-promotion-" followed by cacheKey. A blank or missing entry returns
		// null.
		String json = DisUtil.getRemot("pm-promotion-" + cacheKey);
		if (StringUtils.isBlank(json)) {
			logger.error("pm.DisChannelsendBaseServiceImpl.getPm.pmPromotionInDomain.json", cacheKey);
			return null;
		}
		// A JSON value that does not parse into the domain returns null after logging.
		PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) JsonUtil.buildNormalBinder().getJsonToObject(json, PmPromotionInDomain.class);
		if (null == pmPromotionInDomain)
			logger.error("pm.DisChannelsendBaseServiceImpl.getPm.pmPromotionInDomain.null", cacheKey);
		return pmPromotionInDomain;
	}



}
