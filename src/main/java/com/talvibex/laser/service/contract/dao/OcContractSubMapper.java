/*
 * Declares the data access for OcContractSub rows: single and batch inserts, query and count by
 * map, lookup and delete by code or id, and several updates by key, code or map.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcContractSub;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcContractSubMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);
	int insert(OcContractSub record);
	int insertSelective(OcContractSub record);
	public List<OcContractSub> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
	int updateStateByPrimaryKey(Map<String, Object> map);
	public OcContractSub getByCode(Map<String, Object> map);
	public int delByCode(Map<String, Object> map);
	void insertBatch(List<OcContractSub> data);

	OcContractSub selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(OcContractSub record);

	int updateByPrimaryKey(OcContractSub record);
	/**
	 * updatePate and updatePay are separate statements that take the same kind of map, and each
	 * returns the number of rows changed.
	 */
	int updatePate(Map<String,Object> p0);
	int updatePay(Map<String,Object> p0);
	int updateStateByCode(Map<String,Object> p0);
}
