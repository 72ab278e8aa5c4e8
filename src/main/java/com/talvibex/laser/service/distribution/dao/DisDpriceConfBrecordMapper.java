/*
 * Declares the MyBatis operations on DisDpriceConfBrecord rows, with state updates by its own
 * code, by DpriceCode or by primary key.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisDpriceConfBrecord;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for DisDpriceConfBrecord rows; statements in mapper/distribution/DisDpriceConfBrecordMapper.xml.
 */
public interface DisDpriceConfBrecordMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	DisDpriceConfBrecord getByCode(Map<String, Object> map);
	int insert(DisDpriceConfBrecord record);
	void insertBatch(List<DisDpriceConfBrecord> list);
	List<DisDpriceConfBrecord> query(Map<String, Object> map);
	DisDpriceConfBrecord selectByPrimaryKey(Integer id);
	/**
	 * Writes the record back by its primary key and returns the row count the update reports, so
	 * zero means the key was absent.
	 */
	int updateByPrimaryKey(DisDpriceConfBrecord record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByDpriceCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
