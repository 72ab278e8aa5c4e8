/*
 * Declares the MyBatis mapper for PmCouponBatchset rows, bound by method name to mapped
 * statements. It offers by-key reads and writes and map-driven query, count, state and code
 * operations.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmCouponBatchset;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmCouponBatchset rows; statements in mapper/pm/PmCouponBatchsetMapper.xml.
 */
public interface PmCouponBatchsetMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmCouponBatchset record);

	int insertSelective(PmCouponBatchset record);

	List<PmCouponBatchset> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	/**
	 * The update count comes back from MyBatis, so a caller can read 0 as "no row with that code".
	 */
	int updateStateByCode(Map<String, Object> map);

	PmCouponBatchset getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Returns void, so how many rows were inserted is not reported.
	 */
	void insertBatch(List<PmCouponBatchset> list);

	PmCouponBatchset selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmCouponBatchset record);

	int updateByPrimaryKey(PmCouponBatchset record);
}
