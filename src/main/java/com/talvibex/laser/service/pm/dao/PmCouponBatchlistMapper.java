/*
 * Declares the MyBatis mapper for PmCouponBatchlist rows, bound by method name to mapped
 * statements. Single rows are handled by integer key, and queries, counts, state changes and code
 * lookups take a parameter map.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmCouponBatchlist;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmCouponBatchlist rows; statements in mapper/pm/PmCouponBatchlistMapper.xml.
 */
public interface PmCouponBatchlistMapper extends BaseSupportDao {
	/**
	 * Returns the number of rows removed, 0 when no row has this id.
	 */
	int deleteByPrimaryKey(Integer id);

	int insert(PmCouponBatchlist record);

	int insertSelective(PmCouponBatchlist record);

	List<PmCouponBatchlist> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Gives null on no match; MyBatis throws if the map matches more than one row.
	 */
	PmCouponBatchlist getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmCouponBatchlist> list);

	PmCouponBatchlist selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmCouponBatchlist record);

	int updateByPrimaryKey(PmCouponBatchlist record);
}
