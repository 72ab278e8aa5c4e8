/*
 * Declares MyBatis operations for contract deposit list rows and extends BaseSupportDao. Lookups,
 * state changes and deletes use either the Integer primary key or a code carried in a parameter
 * map. Query and count share the same map shape.
 */
package com.talvibex.laser.service.potential.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.potential.model.PtOpContractDepositList;

import java.util.List;
import java.util.Map;

public interface PtOpContractDepositListMapper  extends BaseSupportDao{

    int deleteByPrimaryKey(Integer id);
    
    int insert(PtOpContractDepositList record);
    
    int insertSelective(PtOpContractDepositList record);
    
    List<PtOpContractDepositList> query(Map<String, Object> params);

    int count(Map<String, Object> params);
    
    int updateStateByCode(Map<String, Object> params);
    
    int updateStateByPrimaryKey(Map<String, Object> params);

    PtOpContractDepositList getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /**
     * Inserts the whole list in one call and returns no row count.
     */
    void insertBatch(List<PtOpContractDepositList> depositList);

    PtOpContractDepositList selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PtOpContractDepositList record);
    
    int updateByPrimaryKey(PtOpContractDepositList record);
}
