/*
 * A MyBatis-style mapper interface for OcCflowPprocess records. Besides the usual id-based,
 * map-based and batch operations, it adds a second list query, a single-record select and a state
 * update by code.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcCflowPprocess;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcCflowPprocessMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);
	int insert(OcCflowPprocess record);
	int insertSelective(OcCflowPprocess record);
	public List<OcCflowPprocess> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
	int updateStateByPrimaryKey(Map<String, Object> map);
	public OcCflowPprocess getByCode(Map<String, Object> map);
	public int delByCode(Map<String, Object> map);
	void insertBatch(List<OcCflowPprocess> data);

	OcCflowPprocess selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(OcCflowPprocess record);

	int updateByPrimaryKey(OcCflowPprocess record);
	List<OcCflowPprocess> queryD(Map<String,Object> p0);
	/**
	 * Returns a single record, and MyBatis throws an exception when more than one row matches, so
	 * the map's filters must narrow the result to at most one row.
	 */
	OcCflowPprocess selectContractime(Map<String,Object> p0);
	int updateStateByCode(Map<String,Object> p0);
}
