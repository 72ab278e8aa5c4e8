/*
 * Declares the StSaleminnum statements. MyBatis binds each method to the XML statement with its
 * name and reads Map arguments by key.
 */
package com.talvibex.laser.service.saleforecast.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.saleforecast.model.StSaleminnum;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of StSaleminnum (mapper/saleforecast/StSaleminnumMapper.xml); the statements its service calls.
 */
public interface StSaleminnumMapper extends BaseSupportDao {
	int insert(StSaleminnum record);

	void insertBatch(List<StSaleminnum> list);

	StSaleminnum selectByPrimaryKey(Integer id);

	StSaleminnum getByCode(Map<String, Object> map);

	/**
	 * Returns the number of rows deleted, which is zero when no row has the code carried in the
	 * Map.
	 */
	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	int updateByPrimaryKey(StSaleminnum record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	List<StSaleminnum> query(Map<String, Object> map);

	int count(Map<String, Object> map);
}
