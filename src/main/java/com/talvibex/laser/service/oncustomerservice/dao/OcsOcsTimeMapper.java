/*
 * Persistence calls for OcsOcsTime records, the same set the other mappers here declare, keyed by
 * Integer id or by a criteria map. It adds two lookups, getServiceStateByName and
 * getServiceStateNewByName, that take the same map input but differ in what they return.
 */
package com.talvibex.laser.service.oncustomerservice.dao;

import com.talvibex.laser.service.oncustomerservice.model.OcsOcsTime;
import com.talvibex.laser.service.oncustomerservice.domain.OcsOcsTimeDto;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * OcsOcsTime 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface OcsOcsTimeMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	OcsOcsTime getByCode(Map<String, Object> map);

	/**
	 * Returns the flat OcsOcsTimeDto rather than OcsOcsTime, so the caller gets the ocstimeIt and
	 * ocstimeSc fields in the same object; getServiceStateNewByName below returns the plain model
	 * type instead.
	 */
	OcsOcsTimeDto getServiceStateByName(Map<String, Object> map);

	OcsOcsTime getServiceStateNewByName(Map<String, Object> map);

	int insert(OcsOcsTime record);

	int insertBatch(List<OcsOcsTime> list);

	List<OcsOcsTime> query(Map<String, Object> map);

	OcsOcsTime selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(OcsOcsTime record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
