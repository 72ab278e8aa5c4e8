/*
 * Declares the MyBatis mapper calls for MpMpricelist rows: insert, select, update and delete by
 * integer primary key, query and count from a parameter map, state change and delete by code or
 * main code, and batch insert.
 */
package com.talvibex.laser.service.memberprice.dao;

import com.talvibex.laser.service.memberprice.model.MpMpricelist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MpMpricelistMapper extends BaseSupportDao{
    /**
     * The int result is the affected-row count MyBatis reports, so 0 means no row had that id.
     */
    int deleteByPrimaryKey(Integer id);

    int insert(MpMpricelist record);

    int insertSelective(MpMpricelist record);

    List<MpMpricelist> query(Map<String, Object> paraMap);

    int count(Map<String, Object> paraMap);

    int updateStateByCode(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    MpMpricelist getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> paraMap);

    void insertBatch(List<MpMpricelist> list);

    MpMpricelist selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(MpMpricelist record);

    int updateByPrimaryKey(MpMpricelist record);
    int delByMainCode(Map<String, Object> paraMap);
}
