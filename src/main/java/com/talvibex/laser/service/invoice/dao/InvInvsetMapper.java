/*
 * Maps InvInvset records, each method tied to one statement with its name.
 */
package com.talvibex.laser.service.invoice.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.invoice.model.InvInvset;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for InvInvset rows; statements in mapper/invoice/InvInvsetMapper.xml.
 */
public interface InvInvsetMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(InvInvset record);

	int insertSelective(InvInvset record);

	/**
	 * A query with no match gives an empty list rather than null.
	 */
	List<InvInvset> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Returns null when no row matches; more than one matching row makes MyBatis throw
	 * TooManyResultsException.
	 */
	InvInvset getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<InvInvset> list);

	InvInvset selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(InvInvset record);

	int updateByPrimaryKey(InvInvset record);
}
