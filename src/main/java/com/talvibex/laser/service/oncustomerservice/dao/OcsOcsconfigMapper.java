/*
 * Persistence calls for OcsOcsconfig records, selected by Integer key or by a criteria map and
 * inserted singly or as a list. Its key-based update is the updateByPrimaryKeySelective form.
 */
package com.talvibex.laser.service.oncustomerservice.dao;

import com.talvibex.laser.service.oncustomerservice.model.OcsOcsconfig;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * OcsOcsconfig 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface OcsOcsconfigMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	OcsOcsconfig getByCode(Map<String, Object> map);

	int insert(OcsOcsconfig record);

	int insertBatch(List<OcsOcsconfig> list);

	/**
	 * Returns a List even when the criteria match a single record, whereas getByCode takes the
	 * same kind of map and returns one record.
	 */
	List<OcsOcsconfig> query(Map<String, Object> map);

	OcsOcsconfig selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(OcsOcsconfig record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
