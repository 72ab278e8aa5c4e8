/*
 * Declares the data calls for WlFreightTem records, extending BaseSupportDao. Besides key-based
 * insert, select, update and delete, it offers map-driven query, count, state changes by code or
 * by key, and lookup and delete by code. It also has a void batch insert from a list.
 */
package com.talvibex.laser.service.logistics.dao;

import com.talvibex.laser.service.logistics.model.WlFreightTem;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface WlFreightTemMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer freightTemId);

	int insert(WlFreightTem record);

	int insertSelective(WlFreightTem record);

	List<WlFreightTem> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	WlFreightTem getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<WlFreightTem> list);

	WlFreightTem selectByPrimaryKey(Integer freightTemId);

	int updateByPrimaryKeySelective(WlFreightTem record);

	int updateByPrimaryKey(WlFreightTem record);
}
