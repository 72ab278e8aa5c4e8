/*
 * Declares the persistence operations for level records, keyed by an integer id, with
 * map-parameter methods for query, count, state updates, lookup and delete by code, and batch
 * insert.
 */
package com.talvibex.laser.service.ul.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ul.model.UlLevel;

import java.util.List;
import java.util.Map;

public interface UlLevelMapper extends BaseSupportDao{
  int deleteByPrimaryKey(Integer levelId);

  int insert(UlLevel record);

  int insertSelective(UlLevel record);
  
  /**
   * Filters arrive as a name-to-value map, not typed arguments, so a misspelled key is not caught
   * at compile time.
   */
  List<UlLevel> query(Map<String, Object> paramMap);
    
    int count(Map<String, Object> paramMap);
    
    int updateStateByCode(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    UlLevel getByCode(Map<String, Object> paramMap);
    
    int delByCode(Map<String, Object> paramMap);
    
    void insertBatch(List<UlLevel> list);
    
  UlLevel selectByPrimaryKey(Integer levelId);

  int updateByPrimaryKeySelective(UlLevel record);

  int updateByPrimaryKey(UlLevel record);
}
