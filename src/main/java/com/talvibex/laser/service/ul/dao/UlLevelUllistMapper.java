/*
 * Declares the persistence operations for level-ullist records: insert, update, delete and select
 * by integer key, plus map-driven query, count, state change, code lookup, code delete and batch
 * insert.
 */
package com.talvibex.laser.service.ul.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ul.model.UlLevelUllist;

import java.util.List;
import java.util.Map;

public interface UlLevelUllistMapper extends BaseSupportDao{
  int deleteByPrimaryKey(Integer levelUllistId);

  int insert(UlLevelUllist record);

  int insertSelective(UlLevelUllist record);
  
  List<UlLevelUllist> query(Map<String, Object> paramMap);
    
    int count(Map<String, Object> paramMap);
    
    int updateStateByCode(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    /**
     * Returns one record rather than a list, so the code in the map should identify a single row.
     */
    UlLevelUllist getByCode(Map<String, Object> paramMap);
    
    int delByCode(Map<String, Object> paramMap);
    
    void insertBatch(List<UlLevelUllist> list);
    
  UlLevelUllist selectByPrimaryKey(Integer levelUllistId);

  int updateByPrimaryKeySelective(UlLevelUllist record);

  int updateByPrimaryKey(UlLevelUllist record);
}
