/*
 * Declares the data-access calls for LtLtuserList rows: Integer-id and record calls for single
 * rows, and Map-keyed queries, counts, state changes and deletes.
 */
package com.talvibex.laser.service.lt.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.lt.model.LtLtuserList;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for LtLtuserList rows; statements in mapper/lt/LtLtuserListMapper.xml.
 */
public interface LtLtuserListMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(LtLtuserList record);

	int insertSelective(LtLtuserList record);

	List<LtLtuserList> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	LtLtuserList getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * insertBatch returns void, so no inserted-row count comes back; a failing statement surfaces
	 * only as an exception.
	 */
	void insertBatch(List<LtLtuserList> list);

	LtLtuserList selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(LtLtuserList record);

	int updateByPrimaryKey(LtLtuserList record);
}
