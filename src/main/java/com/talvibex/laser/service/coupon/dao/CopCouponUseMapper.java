package com.talvibex.laser.service.coupon.dao;

import com.talvibex.laser.service.coupon.model.CopCouponUse;
import com.talvibex.laser.service.coupon.model.CopCouponUseExample;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CopCouponUseMapper  extends BaseSupportDao{
    /**
     * delete by primary key
     * @param couponUseId primaryKey
     * @return delete count
     */
    int deleteByPrimaryKey(Integer couponUseId);

    /**
     * insert record to table
     * @param record the record
     * @return insert count
     */
    int insert(CopCouponUse record);

    /**
     * insert record to table
     * @param record the record
     * @return insert count
     */
    int insertSelective( CopCouponUse record);

    /**
     * Criteria-object query, unlike the map-based query methods.
     */
    List<CopCouponUse> selectByExample(CopCouponUseExample example);

    /**
     * 优惠券使用明细查询
     * @param paramMap ParamMap
     * @return QueryList
     */
    List<CopCouponUse> query(Map<String, Object> paramMap);

    /**
     * 优惠券使用明细查询总数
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
     * 根据编号，查询优惠券使用明细
     * @param paramMap ParamMap
     * @return Model
     */
    CopCouponUse getByCode(Map<String, Object> paramMap);

    /**
     * 根据编号，删除优惠券使用明细
     * @param paramMap ParamMap
     */
    int delByCode(Map<String, Object> paramMap);


    void insertBatch(List<CopCouponUse> copCouponUseList);

    /**
     * select by primary key
     * @param couponUseId primary key
     * @return object by primary key
     */
    CopCouponUse selectByPrimaryKey(Integer couponUseId);

    /**
     * update record selective
     * @param record the updated record
     * @return update count
     */
    int updateByPrimaryKeySelective(CopCouponUse record);

    /**
     * update record
     * @param record the updated record
     * @return update count
     */
    int updateByPrimaryKey(CopCouponUse record);

    /**
     * 优惠券使用明细查询
     * @param paramMap ParamMap
     * @return QueryList
     */
    List<CopCouponUse> queryDetailed(Map<String, Object> paramMap);

    /**
     * 优惠券使用明细查询总数
     * @param paramMap ParamMap
     * @return QueryCount
     */
    int detailedCount(Map<String, Object> paramMap);
}
