/*
 * Declares the MyBatis statements for IaChannelsendApi rows: single and batch insert, lookup,
 * delete, update and state change by primary key or by code, plus filtered query and count.
 */
package com.talvibex.laser.service.ia.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ia.model.IaChannelsendApi;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of IaChannelsendApi (mapper/ia/IaChannelsendApiMapper.xml); the statements its service calls.
 */
public interface IaChannelsendApiMapper extends BaseSupportDao {
	int insert(IaChannelsendApi record);

	void insertBatch(List<IaChannelsendApi> list);

	/**
	 * Returns null when no row has the given id, as MyBatis does for a single-object result.
	 */
	IaChannelsendApi selectByPrimaryKey(Integer id);

	IaChannelsendApi getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	int updateByPrimaryKey(IaChannelsendApi record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	List<IaChannelsendApi> query(Map<String, Object> map);

	int count(Map<String, Object> map);
}
