/*
 * Binds ClsClaimsGoods persistence to MyBatis statements named after these methods. It covers
 * single and batch inserts, key- and map-driven updates and deletes, and filtered queries and
 * counts.
 */
package com.talvibex.laser.service.cls.dao;

import com.talvibex.laser.service.cls.model.ClsClaimsGoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface ClsClaimsGoodsMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer iid);

    int insert(ClsClaimsGoods record);

    int insertSelective(ClsClaimsGoods record);
    
    List<ClsClaimsGoods> query(Map<String, Object> map);
    
    int count(Map<String, Object> map);

    /**
     * Returns how many rows had their state changed, so zero tells the caller nothing matched.
     */
    int updateStateByCode(Map<String, Object> map);
    
    int updateStateByPrimaryKey(Map<String, Object> map);
    
    ClsClaimsGoods getByCode(Map<String, Object> map);
    
    int delByCode(Map<String, Object> map);
    
    void insertBatch(List<ClsClaimsGoods> list);
    
    ClsClaimsGoods selectByPrimaryKey(Integer iid);

    int updateByPrimaryKeySelective(ClsClaimsGoods record);

    int updateByPrimaryKeyWithBLOBs(ClsClaimsGoods record);

    int updateByPrimaryKey(ClsClaimsGoods record);
}
