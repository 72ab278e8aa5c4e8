/*
 * Declares the data-access calls for LtLtuserGoods rows: single-row calls keyed by Integer id or
 * taking a record, and Map-keyed queries, counts, state changes and deletes.
 */
package com.talvibex.laser.service.lt.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.lt.model.LtLtuserGoods;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for LtLtuserGoods rows; statements in mapper/lt/LtLtuserGoodsMapper.xml.
 */
public interface LtLtuserGoodsMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(LtLtuserGoods record);

	int insertSelective(LtLtuserGoods record);

	List<LtLtuserGoods> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	/**
	 * Per MyBatis, the returned int is the number of rows changed; 0 means no row matched the map.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	LtLtuserGoods getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<LtLtuserGoods> list);

	LtLtuserGoods selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(LtLtuserGoods record);

	int updateByPrimaryKey(LtLtuserGoods record);
}
