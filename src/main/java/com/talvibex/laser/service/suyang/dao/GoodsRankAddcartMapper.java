/*
 * Declares insert, lookup, filter, count, state-change, update and delete operations on
 * GoodsRankAddcart rows. MyBatis executes each through the XML statement whose id matches the
 * method name.
 */
package com.talvibex.laser.service.suyang.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.suyang.model.GoodsRankAddcart;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of GoodsRankAddcart rows (mapper/suyang/GoodsRankAddcartMapper.xml): the methods GoodsRankAddcartServiceImpl calls.
 */
public interface GoodsRankAddcartMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(GoodsRankAddcart goodsRankAddcart);

	/**
	 * MyBatis returns an empty list, not null, when the map's filters match no rows.
	 */
	List<GoodsRankAddcart> query(Map<String, Object> maps);

	int count(Map<String, Object> maps);

	int updateStateByCode(Map<String, Object> maps);

	int updateStateByPrimaryKey(Map<String, Object> maps);

	GoodsRankAddcart getByCode(Map<String, Object> maps);

	int delByCode(Map<String, Object> maps);

	void insertBatch(List<GoodsRankAddcart> list);

	GoodsRankAddcart selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(GoodsRankAddcart goodsRankAddcart);
}
