/*
 * Declares the data access calls for settlement records of a contract order, keyed either by an
 * Integer primary key or by a Map of named parameters, on top of BaseSupportDao.
 */
package com.talvibex.laser.service.contractorder.dao;

import com.talvibex.laser.service.contractorder.model.CoCorderSettl;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CoCorderSettlMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);
	int insert(CoCorderSettl record);
	void insertBatch(List<CoCorderSettl> data);
	List<CoCorderSettl> query(Map<String, Object> map);
	int count(Map<String, Object> map);
	CoCorderSettl selectByPrimaryKey(Integer id);
	int updateByPrimaryKey(CoCorderSettl record);
	/**
	 * The two state updates take a Map rather than a CoCorderSettl record, so only the values the
	 * caller puts into that map are passed in.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);
	int updateStateByCode(Map<String, Object> map);
	CoCorderSettl getByCode(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
}
