/*
 * Declares the MyBatis calls on InfChannelsendlist rows; for each method MyBatis runs the
 * statement with the same id and returns selected rows as InfChannelsendlist objects.
 */
package com.talvibex.laser.service.infuencer.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.infuencer.model.InfChannelsendlist;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for InfChannelsendlist rows; statements in mapper/infuencer/InfChannelsendlistMapper.xml.
 */
public interface InfChannelsendlistMapper extends BaseSupportDao {
	/**
	 * The id is boxed, so a null id reaches the statement as null.
	 */
	int deleteByPrimaryKey(Integer id);

	int insert(InfChannelsendlist record);

	int insertSelective(InfChannelsendlist record);

	List<InfChannelsendlist> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Returns null when nothing matches the map; more than one matching row makes MyBatis throw.
	 */
	InfChannelsendlist getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<InfChannelsendlist> list);

	/**
	 * Returns null when no row has the id; more than one row makes MyBatis throw.
	 */
	InfChannelsendlist selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(InfChannelsendlist record);

	int updateByPrimaryKey(InfChannelsendlist record);
}
