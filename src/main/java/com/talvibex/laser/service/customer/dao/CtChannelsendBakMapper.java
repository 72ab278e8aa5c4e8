/*
 * Declares the data-access operations for CtChannelsendBak rows. It covers id-based read, write
 * and delete, and Map-driven query, count, state change and delete by code, where the Map keys
 * must match the names the SQL refers to. It offers three distinct id-based update statements, so
 * callers choose one by name.
 */
package com.talvibex.laser.service.customer.dao;

import com.talvibex.laser.service.customer.model.CtChannelsendBak;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CtChannelsendBakMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

    int insert(CtChannelsendBak record);

    int insertSelective(CtChannelsendBak record);
    
    /**
     * 查询数据配置
     * @param paraMap
     * @return
     */
    public List<CtChannelsendBak> query(Map<String, Object> paraMap);
    
    /**
     * 查询数量
     * @param paraMap
     * @return
     */
    public int count(Map<String, Object> paraMap) ;
    
    /**
     * 更新状态
     * @param paraMap
     * @return
     */
    public int updateStateByCode(Map<String, Object> paraMap);
    
    public int updateStateByPrimaryKey(Map<String, Object> paraMap);
    
    public CtChannelsendBak getByCode(Map<String, Object> paraMap);

    /**
     * Takes its filter as Map keys and returns how many rows it deleted; 0 means nothing matched.
     */
    int delByCode(Map<String, Object> map);
    
     /**
      * 批量处理
      * @param userinfoList
      */
    void insertBatch(List<CtChannelsendBak> userinfoList);

    /**
     * Gives null when the id has no row, so callers must handle a missing record.
     */
    CtChannelsendBak selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(CtChannelsendBak record);

    int updateByPrimaryKeyWithBLOBs(CtChannelsendBak record);

    int updateByPrimaryKey(CtChannelsendBak record);
}
