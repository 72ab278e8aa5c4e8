/*
 * Declares the MyBatis calls for GeneralStat rows: delete, select and update by Integer primary
 * key, single and batch insert, and map-filtered query, count, state updates, and lookup or delete
 * by code.
 */
package com.talvibex.laser.service.suyang.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.suyang.model.GeneralStat;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of GeneralStat rows (mapper/suyang/GeneralStatMapper.xml): the methods GeneralStatServiceImpl calls.
 */
public interface GeneralStatMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(GeneralStat generalStat);

	List<GeneralStat> query(Map<String, Object> maps);

	int count(Map<String, Object> maps);

	int updateStateByCode(Map<String, Object> maps);

	int updateStateByPrimaryKey(Map<String, Object> maps);

	/**
	 * Returns a single GeneralStat, so MyBatis throws if the statement matches more than one row
	 * and returns null if none match.
	 */
	GeneralStat getByCode(Map<String, Object> maps);

	int delByCode(Map<String, Object> maps);

	void insertBatch(List<GeneralStat> list);

	GeneralStat selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(GeneralStat generalStat);
}
