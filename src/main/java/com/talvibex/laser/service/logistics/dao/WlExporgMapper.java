/*
 * Defines the data calls for WlExporg records over BaseSupportDao. A single record is fetched
 * either by Integer key through selectByPrimaryKey or by a parameter map through getByCode. query
 * returns a list for a map, and count returns an int for the same kind of map.
 */
package com.talvibex.laser.service.logistics.dao;

import com.talvibex.laser.service.logistics.model.WlExporg;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface WlExporgMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer exporgId);

	int insert(WlExporg record);

	int insertSelective(WlExporg record);

	List<WlExporg> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	WlExporg getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<WlExporg> list);

	WlExporg selectByPrimaryKey(Integer exporgId);

	int updateByPrimaryKeySelective(WlExporg record);

	int updateByPrimaryKey(WlExporg record);
}
