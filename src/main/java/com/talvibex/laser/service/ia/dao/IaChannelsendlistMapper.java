/*
 * Declares the MyBatis statements for IaChannelsendlist rows: single and batch insert, read,
 * delete, update and state change by primary key or code, and filtered query and count.
 */
package com.talvibex.laser.service.ia.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ia.model.IaChannelsendlist;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of IaChannelsendlist (mapper/ia/IaChannelsendlistMapper.xml); the statements its service calls.
 */
public interface IaChannelsendlistMapper extends BaseSupportDao {
	int insert(IaChannelsendlist record);

	void insertBatch(List<IaChannelsendlist> list);

	IaChannelsendlist selectByPrimaryKey(Integer id);

	IaChannelsendlist getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	int updateByPrimaryKey(IaChannelsendlist record);

	/**
	 * Returns the number of rows changed, 0 when nothing matches the map's criteria.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	List<IaChannelsendlist> query(Map<String, Object> map);

	int count(Map<String, Object> map);
}
