/*
 * Declares the MyBatis mapper for PmCouponBatchGoods rows, bound by method name to mapped
 * statements. Rows are read and written by integer key or through parameter maps for query, count,
 * state changes and code lookups.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmCouponBatchGoods;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmCouponBatchGoods rows; statements in mapper/pm/PmCouponBatchGoodsMapper.xml.
 */
public interface PmCouponBatchGoodsMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmCouponBatchGoods record);

	int insertSelective(PmCouponBatchGoods record);

	/**
	 * The map's keys are read only by the mapped SQL, so a misspelled key is not caught at compile
	 * time.
	 */
	List<PmCouponBatchGoods> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	PmCouponBatchGoods getByCode(Map<String, Object> map);

	/**
	 * Returns the number of rows the statement removed, which is 0 when nothing matched.
	 */
	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmCouponBatchGoods> list);

	PmCouponBatchGoods selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmCouponBatchGoods record);

	int updateByPrimaryKey(PmCouponBatchGoods record);
}
