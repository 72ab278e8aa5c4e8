/*
 * Declares the StChannelsend statements. Each method name is the id of a statement in the matching
 * XML, and Map arguments pass their entries as named parameters.
 */
package com.talvibex.laser.service.saleforecast.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.saleforecast.model.StChannelsend;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of StChannelsend (mapper/saleforecast/StChannelsendMapper.xml); the statements its service calls.
 */
public interface StChannelsendMapper extends BaseSupportDao {
	int insert(StChannelsend record);

	void insertBatch(List<StChannelsend> list);

	StChannelsend selectByPrimaryKey(Integer id);

	StChannelsend getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Returns the number of rows deleted, so zero means no row had that id.
	 */
	int deleteByPrimaryKey(Integer id);

	int updateByPrimaryKey(StChannelsend record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	List<StChannelsend> query(Map<String, Object> map);

	int count(Map<String, Object> map);
}
