/*
 * Declares data access for PteBalanceamt records: insert, fetch, update and delete by Integer
 * primary key, filtered query, count and state updates driven by a parameter map, lookup and
 * removal by code, batch insert, and two rebate adjustment operations.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceamt;

import java.util.List;
import java.util.Map;

public interface PteBalanceamtMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer balanceamtId);

    int insert(PteBalanceamt record);

    int insertSelective(PteBalanceamt record);

    List<PteBalanceamt> query(Map<String, Object> params);
    int count(Map<String, Object> params);
    int updateStateByCode(Map<String, Object> params);
    int updateStateByPrimaryKey(Map<String, Object> params);
    
    int updateBalanceAmountModel(Map<String, Object> params);
    PteBalanceamt getByCode(Map<String, Object> params);
    int delByCode(Map<String, Object> params);
	/**
	 * Returns void, unlike insert, so a batch gives the caller no count back.
	 */
	void insertBatch(List<PteBalanceamt> pteBalanceamtList);
	
    PteBalanceamt selectByPrimaryKey(Integer balanceamtId);

    int updateByPrimaryKeySelective(PteBalanceamt record);

    int updateByPrimaryKey(PteBalanceamt record);
    
    int balanceAllamountRebateReduce(PteBalanceamt date);
    
    int balanceAllamountRebateIncrease(PteBalanceamt date);
}
