/*
 * Gives typed MyBatis access to RsUnit rows; a method works only while the mapper XML keeps a
 * statement whose id equals its name.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.resources.model.RsUnit;

import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsUnitMapper.xml.
 */
public interface RsUnitMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	RsUnit getByCode(Map<String, Object> map);

	int insert(RsUnit record);

	List<RsUnit> query(Map<String, Object> map);

	/**
	 * Returns null when the id has no row.
	 */
	RsUnit selectByPrimaryKey(Integer id);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int insertBatch(List<RsUnit> list);

	int updateByPrimaryKey(RsUnit record);

	int updateStateByCode(Map<String, Object> map);
}
