/*
 * Declares the coupon contract under cdpPmPromotionService, split between template maintenance and
 * usage statistics. Templates are saved and updated as whole PmCdpPromotion objects, listed
 * through a map, and switched between data states, while savePromotionUser issues coupons from a
 * PmUserBean. The paged queries here return SupQueryResult rather than the QueryResult used by
 * other services, and no method declares ApiException.
 */
package com.talvibex.laser.service.cdp.service;

import com.talvibex.laser.service.cdp.domain.PmCdpPromotion;
import com.talvibex.laser.service.cdp.domain.pm.NewUsercouponPageDomain;
import com.talvibex.laser.service.cdp.domain.pm.PmUserBean;
import com.talvibex.laser.service.cdp.model.pm.PmUserCoupon;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

@ApiService(id = "cdpPmPromotionService", name = "优惠券", description = "优惠券")
public interface CdpPmPromotionService {

    /**
     * Exposed as savePmPromotionTemplate although the Java method is saveCdpPromotionTemplate, so
     * the bus code and method name differ.
     */
    @ApiMethod(code = "zyCdp.pmPromotion.savePmPromotionTemplate", name = "保存优惠券模板", paramStr = "param", description = "保存优惠券模板")
    void saveCdpPromotionTemplate(PmCdpPromotion param);

    @ApiMethod(code = "zyCdp.pmPromotion.queryCdpPromotionTemplate", name = "获取优惠券模板列表", paramStr = "param", description = "获取优惠券模板列表")
    SupQueryResult<PmCdpPromotion> queryCdpPromotionTemplate(Map<String, Object> param);

    @ApiMethod(code = "zyCdp.pmPromotion.updatePmPromotionTemplate", name = "修改优惠券模板", paramStr = "param", description = "修改优惠券模板")
    void updatePmPromotionTemplate(PmCdpPromotion param);

    /**
     * Takes oldDataState alongside the new dataState and promotionId, all three boxed Integers
     * that may arrive null; paramStr lists them in declaration order.
     */
    @ApiMethod(code = "zyCdp.pmPromotion.updateCdpPromotionTemplateDataState", name = "修改优惠券模板状态", paramStr = "promotionId,dataState,oldDataState", description = "修改优惠券模板状态")
    void updateCdpPromotionTemplateDataState(Integer promotionId,Integer dataState,Integer oldDataState);

    @ApiMethod(code = "zyCdp.pmPromotion.savePromotionUser", name = "优惠券生成不记名和记名券", paramStr = "pmUserBean", description = "优惠券生成不记名和记名券")
    String savePromotionUser(PmUserBean pmUserBean);

    @ApiMethod(code = "zyCdp.pmPromotion.queryUserCouponPage", name = "优惠券统计", paramStr = "param", description = "优惠券统计")
    SupQueryResult<PmUserCoupon> queryUserCouponPage(Map<String, Object> param);


    @ApiMethod(code = "zyCdp.pmPromotion.queryNewUsercouponPage", name = "新的优惠券领用统计", paramStr = "param", description = "优惠券统计")
    SupQueryResult<NewUsercouponPageDomain> queryNewUsercouponPage(Map<String, Object> param);

        
    /**
     * Returns the same NewUsercouponPageDomain page type as queryNewUsercouponPage but under a
     * separate code, so callers choose between the two only by code.
     */
    @ApiMethod(code = "zyCdp.pmPromotion.queryAgainNewUsercouponPage", name = "重写新的优惠券领用统计", paramStr = "param", description = "重写新的优惠券领用统计")
    SupQueryResult<NewUsercouponPageDomain> queryAgainNewUsercouponPage(Map<String, Object> param);
    

}
