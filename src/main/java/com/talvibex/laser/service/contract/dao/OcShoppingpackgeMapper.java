/*
 * Declares the data access for OcShoppingpackge rows: inserts, query and count by map, and lookup
 * and delete by code or id. It also deletes by shopping code and updates amount, state and whole
 * rows.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcShoppingpackge;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcShoppingpackgeMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);
	int insert(OcShoppingpackge record);
	int insertSelective(OcShoppingpackge record);
	public List<OcShoppingpackge> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
	int updateStateByPrimaryKey(Map<String, Object> map);
	public OcShoppingpackge getByCode(Map<String, Object> map);
	public int delByCode(Map<String, Object> map);
	void insertBatch(List<OcShoppingpackge> data);

	OcShoppingpackge selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(OcShoppingpackge record);

	int updateByPrimaryKey(OcShoppingpackge record);
	/**
	 * Deletes through a shopping code carried in the map, unlike deleteByPrimaryKey and delByCode,
	 * and the int result is the number of rows removed.
	 */
	int deleteByShoppingCode(Map<String,Object> p0);
	int updateCamountByPrimaryKey(Map<String,Object> p0);
	int updateStateByCode(Map<String,Object> p0);
}
