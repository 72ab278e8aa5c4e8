/*
 * Declares the GoodsRankPv persistence calls. MyBatis supplies the implementation at runtime, so
 * every method needs a statement of the same id in the mapper XML, or calling it fails with a
 * binding error.
 */
package com.talvibex.laser.service.suyang.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.suyang.model.GoodsRankPv;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of GoodsRankPv rows (mapper/suyang/GoodsRankPvMapper.xml): the methods GoodsRankPvServiceImpl calls.
 */
public interface GoodsRankPvMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(GoodsRankPv goodsRankPv);

	List<GoodsRankPv> query(Map<String, Object> maps);

	int count(Map<String, Object> maps);

	int updateStateByCode(Map<String, Object> maps);

	/**
	 * Reports how many rows the state change touched; 0 means the map's criteria matched nothing.
	 */
	int updateStateByPrimaryKey(Map<String, Object> maps);

	GoodsRankPv getByCode(Map<String, Object> maps);

	int delByCode(Map<String, Object> maps);

	void insertBatch(List<GoodsRankPv> list);

	GoodsRankPv selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(GoodsRankPv goodsRankPv);
}
