package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.OcContractDomain;
import com.talvibex.laser.service.pm.domain.OcContractSettlDomain;
import com.talvibex.laser.service.pm.domain.PmUserCouponsendDomain;
import com.talvibex.laser.service.pm.es.SendPutThread;
import com.talvibex.laser.service.pm.es.UserConPollThread;
import com.talvibex.laser.service.pm.es.UserConPutThread;
import com.talvibex.laser.service.pm.es.UserConService;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionEdit;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.model.PmUserCouponsend;
import com.talvibex.laser.service.pm.service.PmChannelsendBaseService;
import com.talvibex.laser.service.pm.service.PmPromotionEditService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmUserCouponService;
import com.talvibex.laser.service.pm.service.PmUserCouponsendService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmChannelsendBaseServiceImpl extends BaseServiceImpl  implements PmChannelsendBaseService {

    PmPromotionService pmPromotionService;

    PmUserCouponsendService pmUserCouponsendService;

    PmUserCouponService pmUserCouponService;

    PmPromotionEditService pmPromotionEditService;

    

    /**
     * 用户会员判断
     */
    private boolean checkPmTargetNew(Map<String, Object> userMap, List<PmPromotionTargetlist> pmPromotionTargetList) {
        // Returns true on the first target whose code equals the user's value under that target's
        // type key; an empty target list returns false, and a user with no value for a type never
        // matches it.
        for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotionTargetList) {
            String targetCode = (String) userMap.get(pmPromotionTargetlist.getPptlType());
            if (pmPromotionTargetlist.getTargetCode().equals(targetCode)) {
                return true;
            }
        }
        return false;
    }

    

    /**
     * Undoes the promotion effects of a contract using its settlement lines: "PM" lines release
     * the coupon-send records tied to the contract's bill code, and "COP" lines change the state
     * of the coupons used by promotion code.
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
                        // Every matching send record is moved from the deleted state to state 0,
                        // and each record returns one unit to the promotion's send count and
                        // cancel count.
                        pmUserCouponsendService.updateuserCouponsendState(pmUserCouponsend.getUserCouponsendId(), PromotionConstants.USERCOUPON_DATA_STATE_DEL,PromotionConstants.USERCOUPON_DATA_STATE_0,null);
                        pmPromotionService.updateRecoverySendNum(ocContractDomain.getTenantCode(),contractSettlOpno,1);
                        pmPromotionService.updateCancelNumsod(ocContractDomain.getTenantCode(),contractSettlOpno, 1,pmUserCouponsend.getUsercouponOcode2());
                    }
                }
            }else if ("COP".equals(ocContractSettlDomain.getContractSettlBlance())) {
                String contractSettlOpemo=ocContractSettlDomain.getContractSettlOpemo();
                String contractSettlOpno=ocContractSettlDomain.getContractSettlOpno();
                // This key is used only to identify the contract in the error log when the
                // promotion cannot be found.
                String pormortioncoupon=contractSettlOpemo+"-"+ocContractDomain.getTenantCode();
                PmPromotion promotionByCode = pmPromotionService.getPromotionByCode(ocContractSettlDomain.getTenantCode(),contractSettlOpemo);
                
                if(null==promotionByCode){
                    logger.error("pm.DisChannelsendBaseServiceImpl.ocContractDomain.promotionByCode.null", pormortioncoupon);
                    continue;
                }
                // If the promotion is no longer in data state 1, its coupons are set to state 2
                // instead of being restored to a usable state.
                if (promotionByCode.getDataState()!=1){
                    pmUserCouponService.updateUserCouponStateByCode(ocContractDomain.getTenantCode(),contractSettlOpno,2,1);
                }else {
                    // With an active promotion, coupons are restored and the cancel count adjusted
                    // only when refund type is 1; any other refund type leaves them unchanged.
                    if(1==promotionByCode.getRefundtype()){
                        pmUserCouponService.updateUserCouponStateByCode(ocContractDomain.getTenantCode(),contractSettlOpno,0,1);
                        pmPromotionService.updateCancelNumsod(ocContractDomain.getTenantCode(),contractSettlOpno, 1,null);
                    }
                }

            }
        }

    }

    @Override
    public void updatePromotionEditStateByCode(String tenantCode, String promotionEditCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        promotionEditStateByCodeHandler(tenantCode,promotionEditCode,dataState,oldDataState,map);
    }

    @Override
    public void sendPromotionEditStateByCode(String tenantCode, String promotionEditCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        promotionEditStateByCodeHandler(tenantCode,promotionEditCode,dataState,oldDataState,map);
    }

    @Override
    public String sendUpdateSendpmPromotion(PmPromotionEdit pmPromotionEdit) throws ApiException {
        // "success" means send records were produced and queued; "error" covers both null and an
        // empty list from the edit service.
        List<PmChannelsend> pmChannelsendList = pmPromotionEditService.updateSendpmPromotionRe(pmPromotionEdit);
        if(ListUtil.isNotEmpty(pmChannelsendList)){
            PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
            return "success";
        }
        return "error";
    }
    /**
     * A blank tenant or edit code does nothing at all. Otherwise the edit's state changes, and any
     * channel-send records it produces are queued for asynchronous sending.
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



    private PmUserCouponsendDomain makeuserCouponsendDomain(
            PmUserCouponsendDomain pmUserCouponsendDomain,
            PmUserCouponsend pmUserCouponsend) {
        // Returns null when there is no source or the property copy fails, so callers must check
        // for null. A null target is replaced with a new domain object.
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
        try {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("couponType", 1);
                map.put("couponEndQend", new Date());
                map.put("dataState", 0);
                int startRow = 0;
                boolean newQuery = true;
                QueryResult<PmUserCoupon> result=null;
                getUserConService().setPage(500);
                // Each pass asks for the next 500-row page from the service's shared start row and
                // stops once a page comes back short or empty, so a last page of exactly 500 rows
                // triggers one more query that returns nothing.
                while (newQuery) {
                	 startRow  = getUserConService().getStartRow();
                     map.put("startRow", startRow);
                     map.put("rows", getUserConService().getPage());
                     result = this.pmUserCouponService.queryUserCouponPage(map);
                     if ((null != result) && (null!=result.getPageTools())&& (null!=result.getRows()) && (!result.getRows().isEmpty())) {
                     	// This local start row is never read again; paging relies only on the
                     	// start row held by the shared service, so the loop advances only as that
                     	// value changes.
                     	startRow  = result.getPageTools().getRecordCountNo(); 
                     	getUserConService().addPutPool(new UserConPutThread(getUserConService(), result.getRows()));
                         if (result.getRows().size() != getUserConService().getPage()) {
                             newQuery = false;
                         }
                     } else {
                         newQuery = false;
                     }
                     // The two second pause between pages gives the put and poll pools time to
                     // work through the queued rows before the next page is added.
                     long shortTime = 2000L;
                     Thread.sleep(shortTime);
                 }
                 // The shared start row is reset only after the loop ends, so the next job run
                 // starts from row zero; if an exception escapes, the reset is skipped.
                 getUserConService().initStartRow();
         } catch (Exception e) {
             throw new ApiException("pm.DisChannelsendBaseServiceImpl.sendUpdateUsercouponDataStateJob.an.e", e);
         }
    }
    
    private static Object lock = new Object();

	private static UserConService userConService;

	/**
	 * Lazily builds one process-wide service behind a static lock, so concurrent first callers
	 * cannot create two instances or start two sets of 100 poll threads.
	 */
	public static UserConService getUserConService() {
		synchronized (lock) {
			if (null == userConService) {
				// The coupon service comes from the Spring context rather than the injected field
				// because this method is static.
				userConService = new UserConService((PmUserCouponService) SpringApplicationContextUtil.getBean("pmUserCouponService"));
				for (int i = 0; i < 100; i++) {
					userConService.addPollPool(new UserConPollThread(userConService));
				}
			}
			return userConService;
		} 
	}
}
