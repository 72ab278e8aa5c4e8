/*
 * Declares the statements for ProProject rows: lookups by Integer id, by code and by filter map,
 * the usual inserts, updates and deletes, and two extra map-driven updates.
 */
package com.talvibex.laser.service.project.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.project.model.ProProject;

import java.util.List;
import java.util.Map;

/**
 * ProProjectMapper: the statements ProProjectServiceImpl runs on the ProProject table.
 */
public interface ProProjectMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(ProProject record);

	int insertSelective(ProProject record);

	int insertBatch(List<ProProject> list);

	List<ProProject> query(Map<String, Object> paramMap);

	int count(Map<String, Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paramMap);

	int updateStateByCode(Map<String, Object> paramMap);

	ProProject getByCode(Map<String, Object> paramMap);

	int delByCode(Map<String, Object> paramMap);

	ProProject selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ProProject record);

	int updateByPrimaryKey(ProProject record);

	/**
	 * Every value it writes, including whatever selects the row, comes from the keys the statement
	 * reads out of the map.
	 */
	int updateReleaseByCode(Map<String, Object> paramMap);

	/**
	 * Like updateReleaseByCode, this takes all its inputs from a parameter map and returns an int
	 * rather than a record.
	 */
	int updateEmployee(Map<String, Object> paramMap);
}
