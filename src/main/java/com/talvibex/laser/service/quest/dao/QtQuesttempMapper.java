/*
 * Declares the MyBatis operations on QtQuesttemp rows. Besides the usual count, query, lookup,
 * insert, update and delete, it has insertSelective, updateEndState and updateNumByCode, all
 * driven by their mapped statements.
 */
package com.talvibex.laser.service.quest.dao;

import com.talvibex.laser.service.quest.model.QtQuesttemp;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * QtQuesttemp 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface QtQuesttempMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	/**
	 * For insert, update and delete statements, MyBatis returns the number of rows affected as
	 * these int results.
	 */
	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	QtQuesttemp getByCode(Map<String, Object> map);

	int insert(QtQuesttemp record);

	int insertBatch(List<QtQuesttemp> list);

	int insertSelective(QtQuesttemp record);

	List<QtQuesttemp> query(Map<String, Object> map);

	QtQuesttemp selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(QtQuesttemp record);

	int updateEndState(Map<String, Object> map);

	int updateNumByCode(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
