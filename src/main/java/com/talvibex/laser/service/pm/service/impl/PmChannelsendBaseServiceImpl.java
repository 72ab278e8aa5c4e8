/*
 * Coordinates promotion, coupon and channel-send work around one repeated step: most public
 * methods call another promotion service that writes records and returns channel-send rows, then
 * queue those rows on the shared async send pool held by PmChannelsendServiceImpl. Dispatch
 * entries are fanned out into one promotion copy per target channel, using channel data read from
 * the dis cache. Order settlement and refund handlers build or reverse user coupon send records,
 * checking quotas against cached promotion data and per-member counters kept under "PmSod-B" keys.
 * The collaborator services are injected through setters before use, and the coupon expiry job
 * relies on a lazily created static worker pool.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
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
import com.talvibex.laser.service.pm.domain.PmUserCouponsendDomain;
import com.talvibex.laser.service.pm.domain.ShShsettlUserDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.UmUser;
import com.talvibex.laser.service.pm.domain.UmUserinfo;
import com.talvibex.laser.service.pm.domain.UserBean;
import com.talvibex.laser.service.pm.es.EsSendEnginePutThread;
import com.talvibex.laser.service.pm.es.SendPutThread;
import com.talvibex.laser.service.pm.es.UserConPollThread;
import com.talvibex.laser.service.pm.es.UserConPutThread;
import com.talvibex.laser.service.pm.es.UserConService;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmChannelsendlist;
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
import com.talvibex.laser.service.pm.service.PmPromotionEditService;
import com.talvibex.laser.service.pm.service.PmPromotionInService;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmPtasklistService;
import com.talvibex.laser.service.pm.service.PmUserCouponService;
import com.talvibex.laser.service.pm.service.PmUserCouponsendService;
import com.talvibex.laser.service.pm.service.PmUserUsecouponService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

/**
 * The injected collaborators are written only by the setters. The static userConService, built on
 * first use by getUserConService, is the only state created at run time.
 */
public class PmChannelsendBaseServiceImpl extends BaseServiceImpl implements PmChannelsendBaseService {

	/**
	 * Prefix of every log key in this class and of the ApiException code thrown by the expiry job.
	 * The text appended after it names the method and the case.
	 */
	private static final String SYS_CODE = "pm.DisChannelsendBaseServiceImpl";
	
	

	/**
	 * Values compared with DisChannel.getChannelType(). THRID drives the direct-forward branch in
	 * sendSaveDisPromotion and the ending-channel checks. STORE decides when
	 * makeDisPmPromotionDomain fills the copy's member C code from the channel.
	 */
	public static String DISCHANNEL_TYPE_ONLINE = "0";// 线上
	public static String DISCHANNEL_TYPE_THRID = "2";// 第三方
	public static String DISCHANNEL_TYPE_STORE = "1";// 线下

	/**
	 * Channel sort values. SALE and BUS become part of the "DisChannel-memberMcode" cache keys and
	 * CON part of the "DisChannel-memberCcode" key in queryChannel. CON is also compared with a
	 * target channel's sort in makeDisPmPromotionDomain. Example key for sale channels: member M01
	 * in tenant T1 gives "M01-0-T1".
	 */
	public static String DISCHANNEL_SALE = "0";// 0 普通渠道
	public static String DISCHANNEL_CON = "1";// 1 进件渠道
	public static String DISCHANNEL_BUS = "2";//2 营销渠道
	
	public static String NUMS_KEY = "PmPromotion-NUMS-";
	
	/**
	 * Collaborators set through the setters below. None is checked for null before use, so each
	 * must be injected before any method that calls it runs.
	 */
	PmChannelsendService pmChannelsendService;
	PmChannelsendlistService pmChannelsendlistService;
	PmPromotionService pmPromotionService;
	PmUserCouponsendService pmUserCouponsendService;
	PmPromotionInService pmPromotionInService;
	PmUserCouponService pmUserCouponService;
	PmPromotionEditService pmPromotionEditService;
	PmPromotionRangelistService pmPromotionRangelistService;
	PmUserUsecouponService pmUserUsecouponService;
	public PmPromotionRangelistService getPmPromotionRangelistService() {
		return pmPromotionRangelistService;
	}

	public void setPmPromotionRangelistService(PmPromotionRangelistService pmPromotionRangelistService) {
		this.pmPromotionRangelistService = pmPromotionRangelistService;
	}

	public void setPmPromotionEditService(PmPromotionEditService pmPromotionEditService) {
		this.pmPromotionEditService = pmPromotionEditService;
	}

	public void setPmUserCouponService(PmUserCouponService pmUserCouponService) {
		this.pmUserCouponService = pmUserCouponService;
	}

	public void setPmPromotionInService(PmPromotionInService pmPromotionInService) {
		this.pmPromotionInService = pmPromotionInService;
	}

