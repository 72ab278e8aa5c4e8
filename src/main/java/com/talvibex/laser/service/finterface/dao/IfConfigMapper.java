/*
 * Declares the database operations on IfConfig rows, and MyBatis binds each method to the
 * statement with the same id in the mapper XML, so renaming a method means renaming its statement
 * too. Lookups, deletes and state changes by code take a parameter map, and the map's key names
 * must match those the XML statement reads.
 */
package com.talvibex.laser.service.finterface.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.finterface.model.IfConfig;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for IfConfig rows; statements in mapper/finterface/IfConfigMapper.xml.
 */
public interface IfConfigMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(IfConfig record);

	int insertSelective(IfConfig record);

	List<IfConfig> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	IfConfig getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<IfConfig> list);

	IfConfig selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(IfConfig record);

	int updateByPrimaryKey(IfConfig record);
}
