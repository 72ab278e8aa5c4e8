/*
 * Data-access interface for ScShopde rows: single and batch insert, select or delete by integer
 * primary key, get or delete by a parameter map, selective update, state updates by key or by
 * code, and query plus count over a filter map.
 */
package com.talvibex.laser.service.shopdecorate.dao;

import com.talvibex.laser.service.shopdecorate.model.ScShopde;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 店铺（sc_shopde）：按租户+shopdeCode唯一。
 */
public interface ScShopdeMapper extends BaseSupportDao {

	public int insert(ScShopde record);

	public int insertBatch(List<ScShopde> list);

	public ScShopde selectByPrimaryKey(Integer shopdeId);

	public ScShopde getByCode(Map<String, Object> map);

	public int delByCode(Map<String, Object> map);

	public int deleteByPrimaryKey(Integer shopdeId);

	public int updateByPrimaryKeySelective(ScShopde record);

	public int updateStateByPrimaryKey(Map<String, Object> map);

	public int updateStateByCode(Map<String, Object> map);

	/**
	 * query and count take the same map type, so one filter map can feed both.
	 */
	public List<ScShopde> query(Map<String, Object> map);

	public int count(Map<String, Object> map);
}
