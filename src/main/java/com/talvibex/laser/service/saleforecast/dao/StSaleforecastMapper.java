/*
 * Declares the StSaleforecast statements, bound by method name to XML statements. The write
 * methods return affected row counts.
 */
package com.talvibex.laser.service.saleforecast.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.saleforecast.model.StSaleforecast;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of StSaleforecast (mapper/saleforecast/StSaleforecastMapper.xml); the statements its service calls.
 */
public interface StSaleforecastMapper extends BaseSupportDao {
	int insert(StSaleforecast record);

	void insertBatch(List<StSaleforecast> list);

	StSaleforecast selectByPrimaryKey(Integer id);

	StSaleforecast getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	int updateByPrimaryKey(StSaleforecast record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Returns a list rather than a single row; MyBatis gives an empty list, not null, when nothing
	 * matches.
	 */
	List<StSaleforecast> query(Map<String, Object> map);

	int count(Map<String, Object> map);
}
