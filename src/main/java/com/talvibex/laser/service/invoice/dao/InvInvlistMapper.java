/*
 * Maps InvInvlist records with the same reads and writes as the sibling mappers plus three further
 * updates, each bound to the statement of the same name.
 */
package com.talvibex.laser.service.invoice.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.invoice.model.InvInvlist;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for InvInvlist rows; statements in mapper/invoice/InvInvlistMapper.xml.
 */
public interface InvInvlistMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(InvInvlist record);

	int insertSelective(InvInvlist record);

	List<InvInvlist> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	InvInvlist getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<InvInvlist> list);

	InvInvlist selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(InvInvlist record);

	int updateByPrimaryKey(InvInvlist record);

	/**
	 * With a single unannotated parameter, the bound statement can read the record's properties by
	 * name directly.
	 */
	int updateRatecodeByCode(InvInvlist p0);

	/**
	 * Returns the number of rows changed, 0 when no row matched the map's values.
	 */
	int updateStateByBatchcode(Map<String,Object> map);

	int updateInvByCodeMemo(Map<String,Object> map);
}
