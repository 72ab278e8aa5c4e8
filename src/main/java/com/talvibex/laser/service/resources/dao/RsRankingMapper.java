/*
 * Declares the data operations for RsRanking rows. Single rows are inserted, updated, read or
 * deleted by the Integer rankingId. Lookups, deletes and state changes by code, filtered queries
 * and counts all take a parameter map.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsRanking;

import java.util.List;
import java.util.Map;

public interface RsRankingMapper extends BaseSupportDao{
    
    int deleteByPrimaryKey(Integer rankingId);

  
    int insert(RsRanking record);

   
    int insertSelective(RsRanking record);

    
    List<RsRanking> query(Map<String, Object> paraMap);

    
    int count(Map<String, Object> paraMap);

    
    int updateStateByCode(Map<String, Object> paraMap);

    
    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    RsRanking getByCode(Map<String, Object> paraMap);
    int delByCode(Map<String, Object> paraMap);
    

    /**
     * Unlike insert, which returns an int, the batch insert returns nothing, so callers get no row
     * count back.
     */
    void insertBatch(List<RsRanking> paraMap);

 
    RsRanking selectByPrimaryKey(Integer rankingId);

  
    int updateByPrimaryKeySelective(RsRanking record);

  
    int updateByPrimaryKey(RsRanking record);
}
