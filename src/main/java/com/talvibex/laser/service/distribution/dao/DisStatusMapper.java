/*
 * Declares the persistence operations for DisStatus records: insert, read, update and delete by
 * integer primary key, plus lookups, counts, state updates and deletes that take their criteria in
 * a string-keyed map.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisStatus;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisStatusMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer disStatusId);

    int insert(DisStatus record);

    int insertSelective(DisStatus record);

    List<DisStatus> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
	
	DisStatus getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);
	
	/**
	 * Unlike the single-record inserts, this returns nothing, so callers get no count of the rows
	 * written.
	 */
	void insertBatch(List<DisStatus> disStatus);

    DisStatus selectByPrimaryKey(Integer disStatusId);

    int updateByPrimaryKeySelective(DisStatus record);

    int updateByPrimaryKey(DisStatus record);
    
    List<DisStatus>  getDisStatusInOpbillNos(Map<String, Object> map);
}
