/*
 * Declares the data-access operations for WhOpstoreSku records. It has keyed and map-driven reads,
 * counts, state updates, deletes and inserts. It adds two warehouse-and-group list queries, and a
 * delete by goods code next to the delete by code.
 */
package com.talvibex.laser.service.warehouse.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.warehouse.model.WhOpstoreSku;

import java.util.List;
import java.util.Map;

public interface WhOpstoreSkuMapper extends BaseSupportDao {
  
	int deleteByPrimaryKey(Integer operatorSkuId);

    int insert(WhOpstoreSku record);

    int insertSelective(WhOpstoreSku record);
    
    List<WhOpstoreSku> query(Map<String, Object> params);
    
    List<WhOpstoreSku> queryByWarehouseGroup(Map<String, Object> params);
    
    List<WhOpstoreSku> queryByGroupWarehouse(Map<String, Object> params);
    
    /**
     * Returns an int total for the same map-style filters that the query methods take.
     */
    int count(Map<String, Object> params);
    
    int updateStateByCode(Map<String, Object> params);
    
    int updateStateByPrimaryKey(Map<String, Object> params);
    
    WhOpstoreSku getByCode(Map<String, Object> params);
    
    int delByCode(Map<String, Object> params);
    
    int delByGoodsCode(Map<String, Object> params);
    
    /**
     * Returns void, so batch inserts report no affected-row count.
     */
    void insertBatch(List<WhOpstoreSku> list);

    
    WhOpstoreSku selectByPrimaryKey(Integer operatorSkuId);

    int updateByPrimaryKeySelective(WhOpstoreSku record);

    int updateByPrimaryKey(WhOpstoreSku record);
}
