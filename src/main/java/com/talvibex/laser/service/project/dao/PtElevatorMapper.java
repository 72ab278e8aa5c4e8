/*
 * Declares the PtElevator statements. It adds three map-returning reads: elevators per project,
 * projects that have elevators, and elevator counts per unit.
 */
package com.talvibex.laser.service.project.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.project.model.PtElevator;

import java.util.List;
import java.util.Map;

/**
 * PtElevatorMapper: the statements PtElevatorServiceImpl runs on the PtElevator table.
 */
public interface PtElevatorMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(PtElevator record);

	int insertSelective(PtElevator record);

	int insertBatch(List<PtElevator> list);

	List<PtElevator> query(Map<String, Object> paramMap);

	int count(Map<String, Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paramMap);

	int updateStateByCode(Map<String, Object> paramMap);

	PtElevator getByCode(Map<String, Object> paramMap);

	int delByCode(Map<String, Object> paramMap);

	PtElevator selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PtElevator record);

	int updateByPrimaryKey(PtElevator record);

	List<Map<String, Object>> queryProjectElevator(Map<String, Object> paramMap);

	/**
	 * Takes no parameters, so the result is not narrowed by any caller-supplied filter.
	 */
	List<Map<String, Object>> getProjectHasElevator();

	/**
	 * Each returned map holds one row of the grouped result, with the keys taken from the
	 * statement's column aliases.
	 */
	List<Map<String, Object>> getUnitElevatorCount(Map<String, Object> paramMap);
}
