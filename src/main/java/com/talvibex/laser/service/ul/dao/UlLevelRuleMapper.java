/*
 * Declares the persistence operations for level-rule records: the usual key, code, state and batch
 * methods, plus a second full update by primary key.
 */
package com.talvibex.laser.service.ul.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ul.model.UlLevelRule;

import java.util.List;
import java.util.Map;

public interface UlLevelRuleMapper extends BaseSupportDao{
  int deleteByPrimaryKey(Integer levelRuleId);

  int insert(UlLevelRule record);

  int insertSelective(UlLevelRule record);
  
  List<UlLevelRule> query(Map<String, Object> paramMap);
    
    int count(Map<String, Object> paramMap);
    
    int updateStateByCode(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    UlLevelRule getByCode(Map<String, Object> paramMap);
    
    int delByCode(Map<String, Object> paramMap);
    
    void insertBatch(List<UlLevelRule> list);
    
  UlLevelRule selectByPrimaryKey(Integer levelRuleId);

  int updateByPrimaryKeySelective(UlLevelRule record);

  /**
   * Kept separate from updateByPrimaryKey below; a caller must pick the one whose mapped statement
   * covers the columns it changed, since each is a distinct statement.
   */
  int updateByPrimaryKeyWithBLOBs(UlLevelRule record);

  int updateByPrimaryKey(UlLevelRule record);
}
