/*
 * Declares MyBatis operations for contract deposit rows and extends BaseSupportDao. Rows are
 * found, changed and removed by Integer primary key or by a code inside a parameter map. Query and
 * count accept the same criteria map.
 */
package com.talvibex.laser.service.potential.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.potential.model.PtOpContractDeposit;

import java.util.List;
import java.util.Map;

public interface PtOpContractDepositMapper  extends BaseSupportDao{

    int deleteByPrimaryKey(Integer id);
    
    int insert(PtOpContractDeposit record);
    
    int insertSelective(PtOpContractDeposit record);
    
    List<PtOpContractDeposit> query(Map<String, Object> params);

    int count(Map<String, Object> params);
    
    int updateStateByCode(Map<String, Object> params);
    
    int updateStateByPrimaryKey(Map<String, Object> params);

    PtOpContractDeposit getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /**
     * Returns nothing, so callers cannot see how many rows were written.
     */
    void insertBatch(List<PtOpContractDeposit> listPot);

    PtOpContractDeposit selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PtOpContractDeposit record);
    
    int updateByPrimaryKey(PtOpContractDeposit record);
}
