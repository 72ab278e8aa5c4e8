/*
 * Declares the database operations on IfLog rows, each bound by MyBatis to the statement of the
 * same id in the mapper XML. Map-based methods get their parameters by key name, so the keys a
 * caller puts in must be the ones the XML statement reads.
 */
package com.talvibex.laser.service.finterface.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.finterface.model.IfLog;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for IfLog rows; statements in mapper/finterface/IfLogMapper.xml.
 */
public interface IfLogMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(IfLog record);

	int insertSelective(IfLog record);

	List<IfLog> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	IfLog getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Returns nothing, so a failed batch shows only as an exception thrown by MyBatis.
	 */
	void insertBatch(List<IfLog> list);

	IfLog selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(IfLog record);

	int updateByPrimaryKey(IfLog record);
}
