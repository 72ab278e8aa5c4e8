/*
 * Opstore records through MyBatis, keyed by an Integer id, with code lookups, filtered queries,
 * counts, batch inserts, full-record updates and state changes.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.resources.model.RsOpstore;

import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsOpstoreMapper.xml.
 */
public interface RsOpstoreMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	RsOpstore getByCode(Map<String, Object> map);

	int insert(RsOpstore record);

	int insertBatch(List<RsOpstore> list);

	List<RsOpstore> query(Map<String, Object> map);

	RsOpstore selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(RsOpstore record);

	/**
	 * Returns how many rows changed state; zero means no row matched the map.
	 */
	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
