package com.talvibex.laser.service.coupon.dao;

import com.talvibex.laser.service.coupon.model.CopMarketingRecord;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CopMarketingRecordMapper  extends BaseSupportDao{
    /**
     * delete by primary key
     * @param recordId primaryKey
     * @return delete count
     */
    int deleteByPrimaryKey(Integer recordId);

    /**
     * insert record to table
     * @param record the record
     * @return insert count
     */
    int insert(CopMarketingRecord record);

    /**
     * insert record to table
     * @param record the record
     * @return insert count
     */
    int insertSelective( CopMarketingRecord record);

    /**
     * 优惠券营销规则明细表查询
     * @param paramMap ParamMap
     * @return QueryList
     */
    List<CopMarketingRecord> query(Map<String, Object> paramMap);

    /**
     * 优惠券营销规则明细表查询总数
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
     * 根据编号，查询优惠券营销规则明细表
     * @param paramMap ParamMap
     * @return Model
     */
    CopMarketingRecord getByCode(Map<String, Object> paramMap);

    /**
     * 根据编号，删除优惠券营销规则明细表
     * @param paramMap ParamMap
     */
    int delByCode(Map<String, Object> paramMap);


    void insertBatch(List<CopMarketingRecord> copMarketingRecordList);

    /**
     * select by primary key
     * @param recordId primary key
     * @return object by primary key
     */
    CopMarketingRecord selectByPrimaryKey(Integer recordId);

    /**
     * update record selective
     * @param record the updated record
     * @return update count
     */
    int updateByPrimaryKeySelective(CopMarketingRecord record);

    /**
     * update record
     * @param record the updated record
     * @return update count
     */
    int updateByPrimaryKey(CopMarketingRecord record);
}
