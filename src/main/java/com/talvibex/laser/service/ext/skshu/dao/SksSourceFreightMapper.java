package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksSourceFreight;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for SksSourceFreight rows (the methods SksSourceFreightServiceImpl calls), keyed by a Integer id; filters
 * reach query, count and the by-code methods as Map keys.
 */
public interface SksSourceFreightMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(SksSourceFreight record);

    List<SksSourceFreight> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    SksSourceFreight getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<SksSourceFreight> list);

    SksSourceFreight selectByPrimaryKey(Integer id);

    int updateByPrimaryKey(SksSourceFreight record);
}
