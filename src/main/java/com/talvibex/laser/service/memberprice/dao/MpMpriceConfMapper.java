/*
 * Declares the MyBatis mapper calls for MpMpriceConf rows: insert, lookup, update and delete by
 * integer primary key, query and count from a parameter map, state change and delete by code or
 * main code, and batch insert.
 */
package com.talvibex.laser.service.memberprice.dao;

import com.talvibex.laser.service.memberprice.model.MpMpriceConf;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MpMpriceConfMapper extends BaseSupportDao{
    /**
     * The int result is the affected-row count MyBatis reports, so 0 means no row had that id.
     */
    int deleteByPrimaryKey(Integer id);

    int insert(MpMpriceConf record);

    int insertSelective(MpMpriceConf record);

    List<MpMpriceConf> query(Map<String, Object> paraMap);

    int count(Map<String, Object> paraMap);

    int updateStateByCode(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    MpMpriceConf getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> paraMap);

    /**
     * Returns nothing, so this call gives no row count back for the batch.
     */
    void insertBatch(List<MpMpriceConf> list);

    MpMpriceConf selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(MpMpriceConf record);

    int updateByPrimaryKey(MpMpriceConf record);
    int delByMainCode(Map<String, Object> paraMap);
}
