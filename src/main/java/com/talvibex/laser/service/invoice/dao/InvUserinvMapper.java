/*
 * Declares the database operations on InvUserinv rows: single and batch inserts, lookups and
 * deletes by id or by code, state updates, and map-filtered list and count queries, all
 * implemented by MyBatis.
 */
package com.talvibex.laser.service.invoice.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.invoice.model.InvUserinv;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for InvUserinv rows; statements in mapper/invoice/InvUserinvMapper.xml.
 */
public interface InvUserinvMapper extends BaseSupportDao {
	/**
	 * MyBatis returns the number of affected rows from int insert, update and delete methods, so a
	 * result of 0 means no row matched.
	 */
	int deleteByPrimaryKey(Integer id);

	int insert(InvUserinv record);

	int insertSelective(InvUserinv record);

	List<InvUserinv> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * With a single-object return type, MyBatis gives null when no row matches and throws when
	 * more than one row comes back.
	 */
	InvUserinv getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<InvUserinv> list);

	InvUserinv selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(InvUserinv record);

	int updateByPrimaryKey(InvUserinv record);
}
