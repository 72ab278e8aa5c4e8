/*
 * Declares the MyBatis mapper for PmOfflineActivity rows, bound by method name to mapped
 * statements. Methods either take an integer key or a record, or take a parameter map whose keys
 * the SQL reads.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmOfflineActivity;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmOfflineActivity rows; statements in mapper/pm/PmOfflineActivityMapper.xml.
 */
public interface PmOfflineActivityMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmOfflineActivity record);

	int insertSelective(PmOfflineActivity record);

	List<PmOfflineActivity> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	/**
	 * Returns the changed-row count, so 0 tells the caller the key matched nothing.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Returns null on no match; multiple matches make MyBatis throw.
	 */
	PmOfflineActivity getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmOfflineActivity> list);

	PmOfflineActivity selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmOfflineActivity record);

	int updateByPrimaryKey(PmOfflineActivity record);
}
