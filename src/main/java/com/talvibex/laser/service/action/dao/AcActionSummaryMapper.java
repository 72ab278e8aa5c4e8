/*
 * Declares the MyBatis operations on AcActionSummary records. It mirrors AcActionLogMapper method
 * for method, down to the actionLogId parameter names, and adds one counter-style update.
 * Map-based methods pass their criteria as named keys.
 */
package com.talvibex.laser.service.action.dao;

import com.talvibex.laser.service.action.model.AcActionSummary;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AcActionSummaryMapper extends BaseSupportDao {
	public int deleteByPrimaryKey(Integer actionLogId);

	public int insert(AcActionSummary record);

	public int insertSelective(AcActionSummary record);
	
	public List<AcActionSummary> query(Map<String, Object> paramMap);

	public int count(Map<String, Object> paramMap);
	
	public int updateStateByCode(Map<String, Object> paramMap);
	
	public int updateStateByPrimaryKey(Map<String, Object> paramMap);
	
	public AcActionSummary getByCode( Map<String, Object> map); 

	public int delByCode( Map<String, Object> map);

	public void insertBatch( List<AcActionSummary> acActionLog);
	
	public AcActionSummary selectByPrimaryKey(Integer actionLogId);

	public int updateByPrimaryKeySelective(AcActionSummary record);

	public int updateByPrimaryKeyWithBLOBs(AcActionSummary record);

	public int updateByPrimaryKey(AcActionSummary record);
	/**
	 * This is the only method with no counterpart in AcActionLogMapper. Its criteria and values
	 * arrive in the map, and it returns the number of rows changed.
	 */
	public int updateNumById(Map<String, Object> map);
}
