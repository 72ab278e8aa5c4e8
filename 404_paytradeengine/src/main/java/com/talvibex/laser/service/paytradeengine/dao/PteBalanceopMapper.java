/*
 * Declares data access for PteBalanceop records: insert, fetch, update and delete by Integer
 * primary key, plus map-driven query, count and updates by code or key, lookup and removal by
 * code, and batch insert.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceop;

import java.util.List;
import java.util.Map;

public interface PteBalanceopMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer balanceopId);

	int insert(PteBalanceop record);

	int insertSelective(PteBalanceop record);

	List<PteBalanceop> query(Map<String, Object> params);

	int count(Map<String, Object> params);

	int updateStateByCode(Map<String, Object> params);
	
	/**
	 * Takes its code and new values as map entries, like updateStateByCode beside it.
	 */
	int updateByCode(Map<String, Object> params);
	
	
	int updateStateByPrimaryKey(Map<String, Object> params);

	PteBalanceop getByCode(Map<String, Object> params);

	int delByCode(Map<String, Object> params);

	void insertBatch(List<PteBalanceop> pteBalanceopList);
    
	PteBalanceop selectByPrimaryKey(Integer balanceopId);

	int updateByPrimaryKeySelective(PteBalanceop record);

	int updateByPrimaryKeyWithBLOBs(PteBalanceop record);

	int updateByPrimaryKey(PteBalanceop record);

}
