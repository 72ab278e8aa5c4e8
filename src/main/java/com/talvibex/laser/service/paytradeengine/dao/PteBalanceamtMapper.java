/*
 * Declares mapper operations on PteBalanceamt records. Besides the shared set of insert, query,
 * count, state-update, lookup-by-code and delete methods, it has three amount changes: a rebate
 * reduce and a rebate increase that each take a whole record, and updateAmtByCode, which takes a
 * parameter map.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceamt;

import java.util.List;
import java.util.Map;

public interface PteBalanceamtMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);


    int insert(PteBalanceamt record);

    int insertSelective(PteBalanceamt record);


	List<PteBalanceamt> query(Map<String, Object> param);
	
	int count(Map<String, Object> param);
	
	int updateStateByCode(Map<String, Object> param);
	
	int updateStateByPrimaryKey(Map<String, Object> param);
	
	PteBalanceamt getByCode(Map<String, Object> param);
	
	int delByCode(Map<String, Object> param);
	
	void insertBatch(List<PteBalanceamt> list);

    PteBalanceamt selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PteBalanceamt record);

    int updateByPrimaryKey(PteBalanceamt record);

    int balanceAllamountRebateReduce(PteBalanceamt record);

    int balanceAllamountRebateIncrease(PteBalanceamt record);

    int updateAmtByCode(Map<String, Object> param);
}
