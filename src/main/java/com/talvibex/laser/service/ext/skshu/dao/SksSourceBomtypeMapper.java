package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksSourceBomtype;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for SksSourceBomtype rows (the methods SksSourceBomtypeServiceImpl calls), keyed by a String id; filters
 * reach query, count and the by-code methods as Map keys.
 */
public interface SksSourceBomtypeMapper extends BaseSupportDao {
    int deleteByPrimaryKey(String id);

    int insert(SksSourceBomtype record);

    int insertSelective(SksSourceBomtype record);

    void insertBatch(List<SksSourceBomtype> list);

    SksSourceBomtype selectByPrimaryKey(String id);

    int updateByPrimaryKey(SksSourceBomtype record);

    int updateByPrimaryKeySelective(SksSourceBomtype record);

    List<SksSourceBomtype> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    SksSourceBomtype getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);
}
