/*
 * Declares the data-access calls for LtLtinfoLevel rows: id-keyed calls take an Integer or a
 * record, and the others take a Map whose keys the mapped statements define.
 */
package com.talvibex.laser.service.lt.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.lt.model.LtLtinfoLevel;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for LtLtinfoLevel rows; statements in mapper/lt/LtLtinfoLevelMapper.xml.
 */
public interface LtLtinfoLevelMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(LtLtinfoLevel record);

	int insertSelective(LtLtinfoLevel record);

	List<LtLtinfoLevel> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	/**
	 * Per MyBatis, the int is the count of rows the statement changed, so 0 means nothing matched.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	LtLtinfoLevel getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<LtLtinfoLevel> list);

	LtLtinfoLevel selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(LtLtinfoLevel record);

	int updateByPrimaryKey(LtLtinfoLevel record);
}
