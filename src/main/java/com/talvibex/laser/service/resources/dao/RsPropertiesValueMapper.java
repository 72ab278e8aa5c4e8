/*
 * Property value records through MyBatis, deletable by id, code, goods or SPU. It also offers
 * filtered queries and counts, single and batch inserts, selective or state updates, and two
 * goods-based reads that return plain rows instead of records.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsPropertiesValue;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsPropertiesValueMapper.xml.
 */
public interface RsPropertiesValueMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int delByGoods(Map<String, Object> map);

	int delBySpu(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	RsPropertiesValue getByCode(Map<String, Object> map);

	int insert(RsPropertiesValue record);

	int insertBatch(List<RsPropertiesValue> list);

	List<RsPropertiesValue> query(Map<String, Object> map);

	/**
	 * Each row comes back as a map keyed by column label rather than as a model record.
	 */
	List<Map<String, String>> queryPropertiesByGoods(Map<String, Object> map);

	/**
	 * Returns one String per matching row.
	 */
	List<String> selectByGoods(Map<String, Object> map);

	RsPropertiesValue selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(RsPropertiesValue record);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
