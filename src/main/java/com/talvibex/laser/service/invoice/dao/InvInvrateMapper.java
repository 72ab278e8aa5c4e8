/*
 * Maps InvInvrate records, each method tied by name to one mapped statement.
 */
package com.talvibex.laser.service.invoice.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.invoice.model.InvInvrate;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for InvInvrate rows; statements in mapper/invoice/InvInvrateMapper.xml.
 */
public interface InvInvrateMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(InvInvrate record);

	int insertSelective(InvInvrate record);

	List<InvInvrate> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Because the return type is a single object, this returns null on no match, and MyBatis
	 * throws TooManyResultsException if more than one row is found.
	 */
	InvInvrate getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<InvInvrate> list);

	InvInvrate selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(InvInvrate record);

	int updateByPrimaryKey(InvInvrate record);
}
