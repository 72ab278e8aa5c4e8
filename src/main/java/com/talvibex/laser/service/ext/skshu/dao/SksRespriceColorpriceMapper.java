/*
 * MyBatis mapper for SksRespriceColorprice keyed by a String priceId; its criteria-based calls
 * take a map whose keys are read by the mapped SQL.
 */
package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksRespriceColorprice;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface SksRespriceColorpriceMapper extends BaseSupportDao {
    /**
     * Returns the number of rows deleted.
     */
    int deleteByPrimaryKey(String priceId);

    int insert(SksRespriceColorprice record);

    int insertSelective(SksRespriceColorprice record);

    /**
     * Returns an empty list, not null, when nothing matches; count takes a map of the same type
     * for the total.
     */
    List<SksRespriceColorprice> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    //修改状态
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    SksRespriceColorprice getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<SksRespriceColorprice> list);
    
    SksRespriceColorprice selectByPrimaryKey(String priceId);

    int updateByPrimaryKeySelective(SksRespriceColorprice record);

    int updateByPrimaryKey(SksRespriceColorprice record);
}
