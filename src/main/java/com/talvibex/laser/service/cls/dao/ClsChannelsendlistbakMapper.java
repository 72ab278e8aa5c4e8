/*
 * Provides MyBatis access for ClsChannelsendlistbak records. The interface declares method
 * signatures only, and each one is bound by name to a mapped statement that does the work.
 */
package com.talvibex.laser.service.cls.dao;

import com.talvibex.laser.service.cls.model.ClsChannelsendlistbak;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface ClsChannelsendlistbakMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer iid);

    int insert(ClsChannelsendlistbak record);

    int insertSelective(ClsChannelsendlistbak record);
    
    /**
     * Returns an empty list, not null, when no rows match.
     */
    List<ClsChannelsendlistbak> query(Map<String, Object> map);
    
    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);
    
    int updateStateByPrimaryKey(Map<String, Object> map);
    
    ClsChannelsendlistbak getByCode(Map<String, Object> map);
    
    /**
     * The int result counts deleted rows, and zero means the map's criteria matched nothing.
     */
    int delByCode(Map<String, Object> map);
    
    void insertBatch(List<ClsChannelsendlistbak> list);
    
    ClsChannelsendlistbak selectByPrimaryKey(Integer iid);

    int updateByPrimaryKeySelective(ClsChannelsendlistbak record);

    int updateByPrimaryKeyWithBLOBs(ClsChannelsendlistbak record);

    int updateByPrimaryKey(ClsChannelsendlistbak record);
}
