/*
 * Declares the mapper calls for PosOnlineTransMonitor rows: insert, select, update and delete by
 * integer key, plus a map-filtered query and a count that callers pair for paging.
 */
package com.talvibex.laser.service.pos.statistics.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.statistics.model.PosOnlineTransMonitor;

import java.util.List;
import java.util.Map;

public interface PosOnlineTransMonitorMapper  extends BaseSupportDao {

	int deleteByPrimaryKey(Integer onlineTransMonitorId);

	int insert(PosOnlineTransMonitor posOnlineTransMonitor);

	int insertSelective(PosOnlineTransMonitor posOnlineTransMonitor);

	List<PosOnlineTransMonitor> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	/**
	 * Takes a map holding the key and the state values and returns the number of rows changed, so
	 * zero means nothing matched.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);

	PosOnlineTransMonitor selectByPrimaryKey(Integer onlineTransMonitorId);

	int updateByPrimaryKeySelective(PosOnlineTransMonitor posOnlineTransMonitor);

	int updateByPrimaryKey(PosOnlineTransMonitor posOnlineTransMonitor);
}
