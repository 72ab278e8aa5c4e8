package com.talvibex.laser.service.pm.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.DisChannel;
import com.talvibex.laser.service.pm.domain.DisPmPromotionDomain;
import com.talvibex.laser.service.pm.domain.OrderCallBackBean;
import com.talvibex.laser.service.pm.domain.PmPromotionDisDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionMemDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionSupDomain;
import com.talvibex.laser.service.pm.domain.PmPtaskexBean;
import com.talvibex.laser.service.pm.domain.PmUserCouponsendDomain;
import com.talvibex.laser.service.pm.domain.ShShsettlUserDomain;
import com.talvibex.laser.service.pm.es.SendPutThread;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmChannelsendlist;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;
import com.talvibex.laser.service.pm.model.PmPromotionIn;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.service.PmChannelsendBaseService;
import com.talvibex.laser.service.pm.service.PmPromotionInService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmPtasklistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

/**
 * Turns channel-side promotion events into local promotion or coupon changes. Every sender
 * persists first and then hands the returned PmChannelsend records to the shared send service as a
 * SendPutThread. Nothing is queued when the result is empty.
 */
public class PmChannelsendBaseServiceImpl extends BaseServiceImpl implements PmChannelsendBaseService{
	public static String DISCHANNEL_TYPE_THRID = "2";
	public static String DISCHANNEL_TYPE_STORE = "1";
	public static String DISCHANNEL_CON = "1";
	PmPromotionService pmPromotionService;
	PmPromotionInService pmPromotionInService;
	
	
	@Override
	public String sendBindingRegister(ShShsettlUserDomain shShsettlUserDomain) throws ApiException {
		if (null == shShsettlUserDomain) {
			logger.error("pm.DisChannelsendBaseServiceImpl.sendBindingRegister.ocRefundDomain.null");
			return "";
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("pbCode", "0023");
		paramMap.put("tenantCode", shShsettlUserDomain.getTenantCode());
		paramMap.put("dataState", PromotionConstants.DATA_STATE_1);
		QueryResult<PmPromotionIn> pmPromotionInQueryResult = pmPromotionInService.queryPromotionInPage(paramMap);
		// A null page means the query failed, so this returns ""; an empty list means nothing to
		// send, so it returns "success".
		if (pmPromotionInQueryResult == null) {
			return "";
		}
		if (ListUtil.isEmpty(pmPromotionInQueryResult.getList())) {
			return "success";
		}
		for (PmPromotionIn pmPromotionIn : pmPromotionInQueryResult.getList()) {
			// All cache lookups below use this "promotionCode-tenantCode" key. For example,
			// promotion P1 in tenant T9 gives "P1-T9".
			String cacheKey = pmPromotionIn.getPromotionCode()+"-"+pmPromotionIn.getTenantCode();
			//判断业务目标跟券是否匹配
			if("3".equals(pmPromotionIn.getTargetCode())) {
				// The user domain is round-tripped through JSON so its fields can be read by name
				// from a map.
				Map<String, Object> shSuMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(shShsettlUserDomain), String.class,Object.class);
				if (MapUtils.isEmpty(shSuMap)) {
					logger.error("pm.DisChannelsendBaseServiceImpl.sendBindingRegister.shSuMap.null", JsonUtil.buildNonDefaultBinder().toJson(shShsettlUserDomain));
					logger.error("pm.DisChannelsendBaseServiceImpl.sendBindingRegister.shSuMap.null", shShsettlUserDomain.getShsettlUserCode());
					return "";
				}
				List<PmPromotionTargetlist> pmPromotionTargetlistList = DisUtil.getMapListJson("pm-promotion_targetlist", cacheKey, PmPromotionTargetlist.class);
				if (ListUtil.isEmpty(pmPromotionTargetlistList)) {
					logger.error("pm.DisChannelsendBaseServiceImpl.sendBindingRegister.pmPromotionTargetlistList.null", cacheKey);
					return "";
				}
				// Only the first target entry's type is checked for blankness. A blank type aborts
				// the whole call, not just this promotion.
				String pptlType = pmPromotionTargetlistList.get(0).getPptlType();
				if (StringUtils.isBlank(pptlType)) {
					logger.error("pm.DisChannelsendBaseServiceImpl.sendBindingRegister.pptlType.null", JsonUtil.buildNonDefaultBinder().toJson(shShsettlUserDomain));
					return "";
				}
				//判断目标是否满足条件
				if (!checkShUserPmTarget((String) shSuMap.get("pptlType"), pmPromotionTargetlistList)) {
					logger.error("pm.DisChannelsendBaseServiceImpl.sendBindingRegister.checkShUserPmTarget.boolean", pmPromotionIn.getPromotionCode()+"-"+shShsettlUserDomain.getShsettlUserCode()+"-"+shSuMap.get("pptlType"));
					// A user outside this promotion's target skips to the next promotion without
					// creating coupons.
					continue;
				}
			}
			//获取促销折扣
			List<PmPromotionDiscount>  dislists = DisUtil.getMapListJson("pm-promotion_discount", cacheKey, PmPromotionDiscount.class);
			if (ListUtil.isEmpty(dislists)) {
				logger.error("pm.DisChannelsendBaseServiceImpl.sendBindingRegister.dislists.null", cacheKey);
				// A promotion with no cached discounts stops the whole call with "", so later
				// promotions are not reached.
				return "";
			}
			List<PmUserCouponsendDomain> pmUserCouponsendDomainList = new ArrayList<PmUserCouponsendDomain>();
			for (PmPromotionDiscount pmPromotionDiscount : dislists) {
				//获取优惠券编号
				List<PmPromotionDiscountlist>  promotionDiscountlists = DisUtil.getMapListJson("pm-promotion_discountlist", cacheKey+"-"+pmPromotionDiscount.getPpdCode(), PmPromotionDiscountlist.class);
				for (PmPromotionDiscountlist pmPromotionDiscountlist : promotionDiscountlists) {
					PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
					try {
						// The promotion-in fields are copied second, so they override same-named
						// user fields. The explicit setters below override both. If a copy fails,
						// it is only logged and the coupon is still built from whatever was set.
						BeanUtils.copyAllPropertys(pmUserCouponsendDomain, shShsettlUserDomain);
						BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPromotionIn);
					} catch (Exception e) {
						logger.error("pm.DisChannelsendBaseServiceImpl.copyAllPropertys.e", e);
					}
					pmUserCouponsendDomain.setDiscAmount(pmPromotionDiscount.getDiscAmount());
					pmUserCouponsendDomain.setDiscType(pmPromotionDiscount.getDiscType());
					// Every coupon from this path has send type 1, direction 0 and origin "1".
					pmUserCouponsendDomain.setUserCouponsendType(1);
					pmUserCouponsendDomain.setUserCouponsendDir(0);
					pmUserCouponsendDomain.setUsercouponOrgin("1");
					pmUserCouponsendDomain.setUsercouponCode(pmPromotionDiscountlist.getDiscountCode());
					pmUserCouponsendDomain.setChannelCode(pmPromotionIn.getChannelCode());
					pmUserCouponsendDomain.setChannelName(pmPromotionIn.getChannelName());
					pmUserCouponsendDomain.setMemberBcode(shShsettlUserDomain.getMemberBcode());
					pmUserCouponsendDomain.setMemberBname(shShsettlUserDomain.getMemberBname());
					// The settlement user code is stored as the coupon's origin code, which links
					// each coupon back to the user.
					pmUserCouponsendDomain.setUsercouponOcode(shShsettlUserDomain.getShsettlUserCode());
					pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
				}
			}
			if (ListUtil.isNotEmpty(pmUserCouponsendDomainList)) {
				this.sendSaveuserCouponsendBatch(pmUserCouponsendDomainList);
			}
			// Returns after the first promotion that reaches coupon building; later promotions in
			// the page are not processed here.
			return "success";
		}
		return "success";
	}

	PmPtasklistService pmPtasklistService;
	public void setPmPtasklistService(PmPtasklistService pmPtasklistService) {
		this.pmPtasklistService = pmPtasklistService;
	}

	@Override
	public String sendSavePtasklistEx(PmPtaskexBean pmPtaskexBean) throws ApiException {
		List<PmChannelsend> pmChannelsendList = pmPtasklistService.savePtasklistEx(pmPtaskexBean);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		// Always returns null; callers get only the queued side effect.
		return null;
	}

	@Override
	public void sendDeletePromotion(Integer promotionId) throws ApiException {
		List<PmChannelsend> pmChannelsendList = pmPromotionService.deletePromotion(promotionId);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return;
	}

	@Override
	public void sendDeletePromotionByCode(String tenantCode, String promotionCode) throws ApiException {
		List<PmChannelsend> pmChannelsendList = pmPromotionService.deletePromotionByCode(tenantCode, promotionCode);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return;
	}
	
	@Override
	public void  sendSaveCouponBatch(PmPromotion promotion) {
		List<PmChannelsend> pmChannelsendList = pmPromotionService.saveCouponBatch(promotion);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return;
	}

	@Override
	public String sendUpdateCouponByOrderCallBack(OrderCallBackBean orderCallBackBean) {
		List<PmChannelsend> pmChannelsendList;
		try {
			pmChannelsendList = pmPromotionService.updateCouponByOrderCallBack(orderCallBackBean);
			if (ListUtil.isNotEmpty(pmChannelsendList)) {
				PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
			}
			return "SUCCESS";
		} catch (Exception e) {
			logger.error("pm.DisChannelsendBaseServiceImpl.sendUpdateCouponByOrderCallBack", e);
		}
		return "ERROR";
	}

	@Override
	public String sendSaveDisPromotion(PmChannelsendlist pmChannelsendlist) throws ApiException {
		if(null == pmChannelsendlist){
			return "success";
		}
		//有渠道编码时先判断渠道
		String channelCode = pmChannelsendlist.getChannelCode();
		// With a channel code, an unknown channel returns "error". A third-party channel goes
		// through sendDisPm and never reaches the direction handling below.
		if (StringUtils.isNotBlank(channelCode)) {
			//第三方渠道单独处理
			DisChannel disChannel = getChannel(channelCode, pmChannelsendlist.getTenantCode());
			if (null == disChannel) {
				logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveDisPromotion.disChannel", channelCode+"-"+pmChannelsendlist.getTenantCode() + "-" + pmChannelsendlist.getChannelsendlistCode());
				return "error";
			}
			if (DISCHANNEL_TYPE_THRID.equals(disChannel.getChannelType())) {
				return sendDisPm(pmChannelsendlist, disChannel, false);
			}
		}
		
		List<DisChannel> channelList = queryChannel(pmChannelsendlist.getMemberCode(), pmChannelsendlist.getChannelCode(), pmChannelsendlist.getTenantCode());
		if (ListUtil.isEmpty(channelList)) {
			logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveDisPromotion.channelList", pmChannelsendlist.getMemberCode()+"-"+pmChannelsendlist.getTenantCode() + "-" + pmChannelsendlist.getChannelsendlistCode());
			// Having no channels to copy into counts as done, so "success" is returned and nothing
			// is queued.
			return "success";
		}
		// The opcode is the upstream promotion code. Local copies store it as promotionOldcode,
		// which is how the delete and state updates find them.
		String promotionCode = pmChannelsendlist.getChannelsendOpcode();
		String tenantCode = pmChannelsendlist.getTenantCode();
		List<PmChannelsend> pmChannelsendList = null;
		if ("delete".equals(pmChannelsendlist.getChannelsendDir())) {
			pmChannelsendList = pmPromotionService.deleteDisPromotionByOldcode(tenantCode, promotionCode);
		}
		else if ("insert".equals(pmChannelsendlist.getChannelsendDir())) {
			List<DisPmPromotionDomain> disPmPromotionDomainList = getDisPmPromotionDomainList(pmChannelsendlist, channelList);
			if (ListUtil.isEmpty(disPmPromotionDomainList)) {
				logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveDisPromotion.disPmPromotionDomainList", pmChannelsendlist.getMemberCode()+"-"+pmChannelsendlist.getTenantCode()+"-"+pmChannelsendlist.getChannelsendlistCode());
				// Both branches return "success": a null list (unparsable or closed channel) and
				// an empty list are treated alike.
				if (null != disPmPromotionDomainList) {
					return "success";
				}
				return "success";
			}
			pmChannelsendList = pmPromotionService.saveDisPromotionBatch(disPmPromotionDomainList);
		}
		else if ("updataGs".equals(pmChannelsendlist.getChannelsendDir()) || "deleteGs".equals(pmChannelsendlist.getChannelsendDir())) {
			pmChannelsendList = pmPromotionService.updateDisPromotionRangelistBatch(pmChannelsendlist);
		}
		else if ("edit".equals(pmChannelsendlist.getChannelsendDir())) {
			List<DisPmPromotionDomain> disPmPromotionDomainList = getDisPmPromotionDomainList(pmChannelsendlist, channelList);
			if (ListUtil.isEmpty(disPmPromotionDomainList)) {
				if (null != disPmPromotionDomainList) {
					return "success";
				}
				return "success";
			}
			pmChannelsendList = pmPromotionService.updateDisPromotionBatch(disPmPromotionDomainList);
		}
		else if ("deleteop".equals(pmChannelsendlist.getChannelsendDir())) {
			pmChannelsendList = pmPromotionService.updateDisPromotionStateByOldcode(tenantCode, promotionCode, PromotionConstants.DATA_STATE_DEL, null);
		}
		else if ("down".equals(pmChannelsendlist.getChannelsendDir())) {
			pmChannelsendList = pmPromotionService.updateDisPromotionStateByOldcode(tenantCode, promotionCode, PromotionConstants.DATA_STATE_0, null);
		}
		else if ("up".equals(pmChannelsendlist.getChannelsendDir())) {
			//up 在这里不做处理
		}
		else if ("approved".equals(pmChannelsendlist.getChannelsendDir())) {
			pmChannelsendList = pmPromotionService.updateDisPromotionStateByOldcode(tenantCode, promotionCode, PromotionConstants.DATA_STATE_4, PromotionConstants.DATA_STATE_0);
		}
		// A direction that matches no branch also falls through to "success" without queuing
		// anything.
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return "success";
	}

	/**
	 * Builds one local promotion per target channel from the JSON in channelsendTxt. Returns null
	 * when the input is missing, the JSON is blank or unparsable, or the source channel is not
	 * open. Channels whose copy is rejected are simply left out.
	 */
	private List<DisPmPromotionDomain> getDisPmPromotionDomainList(PmChannelsendlist pmChannelsendlist, List<DisChannel> channelList) {
		if (null == pmChannelsendlist || ListUtil.isEmpty(channelList)) {
			return null;
		}
		DisPmPromotionDomain disPmPromotionDomain = null;
		if (StringUtils.isNotBlank(pmChannelsendlist.getChannelsendTxt())) {
			disPmPromotionDomain = (DisPmPromotionDomain) JsonUtil.buildNormalBinder().getJsonToObject(pmChannelsendlist.getChannelsendTxt(), DisPmPromotionDomain.class);
		}
		if (null == disPmPromotionDomain) {
			logger.error("pm.DisChannelsendBaseServiceImpl.getDisPmPromotionDomainList.disPmPromotionDomain", pmChannelsendlist.getMemberCode()+"-"+pmChannelsendlist.getTenantCode()+"-"+pmChannelsendlist.getChannelsendlistCode());
			return null;
		}
		//这里判断促销的渠道是否开启
		boolean flag = checkChannelEnd(disPmPromotionDomain.getChannelCode(), disPmPromotionDomain.getTenantCode(), channelList);
		if (!flag) {
			logger.error("pm.DisChannelsendBaseServiceImpl.getDisPmPromotionDomainList.checkChannelEnd", disPmPromotionDomain.getChannelCode()+"-"+disPmPromotionDomain.getTenantCode()+"-"+pmChannelsendlist.getChannelsendlistCode() + "=" + JsonUtil.buildNormalBinder().toJson(channelList));
			return null;
		}
		List<DisPmPromotionDomain> reDisPmPromotionDomainList = new ArrayList<DisPmPromotionDomain>();
		for (DisChannel disChannel : channelList) {
			DisPmPromotionDomain reDisPmPromotionDomain = makeDisPmPromotionDomain(disPmPromotionDomain, disChannel);
			if (null == reDisPmPromotionDomain) {
				continue;
			}
			reDisPmPromotionDomainList.add(reDisPmPromotionDomain);
		}
		return reDisPmPromotionDomainList;
	}

	/**
	 * Copies the source promotion for one channel, or returns null when the copy fails or it is
	 * out of range on a closed channel.
	 */
	private DisPmPromotionDomain makeDisPmPromotionDomain(DisPmPromotionDomain disPmPromotionDomain, DisChannel disChannel) {
		if (null == disPmPromotionDomain || null == disChannel) {
			return null;
		}
		DisPmPromotionDomain reDisPmPromotionDomain = new DisPmPromotionDomain();
		try {
			BeanUtils.copyAllPropertys(reDisPmPromotionDomain, disPmPromotionDomain);
			// The promotion code, id and parent code are cleared so the save assigns new ones. The
			// source code is kept as oldcode to link the copy back to the source.
			reDisPmPromotionDomain.setPromotionCode(null);
			reDisPmPromotionDomain.setPromotionId(null);
			reDisPmPromotionDomain.setPromotionPcode(null);
			reDisPmPromotionDomain.setPromotionOldcode(disPmPromotionDomain.getPromotionCode());
			reDisPmPromotionDomain.setPromotionOrgin(PromotionConstants.ORGIN_1);
		} catch (Exception e) {
			logger.error("pm.DisChannelsendBaseServiceImpl.makeDisPmPromotionDomain.reDisPmPromotionDomain", e);
			return null;
		}
		reDisPmPromotionDomain.setMemberCode(disChannel.getMemberCode());
		reDisPmPromotionDomain.setMemberName(disChannel.getMemberName());
		reDisPmPromotionDomain.setChannelCode(disChannel.getChannelCode());
		reDisPmPromotionDomain.setChannelName(disChannel.getChannelName());
		reDisPmPromotionDomain.setGoodsClass(disChannel.getGoodsClass());
		// The source's memberCcode is kept when present. Otherwise it is filled from the channel
		// only for store channels or channels with sort "1".
		if (StringUtils.isBlank(reDisPmPromotionDomain.getMemberCcode())) {
			if (DISCHANNEL_TYPE_STORE.equals(disChannel.getChannelType()) || DISCHANNEL_CON.equals(disChannel.getChannelSort())) {
				reDisPmPromotionDomain.setMemberCcode(disChannel.getMemberCcode());
				reDisPmPromotionDomain.setMemberCname(disChannel.getMemberCname());
			}
		}
		//验证 商品 机构 渠道 是否在业务范围内
		List<PmPromotionSupDomain> pmPromotionSupList = disPmPromotionDomain.getPmPromotionSupList();
		List<PmPromotionMemDomain> pmPromotionMemList = disPmPromotionDomain.getPmPromotionMemList();
		List<PmPromotionDisDomain> pmPromotionDisList = disPmPromotionDomain.getPmPromotionDisList();
		//初始状态为不启动
		reDisPmPromotionDomain.setUp(false);
		// Having no ranges at all means the promotion applies everywhere, so it is enabled.
		if (ListUtil.isEmpty(pmPromotionSupList) && ListUtil.isEmpty(pmPromotionMemList) && ListUtil.isEmpty(pmPromotionDisList)) {
			//如果都没有范围 就生效
			reDisPmPromotionDomain.setUp(true);
		}
		if (checkDis(pmPromotionDisList, reDisPmPromotionDomain) && checkSup(pmPromotionSupList, reDisPmPromotionDomain) && checkMem(pmPromotionMemList, reDisPmPromotionDomain)) {
			//商品 机构 渠道 都在范围内 就生效
			reDisPmPromotionDomain.setUp(true);
		}
		// An out-of-range copy is still built but marked ORGIN_2 and left disabled.
		if (!reDisPmPromotionDomain.isUp()) {
			//不在范围内的 标记来源为 ORGIN_2
			reDisPmPromotionDomain.setPromotionOrgin(PromotionConstants.ORGIN_2);
		}
		boolean flag = checkChannelEnd(reDisPmPromotionDomain.getChannelCode(), disPmPromotionDomain.getTenantCode());
		// A copy is dropped only when it is both out of range and the channel check fails. An
		// enabled copy is kept regardless of the channel check.
		if(!reDisPmPromotionDomain.isUp() && !flag){
			logger.error("pm.DisChannelsendBaseServiceImpl.getDisPmPromotionDomainList.checkChannelEnd", disPmPromotionDomain.getChannelCode()+"-"+disPmPromotionDomain.getTenantCode());
			return null;
		}
		if (ListUtil.isNotEmpty(reDisPmPromotionDomain.getPmPromotionDisList())) {
			for (PmPromotionDisDomain pmPromotionDisDomain : reDisPmPromotionDomain.getPmPromotionDisList()) {
				// If several range entries match this channel with a positive frequency, the last
				// one sets couponOnceNums.
				if (pmPromotionDisDomain.getChannelCode().equals(disChannel.getChannelCode())
						&& null != pmPromotionDisDomain.getPromotionFrequency() && 0 < pmPromotionDisDomain.getPromotionFrequency() ) {
					reDisPmPromotionDomain.setCouponOnceNums(pmPromotionDisDomain.getPromotionFrequency());
				}
			}
		}
		
		return reDisPmPromotionDomain;
	}
	

}
