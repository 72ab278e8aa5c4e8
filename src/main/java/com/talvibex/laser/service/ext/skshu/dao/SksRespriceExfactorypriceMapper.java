package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksRespriceExfactoryprice;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for SksRespriceExfactoryprice rows (the methods SksRespriceExfactorypriceServiceImpl calls), keyed by a String id; filters
 * reach query, count and the by-code methods as Map keys.
 */
public interface SksRespriceExfactorypriceMapper extends BaseSupportDao {
    int deleteByPrimaryKey(String id);

    int insert(SksRespriceExfactoryprice record);

    List<SksRespriceExfactoryprice> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    SksRespriceExfactoryprice getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<SksRespriceExfactoryprice> list);

    SksRespriceExfactoryprice selectByPrimaryKey(String id);

    int updateByPrimaryKey(SksRespriceExfactoryprice record);
}
