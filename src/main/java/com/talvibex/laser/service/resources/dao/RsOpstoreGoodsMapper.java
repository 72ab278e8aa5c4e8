/*
 * Opstore goods records through MyBatis, keyed by an Integer id, with code lookups, filtered
 * queries, counts, batch inserts, full-record updates and state changes.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.resources.model.RsOpstoreGoods;

import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsOpstoreGoodsMapper.xml.
 */
public interface RsOpstoreGoodsMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	/**
	 * Returns null when no row matches; MyBatis throws if the statement returns more than one row
	 * for this single-record return.
	 */
	RsOpstoreGoods getByCode(Map<String, Object> map);

	int insert(RsOpstoreGoods record);

	int insertBatch(List<RsOpstoreGoods> list);

	List<RsOpstoreGoods> query(Map<String, Object> map);

	RsOpstoreGoods selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(RsOpstoreGoods record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
