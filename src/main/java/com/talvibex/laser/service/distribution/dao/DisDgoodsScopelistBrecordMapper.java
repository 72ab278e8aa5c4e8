/*
 * Declares the MyBatis operations on DisDgoodsScopelistBrecord rows: single-row reads and writes
 * by primary key, plus map-filtered queries, counts and state updates keyed by code or channel
 * code.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisDgoodsScopelistBrecord;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for DisDgoodsScopelistBrecord rows; statements in mapper/distribution/DisDgoodsScopelistBrecordMapper.xml.
 */
public interface DisDgoodsScopelistBrecordMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	DisDgoodsScopelistBrecord getByCode(Map<String, Object> map);
	int insert(DisDgoodsScopelistBrecord record);
	void insertBatch(List<DisDgoodsScopelistBrecord> list);
	List<DisDgoodsScopelistBrecord> query(Map<String, Object> map);
	/**
	 * Returns null when no row has this id, so callers must check before use.
	 */
	DisDgoodsScopelistBrecord selectByPrimaryKey(Integer id);
	int updateByPrimaryKey(DisDgoodsScopelistBrecord record);
	int updateStateByChannelCode(Map<String, Object> map);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
