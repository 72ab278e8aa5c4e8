/*
 * Declares data-access operations on MQ server configuration records. It covers inserts, lookup
 * and delete by key, and plain, selective and with-BLOBs updates. It also has a state change, a
 * map-driven query with a count, and a lookup by internal code.
 */
package com.talvibex.laser.service.esb.channel.dao;

import com.talvibex.laser.service.esb.channel.model.McMqserver;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * mq连接服务配置表
 * 
 *
 */
public interface McMqserverMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer mqserverId);

    int insert(McMqserver record);

    int insertSelective(McMqserver record);
    
    List<McMqserver> query(Map<String, Object> params);
    
    int count(Map<String, Object> params);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    McMqserver selectByPrimaryKey(Integer mqserverId);

    int updateByPrimaryKeySelective(McMqserver record);

    int updateByPrimaryKeyWithBLOBs(McMqserver record);

    int updateByPrimaryKey(McMqserver record);
    
    /**
     * A lookup by internal code still returns a list, so callers must handle zero or several
     * matches.
     */
    List<McMqserver> queryByIcode(Map<String, Object> map);
}
