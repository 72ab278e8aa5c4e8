/*
 * Declares the persistence operations for level-upoints records, with the usual key, code, state
 * and batch methods, plus a single-record lookup by member.
 */
package com.talvibex.laser.service.ul.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ul.model.UlLevelUpoints;

import java.util.List;
import java.util.Map;

public interface UlLevelUpointsMapper extends BaseSupportDao{
  int deleteByPrimaryKey(Integer levelUpointsId);

  int insert(UlLevelUpoints record);

  int insertSelective(UlLevelUpoints record);
  
  List<UlLevelUpoints> query(Map<String, Object> paramMap);
    
    int count(Map<String, Object> paramMap);
    
    int updateStateByCode(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    UlLevelUpoints getByCode(Map<String, Object> paramMap);
    
    int delByCode(Map<String, Object> paramMap);
    
    void insertBatch(List<UlLevelUpoints> list);
    
  UlLevelUpoints selectByPrimaryKey(Integer levelUpointsId);

  int updateByPrimaryKeySelective(UlLevelUpoints record);

  int updateByPrimaryKey(UlLevelUpoints record);

	/**
	 * The only member-based lookup among these mappers; it takes a parameter map like the others
	 * and returns one record rather than a list.
	 */
	UlLevelUpoints getByMember(Map<String, Object> paramMap2);
}
