/*
 * Declares the data-access operations for WhShipping records. It covers single, selective and
 * batch inserts, list and count by a parameter map, state updates by code or key, and lookup and
 * delete by code, along with keyed reads and updates.
 */
package com.talvibex.laser.service.warehouse.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.warehouse.model.WhShipping;

import java.util.List;
import java.util.Map;

public interface WhShippingMapper extends BaseSupportDao {
  
	int deleteByPrimaryKey(Integer shippingId);

    int insert(WhShipping record);

    int insertSelective(WhShipping record);
    
    List<WhShipping> query(Map<String, Object> params);
    
    int count(Map<String, Object> params);
    
    int updateStateByCode(Map<String, Object> params);
    
    int updateStateByPrimaryKey(Map<String, Object> params);
    
    WhShipping getByCode(Map<String, Object> params);
    
    int delByCode(Map<String, Object> params);
    
    /**
     * Returns void, so no affected-row count reaches the caller.
     */
    void insertBatch(List<WhShipping> list);
    
    WhShipping selectByPrimaryKey(Integer shippingId);

    int updateByPrimaryKeySelective(WhShipping record);

    int updateByPrimaryKey(WhShipping record);
}
