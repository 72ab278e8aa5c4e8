/*
 * Data access for SksPrice keyed by a String priceId, with MyBatis supplying each method from a
 * mapped statement of the same name.
 */
package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksPrice;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface SksPriceMapper extends BaseSupportDao {
    int deleteByPrimaryKey(String priceId);

    int insert(SksPrice record);

    int insertSelective(SksPrice record);

    List<SksPrice> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    //修改状态
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    SksPrice getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<SksPrice> list);
    
    /**
     * Returns null if the priceId is absent.
     */
    SksPrice selectByPrimaryKey(String priceId);

    /**
     * Returns the affected row count; zero means nothing matched.
     */
    int updateByPrimaryKeySelective(SksPrice record);

    int updateByPrimaryKey(SksPrice record);
}
