package com.talvibex.laser.service.merbermanage.dao;

import com.talvibex.laser.service.merbermanage.model.MmChannel;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Data-access contract for MmChannel records with the shared set of calls: inserts, a batch
 * insert, reads by id, code or filter map, state and record updates, and deletes.
 */
public interface MmChannelMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(MmChannel record);

    int insertSelective(MmChannel record);

    List<MmChannel> query(Map<String,Object> params);
    
    int count(Map<String,Object> params);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    MmChannel getByCode(Map<String,Object> params);
    
    int delByCode(Map<String,Object> params);
    
    /**
     * Returns nothing, so callers get no count of inserted rows.
     */
    void insertBatch(List<MmChannel> mappers);
 
    MmChannel selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(MmChannel record);

    int updateByPrimaryKey(MmChannel record);
}
