/*
 * Declares the database operations for sellable-quantity rows on model.ErpSalAvailable, extending
 * BaseSupportDao. Single-record lookups come in two forms, by primary key and by a code passed in
 * a map.
 */
package com.talvibex.laser.service.erp.dao;

import com.talvibex.laser.service.erp.model.ErpSalAvailable;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface ErpSalAvailableMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer salavailId);

    int insert(ErpSalAvailable record);

    int insertSelective(ErpSalAvailable record);

    List<ErpSalAvailable> query(Map<String, Object> sArray);
    
    public int count(Map<String, Object> sArray);

    /**
     * State can change by code or by primary key, and both pass their values through a map whose
     * keys are not checked at compile time.
     */
    int updateStateByCode(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    ErpSalAvailable getByCode(Map<String, Object> paramMap);
    public int delByCode(Map<String, Object> sMap);
    public void insertBatch(List<ErpSalAvailable> list);
    ErpSalAvailable selectByPrimaryKey(Integer salavailId);

    int updateByPrimaryKeySelective(ErpSalAvailable record);

    int updateByPrimaryKey(ErpSalAvailable record);
}
