/*
 * Declares the MyBatis operations on AcActionLog records. Lookups, counts, state changes and
 * deletes by code take their criteria as a key-to-value map rather than as typed parameters.
 */
package com.talvibex.laser.service.action.dao;

import com.talvibex.laser.service.action.model.AcActionLog;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AcActionLogMapper extends BaseSupportDao {
	/**
	 * The int returned by this and the other delete, insert and update methods is the number of
	 * rows the statement changed.
	 */
	public int deleteByPrimaryKey(Integer actionLogId);

	public int insert(AcActionLog record);

	public int insertSelective(AcActionLog record);
	
	public List<AcActionLog> query(Map<String, Object> paramMap);

	public int count(Map<String, Object> paramMap);
	
	public int updateStateByCode(Map<String, Object> paramMap);
	
	public int updateStateByPrimaryKey(Map<String, Object> paramMap);
	
	public AcActionLog getByCode( Map<String, Object> map); 

	public int delByCode( Map<String, Object> map);

	public void insertBatch( List<AcActionLog> acActionLog);
	
	public AcActionLog selectByPrimaryKey(Integer actionLogId);

	public int updateByPrimaryKeySelective(AcActionLog record);

	public int updateByPrimaryKeyWithBLOBs(AcActionLog record);

	public int updateByPrimaryKey(AcActionLog record);
}
