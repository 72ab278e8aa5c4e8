/*
 * Goods class data access through MyBatis, with lookups by id, code or number, filtered queries
 * and counts. It also offers single and batch inserts, selective and order updates, and state
 * changes one by one or in bulk.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsGoodsClass;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsGoodsClassMapper.xml.
 */
public interface RsGoodsClassMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	RsGoodsClass getByCode(Map<String, Object> map);

	RsGoodsClass getByNo(Map<String, Object> map);

	int insert(RsGoodsClass record);

	int insertBatch(List<RsGoodsClass> list);

	List<RsGoodsClass> query(Map<String, Object> map);

	RsGoodsClass selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(RsGoodsClass record);

	int updateOrderByPrimaryKey(RsGoodsClass record);

	/**
	 * Takes a map, not a list, so everything the bulk statement needs travels as map entries;
	 * returns the number of rows changed.
	 */
	int updateStateBatch(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
