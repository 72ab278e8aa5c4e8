/*
 * Declares GoodsRankTradeCr row access. Each method runs the mapper-XML statement with its own
 * name, and that SQL reads the map parameters by key.
 */
package com.talvibex.laser.service.suyang.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.suyang.model.GoodsRankTradeCr;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of GoodsRankTradeCr rows (mapper/suyang/GoodsRankTradeCrMapper.xml): the methods GoodsRankTradeCrServiceImpl calls.
 */
public interface GoodsRankTradeCrMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(GoodsRankTradeCr goodsRankTradeCr);

	List<GoodsRankTradeCr> query(Map<String, Object> maps);

	int count(Map<String, Object> maps);

	int updateStateByCode(Map<String, Object> maps);

	int updateStateByPrimaryKey(Map<String, Object> maps);

	/**
	 * Returns one row or null. If the map's filter matches more than one row, MyBatis raises an
	 * error rather than returning the first.
	 */
	GoodsRankTradeCr getByCode(Map<String, Object> maps);

	int delByCode(Map<String, Object> maps);

	void insertBatch(List<GoodsRankTradeCr> list);

	GoodsRankTradeCr selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(GoodsRankTradeCr goodsRankTradeCr);
}
