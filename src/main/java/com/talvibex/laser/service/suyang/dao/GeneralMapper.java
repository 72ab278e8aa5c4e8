/*
 * Declares the MyBatis calls for General rows: delete, select and update by Integer primary key,
 * single and batch insert, and map-filtered query, count, state updates, and lookup or delete by
 * code.
 */
package com.talvibex.laser.service.suyang.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.suyang.model.General;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of General rows (mapper/suyang/GeneralMapper.xml): the methods GeneralServiceImpl calls.
 */
public interface GeneralMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(General general);

	List<General> query(Map<String, Object> maps);

	int count(Map<String, Object> maps);

	int updateStateByCode(Map<String, Object> maps);

	int updateStateByPrimaryKey(Map<String, Object> maps);

	General getByCode(Map<String, Object> maps);

	int delByCode(Map<String, Object> maps);

	/**
	 * Returns void, so unlike the other writes it reports no affected-row count.
	 */
	void insertBatch(List<General> list);

	General selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(General general);
}
