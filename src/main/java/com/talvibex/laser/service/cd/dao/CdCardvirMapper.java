/*
 * Declares the MyBatis data-access operations for CdCardvir records: primary-key CRUD, a
 * map-driven query and count, state and code operations, and batch insert.
 */
package com.talvibex.laser.service.cd.dao;

import com.talvibex.laser.service.cd.model.CdCardvir;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CdCardvirMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(CdCardvir record);

    int insertSelective(CdCardvir record);

    List<CdCardvir> query(Map<String, Object> param);

    int count(Map<String, Object> param);

    int updateStateByCode(Map<String, Object> param);

    int updateStateByPrimaryKey(Map<String, Object> param);

    CdCardvir getByCode(Map<String, Object> param);

    int delByCode(Map<String, Object> param);

    /**
     * Returns void, unlike insert, so the caller gets no inserted-row count back.
     */
    void insertBatch(List<CdCardvir> cdCardvirList);

    CdCardvir selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(CdCardvir record);

    int updateByPrimaryKey(CdCardvir record);
}
