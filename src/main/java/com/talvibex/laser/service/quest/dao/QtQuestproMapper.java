/*
 * Declares the MyBatis operations on QtQuestpro rows: count, query, lookup, insert, update and
 * delete, keyed either by the integer primary key or by a condition map.
 */
package com.talvibex.laser.service.quest.dao;

import com.talvibex.laser.service.quest.model.QtQuestpro;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * QtQuestpro 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface QtQuestproMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	/**
	 * With a single-object return, MyBatis gives null when nothing matches and throws when more
	 * than one row matches.
	 */
	QtQuestpro getByCode(Map<String, Object> map);

	int insert(QtQuestpro record);

	int insertBatch(List<QtQuestpro> list);

	List<QtQuestpro> query(Map<String, Object> map);

	QtQuestpro selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(QtQuestpro record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
