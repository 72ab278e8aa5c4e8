/*
 * Gives the persistence calls for RsChannelgoodsFile records: select, update and delete by the
 * Integer chfileId, with query, count, updateStateByCode, updateStateByPrimaryKey, getByCode and
 * delByCode each taking a string-keyed parameter map.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsChannelgoodsFile;

import java.util.List;
import java.util.Map;

public interface RsChannelgoodsFileMapper extends BaseSupportDao {
    
    int deleteByPrimaryKey(Integer chfileId);

    
    int insert(RsChannelgoodsFile record);

    
    int insertSelective(RsChannelgoodsFile record);

    
    List<RsChannelgoodsFile> query(Map<String, Object> paraMap);

    
    int count(Map<String, Object> paraMap);

    
    int updateStateByCode(Map<String, Object> paraMap);

    
    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    
    RsChannelgoodsFile getByCode(Map<String, Object> paraMap);

    
    int delByCode(Map<String, Object> paraMap);

    
    /**
     * The batch insert returns void, so callers get no affected-row count back from it.
     */
    void insertBatch(List<RsChannelgoodsFile> list);
    
    
    RsChannelgoodsFile selectByPrimaryKey(Integer chfileId);

    
    int updateByPrimaryKeySelective(RsChannelgoodsFile record);

    
    int updateByPrimaryKey(RsChannelgoodsFile record);

}
