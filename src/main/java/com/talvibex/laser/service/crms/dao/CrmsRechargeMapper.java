/*
 * MyBatis mapper for CrmsRecharge rows, bound by method name to mapped statements. It covers
 * primary-key access, Map-parameter query and count, code-based lookup, state change and deletion,
 * and list insertion.
 */
package com.talvibex.laser.service.crms.dao;

import com.talvibex.laser.service.crms.model.CrmsRecharge;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * crm日常数据接口
 *
 */
public interface CrmsRechargeMapper extends BaseSupportDao{

    int deleteByPrimaryKey(Integer rechargeId);

    int insert(CrmsRecharge record);

    int insertSelective(CrmsRecharge record);

    List<CrmsRecharge> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    /**
     * Returns a single record: null when nothing matches, and an exception from MyBatis when
     * several rows match.
     */
    CrmsRecharge getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);
    
    
    void insertBatch(List<CrmsRecharge> list);

    CrmsRecharge selectByPrimaryKey(Integer rechargeId);

    int updateByPrimaryKeySelective(CrmsRecharge record);

    int updateByPrimaryKey(CrmsRecharge record);


}
