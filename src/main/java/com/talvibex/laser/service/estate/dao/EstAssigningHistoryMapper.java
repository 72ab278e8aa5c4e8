/*
 * Declares the storage operations for EstAssigningHistory records: lookup, insert, update and
 * delete, either by the Integer iid or through a Map of named parameters, plus a batch insert of a
 * list. query and count take the same Map type, so one parameter map can fetch a page and also its
 * total.
 */
package com.talvibex.laser.service.estate.dao;

import com.talvibex.laser.service.estate.model.EstAssigningHistory;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface EstAssigningHistoryMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer iid);

    int insert(EstAssigningHistory record);

    int insertSelective(EstAssigningHistory record);

	List<EstAssigningHistory> query(Map<String,Object> paramMap);
    
	int count(Map<String,Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paraMap);

	EstAssigningHistory getByCode(Map<String,Object> paraMap);
	
	int delByCode(Map<String,Object> paraMap);
 
	void insertBatch(List<EstAssigningHistory> list);

    EstAssigningHistory selectByPrimaryKey(Integer iid);

    int updateByPrimaryKeySelective(EstAssigningHistory record);

    int updateByPrimaryKey(EstAssigningHistory record);
}
