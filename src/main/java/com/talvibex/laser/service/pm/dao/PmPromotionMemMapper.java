/*
 * Declares the MyBatis mapper for PmPromotionMem rows, bound by method name to mapped statements.
 * It has the usual by-key and map-driven operations, plus deletion of rows by promotion code.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPromotionMem;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmPromotionMem rows; statements in mapper/pm/PmPromotionMemMapper.xml.
 */
public interface PmPromotionMemMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmPromotionMem record);

	int insertSelective(PmPromotionMem record);

	List<PmPromotionMem> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Returns null on no match; several matches make MyBatis throw.
	 */
	PmPromotionMem getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmPromotionMem> list);

	PmPromotionMem selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmPromotionMem record);

	int updateByPrimaryKey(PmPromotionMem record);

	/**
	 * Returns the count of rows deleted, 0 if the promotion code matched none.
	 */
	int delByPromotionCode(Map<String,Object> map);
}
