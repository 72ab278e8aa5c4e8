/*
 * Declares the persistence operations for recharge records: insert, read, update and delete by
 * integer primary key, plus a filter-map query and count, a state update, lookup and delete by
 * code, and a batch insert.
 */
package com.talvibex.laser.service.recharge.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.recharge.model.CpRecharge;

import java.util.List;
import java.util.Map;

public interface CpRechargeMapper extends BaseSupportDao{
	
    int deleteByPrimaryKey(Integer rechargeId);

    int insert(CpRecharge record);

    int insertSelective(CpRecharge record);
    
    List<CpRecharge> query(Map<String, Object> map);
	
	int count(Map<String, Object> map);
	
	int updateStateByPrimaryKey(Map<String, Object> map);
	CpRecharge getByCode(Map<String, Object> map);
	
	int delByCode(Map<String, Object> map);
	
	/**
	 * Returns void, so unlike insert no affected-row count comes back to the caller.
	 */
	void insertBatch(List<CpRecharge> list);

    CpRecharge selectByPrimaryKey(Integer rechargeId);

    int updateByPrimaryKeySelective(CpRecharge record);

    int updateByPrimaryKey(CpRecharge record);
}
