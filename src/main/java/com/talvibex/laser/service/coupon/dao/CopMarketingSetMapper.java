package com.talvibex.laser.service.coupon.dao;

import com.talvibex.laser.service.coupon.model.CopMarketingSet;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CopMarketingSetMapper  extends BaseSupportDao{
    /**
     * delete by primary key
     * @param recordSetId primaryKey
     * @return delete count
     */
    int deleteByPrimaryKey(Integer recordSetId);

    /**
     * insert record to table
     * @param record the record
     * @return insert count
     */
    int insert(CopMarketingSet record);

    /**
     * insert record to table
     * @param record the record
     * @return insert count
     */
    int insertSelective( CopMarketingSet record);

    /**
     * 优惠券营销规则与优惠券关联表查询
     * @param paramMap ParamMap
     * @return QueryList
     */
    List<CopMarketingSet> query(Map<String, Object> paramMap);

    /**
     * 优惠券营销规则与优惠券关联表查询总数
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
     * 根据编号，查询优惠券营销规则与优惠券关联表
     * @param paramMap ParamMap
     * @return Model
     */
    CopMarketingSet getByCode(Map<String, Object> paramMap);

    /**
     * 根据编号，删除优惠券营销规则与优惠券关联表
     * @param paramMap ParamMap
     */
    int delByCode(Map<String, Object> paramMap);


    void insertBatch(List<CopMarketingSet> copMarketingSetList);

    /**
     * select by primary key
     * @param recordSetId primary key
     * @return object by primary key
     */
    CopMarketingSet selectByPrimaryKey(Integer recordSetId);

    /**
     * update record selective
     * @param record the updated record
     * @return update count
     */
    int updateByPrimaryKeySelective(CopMarketingSet record);

    /**
     * update record
     * @param record the updated record
     * @return update count
     */
    int updateByPrimaryKey(CopMarketingSet record);
}
