/*
 * Declares the MyBatis mapper calls for MpMpriceStair rows: insert, select, update and delete by
 * integer primary key, query and count from a parameter map, state change and delete by code or
 * main code, and batch insert.
 */
package com.talvibex.laser.service.memberprice.dao;

import com.talvibex.laser.service.memberprice.model.MpMpriceStair;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MpMpriceStairMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(MpMpriceStair record);

    int insertSelective(MpMpriceStair record);

    List<MpMpriceStair> query(Map<String, Object> paraMap);

    int count(Map<String, Object> paraMap);

    int updateStateByCode(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    MpMpriceStair getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> paraMap);

    /**
     * Returns nothing, so this call gives no row count back for the batch.
     */
    void insertBatch(List<MpMpriceStair> list);

    MpMpriceStair selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(MpMpriceStair record);

    int updateByPrimaryKey(MpMpriceStair record);
    int delByMainCode(Map<String, Object> paraMap);
}
