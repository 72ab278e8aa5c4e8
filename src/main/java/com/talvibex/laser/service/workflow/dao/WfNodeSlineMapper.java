/*
 * Declares the persistence operations for the lines between workflow steps, as WfNodeSline models.
 * It covers keyed CRUD, map-driven list, count and state updates, a query of the lines around a
 * step, and a bulk delete by node code.
 */
package com.talvibex.laser.service.workflow.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.workflow.model.WfNodeSline;

import java.util.List;
import java.util.Map;

public interface WfNodeSlineMapper extends BaseSupportDao{
	 int deleteByPrimaryKey(Integer nodeSlineId);

	 int insert(WfNodeSline record);

	 int insertSelective(WfNodeSline record);

	 int updateStateByPrimaryKey(Map<String,Object> paramMap);

	 WfNodeSline selectByPrimaryKey(Integer nodeSlineId);

	 int updateByPrimaryKeySelective(WfNodeSline record);

	 int updateByPrimaryKey(WfNodeSline record);
	 
	 /**
	  * Takes a node code rather than a line key, so one call can cover every line held under that
	  * node.
	  */
	 int deleteByNodeCode(String acode);
	 
	 List<WfNodeSline> queryNodeSlineByStepAround(Map<String,Object> paramMap);
	    //更新 连线临时数据
	 int updateNodeSlineState(Map<String,Object> paramMap);
	
	 List<WfNodeSline> query(Map<String,Object> paramMap);
		    
	 int count(Map<String,Object> paramMap);
}
