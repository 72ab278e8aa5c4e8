package com.talvibex.laser.service.coupon.dao;

import com.talvibex.laser.service.coupon.domain.CopCouponHoldReDomain;
import com.talvibex.laser.service.coupon.model.CopCouponHold;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CopCouponHoldMapper  extends BaseSupportDao{
    /**
     * delete by primary key
     * @param couponHoldId primaryKey
     * @return delete count
     */
    int deleteByPrimaryKey(Integer couponHoldId);

    /**
     * insert record to table
     * @param record the record
     * @return insert count
     */
    int insert(CopCouponHold record);

    /**
     * insert record to table
     * @param record the record
     * @return insert count
     */
    int insertSelective( CopCouponHold record);

    /**
     * 优惠券持有明细表查询
     * @param paramMap ParamMap
     * @return QueryList
     */
    List<CopCouponHold> query(Map<String, Object> paramMap);

    /**
     * 优惠券持有明细表查询总数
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
     * 根据编号，查询优惠券持有明细表
     * @param paramMap ParamMap
     * @return Model
     */
    CopCouponHold getByCode(Map<String, Object> paramMap);

    /**
     * 根据编号，删除优惠券持有明细表
     * @param paramMap ParamMap
     */
    int delByCode(Map<String, Object> paramMap);


    /**
     * Inserts every hold in the list in one call; nothing is returned.
     */
    void insertBatch(List<CopCouponHold> copCouponHoldList);

    /**
     * select by primary key
     * @param couponHoldId primary key
     * @return object by primary key
     */
    CopCouponHold selectByPrimaryKey(Integer couponHoldId);

    /**
     * update record selective
     * @param record the updated record
     * @return update count
     */
    int updateByPrimaryKeySelective(CopCouponHold record);

    /**
     * update record
     * @param record the updated record
     * @return update count
     */
    int updateByPrimaryKey(CopCouponHold record);

    /**
     * Returns enriched hold views rather than plain rows, used where validity dates are needed.
     */
    List<CopCouponHoldReDomain> queryInfo(Map<String, Object> paramMap);

    /**
     * 更新持有会员
     * @param paramMap ParamMap
     * @return  execute result : 1 ; 0 ;
     */
    int updateCouponHoldMember(Map<String, Object> paramMap);

    /**
     * 更新有效状态
     * @param paramMap ParamMap
     * @return  execute result : 1 ; 0 ;
     */
    int updateCouponHoldValidState(Map<String, Object> paramMap);

    /**
     * 优惠券持有明细表查询
     * @param paramMap ParamMap
     * @return QueryList
     */
    List<CopCouponHold> queryDetailed(Map<String, Object> paramMap);

    /**
     * 优惠券持有明细表查询总数
     * @param paramMap ParamMap
     * @return QueryCount
     */
    int detailedCount(Map<String, Object> paramMap);
}
