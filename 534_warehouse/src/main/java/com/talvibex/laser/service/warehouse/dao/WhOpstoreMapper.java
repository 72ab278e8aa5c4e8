/*
 * Declares the data-access operations for WhOpstore records. It covers single, selective and batch
 * inserts, lookups by integer key or by a code passed in a parameter map, state and content
 * updates, deletes, and two filtered list-and-count pairs. It also has two lookups that return
 * RsSku and RsResourceGoodsReDomain instead of WhOpstore.
 */
package com.talvibex.laser.service.warehouse.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.warehouse.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.warehouse.model.RsSku;
import com.talvibex.laser.service.warehouse.model.WhOpstore;

import java.util.List;
import java.util.Map;

public interface WhOpstoreMapper extends BaseSupportDao {
  
	int deleteByPrimaryKey(Integer operatorstoreid);

    int insert(WhOpstore record);

    int insertSelective(WhOpstore record);
    
    List<WhOpstore> query(Map<String, Object> params);
    
    int count(Map<String, Object> params);
    
    int updateStateByCode(Map<String, Object> params);
    
    int updateOpstoreByCode(Map<String, Object> params);
    
    int updateStateByPrimaryKey(Map<String, Object> params);
    
    WhOpstore getByCode(Map<String, Object> params);
    
    int delByCode(Map<String, Object> params);
    
    /**
     * Returns void, so unlike the other writes the caller gets no affected-row count back.
     */
    void insertBatch(List<WhOpstore> list);
    
    WhOpstore selectByPrimaryKey(Integer operatorstoreid);

    int updateByPrimaryKeySelective(WhOpstore record);

    int updateByPrimaryKey(WhOpstore record);
    
    /**
     * Takes the same Map type as queryNew, so one parameter map can drive both the total and the
     * list.
     */
    int countNew(Map<String, Object> params);
    
    List<WhOpstore> queryNew(Map<String, Object> params);
    
    RsSku queryRsSkuBySkuCode(String skuCode);
    RsResourceGoodsReDomain queryRsResourceGoodsByGoodsCode(String goodsCode);
}
