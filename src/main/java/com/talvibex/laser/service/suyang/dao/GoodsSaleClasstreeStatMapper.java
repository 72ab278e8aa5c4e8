/*
 * Declares the GoodsSaleClasstreeStat persistence operations, from inserts and batch inserts to
 * map-filtered queries, counts, state changes, updates and deletes. MyBatis runs each through the
 * XML statement that carries the method's name.
 */
package com.talvibex.laser.service.suyang.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.suyang.model.GoodsSaleClasstreeStat;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of GoodsSaleClasstreeStat rows (mapper/suyang/GoodsSaleClasstreeStatMapper.xml): the methods GoodsSaleClasstreeStatServiceImpl calls.
 */
public interface GoodsSaleClasstreeStatMapper extends BaseSupportDao {

	/**
	 * Yields the affected-row count, so 0 signals no row with that id.
	 */
	int deleteByPrimaryKey(Integer id);

	int insert(GoodsSaleClasstreeStat goodsSaleClasstreeStat);

	List<GoodsSaleClasstreeStat> query(Map<String, Object> maps);

	int count(Map<String, Object> maps);

	int updateStateByCode(Map<String, Object> maps);

	int updateStateByPrimaryKey(Map<String, Object> maps);

	GoodsSaleClasstreeStat getByCode(Map<String, Object> maps);

	int delByCode(Map<String, Object> maps);

	/**
	 * Void return, so no inserted-row count comes back for the list.
	 */
	void insertBatch(List<GoodsSaleClasstreeStat> list);

	GoodsSaleClasstreeStat selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(GoodsSaleClasstreeStat goodsSaleClasstreeStat);
}
