/*
 * Declares the StChannelsendlistbak statements; MyBatis maps each method to the XML statement of
 * the same id. The int results of the write methods are affected row counts.
 */
package com.talvibex.laser.service.saleforecast.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.saleforecast.model.StChannelsendlistbak;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of StChannelsendlistbak (mapper/saleforecast/StChannelsendlistbakMapper.xml); the statements its service calls.
 */
public interface StChannelsendlistbakMapper extends BaseSupportDao {
	int insert(StChannelsendlistbak record);

	void insertBatch(List<StChannelsendlistbak> list);

	StChannelsendlistbak selectByPrimaryKey(Integer id);

	StChannelsendlistbak getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	int updateByPrimaryKey(StChannelsendlistbak record);

	/**
	 * Takes a Map, so its key names must match the parameter names in the XML; a misspelt key
	 * reaches the statement as null.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	List<StChannelsendlistbak> query(Map<String, Object> map);

	int count(Map<String, Object> map);
}
