/*
 * Declares the persistence operations for workflow instance records as WfInstance models. It
 * offers a keyed lookup by numeric id, three lookups that each take a map of criteria, filtered
 * list and count queries, and full, selective and state-only updates, all on top of
 * BaseSupportDao.
 */
package com.talvibex.laser.service.workflow.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.workflow.model.WfInstance;

import java.util.List;
import java.util.Map;

public interface WfInstanceMapper extends BaseSupportDao{
	 int deleteByPrimaryKey(Integer instanceId);

	 int insert(WfInstance record);

	 int insertSelective(WfInstance record);
	 
	  List<WfInstance> query(Map<String, Object> paramMap);
	  
	  int count(Map<String, Object> paramMap);
	  
	  int updateStateByPrimaryKey(Map<String, Object> paramMap);
	  
	  int updateInstanceStateByPrimaryKey(Map<String, Object> paramMap);
	      
	 WfInstance selectByPrimaryKey(Integer instanceId);
	 
	 /**
	  * selectByInstanceCode, selectByCode and getByCode each return one WfInstance from a criteria
	  * map; their signatures alone do not tell them apart.
	  */
	 WfInstance selectByInstanceCode(Map<String, Object> map);

	 WfInstance selectByCode(Map<String, Object> map);

	 WfInstance getByCode(Map<String, Object> map);

	 int updateByPrimaryKeySelective(WfInstance record);

	 int updateByPrimaryKeyWithBLOBs(WfInstance record);

	 int updateByPrimaryKey(WfInstance record);
}
