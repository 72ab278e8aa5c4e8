/*
 * Declares the database operations on CtCustrelLable rows: single-row insert, select, update and
 * delete by primary key, a batch insert, and map-driven query, count, state updates, lookup and
 * delete by code.
 */
package com.talvibex.laser.service.customer.dao;

import com.talvibex.laser.service.customer.model.CtCustrelLable;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 客户标签 DAO: the statements CtCustrelLableServiceImpl calls.
 */
public interface CtCustrelLableMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer custrelLableId);

	int insert(CtCustrelLable record);

	public List<CtCustrelLable> query(Map<String, Object> paraMap);

	public int count(Map<String, Object> paraMap);

	public int updateStateByCode(Map<String, Object> paraMap);

	public int updateStateByPrimaryKey(Map<String, Object> paraMap);

	public CtCustrelLable getByCode(Map<String, Object> paraMap);

	int delByCode(Map<String, Object> map);

	/**
	 * Returns void, so callers get no row count back from the batch insert.
	 */
	void insertBatch(List<CtCustrelLable> ctCustrelLableList);

	CtCustrelLable selectByPrimaryKey(Integer custrelLableId);

	int updateByPrimaryKey(CtCustrelLable record);
}
