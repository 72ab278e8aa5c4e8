/*
 * Declares data-access calls for ResEvaluateScope records: map-filtered query and count, single
 * reads, insert and insertBatch, update and delete.
 */
package com.talvibex.laser.service.evaluate.dao;

import com.talvibex.laser.service.evaluate.model.ResEvaluateScope;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * ResEvaluateScope 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface ResEvaluateScopeMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	ResEvaluateScope getByCode(Map<String, Object> map);

	int insert(ResEvaluateScope record);

	/**
	 * Takes a whole list in one call, where insert takes one record; both return an int.
	 */
	int insertBatch(List<ResEvaluateScope> list);

	List<ResEvaluateScope> query(Map<String, Object> map);

	ResEvaluateScope selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ResEvaluateScope record);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
