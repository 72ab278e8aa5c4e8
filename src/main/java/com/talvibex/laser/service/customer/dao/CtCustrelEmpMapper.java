/*
 * Declares the data-access operations for CtCustrelEmp rows, in three styles. Generic calls take
 * an Integer id, a record or a Map of named values, while two extra calls bind arguments by @Param
 * name. Those two let callers update by a relation code string and delete all rows for one staff
 * code. Every write method except the batch insert returns an affected-row count.
 */
package com.talvibex.laser.service.customer.dao;

import com.talvibex.laser.service.customer.model.CtCustrelEmp;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 客户员工关联表 DAO
 */
public interface CtCustrelEmpMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

    int insert(CtCustrelEmp record);

    int insertSelective(CtCustrelEmp record);
    
    /**
     * 查询数据配置
     * @param paraMap
     * @return
     */
    public List<CtCustrelEmp> query(Map<String, Object> paraMap);
    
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
    
    public CtCustrelEmp getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> map);
    
     /**
      * 批量处理
      * @param userinfoList
      */
    void insertBatch(List<CtCustrelEmp> userinfoList);

    CtCustrelEmp selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(CtCustrelEmp record);

    int updateByPrimaryKey(CtCustrelEmp record);

    int updateByCustrelCode(@Param("updated") CtCustrelEmp custrelEmp, @Param("custrelCode") String custrelCode);

    /**
     * 根据员工编码,删除客户与员工关联表
     * @param userinfoCode  员工编码
     * @return 操作条数
     */
    int deleteByUserinfoCode(@Param("userinfoCode") String userinfoCode);
}
