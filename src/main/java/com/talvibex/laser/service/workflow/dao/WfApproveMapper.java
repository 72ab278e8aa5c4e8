/*
 * Declares the persistence operations for approval records, returned as WfApprove models. It
 * offers lookups by numeric id, by string code or by a code-and-tenant map, list and count queries
 * driven by a parameter map, and full, selective and state-only updates, on top of what
 * BaseSupportDao provides.
 */
package com.talvibex.laser.service.workflow.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.workflow.model.WfApprove;

import java.util.List;
import java.util.Map;

public interface WfApproveMapper extends BaseSupportDao{
	int deleteByPrimaryKey(Integer approveId);

	int insert(WfApprove record);

	int insertSelective(WfApprove record);
	
	/**
	 * query and count both take a Map of criteria, so a caller can pass one map to get a list and
	 * its matching total.
	 */
	List<WfApprove> query(Map<String,Object> paramMap);
    
	int count(Map<String,Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String,Object> paramMap);

    int updateInstanceStateByPrimaryKey(Map<String,Object> paramMap);
    
    int updateDataBillstateByPrimaryKey(Map<String,Object> paramMap);
    
    WfApprove selectByPrimaryKey(Integer approveId);

    WfApprove selectByCode(String acode);

    int updateByPrimaryKeySelective(WfApprove record);

    int updateByPrimaryKeyWithBLOBs(WfApprove record);

    int updateByPrimaryKey(WfApprove record);
    
    WfApprove getByCodeTenant(Map<String,Object> map);
}
