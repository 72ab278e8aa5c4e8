/*
 * Declares the data access for OcContractSublist rows: single and batch inserts, query and count
 * by map, lookup and delete by code or id, and state or whole-row updates.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcContractSublist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcContractSublistMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);
	int insert(OcContractSublist record);
	int insertSelective(OcContractSublist record);
	public List<OcContractSublist> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
	int updateStateByPrimaryKey(Map<String, Object> map);
	public OcContractSublist getByCode(Map<String, Object> map);
	public int delByCode(Map<String, Object> map);
	/**
	 * Writes the whole list in one call and returns nothing, so callers cannot see how many rows
	 * went in.
	 */
	void insertBatch(List<OcContractSublist> data);

	OcContractSublist selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(OcContractSublist record);

	int updateByPrimaryKey(OcContractSublist record);
	int updateStateByCode(Map<String,Object> p0);
}
