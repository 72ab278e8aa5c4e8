/*
 * Exposes the MyBatis operations for ShShsettlUserLog rows, from single-record key access to
 * map-filtered queries, counts, code-based changes and a batch insert.
 */
package com.talvibex.laser.service.share.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.share.model.ShShsettlUserLog;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for ShShsettlUserLog rows; statements in mapper/share/ShShsettlUserLogMapper.xml.
 */
public interface ShShsettlUserLogMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(ShShsettlUserLog record);

	int insertSelective(ShShsettlUserLog record);

	List<ShShsettlUserLog> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Because it returns a single object, MyBatis fails if the lookup finds more than one row.
	 */
	ShShsettlUserLog getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Declared void, so the batch gives the caller no affected-row count.
	 */
	void insertBatch(List<ShShsettlUserLog> list);

	ShShsettlUserLog selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ShShsettlUserLog record);

	int updateByPrimaryKey(ShShsettlUserLog record);
}
