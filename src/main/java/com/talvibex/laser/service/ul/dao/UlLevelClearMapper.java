/*
 * Declares the persistence operations for level-clear records: insert, update, delete and select
 * by integer key, plus map-driven query, count, state change, code lookup, code delete and batch
 * insert.
 */
package com.talvibex.laser.service.ul.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ul.model.UlLevelClear;

import java.util.List;
import java.util.Map;

public interface UlLevelClearMapper extends BaseSupportDao{
  int deleteByPrimaryKey(Integer levelClearId);

  int insert(UlLevelClear record);

  int insertSelective(UlLevelClear record);
  
  List<UlLevelClear> query(Map<String, Object> paramMap);
    
    int count(Map<String, Object> paramMap);
    
    int updateStateByCode(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    UlLevelClear getByCode(Map<String, Object> paramMap);
    
    int delByCode(Map<String, Object> paramMap);
    
    /**
     * Returns nothing, so a caller gets no row count to check how many records the batch wrote.
     */
    void insertBatch(List<UlLevelClear> list);
    
  UlLevelClear selectByPrimaryKey(Integer levelClearId);

  int updateByPrimaryKeySelective(UlLevelClear record);

  int updateByPrimaryKey(UlLevelClear record);
}
