/*
 * Data-access calls for operation log rows keyed by a Long id. They cover single and batch insert,
 * select and update by key, map-filtered query and count, and state update, lookup and delete by
 * code.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OperationLog;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OperationLogMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Long id);

    int insert(OperationLog record);

    int insertSelective(OperationLog record);

	List<OperationLog> query(Map<String, Object> map);

	int count(Map<String, Object> map);
	
	int updateStateByCode(Map<String, Object> map);
	
	int updateStateByPrimaryKey(Map<String, Object> map);
	
	OperationLog getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Reports no row count, unlike the single insert.
	 */
	void insertBatch(List<OperationLog> list);

    OperationLog selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(OperationLog record);

    int updateByPrimaryKey(OperationLog record);
}
