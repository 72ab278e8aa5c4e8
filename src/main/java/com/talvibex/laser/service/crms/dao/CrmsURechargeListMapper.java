/*
 * MyBatis mapper for CrmsURechargeList rows, whose methods bind by name to mapped statements. It
 * provides primary-key reads and writes, Map-driven query and count, lookup, state update and
 * delete by code, and list insertion.
 */
package com.talvibex.laser.service.crms.dao;

import com.talvibex.laser.service.crms.model.CrmsURechargeList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * crm日常数据接口
 *
 */
public interface CrmsURechargeListMapper extends BaseSupportDao{

    int deleteByPrimaryKey(Integer rechargeListId);

    int insert(CrmsURechargeList record);

    int insertSelective(CrmsURechargeList record);

    List<CrmsURechargeList> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    CrmsURechargeList getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);
    
    
    void insertBatch(List<CrmsURechargeList> list);

    CrmsURechargeList selectByPrimaryKey(Integer rechargeListId);

    int updateByPrimaryKeySelective(CrmsURechargeList record);

    int updateByPrimaryKey(CrmsURechargeList record);

}
