/*
 * Only statements are declared here. The SQL for each call comes from the MyBatis mapping bound to
 * this interface. The int results of the write methods are the row counts MyBatis reports.
 */
package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksSourceProd;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import org.apache.ibatis.annotations.Param;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for SksSourceProd rows (the methods SksSourceProdServiceImpl calls), keyed by a String id; filters
 * reach query, count and the by-code methods as Map keys.
 */
public interface SksSourceProdMapper extends BaseSupportDao {
    int deleteByPrimaryKey(String id);

    int insert(SksSourceProd record);

    List<SksSourceProd> query(Map<String, Object> map);

    /**
     * query1 takes the same kind of filter map and returns the same row type as query.
     */
    List<SksSourceProd> query1(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    SksSourceProd getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<SksSourceProd> list);

    SksSourceProd selectByPrimaryKey(String id);

    int updateByPrimaryKey(SksSourceProd record);

    /**
     * Arguments are bound by their Param names, so renaming one must be matched in the statement
     * text. An empty list is passed to the statement as it is, since this interface does not
     * inspect it.
     */
    int batchUpdateDataStateBySku(@Param("tenantCode") String tenantCode, @Param("list") List<String> requestList, @Param("dataState") Integer dataState, @Param("oldDataState") Integer oldDataState);

    int batchUpdateSourceProdCodeByIds(@Param("list") List<String> requestList, @Param("prodCode") String prodCode, @Param("tenantCode") String tenantCode);
}
