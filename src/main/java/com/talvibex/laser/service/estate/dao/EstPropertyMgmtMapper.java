/*
 * Declares storage operations for EstPropertyMgmt records: single-row reads and writes by the
 * Integer iid, a Map of named parameters for query, count, state update, lookup and delete by
 * code, and a void batch insert.
 */
package com.talvibex.laser.service.estate.dao;

import com.talvibex.laser.service.estate.model.EstPropertyMgmt;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface EstPropertyMgmtMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer iid);

    int insert(EstPropertyMgmt record);

    int insertSelective(EstPropertyMgmt record);

	List<EstPropertyMgmt> query(Map<String,Object> paramMap);
    
	int count(Map<String,Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paraMap);

	EstPropertyMgmt getByCode(Map<String,Object> paraMap);
	
	int delByCode(Map<String,Object> paraMap);
 
	void insertBatch(List<EstPropertyMgmt> list);

    EstPropertyMgmt selectByPrimaryKey(Integer iid);

    int updateByPrimaryKeySelective(EstPropertyMgmt record);

    int updateByPrimaryKey(EstPropertyMgmt record);
}
