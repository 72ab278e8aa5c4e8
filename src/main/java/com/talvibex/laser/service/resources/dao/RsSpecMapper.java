/*
 * Maps RsSpec rows through MyBatis: each method runs the mapper XML statement of the same id, with
 * Map arguments read by key.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsSpec;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsSpecMapper.xml.
 */
public interface RsSpecMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	/**
	 * Null if nothing matches; several matches make MyBatis throw.
	 */
	RsSpec getByCode(Map<String, Object> map);

	int insert(RsSpec record);

	List<RsSpec> query(Map<String, Object> map);

	/**
	 * Null when the id has no row.
	 */
	RsSpec selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(RsSpec record);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
