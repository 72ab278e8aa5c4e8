/*
 * Declares the MyBatis statements for contract history records, matched to mapped SQL by method
 * name, with int row counts from every write except insertBatch.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcContractHistory;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcContractHistoryMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(OcContractHistory record);

    int insertSelective(OcContractHistory record);
    
    List<OcContractHistory> query(Map<String, Object> paramMap);
    
    int count(Map<String, Object> paramMap);
    
    int updateStateByCode(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    /**
     * Single-result lookup: null when nothing matches, and MyBatis throws if several rows do.
     */
    OcContractHistory getByCode(Map<String, Object> paramMap);
    
    int delByCode(Map<String, Object> paramMap) ;
    
    /**
     * Void return, so the caller gets no count of rows inserted.
     */
    void insertBatch(List<OcContractHistory> modelList);

    OcContractHistory selectByPrimaryKey(Integer id);
    
    int updateByPrimaryKeySelective(OcContractHistory record);

    int updateByPrimaryKey(OcContractHistory record);
}
