/*
 * Declares the MyBatis mapper for PmCouponBatch rows, bound by method name to mapped statements.
 * It has the usual by-key and map-driven operations, plus a second query and count pair.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmCouponBatch;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmCouponBatch rows; statements in mapper/pm/PmCouponBatchMapper.xml.
 */
public interface PmCouponBatchMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmCouponBatch record);

	int insertSelective(PmCouponBatch record);

	List<PmCouponBatch> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	PmCouponBatch getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmCouponBatch> list);

	PmCouponBatch selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmCouponBatch record);

	int updateByPrimaryKey(PmCouponBatch record);

	/**
	 * queryPlus and countPlus are statements separate from query and count, so changing the
	 * filters of one pair leaves the other unchanged.
	 */
	List<PmCouponBatch> queryPlus(Map<String,Object> map);

	/**
	 * Returns a single number rather than rows.
	 */
	int countPlus(Map<String,Object> map);
}
