/*
 * Data access for DpDataDomain records: key-based insert, read, update and delete, a map-filtered
 * query with its count, and a map-driven state update. It declares no code-based delete, so
 * removal goes through deleteByPrimaryKey.
 */
package com.talvibex.laser.service.pattem.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pattem.model.DpDataDomain;

import java.util.List;
import java.util.Map;

public interface DpDataDomainMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(DpDataDomain record);

    int insertSelective(DpDataDomain record);

    List<DpDataDomain> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    DpDataDomain selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(DpDataDomain record);

    int updateByPrimaryKey(DpDataDomain record);
}
