/*
 * Turns promotion, coupon and contract events into promotion-module records, then hands the
 * resulting channel sends to a shared send pool. Most public methods follow one pattern: a
 * collaborating service saves or updates data and returns a list of PmChannelsend, and a non-empty
 * list is wrapped in a SendPutThread and passed to the send service's addPutPool. The larger
 * methods decide which coupons a member gets from cached promotions, contract goods and target
 * lists, build PmUserCouponsendDomain objects and save them in one batch. Refund methods undo
 * those grants. DisUtil cache lookups supply promotions, channels and per-member counters, keyed
 * as code-tenant strings.
 */
package com.talvibex.laser.service.pm.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.OcContractDomain;
import com.talvibex.laser.service.pm.domain.OcRefundPmGoods;
import com.talvibex.laser.service.pm.domain.OcRefundReDomain;
import com.talvibex.laser.service.pm.domain.PmChannelsendDomain;
import com.talvibex.laser.service.pm.domain.PmChannelsendlistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmUserCouponsendDomain;
import com.talvibex.laser.service.pm.es.EsSendEnginePutThread;
import com.talvibex.laser.service.pm.es.SendPutThread;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmChannelsendlist;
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
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.DisChannel;
import com.talvibex.laser.service.pm.domain.DisPmPromotionDomain;
import com.talvibex.laser.service.pm.domain.OrderCallBackBean;
import com.talvibex.laser.service.pm.domain.PmPromotionDisDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionMemDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionSupDomain;
import com.talvibex.laser.service.pm.domain.PmPtaskexBean;
import com.talvibex.laser.service.pm.domain.ShShsettlUserDomain;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;
import com.talvibex.laser.service.pm.model.PmPromotionIn;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.tool.util.BeanUtils;
import java.util.ArrayList;
import org.apache.commons.collections.MapUtils;
import com.talvibex.laser.service.pm.domain.DisChannelsendDomain;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.UserBean;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.alibaba.fastjson.JSONArray;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.talvibex.laser.service.pm.domain.OcContractGoodsReDomain;
import com.talvibex.laser.service.pm.model.PmPromotionCondition;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Objects;
import java.util.stream.Collectors;
import com.talvibex.laser.service.pm.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.OcRefundDomain;
import com.talvibex.laser.service.pm.domain.UmUser;
import com.talvibex.laser.service.pm.domain.UmUserinfo;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.domain.OcContractSettlDomain;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import java.util.Iterator;
import java.util.concurrent.ThreadLocalRandom;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.pm.es.UserConPollThread;
import com.talvibex.laser.service.pm.es.UserConPutThread;
import com.talvibex.laser.service.pm.es.UserConService;
import com.talvibex.laser.service.pm.model.PmPromotionEdit;

/**
 * Channel-send operations that save or update promotions, coupons and send
 * records, then push the resulting channel sends into the send pool.
 */
public class PmChannelsendBaseServiceImpl extends BaseServiceImpl implements PmChannelsendBaseService {

    /**
     * Prefix for log keys in the methods that use it; many methods below log with their own
     * literal prefix instead.
     */
    private static final String SYS_CODE = "pm.DisChannelsendBaseServiceImpl";

    /**
     * Channel-type values compared with DisChannel.getChannelType(). The third-party value sends
     * sendSaveDisPromotion to sendDisPm and makes the two-argument checkChannelEnd return false;
     * the store value lets makeDisPmPromotionDomain take the channel's memberCcode.
     */
    public static String DISCHANNEL_TYPE_ONLINE = "0";//线上
    public static String DISCHANNEL_TYPE_THRID = "2";//第三方门店同步
    public static String DISCHANNEL_TYPE_STORE = "1";//门店同步
    
    
    /**
     * Channel-sort values. queryChannel uses the sale, contract and bus values as the middle part
     * of its cache keys, and makeDisPmPromotionDomain compares the contract value with
     * getChannelSort().
     */
    public static String DISCHANNEL_SALE = "0";//销售单
    public static String DISCHANNEL_CON = "1";//合同
    public static String DISCHANNEL_BUS = "2";
    /**
     * Collaborating services are set through setters. Most methods below call exactly one of them
     * to persist data, then forward the sends it returns.
     */
    PmChannelsendService            pmChannelsendService;
    PmChannelsendlistService        pmChannelsendlistService;
    PmPromotionService              pmPromotionService;
    PmUserCouponsendService             pmUserCouponsendService;
    PmPromotionInService                pmPromotionInService;
    PmUserCouponService             pmUserCouponService;
    PmPromotionEditService          pmPromotionEditService;
    PmPromotionRangelistService          pmPromotionRangelistService;
    PmUserUsecouponService          pmUserUsecouponService;
    PmPtasklistService              pmPtasklistService;
    public PmPromotionRangelistService getPmPromotionRangelistService() {
		return pmPromotionRangelistService;
	}

