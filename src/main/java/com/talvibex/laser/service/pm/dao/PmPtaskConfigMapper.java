/*
 * Declares the MyBatis mapper for PmPtaskConfig rows, pairing primary-key methods on an Integer id
 * with code-based methods whose keys travel in a Map.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPtaskConfig;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmPtaskConfig rows; statements in mapper/pm/PmPtaskConfigMapper.xml.
 */
public interface PmPtaskConfigMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmPtaskConfig record);

	int insertSelective(PmPtaskConfig record);

	List<PmPtaskConfig> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Returns one mapped row, or null when none matches; MyBatis throws if the statement yields
	 * more than one row.
	 */
	PmPtaskConfig getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Returns void, so callers get no row count back from the batch insert.
	 */
	void insertBatch(List<PmPtaskConfig> list);

	PmPtaskConfig selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmPtaskConfig record);

	int updateByPrimaryKey(PmPtaskConfig record);
}
