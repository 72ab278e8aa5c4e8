/*
 * Declares GoodsSaleStat row operations, which MyBatis implements from the mapper XML statements
 * whose ids equal the method names.
 */
package com.talvibex.laser.service.suyang.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.suyang.model.GoodsSaleStat;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of GoodsSaleStat rows (mapper/suyang/GoodsSaleStatMapper.xml): the methods GoodsSaleStatServiceImpl calls.
 */
public interface GoodsSaleStatMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(GoodsSaleStat goodsSaleStat);

	List<GoodsSaleStat> query(Map<String, Object> maps);

	int count(Map<String, Object> maps);

	int updateStateByCode(Map<String, Object> maps);

	int updateStateByPrimaryKey(Map<String, Object> maps);

	GoodsSaleStat getByCode(Map<String, Object> maps);

	int delByCode(Map<String, Object> maps);

	void insertBatch(List<GoodsSaleStat> list);

	/**
	 * Gives null when no row has the given id.
	 */
	GoodsSaleStat selectByPrimaryKey(Integer id);

	/**
	 * Returns how many rows the update changed; 0 means no row matched.
	 */
	int updateByPrimaryKey(GoodsSaleStat goodsSaleStat);
}