	public void setPmPromotionRangelistService(
			PmPromotionRangelistService pmPromotionRangelistService) {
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
     * Saves the batch and forwards the saved sends. The return value is always an empty string,
     * whether or not anything was saved.
     */
    @Override
    public String sendChannelsendBatch(List<PmChannelsendDomain> pmChannelsendDomains) throws ApiException {
        List<PmChannelsend> disChannelsendList = pmChannelsendService.saveChannelsendBatch(pmChannelsendDomains);
        // A null or empty result skips the pool, so nothing is queued for a batch that produced no
        // sends. The send service comes from a static accessor on PmChannelsendServiceImpl and
        // gets a SendPutThread built around itself and the list; every forwarding method in this
        // class makes this same call.
        if (ListUtil.isNotEmpty(disChannelsendList)) {
            PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), disChannelsendList));
        }
        return "";
    }

    /**
     * Only persists the list entries and returns them. Unlike the other batch methods nothing is
     * forwarded here, so a caller that wants delivery passes the result to
     * sendChannelsendlistAuto.
     */
    @Override
    public List<PmChannelsendlist> sendChannelsendlistBatch(List<PmChannelsendlistDomain> pmChannelsendlistDomainList) throws ApiException {

         return pmChannelsendlistService.saveChannelsendlistBatch(pmChannelsendlistDomainList);
    }

    /**
     * Wraps a non-empty list in an EsSendEnginePutThread for the ES send-engine service's pool,
     * mirroring the SendPutThread pattern used elsewhere. Always returns null.
     */
    @Override
    public String sendChannelsendlistAuto(List<PmChannelsendlist> pmChannelsendlistList) throws ApiException {

        if (ListUtil.isNotEmpty(pmChannelsendlistList)) {
            
            PmChannelsendlistServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(PmChannelsendlistServiceImpl.getEsSendEngineService(), pmChannelsendlistList));
        }
        return null;
    }

    /**
     * The channel-send service expands one send into its list entries, and those entries are then
     * handed on through sendChannelsendlistAuto.
     */
    @Override
    public void sendSaveSendChannelsend(PmChannelsend pmChannelsend) {
        List<PmChannelsendlist> pmChannelsendlistList = pmChannelsendService.saveSendChannelsend(pmChannelsend);
        sendChannelsendlistAuto(pmChannelsendlistList);
    }



    /**
     * Logs the incoming domain as JSON, saves it, forwards the sends, and returns the opcode of
     * the first send.
     */
    @Override
    public String sendSavePromotion(PmPromotionDomain pmPromotionDomain) throws ApiException {
        logger.info(SYS_CODE+"sendSavePromotion.pmPromotionDomain",JsonUtil.buildNonDefaultBinder().toJson(pmPromotionDomain));
        List<PmChannelsend> pmChannelsendList = pmPromotionService.savePromotion(pmPromotionDomain);
        if(ListUtil.isNotEmpty(pmChannelsendList)){
            PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
        }
        // The save must return at least one send. An empty list makes get(0) throw
        // IndexOutOfBoundsException, and a null list throws NullPointerException.
        return pmChannelsendList.get(0).getChannelsendOpcode();
    }

    /**
     * Unlike most sibling methods, every exception from the update or the queueing is caught and
     * logged. The caller gets the string "ERROR" instead of an exception, and "SUCCESS" otherwise.
     */
    @Override
    public String sendUpdateCouponByOrderCallBackCH(OcContractDomain ocContractDomain) {
        try {
            List<PmChannelsend> pmChannelsendList =pmPromotionService.updateCouponByOrderCallBackCH(ocContractDomain);
            if(ListUtil.isNotEmpty(pmChannelsendList)){
                PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
            }
            return "SUCCESS";
        }catch (Exception e){
            logger.error(SYS_CODE+".sendUpdateCouponByOrderCallBack",e);
            return "ERROR";
        }
    }



    @Override
    public String sendUpdatePromotionRangelist(PmPromotionDomain pmPromotionDomain) throws ApiException {

        List<PmChannelsend> pmChannelsendList = pmPromotionService.updatePromotionRangelist(pmPromotionDomain);
        if(ListUtil.isNotEmpty(pmChannelsendList)){
            PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
        }
        // Same precondition as sendSavePromotion: an empty send list makes get(0) throw.
        return pmChannelsendList.get(0).getChannelsendOpcode();
    }

    /**
     * Always returns "success" when no exception is thrown, even when the update produced no
     * sends.
     */
    @Override
    public String sendUpdateUsecouponByUserInfoCode(String tenantCode,String userInfoCode) throws ApiException {
        List<PmChannelsend> pmChannelsendList =   pmUserUsecouponService.updateUsecouponByUserInfoCode(tenantCode,userInfoCode);
        if(ListUtil.isNotEmpty(pmChannelsendList)){
            PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
        }
        return "success";
    }

    @Override
    public String sendSaveuserCouponsend(PmUserCouponsendDomain pmUserCouponsendDomain) throws ApiException {
        List<PmChannelsend> pmChannelsendList = pmUserCouponsendService.saveuserCouponsend(pmUserCouponsendDomain);
        if(ListUtil.isNotEmpty(pmChannelsendList)){
            PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
        }
        // An empty result from saveuserCouponsend makes get(0) throw after nothing was queued.
        return pmChannelsendList.get(0).getChannelsendOpcode();
    }

    @Override
    public String sendSaveuserCouponsendBatch(List<PmUserCouponsendDomain> pmUserCouponsendDomainList)
            throws ApiException {

        List<PmChannelsend> pmChannelsendList = pmUserCouponsendService.saveuserCouponsendBatch(pmUserCouponsendDomainList);
        if(ListUtil.isNotEmpty(pmChannelsendList)){
            PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
        }
        // Other methods in this class call this to save coupon batches. Their domain lists are
        // non-empty, but the save itself must still return at least one send or get(0) throws.
        return pmChannelsendList.get(0).getChannelsendOpcode();
    }

    @Override
    public String sendSavePromotionBatch(List<PmPromotionDomain> pmPromotionDomainList) throws ApiException {

        List<PmChannelsend> pmChannelsendList  =pmPromotionService.savePromotionBatch(pmPromotionDomainList);
        if(ListUtil.isNotEmpty(pmChannelsendList)){
            PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
        }else{
            // An empty result returns null before get(0) is reached, so this batch variant does
            // not fail on an empty list.
            return null;
        }
        return pmChannelsendList.get(0).getChannelsendOpcode();
    }

    /**
     * Passes the new state, the expected old state and the audit remark, code and name straight to
     * the promotion service. Only the resulting sends are handled here.
     */
    @Override
    public void sendUpdatePromotionState(Integer promotionId,Integer dataState,Integer oldDataState,String promotionAuremark,String promotionAucode,String promotionAuname) throws ApiException {

       List<PmChannelsend> pmChannelsendList = pmPromotionService.updatePromotionState(promotionId,dataState,oldDataState,promotionAuremark,promotionAucode,promotionAuname);
       if(ListUtil.isNotEmpty(pmChannelsendList)){
            PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
       }
    }

    /**
     * Code-based variant of the state change; it has no audit fields and no return value.
     */
    @Override
    public void sendUpdatePromotionStateByCode(String tenantCode,String promotionCode,Integer dataState,Integer oldDataState) throws ApiException {
       List<PmChannelsend> pmChannelsendList = pmPromotionService.updatePromotionStateByCode(tenantCode,promotionCode,dataState,oldDataState);
        if(ListUtil.isNotEmpty(pmChannelsendList)){
            PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
        }
    }

    /**
     * Forwards the sends produced by the full promotion update; no value is returned.
     */
    @Override
    public void sendUpdatePromotion(PmPromotionDomain pmPromotionDomain) throws ApiException {
        List<PmChannelsend> pmChannelsendList = pmPromotionService.updatePromotion(pmPromotionDomain);
        if(ListUtil.isNotEmpty(pmChannelsendList)){
            PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
        }
    }

    /**
     * Forwards the sends that updateSendPromotionStr produces for the given promotion.
     */
    @Override
    public void sendUpdatePromotionStr(PmPromotionDomain pmPromotionDomain) throws ApiException {
        List<PmChannelsend> pmChannelsendList=pmPromotionService.updateSendPromotionStr(pmPromotionDomain);
        if(ListUtil.isNotEmpty(pmChannelsendList)){
            PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
        }
    }

    /**
     * Lowers the recorded coupon amount for each refunded promotion line by the refunded money. It
     * queries refund-promotion goods from the order module through the internal router, converts
     * the paged JSON into OcRefundPmGoods, looks up the matching send for each line and writes
     * back the reduced amount.
     */
    @Override
    public String sendRefundPmRecord(OcRefundReDomain ocRefundDomain) throws ApiException {
        // Return values differ by case: null input logs and returns an empty string, a blank or
        // failing remote call returns null, and an empty goods list returns "success".
        if(null==ocRefundDomain){
            logger.error( SYS_CODE+".ocRefundDomain.null");
            return "";
        }
        String refundCode = ocRefundDomain.getRefundCode();
        String tenantCode = ocRefundDomain.getTenantCode();
        Map<String,Object> map = new HashMap<>();
        map.put("refundCode",refundCode);
        map.put("tenantCode",tenantCode);
        Map<String,Object> parMap = new HashMap<>();
        // The query map is sent as one JSON string under the key "map", not as separate
        // parameters.
        parMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(map));
        String ocRefundPmGoodsQueryResultJson="";
        try {
            ocRefundPmGoodsQueryResultJson= (String)  getInternalRouter().inInvoke("oc.RefundPmGoods.queryRefundPmGoodsPage",parMap);
            if (StringUtils.isBlank(ocRefundPmGoodsQueryResultJson)) {
                logger.error(SYS_CODE+".sendRefundPmRecord"+".queryRefundPmGoodsPage", "查询为空！！！map:" + parMap);
                return null;
            }
        }catch (Exception e){
            logger.error(SYS_CODE+".sendRefundPmRecord"+".queryRefundPmGoodsPage.e", "查询异常！！！map:" + parMap);
            return null;
        }

        // The paged result is read generically. Its list is then serialized again and read back as
        // OcRefundPmGoods, so each element gets the concrete type.
        SupQueryResult<OcRefundPmGoods> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(ocRefundPmGoodsQueryResultJson,SupQueryResult.class);
        List<OcRefundPmGoods> ocRefundPmGoodsList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),OcRefundPmGoods.class);
        if (ListUtil.isEmpty(ocRefundPmGoodsList)){
            logger.error(SYS_CODE+".sendRefundPmRecord"+".ocRefundPmGoodsList"+".null",parMap);
            return "success";
        }
         // One map is reused for every line. All three keys are overwritten on each pass, so no
         // value carries over from the previous line.
         Map<String,Object> sendParMap = new HashMap<>();
         for (OcRefundPmGoods ocRefundPmGoods : ocRefundPmGoodsList){
             // The send is found by the contract bill code as its order code and the settlement
             // operation number as its promotion code.
             sendParMap.put("usercouponOcode",ocRefundPmGoods.getContractBillcode());
             sendParMap.put("tenantCode",ocRefundPmGoods.getTenantCode());
             sendParMap.put("promotionCode",ocRefundPmGoods.getContractSettlOpno());
             QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult = pmUserCouponsendService.queryuserCouponsendPage(sendParMap);
             // When a refund line has no matching send record, it is skipped and the next line is
             // processed.
             if (null==pmUserCouponsendQueryResult||ListUtil.isEmpty(pmUserCouponsendQueryResult.getList())){
                 logger.error(SYS_CODE+".sendRefundPmRecord"+".pmUserCouponsendQueryResult"+".null",sendParMap);
                 continue;
             }
             //按退款金额扣减优惠券金额
             PmUserCouponsend pmUserCouponsend = pmUserCouponsendQueryResult.getList().get(0);
             // Worked example: a send with usercouponAmt 50.00 and a refund line of 12.50 is saved
             // with 37.50. The result is not floored at zero, so a larger refund gives a negative
             // amount. Only the first send found is changed.
             BigDecimal subtract = pmUserCouponsend.getUsercouponAmt().subtract(ocRefundPmGoods.getRefundPmgoodsRepmoney());
             pmUserCouponsend.setUsercouponAmt(subtract);
             // The entity is copied into a fresh domain object because updateuserCouponsend takes
             // the domain type.
             PmUserCouponsendDomain pmUserCouponsendDomain = makeuserCouponsendDomain(null,pmUserCouponsend);
            pmUserCouponsendService.updateuserCouponsend(pmUserCouponsendDomain);

         }
        return "success";
    }

	
	
	/**
	 * Gives binding-registration coupons to a settled user from the active promotions of business
	 * code "0023" in the user's tenant. The method returns inside the loop, so only the first
	 * promotion that passes the target check issues coupons.
	 */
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
		// A null query result returns an empty string, while an empty list returns "success", so
		// callers can tell the two cases apart.
		if (pmPromotionInQueryResult == null) {
			return "";
		}
		if (ListUtil.isEmpty(pmPromotionInQueryResult.getList())) {
			return "success";
		}
		for (PmPromotionIn pmPromotionIn : pmPromotionInQueryResult.getList()) {
			// Cache key shared by the target, discount and discount-list lookups below, in the
			// form promotionCode-tenantCode.
			String cacheKey = pmPromotionIn.getPromotionCode()+"-"+pmPromotionIn.getTenantCode();
			//判断业务目标跟券是否匹配
			if("3".equals(pmPromotionIn.getTargetCode())) {
				// The user domain is flattened into a field-name map, so the target list's
				// pptlType can name the user field to compare.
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
				// The field to compare comes from the first target entry only; every entry is then
				// matched against that one field's value.
				String pptlType = pmPromotionTargetlistList.get(0).getPptlType();
				if (StringUtils.isBlank(pptlType)) {
					logger.error("pm.DisChannelsendBaseServiceImpl.sendBindingRegister.pptlType.null", JsonUtil.buildNonDefaultBinder().toJson(shShsettlUserDomain));
					return "";
				}
				//判断目标是否满足条件
				if (!checkShUserPmTarget((String) shSuMap.get(pptlType), pmPromotionTargetlistList)) {
					// A user who does not match moves on to the next promotion instead of ending
					// the method. A non-String field value makes the cast above throw
					// ClassCastException.
					logger.error("pm.DisChannelsendBaseServiceImpl.sendBindingRegister.checkShUserPmTarget.boolean", pmPromotionIn.getPromotionCode()+"-"+shShsettlUserDomain.getShsettlUserCode()+"-"+shSuMap.get("pptlType"));
					continue;
				}
			}
			//获取促销折扣
			List<PmPromotionDiscount>  dislists = DisUtil.getMapListJson("pm-promotion_discount", cacheKey, PmPromotionDiscount.class);
			if (ListUtil.isEmpty(dislists)) {
				logger.error("pm.DisChannelsendBaseServiceImpl.sendBindingRegister.dislists.null", cacheKey);
				return "";
			}
			List<PmUserCouponsendDomain> pmUserCouponsendDomainList = new ArrayList<PmUserCouponsendDomain>();
			for (PmPromotionDiscount pmPromotionDiscount : dislists) {
				//获取优惠券编号
				List<PmPromotionDiscountlist>  promotionDiscountlists = DisUtil.getMapListJson("pm-promotion_discountlist", cacheKey+"-"+pmPromotionDiscount.getPpdCode(), PmPromotionDiscountlist.class);
				for (PmPromotionDiscountlist pmPromotionDiscountlist : promotionDiscountlists) {
					PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
					try {
						// User properties are copied first and promotion properties second, so a
						// same-named promotion property overwrites the user value. A copy failure
						// is only logged, and the domain is still used with whatever was copied.
						BeanUtils.copyAllPropertys(pmUserCouponsendDomain, shShsettlUserDomain);
						BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPromotionIn);
					} catch (Exception e) {
						logger.error("pm.DisChannelsendBaseServiceImpl.copyAllPropertys.e", e);
					}
					pmUserCouponsendDomain.setDiscAmount(pmPromotionDiscount.getDiscAmount());
					pmUserCouponsendDomain.setDiscType(pmPromotionDiscount.getDiscType());
					// Fixed markers on the send record. The same values, 1, 0 and "1", are set by
					// every coupon builder in this class that issues to a member.
					pmUserCouponsendDomain.setUserCouponsendType(1);
					pmUserCouponsendDomain.setUserCouponsendDir(0);
					pmUserCouponsendDomain.setUsercouponOrgin("1");
					// The coupon code is the discount-list entry's discount code, not the
					// promotion code.
					pmUserCouponsendDomain.setUsercouponCode(pmPromotionDiscountlist.getDiscountCode());
					pmUserCouponsendDomain.setChannelCode(pmPromotionIn.getChannelCode());
					pmUserCouponsendDomain.setChannelName(pmPromotionIn.getChannelName());
					pmUserCouponsendDomain.setMemberBcode(shShsettlUserDomain.getMemberBcode());
					pmUserCouponsendDomain.setMemberBname(shShsettlUserDomain.getMemberBname());
					// The settled user's code is stored as the send's order code, tying the coupon
					// to the binding event.
					pmUserCouponsendDomain.setUsercouponOcode(shShsettlUserDomain.getShsettlUserCode());
					pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
				}
			}
			if (ListUtil.isNotEmpty(pmUserCouponsendDomainList)) {
				// Saving through sendSaveuserCouponsendBatch also forwards the resulting channel
				// sends. An empty domain list skips the save but still returns "success".
				this.sendSaveuserCouponsendBatch(pmUserCouponsendDomainList);
			}
			return "success";
		}
		return "success";
	}
	public void setPmPtasklistService(PmPtasklistService pmPtasklistService) {
		this.pmPtasklistService = pmPtasklistService;
	}

	/**
	 * Saves the task-list extension, forwards its sends, and always returns null.
	 */
	@Override
	public String sendSavePtasklistEx(PmPtaskexBean pmPtaskexBean) throws ApiException {
		List<PmChannelsend> pmChannelsendList = pmPtasklistService.savePtasklistEx(pmPtaskexBean);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return null;
	}

	/**
	 * Forwards whatever sends the promotion service returns after deleting the promotion by id.
	 */
	@Override
	public void sendDeletePromotion(Integer promotionId) throws ApiException {
		List<PmChannelsend> pmChannelsendList = pmPromotionService.deletePromotion(promotionId);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return;
	}

	/**
	 * Code-based delete; the sends it returns are forwarded the same way.
	 */
	@Override
	public void sendDeletePromotionByCode(String tenantCode, String promotionCode) throws ApiException {
		List<PmChannelsend> pmChannelsendList = pmPromotionService.deletePromotionByCode(tenantCode, promotionCode);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return;
	}
	
	/**
	 * This method declares no checked exception; any runtime exception from the save propagates to
	 * the caller.
	 */
	@Override
	public void  sendSaveCouponBatch(PmPromotion promotion) {
		List<PmChannelsend> pmChannelsendList = pmPromotionService.saveCouponBatch(promotion);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return;
	}

	/**
	 * Same catch-all contract as sendUpdateCouponByOrderCallBackCH: "SUCCESS" after forwarding,
	 * "ERROR" after any exception.
	 */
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

	/**
	 * Applies one incoming channel-send list entry to the promotions of every distribution channel
	 * it reaches. Third-party channels are forwarded whole to the dis module. Otherwise the
	 * channelsendDir value picks delete, insert, range update, edit, a state change, or no action,
	 * and any sends produced are forwarded. Every path returns "success", except a named channel
	 * that is not in the cache, which returns "error".
	 */
	@Override
	public String sendSaveDisPromotion(PmChannelsendlist pmChannelsendlist) throws ApiException {
		if(null == pmChannelsendlist){
			return "success";
		}
		//有渠道编码时先判断渠道
		String channelCode = pmChannelsendlist.getChannelCode();
		// When a channel code is given it must resolve from the cache. A third-party channel type
		// skips all local promotion handling.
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
		
		// Resolves the target channels from the member and the optional channel code. Finding none
		// is logged and treated as success.
		List<DisChannel> channelList = queryChannel(pmChannelsendlist.getMemberCode(), pmChannelsendlist.getChannelCode(), pmChannelsendlist.getTenantCode());
		if (ListUtil.isEmpty(channelList)) {
			logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveDisPromotion.channelList", pmChannelsendlist.getMemberCode()+"-"+pmChannelsendlist.getTenantCode() + "-" + pmChannelsendlist.getChannelsendlistCode());
			return "success";
		}
		// The channel-send opcode holds the source promotion code, which copied promotions keep as
		// their old code.
		String promotionCode = pmChannelsendlist.getChannelsendOpcode();
		String tenantCode = pmChannelsendlist.getTenantCode();
		List<PmChannelsend> pmChannelsendList = null;
		// Dispatch on the direction string. An unrecognized value, or "up", leaves the list null,
		// so nothing is forwarded.
		if ("delete".equals(pmChannelsendlist.getChannelsendDir())) {
			pmChannelsendList = pmPromotionService.deleteDisPromotionByOldcode(tenantCode, promotionCode);
		}
		else if ("insert".equals(pmChannelsendlist.getChannelsendDir())) {
			// insert builds one promotion copy per reachable channel and saves them as new
			// distributed promotions. An empty or null build result returns "success" without
			// saving.
			List<DisPmPromotionDomain> disPmPromotionDomainList = getDisPmPromotionDomainList(pmChannelsendlist, channelList);
			if (ListUtil.isEmpty(disPmPromotionDomainList)) {
				logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveDisPromotion.disPmPromotionDomainList", pmChannelsendlist.getMemberCode()+"-"+pmChannelsendlist.getTenantCode()+"-"+pmChannelsendlist.getChannelsendlistCode());
				if (null != disPmPromotionDomainList) {
					return "success";
				}
				return "success";
			}
			pmChannelsendList = pmPromotionService.saveDisPromotionBatch(disPmPromotionDomainList);
		}
		else if ("updataGs".equals(pmChannelsendlist.getChannelsendDir()) || "deleteGs".equals(pmChannelsendlist.getChannelsendDir())) {
			// updataGs and deleteGs pass the whole entry to the range-list batch update; no copies
			// are built.
			pmChannelsendList = pmPromotionService.updateDisPromotionRangelistBatch(pmChannelsendlist);
		}
		else if ("edit".equals(pmChannelsendlist.getChannelsendDir())) {
			// edit builds the copies the same way as insert, then updates instead of saving.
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
			// deleteop, down and approved set the state of every copy made from promotionCode.
			// deleteop and down pass no expected old state; approved passes DATA_STATE_0 as the
			// old state.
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
		// Any branch that produced sends ends here.
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return "success";
	}

	/**
	 * Parses the promotion from the entry's JSON text and makes one copy per channel through
	 * makeDisPmPromotionDomain, dropping channels for which that returns null. Returns null when
	 * the entry, the channel list or the parsed promotion is missing, or when the three-argument
	 * checkChannelEnd rejects the source channel; the caller treats null and empty the same way.
	 */
	private List<DisPmPromotionDomain> getDisPmPromotionDomainList(PmChannelsendlist pmChannelsendlist, List<DisChannel> channelList) {
		if (null == pmChannelsendlist || ListUtil.isEmpty(channelList)) {
			return null;
		}
		DisPmPromotionDomain disPmPromotionDomain = null;
		// Blank channelsend text leaves the promotion null, which ends the method with null.
		if (StringUtils.isNotBlank(pmChannelsendlist.getChannelsendTxt())) {
			disPmPromotionDomain = (DisPmPromotionDomain) JsonUtil.buildNormalBinder().getJsonToObject(pmChannelsendlist.getChannelsendTxt(), DisPmPromotionDomain.class);
		}
		if (null == disPmPromotionDomain) {
			logger.error("pm.DisChannelsendBaseServiceImpl.getDisPmPromotionDomainList.disPmPromotionDomain", pmChannelsendlist.getMemberCode()+"-"+pmChannelsendlist.getTenantCode()+"-"+pmChannelsendlist.getChannelsendlistCode());
			return null;
		}
		//这里判断促销的渠道是否开启
		boolean flag = checkChannelEnd(disPmPromotionDomain.getChannelCode(), disPmPromotionDomain.getTenantCode(), channelList);
		// The source promotion's own channel is checked against all targets, so a promotion is not
		// copied to a channel that overlaps with it by member.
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
	 * Builds the copy of a source promotion for one target channel. Identity fields are cleared so
	 * the save creates a new promotion, the source code is kept as promotionOldcode, and channel
	 * and member fields come from the target. The copy starts disabled. It is enabled when the
	 * source has no scope lists or when the target passes all three scope checks. A disabled copy
	 * is marked ORGIN_2, and it is dropped (null) when its channel also fails checkChannelEnd.
	 */
	private DisPmPromotionDomain makeDisPmPromotionDomain(DisPmPromotionDomain disPmPromotionDomain, DisChannel disChannel) {
		if (null == disPmPromotionDomain || null == disChannel) {
			return null;
		}
		DisPmPromotionDomain reDisPmPromotionDomain = new DisPmPromotionDomain();
		try {
			// A copy failure returns null, so getDisPmPromotionDomainList skips this channel.
			BeanUtils.copyAllPropertys(reDisPmPromotionDomain, disPmPromotionDomain);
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
		// An existing memberCcode from the source takes precedence. The channel's values are used
		// only when it is blank and the channel is a store type or has the contract sort.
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
		// Worked example: with empty sup and mem lists and a dis list naming channels A and B, the
		// copy for channel A passes all three checks and is enabled. The copy for channel C fails
		// checkDis and stays disabled.
		if (ListUtil.isEmpty(pmPromotionSupList) && ListUtil.isEmpty(pmPromotionMemList) && ListUtil.isEmpty(pmPromotionDisList)) {
			//如果都没有范围 就生效
			reDisPmPromotionDomain.setUp(true);
		}
		// The three checks compare against the copy, so they see the target channel's codes set
		// above, not the source's.
		if (checkDis(pmPromotionDisList, reDisPmPromotionDomain) && checkSup(pmPromotionSupList, reDisPmPromotionDomain) && checkMem(pmPromotionMemList, reDisPmPromotionDomain)) {
			//商品 机构 渠道 都在范围内 就生效
			reDisPmPromotionDomain.setUp(true);
		}
		if (!reDisPmPromotionDomain.isUp()) {
			//不在范围内的 标记来源为 ORGIN_2
			reDisPmPromotionDomain.setPromotionOrgin(PromotionConstants.ORGIN_2);
		}
		// This overload takes no target list. A disabled copy survives only when its own channel
		// passes the plain channel check.
		boolean flag = checkChannelEnd(reDisPmPromotionDomain.getChannelCode(), disPmPromotionDomain.getTenantCode());
		if(!reDisPmPromotionDomain.isUp() && !flag){
			logger.error("pm.DisChannelsendBaseServiceImpl.getDisPmPromotionDomainList.checkChannelEnd", disPmPromotionDomain.getChannelCode()+"-"+disPmPromotionDomain.getTenantCode());
			return null;
		}
		// When a dis scope entry names this target channel and has a positive promotion frequency,
		// that frequency becomes the copy's couponOnceNums. If several entries qualify, the last
		// one wins.
		if (ListUtil.isNotEmpty(reDisPmPromotionDomain.getPmPromotionDisList())) {
			for (PmPromotionDisDomain pmPromotionDisDomain : reDisPmPromotionDomain.getPmPromotionDisList()) {
				if (pmPromotionDisDomain.getChannelCode().equals(disChannel.getChannelCode())
						&& null != pmPromotionDisDomain.getPromotionFrequency() && 0 < pmPromotionDisDomain.getPromotionFrequency() ) {
					reDisPmPromotionDomain.setCouponOnceNums(pmPromotionDisDomain.getPromotionFrequency());
				}
			}
		}
		
		return reDisPmPromotionDomain;
	}

    /**
     * Supplier scope: an empty list passes; otherwise some entry's ppsupMemcode must equal the
     * copy's memberCcode. A null entry code throws NullPointerException.
     */
    private boolean checkSup(List<PmPromotionSupDomain> pmPromotionSupList, DisPmPromotionDomain reDisPmPromotionDomain){
        if (ListUtil.isEmpty(pmPromotionSupList)){
            return true;
        }
        if (null == reDisPmPromotionDomain){
            return false;
        }
        for (PmPromotionSupDomain pmPromotionSupDomain : pmPromotionSupList){
            if (pmPromotionSupDomain.getPpsupMemcode().equals(reDisPmPromotionDomain.getMemberCcode())){
                return true;
            }
        }
        return false;
    }


    /**
     * Channel scope: an empty list passes; otherwise some entry's channel code must equal the
     * copy's channel code.
     */
    private boolean checkDis(List<PmPromotionDisDomain> pmPromotionDisList, DisPmPromotionDomain reDisPmPromotionDomain){
        if (ListUtil.isEmpty(pmPromotionDisList)){
            return true;
        }
        if (null == reDisPmPromotionDomain){
            return false;
        }
        for (PmPromotionDisDomain pmPromotionDisDomain : pmPromotionDisList){
            if (pmPromotionDisDomain.getChannelCode().equals(reDisPmPromotionDomain.getChannelCode())){
                return true;
            }
        }
        return false;
    }

    /**
     * Member scope: an empty list passes; otherwise some entry's ppmemMemcode must equal the
     * copy's memberCode.
     */
    private boolean checkMem(List<PmPromotionMemDomain> pmPromotionMemList, DisPmPromotionDomain reDisPmPromotionDomain){
        if (ListUtil.isEmpty(pmPromotionMemList)){
            return true;
        }
        if (null == reDisPmPromotionDomain){
            return false;
        }
        for (PmPromotionMemDomain pmPromotionMemDomain : pmPromotionMemList){
            if (pmPromotionMemDomain.getPpmemMemcode().equals(reDisPmPromotionDomain.getMemberCode())){
                return true;
            }
        }
        return false;
    }

    /**
     * Decides whether a channel may take promotion copies. Blank codes pass (true) after logging.
     * An uncached channel fails, as does a channel of type "0" with sort "2", and any third-party
     * type.
     */
    private boolean checkChannelEnd(String channelCode,String tenantCode){
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)){
            logger.error("pm.DisChannelsendBaseServiceImpl.checkChannelEnd.null", channelCode+"-"+tenantCode);
            return true;
        }
        DisChannel oldDisChannel = getChannel(channelCode, tenantCode);
        if (null == oldDisChannel){
            logger.error("pm.DisChannelsendBaseServiceImpl.checkChannelEnd.oldDisChannel.0", channelCode+"-"+tenantCode);
            return false;
        }
        if (null != oldDisChannel && "0".equals(oldDisChannel.getChannelType()) && "2".equals(oldDisChannel.getChannelSort())){
            logger.error("pm.DisChannelsendBaseServiceImpl.checkChannelEnd.oldDisChannel.1", channelCode+"-"+tenantCode);
            return false;
        }
        if (DISCHANNEL_TYPE_THRID.equals(oldDisChannel.getChannelType())){
            logger.error("pm.DisChannelsendBaseServiceImpl.checkChannelEnd.oldDisChannel.2", channelCode+"-"+tenantCode);
            return false;
        }
        return true;
    }

    /**
     * Extends the checks above with the target list. The source fails when it has type "1" and a
     * target of sort "1" matches its memberMcode to the target's memberCode and has the same
     * memberCcode. It also fails when it has type "0" and a target of sort "1" or "2" has the same
     * memberCode and memberCcode. Blank inputs or an empty list pass. A third-party source is not
     * rejected here.
     */
    private boolean checkChannelEnd(String channelCode,String tenantCode,List<DisChannel> channelList){
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode) || ListUtil.isEmpty(channelList)){
            logger.error("pm.DisChannelsendBaseServiceImpl.checkChannelEnd.null", channelCode+"-"+tenantCode);
            return true;
        }
        DisChannel oldDisChannel = getChannel(channelCode, tenantCode);
        if (null == oldDisChannel){
            logger.error("pm.DisChannelsendBaseServiceImpl.checkChannelEnd.oldDisChannel.0", channelCode+"-"+tenantCode);
            return false;
        }
        if (null != oldDisChannel && "0".equals(oldDisChannel.getChannelType()) && "2".equals(oldDisChannel.getChannelSort())){
            logger.error("pm.DisChannelsendBaseServiceImpl.checkChannelEnd.oldDisChannel.1", channelCode+"-"+tenantCode);
            return false;
        }
        // Null member codes on both sides are replaced with empty strings before comparing, so two
        // missing codes count as equal. This changes the channel objects the caller holds.
        for (DisChannel toDisChannel : channelList) {
            if (null == toDisChannel.getMemberCcode()){
                toDisChannel.setMemberCcode("");
            }
            if (null == oldDisChannel.getMemberCcode()){
                oldDisChannel.setMemberCcode("");
            }
            if (null == toDisChannel.getMemberCode()){
                toDisChannel.setMemberCode("");
            }
            if (null == oldDisChannel.getMemberCode()){
                oldDisChannel.setMemberCode("");
            }
            if ("1".equals(oldDisChannel.getChannelType()) && "1".equals(toDisChannel.getChannelSort()) && oldDisChannel.getMemberMcode().equals(toDisChannel.getMemberCode()) && oldDisChannel.getMemberCcode().equals(toDisChannel.getMemberCcode())){
                logger.error("pm.DisChannelsendBaseServiceImpl.checkChannelEnd.oldDisChannel.2", channelCode+"-"+tenantCode);
                return false;
            }
            if ("0".equals(oldDisChannel.getChannelType()) && ("1".equals(toDisChannel.getChannelSort()) || "2".equals(toDisChannel.getChannelSort())) && oldDisChannel.getMemberCode().equals(toDisChannel.getMemberCode()) && oldDisChannel.getMemberCcode().equals(toDisChannel.getMemberCcode())){
                logger.error("pm.DisChannelsendBaseServiceImpl.checkChannelEnd.oldDisChannel.3", channelCode+"-"+tenantCode);
                return false;
            }
        }
        return true;
    }

    /**
     * Collects the channels a member's promotion reaches. With a channel code, cached child
     * channels are returned on their own when there are any; otherwise that channel must exist and
     * be top-level, or the method returns null. Then the member's sale and bus channels are added
     * (top-level ones only when no channel code was given), plus the member's contract channel.
     */
    private List<DisChannel> queryChannel(String memberCode,String channelCode,String tenantCode){
        if (StringUtils.isBlank(memberCode)){
            logger.error("pm.DisChannelsendBaseServiceImpl.queryChannel.param.", " is null");
            return null;
        }
        List<DisChannel> channelList = new ArrayList<DisChannel>();
        if (StringUtils.isNotBlank(channelCode)){
            List<DisChannel> memchannelList2 = DisUtil.getMapListJson("DisChannel-pCode", channelCode+"-"+tenantCode, DisChannel.class);
            if (ListUtil.isNotEmpty(memchannelList2)){
                channelList.addAll(memchannelList2);
                return channelList;
            }
            DisChannel disChannel = getChannel(channelCode, tenantCode);
            if (null == disChannel){
                logger.error("pm.DisChannelsendBaseServiceImpl.queryChannel.disChannel", channelCode+"-"+tenantCode);
                return null;
            }
            // Worked example: a channel with parent code "P1" returns null because it has a
            // parent. One with "-1" returns null only when its template code is "-1" or its type
            // is "9". A blank parent code passes.
            if (StringUtils.isNotBlank(disChannel.getChannelPcode()) && (!"-1".equals(disChannel.getChannelPcode()) || "-1".equals(disChannel.getChanneltempCode()) ||"9".equals(disChannel.getChannelType()))){
                return null;
            }
        }
        // Key form is memberCode-sortValue-tenantCode: the sale sort value here, the contract
        // value for the single contract channel, and the bus value below.
        List<DisChannel> memchannelList = DisUtil.getMapListJson("DisChannel-memberMcode", memberCode+"-"+DISCHANNEL_SALE+"-"+tenantCode, DisChannel.class);
        if (ListUtil.isNotEmpty(memchannelList)){
            if (StringUtils.isBlank(channelCode)){
                for (DisChannel disChannel : memchannelList) {
                    if (StringUtils.isBlank(disChannel.getChannelPcode()) || "-1".equals(disChannel.getChannelPcode())) {//无上级或顶级
                        channelList.add(disChannel);
                    }
                }
            }else {
                channelList.addAll(memchannelList);
            }
        }
        DisChannel memchannel =  (DisChannel)DisUtil.getMapJson("DisChannel-memberCcode", memberCode+"-"+DISCHANNEL_CON+"-"+tenantCode, DisChannel.class);
        // The contract channel is added when no channel code was given, or when the contract
        // channel is itself top-level.
        if (null != memchannel && (StringUtils.isBlank(channelCode) || StringUtils.isBlank(memchannel.getChannelPcode()) || "-1".equals(memchannel.getChannelPcode()))){
            channelList.add( memchannel);
        }
        List<DisChannel> memchannelList1 = DisUtil.getMapListJson("DisChannel-memberMcode", memberCode+"-"+DISCHANNEL_BUS+"-"+tenantCode, DisChannel.class);
        if (ListUtil.isNotEmpty(memchannelList1)){
            if (StringUtils.isBlank(channelCode)){
                for (DisChannel disChannel : memchannelList1) {
                    if (StringUtils.isBlank(disChannel.getChannelPcode()) || "-1".equals(disChannel.getChannelPcode())) {//无上级或顶级
                        channelList.add(disChannel);
                    }
                }
            }else {
                channelList.addAll(memchannelList1);
            }
        }
        return channelList;
    }

    /**
     * Forwards one list entry to the dis module's sendChannelsendBatch API as a one-element JSON
     * list, with the channel code replaced by the resolved channel's code. centFlag is not read. A
     * copy failure is only logged, so a partly filled domain may still be sent. The invoke result
     * is ignored and "success" is returned.
     */
    private String sendDisPm(PmChannelsendlist pmChannelsendlist,DisChannel disChannel,boolean centFlag){
        if (null == pmChannelsendlist || null == disChannel){
            return "";
        }
        String apiCode = "dis.channelsendBase.sendChannelsendBatch";
        DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
        try {
            BeanUtils.copyAllPropertys(disChannelsendDomain, pmChannelsendlist);
        } catch (Exception e) {
            logger.error("pm.DisChannelsendBaseServiceImpl.sendDisPm.e" , e);
        }
        disChannelsendDomain.setChannelCode(disChannel.getChannelCode());
        List<DisChannelsendDomain> disChannelsendDomainList = new ArrayList<DisChannelsendDomain>();
        disChannelsendDomainList.add(disChannelsendDomain);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("disChannelsendDomainList", JsonUtil.buildNormalBinder().toJson(disChannelsendDomainList));
        internalInvoke(apiCode, paramMap);
        return "success";
    }

    /**
     * Looks up a single channel by channelCode-tenantCode. Blank inputs return null without
     * touching the cache.
     */
    private DisChannel getChannel(String channelCode,String tenantCode){
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        DisChannel memchannel = (DisChannel) DisUtil.getMapJson("DisChannel-channelCode", channelCode+"-"+tenantCode, DisChannel.class);
        return memchannel;
    }

    /**
     * Gives marketing coupons for one business code to the member in skuBean. Active promotions
     * are tried in query order. A promotion is skipped when the contract money is below its first
     * discount's start, when a non-empty range matches none of the SKUs, or when the member fails
     * the target check. The first promotion that passes issues its coupons and returns "success",
     * or "error" if it has no discounts. If none passes, the method returns "success".
     */
    @Override
    public String sendSaveMarketingPromotion(String pbCode, SkuBean skuBean,String tenantCode) throws ApiException {
        // Missing input is treated as nothing to do, not as an error.
        if (StringUtils.isBlank(pbCode) || null == skuBean || StringUtils.isBlank(tenantCode)){
            return "success";
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("pbCode",pbCode);
        paramMap.put("tenantCode",tenantCode);
        // The promotions read below must carry their discount, range, target and discount-list
        // children.
        paramMap.put("list", "list");
        paramMap.put("dataState",PromotionConstants.DATA_STATE_1);
        QueryResult<PmPromotion> pmPromotionQueryResult = pmPromotionService.queryPromotionPage(paramMap);
        if (null == pmPromotionQueryResult || ListUtil.isEmpty(pmPromotionQueryResult.getList())){
            logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.pmPromotionQueryResult.null");
            return "success";
        }
        for (PmPromotion pmPromotion : pmPromotionQueryResult.getList()) {
            PmPromotionInDomain pmPromotionInDomain = new PmPromotionInDomain();
            // A copy failure ends the whole method with "error", even if later promotions could
            // match.
            try {
                BeanUtils.copyAllPropertys(pmPromotionInDomain,pmPromotion);
            } catch (Exception e) {
                logger.error("pm.DisChannelsendBaseServiceImpl.saveMarketingPromotion.copyAllPropertys", pmPromotion.getPromotionCode()  ,  e);
                return "error";
            }

            //促销范围
            PmCheckBean pmCheckBean = skuBean.getPmCheckBean();
            List<SkuBean> skuBeanList = skuBean.getSkuBeanList();

            // Only the first discount's start value is used as the threshold, whatever the other
            // tiers hold.
            BigDecimal discStart = null;//扣减条件
            if (null != pmPromotion.getPmPromotionDiscountList() && pmPromotion.getPmPromotionDiscountList().size()>0){
                discStart = pmPromotion.getPmPromotionDiscountList().get(0).getDiscStart();
            }
            BigDecimal contractMoney = skuBean.getPmCheckBean().getContractMoney();
            // Worked example: contractMoney 80 against discStart 100 gives compareTo -1, so this
            // promotion is skipped; 100 against 100 passes. When a threshold is set, a null
            // contract money throws NullPointerException.
            if (null != discStart && (-1 == contractMoney.compareTo(discStart))){
                logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.discStart.error",  discStart+ "==" + contractMoney   );
                continue;
            }

            // 包含范围为null意味着全场
            List<PmPromotionRangelist> pmPromotionRangeList = pmPromotion.getPmPromotionRangeList();
            if (ListUtil.isNotEmpty(pmPromotionRangeList) && !checkPmSku(skuBeanList, pmPromotionRangeList)){
                continue;
            }

            List<PmPromotionTargetlist> pmPromotionTargetList = pmPromotion.getPmPromotionTargetList();//目标人群
            if (ListUtil.isNotEmpty(pmPromotionTargetList)){
                // Target type 3 compares user-info fields fetched from the user module. Any other
                // type compares the member code directly with the target codes.
                if ( pmPromotion.getTargetType().intValue() == 3){
                    Map<String, Object> umParamMap = new HashMap<>();
                    umParamMap.put("userinfoCode", pmCheckBean.getUserBean().getMemberCode());
                    umParamMap.put("tenantCode", pmCheckBean.getTenantCode());
                    String userinfoStr = internalInvoke("um.user.getUserinfoByUserCode", umParamMap);
                    if (StringUtils.isBlank(userinfoStr)){
                        logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.umParamMap.",JsonUtil.buildNormalBinder().toJson(umParamMap));
                        continue;
                    }
                    // The user-info JSON becomes a field map, and checkPmTargetNew reads from it
                    // the field each target entry names.
                    Map<String,Object> userMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(userinfoStr, String.class, Object.class);
                    if (!checkPmTargetNew(userMap, pmPromotionTargetList)){
                        logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.checkPmTarget.1.error",  userMap+ "==" + pmPromotion.getPromotionCode()   );
                        continue;
                    }
                }else if (!checkPmTarget(skuBean.getPmCheckBean().getUserBean().getMemberCode(), pmPromotionTargetList)){
                    logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.checkPmTarget.error",  skuBean.getPmCheckBean().getUserBean().getMemberCode()+ "==" + pmPromotion.getPromotionCode()   );
                    continue;
                }

            }

            // 发券
            List<PmPromotionDiscount> pmPromotionDiscountList = pmPromotion.getPmPromotionDiscountList();
            if (ListUtil.isEmpty(pmPromotionDiscountList)){
                logger.error("pm.DisChannelsendBaseServiceImpl.updateMarketingPromotionBatch.pmPromotionDiscountList.null" );
                return "error";
            }
            List<PmUserCouponsendDomain> pmUserCouponsendDomainList = new ArrayList<PmUserCouponsendDomain>();
            UserBean userBean = pmCheckBean.getUserBean();
            for (PmPromotionDiscount pmPromotionDiscount : pmPromotionDiscountList) {
                for (PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionDiscount.getPmPromotionDiscountlistList()) {
                    PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
                    try {
                        BeanUtils.copyAllPropertys(pmUserCouponsendDomain, userBean);
                        BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPromotion);
                        BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmCheckBean);
                    } catch (Exception e) {
                        logger.error("pm.DisChannelsendBaseServiceImpl.copyAllPropertys.e", e);
                    }
                    // 优惠券按 discSort 计算券金额
                    if ( 6 == pmPromotionDiscount.getDiscType()){

                        // The coupon amount is set only for discount type 6; other types leave it
                        // unset and carry just the discount amount.
                        Integer discSort = pmPromotionDiscount.getDiscSort();
                        // discSort：空或0固定金额；1区间随机金额；2按合同金额比例
                        if (null == discSort || 0 == discSort){
                            // Fixed amount: the discount-list entry's discountAmount, truncated to
                            // an integer. Worked example: 20 gives a coupon of 20.
                            pmUserCouponsendDomain.setCouponAmount(new BigDecimal(pmPromotionDiscountlist.getDiscountAmount().intValue()));
                        }else if (1 == discSort){
                            // min and max are the discount's bounds truncated to integers; with
                            // min 5 and max 15 the coupon is an integer from 5 to 15.
                            int min = pmPromotionDiscount.getDiscSnium().intValue();//封顶最小金额
                            int max = pmPromotionDiscount.getDiscEnum().intValue();//封顶最大金额
                            int amount = 0;
                            // Each draw is Math.random() × (max − min) + min, rounded, so its
                            // range is [min, max]. The value left after the loop is the last of
                            // the ten draws.
                            for(int i = 0;i<10;i++){
                                amount = (int)Math.round(Math.random()*(max-min)+min);
                            }
                            pmUserCouponsendDomain.setCouponAmount(new BigDecimal(amount));
                        }else if (2 == discSort){
                            // Percentage of the contract money. Worked example: discSnium 5 gives
                            // 0.05, and times contractMoney 200 that is a coupon of 10.00.
                            // Dividing by 100 always gives an exact result, so BigDecimal.divide
                            // cannot throw here.
                            BigDecimal discAmount = pmPromotionDiscount.getDiscSnium().divide(new BigDecimal(100));
                            pmUserCouponsendDomain.setCouponAmount(discAmount.multiply(pmCheckBean.getContractMoney()));
                        }
                    }

                    // The same discountAmount field sets the coupon count here and, for
                    // fixed-amount type 6, the amount above.
                    pmUserCouponsendDomain.setUsercouponNum(pmPromotionDiscountlist.getDiscountAmount()); // 券数量
                    pmUserCouponsendDomain.setDiscAmount(pmPromotionDiscount.getDiscAmount());//扣减金额
                    pmUserCouponsendDomain.setDiscType(pmPromotionDiscount.getDiscType());//扣减方式
                    pmUserCouponsendDomain.setUserCouponsendType(1);
                    pmUserCouponsendDomain.setUserCouponsendDir(0);//发送方向
                    pmUserCouponsendDomain.setUsercouponOrgin("1");// 来源
                    pmUserCouponsendDomain.setUsercouponCode(pmPromotionDiscountlist.getDiscountCode());//优惠券code
                    pmUserCouponsendDomain.setChannelCode(pmPromotion.getChannelCode());
                    pmUserCouponsendDomain.setChannelName(pmPromotion.getChannelName());

                    pmUserCouponsendDomain.setMemberBname(userBean.getMemberCode());

                    pmUserCouponsendDomain.setMemberBcode(userBean.getMemberCode());
                    pmUserCouponsendDomain.setMemberBname(userBean.getMemberCode());
                    // The contract bill code from skuBean links each send to the order that
                    // triggered it.
                    pmUserCouponsendDomain.setUsercouponOcode(skuBean.getContractBillcode());
                    pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
                }

            }
            // 发券到接口
            if (ListUtil.isNotEmpty(pmUserCouponsendDomainList)){
                sendSaveuserCouponsendBatch(pmUserCouponsendDomainList);
            }
            // Returning here ends the loop after the first qualifying promotion; the rest are not
            // tried.
            return "success";

        }
        logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.pmPromotionQueryResult.\u6ca1\u6709\u7b26\u5408\u7684\u8425\u9500");
        return "success";
    }
	
	/**
	 * Gives coupons on order registration in one of two modes per promotion, chosen by
	 * promotionOstate. With "1", the member's contract goods inside the promotion window are
	 * fetched, filtered by contract type, target suppliers and range, summed, and matched against
	 * multiplier or tiered thresholds, skipping coupons already given. Otherwise the promotion is
	 * handled like sendSaveMarketingPromotion, except that every qualifying promotion gives
	 * coupons, not just the first. A copy failure, or an order-gift promotion with no discounts,
	 * returns "error".
	 */
	@Override
	public String sendSaveJointCouponDistribution(String pbCode,SkuBean skuBean , String tenantCode) throws ApiException {

		// 参数检查
		if (StringUtils.isBlank(pbCode) || null == skuBean ||StringUtils.isBlank(tenantCode) ) {
			return "success";
		}

		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("pbCode", pbCode);
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("list", "list");
		paramMap.put("dataState", PromotionConstants.DATA_STATE_1);
		//查询促销信息
		QueryResult<PmPromotion> pmPromotionQueryResult = pmPromotionService.queryPromotionPage(paramMap);

		if (null ==pmPromotionQueryResult || ListUtil.isEmpty(pmPromotionQueryResult.getList())) {
			logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.pmPromotionQueryResult.null");
			return "success";
		}
		PmCheckBean pmCheckBean = skuBean.getPmCheckBean();
		logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.pmCheckBean", JsonUtil.buildNormalBinder().toJson(pmCheckBean));
		List<SkuBean> skuBeanList = skuBean.getSkuBeanList();
		List<PmPromotion> list = pmPromotionQueryResult.getList();
		for (PmPromotion pmPromotion : list) {
			//联动派券
			if (pmPromotion.getPromotionOstate() != null && "1".equals(pmPromotion.getPromotionOstate())) {
				// Linked-distribution mode; its outcome never ends the method early, each failed
				// check just moves to the next promotion.
				logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.执行联动派券",pmPromotion.getPromotionOstate());
				//获取查询合同的时间范围
				Date promotionBegintime = pmPromotion.getPromotionBegintime();
				Date promotionEndtime = pmPromotion.getPromotionEndtime();
				Map<String, Object> map = Maps.newHashMap();

				String memberCode = pmCheckBean.getUserBean().getMemberCode();
				map.put("tenantCode", pmPromotion.getTenantCode());
				map.put("memberCode",memberCode);
				map.put("promotionBegintime",String.valueOf(promotionBegintime.getTime()));
				map.put("promotionEndtime",String.valueOf(promotionEndtime.getTime()));
				logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.map.", JsonUtil.buildNormalBinder().toJson(map));
				String contractGoodsStr =  internalInvoke("oc.contract.queryContractGoodsByGmtCreate", map);
				if (StringUtils.isBlank(contractGoodsStr)) {
					logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.contractStr.",  JsonUtil.buildNormalBinder().toJson(map));
					continue;
				}
				logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.contractGoodsStr", JsonUtil.buildNormalBinder().toJson(contractGoodsStr));

				// The response is a JSON array of column-keyed rows, parsed with fastjson and
				// mapped to domains by transAgain.
				List<Map<String, Object>> parse = (List)  JSONArray.parse(contractGoodsStr);
				List<OcContractGoodsReDomain> ocContractGoodsReDomainList = transAgain(parse);
				logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.ocContractGoodsReDomainList", JsonUtil.buildNormalBinder().toJson(ocContractGoodsReDomainList));

				if (ListUtil.isEmpty(ocContractGoodsReDomainList)) {
					logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.ocContractGoodsReDomainList.",  JsonUtil.buildNormalBinder().toJson(ocContractGoodsReDomainList));
					continue;
				}
				// Contracts of type "80" are dropped and do not count toward the paid amount.
				List<OcContractGoodsReDomain> ocContractGoodsReDomains = ocContractGoodsReDomainList.stream().filter(contract -> !"80".equals(contract.getContractType())).collect(Collectors.toList());
				if (ListUtil.isEmpty(ocContractGoodsReDomains)) {
					continue;
				}
				//促销对象校验
				List<PmPromotionTargetlist> pmPromotionTargetList = pmPromotion.getPmPromotionTargetList();
				if (ListUtil.isNotEmpty(pmPromotionTargetList)) {
					//按用户信息校验促销对象
					if (pmPromotion.getTargetType().intValue() == 3) {
						Map<String, Object> umParamMap = new HashMap();
						umParamMap.put("userinfoCode", memberCode);
						umParamMap.put("tenantCode",pmCheckBean.getTenantCode());
						String userinfoStr = internalInvoke("um.user.getUserinfoByUserCode", umParamMap);
						if (StringUtils.isBlank(userinfoStr)) {
							logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.umParamMap.",  JsonUtil.buildNormalBinder().toJson(umParamMap));
							continue;
						}
						Map<String, Object> userMap =  JsonUtil.buildNonDefaultBinder().getJsonToMap(userinfoStr, String.class, Object.class);
						// For user-info targets, only entries that have a userCode take part in
						// the field comparison.
						List<PmPromotionTargetlist> promotionTargetlists = pmPromotionTargetList.stream().filter(o ->{
							if (o.getUserCode() != null) {
								return true;
							}
							return false;
						}).collect(Collectors.toList());
						if (!checkPmTargetNew(userMap,promotionTargetlists)) {
							logger.error("pm.DisChannelsendBaseServiceImpl." + "sendSaveMarketingPromotion.checkPmTarget.1.error", userMap + "==" + pmPromotion.getPromotionCode());
							continue;
						}
					}

					//过滤出未指定用户的促销对象
					List<PmPromotionTargetlist> targetlists = pmPromotionTargetList.stream().filter(o -> {
						if (o.getUserCode() == null || "".equals(o.getUserCode())) {
							return true;
						}
						return false;
					}).collect(Collectors.toList());
					// Entries without a userCode name suppliers. Goods from those suppliers are
					// removed in place from the list before summing.
					if (ListUtil.isNotEmpty(targetlists)) {
						logger.error("pm.DisChannelsendBaseServiceImplsendSaveMarketingPromotion.targetlists", JsonUtil.buildNormalBinder().toJson(targetlists));
						checkOcContractPresale(ocContractGoodsReDomains, targetlists);
						logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.checkOcContractPresale.ocContractGoodsReDomains.",  JsonUtil.buildNormalBinder().toJson(ocContractGoodsReDomains));
					}
				}
				if (ListUtil.isEmpty(ocContractGoodsReDomains)) {
					continue;
				}
				List<PmPromotionRangelist> pmPromotionRangeList = pmPromotion.getPmPromotionRangeList();
				logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.pmPromotionRangeList.",  JsonUtil.buildNormalBinder().toJson(pmPromotionRangeList));
				if (ListUtil.isNotEmpty(pmPromotionRangeList)) {
					// checkContractGoods returns a new list in range order. A goods line that
					// matches several range entries appears once per match, and is summed that
					// many times below.
					ocContractGoodsReDomains=checkContractGoods(ocContractGoodsReDomains,pmPromotionRangeList);
					logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.checkContractGoods.ocContractGoodsReDomains.", JsonUtil.buildNormalBinder().toJson(ocContractGoodsReDomains));
				}
				if (ListUtil.isEmpty(ocContractGoodsReDomains)) {
					continue;
				}
				// The paid amount is the sum of the remaining lines' goods money, ignoring null
				// values. Worked example: lines of 120.00 and 80.00 give 200.00.
				BigDecimal payAmount = ocContractGoodsReDomains.stream().map(OcContractGoodsReDomain::getContractGoodsMoney).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
				logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.payAmount.符合条件的实付金额", payAmount);
				//判断实付满足哪阶的优惠金额
				List<PmPromotionDiscount> pmPromotionDiscountList = pmPromotion.getPmPromotionDiscountList();
				if (ListUtil.isEmpty(pmPromotionDiscountList)) {
					logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.pmPromotionDiscountList.",  JsonUtil.buildNormalBinder().toJson(pmPromotionDiscountList));
					continue;
				}
				List<PmUserCouponsendDomain> pmUserCouponsendDomainList = Lists.newArrayList();
				UserBean userBean = pmCheckBean.getUserBean();
				// The first condition picks the mode. The promotion must have at least one
				// condition, or get(0) throws.
				PmPromotionCondition pmPromotionCondition = pmPromotion.getPmPromotionConditionList().get(0);
				Integer condLimit = pmPromotionCondition.getCondLimit();
				//倍数类型
				if (condLimit.intValue() == 1) {
					// condLimit 1 is the multiplier mode: one threshold, taken from the first
					// discount, counted as many times as the paid amount covers it.
					logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.倍数循环发放！！！！！！！");
					PmPromotionDiscount pmPromotionDiscount = pmPromotionDiscountList.get(0);
					BigDecimal discStart = pmPromotionDiscount.getDiscStart();
					if (payAmount.compareTo(discStart) <0) {
						continue;
					}
					// Worked example: payAmount 350 and discStart 100 give floor 3. With
					// discAmount 2, grant is 6 rounds. If the member already has 4 sends for this
					// discount, 2 more rounds are issued. Existing sends equal to grant skip the
					// promotion, and a count above grant issues nothing.
					int floor = (int) Math.floor( payAmount.divide(discStart, 0, RoundingMode.FLOOR).doubleValue() );
					Map<String,Object> hashMap = Maps.newHashMap();
					hashMap.put("ppdCode",pmPromotionDiscount.getPpdCode());
					hashMap.put("tenantCode",pmPromotionDiscount.getTenantCode());
					hashMap.put("memberBcode",memberCode);
					QueryResult<PmUserCouponsend>  pmUserCouponsendQueryResult = pmUserCouponsendService.queryuserCouponsendPage(hashMap);
					logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.pmUserCouponsendQueryResult",  JsonUtil.buildNormalBinder().toJson(pmUserCouponsendQueryResult));
					int size = 0;
					int grant = floor * pmPromotionDiscount.getDiscAmount().intValue();
					if (pmUserCouponsendQueryResult != null && ListUtil.isNotEmpty(pmUserCouponsendQueryResult.getList())) {
						size = pmUserCouponsendQueryResult.getList().size();
						if (grant == size) {
							continue;
						}
					}
					List<PmPromotionDiscountlist> pmPromotionDiscountlistList = pmPromotionDiscount.getPmPromotionDiscountlistList();
					// Each round adds one send per discount-list entry, so 2 rounds over 3 entries
					// give 6 sends.
					for (int i = 0; i < grant - size; i++) {
						for (PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionDiscountlistList) {
							PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
							try {
								BeanUtils.copyAllPropertys(pmUserCouponsendDomain, userBean);
								BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPromotion);
								BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmCheckBean);
							} catch (Exception e) {
								logger.error("pm.DisChannelsendBaseServiceImpl.copyAllPropertys.e", e);
							}
							// Each send carries count 1 and discount amount 1, so quantity comes
							// from the number of sends.
							pmUserCouponsendDomain.setUsercouponNum(1);
							pmUserCouponsendDomain.setDiscAmount(BigDecimal.ONE);
							pmUserCouponsendDomain.setDiscType(pmPromotionDiscount.getDiscType());
							pmUserCouponsendDomain.setUserCouponsendType(1);
							pmUserCouponsendDomain.setUserCouponsendDir(0);
							pmUserCouponsendDomain.setUsercouponOrgin("1");
							pmUserCouponsendDomain.setUsercouponCode(pmPromotionDiscountlist.getDiscountCode());
							pmUserCouponsendDomain.setChannelCode(pmPromotion.getChannelCode());
							pmUserCouponsendDomain.setChannelName(pmPromotion.getChannelName());
							pmUserCouponsendDomain.setMemberBname(userBean.getMemberCode());
							pmUserCouponsendDomain.setMemberBcode(userBean.getMemberCode());
							pmUserCouponsendDomain.setMemberBname(userBean.getMemberCode());
							pmUserCouponsendDomain.setUsercouponOcode(skuBean.getContractBillcode());
							// ppdCode is stored so later runs can count this member's existing
							// sends per discount.
							pmUserCouponsendDomain.setPpdCode(pmPromotionDiscount.getPpdCode());
							pmUserCouponsendDomainList.add(pmUserCouponsendDomain);

						}
					}
					if (ListUtil.isNotEmpty(pmUserCouponsendDomainList)) {
						sendSaveuserCouponsendBatch(pmUserCouponsendDomainList);
					}
					continue;
				}
				logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.设置多级促销！！！！！");
				// Tiered mode: every tier whose start the paid amount reaches is issued, not only
				// the highest.
				List<BigDecimal> collect = pmPromotionDiscountList.stream().map(PmPromotionDiscount::getDiscStart).collect(Collectors.toList());
				logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.collect", JsonUtil.buildNormalBinder().toJson(collect));
				//获取阶梯最小值
				BigDecimal minMoney = collect.stream().reduce(collect.get(0), BigDecimal::min);
				// Worked example: tiers starting at 100, 300 and 500 give minMoney 100. A paid
				// amount of 350 issues tiers 100 and 300, while 90 skips the promotion.
				logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.minMoney",minMoney);
				if (payAmount.compareTo(minMoney) < 0) {
					continue;
				}
				for (PmPromotionDiscount pmPromotionDiscount : pmPromotionDiscountList) {
					BigDecimal discStart = pmPromotionDiscount.getDiscStart();
					if (payAmount.compareTo(discStart) > -1) {
						Map<String,Object> hashMap = Maps.newHashMap();
						hashMap.put("ppdCode",pmPromotionDiscount.getPpdCode());
						hashMap.put("tenantCode",pmPromotionDiscount.getTenantCode());
						hashMap.put("memberBcode",memberCode);
						logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.hashMap", JsonUtil.buildNormalBinder().toJson(hashMap));
						//查询是否已经领取
						QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult = pmUserCouponsendService.queryuserCouponsendPage(hashMap);
						logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.pmUserCouponsendQueryResult",JsonUtil.buildNormalBinder().toJson( pmUserCouponsendQueryResult));
						// A tier the member already has sends for is skipped, so through this path
						// each tier is given at most once per member.
						if (ListUtil.isNotEmpty(pmUserCouponsendQueryResult.getList())) {
							continue;
						}
						for (PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionDiscount.getPmPromotionDiscountlistList()) {
							Integer discountAmount = pmPromotionDiscountlist.getDiscountAmount();
							// discountAmount sends are made for each discount-list entry, each
							// send with count 1. Worked example: entries with amounts 2 and 3 give
							// 5 sends.
							for (int i = 0; i < discountAmount.intValue(); i++) {
								PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
								try {
									BeanUtils.copyAllPropertys(pmUserCouponsendDomain, userBean);
									BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPromotion);
									BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmCheckBean);
								} catch (Exception e) {
									logger.error("pm.DisChannelsendBaseServiceImpl.copyAllPropertys.e", e);
								}
								pmUserCouponsendDomain.setUsercouponNum(1);
								pmUserCouponsendDomain.setDiscAmount(BigDecimal.ONE);
								pmUserCouponsendDomain.setDiscType(pmPromotionDiscount.getDiscType());
								pmUserCouponsendDomain.setUserCouponsendType(1);
								pmUserCouponsendDomain.setUserCouponsendDir(0);
								pmUserCouponsendDomain.setUsercouponOrgin("1");
								pmUserCouponsendDomain.setUsercouponCode(pmPromotionDiscountlist.getDiscountCode());
								pmUserCouponsendDomain.setChannelCode(pmPromotion.getChannelCode());
								pmUserCouponsendDomain.setChannelName(pmPromotion.getChannelName());
								pmUserCouponsendDomain.setMemberBname(userBean.getMemberCode());
								pmUserCouponsendDomain.setMemberBcode(userBean.getMemberCode());
								pmUserCouponsendDomain.setMemberBname(userBean.getMemberCode());
								pmUserCouponsendDomain.setUsercouponOcode(skuBean.getContractBillcode());
								pmUserCouponsendDomain.setPpdCode(pmPromotionDiscount.getPpdCode());
								pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
							}
						}
					}
				}
				if (ListUtil.isNotEmpty(pmUserCouponsendDomainList)) {
					sendSaveuserCouponsendBatch(pmUserCouponsendDomainList);
				}
				continue;
			}
			// Order-gift mode, for promotions whose promotionOstate is not "1".
			logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.订单赠券！！！");
			PmPromotionInDomain pmPromotionInDomain = new PmPromotionInDomain();
			try {
				BeanUtils.copyAllPropertys(pmPromotionInDomain, pmPromotion);
			} catch (Exception e) {
				logger.error("pm.DisChannelsendBaseServiceImpl.saveMarketingPromotion.copyAllPropertys", pmPromotion.getPromotionCode(), e);
				return "error";
			}
			BigDecimal discStart = null;
			if (null != pmPromotion.getPmPromotionDiscountList() && pmPromotion.getPmPromotionDiscountList().size() > 0) {
				discStart = pmPromotion.getPmPromotionDiscountList().get(0).getDiscStart();
			}
			BigDecimal contractMoney = skuBean.getPmCheckBean().getContractMoney();
			// Same first-tier threshold as in sendSaveMarketingPromotion: money below discStart
			// skips the promotion.
			if (null != discStart && 0 > contractMoney.compareTo(discStart)) {
				logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.discStart.error", discStart + "==" + contractMoney);
				continue;
			}
			List<PmPromotionRangelist> pmPromotionRangeList = pmPromotion.getPmPromotionRangeList();
			//是否排除或包含合同商品sku
			if (ListUtil.isNotEmpty(pmPromotionRangeList)) {
				// sku不符合促销范围则跳过
				if (!checkPmSku(skuBeanList, pmPromotionRangeList)) {
					// A promotion whose range matches none of the order's SKUs is skipped.
					continue;
				}
			}
			//促销对象校验
			List<PmPromotionTargetlist> pmPromotionTargetList = pmPromotion.getPmPromotionTargetList();
			if (ListUtil.isNotEmpty(pmPromotionTargetList)) {
				//按用户信息校验促销对象
				if (pmPromotion.getTargetType().intValue() == 3) {
					// User-info targets use every entry here, not only the ones that have a
					// userCode.
					Map<String, Object> umParamMap = new HashMap();
					umParamMap.put("userinfoCode", pmCheckBean.getUserBean().getMemberCode());
					umParamMap.put("tenantCode",pmCheckBean.getTenantCode());
					String userinfoStr = internalInvoke("um.user.getUserinfoByUserCode", umParamMap);
					if (StringUtils.isBlank(userinfoStr)) {
						logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.umParamMap.",  JsonUtil.buildNormalBinder().toJson(umParamMap));
						continue;
					}
					Map<String, Object> userMap =  JsonUtil.buildNonDefaultBinder().getJsonToMap(userinfoStr, String.class, Object.class);
					if (!checkPmTargetNew(userMap,pmPromotionTargetList)) {
						logger.error("pm.DisChannelsendBaseServiceImpl." + "sendSaveMarketingPromotion.checkPmTarget.1.error",
								userMap + "==" + pmPromotion.getPromotionCode());
						continue;
					}

				} else {
					if (!checkPmTarget(skuBean.getPmCheckBean().getUserBean().getMemberCode(), pmPromotionTargetList)) {
						logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.checkPmTarget.error", skuBean.getPmCheckBean().getUserBean().getMemberCode()
								+ "==" + pmPromotion.getPromotionCode());
						continue;
					}
				}
			}
			List<PmPromotionDiscount> pmPromotionDiscountList =  pmPromotion.getPmPromotionDiscountList();
			if (ListUtil.isEmpty(pmPromotionDiscountList)) {
				logger.error("pm.DisChannelsendBaseServiceImpl.updateMarketingPromotionBatch.pmPromotionDiscountList.null" );
				return "error";
			}
			List<PmUserCouponsendDomain> pmUserCouponsendDomainList = new ArrayList<>();
			UserBean userBean = pmCheckBean.getUserBean();
			for (PmPromotionDiscount pmPromotionDiscount : pmPromotionDiscountList) {
				List<PmPromotionDiscountlist> pmPromotionDiscountlistList =  pmPromotionDiscount.getPmPromotionDiscountlistList();
				for (PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionDiscountlistList) {
					PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
					try {
						BeanUtils.copyAllPropertys(pmUserCouponsendDomain, userBean);
						BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPromotion);
						BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmCheckBean);
					} catch (Exception e) {
						logger.error("pm.DisChannelsendBaseServiceImpl.copyAllPropertys.e", e);
					}

					// The discSort branches below compute the coupon amount the same way as in
					// sendSaveMarketingPromotion: fixed, random within bounds, or a percentage of
					// the contract money.
					if (6 == pmPromotionDiscount.getDiscType().intValue()) {
						//是否为赠送随机金额优惠券
						Integer discSort = pmPromotionDiscount.getDiscSort();
						if (null == discSort || 0 == discSort) {
							pmUserCouponsendDomain.setCouponAmount(new BigDecimal(pmPromotionDiscountlist.getDiscountAmount().intValue()));
						} else if (1 == discSort) {
							// The random draw keeps the last of ten values, each an integer
							// between min and max inclusive.
							int min = pmPromotionDiscount.getDiscSnium().intValue();
							int max =pmPromotionDiscount.getDiscEnum().intValue();
							int a = 0;
							for (int i=0;i<10;i++){
								a = (int)Math.round(Math.random()*(max-min)+min);
							}
							pmUserCouponsendDomain.setCouponAmount(new BigDecimal(a));
						} else if (2 == discSort) {
							// Worked example: discSnium 10 and contract money 150 give a coupon
							// amount of 15.
							BigDecimal discAmount = pmPromotionDiscount.getDiscSnium().divide(new BigDecimal(100));
							pmUserCouponsendDomain.setCouponAmount(discAmount.multiply(pmCheckBean.getContractMoney()));
						}
					}
					pmUserCouponsendDomain.setUsercouponNum(pmPromotionDiscountlist.getDiscountAmount());
					pmUserCouponsendDomain.setDiscAmount(pmPromotionDiscount.getDiscAmount());
					pmUserCouponsendDomain.setDiscType(pmPromotionDiscount.getDiscType());
					pmUserCouponsendDomain.setUserCouponsendType(1);
					pmUserCouponsendDomain.setUserCouponsendDir(0);
					pmUserCouponsendDomain.setUsercouponOrgin("1");
					pmUserCouponsendDomain.setUsercouponCode(pmPromotionDiscountlist.getDiscountCode());
					pmUserCouponsendDomain.setChannelCode(pmPromotion.getChannelCode());
					pmUserCouponsendDomain.setChannelName(pmPromotion.getChannelName());
					pmUserCouponsendDomain.setMemberBname(userBean.getMemberCode());
					pmUserCouponsendDomain.setMemberBcode(userBean.getMemberCode());
					pmUserCouponsendDomain.setMemberBname(userBean.getMemberCode());
					pmUserCouponsendDomain.setUsercouponOcode(skuBean.getContractBillcode());
					pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
				}
			}
			// Unlike sendSaveMarketingPromotion the loop goes on, so every qualifying promotion
			// gives its coupons in its own batch.
			if (ListUtil.isNotEmpty(pmUserCouponsendDomainList)) {
				sendSaveuserCouponsendBatch(pmUserCouponsendDomainList);
			}
		}
		// This log is written on every normal completion, even when coupons were issued.
		logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.pmPromotionQueryResult.没有符合的营销");
		return "success";
	}

	// Maps raw contract goods rows (column-name keyed) to domain objects
	private List<OcContractGoodsReDomain> transAgain(List<Map<String, Object>> parse) {
		// String.valueOf on a missing key gives "null", so string fields become "null", and a
		// missing money column makes new BigDecimal throw NumberFormatException.
		List<OcContractGoodsReDomain> ocContractGoodsReDomainList = Lists.newArrayList();
		for (Map<String, Object> map : parse) {
			OcContractGoodsReDomain ocContractGoodsReDomain = new OcContractGoodsReDomain();
			ocContractGoodsReDomain.setContractMoney(new BigDecimal(String.valueOf(map.get("CONTRACT_MONEY"))));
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

	/**
	 * Always returns "error"; the non-null branch does no work.
	 */
	@Override
	public String sendUserBirthday(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException {
		if (null != umUser && null != umUserinfo) {
			//先占着坑
		}
		return "error";
	}


	/**
	 * Registration entry point: builds a check bean for the new user with contract money 1 and
	 * runs business code "0017" through sendSaveMarketingPromotion. Worked example: a promotion
	 * whose first discount starts above 1 is skipped by the threshold check. A null user or user
	 * info returns "error".
	 */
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
			pmCheckBean.setContractMoney(BigDecimal.ONE);
			pmCheckBean.setTenantCode(umUser.getTenantCode());
			skuBean.setPmCheckBean(pmCheckBean);
			return sendSaveMarketingPromotion("0017", skuBean,umUser.getTenantCode());
		}
		return "error";
	}

	/**
	 * Returns null without doing any work; sendBirthdayGift below does the same.
	 */
	@Override
	public String sendFestivalEtiquette() throws ApiException {


		return null;
	}

	@Override
	public String sendBirthdayGift() throws ApiException {
		return null;
	}

	/**
	 * Builds a SkuBean tree from the contract: the contract's properties on the root, a check bean
	 * with user, channel and contract money, and one child SkuBean per goods line. It then runs
	 * business code "0018" through sendSaveMarketingPromotion. A null contract or goods list
	 * throws NullPointerException.
	 */
	@Override
	public String sendOrderRegister(OcContractDomain ocContractDomain) throws ApiException {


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
		// The member fields are set after the user bean is attached; the check bean holds the same
		// object, so it sees them.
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
		return sendSaveMarketingPromotion("0018", skuBean,ocContractDomain.getTenantCode());
	}




	/**
	 * Same SkuBean construction as sendOrderRegister, but routed to
	 * sendSaveJointCouponDistribution with business code "0018".
	 */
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
		return sendSaveJointCouponDistribution("0018", skuBean,ocContractDomain.getTenantCode());
	}

	/**
	 * Returns an empty string without doing any work.
	 */
	@Override
	public String updateUserCouponByOrderCallBack(OcRefundDomain ocRefundDomain) throws ApiException {
		return "";
	}


	/**
	 * Reverses coupons given for a refunded contract. pmBackOff first releases promotion sends.
	 * Then the first send of discount type 8 for this bill names a promotion, and the member's
	 * first user coupon of that promotion is set to state -1, with its current state passed as the
	 * expected old state.
	 */
	@Override
	public String updateUserCouponByRefuntcode(OcContractDomain ocContractDomain) throws ApiException {
		logger.error("pm.DisChannelsendBaseServiceImpl.updateUserCouponByRefuntcode.ocContractDomain", JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain));
		if (null == ocContractDomain) {
			logger.error("pm.DisChannelsendBaseServiceImpl.updateUserCouponByOrderCallBack.ocContractDomain.null");
			return "error";
		}
		pmBackOff(ocContractDomain);
		Map<String, Object> map = new HashMap<>();

		map.put("usercouponOcode", ocContractDomain.getContractBillcode());
		map.put("discType", 8);
		map.put("tenantCode", ocContractDomain.getTenantCode());
		QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult = pmUserCouponsendService.queryuserCouponsendPage(map);
		if (null == pmUserCouponsendQueryResult || ListUtil.isEmpty(pmUserCouponsendQueryResult.getList())) {
			logger.error("pm.DisChannelsendBaseServiceImpl.updateUserCouponByRefuntcode.pmUserCouponsendQueryResult.null", map);
			return "success";
		}
		PmUserCouponsend pmUserCouponsend = pmUserCouponsendQueryResult.getList().get(0);
		String promotionCode = pmUserCouponsend.getUsercouponCode();

		// The map is cleared and reused, so only the three user-coupon keys are set for the second
		// query.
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
		PmUserCoupon pmUserCoupon = pmUserCouponQueryResult.getList().get(0);
		pmUserCouponService.updateUserCouponState(pmUserCoupon.getUsercouponId(), -1, pmUserCoupon.getDataState());
		return "success";
	}


	/**
	 * Gives red-envelope sends for a contract. Each goods line's ginfoCode is looked up as a
	 * promotion code; when one is found, discount type 8 sends are made for the member, and lines
	 * without a promotion are skipped. Always returns "success" when it returns normally.
	 */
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
			// A goods line whose code does not name a promotion is logged and skipped; later lines
			// are still handled.
			if(null == PmPromotion){
				logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderRedEnvelopes.PmPromotion.null",ocContractGoodsDomain.getTenantCode()+"==="+ocContractGoodsDomain.getGinfoCode());
				continue;
			}

			// The shared check bean takes this promotion's channel before the copy, so its values
			// come from the current line's promotion.
			pmCheckBean.setChannelCode(PmPromotion.getChannelCode());
			pmCheckBean.setChannelName(PmPromotion.getChannelName());

			try {
				// Copies run in the order user, promotion, check bean, so later sources overwrite
				// same-named properties. The explicit setters below then set the member, channel
				// and coupon fields.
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
				// The list gets this one object goodsNum times, so a line with 3 units adds three
				// entries that refer to the same domain.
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
		// Reads the promotion stored as a JSON string under "pm-promotion-" plus the key. Blank
		// content returns null, and content that does not parse also ends in null after a log.
		String json = DisUtil.getRemot("pm-promotion-" + cacheKey);
		if (StringUtils.isBlank(json)) {
			logger.error("pm.DisChannelsendBaseServiceImpl.getPm.pmPromotionInDomain.json", cacheKey);
			return null;
		}
		PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) JsonUtil.buildNormalBinder().getJsonToObject(json, PmPromotionInDomain.class);
		if (null == pmPromotionInDomain)
			logger.error("pm.DisChannelsendBaseServiceImpl.getPm.pmPromotionInDomain.null", cacheKey);
		return pmPromotionInDomain;
	}// 促销活动范围

	/**
	 * 订单生成营销后的处理
	 * 
	 */
	@Override
	public String sendOrderPmRecord(OcContractDomain ocContractDomain) throws ApiException {
		// Records promotion grants for an order by settlement-line type. PM, PMP and COP lines add
		// PmUserCouponsendDomain objects to one list; PMV lines update range stock at once;
		// contracts of type "26" add one send per unit of the first goods line. The list is saved
		// in a single saveuserPmCouponsendBatch call at the end. Any "ERROR" return discards the
		// list built so far, but PMV stock changes and promotion-state updates already made stay
		// applied.
		if (null == ocContractDomain) {
			return "ERROR";
		}
		if (ListUtil.isEmpty(ocContractDomain.getOcContractSettlList())) {
			return "SUCCESS";
		}

		List<PmUserCouponsendDomain> pmUserCouponsendDomainList = new ArrayList<PmUserCouponsendDomain>();
		for (OcContractSettlDomain ocContractSettlDomain : ocContractDomain.getOcContractSettlList()) {
			// PM lines: the settlement operation number is the promotion code. The cached
			// promotion must exist and must not be past its end time.
			if ("PM".equals(ocContractSettlDomain.getContractSettlBlance())) {

				String contractSettlOpno = ocContractSettlDomain.getContractSettlOpno();
				String cacheKey = contractSettlOpno + "-" + ocContractSettlDomain.getTenantCode();
				PmPromotionInDomain pmPromotionInDomain = getPm(cacheKey);
				if (null == pmPromotionInDomain) {
					this.logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderPmRecord.pmPromotionInDomain.null", cacheKey);
					return "ERROR";
				}
				// Expiry is checked against the current time: an end time earlier than now ends
				// the whole order with "ERROR". A null end time throws NullPointerException.
				if (new Date().compareTo(pmPromotionInDomain.getPromotionEndtime()) > 0) {// 失效过滤
					this.logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderPmRecord.pmPromotionInDomain", "营销已失效！" + "----" + ocContractDomain.getContractBbillcode() + "---" + cacheKey);
					return "ERROR";
				}

				
				PmPromotion promotionByCode = pmPromotionService.getPromotionByCode(ocContractSettlDomain.getTenantCode(), contractSettlOpno);// 营销赋码base
				// The promotion's bill state is updated with the contract's bbillcode before any
				// limit check below. A promotion missing from the database throws
				// NullPointerException here.
				pmPromotionService.updatePromotionDataOpnextbillstate(promotionByCode.getTenantCode(), promotionByCode.getPromotionCode(), ocContractDomain.getContractBbillcode(), 0); // 计数设置
				// promotionFsort 1 gives coupons per matching goods line; otherwise one send
				// covers the whole settlement line.
				if (null != promotionByCode.getPromotionFsort() && 1 == promotionByCode.getPromotionFsort()) {// 根据商品范围发码
					List<OcContractGoodsDomain> goodsList = new ArrayList<OcContractGoodsDomain>();
					for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
						for (PmPromotionRangelist pmPromotionRangelist : promotionByCode.getPmPromotionRangeList()) {
							String skuNo = ocContractGoodsDomain.getSkuNo();
							// For RANGE_TYPE_7 the range entries hold goods numbers, so the goods
							// number replaces the SKU in the comparison.
							if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_7.intValue()) {// 商品单品范围
								skuNo = ocContractGoodsDomain.getGoodsNo();
							}
							String rangeCode = pmPromotionRangelist.getRangeCode();
							// A line matches when its code equals the range code, its goods type
							// is not "1", and its ginfoCode equals this promotion's code.
							if (skuNo.equals(rangeCode) && !StringUtils.equals(ocContractGoodsDomain.getContractGoodsGtype(), "1") && StringUtils.equals(promotionByCode.getPromotionCode(), ocContractGoodsDomain.getGinfoCode())) {// 根据这里记录去找到对应的促销，进行判断是否可以以赋码

								Integer totalNum = pmPromotionRangelist.getCouponOnceNums() == null ? 0 : pmPromotionRangelist.getCouponOnceNums();// 对应商品领取总数
								Integer countNum = pmPromotionRangelist.getCouponOnceAnums() == null ? 0 : pmPromotionRangelist.getCouponOnceAnums();// 对应商品已领取总数
								Integer countUnum = pmPromotionRangelist.getCouponOnceUnum() == null ? 0 : pmPromotionRangelist.getCouponOnceUnum();// 对应商品用户可领取总数
								Integer goodsNum = ocContractGoodsDomain.getGoodsNum().intValue();

								// Limits apply only when the range entry has a total or a per-user
								// limit. Null counts read as 0, and 0 means no limit.
								if (totalNum != 0 || countUnum != 0) {
									String unum = "0";
									// Per-user usage per SKU comes from the cache map keyed
									// promotionCode-tenantCode-sku, with the member code as the
									// field. A missing value counts as 0.
									unum = DisUtil.getRemotMap(pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode()+"-"+skuNo, ocContractDomain.getMemberBcode());
									if (StringUtils.isBlank(unum)) {
										unum = "0";
									}

									// 按金额发券
									if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_8.intValue()) {
										// Amount-based range type counts value instead of units.
										// Worked example: 3 units at 19.90 give 59.70, truncated
										// to 59.
										goodsNum = new BigDecimal(goodsNum.intValue()).multiply(ocContractGoodsDomain.getPricesetNprice()).intValue();//根据商品总数计算参与营销的商品销售金额
									}

									if (countUnum != 0 && goodsNum + Integer.valueOf(unum) > countUnum) {
										this.logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderPmRecord.couponOnceNumd.num." + "0", pmPromotionInDomain.getPromotionCode() + "用户总数已用完" + "----" + ocContractDomain.getContractBbillcode() + "---" + cacheKey);
										return "ERROR";
									}

									if (totalNum > 0) {
										if (countNum + goodsNum > totalNum) {
											this.logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderPmRecord.couponOnceNumd.num." + "0", pmPromotionInDomain.getPromotionCode() + "总数已用完" + "----" + ocContractDomain.getContractBbillcode() + "---" + cacheKey);
											return "ERROR";
										}
									}
								}

								// A goods line is added once for each range entry it matches.
								goodsList.add(ocContractGoodsDomain);
							}
						}
					}
					if (ListUtil.isEmpty(goodsList)) {
						continue;
					}

					// 是否可以插入判断
					int ocGoodsNum = 0;
					// ocGoodsNum totals the matched lines. One branch adds units times price
					// truncated to int, the other adds units.
					for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
						if (pmPromotionInDomain.getRangeType() == PromotionConstants.RANGE_TYPE_8) {
							ocGoodsNum += ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getPricesetNprice()).intValue();//根据商品总数计算参与营销的商品销售金额
						} else {
							ocGoodsNum += ocContractGoodsDomain.getGoodsNum().intValue();
						}
					}
						
					// Promotion-wide total: couponOnceNumsod (already sent) plus this order must
					// not exceed couponOnceNums. Worked example: total 100, sod 97, order 4 gives
					// 101, and the order fails.
					if (pmPromotionInDomain.getCouponOnceNums() > 0) {// 总数
						Integer num = pmPromotionInDomain.getCouponOnceNumsod() + ocGoodsNum;

						if (pmPromotionInDomain.getRangeType() == PromotionConstants.RANGE_TYPE_8) {
							num = pmPromotionInDomain.getCouponOnceNumsod() + ocGoodsNum;
						}
						if (pmPromotionInDomain.getCouponOnceNums() < num) {
							this.logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderPmRecord.couponOnceNumd.num." + "0", pmPromotionInDomain.getPromotionCode() + "总数已用完" + "----" + ocContractDomain.getContractBbillcode() + "---" + cacheKey);
							return "ERROR";
						}
					}
					// 领取上限-活动次数
					Integer promotionFrequency = pmPromotionInDomain.getPromotionFrequency();
					// Per-member frequency from the promotionCode-tenantCode cache map. Worked
					// example: stored 2, order 3, frequency 4 gives 5 > 4 and fails; stored 1
					// reaches exactly 4 and passes.
					if (null != promotionFrequency && 0 != promotionFrequency) {
						String num = DisUtil.getRemotMap(pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode(), ocContractDomain.getMemberBcode());
						if (StringUtils.isBlank(num)) {
							num = "0";
						}
						Integer nums = Integer.valueOf(num) + ocGoodsNum;
						if (nums > promotionFrequency) {
							this.logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderPmRecord.promotionFrequency.nums." + "null", pmPromotionInDomain.getPromotionCode() + "已到领取上限" + ocContractDomain.getMemberBcode());
							return "ERROR";
						}

					}
					// One send per matched goods line, with the SKU in usercouponOcode2 and the
					// counted units or value as the coupon number.
					for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
						PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
						try {
							BeanUtils.copyAllPropertys(pmUserCouponsendDomain, promotionByCode);
							BeanUtils.copyAllPropertys(pmUserCouponsendDomain, ocContractDomain);
						} catch (Exception e) {
							e.printStackTrace();
						}

						if (pmPromotionInDomain.getRangeType() == PromotionConstants.RANGE_TYPE_8) {
							pmUserCouponsendDomain.setUsercouponNum(ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getPricesetNprice()).intValue());// 按金额发券，根据商品总数计算参与营销的商品销售金额
						} else {
							pmUserCouponsendDomain.setUsercouponNum(ocContractGoodsDomain.getGoodsNum().intValue());
						}
						pmUserCouponsendDomain.setUsercouponOrgin(String.valueOf(promotionByCode.getPromotionOrgin()));
						pmUserCouponsendDomain.setPromotionOrgin(promotionByCode.getPromotionOrgin());// 促销传过去的来源
						pmUserCouponsendDomain.setUsercouponCode(contractSettlOpno);
						pmUserCouponsendDomain.setUsercouponOcode(ocContractDomain.getContractBillcode());
						// discAmount is the settlement line's apportioned money, while
						// usercouponAmt is the whole contract money and is the same on every send
						// of this order.
						pmUserCouponsendDomain.setDiscAmount(ocContractSettlDomain.getContractSettlGmoney());// 订单分摊金额
						pmUserCouponsendDomain.setUsercouponAmt(ocContractDomain.getContractMoney());
						pmUserCouponsendDomain.setUsercouponOcode2(ocContractGoodsDomain.getSkuNo());
						pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
					}
					continue;
				}

				// 总数
				if (pmPromotionInDomain.getCouponOnceNums() > 0) {
					// 如果总数不大于已领
					if (pmPromotionInDomain.getCouponOnceNums() <= pmPromotionInDomain.getCouponOnceNumd()) {
						// Without fsort the total check is looser: the order fails only when the
						// total has already been reached. Worked example: total 50 with
						// couponOnceNumd 50 fails; with 49 it passes, whatever the order size.
						this.logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderPmRecord.couponOnceNumd.0", ocContractDomain.getContractBillcode() + "======" + pmPromotionInDomain.getPromotionCode() + "总数已用完");
						return "ERROR";
					}
				}

				// 领取上限-活动次数
				Integer promotionFrequency = pmPromotionInDomain.getPromotionFrequency();
				// Here the order fails when the stored per-member count has already reached the
				// frequency; the order's own units are not added.
				if (null != promotionFrequency && 0 != promotionFrequency) {
					String num = DisUtil.getRemotMap(pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode(), ocContractDomain.getMemberBcode());

					if (StringUtils.isNotBlank(num) && Integer.valueOf(num) >= promotionFrequency) {
						this.logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderPmRecord.promotionFrequency.null", ocContractDomain.getContractBillcode() + "=====" + pmPromotionInDomain.getPromotionCode() + "已到领取上限" + ocContractDomain.getMemberBcode());
						return "ERROR";
					}
				}
				// One send for the whole settlement line. Copy failures are ignored without
				// logging.
				PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
				try {
					BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPromotionInDomain);
					BeanUtils.copyAllPropertys(pmUserCouponsendDomain, ocContractDomain);
				} catch (Exception e) {
				}
				// The promotion origin is stored as text in the coupon-origin field.
				pmUserCouponsendDomain.setUsercouponOrgin(String.valueOf(pmPromotionInDomain.getPromotionOrgin()));
				pmUserCouponsendDomain.setUsercouponCode(contractSettlOpno);
				pmUserCouponsendDomain.setUsercouponOcode(ocContractDomain.getContractBillcode());
				pmUserCouponsendDomain.setDiscAmount(ocContractSettlDomain.getContractSettlGmoney());// 订单分摊金额
				pmUserCouponsendDomain.setUsercouponAmt(ocContractDomain.getContractMoney());
				pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
			} else if ("PMP".equals(ocContractSettlDomain.getContractSettlBlance())) {
				String contractSettlOpno = ocContractSettlDomain.getContractSettlOpno();
				String cacheKey = contractSettlOpno + "-" + ocContractSettlDomain.getTenantCode();
				PmPromotionInDomain pmPromotionInDomain = getPm(cacheKey);
				if (pmPromotionInDomain == null) {
					this.logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderPmRecord.pmPromotionInDomain", "营销不存在！" + "----" + ocContractDomain.getContractBbillcode() + "---" + cacheKey);
					return "ERROR";
				}
				if (new Date().compareTo(pmPromotionInDomain.getPromotionEndtime()) > 0) {// 失效过滤
					this.logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderPmRecord.pmPromotionInDomain", "营销已失效！" + "----" + ocContractDomain.getContractBbillcode() + "---" + cacheKey);
					return "ERROR";
				}
				PmPromotion promotionByCode = pmPromotionService.getPromotionByCode(ocContractSettlDomain.getTenantCode(), contractSettlOpno);// 营销赋码base
				pmPromotionService.updatePromotionDataOpnextbillstate(promotionByCode.getTenantCode(), promotionByCode.getPromotionCode(), ocContractDomain.getContractBbillcode(), 0); // 计数设置
				List<OcContractGoodsDomain> goodsList = new ArrayList<OcContractGoodsDomain>();
				for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
					for (PmPromotionRangelist pmPromotionRangelist : promotionByCode.getPmPromotionRangeList()) {
						String skuNo = ocContractGoodsDomain.getSkuNo();
						String rangeCode = pmPromotionRangelist.getRangeCode();
						if (skuNo.equals(rangeCode)) {
							goodsList.add(ocContractGoodsDomain);
							break;
						}
					}
				}
				if (ListUtil.isEmpty(goodsList)) {
					continue;
				}
				
				// 开关：配置后每个商品生成一条记录，否则按件数逐条生成
				String flagStr = SupDisUtil.getMap("DdFalgSetting-key", ocContractSettlDomain.getTenantCode() + "-" + "price_check" + "-" + "price_check");

				for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
					// 总数
					if (pmPromotionInDomain.getCouponOnceNums() > 0) {
						// Per-line total check: sod plus this line's units must not exceed
						// couponOnceNums. Earlier lines of the same order are not added to sod.
						Integer num = pmPromotionInDomain.getCouponOnceNumsod() + ocContractGoodsDomain.getGoodsNum().intValue();
						if (pmPromotionInDomain.getCouponOnceNums() < num) {
							this.logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderPmRecord.couponOnceNumd.num." + "0", pmPromotionInDomain.getPromotionCode() + "总数已用完" + "----" + ocContractDomain.getContractBbillcode() + "---" + cacheKey);
							return "ERROR";
						}
					}

					// 领取上限-活动次数
					Integer promotionFrequency = pmPromotionInDomain.getPromotionFrequency();
					if (null != promotionFrequency && 0 != promotionFrequency) {
						String num = DisUtil.getRemotMap(pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode(), ocContractDomain.getMemberBcode());
						if (StringUtils.isBlank(num)) {
							num = "0";
						}
						// The frequency check allows stored plus units up to the frequency. Worked
						// example: stored 2, units 2, frequency 4 gives 3 < 4 and passes; units 3
						// gives 4 and fails.
						Integer nums = Integer.valueOf(num) + ocContractGoodsDomain.getGoodsNum().intValue() - 1;
						if (nums >= promotionFrequency) {
							this.logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderPmRecord.promotionFrequency.nums." + "null", pmPromotionInDomain.getPromotionCode() + "已到领取上限" + ocContractDomain.getMemberBcode());
							return "ERROR";
						}
					}

					// 配置了开关则每个商品一条，件数记为发券数量
					if (StringUtils.isNotBlank(flagStr)) {

						PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
						try {
							BeanUtils.copyAllPropertys(pmUserCouponsendDomain, promotionByCode);
							BeanUtils.copyAllPropertys(pmUserCouponsendDomain, ocContractDomain);
						} catch (Exception e) {
							e.printStackTrace();
						}
						pmUserCouponsendDomain.setUsercouponOrgin(String.valueOf(promotionByCode.getPromotionOrgin()));
						pmUserCouponsendDomain.setPromotionOrgin(promotionByCode.getPromotionOrgin());// 促销传过去的来源
						pmUserCouponsendDomain.setUsercouponCode(contractSettlOpno);
						pmUserCouponsendDomain.setUsercouponOcode(ocContractDomain.getContractBillcode());
						pmUserCouponsendDomain.setDiscAmount(ocContractSettlDomain.getContractSettlGmoney());// 订单分摊金额
						pmUserCouponsendDomain.setUsercouponAmt(ocContractDomain.getContractMoney());
						pmUserCouponsendDomain.setUsercouponOcode2(ocContractGoodsDomain.getSkuNo());
						pmUserCouponsendDomain.setUsercouponNum(ocContractGoodsDomain.getGoodsNum().intValue());
						pmUserCouponsendDomainList.add(pmUserCouponsendDomain);

					} else {
						// Without the switch each unit gets its own send, and no coupon number is
						// set on it.
						for (int i = 0; i < ocContractGoodsDomain.getGoodsNum().intValue(); i++) {
							PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
							try {
								BeanUtils.copyAllPropertys(pmUserCouponsendDomain, promotionByCode);
								BeanUtils.copyAllPropertys(pmUserCouponsendDomain, ocContractDomain);
							} catch (Exception e) {
								e.printStackTrace();
							}
							pmUserCouponsendDomain.setUsercouponOrgin(String.valueOf(promotionByCode.getPromotionOrgin()));
							pmUserCouponsendDomain.setPromotionOrgin(promotionByCode.getPromotionOrgin());// 促销传过去的来源
							pmUserCouponsendDomain.setUsercouponCode(contractSettlOpno);
							pmUserCouponsendDomain.setUsercouponOcode(ocContractDomain.getContractBillcode());
							pmUserCouponsendDomain.setDiscAmount(ocContractSettlDomain.getContractSettlGmoney());// 订单分摊金额
							pmUserCouponsendDomain.setUsercouponAmt(ocContractDomain.getContractMoney());
							pmUserCouponsendDomain.setUsercouponOcode2(ocContractGoodsDomain.getSkuNo());
							pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
						}

					}
				}
			} else if ("COP".equals(ocContractSettlDomain.getContractSettlBlance())) {
				String contractSettlOpno = ocContractSettlDomain.getContractSettlOpemo();
				String cacheKey = contractSettlOpno + "-" + ocContractSettlDomain.getTenantCode();
				PmPromotionInDomain pmPromotionInDomain = getPm(cacheKey);
				if (null == pmPromotionInDomain) {
					this.logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderPmRecord.pmPromotionInDomain.null", cacheKey);
					continue;
				}

				PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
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
				pmUserCouponsendDomain.setDiscAmount(ocContractSettlDomain.getContractSettlGmoney());// 订单分摊金额
				pmUserCouponsendDomain.setUsercouponAmt(ocContractDomain.getContractMoney());
				pmUserCouponsendDomain.setPromotionOrgin(pmPromotionInDomain.getPromotionOrgin());// 促销传过去的来源
				pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
			} else if ("PMV".equals(ocContractSettlDomain.getContractSettlBlance())) {
				// PMV lines act only in data state 0. They write range stock at once through
				// updateRangeNum instead of building sends.
				if (0 == ocContractSettlDomain.getDataState()) {

					String promotionCode = ocContractSettlDomain.getContractSettlOpno();

					String tenantCode = ocContractSettlDomain.getTenantCode();

					PmPromotion promotionByCode = pmPromotionService.getPromotionByCode(tenantCode, promotionCode);// 营销赋码base
					if (promotionByCode == null) {
						this.logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderPmRecord.promotionByCode is null");
						return "ERROR";
					}

					for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
						for (PmPromotionRangelist pmPromotionRangelist : promotionByCode.getPmPromotionRangeList()) {
							String skuNo = ocContractGoodsDomain.getSkuNo();
							String rangeSkuNo = pmPromotionRangelist.getSkuNo();
							int num = ocContractGoodsDomain.getGoodsNum().intValue();
							if (skuNo.equals(rangeSkuNo)) {

								// Range entries without a positive per-range limit are skipped.
								if (pmPromotionRangelist.getCouponOnceNums() == null || pmPromotionRangelist.getCouponOnceNums() == 0) {
									continue;
								}
								Integer pprlId = pmPromotionRangelist.getPprlId();// 范围ID

								if (null != pmPromotionRangelist.getDiscountAmount() && 0 != pmPromotionRangelist.getDiscountAmount().intValue()) {
									Integer sum = pmPromotionRangelist.getDiscountAmount().intValue() - pmPromotionRangelist.getCouponOnceAnums().intValue() - num;
									if (sum < 0) {
										this.logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderPmRecord.promotionByCode.sum", sum + "pmPromotionRangelist" + JsonUtil.buildNormalBinder().toJson(pmPromotionRangelist));
										return "ERROR";
									}
								}
								try {
									// Any exception from the stock update ends the order with
									// "ERROR".
									pmPromotionRangelistService.updateRangeNum(pprlId, tenantCode, skuNo, promotionCode, num);
								} catch (Exception ex) {
									this.logger.error("pm.DisChannelsendBaseServiceImplupdateRangeNum ERROR: {}" + ex, ex.getMessage());
									return "ERROR";
								}
							}
						}
					}
				}
			}
		}
		// 合同类型为26的订单按首个商品的件数逐条生成发券记录
		if (ocContractDomain.getContractType().equals("26")) {
			List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
			if (ListUtil.isNotEmpty(goodsList)) {
				OcContractGoodsDomain ocContractGoodsDomain = goodsList.get(0);
				String ginfoCode = ocContractGoodsDomain.getGinfoCode();
				String cacheKey = ginfoCode + "-" + ocContractDomain.getTenantCode();
				// Only the first goods line is used, and its ginfoCode is the promotion code. A
				// missing cached promotion adds nothing.
				PmPromotionInDomain pmPromotionInDomain = getPm(cacheKey);
				if (null != pmPromotionInDomain) {
					for (int i = 0; i < ocContractGoodsDomain.getGoodsNum().intValue(); i++) {
						PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
						try {
							BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPromotionInDomain);
							BeanUtils.copyAllPropertys(pmUserCouponsendDomain, ocContractDomain);
						} catch (Exception e) {
						}
						pmUserCouponsendDomain.setUsercouponOrgin(String.valueOf(pmPromotionInDomain.getPromotionOrgin()));
						pmUserCouponsendDomain.setUsercouponCode(ginfoCode);
						pmUserCouponsendDomain.setUsercouponOcode(ocContractDomain.getContractBillcode());
						pmUserCouponsendDomain.setPromotionOrgin(pmPromotionInDomain.getPromotionOrgin());// 促销传过去的来源
						pmUserCouponsendDomain.setUsercouponAmt(ocContractDomain.getContractMoney());
						pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
					}
				}
			}
		}
		// All sends collected above are saved together, and only when the whole pass finished
		// without an "ERROR" return.
		if (ListUtil.isNotEmpty(pmUserCouponsendDomainList)) {
			this.pmUserCouponsendService.saveuserPmCouponsendBatch(pmUserCouponsendDomainList);
		}
		return "SUCCESS";
	}

    /**
     * 根据退款单退还活动赠送的卡券数据
     *
     * @param ocContractDomain
     */
    @Override
    public String sendUserCouponByRefuntcode(OcContractDomain ocContractDomain) throws ApiException {

        // Returns coupons given by an order's settlement lines, without checking whether the
        // promotion allows refunds. PM and PMP sends for this member and bill go to
        // saveuserPmCouponBackBatch; COP sends move from state 0 to the deleted state; PMV lines
        // restore range stock per matching SKU. Missing sends are logged and skipped. A PMV
        // promotion that is not found, or a failing stock update, returns "ERROR".
        if (null == ocContractDomain) {
            return "ERROR";
        }
        List<OcContractSettlDomain> ocContractSettlList = ocContractDomain.getOcContractSettlList();
        if (ListUtil.isEmpty(ocContractSettlList)) {
            return "SUCCESS";
        }

        for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlList) {
            // PM and PMP lines share one lookup: sends for this promotion, member and bill.
            if ("PM".equals(ocContractSettlDomain.getContractSettlBlance()) || "PMP".equals(ocContractSettlDomain.getContractSettlBlance())) {
                Map<String, Object> map = new HashMap<>();
                String contractSettlOpno = ocContractSettlDomain.getContractSettlOpno();
                map.put("promotionCode", contractSettlOpno);
                map.put("memberBcode", ocContractDomain.getMemberBcode());
                map.put("usercouponOcode", ocContractDomain.getContractBillcode());
                map.put("tenantCode",ocContractDomain.getTenantCode());
                QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult = pmUserCouponsendService.queryuserCouponsendPage(map);
                if (null == pmUserCouponsendQueryResult || ListUtil.isEmpty(pmUserCouponsendQueryResult.getList())) {
                    logger.error("pm.DisChannelsendBaseServiceImpl.pmBackOff.pmUserCouponsendQueryResult.null", JsonUtil.buildNonDefaultBinder().toJson(map));
                } else {
                    pmUserCouponsendService.saveuserPmCouponBackBatch(pmUserCouponsendQueryResult.getList());
                }
            } else if ("COP".equals(ocContractSettlDomain.getContractSettlBlance())) {
                //根据推广赠送回退兑换券
                String contractSettlOpemo = ocContractSettlDomain.getContractSettlOpemo();
                String refundNo = ocContractSettlDomain.getContractSettlOpno();
                Map<String, Object> map = new HashMap<>();
                map.put("promotionCode", contractSettlOpemo);
                map.put("memberBcode", ocContractDomain.getMemberBcode());
                map.put("usercouponOcode", ocContractDomain.getContractBillcode());
                map.put("tenantCode",ocContractDomain.getTenantCode());
                QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult = pmUserCouponsendService.queryuserCouponsendPage(map);
                if (null == pmUserCouponsendQueryResult || ListUtil.isEmpty(pmUserCouponsendQueryResult.getList())) {
                    logger.error("pm.DisChannelsendBaseServiceImpl.pmBackOff.pmUserCouponsendQueryResult.null", JsonUtil.buildNonDefaultBinder().toJson(map));
                } else {
                    for (PmUserCouponsend pmUserCouponsend : pmUserCouponsendQueryResult.getList()) {
                        pmUserCouponsendService.updateuserCouponsendState(pmUserCouponsend.getUserCouponsendId(), PromotionConstants.USERCOUPON_DATA_STATE_DEL, PromotionConstants.USERCOUPON_DATA_STATE_0, null);
                    }
                }
            } else if ("PMV".equals(ocContractSettlDomain.getContractSettlBlance())) {
                //回退公式赠送的卡券，将商品配置库存回退
                String promotionCode = ocContractSettlDomain.getContractSettlOpno();
                String tenantCode = ocContractSettlDomain.getTenantCode();
                PmPromotion promotionByCode = pmPromotionService.getPromotionByCode(tenantCode, promotionCode);
                if (promotionByCode == null) {
                    logger.error("pm.DisChannelsendBaseServiceImpl.sendUserCouponByRefuntcode.promotionByCode is null");
                    return "ERROR";
                }
                List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
                for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                    for (PmPromotionRangelist pmPromotionRangelist : promotionByCode.getPmPromotionRangeList()) {
                        String skuNo = ocContractGoodsDomain.getSkuNo();
                        String rangeSkuNo = pmPromotionRangelist.getSkuNo();
                        Integer pprlId = pmPromotionRangelist.getPprlId();
                        // Only range entries with a non-zero limit had stock taken in
                        // sendOrderPmRecord, so only those are restored, by the line's unit count.
                        if (skuNo.equals(rangeSkuNo) && (pmPromotionRangelist.getCouponOnceNums() != null && pmPromotionRangelist.getCouponOnceNums().intValue() != 0)) {
                            int num = ocContractGoodsDomain.getGoodsNum().intValue();
                            try {
                                pmPromotionRangelistService.updateRecoveryRangeNum(pprlId, tenantCode, skuNo, promotionCode, num);
                            } catch (Exception e) {
                                logger.error("updateRecoveryRangeNum ERROR: {}", e.getMessage());
                                return "ERROR";
                            }
                        }
                    }
                }
            }
        }
        return "SUCCESS";

    }

    /**
     * Reads the promotion from the "pm-promotion" cache map under promotionCode-tenantCode. This
     * is a different lookup from getPm, which reads a plain key.
     */
    private PmPromotionInDomain getPmPromotionInDomain(String promotionCode, String tenantCode) {
        PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion", promotionCode + "-" + tenantCode, PmPromotionInDomain.class);
        if (null == pmPromotionInDomain) {
            return null;
        }
        return pmPromotionInDomain;
    }

    /**
     * 根据退款单退还活动赠送的卡券数据
     *
     * @param ocContractDomain
     */
    @Override
    public String sendUserCouponByRefund(OcContractDomain ocContractDomain) throws ApiException {
        // Refund path that depends on the cached promotion's refundtype. Each PM, PMP or COP
        // settlement line is handled only when its promotion is cached with refundtype 1; the
        // matching sends are then returned or deleted. COP lines also change user-coupon state by
        // refund number and cancel one sent count. Contracts of type "26" then delete each goods
        // line's user coupons and lower the send and per-member counters by one per coupon.
        if (null == ocContractDomain) {
            logger.error("pm.DisChannelsendBaseServiceImpl.sendUserCouponByRefund ocContractDomain is null");
            return "ERROR";
        }
        List<OcContractSettlDomain> ocContractSettlList = ocContractDomain.getOcContractSettlList();
        if (ListUtil.isEmpty(ocContractSettlList)) {
            logger.error("pm.DisChannelsendBaseServiceImpl.sendUserCouponByRefund ocContractSettlList is null");
            return "SUCCESS";
        }

        String tenantCode = ocContractDomain.getTenantCode();
        // Reused across lines; each line assigns it before use.
        PmPromotionInDomain pmPromotionInDomain = null;

        for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlList) {

            // 仅当活动的退款类型为1时才退还赠送的卡券
            if ("PM".equals(ocContractSettlDomain.getContractSettlBlance()) || "PMP".equals(ocContractSettlDomain.getContractSettlBlance())) {
                Map<String, Object> map = new HashMap<>();
                String contractSettlOpno = ocContractSettlDomain.getContractSettlOpno();
                if (StringUtils.isBlank(contractSettlOpno)) {
                    logger.error("pm.DisChannelsendBaseServiceImpl.sendUserCouponByRefund contractSettlOpno is null", ocContractDomain.getContractBillcode());
                    continue;
                }
                pmPromotionInDomain = getPmPromotionInDomain(contractSettlOpno, tenantCode);
                if (null == pmPromotionInDomain) {
                    logger.error("pm.DisChannelsendBaseServiceImpl.sendUserCouponByRefund pmPromotionInDomain is null", ocContractDomain.getContractBillcode());
                    continue;
                }
                // refundtype is unboxed, so a cached promotion without it throws
                // NullPointerException.
                if (1 != pmPromotionInDomain.getRefundtype()) {
                    logger.error("pm.DisChannelsendBaseServiceImpl.sendUserCouponByRefund pmPromotionInDomain " + "此活动不支持退款", ocContractDomain.getContractBillcode());
                    continue;
                }
                map.put("promotionCode", contractSettlOpno);
                map.put("memberBcode", ocContractDomain.getMemberBcode());
                map.put("usercouponOcode", ocContractDomain.getContractBillcode());
                map.put("tenantCode",ocContractDomain.getTenantCode());
                QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult = pmUserCouponsendService.queryuserCouponsendPage(map);
                if (null == pmUserCouponsendQueryResult || ListUtil.isEmpty(pmUserCouponsendQueryResult.getList())) {
                    logger.error("pm.DisChannelsendBaseServiceImpl.pmBackOff.pmUserCouponsendQueryResult.null", JsonUtil.buildNonDefaultBinder().toJson(map));
                } else {
                    pmUserCouponsendService.saveuserPmCouponBackBatch(pmUserCouponsendQueryResult.getList());
                }
            } else if ("COP".equals(ocContractSettlDomain.getContractSettlBlance())) {
                //根据推广赠送回退兑换券
                String contractSettlOpemo = ocContractSettlDomain.getContractSettlOpemo();
                if (StringUtils.isBlank(contractSettlOpemo)) {
                    logger.error("pm.DisChannelsendBaseServiceImpl.sendUserCouponByRefund contractSettlOpno is null", ocContractDomain.getContractBillcode());
                    continue;
                }
                pmPromotionInDomain = getPmPromotionInDomain(contractSettlOpemo, tenantCode);
                if (null == pmPromotionInDomain) {
                    logger.error("pm.DisChannelsendBaseServiceImpl.sendUserCouponByRefund pmPromotionInDomain is null", ocContractDomain.getContractBillcode());
                    continue;
                }
                if (1 != pmPromotionInDomain.getRefundtype()) {
                    logger.error("pm.DisChannelsendBaseServiceImpl.sendUserCouponByRefund pmPromotionInDomain " + "此活动不支持退款", ocContractDomain.getContractBillcode());
                    continue;
                }
                String refundNo = ocContractSettlDomain.getContractSettlOpno();
                Map<String, Object> map = new HashMap<>();
                map.put("promotionCode", contractSettlOpemo);
                map.put("memberBcode", ocContractDomain.getMemberBcode());
                map.put("usercouponOcode", ocContractDomain.getContractBillcode());
                map.put("tenantCode",ocContractDomain.getTenantCode());
                QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult = pmUserCouponsendService.queryuserCouponsendPage(map);
                if (null == pmUserCouponsendQueryResult || ListUtil.isEmpty(pmUserCouponsendQueryResult.getList())) {
                    logger.error("pm.DisChannelsendBaseServiceImpl.pmBackOff.pmUserCouponsendQueryResult.null", JsonUtil.buildNonDefaultBinder().toJson(map));
                } else {
                    for (PmUserCouponsend pmUserCouponsend : pmUserCouponsendQueryResult.getList()) {
                        pmUserCouponsendService.updateuserCouponsendState(pmUserCouponsend.getUserCouponsendId(), PromotionConstants.USERCOUPON_DATA_STATE_DEL, PromotionConstants.USERCOUPON_DATA_STATE_0, null);
                    }
                    // The refund number from contractSettlOpno picks the user coupons to change.
                    // USERCOUPON_DATA_STATE_0 and USERCOUPON_DATA_STATE_1 are passed in that
                    // order.
                    pmUserCouponService.updateUserCouponStateByCode(tenantCode, refundNo, PromotionConstants.USERCOUPON_DATA_STATE_0, PromotionConstants.USERCOUPON_DATA_STATE_1);
                    // Cancels one sent count for the promotion, with no SKU given.
                    pmPromotionService.updateCancelNumsod(tenantCode, contractSettlOpemo, 1, null);
                }
            }
        }


        if ("26".equals(ocContractDomain.getContractType())) {
            List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
            String promotionCode = "";
            if (ListUtil.isNotEmpty(goodsList)) {
                for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                    promotionCode = ocContractGoodsDomain.getGinfoCode();
                    if (StringUtils.isBlank(promotionCode)) {
                        logger.error("pm.DisChannelsendBaseServiceImpl.sendUserCouponByRefund promotionCode is null1", ocContractDomain.getContractBillcode());
                        continue;
                    }
                    pmPromotionInDomain = getPmPromotionInDomain(promotionCode, tenantCode);
                    if (null == pmPromotionInDomain) {
                        logger.error("pm.DisChannelsendBaseServiceImpl.sendUserCouponByRefund pmPromotionInDomain is null2", ocContractDomain.getContractBillcode());
                        continue;
                    }
                    if (1 != pmPromotionInDomain.getRefundtype()) {
                        logger.error("pm.DisChannelsendBaseServiceImpl.sendUserCouponByRefund pmPromotionInDomain " + "此活动不支持退款", ocContractDomain.getContractBillcode());
                        continue;
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("promotionCode", promotionCode);
                    map.put("memberBcode", ocContractDomain.getMemberBcode());
                    map.put("usercouponOcode", ocContractDomain.getContractBillcode());
                    map.put("tenantCode",ocContractDomain.getTenantCode());
                    QueryResult<PmUserCoupon> pmUserCouponQueryResult = pmUserCouponService.queryUserCouponPage(map);
                    if (null == pmUserCouponQueryResult || ListUtil.isEmpty(pmUserCouponQueryResult.getList())) {
                        logger.error("pm.DisChannelsendBaseServiceImpl.sendUserCouponByRefund.pmUserCouponQueryResult.null", JsonUtil.buildNonDefaultBinder().toJson(map));
                        // A goods line that has no matching coupons is skipped, and later goods
                        // lines in the same contract are still processed.
                        continue;
                    } else {
                        // For each coupon: delete it, lower the promotion's send number by 1, and
                        // lower the member's cached count by 1 through updateMemCache with state
                        // -1. Worked example: two coupons lower each counter by 2.
                        for (PmUserCoupon pmUserCoupon : pmUserCouponQueryResult.getList()) {
                            pmUserCouponService.updateUserCouponState(pmUserCoupon.getUsercouponId(), PromotionConstants.USERCOUPON_DATA_STATE_DEL, PromotionConstants.USERCOUPON_DATA_STATE_0);
                            pmPromotionService.updateSendNum(ocContractDomain.getTenantCode(), promotionCode, -1);
                            updateMemCache(promotionCode, tenantCode, ocContractDomain.getMemberBcode(), -1, 1, 0);
                        }
                    }
                }
            }
        }
        return "SUCCESS";
    }


    /**
     * 从退货商品中剔除供应商为活动目标对象的商品
     *
     * @param ocContractGoodsReDomains
     * @param pmPromotionTargetList
     */
    private void checkOcContractPresale(List<OcContractGoodsReDomain> ocContractGoodsReDomains,
                                        List<PmPromotionTargetlist> pmPromotionTargetList) {
        // Removes in place, through the iterator, every goods line whose supplier code equals any
        // target code. Lines with a blank supplier code are kept. The caller's list is changed and
        // nothing is returned.
        for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotionTargetList) {
            String targetCode = pmPromotionTargetlist.getTargetCode();
            Iterator<OcContractGoodsReDomain> iterator = ocContractGoodsReDomains.iterator();
            while (iterator.hasNext()) {
                OcContractGoodsReDomain next = iterator.next();
                String goodsSupplierCode = next.getGoodsSupplierCode();
                if (StringUtils.isBlank(goodsSupplierCode) || !goodsSupplierCode.equals(targetCode)) {
                    continue;
                }
                iterator.remove();
            }
        }
    }

    /**
     * 筛选出商品编号、分类或品牌命中活动范围的退货商品
     *
     * @param ocContractGoodsReDomains
     * @param pmPromotionRangeList
     * @return
     */
    private List<OcContractGoodsReDomain> checkContractGoods(List<OcContractGoodsReDomain> ocContractGoodsReDomains,
                                                             List<PmPromotionRangelist> pmPromotionRangeList) {
        // Returns a new list and leaves the input unchanged. The range code is compared with the
        // SKU, class-tree code and brand code. A null range code throws NullPointerException.
        List<OcContractGoodsReDomain> contractGoodsReDomains = Lists.newArrayList();
        for (PmPromotionRangelist pmPromotionRangelist : pmPromotionRangeList) {
            String rangeCode = pmPromotionRangelist.getRangeCode();
            for (OcContractGoodsReDomain ocContractGoodsReDomain : ocContractGoodsReDomains) {
                String skuNo = ocContractGoodsReDomain.getSkuNo();
                String brandCode = ocContractGoodsReDomain.getBrandCode();
                String classtreeCode = ocContractGoodsReDomain.getClasstreeCode();
                if (!rangeCode.equals(skuNo) && !rangeCode.equals(classtreeCode) && !rangeCode.equals(brandCode)) {
                    continue;
                }
                contractGoodsReDomains.add(ocContractGoodsReDomain);
            }
        }
        return contractGoodsReDomains;
    }


    /**
     * Changes a member's cached usage count while holding a cache lock. The lock key is
     * PmSod-num-promotionCode-tenantCode, taken with setnx. Each retry calls this method again
     * with c + 1, so a call starting at 0 makes at most 101 attempts before ApiException is
     * thrown.
     */
    private void updateMemCache(String promotionCode, String tenantCode, String memberBcode, Integer dataState, Integer nums, int c) {
        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(memberBcode)) {
            return;
        }
        // A null state is treated as 0, which adds to the count.
        if (null == dataState) {
            dataState = 0;
        }
        // setnx succeeds only for the first caller holding the key, which serializes
        // read-modify-write on the member count.
        boolean flag = DisUtil.setnx("PmSod-num-" + promotionCode + "-" + tenantCode, promotionCode + "-" + tenantCode, 1);//添加redis-key
        // 加锁失败时随机等待后重试，第100次重试时仍失败则抛出异常
        if (!flag) {
            if (c == 100) {
                throw new ApiException("获取锁失败，数据回滚");
            }
            try {
                Thread.sleep(ThreadLocalRandom.current().nextLong(500, 800));
            } catch (InterruptedException e) {
                throw new ApiException("线程错误，数据回滚");
            }
            updateMemCache(promotionCode, tenantCode, memberBcode, dataState, nums, c + 1);
            return;
        }
        String num = DisUtil.getRemotMap(promotionCode + "-" + tenantCode, memberBcode);
        if (StringUtils.isBlank(num)) {
            num = "0";
        }
        // Worked example: stored "5" with nums 1 gives "4" for state -1, and "6" for any other
        // state.
        if (-1 == dataState) {
            num = String.valueOf(Integer.valueOf(num) - nums);
        } else {
            num = String.valueOf(Integer.valueOf(num) + nums);
        }
        DisUtil.setMap(promotionCode + "-" + tenantCode, memberBcode, num);
        // Deleting the lock key lets the next caller's setnx succeed.
        DisUtil.del("PmSod-num-" + promotionCode + "-" + tenantCode);
    }

    /**
     * Builds a check bean from a user and its user info, including the proapp code and the info's
     * channel. Null arguments throw NullPointerException.
     */
    private PmCheckBean sendUserCom(UmUserinfo umUserinfo, UmUser umUser) {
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
     * 判断是否有商品命中活动范围
     *
     * @param skuBeanList
     * @param pmPromotionRangeList
     * @return
     */
    private boolean checkPmSku(List<SkuBean> skuBeanList, List<PmPromotionRangelist> pmPromotionRangeList) {
        // Returns true at the first range code equal to any SKU number. A null SKU list or range
        // code throws NullPointerException.
        for (PmPromotionRangelist promotionRangelist : pmPromotionRangeList) {
            for (SkuBean skuBean : skuBeanList) {
                if (promotionRangelist.getRangeCode().equals(skuBean.getSkuNo())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检查用户中心是否为指定用户
     *
     * @param memberCode
     * @param pmPromotionTargetList
     */
    private boolean checkPmTarget(String memberCode, List<PmPromotionTargetlist> pmPromotionTargetList) {

        // Matches when some target code equals the member code. A null target code throws
        // NullPointerException; a null member code simply does not match.
        for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotionTargetList) {
            if (pmPromotionTargetlist.getTargetCode().equals(memberCode)) {
                return true;
            }
        }
        return false;

    }

    /**
     * 检查会员是否为活动指定对象
     *
     * @param memberCode
     * @param pmPromotionTargetList
     */
    private boolean checkShUserPmTarget(String memberCode, List<PmPromotionTargetlist> pmPromotionTargetList) {

        // Same comparison as checkPmTarget; sendBindingRegister passes the value of the user field
        // that the first entry's pptlType names.
        for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotionTargetList) {
            if (pmPromotionTargetlist.getTargetCode().equals(memberCode)) {
                return true;
            }
        }
        return false;

    }

    

    /**
     * 用户会员判断
     */
    private boolean checkPmTargetNew(Map<String, Object> userMap, List<PmPromotionTargetlist> pmPromotionTargetList) {
        // Each entry names, through pptlType, the user-info field to read, so different entries
        // may compare different fields. An entry with type X and target code T matches when
        // userMap.get(X) equals T. A non-String value throws ClassCastException.
        for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotionTargetList) {
            String targetCode = (String) userMap.get(pmPromotionTargetlist.getPptlType());
            if (pmPromotionTargetlist.getTargetCode().equals(targetCode)) {
                return true;
            }
        }
        return false;
    }

    

    /**
     * Releases what an order's PM and COP settlement lines took. For PM, each send of the
     * promotion for this member and bill moves from state 0 to deleted, and the promotion's sent
     * and sod counts drop by one per send, the sod count per SKU taken from usercouponOcode2. For
     * COP, the promotion named by contractSettlOpemo decides how the coupons found by
     * contractSettlOpno change.
     */
    private void pmBackOff(OcContractDomain ocContractDomain) {
        List<OcContractSettlDomain> ocContractSettlList = ocContractDomain.getOcContractSettlList();
        if (ListUtil.isEmpty(ocContractSettlList)) {
            return;
        }
        for(OcContractSettlDomain ocContractSettlDomain:ocContractSettlList){
            if("PM".equals(ocContractSettlDomain.getContractSettlBlance())){
                Map<String, Object> map = new HashMap<String, Object>();
                String contractSettlOpno=ocContractSettlDomain.getContractSettlOpno();
                map.put("promotionCode",contractSettlOpno);
                map.put("memberBcode",ocContractDomain.getMemberBcode());
                map.put("usercouponOcode",ocContractDomain.getContractBillcode());
                map.put("tenantCode",ocContractDomain.getTenantCode());
                QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult = pmUserCouponsendService.queryuserCouponsendPage(map);
                if(null == pmUserCouponsendQueryResult || ListUtil.isEmpty(pmUserCouponsendQueryResult.getList())){
                    logger.error("pm.DisChannelsendBaseServiceImpl.pmBackOff.pmUserCouponsendQueryResult.null", JsonUtil.buildNonDefaultBinder().toJson(map));
                    continue;
                }else{
                    for (PmUserCouponsend pmUserCouponsend:pmUserCouponsendQueryResult.getList()){
                        pmUserCouponsendService.updateuserCouponsendState(pmUserCouponsend.getUserCouponsendId(), PromotionConstants.USERCOUPON_DATA_STATE_DEL,PromotionConstants.USERCOUPON_DATA_STATE_0,null);
                        pmPromotionService.updateRecoverySendNum(ocContractDomain.getTenantCode(),contractSettlOpno,1);
                        pmPromotionService.updateCancelNumsod(ocContractDomain.getTenantCode(),contractSettlOpno, 1,pmUserCouponsend.getUsercouponOcode2());
                    }
                }
            }else if ("COP".equals(ocContractSettlDomain.getContractSettlBlance())) {
                String contractSettlOpemo=ocContractSettlDomain.getContractSettlOpemo();
                String contractSettlOpno=ocContractSettlDomain.getContractSettlOpno();
                String pormortioncoupon=contractSettlOpemo+"-"+ocContractDomain.getTenantCode();
                PmPromotion promotionByCode = pmPromotionService.getPromotionByCode(ocContractSettlDomain.getTenantCode(),contractSettlOpemo);
                
                if(null==promotionByCode){
                    logger.error("pm.DisChannelsendBaseServiceImpl.ocContractDomain.promotionByCode.null", pormortioncoupon);
                    continue;
                }
                // For a promotion not in data state 1, state 2 is passed together with 1. An
                // active promotion changes only when its refundtype is 1: then 0 and 1 are passed
                // and one sod count is cancelled.
                if (promotionByCode.getDataState()!=1){
                    pmUserCouponService.updateUserCouponStateByCode(ocContractDomain.getTenantCode(),contractSettlOpno,2,1);
                }else {
                    if(1==promotionByCode.getRefundtype()){
                        pmUserCouponService.updateUserCouponStateByCode(ocContractDomain.getTenantCode(),contractSettlOpno,0,1);
                        pmPromotionService.updateCancelNumsod(ocContractDomain.getTenantCode(),contractSettlOpno, 1,null);
                    }
                }

            }
        }

    }

    /**
     * Both public entry points delegate to the same handler. Blank tenant or edit codes make it do
     * nothing.
     */
    @Override
    public void updatePromotionEditStateByCode(String tenantCode, String promotionEditCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        promotionEditStateByCodeHandler(tenantCode,promotionEditCode,dataState,oldDataState,map);
    }

    @Override
    public void sendPromotionEditStateByCode(String tenantCode, String promotionEditCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        promotionEditStateByCodeHandler(tenantCode,promotionEditCode,dataState,oldDataState,map);
    }

    /**
     * Returns "success" when the edit produced sends and they were forwarded, and "error"
     * otherwise.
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
     * Sends produced by the state change are forwarded; nothing is returned to the caller either
     * way.
     */
    private void promotionEditStateByCodeHandler(String tenantCode, String promotionEditCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        if(StringUtils.isBlank(promotionEditCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        List<PmChannelsend> pmChannelsendList = pmPromotionEditService.updatePromotionEditStateByCode(tenantCode,promotionEditCode,dataState,oldDataState,map);
        if(ListUtil.isNotEmpty(pmChannelsendList)){
            PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
        }
    }



    /**
     * Copies a send entity into a domain, creating the domain when none is passed. A null entity
     * or a copy failure returns null.
     */
    private PmUserCouponsendDomain makeuserCouponsendDomain(
            PmUserCouponsendDomain pmUserCouponsendDomain,
            PmUserCouponsend pmUserCouponsend) {
        if (null == pmUserCouponsend) {
            return null;
        }
        if (pmUserCouponsendDomain == null) {
            pmUserCouponsendDomain = new PmUserCouponsendDomain();
        }
        try {
            BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmUserCouponsend);
            return pmUserCouponsendDomain;
        } catch (Exception e) {
            this.logger.error("pm.DisChannelsendBaseServiceImpl.makeuserCouponsend", e);
            return null;
        }
    }
    
    /**
     * 优惠券 数据状态需要程序判断 ，ps：当优惠券失效后 进行状态变化 
     */
    @Override
    public void sendUpdateUsercouponDataStateJob() {
        // Pages through user coupons of type 1 in state 0, with couponEndQend set to the current
        // time, and hands each page to the UserConService put pool. Each pass reads startRow from
        // the service, queries, queues the rows and sleeps 2 seconds. Querying stops on an empty
        // or missing page, or on a page smaller than the page size; the start row is then reset.
        // Any exception, including an interrupted sleep, becomes an ApiException.
        try {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("couponType", 1);
                map.put("couponEndQend", new Date());
                map.put("dataState", 0);
                int startRow = 0;
                boolean newQuery = true;
                QueryResult<PmUserCoupon> result=null;
                // Page size 500 is set on the shared service before the first query, and every
                // pass reads it back from there.
                getUserConService().setPage(500);
                while (newQuery) {
                	 startRow  = getUserConService().getStartRow();
                     map.put("startRow", startRow);
                     map.put("rows", getUserConService().getPage());
                     result = this.pmUserCouponService.queryUserCouponPage(map);
                     if ((null != result) && (null!=result.getPageTools())&& (null!=result.getRows()) && (!result.getRows().isEmpty())) {
                     	startRow  = result.getPageTools().getRecordCountNo(); 
                     	getUserConService().addPutPool(new UserConPutThread(getUserConService(), result.getRows()));
                         // A full page of 500 leads to another pass; a shorter page, such as 234
                         // rows, is queued and ends the loop.
                         if (result.getRows().size() != getUserConService().getPage()) {
                             newQuery = false;
                         }
                     } else {
                         newQuery = false;
                     }
                     long shortTime = 2000L;
                     // The pause runs after every pass, including the last one.
                     Thread.sleep(shortTime);
                 }
                 getUserConService().initStartRow();
         } catch (Exception e) {
             throw new ApiException("pm.DisChannelsendBaseServiceImpl.sendUpdateUsercouponDataStateJob.an.e", e);
         }
    }
    
    /**
     * Guards the lazy creation of userConService.
     */
    private static Object lock = new Object();

	/**
	 * Shared across all instances and built once by getUserConService.
	 */
	private static UserConService userConService;

	/**
	 * Lazily creates the shared service from the Spring bean pmUserCouponService and adds 100
	 * UserConPollThread objects to its poll pool. The static lock makes this happen only once, and
	 * every call synchronizes on it.
	 */
	public static UserConService getUserConService() {
		synchronized (lock) {
			if (null == userConService) {
				userConService = new UserConService((PmUserCouponService) SpringApplicationContextUtil.getBean("pmUserCouponService"));
				for (int i = 0; i < 100; i++) {
					userConService.addPollPool(new UserConPollThread(userConService));
				}
			}
			return userConService;
		} 
	}
}
