/*
 * Declares the MyBatis mapper for PmWxCoupon rows, adding a tenant-scoped list query to the usual
 * id- and code-based access.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmWxCoupon;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmWxCoupon rows; statements in mapper/pm/PmWxCouponMapper.xml.
 */
public interface PmWxCouponMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmWxCoupon record);

	int insertSelective(PmWxCoupon record);

	List<PmWxCoupon> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	PmWxCoupon getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmWxCoupon> list);

	PmWxCoupon selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmWxCoupon record);

	int updateByPrimaryKey(PmWxCoupon record);

	/**
	 * Takes a Map rather than a String, so the tenant code and any other filters go in as keys the
	 * statement names. It returns an empty list when nothing matches.
	 */
	List<PmWxCoupon> queryWxCouponListByTenantCode(Map<String,Object> map);
}
