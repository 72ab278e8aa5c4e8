/*
 * Declares the MyBatis statements for goods history records, matched to mapped SQL by method name,
 * with int row counts from every write except insertBatch.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcContractGoodsHistory;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcContractGoodsHistoryMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(OcContractGoodsHistory record);

    int insertSelective(OcContractGoodsHistory record);
    
    List<OcContractGoodsHistory> query(Map<String, Object> paramMap);
    
    int count(Map<String, Object> paramMap);
    
    int updateStateByCode(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    /**
     * Single-result lookup: null when nothing matches, and MyBatis throws if more than one row
     * does.
     */
    OcContractGoodsHistory getByCode(Map<String, Object> paramMap);
    
    int delByCode(Map<String, Object> paramMap) ;
    
    /**
     * Void return, so inserted rows are not counted back to the caller.
     */
    void insertBatch(List<OcContractGoodsHistory> modelList);

    /**
     * Returns null when no row has this id.
     */
    OcContractGoodsHistory selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(OcContractGoodsHistory record);

    int updateByPrimaryKeyWithBLOBs(OcContractGoodsHistory record);

    int updateByPrimaryKey(OcContractGoodsHistory record);
}
