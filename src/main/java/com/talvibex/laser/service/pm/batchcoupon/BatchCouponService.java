/*
 * Process service that handles promotions one at a time, each by asking PmPromotionService to
 * generate that promotion's coupons. The service reference is set in the constructor and can be
 * replaced through the setter.
 */
package com.talvibex.laser.service.pm.batchcoupon;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.service.PmPromotionService;

public class BatchCouponService extends BaseProcessService<PmPromotion> {

    private PmPromotionService pmPromotionService;

    public PmPromotionService getPmPromotionService() {
        return pmPromotionService;
    }

    public void setPmPromotionService(PmPromotionService pmPromotionService) {
        this.pmPromotionService = pmPromotionService;
    }

    public BatchCouponService(PmPromotionService pmPromotionService) {
        super();
        this.pmPromotionService = pmPromotionService;
    }

    protected void updateEnd() {
    }

    public void doStart(PmPromotion pmPromotion) {
        pmPromotionService.saveCouponBatch(pmPromotion);
    }

    @Override
    protected String getKey(PmPromotion pmPromotion) {
        // A null promotion yields an empty key. Otherwise the key joins promotion code and tenant
        // code with a hyphen, so codes P1 and T1 give P1-T1, and a null code appears as the text
        // null.
        if (null == pmPromotion){
            return "";
        }

        return pmPromotion.getPromotionCode() + "-" + pmPromotion.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(PmPromotion pmPromotion) {
        return false;
    }
}
