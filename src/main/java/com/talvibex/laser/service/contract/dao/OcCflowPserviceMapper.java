/*
 * A MyBatis-style mapper interface for OcCflowPservice records: insert, single and batch; delete,
 * select and update by integer id; and map-driven query, count, state update, fetch and delete.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcCflowPservice;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcCflowPserviceMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);
	int insert(OcCflowPservice record);
	int insertSelective(OcCflowPservice record);
	public List<OcCflowPservice> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
	int updateStateByPrimaryKey(Map<String, Object> map);
	/**
	 * Returns one record or null. If the map's filters match several rows, MyBatis throws an
	 * exception rather than picking one of them.
	 */
	public OcCflowPservice getByCode(Map<String, Object> map);
	public int delByCode(Map<String, Object> map);
	void insertBatch(List<OcCflowPservice> data);

	OcCflowPservice selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(OcCflowPservice record);

	int updateByPrimaryKey(OcCflowPservice record);
}
