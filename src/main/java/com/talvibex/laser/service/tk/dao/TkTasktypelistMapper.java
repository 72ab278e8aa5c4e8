/*
 * Declares TkTasktypelist persistence by id or by map criteria: count, query, code lookup, single
 * and batch insert, update by key, state updates and deletes.
 */
package com.talvibex.laser.service.tk.dao;

import com.talvibex.laser.service.tk.model.TkTasktypelist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * TkTasktypelist 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface TkTasktypelistMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	/**
	 * Under MyBatis the returned int counts deleted rows, so 0 means nothing matched the map.
	 */
	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	TkTasktypelist getByCode(Map<String, Object> map);

	int insert(TkTasktypelist record);

	int insertBatch(List<TkTasktypelist> list);

	List<TkTasktypelist> query(Map<String, Object> map);

	TkTasktypelist selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(TkTasktypelist record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
