/*
 * Declares the operations on UmQualityProapp records: map-driven count, lookup, listing and state
 * updates, select and delete by integer id, single and batch insert, and an update from a whole
 * record. It also has a query that returns bare strings.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmQualityProapp;
import java.util.List;
import java.util.Map;

public interface UmQualityProappMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmQualityProapp getByCode(Map<String, Object> map);

	int insert(UmQualityProapp record);

	int insertBatch(List<UmQualityProapp> list);

	List<UmQualityProapp> query(Map<String, Object> map);

	/**
	 * Returns only strings, not whole UmQualityProapp records.
	 */
	List<String> queryProappCode(Map<String, Object> map);

	UmQualityProapp selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(UmQualityProapp record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
