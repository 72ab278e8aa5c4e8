/*
 * Data-access contract for MmAddress records, covering inserts, keyed and filtered reads, updates
 * and deletes; filtered calls take a loose parameter map, while keyed calls take an Integer id or
 * a whole record.
 */
package com.talvibex.laser.service.merbermanage.dao;

import com.talvibex.laser.service.merbermanage.model.MmAddress;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MmAddressMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(MmAddress record);

    int insertSelective(MmAddress record);

    List<MmAddress> query(Map<String,Object> params);
    
    int count(Map<String,Object> params);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    /**
     * Returns a single record, so the parameters given must match at most one row.
     */
    MmAddress getByCode(Map<String,Object> params);
    
    int delByCode(Map<String,Object> params);
    
    void insertBatch(List<MmAddress> mappers);
 
    MmAddress selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(MmAddress record);

    int updateByPrimaryKey(MmAddress record);
    
    int updateDetailByMerberCode(Map<String, Object> params);
}
