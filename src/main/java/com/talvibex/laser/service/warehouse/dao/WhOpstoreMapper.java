/*
 * Declares the MyBatis mapper calls for online stores: the usual insert, read, update and delete
 * by id or code, a full info update by code, and a second pair, countNew and queryNew, that find
 * stores through a goods code. Each method name is bound to a statement of the same id, so
 * renaming a method breaks that binding.
 */
package com.talvibex.laser.service.warehouse.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.warehouse.model.WhOpstore;

import java.util.List;
import java.util.Map;

/**
 * @Description: 网店服务
 */
public interface WhOpstoreMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(WhOpstore record);

    int insertSelective(WhOpstore record);

    List<WhOpstore> query(Map<String, Object> params);
    /** 
     * @describe 计算
     */
    int count(Map<String, Object> params);

    /** 
     * @describe 更新状态
     */
    int updateStateByCode(Map<String, Object> params);
    
    /** 
     * @describe 网店信息更新
     */
    int updateOpstoreByCode(Map<String, Object> params);
    
    
    /** 
     * @describe 更新状态
     */
    int updateStateByPrimaryKey(Map<String, Object> params);

    /** 
     * @describe 通过code获得数据
     */
    WhOpstore getByCode(Map<String, Object> params);

    /** 
     * @describe 删除
     */
    int delByCode(Map<String, Object> params);

    void insertBatch(List<WhOpstore> list);

    WhOpstore selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(WhOpstore record);

    int updateByPrimaryKey(WhOpstore record);
    
    /** 
     * @describe 查询数量，按商品的编码分析
     */
    int countNew(Map<String, Object> params);

    /** 
     * @describe 通过商品编码，查询网店
     */
    List<WhOpstore> queryNew(Map<String, Object> params);
}
