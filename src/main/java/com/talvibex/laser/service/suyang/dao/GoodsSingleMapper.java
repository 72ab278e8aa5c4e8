/*
 * Declares access to GoodsSingle rows through MyBatis, with each method paired to the mapper-XML
 * statement of the same id.
 */
package com.talvibex.laser.service.suyang.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.suyang.model.GoodsSingle;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of GoodsSingle rows (mapper/suyang/GoodsSingleMapper.xml): the methods GoodsSingleServiceImpl calls.
 */
public interface GoodsSingleMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(GoodsSingle goodsSingle);

	List<GoodsSingle> query(Map<String, Object> maps);

	int count(Map<String, Object> maps);

	int updateStateByCode(Map<String, Object> maps);

	int updateStateByPrimaryKey(Map<String, Object> maps);

	/**
	 * Returns null on no match. It fails with an exception when the map matches several rows, so
	 * the code it looks up is expected to pick out at most one row.
	 */
	GoodsSingle getByCode(Map<String, Object> maps);

	int delByCode(Map<String, Object> maps);

	void insertBatch(List<GoodsSingle> list);

	GoodsSingle selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(GoodsSingle goodsSingle);
}
