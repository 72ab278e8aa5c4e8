/*
 * Declares the persistence operations for level-list configuration records: insert, update, delete
 * and select by integer key, plus map-driven query, count, state change, code lookup, code delete
 * and batch insert.
 */
package com.talvibex.laser.service.ul.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ul.model.UlLevelListconf;

import java.util.List;
import java.util.Map;

public interface UlLevelListconfMapper extends BaseSupportDao {
  int deleteByPrimaryKey(Integer levelListconfId);

  int insert(UlLevelListconf record);

  int insertSelective(UlLevelListconf record);

  List<UlLevelListconf> query(Map<String, Object> paramMap);

  /**
   * Returns a boxed Integer, unlike the int counts of the other mappers here, so unboxing a null
   * result into an int throws NullPointerException.
   */
  Integer count(Map<String, Object> paramMap);

  int updateStateByCode(Map<String, Object> paramMap);

  int updateStateByPrimaryKey(Map<String, Object> paramMap);

  UlLevelListconf getByCode(Map<String, Object> paramMap);

  int delByCode(Map<String, Object> paramMap);

  void insertBatch(List<UlLevelListconf> list);

  UlLevelListconf selectByPrimaryKey(Integer levelListconfId);

  int updateByPrimaryKeySelective(UlLevelListconf record);

  int updateByPrimaryKey(UlLevelListconf record);
}
