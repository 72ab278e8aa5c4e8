package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksSourceCategory;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import org.apache.ibatis.annotations.Param;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for SksSourceCategory rows (the methods SksSourceCategoryServiceImpl calls), keyed by a String id; filters
 * reach query, count and the by-code methods as Map keys.
 */
public interface SksSourceCategoryMapper extends BaseSupportDao {
    int deleteByPrimaryKey(String id);

    int insert(SksSourceCategory record);

    void insertBatch(List<SksSourceCategory> list);

    SksSourceCategory selectByPrimaryKey(String id);

    int updateByPrimaryKey(SksSourceCategory record);

    List<SksSourceCategory> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    SksSourceCategory getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int batchUpdateDataStateBySku(@Param("tenantCode") String tenantCode, @Param("list") List<String> requestList, @Param("dataState") Integer dataState, @Param("oldDataState") Integer oldDataState);
}
