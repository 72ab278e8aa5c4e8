package com.talvibex.laser.service.coupon.dao;

import com.talvibex.laser.service.coupon.model.CopCoupon;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CopCouponMapper  extends BaseSupportDao{
    /**
     * delete by primary key
     * @param couponId primaryKey
     * @return delete count
     */
    int deleteByPrimaryKey(Integer couponId);

    /**
     * insert record to table
     * @param record the record
     * @return insert count
     */
    int insert(CopCoupon record);

    /**
     * insert record to table
     * @param record the record
     * @return insert count
     */
    int insertSelective( CopCoupon record);

    /**
     * 优惠券主表查询
     * @param paramMap ParamMap
     * @return QueryList
     */
    List<CopCoupon> query(Map<String, Object> paramMap);

    /**
     * 优惠券主表查询总数
     * @param paramMap ParamMap
     * @return QueryCount
     */
    int count(Map<String, Object> paramMap);

    /**
     * update record
     * @param paramMap paramMap
     * @return  execute result : 1 ; 0 ;
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    /**
     * 根据编号，查询优惠券主表
     * @param paramMap ParamMap
     * @return Model
     */
    CopCoupon getByCode(Map<String, Object> paramMap);

    /**
     * 根据编号，删除优惠券主表
     * @param paramMap ParamMap
     */
    int delByCode(Map<String, Object> paramMap);


    void insertBatch(List<CopCoupon> copCouponList);

    /**
     * select by primary key
     * @param couponId primary key
     * @return object by primary key
     */
    CopCoupon selectByPrimaryKey(Integer couponId);

    /**
     * update record selective
     * @param record the updated record
     * @return update count
     */
    int updateByPrimaryKeySelective(CopCoupon record);

    /**
     * update record
     * @param record the updated record
     * @return update count
     */
    int updateByPrimaryKeyWithBLOBs(CopCoupon record);

    /**
     * update record
     * @param record the updated record
     * @return update count
     */
    int updateByPrimaryKey(CopCoupon record);

    /**
     * Adjusts the coupon's receive count from map parameters; the mapper statement defines the
     * arithmetic.
     */
    int updateCouponRnum(Map<String, Object> paramMap);

    /**
     * Increases the used count; paired with the reduce variant for reversals.
     */
    int updateCouponUnum(Map<String, Object> paramMap);
    /**
     * Reverses a used-count increase, for example when a use is cancelled.
     */
    int updateCouponUnumReduce(Map<String, Object> paramMap);
}
