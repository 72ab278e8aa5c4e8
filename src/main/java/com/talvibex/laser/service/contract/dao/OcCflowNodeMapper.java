/*
 * A MyBatis-style mapper interface for OcCflowNode records, with the same id-based, map-based and
 * batch operations as the other mappers in this package.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcCflowNode;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcCflowNodeMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);
	int insert(OcCflowNode record);
	int insertSelective(OcCflowNode record);
	public List<OcCflowNode> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
	/**
	 * Takes its key and new state in one map rather than as typed parameters, so a wrong map key
	 * is only found at run time.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);
	public OcCflowNode getByCode(Map<String, Object> map);
	public int delByCode(Map<String, Object> map);
	void insertBatch(List<OcCflowNode> data);

	OcCflowNode selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(OcCflowNode record);

	int updateByPrimaryKey(OcCflowNode record);
}
