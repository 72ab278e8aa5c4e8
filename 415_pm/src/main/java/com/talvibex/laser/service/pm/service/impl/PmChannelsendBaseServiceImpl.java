/*
 * Turns promotion, coupon and order events into saved records, then hands the resulting
 * channel-send rows to background push pools. Most public methods delegate the write to an
 * injected service that returns PmChannelsend rows, and queue those rows on the shared send
 * service from PmChannelsendServiceImpl through a SendPutThread. Order, refund and registration
 * flows build user-coupon-send domains from promotion data cached behind DisUtil and save them in
 * batches, after checking issue totals and per-member caps. Channel distribution resolves target
 * DisChannel entries from the cache and clones the promotion once per channel. The setters must
 * fill the service fields before any method that uses them runs.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.DisChannel;
import com.talvibex.laser.service.pm.domain.DisChannelsendDomain;
import com.talvibex.laser.service.pm.domain.DisPmPromotionDomain;
import com.talvibex.laser.service.pm.domain.OcContractDomain;
import com.talvibex.laser.service.pm.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.OcContractReDomain;
import com.talvibex.laser.service.pm.domain.OcContractSettlDomain;
import com.talvibex.laser.service.pm.domain.OcRefundDomain;
import com.talvibex.laser.service.pm.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.pm.domain.OcRefundPmGoods;
import com.talvibex.laser.service.pm.domain.OcRefundReDomain;
import com.talvibex.laser.service.pm.domain.OrderCallBackBean;
import com.talvibex.laser.service.pm.domain.PmChannelsendDomain;
import com.talvibex.laser.service.pm.domain.PmChannelsendlistDomain;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmPromotionDisDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionMemDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionSupDomain;
import com.talvibex.laser.service.pm.domain.PmPtaskexBean;
import com.talvibex.laser.service.pm.domain.PmUserCouponDomain;
import com.talvibex.laser.service.pm.domain.PmUserCouponsendDomain;
import com.talvibex.laser.service.pm.domain.ShShsettlUserDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.UmUser;
import com.talvibex.laser.service.pm.domain.UmUserinfo;
import com.talvibex.laser.service.pm.domain.UmUserinfoDomain;
import com.talvibex.laser.service.pm.domain.UserBean;
import com.talvibex.laser.service.pm.es.EsSendEnginePutThread;
import com.talvibex.laser.service.pm.es.SendPutThread;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmChannelsendlist;
import com.talvibex.laser.service.pm.model.PmCouponBatch;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;
import com.talvibex.laser.service.pm.model.PmPromotionEdit;
import com.talvibex.laser.service.pm.model.PmPromotionIn;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.model.PmUserCouponsend;
import com.talvibex.laser.service.pm.service.PmChannelsendBaseService;
import com.talvibex.laser.service.pm.service.PmChannelsendService;
import com.talvibex.laser.service.pm.service.PmChannelsendlistService;
import com.talvibex.laser.service.pm.service.PmCouponBatchGoodsService;
import com.talvibex.laser.service.pm.service.PmCouponBatchService;
import com.talvibex.laser.service.pm.service.PmPromotionEditService;
import com.talvibex.laser.service.pm.service.PmPromotionInService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmPtasklistService;
import com.talvibex.laser.service.pm.service.PmUserCouponService;
import com.talvibex.laser.service.pm.service.PmUserCouponsendService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import io.growing.sdk.java.GrowingAPI;
import io.growing.sdk.java.dto.GIOEventMessage;
import io.growing.sdk.java.utils.ConfigUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

/**
 * Inherits logger, internalInvoke, getInternalRouter and getQueryResutl from BaseServiceImpl;
 * every remote call and log line below goes through those inherited members rather than anything
 * declared here.
 */
public class PmChannelsendBaseServiceImpl extends BaseServiceImpl implements PmChannelsendBaseService {
    /**
     * Prefixed to every logger key in this class; each method appends its own suffix, for example
     * .sendRefundPm.getContractByCode, so one log key identifies the method and the step that
     * failed.
     */
    private static final String SYS_CODE = "pm.PROMOTION.DisChannelsendBaseServiceImpl";
        
    /**
     * Compared with DisChannel.getChannelType(): THRID is checked in sendSaveDisPromotion and in
     * the two-argument checkChannelEnd, and STORE in makeDisPmPromotionDomain; checkChannelEnd
     * also compares the literals "0" and "1" directly.
     */
    public static String DISCHANNEL_TYPE_ONLINE="0";//channel类型在线
    public static String DISCHANNEL_TYPE_THRID="2";//channel类型第三方
    public static String DISCHANNEL_TYPE_STORE="1";//channel类型第门店
    /**
     * Scene values: SALE, CON and BUS form the middle segment of the DisChannel-memberMcode and
     * DisChannel-memberCcode cache keys built in queryChannel, and CON is also compared with
     * getChannelSort() in makeDisPmPromotionDomain.
     */
    public static String DISCHANNEL_SALE="0";//channel类型场景销售
    public static String DISCHANNEL_CON="1";//channel类型场景共赢
    public static String DISCHANNEL_BUS="2";//channel类型场景商务
    
    /**
     * Collaborators filled through the setters in this class; nothing here creates them, so each
     * must be set before a method that reads it is called, or the call fails with a
     * NullPointerException.
     */
    PmChannelsendService pmChannelsendService;
    PmChannelsendlistService pmChannelsendlistService;
    PmPromotionService pmPromotionService;
    PmUserCouponsendService pmUserCouponsendService;
    PmPromotionInService pmPromotionInService;
    PmUserCouponService pmUserCouponService;
    PmPromotionEditService pmPromotionEditService;
    PmPtasklistService pmPtasklistService;
    private PmCouponBatchGoodsService pmCouponBatchGoodsService;
    /**
     * pmCouponBatchService backs loadPromotionState and saveCouponBatch at the end of the class.
     */
    private PmCouponBatchService pmCouponBatchService;
    
	public void setPmPromotionEditService(
			PmPromotionEditService pmPromotionEditService) {
		this.pmPromotionEditService = pmPromotionEditService;
	}

	public void setPmUserCouponService(PmUserCouponService pmUserCouponService) {
		this.pmUserCouponService = pmUserCouponService;
	}

	public void setPmPromotionInService(PmPromotionInService pmPromotionInService) {
		this.pmPromotionInService = pmPromotionInService;
	}
	
	public void setPmUserCouponsendService(
			PmUserCouponsendService pmUserCouponsendService) {
		this.pmUserCouponsendService = pmUserCouponsendService;
	}


	public void setPmChannelsendService(PmChannelsendService pmChannelsendService) {
		this.pmChannelsendService = pmChannelsendService;
	}

	public void setPmChannelsendlistService(PmChannelsendlistService pmChannelsendlistService) {
		this.pmChannelsendlistService = pmChannelsendlistService;
	}

	public void setPmPromotionService(PmPromotionService pmPromotionService) {
		this.pmPromotionService = pmPromotionService;
	}

