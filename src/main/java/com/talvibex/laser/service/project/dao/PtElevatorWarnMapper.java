/*
 * Declares the PtElevatorWarn statements. Records are reached by Integer id, by a code in a map,
 * or by a filter map, and single inserts sit next to a batch insert.
 */
package com.talvibex.laser.service.project.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.project.model.PtElevatorWarn;

import java.util.List;
import java.util.Map;

/**
 * PtElevatorWarnMapper: the statements PtElevatorWarnServiceImpl runs on the PtElevatorWarn table.
 */
public interface PtElevatorWarnMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(PtElevatorWarn record);

	int insertSelective(PtElevatorWarn record);

	int insertBatch(List<PtElevatorWarn> list);

	List<PtElevatorWarn> query(Map<String, Object> paramMap);

	int count(Map<String, Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paramMap);

	/**
	 * Takes both the code and the new state from the map, so a missing key reaches the statement
	 * as null.
	 */
	int updateStateByCode(Map<String, Object> paramMap);

	/**
	 * Returns one record, or null when nothing matches.
	 */
	PtElevatorWarn getByCode(Map<String, Object> paramMap);

	int delByCode(Map<String, Object> paramMap);

	PtElevatorWarn selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PtElevatorWarn record);

	int updateByPrimaryKey(PtElevatorWarn record);
}
