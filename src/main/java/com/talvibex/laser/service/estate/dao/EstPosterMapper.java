/*
 * Declares storage operations for EstPoster records: reads, updates and deletes by the Integer
 * iid, map-driven query, count, state update, lookup and delete by code, and a batch insert that
 * returns no count.
 */
package com.talvibex.laser.service.estate.dao;

import com.talvibex.laser.service.estate.model.EstPoster;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface EstPosterMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer iid);

    int insert(EstPoster record);

    int insertSelective(EstPoster record);

	List<EstPoster> query(Map<String,Object> paramMap);
    
	int count(Map<String,Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paraMap);

	EstPoster getByCode(Map<String,Object> paraMap);
	
	int delByCode(Map<String,Object> paraMap);
 
	void insertBatch(List<EstPoster> list);

    EstPoster selectByPrimaryKey(Integer iid);

    int updateByPrimaryKeySelective(EstPoster record);

    int updateByPrimaryKey(EstPoster record);
}
