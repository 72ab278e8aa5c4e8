/*
 * Persistence calls for OcsOcsTimeIt records, grouped by input shape: an Integer key, a criteria
 * map, one record, or a list of records. It extends BaseSupportDao and declares signatures only,
 * so what each call does is set by whatever implements the interface.
 */
package com.talvibex.laser.service.oncustomerservice.dao;

import com.talvibex.laser.service.oncustomerservice.model.OcsOcsTimeIt;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * OcsOcsTimeIt 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface OcsOcsTimeItMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	OcsOcsTimeIt getByCode(Map<String, Object> map);

	int insert(OcsOcsTimeIt record);

	/**
	 * List form of insert: many records go in one call instead of one call each.
	 */
	int insertBatch(List<OcsOcsTimeIt> list);

	List<OcsOcsTimeIt> query(Map<String, Object> map);

	OcsOcsTimeIt selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(OcsOcsTimeIt record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
