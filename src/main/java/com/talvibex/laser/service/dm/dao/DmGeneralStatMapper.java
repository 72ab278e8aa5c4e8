/*
 * Declares the MyBatis statements for DmGeneralStat: primary-key and code-map lookups, a filtered
 * query with its count, single and batch insert, selective update, state updates by key or code,
 * and deletes. It has the same method names and shapes that DisChannelPlistServiceImpl calls on
 * its own mapper.
 */
package com.talvibex.laser.service.dm.dao;

import com.talvibex.laser.service.dm.model.DmGeneralStat;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for DmGeneralStat rows; statements in mapper/dm/DmGeneralStatMapper.xml.
 */
public interface DmGeneralStatMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	DmGeneralStat getByCode(Map<String, Object> map);
	/**
	 * Under MyBatis, an int return on insert, update and delete statements is the affected-row
	 * count; insertBatch returns void, so its count is not available.
	 */
	int insert(DmGeneralStat record);
	void insertBatch(List<DmGeneralStat> list);
	List<DmGeneralStat> query(Map<String, Object> map);
	DmGeneralStat selectByPrimaryKey(Integer id);
	int updateByPrimaryKeySelective(DmGeneralStat record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
