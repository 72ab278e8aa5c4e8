/*
 * Declares data-access calls for ResScoreDetail records: map-filtered query and count, single
 * reads by id or code, insert, update and delete.
 */
package com.talvibex.laser.service.evaluate.dao;

import com.talvibex.laser.service.evaluate.model.ResScoreDetail;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * ResScoreDetail 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface ResScoreDetailMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	ResScoreDetail getByCode(Map<String, Object> map);

	int insert(ResScoreDetail record);

	List<ResScoreDetail> query(Map<String, Object> map);

	ResScoreDetail selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ResScoreDetail record);

	/**
	 * Takes a map rather than a record, so whatever it changes is named by map keys, unlike
	 * updateByPrimaryKeySelective.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);
}
