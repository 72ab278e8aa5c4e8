/*
 * Provides database calls for RsChannelskuNum rows: the Integer cnumId drives select, update and
 * delete, and maps carry the criteria for query, count, the two state updates, and getting or
 * deleting by code.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsChannelskuNum;

import java.util.List;
import java.util.Map;

public interface RsChannelskuNumMapper extends BaseSupportDao {
    
    int deleteByPrimaryKey(Integer cnumId);

    
    int insert(RsChannelskuNum record);

    
    int insertSelective(RsChannelskuNum record);

    
    List<RsChannelskuNum> query(Map<String, Object> paraMap);

    
    int count(Map<String, Object> paraMap);

    
    int updateStateByCode(Map<String, Object> paraMap);

    
    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    
    RsChannelskuNum getByCode(Map<String, Object> paraMap);

    
    int delByCode(Map<String, Object> paraMap);

    
    /**
     * Nothing is returned from the list insert, so no count of inserted rows reaches the caller.
     */
    void insertBatch(List<RsChannelskuNum> list);
    
    
    RsChannelskuNum selectByPrimaryKey(Integer cnumId);

    
    int updateByPrimaryKeySelective(RsChannelskuNum record);

    
    int updateByPrimaryKey(RsChannelskuNum record);

}
