/*
 * Declares MyBatis operations for contract deposit share rows and extends BaseSupportDao. Rows are
 * reached by Integer primary key or by a code carried in a parameter map. Query and count read the
 * same map, and a batch insert takes a list.
 */
package com.talvibex.laser.service.potential.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.potential.model.PtOpcontractDepositShare;

import java.util.List;
import java.util.Map;

public interface PtOpcontractDepositShareMapper  extends BaseSupportDao{

    int deleteByPrimaryKey(Integer id);
    
    int insert(PtOpcontractDepositShare record);
    
    int insertSelective(PtOpcontractDepositShare record);
    
    List<PtOpcontractDepositShare> query(Map<String, Object> params);

    int count(Map<String, Object> params);
    
    int updateStateByCode(Map<String, Object> params);
    
    int updateStateByPrimaryKey(Map<String, Object> params);

    PtOpcontractDepositShare getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /**
     * Returns nothing, so no inserted-row count comes back.
     */
    void insertBatch(List<PtOpcontractDepositShare> list);

    PtOpcontractDepositShare selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PtOpcontractDepositShare record);
    
    int updateByPrimaryKey(PtOpcontractDepositShare record);
}
