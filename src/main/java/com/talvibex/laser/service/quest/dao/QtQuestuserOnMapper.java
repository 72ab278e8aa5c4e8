/*
 * Declares the MyBatis operations on QtQuestuserOn rows: counting, querying, lookup, insert, batch
 * insert, update by primary key and state changes.
 */
package com.talvibex.laser.service.quest.dao;

import com.talvibex.laser.service.quest.model.QtQuestuserOn;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * QtQuestuserOn 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface QtQuestuserOnMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	/**
	 * For delete, insert and update statements, MyBatis returns the affected row count as these
	 * int results.
	 */
	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	QtQuestuserOn getByCode(Map<String, Object> map);

	int insert(QtQuestuserOn record);

	int insertBatch(List<QtQuestuserOn> list);

	List<QtQuestuserOn> query(Map<String, Object> map);

	QtQuestuserOn selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(QtQuestuserOn record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
