/*
 * Declares the persistence operations for LogRouterlog records: single and batch inserts,
 * primary-key and code-based lookups, updates and deletes, state changes, and plain and fuzzy
 * queries with matching counts. Most filters travel as Map parameters whose keys the mapping
 * statements read.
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

    List<LogRouterlog> query(Map<String, Object> parammap);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	LogRouterlog getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<LogRouterlog> logRouterlogList);
	
    LogRouterlog selectByPrimaryKey(Integer routerlogId);

    int updateByPrimaryKeySelective(LogRouterlog record);

    int updateByPrimaryKeyWithBLOBs(LogRouterlog record);

    int updateByPrimaryKey(LogRouterlog record);

	/**
	 * Pairs with countFuzzQueryRouterlog, which the service calls with the same map to get the
	 * record count for the page.
	 */
	List<LogRouterlog> fuzzQueryRouterlog(Map<String, Object> parammap);

	int countFuzzQueryRouterlog(Map<String, Object> parammap);
}
