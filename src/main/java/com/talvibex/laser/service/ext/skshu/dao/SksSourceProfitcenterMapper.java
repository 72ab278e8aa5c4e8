package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksSourceProfitcenter;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for SksSourceProfitcenter rows (the methods SksSourceProfitcenterServiceImpl calls), keyed by a String id; filters
 * reach query, count and the by-code methods as Map keys.
 */
public interface SksSourceProfitcenterMapper extends BaseSupportDao {
    int deleteByPrimaryKey(String id);

    int insert(SksSourceProfitcenter record);

    List<SksSourceProfitcenter> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    SksSourceProfitcenter getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<SksSourceProfitcenter> list);

    SksSourceProfitcenter selectByPrimaryKey(String id);

    int updateByPrimaryKey(SksSourceProfitcenter record);
}
