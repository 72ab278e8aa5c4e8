package com.talvibex.laser.service.coupon.dao;

import com.talvibex.laser.service.coupon.model.CopMarketing;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CopMarketingMapper  extends BaseSupportDao{
    /**
     * delete by primary key
     * @param marketingId primaryKey
     * @return delete count
     */
    int deleteByPrimaryKey(Integer marketingId);

    /**
     * insert record to table
     * @param record the record
     * @return insert count
     */
    int insert(CopMarketing record);

    /**
     * insert record to table
     * @param record the record
     * @return insert count
     */
    int insertSelective( CopMarketing record);

    /**
     * 营销主表查询
     * @param paramMap ParamMap
     * @return QueryList
     */
    List<CopMarketing> query(Map<String, Object> paramMap);

    /**
     * 营销主表查询总数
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
     * 根据编号，查询营销主表
     * @param paramMap ParamMap
     * @return Model
     */
    CopMarketing getByCode(Map<String, Object> paramMap);

    /**
     * 根据编号，删除营销主表
     * @param paramMap ParamMap
     */
    int delByCode(Map<String, Object> paramMap);


    void insertBatch(List<CopMarketing> copMarketingList);

    /**
     * select by primary key
     * @param marketingId primary key
     * @return object by primary key
     */
    CopMarketing selectByPrimaryKey(Integer marketingId);

    /**
     * update record selective
     * @param record the updated record
     * @return update count
     */
    int updateByPrimaryKeySelective(CopMarketing record);

    /**
     * update record
     * @param record the updated record
     * @return update count
     */
    int updateByPrimaryKeyWithBLOBs(CopMarketing record);

    /**
     * update record
     * @param record the updated record
     * @return update count
     */
    int updateByPrimaryKey(CopMarketing record);
}
