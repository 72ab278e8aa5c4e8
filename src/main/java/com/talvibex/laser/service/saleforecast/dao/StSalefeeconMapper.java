/*
 * Declares the StSalefeecon statements, one XML statement per method name. Write methods returning
 * int give the number of affected rows.
 */
package com.talvibex.laser.service.saleforecast.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.saleforecast.model.StSalefeecon;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of StSalefeecon (mapper/saleforecast/StSalefeeconMapper.xml); the statements its service calls.
 */
public interface StSalefeeconMapper extends BaseSupportDao {
	int insert(StSalefeecon record);

	void insertBatch(List<StSalefeecon> list);

	StSalefeecon selectByPrimaryKey(Integer id);

	/**
	 * A single-object return: null when no row matches, TooManyResultsException from MyBatis when
	 * several rows do.
	 */
	StSalefeecon getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(StSalefeecon record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	List<StSalefeecon> query(Map<String, Object> map);

	int count(Map<String, Object> map);
}
