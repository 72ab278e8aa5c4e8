/*
 * Declares the MyBatis mapper for PmPtasklist rows, offering id-based and map-based access to the
 * same table statements.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPtasklist;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmPtasklist rows; statements in mapper/pm/PmPtasklistMapper.xml.
 */
public interface PmPtasklistMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmPtasklist record);

	int insertSelective(PmPtasklist record);

	List<PmPtasklist> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	/**
	 * The state update reads both the key and the new state from the map. A zero return means no
	 * row matched.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	PmPtasklist getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * The whole list is passed as one parameter, named list inside the statement.
	 */
	void insertBatch(List<PmPtasklist> list);

	PmPtasklist selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmPtasklist record);

	int updateByPrimaryKey(PmPtasklist record);
}
