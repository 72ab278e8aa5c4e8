/*
 * Declares the StChannelsendBak statements, one XML statement per method id. The int returns of
 * the write methods report how many rows were affected.
 */
package com.talvibex.laser.service.saleforecast.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.saleforecast.model.StChannelsendBak;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of StChannelsendBak (mapper/saleforecast/StChannelsendBakMapper.xml); the statements its service calls.
 */
public interface StChannelsendBakMapper extends BaseSupportDao {
	int insert(StChannelsendBak record);

	/**
	 * Declared void, so callers get no count of inserted rows; the whole list goes to one
	 * statement.
	 */
	void insertBatch(List<StChannelsendBak> list);

	StChannelsendBak selectByPrimaryKey(Integer id);

	StChannelsendBak getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	int updateByPrimaryKey(StChannelsendBak record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	List<StChannelsendBak> query(Map<String, Object> map);

	int count(Map<String, Object> map);
}
