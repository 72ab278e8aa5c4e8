/*
 * Declares the MyBatis mapper calls for warehouse-user member rows, with the same set of calls as
 * the config mapper: insert, read, update and delete by id, state changes and lookups by code, and
 * deletes by code or by user warehouse code. The calls that return int report the number of
 * affected rows.
 */
package com.talvibex.laser.service.warehouse.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.warehouse.model.WhUserwhMem;

import java.util.List;
import java.util.Map;

/**
 * @Description: 仓库事件配置
 */
public interface WhUserwhMemMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(WhUserwhMem record);

    int insertSelective(WhUserwhMem record);

    List<WhUserwhMem> query(Map<String, Object> params);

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
    WhUserwhMem getByCode(Map<String, Object> params);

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
    void insertBatch(List<WhUserwhMem> list);

    WhUserwhMem selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(WhUserwhMem record);

    int updateByPrimaryKey(WhUserwhMem record);
}
