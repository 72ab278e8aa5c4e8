/*
 * Declares the PtElevatorBad statements. On top of the usual record calls, it has reporting
 * queries that return rows as maps: statistics per project with a matching count, classification
 * statistics, and a project listing.
 */
package com.talvibex.laser.service.project.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.project.model.PtElevatorBad;

import java.util.List;
import java.util.Map;

/**
 * PtElevatorBadMapper: the statements PtElevatorBadServiceImpl runs on the PtElevatorBad table.
 */
public interface PtElevatorBadMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(PtElevatorBad record);

	int insertSelective(PtElevatorBad record);

	int insertBatch(List<PtElevatorBad> list);

	List<PtElevatorBad> query(Map<String, Object> paramMap);

	int count(Map<String, Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paramMap);

	int updateStateByCode(Map<String, Object> paramMap);

	PtElevatorBad getByCode(Map<String, Object> paramMap);

	int delByCode(Map<String, Object> paramMap);

	PtElevatorBad selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PtElevatorBad record);

	int updateByPrimaryKey(PtElevatorBad record);

	/**
	 * Pairs with elevatorBadProjectStatistics. Passing the same map to both gives a total that
	 * agrees with the listed rows, which paging relies on.
	 */
	int elevatorBadProjectStatisticsCount(Map<String, Object> paramMap);

	List<Map<String, Object>> elevatorBadProjectStatistics(Map<String, Object> paramMap);

	/**
	 * Rows come back as maps whose keys are the aliases chosen in the statement.
	 */
	List<Map<String, Object>> badClassifyStatistics(Map<String, Object> paramMap);

	List<Map<String, Object>> queryElevatorBadProject(Map<String, Object> paramMap);
}
