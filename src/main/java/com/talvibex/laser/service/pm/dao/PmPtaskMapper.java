/*
 * Declares the MyBatis mapper for PmPtask rows, binding each method to a same-named XML statement.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPtask;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmPtask rows; statements in mapper/pm/PmPtaskMapper.xml.
 */
public interface PmPtaskMapper extends BaseSupportDao {
	/**
	 * Returns the number of rows removed, which is zero if the id is absent.
	 */
	int deleteByPrimaryKey(Integer id);

	int insert(PmPtask record);

	int insertSelective(PmPtask record);

	/**
	 * MyBatis returns an empty list, not null, when no row matches the map's filters.
	 */
	List<PmPtask> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	PmPtask getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmPtask> list);

	PmPtask selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmPtask record);

	int updateByPrimaryKey(PmPtask record);
}
