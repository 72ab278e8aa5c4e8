/*
 * Declares data-access operations for general log records. Inserts and key-based updates use
 * LogLog objects, and query, count and state changes use parameter maps. It has no code-based
 * lookup, no code-based delete and no batch insert.
 */
package com.talvibex.laser.service.log.dao;

import com.talvibex.laser.service.log.model.LogLog;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface LogLogMapper extends BaseSupportDao{
	
    int deleteByPrimaryKey(Integer logId);

    int insert(LogLog record);

    int insertSelective(LogLog record);
    
    List<LogLog> query(Map<String, Object> params);
    
    int count(Map<String, Object> params);

	int updateStateByPrimaryKey(Map<String, Object> map);

    LogLog selectByPrimaryKey(Integer logId);

    int updateByPrimaryKeySelective(LogLog record);

    int updateByPrimaryKeyWithBLOBs(LogLog record);

    int updateByPrimaryKey(LogLog record);
}
