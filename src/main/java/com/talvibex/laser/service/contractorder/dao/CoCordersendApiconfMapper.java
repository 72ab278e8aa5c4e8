/*
 * Declares the data access calls for cordersend API configuration records, taking
 * CoCordersendApiconf records, an Integer primary key, or a Map of named parameters, with
 * BaseSupportDao as its parent type.
 */
package com.talvibex.laser.service.contractorder.dao;

import com.talvibex.laser.service.contractorder.model.CoCordersendApiconf;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CoCordersendApiconfMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);
	int insert(CoCordersendApiconf record);
	void insertBatch(List<CoCordersendApiconf> data);
	List<CoCordersendApiconf> query(Map<String, Object> map);
	int count(Map<String, Object> map);
	CoCordersendApiconf selectByPrimaryKey(Integer id);
	int updateByPrimaryKey(CoCordersendApiconf record);
	/**
	 * Both state updates take a Map rather than a record, so only the values the caller puts into
	 * that map are passed in.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);
	int updateStateByCode(Map<String, Object> map);
	CoCordersendApiconf getByCode(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
}
