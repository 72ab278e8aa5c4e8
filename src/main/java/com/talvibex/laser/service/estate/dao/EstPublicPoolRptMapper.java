/*
 * Declares storage operations for EstPublicPoolRpt records, keyed by the Integer iid or by a Map
 * of named parameters, with query, count, state update, lookup, delete and batch insert.
 */
package com.talvibex.laser.service.estate.dao;

import com.talvibex.laser.service.estate.model.EstPublicPoolRpt;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface EstPublicPoolRptMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer iid);

	int insert(EstPublicPoolRpt record);

	int insertSelective(EstPublicPoolRpt record);

	List<EstPublicPoolRpt> query(Map<String, Object> paramMap);

	int count(Map<String, Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paraMap);

	EstPublicPoolRpt getByCode(Map<String, Object> paraMap);

	int delByCode(Map<String, Object> paraMap);

	void insertBatch(List<EstPublicPoolRpt> list);

	EstPublicPoolRpt selectByPrimaryKey(Integer iid);

	int updateByPrimaryKeySelective(EstPublicPoolRpt record);

	int updateByPrimaryKey(EstPublicPoolRpt record);

	/**
	 * queryPublicPoolRptByOpPage takes a parameter map and returns EstPublicPoolRpt rows.
	 */
	List<EstPublicPoolRpt> queryPublicPoolRptByOpPage(Map<String, Object> paramMap);

	/**
	 * delByReportCode deletes through a parameter map like delByCode, but under a different key,
	 * and returns the affected-row count as an int.
	 */
	int delByReportCode(Map<String, Object> paraMap);
}
