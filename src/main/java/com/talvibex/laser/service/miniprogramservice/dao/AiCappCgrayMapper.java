/*
 * Data access for gray-release rows: one row is read, written or removed by its Integer primary
 * key, and the other calls take a parameter map whose entries the mapped statements read as
 * filters and values.
 */
package com.talvibex.laser.service.miniprogramservice.dao;

import com.talvibex.laser.service.miniprogramservice.model.AiCappCgray;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 小程序灰度发布（ai_capp_cgray）的映射，语句在 mapper/miniprogramservice/AiCappCgrayMapper.xml。
 */
public interface AiCappCgrayMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(AiCappCgray record);

	void insertBatch(List<AiCappCgray> list);

	AiCappCgray selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(AiCappCgray record);

	List<AiCappCgray> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	/**
	 * Returns a single row. It gives null when nothing matches, and MyBatis throws if the map
	 * matches several rows.
	 */
	AiCappCgray getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);
}