	public void setPmUserCouponsendService(PmUserCouponsendService pmUserCouponsendService) {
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
	 * Saves the given channel-send domains, then queues only the rows that the save returned. The
	 * empty-string result carries no status; a failed save surfaces as an exception from
	 * pmChannelsendService.
	 */
	@Override
	public String sendChannelsendBatch(List<PmChannelsendDomain> pmChannelsendDomains) throws ApiException{
		List<PmChannelsend> disChannelsendList = pmChannelsendService.saveChannelsendBatch(pmChannelsendDomains);
		if (ListUtil.isNotEmpty(disChannelsendList)) {
			// Records are saved first and then handed to the async send pool; sending happens
			// after this returns, so its failures do not reach the caller.
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(),disChannelsendList));
		}
		return "";
	}
	
	/**
	 * Only saves the send-list rows and returns them; nothing is queued here.
	 * sendChannelsendlistAuto is the step that hands such rows to the ES send engine.
	 */
	@Override
	public List<PmChannelsendlist> sendChannelsendlistBatch(List<PmChannelsendlistDomain> pmChannelsendlistDomainList) throws ApiException{	
		return pmChannelsendlistService.saveChannelsendlistBatch(pmChannelsendlistDomainList);
	}
	
	
	
	/**
	 * Queues send-list rows on the ES send engine pool, which is a different pool from the
	 * SendPutThread pool used by the channel-send methods. An empty or null list queues nothing,
	 * and the result is null in every case.
	 */
	@Override
	public String sendChannelsendlistAuto(List<PmChannelsendlist> pmChannelsendlistList) throws ApiException{
		if(ListUtil.isNotEmpty(pmChannelsendlistList)){
			PmChannelsendlistServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(PmChannelsendlistServiceImpl.getEsSendEngineService(),pmChannelsendlistList));
		}
		return null;
	}


	/**
	 * Works in two stages. First pmChannelsendService saves the channel-send row and expands it
	 * into send-list rows. Then those rows are queued through sendChannelsendlistAuto, so one call
	 * covers both the channel-send level and the send-list level.
	 */
	@Override
	public void sendSaveSendChannelsend(PmChannelsend pmChannelsend) {
		List<PmChannelsendlist> pmChannelsendlistList = pmChannelsendService.saveSendChannelsend(pmChannelsend);
		sendChannelsendlistAuto(pmChannelsendlistList);
	}
	
	/**
	 * Sets the pattern most send methods below repeat: a promotion-side service writes data and
	 * returns the channel-send rows it created, a non-empty result is queued on the shared send
	 * pool, and the opcode of the first row is returned to the caller.
	 */
	@Override
	public String sendSavePromotion(PmPromotionDomain pmPromotionDomain) throws ApiException {
		List<PmChannelsend> pmChannelsendList = pmPromotionService.savePromotion(pmPromotionDomain);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService()
					.addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		// Reads the first element without an emptiness check, so an empty or null save result
		// throws instead of returning a code.
		return pmChannelsendList.get(0).getChannelsendOpcode();
	}
	
	/**
	 * Same sequence as sendSavePromotion. dataState goes to the promotion service together with
	 * the domain, and the returned opcode again comes from the first row produced.
	 */
	@Override
	public String sendSavePromotionState(PmPromotionDomain pmPromotionDomain,Integer dataState) throws ApiException {
		List<PmChannelsend> pmChannelsendList = pmPromotionService.savePromotionState(pmPromotionDomain,dataState);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService()
					.addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return pmChannelsendList.get(0).getChannelsendOpcode();
	}
	
	@Override
	public String sendUpdateCouponByOrderCallBackCH(OcContractDomain ocContractDomain) {
		try {
			// The service call and the queueing sit in one try block. An exception from either is
			// logged under the same key and turned into "ERROR"; any rows already queued are not
			// taken back.
			List<PmChannelsend> pmChannelsendList = pmPromotionService.updateCouponByOrderCallBackCH(ocContractDomain);
			if (ListUtil.isNotEmpty(pmChannelsendList)) {
				PmChannelsendServiceImpl.getSendService()
						.addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
			}
			// Failures are logged and reported as "ERROR" instead of thrown, so the caller sees a
			// status string.
			return "SUCCESS";
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendUpdateCouponByOrderCallBack", e);
			return "ERROR";
		}	
	}
	
	/**
	 * Range-list edits follow the same save, queue and first-opcode sequence as sendSavePromotion.
	 */
	@Override
	public String sendUpdatePromotionRangelist(PmPromotionDomain pmPromotionDomain) throws ApiException {
		List<PmChannelsend> pmChannelsendList = pmPromotionService.updatePromotionRangelist(pmPromotionDomain);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService()
					.addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return pmChannelsendList.get(0).getChannelsendOpcode();
	}
	
	/**
	 * Returns "success" whether or not any rows were produced. Only an exception thrown by the
	 * use-coupon service reports a failure to the caller.
	 */
	@Override
	public String sendUpdateUsecouponByUserInfoCode(String tenantCode,String userInfoCode) throws ApiException {
		List<PmChannelsend> pmChannelsendList = pmUserUsecouponService.updateUsecouponByUserInfoCode(tenantCode,userInfoCode);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return "success";
	}
	
	
	
	/**
	 * Saves one user coupon send and returns the opcode of the first channel-send row it produced,
	 * read at index 0 the same way as in sendSavePromotion.
	 */
	@Override
	public String sendSaveuserCouponsend(PmUserCouponsendDomain pmUserCouponsendDomain) throws ApiException {
		List<PmChannelsend> pmChannelsendList = pmUserCouponsendService.saveuserCouponsend(pmUserCouponsendDomain);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService()
					.addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return pmChannelsendList.get(0).getChannelsendOpcode();
	}
	
	/**
	 * Final write step for sendBindingRegister, sendSaveMarketingPromotion and
	 * sendOrderRedEnvelopes. Each of them builds the coupon send domains and ignores the opcode
	 * returned here.
	 */
	@Override
	public String sendSaveuserCouponsendBatch(List<PmUserCouponsendDomain> pmUserCouponsendDomainList)
			throws ApiException {
		List<PmChannelsend> pmChannelsendList = pmUserCouponsendService.saveuserCouponsendBatch(
				pmUserCouponsendDomainList);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(
					new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return pmChannelsendList.get(0).getChannelsendOpcode();
	}
	
	@Override
	public String sendSavePromotionBatch(List<PmPromotionDomain> pmPromotionDomainList) throws ApiException {
		List<PmChannelsend> pmChannelsendList = pmPromotionService.savePromotionBatch(pmPromotionDomainList);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
			// Unlike the single-item variants, an empty result returns null instead of throwing.
			return pmChannelsendList.get(0).getChannelsendOpcode();
		}  
		return null;
	}
	

	

	/**
	 * The three audit values (remark, code and name) go to the promotion service along with the
	 * new and the expected old state. Nothing is returned to the caller.
	 */
	@Override
	public void sendUpdatePromotionState(Integer promotionId, Integer dataState, Integer oldDataState, String promotionAuremark, String promotionAucode,String promotionAuname) throws ApiException {
		List<PmChannelsend> pmChannelsendList = pmPromotionService.updatePromotionState(promotionId, dataState, oldDataState,promotionAuremark,promotionAucode,promotionAuname);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		} 
	}

	/**
	 * Same as sendUpdatePromotionState, but the promotion is found by tenant and code and no audit
	 * values are passed.
	 */
	@Override
	public void sendUpdatePromotionStateByCode(String tenantCode, String promotionCode, Integer dataState, Integer oldDataState) throws ApiException {
		List<PmChannelsend> pmChannelsendList = pmPromotionService.updatePromotionStateByCode(tenantCode, promotionCode, dataState, oldDataState);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}
	
	@Override
	public void sendUpdatePromotionStateByCodeNew(String tenantCode, String promotionCode, Integer dataState, Integer oldDataState) throws ApiException {
		// Only updates state; nothing is pushed to the send pool.
		pmPromotionService.updatePromotionStateNewByCode(tenantCode, promotionCode, dataState, oldDataState);
	}

	/**
	 * Full promotion update. Rows produced by the update are queued; an empty result simply queues
	 * nothing.
	 */
	@Override
	public void sendUpdatePromotion(PmPromotionDomain pmPromotionDomain) throws ApiException {
		List<PmChannelsend> pmChannelsendList = pmPromotionService.updatePromotion(pmPromotionDomain);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	/**
	 * Variant of sendUpdatePromotion that goes through updateSendPromotionStr. The queueing step
	 * is the same.
	 */
	@Override
	public void sendUpdatePromotionStr(PmPromotionDomain pmPromotionDomain) throws ApiException {
		List<PmChannelsend> pmChannelsendList = pmPromotionService.updateSendPromotionStr(pmPromotionDomain);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}
	
	/**
	 * Reverses promotion money on a refund. It fetches the refunded promotion goods from the order
	 * side, then lowers the amount on the first matching coupon send record for each one. Returns
	 * "" for null input and null when the remote query is blank or fails. It returns "success"
	 * otherwise, including when no goods or no send records match.
	 */
	@Override
	public String sendRefundPmRecord(OcRefundReDomain ocRefundDomain) throws ApiException {
		if (null == ocRefundDomain) {
			logger.error(SYS_CODE + ".ocRefundDomain.null");
			return "";
		}
		 String refundCode = ocRefundDomain.getRefundCode();
		 String tenantCode = ocRefundDomain.getTenantCode();
		 Map<String ,Object> map = new HashMap<String,Object>();
		 map.put("refundCode", refundCode);
		 map.put("tenantCode", tenantCode);
		 Map<String ,Object> parMap = new HashMap<String,Object>();
		 // The remote query takes its filter as a JSON string under the key "map", so the refund
		 // code and tenant code are serialized rather than passed as separate map entries.
		 parMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
		 String ocRefundPmGoodsQueryResultJson = "";
		 try {
			 ocRefundPmGoodsQueryResultJson = (String) this.getInternalRouter().inInvoke("oc.RefundPmGoods.queryRefundPmGoodsPage", parMap);
			if (StringUtils.isBlank(ocRefundPmGoodsQueryResultJson)) {
				logger.error(SYS_CODE + ".sendRefundPmRecord.queryRefundPmGoodsPage", "查询为空！！！map:" + parMap);
				return null;
			}
		}catch (Exception e) {
			logger.error(SYS_CODE + ".sendRefundPmRecord.queryRefundPmGoodsPage.e", "查询异常！！！map:" + parMap );
			return null;
		}
		 // The page is first decoded with the raw SupQueryResult class, which carries no element
		 // type. Its list is therefore written back to JSON and read again with OcRefundPmGoods as
		 // the element class to get typed items.
		 SupQueryResult<OcRefundPmGoods> supQueryResult = (SupQueryResult<OcRefundPmGoods>) JsonUtil.buildNormalBinder().getJsonToObject(ocRefundPmGoodsQueryResultJson, SupQueryResult.class);
			List<OcRefundPmGoods> ocRefundPmGoodsList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), OcRefundPmGoods.class);
		if (ListUtil.isEmpty(ocRefundPmGoodsList)) {
			logger.error(SYS_CODE + ".sendRefundPmRecord.ocRefundPmGoodsList.null", parMap);
			return "success";
		}
		// One parameter map is reused for every goods row. Each pass overwrites all three keys, so
		// no value from an earlier row is carried into the next query.
		Map<String ,Object> sendParMap = new HashMap<String,Object>();
		for (OcRefundPmGoods ocRefundPmGoods : ocRefundPmGoodsList) {
			sendParMap.put("usercouponOcode", ocRefundPmGoods.getContractBillcode());
			sendParMap.put("tenantCode", ocRefundPmGoods.getTenantCode());
			sendParMap.put("promotionCode", ocRefundPmGoods.getContractSettlOpno());
			// A send record is matched by the goods row's bill code as usercouponOcode, by its
			// tenant, and by contractSettlOpno as the promotion code.
			QueryResult<PmUserCouponsend>   pmUserCouponsendQueryResult = pmUserCouponsendService.queryuserCouponsendPage(sendParMap);
			if (null == pmUserCouponsendQueryResult || ListUtil.isEmpty(pmUserCouponsendQueryResult.getList())) {
				logger.error(SYS_CODE + ".sendRefundPmRecord.pmUserCouponsendQueryResult.null", sendParMap);
				continue;
			}
			PmUserCouponsend  pmUserCouponsend =pmUserCouponsendQueryResult.getList().get(0);
			// The refunded promotion money is subtracted from the first matching send record's
			// amount; the result can be negative when the refund exceeds what remains.
			BigDecimal subtract = pmUserCouponsend.getUsercouponAmt().subtract(ocRefundPmGoods.getRefundPmgoodsRepmoney());
			pmUserCouponsend.setUsercouponAmt(subtract);
			// The changed model is copied into a fresh domain object because updateuserCouponsend
			// takes a domain, not the model.
			PmUserCouponsendDomain pmUserCouponsendDomain = makeuserCouponsendDomain(null, pmUserCouponsend);
			pmUserCouponsendService.updateuserCouponsend(pmUserCouponsendDomain);
			
		}
		
		
		return "success";
	}

	/**
	 * Grants coupons when a settlement user is bound. It reads active promotion-in rows for the
	 * fixed pbCode and tenant, applies target filtering where required, and sends one coupon
	 * record per discount list row of the first promotion that passes. Returns "" for null input,
	 * a null query result or missing cached data, and "success" otherwise.
	 */
	@Override
	public String sendBindingRegister(ShShsettlUserDomain shShsettlUserDomain) throws ApiException {
		if (null == shShsettlUserDomain) {
			logger.error(SYS_CODE + ".sendBindingRegister.ocRefundDomain.null");
			return "";
		}
		
		Map<String,Object> paramMap=new HashMap<String,Object>();
		// Only promotion-in rows with this pbCode and state DATA_STATE_1 are considered.
		paramMap.put("pbCode", "0023");
		paramMap.put("tenantCode", shShsettlUserDomain.getTenantCode());
		paramMap.put("dataState", PromotionConstants.DATA_STATE_1);
		QueryResult<PmPromotionIn> pmPromotionInQueryResult = pmPromotionInService.queryPromotionInPage(paramMap);
		if (pmPromotionInQueryResult == null) {
			return "";
		}
		if (ListUtil.isEmpty(pmPromotionInQueryResult.getList())) {
			return "success";
		}
		for (PmPromotionIn pmPromotionIn : pmPromotionInQueryResult.getList()) {
			// One key serves the target, discount and discount-list caches. Discount lists append
			// the discount's ppdCode, giving for example "P1-T1-D1" for promotion P1, tenant T1
			// and discount D1.
			String cacheKey = pmPromotionIn.getPromotionCode() + "-" + pmPromotionIn.getTenantCode();
			 // A target code of "3" means the promotion is limited by target list; the settlement
			 // user's pptlType value must match one of its target codes, otherwise this promotion
			 // is skipped.
			 if ("3".equals(pmPromotionIn.getTargetCode())) {
				// The settlement user is turned into a map by a JSON round trip, so that pptlType
				// can name any of its serialized properties. The value stored under that name is
				// then compared with the target codes.
				Map<String,Object> shSuMap =JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(shShsettlUserDomain), String.class, Object.class);
				 if (MapUtils.isEmpty(shSuMap)) {
					 logger.error(SYS_CODE + ".sendBindingRegister.shSuMap.null", JsonUtil.buildNonDefaultBinder().toJson(shShsettlUserDomain));
					 logger.error(SYS_CODE + ".sendBindingRegister.shSuMap.null", shShsettlUserDomain.getShsettlUserCode());
					 return "";
				}
				// Target, discount and discount list rows come from the dis cache under
				// "promotionCode-tenantCode"; a missing discount list stops the whole method
				// rather than only skipping this promotion.
				List<PmPromotionTargetlist> pmPromotionTargetlistList = DisUtil.getMapListJson("pm-promotion_targetlist", cacheKey, PmPromotionTargetlist.class);
				if (ListUtil.isEmpty(pmPromotionTargetlistList)) {
					logger.error(SYS_CODE + ".sendBindingRegister.pmPromotionTargetlistList.null", cacheKey);
					return "";
				}
				// Only the first target row's pptlType is used, so every target row of a promotion
				// is compared against the same user field.
				String pptlType = pmPromotionTargetlistList.get(0).getPptlType();
				if (StringUtils.isBlank(pptlType)) {
					logger.error(SYS_CODE + ".sendBindingRegister.pptlType.null", JsonUtil.buildNonDefaultBinder().toJson(shShsettlUserDomain));
					return "";
				}
				 if (!checkShUserPmTarget( (String) shSuMap.get(pptlType), pmPromotionTargetlistList)) {
					 logger.error(SYS_CODE + ".sendBindingRegister.checkShUserPmTarget.boolean", pmPromotionIn.getPromotionCode() + "-" + shShsettlUserDomain.getShsettlUserCode() + "-" + shSuMap.get("pptlType"));
					continue;
				}
			}
			 List<PmPromotionDiscount> dislists = DisUtil.getMapListJson("pm-promotion_discount",cacheKey, PmPromotionDiscount.class);
			 if (ListUtil.isEmpty(dislists)) {
				 logger.error(SYS_CODE + ".sendBindingRegister.dislists.null", cacheKey);
				 return "";
			}
			 // Coupon records are collected per promotion. Each discount list row of each discount
			 // produces one record.
			 List<PmUserCouponsendDomain> pmUserCouponsendDomainList = new ArrayList<PmUserCouponsendDomain>();
			 for (PmPromotionDiscount pmPromotionDiscount : dislists) {
				 List<PmPromotionDiscountlist> promotionDiscountlists = DisUtil.getMapListJson("pm-promotion_discountlist",cacheKey +"-" + pmPromotionDiscount.getPpdCode(), PmPromotionDiscountlist.class);
				 for (PmPromotionDiscountlist pmPromotionDiscountlist : promotionDiscountlists) {
					 PmUserCouponsendDomain pmUserCouponsendDomain =new PmUserCouponsendDomain();
					 try {
						 // The promotion-in copy runs second, so where both sources have a
						 // property with the same name the promotion-in value wins. The setters
						 // below then override both sources. A copy failure is only logged.
						 BeanUtils.copyAllPropertys(pmUserCouponsendDomain, shShsettlUserDomain);
						 BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPromotionIn);
					} catch (Exception e) {
						logger.error(SYS_CODE + ".copyAllPropertys.e", e);
					}
					 // Amount and type come from the discount row, and the coupon code from the
					 // discount list row. The fixed type 1, direction 0 and origin "1" match the
					 // values that sendSaveMarketingPromotion uses.
					 pmUserCouponsendDomain.setDiscAmount(pmPromotionDiscount.getDiscAmount());
					 pmUserCouponsendDomain.setDiscType(pmPromotionDiscount.getDiscType());
					 pmUserCouponsendDomain.setUserCouponsendType(1);
					 pmUserCouponsendDomain.setUserCouponsendDir(0);
					 pmUserCouponsendDomain.setUsercouponOrgin("1");
					 pmUserCouponsendDomain.setUsercouponCode(pmPromotionDiscountlist.getDiscountCode());
					 pmUserCouponsendDomain.setChannelCode(pmPromotionIn.getChannelCode());
					 pmUserCouponsendDomain.setChannelName(pmPromotionIn.getChannelName());
					 pmUserCouponsendDomain.setMemberBcode(shShsettlUserDomain.getMemberBcode());
					 pmUserCouponsendDomain.setMemberBname(shShsettlUserDomain.getMemberBname());
					 // The settlement user code is stored as usercouponOcode, the field the order
					 // flows use for the bill code.
					 pmUserCouponsendDomain.setUsercouponOcode(shShsettlUserDomain.getShsettlUserCode());
					 pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
				}
			}
			if (ListUtil.isNotEmpty(pmUserCouponsendDomainList)) {
				this.sendSaveuserCouponsendBatch(pmUserCouponsendDomainList);
			}
			// Returns after the first promotion that gets this far, so at most one promotion sends
			// coupons per call.
			return "success";
		}
		
		return "success";
	}

	PmPtasklistService pmPtasklistService;

	public void setPmPtasklistService(PmPtasklistService pmPtasklistService) {
		this.pmPtasklistService = pmPtasklistService;
	}

	/**
	 * Queues the rows returned by the task-list save. The result is null in every case.
	 */
	@Override
	public String sendSavePtasklistEx(PmPtaskexBean pmPtaskexBean) throws ApiException {
		List<PmChannelsend> pmChannelsendList = pmPtasklistService.savePtasklistEx(pmPtaskexBean);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(),pmChannelsendList));
		}
		return null;
	}
	
	/**
	 * Deleting a promotion by id can still produce channel-send rows, and these are queued like
	 * any other change.
	 */
	@Override
	public void sendDeletePromotion(Integer promotionId) throws ApiException{
		List<PmChannelsend> pmChannelsendList = pmPromotionService.deletePromotion(promotionId);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(),pmChannelsendList));
		}	
	}
	
	/**
	 * Same as sendDeletePromotion, with the promotion found by tenant and code.
	 */
	@Override
	public void sendDeletePromotionByCode(String tenantCode,String promotionCode) throws ApiException{
		List<PmChannelsend> pmChannelsendList = pmPromotionService.deletePromotionByCode(tenantCode,promotionCode);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(),pmChannelsendList));
		}	
	}

	/**
	 * Coupon batch generation for a stored promotion. The rows it returns are queued; nothing is
	 * returned and no ApiException is declared.
	 */
	@Override
	public void sendSaveCouponBatch(PmPromotion promotion) {
		List<PmChannelsend> pmChannelsendList = pmPromotionService.saveCouponBatch(promotion);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}	
	}
	
	/**
	 * Same queueing step for the coupon batch built from a promotion-in record by
	 * saveCouponBatchTimeEnd.
	 */
	@Override
	public void sendSaveCouponTimeEnd(PmPromotionIn pmPromotionIn) {
		List<PmChannelsend> pmChannelsendList = pmPromotionService.saveCouponBatchTimeEnd(pmPromotionIn);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}	
	}

	/**
	 * Same as sendUpdateCouponByOrderCallBackCH, but driven by an order callback bean. Errors come
	 * back as "ERROR" instead of being thrown.
	 */
	@Override
	public String sendUpdateCouponByOrderCallBack(OrderCallBackBean orderCallBackBean) {
		try {
			List<PmChannelsend> pmChannelsendList = pmPromotionService.updateCouponByOrderCallBack(orderCallBackBean);
			if (ListUtil.isNotEmpty(pmChannelsendList)) {
				PmChannelsendServiceImpl.getSendService()
				.addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
			}
			return "SUCCESS";
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendUpdateCouponByOrderCallBack", e);
			return "ERROR";
		}
	}

	/**
	 * 接收调度信息
	 */
	@Override
	public String sendSaveDisPromotion(PmChannelsendlist pmChannelsendlist) throws ApiException {
		// A null entry is reported as "success" and no work is done.
		if(null == pmChannelsendlist){
			return "success";
		}
		// If the entry names a channel, that channel must be in the cache, or the call returns
		// "error"; a third-party channel is then forwarded unchanged. Every other entry resolves
		// its target channels with queryChannel and then acts according to channelsendDir.
		String channelCode = pmChannelsendlist.getChannelCode();
		//* 判断直调
		if(StringUtils.isNotBlank(channelCode)){
			// 第三方渠道直接下发
			DisChannel disChannel = getChannel(channelCode, pmChannelsendlist.getTenantCode());
			if(null == disChannel){
				logger.error(SYS_CODE+".sendSaveDisPromotion.disChannel", channelCode+"-"+pmChannelsendlist.getTenantCode()+"-"+pmChannelsendlist.getChannelsendlistCode());
				return "error";
			}
			// Third-party channels are forwarded straight to the dis service without building
			// promotion copies.
			if(DISCHANNEL_TYPE_THRID.equals(disChannel.getChannelType())){
				return sendDisPm(pmChannelsendlist,disChannel,false);
			}
		}
		// 查询渠道
		List<DisChannel> channelList = queryChannel(pmChannelsendlist.getMemberCode(), pmChannelsendlist.getChannelCode(), pmChannelsendlist.getTenantCode());
		// No target channels means there is nothing to copy or change, and this is reported as
		// "success".
		if(ListUtil.isEmpty(channelList)){
			logger.error(SYS_CODE+".sendSaveDisPromotion.channelList", pmChannelsendlist.getMemberCode()+"-"+pmChannelsendlist.getTenantCode()+"-"+pmChannelsendlist.getChannelsendlistCode());
			return "success";
		}
		// The entry's opcode is the source promotion code. makeDisPmPromotionDomain stores that
		// code in each copy's promotionOldcode, which is how the ByOldcode calls below reach every
		// copy.
		String promotionCode = pmChannelsendlist.getChannelsendOpcode();
		String tenantCode = pmChannelsendlist.getTenantCode();
		List<PmChannelsend> pmChannelsendList =null;
		// channelsendDir chooses the action; "up" does nothing and any unknown value returns
		// success without pushing anything.
		if("delete".equals(pmChannelsendlist.getChannelsendDir())){
			// Removes all channel copies made from the source promotion.
			pmChannelsendList = pmPromotionService.deleteDisPromotionByOldcode(tenantCode, promotionCode);
		}else if("insert".equals(pmChannelsendlist.getChannelsendDir())){
			//针对新增活动
			List<DisPmPromotionDomain> disPmPromotionDomainList = getDisPmPromotionDomainList(pmChannelsendlist,channelList);
			if(ListUtil.isEmpty(disPmPromotionDomainList)){
				logger.error(SYS_CODE+".sendSaveDisPromotion.disPmPromotionDomainList", pmChannelsendlist.getMemberCode()+"-"+pmChannelsendlist.getTenantCode()+"-"+pmChannelsendlist.getChannelsendlistCode());
				if(null!=disPmPromotionDomainList){
					return "success";
				}
				return "success";
			}
			// One new promotion per target channel is saved in a single batch, and the rows it
			// returns are queued at the end of the method.
			pmChannelsendList = pmPromotionService.saveDisPromotionBatch(disPmPromotionDomainList);
		} else if ("updataGs".equals(pmChannelsendlist.getChannelsendDir())||"deleteGs".equals(pmChannelsendlist.getChannelsendDir())) {
			// Both "updataGs" and "deleteGs" pass the whole entry to one batch update of the
			// copies' range lists.
			pmChannelsendList = pmPromotionService.updateDisPromotionRangelistBatch(pmChannelsendlist);
		}else if("edit".equals(pmChannelsendlist.getChannelsendDir())){
			List<DisPmPromotionDomain> disPmPromotionDomainList = getDisPmPromotionDomainList(pmChannelsendlist,channelList);
			if(ListUtil.isEmpty(disPmPromotionDomainList)){
				if(null!=disPmPromotionDomainList){
					return "success";
				}
				return "success";
			}
			// Edits rebuild the copies from the entry text exactly as inserts do, then update them
			// as a batch.
			pmChannelsendList = pmPromotionService.updateDisPromotionBatch(disPmPromotionDomainList);
		}else if("deleteop".equals(pmChannelsendlist.getChannelsendDir())){
			// deleteop and down change the state of every copy found by old code. Passing null as
			// the old state leaves any expected-state check to the promotion service.
			pmChannelsendList = pmPromotionService.updateDisPromotionStateByOldcode(tenantCode, promotionCode, PromotionConstants.DATA_STATE_DEL,null);
		}else if("down".equals(pmChannelsendlist.getChannelsendDir())){
			pmChannelsendList = pmPromotionService.updateDisPromotionStateByOldcode(tenantCode, promotionCode, PromotionConstants.DATA_STATE_0,null);
		}else if("up".equals(pmChannelsendlist.getChannelsendDir())){
		}else if("approved".equals(pmChannelsendlist.getChannelsendDir())){
			// Approval moves copies from state 0 to 4; delete and down pass no expected old state.
			pmChannelsendList = pmPromotionService.updateDisPromotionStateByOldcode(tenantCode, promotionCode, PromotionConstants.DATA_STATE_4,PromotionConstants.DATA_STATE_0);
		}else {
			return "success";
		}
		// Every branch that did not return earlier ends here. An empty or null result queues
		// nothing and still gives "success".
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return "success";
	}

	/**
	 * 根据渠道信息封装促销数据
	 * @param pmChannelsendlist
	 * @param channelList
	 * @return
	 */
	private List<DisPmPromotionDomain> getDisPmPromotionDomainList(PmChannelsendlist pmChannelsendlist,List<DisChannel> channelList) {
		// Builds one promotion copy per target channel from the JSON in channelsendTxt. Returns
		// null when there are no channels, no text, the text does not decode, or the source
		// channel fails checkChannelEnd. Otherwise it returns a list, which may be empty if every
		// channel was skipped.
		if(null == pmChannelsendlist || ListUtil.isEmpty(channelList)){
			return null;
		}
		DisPmPromotionDomain disPmPromotionDomain = null;
		if(StringUtils.isNotBlank(pmChannelsendlist.getChannelsendTxt())){
			disPmPromotionDomain = JsonUtil.buildNormalBinder().getJsonToObject(pmChannelsendlist.getChannelsendTxt(), DisPmPromotionDomain.class);
		}
		if(null == disPmPromotionDomain){
			logger.error(SYS_CODE+".getDisPmPromotionDomainList.disPmPromotionDomain", pmChannelsendlist.getMemberCode()+"-"+pmChannelsendlist.getTenantCode()+"-"+pmChannelsendlist.getChannelsendlistCode());
			return null;
		}
		// The source channel must not already reach any target channel, or no copies are made.
		boolean flag = checkChannelEnd(disPmPromotionDomain.getChannelCode(),disPmPromotionDomain.getTenantCode(),channelList);
		if (!flag) {
			logger.error(SYS_CODE + ".getDisPmPromotionDomainList.checkChannelEnd", disPmPromotionDomain.getChannelCode() + "-" + disPmPromotionDomain.getTenantCode() + "-" + pmChannelsendlist.getChannelsendlistCode() + "=" + JsonUtil.buildNormalBinder().toJson(channelList));
			return null;
		}
		// A null from makeDisPmPromotionDomain drops only that channel; the remaining channels
		// still get copies.
		List<DisPmPromotionDomain> reDisPmPromotionDomainList = new ArrayList<DisPmPromotionDomain>();
		for (DisChannel disChannel : channelList) {
			DisPmPromotionDomain reDisPmPromotionDomain = makeDisPmPromotionDomain(disPmPromotionDomain,disChannel);
			if(null == reDisPmPromotionDomain){
				continue;
			}
			reDisPmPromotionDomainList.add(reDisPmPromotionDomain);
		}
		return reDisPmPromotionDomainList;
	}
	
	
	/**
	 * Makes the copy for one channel in four steps: copy the source, give it the channel's member
	 * and channel identity, decide whether it is published, and set its quantity cap from the
	 * matching dis entry. Returns null on a copy failure, or when an unpublished copy targets an
	 * ending channel.
	 */
	private DisPmPromotionDomain makeDisPmPromotionDomain(DisPmPromotionDomain disPmPromotionDomain,DisChannel disChannel){
		if(null == disPmPromotionDomain || null == disChannel){
			return null; 
		}
		DisPmPromotionDomain reDisPmPromotionDomain = new DisPmPromotionDomain();
		try{
			BeanUtils.copyAllPropertys(reDisPmPromotionDomain, disPmPromotionDomain);
			// Identity fields are cleared so each channel gets a new promotion, while the source
			// code is kept in promotionOldcode for later updates and deletes.
			reDisPmPromotionDomain.setPromotionCode(null);
			reDisPmPromotionDomain.setPromotionId(null);
			reDisPmPromotionDomain.setPromotionPcode(null);
			reDisPmPromotionDomain.setPromotionOldcode(disPmPromotionDomain.getPromotionCode());
			reDisPmPromotionDomain.setPromotionOrgin(PromotionConstants.ORGIN_1);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeDisPmPromotionDomain.reDisPmPromotionDomain", e);
			return null;
		}
		// These channel values replace the member and channel identity copied from the source
		// promotion.
		reDisPmPromotionDomain.setMemberCode(disChannel.getMemberCode());
		reDisPmPromotionDomain.setMemberName(disChannel.getMemberName());
		reDisPmPromotionDomain.setChannelCode(disChannel.getChannelCode());
		reDisPmPromotionDomain.setChannelName(disChannel.getChannelName());
		reDisPmPromotionDomain.setGoodsClass(disChannel.getGoodsClass());
		
		// This fill must come before checkSup below, because checkSup compares the supplier codes
		// with the copy's memberCcode.
		if(StringUtils.isBlank(reDisPmPromotionDomain.getMemberCcode())){
			// The member C code is filled from the channel only for store channels or intake-sort
			// channels, and only when the source left it blank.
			if(DISCHANNEL_TYPE_STORE.equals(disChannel.getChannelType()) || DISCHANNEL_CON.equals(disChannel.getChannelSort())) {
				reDisPmPromotionDomain.setMemberCcode(disChannel.getMemberCcode());
				reDisPmPromotionDomain.setMemberCname(disChannel.getMemberCname());
			}
		}
		
		List<PmPromotionSupDomain> pmPromotionSupList = disPmPromotionDomain.getPmPromotionSupList();
		List<PmPromotionMemDomain> pmPromotionMemList = disPmPromotionDomain.getPmPromotionMemList();
		List<PmPromotionDisDomain> pmPromotionDisList = disPmPromotionDomain.getPmPromotionDisList();
		reDisPmPromotionDomain.setUp(false);
		// A copy is published ("up") when the source has no supplier, member or channel limits, or
		// when this channel meets every limit that is set.
		if(ListUtil.isEmpty(pmPromotionSupList) && ListUtil.isEmpty(pmPromotionMemList) && ListUtil.isEmpty(pmPromotionDisList)){
			reDisPmPromotionDomain.setUp(true);
		}
		// Each check passes on an empty list, so only the limits that are set have to match.
		// Example: dis entries for channels A and B and no supplier or member limits give up true
		// for the copy for channel B; the copy for channel C stays false.
		if(checkDis(pmPromotionDisList,reDisPmPromotionDomain) && checkSup(pmPromotionSupList,reDisPmPromotionDomain) && checkMem(pmPromotionMemList,reDisPmPromotionDomain)){
			reDisPmPromotionDomain.setUp(true);
		}
		// Unpublished copies are marked ORGIN_2, replacing the ORGIN_1 set during the copy.
		if(!reDisPmPromotionDomain.isUp()){
			reDisPmPromotionDomain.setPromotionOrgin(PromotionConstants.ORGIN_2);
		}
		boolean flag = checkChannelEnd(reDisPmPromotionDomain.getChannelCode(),disPmPromotionDomain.getTenantCode());
		// A copy that is not published is still made unless the target channel is an ending
		// channel; with blank codes the check passes.
		if(!reDisPmPromotionDomain.isUp() && !flag){
			logger.error(SYS_CODE + ".getDisPmPromotionDomainList.checkChannelEnd", disPmPromotionDomain.getChannelCode() + "-" + disPmPromotionDomain.getTenantCode());
			return null;
		}
		
		// Walks the copy's own dis list. If several entries share this channel code, the last
		// positive frequency is the one kept.
		if(ListUtil.isNotEmpty(reDisPmPromotionDomain.getPmPromotionDisList())){
			for (PmPromotionDisDomain pmPromotionDisDomain : reDisPmPromotionDomain.getPmPromotionDisList()) {
				if(pmPromotionDisDomain.getChannelCode().equals(disChannel.getChannelCode())){
					// A positive frequency on the entry for this channel becomes the copy's total
					// quantity cap.
					if(null != pmPromotionDisDomain.getPromotionFrequency() && 0 < pmPromotionDisDomain.getPromotionFrequency()){
						reDisPmPromotionDomain.setCouponOnceNums(pmPromotionDisDomain.getPromotionFrequency());
					}
				}
			}	
		}
		
		return reDisPmPromotionDomain;
	}
	
	/**
	 * True when no supplier limits are set, or when any supplier member code equals the copy's
	 * memberCcode.
	 */
	private boolean checkSup(List<PmPromotionSupDomain> pmPromotionSupList, DisPmPromotionDomain reDisPmPromotionDomain) {
		if(ListUtil.isEmpty(pmPromotionSupList)){
			return true;
		}
		if(null == reDisPmPromotionDomain){
			return false;
		}
		for (PmPromotionSupDomain pmPromotionSupDomain : pmPromotionSupList) {
			if(pmPromotionSupDomain.getPpsupMemcode().equals(reDisPmPromotionDomain.getMemberCcode())){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * True when no channel limits are set, or when any entry's channel code equals the copy's
	 * channel code.
	 */
	private boolean checkDis(List<PmPromotionDisDomain> pmPromotionDisList,DisPmPromotionDomain reDisPmPromotionDomain){
		if(ListUtil.isEmpty(pmPromotionDisList)){
			return true;
		}
		if(null == reDisPmPromotionDomain){
			return false;
		}
		for (PmPromotionDisDomain pmPromotionDisDomain : pmPromotionDisList) {
			if(pmPromotionDisDomain.getChannelCode().equals(reDisPmPromotionDomain.getChannelCode())){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * True when no member limits are set, or when any member code equals the copy's memberCode.
	 */
	private boolean checkMem(List<PmPromotionMemDomain> pmPromotionMemList,DisPmPromotionDomain reDisPmPromotionDomain){
		if(ListUtil.isEmpty(pmPromotionMemList)){
			return true;
		}
		if(null == reDisPmPromotionDomain){
			return false;
		}
		for (PmPromotionMemDomain pmPromotionMemDomain : pmPromotionMemList) {
			if(pmPromotionMemDomain.getPpmemMemcode().equals(reDisPmPromotionDomain.getMemberCode())){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Decides whether promotions may be passed on to this channel; true means they may. Blank
	 * codes pass, while a channel missing from the "DisChannel-channelCode" cache fails.
	 */
	private boolean checkChannelEnd(String channelCode,String tenantCode){ 
		if(StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE+".checkChannelEnd.null", channelCode+"-"+tenantCode);
			return true;
		}
		DisChannel oldDisChannel= (DisChannel) DisUtil.getMapJson("DisChannel-channelCode",channelCode+"-"+tenantCode, DisChannel.class);
		if(null == oldDisChannel){
			logger.error(SYS_CODE+".checkChannelEnd.oldDisChannel.0", channelCode+"-"+tenantCode);
			return false;
		}
		// Type "0" with sort "2", and third-party channels, count as ending channels that
		// promotions are not passed on to.
		if(null != oldDisChannel && "0".equals(oldDisChannel.getChannelType()) && "2".equals(oldDisChannel.getChannelSort())){
			logger.error(SYS_CODE+".checkChannelEnd.oldDisChannel.1", channelCode+"-"+tenantCode);
			return false;
		}
		if(DISCHANNEL_TYPE_THRID.equals(oldDisChannel.getChannelType())){
			logger.error(SYS_CODE+".checkChannelEnd.oldDisChannel.2", channelCode+"-"+tenantCode);
			return false;
		}
		return true;
	}
	
	/**
	 * Checks the source channel before fan-out: it must exist in the cache and must not be type
	 * "0" with sort "2". Each target is then compared with the source, and a member-code match in
	 * the listed type and sort pairs blocks all copies. Example: a type "0" source with member M1
	 * and an empty C code, against a sort "1" target with member M1 and an empty C code, gives
	 * false.
	 */
	private boolean checkChannelEnd(String channelCode,String tenantCode,List<DisChannel> channelList){ 
		if(StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)||ListUtil.isEmpty(channelList)){
			logger.error(SYS_CODE+".checkChannelEnd.null", channelCode+"-"+tenantCode);
			return true;
		}
		DisChannel oldDisChannel= (DisChannel) DisUtil.getMapJson("DisChannel-channelCode",channelCode+"-"+tenantCode, DisChannel.class);
		if(null == oldDisChannel){
			logger.error(SYS_CODE+".checkChannelEnd.oldDisChannel.0", channelCode+"-"+tenantCode);
			return false;
		}
		if(null != oldDisChannel && "0".equals(oldDisChannel.getChannelType()) && "2".equals(oldDisChannel.getChannelSort())){
			logger.error(SYS_CODE+".checkChannelEnd.oldDisChannel.1", channelCode+"-"+tenantCode);
			return false;
		}
		for (DisChannel toDisChannel : channelList) {
			
			// Null member codes become empty strings so the equals comparisons below cannot fail
			// on null; this changes the cached and passed-in channel objects.
			if (null == toDisChannel.getMemberCcode()) {
				toDisChannel.setMemberCcode("");
			}
			if (null == oldDisChannel.getMemberCcode()) {
				oldDisChannel.setMemberCcode("");
			}
			if (null == toDisChannel.getMemberCode()) {
				toDisChannel.setMemberCode("");
			}
			if (null == oldDisChannel.getMemberCode()) {
				oldDisChannel.setMemberCode("");
			}
			// Reached only for store-type sources; memberMcode is not defaulted, so a null there
			// throws.
			if("1".equals(oldDisChannel.getChannelType()) && "1".equals(toDisChannel.getChannelSort())
					&& oldDisChannel.getMemberMcode().equals(toDisChannel.getMemberCode()) && oldDisChannel.getMemberCcode().equals(toDisChannel.getMemberCcode())){
				logger.error(SYS_CODE+".checkChannelEnd.oldDisChannel.2", channelCode+"-"+tenantCode);
				return false;
			}
			// An online source matches targets of sort "1" or "2". A store source matches only
			// sort "1" targets and compares its memberMcode instead of memberCode.
			if("0".equals(oldDisChannel.getChannelType()) && ("1".equals(toDisChannel.getChannelSort())||"2".equals(toDisChannel.getChannelSort()))
					&& oldDisChannel.getMemberCode().equals(toDisChannel.getMemberCode()) && oldDisChannel.getMemberCcode().equals(toDisChannel.getMemberCcode())){
				logger.error(SYS_CODE+".checkChannelEnd.oldDisChannel.3", channelCode+"-"+tenantCode);
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Finds the channels a promotion is copied to. With a channel code, its cached children are
	 * returned when any exist; otherwise the channel itself must be cached and top-level. The
	 * member's sale, intake and marketing channels are then gathered. Returns null for a blank
	 * member code, a missing channel, or a channel that may not fan out.
	 */
	private List<DisChannel> queryChannel(String memberCode,String channelCode, String tenantCode){
		if(StringUtils.isBlank(memberCode)){
			logger.error(SYS_CODE+".queryChannel.param.", " is null");
			return null;
		}
		List<DisChannel> channelList = new ArrayList<DisChannel>();	
		if(StringUtils.isNotBlank(channelCode)){
			// 判断下级
			List<DisChannel> memchannelList2 = DisUtil.getMapListJson("DisChannel-pCode", channelCode+"-"+tenantCode, DisChannel.class);
			// Children take precedence: when a channel has cached children, only they are returned
			// and the member's own channels are not added.
			if(ListUtil.isNotEmpty(memchannelList2)){
				channelList.addAll(memchannelList2);
				return channelList;
			}
			DisChannel disChannel = getChannel(channelCode, tenantCode);
			if(null == disChannel){
				logger.error(SYS_CODE+".queryChannel.disChannel", channelCode+"-"+tenantCode);
				return null;
			}
			// A channel with a real parent, a "-1" template, or type "9" is not fanned out to
			// member channels.
			if(StringUtils.isNotBlank(disChannel.getChannelPcode()) 
					&& (!"-1".equals(disChannel.getChannelPcode()) || "-1".equals(disChannel.getChanneltempCode()) || "9".equals(disChannel.getChannelType()))){
				return null;
			}
		}
		// 查询普通渠道
		List<DisChannel> memchannelList = DisUtil.getMapListJson("DisChannel-memberMcode", memberCode+"-"+DISCHANNEL_SALE+"-"+tenantCode, DisChannel.class);
		// Without a channel code only top-level channels, whose parent code is blank or "-1", are
		// taken. With a channel code, every sale channel of the member is taken.
		if(ListUtil.isNotEmpty(memchannelList)){
			if(StringUtils.isBlank(channelCode)){
				for (DisChannel disChannel : memchannelList) {
					if(StringUtils.isBlank(disChannel.getChannelPcode()) || "-1".equals(disChannel.getChannelPcode())){
						channelList.add(disChannel);
					}
				}
			}else{
				channelList.addAll(memchannelList);
			}
			
		}
		// 查询进件
		DisChannel memchannel = (DisChannel) DisUtil.getMapJson("DisChannel-memberCcode", memberCode+"-"+DISCHANNEL_CON+"-"+tenantCode, DisChannel.class);
		// The intake channel is a single cached object rather than a list. It is added when there
		// is no channel code, or when it is top-level.
		if(null != memchannel ){
			if(StringUtils.isBlank(channelCode) || StringUtils.isBlank(memchannel.getChannelPcode()) || "-1".equals(memchannel.getChannelPcode())){
				channelList.add(memchannel);
			}
		}
		
		
		
		// 查询营销
		List<DisChannel> memchannelList1 = DisUtil.getMapListJson("DisChannel-memberMcode", memberCode+"-"+DISCHANNEL_BUS+"-"+tenantCode, DisChannel.class);
		// Marketing channels follow the same top-level rule as sale channels.
		if(ListUtil.isNotEmpty(memchannelList1)){
			if(StringUtils.isBlank(channelCode)){
				for (DisChannel disChannel : memchannelList1) {
					if(StringUtils.isBlank(disChannel.getChannelPcode()) || "-1".equals(disChannel.getChannelPcode())){
						channelList.add(disChannel);
					}
				}
			}else{
				channelList.addAll(memchannelList1);
			}
		}
		
		return channelList;
	}
	
	
	/**
	 * Forwards one send-list entry to the dis service as a one-item batch carrying the target
	 * channel's code. Returns "success" when both arguments are present and "" otherwise.
	 */
	private String sendDisPm(PmChannelsendlist pmChannelsendlist,DisChannel disChannel,boolean centFlag){
		if( null != pmChannelsendlist && null != disChannel){
			String apiCode = "dis.channelsendBase.sendChannelsendBatch";
			DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
			try {
				BeanUtils.copyAllPropertys(disChannelsendDomain, pmChannelsendlist);
			} catch (Exception e) {
				logger.error(SYS_CODE+".sendDisPm.e",e);
			}
			disChannelsendDomain.setChannelCode(disChannel.getChannelCode());
			List<DisChannelsendDomain> disChannelsendDomainList = new ArrayList<DisChannelsendDomain>();
			disChannelsendDomainList.add(disChannelsendDomain);
			
			Map<String, Object> paramMap=new HashMap<String, Object>();  
			// The dis API reads its list as a JSON string under "disChannelsendDomainList".
			paramMap.put("disChannelsendDomainList", JsonUtil.buildNormalBinder().toJson(disChannelsendDomainList));
			
			// Forwards the send list to the dis service as a single-item batch; the result is not
			// checked.
			internalInvoke(apiCode, paramMap);
			return "success";
			
		}
		return "";
	}

	/**
	 * Reads the cached channel under "channelCode-tenantCode". Blank codes return null without
	 * reading the cache.
	 */
	private DisChannel getChannel(String channelCode,String tenantCode){
		if(StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		DisChannel memchannel = (DisChannel) DisUtil.getMapJson("DisChannel-channelCode", channelCode+"-"+tenantCode, DisChannel.class);
		
		return memchannel;
	}

	/**
	 * Grants marketing coupons for an event. Active promotions of the given pbCode are checked in
	 * order against the order amount, SKU range and targets, and the first that passes gets one
	 * coupon record per discount list row. Returns "success" when inputs are missing or nothing
	 * qualifies. Returns "error" on a copy failure or for a qualifying promotion with no discount
	 * rows. A blank user info lookup throws.
	 */
	@Override
	public String sendSaveMarketingPromotion(String pbCode, SkuBean skuBean, String tenantCode) throws ApiException {
		if (StringUtils.isBlank(pbCode) || null ==  skuBean || StringUtils.isBlank(tenantCode)) {
			return "success";
		}
		
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("pbCode", pbCode);
		paramMap.put("tenantCode", tenantCode);
		// The loop below reads each promotion's discount, range and target lists from the rows of
		// this query.
		paramMap.put("list", "list");
		paramMap.put("dataState", PromotionConstants.DATA_STATE_1);
		QueryResult<PmPromotion> pmPromotionQueryResult =  pmPromotionService.queryPromotionPage(paramMap);
		
		if (null == pmPromotionQueryResult || ListUtil.isEmpty(pmPromotionQueryResult.getList())) {
			logger.error(SYS_CODE + ".sendSaveMarketingPromotion.pmPromotionQueryResult.null");
			return "success";
		}
		for (PmPromotion pmPromotion : pmPromotionQueryResult.getList()) {
			PmPromotionInDomain pmPromotionInDomain = new PmPromotionInDomain();
			try {
				BeanUtils.copyAllPropertys(pmPromotionInDomain, pmPromotion);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".saveMarketingPromotion.copyAllPropertys", pmPromotion.getPromotionCode(), e);
				return "error";
			}
			PmCheckBean pmCheckBean = skuBean.getPmCheckBean();
			List<SkuBean> skuBeanList = skuBean.getSkuBeanList();
			// The threshold is the first discount row's discStart. With no discount rows, no
			// threshold applies at this step.
			BigDecimal discStart = null;
			if(null != pmPromotion.getPmPromotionDiscountList() && pmPromotion.getPmPromotionDiscountList().size() > 0) {
				discStart = pmPromotion.getPmPromotionDiscountList().get(0).getDiscStart();
			}
			BigDecimal contractMoney = skuBean.getPmCheckBean().getContractMoney();
			// A contract amount below the first discount tier's start skips the promotion.
			// Example: discStart 100 with money 80 gives compareTo -1, so it is skipped.
			if(null != discStart && -1 == contractMoney.compareTo(discStart)) {
				logger.error(SYS_CODE + ".sendSaveMarketingPromotion.discStart.error",discStart + "==" + contractMoney);
				continue;
			}
			List<PmPromotionRangelist> pmPromotionRangeList = pmPromotion.getPmPromotionRangeList();
			if (ListUtil.isNotEmpty(pmPromotionRangeList) && !checkPmSku(skuBeanList, pmPromotionRangeList)) {
				continue;
			}
			// 判断目标客户
			List<PmPromotionTargetlist> pmPromotionTargetList = pmPromotion.getPmPromotionTargetList();
			// Target rules apply only when the promotion has target rows; without them, every user
			// qualifies.
			if (ListUtil.isNotEmpty(pmPromotionTargetList)) {
				
				// Target type 3 matches on user info fields named by each target's pptlType; other
				// types match the member code directly.
				if (pmPromotion.getTargetType() == 3) {
					Map<String, Object> umParamMap = new HashMap<String, Object>();
					umParamMap.put("userinfoCode", pmCheckBean.getUserBean().getMemberCode());
					umParamMap.put("tenantCode", pmCheckBean.getTenantCode());
					// The user info is fetched through the internal API with the member code as
					// userinfoCode, then decoded into a map for checkPmTargetNew.
					String userinfoStr = this.internalInvoke("um.user.getUserinfoByUserCode", umParamMap);
					if (StringUtils.isBlank(userinfoStr)) {
						throw new ApiException("会员信息为NULL");
					}
					Map<String,Object> userMap =JsonUtil.buildNonDefaultBinder().getJsonToMap(userinfoStr, String.class, Object.class);
					if (!checkPmTargetNew(userMap, pmPromotionTargetList)) {
						logger.error(SYS_CODE + ".sendSaveMarketingPromotion.checkPmTarget.1.error",userMap + "==" + pmPromotion.getPromotionCode());
						continue;
					}
				}else {
					if (!checkPmTarget(skuBean.getPmCheckBean().getUserBean().getMemberCode(), pmPromotionTargetList)) {
						logger.error(SYS_CODE + ".sendSaveMarketingPromotion.checkPmTarget.error",skuBean.getPmCheckBean().getUserBean().getMemberCode() + "==" + pmPromotion.getPromotionCode());
						continue;
					}
				}
			}
			// 生成红包
			List<PmPromotionDiscount> pmPromotionDiscountList = pmPromotion.getPmPromotionDiscountList();
			// A qualifying promotion without discount rows ends the whole call with "error" rather
			// than moving on to the next promotion.
			if (ListUtil.isEmpty(pmPromotionDiscountList)) {
				logger.error(SYS_CODE + ".updateMarketingPromotionBatch.pmPromotionDiscountList.null");
				return "error";
			}
			List<PmUserCouponsendDomain> pmUserCouponsendDomainList = new ArrayList<PmUserCouponsendDomain>();
			UserBean userBean = pmCheckBean.getUserBean();
			for (PmPromotionDiscount pmPromotionDiscount : pmPromotionDiscountList) {
				for (PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionDiscount.getPmPromotionDiscountlistList()) {
					PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
					try {
						// Copied in the order user, promotion, check bean, so a property shared by
						// several sources takes the last source's value. Copy failures are only
						// logged.
						BeanUtils.copyAllPropertys(pmUserCouponsendDomain, userBean);
						BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPromotion);
						BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmCheckBean);
					} catch (Exception e) {
						logger.error(SYS_CODE + ".copyAllPropertys.e", e);
					}
					
					// Disc type 6 sets the coupon amount by discSort: 0 or null takes the discount
					// list amount, 1 picks a random whole number in [discSnium, discEnum], 2 takes
					// discSnium percent of the contract money. Example: 5 percent of 200 gives 10.
					if (6 == pmPromotionDiscount.getDiscType()) {
						Integer discSort = pmPromotionDiscount.getDiscSort();
						if (null == discSort || 0 == discSort) {
							// 优惠券金额读金额表金额
							pmUserCouponsendDomain.setCouponAmount(new BigDecimal(pmPromotionDiscountlist.getDiscountAmount().intValue()));
						} else if (1 == discSort){
							// 商家随机红包
							int min = pmPromotionDiscount.getDiscSnium().intValue();
							// Example of the random draw: discSnium 5 and discEnum 10 give
							// Math.random() * 5 + 5, rounded, so a value from 5 to 10. The end
							// values 5 and 10 each come up half as often as the values between
							// them.
							int max = pmPromotionDiscount.getDiscEnum().intValue();
							int a = 0;
							// Only the last of the ten draws is kept, so the result is one uniform
							// draw rounded to a whole number.
							for (int i = 0; i < 10; i++) {
								a = (int) Math.round(Math.random() * (max - min) + min);
							}
							pmUserCouponsendDomain.setCouponAmount(new BigDecimal(a));
						} else if (2 == discSort) {
							// 订单金额百分比
							BigDecimal discAmount = pmPromotionDiscount.getDiscSnium().divide(new BigDecimal(100));
							pmUserCouponsendDomain.setCouponAmount(discAmount.multiply(pmCheckBean.getContractMoney()));
						}
					}
					// The discount list amount is also stored as the coupon count.
					pmUserCouponsendDomain.setUsercouponNum(pmPromotionDiscountlist.getDiscountAmount());
					pmUserCouponsendDomain.setDiscAmount(pmPromotionDiscount.getDiscAmount());
					pmUserCouponsendDomain.setDiscType(pmPromotionDiscount.getDiscType());
					pmUserCouponsendDomain.setUserCouponsendType(1);
					pmUserCouponsendDomain.setUserCouponsendDir(0);
					pmUserCouponsendDomain.setUsercouponOrgin("1");
					pmUserCouponsendDomain.setUsercouponCode(pmPromotionDiscountlist.getDiscountCode());
					pmUserCouponsendDomain.setChannelCode(pmPromotion.getChannelCode());
					pmUserCouponsendDomain.setChannelName(pmPromotion.getChannelName());
					pmUserCouponsendDomain.setMemberBname(userBean.getMemberName());
					pmUserCouponsendDomain.setMemberBcode(userBean.getMemberCode());
					pmUserCouponsendDomain.setMemberBname(userBean.getMemberName());
					// The bill code is taken from the SkuBean. The registration path sets none, so
					// the value stays null there.
					pmUserCouponsendDomain.setUsercouponOcode(skuBean.getContractBillcode());
					pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
				}
			}
			
			if (ListUtil.isNotEmpty(pmUserCouponsendDomainList)) {
				this.sendSaveuserCouponsendBatch(pmUserCouponsendDomainList);
			}
			// Returns after the first promotion that qualifies, so one call grants coupons from at
			// most one promotion.
			return "success";
		}
		
		logger.error(SYS_CODE + ".sendSaveMarketingPromotion.pmPromotionQueryResult.没有符合的营销");
		return "success";
	}

	@Override
	public String sendUserBirthday(UmUserinfo umUserinfo,UmUser umUser, String optype)throws ApiException  {
		if (null != umUser && null != umUserinfo) {
			return "error";
		}
		return "error";
	}
	
	/**
	 * Turns a registration into a marketing check with pbCode "0017". The user info supplies the
	 * member code and name, and the user supplies the user code and name. Returns "error" unless
	 * both objects are given.
	 */
	@Override
	public String sendUserRegister(UmUserinfo umUserinfo,UmUser umUser,String optype)throws ApiException  {
		if (null != umUser && null != umUserinfo ) {
			SkuBean skuBean = new SkuBean();
			PmCheckBean pmCheckBean = new PmCheckBean();
			UserBean userBean = new UserBean();
			userBean.setUserCode(umUser.getUserCode());
			userBean.setUserName(umUser.getUserName());
			userBean.setTenantCode(umUserinfo.getTenantCode());
			userBean.setMemberCode(umUserinfo.getUserinfoCode());
			userBean.setMemberName(umUserinfo.getUserinfoCompname());
			pmCheckBean.setUserBean(userBean);
			// Registration has no order, so contract money is fixed at 1, which passes any
			// discount tier starting at 1 or below.
			pmCheckBean.setContractMoney(BigDecimal.ONE);
			// The check bean's tenant comes from umUser, while the user bean's tenant comes from
			// umUserinfo. The tenant passed on to the check is umUser's.
			pmCheckBean.setTenantCode(umUser.getTenantCode());
			skuBean.setPmCheckBean(pmCheckBean);
			return sendSaveMarketingPromotion("0017", skuBean, umUser.getTenantCode());
		}
		return "error";
	}

	@Override
	public String sendFestivalEtiquette()throws ApiException  {
		
		return null;
	}

	@Override
	public String sendBirthdayGift()throws ApiException  {
		
		return null;
	}

	/**
	 * Turns an order into a marketing check with pbCode "0018". Order header fields fill the user
	 * and check beans, each goods line becomes a SkuBean for the range check, and the contract
	 * money drives the discount threshold.
	 */
	@Override
	public String sendOrderRegister(OcContractDomain ocContractDomain) throws ApiException {
		SkuBean skuBean = new SkuBean();
		try {
			BeanUtils.copyAllPropertys(skuBean, ocContractDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendOrderRegister.copyAllPropertys", e);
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
		// The member code is set after userBean has been attached to pmCheckBean. It still takes
		// effect, because the check bean holds the same object.
		userBean.setMemberCode(ocContractDomain.getMemberBcode());
		userBean.setMemberName(ocContractDomain.getMemberBname());
		
		List<SkuBean> skuBeanList = new ArrayList<SkuBean>();
		for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
			SkuBean skuBean1 = new SkuBean();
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
	public String updateUserCouponByOrderCallBack( OcRefundDomain ocRefundDomain)throws ApiException  {
		return "";
	}
	
	/**
	 * Handles a refund for red-envelope coupons. It reverses COP and PM usage, finds the order's
	 * disc type 8 send record, then sets the member's matching user coupon to state -1. Returns
	 * "error" only for null input; every not-found case returns "success".
	 */
	@Override
	public String updateUserCouponByRefuntcode(OcContractDomain ocContractDomain)throws ApiException {	
		logger.error(SYS_CODE + ".updateUserCouponByRefuntcode.ocContractDomain", JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain));
		if (null == ocContractDomain) {
			logger.error(SYS_CODE + ".updateUserCouponByOrderCallBack.ocContractDomain.null");
			return "error";
		}	
		// Reverses COP and PM usage before the disc type 8 coupon lookup; the first matching send
		// record's usercouponCode is used as the promotion code.
		pmBackOff(ocContractDomain);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("usercouponOcode", ocContractDomain.getContractBillcode());
		map.put("discType", 8);
		map.put("tenantCode", ocContractDomain.getTenantCode());
		// Disc type 8 records are the ones sendOrderRedEnvelopes creates, with the goods line's
		// ginfoCode stored as usercouponCode.
		QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult =  pmUserCouponsendService.queryuserCouponsendPage(map);
		if (null == pmUserCouponsendQueryResult || ListUtil.isEmpty(pmUserCouponsendQueryResult.getList())) {
			logger.error(SYS_CODE + ".updateUserCouponByRefuntcode.pmUserCouponsendQueryResult.null", map);
			return "success";
		}
		PmUserCouponsend pmUserCouponsend =pmUserCouponsendQueryResult.getList().get(0);
		String promotionCode = pmUserCouponsend.getUsercouponCode();
		// The map is cleared and reused for the user coupon query by promotion, member and tenant.
		// Only the first coupon found is changed.
		map.clear();
		map.put("promotionCode", promotionCode);
		ocContractDomain.getMemberBcode();
		map.put("memberBcode", ocContractDomain.getMemberBcode());
		map.put("tenantCode", ocContractDomain.getTenantCode());
		QueryResult<PmUserCoupon> pmUserCouponQueryResult = pmUserCouponService.queryUserCouponPage(map);
		if (null == pmUserCouponQueryResult || ListUtil.isEmpty(pmUserCouponQueryResult.getList())) {
			logger.error(SYS_CODE + ".updateUserCouponByRefuntcode.pmUserCouponQueryResult.null", map);
			return "success";
		}
		PmUserCoupon pmUserCoupon = pmUserCouponQueryResult.getList().get(0);
		// The user coupon is set to state -1 from whatever state it has now.
		pmUserCouponService.updateUserCouponState(pmUserCoupon.getUsercouponId(), -1,pmUserCoupon.getDataState());
		return "success";
	}
	
	/**
	 * Creates disc type 8 coupon send records for an order. Each goods line's ginfoCode names a
	 * promotion, and each promotion found contributes goodsNum entries to the batch. Lines whose
	 * promotion is not found are skipped, and the result is "success" in every case.
	 */
	@Override
	public String sendOrderRedEnvelopes(OcContractDomain ocContractDomain)throws ApiException {
		SkuBean skuBean = new SkuBean();
		try {
			BeanUtils.copyAllPropertys(skuBean, ocContractDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendOrderRegister.copyAllPropertys", e);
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
		
		List<SkuBean> skuBeanList = new ArrayList<SkuBean>();
		for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
			SkuBean skuBean1 = new SkuBean();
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
		pmCheckBean.setContractMoney(ocContractDomain.getContractMoney());;
		List<PmUserCouponsendDomain> pmUserCouponsendDomainList = new ArrayList<PmUserCouponsendDomain>();
		for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
			PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
			PmPromotion pmPromotion1 = pmPromotionService.getPromotionByCode(ocContractGoodsDomain.getTenantCode(), ocContractGoodsDomain.getGinfoCode());
			if (null == pmPromotion1) {
				logger.error(SYS_CODE + ".sendOrderRedEnvelopes.PmPromotion.null", ocContractGoodsDomain.getTenantCode() + "===" + ocContractGoodsDomain.getGinfoCode());
				continue;
			}
			// The shared check bean takes this promotion's channel before the copy, so each line's
			// record carries its own promotion's channel.
			pmCheckBean.setChannelCode(pmPromotion1.getChannelCode());
			pmCheckBean.setChannelName(pmPromotion1.getChannelName());
			try {
				BeanUtils.copyAllPropertys(pmUserCouponsendDomain, userBean);
				BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPromotion1);
				BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmCheckBean);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".copyAllPropertys.e", e);
			}
			pmUserCouponsendDomain.setMemberCode(pmPromotion1.getMemberCode());
			pmUserCouponsendDomain.setMemberName(pmPromotion1.getMemberName());
			pmUserCouponsendDomain.setChannelCode(pmPromotion1.getChannelCode());
			pmUserCouponsendDomain.setChannelName(pmPromotion1.getChannelName());
			pmUserCouponsendDomain.setDiscType(8);
			pmUserCouponsendDomain.setUserCouponsendType(1);
			pmUserCouponsendDomain.setUserCouponsendDir(0);
			pmUserCouponsendDomain.setUsercouponOrgin("1");
			pmUserCouponsendDomain.setUsercouponCode(ocContractGoodsDomain.getGinfoCode());
			pmUserCouponsendDomain.setMemberBcode(userBean.getMemberCode());
			pmUserCouponsendDomain.setMemberBname(ocContractDomain.getMemberBname());
			pmUserCouponsendDomain.setUsercouponOcode(skuBean.getContractBillcode());
			// The same domain object is added goodsNum times, so all entries share one instance,
			// and changing one changes all of them.
			for (int i = 0; i < ocContractGoodsDomain.getGoodsNum().intValue(); i++) {
				pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
			}
		
		}
		
		if (ListUtil.isNotEmpty(pmUserCouponsendDomainList)) {
			this.sendSaveuserCouponsendBatch(pmUserCouponsendDomainList);
		}
		return "success";
	}
	
	/**
	 * Reads the cached promotion-in under "pm-promotion-" followed by "promotionCode-tenantCode".
	 * getPmPromotionInDomain reads a different store, the "pm-promotion" map.
	 */
	private PmPromotionInDomain  getPm(String cacheKey) {
		return getremotPmCacheObject("pm-promotion-"+ cacheKey);
	}
	
	
    protected PmPromotionInDomain getremotPmCacheObject(String key) {
        long startTime = System.currentTimeMillis();
        // Reads the local cache first and falls back to the remote cache, decoding its JSON.
        PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain)  DisUtil.getObjectJson(key, PmPromotionInDomain.class);
        if (null != pmPromotionInDomain) { 
            return pmPromotionInDomain;
        }
        String remote ="";
        remote = SupDisUtil.getRemot(key);
        long endTime = System.currentTimeMillis();
        // Elapsed time is logged at debug level, and only when the local read missed.
        logger.debug("PmCacheBaseImpl.getremotCacheObject getremot key time ", key + "=" + (endTime - startTime));
        if (StringUtils.isBlank(remote)) {
            return null;
        }
		return (PmPromotionInDomain) JsonUtil.buildNormalBinder().getJsonToObject(remote, PmPromotionInDomain.class);
    }
	
	/**
	 * PM and BPM lines use this form, in which each settlement takes one use.
	 */
	private boolean checkFrequency(Integer promotionFrequency, String promotionCode,String memberBcode,String tenantCode) {
		// A null or zero frequency means no per-member limit.
		if (null == promotionFrequency || 0 == promotionFrequency) {
			return true;
		}
		
		return checkFrequency(null, promotionFrequency, promotionCode,memberBcode,tenantCode);
	}
	
	private boolean checkFrequency(Integer nums,Integer promotionFrequency, String promotionCode,String memberBcode,String tenantCode) {
		
		if (null == promotionFrequency || 0 == promotionFrequency) {
			return true;
		}
		// 个人使用次数判断
		if (null == nums || 0 == nums) {
			nums = 1;
		}
		
		// Reads the same "PmSod-B" key that updateMemCache increments, so refunds that decrement
		// it free up usage here.
		Object obj = DisUtil.getObject("PmSod-B"+promotionCode+"-" +tenantCode+"-" + memberBcode);
		// A missing key counts as 0 uses.
		Long num =(long) 0;
		if (null != obj) {
			num = Long.valueOf(obj.toString());
		}
		if (null != num) {
			// Projected count is stored count plus nums minus one, compared with >=. Example:
			// stored 2, nums 1, frequency 3 gives 2, allowed; stored 2, nums 2 gives 3, rejected.
			// A stored count of 0 with nums equal to the frequency therefore still passes.
			num=num + nums.intValue() -1;
			if (num.intValue() >= promotionFrequency) {
				logger.error(SYS_CODE + ".checkFrequency.num", promotionCode + "已到领取上限" + memberBcode);
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Turns an order's settlement lines into coupon send records and quota updates. Each
	 * settlement kind is checked and produces zero or more records. Any failed check returns ERROR
	 * at once, and any exception is caught and returned as ERROR. Null input gives ERROR, and an
	 * order with no settlement lines gives SUCCESS.
	 */
	@Override
	public String sendOrderPmRecord(OcContractDomain ocContractDomain)throws ApiException  {
		if (null == ocContractDomain) {
			return "ERROR";
		}
		if (ListUtil.isEmpty(ocContractDomain.getOcContractSettlList())) {
			return "SUCCESS";
		}
		try {
			List<PmUserCouponsendDomain> pmUserCouponsendDomainList = new ArrayList<PmUserCouponsendDomain>();
			// 寻找满足条件的红包
			for( OcContractSettlDomain ocContractSettlDomain : ocContractDomain.getOcContractSettlList()) {
                logger.info(SYS_CODE + ".sendOrderPmRecord.contractSettlBlance", ocContractSettlDomain.getContractSettlBlance());
				// Each settlement kind (PM, BPM, PMP, COP/BCOP, PMV) picks its promotion by a
				// different field; COP and BCOP use contractSettlOpemo, the others
				// contractSettlOpno.
				if ("PM".equals(ocContractSettlDomain.getContractSettlBlance())) {
                    logger.info(SYS_CODE + ".sendOrderPmRecord.PM");
					String contractSettlOpno = ocContractSettlDomain.getContractSettlOpno();
					// Settlement promotions are read through getPm, keyed by the promotion code
					// and the settlement line's tenant.
					String cacheKey = contractSettlOpno + "-" + ocContractSettlDomain.getTenantCode();
					PmPromotionInDomain pmPromotionInDomain = getPm(cacheKey);
					if (null == pmPromotionInDomain) {
						logger.error(SYS_CODE + ".sendOrderPmRecord.pmPromotionInDomain.null", cacheKey);
						return "ERROR";
					}
					// Quota check: with a positive couponOnceNums cap, the settlement is rejected
					// once couponOnceNumd has reached it. Example: cap 100, used 100 gives ERROR;
					// cap 0 skips the check. Both counters are unboxed here, so a null in either
					// throws and the outer catch returns ERROR.
					if (pmPromotionInDomain.getCouponOnceNums().intValue() > 0 && pmPromotionInDomain.getCouponOnceNums().intValue() <= pmPromotionInDomain.getCouponOnceNumd().intValue()) {
						logger.error(SYS_CODE + ".sendOrderPmRecord.couponOnceNumd.0", ocContractDomain.getContractBillcode() + "======" + pmPromotionInDomain.getPromotionCode() + "总数已用完");
						return "ERROR";
					}
					 Integer promotionFrequency = pmPromotionInDomain.getPromotionFrequency();
						if (!checkFrequency(promotionFrequency, pmPromotionInDomain.getPromotionCode(),ocContractDomain.getMemberBcode(),pmPromotionInDomain.getTenantCode())) {
							return "ERROR";
						}
					PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
					try {
						// The order is copied over the promotion data, so order values win for
						// properties both share. Copy failures are ignored.
						BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPromotionInDomain);
						BeanUtils.copyAllPropertys(pmUserCouponsendDomain, ocContractDomain);
					} catch (Exception e) {
					}
					pmUserCouponsendDomain.setPmPromotionInDomain(pmPromotionInDomain);
					pmUserCouponsendDomain.setUsercouponOrgin(String.valueOf(pmPromotionInDomain.getPromotionOrgin()));
					pmUserCouponsendDomain.setUsercouponCode(contractSettlOpno);
					pmUserCouponsendDomain.setUsercouponOcode(ocContractDomain.getContractBillcode());
					// The settlement line supplies both amounts: its Gmoney as the discount amount
					// and its Pmoney as the coupon amount.
					pmUserCouponsendDomain.setDiscAmount(ocContractSettlDomain.getContractSettlGmoney());
					pmUserCouponsendDomain.setUsercouponAmt(ocContractSettlDomain.getContractSettlPmoney());
					pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
				} else if ("BPM".equals(ocContractSettlDomain.getContractSettlBlance())) {
                    // BPM lines follow the PM steps, but only when activated by contractPmode "8".
                    // Any other mode skips the line without an error.
                    logger.info(SYS_CODE + ".sendOrderPmRecord.BPM");
					// 未达激活条件
					if (!"8".equals(ocContractSettlDomain.getContractPmode())) {
						continue;
					}
					
					String contractSettlOpno = ocContractSettlDomain.getContractSettlOpno();
					String cacheKey = contractSettlOpno + "-" + ocContractSettlDomain.getTenantCode();
					PmPromotionInDomain pmPromotionInDomain = getPm(cacheKey);
                    logger.info(SYS_CODE + ".sendOrderPmRecord.pmPromotionInDomain", pmPromotionInDomain);
					if (null == pmPromotionInDomain) {
						logger.error(SYS_CODE + ".sendOrderPmRecord.pmPromotionInDomain.null", cacheKey);
						return "ERROR";
					}
					// Same quota rule as the PM branch: a positive couponOnceNums that
					// couponOnceNumd has already reached rejects the whole order with ERROR.
					if (pmPromotionInDomain.getCouponOnceNums().intValue() > 0 && pmPromotionInDomain.getCouponOnceNums().intValue() <= pmPromotionInDomain.getCouponOnceNumd().intValue()) {
						logger.error(SYS_CODE + ".sendOrderPmRecord.couponOnceNumd.0", ocContractDomain.getContractBillcode() + "======" + pmPromotionInDomain.getPromotionCode() + "总数已用完");
						return "ERROR";
					}
					
					Integer promotionFrequency = pmPromotionInDomain.getPromotionFrequency();
					if (!checkFrequency(promotionFrequency, pmPromotionInDomain.getPromotionCode(),ocContractDomain.getMemberBcode(),pmPromotionInDomain.getTenantCode())) {
						return "ERROR";
					}
					PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
					try {
						BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPromotionInDomain);
						BeanUtils.copyAllPropertys(pmUserCouponsendDomain, ocContractDomain);
					} catch (Exception e) {
					}
					pmUserCouponsendDomain.setPmPromotionInDomain(pmPromotionInDomain);
					pmUserCouponsendDomain.setUsercouponOrgin(String.valueOf(pmPromotionInDomain.getPromotionOrgin()));
					pmUserCouponsendDomain.setUsercouponCode(contractSettlOpno);
					pmUserCouponsendDomain.setUsercouponOcode(ocContractDomain.getContractBillcode());
					pmUserCouponsendDomain.setDiscAmount(ocContractSettlDomain.getContractSettlGmoney());
					pmUserCouponsendDomain.setUsercouponAmt(ocContractSettlDomain.getContractSettlPmoney());
					pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
				}else if("PMP".equals(ocContractSettlDomain.getContractSettlBlance())) {
					logger.info(SYS_CODE + ".sendOrderPmRecord.PMP");
					// PMP lines check the end time, mark the promotion against the parent bill,
					// then create records for each matching goods line within a total cap and the
					// member's frequency limit.
					String contractSettlOpno = ocContractSettlDomain.getContractSettlOpno();
					String cacheKey = contractSettlOpno + "-" + ocContractSettlDomain.getTenantCode();
					PmPromotionInDomain pmPromotionInDomain = getPm(cacheKey);
					if (pmPromotionInDomain == null) {
						logger.error(SYS_CODE + ".sendOrderPmRecord.pmPromotionInDomain","营销不存在！----" + ocContractDomain.getContractBbillcode() +"---"+ cacheKey);
						return "ERROR";
					}
					// The check compares the server's current time with the cached promotion's end
					// time.
					Date date = new Date();
					// A promotion whose end time has already passed makes the whole order fail
					// rather than skipping this line.
					if (date.compareTo(pmPromotionInDomain.getPromotionEndtime())>0) {
						logger.error(SYS_CODE + ".sendOrderPmRecord.pmPromotionInDomain","营销已失效！----" + ocContractDomain.getContractBbillcode() +"---"+ cacheKey);
						return "ERROR";
					}
					PmPromotion promotionByCode = pmPromotionService.getPromotionByCode(ocContractSettlDomain.getTenantCode(), contractSettlOpno);
					// promotionByCode is not null-checked; a missing promotion throws and the
					// order returns ERROR.
					pmPromotionService.updatePromotionDataOpnextbillstate(promotionByCode.getTenantCode(), promotionByCode.getPromotionCode(), ocContractDomain.getContractBbillcode(), 0);
					// The opnext bill-state update above runs before any quota check, so an ERROR
					// returned later for this order still leaves that update in place.
					List<OcContractGoodsDomain> goodsList = new ArrayList<OcContractGoodsDomain>();
					// A goods line is kept once when its SKU equals any range code; the break
					// stops further range rows from adding it again.
					for(OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
						for(PmPromotionRangelist pmPromotionRangelist : promotionByCode.getPmPromotionRangeList()) {
							String skuNo = ocContractGoodsDomain.getSkuNo();
							String rangeCode = pmPromotionRangelist.getRangeCode();
							if (skuNo.equals(rangeCode)) {
								goodsList.add(ocContractGoodsDomain);	
								break;
							}
						}
					}
					// A PMP line whose goods match none of the promotion's range codes adds
					// nothing.
					if(ListUtil.isEmpty(goodsList))continue;
					// Any non-blank cached value for the tenant's price_check key switches to one
					// record per goods line.
					String flagStr = SupDisUtil.getMap("DdFalgSetting-key", ocContractSettlDomain.getTenantCode() + "-"+"price_check"+"-"+"price_check");
					// pmpNum starts at 0 for each PMP settlement line and grows over that line's
					// matched goods lines, so the cap test covers all of them together.
					int pmpNum = 0;
					for(OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
						if(pmPromotionInDomain.getCouponOnceNums().intValue() > 0) {
							// Quota for PMP: the count already used (couponOnceNumsod)
							// plus the quantity of this and earlier PMP lines of the order must
							// not pass the cap. Example: cap 10,
							// used 8, goodsNum 3 gives 11 > 10, so ERROR.
							pmpNum += ocContractGoodsDomain.getGoodsNum().intValue();
							Integer num = pmPromotionInDomain.getCouponOnceNumsod().intValue() + pmpNum;
							if(pmPromotionInDomain.getCouponOnceNums().intValue() < num.intValue()) {
								logger.error(SYS_CODE + ".sendOrderPmRecord.couponOnceNumd.num.0", pmPromotionInDomain.getPromotionCode() + "总数已用完----" + ocContractDomain.getContractBbillcode() +"---"+ cacheKey);
								return "ERROR";
							}
						}
						Integer promotionFrequency = pmPromotionInDomain.getPromotionFrequency();
						// The goods quantity is passed as the extra count, so a line of 3 items is
						// tested as if 3 more uses were being taken at once.
						if (!checkFrequency(ocContractGoodsDomain.getGoodsNum().intValue(), promotionFrequency, pmPromotionInDomain.getPromotionCode(),ocContractDomain.getMemberBcode(),pmPromotionInDomain.getTenantCode())) {
							return "ERROR";
						}
						// When the tenant's price_check flag is set, one record carries the whole
						// quantity in usercouponNum; otherwise one record is built per unit, so
						// the record count equals goodsNum.
						if(StringUtils.isNotBlank(flagStr)) {
							PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
							try {
								BeanUtils.copyAllPropertys(pmUserCouponsendDomain, promotionByCode);
								BeanUtils.copyAllPropertys(pmUserCouponsendDomain, ocContractDomain);
							} catch (Exception e) {
								e.printStackTrace();
							}
							pmUserCouponsendDomain.setPmPromotionInDomain(pmPromotionInDomain);
							pmUserCouponsendDomain.setUsercouponOrgin(String.valueOf(promotionByCode.getPromotionOrgin()));
							pmUserCouponsendDomain.setPromotionOrgin(promotionByCode.getPromotionOrgin());
							pmUserCouponsendDomain.setUsercouponCode(contractSettlOpno);
							pmUserCouponsendDomain.setUsercouponOcode(ocContractDomain.getContractBillcode());
							pmUserCouponsendDomain.setDiscAmount(ocContractSettlDomain.getContractSettlGmoney());
							// Unlike PM lines, PMP records carry the whole order's money as the
							// coupon amount and the goods SKU as usercouponOcode2.
							pmUserCouponsendDomain.setUsercouponAmt(ocContractDomain.getContractMoney());
							pmUserCouponsendDomain.setUsercouponOcode2(ocContractGoodsDomain.getSkuNo());
							pmUserCouponsendDomain.setUsercouponNum(ocContractGoodsDomain.getGoodsNum().intValue());
							pmUserCouponsendDomainList.add(pmUserCouponsendDomain);	
						}else {
							for(int i = 0;i<ocContractGoodsDomain.getGoodsNum().intValue();i++) {
								PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
								try {
									BeanUtils.copyAllPropertys(pmUserCouponsendDomain, promotionByCode);
									BeanUtils.copyAllPropertys(pmUserCouponsendDomain, ocContractDomain);
								} catch (Exception e) {
									e.printStackTrace();
								}
								pmUserCouponsendDomain.setPmPromotionInDomain(pmPromotionInDomain);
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
					
				}else if ("COP".equals(ocContractSettlDomain.getContractSettlBlance()) || "BCOP".equals(ocContractSettlDomain.getContractSettlBlance())) {
					// BCOP counts only when contractPmode is "8"; COP is always processed.
					if (("BCOP".equals(ocContractSettlDomain.getContractSettlBlance()) && !"8".equals(ocContractSettlDomain.getContractPmode()))) {
						continue;
					}
					// COP and BCOP name the promotion in contractSettlOpemo and the coupon in
					// contractSettlOpno. The coupon number is stored both as couponNo and as
					// usercouponCode.
					String contractSettlOpno = ocContractSettlDomain.getContractSettlOpemo();
					String cacheKey = contractSettlOpno + "-" + ocContractSettlDomain.getTenantCode();
					PmPromotionInDomain pmPromotionInDomain = getPm(cacheKey);
					if (null == pmPromotionInDomain) {
						logger.error(SYS_CODE + ".sendOrderPmRecord.pmPromotionInDomain.null", cacheKey);
						// Unlike PM and BPM, a missing COP/BCOP promotion only skips this line
						// instead of failing the order.
						continue;
					}
					
					// No quota or frequency check is made for COP and BCOP lines.
					PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
					try {
						BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPromotionInDomain);
						BeanUtils.copyAllPropertys(pmUserCouponsendDomain, ocContractDomain);
					} catch (Exception e) {
						e.printStackTrace();
					}
					pmUserCouponsendDomain.setPmPromotionInDomain(pmPromotionInDomain);
					pmUserCouponsendDomain.setCouponNo(ocContractSettlDomain.getContractSettlOpno());
					pmUserCouponsendDomain.setUsercouponOrgin(String.valueOf(pmPromotionInDomain.getPromotionOrgin()));
					pmUserCouponsendDomain.setUsercouponCode(ocContractSettlDomain.getContractSettlOpno());
					pmUserCouponsendDomain.setUsercouponOcode(ocContractDomain.getContractBillcode());
					pmUserCouponsendDomain.setDiscAmount(ocContractSettlDomain.getContractSettlGmoney());
					pmUserCouponsendDomain.setUsercouponAmt(ocContractSettlDomain.getContractSettlPmoney());
					pmUserCouponsendDomain.setPromotionOrgin(pmPromotionInDomain.getPromotionOrgin());
					pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
				}else if("PMV".equals(ocContractSettlDomain.getContractSettlBlance()) && 0 ==  ocContractSettlDomain.getDataState().intValue()){
					String promotionCode = ocContractSettlDomain.getContractSettlOpno();
					String tenantCode = ocContractSettlDomain.getTenantCode();
					PmPromotion promotionByCode = pmPromotionService.getPromotionByCode(tenantCode, promotionCode);
					if(promotionByCode == null) {
						logger.error(SYS_CODE + ".sendOrderPmRecord.promotionByCode is null");
						return "ERROR";
					}
					
					for(OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {					
						for(PmPromotionRangelist pmPromotionRangelist : promotionByCode.getPmPromotionRangeList()) {
							String skuNo = ocContractGoodsDomain.getSkuNo();
							String rangeSkuNo = pmPromotionRangelist.getSkuNo();
							int num = ocContractGoodsDomain.getGoodsNum().intValue();
							// Only range rows for this SKU with a nonzero couponOnceNums are
							// stock-tracked.
							if (skuNo.equals(rangeSkuNo) && (pmPromotionRangelist.getCouponOnceNums() != null && pmPromotionRangelist.getCouponOnceNums().intValue() != 0)) {
								Integer pprlId = pmPromotionRangelist.getPprlId();
								if(null !=  pmPromotionRangelist.getDiscountAmount() && 0 != pmPromotionRangelist.getDiscountAmount().intValue()) {
									// Remaining stock is discountAmount minus already-used
									// couponOnceAnums minus this line's quantity. Example: 50 - 48
									// - 3 = -1, which fails the order. A null or zero
									// discountAmount means no stock limit.
									Integer sum = pmPromotionRangelist.getDiscountAmount().intValue() - pmPromotionRangelist.getCouponOnceAnums().intValue() - num;
									if(sum < 0) {
										logger.error(SYS_CODE + ".sendOrderPmRecord.promotionByCode.sum", sum + "pmPromotionRangelist" + JsonUtil.buildNormalBinder().toJson(pmPromotionRangelist));
										return "ERROR";
									}								
								}
								try {
									 // Runs per matching range row inside the loop, so an ERROR on
									 // a later goods line returns after earlier rows have already
									 // been updated.
									 pmPromotionRangelistService.updateRangeNum(pprlId, tenantCode, skuNo, promotionCode, num);
								}catch (Exception e) {
									logger.error(SYS_CODE + "updateRangeNum ERROR: {}" + e, e.getMessage());
									return "ERROR";
								}
							}
						}
					}
				}
			}
			// The contract type is compared null-safely, so a null contract type adds nothing
			// here. Type "26" gets one coupon record per unit of the first
			// goods line only.
			if("26".equals(ocContractDomain.getContractType())) {
				List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
				if(ListUtil.isNotEmpty(goodsList)) {
						OcContractGoodsDomain ocContractGoodsDomain = goodsList.get(0);
						String ginfoCode =ocContractGoodsDomain.getGinfoCode();
						String cacheKey = ginfoCode + "-" + ocContractDomain.getTenantCode();
						// For type 26, the promotion is the first goods line's ginfoCode. When it
						// is not cached, nothing is added and no error is raised.
						PmPromotionInDomain pmPromotionInDomain = getPm(cacheKey);
						if(null!=pmPromotionInDomain) {
							for(int i=0;i<ocContractGoodsDomain.getGoodsNum().intValue();i++) {
								PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
								try {
									BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPromotionInDomain);
									BeanUtils.copyAllPropertys(pmUserCouponsendDomain, ocContractDomain);
								} catch (Exception e) {
								}
								pmUserCouponsendDomain.setPmPromotionInDomain(pmPromotionInDomain);
								pmUserCouponsendDomain.setUsercouponOrgin(String.valueOf(pmPromotionInDomain.getPromotionOrgin()));
								pmUserCouponsendDomain.setUsercouponCode(ginfoCode);
								pmUserCouponsendDomain.setUsercouponOcode(ocContractDomain.getContractBillcode());
								pmUserCouponsendDomain.setPromotionOrgin(pmPromotionInDomain.getPromotionOrgin());
								pmUserCouponsendDomain.setUsercouponAmt(ocContractDomain.getContractMoney());
								pmUserCouponsendDomainList.add(pmUserCouponsendDomain);	
							}
						}
				}
			}
			
			// Records are saved and pushed to channels only after every settlement line has
			// passed, so any earlier return of ERROR stores nothing for the order.
			if (ListUtil.isNotEmpty(pmUserCouponsendDomainList)) {
				// The coupon send service returns channel-send domains for the saved records, and
				// sendChannelsendBatch saves and queues them.
				List<PmChannelsendDomain> relist = pmUserCouponsendService.saveuserPmCouponsendBatch(pmUserCouponsendDomainList);
				if (ListUtil.isNotEmpty(relist)) {
					 this.sendChannelsendBatch(relist);
					 return "SUCCESS";
				}
			}
			return "SUCCESS";
		
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendOrderPmRecord.e", ocContractDomain.getContractBillcode(),e);
			return"ERROR";
		}
		
	}
	
	/**
	 * 订单退款时退还订单使用的优惠券
	 */
	@Override
	public String sendUserCouponByRefuntcode(OcContractDomain ocContractDomain)throws ApiException  {
		if (null == ocContractDomain) {
			return "ERROR";
		}
		try {
			List<OcContractSettlDomain> ocContractSettlList = ocContractDomain.getOcContractSettlList();
			if (ListUtil.isEmpty(ocContractSettlList)) {
				return "SUCCESS";
			}
			// Each settlement line is handled on its own, and lines with no matching send record
			// are skipped. Only a missing PMV promotion, a failed stock recovery or an exception
			// returns ERROR.
			for(OcContractSettlDomain ocContractSettlDomain :ocContractSettlList) {
				if ("PM".equals(ocContractSettlDomain.getContractSettlBlance()) ||"PMP".equals(ocContractSettlDomain.getContractSettlBlance()) || "BPM".equals(ocContractSettlDomain.getContractSettlBlance())) {
					// A BPM line is returned only when contractPmode is exactly "8"; PM and PMP
					// lines are always processed.
					if (!("8".equals(ocContractSettlDomain.getContractPmode())) && "BPM".equals(ocContractSettlDomain.getContractSettlBlance())) {
						continue;
					}
					Map<String, Object> map = new HashMap<String, Object>();
					String contractSettlOpno = ocContractSettlDomain.getContractSettlOpno();
					map.put("promotionCode", contractSettlOpno);
					map.put("memberBcode", ocContractDomain.getMemberBcode());
					map.put("usercouponOcode", ocContractDomain.getContractBillcode());
					map.put("tenantCode", ocContractDomain.getTenantCode());
					// Send records are matched by promotion, member, bill and tenant.
					QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult =  pmUserCouponsendService.queryuserCouponsendPage(map);
					if (null == pmUserCouponsendQueryResult || ListUtil.isEmpty(pmUserCouponsendQueryResult.getList())) {
						logger.error(SYS_CODE + ".pmBackOff.pmUserCouponsendQueryResult.null", JsonUtil.buildNonDefaultBinder().toJson(map));
						continue;
					}
					// PM, PMP and BPM records go straight into a back batch with no state change
					// here, unlike the COP path below.
					List<PmChannelsendDomain> pmChannelsendDomains = pmUserCouponsendService.saveuserPmCouponBackBatch(pmUserCouponsendQueryResult.getList());
					this.sendChannelsendBatch(pmChannelsendDomains);				
				}else if("COP".equals(ocContractSettlDomain.getContractSettlBlance()) ||"BCOP".equals(ocContractSettlDomain.getContractSettlBlance())) {
					if ("BCOP".equals(ocContractSettlDomain.getContractSettlBlance()) && !"8".equals(ocContractSettlDomain.getContractPmode())) {
						logger.error(SYS_CODE + "BCOP is !8");
						continue;
					}
					String contractSettlOpemo = ocContractSettlDomain.getContractSettlOpemo();
					String contractSettlOpno = ocContractSettlDomain.getContractSettlOpno();
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("promotionCode", contractSettlOpemo);
					map.put("usercouponCode", contractSettlOpno);
					map.put("memberBcode", ocContractDomain.getMemberBcode());
					map.put("usercouponOcode", ocContractDomain.getContractBillcode());
					map.put("tenantCode", ocContractDomain.getTenantCode());
					QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult =  pmUserCouponsendService.queryuserCouponsendPage(map);
					if (null == pmUserCouponsendQueryResult || ListUtil.isEmpty(pmUserCouponsendQueryResult.getList())) {
						logger.error(SYS_CODE + ".pmBackOff.pmUserCouponsendQueryResult.null", JsonUtil.buildNonDefaultBinder().toJson(map));
						continue;
					}
					List<PmUserCouponsend> pmUserCouponsendList = new ArrayList<PmUserCouponsend>();
					for (PmUserCouponsend pmUserCouponsend : pmUserCouponsendQueryResult.getList()) {
						// Each matched record is moved to DEL from state 0, with null passed as
						// the last argument.
						pmUserCouponsendService.updateuserCouponsendState(pmUserCouponsend.getUserCouponsendId(), PromotionConstants.USERCOUPON_DATA_STATE_DEL,PromotionConstants.USERCOUPON_DATA_STATE_0,null);
						// Every matched send record is marked DEL, but only "JDFC" promotions get
						// a return batch pushed.
						if("JDFC".equals(pmUserCouponsend.getPromotionCode().substring(0, 4))) {
							pmUserCouponsendList.add(pmUserCouponsend);
						}
					}
					
					if(!ListUtil.isEmpty(pmUserCouponsendList)) {
						List<PmChannelsendDomain> pmChannelsendDomains = pmUserCouponsendService.saveuserPmCouponBackBatch(pmUserCouponsendList);
						logger.info("优惠券退款pmChannelsendDomains",JsonUtil.buildNonDefaultBinder().toJson(pmChannelsendDomains));
						this.sendChannelsendBatch(pmChannelsendDomains);
					}
					
				}else if ("PMV".equals(ocContractSettlDomain.getContractSettlBlance())) {
						// PMV refunds give back each matching range's stock by the goods quantity,
						// mirroring updateRangeNum in sendOrderPmRecord.
						String promotionCode = ocContractSettlDomain.getContractSettlOpno();
						String tenantCode = ocContractSettlDomain.getTenantCode();
						// The PMV promotion is read from the promotion service, not the cache. A
						// missing promotion ends the whole call with ERROR.
						PmPromotion promotionByCode = pmPromotionService.getPromotionByCode(tenantCode, promotionCode);
						if(promotionByCode == null) {
							logger.error(SYS_CODE + ".sendUserCouponByRefuntcode.promotionByCode is null");
							return "ERROR";
						}
						
						for(OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {					
							for(PmPromotionRangelist pmPromotionRangelist : promotionByCode.getPmPromotionRangeList()) {
								String skuNo = ocContractGoodsDomain.getSkuNo();
								String rangeSkuNo = pmPromotionRangelist.getSkuNo();
								if (skuNo.equals(rangeSkuNo) && (pmPromotionRangelist.getCouponOnceNums() != null && pmPromotionRangelist.getCouponOnceNums().intValue() != 0)) {
									Integer pprlId = pmPromotionRangelist.getPprlId();
									int num = ocContractGoodsDomain.getGoodsNum().intValue();
									try {
										pmPromotionRangelistService.updateRecoveryRangeNum(pprlId, tenantCode, skuNo, promotionCode, num);
									}catch (Exception e) {
										logger.error("updateRecoveryRangeNum ERROR: {}", e.getMessage());
										return "ERROR";
									}
								}
							}	
							
						}	
				}
				
			}
			return "SUCCESS";
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendUserCouponByRefuntcode e " + ocContractDomain.getContractBillcode(),e);
			return "ERROR";
		}
	}
	
	private PmPromotionInDomain getPmPromotionInDomain(String promotionCode,String tenantCode) {
		PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion",
				promotionCode + "-" + tenantCode, PmPromotionInDomain.class);
		if (null == pmPromotionInDomain) {
			return null;
		}
		return pmPromotionInDomain;
	}
	
	/**
	 * Refund variant that honours each promotion's refundtype. For BPM and BCOP lines on child
	 * orders, it looks the coupon up under a cancelled sibling order. Returns ERROR for null input
	 * or an exception, and SUCCESS otherwise.
	 */
	@Override
	public String sendUserCouponByRefund(OcContractDomain ocContractDomain) throws ApiException {
		if (null == ocContractDomain) {
			logger.error(SYS_CODE + ".sendUserCouponByRefund ocContractDomain is null");
			return "ERROR";
		}
		try {
			List<OcContractSettlDomain> ocContractSettlList = ocContractDomain.getOcContractSettlList();
			if (ListUtil.isEmpty(ocContractSettlList)) {
				logger.error(SYS_CODE + ".sendUserCouponByRefund ocContractSettlList is null");
				return "SUCCESS";
			}
			logger.info("满减优惠券退款入参ocContractSettlList", JsonUtil.buildNonDefaultBinder().toJson(ocContractSettlList));
			// The order's tenant is used for every cache lookup in the loop.
			String tenantCode = ocContractDomain.getTenantCode();
			for(OcContractSettlDomain ocContractSettlDomain :ocContractSettlList) {
				if ("PM".equals(ocContractSettlDomain.getContractSettlBlance()) ||"PMP".equals(ocContractSettlDomain.getContractSettlBlance()) || "BPM".equals(ocContractSettlDomain.getContractSettlBlance())) {
					Map<String, Object> map = new HashMap<String, Object>();
					String contractSettlOpno = ocContractSettlDomain.getContractSettlOpno();
		
					// Defaults to this order's own bill code; the BPM branch below may replace it.
					String contractBillcode = ocContractDomain.getContractBillcode();
					// For a BPM line on a child order (bill code differs from the parent bbill
					// code), the coupon record is looked up under the parent's refunded sibling
					// order that checkBpmRefund returns, not under this order.
					if(("BPM".equals(ocContractSettlDomain.getContractSettlBlance())) && !ocContractDomain.getContractBillcode().equals(ocContractDomain.getContractBbillcode())) {
						
						String result = checkBpmRefund(ocContractDomain.getTenantCode(), ocContractDomain.getContractBbillcode(),contractSettlOpno);
						if("error".equals(result)) {
							logger.info(SYS_CODE + ".sendUserCouponByRefund BPM error: ",result + "-" +ocContractDomain.getContractBillcode());
							continue;
						}
						logger.info(SYS_CODE + ".sendUserCouponByRefund BPM result: ",result);
						contractBillcode = result;
					}
					
					if (StringUtils.isBlank(contractSettlOpno)) {
						logger.error(SYS_CODE + ".sendUserCouponByRefund contractSettlOpno is null",ocContractDomain.getContractBillcode());
						continue;
					}
					// 是否支持退款返还，1为支持
					PmPromotionInDomain pmPromotionInDomain = getPmPromotionInDomain(contractSettlOpno,tenantCode);
					logger.info("查询redis结果为：",pmPromotionInDomain);
					if (null == pmPromotionInDomain) {
						logger.info("查询redis结果为空");
						logger.error(SYS_CODE + ".sendUserCouponByRefund pmPromotionInDomain is null",ocContractDomain.getContractBillcode());
						continue;
					}
					
					logger.info("退款是否返还标识为：",pmPromotionInDomain.getRefundtype());
					// Only promotions whose refundtype is 1 give the coupon back on refund; a null
					// refundtype throws when unboxed.
					if (1 != pmPromotionInDomain.getRefundtype()) {
						logger.error(SYS_CODE + ".sendUserCouponByRefund pmPromotionInDomain 此活动不支持退款",ocContractDomain.getContractBillcode());
						continue;
					}
					
					map.put("promotionCode", contractSettlOpno); 
					map.put("memberBcode", ocContractDomain.getMemberBcode());
					// The possibly replaced bill code is used here, so a child order's refund
					// finds the send record filed under the sibling order.
					map.put("usercouponOcode", contractBillcode);
					map.put("tenantCode", ocContractDomain.getTenantCode());
					QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult =  pmUserCouponsendService.queryuserCouponsendPage(map);
					if (null == pmUserCouponsendQueryResult || ListUtil.isEmpty(pmUserCouponsendQueryResult.getList())) {
						logger.error(SYS_CODE + ".pmBackOff.pmUserCouponsendQueryResult.null", JsonUtil.buildNonDefaultBinder().toJson(map));
						continue;
					}
					// If updating any state fails, the coupon is treated as already returned by
					// another order, and this line is skipped without pushing a return batch.
					try {
						for (PmUserCouponsend pmUserCouponsend : pmUserCouponsendQueryResult.getList()) {
							pmUserCouponsendService.updateuserCouponsendState(pmUserCouponsend.getUserCouponsendId(), PromotionConstants.USERCOUPON_DATA_STATE_DEL,PromotionConstants.USERCOUPON_DATA_STATE_0,null);
						}
					}catch (Exception e) {
						logger.info("pm.DisChannelsendBaseServiceImpl.sendUserCouponByRefund 其他订单已退款成功!",ocContractDomain.getContractBillcode() + "--" + contractSettlOpno);
						continue;
					}
				
					// The back batch is built from all matched records, and only after every state
					// change has succeeded.
					List<PmChannelsendDomain> pmChannelsendDomains = pmUserCouponsendService.saveuserPmCouponBackBatch(pmUserCouponsendQueryResult.getList());
					logger.info("满减退款pmChannelsendDomains",JsonUtil.buildNonDefaultBinder().toJson(pmChannelsendDomains));
					this.sendChannelsendBatch(pmChannelsendDomains);
				
				}else if("COP".equals(ocContractSettlDomain.getContractSettlBlance()) ||"BCOP".equals(ocContractSettlDomain.getContractSettlBlance())) {
					String contractBillcode = ocContractDomain.getContractBillcode();
					String contractSettlOpemo = ocContractSettlDomain.getContractSettlOpemo();
					if(("BCOP".equals(ocContractSettlDomain.getContractSettlBlance())) && !ocContractDomain.getContractBillcode().equals(ocContractDomain.getContractBbillcode())) {
						
						String result = checkBpmRefund(ocContractDomain.getTenantCode(), ocContractDomain.getContractBbillcode(),contractSettlOpemo);
						if("error".equals(result)) {
							logger.info(SYS_CODE + ".sendUserCouponByRefund BCOP error: ",result + "-" +ocContractDomain.getContractBillcode());
							continue;
						}
						logger.info(SYS_CODE + ".sendUserCouponByRefund BCOP result: ",result);
						contractBillcode = result;
					}
					
					if (StringUtils.isBlank(contractSettlOpemo)) {
						logger.error(SYS_CODE + ".sendUserCouponByRefund contractSettlOpno is null",ocContractDomain.getContractBillcode());
						continue;
					}
					// 是否支持退款返还，1为支持
					PmPromotionInDomain pmPromotionInDomain = getPmPromotionInDomain(contractSettlOpemo,tenantCode);
					if (null == pmPromotionInDomain) {
						logger.error(SYS_CODE + ".sendUserCouponByRefund pmPromotionInDomain is null",ocContractDomain.getContractBillcode());
						continue;
					}
					
					if (1 != pmPromotionInDomain.getRefundtype()) {
						logger.error(SYS_CODE + ".sendUserCouponByRefund pmPromotionInDomain 此活动不支持退款",ocContractDomain.getContractBillcode());
						continue;
					}
					
					// The coupon number in contractSettlOpno is matched as usercouponCode,
					// alongside the promotion named in contractSettlOpemo.
					String contractSettlOpno = ocContractSettlDomain.getContractSettlOpno();
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("promotionCode", contractSettlOpemo);
					map.put("usercouponCode", contractSettlOpno);
					map.put("memberBcode", ocContractDomain.getMemberBcode());
					map.put("usercouponOcode", contractBillcode);
					map.put("tenantCode", ocContractDomain.getTenantCode());
					QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult =  pmUserCouponsendService.queryuserCouponsendPage(map);
					if (null == pmUserCouponsendQueryResult || ListUtil.isEmpty(pmUserCouponsendQueryResult.getList())) {
						logger.error(SYS_CODE + ".pmBackOff.pmUserCouponsendQueryResult.null", JsonUtil.buildNonDefaultBinder().toJson(map));
						continue;
					}
					logger.info("优惠券退款pmUserCouponsendQueryResult", JsonUtil.buildNonDefaultBinder().toJson(pmUserCouponsendQueryResult.getList()));
					List<PmUserCouponsend> pmUserCouponsendList = new ArrayList<PmUserCouponsend>();
					for (PmUserCouponsend pmUserCouponsend : pmUserCouponsendQueryResult.getList()) {
						// COP returns use the PMDEL state, whereas the PM/PMP/BPM path uses DEL.
						pmUserCouponsendService.updateuserCouponsendState(pmUserCouponsend.getUserCouponsendId(), PromotionConstants.USERCOUPON_DATA_STATE_PMDEL,PromotionConstants.USERCOUPON_DATA_STATE_0,null);
						// Only promotion codes starting with "JDFC" get a return batch pushed to
						// channels; substring(0,4) throws on codes shorter than four characters.
						if ("JDFC".equals(pmUserCouponsend.getPromotionCode().substring(0,4))) {
							pmUserCouponsendList.add(pmUserCouponsend);
						}			
					}
					logger.info("优惠券redis预算退还完成");
					// After the send record is closed, the user coupon goes from state 1 back to 0
					// and the promotion's used count drops by one.
					pmUserCouponService.updateUserCouponStateByCode(tenantCode, contractSettlOpno, PromotionConstants.USERCOUPON_DATA_STATE_0, PromotionConstants.USERCOUPON_DATA_STATE_1);
					logger.info("优惠券卷改为未使用");
					// The used count drops by exactly one per COP or BCOP line, however many send
					// records matched.
					pmPromotionService.updateCancelNumsod(tenantCode, contractSettlOpemo, 1);
					logger.info("优惠券使用量减1");
					if(!ListUtil.isEmpty(pmUserCouponsendList)) {
						List<PmChannelsendDomain> pmChannelsendDomains = pmUserCouponsendService.saveuserPmCouponBackBatch(pmUserCouponsendList);
						logger.info("优惠券退款pmChannelsendDomains",JsonUtil.buildNonDefaultBinder().toJson(pmChannelsendDomains));
						this.sendChannelsendBatch(pmChannelsendDomains);
					}
				}
				
			}
			// Type "26" refunds reverse every user coupon of each goods promotion: state to DEL,
			// send count -1, and the member's usage counter decremented by one.
			if("26".equals(ocContractDomain.getContractType())) {
				List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
				String promotionCode = "";
				if(ListUtil.isNotEmpty(goodsList)) {
					for(OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
						promotionCode = ocContractGoodsDomain.getGinfoCode();
						if(StringUtils.isBlank(promotionCode)) {
							logger.error(SYS_CODE + ".sendUserCouponByRefund promotionCode is null1",ocContractDomain.getContractBillcode());
							continue;
						}
						PmPromotionInDomain phPromotionInDomain = getPmPromotionInDomain(promotionCode, tenantCode);
						if (null == phPromotionInDomain) {
							logger.error(SYS_CODE + ".sendUserCouponByRefund pmPromotionInDomain is null2",ocContractDomain.getContractBillcode());
							continue;
						}
						
						if (1 != phPromotionInDomain.getRefundtype()) {
							logger.error(SYS_CODE + ".sendUserCouponByRefund pmPromotionInDomain 此活动不支持退款",ocContractDomain.getContractBillcode());
							continue;
						}			
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("promotionCode", promotionCode);
						map.put("memberBcode", ocContractDomain.getMemberBcode());
						map.put("usercouponOcode", ocContractDomain.getContractBillcode());
						map.put("tenantCode", ocContractDomain.getTenantCode());
						QueryResult<PmUserCoupon>  pmUserCouponQueryResult = pmUserCouponService.queryUserCouponPage(map);
						if (null == pmUserCouponQueryResult || ListUtil.isEmpty(pmUserCouponQueryResult.getList())) {
							logger.error(SYS_CODE + ".sendUserCouponByRefund.pmUserCouponQueryResult.null", JsonUtil.buildNonDefaultBinder().toJson(map));
							continue;
						}
						// Each user coupon found lowers the promotion's send count and the
						// member's counter by one. Example: three coupons give -3 on each.
						for (PmUserCoupon pmUserCoupon : pmUserCouponQueryResult.getList()) {
							pmUserCouponService.updateUserCouponState(pmUserCoupon.getUsercouponId(), PromotionConstants.USERCOUPON_DATA_STATE_DEL,PromotionConstants.USERCOUPON_DATA_STATE_0);
							pmPromotionService.updateSendNum(ocContractDomain.getTenantCode(), promotionCode, -1);
							updateMemCache(promotionCode, tenantCode, ocContractDomain.getMemberBcode(), -1, 1, 0);	
						}
					}
					// Returns once every goods line has been processed, with the same SUCCESS
					// value as the end of the method.
					return "SUCCESS";
				}
			}
			return "SUCCESS";
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendUserCouponByRefund  e - "+ ocContractDomain.getContractBillcode(),e);
			return "ERROR";
		}
		
	}
	
	/**
	 * Returns the bill code of a cancelled sibling order (dataState -1, -2 or -3) paid with mode
	 * "8" that used this promotion, or "error" when none exists or a matching sibling is still
	 * active.
	 */
	private String checkBpmRefund(String tenantCode,String contractBbillcode,String promotionCode) {
		// Reads the sibling orders under the parent bill code through the order API, passing the
		// filter as JSON under "map".
		Map<String, Object> contractParam = new HashMap<String, Object>();
		contractParam.put("tenantCode", tenantCode);
		contractParam.put("contractBbillcode", contractBbillcode);
		contractParam.put("settleFlag", true);
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("map", JsonUtil.buildNormalBinder().toJson(contractParam));
		QueryResult<OcContractReDomain> queryResutl = this.getQueryResutl("oc.contract.queryContractPageReDomain", param, OcContractReDomain.class);
		if (ListUtil.isEmpty(queryResutl.getList())) {
			logger.error(SYS_CODE + ".sendUserCouponByRefund.list null", "list null");
			return "error";
		}
		// Collects siblings whose BCOP line names the promotion in its opemo field, or whose BPM
		// line names it in its opno field.
		List<OcContractReDomain> bactchList = new ArrayList<OcContractReDomain>();
		for (OcContractReDomain ocContractDomain : queryResutl.getList()) {
			List<OcContractSettlDomain> ocContractSettlList = ocContractDomain.getOcContractSettlList();
			if (ListUtil.isNotEmpty(ocContractSettlList)) {
				for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlList) {
					if ("BCOP".equals(ocContractSettlDomain.getContractSettlBlance()) && promotionCode.equals(ocContractSettlDomain.getContractSettlOpemo())) {
						bactchList.add(ocContractDomain);
					}else if("BPM".equals(ocContractSettlDomain.getContractSettlBlance()) && promotionCode.equals(ocContractSettlDomain.getContractSettlOpno())) {
						bactchList.add(ocContractDomain);
					}
				}
			}
		}
		String contractBillCode = "error";
		if (ListUtil.isNotEmpty(bactchList)) {
			// Example: siblings A (state -1, with a settlement line in mode "8") followed by B
			// (state 1) give A's bill code. With B first, the result is "error".
			for (OcContractReDomain ocContractDomain : bactchList) {
				// Any matching sibling not in a cancelled state ends the search with "error", even
				// if a later sibling would qualify.
				if (-1 == ocContractDomain.getDataState() || -2 == ocContractDomain.getDataState() || -3 == ocContractDomain.getDataState()) {
					List<OcContractSettlDomain> ocContractSettlList2 = ocContractDomain.getOcContractSettlList();
					if (ListUtil.isNotEmpty(ocContractSettlList2)) {
						for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlList2) {
							if ("8".equals(ocContractSettlDomain.getContractPmode())) {
								contractBillCode  = ocContractDomain.getContractBillcode();
								break;
							}
						}
					}
					// 找到已退款的订单即停止
					if (!"error".equals(contractBillCode)) {
						break;
					}
				}else {
					logger.error(SYS_CODE + ".checkBpmRefund 此订单未退款------");
					return "error";
				}
			}
		}
		return contractBillCode;
	}
	
	/**
	 * Reads the "PmSod-" key, which differs from the "PmSod-B" key that checkFrequency and
	 * updateMemCache use.
	 */
	private Long getMemcache(String promotionCode, String tenantCode, String memberBcode) {
		Object obj = DisUtil.getObject("PmSod-"+promotionCode+"-" +tenantCode+"-" + memberBcode);
		if (null == obj) {
			return (long) 0;
		}
		return Long.valueOf(obj.toString());
	}
	
	/**
	 * Adds nums to the member's "PmSod-B" usage counter for the promotion, or subtracts it when
	 * dataState is -1. Example: nums 1 with dataState -1 increments the counter by -1. Blank codes
	 * change nothing.
	 */
	private void updateMemCache(String promotionCode, String tenantCode, String memberBcode,Integer dataState,Integer nums,int count) {
		if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(memberBcode)) {
			return;
		}
		if (null == dataState) {
			dataState = 0;
		}
		int newnum = nums;
		// A dataState of -1 turns the change into a decrement, so a refund passes -1 to subtract
		// nums from the member's usage counter.
		if (-1 == dataState) {
			newnum = nums * -1;
		}
		DisUtil.incr("PmSod-B"+promotionCode+"-" +tenantCode+"-" + memberBcode ,Long.valueOf(newnum));
		try {
			String couponRulesCode = tenantCode + "_" + promotionCode + "_" + memberBcode;
		} catch (Exception e1) {
			logger.error("个人次数同步redis失败", e1);
		}
	}
	
	
	private PmCheckBean sendUserCom(UmUserinfo umUserinfo,UmUser umUser) {
		PmCheckBean pmCheckBean = new PmCheckBean();
		UserBean userBean = new UserBean();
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
	 * True when any range code equals any SKU number; a null skuBeanList throws.
	 */
	private boolean checkPmSku(List<SkuBean> skuBeanList, List<PmPromotionRangelist> pmPromotionRangeList) {
		for (PmPromotionRangelist pmPromotionRangelist : pmPromotionRangeList) {
			for (SkuBean skuBean : skuBeanList) {
				if (pmPromotionRangelist.getRangeCode().equals(skuBean.getSkuNo())) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * True when any target code equals the member code; a null member code matches nothing.
	 */
	private boolean checkPmTarget(String memberCode, List<PmPromotionTargetlist> pmPromotionTargetList) {
		
		for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotionTargetList) {
			if (pmPromotionTargetlist.getTargetCode().equals(memberCode)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Same comparison as checkPmTarget, used with a value read from the settlement user map. That
	 * value may be null when the field is absent.
	 */
	private boolean checkShUserPmTarget(String memberCode, List<PmPromotionTargetlist> pmPromotionTargetList) {
		
		for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotionTargetList) {
			if (pmPromotionTargetlist.getTargetCode().equals(memberCode)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * The target's pptlType names the user info field whose value must equal the target code.
	 */
	private boolean checkPmTargetNew(Map<String,Object> userMap, List<PmPromotionTargetlist> pmPromotionTargetList) {
		for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotionTargetList) {
			// A field the user map lacks gives null, which equals no target code.
			String targetCode = (String) userMap.get(pmPromotionTargetlist.getPptlType());
			if (pmPromotionTargetlist.getTargetCode().equals(targetCode)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Reverses coupon usage for an order's COP and PM settlement lines; all other kinds are
	 * ignored. Lines whose promotion or send records are missing are skipped.
	 */
	private void pmBackOff(OcContractDomain ocContractDomain) {
		List<OcContractSettlDomain> ocContractSettlList = ocContractDomain.getOcContractSettlList();
		if(ListUtil.isEmpty(ocContractSettlList)) return;
		for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlList) {
			if ("COP".equals(ocContractSettlDomain.getContractSettlBlance())) {
				String contractSettlOpemo = ocContractSettlDomain.getContractSettlOpemo();
				String contractSettlOpno = ocContractSettlDomain.getContractSettlOpno();
				String cacheKey = contractSettlOpemo + "-" + ocContractDomain.getTenantCode();
				PmPromotion promotionByCode = pmPromotionService.getPromotionByCode(ocContractSettlDomain.getTenantCode(), contractSettlOpemo);
				if (null == promotionByCode) {
					logger.error(SYS_CODE + ".ocContractDomain.promotionByCode.null", cacheKey);
					continue;
				}
				// A COP coupon whose promotion is not active (dataState not 1) goes from state 1
				// to 2; for an active promotion with refundtype 1 it goes back to 0 and the used
				// count drops by one.
				if(promotionByCode.getDataState() != 1) {
					pmUserCouponService.updateUserCouponStateByCode(ocContractDomain.getTenantCode(), contractSettlOpno, 2, 1);
				}else {
					if (1 == promotionByCode.getRefundtype()) {
						pmUserCouponService.updateUserCouponStateByCode(ocContractDomain.getTenantCode(), contractSettlOpno, 0, 1);
						pmPromotionService.updateCancelNumsod(ocContractDomain.getTenantCode(), contractSettlOpemo, 1);
					}
				}
			}else if ("PM".equals(ocContractSettlDomain.getContractSettlBlance())) {
				Map<String, Object> map = new HashMap<String, Object>();
				String contractSettlOpno = ocContractSettlDomain.getContractSettlOpno();
				map.put("promotionCode", contractSettlOpno);
				map.put("memberBcode", ocContractDomain.getMemberBcode());
				map.put("usercouponOcode", ocContractDomain.getContractBillcode());
				map.put("tenantCode", ocContractDomain.getTenantCode());
				QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult =  pmUserCouponsendService.queryuserCouponsendPage(map);
				if (null == pmUserCouponsendQueryResult || ListUtil.isEmpty(pmUserCouponsendQueryResult.getList())) {
					logger.error(SYS_CODE + ".pmBackOff.pmUserCouponsendQueryResult.null", JsonUtil.buildNonDefaultBinder().toJson(map));
					continue;
				}
				
				// For each send record: mark it DEL from state 0, recover one send and cancel one
				// use. Example: two records recover two of each.
				for (PmUserCouponsend pmUserCouponsend : pmUserCouponsendQueryResult.getList()) {
					pmUserCouponsendService.updateuserCouponsendState(pmUserCouponsend.getUserCouponsendId(), PromotionConstants.USERCOUPON_DATA_STATE_DEL,PromotionConstants.USERCOUPON_DATA_STATE_0,null);
					pmPromotionService.updateRecoverySendNum(ocContractDomain.getTenantCode(), contractSettlOpno, 1);
					pmPromotionService.updateCancelNumsod(ocContractDomain.getTenantCode(), contractSettlOpno, 1);
				}
			}
		}
	}
	
	/**
	 * Both the update entry point and the send entry point go through the same handler, so both
	 * queue the rows the edit produces.
	 */
	@Override
	public void updatePromotionEditStateByCode(String tenantCode, String promotionEditCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
		promotionEditStateByCodeHandler(tenantCode, promotionEditCode, dataState, oldDataState,map);
	}

	@Override
	public void sendPromotionEditStateByCode(String tenantCode, String promotionEditCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		promotionEditStateByCodeHandler(tenantCode, promotionEditCode, dataState, oldDataState,map);
	}
	
	@Override
	public String sendUpdateSendpmPromotion(PmPromotionEdit pmPromotionEdit) throws ApiException {
		List<PmChannelsend> pmChannelsendList = pmPromotionEditService.updateSendpmPromotionRe(pmPromotionEdit);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
			return "success";
		}
		// "error" here only means no channel records were produced.
		return "error";
	}
	
	/**
	 * A blank edit code or tenant code returns without calling the edit service. dataState and
	 * oldDataState are passed on as given.
	 */
	private void promotionEditStateByCodeHandler(String tenantCode, String promotionEditCode, Integer dataState, Integer oldDataState,Map<String, Object> map) {
		if (StringUtils.isBlank(promotionEditCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		List<PmChannelsend> pmChannelsendList = pmPromotionEditService.updatePromotionEditStateByCode(tenantCode, promotionEditCode, dataState, oldDataState,map);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return;
	}
	
	/**
	 * Copies the model into the given domain, or into a new one when the domain is null. Returns
	 * null if the model is null or the copy fails.
	 */
	private PmUserCouponsendDomain makeuserCouponsendDomain(PmUserCouponsendDomain pmUserCouponsendDomain,
			PmUserCouponsend pmUserCouponsend) {
		if (null == pmUserCouponsend) {
			return null;
		}
		if (null == pmUserCouponsendDomain) {
			pmUserCouponsendDomain = new PmUserCouponsendDomain();
		}
		try {
			BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmUserCouponsend);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeuserCouponsend", e);
			return null;
		}
		return pmUserCouponsendDomain;
	}
	
	@Override
	public void sendUpdateUsercouponDataStateJob() {
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			// The query values are fixed: coupon type 1, state 0, and the current time as
			// couponEndQend.
			map.put("couponType", 1);
			map.put("couponEndQend", new Date());
			map.put("dataState", 0);
			int startRow =0;
			boolean flag =true;
			QueryResult<PmUserCoupon>  result = null;
			// Pages of 500 coupons of type 1 in state 0 whose end time has passed are handed to
			// the worker pool. Paging stops on an empty or short page, with a 2 second pause
			// between pages; the start row is reset afterwards for the next run.
			this.getUserConService().setPage(500);
	        do {
	            // The start row comes from the shared service at the top of each pass, so paging
	            // follows the service's value rather than the local one set after a page.
	            startRow = this.getUserConService().getStartRow();
	            map.put("startRow", startRow);
	            map.put("rows", this.getUserConService().getPage());
	            result = pmUserCouponService.queryUserCouponPage(map);
	            if(null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()){
	            	flag = false;
	            	
	            }else {
	                startRow = result.getPageTools().getRecordCountNo();
	                this.getUserConService().addPutPool(new UserConPutThread(this.getUserConService(), result.getRows()));
	                // A page shorter than the page size is the last one.
	                if (result.getRows().size() != this.getUserConService().getPage()){
	                    flag = false;
	                }
	            }
	            // The pause runs after every page, including the last. An interrupt or any other
	            // exception ends the job as an ApiException.
	            Thread.sleep(2000);
	        } while (flag);
	        // initStartRow runs only when the loop ends normally; an exception skips it.
	        this.getUserConService().initStartRow();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".sendUpdateUsercouponDataStateJob.an.e", e);
		}
	}
	
	/**
	 * Static lock for the lazy creation below, shared by every instance.
	 */
	private static Object lock = new Object();
	
	private static UserConService userConService;
	
	/**
	 * Lazily builds one shared service with 100 polling threads; the lock keeps concurrent first
	 * calls from starting a second pool.
	 */
	public static UserConService getUserConService() {
		// The whole body runs while holding the static lock, so callers still take the lock even
		// after the service exists.
		synchronized (lock) {
			if(null == userConService){
				userConService = new UserConService((PmUserCouponService)SpringApplicationContextUtil.getBean("pmUserCouponService"));
				for (int i = 0; i < 100; i++) {
					userConService.addPollPool(new UserConPollThread(userConService));
				}
			}
			
			return userConService;
		}
	}
}
