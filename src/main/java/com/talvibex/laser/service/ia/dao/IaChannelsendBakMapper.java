/*
 * Declares the MyBatis statements for IaChannelsendBak rows: single and batch insert, read,
 * delete, full update and state change by primary key or code, and filtered query and count.
 */
package com.talvibex.laser.service.ia.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ia.model.IaChannelsendBak;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of IaChannelsendBak (mapper/ia/IaChannelsendBakMapper.xml); the statements its service calls.
 */
public interface IaChannelsendBakMapper extends BaseSupportDao {
	/**
	 * Returns the number of rows the insert affected, as MyBatis reports it.
	 */
	int insert(IaChannelsendBak record);

	void insertBatch(List<IaChannelsendBak> list);

	IaChannelsendBak selectByPrimaryKey(Integer id);

	IaChannelsendBak getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	int updateByPrimaryKey(IaChannelsendBak record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	List<IaChannelsendBak> query(Map<String, Object> map);

	int count(Map<String, Object> map);
}
