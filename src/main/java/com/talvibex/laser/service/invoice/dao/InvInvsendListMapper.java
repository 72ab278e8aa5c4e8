/*
 * Maps InvInvsendList records, each method bound to the mapped statement of the same name.
 */
package com.talvibex.laser.service.invoice.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.invoice.model.InvInvsendList;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for InvInvsendList rows; statements in mapper/invoice/InvInvsendListMapper.xml.
 */
public interface InvInvsendListMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(InvInvsendList record);

	int insertSelective(InvInvsendList record);

	List<InvInvsendList> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Gives null for no row and throws TooManyResultsException when the statement returns more
	 * than one.
	 */
	InvInvsendList getByCode(Map<String, Object> map);

	/**
	 * Returns the number of rows deleted, 0 if the code matched none.
	 */
	int delByCode(Map<String, Object> map);

	void insertBatch(List<InvInvsendList> list);

	InvInvsendList selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(InvInvsendList record);

	int updateByPrimaryKey(InvInvsendList record);
}
