/*
 * Declares the data access calls for sublist records of a contract order, taking CoCorderSublist
 * records, an Integer primary key, or a Map of named parameters.
 */
package com.talvibex.laser.service.contractorder.dao;

import com.talvibex.laser.service.contractorder.model.CoCorderSublist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CoCorderSublistMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);
	int insert(CoCorderSublist record);
	void insertBatch(List<CoCorderSublist> data);
	List<CoCorderSublist> query(Map<String, Object> map);
	int count(Map<String, Object> map);
	CoCorderSublist selectByPrimaryKey(Integer id);
	int updateByPrimaryKey(CoCorderSublist record);
	int updateStateByPrimaryKey(Map<String, Object> map);
	int updateStateByCode(Map<String, Object> map);
	/**
	 * getByCode and delByCode take a Map rather than a String code, so the caller names the lookup
	 * keys; those keys are not checked by the compiler.
	 */
	CoCorderSublist getByCode(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
}
