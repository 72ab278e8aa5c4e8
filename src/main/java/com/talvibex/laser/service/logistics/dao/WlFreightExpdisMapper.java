/*
 * Declares the data calls for WlFreightExpdis records over BaseSupportDao. query and count take
 * the same kind of parameter map, so one map can be passed to both to get rows and an int for the
 * same filter. The map's keys are not fixed by this interface.
 */
package com.talvibex.laser.service.logistics.dao;

import com.talvibex.laser.service.logistics.model.WlFreightExpdis;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface WlFreightExpdisMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer freightExpdisId);

	int insert(WlFreightExpdis record);

	int insertSelective(WlFreightExpdis record);

	List<WlFreightExpdis> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	WlFreightExpdis getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<WlFreightExpdis> list);

	WlFreightExpdis selectByPrimaryKey(Integer freightExpdisId);

	int updateByPrimaryKeySelective(WlFreightExpdis record);

	int updateByPrimaryKey(WlFreightExpdis record);
}
