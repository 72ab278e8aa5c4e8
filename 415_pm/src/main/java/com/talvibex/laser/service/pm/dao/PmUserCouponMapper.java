/*
 * Declares the data-access calls for user coupon records: insert single or in a list, read by
 * primary key or by code, query and count, update state, and delete. Most filtered calls take a
 * String-to-Object map of criteria instead of typed arguments.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmUserCoupon;

import java.util.List;
import java.util.Map;

public interface PmUserCouponMapper extends BaseSupportDao {

    public int deleteByPrimaryKey(Integer usercouponId);

    public int insert(PmUserCoupon record);

    public int insertSelective(PmUserCoupon record);

    public List<PmUserCoupon> query(Map<String,Object> param);

    public int count(Map<String,Object> param);

    public int updateStateByCode(Map<String,Object> param);

    public int updateStateByPrimaryKey(Map<String,Object> param);

    public PmUserCoupon getByCode(Map<String,Object> param);

    public int delByCode(Map<String,Object> param);


    public void insertBatch(List<PmUserCoupon> list);


    public PmUserCoupon selectByPrimaryKey(Integer usercouponId);

    public int updateByPrimaryKeySelective(PmUserCoupon record);

    public int updateByPrimaryKey(PmUserCoupon record);

    /**
     * It takes no argument, so the rows it changes are chosen entirely by its own statement, not
     * by the caller.
     */
    public void updateUsercouponDataState();

}
