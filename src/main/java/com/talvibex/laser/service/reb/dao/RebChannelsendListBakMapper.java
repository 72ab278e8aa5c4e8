/*
 * Declares the storage operations for RebChannelsendListBak records. Criteria-map methods cover
 * query, count, state change, fetch and delete by code, while Integer-key methods cover read,
 * delete and two update variants, one of which includes large-object columns.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.model.RebChannelsendListBak;

import java.util.List;
import java.util.Map;

public interface RebChannelsendListBakMapper extends BaseSupportDao {
     
    int deleteByPrimaryKey(Integer navChannelsendlistId);

    int insert(RebChannelsendListBak record);

    int insertSelective(RebChannelsendListBak record);

    List<RebChannelsendListBak> query(Map<String, Object> map);  
    
    int count(Map<String, Object> map);
    
    int updateStateByCode(Map<String, Object> map);
 
    int updateStateByPrimaryKey(Map<String, Object> map);

    RebChannelsendListBak getByCode(Map<String, Object> map);

   /**
    * The int result is the number of deleted rows, so zero means the criteria matched nothing.
    */
   int delByCode(Map<String, Object> map);
    
    void insertBatch(List<RebChannelsendListBak> list);
    
    RebChannelsendListBak selectByPrimaryKey(Integer navChannelsendlistId);

    int updateByPrimaryKeySelective(RebChannelsendListBak record);

    /**
     * By the MyBatis Generator convention, this also writes the large-object columns, whereas
     * updateByPrimaryKey leaves them unchanged.
     */
    int updateByPrimaryKeyWithBLOBs(RebChannelsendListBak record);

    int updateByPrimaryKey(RebChannelsendListBak record);
}
