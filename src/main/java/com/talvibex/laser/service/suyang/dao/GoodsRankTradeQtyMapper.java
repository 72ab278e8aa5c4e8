/*
 * Declares the database calls on GoodsRankTradeQty rows. MyBatis implements the interface from the
 * mapper XML by matching statement ids to method names, so both must change together.
 */
package com.talvibex.laser.service.suyang.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.suyang.model.GoodsRankTradeQty;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of GoodsRankTradeQty rows (mapper/suyang/GoodsRankTradeQtyMapper.xml): the methods GoodsRankTradeQtyServiceImpl calls.
 */
public interface GoodsRankTradeQtyMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(GoodsRankTradeQty goodsRankTradeQty);

	List<GoodsRankTradeQty> query(Map<String, Object> maps);

	int count(Map<String, Object> maps);

	int updateStateByCode(Map<String, Object> maps);

	int updateStateByPrimaryKey(Map<String, Object> maps);

	GoodsRankTradeQty getByCode(Map<String, Object> maps);

	/**
	 * Returns the deleted-row count, so 0 tells the caller nothing matched the map's criteria.
	 */
	int delByCode(Map<String, Object> maps);

	void insertBatch(List<GoodsRankTradeQty> list);

	GoodsRankTradeQty selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(GoodsRankTradeQty goodsRankTradeQty);
}
