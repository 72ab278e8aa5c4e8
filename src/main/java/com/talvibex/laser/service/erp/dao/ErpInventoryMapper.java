/*
 * Declares the database operations for inventory rows as a mapper interface extending
 * BaseSupportDao. It works on model.ErpInventory, not domain.ErpInventoryDomain, so domain objects
 * have to be converted before reaching it.
 */
package com.talvibex.laser.service.erp.dao;

import com.talvibex.laser.service.erp.model.ErpInventory;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface ErpInventoryMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer inventoryId);

    int insert(ErpInventory record);

    int insertSelective(ErpInventory record);

    List<ErpInventory> query(Map<String, Object> sArray);
    
    /**
     * Takes the same kind of filter map as query, so one map can fetch both the matching rows and
     * their total.
     */
    public int count(Map<String, Object> sArray);

    int updateStateByCode(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    ErpInventory getByCode(Map<String, Object> paramMap);
    public int delByCode(Map<String, Object> sMap);
    public void insertBatch(List<ErpInventory> list);
    ErpInventory selectByPrimaryKey(Integer inventoryId);

    int updateByPrimaryKeySelective(ErpInventory record);

    int updateByPrimaryKey(ErpInventory record);

    int batchUpdateInventory(List<ErpInventory> list);

}
