/*
 * Declares the database operations for RsChannelgoodsRel: single-row work by the Integer chrelId,
 * record and list inserts, and map-driven query, count, state update and code-based fetch or
 * delete.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsChannelgoodsRel;

import java.util.List;
import java.util.Map;

public interface RsChannelgoodsRelMapper extends BaseSupportDao {
    
    /**
     * The int results of the delete and update calls give the number of rows touched, so zero
     * means no row matched the chrelId.
     */
    int deleteByPrimaryKey(Integer chrelId);

    
    int insert(RsChannelgoodsRel record);

    
    int insertSelective(RsChannelgoodsRel record);

    
    List<RsChannelgoodsRel> query(Map<String, Object> paraMap);

    
    int count(Map<String, Object> paraMap);

    
    int updateStateByCode(Map<String, Object> paraMap);

    
    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    
    RsChannelgoodsRel getByCode(Map<String, Object> paraMap);

    
    int delByCode(Map<String, Object> paraMap);

    
    void insertBatch(List<RsChannelgoodsRel> list);
    
    
    RsChannelgoodsRel selectByPrimaryKey(Integer chrelId);

    
    int updateByPrimaryKeySelective(RsChannelgoodsRel record);

    
    int updateByPrimaryKey(RsChannelgoodsRel record);

}
