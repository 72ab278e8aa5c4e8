/*
 * Goods price records through MyBatis, keyed by an Integer id, with code lookups, filtered
 * queries, batch inserts, full-record updates and state changes.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.resources.model.RsGoodsPrice;

import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsGoodsPriceMapper.xml.
 */
public interface RsGoodsPriceMapper extends BaseSupportDao {

	/**
	 * Declared Integer, unlike the int counts in the other mappers, so callers that assign it to
	 * an int unbox the result.
	 */
	Integer count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	RsGoodsPrice getByCode(Map<String, Object> map);

	int insert(RsGoodsPrice record);

	int insertBatch(List<RsGoodsPrice> list);

	List<RsGoodsPrice> query(Map<String, Object> map);

	RsGoodsPrice selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(RsGoodsPrice record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
