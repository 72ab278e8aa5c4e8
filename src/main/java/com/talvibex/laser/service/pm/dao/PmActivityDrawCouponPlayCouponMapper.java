/*
 * Declares persistence operations for the coupons attached to a draw-coupon play, with the usual
 * id- and code-based reads, writes, batch inserts and listing, plus one update keyed by a bare
 * coupon code string instead of a map.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmActivityDrawCouponPlayCoupon;

import java.util.List;
import java.util.Map;

public interface PmActivityDrawCouponPlayCouponMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(PmActivityDrawCouponPlayCoupon record);

    int insertSelective(PmActivityDrawCouponPlayCoupon record);

    List<PmActivityDrawCouponPlayCoupon> query(Map<String, Object> params);
    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);
    int updateStateByPrimaryKey(Map<String, Object> params);

    PmActivityDrawCouponPlayCoupon getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<PmActivityDrawCouponPlayCoupon> list);

    PmActivityDrawCouponPlayCoupon selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PmActivityDrawCouponPlayCoupon record);

    int updateByPrimaryKey(PmActivityDrawCouponPlayCoupon record);
    
    //更新优惠券数量
    int updateNum(String couponCode);
}
