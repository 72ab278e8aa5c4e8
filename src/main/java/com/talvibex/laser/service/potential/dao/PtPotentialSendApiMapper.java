/*
 * Binds PtPotentialSendApi persistence to MyBatis statements, one per method, matched by name when
 * MyBatis builds the runtime implementation. Single-row writes return the affected-row count, so 0
 * means no row matched, while queries and counts take a Map of named parameters.
 */
package com.talvibex.laser.service.potential.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.potential.model.PtPotentialSendApi;

import java.util.List;
import java.util.Map;

public interface PtPotentialSendApiMapper extends BaseSupportDao{
    
    int deleteByPrimaryKey(Integer data);

    int insert(PtPotentialSendApi record);

    int insertSelective(PtPotentialSendApi record);
    
    List<PtPotentialSendApi> query(Map<String, Object> map);
    
    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);
    
    PtPotentialSendApi getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    /**
     * Returns void, so unlike the single-row inserts it gives the caller no affected-row count.
     */
    void insertBatch(List<PtPotentialSendApi> list);
    
    PtPotentialSendApi selectByPrimaryKey(Integer data);

    int updateByPrimaryKeySelective(PtPotentialSendApi record);

    int updateByPrimaryKeyWithBLOBs(PtPotentialSendApi record);

    int updateByPrimaryKey(PtPotentialSendApi record);
}
