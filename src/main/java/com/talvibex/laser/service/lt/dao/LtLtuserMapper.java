/*
 * Declares the data-access calls for LtLtuser rows: id-keyed reads and writes, Map-keyed queries,
 * counts and deletes, plus getByInfoCode and updateSunnumByCode.
 */
package com.talvibex.laser.service.lt.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.lt.model.LtLtuser;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for LtLtuser rows; statements in mapper/lt/LtLtuserMapper.xml.
 */
public interface LtLtuserMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(LtLtuser record);

	int insertSelective(LtLtuser record);

	List<LtLtuser> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	LtLtuser getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<LtLtuser> list);

	LtLtuser selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(LtLtuser record);

	int updateByPrimaryKey(LtLtuser record);

	LtLtuser getByInfoCode(Map<String,Object> map);

	/**
	 * Per MyBatis, the int is the number of rows updated, so 0 means no row matched the map's
	 * keys.
	 */
	int updateSunnumByCode(Map<String,Object> map);
}
