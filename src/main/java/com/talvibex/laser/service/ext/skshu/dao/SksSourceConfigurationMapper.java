package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksSourceConfiguration;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for SksSourceConfiguration rows (the methods SksSourceConfigurationServiceImpl calls), keyed by a Integer id; filters
 * reach query, count and the by-code methods as Map keys.
 */
public interface SksSourceConfigurationMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(SksSourceConfiguration record);

    List<SksSourceConfiguration> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    SksSourceConfiguration getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<SksSourceConfiguration> list);

    SksSourceConfiguration selectByPrimaryKey(Integer id);

    int updateByPrimaryKey(SksSourceConfiguration record);
}
