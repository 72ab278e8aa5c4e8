/*
 * Data access for tester rows. It offers reads, writes and deletes by Integer primary key, plus
 * query, count, fetch, delete and state updates driven by a parameter map.
 */
package com.talvibex.laser.service.miniprogramservice.dao;

import com.talvibex.laser.service.miniprogramservice.model.AiCuser;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 体验成员（ai_cuser）的映射，语句在 mapper/miniprogramservice/AiCuserMapper.xml。
 */
public interface AiCuserMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(AiCuser record);

	void insertBatch(List<AiCuser> list);

	AiCuser selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(AiCuser record);

	List<AiCuser> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	AiCuser getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Updates state for rows whose code matches the map's entries and returns how many changed.
	 * Zero means none matched.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);
}
