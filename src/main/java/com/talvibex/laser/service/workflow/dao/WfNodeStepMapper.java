/*
 * Declares the persistence operations for workflow step records as WfNodeStep models. It covers
 * keyed CRUD, lookups by code and tenant, map-driven list, count and state updates, and a bulk
 * delete of the steps under one node code.
 */
package com.talvibex.laser.service.workflow.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.workflow.model.WfNodeStep;

import java.util.List;
import java.util.Map;

public interface WfNodeStepMapper extends BaseSupportDao{
     int deleteByPrimaryKey(Integer nodeStepId);

     int insert(WfNodeStep record);

     int insertSelective(WfNodeStep record);

    int updateStateByPrimaryKey(Map<String,Object> paramMap);

     WfNodeStep selectByPrimaryKey(Integer nodeStepId);
    
     /**
      * Takes code and tenant as two separate Strings, while selectByCodeAndTenant receives its
      * criteria through a map.
      */
     WfNodeStep selectByCode(String acode,String tenantCode);

     int updateByPrimaryKeySelective(WfNodeStep record);

     int updateByPrimaryKey(WfNodeStep record);
     
     /**
      * Keyed by the owning node's code, so one call can remove every step of that node.
      */
     int deleteByNodeCode(String acode);
     //单个选出数据进行修改
     WfNodeStep selectByCodeAndTenant(Map<String,Object> paramMap);
     //根据条件对数据进行修改
     int updateStateByMap(Map<String,Object> paramMap);
     
     List<WfNodeStep> query(Map<String,Object> paramMap);
	    
	 int count(Map<String,Object> paramMap);
     
     
}
