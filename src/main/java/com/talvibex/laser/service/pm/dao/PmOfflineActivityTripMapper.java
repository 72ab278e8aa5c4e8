/*
 * Declares the MyBatis mapper for PmOfflineActivityTrip rows, bound by method name to mapped
 * statements. By-key methods take an Integer id or a whole record, and the rest take an untyped
 * parameter map.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmOfflineActivityTrip;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmOfflineActivityTrip rows; statements in mapper/pm/PmOfflineActivityTripMapper.xml.
 */
public interface PmOfflineActivityTripMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmOfflineActivityTrip record);

	int insertSelective(PmOfflineActivityTrip record);

	/**
	 * The map carries the filters as named keys, and a key the SQL does not expect has no effect
	 * on the result.
	 */
	List<PmOfflineActivityTrip> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	PmOfflineActivityTrip getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmOfflineActivityTrip> list);

	/**
	 * Returns null when no row has this id.
	 */
	PmOfflineActivityTrip selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmOfflineActivityTrip record);

	int updateByPrimaryKey(PmOfflineActivityTrip record);
}
