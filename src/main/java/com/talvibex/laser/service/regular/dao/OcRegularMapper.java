/*
 * Declares the database calls for OcRegular records: insert and full or selective update taking an
 * OcRegular, fetch and delete by Integer primary key, a void batch insert, and map-driven query,
 * count, state updates, fetch and delete by code. Every method except insertBatch returns a value.
 */
package com.talvibex.laser.service.regular.dao;

import com.talvibex.laser.service.regular.model.OcRegular;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper of OcRegular; the map-based methods take their filter keys from the caller's map.
 */
public interface OcRegularMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(OcRegular record);

	List<OcRegular> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	OcRegular getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<OcRegular> list);

	OcRegular selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(OcRegular record);

	int updateByPrimaryKeySelective(OcRegular record);
}
