/*
 * Declares the data-access operations for WhWarehouse records: inserts, keyed and map-driven
 * reads, counts, state changes, deletes and three forms of update. Two separate writes set a
 * default warehouse, one by primary key and one by member code. queryByMemCode lists warehouses
 * for a member-code filter.
 */
package com.talvibex.laser.service.warehouse.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.warehouse.model.WhWarehouse;

import java.util.List;
import java.util.Map;

public interface WhWarehouseMapper extends BaseSupportDao {
  
	int deleteByPrimaryKey(Integer warehouseId);

    int insert(WhWarehouse record);

    int insertSelective(WhWarehouse record);
    
    List<WhWarehouse> query(Map<String, Object> params);
    
    int count(Map<String, Object> params);
    
    int updateStateByPrimaryKey(Map<String, Object> params);
    
    int setDefaultByPrimaryKey(Map<String, Object> params);
    
    int setDefaultByMemberCode(Map<String, Object> params);
    
    WhWarehouse getByCode(Map<String, Object> params);
    
    int delByCode(Map<String, Object> params);
    
    void insertBatch(List<WhWarehouse> list);
    
    WhWarehouse selectByPrimaryKey(Integer warehouseId);

    int updateByPrimaryKeySelective(WhWarehouse record);

    int updateByPrimaryKeyWithBLOBs(WhWarehouse record);

    int updateByPrimaryKey(WhWarehouse record);
    
    List<WhWarehouse> queryByMemCode(Map<String, Object> paramMap);
}
