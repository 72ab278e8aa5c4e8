/*
 * Declares the MyBatis mapper calls for warehouse-user config rows: insert, read, update and
 * delete by id, state changes and lookups by code, and two delete paths, one by code and one by
 * user warehouse code. The calls that return int report the number of affected rows.
 */
package com.talvibex.laser.service.warehouse.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.warehouse.model.WhUserwhConf;

import java.util.List;
import java.util.Map;

/**
 * @Description: 仓库事件配置
 */
public interface WhUserwhConfMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(WhUserwhConf record);

    int insertSelective(WhUserwhConf record);

    List<WhUserwhConf> query(Map<String, Object> params);

    /** 
     * @describe 计算数量
     */
    int count(Map<String, Object> params);
    
    /** 
     * @describe 更新状态
     */
    int updateStateByCode(Map<String, Object> params);

    /** 
     * @describe 更新状态
     */
    int updateStateByPrimaryKey(Map<String, Object> params);

    /** 
     * @describe 获得信息
     */
    WhUserwhConf getByCode(Map<String, Object> params);

    /** 
     * @describe 删除
     */
    int delByCode(Map<String, Object> params);
    
    /** 
     * @describe 根据用户编码，删除
     */
    int delByUserwhCode(Map<String, Object> params);
    

    /**
     * Returns void, so a batch insert gives no count back.
     */
    void insertBatch(List<WhUserwhConf> list);

    WhUserwhConf selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(WhUserwhConf record);

    int updateByPrimaryKey(WhUserwhConf record);
}
