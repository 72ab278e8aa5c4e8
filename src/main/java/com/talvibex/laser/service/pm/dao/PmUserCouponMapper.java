/*
 * Declares the MyBatis mapper for PmUserCoupon rows, keyed by usercouponId. Beside the usual id-
 * and code-based access, it has a list-driven update, a parameterless update, updates keyed by
 * promotion and by send data, and a row-returning queryCount. The int results are affected-row
 * counts.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmUserCoupon;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for PmUserCoupon rows.
 */
public interface PmUserCouponMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer usercouponId);

    int insert(PmUserCoupon record);

    int insertSelective(PmUserCoupon record);

    List<PmUserCoupon> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateDateStateByIds(@Param("userCouponIds") List<Integer> userCouponIds);

    int updateStateByPrimaryKey(Map<String, Object> params);

    PmUserCoupon getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<PmUserCoupon> list);

    PmUserCoupon selectByPrimaryKey(Integer usercouponId);

    int updateByPrimaryKeySelective(PmUserCoupon record);

    /**
     * Takes the same record type as updateByPrimaryKey, but it is a separate statement, so the
     * columns it sets are fixed in its own SQL.
     */
    int updateByPrimaryKeyWithBLOBs(PmUserCoupon record);

    int updateByPrimaryKey(PmUserCoupon record);


    /**
     * Takes no parameters, so it works on whatever rows the SQL itself selects.
     */
    void updateUsercouponDataState();

    /**
     * 根据活动code，变更用户优惠的状态
     */
    int updateUserCouponStateByPromotin(Map<String,Object> paraMap);

    
    /**
     * Returns the number of rows updated.
     */
    int updateSendNump(Map<String, Object> params);

	/**
	 * Returns a list of PmUserCoupon rows rather than an int, so callers read their results from
	 * the mapped rows.
	 */
	List<PmUserCoupon> queryCount(Map<String,Object> map);
}
