/*
 * Declares the MyBatis calls on InfChannelsendApiconf rows, each method run by the statement of
 * the same id; the int results of the insert, update and delete calls are MyBatis's counts of rows
 * changed.
 */
package com.talvibex.laser.service.infuencer.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.infuencer.model.InfChannelsendApiconf;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for InfChannelsendApiconf rows; statements in mapper/infuencer/InfChannelsendApiconfMapper.xml.
 */
public interface InfChannelsendApiconfMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(InfChannelsendApiconf record);

	int insertSelective(InfChannelsendApiconf record);

	List<InfChannelsendApiconf> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Returns null when no row matches; MyBatis throws if the statement yields more than one row.
	 */
	InfChannelsendApiconf getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<InfChannelsendApiconf> list);

	InfChannelsendApiconf selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(InfChannelsendApiconf record);

	int updateByPrimaryKey(InfChannelsendApiconf record);
}
