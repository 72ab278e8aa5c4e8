/*
 * Declares the data-access operations for CtChannelsendApiconf rows. Record-based calls work on
 * one row through its Integer id, and the Map-based calls (query, count, state update, delete by
 * code) pass named values straight to their SQL. A batch insert writes a whole list in one call
 * and reports no row count.
 */
package com.talvibex.laser.service.customer.dao;

import com.talvibex.laser.service.customer.model.CtChannelsendApiconf;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CtChannelsendApiconfMapper extends BaseSupportDao {
	/**
	 * Returns the number of rows removed, so 0 means no row had that id and the call still
	 * succeeds.
	 */
	int deleteByPrimaryKey(Integer id);

    int insert(CtChannelsendApiconf record);

    int insertSelective(CtChannelsendApiconf record);
    
    /**
     * 查询数据配置
     * @param paraMap
     * @return
     */
    public List<CtChannelsendApiconf> query(Map<String, Object> paraMap);
    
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
    
    public CtChannelsendApiconf getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> map);
    
     /**
      * 批量处理
      * @param userinfoList
      */
    void insertBatch(List<CtChannelsendApiconf> userinfoList);

    /**
     * Yields null rather than throwing when no row has the given id, so callers must check before
     * using the result.
     */
    CtChannelsendApiconf selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(CtChannelsendApiconf record);

    int updateByPrimaryKey(CtChannelsendApiconf record);
}
