/*
 * Declares the PtProjectSt statements. Besides the standard set, it has a delete keyed on a user
 * code and map-returning reads by user code, by team code and for defaults.
 */
package com.talvibex.laser.service.project.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.project.model.PtProjectSt;

import java.util.List;
import java.util.Map;

/**
 * PtProjectStMapper: the statements PtProjectStServiceImpl runs on the PtProjectSt table.
 */
public interface PtProjectStMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(PtProjectSt record);

	int insertSelective(PtProjectSt record);

	int insertBatch(List<PtProjectSt> list);

	List<PtProjectSt> query(Map<String, Object> paramMap);

	int count(Map<String, Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paramMap);

	int updateStateByCode(Map<String, Object> paramMap);

	PtProjectSt getByCode(Map<String, Object> paramMap);

	int delByCode(Map<String, Object> paramMap);

	PtProjectSt selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PtProjectSt record);

	int updateByPrimaryKey(PtProjectSt record);

	/**
	 * The user code goes in through the map, and the int result is what the statement reports.
	 */
	int delByUserCode(Map<String, Object> paramMap);

	/**
	 * Returns rows as maps, so callers read fields by the alias names the statement uses.
	 */
	List<Map<String, Object>> queryByUserCode(Map<String, Object> paramMap);

	List<Map<String, Object>> queryByTeamCode(Map<String, Object> paramMap);

	/**
	 * Takes a map like the other reads here, and the statement decides which keys it needs.
	 */
	List<Map<String, Object>> queryStforDefault(Map<String, Object> paramMap);
}
