/*
 * Declares the PtFloor statements. Besides the standard set, it has one map-driven update named
 * after the floor's house count.
 */
package com.talvibex.laser.service.project.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.project.model.PtFloor;

import java.util.List;
import java.util.Map;

/**
 * PtFloorMapper: the statements PtFloorServiceImpl runs on the PtFloor table.
 */
public interface PtFloorMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(PtFloor record);

	int insertSelective(PtFloor record);

	int insertBatch(List<PtFloor> list);

	List<PtFloor> query(Map<String, Object> paramMap);

	int count(Map<String, Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paramMap);

	int updateStateByCode(Map<String, Object> paramMap);

	PtFloor getByCode(Map<String, Object> paramMap);

	int delByCode(Map<String, Object> paramMap);

	PtFloor selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PtFloor record);

	int updateByPrimaryKey(PtFloor record);

	/**
	 * All of its inputs come in through the map, and the int it returns is whatever the statement
	 * reports.
	 */
	int updateFloorHouseNum(Map<String, Object> paramMap);
}
