/*
 * Declares the operations on GoodsRankTradeAmt rows, covering single and batch inserts, map-driven
 * reads and counts, state changes and deletes. MyBatis maps each one-to-one onto a same-named
 * statement in the mapper XML.
 */
package com.talvibex.laser.service.suyang.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.suyang.model.GoodsRankTradeAmt;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of GoodsRankTradeAmt rows (mapper/suyang/GoodsRankTradeAmtMapper.xml): the methods GoodsRankTradeAmtServiceImpl calls.
 */
public interface GoodsRankTradeAmtMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	/**
	 * The int is the inserted-row count, normally 1 for a successful single insert.
	 */
	int insert(GoodsRankTradeAmt goodsRankTradeAmt);

	List<GoodsRankTradeAmt> query(Map<String, Object> maps);

	int count(Map<String, Object> maps);

	int updateStateByCode(Map<String, Object> maps);

	int updateStateByPrimaryKey(Map<String, Object> maps);

	GoodsRankTradeAmt getByCode(Map<String, Object> maps);

	int delByCode(Map<String, Object> maps);

	void insertBatch(List<GoodsRankTradeAmt> list);

	GoodsRankTradeAmt selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(GoodsRankTradeAmt goodsRankTradeAmt);
}
