/*
 * Declares the MyBatis mapper for PmUserSend rows, binding each method to a same-named XML
 * statement.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmUserSend;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmUserSend rows; statements in mapper/pm/PmUserSendMapper.xml.
 */
public interface PmUserSendMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmUserSend record);

	int insertSelective(PmUserSend record);

	List<PmUserSend> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	/**
	 * The code and the new state are read from the map. The result counts the changed rows.
	 */
	int updateStateByCode(Map<String, Object> map);

	PmUserSend getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmUserSend> list);

	/**
	 * Returns null when no row has this id.
	 */
	PmUserSend selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmUserSend record);

	int updateByPrimaryKey(PmUserSend record);
}
