/*
 * Declares the data-access operations for CtCustclueRuser rows. A Map of named values drives list
 * queries, counts, state changes and code-based deletes, and an Integer id or record drives
 * single-row operations. Write methods return affected-row counts, except the batch insert.
 */
package com.talvibex.laser.service.customer.dao;

import com.talvibex.laser.service.customer.model.CtCustclueRuser;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CtCustclueRuserMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

    int insert(CtCustclueRuser record);

    int insertSelective(CtCustclueRuser record);
    
    /**
     * 查询数据配置
     * @param paraMap
     * @return
     */
    public List<CtCustclueRuser> query(Map<String, Object> paraMap);
    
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
    
    /**
     * Takes the row selector and new values as Map keys, and returns the number of rows changed (0
     * if none matched).
     */
    public int updateStateByPrimaryKey(Map<String, Object> paraMap);
    
    public CtCustclueRuser getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> map);
    
     /**
      * 批量处理
      * @param userinfoList
      */
    void insertBatch(List<CtCustclueRuser> userinfoList);

    /**
     * Returns null when no row has this id.
     */
    CtCustclueRuser selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(CtCustclueRuser record);

    int updateByPrimaryKey(CtCustclueRuser record);
}
