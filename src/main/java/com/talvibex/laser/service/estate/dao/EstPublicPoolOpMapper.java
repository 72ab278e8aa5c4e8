/*
 * Declares storage operations for EstPublicPoolOp records: reads, inserts, updates and deletes
 * either by the Integer iid or through a Map of named parameters, with query and count sharing one
 * map type, plus a batch insert returning no count.
 */
package com.talvibex.laser.service.estate.dao;

import com.talvibex.laser.service.estate.model.EstPublicPoolOp;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface EstPublicPoolOpMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer iid);

    int insert(EstPublicPoolOp record);

    int insertSelective(EstPublicPoolOp record);

	List<EstPublicPoolOp> query(Map<String,Object> paramMap);
    
	int count(Map<String,Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paraMap);

	EstPublicPoolOp getByCode(Map<String,Object> paraMap);
	
	int delByCode(Map<String,Object> paraMap);
 
	void insertBatch(List<EstPublicPoolOp> list);

    EstPublicPoolOp selectByPrimaryKey(Integer iid);

    int updateByPrimaryKeySelective(EstPublicPoolOp record);

    int updateByPrimaryKey(EstPublicPoolOp record);
}
