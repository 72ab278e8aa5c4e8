package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksSgConfig;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for SksSgConfig rows (the methods SksSgConfigServiceImpl calls), keyed by a String id; filters
 * reach query, count and the by-code methods as Map keys.
 */
public interface SksSgConfigMapper extends BaseSupportDao {
    int deleteByPrimaryKey(String id);

    int insert(SksSgConfig record);

    List<SksSgConfig> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    SksSgConfig getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<SksSgConfig> list);

    SksSgConfig selectByPrimaryKey(String id);

    int updateByPrimaryKey(SksSgConfig record);

    SksSgConfig getBySkuCode(Map<String, Object> map);

    SksSgConfig getByCpxlCode(Map<String, Object> map);

    SksSgConfig getByCpzlCode(Map<String, Object> map);
}
