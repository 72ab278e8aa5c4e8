/*
 * Declares the data access calls for cordersend records, taking CoCordersend records, an Integer
 * primary key, or a Map of named parameters, with BaseSupportDao as its parent type.
 */
package com.talvibex.laser.service.contractorder.dao;

import com.talvibex.laser.service.contractorder.model.CoCordersend;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CoCordersendMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);
	int insert(CoCordersend record);
	void insertBatch(List<CoCordersend> data);
	List<CoCordersend> query(Map<String, Object> map);
	int count(Map<String, Object> map);
	CoCordersend selectByPrimaryKey(Integer id);
	int updateByPrimaryKey(CoCordersend record);
	int updateStateByPrimaryKey(Map<String, Object> map);
	int updateStateByCode(Map<String, Object> map);
	/**
	 * getByCode returns one record and delByCode an int, and both read their keys from a Map that
	 * the compiler does not check.
	 */
	CoCordersend getByCode(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
}
