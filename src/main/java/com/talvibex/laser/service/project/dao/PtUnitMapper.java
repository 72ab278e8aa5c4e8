/*
 * Declares the PtUnit statements. It adds a map-driven update named for the unit's floor count,
 * and a read of units by building and project.
 */
package com.talvibex.laser.service.project.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.project.model.PtUnit;

import java.util.List;
import java.util.Map;

/**
 * PtUnitMapper: the statements PtUnitServiceImpl runs on the PtUnit table.
 */
public interface PtUnitMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(PtUnit record);

	int insertSelective(PtUnit record);

	int insertBatch(List<PtUnit> list);

	List<PtUnit> query(Map<String, Object> paramMap);

	int count(Map<String, Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paramMap);

	int updateStateByCode(Map<String, Object> paramMap);

	PtUnit getByCode(Map<String, Object> paramMap);

	int delByCode(Map<String, Object> paramMap);

	PtUnit selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PtUnit record);

	int updateByPrimaryKey(PtUnit record);

	/**
	 * All inputs, including what selects the unit, are read from the map.
	 */
	int updateUnitFloorNum(Map<String, Object> paramMap);

	/**
	 * Rows come back as String-to-String maps, so numeric columns reach the caller as text.
	 */
	List<Map<String, String>> queryUnitByBuildingProject(Map<String, Object> paramMap);
}
