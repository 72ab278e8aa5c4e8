/*
 * Declares the data-access operations for CtCustCluePprocess rows. Id-based calls act on one row,
 * while query, count, state update and delete by code take a Map whose keys the SQL reads by name.
 * The list insert sends many records in one call and returns no count.
 */
package com.talvibex.laser.service.customer.dao;

import com.talvibex.laser.service.customer.model.CtCustCluePprocess;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CtCustCluePprocessMapper extends BaseSupportDao {
	
	/**
	 * Returns how many rows were deleted, so 0 tells the caller that the id did not exist.
	 */
	int deleteByPrimaryKey(Integer id);

    int insert(CtCustCluePprocess record);

    int insertSelective(CtCustCluePprocess record);
    
    /**
     * 查询数据配置
     * @param paraMap
     * @return
     */
    public List<CtCustCluePprocess> query(Map<String, Object> paraMap);
    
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
    
    public CtCustCluePprocess getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> map);
    
     /**
      * 批量处理
      * @param userinfoList
      */
    void insertBatch(List<CtCustCluePprocess> userinfoList);

    /**
     * Produces null for an id with no row, so check the result before use.
     */
    CtCustCluePprocess selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(CtCustCluePprocess record);

    int updateByPrimaryKey(CtCustCluePprocess record);
}
