/*
 * Declares the MyBatis mapper for PmUserCouponlist rows, binding each method to its same-named XML
 * statement.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmUserCouponlist;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmUserCouponlist rows; statements in mapper/pm/PmUserCouponlistMapper.xml.
 */
public interface PmUserCouponlistMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmUserCouponlist record);

	int insertSelective(PmUserCouponlist record);

	List<PmUserCouponlist> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Returns null on no match; more than one matching row makes MyBatis throw.
	 */
	PmUserCouponlist getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * The list is one parameter, seen as list in the SQL, and no count is returned.
	 */
	void insertBatch(List<PmUserCouponlist> list);

	PmUserCouponlist selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmUserCouponlist record);

	int updateByPrimaryKey(PmUserCouponlist record);
}
