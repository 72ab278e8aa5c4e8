/*
 * Declares the MyBatis operations on the card change table, each bound by method name to SQL kept
 * outside this interface; the Map-based calls read whatever keys that SQL names.
 */
package com.talvibex.laser.service.cd.dao;

import com.talvibex.laser.service.cd.model.CdCardpChange;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Data access for CdCardpChange (table cd_cardp_change).
 */
public interface CdCardpChangeMapper extends BaseSupportDao {

    /**
     * Like the other int-returning calls here, the result is the row count MyBatis reports as
     * affected, so 0 means no row had this id.
     */
    int deleteByPrimaryKey(Integer id);

    int insert(CdCardpChange record);

    void insertBatch(List<CdCardpChange> list);

    CdCardpChange selectByPrimaryKey(Integer id);

    int updateByPrimaryKey(CdCardpChange record);

    int updateByPrimaryKeySelective(CdCardpChange record);

    List<CdCardpChange> query(Map<String, Object> param);

    int count(Map<String, Object> param);

    CdCardpChange getByCode(Map<String, Object> param);

    int delByCode(Map<String, Object> param);

    int updateStateByCode(Map<String, Object> param);

    int updateStateByPrimaryKey(Map<String, Object> param);
}
