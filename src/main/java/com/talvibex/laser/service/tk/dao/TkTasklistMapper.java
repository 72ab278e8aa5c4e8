/*
 * Declares TkTasklist persistence by id or by map criteria: count, query, code lookup, single and
 * batch insert, update by key, state updates and deletes.
 */
package com.talvibex.laser.service.tk.dao;

import com.talvibex.laser.service.tk.model.TkTasklist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * TkTasklist 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface TkTasklistMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	TkTasklist getByCode(Map<String, Object> map);

	int insert(TkTasklist record);

	int insertBatch(List<TkTasklist> list);

	List<TkTasklist> query(Map<String, Object> map);

	TkTasklist selectByPrimaryKey(Integer id);

	/**
	 * Under MyBatis the returned int counts updated rows; 0 means none matched.
	 */
	int updateByPrimaryKey(TkTasklist record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
