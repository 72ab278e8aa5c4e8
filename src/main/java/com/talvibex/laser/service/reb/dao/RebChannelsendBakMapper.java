/*
 * Declares the data access for RebChannelsendBak records: inserts one at a time or in batch,
 * filtered query and count, state update and delete by code, and primary-key read and updates,
 * including a separate variant that covers large-object columns.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.model.RebChannelsendBak;

import java.util.List;
import java.util.Map;

public interface RebChannelsendBakMapper extends BaseSupportDao {
     
    int deleteByPrimaryKey(Integer navChannelsendId);

    int insert(RebChannelsendBak record);

    int insertSelective(RebChannelsendBak record);

    List<RebChannelsendBak> query(Map<String, Object> map);  
    
    int count(Map<String, Object> map);
    
    int updateStateByCode(Map<String, Object> map);
 
    int updateStateByPrimaryKey(Map<String, Object> map);

    RebChannelsendBak getByCode(Map<String, Object> map);

   int delByCode(Map<String, Object> map);
    
    void insertBatch(List<RebChannelsendBak> list);
    
    RebChannelsendBak selectByPrimaryKey(Integer navChannelsendId);

    int updateByPrimaryKeySelective(RebChannelsendBak record);

    /**
     * By the MyBatis Generator convention, this also writes the large-object columns that
     * updateByPrimaryKey skips, so choose it when those columns changed.
     */
    int updateByPrimaryKeyWithBLOBs(RebChannelsendBak record);

    int updateByPrimaryKey(RebChannelsendBak record);
}
