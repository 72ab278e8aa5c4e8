/*
 * Declares the persistence operations for workflow node records as WfNode models. selectByCode
 * takes a bare String code, while list, count and state updates take a parameter map, all on top
 * of BaseSupportDao.
 */
package com.talvibex.laser.service.workflow.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.workflow.model.WfNode;

import java.util.List;
import java.util.Map;

public interface WfNodeMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer nodeId);

    int insert(WfNode record);

    int insertSelective(WfNode record);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    WfNode selectByPrimaryKey(Integer nodeId);
    
    WfNode selectByCode(String acode);
	int updateByPrimaryKeySelective(WfNode record);

    int updateByPrimaryKey(WfNode record);
    
    List<WfNode> query(Map<String, Object> paramMap);
    
    int count(Map<String, Object> paramMap);
}
