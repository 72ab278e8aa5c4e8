/*
 * Declares the data-access operations for WhStoreSku rows: keyed and map-driven reads, inserts,
 * state updates and deletes, plus a set of stock-quantity writes. Quantity changes come in through
 * updateStoreSkuNum, which takes a WhStoreSkuNumBean, and through several map-driven update and
 * modify methods, one of them scoped by warehouse.
 */
package com.talvibex.laser.service.warehouse.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.warehouse.domain.WhStoreSkuNumBean;
import com.talvibex.laser.service.warehouse.model.WhStoreSku;

import java.util.List;
import java.util.Map;

public interface WhStoreSkuMapper extends BaseSupportDao {
  
	int deleteByPrimaryKey(Integer storeskuid);

    int insert(WhStoreSku record);

    int insertSelective(WhStoreSku record);
    
    List<WhStoreSku> query(Map<String, Object> params);
    
    List<WhStoreSku> queryByWarehouseGroup(Map<String, Object> params);
    
    int count(Map<String, Object> params);
    
    int updateStateByCode(Map<String, Object> params);
    
    int updateStateByPrimaryKey(Map<String, Object> params);
    
    WhStoreSku getByCode(Map<String, Object> params);
    
    int delByCode(Map<String, Object> params);
    
    void insertBatch(List<WhStoreSku> list);
    
    WhStoreSku selectByPrimaryKey(Integer storeskuid);

    int updateByPrimaryKeySelective(WhStoreSku record);

    int updateByPrimaryKey(WhStoreSku record);
    
    int updateStoreSkuNum(WhStoreSkuNumBean domain);
    int updateSkuStock(Map<String, Object> params);
    
    WhStoreSku queryStoreSkuMode(Map<String, Object> params);
    /**
     * Returns one row as a Map keyed by column name, so callers read the summed values by key.
     * Callers must handle a null result when no row matches.
     */
    Map<String, Object> querySumStoreSkuMode(Map<String, Object> params);
    
    List<WhStoreSku> queryNumBySup(Map<String, Object> params);
    
    /**
     * Returns plain strings rather than WhStoreSku rows for the barcode-driven filter.
     */
    List<String> queryNoByBarcode(Map<String, Object> params);
    
    int modifyStoreSkuSnum(Map<String, Object> params);

	int modifyStoreSkuNum(Map<String, Object> params);
	
	int modifyStoreSkuNumByWarehouse(Map<String, Object> params);
	
}
