/*
 * Declares the StChannelsendlist statements, bound by method name to statements in the mapper XML.
 * Write methods returning int report affected rows, and Map arguments are read by key.
 */
package com.talvibex.laser.service.saleforecast.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.saleforecast.model.StChannelsendlist;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of StChannelsendlist (mapper/saleforecast/StChannelsendlistMapper.xml); the statements its service calls.
 */
public interface StChannelsendlistMapper extends BaseSupportDao {
	int insert(StChannelsendlist record);

	void insertBatch(List<StChannelsendlist> list);

	/**
	 * Takes a boxed Integer, and MyBatis returns null when no row matches.
	 */
	StChannelsendlist selectByPrimaryKey(Integer id);

	StChannelsendlist getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	int updateByPrimaryKey(StChannelsendlist record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	List<StChannelsendlist> query(Map<String, Object> map);

	int count(Map<String, Object> map);
}
