/*
 * Gives typed MyBatis access to RsSpu rows, with each method running the mapper XML statement
 * whose id matches its name.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsSpu;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsSpuMapper.xml.
 */
public interface RsSpuMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	/**
	 * Null if nothing matches the map's keys; several matches make MyBatis throw.
	 */
	RsSpu getByCode(Map<String, Object> map);

	int insert(RsSpu record);

	List<RsSpu> query(Map<String, Object> map);

	RsSpu selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(RsSpu record);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
