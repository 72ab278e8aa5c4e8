/*
 * Declares the MyBatis operations on QtQuesttempList rows, keyed by the integer primary key or by
 * a condition map. These include a delete selected by QtQuesttemp code.
 */
package com.talvibex.laser.service.quest.dao;

import com.talvibex.laser.service.quest.model.QtQuesttempList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * QtQuesttempList 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface QtQuesttempListMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	int deleteByQtQuesttempCode(Map<String, Object> map);

	/**
	 * A single-object result: MyBatis gives null for no match and throws when the conditions match
	 * several rows.
	 */
	QtQuesttempList getByCode(Map<String, Object> map);

	int insert(QtQuesttempList record);

	int insertBatch(List<QtQuesttempList> list);

	List<QtQuesttempList> query(Map<String, Object> map);

	QtQuesttempList selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(QtQuesttempList record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
