/*
 * Declares mapper operations on PteBalancelist records: insert one record or a batch list, query
 * and count with map filters, fetch by integer key or by a code carried in a parameter map, update
 * state, whole rows or amounts by code, and delete by key or code.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PteBalancelist;

import java.util.List;
import java.util.Map;

public interface PteBalancelistMapper extends BaseSupportDao {


    int deleteByPrimaryKey(Integer id);
    
    int insert(PteBalancelist record);
    
    int insertSelective(PteBalancelist record);
    
	List<PteBalancelist> query(Map<String, Object> param);
	
	int count(Map<String, Object> param);
	
	int updateStateByCode(Map<String, Object> param);
	
	int updateStateByPrimaryKey(Map<String, Object> param);
	
	PteBalancelist getByCode(Map<String, Object> param);
	
	int delByCode(Map<String, Object> param);
	
	void insertBatch(List<PteBalancelist> list);

    PteBalancelist selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PteBalancelist record);

    int updateByPrimaryKeyWithBLOBs(PteBalancelist record);

    int updateByPrimaryKey(PteBalancelist record);

    int updateAmtByCode(Map<String, Object> param);
}
