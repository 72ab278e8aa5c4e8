/*
 * Declares data-access calls for ResEvaluateAdd records: map-filtered query and count, single-row
 * reads by id or code, and insert, update and delete.
 */
package com.talvibex.laser.service.evaluate.dao;

import com.talvibex.laser.service.evaluate.model.ResEvaluateAdd;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * ResEvaluateAdd 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface ResEvaluateAddMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	/**
	 * Declared to return one object rather than a list, so the map's keys must narrow the match to
	 * a single row.
	 */
	ResEvaluateAdd getByCode(Map<String, Object> map);

	int insert(ResEvaluateAdd record);

	List<ResEvaluateAdd> query(Map<String, Object> map);

	ResEvaluateAdd selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ResEvaluateAdd record);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
