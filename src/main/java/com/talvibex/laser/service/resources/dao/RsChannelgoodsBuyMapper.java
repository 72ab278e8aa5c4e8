/*
 * Declares the data access calls for RsChannelgoodsBuy rows: select, update and delete by the
 * Integer chbuyId key, whole-record inserts, a list insert, and string-keyed parameter maps for
 * query, count, the two state updates, and lookup or removal by code.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsChannelgoodsBuy;

import java.util.List;
import java.util.Map;

public interface RsChannelgoodsBuyMapper extends BaseSupportDao {
    
    int deleteByPrimaryKey(Integer chbuyId);

    
    int insert(RsChannelgoodsBuy record);

    
    int insertSelective(RsChannelgoodsBuy record);

    
    List<RsChannelgoodsBuy> query(Map<String, Object> paraMap);

    
    int count(Map<String, Object> paraMap);

    
    int updateStateByCode(Map<String, Object> paraMap);

    
    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    
    /**
     * This lookup returns a single object, so the criteria in the map must match at most one row.
     */
    RsChannelgoodsBuy getByCode(Map<String, Object> paraMap);

    
    int delByCode(Map<String, Object> paraMap);

    
    void insertBatch(List<RsChannelgoodsBuy> list);
    
    
    RsChannelgoodsBuy selectByPrimaryKey(Integer chbuyId);

    
    int updateByPrimaryKeySelective(RsChannelgoodsBuy record);

    
    int updateByPrimaryKey(RsChannelgoodsBuy record);

}
