/*
 * Declares the MyBatis operations on QtQuestproOption rows: the same set as the other quest
 * mappers, plus a delete selected by a QtQuesttempList code in the condition map.
 */
package com.talvibex.laser.service.quest.dao;

import com.talvibex.laser.service.quest.model.QtQuestproOption;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * QtQuestproOption 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface QtQuestproOptionMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	int deleteByQtQuesttempListCode(Map<String, Object> map);

	QtQuestproOption getByCode(Map<String, Object> map);

	int insert(QtQuestproOption record);

	/**
	 * MyBatis hands a lone List argument to the mapped statement under the name list.
	 */
	int insertBatch(List<QtQuestproOption> list);

	List<QtQuestproOption> query(Map<String, Object> map);

	QtQuestproOption selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(QtQuestproOption record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
