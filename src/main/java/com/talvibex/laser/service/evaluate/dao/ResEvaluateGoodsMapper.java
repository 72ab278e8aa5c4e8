/*
 * Declares data-access calls for ResEvaluateGoods records: map-filtered query and count, single
 * reads by id or code, insert, update and delete.
 */
package com.talvibex.laser.service.evaluate.dao;

import com.talvibex.laser.service.evaluate.model.ResEvaluateGoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * ResEvaluateGoods 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface ResEvaluateGoodsMapper extends BaseSupportDao {

	/**
	 * Takes a map of the same shape as query, so one filter map can feed both calls.
	 */
	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	ResEvaluateGoods getByCode(Map<String, Object> map);

	int insert(ResEvaluateGoods record);

	List<ResEvaluateGoods> query(Map<String, Object> map);

	ResEvaluateGoods selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ResEvaluateGoods record);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
