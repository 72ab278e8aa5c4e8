/*
 * Declares the MyBatis operations on QtQuesttempTick rows: the usual count, query, lookup, insert
 * and state updates. It adds reQtQuestuserNumByCode, updateqtQuestuserNumByCode and
 * updateqtQuestuserBackNumByCode, each taking a condition map.
 */
package com.talvibex.laser.service.quest.dao;

import com.talvibex.laser.service.quest.model.QtQuesttempTick;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * QtQuesttempTick 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface QtQuesttempTickMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	QtQuesttempTick getByCode(Map<String, Object> map);

	int insert(QtQuesttempTick record);

	int insertBatch(List<QtQuesttempTick> list);

	List<QtQuesttempTick> query(Map<String, Object> map);

	int reQtQuestuserNumByCode(Map<String, Object> map);

	QtQuesttempTick selectByPrimaryKey(Integer id);

	/**
	 * Takes the whole record; which columns it writes is decided by its mapped statement, not by
	 * this interface.
	 */
	int updateByPrimaryKey(QtQuesttempTick record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateqtQuestuserBackNumByCode(Map<String, Object> map);

	int updateqtQuestuserNumByCode(Map<String, Object> map);
}
