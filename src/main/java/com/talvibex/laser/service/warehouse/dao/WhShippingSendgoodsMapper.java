/*
 * Declares the data-access operations for WhShippingSendgoods records, with the same insert,
 * query, count, state-update, code-lookup and delete set as the shipping mapper. Its keyed updates
 * come in three forms: selective, with BLOBs, and plain.
 */
package com.talvibex.laser.service.warehouse.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.warehouse.model.WhShippingSendgoods;

import java.util.List;
import java.util.Map;

public interface WhShippingSendgoodsMapper extends BaseSupportDao {
  
	int deleteByPrimaryKey(Integer shippingSendgoodsId);

    int insert(WhShippingSendgoods record);

    int insertSelective(WhShippingSendgoods record);
    
    List<WhShippingSendgoods> query(Map<String, Object> params);
    
    int count(Map<String, Object> params);
    
    int updateStateByCode(Map<String, Object> params);
    
    int updateStateByPrimaryKey(Map<String, Object> params);
    
    WhShippingSendgoods getByCode(Map<String, Object> params);
    
    int delByCode(Map<String, Object> params);
    
    /**
     * Returns void, so batch inserts give the caller no row count.
     */
    void insertBatch(List<WhShippingSendgoods> list);
    
    WhShippingSendgoods selectByPrimaryKey(Integer shippingSendgoodsId);

    int updateByPrimaryKeySelective(WhShippingSendgoods record);

    int updateByPrimaryKeyWithBLOBs(WhShippingSendgoods record);

    int updateByPrimaryKey(WhShippingSendgoods record);
}
