package com.talvibex.laser.service.merbermanage.dao;

import com.talvibex.laser.service.merbermanage.model.MmPartner;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Data-access contract for MmPartner records with just the common set of calls: inserts including
 * a batch form, reads by id, code or filter map, state and record updates, and deletes.
 */
public interface MmPartnerMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(MmPartner record);

    int insertSelective(MmPartner record);

    List<MmPartner> query(Map<String,Object> params);
    
    int count(Map<String,Object> params);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    /**
     * Returns a single record, so the given parameters must match at most one row.
     */
    MmPartner getByCode(Map<String,Object> params);
    
    int delByCode(Map<String,Object> params);
    
    void insertBatch(List<MmPartner> mappers);
 
    MmPartner selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(MmPartner record);

    int updateByPrimaryKey(MmPartner record);
}
