/*
 * Declares the StSalefeeplan statements, each bound to the XML statement of the same id. Map
 * arguments are read by key, and int write results count affected rows.
 */
package com.talvibex.laser.service.saleforecast.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.saleforecast.model.StSalefeeplan;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of StSalefeeplan (mapper/saleforecast/StSalefeeplanMapper.xml); the statements its service calls.
 */
public interface StSalefeeplanMapper extends BaseSupportDao {
	/**
	 * Found only in this mapper. It takes its parameters in a Map and returns the number of rows
	 * updated, which is zero when no row matches.
	 */
	int updateNumById(Map<String, Object> map);

	int insert(StSalefeeplan record);

	void insertBatch(List<StSalefeeplan> list);

	StSalefeeplan selectByPrimaryKey(Integer id);

	StSalefeeplan getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(StSalefeeplan record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	List<StSalefeeplan> query(Map<String, Object> map);

	int count(Map<String, Object> map);
}
