/*
 * Declares the statements on StChannelsendApiconf rows. MyBatis binds each method to the XML
 * statement with the same id, and the keys of a Map argument are the parameter names that
 * statement reads.
 */
package com.talvibex.laser.service.saleforecast.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.saleforecast.model.StChannelsendApiconf;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of StChannelsendApiconf (mapper/saleforecast/StChannelsendApiconfMapper.xml); the statements its service calls.
 */
public interface StChannelsendApiconfMapper extends BaseSupportDao {
	int insert(StChannelsendApiconf record);

	void insertBatch(List<StChannelsendApiconf> list);

	StChannelsendApiconf selectByPrimaryKey(Integer id);

	/**
	 * Returns a single object, so MyBatis yields null when no row matches and throws
	 * TooManyResultsException when more than one does.
	 */
	StChannelsendApiconf getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	int updateByPrimaryKey(StChannelsendApiconf record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	List<StChannelsendApiconf> query(Map<String, Object> map);

	int count(Map<String, Object> map);
}
