/*
 * Data access for SksRespriceColorsaleprice rows keyed by a String priceId, with MyBatis supplying
 * each method at runtime from the statement of the same name.
 */
package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksRespriceColorsaleprice;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface SksRespriceColorsalepriceMapper extends BaseSupportDao {
    int deleteByPrimaryKey(String priceId);

    int insert(SksRespriceColorsaleprice record);

    int insertSelective(SksRespriceColorsaleprice record);

    List<SksRespriceColorsaleprice> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    //修改状态
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    /**
     * Returns null on no match; MyBatis throws when the criteria return more than one row.
     */
    SksRespriceColorsaleprice getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<SksRespriceColorsaleprice> list);
    
    SksRespriceColorsaleprice selectByPrimaryKey(String priceId);

    int updateByPrimaryKeySelective(SksRespriceColorsaleprice record);

    /**
     * Returns the affected row count, which is zero when no row matched.
     */
    int updateByPrimaryKey(SksRespriceColorsaleprice record);
}
