/*
 * A MyBatis-style mapper interface for OcContractEditsettl records. It has the usual id-based,
 * map-based and batch operations, plus a state update keyed by code.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcContractEditsettl;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcContractEditsettlMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);
	int insert(OcContractEditsettl record);
	int insertSelective(OcContractEditsettl record);
	public List<OcContractEditsettl> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
	int updateStateByPrimaryKey(Map<String, Object> map);
	public OcContractEditsettl getByCode(Map<String, Object> map);
	public int delByCode(Map<String, Object> map);
	void insertBatch(List<OcContractEditsettl> data);

	/**
	 * Returns null when no row has the given id.
	 */
	OcContractEditsettl selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(OcContractEditsettl record);

	int updateByPrimaryKey(OcContractEditsettl record);
	/**
	 * Returns the count of rows updated, which is zero when the map matches nothing.
	 */
	int updateStateByCode(Map<String,Object> p0);
}
