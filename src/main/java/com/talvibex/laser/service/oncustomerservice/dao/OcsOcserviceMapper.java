/*
 * Persistence calls for OcsOcservice records, selected by Integer key or by a criteria map,
 * inserted singly or as a list, and updated by key through updateByPrimaryKeySelective.
 */
package com.talvibex.laser.service.oncustomerservice.dao;

import com.talvibex.laser.service.oncustomerservice.model.OcsOcservice;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * OcsOcservice 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface OcsOcserviceMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	/**
	 * Single-record counterpart of query, taking the same map-shaped input.
	 */
	OcsOcservice getByCode(Map<String, Object> map);

	int insert(OcsOcservice record);

	int insertBatch(List<OcsOcservice> list);

	List<OcsOcservice> query(Map<String, Object> map);

	OcsOcservice selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(OcsOcservice record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
