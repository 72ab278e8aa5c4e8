/*
 * Provides the data access operations for RsDeviceInfo: select, update and delete by the Integer
 * rsDeviceId, inserts, and parameter maps for query, count, state updates, and code lookup or
 * removal.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsDeviceInfo;

import java.util.List;
import java.util.Map;

public interface RsDeviceInfoMapper extends BaseSupportDao {
    
    int deleteByPrimaryKey(Integer rsDeviceId);

    
    int insert(RsDeviceInfo record);

    
    int insertSelective(RsDeviceInfo record);

    
    List<RsDeviceInfo> query(Map<String, Object> paraMap);

    
    int count(Map<String, Object> paraMap);

    
    int updateStateByCode(Map<String, Object> paraMap);

    
    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    
    RsDeviceInfo getByCode(Map<String, Object> paraMap);

    
    /**
     * The int returned tells how many rows were deleted, so zero means nothing matched the map's
     * criteria.
     */
    int delByCode(Map<String, Object> paraMap);

    
    void insertBatch(List<RsDeviceInfo> list);
    
    
    RsDeviceInfo selectByPrimaryKey(Integer rsDeviceId);

    
    int updateByPrimaryKeySelective(RsDeviceInfo record);

    
    int updateByPrimaryKey(RsDeviceInfo record);

}
