package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksSourceNewtype;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for SksSourceNewtype rows (the methods SksSourceNewtypeServiceImpl calls), keyed by a String id; filters
 * reach query, count and the by-code methods as Map keys.
 */
public interface SksSourceNewtypeMapper extends BaseSupportDao {
    int deleteByPrimaryKey(String id);

    int insert(SksSourceNewtype record);

    List<SksSourceNewtype> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    SksSourceNewtype getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<SksSourceNewtype> list);

    SksSourceNewtype selectByPrimaryKey(String id);

    int updateByPrimaryKey(SksSourceNewtype record);
}
