/*
 * Declares the PtBuilding statements. It adds map-shaped reads for building or unit details and
 * for the buildings of a project, and an update driven by unit numbers.
 */
package com.talvibex.laser.service.project.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.project.model.PtBuilding;

import java.util.List;
import java.util.Map;

/**
 * PtBuildingMapper: the statements PtBuildingServiceImpl runs on the PtBuilding table.
 */
public interface PtBuildingMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(PtBuilding record);

	int insertSelective(PtBuilding record);

	int insertBatch(List<PtBuilding> list);

	List<PtBuilding> query(Map<String, Object> paramMap);

	int count(Map<String, Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paramMap);

	int updateStateByCode(Map<String, Object> paramMap);

	PtBuilding getByCode(Map<String, Object> paramMap);

	int delByCode(Map<String, Object> paramMap);

	PtBuilding selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PtBuilding record);

	int updateByPrimaryKey(PtBuilding record);

	/**
	 * Returns each row as a map of column name to value, so callers depend on the names the
	 * statement selects.
	 */
	List<Map<String, Object>> getBuildingOrUnitInfo(Map<String, Object> paramMap);

	int updateBuildingUnitNum(Map<String, Object> paramMap);

	/**
	 * Its rows come back as String-to-String maps, so every selected value reaches the caller as a
	 * string.
	 */
	List<Map<String, String>> queryBuildingByProjectCode(Map<String, Object> paramMap);
}
