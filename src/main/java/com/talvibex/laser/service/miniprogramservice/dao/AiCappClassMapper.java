/*
 * Data access for mini-program category rows. Callers pass an Integer key, a record, a list or a
 * parameter map, and each int result is the number of rows the statement changed or counted.
 */
package com.talvibex.laser.service.miniprogramservice.dao;

import com.talvibex.laser.service.miniprogramservice.model.AiCappClass;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 小程序类目（ai_capp_class）的映射，语句在 mapper/miniprogramservice/AiCappClassMapper.xml。
 */
public interface AiCappClassMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(AiCappClass record);

	/**
	 * Returns void, so a batch insert gives the caller no row count to check.
	 */
	void insertBatch(List<AiCappClass> list);

	AiCappClass selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(AiCappClass record);

	List<AiCappClass> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	AiCappClass getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);
}
