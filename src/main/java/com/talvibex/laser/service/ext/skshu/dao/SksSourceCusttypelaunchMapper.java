package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksSourceCusttypelaunch;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import org.apache.ibatis.annotations.Param;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for SksSourceCusttypelaunch rows (the methods SksSourceCusttypelaunchServiceImpl calls), keyed by a String id; filters
 * reach query, count and the by-code methods as Map keys.
 */
public interface SksSourceCusttypelaunchMapper extends BaseSupportDao {
    int deleteByPrimaryKey(String id);

    int insert(SksSourceCusttypelaunch record);

    List<SksSourceCusttypelaunch> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    SksSourceCusttypelaunch getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<SksSourceCusttypelaunch> list);

    SksSourceCusttypelaunch selectByPrimaryKey(String id);

    int updateByPrimaryKey(SksSourceCusttypelaunch record);





    int batchUpdateDataStateBySku(@Param("tenantCode") String tenantCode, @Param("list") List<String> requestList, @Param("dataState") Integer dataState, @Param("oldDataState") Integer oldDataState);
}
