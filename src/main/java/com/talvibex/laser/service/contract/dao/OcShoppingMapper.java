/*
 * Declares the data access for OcShopping rows: inserts, query and count by map, lookup and delete
 * by code or id, and updates. It also has two extra map-driven updates.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcShopping;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcShoppingMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);
	int insert(OcShopping record);
	int insertSelective(OcShopping record);
	public List<OcShopping> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
	int updateStateByPrimaryKey(Map<String, Object> map);
	public OcShopping getByCode(Map<String, Object> map);
	public int delByCode(Map<String, Object> map);
	void insertBatch(List<OcShopping> data);

	OcShopping selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(OcShopping record);

	int updateByPrimaryKey(OcShopping record);
	/**
	 * updateCamountByPrimaryKey and updateShoppingByShoCode each take a map and return the number
	 * of rows changed.
	 */
	int updateCamountByPrimaryKey(Map<String,Object> p0);
	int updateShoppingByShoCode(Map<String,Object> p0);
}
