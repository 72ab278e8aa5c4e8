/*
 * Data access for category rows. Reads, writes and deletes go by Integer primary key or by a
 * parameter map, and an int result is the row count the statement affected or counted.
 */
package com.talvibex.laser.service.miniprogramservice.dao;

import com.talvibex.laser.service.miniprogramservice.model.AiCclass;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 类目（ai_cclass）的映射，语句在 mapper/miniprogramservice/AiCclassMapper.xml。
 */
public interface AiCclassMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(AiCclass record);

	void insertBatch(List<AiCclass> list);

	AiCclass selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(AiCclass record);

	List<AiCclass> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	/**
	 * Fetches one row by the code entries in the map. It gives null when no row matches and a
	 * MyBatis exception when several do.
	 */
	AiCclass getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);
}
