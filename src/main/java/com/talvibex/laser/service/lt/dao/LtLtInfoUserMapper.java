/*
 * Declares the data-access calls for LtLtInfoUser rows: id-keyed calls take an Integer or a whole
 * record, while lookups, counts, state changes and deletes take a Map whose keys the mapped
 * statements name.
 */
package com.talvibex.laser.service.lt.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.lt.model.LtLtInfoUser;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for LtLtInfoUser rows; statements in mapper/lt/LtLtInfoUserMapper.xml.
 */
public interface LtLtInfoUserMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(LtLtInfoUser record);

	int insertSelective(LtLtInfoUser record);

	List<LtLtInfoUser> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	/**
	 * Per MyBatis, the int result is the number of rows changed, so 0 means no row matched the
	 * map's keys.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	LtLtInfoUser getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * insertBatch returns nothing, so a caller gets no row count back and learns of a failure only
	 * from an exception.
	 */
	void insertBatch(List<LtLtInfoUser> list);

	LtLtInfoUser selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(LtLtInfoUser record);

	int updateByPrimaryKey(LtLtInfoUser record);
}
