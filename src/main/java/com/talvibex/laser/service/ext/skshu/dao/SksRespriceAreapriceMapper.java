/*
 * MyBatis mapper for SksRespriceAreaprice rows keyed by a String priceId; reads return null or an
 * empty list on no match, and updates and deletes return how many rows they touched.
 */
package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksRespriceAreaprice;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface SksRespriceAreapriceMapper extends BaseSupportDao {
    int deleteByPrimaryKey(String priceId);

    int insert(SksRespriceAreaprice record);

    int insertSelective(SksRespriceAreaprice record);

    List<SksRespriceAreaprice> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    //修改状态
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    SksRespriceAreaprice getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    /**
     * Returns nothing, so this call does not tell the caller how many rows were inserted.
     */
    void insertBatch(List<SksRespriceAreaprice> list);
    
    SksRespriceAreaprice selectByPrimaryKey(String priceId);

    int updateByPrimaryKeySelective(SksRespriceAreaprice record);

    int updateByPrimaryKey(SksRespriceAreaprice record);
}
