/*
 * There is no code here, only signatures that MyBatis ties to the mapped SQL for DaSalesSumList by
 * method name.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaSalesSumList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for DaSalesSumList rows; the calls its service makes.
 */
public interface DaSalesSumListMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(DaSalesSumList record);

    List<DaSalesSumList> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    /**
     * Fetches by a code carried in params; which key holds it is set by the mapped SQL, not by
     * this signature.
     */
    DaSalesSumList getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DaSalesSumList> list);

    DaSalesSumList selectByPrimaryKey(Integer id);

    int updateByPrimaryKey(DaSalesSumList record);
}
