package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksSourceProdsmall;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import org.apache.ibatis.annotations.Param;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for SksSourceProdsmall rows (the methods SksSourceProdsmallServiceImpl calls), keyed by a String id; filters
 * reach query, count and the by-code methods as Map keys.
 */
public interface SksSourceProdsmallMapper extends BaseSupportDao {
    int deleteByPrimaryKey(String id);

    int insert(SksSourceProdsmall record);

    List<SksSourceProdsmall> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    SksSourceProdsmall getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<SksSourceProdsmall> list);

    SksSourceProdsmall selectByPrimaryKey(String id);

    int updateByPrimaryKey(SksSourceProdsmall record);

    int batchUpdateDataStateBySku(@Param("tenantCode") String tenantCode, @Param("list") List<String> requestList, @Param("dataState") Integer dataState, @Param("oldDataState") Integer oldDataState);
}
