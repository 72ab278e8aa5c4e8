/*
 * Declares TkTasktype persistence by id or by map criteria: count, query, code lookup, single and
 * batch insert, update by key, state updates and deletes.
 */
package com.talvibex.laser.service.tk.dao;

import com.talvibex.laser.service.tk.model.TkTasktype;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * TkTasktype 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface TkTasktypeMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Under MyBatis the returned int counts deleted rows; 0 means no row had that id.
	 */
	int deleteByPrimaryKey(Integer id);

	TkTasktype getByCode(Map<String, Object> map);

	int insert(TkTasktype record);

	int insertBatch(List<TkTasktype> list);

	List<TkTasktype> query(Map<String, Object> map);

	TkTasktype selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(TkTasktype record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
