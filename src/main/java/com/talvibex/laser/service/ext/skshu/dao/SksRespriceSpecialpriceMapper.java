package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksRespriceSpecialprice;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for SksRespriceSpecialprice rows (the methods SksRespriceSpecialpriceServiceImpl calls), keyed by a String id; filters
 * reach query, count and the by-code methods as Map keys.
 */
public interface SksRespriceSpecialpriceMapper extends BaseSupportDao {
    int deleteByPrimaryKey(String id);

    int insert(SksRespriceSpecialprice record);

    List<SksRespriceSpecialprice> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    SksRespriceSpecialprice getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<SksRespriceSpecialprice> list);

    SksRespriceSpecialprice selectByPrimaryKey(String id);

    int updateByPrimaryKey(SksRespriceSpecialprice record);
}
