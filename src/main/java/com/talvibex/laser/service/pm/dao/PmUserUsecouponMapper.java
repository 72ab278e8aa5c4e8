/*
 * Declares the MyBatis mapper for PmUserUsecoupon rows, binding each method to its same-named XML
 * statement.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmUserUsecoupon;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmUserUsecoupon rows; statements in mapper/pm/PmUserUsecouponMapper.xml.
 */
public interface PmUserUsecouponMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmUserUsecoupon record);

	int insertSelective(PmUserUsecoupon record);

	List<PmUserUsecoupon> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Gives null on no match; MyBatis throws when more than one row comes back.
	 */
	PmUserUsecoupon getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * The list reaches the SQL as list, and the method reports no row count.
	 */
	void insertBatch(List<PmUserUsecoupon> list);

	PmUserUsecoupon selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmUserUsecoupon record);

	int updateByPrimaryKey(PmUserUsecoupon record);
}
