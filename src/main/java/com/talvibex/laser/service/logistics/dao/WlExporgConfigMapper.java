/*
 * Lists the data calls for WlExporgConfig rows, extending BaseSupportDao. Key-based methods take
 * the Integer exporgConfigId. query, count, the state updates, getByCode and delByCode take a Map
 * whose keys this interface does not fix, and insertBatch returns nothing.
 */
package com.talvibex.laser.service.logistics.dao;

import com.talvibex.laser.service.logistics.model.WlExporgConfig;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface WlExporgConfigMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer exporgConfigId);

	int insert(WlExporgConfig record);

	int insertSelective(WlExporgConfig record);

	List<WlExporgConfig> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	WlExporgConfig getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<WlExporgConfig> list);

	WlExporgConfig selectByPrimaryKey(Integer exporgConfigId);

	int updateByPrimaryKeySelective(WlExporgConfig record);

	int updateByPrimaryKey(WlExporgConfig record);
}
