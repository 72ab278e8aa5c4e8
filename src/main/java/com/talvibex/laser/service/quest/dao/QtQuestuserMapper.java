/*
 * Declares the MyBatis operations on QtQuestuser rows, reached by the integer primary key or by a
 * condition map, with both single and batch insert.
 */
package com.talvibex.laser.service.quest.dao;

import com.talvibex.laser.service.quest.model.QtQuestuser;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * QtQuestuser 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface QtQuestuserMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	QtQuestuser getByCode(Map<String, Object> map);

	int insert(QtQuestuser record);

	/**
	 * MyBatis passes a lone List argument to the mapped statement under the name list.
	 */
	int insertBatch(List<QtQuestuser> list);

	List<QtQuestuser> query(Map<String, Object> map);

	QtQuestuser selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(QtQuestuser record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
