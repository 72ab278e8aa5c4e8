/*
 * Declares the persistence operations for level-list records, with the same key, code, state and
 * batch methods as the other level mappers, plus a lookup by level code and number and a
 * maximum-level query.
 */
package com.talvibex.laser.service.ul.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ul.model.UlLevelList;

import java.util.List;
import java.util.Map;

public interface UlLevelListMapper extends BaseSupportDao{
  int deleteByPrimaryKey(Integer levelListId);

  int insert(UlLevelList record);

  int insertSelective(UlLevelList record);
  
  List<UlLevelList> query(Map<String, Object> paramMap);

  List<UlLevelList> queryByLevelCodeAndNum(Map<String, Object> paramMap);
    
    int count(Map<String, Object> paramMap);
    
    int updateStateByCode(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    UlLevelList getByCode(Map<String, Object> paramMap);
    
    int delByCode(Map<String, Object> paramMap);
    
    void insertBatch(List<UlLevelList> list);
    
  UlLevelList selectByPrimaryKey(Integer levelListId);

  int updateByPrimaryKeySelective(UlLevelList record);

  int updateByPrimaryKey(UlLevelList record);

  /**
   * Returns a primitive int, so the maximum level can never reach the caller as null.
   */
  int getMaxLevelListLevel(Map<String, Object> paramMap);
}
