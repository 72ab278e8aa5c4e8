/*
 * Declares the MyBatis data-access calls for CpRechargeSendList rows keyed by an Integer
 * rechargeUsubId, with the SQL for each method supplied by the mapping bound to this interface.
 */
package com.talvibex.laser.service.chargeProvided.recharge.dao;

import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CpRechargeSendListMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer rechargeUsubId);

    int insert(CpRechargeSendList record);

    int insertSelective(CpRechargeSendList record);

    List<CpRechargeSendList> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    CpRechargeSendList getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /** 插入批量 */
    void insertBatch(List<CpRechargeSendList> list);

    CpRechargeSendList selectByPrimaryKey(Integer rechargeUsubId);

    /**
     * updateByPrimaryKeySelective, updateByPrimaryKeyWithBLOBs and updateByPrimaryKey are three
     * distinct statements; the mapping decides which columns each writes.
     */
    int updateByPrimaryKeySelective(CpRechargeSendList record);

    int updateByPrimaryKeyWithBLOBs(CpRechargeSendList record);

    int updateByPrimaryKey(CpRechargeSendList record);
	
}
