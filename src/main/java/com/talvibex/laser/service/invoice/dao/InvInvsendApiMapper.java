/*
 * Maps InvInvsendApi records; the int results of the insert, update and delete methods are
 * affected-row counts.
 */
package com.talvibex.laser.service.invoice.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.invoice.model.InvInvsendApi;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for InvInvsendApi rows; statements in mapper/invoice/InvInvsendApiMapper.xml.
 */
public interface InvInvsendApiMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(InvInvsendApi record);

	int insertSelective(InvInvsendApi record);

	List<InvInvsendApi> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	/**
	 * Map keys are read by name in the statement, and a missing key becomes null.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	InvInvsendApi getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<InvInvsendApi> list);

	/**
	 * Yields null if no row has this id, so callers must check before use.
	 */
	InvInvsendApi selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(InvInvsendApi record);

	int updateByPrimaryKey(InvInvsendApi record);
}
