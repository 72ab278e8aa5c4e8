/*
 * Declares data-access calls for ResScore records: map-filtered query and count, two single-object
 * lookups by map, an id read, insert, update and delete.
 */
package com.talvibex.laser.service.evaluate.dao;

import com.talvibex.laser.service.evaluate.model.ResScore;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * ResScore 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface ResScoreMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	/**
	 * A second single-object lookup beside getByCode; both take a map, so each reads whichever
	 * keys its own statement names.
	 */
	ResScore getByBGCode(Map<String, Object> map);

	ResScore getByCode(Map<String, Object> map);

	int insert(ResScore record);

	List<ResScore> query(Map<String, Object> map);

	ResScore selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ResScore record);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
