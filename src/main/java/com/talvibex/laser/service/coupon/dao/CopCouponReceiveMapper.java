package com.talvibex.laser.service.coupon.dao;

import com.talvibex.laser.service.coupon.model.CopCouponReceive;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CopCouponReceiveMapper  extends BaseSupportDao{
    /**
     * delete by primary key
     * @param couponReceiveId primaryKey
     * @return delete count
     */
    int deleteByPrimaryKey(Integer couponReceiveId);

    /**
     * insert record to table
     * @param record the record
     * @return insert count
     */
    int insert(CopCouponReceive record);

    /**
     * insert record to table
     * @param record the record
     * @return insert count
     */
    int insertSelective( CopCouponReceive record);

    /**
     * 优惠券领取明细查询
     * @param paramMap ParamMap
     * @return QueryList
     */
    List<CopCouponReceive> query(Map<String, Object> paramMap);

    /**
     * 优惠券领取明细查询总数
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
     * 根据编号，查询优惠券领取明细
     * @param paramMap ParamMap
     * @return Model
     */
    CopCouponReceive getByCode(Map<String, Object> paramMap);

    /**
     * 根据编号，删除优惠券领取明细
     * @param paramMap ParamMap
     */
    int delByCode(Map<String, Object> paramMap);


    void insertBatch(List<CopCouponReceive> copCouponReceiveList);

    /**
     * select by primary key
     * @param couponReceiveId primary key
     * @return object by primary key
     */
    CopCouponReceive selectByPrimaryKey(Integer couponReceiveId);

    /**
     * update record selective
     * @param record the updated record
     * @return update count
     */
    int updateByPrimaryKeySelective(CopCouponReceive record);

    /**
     * update record
     * @param record the updated record
     * @return update count
     */
    int updateByPrimaryKey(CopCouponReceive record);

    /**
     * Totals receive records matching the map, used for receive-limit checks per period.
     */
    int sumCouponReceive(Map<String, Object> paramMap);

    /**
     * 优惠券领取明细查询
     * @param paramMap ParamMap
     * @return QueryList
     */
    List<CopCouponReceive> queryDetailed(Map<String, Object> paramMap);

    /**
     * 优惠券领取明细查询总数
     * @param paramMap ParamMap
     * @return QueryCount
     */
    int detailedCount(Map<String, Object> paramMap);
}
