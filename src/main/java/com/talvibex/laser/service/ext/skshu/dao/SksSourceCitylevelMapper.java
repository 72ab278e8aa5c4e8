/*
 * MyBatis mapper for SksSourceCitylevel rows keyed by a String id. Besides the insert, select,
 * update and by-code statements, it offers four Map-filtered list queries and one batch dataState
 * change over a list of strings within one tenant.
 */
package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksSourceCitylevel;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import org.apache.ibatis.annotations.Param;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for SksSourceCitylevel rows (the methods SksSourceCitylevelServiceImpl calls), keyed by a String id; filters
 * reach query, count and the by-code methods as Map keys.
 */
public interface SksSourceCitylevelMapper extends BaseSupportDao {
    int deleteByPrimaryKey(String id);

    int insert(SksSourceCitylevel record);

    List<SksSourceCitylevel> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    SksSourceCitylevel getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<SksSourceCitylevel> list);

    SksSourceCitylevel selectByPrimaryKey(String id);

    int updateByPrimaryKey(SksSourceCitylevel record);

    List<SksSourceCitylevel> queryStoreid(Map<String, Object> map);

    List<SksSourceCitylevel> queryCategory(Map<String, Object> map);

    List<SksSourceCitylevel> querySubcategory(Map<String, Object> map);

    List<SksSourceCitylevel> queryMinorcategory(Map<String, Object> map);

    int batchUpdateDataStateBySku(@Param("tenantCode") String tenantCode, @Param("list") List<String> requestList, @Param("dataState") Integer dataState, @Param("oldDataState") Integer oldDataState);
}
