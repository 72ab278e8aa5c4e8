/*
 * Declares the MyBatis operations on QtQuestuserValue rows: count, query, lookup, single and batch
 * insert, update, and state changes by key or condition map.
 */
package com.talvibex.laser.service.quest.dao;

import com.talvibex.laser.service.quest.model.QtQuestuserValue;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * QtQuestuserValue 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface QtQuestuserValueMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	QtQuestuserValue getByCode(Map<String, Object> map);

	int insert(QtQuestuserValue record);

	/**
	 * The list reaches the mapped statement under the name list, which is how MyBatis passes a
	 * lone List argument.
	 */
	int insertBatch(List<QtQuestuserValue> list);

	List<QtQuestuserValue> query(Map<String, Object> map);

	QtQuestuserValue selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(QtQuestuserValue record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
