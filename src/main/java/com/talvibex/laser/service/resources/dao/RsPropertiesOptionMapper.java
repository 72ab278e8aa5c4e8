/*
 * Property option records through MyBatis, keyed by an Integer id, with code lookups, filtered
 * queries, counts, inserts, and selective or state updates.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.resources.model.RsPropertiesOption;

import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsPropertiesOptionMapper.xml.
 */
public interface RsPropertiesOptionMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	/**
	 * Returns null when no row matches; MyBatis throws if more than one row comes back.
	 */
	RsPropertiesOption getByCode(Map<String, Object> map);

	int insert(RsPropertiesOption record);

	List<RsPropertiesOption> query(Map<String, Object> map);

	RsPropertiesOption selectByPrimaryKey(Integer id);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateByPrimaryKeySelective(RsPropertiesOption record);
}
