/*
 * Declares the persistence calls for WlExporgApi records on top of BaseSupportDao. The interface
 * holds no logic, so each method's behaviour lies in whatever implements or maps it. Lookups and
 * deletes take either the Integer key or a loose parameter map.
 */
package com.talvibex.laser.service.logistics.dao;

import com.talvibex.laser.service.logistics.model.WlExporgApi;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface WlExporgApiMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer exporgApiId);

	int insert(WlExporgApi record);

	int insertSelective(WlExporgApi record);

	List<WlExporgApi> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	WlExporgApi getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<WlExporgApi> list);

	WlExporgApi selectByPrimaryKey(Integer exporgApiId);

	int updateByPrimaryKeySelective(WlExporgApi record);

	int updateByPrimaryKey(WlExporgApi record);
}
