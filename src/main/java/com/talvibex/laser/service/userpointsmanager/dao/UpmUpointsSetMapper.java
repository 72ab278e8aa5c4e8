/*
 * Declares MyBatis access to UpmUpointsSet rows by id, by code and by filter map; the interface
 * only names statements, and MyBatis supplies the implementation.
 */
package com.talvibex.laser.service.userpointsmanager.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsSet;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of UpmUpointsSet; the SQL is in mapper/userpointsmanager/UpmUpointsSetMapper.xml.
 */
public interface UpmUpointsSetMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(UpmUpointsSet record);

	int insertSelective(UpmUpointsSet record);

	List<UpmUpointsSet> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	UpmUpointsSet getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<UpmUpointsSet> list);

	UpmUpointsSet selectByPrimaryKey(Integer id);

	/**
	 * Returns the count of rows updated; the XML statement sets which properties are written and
	 * how nulls are handled.
	 */
	int updateByPrimaryKeySelective(UpmUpointsSet record);

	int updateByPrimaryKey(UpmUpointsSet record);
}
