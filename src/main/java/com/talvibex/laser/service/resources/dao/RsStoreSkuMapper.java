/*
 * Mirrors the store goods mapper for RsStoreSku rows: each method resolves by name to a mapper XML
 * statement, and Map arguments are read by key.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsStoreSku;

import java.util.List;
import java.util.Map;

/**
 * Mapper of the store SKU table, keyed by storeSkuId; codes are storeSkuCode within a tenant.
 */
public interface RsStoreSkuMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer storeSkuId);

	int insert(RsStoreSku record);

	int insertSelective(RsStoreSku record);

	void insertBatch(List<RsStoreSku> list);

	/**
	 * Empty list, never null, when nothing matches.
	 */
	List<RsStoreSku> query(Map<String, Object> paraMap);

	int count(Map<String, Object> paraMap);

	int updateStateByCode(Map<String, Object> paraMap);

	int updateStateByPrimaryKey(Map<String, Object> paraMap);

	/**
	 * Null when no row matches the map's keys; MyBatis throws if more than one does.
	 */
	RsStoreSku getByCode(Map<String, Object> paraMap);

	int delByCode(Map<String, Object> paraMap);

	RsStoreSku selectByPrimaryKey(Integer storeSkuId);

	int updateByPrimaryKeySelective(RsStoreSku record);

	int updateByPrimaryKey(RsStoreSku record);
}
