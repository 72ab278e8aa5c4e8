/*
 * Declares data-access operations for error log records. Writes pass LogErrorLog objects, while
 * queries, counts, code lookups, deletes and state updates pass String-to-Object maps. Unlike the
 * router log mapper, it offers no state update by code.
 */
package com.talvibex.laser.service.log.dao;

import com.talvibex.laser.service.log.model.LogErrorLog;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface LogErrorLogMapper extends BaseSupportDao{
	
    int deleteByPrimaryKey(Integer logErrorId);

    int insert(LogErrorLog record);

    int insertSelective(LogErrorLog record);
    
    List<LogErrorLog> query(Map<String, Object> params);
    
    int count(Map<String, Object> params);

	int updateStateByPrimaryKey(Map<String, Object> map);
    
    LogErrorLog getByCode(Map<String, Object> map);
    
    int delByCode(Map<String, Object> map);
    
    /**
     * Void return: a batch insert reports no row count.
     */
    void insertBatch(List<LogErrorLog> collect);

    LogErrorLog selectByPrimaryKey(Integer logErrorId);

    int updateByPrimaryKeySelective(LogErrorLog record);

    int updateByPrimaryKeyWithBLOBs(LogErrorLog record);

    int updateByPrimaryKey(LogErrorLog record);
}
