/*
 * Declares persistence operations for the coupons of a distribution, with id- and code-based
 * reads, updates and deletes, single and batch inserts, and filtered listing with a count.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmDistributeCoupon;

import java.util.List;
import java.util.Map;

public interface PmDistributeCouponMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(PmDistributeCoupon record);

    int insertSelective(PmDistributeCoupon record);

    List<PmDistributeCoupon> query(Map<String, Object> params);
    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);
    int updateStateByPrimaryKey(Map<String, Object> params);

    PmDistributeCoupon getByCode(Map<String, Object> params);

    /**
     * Deletes by the code in the map rather than by id, so the map must carry the code the caller
     * means to remove.
     */
    int delByCode(Map<String, Object> params);

    void insertBatch(List<PmDistributeCoupon> list);

    PmDistributeCoupon selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PmDistributeCoupon record);

    int updateByPrimaryKey(PmDistributeCoupon record);
}
