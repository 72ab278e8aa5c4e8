/*
 * MyBatis mapper for ImsgPushmsgHistory rows. It supports key-based reads and writes. It also
 * supports lookup and delete by code, passed in a parameter map, and batch insertion of a list.
 * The int return values give affected-row counts.
 */
package com.talvibex.laser.service.imsg.dao;

import com.talvibex.laser.service.imsg.model.ImsgPushmsgHistory;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface ImsgPushmsgHistoryMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer pushmsgId);

    int insert(ImsgPushmsgHistory record);

    int insertSelective(ImsgPushmsgHistory record);

    List<ImsgPushmsgHistory> query(Map<String, Object> paraminMap);

    int count(Map<String, Object> paraminMap);

    int updateStateByPrimaryKey(Map<String, Object> paraminMap);

    /**
     * Returns a single record, so a code that matches several rows makes MyBatis throw.
     */
    ImsgPushmsgHistory getByCode(Map<String, Object> paraminMap);

    int delByCode(Map<String, Object> paraminMap);

    /**
     * Returns void, so callers get no affected-row count from a batch insert.
     */
    void insertBatch(List<ImsgPushmsgHistory> list);

    ImsgPushmsgHistory selectByPrimaryKey(Integer pushmsgId);

    int updateByPrimaryKeySelective(ImsgPushmsgHistory record);

    int updateByPrimaryKeyWithBLOBs(ImsgPushmsgHistory record);

    int updateByPrimaryKey(ImsgPushmsgHistory record);
}
