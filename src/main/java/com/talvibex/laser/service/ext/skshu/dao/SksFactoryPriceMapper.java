/*
 * Persists SksFactoryPrice records keyed by a String productId, with MyBatis supplying each method
 * from the statement that shares its name.
 */
package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksFactoryPrice;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface SksFactoryPriceMapper extends BaseSupportDao {
    int deleteByPrimaryKey(String productId);

    int insert(SksFactoryPrice record);

    int insertSelective(SksFactoryPrice record);

    List<SksFactoryPrice> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    //修改状态
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    SksFactoryPrice getByCode(Map<String, Object> map);
    /**
     * Returns the number of rows removed; zero means nothing matched the map criteria.
     */
    int delByCode(Map<String, Object> map);
    void insertBatch(List<SksFactoryPrice> list);
    
    /**
     * Looks up by productId and returns null when it is absent.
     */
    SksFactoryPrice selectByPrimaryKey(String productId);

    int updateByPrimaryKeySelective(SksFactoryPrice record);

    int updateByPrimaryKey(SksFactoryPrice record);
}
