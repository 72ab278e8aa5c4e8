/*
 * Declares the data access for OcRefgoods rows: inserts, query and count by map, lookup and delete
 * by code or id, and state or row updates.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcRefgoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcRefgoodsMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);
	int insert(OcRefgoods record);
	int insertSelective(OcRefgoods record);
	/**
	 * Give count the same map, so the page of rows and the total agree.
	 */
	public List<OcRefgoods> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
	int updateStateByPrimaryKey(Map<String, Object> map);
	public OcRefgoods getByCode(Map<String, Object> map);
	public int delByCode(Map<String, Object> map);
	void insertBatch(List<OcRefgoods> data);

	OcRefgoods selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(OcRefgoods record);

	int updateByPrimaryKey(OcRefgoods record);
	int updateStateByCode(Map<String,Object> p0);
}
