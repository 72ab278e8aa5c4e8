/*
 * Declares storage operations for EstIntention records: single-row reads and writes by the Integer
 * iid, map-driven query, count, state update, lookup and delete by code, and a void batch insert
 * of a list.
 */
package com.talvibex.laser.service.estate.dao;

import com.talvibex.laser.service.estate.model.EstIntention;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface EstIntentionMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer iid);

    int insert(EstIntention record);

    int insertSelective(EstIntention record);

	List<EstIntention> query(Map<String,Object> paramMap);
    
	int count(Map<String,Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paraMap);

	EstIntention getByCode(Map<String,Object> paraMap);
	
	int delByCode(Map<String,Object> paraMap);
 
	void insertBatch(List<EstIntention> list);

    EstIntention selectByPrimaryKey(Integer iid);

    int updateByPrimaryKeySelective(EstIntention record);

    int updateByPrimaryKey(EstIntention record);
}
