/*
 * Declares the MyBatis operations on QtQuestuserTick rows, looked up and changed by integer
 * primary key or by a condition map.
 */
package com.talvibex.laser.service.quest.dao;

import com.talvibex.laser.service.quest.model.QtQuestuserTick;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * QtQuestuserTick 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface QtQuestuserTickMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	/**
	 * MyBatis returns null when no row matches and throws when the conditions select more than
	 * one.
	 */
	QtQuestuserTick getByCode(Map<String, Object> map);

	int insert(QtQuestuserTick record);

	int insertBatch(List<QtQuestuserTick> list);

	List<QtQuestuserTick> query(Map<String, Object> map);

	QtQuestuserTick selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(QtQuestuserTick record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
