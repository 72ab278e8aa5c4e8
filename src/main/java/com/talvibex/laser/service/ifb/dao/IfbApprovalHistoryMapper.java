/*
 * Declares MyBatis statements for the approval history table, each bound by method name to a
 * statement in the XML mapper. Record methods pass a whole IfbApprovalHistory; map methods pass
 * named parameters that the SQL reads by key.
 */
package com.talvibex.laser.service.ifb.dao;

import java.util.List;
import java.util.Map;

import com.talvibex.laser.service.ifb.model.IfbApprovalHistory;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * Mapper of ifb_approval_history (SQL in mapper/ifb/IfbApprovalHistoryMapper.xml).
 */
public interface IfbApprovalHistoryMapper extends BaseSupportDao {

	int insert(IfbApprovalHistory record);

	int insertSelective(IfbApprovalHistory record);

	int insertBatch(List<IfbApprovalHistory> list);

	IfbApprovalHistory selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(IfbApprovalHistory record);

	int updateByPrimaryKeySelective(IfbApprovalHistory record);

	/**
	 * For the insert, update and delete methods MyBatis returns the affected row count, so 0 means
	 * no row matched.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	List<IfbApprovalHistory> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	IfbApprovalHistory getByCode(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);
}
