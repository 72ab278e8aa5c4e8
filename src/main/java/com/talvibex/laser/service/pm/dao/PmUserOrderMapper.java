/*
 * Declares the MyBatis mapper for PmUserOrder rows; writes report affected-row counts and
 * single-row reads return null when absent.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmUserOrder;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmUserOrder rows; statements in mapper/pm/PmUserOrderMapper.xml.
 */
public interface PmUserOrderMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmUserOrder record);

	int insertSelective(PmUserOrder record);

	/**
	 * The map's keys feed the statement's filters; no match gives an empty list.
	 */
	List<PmUserOrder> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	PmUserOrder getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmUserOrder> list);

	PmUserOrder selectByPrimaryKey(Integer id);

	/**
	 * Returns zero when the record's id matches no row.
	 */
	int updateByPrimaryKeySelective(PmUserOrder record);

	int updateByPrimaryKey(PmUserOrder record);
}
