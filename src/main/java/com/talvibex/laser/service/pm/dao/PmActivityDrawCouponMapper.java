/*
 * Declares persistence operations for draw-coupon activity records, addressed by an integer id or
 * by a code in a parameter map, with single and batch inserts, filtered listing with a count,
 * state changes and deletes.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmActivityDrawCoupon;

import java.util.List;
import java.util.Map;

public interface PmActivityDrawCouponMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(PmActivityDrawCoupon record);

    int insertSelective(PmActivityDrawCoupon record);

    List<PmActivityDrawCoupon> query(Map<String, Object> params);
    int count(Map<String, Object> params);

    /**
     * State changes have two paths, by code here and by primary key next, both taking their values
     * from the map.
     */
    int updateStateByCode(Map<String, Object> params);
    int updateStateByPrimaryKey(Map<String, Object> params);

    PmActivityDrawCoupon getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<PmActivityDrawCoupon> list);

    PmActivityDrawCoupon selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PmActivityDrawCoupon record);

    int updateByPrimaryKey(PmActivityDrawCoupon record);
}
