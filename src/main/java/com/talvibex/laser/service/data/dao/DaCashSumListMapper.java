/*
 * Declares the data-access calls for DaCashSumList records; MyBatis binds each method to the
 * mapped statement with the same id, so the SQL, table and parameter keys live in the mapping, not
 * here.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaCashSumList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for DaCashSumList rows; the calls its service makes.
 */
public interface DaCashSumListMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(DaCashSumList record);

    List<DaCashSumList> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    /**
     * Returns the row count the driver reports for the update, not the changed record.
     */
    int updateStateByPrimaryKey(Map<String, Object> params);

    DaCashSumList getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DaCashSumList> list);

    DaCashSumList selectByPrimaryKey(Integer id);

    int updateByPrimaryKey(DaCashSumList record);
}
