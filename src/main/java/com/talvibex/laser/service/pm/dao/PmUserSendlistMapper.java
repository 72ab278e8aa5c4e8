/*
 * Declares the MyBatis mapper for PmUserSendlist rows, with id-keyed and map-keyed reads, writes
 * and deletes.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmUserSendlist;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmUserSendlist rows; statements in mapper/pm/PmUserSendlistMapper.xml.
 */
public interface PmUserSendlistMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmUserSendlist record);

	int insertSelective(PmUserSendlist record);

	/**
	 * Returns an empty list, never null, when no row satisfies the map.
	 */
	List<PmUserSendlist> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	PmUserSendlist getByCode(Map<String, Object> map);

	/**
	 * Returns the number of rows deleted for the code in the map, zero if none.
	 */
	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmUserSendlist> list);

	PmUserSendlist selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmUserSendlist record);

	int updateByPrimaryKey(PmUserSendlist record);
}
