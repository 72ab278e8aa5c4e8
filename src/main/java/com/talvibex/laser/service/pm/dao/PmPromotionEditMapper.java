/*
 * Declares the MyBatis mapper for PmPromotionEdit rows, bound by method name to mapped statements.
 * Its methods work on single rows by integer key or through parameter maps for query, count, state
 * and code operations.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPromotionEdit;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmPromotionEdit rows; statements in mapper/pm/PmPromotionEditMapper.xml.
 */
public interface PmPromotionEditMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmPromotionEdit record);

	int insertSelective(PmPromotionEdit record);

	List<PmPromotionEdit> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	/**
	 * Returns how many rows changed state; 0 means the code was not found.
	 */
	int updateStateByCode(Map<String, Object> map);

	PmPromotionEdit getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmPromotionEdit> list);

	PmPromotionEdit selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmPromotionEdit record);

	int updateByPrimaryKey(PmPromotionEdit record);
}
