/*
 * Declares MyBatis operations for contract task rows and extends BaseSupportDao. Rows are
 * addressed by Integer primary key or by a code in a parameter map. It adds batch insert, an
 * id-only lookup by contract zone code, and several primary-key update variants.
 */
package com.talvibex.laser.service.potential.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.potential.model.PtOpContractTask;

import java.util.List;
import java.util.Map;

public interface PtOpContractTaskMapper  extends BaseSupportDao{

    int deleteByPrimaryKey(Integer id);
    
    int insert(PtOpContractTask record);
    
    int insertSelective(PtOpContractTask record);
    
    void insertBatch(List<PtOpContractTask> list);

    List<PtOpContractTask> query(Map<String, Object> params);

    /**
     * Returns only the Integer ids of tasks under one contract zone code.
     */
    List<Integer> queryIdList(String contractZoneCode);

    /**
     * This takes the same map as query, so a page and its total can share criteria.
     */
    int count(Map<String, Object> params);
    
    int updateStateByCode(Map<String, Object> params);
    
    int updateStateByPrimaryKey(Map<String, Object> params);

    PtOpContractTask getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    PtOpContractTask selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PtOpContractTask record);
    
    int updateByPrimaryKeyWithBLOBs(PtOpContractTask record);
    
    int updateByPrimaryKey(PtOpContractTask record);
}
