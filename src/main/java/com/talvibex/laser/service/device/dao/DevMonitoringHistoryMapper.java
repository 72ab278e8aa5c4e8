/*
 * MyBatis-style data access for monitoring history records keyed by Integer monitoringId, with
 * Map-driven query and count plus a trend chart query.
 */
package com.talvibex.laser.service.device.dao;

import com.talvibex.laser.service.device.model.DevMonitoringHistory;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DevMonitoringHistoryMapper extends BaseSupportDao{

	int deleteByPrimaryKey(Integer monitoringId);

	int insert(DevMonitoringHistory record);

	int insertSelective(DevMonitoringHistory record);

	List<DevMonitoringHistory> query(Map<String, Object> param);

	int count(Map<String, Object> param);

	int updateStateByPrimaryKey(Map<String, Object> param);

	DevMonitoringHistory getByCode(Map<String, Object> param);

	int delByCode(Map<String, Object> param);

	void insertBatch(List<DevMonitoringHistory> list);

	DevMonitoringHistory selectByPrimaryKey(Integer monitoringId);

	int updateByPrimaryKeySelective(DevMonitoringHistory record);

	int updateByPrimaryKey(DevMonitoringHistory record);

	/**
	 * Each row comes back as a Map keyed by column name or alias rather than as a
	 * DevMonitoringHistory, so callers read values by key and cast them.
	 */
	List<Map<String, Object>> queryTrendChartList(Map<String, Object> param);
}
