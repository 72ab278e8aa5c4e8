/*
 * Declares access to GoodsSaleBrandStat rows. MyBatis binds each method to a same-named statement
 * in the mapper XML and maps result columns onto the model.
 */
package com.talvibex.laser.service.suyang.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.suyang.model.GoodsSaleBrandStat;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of GoodsSaleBrandStat rows (mapper/suyang/GoodsSaleBrandStatMapper.xml): the methods GoodsSaleBrandStatServiceImpl calls.
 */
public interface GoodsSaleBrandStatMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(GoodsSaleBrandStat goodsSaleBrandStat);

	List<GoodsSaleBrandStat> query(Map<String, Object> maps);

	/**
	 * Returns the row total for the given map's filters, which MyBatis reads from the statement's
	 * single result value.
	 */
	int count(Map<String, Object> maps);

	int updateStateByCode(Map<String, Object> maps);

	int updateStateByPrimaryKey(Map<String, Object> maps);

	GoodsSaleBrandStat getByCode(Map<String, Object> maps);

	int delByCode(Map<String, Object> maps);

	void insertBatch(List<GoodsSaleBrandStat> list);

	GoodsSaleBrandStat selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(GoodsSaleBrandStat goodsSaleBrandStat);
}
