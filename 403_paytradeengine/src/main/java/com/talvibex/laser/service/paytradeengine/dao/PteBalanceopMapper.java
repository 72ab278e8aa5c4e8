/*
 * Declares mapper operations on PteBalanceop records: insert one record or a batch, query and
 * count with map filters, look up by integer key or by a code carried in a parameter map, update
 * state or whole rows, delete by key or code, and fetch statistics.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceop;

import java.util.List;
import java.util.Map;

public interface PteBalanceopMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(PteBalanceop record);

    int insertSelective(PteBalanceop record);

	List<PteBalanceop> query(Map<String, Object> param);
	
	int count(Map<String, Object> param);
	
	int updateStateByCode(Map<String, Object> param);
	
	int updateStateByPrimaryKey(Map<String, Object> param);
	
	PteBalanceop getByCode(Map<String, Object> param);
	
	int delByCode(Map<String, Object> param);
	
	void insertBatch(List<PteBalanceop> list);

    PteBalanceop selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PteBalanceop record);

    int updateByPrimaryKeyWithBLOBs(PteBalanceop record);

    int updateByPrimaryKey(PteBalanceop record);

    /**
     * Returns a single PteBalanceop rather than a list, so the statistics arrive in the fields of
     * one model object.
     */
    PteBalanceop queryStatistics(Map<String, Object> param);

}
