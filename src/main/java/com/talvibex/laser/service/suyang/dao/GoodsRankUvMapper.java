/*
 * Declares the operations on GoodsRankUv rows. MyBatis runs each through the mapper-XML statement
 * of the same name, with the map parameters supplying values by key.
 */
package com.talvibex.laser.service.suyang.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.suyang.model.GoodsRankUv;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of GoodsRankUv rows (mapper/suyang/GoodsRankUvMapper.xml): the methods GoodsRankUvServiceImpl calls.
 */
public interface GoodsRankUvMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(GoodsRankUv goodsRankUv);

	List<GoodsRankUv> query(Map<String, Object> maps);

	int count(Map<String, Object> maps);

	/**
	 * The count of rows whose state changed. One call can update as many rows as the statement's
	 * criteria match.
	 */
	int updateStateByCode(Map<String, Object> maps);

	int updateStateByPrimaryKey(Map<String, Object> maps);

	GoodsRankUv getByCode(Map<String, Object> maps);

	int delByCode(Map<String, Object> maps);

	void insertBatch(List<GoodsRankUv> list);

	GoodsRankUv selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(GoodsRankUv goodsRankUv);
}
