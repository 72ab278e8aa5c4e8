/*
 * Declares the data access for OcNvr rows: inserts, query and count by map, lookup and delete by
 * code or id, and state or row updates.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcNvr;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcNvrMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);
	int insert(OcNvr record);
	int insertSelective(OcNvr record);
	public List<OcNvr> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
	int updateStateByPrimaryKey(Map<String, Object> map);
	public OcNvr getByCode(Map<String, Object> map);
	public int delByCode(Map<String, Object> map);
	void insertBatch(List<OcNvr> data);

	OcNvr selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(OcNvr record);

	int updateByPrimaryKey(OcNvr record);
	/**
	 * p0 is bound like the other map parameters, so its keys name the statement's parameters.
	 */
	int updateStateByCode(Map<String,Object> p0);
}
