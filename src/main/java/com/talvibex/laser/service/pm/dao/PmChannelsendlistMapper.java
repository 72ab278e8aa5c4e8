/*
 * Declares the MyBatis mapper for PmChannelsendlist rows, whose methods MyBatis binds by name to
 * mapped statements. It covers reads, inserts, updates and deletes by integer key, plus query,
 * count, state and code operations that take a parameter map.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmChannelsendlist;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmChannelsendlist rows; statements in mapper/pm/PmChannelsendlistMapper.xml.
 */
public interface PmChannelsendlistMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmChannelsendlist record);

	int insertSelective(PmChannelsendlist record);

	List<PmChannelsendlist> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Returns null when no row matches the map; if several rows match, MyBatis throws rather than
	 * pick one.
	 */
	PmChannelsendlist getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Returns void, so the caller gets no count of inserted rows.
	 */
	void insertBatch(List<PmChannelsendlist> list);

	PmChannelsendlist selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmChannelsendlist record);

	int updateByPrimaryKey(PmChannelsendlist record);
}
