/*
 * Declares the statements for PtElevatorBadDt rows. It has fewer members than its siblings: plain
 * insert and batch insert, lookups by id and by code, and updateByPrimaryKeySelective as its only
 * update by id.
 */
package com.talvibex.laser.service.project.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.project.model.PtElevatorBadDt;

import java.util.List;
import java.util.Map;

/**
 * PtElevatorBadDtMapper: the statements PtElevatorBadDtServiceImpl runs on the elevator fault dictionary.
 */
public interface PtElevatorBadDtMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(PtElevatorBadDt record);

	int insertBatch(List<PtElevatorBadDt> list);

	/**
	 * The filter map is open; keys the statement does not read have no effect on the result.
	 */
	List<PtElevatorBadDt> query(Map<String, Object> paramMap);

	int count(Map<String, Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paramMap);

	PtElevatorBadDt getByCode(Map<String, Object> paramMap);

	int delByCode(Map<String, Object> paramMap);

	PtElevatorBadDt selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PtElevatorBadDt record);
}
