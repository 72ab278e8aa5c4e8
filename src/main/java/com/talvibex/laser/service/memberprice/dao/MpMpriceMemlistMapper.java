/*
 * Declares the MyBatis mapper calls for MpMpriceMemlist rows: insert, select, update and delete by
 * integer primary key, query and count from a parameter map, state change and delete by code or
 * main code, and batch insert.
 */
package com.talvibex.laser.service.memberprice.dao;

import com.talvibex.laser.service.memberprice.model.MpMpriceMemlist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MpMpriceMemlistMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(MpMpriceMemlist record);

    int insertSelective(MpMpriceMemlist record);

    List<MpMpriceMemlist> query(Map<String, Object> paraMap);

    int count(Map<String, Object> paraMap);

    int updateStateByCode(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    /**
     * Returns a single record, so the statement must match at most one row.
     */
    MpMpriceMemlist getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> paraMap);

    void insertBatch(List<MpMpriceMemlist> list);

    MpMpriceMemlist selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(MpMpriceMemlist record);

    int updateByPrimaryKey(MpMpriceMemlist record);
    int delByMainCode(Map<String, Object> paraMap);
}
