/*
 * Declares the data-access operations for CtCustcluepro rows. Record and Integer-id methods cover
 * single-row writes and reads, while a Map of named values drives list queries, counts, state
 * updates and deletes by code. Insert, update and delete calls return affected-row counts; the
 * list insert returns none.
 */
package com.talvibex.laser.service.customer.dao;

import com.talvibex.laser.service.customer.model.CtCustcluepro;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 楼盘 DAO
 */
public interface CtCustclueproMapper extends BaseSupportDao {
	
	int deleteByPrimaryKey(Integer id);

    int insert(CtCustcluepro record);

    int insertSelective(CtCustcluepro record);
    
    /**
     * 查询数据配置
     * @param paraMap
     * @return
     */
    public List<CtCustcluepro> query(Map<String, Object> paraMap);
    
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
     * Returns one record, null when nothing matches; if several rows match, MyBatis raises an
     * error.
     */
    public CtCustcluepro getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> map);
    
     /**
      * 批量处理
      * @param userinfoList
      */
    void insertBatch(List<CtCustcluepro> userinfoList);

    CtCustcluepro selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(CtCustcluepro record);

    int updateByPrimaryKey(CtCustcluepro record);

}
