/*
 * Declares storage operations for EstCommission records, keyed either by the Integer iid or by a
 * Map of named parameters, with list query, count, state update, delete by code and batch insert.
 * insertBatch returns void, so unlike the other writes it reports no affected-row count.
 */
package com.talvibex.laser.service.estate.dao;

import com.talvibex.laser.service.estate.model.EstCommission;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface EstCommissionMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer iid);

    int insert(EstCommission record);

    int insertSelective(EstCommission record);

	List<EstCommission> query(Map<String,Object> paramMap);
    
	int count(Map<String,Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paraMap);

	EstCommission getByCode(Map<String,Object> paraMap);
	
	int delByCode(Map<String,Object> paraMap);
 
	void insertBatch(List<EstCommission> list);

    EstCommission selectByPrimaryKey(Integer iid);

    int updateByPrimaryKeySelective(EstCommission record);

    int updateByPrimaryKey(EstCommission record);
}
