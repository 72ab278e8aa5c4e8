/*
 * Declares the data-access operations for CtCustclueRule rows. Map-driven methods cover listing,
 * counting, state changes and delete by code, and record-driven methods cover single-row insert
 * and update by Integer id. There are three id-based update statements to choose from, and each
 * returns the rows it changed.
 */
package com.talvibex.laser.service.customer.dao;

import com.talvibex.laser.service.customer.model.CtCustclueRule;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CtCustclueRuleMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

    int insert(CtCustclueRule record);

    int insertSelective(CtCustclueRule record);
    
    /**
     * 查询数据配置
     * @param paraMap
     * @return
     */
    public List<CtCustclueRule> query(Map<String, Object> paraMap);
    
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
     * Returns a single matching record or null; if more than one row matches, MyBatis raises an
     * error rather than choosing one.
     */
    public CtCustclueRule getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> map);
    
     /**
      * 批量处理
      * @param userinfoList
      */
    void insertBatch(List<CtCustclueRule> userinfoList);

    CtCustclueRule selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(CtCustclueRule record);

    int updateByPrimaryKeyWithBLOBs(CtCustclueRule record);

    /**
     * The result counts updated rows, so 0 means the record's id matched nothing.
     */
    int updateByPrimaryKey(CtCustclueRule record);
}
