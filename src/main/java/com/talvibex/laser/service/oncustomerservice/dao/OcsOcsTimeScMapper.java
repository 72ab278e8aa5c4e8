/*
 * Persistence calls for OcsOcsTimeSc records, taking an Integer key, a criteria map, a single
 * record or a list. Besides getByCode it declares getOcsOcsTimeScModel, a second lookup that takes
 * a map and returns one record.
 */
package com.talvibex.laser.service.oncustomerservice.dao;

import com.talvibex.laser.service.oncustomerservice.model.OcsOcsTimeSc;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * OcsOcsTimeSc 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface OcsOcsTimeScMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	OcsOcsTimeSc getByCode(Map<String, Object> map);

	OcsOcsTimeSc getOcsOcsTimeScModel(Map<String, Object> map);

	int insert(OcsOcsTimeSc record);

	/**
	 * Takes the whole list in one call rather than calling insert once per element.
	 */
	int insertBatch(List<OcsOcsTimeSc> list);

	List<OcsOcsTimeSc> query(Map<String, Object> map);

	OcsOcsTimeSc selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(OcsOcsTimeSc record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
