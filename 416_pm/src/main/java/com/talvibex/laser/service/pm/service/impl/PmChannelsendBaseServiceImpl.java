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

/**
 * Channel-send operations that save or update promotions, coupons and send
 * records, then push the resulting channel sends into the send pool.
 */
public class PmChannelsendBaseServiceImpl extends BaseServiceImpl implements PmChannelsendBaseService {

    /**
     * This prefix is used on every log key in this class.
     */
    private static final String SYS_CODE = "pm.DisChannelsendBaseServiceImpl";

    /**
     * Values of the channel type code stored as strings.
     */
    public static String DISCHANNEL_TYPE_ONLINE = "0";//线上
    public static String DISCHANNEL_TYPE_THRID = "2";//第三方门店同步
    public static String DISCHANNEL_TYPE_STORE = "1";//门店同步
    
    
    /**
     * Values of the document kind code stored as strings.
     */
    public static String DISCHANNEL_SALE = "0";//销售单
    public static String DISCHANNEL_CON = "1";//合同
    public static String DISCHANNEL_BUS = "2";
    /**
     * The collaborators are injected through setters. Some of these fields have no setter in this
     * class, so they stay null unless set elsewhere.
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



    @Override
    public String sendChannelsendBatch(List<PmChannelsendDomain> pmChannelsendDomains) throws ApiException {
        List<PmChannelsend> disChannelsendList = pmChannelsendService.saveChannelsendBatch(pmChannelsendDomains);
        if (ListUtil.isNotEmpty(disChannelsendList)) {
            // The channel sends are saved first and only then handed to the shared send pool, so
            // the pool thread never sees a record that has not been persisted. An empty result
            // queues nothing.
            PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), disChannelsendList));
        }
        // Always returns an empty string, whether or not anything was queued.
        return "";
    }

    @Override
    public List<PmChannelsendlist> sendChannelsendlistBatch(List<PmChannelsendlistDomain> pmChannelsendlistDomainList) throws ApiException {

         return pmChannelsendlistService.saveChannelsendlistBatch(pmChannelsendlistDomainList);
    }

    @Override
    public String sendChannelsendlistAuto(List<PmChannelsendlist> pmChannelsendlistList) throws ApiException {

        if (ListUtil.isNotEmpty(pmChannelsendlistList)) {
            
            // Send list rows go to the ES send engine pool rather than the channel send pool that
            // the other methods use.
            PmChannelsendlistServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(PmChannelsendlistServiceImpl.getEsSendEngineService(), pmChannelsendlistList));
        }
        // Always returns null, even after queuing.
        return null;
    }

    /**
     * Saving the send produces its send list rows, and those are pushed straight to the ES send
     * engine pool.
     */
    @Override
    public void sendSaveSendChannelsend(PmChannelsend pmChannelsend) {
        List<PmChannelsendlist> pmChannelsendlistList = pmChannelsendService.saveSendChannelsend(pmChannelsend);
        sendChannelsendlistAuto(pmChannelsendlistList);
    }



    @Override
    public String sendSavePromotion(PmPromotionDomain pmPromotionDomain) throws ApiException {
        // The log key is SYS_CODE joined directly to the method name, with no dot between them,
        // unlike the other log keys in this class.
        logger.info(SYS_CODE+"sendSavePromotion.pmPromotionDomain",JsonUtil.buildNonDefaultBinder().toJson(pmPromotionDomain));
        List<PmChannelsend> pmChannelsendList = pmPromotionService.savePromotion(pmPromotionDomain);
        if(ListUtil.isNotEmpty(pmChannelsendList)){
            PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
        }
        // If savePromotion returns an empty list, get(0) throws here even though nothing was
        // queued. A null list fails in the same place.
        return pmChannelsendList.get(0).getChannelsendOpcode();
    }

    /**
     * Every exception is caught and turned into "ERROR", so callers see a status string rather
     * than a failure, and nothing is queued when the update throws.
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
        // Same as the save path: the first opcode is returned, and an empty list makes get(0)
        // throw.
        return pmChannelsendList.get(0).getChannelsendOpcode();
    }

    @Override
    public String sendUpdateUsecouponByUserInfoCode(String tenantCode,String userInfoCode) throws ApiException {
        List<PmChannelsend> pmChannelsendList =   pmUserUsecouponService.updateUsecouponByUserInfoCode(tenantCode,userInfoCode);
        if(ListUtil.isNotEmpty(pmChannelsendList)){
            PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
        }
        // Returns "success" whether or not any usecoupon rows produced channel sends.
        return "success";
    }

    @Override
    public String sendSaveuserCouponsend(PmUserCouponsendDomain pmUserCouponsendDomain) throws ApiException {
        List<PmChannelsend> pmChannelsendList = pmUserCouponsendService.saveuserCouponsend(pmUserCouponsendDomain);
        if(ListUtil.isNotEmpty(pmChannelsendList)){
            PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
        }
        // The opcode returned is that of the first channel send only, and an empty list throws
        // here.
        return pmChannelsendList.get(0).getChannelsendOpcode();
    }

    @Override
    public String sendSaveuserCouponsendBatch(List<PmUserCouponsendDomain> pmUserCouponsendDomainList)
            throws ApiException {

        List<PmChannelsend> pmChannelsendList = pmUserCouponsendService.saveuserCouponsendBatch(pmUserCouponsendDomainList);
        if(ListUtil.isNotEmpty(pmChannelsendList)){
            PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
        }
        // As with the single save, an empty batch result throws on get(0), unlike
        // sendSavePromotionBatch, which returns null.
        return pmChannelsendList.get(0).getChannelsendOpcode();
    }

    @Override
    public String sendSavePromotionBatch(List<PmPromotionDomain> pmPromotionDomainList) throws ApiException {

        List<PmChannelsend> pmChannelsendList  =pmPromotionService.savePromotionBatch(pmPromotionDomainList);
        if(ListUtil.isNotEmpty(pmChannelsendList)){
            PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
        }else{
            // An empty or null batch result returns null instead of throwing, which differs from
            // the other save methods.
            return null;
        }
        return pmChannelsendList.get(0).getChannelsendOpcode();
    }

    /**
     * The state change and the push to the send pool happen only when the update yields channel
     * sends. Nothing is returned to the caller.
     */
    @Override
    public void sendUpdatePromotionState(Integer promotionId,Integer dataState,Integer oldDataState,String promotionAuremark,String promotionAucode,String promotionAuname) throws ApiException {

       List<PmChannelsend> pmChannelsendList = pmPromotionService.updatePromotionState(promotionId,dataState,oldDataState,promotionAuremark,promotionAucode,promotionAuname);
       if(ListUtil.isNotEmpty(pmChannelsendList)){
            PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
       }
    }

