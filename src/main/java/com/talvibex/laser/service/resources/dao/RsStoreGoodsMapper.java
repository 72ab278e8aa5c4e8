/*
 * Runs the RsStoreGoods statements of the mapper XML, one per method name, and offers two insert
 * variants, two by-key update variants and a batch insert; Map arguments are read by key.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsStoreGoods;

import java.util.List;
import java.util.Map;

/**
 * Mapper of the store goods table, keyed by storeGoodsId; codes are storeGoodsCode within a tenant.
 */
public interface RsStoreGoodsMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer storeGoodsId);

	int insert(RsStoreGoods record);

	int insertSelective(RsStoreGoods record);

	/**
	 * Returns void, so callers get no row count back and cannot confirm how many records were
	 * stored.
	 */
	void insertBatch(List<RsStoreGoods> list);

	List<RsStoreGoods> query(Map<String, Object> paraMap);

	int count(Map<String, Object> paraMap);

	int updateStateByCode(Map<String, Object> paraMap);

	int updateStateByPrimaryKey(Map<String, Object> paraMap);

	RsStoreGoods getByCode(Map<String, Object> paraMap);

	int delByCode(Map<String, Object> paraMap);

	RsStoreGoods selectByPrimaryKey(Integer storeGoodsId);

	int updateByPrimaryKeySelective(RsStoreGoods record);

	int updateByPrimaryKey(RsStoreGoods record);
}
