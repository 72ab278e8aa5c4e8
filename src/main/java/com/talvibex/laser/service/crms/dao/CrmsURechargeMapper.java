/*
 * MyBatis mapper for CrmsURecharge rows, bound by method name to mapped statements. Besides
 * primary-key access, Map-parameter query and count, code-based operations and list insertion, it
 * adds a lookup by user-info code.
 */
package com.talvibex.laser.service.crms.dao;

import com.talvibex.laser.service.crms.model.CrmsURecharge;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * crm日常数据接口
 *
 */
public interface CrmsURechargeMapper extends BaseSupportDao{

    int deleteByPrimaryKey(Integer URechargeId);

    int insert(CrmsURecharge record);

    int insertSelective(CrmsURecharge record);

    List<CrmsURecharge> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    CrmsURecharge getByCode(Map<String, Object> params);

    /**
     * Like getByCode it returns a single record, so more than one matching row makes MyBatis throw
     * instead of choosing one.
     */
    CrmsURecharge getURechargeByUserInfoCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);
    
    
    void insertBatch(List<CrmsURecharge> list);

    CrmsURecharge selectByPrimaryKey(Integer URechargeId);

    int updateByPrimaryKeySelective(CrmsURecharge record);

    int updateByPrimaryKey(CrmsURecharge record);

}
