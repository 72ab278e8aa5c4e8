/*
 * Declares the data access for OcContractpro rows: inserts, query and count by map, lookup and
 * delete by code or id, state and row updates, and a bill-code read.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcContractpro;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcContractproMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);
	int insert(OcContractpro record);
	int insertSelective(OcContractpro record);
	public List<OcContractpro> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
	int updateStateByPrimaryKey(Map<String, Object> map);
	public OcContractpro getByCode(Map<String, Object> map);
	public int delByCode(Map<String, Object> map);
	void insertBatch(List<OcContractpro> data);

	OcContractpro selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(OcContractpro record);

	int updateByPrimaryKey(OcContractpro record);
	/**
	 * Returns bill code strings only, not whole rows, for the rows the map selects.
	 */
	List<String> getContractBillcode(Map<String,Object> p0);
	int updateStateByCode(Map<String,Object> p0);
}
