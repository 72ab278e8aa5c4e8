package com.talvibex.laser.service.openapi.dao.pm;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmUserCoupon;

import java.util.List;
import java.util.Map;

/**
 * 用户优惠券(pm_user_coupon): the open api member service's reads of a member's coupons, the coupons it
 * issues, and a used coupon's state (by its code alone, with the member it is bound to).
 */
public interface PmUserCouponMapper extends BaseSupportDao {

	List<PmUserCoupon> query(Map<String, Object> params);

	PmUserCoupon getByCode(Map<String, Object> params);

	int insert(PmUserCoupon record);

	int updateStateByCode(Map<String, Object> params);
}
