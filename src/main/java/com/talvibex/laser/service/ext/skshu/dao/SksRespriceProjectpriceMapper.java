package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksRespriceProjectprice;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for SksRespriceProjectprice rows (the methods SksRespriceProjectpriceServiceImpl calls), keyed by a String id; filters
 * reach query, count and the by-code methods as Map keys.
 */
public interface SksRespriceProjectpriceMapper extends BaseSupportDao {
    int deleteByPrimaryKey(String id);

    int insert(SksRespriceProjectprice record);

    List<SksRespriceProjectprice> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    SksRespriceProjectprice getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<SksRespriceProjectprice> list);

    SksRespriceProjectprice selectByPrimaryKey(String id);

    int updateByPrimaryKey(SksRespriceProjectprice record);
}