	/**
	 * Saves the send headers first and queues them only when the save returned rows, so an empty
	 * save queues nothing; the result is an empty string on every path that returns.
	 */
	@Override
	public String sendChannelsendBatch(List<PmChannelsendDomain> pmChannelsendDomains) throws ApiException {
		List<PmChannelsend> disChannelsendList = pmChannelsendService.saveChannelsendBatch(pmChannelsendDomains);
		
		if(ListUtil.isNotEmpty(disChannelsendList)){
			// The pool and the SendPutThread get the same static instance from
			// PmChannelsendServiceImpl.getSendService(); every queueing step in this class follows
			// this pattern with the rows a service call returned.
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), disChannelsendList));
		}
		return "";
	}

	/**
	 * Unlike sendChannelsendBatch this queues nothing; the saved detail rows are returned as they
	 * are, and sendChannelsendlistAuto is the method that dispatches such rows.
	 */
	@Override
	public List<PmChannelsendlist> sendChannelsendlistBatch(List<PmChannelsendlistDomain> pmChannelsendlistDomainList)
			throws ApiException {
		return pmChannelsendlistService.saveChannelsendlistBatch(pmChannelsendlistDomainList);
	}

	/**
	 * Detail rows go to the ES send engine pool from PmChannelsendlistServiceImpl, not to the send
	 * service used for headers; null or empty input is ignored and the result is null on every
	 * path.
	 */
	@Override
	public String sendChannelsendlistAuto(List<PmChannelsendlist> pmChannelsendlistList) throws ApiException {
			
		if(ListUtil.isNotEmpty(pmChannelsendlistList)){
			PmChannelsendlistServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(PmChannelsendlistServiceImpl.getEsSendEngineService(), pmChannelsendlistList));
		}
		return null;
	}

	/**
	 * Saving one send header yields its detail rows, which are dispatched at once through
	 * sendChannelsendlistAuto in the calling thread.
	 */
	@Override
	public void sendSaveSendChannelsend(PmChannelsend pmChannelsend) {
		List<PmChannelsendlist> pmChannelsendlistList = pmChannelsendService.saveSendChannelsend(pmChannelsend);
		sendChannelsendlistAuto(pmChannelsendlistList);
	}

	/**
	 * Saves the promotion, queues the send rows the save produced, and returns the channelsend
	 * opcode of the first of those rows.
	 */
	@Override
	public String sendSavePromotion(PmPromotionDomain pmPromotionDomain) throws ApiException {
		List<PmChannelsend> pmChannelsendList = pmPromotionService.savePromotion(pmPromotionDomain);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	    return pmChannelsendList.get(0).getChannelsendOpcode();
	}

	/**
	 * Same pattern as sendSavePromotion, driven by the range-list update: queue the returned rows,
	 * then return the first row's opcode.
	 */
	@Override
	public String sendUpdatePromotionRangelist(PmPromotionDomain pmPromotionDomain) throws ApiException {
		List<PmChannelsend> pmChannelsendList = pmPromotionService.updatePromotionRangelist(pmPromotionDomain);
		 if(ListUtil.isNotEmpty(pmChannelsendList)){
				PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
			}
		return pmChannelsendList.get(0).getChannelsendOpcode();
	}

	/**
	 * Same pattern for a single user coupon send: save, queue the rows, return the first row's
	 * opcode.
	 */
	@Override
	public String sendSaveuserCouponsend(PmUserCouponsendDomain pmUserCouponsendDomain) throws ApiException {
		List<PmChannelsend> pmChannelsendList = pmUserCouponsendService.saveuserCouponsend(pmUserCouponsendDomain);
		if(ListUtil.isNotEmpty(pmChannelsendList)){
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return pmChannelsendList.get(0).getChannelsendOpcode();
	}

	/**
	 * Batch form of sendSaveuserCouponsend; makePmIn and sendBindingRegister issue their generated
	 * coupons through this method, so their sends are queued as well as saved.
	 */
	@Override
	public String sendSaveuserCouponsendBatch(List<PmUserCouponsendDomain> pmUserCouponsendDomainList)
			throws ApiException {
		List<PmChannelsend> pmChannelsendList = pmUserCouponsendService.saveuserCouponsendBatch(pmUserCouponsendDomainList);
		if(ListUtil.isNotEmpty(pmChannelsendList)){
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return pmChannelsendList.get(0).getChannelsendOpcode();
	}

	/**
	 * Here the opcode is read only inside the non-empty branch, so an empty save result returns
	 * null instead of an opcode.
	 */
	@Override
	public String sendSavePromotionBatch(List<PmPromotionDomain> pmPromotionDomainList)
			throws ApiException {
		List<PmChannelsend> pmChannelsendList = pmPromotionService.savePromotionBatch(pmPromotionDomainList);
		if(ListUtil.isNotEmpty(pmChannelsendList)){
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
			return pmChannelsendList.get(0).getChannelsendOpcode();
		}
		return null;
	}

	/**
	 * State change by promotion id; dataState, oldDataState and memo go to the service unchanged,
	 * and any send rows it returns are queued.
	 */
	@Override
	public void sendUpdatePromotionState(Integer promotionId, Integer dataState, Integer oldDataState,String memo) throws ApiException {
		List<PmChannelsend> pmChannelsendList = pmPromotionService.updatePromotionState(promotionId, dataState, oldDataState, memo);
		if(ListUtil.isNotEmpty(pmChannelsendList)){
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	/**
	 * Same state change addressed by tenant and promotion code instead of id; no memo is passed.
	 */
	@Override
	public void sendUpdatePromotionStateByCode(String tenantCode, String promotionCode,Integer dataState, Integer oldDataState) throws ApiException {
		List<PmChannelsend> pmChannelsendList = pmPromotionService.updatePromotionStateByCode(tenantCode, promotionCode, dataState, oldDataState);
		if(ListUtil.isNotEmpty(pmChannelsendList)){
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	/**
	 * Full promotion update; only the queueing of returned rows happens here.
	 */
	@Override
	public void sendUpdatePromotion(PmPromotionDomain pmPromotionDomain) throws ApiException {
		List<PmChannelsend> pmChannelsendList = pmPromotionService.updatePromotion(pmPromotionDomain);
		if(ListUtil.isNotEmpty(pmChannelsendList)){
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	/**
	 * Delegates to updateSendPromotionStr and queues whatever send rows it returns.
	 */
	@Override
	public void sendUpdatePromotionStr(PmPromotionDomain pmPromotionDomain) throws ApiException {
		List<PmChannelsend> pmChannelsendList = pmPromotionService.updateSendPromotionStr(pmPromotionDomain);
		if(ListUtil.isNotEmpty(pmChannelsendList)){
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	/**
	 * Lowers the recorded coupon amount of each user coupon send by the promotion money refunded
	 * on it. Refund lines come from the order service, matched to sends by order code and
	 * promotion code. Returns an empty string for null input, null when the remote query is blank
	 * or throws, and "success" otherwise, including when nothing matched.
	 */
	@Override
	public String sendRefundPmRecord(OcRefundReDomain ocRefundDomain) throws ApiException {
		if (null == ocRefundDomain) {
			logger.error(SYS_CODE + ".ocRefundDomain.null");
			return "";
		}
		String refundCode=ocRefundDomain.getRefundCode();
		String tenantCode=ocRefundDomain.getTenantCode();
		Map<String, Object> map = new HashMap<>();
		map.put("refundCode", refundCode);
		map.put("tenantCode", tenantCode);
		Map<String, Object> parMap = new HashMap<String, Object>();
		// The remote router takes one "map" entry holding the JSON of the real criteria; every
		// inInvoke and internalInvoke call in this class wraps its parameters the same way.
		parMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
		String ocRefundPmGoodsQueryResultJson = "";
		try {
			// Any exception from the router is caught and logged with the parameters, so a remote
			// failure returns null rather than propagating to the caller.
			ocRefundPmGoodsQueryResultJson = (String) getInternalRouter().inInvoke("oc.RefundPmGoods.queryRefundPmGoodsPage", parMap);
			if (StringUtils.isBlank(ocRefundPmGoodsQueryResultJson)) {
				logger.error(SYS_CODE + ".sendRefundPmRecord.queryRefundPmGoodsPage", "查询为空！！！map:" + parMap);
				return null;
			}
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendRefundPmRecord.queryRefundPmGoodsPage.e", "查询异常！！！map:" + parMap);
			return null;
		}
		// The page is parsed into SupQueryResult, then its list is serialized again and parsed
		// with OcRefundPmGoods.class, which gives typed refund-line objects to iterate.
		SupQueryResult<OcRefundPmGoods> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(ocRefundPmGoodsQueryResultJson, SupQueryResult.class);
        List<OcRefundPmGoods> ocRefundPmGoodsList =  JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),OcRefundPmGoods.class);
		if(ListUtil.isEmpty(ocRefundPmGoodsList)){
			logger.error(SYS_CODE + ".sendRefundPmRecord.ocRefundPmGoodsList.null",parMap);
			return "success";
		}
		// One map serves every iteration; all three keys are overwritten on each pass, so no
		// filter value from an earlier refund line survives into the next query.
		Map<String, Object> sendParMap=new HashMap<String, Object>();
		//减少支付的金额
		for(OcRefundPmGoods ocRefundPmGoods:ocRefundPmGoodsList){
			// A refund line is matched to coupon sends by its contract bill code as
			// usercouponOcode and its settlement op number as promotionCode, within the line's
			// tenant.
			sendParMap.put("usercouponOcode", ocRefundPmGoods.getContractBillcode());
			sendParMap.put("tenantCode", ocRefundPmGoods.getTenantCode());
			sendParMap.put("promotionCode", ocRefundPmGoods.getContractSettlOpno());
			QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult = pmUserCouponsendService.queryuserCouponsendPage(sendParMap);
			if(null == pmUserCouponsendQueryResult || ListUtil.isEmpty(pmUserCouponsendQueryResult.getList())){
				logger.error(SYS_CODE + ".sendRefundPmRecord.pmUserCouponsendQueryResult.null",sendParMap);
				// A refund line with no matching send returns "success" at once, so refund lines
				// after it in the list are not processed.
				return "success";
			}
			PmUserCouponsend pmUserCouponsend = pmUserCouponsendQueryResult.getList().get(0);
			// 更新用户优惠金额
			BigDecimal subtract = pmUserCouponsend.getUsercouponAmt().subtract(ocRefundPmGoods.getRefundPmgoodsRepmoney());
			// Only the first matching send is adjusted. Example: a recorded usercouponAmt of
			// 100.00 with a refunded promotion amount of 30.00 leaves 70.00 on that send.
			pmUserCouponsend.setUsercouponAmt(subtract);
			// makeuserCouponsendDomain copies the entity into a new domain object, and the update
			// is sent from that copy.
			PmUserCouponsendDomain pmUserCouponsendDomain = makeuserCouponsendDomain(null, pmUserCouponsend);
			pmUserCouponsendService.updateuserCouponsend(pmUserCouponsendDomain);
		}
		return "success";
	}
	
	
	/**
	 * Undoes the promotion effects of refunded goods while the original order still has data state
	 * 2. It loads the order and each refunded contract line remotely, reads the line's promotion
	 * from the pm-promotion cache, and for promotions with refundtype 1 voids coupon sends and
	 * lowers the send count once per refunded unit. Input or lookup failures return "error";
	 * skipped lines and other order states return "success".
	 */
	@Override
	public String sendRefundPm(OcRefundReDomain ocRefundDomain) throws ApiException {
		if (null == ocRefundDomain) {
			logger.error(SYS_CODE + ".ocRefundDomain.null");
			return "error";
		}
		List<OcRefundGoodsDomain> ocRefundGoodsDomainList = ocRefundDomain.getOcRefundGoodsDomainList();
		if(ListUtil.isEmpty(ocRefundGoodsDomainList)){
			logger.error(SYS_CODE + ".ocRefundGoodsDomainList is null");
			return "error";
		}
		//查询原单
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("tenantCode", ocRefundDomain.getTenantCode());
		param.put("contractBillcode", ocRefundDomain.getContractBillcode());
		Map<String, Object> parMap = new HashMap<String, Object>();
		parMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(param));
		String ocContractReDomainJson="";
		try {
			ocContractReDomainJson = (String) getInternalRouter().inInvoke("oc.contract.getContractByCode", parMap);
			if (StringUtils.isBlank(ocContractReDomainJson)) {
				logger.error(SYS_CODE + ".sendRefundPm.getContractByCode", "查询为空！！！map:" + parMap);
				return "error";
			}
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendRefundPm.getContractByCode.e", "查询异常！！！map:" + parMap);
			return "error";
		}
		OcContractReDomain contractDomain = JsonUtil.buildNormalBinder().getJsonToObject(ocContractReDomainJson, OcContractReDomain.class);
		if(null==contractDomain){
			logger.error(SYS_CODE + ".sendRefundPm.contractDomain.e", "订单数据为空");
			return "error";
		}
		// Only data state 2 continues; any other state returns "success" without touching coupons,
		// so the method writes nothing for such orders.
		if(contractDomain.getDataState().intValue()!=2){
			logger.error(SYS_CODE + ".sendRefundPm.contractDomain.e", "订单已发货,不退营销");
			return "success";
		}
		String ocContractGoodsReDomainJson="";
		for(OcRefundGoodsDomain ocRefundGoodsDomain:ocRefundGoodsDomainList){
			param = new HashMap<String, Object>();
			param.put("tenantCode", ocRefundDomain.getTenantCode());
			param.put("contractGoodsCode", ocRefundGoodsDomain.getContractGoodsCode());
			parMap = new HashMap<String, Object>();
			parMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(param));
			try {
				// Each line is fetched by its contract goods code; a blank result or exception on
				// one line returns "error" even if earlier lines were already rolled back.
				ocContractGoodsReDomainJson = (String) getInternalRouter().inInvoke("oc.contract.getContractGoodsByCode", parMap);
				if (StringUtils.isBlank(ocContractGoodsReDomainJson)) {
					logger.error(SYS_CODE + ".sendRefundPm.getContractGoodsByCode", "查询为空！！！map:" + parMap);
					return "error";
				}
			} catch (Exception e) {
				logger.error(SYS_CODE + ".sendRefundPm.getContractGoodsByCode.e", "查询异常！！！map:" + parMap);
				return "error";
			}
			OcContractGoodsDomain contractGoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(ocContractGoodsReDomainJson, OcContractGoodsDomain.class);
			//查询订单商品
			if(null==contractGoodsDomain){
				logger.error(SYS_CODE + ".sendRefundPm.contractGoodsDomain.e", "订单商品为空");
				return "error";
			}
				// The line's ginfoCode is used as the promotion code for the cache and send
				// lookups below; a line without one is skipped.
				String ginfoCode = contractGoodsDomain.getGinfoCode();
				if(StringUtils.isBlank(ginfoCode)){
					logger.error(SYS_CODE + "此商品无营销信息....");
					continue;
				}
			// Cache key is ginfoCode-tenantCode in the pm-promotion map; a miss is treated as an
			// ended promotion and the line is skipped.
			PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion", ginfoCode + "-" + contractDomain.getTenantCode(), PmPromotionInDomain.class);
			if(null==pmPromotionInDomain){//营销已结束
				logger.error(SYS_CODE + "营销已结束");
				continue;
			}
			// Only promotions whose refundtype is 1 are rolled back; getRefundtype() is unboxed
			// here, so the cached promotion must carry a value.
			if(1!=pmPromotionInDomain.getRefundtype().intValue()){
				logger.error(SYS_CODE + "此营销不支持退款");
				continue;
			}
			//满赠减
			if("0002".equals(pmPromotionInDomain.getPbCode()) || "0001".equals(pmPromotionInDomain.getPbCode()) || "0022".equals(pmPromotionInDomain.getPbCode())){
				//找对应的优惠券消减优惠券
				Map<String, Object> map = new HashMap<String, Object>();
				// For pbCode 0001, 0002 or 0022, sends for this promotion, member and order are
				// moved from USERCOUPON_DATA_STATE_0 to USERCOUPON_DATA_STATE_DEL and the
				// promotion send count is lowered by one each.
				map.put("promotionCode", ginfoCode);
				map.put("memberBcode", contractDomain.getMemberBcode());
				map.put("usercouponOcode",contractDomain.getContractBillcode());
				map.put("tenantCode", contractDomain.getTenantCode());
				QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult = pmUserCouponsendService.queryuserCouponsendPage(map);
				if (null == pmUserCouponsendQueryResult || ListUtil.isEmpty(pmUserCouponsendQueryResult.getList())) {
					logger.error(SYS_CODE + ".pmBackOff.pmUserCouponsendQueryResult.null",
							JsonUtil.buildNonDefaultBinder().toJson(map));
					continue;
				}
				// num counts handled sends and the loop stops when it reaches the refunded
				// quantity. Example: three matching sends with refundGoodsNum 2 void the first two
				// and lower the send count by 2.
				int num = 0;
				for(PmUserCouponsend pmUserCouponsend:pmUserCouponsendQueryResult.getList()){
					//根据退款时的商品数量
					if(num==ocRefundGoodsDomain.getRefundGoodsNum()){
						break;
					}
					//更新用户优惠券状态
					pmUserCouponsendService.updateuserCouponsendState(pmUserCouponsend.getUserCouponsendId(),
							PromotionConstants.USERCOUPON_DATA_STATE_DEL, PromotionConstants.USERCOUPON_DATA_STATE_0, null);
					//减少发送量
					pmPromotionService.updateSendNum(contractDomain.getTenantCode(), ginfoCode, -1);
					num++;
				}
			}
			//商品返点
			if("0007".equals(pmPromotionInDomain.getPbCode())){
				//找对应的优惠券消减优惠券
				Map<String, Object> map = new HashMap<String, Object>();
				// pbCode 0007 runs the same lookup and the same per-unit limit, but only lowers
				// the send count; the sends keep their state.
				map.put("promotionCode", ginfoCode);
				map.put("memberBcode", contractDomain.getMemberBcode());
				map.put("usercouponOcode",contractDomain.getContractBillcode());
				map.put("tenantCode", contractDomain.getTenantCode());
				QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult = pmUserCouponsendService.queryuserCouponsendPage(map);
				if (null == pmUserCouponsendQueryResult || ListUtil.isEmpty(pmUserCouponsendQueryResult.getList())) {
					logger.error(SYS_CODE + ".pmBackOff.pmUserCouponsendQueryResult.null",
							JsonUtil.buildNonDefaultBinder().toJson(map));
					continue;
				}
				int num = 0;
				for(PmUserCouponsend pmUserCouponsend:pmUserCouponsendQueryResult.getList()){
					//根据退款时的商品数量
					if(num==ocRefundGoodsDomain.getRefundGoodsNum()){
						break;
					}
					//减少发送量
					pmPromotionService.updateSendNum(contractDomain.getTenantCode(), ginfoCode, -1);
					num++;
				}
			}
			
		}
		return "success";
	}
	/**
	 * Issues coupons to a settlement user from an active promotion with pbCode 0024. Promotions
	 * whose targetCode is "3" are filtered by comparing the user's pptlType with the cached target
	 * codes; other promotions do not check the user. The first promotion that gets past the checks
	 * supplies the coupons from its cached discounts and discount lists, saved through
	 * sendSaveuserCouponsendBatch.
	 */
	@Override
	public String sendBindingRegister(ShShsettlUserDomain shShsettlUserDomain) throws ApiException {
		if(null==shShsettlUserDomain){
			logger.error(SYS_CODE + ".sendBindingRegister.ocRefundDomain.null");
			return "";
		}
		//1：查找对应的营销
		Map<String, Object> paramMap=new HashMap<>();
		paramMap.put("pbCode", "0024");
		paramMap.put("tenantCode", shShsettlUserDomain.getTenantCode());
		paramMap.put("dataState", PromotionConstants.DATA_STATE_1);
		QueryResult<PmPromotionIn> pmPromotionInQueryResult = pmPromotionInService.queryPromotionInPage(paramMap);
		// A null query result returns an empty string while an empty list returns "success".
		if(pmPromotionInQueryResult==null){
			return "";
		}else{
			if (ListUtil.isEmpty(pmPromotionInQueryResult.getList())) {
				return "success";
			}else{
				for(PmPromotionIn pmPromotionIn : pmPromotionInQueryResult.getList()) {
					// The promotionCode-tenantCode key is shared by the targetlist, discount and
					// discountlist cache maps read for this promotion.
					String cacheKey = pmPromotionIn.getPromotionCode() + "-" + pmPromotionIn.getTenantCode();
					if ("3".equals(pmPromotionIn.getTargetCode())) {
						// The user domain goes to JSON and back into a map so its pptlType
						// property can be read by name; an empty map ends the method with an empty
						// string.
						Map<String,Object> shSuMap = (Map<String, Object>) JsonUtil.buildNonDefaultBinder().getJsonToMap(
								JsonUtil.buildNonDefaultBinder().toJson(shShsettlUserDomain), String.class, Object.class);
						if(MapUtils.isEmpty(shSuMap)){
							logger.error(SYS_CODE + ".sendBindingRegister.shSuMap.null",JsonUtil.buildNonDefaultBinder().toJson(shShsettlUserDomain));
							logger.error(SYS_CODE + ".sendBindingRegister.shSuMap.null", shShsettlUserDomain.getShsettlUserCode());
							return "";
						}
						List<PmPromotionTargetlist> pmPromotionTargetlistList = (List<PmPromotionTargetlist>) DisUtil.getMapListJson("pm-promotion_targetlist",
								cacheKey, PmPromotionTargetlist.class);
						if(ListUtil.isEmpty(pmPromotionTargetlistList)){
							logger.error(SYS_CODE + ".sendBindingRegister.pmPromotionTargetlistList.null", cacheKey);
							return "";
						}
						// Only the first target row's pptlType is checked for blankness; the value
						// compared with each targetCode is the user's own pptlType from the map.
						String pptlType = pmPromotionTargetlistList.get(0).getPptlType();
						if(StringUtils.isBlank(pptlType)){
							logger.error(SYS_CODE + ".sendBindingRegister.pptlType.null",JsonUtil.buildNonDefaultBinder().toJson(shShsettlUserDomain));
							return "";
						}
						// A user who does not match skips to the next 0024 promotion instead of
						// ending the method, so a later promotion may still issue.
						boolean b = checkShUserPmTarget((String)shSuMap.get("pptlType"), pmPromotionTargetlistList);
						if(!b){
							logger.error(SYS_CODE + ".sendBindingRegister.checkShUserPmTarget.boolean", pmPromotionIn.getPromotionCode() + "-" + shShsettlUserDomain.getShsettlUserCode() + "-" + shSuMap.get("pptlType"));
							continue;
						}
					}
					// A promotion with no cached discounts ends the method with an empty string;
					// later promotions in the list are not tried.
					List<PmPromotionDiscount> dislists = (List<PmPromotionDiscount>) DisUtil.getMapListJson("pm-promotion_discount",
							cacheKey, PmPromotionDiscount.class);
					if(ListUtil.isEmpty(dislists)){
						logger.error(SYS_CODE + ".sendBindingRegister.dislists.null", cacheKey);
						return "";
					}
					List<PmUserCouponsendDomain> pmUserCouponsendDomainList = new ArrayList<>();
					for(PmPromotionDiscount pmPromotionDiscount : dislists){
						// Discount-list entries are keyed by promotionCode-tenantCode-ppdCode, and
						// each entry becomes one coupon send for the user.
						List<PmPromotionDiscountlist> promotionDiscountlists=(List<PmPromotionDiscountlist>)DisUtil.getMapListJson("pm-promotion_discountlist",
								cacheKey+"-"+pmPromotionDiscount.getPpdCode(), PmPromotionDiscountlist.class);
						for(PmPromotionDiscountlist pmPromotionDiscountlist : promotionDiscountlists){
							PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
							try {
								// A copy failure is only logged; the explicit setters below still
								// run and the domain is still added to the batch.
								BeanUtils.copyAllPropertys(pmUserCouponsendDomain, shShsettlUserDomain);
								BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPromotionIn);
							} catch (Exception e) {
								logger.error(SYS_CODE + ".copyAllPropertys.e",e);
							}
							pmUserCouponsendDomain.setDiscAmount(pmPromotionDiscount.getDiscAmount());
							pmUserCouponsendDomain.setDiscType(pmPromotionDiscount.getDiscType());
							// Send type 1, direction 0 and origin "1" are the same fixed values
							// makePmIn sets on the coupons it generates.
							pmUserCouponsendDomain.setUserCouponsendType(1);
							pmUserCouponsendDomain.setUserCouponsendDir(0);
							pmUserCouponsendDomain.setUsercouponOrgin("1");
							pmUserCouponsendDomain.setUsercouponCode(pmPromotionDiscountlist.getDiscountCode());
							pmUserCouponsendDomain.setChannelCode(pmPromotionIn.getChannelCode());
							pmUserCouponsendDomain.setChannelName(pmPromotionIn.getChannelName());
							pmUserCouponsendDomain.setMemberBcode(shShsettlUserDomain.getMemberBcode());
							pmUserCouponsendDomain.setMemberBname(shShsettlUserDomain.getMemberBname());
							// The settlement user code goes into usercouponOcode, the field the
							// order flows fill with the contract bill code.
							pmUserCouponsendDomain.setUsercouponOcode(shShsettlUserDomain.getShsettlUserCode());
							pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
						}
					}
					if (ListUtil.isNotEmpty(pmUserCouponsendDomainList)) {
						sendSaveuserCouponsendBatch(pmUserCouponsendDomainList);
					}
					// Returns after the first promotion that reaches this point, so at most one
					// promotion issues coupons per call.
					return "success";
				}
			}
		}
		return "success";
	}

	public void setPmPtasklistService(PmPtasklistService pmPtasklistService) {
		this.pmPtasklistService = pmPtasklistService;
	}

	/**
	 * Saves extended task-list data and queues the send rows it returns; the result is null on
	 * every path.
	 */
	@Override
	public String sendSavePtasklistEx(PmPtaskexBean pmPtaskexBean) throws ApiException {
		List<PmChannelsend> pmChannelsendList=pmPtasklistService.savePtasklistEx(pmPtaskexBean);
		if(ListUtil.isNotEmpty(pmChannelsendList)){
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return null;
	}

	/**
	 * Deletes by id and queues whatever send rows the deletion produced.
	 */
	@Override
	public void sendDeletePromotion(Integer promotionId) throws ApiException {
		List<PmChannelsend> pmChannelsendList=pmPromotionService.deletePromotion(promotionId);
		if(ListUtil.isNotEmpty(pmChannelsendList)){
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	/**
	 * Same as sendDeletePromotion, addressed by tenant and promotion code.
	 */
	@Override
	public void sendDeletePromotionByCode(String tenantCode, String promotionCode) throws ApiException {
		List<PmChannelsend> pmChannelsendList=pmPromotionService.deletePromotionByCode(tenantCode, promotionCode);
		if(ListUtil.isNotEmpty(pmChannelsendList)){
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	/**
	 * Saves a coupon batch for the promotion and queues any returned send rows; declared without a
	 * checked exception, unlike most siblings.
	 */
	@Override
	public void sendSaveCouponBatch(PmPromotion promotion) {
		List<PmChannelsend> pmChannelsendList=pmPromotionService.saveCouponBatch(promotion);
		if(ListUtil.isNotEmpty(pmChannelsendList)){
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	/**
	 * Any exception from the update or the queueing is logged and turned into "ERROR"; "SUCCESS"
	 * is returned even when no rows were queued.
	 */
	@Override
	public String sendUpdateCouponByOrderCallBack(OrderCallBackBean orderCallBackBean) {
		try{
			List<PmChannelsend> pmChannelsendList=pmPromotionService.updateCouponByOrderCallBack(orderCallBackBean);
			if(ListUtil.isNotEmpty(pmChannelsendList)){
				PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
			}
			return "SUCCESS";
		}catch (Exception e){
			logger.error(SYS_CODE + ".sendUpdateCouponByOrderCallBack",e);
			return "ERROR";
		}
	}
	
	/**
	 * Same contract as sendUpdateCouponByOrderCallBack, driven by a contract domain and logging
	 * under the same key suffix.
	 */
	@Override
	public String sendUpdateCouponByOrderCallBackCH(OcContractDomain ocContractDomain) {
		try{
			List<PmChannelsend> pmChannelsendList=pmPromotionService.updateCouponByOrderCallBackCH(ocContractDomain);
			if(ListUtil.isNotEmpty(pmChannelsendList)){
				PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
			}
			return "SUCCESS";
		}catch (Exception e){
			logger.error(SYS_CODE + ".sendUpdateCouponByOrderCallBack",e);
			return "ERROR";
		}
	}

	/**
	 * Passes a promotion change, described by one send detail row, on to distributor channels. A
	 * third-party channel named on the row is forwarded whole to the dis service through
	 * sendDisPm; otherwise queryChannel resolves the target channels and channelsendDir chooses
	 * the promotion service call. Directions with no branch, and "up", write nothing; every path
	 * except a missing named channel returns "success".
	 */
	@Override
	public String sendSaveDisPromotion(PmChannelsendlist pmChannelsendlist) throws ApiException {
		if(null==pmChannelsendlist){
			return "success";
		}
		String channelCode = pmChannelsendlist.getChannelCode();
		//直接指定的channel
		if(StringUtils.isNotBlank(channelCode)){
			// A channel code that is set but missing from the DisChannel-channelCode cache is the
			// one case that returns "error".
			DisChannel disChannel = getChannel(channelCode, pmChannelsendlist.getTenantCode());
			if(null==disChannel){
				logger.error(SYS_CODE + ".sendSaveDisPromotion.disChannel", channelCode + "-" + pmChannelsendlist.getTenantCode() + "-" + pmChannelsendlist.getChannelsendlistCode());
				return "error";
			}
			//第三方
			if(DISCHANNEL_TYPE_THRID.equals(disChannel.getChannelType())){
				// Third-party channels skip the per-channel cloning below; the row is forwarded
				// with centFlag false and its result returned directly.
				return sendDisPm(pmChannelsendlist, disChannel, false);
			}
		}
		// Passes the row's own channel code, which restricts queryChannel to that channel's
		// children or the member's channels; a blank member code gives null, treated as empty, so
		// the method returns "success".
		List<DisChannel> channelList=queryChannel(pmChannelsendlist.getMemberCode(), pmChannelsendlist.getChannelCode(), pmChannelsendlist.getTenantCode());
		if(ListUtil.isEmpty(channelList)){
			logger.error(SYS_CODE + ".sendSaveDisPromotion.channelList", pmChannelsendlist.getMemberCode() + "-" + pmChannelsendlist.getTenantCode()+ "-" + pmChannelsendlist.getChannelsendlistCode());
			return "success";
		}
		// channelsendOpcode carries the source promotion code; the delete, deleteop, down and
		// approved branches act on distributed copies looked up by it as their old code.
		String promotionCode = pmChannelsendlist.getChannelsendOpcode();
		String tenantCode = pmChannelsendlist.getTenantCode();
		List<PmChannelsend> pmChannelsendList =null;
		if("delete".equals(pmChannelsendlist.getChannelsendDir())){//删除
			pmChannelsendList=pmPromotionService.deleteDisPromotionByOldcode(tenantCode, promotionCode);
		}else if("insert".equals(pmChannelsendlist.getChannelsendDir())){//新增
			// insert and edit both parse the promotion from channelsendTxt and clone it once per
			// target channel; an empty or null result writes nothing.
			List<DisPmPromotionDomain> disPmPromotionDomainList=getDisPmPromotionDomainList(pmChannelsendlist, channelList);
			if(ListUtil.isEmpty(disPmPromotionDomainList)){
				logger.error(SYS_CODE + ".sendSaveDisPromotion.disPmPromotionDomainList", pmChannelsendlist.getMemberCode() + "-" + pmChannelsendlist.getTenantCode() + "-" + pmChannelsendlist.getChannelsendlistCode());
				return disPmPromotionDomainList==null?"success":"success";
			}
			pmChannelsendList=pmPromotionService.saveDisPromotionBatch(disPmPromotionDomainList);
		}else if("updataGs".equals(pmChannelsendlist.getChannelsendDir())||"deleteGs".equals(pmChannelsendlist.getChannelsendDir())){//修改推广范围
			// updataGs and deleteGs both pass the whole row to updateDisPromotionRangelistBatch
			// instead of cloned domains.
			pmChannelsendList=pmPromotionService.updateDisPromotionRangelistBatch(pmChannelsendlist);
		}else if("edit".equals(pmChannelsendlist.getChannelsendDir())){//修改
			List<DisPmPromotionDomain> disPmPromotionDomainList=getDisPmPromotionDomainList(pmChannelsendlist, channelList);
			if(ListUtil.isEmpty(disPmPromotionDomainList)){
				return disPmPromotionDomainList==null?"success":"success";
			}
			pmChannelsendList=pmPromotionService.updateDisPromotionBatch(disPmPromotionDomainList);
		}else if("deleteop".equals(pmChannelsendlist.getChannelsendDir())){//删除
			// deleteop moves copies to DATA_STATE_DEL, and down (next branch) moves them to
			// DATA_STATE_0, both with null as the expected previous state.
			pmChannelsendList=pmPromotionService.updateDisPromotionStateByOldcode(tenantCode, promotionCode, PromotionConstants.DATA_STATE_DEL, null);
		}else if("down".equals(pmChannelsendlist.getChannelsendDir())){//下线
			pmChannelsendList=pmPromotionService.updateDisPromotionStateByOldcode(tenantCode, promotionCode, PromotionConstants.DATA_STATE_0, null);
		}else if("up".equals(pmChannelsendlist.getChannelsendDir())){//上线 不做任何处理
		}else if("approved".equals(pmChannelsendlist.getChannelsendDir())){//复制临时
			// approved moves copies to DATA_STATE_4 with DATA_STATE_0 as the expected previous
			// state, the only branch here that names one.
			pmChannelsendList=pmPromotionService.updateDisPromotionStateByOldcode(tenantCode, promotionCode, PromotionConstants.DATA_STATE_4, PromotionConstants.DATA_STATE_0);
		}
		
		// Whichever branch ran, the send rows it returned are queued once at this point.
		if(ListUtil.isNotEmpty(pmChannelsendList)){
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return "success";
	}

	/**
	 * Parses the source promotion from the row's channelsendTxt JSON and clones it once per target
	 * channel through makeDisPmPromotionDomain, dropping channels that method rejects. Returns
	 * null when the row, the channel list or the JSON is missing, or when checkChannelEnd refuses
	 * the source channel; otherwise a list that may be empty.
	 */
	private List<DisPmPromotionDomain> getDisPmPromotionDomainList(PmChannelsendlist pmChannelsendlist,
			List<DisChannel> channelList) {
		if(null==pmChannelsendlist || ListUtil.isEmpty(channelList)){
			return null;
		}
		DisPmPromotionDomain disPmPromotionDomain=null;
		if(StringUtils.isNotBlank(pmChannelsendlist.getChannelsendTxt())){
			disPmPromotionDomain=JsonUtil.buildNormalBinder().getJsonToObject(pmChannelsendlist.getChannelsendTxt(), DisPmPromotionDomain.class);
		}
		if(null==disPmPromotionDomain){
			logger.error(SYS_CODE + ".getDisPmPromotionDomainList.disPmPromotionDomain", pmChannelsendlist.getMemberCode() + "-" + pmChannelsendlist.getTenantCode() + "-" + pmChannelsendlist.getChannelsendlistCode());
			return null;
		}
		// The three-argument checkChannelEnd compares the source channel with every target; one
		// refusal blocks cloning for all channels, not just the conflicting one.
		boolean flag = checkChannelEnd(disPmPromotionDomain.getChannelCode(), disPmPromotionDomain.getTenantCode(), channelList);
		if(!flag){
			logger.error(SYS_CODE + ".getDisPmPromotionDomainList.checkChannelEnd",disPmPromotionDomain.getChannelCode() + "-" + disPmPromotionDomain.getTenantCode() + "-" + pmChannelsendlist.getChannelsendlistCode() + "=" + JsonUtil.buildNormalBinder().toJson(channelList));
			return null;
		}
		List<DisPmPromotionDomain> reDisPmPromotionDomainList=new ArrayList<>();
		for(DisChannel disChannel:channelList){
			DisPmPromotionDomain reDisPmPromotionDomain = makeDisPmPromotionDomain(disPmPromotionDomain,disChannel);
			if(null==reDisPmPromotionDomain){
				continue;
			}
			reDisPmPromotionDomainList.add(reDisPmPromotionDomain);
		}
		return reDisPmPromotionDomainList;
	}

	/**
	 * Builds one distributed copy of a promotion for one channel: all properties are copied, id,
	 * code and parent code are cleared, the source code is kept as promotionOldcode, and member
	 * and channel fields are rewritten from the channel. The copy is marked up when the source has
	 * no supplier, member or channel filters or the channel passes all three; otherwise its origin
	 * becomes ORGIN_2. Returns null on null input, a copy failure, or a copy that is not up on a
	 * channel checkChannelEnd refuses.
	 */
	private DisPmPromotionDomain makeDisPmPromotionDomain(DisPmPromotionDomain disPmPromotionDomain,
			DisChannel disChannel) {
		if(null==disPmPromotionDomain || null==disChannel){
			return null;
		}
		DisPmPromotionDomain reDisPmPromotionDomain=new DisPmPromotionDomain();
		try {
			BeanUtils.copyAllPropertys(reDisPmPromotionDomain, disPmPromotionDomain);
			//更新主键
			reDisPmPromotionDomain.setPromotionCode(null);
			reDisPmPromotionDomain.setPromotionId(null);
			reDisPmPromotionDomain.setPromotionPcode(null);
			reDisPmPromotionDomain.setPromotionOldcode(disPmPromotionDomain.getPromotionCode());
			reDisPmPromotionDomain.setPromotionOrgin(PromotionConstants.ORGIN_1);		
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeDisPmPromotionDomain.reDisPmPromotionDomain", e);
			return null;
		}
		//更新经销商渠道信息
		reDisPmPromotionDomain.setMemberCode(disChannel.getMemberCode());// 所属经销商
		reDisPmPromotionDomain.setMemberName(disChannel.getMemberName());// 所属经销商名称
		reDisPmPromotionDomain.setChannelCode(disChannel.getChannelCode());// 渠道编号
		reDisPmPromotionDomain.setChannelName(disChannel.getChannelName());// 渠道名称
		reDisPmPromotionDomain.setGoodsClass(disChannel.getGoodsClass());// 所属商品分账类别
		// A member C code already present on the source is kept; a blank one is filled from the
		// channel only for store-type channels or channels whose sort equals DISCHANNEL_CON.
		if(StringUtils.isBlank(reDisPmPromotionDomain.getMemberCcode())){
			if(DISCHANNEL_TYPE_STORE.equals(disChannel.getChannelType()) || DISCHANNEL_CON.equals(disChannel.getChannelSort())){
				reDisPmPromotionDomain.setMemberCcode(disChannel.getMemberCcode());
				reDisPmPromotionDomain.setMemberCname(disChannel.getMemberCname());
			}
		}
		//按供应商、会员、渠道过滤
		List<PmPromotionSupDomain> pmPromotionSupList = disPmPromotionDomain.getPmPromotionSupList();
		List<PmPromotionMemDomain> pmPromotionMemList = disPmPromotionDomain.getPmPromotionMemList();
		List<PmPromotionDisDomain> pmPromotionDisList = disPmPromotionDomain.getPmPromotionDisList();
		// up starts false and becomes true when all three filter lists are empty or when checkDis,
		// checkSup and checkMem all pass; each check also passes on its own empty list.
		reDisPmPromotionDomain.setUp(false);
		if(ListUtil.isEmpty(pmPromotionSupList) && ListUtil.isEmpty(pmPromotionMemList) && ListUtil.isEmpty(pmPromotionDisList)){
			reDisPmPromotionDomain.setUp(true);
		}
		if(checkDis(pmPromotionDisList,reDisPmPromotionDomain) && checkSup(pmPromotionSupList, reDisPmPromotionDomain) && checkMem(pmPromotionMemList, reDisPmPromotionDomain)){
			reDisPmPromotionDomain.setUp(true);
		}
		if(!reDisPmPromotionDomain.isUp()){
			reDisPmPromotionDomain.setPromotionOrgin(PromotionConstants.ORGIN_2);
		}
		// Uses the two-argument checkChannelEnd on the target channel; an up copy is kept even
		// when that check fails. Example: filters exclude the channel and it is third-party, so up
		// is false, the check is false, and null is returned.
		boolean flag = checkChannelEnd(reDisPmPromotionDomain.getChannelCode(), disPmPromotionDomain.getTenantCode());
		if(!reDisPmPromotionDomain.isUp()&&!flag){
			logger.error(SYS_CODE + ".getDisPmPromotionDomainList.checkChannelEnd",disPmPromotionDomain.getChannelCode() + "-" + disPmPromotionDomain.getTenantCode());
			return null;
		}
		//客户营销更新优惠限制
		if(ListUtil.isNotEmpty(reDisPmPromotionDomain.getPmPromotionDisList())){
			for(PmPromotionDisDomain pmPromotionDisDomain:reDisPmPromotionDomain.getPmPromotionDisList()){
				if(pmPromotionDisDomain.getChannelCode().equals(disChannel.getChannelCode())){
					if(null!=pmPromotionDisDomain.getPromotionFrequency() && 0<pmPromotionDisDomain.getPromotionFrequency()){
						reDisPmPromotionDomain.setCouponOnceNums(pmPromotionDisDomain.getPromotionFrequency());
					}
				}
			}
		}
		
		return reDisPmPromotionDomain;
	}

	/**
	 * Supplier filter: an empty list passes; otherwise some entry's ppsupMemcode must equal the
	 * copy's memberCcode, and each entry's code must be non-null because equals is called on it.
	 */
	private boolean checkSup(List<PmPromotionSupDomain> pmPromotionSupList, DisPmPromotionDomain reDisPmPromotionDomain) {
		if(ListUtil.isEmpty(pmPromotionSupList)){
			return true;
		}
		if(null==reDisPmPromotionDomain){
			return false;
		}
		for(PmPromotionSupDomain pmPromotionSupDomain:pmPromotionSupList){
			if(pmPromotionSupDomain.getPpsupMemcode().equals(reDisPmPromotionDomain.getMemberCcode())){
				return true;
			}
		}
		return false;
	}

	/**
	 * Channel filter: an empty list passes; otherwise the copy's channelCode, already taken from
	 * the target channel, must equal an entry's channelCode.
	 */
	private boolean checkDis(List<PmPromotionDisDomain> pmPromotionDisList, DisPmPromotionDomain reDisPmPromotionDomain) {
		if(ListUtil.isEmpty(pmPromotionDisList)){
			return true;
		}
		if(null==reDisPmPromotionDomain){
			return false;
		}
		for(PmPromotionDisDomain pmPromotionDisDomain:pmPromotionDisList){
			if(pmPromotionDisDomain.getChannelCode().equals(reDisPmPromotionDomain.getChannelCode())){
				return true;
			}
		}
		return false;
	}

	/**
	 * Member filter: an empty list passes; otherwise the copy's memberCode, already taken from the
	 * target channel, must equal an entry's ppmemMemcode.
	 */
	private boolean checkMem(List<PmPromotionMemDomain> pmPromotionMemList, DisPmPromotionDomain reDisPmPromotionDomain) {
		if(ListUtil.isEmpty(pmPromotionMemList)){
			return true;
		}
		if(null==reDisPmPromotionDomain){
			return false;
		}
		for(PmPromotionMemDomain pmPromotionMemDomain:pmPromotionMemList){
			if(pmPromotionMemDomain.getPpmemMemcode().equals(reDisPmPromotionDomain.getMemberCode())){
				return true;
			}
		}
		return false;
	}

	/**
	 * Decides whether a target channel may receive a new distributed copy. Blank inputs pass with
	 * true; a channel missing from the DisChannel-channelCode cache fails, as do channels of type
	 * "0" with sort "2" and any third-party type.
	 */
	private boolean checkChannelEnd(String channelCode, String tenantCode) {
		if(StringUtils.isBlank(channelCode)||StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE + ".checkChannelEnd.null",channelCode + "-" + tenantCode);
			return true;
		}
		DisChannel oldDisChannel=(DisChannel)DisUtil.getMapJson("DisChannel-channelCode", channelCode + "-" + tenantCode, DisChannel.class);
		if(null==oldDisChannel){
			logger.error(SYS_CODE + ".checkChannelEnd.oldDisChannel.0",channelCode + "-" + tenantCode);
			return false;
		}
		if(null!=oldDisChannel){
			if("0".equals(oldDisChannel.getChannelType()) && "2".equals(oldDisChannel.getChannelSort())){//商务 禁止新增
				logger.error(SYS_CODE + ".checkChannelEnd.oldDisChannel.1",channelCode + "-" + tenantCode);
				return false;
			}
			if(DISCHANNEL_TYPE_THRID.equals(oldDisChannel.getChannelType())){//第三方 禁止新增
				logger.error(SYS_CODE + ".checkChannelEnd.oldDisChannel.2",channelCode + "-" + tenantCode);
				return false;
			}
		}
		return true;
	}
	/**
	 * Source-channel check run before cloning. Blank inputs or an empty target list pass; a source
	 * missing from cache, or of type "0" with sort "2", fails. It then compares the source with
	 * each target and fails when the member codes match as described below; third-party type alone
	 * does not fail here.
	 */
	private boolean checkChannelEnd(String channelCode, String tenantCode,List<DisChannel> channelList) {
		if(StringUtils.isBlank(channelCode)||StringUtils.isBlank(tenantCode)||ListUtil.isEmpty(channelList)){
			logger.error(SYS_CODE + ".checkChannelEnd.null",channelCode + "-" + tenantCode);
			return true;
		}
		DisChannel oldDisChannel=(DisChannel)DisUtil.getMapJson("DisChannel-channelCode", channelCode + "-" + tenantCode, DisChannel.class);
		if(null==oldDisChannel){
			logger.error(SYS_CODE + ".checkChannelEnd.oldDisChannel.0",channelCode + "-" + tenantCode);
			return false;
		}
		if(null!=oldDisChannel){
			if("0".equals(oldDisChannel.getChannelType()) && "2".equals(oldDisChannel.getChannelSort())){//商务 禁止新增
				logger.error(SYS_CODE + ".checkChannelEnd.oldDisChannel.1",channelCode + "-" + tenantCode);
				return false;
			}
		}
		if(ListUtil.isNotEmpty(channelList)){
			for(DisChannel toDisChannel:channelList){
				// Null member codes on both sides are set to empty strings in place, changing the
				// list entries and the cached source object, so the equals calls below see no null
				// memberCode or memberCcode.
				if(null==toDisChannel.getMemberCcode()){
					toDisChannel.setMemberCcode("");
				}
				if(null==oldDisChannel.getMemberCcode()){
					oldDisChannel.setMemberCcode("");
				}
				if(null==toDisChannel.getMemberCode()){
					toDisChannel.setMemberCode("");
				}
				if(null==oldDisChannel.getMemberCode()){
					oldDisChannel.setMemberCode("");
				}
				// Source type "1": fails when a target of sort "1" has a memberCode equal to the
				// source's memberMcode and the same memberCcode.
				if("1".equals(oldDisChannel.getChannelType())){
					if("1".equals(toDisChannel.getChannelSort()) && oldDisChannel.getMemberMcode().equals(toDisChannel.getMemberCode()) && oldDisChannel.getMemberCcode().equals(toDisChannel.getMemberCcode())){
						logger.error(SYS_CODE + ".checkChannelEnd.oldDisChannel.2",channelCode + "-" + tenantCode);
						return false;
					}
				}else if("0".equals(oldDisChannel.getChannelType())){
					// Source type "0": fails when a target of sort "1" or "2" has the same
					// memberCode and memberCcode as the source. Example: source under member M1
					// with no C code, and a sort-2 target under M1 whose null C code was set to
					// empty, returns false.
					if(("1".equals(toDisChannel.getChannelSort())||"2".equals(toDisChannel.getChannelSort()))
							&& oldDisChannel.getMemberCode().equals(toDisChannel.getMemberCode()) && oldDisChannel.getMemberCcode().equals(toDisChannel.getMemberCcode())){
						logger.error(SYS_CODE + ".checkChannelEnd.oldDisChannel.3",channelCode + "-" + tenantCode);
						return false;
					}
				}
			}
		}
		return true;
	}	
	/**
	 * Gathers the channels a member's promotion is pushed to. With a channel code it first returns
	 * that channel's cached children; failing that, a missing channel or one whose parent code
	 * rules it out gives null. Otherwise it collects the member's DISCHANNEL_SALE list, the single
	 * DISCHANNEL_CON channel and the DISCHANNEL_BUS list, keeping only top-level entries (blank or
	 * -1 parent) when no channel code was given.
	 */
	private List<DisChannel> queryChannel(String memberCode, String channelCode, String tenantCode) {
		if(StringUtils.isBlank(memberCode)){
			logger.error(SYS_CODE + ".queryChannel.param.", " is null");
			return null;
		}
		List<DisChannel> channelList=new ArrayList<>();
		if(StringUtils.isNotBlank(channelCode)){
			// Children are read by parent code; when any exist they alone are returned and the
			// member lookups below are skipped.
			List<DisChannel> memchannelList2= (List<DisChannel>)DisUtil.getMapListJson("DisChannel-pCode", channelCode + "-" + tenantCode, DisChannel.class);//查询子系统
			if(ListUtil.isNotEmpty(memchannelList2)){
				channelList.addAll(memchannelList2);
				return channelList;
			}
			DisChannel disChannel=getChannel(channelCode,tenantCode);//查询父渠道
			if(null==disChannel){
				logger.error(SYS_CODE + ".queryChannel.disChannel", channelCode + "-" + tenantCode);
				return null;
			}
			//有父渠道 推父渠道 禁止向子渠道推
			if(StringUtils.isNotBlank(disChannel.getChannelPcode()) && ( !"-1".equals(disChannel.getChannelPcode()) || "-1".equals(disChannel.getChanneltempCode()) )){//有上级渠道 推子系统 分层次
				// Reached when the parent code is set and not -1, or set while the template code
				// is -1. Example: parent -1 with template T continues; parent P1 returns null.
				return null;
			}
		}
		// Keys have the shape memberCode-scene-tenantCode; the memberMcode map returns lists while
		// the memberCcode map returns one channel.
		List<DisChannel> memchannelList= (List<DisChannel>)DisUtil.getMapListJson("DisChannel-memberMcode", memberCode + "-" + DISCHANNEL_SALE + "-" + tenantCode, DisChannel.class);
		if(ListUtil.isNotEmpty(memchannelList)){
			if(StringUtils.isBlank(channelCode)){
				for(DisChannel disChannel:memchannelList){//筛选顶级渠道
					if(StringUtils.isBlank(disChannel.getChannelPcode()) || "-1".equals(disChannel.getChannelPcode()) ){//无上级渠道
						channelList.add(disChannel);
					}
				}
			}else{
				channelList.addAll(memchannelList);
			}
		}
		DisChannel memchannel=(DisChannel)DisUtil.getMapJson("DisChannel-memberCcode", memberCode + "-" + DISCHANNEL_CON + "-" + tenantCode, DisChannel.class);
		if(null!=memchannel){
			// The DISCHANNEL_CON channel is added when no channel code was given, or when it has a
			// blank or -1 parent.
			if(StringUtils.isBlank(channelCode) || StringUtils.isBlank(memchannel.getChannelPcode()) || "-1".equals(memchannel.getChannelPcode())){
				channelList.add(memchannel);
			}
		}
		List<DisChannel> memchannelList1= (List<DisChannel>)DisUtil.getMapListJson("DisChannel-memberMcode", memberCode + "-" + DISCHANNEL_BUS + "-" + tenantCode, DisChannel.class);
		if(ListUtil.isNotEmpty(memchannelList1)){
			if(StringUtils.isBlank(channelCode)){
				for(DisChannel disChannel:memchannelList1){//筛选顶级渠道
					if(StringUtils.isBlank(disChannel.getChannelPcode()) || "-1".equals(disChannel.getChannelPcode()) ){//无上级渠道
						channelList.add(disChannel);
					}
				}
			}else{
				channelList.addAll(memchannelList1);
			}
		}
		// With no matches this is an empty, non-null list, which the caller handles the same way
		// as null.
		return channelList;
	}
	/**
	 * Forwards the row to dis.channelsendBase.sendChannelsendBatch as a one-element
	 * DisChannelsendDomain list under the key disChannelsendDomainList, with the channel code
	 * replaced by the target channel's. Returns an empty string on null input and "success"
	 * otherwise; the remote result is not inspected.
	 */
	private String sendDisPm(PmChannelsendlist pmChannelsendlist,DisChannel disChannel,boolean centFlag) {
		if(null==pmChannelsendlist || null==disChannel){
			return "";
		}
		String apiCode="dis.channelsendBase.sendChannelsendBatch";
		DisChannelsendDomain disChannelsendDomain=new DisChannelsendDomain();
		
		try {
			// A copy failure is only logged; the remote call is still made with whatever fields
			// were copied.
			BeanUtils.copyAllPropertys(disChannelsendDomain, pmChannelsendlist);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendDisPm.e",e);
		}
		//客户
		disChannelsendDomain.setChannelCode(disChannel.getChannelCode());
		List<DisChannelsendDomain> disChannelsendDomainList = new ArrayList<DisChannelsendDomain>();
        disChannelsendDomainList.add(disChannelsendDomain);
        Map<String,Object> paramMap=new HashMap<>();
        paramMap.put("disChannelsendDomainList", JsonUtil.buildNormalBinder().toJson(disChannelsendDomainList));
		internalInvoke(apiCode, paramMap);
		return "success";
	}
	/**
	 * Cache lookup by channelCode-tenantCode; blank inputs return null without touching the cache.
	 */
	private  DisChannel getChannel(String channelCode,String tenantCode){
		if(StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode) ){
			return null;
		}
		DisChannel memchannel=(DisChannel)DisUtil.getMapJson("DisChannel-channelCode", channelCode + "-" + tenantCode, DisChannel.class);
		
		return memchannel;
	}

	/**
	 * Tries each active promotion of the given pbCode against the sku context and stops at the
	 * first one that issues coupons. Blank pbCode, null skuBean, blank tenant, no promotions and
	 * no qualifying promotion all return "success", so the result does not say whether anything
	 * was issued.
	 */
	@Override
	public String sendSaveMarketingPromotion(String pbCode, SkuBean skuBean, String tenantCode) throws ApiException {
		if(StringUtils.isBlank(pbCode) || null==skuBean || StringUtils.isBlank(tenantCode)){
			return "success";
		}
		//获取有效的开通自动发消息的营销
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("pbCode", pbCode);
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("list", "list");
		// Only promotions in DATA_STATE_1 are fetched for this tenant and pbCode.
		paramMap.put("dataState", PromotionConstants.DATA_STATE_1);
		QueryResult<PmPromotion> pmPromotionQueryResult = pmPromotionService.queryPromotionPage(paramMap);
		if (null == pmPromotionQueryResult || ListUtil.isEmpty(pmPromotionQueryResult.getList())) {
			logger.error(SYS_CODE + ".sendSaveMarketingPromotion.pmPromotionQueryResult.null");
			return "success";
		}
		for(PmPromotion pmPromotion:pmPromotionQueryResult.getList()){
			if(makePm(pmPromotion,skuBean)){
				return "success";
			}
		}
		logger.error(SYS_CODE + ".sendSaveMarketingPromotion.pmPromotionQueryResult." + "没有符合的营销");
		return "success";
	}
	/**
	 * Entry from a full promotion: the in-domain is built by copying it, and checkPmNum later
	 * reads the current counters from the cache by the promotion's code.
	 */
	private boolean makePm(PmPromotion pmPromotion, SkuBean skuBean) {
		if(null==skuBean || null==pmPromotion){
			return false;
		}
		PmPromotionInDomain pmPromotionInDomain =new PmPromotionInDomain();
		try {
			BeanUtils.copyAllPropertys(pmPromotionInDomain, pmPromotion);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makePm.copyAllPropertys",pmPromotion.getPromotionCode(), e);
			return false;
		}
		return makePmIn(pmPromotion,pmPromotionInDomain,skuBean);
	}

	/**
	 * Entry from a cached in-domain: the full promotion is reloaded by tenant and code so makePmIn
	 * has its discount, range and target lists.
	 */
	private boolean makePm(PmPromotionInDomain pmPromotionInDomain, SkuBean skuBean) {
		if(null==skuBean || null==pmPromotionInDomain){
			return false;
		}
		PmPromotion pmPromotion = pmPromotionService.getPromotionByCode(pmPromotionInDomain.getTenantCode(), pmPromotionInDomain.getPromotionCode());
		return makePmIn(pmPromotion,pmPromotionInDomain,skuBean);
	}
	
	/**
	 * Checks issue totals and per-member caps against the promotion as freshly read from the
	 * cache, not the object passed in. Only promotionInType "0" or "5" is checked; other types
	 * pass, as does a promotion with no cap set.
	 */
	private boolean checkPmNum(PmPromotionInDomain pmPromotionInDomain, SkuBean skuBean) {
		if(null==pmPromotionInDomain || null==skuBean){
			return false;
		}
		String cacheKey = pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode();
		PmPromotionInDomain newPmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
		if(null==newPmPromotionInDomain){
			logger.error(SYS_CODE+".checkPm.newPmPromotionInDomain.null", cacheKey);
			return false;
		}
		//优惠券总数
		if("0".equals(newPmPromotionInDomain.getPromotionInType()) || "5".equals(newPmPromotionInDomain.getPromotionInType()) ){
			// couponOnceNums is the limit and couponOnceNumd the issued count; a limit of 0 or
			// less skips both checks. Example: limit 100, issued 100 fails; type 5 also adds
			// goodsNum, so issued 98 with goodsNum 3 gives 101, above 100, and fails.
			if(newPmPromotionInDomain.getCouponOnceNums().intValue()>0 ){
				if(newPmPromotionInDomain.getCouponOnceNums().intValue()<=newPmPromotionInDomain.getCouponOnceNumd().intValue()){
					logger.error(SYS_CODE+".checkPm.couponOnceNumd."+0, newPmPromotionInDomain.getPromotionCode()+"总数已用完");
					return false;
				}
				if("5".equals(newPmPromotionInDomain.getPromotionInType())){
				Integer num=newPmPromotionInDomain.getCouponOnceNumd().intValue()+skuBean.getGoodsNum().intValue() ;
				if(newPmPromotionInDomain.getCouponOnceNums().intValue()<num.intValue()){
					logger.error(SYS_CODE+".checkPm.couponOnceNumd.num."+0, newPmPromotionInDomain.getPromotionCode()+"总数已用完");
					return false;
					}
				}
			}
			//优惠券领取上限
			Integer promotionFrequency = newPmPromotionInDomain.getPromotionFrequency();
			// A per-member cap applies when promotionFrequency is set and non-zero and a user is
			// present; the member's received count is read with DisUtil.getRemotMap under
			// promotionCode-tenantCode and the member code.
			if(null!=promotionFrequency && 0!=promotionFrequency.intValue()){
				if(null!=skuBean.getPmCheckBean() && null!=skuBean.getPmCheckBean().getUserBean()){
				String num=DisUtil.getRemotMap(newPmPromotionInDomain.getPromotionCode() + "-" + newPmPromotionInDomain.getTenantCode(), skuBean.getPmCheckBean().getUserBean().getMemberCode());
				if(StringUtils.isNotBlank(num) && Integer.valueOf(num).intValue()>=promotionFrequency.intValue()){
					logger.error(SYS_CODE+".checkPm.promotionFrequency.null", newPmPromotionInDomain.getPromotionCode()+"已到领取上限"+skuBean.getPmCheckBean().getUserBean().getMemberCode());
					return false;
				}
				if("5".equals(newPmPromotionInDomain.getPromotionInType())){
					if(StringUtils.isBlank(num)){
						num="0";
					}
				// Type 5 counts the whole quantity: with 2 received, goodsNum 3 and cap 5, nums is
				// 2+3-1 = 4, below 5, and passes; goodsNum 4 gives 5 and fails.
				Integer nums=Integer.valueOf(num).intValue()+skuBean.getGoodsNum()-1;
				if(nums>=promotionFrequency.intValue()){
					logger.error(SYS_CODE+".checkPm.promotionFrequency.nums.null", newPmPromotionInDomain.getPromotionCode()+"已到领取上限"+skuBean.getPmCheckBean().getUserBean().getMemberCode());
					return false;
					}
				}
				}
			}
		}
		return true;
	}

	/**
	 * Runs the qualification steps in order: minimum amount, sku range, target audience, then
	 * counters, returning false at the first failure. It then builds one coupon send per
	 * discount-list entry, or only the entry matching skuBean.discountCode when that is set, and
	 * saves them through sendSaveuserCouponsendBatch. Returns true only when at least one send was
	 * built.
	 */
	private boolean makePmIn(PmPromotion pmPromotion,PmPromotionInDomain pmPromotionInDomain, SkuBean skuBean) {
		if(null==skuBean || null==pmPromotionInDomain || null==pmPromotion){
			return false;
		}
		PmCheckBean pmCheckBean = skuBean.getPmCheckBean();
		List<SkuBean> skuBeanList = skuBean.getSkuBeanList();
		
		// The minimum amount is the first discount's discStart; contract money below it fails.
		// Example: discStart 50 with money 49.99 fails and with 50.00 passes.
		BigDecimal discStart=null;
		if(null!=pmPromotion.getPmPromotionDiscountList() && pmPromotion.getPmPromotionDiscountList().size()>0){
			PmPromotionDiscount promotionDiscount = pmPromotion.getPmPromotionDiscountList().get(0);
			discStart = promotionDiscount.getDiscStart();
		}
		// Contract money must be set whenever discStart is; the registration and code-based
		// entries set it to 1, so any discStart above 1 rejects them here.
		BigDecimal contractMoney = skuBean.getPmCheckBean().getContractMoney();
		if(null!=discStart && -1 == contractMoney.compareTo(discStart)){
			logger.error(SYS_CODE+".makePmIn.discStart.error", discStart + "==" + contractMoney);
			return false;
		}
		
		List<PmPromotionRangelist> pmPromotionRangeList = pmPromotion.getPmPromotionRangeList();
		if(ListUtil.isNotEmpty(pmPromotionRangeList)){
			// checkPmSku passes when any child sku matches any range code; a null or empty sku
			// list against a non-empty range fails.
			if(!checkPmSku(skuBeanList,pmPromotionRangeList)){
				return false;
			}
		}
		List<PmPromotionTargetlist> pmPromotionTargetList = pmPromotion.getPmPromotionTargetList();
		if(ListUtil.isNotEmpty(pmPromotionTargetList)){
            // Target type 3 compares a user attribute instead of the member code: the attribute
            // named by the first target row's pptlType is read from the user info fetched
            // remotely, and a blank response throws ApiException.
            if(pmPromotion.getTargetType()==3){
                Map<String, Object> umParamMap = new HashMap<>();
                umParamMap.put("userinfoCode",pmCheckBean.getUserBean().getMemberCode());
                umParamMap.put("tenantCode",pmCheckBean.getTenantCode());
                String userinfoStr = internalInvoke("um.user.getUserinfoByUserCode", umParamMap);
                if(StringUtils.isBlank(userinfoStr)){
                    throw new ApiException("会员信息为NULL");
                }
                Map<String, Object> userMap = (Map<String, Object>) JsonUtil.buildNonDefaultBinder()
                        .getJsonToMap(userinfoStr, String.class, Object.class);
                String pptlType = (String) userMap.get(pmPromotionTargetList.get(0).getPptlType());
                if (!checkPmTarget(pptlType, pmPromotionTargetList)) {
                    logger.error(SYS_CODE + ".makePmIn.checkPmTarget.1.error", pptlType + "==" + pmPromotion.getPromotionCode());
                    return false;
                }
            }else{
                // Other target types require the member code itself to appear among the target
                // codes.
                if(!checkPmTarget(skuBean.getPmCheckBean().getUserBean().getMemberCode(), pmPromotionTargetList)){
                    logger.error(SYS_CODE+".makePmIn.checkPmTarget.error", skuBean.getPmCheckBean().getUserBean().getMemberCode() + "==" + pmPromotion.getPromotionCode());
                    return false;
                }
            }
		}
		// Counter checks run after the local filters and before any coupon is built, so a
		// promotion failing them writes nothing.
		if(!checkPmNum(pmPromotionInDomain, skuBean)){
			return false;
		}
		List<PmPromotionDiscount> pmPromotionDiscountList = pmPromotion.getPmPromotionDiscountList();
		if(ListUtil.isEmpty(pmPromotionDiscountList)){
			logger.error(SYS_CODE+".makePmIn.pmPromotionDiscountList.null");
			return false;
		}
		List<PmUserCouponsendDomain> pmUserCouponsendDomainList=new ArrayList<>();
		UserBean userBean = pmCheckBean.getUserBean();
		for(PmPromotionDiscount pmPromotionDiscount:pmPromotionDiscountList){
			// A non-blank discountCode on the sku bean limits issuance to the matching list entry;
			// sendByPmCodeAndDisCode sets it to issue one named discount.
			for(PmPromotionDiscountlist pmPromotionDiscountlist:pmPromotionDiscount.getPmPromotionDiscountlistList()){
				if(StringUtils.isNotBlank(skuBean.getDiscountCode())){
					if(!skuBean.getDiscountCode().equals(pmPromotionDiscountlist.getDiscountCode())){
						continue;
					}
				}
				PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
				try {
					// User, promotion and check-bean properties are copied in that order into each
					// new domain; copy errors are logged and the domain is still used.
					BeanUtils.copyAllPropertys(pmUserCouponsendDomain, userBean);
					BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPromotion);
					BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmCheckBean);
				} catch (Exception e) {
					logger.error(SYS_CODE + ".copyAllPropertys.e",e);
				}
				// discType 6 sets couponAmount by discSort: null or 0 takes the list entry's
				// discountAmount truncated to an integer, 1 draws a random whole amount between
				// discSnium and discEnum, and 2 takes discSnium percent of the contract money.
				if(6 == pmPromotionDiscount.getDiscType()){
					//红包金额随机
					Integer discSort = pmPromotionDiscount.getDiscSort();
					if(null==discSort || 0==discSort.intValue() ){
						pmUserCouponsendDomain.setCouponAmount(new BigDecimal(pmPromotionDiscountlist.getDiscountAmount().intValue()));
					}else if(1==discSort.intValue()){//随机金额
						int min=pmPromotionDiscount.getDiscSnium().intValue();
						int max=pmPromotionDiscount.getDiscEnum().intValue();
						int a=0;
				           for(int i=0;i<10;i++)
			               {
			                  // Math.random() lies in [0,1), so the scaled and rounded value runs
			                  // from min to max inclusive. Example: min 5 and max 10 give a whole
			                  // number from 5 to 10.
			                  a=(int)Math.round(Math.random()*(max-min)+min);
			               }
						pmUserCouponsendDomain.setCouponAmount(new BigDecimal(a));
					}else if(2==discSort.intValue()){//按比例
						// Example: discSnium 10 with contract money 200 gives 10/100 = 0.1 and a
						// coupon amount of 20.
						BigDecimal discAmount = pmPromotionDiscount.getDiscSnium().divide(new BigDecimal(100));
						pmUserCouponsendDomain.setCouponAmount(discAmount.multiply(pmCheckBean.getContractMoney()));
					}
					pmUserCouponsendDomain.setUsercouponOcode2(skuBean.getUsercouponOcode2());
					pmUserCouponsendDomain.setDiscAmount(pmPromotionDiscount.getDiscAmount());
					pmUserCouponsendDomain.setDiscType(pmPromotionDiscount.getDiscType());
					pmUserCouponsendDomain.setUserCouponsendType(1);
					pmUserCouponsendDomain.setUserCouponsendDir(0);
					pmUserCouponsendDomain.setUsercouponOrgin("1");
					pmUserCouponsendDomain.setUsercouponCode(pmPromotionDiscountlist.getDiscountCode());
					pmUserCouponsendDomain.setChannelCode(pmPromotion.getChannelCode());
					pmUserCouponsendDomain.setChannelName(pmPromotion.getChannelName());
					pmUserCouponsendDomain.setMemberBcode(userBean.getMemberCode());
					pmUserCouponsendDomain.setMemberBname(userBean.getMemberCode());
					pmUserCouponsendDomain.setUsercouponOcode(skuBean.getContractBillcode());
					pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
				}else{
					// Other discount types also record the sku bean's discountCode and the list
					// entry's ppdlOpurl as pbLogo, with no computed couponAmount.
					pmUserCouponsendDomain.setUsercouponOcode2(skuBean.getUsercouponOcode2());
					pmUserCouponsendDomain.setDiscAmount(pmPromotionDiscount.getDiscAmount());
					pmUserCouponsendDomain.setDiscType(pmPromotionDiscount.getDiscType());
					pmUserCouponsendDomain.setUserCouponsendType(1);
					pmUserCouponsendDomain.setUserCouponsendDir(0);
					pmUserCouponsendDomain.setUsercouponOrgin("1");
					pmUserCouponsendDomain.setUsercouponCode(pmPromotionDiscountlist.getDiscountCode());
					pmUserCouponsendDomain.setChannelCode(pmPromotion.getChannelCode());
					pmUserCouponsendDomain.setChannelName(pmPromotion.getChannelName());
					pmUserCouponsendDomain.setMemberBcode(userBean.getMemberCode());
					pmUserCouponsendDomain.setMemberBname(userBean.getMemberName());
					pmUserCouponsendDomain.setUsercouponOcode(skuBean.getContractBillcode());
					pmUserCouponsendDomain.setDiscountCode(skuBean.getDiscountCode());
					pmUserCouponsendDomain.setPbLogo(pmPromotionDiscountlist.getPpdlOpurl());
					pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
				}
			}
		}
		// Issued through sendSaveuserCouponsendBatch, so the sends are saved and their
		// channel-send rows queued in the same step.
		if(ListUtil.isNotEmpty(pmUserCouponsendDomainList)){
			sendSaveuserCouponsendBatch(pmUserCouponsendDomainList);
			return true;
		}
		return false;
	}

	@Override
	public String sendUserBirthday(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException {
		if((null==umUser || null==umUserinfo) ){
			return "error";
		}

		return "error";
	}

	/**
	 * Builds a minimal sku context for a newly registered user (user code, name, tenant, contract
	 * money 1) and runs the pbCode 0017 promotions through sendSaveMarketingPromotion.
	 */
	@Override
	public String sendUserRegister(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException {
		if((null==umUser || null==umUserinfo) ){
			return "error";
		}
		SkuBean skuBean=new SkuBean();
		PmCheckBean pmCheckBean=new PmCheckBean();
		UserBean userBean=new UserBean();
		userBean.setUserCode(umUserinfo.getUserCode());
		userBean.setUserName(umUser.getUserName());
		userBean.setTenantCode(umUserinfo.getTenantCode());
		pmCheckBean.setUserBean(userBean);
		pmCheckBean.setContractMoney(BigDecimal.ONE);
		pmCheckBean.setTenantCode(umUser.getTenantCode());
		skuBean.setPmCheckBean(pmCheckBean);
		// With contract money fixed at 1, the amount gate in makePmIn admits only promotions whose
		// discStart is null or at most 1.
		return sendSaveMarketingPromotion("0017", skuBean, umUser.getTenantCode());
	}
	/**
	 * Returns "success" only when the edit produced send rows to queue, and "error" otherwise,
	 * even if the update itself ran.
	 */
	@Override
	public String sendUpdateSendpmPromotion(PmPromotionEdit pmPromotionEdit) throws ApiException {
		List<PmChannelsend> pmChannelsendList = pmPromotionEditService.updateSendpmPromotionRe(pmPromotionEdit);
		if(ListUtil.isNotEmpty(pmChannelsendList)){
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
			return "success";
		}
		return "error";
	}

	/**
	 * Issues one named discount of one promotion to a member from a loose parameter map.
	 * tenantCode, promotionCode, discountCode and memberCode are required; memberName, skuBeanList
	 * and usercouponOcode2 are optional. The promotion must be in the pm-promotion cache; the
	 * result is makePm's.
	 */
	@Override
	public boolean sendByPmCodeAndDisCode(Map<String, Object> map) throws ApiException {
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".sendByPmCodeAndDisCode", "param is null");
			return false;
		}
		// Each value is read with toString, so non-string entries are accepted; an absent key
		// becomes null and a required one then fails the blank check.
		String tenantCode=null==map.get("tenantCode")?null:map.get("tenantCode").toString();
		String promotionCode=null==map.get("promotionCode")?null:map.get("promotionCode").toString();
		String discountCode=null==map.get("discountCode")?null:map.get("discountCode").toString();
		String memberCode=null==map.get("memberCode")?null:map.get("memberCode").toString();
		String memberName=null==map.get("memberName")?null:map.get("memberName").toString();
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode) || StringUtils.isBlank(discountCode) || StringUtils.isBlank(memberCode)){
			logger.error(SYS_CODE + ".sendByPmCodeAndDisCode.null", map);
			return false;
		}
		SkuBean skuBean=new SkuBean();
		PmCheckBean pmCheckBean=new PmCheckBean();
		UserBean userBean=new UserBean();
		userBean.setUserCode(memberCode);
		userBean.setUserName(memberName);
		userBean.setMemberCode(memberCode);
		userBean.setMemberName(memberName);
		userBean.setTenantCode(tenantCode);
		pmCheckBean.setUserBean(userBean);
		pmCheckBean.setContractMoney(BigDecimal.ONE);
		pmCheckBean.setTenantCode(tenantCode);
		skuBean.setPmCheckBean(pmCheckBean);
		skuBean.setDiscountCode(discountCode);
		List<SkuBean> skuBeanList=null;
		if(null!=map.get("skuBeanList")){
			// skuBeanList is serialized to JSON and parsed back as SkuBean objects, whatever form
			// the map holds it in.
			skuBeanList = (List<SkuBean>) JsonUtil.buildNonDefaultBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(map.get("skuBeanList")), SkuBean.class);
		}
		skuBean.setSkuBeanList(skuBeanList);
		// A missing usercouponOcode2 becomes an empty string rather than null.
		skuBean.setUsercouponOcode2(null==map.get("usercouponOcode2")?"":String.valueOf(map.get("usercouponOcode2")));
		String cacheKey = promotionCode + "-" + tenantCode;
		PmPromotionInDomain newPmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
		if(null==newPmPromotionInDomain){
			logger.error(SYS_CODE+".sendByPmCodeAndDisCode.newPmPromotionInDomain", cacheKey);
			return false;
		}
		return makePm(newPmPromotionInDomain, skuBean);
	}

	/**
	 * Builds the sku context from a placed order: the contract is copied onto the bean, each goods
	 * line becomes a child SkuBean, and member code, contract money and bill code come from the
	 * order; the pbCode 0018 promotions are then tried.
	 */
	@Override
	public String sendOrderRegister(OcContractDomain ocContractDomain) throws ApiException {
		SkuBean skuBean=new SkuBean();
		try {
			BeanUtils.copyAllPropertys(skuBean, ocContractDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendOrderRegister.copyAllPropertys", e);
		}
		PmCheckBean pmCheckBean=new PmCheckBean();
		UserBean userBean=new UserBean();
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
		List<SkuBean> skuBeanList=new ArrayList<SkuBean>();
		// getGoodsList must be non-null; each line is copied so checkPmSku can match its skuNo
		// against the promotion's range codes.
		for(OcContractGoodsDomain ocContractGoodsDomain:ocContractDomain.getGoodsList()){
			SkuBean skuBean1=new SkuBean();
			try {
				BeanUtils.copyAllPropertys(skuBean1, ocContractGoodsDomain);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".sendOrderRegister.copyAllPropertys", e);
			}
			skuBeanList.add(skuBean1);
		}
		skuBean.setSkuBeanList(skuBeanList);
		skuBean.setPmCheckBean(pmCheckBean);
		skuBean.setContractBillcode(ocContractDomain.getContractBillcode());
		return sendSaveMarketingPromotion("0018", skuBean, ocContractDomain.getTenantCode());
	}
	@Override
	public String updateUserCouponByOrderCallBack(OcRefundDomain ocRefundDomain) throws ApiException {
		return "";
	}

	/**
	 * Handles a refunded order in two steps: pmBackOff rolls back COP and PM settlements, then the
	 * first discType 8 coupon send of the order names a promotion whose first user coupon for this
	 * member is moved to state -1. A missing send or coupon ends with "success".
	 */
	@Override
	public String updateUserCouponByRefuntcode(OcContractDomain ocContractDomain) throws ApiException {
		logger.error(SYS_CODE + ".updateUserCouponByRefuntcode.ocContractDomain",JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain));
		if (null == ocContractDomain) {
			logger.error(SYS_CODE + ".updateUserCouponByOrderCallBack.ocContractDomain.null");
			return "error";
		}
		pmBackOff(ocContractDomain);

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("usercouponOcode", ocContractDomain.getContractBillcode());
		// discType 8 is the type sendOrderRedEnvelopes writes with the order's bill code as
		// usercouponOcode, so this finds the records it created for the same order.
		map.put("discType", 8);//兑换码类型
		map.put("tenantCode", ocContractDomain.getTenantCode());
		QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult = pmUserCouponsendService.queryuserCouponsendPage(map);
		if (null == pmUserCouponsendQueryResult || ListUtil.isEmpty(pmUserCouponsendQueryResult.getList())) {
			logger.error(SYS_CODE + ".updateUserCouponByRefuntcode.pmUserCouponsendQueryResult.null",map);
			return "success";
		}
		PmUserCouponsend pmUserCouponsend = pmUserCouponsendQueryResult.getList().get(0);
		// The send's usercouponCode holds a promotion code, as sendOrderRedEnvelopes sets it from
		// the goods line's ginfoCode.
		String promotionCode=pmUserCouponsend.getUsercouponCode();
		//1.更新优惠券状态
		map.clear();
		// The map was cleared and is refilled, so the coupon query carries none of the
		// usercouponOcode or discType filters used above.
		map.put("promotionCode", promotionCode);
		ocContractDomain.getMemberBcode();
		map.put("memberBcode", ocContractDomain.getMemberBcode());
		map.put("tenantCode", ocContractDomain.getTenantCode());
		QueryResult<PmUserCoupon> pmUserCouponQueryResult = pmUserCouponService.queryUserCouponPage(map);
		if (null == pmUserCouponQueryResult || ListUtil.isEmpty(pmUserCouponQueryResult.getList())) {
			logger.error(SYS_CODE + ".updateUserCouponByRefuntcode.pmUserCouponQueryResult.null",map);
			return "success";
		}
		PmUserCoupon pmUserCoupon = pmUserCouponQueryResult.getList().get(0);
		// The coupon's state just read is passed as the previous state alongside the new value -1.
		pmUserCouponService.updateUserCouponState(pmUserCoupon.getUsercouponId(), -1, pmUserCoupon.getDataState());
		
		return "success";
	}

	/**
	 * This and sendPromotionEditStateByCode both call promotionEditStateByCodeHandler and behave
	 * the same.
	 */
	@Override
	public void updatePromotionEditStateByCode(String tenantCode, String promotionEditCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException 	{
		this.promotionEditStateByCodeHandler(tenantCode, promotionEditCode, dataState, oldDataState, map);

	}
	
	@Override
	public void sendPromotionEditStateByCode(String tenantCode, String promotionEditCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException{
		this.promotionEditStateByCodeHandler(tenantCode, promotionEditCode, dataState, oldDataState, map);

	}
	
	/**
	 * A blank edit code or tenant returns silently; otherwise the edit service changes the state
	 * and any send rows it returns are queued.
	 */
	private void promotionEditStateByCodeHandler(String tenantCode, String promotionEditCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map){
		if(StringUtils.isBlank(promotionEditCode) || StringUtils.isBlank(tenantCode)){
			return;
		}
		List<PmChannelsend> pmChannelsendList=pmPromotionEditService.updatePromotionEditStateByCode(tenantCode, promotionEditCode, dataState, oldDataState,map);
		if(ListUtil.isNotEmpty(pmChannelsendList)){
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}

	}

	/**
	 * Issues discType 8 coupon sends for each goods line of an order, one per unit, using the
	 * promotion whose code equals the line's ginfoCode. A copy failure or a line without a
	 * promotion returns "error" before anything is saved; otherwise the list goes through
	 * sendSaveuserCouponsendBatch.
	 */
	@Override
	public String sendOrderRedEnvelopes(OcContractDomain ocContractDomain) throws ApiException {
		if(null==ocContractDomain){
			return "error";
		}
		SkuBean skuBean=new SkuBean();
		try {
			BeanUtils.copyAllPropertys(skuBean, ocContractDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendOrderRedEnvelopes.copyAllPropertys", e);
			return "error";
		}
		PmCheckBean pmCheckBean=new PmCheckBean();
		UserBean userBean=new UserBean();
		userBean.setUserCode(ocContractDomain.getUserCode());
		userBean.setUserName(ocContractDomain.getUserName());
		userBean.setTenantCode(ocContractDomain.getTenantCode());
		pmCheckBean.setUserBean(userBean);
		pmCheckBean.setTenantCode(ocContractDomain.getTenantCode());
		pmCheckBean.setChannelCode(ocContractDomain.getChannelCode());
		pmCheckBean.setChannelName(ocContractDomain.getChannelName());
		userBean.setMemberCode(ocContractDomain.getMemberBcode());
		userBean.setMemberName(ocContractDomain.getMemberBname());
		List<SkuBean> skuBeanList=new ArrayList<SkuBean>();
		for(OcContractGoodsDomain ocContractGoodsDomain:ocContractDomain.getGoodsList()){
			SkuBean skuBean1=new SkuBean();
			try {
				BeanUtils.copyAllPropertys(skuBean1, ocContractGoodsDomain);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".sendOrderRedEnvelopes.copyAllPropertys", e);
				return "error";
			}
			skuBeanList.add(skuBean1);
		}
		skuBean.setSkuBeanList(skuBeanList);
		skuBean.setPmCheckBean(pmCheckBean);
		skuBean.setContractBillcode(ocContractDomain.getContractBillcode());
		
		pmCheckBean.setContractMoney(ocContractDomain.getContractMoney());
		//生成红包
		List<PmUserCouponsendDomain> pmUserCouponsendDomainList = new ArrayList<>();
		for(OcContractGoodsDomain ocContractGoodsDomain:ocContractDomain.getGoodsList()){
			PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
			PmPromotion PmPromotion1 = pmPromotionService.getPromotionByCode(ocContractGoodsDomain.getTenantCode(),ocContractGoodsDomain.getGinfoCode());
			if(null==PmPromotion1){
				logger.error(SYS_CODE+".sendOrderRedEnvelopes.PmPromotion.null", ocContractGoodsDomain.getTenantCode()+"==="+ocContractGoodsDomain.getGinfoCode());
				return "error";
			}
			// The shared check bean takes each line's promotion channel before it is copied into
			// that line's domain, so the previous line's channel does not leak into it.
			pmCheckBean.setChannelCode(PmPromotion1.getChannelCode());
			pmCheckBean.setChannelName(PmPromotion1.getChannelName());
			try {
				BeanUtils.copyAllPropertys(pmUserCouponsendDomain, userBean);
				BeanUtils.copyAllPropertys(pmUserCouponsendDomain, PmPromotion1);
				BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmCheckBean);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".sendOrderRedEnvelopes.copyAllPropertys.e",e);
				return "error";
			}
			pmUserCouponsendDomain.setMemberCode(PmPromotion1.getMemberCode());
			pmUserCouponsendDomain.setMemberName(PmPromotion1.getMemberName());
			pmUserCouponsendDomain.setChannelCode(PmPromotion1.getChannelCode());
			pmUserCouponsendDomain.setChannelName(PmPromotion1.getChannelName());
			pmUserCouponsendDomain.setDiscType(8);
			pmUserCouponsendDomain.setUserCouponsendType(1);
			pmUserCouponsendDomain.setUserCouponsendDir(0);
			pmUserCouponsendDomain.setUsercouponOrgin("1");
			pmUserCouponsendDomain.setUsercouponCode(ocContractGoodsDomain.getGinfoCode());
			pmUserCouponsendDomain.setMemberBcode(userBean.getMemberCode());
			pmUserCouponsendDomain.setMemberBname(ocContractDomain.getMemberBname());
			pmUserCouponsendDomain.setUsercouponOcode(skuBean.getContractBillcode());
			for(int i=0;i< ocContractGoodsDomain.getGoodsNum();i++ ){
				pmUserCouponsendDomainList.add(pmUserCouponsendDomain);//插入多次
			}
		}
		if(ListUtil.isNotEmpty(pmUserCouponsendDomainList)){
			sendSaveuserCouponsendBatch(pmUserCouponsendDomainList);
		}
		return "success";
	}

	/**
	 * Records the promotions an order used as coupon sends and saves them directly on the
	 * user-coupon-send service, so no channel-send rows are queued. Settlement blance values PM,
	 * PMP and COP are handled; PM and PMP enforce issue totals and per-member caps and return
	 * "ERROR" on breach before anything is saved. Contract type 26 also adds one send per unit of
	 * the first goods line's promotion.
	 */
	@Override
	public String sendOrderPmRecord(OcContractDomain ocContractDomain) throws ApiException {
		logger.info(SYS_CODE + ".sendOrderPmRecord.ocContractDomain", JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain));
		if(null==ocContractDomain){
			return "ERROR";
		}
		if(ListUtil.isEmpty(ocContractDomain.getOcContractSettlList())){
			return "SUCCESS";
		}
		List<PmUserCouponsendDomain> pmUserCouponsendDomainList = new ArrayList<>();
		for(OcContractSettlDomain ocContractSettlDomain:ocContractDomain.getOcContractSettlList()){
			// /订单支付折扣金额 ，是优惠发放记录 -----》构造优惠发放记录用户优惠（非优惠码类型）
            if("PM".equals(ocContractSettlDomain.getContractSettlBlance())){
            	//校验优惠券
				String contractSettlOpno = ocContractSettlDomain.getContractSettlOpno();
				String cacheKey = contractSettlOpno + "-" + ocContractSettlDomain.getTenantCode();
				PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion",
						cacheKey, PmPromotionInDomain.class);
				if (null == pmPromotionInDomain) {
					logger.error(SYS_CODE + ".sendOrderPmRecord.pmPromotionInDomain.null",cacheKey);
					continue;
				}
				// Total check for PM: limit 10 with 10 already issued rejects the order; a limit
				// of 0 or less disables it.
				if (pmPromotionInDomain.getCouponOnceNums().intValue() > 0) {
					if (pmPromotionInDomain.getCouponOnceNums().intValue() <= pmPromotionInDomain.getCouponOnceNumd()
							.intValue()) {
						logger.error(SYS_CODE + ".sendOrderPmRecord.couponOnceNumd.0",
								ocContractDomain.getContractBillcode() +"======"+ pmPromotionInDomain.getPromotionCode()
								+ "总数已用完");
						return "ERROR";
					}
				}
				// 优惠券领取上限
				Integer promotionFrequency = pmPromotionInDomain.getPromotionFrequency();
				if (null != promotionFrequency && 0 != promotionFrequency.intValue()) {
					String num = DisUtil.getRemotMap(
							pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode(),
							ocContractDomain.getMemberBcode());
					// The PM cap check uses the received count alone, not the order quantity:
					// received 3 with cap 3 rejects.
					if (StringUtils.isNotBlank(num) && Integer.valueOf(num).intValue() >= promotionFrequency.intValue()) {
						logger.error(SYS_CODE + ".sendOrderPmRecord.promotionFrequency.null", ocContractDomain.getContractBillcode()+"====="+pmPromotionInDomain.getPromotionCode()
								+ "已到领取上限" + ocContractDomain.getMemberBcode());
						return "ERROR";
					}
				}
            	PmUserCouponsendDomain pmUserCouponsendDomain= new PmUserCouponsendDomain();
            	try {
					// Promotion fields are copied first, then the order's; the setters below fix
					// the coupon code, the order code, the discount amount from the settlement
					// gmoney and usercouponAmt from the order total.
					BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPromotionInDomain);
					BeanUtils.copyAllPropertys(pmUserCouponsendDomain, ocContractDomain);
				} catch (Exception e) {
					e.printStackTrace();
				}
            	pmUserCouponsendDomain.setUsercouponOrgin(String.valueOf(pmPromotionInDomain.getPromotionOrgin()));
            	pmUserCouponsendDomain.setUsercouponCode(contractSettlOpno);
            	pmUserCouponsendDomain.setUsercouponOcode(ocContractDomain.getContractBillcode());
            	pmUserCouponsendDomain.setDiscAmount(ocContractSettlDomain.getContractSettlGmoney());
            	pmUserCouponsendDomain.setUsercouponAmt(ocContractDomain.getContractMoney());
            	pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
            }else if("PMP".equals(ocContractSettlDomain.getContractSettlBlance())){
            	// PMP: a promotion missing from the cache, or whose end time is before now,
            	// rejects the whole order, whereas a missing PM promotion only skips its line.
            	String contractSettlOpno = ocContractSettlDomain.getContractSettlOpno();
				String cacheKey = contractSettlOpno + "-" + ocContractSettlDomain.getTenantCode();
				PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion",
						cacheKey, PmPromotionInDomain.class);
				if(pmPromotionInDomain==null){
					logger.error(SYS_CODE + ".sendOrderPmRecord.pmPromotionInDomain", "营销不存在！");
					return "ERROR";
				}
				//判断有效期
				if(new Date().compareTo(pmPromotionInDomain.getPromotionEndtime())>0){
					logger.error(SYS_CODE + ".sendOrderPmRecord.pmPromotionInDomain", "营销已失效！");
					return "ERROR";
				}
				PmPromotion promotionByCode = pmPromotionService.getPromotionByCode(ocContractSettlDomain.getTenantCode(), contractSettlOpno);

				// Records the order's B bill code against the promotion with state 0; this write
				// happens before the counter checks below.
				pmPromotionService.updatePromotionDataOpnextbillstate(promotionByCode.getTenantCode(), promotionByCode.getPromotionCode(), ocContractDomain.getContractBbillcode(), 0);
				//获取skucode 
				List<OcContractGoodsDomain> goodsList = new ArrayList<>();
				// Keeps goods lines whose skuNo equals one of the promotion's range codes, each at
				// most once because of the break; skuNo must be non-null.
				for(OcContractGoodsDomain ocContractGoodsDomain:ocContractDomain.getGoodsList()){
					for(PmPromotionRangelist pmPromotionRangelist:promotionByCode.getPmPromotionRangeList()){
						String skuNo = ocContractGoodsDomain.getSkuNo();
						String rangeCode = pmPromotionRangelist.getRangeCode();
						if(skuNo.equals(rangeCode)){
							goodsList.add(ocContractGoodsDomain);
							break;
						}
					}
				}
				if(ListUtil.isEmpty(goodsList)){
					continue;
				}
				for(OcContractGoodsDomain ocContractGoodsDomain:goodsList){
					// 优惠券总数
					if (pmPromotionInDomain.getCouponOnceNums().intValue() > 0) {
						// Per line, issued plus quantity must not exceed the limit. Example: limit
						// 10, issued 8, goodsNum 3 gives 11, above 10, and rejects.
						Integer num = pmPromotionInDomain.getCouponOnceNumd().intValue()
								+ ocContractGoodsDomain.getGoodsNum();
						if (pmPromotionInDomain.getCouponOnceNums().intValue() < num.intValue()) {
							logger.error(SYS_CODE + ".sendOrderPmRecord.couponOnceNumd.num.0",
									pmPromotionInDomain.getPromotionCode() + "总数已用完");
							return "ERROR";
						}
					}
					// 优惠券领取上限
					Integer promotionFrequency = pmPromotionInDomain.getPromotionFrequency();
					if (null != promotionFrequency && 0 != promotionFrequency.intValue()) {
						String num = DisUtil.getRemotMap(
								pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode(),
								ocContractDomain.getMemberBcode());
						if (StringUtils.isBlank(num)) {
							num = "0";
						}
						// The per-member cap counts all units: received 1, goodsNum 2, cap 3 gives
						// 1+2-1 = 2, below 3, and passes.
						Integer nums = Integer.valueOf(num).intValue() + ocContractGoodsDomain.getGoodsNum() - 1;
						if (nums >= promotionFrequency.intValue()) {
							logger.error(SYS_CODE + ".sendOrderPmRecord.promotionFrequency.nums.null",
									pmPromotionInDomain.getPromotionCode() + "已到领取上限"
											+ ocContractDomain.getMemberBcode());
							return "ERROR";
						}
					}
					
					// A tenant setting read from the DdFalgSetting-key map turns the analytics
					// event on; a blank value leaves it off.
					String flagStr=SupDisUtil.getMap("DdFalgSetting-key", ocContractGoodsDomain.getTenantCode()+ "-" + "gro_check-gro_check");
					
					if (pmPromotionInDomain.getCouponOnceNums().intValue() > 0&&StringUtils.isNotBlank(flagStr)) {
						//判断营销是否结束 （所有优惠券是否已经消耗完了）
						Integer num = pmPromotionInDomain.getCouponOnceNumd().intValue()
								+ ocContractGoodsDomain.getGoodsNum();
						// Reports the promotionProductInventoryClear event when this line's units
						// exactly reach the limit. Example: limit 10, issued 7, goodsNum 3 gives
						// 10 and sends it.
						if (pmPromotionInDomain.getCouponOnceNums().intValue()==num.intValue()) {
							//营销已结束 上报埋点事件
							sendPmGro(ocContractGoodsDomain,promotionByCode);
						}
					}
					// One new send object per unit, with usercouponOcode2 holding the line's
					// skuNo.
					for (int i = 0; i < ocContractGoodsDomain.getGoodsNum(); i++) {
						PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
						try {
							BeanUtils.copyAllPropertys(pmUserCouponsendDomain, promotionByCode);
							BeanUtils.copyAllPropertys(pmUserCouponsendDomain, ocContractDomain);
						} catch (Exception e) {
							e.printStackTrace();
						}
						pmUserCouponsendDomain.setUsercouponOrgin(String.valueOf(promotionByCode.getPromotionOrgin()));
						pmUserCouponsendDomain.setPromotionOrgin(promotionByCode.getPromotionOrgin());
						pmUserCouponsendDomain.setUsercouponCode(contractSettlOpno);
		            	pmUserCouponsendDomain.setUsercouponOcode(ocContractDomain.getContractBillcode());
		            	pmUserCouponsendDomain.setDiscAmount(ocContractSettlDomain.getContractSettlGmoney());
		            	pmUserCouponsendDomain.setUsercouponAmt(ocContractDomain.getContractMoney());
		            	pmUserCouponsendDomain.setUsercouponOcode2(ocContractGoodsDomain.getSkuNo());
		            	pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
					}
				}
            }else if("COP".equals(ocContractSettlDomain.getContractSettlBlance())){
            	//校验营销是否存在
				String contractSettlOpno = ocContractSettlDomain.getContractSettlOpemo();
				String cacheKey = contractSettlOpno + "-" + ocContractSettlDomain.getTenantCode();
				PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion",
						cacheKey, PmPromotionInDomain.class);
				if (null == pmPromotionInDomain) {
					logger.error(SYS_CODE + ".sendOrderPmRecord.pmPromotionInDomain.null",cacheKey);
					continue;
				}
            	PmUserCouponsendDomain pmUserCouponsendDomain= new PmUserCouponsendDomain();
            	try {
					BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPromotionInDomain);
					BeanUtils.copyAllPropertys(pmUserCouponsendDomain, ocContractDomain);
				} catch (Exception e) {
					e.printStackTrace();
				}
            	pmUserCouponsendDomain.setCouponNo(ocContractSettlDomain.getContractSettlOpno());
            	pmUserCouponsendDomain.setUsercouponOrgin(String.valueOf(pmPromotionInDomain.getPromotionOrgin()));
            	pmUserCouponsendDomain.setUsercouponCode(contractSettlOpno);
            	pmUserCouponsendDomain.setUsercouponOcode(ocContractDomain.getContractBillcode());
            	pmUserCouponsendDomain.setDiscAmount(ocContractSettlDomain.getContractSettlGmoney());
            	pmUserCouponsendDomain.setUsercouponAmt(ocContractDomain.getContractMoney());
            	pmUserCouponsendDomain.setPromotionOrgin(pmPromotionInDomain.getPromotionOrgin());
            	pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
            }
		}

		// 格式转换
		if (ocContractDomain.getContractType().equals("26")) {
			// For contract type 26 only the first goods line is used; its ginfoCode is the
			// promotion code and no total or cap check applies. getContractType must be non-null.
			List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
			if (ListUtil.isNotEmpty(goodsList)) {
				OcContractGoodsDomain ocContractGoodsDomain = goodsList.get(0);
				String ginfoCode = ocContractGoodsDomain.getGinfoCode();
				String cacheKey = ginfoCode + "-" + ocContractDomain.getTenantCode();
				PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion",
						cacheKey, PmPromotionInDomain.class);
				if (null != pmPromotionInDomain) {
					for (int i = 0; i < ocContractGoodsDomain.getGoodsNum(); i++) {
						PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
						try {
							BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPromotionInDomain);
							BeanUtils.copyAllPropertys(pmUserCouponsendDomain, ocContractDomain);
						} catch (Exception e) {
							e.printStackTrace();
						}
						pmUserCouponsendDomain
								.setUsercouponOrgin(String.valueOf(pmPromotionInDomain.getPromotionOrgin()));
						pmUserCouponsendDomain.setUsercouponCode(ginfoCode);
						pmUserCouponsendDomain.setUsercouponOcode(ocContractDomain.getContractBillcode());
						pmUserCouponsendDomain.setPromotionOrgin(pmPromotionInDomain.getPromotionOrgin());
						pmUserCouponsendDomain.setUsercouponAmt(ocContractDomain.getContractMoney());
						pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
					}
				}
			}
		}
		if (ListUtil.isNotEmpty(pmUserCouponsendDomainList)) {
			// The returned channel-send rows are not queued here, unlike sends saved through
			// sendSaveuserCouponsendBatch.
			pmUserCouponsendService.saveuserCouponsendBatch(pmUserCouponsendDomainList);
		}
		return "SUCCESS";
	}
	
	/**
	 * Looks up the buyer's user info remotely by member code and, when found, sends a
	 * promotionProductInventoryClear event through the GrowingIO SDK with sku, goods and promotion
	 * details and fixed utm values, using the first result's userinfoId as login id. A missing
	 * user is only logged.
	 */
	private void sendPmGro(OcContractGoodsDomain ocContractGoodsDomain,PmPromotion pmPromotion){
		Map<String, Object> userQueryMap = new HashMap<String, Object>();
		userQueryMap.put("userinfoCode", ocContractGoodsDomain.getMemberBcode());
		userQueryMap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
		Map<String, Object> userMap = new HashMap<String, Object>();
		userMap.put("map", JsonUtil.buildNonNullBinder().toJson(userQueryMap));
		QueryResult<UmUserinfoDomain> userReuslt = getQueryResutl("um.user.queryUserinfoPage", userMap,
				UmUserinfoDomain.class);
		if (EmptyUtil.isEmpty(userReuslt) || ListUtil.isEmpty(userReuslt.getList())) {
			logger.error(SYS_CODE + ".getUserInfo.getQueryResutl", "getQueryResutl is null");
		} else {
			HashMap<String, Object> sendPmGroMap = new HashMap<>();
			// time_var is formatted now as yyyy-MM-dd HH:mm:ss, separate from the epoch event time
			// the builder sets.
			sendPmGroMap.put("time_var", DateUtils.getDateString(new Date(), "yyyy-MM-dd HH:mm:ss"));
			sendPmGroMap.put("productSKU_var", ocContractGoodsDomain.getSkuNo());
			sendPmGroMap.put("productName_var", ocContractGoodsDomain.getGoodsName());
			sendPmGroMap.put("promotionID_var", pmPromotion.getPromotionId());
			sendPmGroMap.put("promotionType_var",pmPromotion.getPbName());
			sendPmGroMap.put("promotionName_var", pmPromotion.getPromotionName());
			sendPmGroMap.put("utmSource_var","其他");
			sendPmGroMap.put("utmCampaign_var", "-");
			sendPmGroMap.put("utmMedia_var", "其他");
			sendPmGroMap.put("utmContent_var", "-");
			sendPmGroMap.put("utmTerm_var","-");
			logger.error(SYS_CODE + ".sendPmGro.sendPmGroMap",JsonUtil.buildNormalBinder().toJson(sendPmGroMap));
			logger.error(SYS_CODE + ".sendPmGro.sendPmGroMap",userReuslt.getList().get(0).getUserinfoId());
			sendGroWinGio("promotionProductInventoryClear", String.valueOf(userReuslt.getList().get(0).getUserinfoId()), sendPmGroMap);
		}
	}
		/**
		 * Same as sendOrderPmRecord for PM and PMP settlements and contract type 26, but COP lines
		 * are ignored and no analytics event is sent when a limit is reached.
		 */
		@Override
	public String sendOrderPmRecordPm(OcContractDomain ocContractDomain) throws ApiException {
		logger.info(SYS_CODE + ".sendOrderPmRecord.ocContractDomain", JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain));
		if(null==ocContractDomain){
			return "ERROR";
		}
		if(ListUtil.isEmpty(ocContractDomain.getOcContractSettlList())){
			return "SUCCESS";
		}
		List<PmUserCouponsendDomain> pmUserCouponsendDomainList = new ArrayList<>();
		for(OcContractSettlDomain ocContractSettlDomain:ocContractDomain.getOcContractSettlList()){
			// /订单支付折扣金额 ，是优惠发放记录 -----》构造优惠发放记录用户优惠（非优惠码类型）
			if("PM".equals(ocContractSettlDomain.getContractSettlBlance())){
				String contractSettlOpno = ocContractSettlDomain.getContractSettlOpno();
				String cacheKey = contractSettlOpno + "-" + ocContractSettlDomain.getTenantCode();
				PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion",
						cacheKey, PmPromotionInDomain.class);
				if (null == pmPromotionInDomain) {
					logger.error(SYS_CODE + ".sendOrderPmRecord.pmPromotionInDomain.null",cacheKey);
					continue;
				}
				if (pmPromotionInDomain.getCouponOnceNums().intValue() > 0) {
					if (pmPromotionInDomain.getCouponOnceNums().intValue() <= pmPromotionInDomain.getCouponOnceNumd()
							.intValue()) {
						logger.error(SYS_CODE + ".sendOrderPmRecord.couponOnceNumd.0",
								ocContractDomain.getContractBillcode() +"======"+ pmPromotionInDomain.getPromotionCode()
										+ "总数已用完");
						return "ERROR";
					}
				}
				// 优惠券领取上限
				Integer promotionFrequency = pmPromotionInDomain.getPromotionFrequency();
				if (null != promotionFrequency && 0 != promotionFrequency.intValue()) {
					String num = DisUtil.getRemotMap(
							pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode(),
							ocContractDomain.getMemberBcode());
					if (StringUtils.isNotBlank(num) && Integer.valueOf(num).intValue() >= promotionFrequency.intValue()) {
						logger.error(SYS_CODE + ".sendOrderPmRecord.promotionFrequency.null", ocContractDomain.getContractBillcode()+"====="+pmPromotionInDomain.getPromotionCode()
								+ "已到领取上限" + ocContractDomain.getMemberBcode());
						return "ERROR";
					}
				}
				PmUserCouponsendDomain pmUserCouponsendDomain= new PmUserCouponsendDomain();
				try {
					BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPromotionInDomain);
					BeanUtils.copyAllPropertys(pmUserCouponsendDomain, ocContractDomain);
				} catch (Exception e) {
					e.printStackTrace();
				}
				pmUserCouponsendDomain.setUsercouponOrgin(String.valueOf(pmPromotionInDomain.getPromotionOrgin()));
				pmUserCouponsendDomain.setUsercouponCode(contractSettlOpno);
				pmUserCouponsendDomain.setUsercouponOcode(ocContractDomain.getContractBillcode());
				pmUserCouponsendDomain.setDiscAmount(ocContractSettlDomain.getContractSettlGmoney());
				pmUserCouponsendDomain.setUsercouponAmt(ocContractDomain.getContractMoney());
				pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
			}else if("PMP".equals(ocContractSettlDomain.getContractSettlBlance())){
				String contractSettlOpno = ocContractSettlDomain.getContractSettlOpno();
				String cacheKey = contractSettlOpno + "-" + ocContractSettlDomain.getTenantCode();
				PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion",
						cacheKey, PmPromotionInDomain.class);
				if(pmPromotionInDomain==null){
					logger.error(SYS_CODE + ".sendOrderPmRecord.pmPromotionInDomain", "营销不存在！");
					return "ERROR";
				}
				//判断有效期
				if(new Date().compareTo(pmPromotionInDomain.getPromotionEndtime())>0){
					logger.error(SYS_CODE + ".sendOrderPmRecord.pmPromotionInDomain", "营销已失效！");
					return "ERROR";
				}
				PmPromotion promotionByCode = pmPromotionService.getPromotionByCode(ocContractSettlDomain.getTenantCode(), contractSettlOpno);

				pmPromotionService.updatePromotionDataOpnextbillstate(promotionByCode.getTenantCode(), promotionByCode.getPromotionCode(), ocContractDomain.getContractBbillcode(), 0);
				//获取skucode
				List<OcContractGoodsDomain> goodsList = new ArrayList<>();
				for(OcContractGoodsDomain ocContractGoodsDomain:ocContractDomain.getGoodsList()){
					for(PmPromotionRangelist pmPromotionRangelist:promotionByCode.getPmPromotionRangeList()){
						String skuNo = ocContractGoodsDomain.getSkuNo();
						String rangeCode = pmPromotionRangelist.getRangeCode();
						if(skuNo.equals(rangeCode)){
							goodsList.add(ocContractGoodsDomain);
							break;
						}
					}
				}
				if(ListUtil.isEmpty(goodsList)){
					continue;
				}
				for(OcContractGoodsDomain ocContractGoodsDomain:goodsList){
					// 优惠券总数
					if (pmPromotionInDomain.getCouponOnceNums().intValue() > 0) {
						Integer num = pmPromotionInDomain.getCouponOnceNumd().intValue()
								+ ocContractGoodsDomain.getGoodsNum();
						if (pmPromotionInDomain.getCouponOnceNums().intValue() < num.intValue()) {
							logger.error(SYS_CODE + ".sendOrderPmRecord.couponOnceNumd.num.0",
									pmPromotionInDomain.getPromotionCode() + "总数已用完");
							return "ERROR";
						}
					}
					// 优惠券领取上限
					Integer promotionFrequency = pmPromotionInDomain.getPromotionFrequency();
					if (null != promotionFrequency && 0 != promotionFrequency.intValue()) {
						String num = DisUtil.getRemotMap(
								pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode(),
								ocContractDomain.getMemberBcode());
						if (StringUtils.isBlank(num)) {
							num = "0";
						}
						Integer nums = Integer.valueOf(num).intValue() + ocContractGoodsDomain.getGoodsNum() - 1;
						if (nums >= promotionFrequency.intValue()) {
							logger.error(SYS_CODE + ".sendOrderPmRecord.promotionFrequency.nums.null",
									pmPromotionInDomain.getPromotionCode() + "已到领取上限"
											+ ocContractDomain.getMemberBcode());
							return "ERROR";
						}
					}
					
					for (int i = 0; i < ocContractGoodsDomain.getGoodsNum(); i++) {
						PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
						try {
							BeanUtils.copyAllPropertys(pmUserCouponsendDomain, promotionByCode);
							BeanUtils.copyAllPropertys(pmUserCouponsendDomain, ocContractDomain);
						} catch (Exception e) {
							e.printStackTrace();
						}
						pmUserCouponsendDomain.setUsercouponOrgin(String.valueOf(promotionByCode.getPromotionOrgin()));
						pmUserCouponsendDomain.setPromotionOrgin(promotionByCode.getPromotionOrgin());
						pmUserCouponsendDomain.setUsercouponCode(contractSettlOpno);
						pmUserCouponsendDomain.setUsercouponOcode(ocContractDomain.getContractBillcode());
						pmUserCouponsendDomain.setDiscAmount(ocContractSettlDomain.getContractSettlGmoney());
						pmUserCouponsendDomain.setUsercouponAmt(ocContractDomain.getContractMoney());
						pmUserCouponsendDomain.setUsercouponOcode2(ocContractGoodsDomain.getSkuNo());
						pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
					}
				}
			}
		}
		// 格式转换
		if (ocContractDomain.getContractType().equals("26") ) {
			List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
			if (ListUtil.isNotEmpty(goodsList)) {
				OcContractGoodsDomain ocContractGoodsDomain = goodsList.get(0);
				String ginfoCode = ocContractGoodsDomain.getGinfoCode();
				String cacheKey = ginfoCode + "-" + ocContractDomain.getTenantCode();
				PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion",
						cacheKey, PmPromotionInDomain.class);
				if (null != pmPromotionInDomain) {
					for (int i = 0; i < ocContractGoodsDomain.getGoodsNum(); i++) {
						PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
						try {
							BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPromotionInDomain);
							BeanUtils.copyAllPropertys(pmUserCouponsendDomain, ocContractDomain);
						} catch (Exception e) {
							e.printStackTrace();
						}
						pmUserCouponsendDomain
								.setUsercouponOrgin(String.valueOf(pmPromotionInDomain.getPromotionOrgin()));
						pmUserCouponsendDomain.setUsercouponCode(ginfoCode);
						pmUserCouponsendDomain.setUsercouponOcode(ocContractDomain.getContractBillcode());
						pmUserCouponsendDomain.setPromotionOrgin(pmPromotionInDomain.getPromotionOrgin());
						pmUserCouponsendDomain.setUsercouponAmt(ocContractDomain.getContractMoney());
						pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
					}
				}
			}
		}
		if (ListUtil.isNotEmpty(pmUserCouponsendDomainList)) {
			pmUserCouponsendService.saveuserCouponsendBatch(pmUserCouponsendDomainList);
		}
		return "SUCCESS";
	}

	/**
	 * Records sends for contract types 26, 24, 42 and 43 only, from the first goods line's
	 * promotion. It returns "ERROR" when issued plus quantity exceeds the limit, also saves one
	 * user coupon for types 24 and 43, then builds one send per unit.
	 */
	@Override
	public String sendOrderPmRecordMS(OcContractDomain ocContractDomain) throws ApiException {
		logger.info(SYS_CODE + ".sendOrderPmRecord.ocContractDomain", JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain));
		if(null==ocContractDomain){
			return "ERROR";
		}	
		List<PmUserCouponsendDomain> pmUserCouponsendDomainList = new ArrayList<>();
		
		// 格式转换
		if (ocContractDomain.getContractType().equals("26") || ocContractDomain.getContractType().equals("24")|| ocContractDomain.getContractType().equals("42")|| ocContractDomain.getContractType().equals("43")) {
			List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
			if (ListUtil.isNotEmpty(goodsList)) {
				OcContractGoodsDomain ocContractGoodsDomain = goodsList.get(0);
				String ginfoCode = ocContractGoodsDomain.getGinfoCode();
				String cacheKey = ginfoCode + "-" + ocContractDomain.getTenantCode();
				PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion",
						cacheKey, PmPromotionInDomain.class);
				if (null != pmPromotionInDomain) {
					//增加判断预约申请限制库存字段
					Integer couponOnceNumd = pmPromotionInDomain.getCouponOnceNumd();
					Integer couponOnceNums = pmPromotionInDomain.getCouponOnceNums();
					Integer goodsNum = ocContractGoodsDomain.getGoodsNum();
					// The limit applies here even when it is 0. Example: issued 5, quantity 2,
					// limit 6 gives 7, above 6, and rejects; all three values are unboxed and must
					// be non-null.
					if((goodsNum + couponOnceNumd)>couponOnceNums){
						logger.error(SYS_CODE + ".sendOrderPmRecord.checkNum",
								"秒杀库存不足"+couponOnceNumd+"-"+goodsNum+"-"+couponOnceNums);
						return "ERROR";
					}
					// For types 24 and 43 the user coupon is saved at once, before the send batch
					// below.
					if("24".equals(ocContractDomain.getContractType())||"43".equals(ocContractDomain.getContractType())){
						List<PmUserCouponDomain> pmUserCouponDomains=new ArrayList<PmUserCouponDomain>();
						PmUserCouponDomain pmUserCouponDomain = new PmUserCouponDomain();
						try {
							BeanUtils.copyAllPropertys(pmUserCouponDomain, pmPromotionInDomain);
							BeanUtils.copyAllPropertys(pmUserCouponDomain, ocContractDomain);
						} catch (Exception e) {
						}
						pmUserCouponDomain.setUsercouponOcode(ocContractDomain.getContractBillcode());
						pmUserCouponDomains.add(pmUserCouponDomain);
						pmUserCouponService.saveUserCouponBatch(pmUserCouponDomains);
					}
					for (int i = 0; i < ocContractGoodsDomain.getGoodsNum(); i++) {
						PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
						try {
							BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPromotionInDomain);
							BeanUtils.copyAllPropertys(pmUserCouponsendDomain, ocContractDomain);
						} catch (Exception e) {
							e.printStackTrace();
						}
						pmUserCouponsendDomain
								.setUsercouponOrgin(String.valueOf(pmPromotionInDomain.getPromotionOrgin()));
						pmUserCouponsendDomain.setUsercouponCode(ginfoCode);
						pmUserCouponsendDomain.setUsercouponOcode(ocContractDomain.getContractBillcode());
						pmUserCouponsendDomain.setPromotionOrgin(pmPromotionInDomain.getPromotionOrgin());
						pmUserCouponsendDomain.setUsercouponAmt(ocContractDomain.getContractMoney());
						pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
					}
				}
			}
		}
		if (ListUtil.isNotEmpty(pmUserCouponsendDomainList)) {
			pmUserCouponsendService.saveuserCouponsendBatch(pmUserCouponsendDomainList);
		}
		return "SUCCESS";
	}

	
	/**
	 * Cancels an order's promotion use per settlement line. For PM and PMP each matching send is
	 * voided and the recovery send count and cancel count each rise by one per send; COP sends are
	 * voided without touching counters. A line with no matching sends is skipped.
	 */
	@Override
	public String sendUserCouponByRefuntcode(OcContractDomain ocContractDomain)throws ApiException {
		logger.error(SYS_CODE + ".sendUserCouponByRefuntcode.ocContractDomain",JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain));
		if (null == ocContractDomain) {
			return "ERROR";
		}	
		List<OcContractSettlDomain> ocContractSettlList = ocContractDomain.getOcContractSettlList();
		logger.error(SYS_CODE + ".sendUserCouponByRefuntcode.ocContractSettlList",JsonUtil.buildNonDefaultBinder().toJson(ocContractSettlList));
		if(ListUtil.isEmpty(ocContractSettlList)){
			return "SUCCESS";
		}
		for(OcContractSettlDomain ocContractSettlDomain:ocContractSettlList){
			if("PM".equals(ocContractSettlDomain.getContractSettlBlance())||"PMP".equals(ocContractSettlDomain.getContractSettlBlance())){
				Map<String, Object> map = new HashMap<String, Object>();
				String contractSettlOpno=ocContractSettlDomain.getContractSettlOpno();
				map.put("promotionCode", contractSettlOpno);
				map.put("memberBcode", ocContractDomain.getMemberBcode());
				map.put("usercouponOcode",ocContractDomain.getContractBillcode());
				map.put("tenantCode", ocContractDomain.getTenantCode());
				QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult = pmUserCouponsendService.queryuserCouponsendPage(map);
				if (null == pmUserCouponsendQueryResult || ListUtil.isEmpty(pmUserCouponsendQueryResult.getList())) {
					logger.error(SYS_CODE + ".pmBackOff.pmUserCouponsendQueryResult.null",
							JsonUtil.buildNonDefaultBinder().toJson(map));
					continue;
				}
				for (PmUserCouponsend pmUserCouponsend : pmUserCouponsendQueryResult.getList()) {
					//更新用户优惠券状态
					pmUserCouponsendService.updateuserCouponsendState(pmUserCouponsend.getUserCouponsendId(),
							PromotionConstants.USERCOUPON_DATA_STATE_DEL, PromotionConstants.USERCOUPON_DATA_STATE_0, null);
					//归还发送量
					pmPromotionService.updateRecoverySendNum(ocContractDomain.getTenantCode(), contractSettlOpno, 1);
					pmPromotionService.updateCancelNumsod(ocContractDomain.getTenantCode(), contractSettlOpno, 1);
				}
			}else if("COP".equals(ocContractSettlDomain.getContractSettlBlance())){
				Map<String, Object> map = new HashMap<String, Object>();
				String contractSettlOpemo=ocContractSettlDomain.getContractSettlOpemo();
				map.put("promotionCode", contractSettlOpemo);
				map.put("memberBcode", ocContractDomain.getMemberBcode());
				map.put("usercouponOcode",ocContractDomain.getContractBillcode());
				map.put("tenantCode", ocContractDomain.getTenantCode());
				QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult = pmUserCouponsendService.queryuserCouponsendPage(map);
				if (null == pmUserCouponsendQueryResult || ListUtil.isEmpty(pmUserCouponsendQueryResult.getList())) {
					logger.error(SYS_CODE + ".pmBackOff.pmUserCouponsendQueryResult.null",
							JsonUtil.buildNonDefaultBinder().toJson(map));
					continue;
				}
				for (PmUserCouponsend pmUserCouponsend : pmUserCouponsendQueryResult.getList()) {
					//更新用户优惠券状态
					pmUserCouponsendService.updateuserCouponsendState(pmUserCouponsend.getUserCouponsendId(),
							PromotionConstants.USERCOUPON_DATA_STATE_DEL, PromotionConstants.USERCOUPON_DATA_STATE_0, null);
				}
			}
		}
		return "SUCCESS";
	}
	
	

	/**
	 * Cancels sends for contract types 26, 24, 42 or 43 using the first goods line's ginfoCode, or
	 * for other types the op number of the last PM or PMP settlement line. Each matching send
	 * lowers the promotion send count by one, but is voided only when getCheckPmFlag grants it.
	 */
	@Override
	public String  sendUserCouponByRefuntcodeMS(OcContractDomain ocContractDomain)throws ApiException {
		logger.error(SYS_CODE + ".sendUserCouponByRefuntcode.ocContractDomain",JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain));
		if (null == ocContractDomain) {
			return "ERROR";
		}
		String ginfoCode = "";
		// 格式转换
		if (ocContractDomain.getContractType().equals("26") || ocContractDomain.getContractType().equals("24")|| ocContractDomain.getContractType().equals("42")|| ocContractDomain.getContractType().equals("43")) {
            List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
            if (ListUtil.isNotEmpty(goodsList)) {
                 OcContractGoodsDomain ocContractGoodsDomain = goodsList.get(0);
                 ginfoCode = ocContractGoodsDomain.getGinfoCode();	
            }
		} else {
            List<OcContractSettlDomain> ocContractSettlList = ocContractDomain.getOcContractSettlList();
            if (ListUtil.isNotEmpty(ocContractSettlList)) {
				// The loop keeps overwriting ginfoCode, so the last PM or PMP line wins. Example:
				// lines PM A then PMP B leave B.
				for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlList) {
					if ("PMP".equals(ocContractSettlDomain.getContractSettlBlance())) {
						ginfoCode = ocContractSettlDomain.getContractSettlOpno();
					} else if("PM".equals(ocContractSettlDomain.getContractSettlBlance())) {
						ginfoCode = ocContractSettlDomain.getContractSettlOpno();
					}
				}
            }
		} 
		if(StringUtils.isBlank(ginfoCode)){
			logger.error(SYS_CODE + ".pmBackOff.ginfoCode.null",ginfoCode);
			return "SUCCESS";
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("promotionCode", ginfoCode);
		map.put("memberBcode", ocContractDomain.getMemberBcode());
		map.put("usercouponOcode",ocContractDomain.getContractBillcode());
		map.put("tenantCode", ocContractDomain.getTenantCode());
		QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult = pmUserCouponsendService.queryuserCouponsendPage(map);
		if (null == pmUserCouponsendQueryResult || ListUtil.isEmpty(pmUserCouponsendQueryResult.getList())) {
			logger.error(SYS_CODE + ".pmBackOff.pmUserCouponsendQueryResult.null",
					JsonUtil.buildNonDefaultBinder().toJson(map));
			return "SUCCESS";
		}
		for (PmUserCouponsend pmUserCouponsend : pmUserCouponsendQueryResult.getList()) {
			// getCheckPmFlag throws ApiException when the order lookup returns null, ending the
			// loop after earlier sends were already changed.
			Boolean checkPmFlag = getCheckPmFlag(pmUserCouponsend);
			//更新用户优惠券状态
			if(checkPmFlag){
				pmUserCouponsendService.updateuserCouponsendState(pmUserCouponsend.getUserCouponsendId(),
						PromotionConstants.USERCOUPON_DATA_STATE_DEL, PromotionConstants.USERCOUPON_DATA_STATE_0, null);
			}
			//归还发送量
			pmPromotionService.updateSendNum(ocContractDomain.getTenantCode(), ginfoCode, -1);
		}
		return "SUCCESS";
	}

	/**
	 * Returns false when the remote key for this send already exists; otherwise it stores the key
	 * with 600000 (1000*60*10) as the third argument and returns true. The key combines promotion
	 * code, order B bill code, member, tenant and the send's data state; synchronized serializes
	 * only callers on this instance.
	 */
	private synchronized Boolean getCheckPmFlag(PmUserCouponsend pmUserCouponsend){
		OcContractReDomain contractByCode = getContractByCode(pmUserCouponsend.getUsercouponOcode(), pmUserCouponsend.getTenantCode());
		if(contractByCode==null){
			throw new ApiException("订单异常");
		}
		// The data state is appended with no separator. Example: tenant T1 and state 0 make the
		// key end in T10.
		String pmCountKey=pmUserCouponsend.getPromotionCode()+"-"+contractByCode.getContractBbillcode()+"-"+contractByCode.getMemberBcode()+"-"+contractByCode.getTenantCode()+pmUserCouponsend.getDataState();
		String msg=SupDisUtil.getRemot(pmCountKey);
		if(StringUtils.isNotBlank(msg)){
			return false;
		}
		SupDisUtil.set(pmCountKey,"count",1000*60*10);
		return true;
	}

	/**
	 * 根据订单号和租户编码调用目标服务获取订单信息
	 * <pre>
	 * 说明：
	 *     流程1：封装请求参数
	 *     流程2：路由请求
	 *     流程3：封装响应数据
	 * </pre>
	 *
	 * @return 订单信息
	 */
	protected OcContractReDomain getContractByCode(String contractBillcode, String tenantCode) {
		// 流程1：封装请求参数
		Map<String, Object> param = new HashMap<String, Object>(2);
		String apiCode = "oc.contract.getContractByCode";
		param.put("contractBillcode", contractBillcode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> params = new HashMap<>(1);
		// The target service takes the criteria as a JSON string under "map"; the raw response
		// goes straight into the parser with no blank check.
		params.put("map", JsonUtil.buildNormalBinder().toJson(param));
		// 流程2：路由请求
		// 流程3：封装响应数据
		return JsonUtil.buildNormalBinder().getJsonToObject(internalInvoke(apiCode, params), OcContractReDomain.class);

	}
	
	/**
	 * Builds a check bean from a user and its user info: member code and name come from the
	 * userinfo code and company name, channel and proapp code from the user info.
	 */
	private PmCheckBean sendUserCom(UmUserinfo umUserinfo,UmUser umUser) {
		PmCheckBean pmCheckBean=new PmCheckBean();
		UserBean userBean=new UserBean();
		userBean.setUserCode(umUser.getUserCode());
		userBean.setUserName(umUser.getUserName());
		userBean.setMemberCode(umUserinfo.getUserinfoCode());
		userBean.setMemberName(umUserinfo.getUserinfoCompname());
		userBean.setProappCode(umUserinfo.getProappCode());
		userBean.setTenantCode(umUserinfo.getTenantCode());
		pmCheckBean.setUserBean(userBean);
		pmCheckBean.setChannelCode(umUserinfo.getUserinfoChannelcode());
		pmCheckBean.setChannelName(umUserinfo.getUserinfoChannelname());
		pmCheckBean.setTenantCode(umUserinfo.getTenantCode());
		pmCheckBean.setProappCode(umUserinfo.getProappCode());
		return pmCheckBean;
	}


	/**
	 * Any-match test across both lists; the range list must be non-null with non-null range codes,
	 * while a null or empty sku list gives false.
	 */
	private boolean checkPmSku(List<SkuBean> skuBeanList, List<PmPromotionRangelist> pmPromotionRangeList) {
		for(PmPromotionRangelist promotionRangelist:pmPromotionRangeList){
			if(ListUtil.isNotEmpty(skuBeanList)){
				for(SkuBean skuBean:skuBeanList){
					if(promotionRangelist.getRangeCode().equals(skuBean.getSkuNo())){
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * True when any target row's targetCode equals the value; each targetCode must be non-null,
	 * and a null value never matches.
	 */
	private boolean checkPmTarget(String memberCode,
			List<PmPromotionTargetlist> pmPromotionTargetList) {
		for(PmPromotionTargetlist pmPromotionTargetlist:pmPromotionTargetList){
			if(pmPromotionTargetlist.getTargetCode().equals(memberCode)){
				return true;
			}
		}
		return false;
	}
	/**
	 * Same rule as checkPmTarget; sendBindingRegister calls it with the user's pptlType.
	 */
	private boolean checkShUserPmTarget(String memberCode,
									  List<PmPromotionTargetlist> pmPromotionTargetList) {
		for(PmPromotionTargetlist pmPromotionTargetlist:pmPromotionTargetList){
			if(pmPromotionTargetlist.getTargetCode().equals(memberCode)){
				return true;
			}
		}
		return false;
	}

	/**
	 * Rolls back the promotion effects of a refunded order per settlement line. COP lines change
	 * the user coupon named by the op number, depending on the promotion's state and refund type;
	 * PM lines void each matching send and raise the recovery and cancel counts by one per send.
	 * PMP lines are not handled here.
	 */
	private void pmBackOff(OcContractDomain ocContractDomain){
		List<OcContractSettlDomain> ocContractSettlList = ocContractDomain.getOcContractSettlList();
		if(ListUtil.isEmpty(ocContractSettlList)){
			return;
		}
		for(OcContractSettlDomain ocContractSettlDomain:ocContractSettlList){
			if("COP".equals(ocContractSettlDomain.getContractSettlBlance())){
				String contractSettlOpemo = ocContractSettlDomain.getContractSettlOpemo();
				String contractSettlOpno = ocContractSettlDomain.getContractSettlOpno();
				String cacheKey=contractSettlOpemo+"-"+ocContractDomain.getTenantCode();
				PmPromotion promotionByCode = pmPromotionService.getPromotionByCode(ocContractSettlDomain.getTenantCode(), contractSettlOpemo);
				if(null==promotionByCode){
					logger.error(SYS_CODE+".ocContractDomain.promotionByCode.null",cacheKey);
					continue;
				}
					// A promotion not in data state 1 calls the coupon update with states 2 and 1
					// and stops; a live promotion with refundtype 1 calls it with 0 and 1 and
					// raises the cancel count.
					if(promotionByCode.getDataState()!=1){//营销已失效
						pmUserCouponService.updateUserCouponStateByCode(ocContractDomain.getTenantCode(), contractSettlOpno, 2,1);
						continue;
					}
					if(1==promotionByCode.getRefundtype()){//是否退款 1退款到营销
						pmUserCouponService.updateUserCouponStateByCode(ocContractDomain.getTenantCode(), contractSettlOpno, 0,1);//优惠券处理为无效
						pmPromotionService.updateCancelNumsod(ocContractDomain.getTenantCode(), contractSettlOpno, 1);
					}
			}else if("PM".equals(ocContractSettlDomain.getContractSettlBlance())){
				Map<String, Object> map = new HashMap<String, Object>();
				String contractSettlOpno=ocContractSettlDomain.getContractSettlOpno();
				map.put("promotionCode", contractSettlOpno);
				map.put("memberBcode", ocContractDomain.getMemberBcode());
				map.put("usercouponOcode",ocContractDomain.getContractBillcode());
				map.put("tenantCode", ocContractDomain.getTenantCode());
				QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult = pmUserCouponsendService.queryuserCouponsendPage(map);
				if (null == pmUserCouponsendQueryResult || ListUtil.isEmpty(pmUserCouponsendQueryResult.getList())) {
					logger.error(SYS_CODE + ".pmBackOff.pmUserCouponsendQueryResult.null",
							JsonUtil.buildNonDefaultBinder().toJson(map));
					continue;
				}
				for (PmUserCouponsend pmUserCouponsend : pmUserCouponsendQueryResult.getList()) {
					//更新用户优惠券状态
					pmUserCouponsendService.updateuserCouponsendState(pmUserCouponsend.getUserCouponsendId(),
							PromotionConstants.USERCOUPON_DATA_STATE_DEL, PromotionConstants.USERCOUPON_DATA_STATE_0, null);
					//归还发送量
					pmPromotionService.updateRecoverySendNum(ocContractDomain.getTenantCode(), contractSettlOpno, 1);
					pmPromotionService.updateCancelNumsod(ocContractDomain.getTenantCode(), contractSettlOpno, 1);
				}
			}
		}
	}
	
	/**
	 * Copies a send entity into the given domain or a new one; a null entity or a copy failure
	 * returns null.
	 */
	private PmUserCouponsendDomain makeuserCouponsendDomain(PmUserCouponsendDomain pmUserCouponsendDomain,PmUserCouponsend pmUserCouponsend) {
		if(null==pmUserCouponsend){
			return null;
		}
		if(null==pmUserCouponsendDomain){
			pmUserCouponsendDomain = new PmUserCouponsendDomain();
		}
		try {
			BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmUserCouponsend);
			return pmUserCouponsendDomain;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeuserCouponsend", e);
			return null;
		}
	}

	/**
	 * Prints three GrowingIO SDK settings, each an empty string when unset.
	 */
	public static void main(String[] args) {
		System.out.println(ConfigUtils.getStringValue("api.host", ""));
		System.out.println(ConfigUtils.getStringValue("project.id", ""));
		System.out.println(ConfigUtils.getStringValue("run.mode", ""));
	}

	/**
	 * A blank event key or user id sends nothing; each parameter becomes a string event variable
	 * through toString, so each value must be non-null.
	 */
	private void sendGroWinGio(String eventKey, String userinfoId, Map<String, Object> params) {
		if (StringUtils.isBlank(eventKey)) {
			return;
		}
		if (StringUtils.isBlank(userinfoId)) {
			return;
		}
		GIOEventMessage.Builder builder = new GIOEventMessage.Builder()
				.eventTime(System.currentTimeMillis())
				.eventKey(eventKey)
				.loginUserId(userinfoId);
		if (params != null && params.size() > 0) {
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				builder.addEventVariable(entry.getKey(), entry.getValue().toString());
			}
		}
		GIOEventMessage eventMessage = builder.build();
		GrowingAPI.send(eventMessage);
	}
	
	/**
	 * Sweeps coupon batches in states DATA_STATE_4, 1, 3 and DEL, in that order, through
	 * saveCouponBatch, reusing one map with only dataState replaced. A batch moved from 4 to 1 in
	 * the first pass is read again by the second query.
	 */
	@Override
	public void loadPromotionState() {
		//营销开始
		Map<String, Object> param=new HashMap<>();
		param.put("dataState", PromotionConstants.DATA_STATE_4);
		// The page result must be non-null because getList is called on it directly; empty lists
		// skip the loop.
		List<PmCouponBatch> pmCouponBatches=pmCouponBatchService.queryCouponBatchPage(param).getList();
		if(null==pmCouponBatches || pmCouponBatches.isEmpty()){
		}else{
			for (PmCouponBatch pmPromotion:pmCouponBatches) {
				saveCouponBatch(pmPromotion);
			}
		}
		param.put("dataState", PromotionConstants.DATA_STATE_1);
		pmCouponBatches=pmCouponBatchService.queryCouponBatchPage(param).getList();
		if(null==pmCouponBatches || pmCouponBatches.isEmpty()){
		}else{
			for (PmCouponBatch pmPromotion:pmCouponBatches) {
				saveCouponBatch(pmPromotion);
			}
		}
		param.put("dataState", PromotionConstants.DATA_STATE_3);
		pmCouponBatches=pmCouponBatchService.queryCouponBatchPage(param).getList();
		if(null==pmCouponBatches || pmCouponBatches.isEmpty()){
		}else{
			for (PmCouponBatch pmPromotion:pmCouponBatches) {
				saveCouponBatch(pmPromotion);
			}
		}
		param.put("dataState", PromotionConstants.DATA_STATE_DEL);
		pmCouponBatches=pmCouponBatchService.queryCouponBatchPage(param).getList();
		if(null==pmCouponBatches || pmCouponBatches.isEmpty()){
		}else{
			for (PmCouponBatch pmPromotion:pmCouponBatches) {
				saveCouponBatch(pmPromotion);
			}
		}
	}

	public void setPmCouponBatchGoodsService(PmCouponBatchGoodsService pmCouponBatchGoodsService) {
		this.pmCouponBatchGoodsService = pmCouponBatchGoodsService;
	}

	public void setPmCouponBatchService(PmCouponBatchService pmCouponBatchService) {
		this.pmCouponBatchService = pmCouponBatchService;
	}

	/**
	 * Advances one coupon batch by its current state: 4 to 1 once its start date is reached, 1 to
	 * 2 when the end-time comparison allows, 3 to 6 and DEL to DELOK unconditionally. Each update
	 * passes the expected previous state, and other states are left alone.
	 */
	public void saveCouponBatch(PmCouponBatch pmPromotion){
		if(null==pmPromotion){
			return ;
		}
		Date nowDate = new Date();
		if(PromotionConstants.DATA_STATE_4.intValue()==pmPromotion.getDataState().intValue()){//待生效
			// Start date choice: the show start time when set, else the receive start, else the
			// promotion begin time; with none of them the batch is activated at once.
			Date sdate=null;
			if(null==pmPromotion.getPromotionShowstime() && null!=pmPromotion.getReceiveStart()){
				sdate = pmPromotion.getReceiveStart();
			}else if(null==pmPromotion.getPromotionShowstime() && null!=pmPromotion.getPromotionBegintime()){
				sdate = pmPromotion.getPromotionBegintime();
			}else if(null!=pmPromotion.getPromotionShowstime()){
				sdate = pmPromotion.getPromotionShowstime();
			}
			// Activation runs when no start date exists or DateUtils.compareDate(sdate, now)
			// returns 0 or more.
			if(null==sdate || 0<=DateUtils.compareDate(sdate, nowDate)){//时间有效
				pmCouponBatchService.updateCouponBatchStateByCode(pmPromotion.getTenantCode(), pmPromotion.getCouponBatchCode(), PromotionConstants.DATA_STATE_1, PromotionConstants.DATA_STATE_4, null);
				Map<String, Object> map = new HashMap<>();
				map.put("tenantCode",pmPromotion.getTenantCode());
				map.put("couponBatchCode",pmPromotion.getCouponBatchCode());
				if (1==pmPromotion.getCouponBatchOrgin()){
					map.put("dataState",1);
				}
			}
		} else if (PromotionConstants.DATA_STATE_1.intValue()==pmPromotion.getDataState().intValue()) {
			// Moves 1 to 2 when DateUtils.compareDate(endTime, now) returns 0 or more; the end
			// time is passed as read.
			if(0<=DateUtils.compareDate(pmPromotion.getPromotionEndtime(), nowDate)){
				pmCouponBatchService.updateCouponBatchStateByCode(pmPromotion.getTenantCode(), pmPromotion.getCouponBatchCode(), PromotionConstants.DATA_STATE_2, PromotionConstants.DATA_STATE_1, null);
			}
		} else if(PromotionConstants.DATA_STATE_3.intValue()==pmPromotion.getDataState().intValue()){//营销失效
			pmCouponBatchService.updateCouponBatchStateByCode(pmPromotion.getTenantCode(), pmPromotion.getCouponBatchCode(), PromotionConstants.DATA_STATE_6, PromotionConstants.DATA_STATE_3, null);
		}else if(PromotionConstants.DATA_STATE_DEL.intValue()==pmPromotion.getDataState().intValue()){//营销删除
			pmCouponBatchService.updateCouponBatchStateByCode(pmPromotion.getTenantCode(), pmPromotion.getCouponBatchCode(), PromotionConstants.DATA_STATE_DELOK, PromotionConstants.DATA_STATE_DEL, null);
		}
	}

}
