/*
 * Declares the MyBatis mapper for PmPtaskDiscount rows. Each int-returning write reports how many
 * rows it changed, and the Map-taking methods read their filters and new values from map keys.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPtaskDiscount;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmPtaskDiscount rows; statements in mapper/pm/PmPtaskDiscountMapper.xml.
 */
public interface PmPtaskDiscountMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmPtaskDiscount record);

	/**
	 * insert and insertSelective take the same record type, so which columns each one writes is
	 * set by its statement, not by the signature.
	 */
	int insertSelective(PmPtaskDiscount record);

	List<PmPtaskDiscount> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	PmPtaskDiscount getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmPtaskDiscount> list);

	PmPtaskDiscount selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmPtaskDiscount record);

	int updateByPrimaryKey(PmPtaskDiscount record);
}