    @Override
    public void sendUpdatePromotionStateByCode(String tenantCode,String promotionCode,Integer dataState,Integer oldDataState) throws ApiException {
       List<PmChannelsend> pmChannelsendList = pmPromotionService.updatePromotionStateByCode(tenantCode,promotionCode,dataState,oldDataState);
        if(ListUtil.isNotEmpty(pmChannelsendList)){
            PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
        }
    }

    @Override
    public void sendUpdatePromotion(PmPromotionDomain pmPromotionDomain) throws ApiException {
        List<PmChannelsend> pmChannelsendList = pmPromotionService.updatePromotion(pmPromotionDomain);
        if(ListUtil.isNotEmpty(pmChannelsendList)){
            PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
        }
    }

    @Override
    public void sendUpdatePromotionStr(PmPromotionDomain pmPromotionDomain) throws ApiException {
        List<PmChannelsend> pmChannelsendList=pmPromotionService.updateSendPromotionStr(pmPromotionDomain);
        if(ListUtil.isNotEmpty(pmChannelsendList)){
            PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
        }
    }

    /**
     * Reduces user coupon send amounts by the refunded money of each refund goods line found for
     * this refund and tenant. A null argument returns an empty string, lookup failures return
     * null, and every other path returns "success".
     */
    @Override
    public String sendRefundPmRecord(OcRefundReDomain ocRefundDomain) throws ApiException {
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
        parMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(map));
        String ocRefundPmGoodsQueryResultJson="";
        try {
            // The refund goods are read from the order service through the internal router. Both a
            // blank reply and any exception return null, which is not the same as the "success"
            // returned when the list is empty.
            ocRefundPmGoodsQueryResultJson= (String)  getInternalRouter().inInvoke("oc.RefundPmGoods.queryRefundPmGoodsPage",parMap);
            if (StringUtils.isBlank(ocRefundPmGoodsQueryResultJson)) {
                logger.error(SYS_CODE+".sendRefundPmRecord"+".queryRefundPmGoodsPage", "查询为空！！！map:" + parMap);
                return null;
            }
        }catch (Exception e){
            logger.error(SYS_CODE+".sendRefundPmRecord"+".queryRefundPmGoodsPage.e", "查询异常！！！map:" + parMap);
            return null;
        }

        // The page result is parsed untyped, and its list is serialized and parsed again so each
        // element becomes an OcRefundPmGoods rather than a raw map.
        SupQueryResult<OcRefundPmGoods> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(ocRefundPmGoodsQueryResultJson,SupQueryResult.class);
        List<OcRefundPmGoods> ocRefundPmGoodsList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),OcRefundPmGoods.class);
        if (ListUtil.isEmpty(ocRefundPmGoodsList)){
            logger.error(SYS_CODE+".sendRefundPmRecord"+".ocRefundPmGoodsList"+".null",parMap);
            return "success";
        }
         Map<String,Object> sendParMap = new HashMap<>();
         // The same map is reused for every refund line, so each pass overwrites all three keys
         // before the query runs. A key added for only some lines would carry over to the next
         // line.
         for (OcRefundPmGoods ocRefundPmGoods : ocRefundPmGoodsList){
             sendParMap.put("usercouponOcode",ocRefundPmGoods.getContractBillcode());
             sendParMap.put("tenantCode",ocRefundPmGoods.getTenantCode());
             sendParMap.put("promotionCode",ocRefundPmGoods.getContractSettlOpno());
             QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult = pmUserCouponsendService.queryuserCouponsendPage(sendParMap);
             // When any refund line has no matching send record, the loop stops and reports
             // success. Lines after it are not processed, even though earlier lines may already
             // have been updated.
             if (null==pmUserCouponsendQueryResult||ListUtil.isEmpty(pmUserCouponsendQueryResult.getList())){
                 logger.error(SYS_CODE+".sendRefundPmRecord"+".pmUserCouponsendQueryResult"+".null",sendParMap);
                 return "success";
             }
             //按退款金额扣减优惠券金额
             PmUserCouponsend pmUserCouponsend = pmUserCouponsendQueryResult.getList().get(0);
             // The refund amount is subtracted with no floor, so a refund larger than the stored
             // coupon amount leaves a negative usercouponAmt. Example: 50.00 minus 80.00 stores
             // -30.00.
             BigDecimal subtract = pmUserCouponsend.getUsercouponAmt().subtract(ocRefundPmGoods.getRefundPmgoodsRepmoney());
             pmUserCouponsend.setUsercouponAmt(subtract);
             PmUserCouponsendDomain pmUserCouponsendDomain = makeuserCouponsendDomain(null,pmUserCouponsend);
            pmUserCouponsendService.updateuserCouponsend(pmUserCouponsendDomain);

         }
        return "success";
    }

}
