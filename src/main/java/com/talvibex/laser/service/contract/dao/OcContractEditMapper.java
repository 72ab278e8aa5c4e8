/*
 * A MyBatis-style mapper interface for OcContractEdit records. It has the usual id-based,
 * map-based and batch operations, plus a state update keyed by code instead of by id.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcContractEdit;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcContractEditMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);
	int insert(OcContractEdit record);
	int insertSelective(OcContractEdit record);
	public List<OcContractEdit> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
	int updateStateByPrimaryKey(Map<String, Object> map);
	public OcContractEdit getByCode(Map<String, Object> map);
	public int delByCode(Map<String, Object> map);
	void insertBatch(List<OcContractEdit> data);

	OcContractEdit selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(OcContractEdit record);

	int updateByPrimaryKey(OcContractEdit record);
	/**
	 * Keyed by code rather than by the integer id that updateStateByPrimaryKey uses.
	 */
	int updateStateByCode(Map<String,Object> p0);
}
