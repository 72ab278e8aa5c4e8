/*
 * Lists the persistence methods for RsDisflowdataBak, with the Integer fdbId keying select, delete
 * and three update variants, plus inserts and string-keyed maps for query, count, state changes
 * and code operations.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsDisflowdataBak;

import java.util.List;
import java.util.Map;

public interface RsDisflowdataBakMapper extends BaseSupportDao {
    
    int deleteByPrimaryKey(Integer fdbId);

    
    int insert(RsDisflowdataBak record);

    
    int insertSelective(RsDisflowdataBak record);

    
    List<RsDisflowdataBak> query(Map<String, Object> paraMap);

    
    int count(Map<String, Object> paraMap);

    
    int updateStateByCode(Map<String, Object> paraMap);

    
    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    
    RsDisflowdataBak getByCode(Map<String, Object> paraMap);

    
    int delByCode(Map<String, Object> paraMap);

    
    void insertBatch(List<RsDisflowdataBak> list);
    
    
    RsDisflowdataBak selectByPrimaryKey(Integer fdbId);

    
    int updateByPrimaryKeySelective(RsDisflowdataBak record);

    
    /**
     * Two full-record updates by fdbId exist here, and the columns each writes are fixed by its
     * mapped statement, so switching a caller between them can change what gets stored.
     */
    int updateByPrimaryKeyWithBLOBs(RsDisflowdataBak record);

    
    int updateByPrimaryKey(RsDisflowdataBak record);

}
