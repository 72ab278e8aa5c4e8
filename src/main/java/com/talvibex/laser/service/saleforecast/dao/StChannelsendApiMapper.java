/*
 * Declares the statements for StChannelsendApi rows, each bound by MyBatis to the XML statement
 * with the same id. Map arguments carry named parameters that the XML reads. The int results of
 * the insert, update and delete calls are affected row counts, so zero means no row changed.
 */
package com.talvibex.laser.service.saleforecast.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.saleforecast.model.StChannelsendApi;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of StChannelsendApi (mapper/saleforecast/StChannelsendApiMapper.xml); the statements its service calls.
 */
public interface StChannelsendApiMapper extends BaseSupportDao {
	int insert(StChannelsendApi record);

	void insertBatch(List<StChannelsendApi> list);

	StChannelsendApi selectByPrimaryKey(Integer id);

	StChannelsendApi getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	int updateByPrimaryKey(StChannelsendApi record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	List<StChannelsendApi> query(Map<String, Object> map);

	int count(Map<String, Object> map);
}
