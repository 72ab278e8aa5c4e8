/*
 * Declares the database operations on IfFinterface rows, which MyBatis binds by method name to
 * statements of the same id in the mapper XML. Typed methods work by Integer primary key or by
 * whole record, while getByCode, delByCode and both state updates take a map whose keys the XML
 * statement names, so a misspelt key reaches the SQL as a missing value.
 */
package com.talvibex.laser.service.finterface.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.finterface.model.IfFinterface;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for IfFinterface rows; statements in mapper/finterface/IfFinterfaceMapper.xml.
 */
public interface IfFinterfaceMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(IfFinterface record);

	int insertSelective(IfFinterface record);

	List<IfFinterface> query(Map<String, Object> map);

	/**
	 * Takes the same kind of filter map as query, so one map can give both a page of rows and
	 * their total.
	 */
	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	IfFinterface getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<IfFinterface> list);

	IfFinterface selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(IfFinterface record);

	int updateByPrimaryKey(IfFinterface record);
}
