/*
 * Declares MyBatis statements for the approval table, bound by method name to the XML mapper.
 * Besides the per-record statements, it reads tenant statistics and an export list into other
 * types. It also updates rows picked by request code, passing map parameters.
 */
package com.talvibex.laser.service.ifb.dao;

import java.util.List;
import java.util.Map;

import com.talvibex.laser.service.ifb.model.IfbApproval;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * Mapper of ifb_approval (SQL in mapper/ifb/IfbApprovalMapper.xml).
 */
public interface IfbApprovalMapper extends BaseSupportDao {

	int insert(IfbApproval record);

	int insertSelective(IfbApproval record);

	int insertBatch(List<IfbApproval> list);

	IfbApproval selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(IfbApproval record);

	int updateByPrimaryKeySelective(IfbApproval record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	List<IfbApproval> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	IfbApproval getByCode(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Returns a single BiddingStatistics, so the statement must yield at most one row; MyBatis
	 * throws if more come back.
	 */
	com.talvibex.laser.service.ifb.domain.BiddingStatistics getBiddingStatistics(Map<String, Object> map);

	List<com.talvibex.laser.service.ifb.domain.IfbRequestOrFileDomain> queryexprotApprovalContext(Map<String, Object> map);

	int updateDataByRequestCode(Map<String, Object> map);

	int updateStateRequestCode(Map<String, Object> map);
}
