/*
 * Declares the data-access operations for CtCustcluefile rows. Single records are handled through
 * their Integer id, and list queries, counts, state changes and delete by code pass a Map of named
 * values to their SQL. Write methods report affected rows, apart from the batch insert, which
 * returns nothing.
 */
package com.talvibex.laser.service.customer.dao;

import com.talvibex.laser.service.customer.model.CtCustcluefile;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CtCustcluefileMapper extends BaseSupportDao {
	
	int deleteByPrimaryKey(Integer id);

    int insert(CtCustcluefile record);

    int insertSelective(CtCustcluefile record);
    
    /**
     * 查询数据配置
     * @param paraMap
     * @return
     */
    public List<CtCustcluefile> query(Map<String, Object> paraMap);
    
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
     * Expects at most one match: it gives null on none, and MyBatis fails the call if several rows
     * match.
     */
    public CtCustcluefile getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> map);
    
     /**
      * 批量处理
      * @param userinfoList
      */
    void insertBatch(List<CtCustcluefile> userinfoList);

    CtCustcluefile selectByPrimaryKey(Integer id);

    /**
     * Returns how many rows were changed; 0 means the record's id did not match.
     */
    int updateByPrimaryKeySelective(CtCustcluefile record);

    int updateByPrimaryKey(CtCustcluefile record);
}
