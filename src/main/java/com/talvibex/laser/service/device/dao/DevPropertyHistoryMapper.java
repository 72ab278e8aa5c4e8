/*
 * MyBatis-style data access for property history records, with Integer-keyed insert, update and
 * delete, Map-driven query and count, a list query and a trend chart query.
 */
package com.talvibex.laser.service.device.dao;

import com.talvibex.laser.service.device.model.DevPropertyHistory;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DevPropertyHistoryMapper extends BaseSupportDao{

	int deleteByPrimaryKey(Integer HistoryId);

	int insert(DevPropertyHistory record);

	int insertSelective(DevPropertyHistory record);

	List<DevPropertyHistory> query(Map<String, Object> param);

	int count(Map<String, Object> param);

	int updateStateByPrimaryKey(Map<String, Object> param);

	DevPropertyHistory getByCode(Map<String, Object> param);

	int delByCode(Map<String, Object> param);

	void insertBatch(List<DevPropertyHistory> list);

	DevPropertyHistory selectByPrimaryKey(Integer HistoryId);

	int updateByPrimaryKeySelective(DevPropertyHistory record);

	int updateByPrimaryKey(DevPropertyHistory record);

	List<DevPropertyHistory> queryList(Map<String, Object> param);

	/**
	 * Rows come back as Maps keyed by column name or alias, not as DevPropertyHistory objects, so
	 * values must be read by key and cast.
	 */
	List<Map<String, Object>> queryTrendChartList(Map<String, Object> param);
}
