package com.talvibex.laser.service.coupon.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;

/**
 * 卡券调度服务
 */
@ApiService(id = "copCouponSchduleService", name = "卡券调度服务", description = "卡券调度服务")
public interface CopCouponSchduleService extends BaseService {
    /**
     * 校验卡券有效期
     */
    @ApiMethod(code = "cop.coupon.validateCouponDate", name = "校验卡券有效期", paramStr = "", description = "校验卡券有效期")
    void validateCouponDate();

    /**
     * 卡券营销
     */
    @ApiMethod(code = "cop.coupon.marketingCoupon", name = "卡券营销", paramStr = "", description = "卡券营销")
    void marketingCoupon();
}
