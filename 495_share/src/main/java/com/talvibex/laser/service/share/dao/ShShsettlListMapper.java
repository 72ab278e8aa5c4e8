/*
 * Declares the data-access operations for ShShsettlList records on top of BaseSupportDao: inserts
 * (single, selective and batch), updates and deletes by primary key or by code, and filtered reads
 * that take a Map of parameters. The interface holds no logic, so which map keys each method reads
 * is set by its implementation.
 */
package com.talvibex.laser.service.share.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.share.model.ShShsettlList;

import java.util.List;
import java.util.Map;

public interface ShShsettlListMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer shsettlListId);

    int insert(ShShsettlList shsettlList);

    int insertSelective(ShShsettlList shsettlList);

    List<ShShsettlList> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);
    
    int updateStatusByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    ShShsettlList getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<ShShsettlList> list);

    ShShsettlList selectByPrimaryKey(Integer shsettlListId);

    int updateByPrimaryKeySelective(ShShsettlList shsettlList);

    int updateByPrimaryKey(ShShsettlList shsettlList);

    int getOrderUserNum(Map<String, Object> params);
    
    /**
     * Returns a key-to-value map rather than a model, so callers read the amounts out by entry
     * name.
     */
    Map<String,Object> getAmount(Map<String, Object> params);
    /**  
     * 下级订单数量
     */
    List<ShShsettlList> countOrderNum(Map<String, Object> params);
    /**  
     * 下级用户数量
     */
    List<ShShsettlList> countUserNum(Map<String, Object> params);
    /**  
     * 团队收益
     */
    ShShsettlList queryShsettlListMoney(Map<String, Object> params);
}
