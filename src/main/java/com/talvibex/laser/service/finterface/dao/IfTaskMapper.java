/*
 * Declares the database operations on IfTask rows, each bound by MyBatis to the statement of the
 * same id in the mapper XML. State changes go through a map rather than a record, so the caller
 * supplies the key and the new state under the names the XML statement expects.
 */
package com.talvibex.laser.service.finterface.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.finterface.model.IfTask;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for IfTask rows; statements in mapper/finterface/IfTaskMapper.xml.
 */
public interface IfTaskMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(IfTask record);

	int insertSelective(IfTask record);

	List<IfTask> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	/**
	 * Changes only what the mapped statement writes; the count returned tells whether any row
	 * matched the key.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	IfTask getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<IfTask> list);

	IfTask selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(IfTask record);

	int updateByPrimaryKey(IfTask record);
}
