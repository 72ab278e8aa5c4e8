/*
 * Declares the thirteen MyBatis mapper methods for PmPtaskDiscountlist rows: keyed reads, writes
 * and deletes on an Integer id, plus code- and map-driven queries, state updates and a batch
 * insert.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPtaskDiscountlist;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmPtaskDiscountlist rows; statements in mapper/pm/PmPtaskDiscountlistMapper.xml.
 */
public interface PmPtaskDiscountlistMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmPtaskDiscountlist record);

	int insertSelective(PmPtaskDiscountlist record);

	List<PmPtaskDiscountlist> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	PmPtaskDiscountlist getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmPtaskDiscountlist> list);

	/**
	 * Returns null when no row has the given id, so callers must check the result before use.
	 */
	PmPtaskDiscountlist selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmPtaskDiscountlist record);

	/**
	 * Takes the whole record and returns the number of rows updated, which is zero when the id
	 * matches none.
	 */
	int updateByPrimaryKey(PmPtaskDiscountlist record);
}
