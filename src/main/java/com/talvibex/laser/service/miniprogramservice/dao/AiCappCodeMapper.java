/*
 * Data access for mini-program code rows. It is split into key-based calls that take an Integer id
 * and map-based calls whose filters come from the map's entries.
 */
package com.talvibex.laser.service.miniprogramservice.dao;

import com.talvibex.laser.service.miniprogramservice.model.AiCappCode;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 小程序代码（ai_capp_code）的映射，语句在 mapper/miniprogramservice/AiCappCodeMapper.xml。
 */
public interface AiCappCodeMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(AiCappCode record);

	void insertBatch(List<AiCappCode> list);

	AiCappCode selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(AiCappCode record);

	List<AiCappCode> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	AiCappCode getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Takes a map rather than an Integer, so the key and the new state both travel as map entries.
	 * The result is the number of rows updated.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);
}
