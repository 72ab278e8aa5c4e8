/*
 * Declares persistence operations for draw-coupon plays: id- and code-based reads, writes and
 * deletes, batch inserts and filtered listing with a count, plus three map-driven extras that
 * fetch the current play, delete plays and change their state by map criteria.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmActivityDrawCouponPlay;

import java.util.List;
import java.util.Map;

public interface PmActivityDrawCouponPlayMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(PmActivityDrawCouponPlay record);

    int insertSelective(PmActivityDrawCouponPlay record);

    List<PmActivityDrawCouponPlay> query(Map<String, Object> params);
    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);
    int updateStateByPrimaryKey(Map<String, Object> params);

    PmActivityDrawCouponPlay getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<PmActivityDrawCouponPlay> list);

    PmActivityDrawCouponPlay selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PmActivityDrawCouponPlay record);

    int updateByPrimaryKey(PmActivityDrawCouponPlay record);
    
    /**
     * The return type is a single record, so the map is expected to select at most one current
     * play.
     */
    PmActivityDrawCouponPlay getCurrent(Map<String, Object> params);
    
    void deleteActivityDrawCouponPlayByMap(Map<String, Object> params);
    
    void updateActivityDrawCouponPlayStateByMap(Map<String, Object> params);
}
