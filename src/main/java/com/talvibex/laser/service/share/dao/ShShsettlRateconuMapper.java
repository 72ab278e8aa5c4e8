/*
 * Declares the data access operations for ShShsettlRateconu records, each bound by method name to
 * a MyBatis statement: key and code lookups, inserts, updates, deletes, state changes, a filtered
 * query with its count, and a batch insert.
 */
package com.talvibex.laser.service.share.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.share.model.ShShsettlRateconu;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for ShShsettlRateconu rows; statements in mapper/share/ShShsettlRateconuMapper.xml.
 */
public interface ShShsettlRateconuMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(ShShsettlRateconu record);

	int insertSelective(ShShsettlRateconu record);

	List<ShShsettlRateconu> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Returns a single object, so MyBatis yields null when no row matches and throws when several
	 * rows do.
	 */
	ShShsettlRateconu getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<ShShsettlRateconu> list);

	ShShsettlRateconu selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ShShsettlRateconu record);

	int updateByPrimaryKey(ShShsettlRateconu record);
}
