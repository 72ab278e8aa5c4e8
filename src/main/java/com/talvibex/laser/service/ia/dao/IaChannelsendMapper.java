/*
 * Declares the MyBatis statements for IaChannelsend rows: inserts, lookups, deletes and updates by
 * primary key or by code, and filtered query and count.
 */
package com.talvibex.laser.service.ia.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ia.model.IaChannelsend;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of IaChannelsend (mapper/ia/IaChannelsendMapper.xml); the statements its service calls.
 */
public interface IaChannelsendMapper extends BaseSupportDao {
	int insert(IaChannelsend record);

	void insertBatch(List<IaChannelsend> list);

	IaChannelsend selectByPrimaryKey(Integer id);

	IaChannelsend getByCode(Map<String, Object> map);

	/**
	 * The int result is the number of rows deleted, so 0 means no row matched the code in the map.
	 */
	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	int updateByPrimaryKey(IaChannelsend record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	List<IaChannelsend> query(Map<String, Object> map);

	int count(Map<String, Object> map);
}
