package com.talvibex.laser.service.coupon.dao;

import com.talvibex.laser.service.coupon.model.CopCouponRule;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CopCouponRuleMapper  extends BaseSupportDao{
    /**
     * delete by primary key
     * @param couponRuleId primaryKey
     * @return delete count
     */
    int deleteByPrimaryKey(Integer couponRuleId);

    /**
     * insert record to table
     * @param record the record
     * @return insert count
     */
    int insert(CopCouponRule record);

    /**
     * insert record to table
     * @param record the record
     * @return insert count
     */
    int insertSelective( CopCouponRule record);

    /**
     * 优惠券规则查询
     * @param paramMap ParamMap
     * @return QueryList
     */
    List<CopCouponRule> query(Map<String, Object> paramMap);

    /**
     * 优惠券规则查询总数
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
     * 根据编号，查询优惠券规则
     * @param paramMap ParamMap
     * @return Model
     */
    CopCouponRule getByCode(Map<String, Object> paramMap);

    /**
     * 根据编号，删除优惠券规则
     * @param paramMap ParamMap
     */
    int delByCode(Map<String, Object> paramMap);


    void insertBatch(List<CopCouponRule> copCouponRuleList);

    /**
     * select by primary key
     * @param couponRuleId primary key
     * @return object by primary key
     */
    CopCouponRule selectByPrimaryKey(Integer couponRuleId);

    /**
     * update record selective
     * @param record the updated record
     * @return update count
     */
    int updateByPrimaryKeySelective(CopCouponRule record);

    /**
     * update record
     * @param record the updated record
     * @return update count
     */
    int updateByPrimaryKeyWithBLOBs(CopCouponRule record);

    /**
     * update record
     * @param record the updated record
     * @return update count
     */
    int updateByPrimaryKey(CopCouponRule record);
}
