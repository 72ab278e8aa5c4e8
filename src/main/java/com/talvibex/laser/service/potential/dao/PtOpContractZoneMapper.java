/*
 * Declares MyBatis operations for contract zone rows and extends BaseSupportDao. Rows are
 * addressed by Integer primary key or by a code in a parameter map. It adds batch insert, an
 * id-only lookup by group code, and several primary-key update variants.
 */
package com.talvibex.laser.service.potential.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.potential.model.PtOpContractZone;

import java.util.List;
import java.util.Map;

public interface PtOpContractZoneMapper  extends BaseSupportDao{

    int deleteByPrimaryKey(Integer id);
    
    int insert(PtOpContractZone record);
    
    int insertSelective(PtOpContractZone record);
    
    void insertBatch(List<PtOpContractZone> list);

    List<PtOpContractZone> query(Map<String, Object> params);

    /**
     * Returns only the Integer ids of zones under one group code.
     */
    List<Integer> queryIdList(String groupCode);

    /**
     * This shares its map with query, so a list and its total use one set of criteria.
     */
    int count(Map<String, Object> params);
    
    int updateStateByCode(Map<String, Object> params);
    
    int updateStateByPrimaryKey(Map<String, Object> params);

    PtOpContractZone getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    PtOpContractZone selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PtOpContractZone record);
    
    int updateByPrimaryKeyWithBLOBs(PtOpContractZone record);
    
    int updateByPrimaryKey(PtOpContractZone record);
}
