/*
 * Declares data access for member points account rows. It has primary-key insert, select, update
 * and delete, plus Map-driven query, count, state and end-date updates, delete by code and batch
 * insert.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.model.RebPointsUsers;

import java.util.List;
import java.util.Map;

/**
 * 会员积分账户表 Mapper
 */
public interface RebPointsUsersMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer pointsuserId);
    
    int insert(RebPointsUsers record);

    int insertSelective(RebPointsUsers record);
    
    /**
     * 
     * 查询会员积分账户表
     */
    List<RebPointsUsers> query(Map<String, Object> map);
    
    /**
     * 
     * 查询会员积分账户表数量
     */
    int count(Map<String, Object> map);
    
    /**
     * 修改会员积分账户表状态
     */
    int updateStateByCode(Map<String, Object> map);
    
    /**
     * 修改会员积分账户表截至日期
     * @param map
     * @return
     */
    int updateDateByKey(Map<String, Object> map);
    
    /**
     * 修改会员积分账户表状态
     * @param map
     * @return
     */
    int updateStateByPrimaryKey(Map<String, Object> map);
    
    /**
     * Updates state by points code rather than one row's code, so it may touch several accounts at
     * once. The returned int is how many rows changed; zero means no row matched.
     */
    int updateStateByPointsCode(Map<String, Object> map);
    
    /**
     * 根据编码查询会员积分账户表
     * RebPointsUsers
     */
    RebPointsUsers getByCode(Map<String, Object> map);
    
    /**
     * 删除会员积分账户表
     */
    int delByCode(Map<String, Object> map);
    
    /**
     * 批量插入会员积分账户表
     */
    void insertBatch(List<RebPointsUsers> addRebPointsUsersList);
    
    
    RebPointsUsers selectByPrimaryKey(Integer pointsuserId);

    int updateByPrimaryKeySelective(RebPointsUsers record);

    int updateByPrimaryKey(RebPointsUsers record);
}
