/*
 * Declares data access for PteBalancelist records: single-row insert, fetch, update and delete by
 * Integer primary key, map-driven query, count and state updates, lookup and removal by code,
 * batch insert, and a whole-record add update.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PteBalancelist;

import java.util.List;
import java.util.Map;

public interface PteBalancelistMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer balancelistId);

    int insert(PteBalancelist record);

    int insertSelective(PteBalancelist record);

    List<PteBalancelist> query(Map<String, Object> params);
    int count(Map<String, Object> params);
    int updateStateByCode(Map<String, Object> params);
    int updateStateByPrimaryKey(Map<String, Object> params);
    PteBalancelist getByCode(Map<String, Object> params);
    int delByCode(Map<String, Object> params);
	/**
	 * Returns void, unlike the int of insert, so the caller cannot read a row count from a batch.
	 */
	void insertBatch(List<PteBalancelist> pteBalancelistList);
    PteBalancelist selectByPrimaryKey(Integer balancelistId);

    int updateByPrimaryKeySelective(PteBalancelist record);

    int updateByPrimaryKeyWithBLOBs(PteBalancelist record);

    int updateByPrimaryKey(PteBalancelist record);
    
    int updateBalancelistAdd(PteBalancelist date);
}
