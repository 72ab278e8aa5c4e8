/*
 * Gives typed MyBatis access to RsSensit rows; a method works only while the mapper XML holds a
 * statement whose id equals its name.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsSensit;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsSensitMapper.xml.
 */
public interface RsSensitMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	RsSensit getByCode(Map<String, Object> map);

	int insert(RsSensit record);

	/**
	 * Returns the affected-row count MyBatis reports for the batch.
	 */
	int insertBatch(List<RsSensit> list);

	List<RsSensit> query(Map<String, Object> map);

	/**
	 * Returns null when the id has no row.
	 */
	RsSensit selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(RsSensit record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
