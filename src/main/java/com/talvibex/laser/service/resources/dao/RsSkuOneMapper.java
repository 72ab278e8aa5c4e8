/*
 * Runs the RsSkuOne statements of the mapper XML, one per method name; Map arguments pass named
 * parameters, and the write methods return affected-row counts.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsSkuOne;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsSkuOneMapper.xml.
 */
public interface RsSkuOneMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer skuOneId);

	/**
	 * At most one row may match the map's keys, or MyBatis throws; no match gives null.
	 */
	RsSkuOne getByCode(Map<String, Object> map);

	int insert(RsSkuOne record);

	int insertBatch(List<RsSkuOne> list);

	List<RsSkuOne> query(Map<String, Object> map);

	RsSkuOne selectByPrimaryKey(Integer skuOneId);

	int updateByPrimaryKey(RsSkuOne record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
