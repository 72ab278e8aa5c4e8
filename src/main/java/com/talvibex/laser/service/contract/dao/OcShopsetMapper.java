/*
 * Declares the data access for OcShopset rows: inserts, query and count by map, lookup and delete
 * by code or id, and state or row updates.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcShopset;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcShopsetMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);
	int insert(OcShopset record);
	int insertSelective(OcShopset record);
	public List<OcShopset> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
	int updateStateByPrimaryKey(Map<String, Object> map);
	public OcShopset getByCode(Map<String, Object> map);
	public int delByCode(Map<String, Object> map);
	void insertBatch(List<OcShopset> data);

	OcShopset selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(OcShopset record);

	int updateByPrimaryKey(OcShopset record);
	/**
	 * The map is matched by key name, so a key the statement does not read has no effect.
	 */
	int updateStateByCode(Map<String,Object> p0);
}
