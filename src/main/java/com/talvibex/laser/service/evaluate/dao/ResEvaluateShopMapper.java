/*
 * Declares data-access calls for ResEvaluateShop records: map-filtered query and count, single
 * reads by id or code, insert, update and delete.
 */
package com.talvibex.laser.service.evaluate.dao;

import com.talvibex.laser.service.evaluate.model.ResEvaluateShop;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * ResEvaluateShop 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface ResEvaluateShopMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	/**
	 * Deletes by map keys rather than by id; deleteByPrimaryKey is the id-based path.
	 */
	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	ResEvaluateShop getByCode(Map<String, Object> map);

	int insert(ResEvaluateShop record);

	List<ResEvaluateShop> query(Map<String, Object> map);

	ResEvaluateShop selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ResEvaluateShop record);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
