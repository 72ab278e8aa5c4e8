/*
 * Maps stored user-coupon records onto the snake-case view objects returned to callers, producing
 * one view per record in input order.
 */
package com.talvibex.laser.service.openapi.core.convert;

import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.openapi.vo.MemberCouponsVo;
import com.talvibex.laser.service.tool.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * 转换类
 */
public class MemberConvert {

    public static List<MemberCouponsVo> memberCouponsConvert( List<PmUserCoupon> pmUserCoupons){
        List<MemberCouponsVo> list = new ArrayList<>();
        // A null or empty input gives an empty, mutable list rather than null, so callers can
        // iterate over the result without a check.
        if(CollectionUtils.isEmpty(pmUserCoupons)){
            return list;
        }
        MemberCouponsVo memberCouponsVo;
        // A new view is created on each pass because the list holds references; reusing a single
        // object would leave every entry showing the last record.
        for (PmUserCoupon pmUserCoupon : pmUserCoupons) {
            memberCouponsVo = new MemberCouponsVo();
            memberCouponsVo.setCoupon_batch_code(pmUserCoupon.getCouponBatch());
            memberCouponsVo.setPromotion_code(pmUserCoupon.getPromotionCode());
            memberCouponsVo.setCoupon_code(pmUserCoupon.getCouponNo());
            memberCouponsVo.setCoupon_batch_name(pmUserCoupon.getPromotionName());
            // The start, end and receive times are each converted by DateUtils.parseDate rather
            // than copied directly.
            memberCouponsVo.setStart_time(DateUtils.parseDate(pmUserCoupon.getCouponStart()));
            memberCouponsVo.setEnd_time(DateUtils.parseDate(pmUserCoupon.getCouponEnd()));
            memberCouponsVo.setGet_time(DateUtils.parseDate(pmUserCoupon.getGmtCreate()));
            // The stored data state is copied as the coupon status without mapping, so it keeps
            // the source record's codes.
            memberCouponsVo.setCoupon_status(pmUserCoupon.getDataState());
            list.add(memberCouponsVo);
        }
        return list;
    }
}
