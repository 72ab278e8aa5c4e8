/*
 * Declares the data-access operations for CtCustrel rows. Beyond the generic id, record and
 * Map-based calls, it adds a batch state update, an update of the linked staff by code, an update
 * keyed by relation code, and lookups by staff code, by a record's field values, and with no
 * arguments at all. Arguments arrive as Map keys, record properties or @Param names depending on
 * the method, so each SQL statement must refer to them in the matching form.
 */
package com.talvibex.laser.service.customer.dao;

import com.talvibex.laser.service.customer.model.CtCustrel;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 客户关联表 DAO
 */
public interface CtCustrelMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

    int insert(CtCustrel record);

    int insertSelective(CtCustrel record);
    
    /**
     * 查询数据配置
     * @param paraMap
     * @return
     */
    public List<CtCustrel> query(Map<String, Object> paraMap);
    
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
    
    public CtCustrel getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> map);
    
     /**
      * 批量处理
      * @param userinfoList
      */
    void insertBatch(List<CtCustrel> userinfoList);

    CtCustrel selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(CtCustrel record);

    int updateByPrimaryKey(CtCustrel record);

    /**
     * 批量更新客户关系状态
     * @param paraMap
     * @return
     */
    int updateBatchStateCustrelModel(Map<String, Object> paraMap);

    /**
     * Takes its selector and new values as Map keys, and returns the count of rows changed, 0 when
     * none matched.
     */
    int updateEmpByCode(Map<String, Object> paraMap);

    /**
     * 根据 userinfoCode 查询客户关系
     * @param userinfoCode 用户编码
     * @return 客户关系
     */
    CtCustrel selectOneByUserinfoCode(@Param("userinfoCode") String userinfoCode);

    /**
     * The SQL reads the record's fields through the name updated and the key string through
     * custrelCode. The returned count shows how many relations were changed, 0 if the code matched
     * none.
     */
    int updateByCustrelCode(@Param("updated") CtCustrel record, @Param("custrelCode") String custrelCode);

    /**
     * 根据客户关系表中的userinfoCode，和custCode 查询相关数据列表
     * @param ctCustrel
     * @return
     */
    List<CtCustrel> queryCustrelByCTLT(CtCustrel ctCustrel);

    /**
     * 按添加用户查询数据
     * @return
     */
    List<Integer> queryDataByAddUser();
}
