/*
 * Declares the data access calls for sub records of a contract order, taking CoCorderSub records,
 * an Integer primary key, or a Map of named parameters.
 */
package com.talvibex.laser.service.contractorder.dao;

import com.talvibex.laser.service.contractorder.model.CoCorderSub;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CoCorderSubMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);
	int insert(CoCorderSub record);
	void insertBatch(List<CoCorderSub> data);
	/**
	 * query and count both take a Map of the same type, so the same criteria map can be handed to
	 * each; query returns the records as a List.
	 */
	List<CoCorderSub> query(Map<String, Object> map);
	int count(Map<String, Object> map);
	CoCorderSub selectByPrimaryKey(Integer id);
	int updateByPrimaryKey(CoCorderSub record);
	int updateStateByPrimaryKey(Map<String, Object> map);
	int updateStateByCode(Map<String, Object> map);
	CoCorderSub getByCode(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
}
