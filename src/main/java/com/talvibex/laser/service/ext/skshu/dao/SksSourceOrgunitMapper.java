package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksSourceOrgunit;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for SksSourceOrgunit rows (the methods SksSourceOrgunitServiceImpl calls), keyed by a String id; filters
 * reach query, count and the by-code methods as Map keys.
 */
public interface SksSourceOrgunitMapper extends BaseSupportDao {
    int deleteByPrimaryKey(String id);

    int insert(SksSourceOrgunit record);

    List<SksSourceOrgunit> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    SksSourceOrgunit getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<SksSourceOrgunit> list);

    SksSourceOrgunit selectByPrimaryKey(String id);

    int updateByPrimaryKey(SksSourceOrgunit record);
}
