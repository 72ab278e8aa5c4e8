/*
 * Declares the data-access operations for CtCustcluelist rows. Integer-id methods work on one row,
 * and Map-based methods list, count, change state or delete by code using named keys that their
 * SQL expects. The batch insert takes a list and returns no count.
 */
package com.talvibex.laser.service.customer.dao;

import com.talvibex.laser.service.customer.model.CtCustcluelist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CtCustcluelistMapper extends BaseSupportDao {
	
	/**
	 * Returns the number of rows deleted, so 0 means the id was not present.
	 */
	int deleteByPrimaryKey(Integer id);

    int insert(CtCustcluelist record);

    int insertSelective(CtCustcluelist record);
    
    /**
     * 查询数据配置
     * @param paraMap
     * @return
     */
    public List<CtCustcluelist> query(Map<String, Object> paraMap);
    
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
    
    public CtCustcluelist getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> map);
    
     /**
      * 批量处理
      * @param userinfoList
      */
    void insertBatch(List<CtCustcluelist> userinfoList);

    /**
     * Returns null when the id has no row, so callers must handle a missing record.
     */
    CtCustcluelist selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(CtCustcluelist record);

    int updateByPrimaryKey(CtCustcluelist record);
}
