/*
 * Declares MyBatis operations for contract rows and extends BaseSupportDao. Each row is reachable
 * by Integer primary key or by a code passed in a parameter map. List queries and counts share one
 * criteria map.
 */
package com.talvibex.laser.service.potential.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.potential.model.PtOpContract;

import java.util.List;
import java.util.Map;

public interface PtOpContractMapper  extends BaseSupportDao{

    int deleteByPrimaryKey(Integer id);
    
    int insert(PtOpContract record);
    
    int insertSelective(PtOpContract record);
    
    List<PtOpContract> query(Map<String, Object> params);

    int count(Map<String, Object> params);
    
    int updateStateByCode(Map<String, Object> params);
    
    int updateStateByPrimaryKey(Map<String, Object> params);

    PtOpContract getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /**
     * Inserts the whole list in one call and reports no count.
     */
    void insertBatch(List<PtOpContract> listContract);

    PtOpContract selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PtOpContract record);
    
    int updateByPrimaryKey(PtOpContract record);
}
