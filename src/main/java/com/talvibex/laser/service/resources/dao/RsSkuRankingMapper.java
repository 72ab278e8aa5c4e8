/*
 * Declares the data operations for RsSkuRanking rows, keyed by the Integer skuId. Single rows are
 * inserted, updated, read or deleted by that key. Lookups, deletes and state changes by code,
 * filtered queries and counts all take a parameter map.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsSkuRanking;

import java.util.List;
import java.util.Map;

public interface RsSkuRankingMapper extends BaseSupportDao{
    
    int deleteByPrimaryKey(Integer skuId);

  
    int insert(RsSkuRanking record);

   
    int insertSelective(RsSkuRanking record);

    
    List<RsSkuRanking> query(Map<String, Object> paraMap);

    
    int count(Map<String, Object> paraMap);

    
    int updateStateByCode(Map<String, Object> paraMap);

    
    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    RsSkuRanking getByCode(Map<String, Object> paraMap);
    int delByCode(Map<String, Object> paraMap);
    

    /**
     * The batch insert returns void, while the single inserts return an int, so a batch call
     * reports no row count.
     */
    void insertBatch(List<RsSkuRanking> paraMap);

 
    RsSkuRanking selectByPrimaryKey(Integer skuId);

  
    int updateByPrimaryKeySelective(RsSkuRanking record);

  
    int updateByPrimaryKey(RsSkuRanking record);
}
