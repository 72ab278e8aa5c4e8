package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksSourceSelectitem1;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for SksSourceSelectitem1 rows (the methods SksSourceSelectitem1ServiceImpl calls), keyed by a String id; filters
 * reach query, count and the by-code methods as Map keys.
 */
public interface SksSourceSelectitem1Mapper extends BaseSupportDao {
    int deleteByPrimaryKey(String id);

    int insert(SksSourceSelectitem1 record);

    List<SksSourceSelectitem1> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    SksSourceSelectitem1 getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<SksSourceSelectitem1> list);

    SksSourceSelectitem1 selectByPrimaryKey(String id);

    int updateByPrimaryKey(SksSourceSelectitem1 record);
}
