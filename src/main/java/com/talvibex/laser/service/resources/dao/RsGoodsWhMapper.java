/*
 * Goods warehouse records through MyBatis, deletable by id, code or goods code, with filtered
 * queries, counts, batch inserts, full-record updates and state changes.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.resources.model.RsGoodsWh;

import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsGoodsWhMapper.xml.
 */
public interface RsGoodsWhMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Spelled delByGoodCode, unlike delByGoodsCode in other mappers; the name must match the XML
	 * statement id exactly.
	 */
	int delByGoodCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	RsGoodsWh getByCode(Map<String, Object> map);

	int insert(RsGoodsWh record);

	int insertBatch(List<RsGoodsWh> list);

	List<RsGoodsWh> query(Map<String, Object> map);

	RsGoodsWh selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(RsGoodsWh record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
