/*
 * Opstore SKU records through MyBatis, keyed by an Integer id, with code lookups, filtered
 * queries, counts, batch inserts, full-record updates and state changes.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.resources.model.RsOpstoreSku;

import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsOpstoreSkuMapper.xml.
 */
public interface RsOpstoreSkuMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	RsOpstoreSku getByCode(Map<String, Object> map);

	int insert(RsOpstoreSku record);

	/**
	 * The whole list goes to one statement call, and the result is the affected row count MyBatis
	 * reports.
	 */
	int insertBatch(List<RsOpstoreSku> list);

	List<RsOpstoreSku> query(Map<String, Object> map);

	RsOpstoreSku selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(RsOpstoreSku record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
