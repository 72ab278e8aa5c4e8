/*
 * Declares the calls on ShShsettlRatecon rows, each going to the statement with the same name in
 * its namespace.
 */
package com.talvibex.laser.service.share.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.share.model.ShShsettlRatecon;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for ShShsettlRatecon rows; statements in mapper/share/ShShsettlRateconMapper.xml.
 */
public interface ShShsettlRateconMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(ShShsettlRatecon record);

	int insertSelective(ShShsettlRatecon record);

	List<ShShsettlRatecon> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	ShShsettlRatecon getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * One call inserts the whole list through a single mapped statement; with a void return the
	 * caller sees no row count, only an exception if it fails.
	 */
	void insertBatch(List<ShShsettlRatecon> list);

	ShShsettlRatecon selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ShShsettlRatecon record);

	int updateByPrimaryKey(ShShsettlRatecon record);
}
