/*
 * Declares the MyBatis mapper for PmWxCouponReceiveLog rows, adding a per-user log query to the
 * usual id- and code-based access.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmWxCouponReceiveLog;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmWxCouponReceiveLog rows; statements in mapper/pm/PmWxCouponReceiveLogMapper.xml.
 */
public interface PmWxCouponReceiveLogMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmWxCouponReceiveLog record);

	int insertSelective(PmWxCouponReceiveLog record);

	List<PmWxCouponReceiveLog> query(Map<String, Object> map);

	/**
	 * Uses the same map type as query, so one filter map can produce both a page of rows and their
	 * total.
	 */
	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	PmWxCouponReceiveLog getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmWxCouponReceiveLog> list);

	PmWxCouponReceiveLog selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmWxCouponReceiveLog record);

	int updateByPrimaryKey(PmWxCouponReceiveLog record);

	/**
	 * Filters come from the map's keys. The result is an empty list, not null, when the user has
	 * no matching rows.
	 */
	List<PmWxCouponReceiveLog> queryUserReceiveLog(Map<String,Object> map);
}
