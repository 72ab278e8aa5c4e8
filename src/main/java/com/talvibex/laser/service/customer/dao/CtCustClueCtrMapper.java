/*
 * Declares the data-access operations for CtCustClueCtr rows. Single rows are read, written and
 * deleted by Integer id or record, and the list query, count and code-based calls pass a Map of
 * named values to their SQL. Update and delete calls report how many rows they touched.
 */
package com.talvibex.laser.service.customer.dao;

import com.talvibex.laser.service.customer.model.CtCustClueCtr;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CtCustClueCtrMapper extends BaseSupportDao {
	
	int deleteByPrimaryKey(Integer id);

    int insert(CtCustClueCtr record);

    int insertSelective(CtCustClueCtr record);
    
    /**
     * 查询数据配置
     * @param paraMap
     * @return
     */
    public List<CtCustClueCtr> query(Map<String, Object> paraMap);
    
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
    
    /**
     * Returns one object: null if no row matches, and an error from MyBatis if several do.
     */
    public CtCustClueCtr getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> map);
    
     /**
      * 批量处理
      * @param userinfoList
      */
    void insertBatch(List<CtCustClueCtr> userinfoList);

    CtCustClueCtr selectByPrimaryKey(Integer id);

    /**
     * Returns the count of rows changed; 0 means the record's id matched no row.
     */
    int updateByPrimaryKeySelective(CtCustClueCtr record);

    int updateByPrimaryKey(CtCustClueCtr record);
}
