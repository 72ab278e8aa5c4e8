/*
 * MyBatis mapper for CrmsSOrder rows, bound by method name to mapped statements. It offers
 * primary-key access, Map-driven query and count, code-based lookup, state update and deletion,
 * and list insertion.
 */
package com.talvibex.laser.service.crms.dao;

import com.talvibex.laser.service.crms.model.CrmsSOrder;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * crm日常数据接口
 *
 */
public interface CrmsSOrderMapper extends BaseSupportDao{

    int deleteByPrimaryKey(Integer sorderId);

    int insert(CrmsSOrder record);

    int insertSelective(CrmsSOrder record);

    List<CrmsSOrder> query(Map<String, Object> params);

    /**
     * Declared as a primitive int, so the statement must return a value; MyBatis throws
     * BindingException rather than returning null into an int.
     */
    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    CrmsSOrder getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);
    
    
    void insertBatch(List<CrmsSOrder> list);

    CrmsSOrder selectByPrimaryKey(Integer sorderId);

    int updateByPrimaryKeySelective(CrmsSOrder record);

    int updateByPrimaryKey(CrmsSOrder record);

}
