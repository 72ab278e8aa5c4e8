/*
 * Persistence calls for OcsOcserviceConf records, selected by Integer key or by a criteria map and
 * inserted singly or as a list. As in the config and service mappers, its key-based update is
 * updateByPrimaryKeySelective.
 */
package com.talvibex.laser.service.oncustomerservice.dao;

import com.talvibex.laser.service.oncustomerservice.model.OcsOcserviceConf;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * OcsOcserviceConf 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface OcsOcserviceConfMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	OcsOcserviceConf getByCode(Map<String, Object> map);

	int insert(OcsOcserviceConf record);

	int insertBatch(List<OcsOcserviceConf> list);

	/**
	 * Returns a List of records for the given criteria; use getByCode when a single record is
	 * expected.
	 */
	List<OcsOcserviceConf> query(Map<String, Object> map);

	OcsOcserviceConf selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(OcsOcserviceConf record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
