/*
 * Declares data-access operations for router log records. Single and batch inserts and key-based
 * updates take LogRouterlog objects. Queries, counts, code lookups, deletes and state updates take
 * String-to-Object parameter maps.
 */
package com.talvibex.laser.service.log.dao;

import com.talvibex.laser.service.log.model.LogRouterlog;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface LogRouterlogMapper extends BaseSupportDao{
	
    int deleteByPrimaryKey(Integer routerlogId);

    int insert(LogRouterlog record);

    int insertSelective(LogRouterlog record);
    
    List<LogRouterlog> query(Map<String, Object> params);
    
    int count(Map<String, Object> params);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
    
    LogRouterlog getByCode(Map<String, Object> map);
    
    int delByCode(Map<String, Object> map);
    
    /**
     * Returns void, unlike the single-row inserts, so a caller gets no affected-row count for a
     * batch.
     */
    void insertBatch(List<LogRouterlog> collect);

    LogRouterlog selectByPrimaryKey(Integer routerlogId);

    int updateByPrimaryKeySelective(LogRouterlog record);

    int updateByPrimaryKeyWithBLOBs(LogRouterlog record);

    int updateByPrimaryKey(LogRouterlog record);
}
