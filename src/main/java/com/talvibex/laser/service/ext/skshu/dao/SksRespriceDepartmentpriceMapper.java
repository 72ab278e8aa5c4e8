package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksRespriceDepartmentprice;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for SksRespriceDepartmentprice rows (the methods SksRespriceDepartmentpriceServiceImpl calls), keyed by a String id; filters
 * reach query, count and the by-code methods as Map keys.
 */
public interface SksRespriceDepartmentpriceMapper extends BaseSupportDao {
    int deleteByPrimaryKey(String id);

    int insert(SksRespriceDepartmentprice record);

    List<SksRespriceDepartmentprice> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    SksRespriceDepartmentprice getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<SksRespriceDepartmentprice> list);

    SksRespriceDepartmentprice selectByPrimaryKey(String id);

    int updateByPrimaryKey(SksRespriceDepartmentprice record);
}
