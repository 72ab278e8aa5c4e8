/*
 * Declares the data access for OcContractTmp rows: inserts, query and count by map, lookup and
 * delete by code or id, and updates.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcContractTmp;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcContractTmpMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);
	int insert(OcContractTmp record);
	int insertSelective(OcContractTmp record);
	public List<OcContractTmp> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
	/**
	 * This is the only state update this interface offers, so every state change here goes through
	 * the map given to it.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);
	public OcContractTmp getByCode(Map<String, Object> map);
	public int delByCode(Map<String, Object> map);
	void insertBatch(List<OcContractTmp> data);

	OcContractTmp selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(OcContractTmp record);

	int updateByPrimaryKey(OcContractTmp record);
}
