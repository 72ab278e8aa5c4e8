/*
 * Declares the MyBatis statements for IaChannelsendApiconf rows, the same eleven as its sibling
 * mappers: inserts, lookups, deletes and updates by key or code, and filtered listing and
 * counting.
 */
package com.talvibex.laser.service.ia.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ia.model.IaChannelsendApiconf;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of IaChannelsendApiconf (mapper/ia/IaChannelsendApiconfMapper.xml); the statements its service calls.
 */
public interface IaChannelsendApiconfMapper extends BaseSupportDao {
	int insert(IaChannelsendApiconf record);

	void insertBatch(List<IaChannelsendApiconf> list);

	IaChannelsendApiconf selectByPrimaryKey(Integer id);

	IaChannelsendApiconf getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	int updateByPrimaryKey(IaChannelsendApiconf record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Returns an empty list, not null, when no row matches the map's criteria.
	 */
	List<IaChannelsendApiconf> query(Map<String, Object> map);

	int count(Map<String, Object> map);
}
