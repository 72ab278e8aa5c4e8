/*
 * Mapper for member account rows: whole VdMemberAccount records for insert and update, and
 * parameter maps for query, count and conditional state changes. The service passes the same
 * filter map to query and count, so one map yields both a list and its total.
 */
package com.talvibex.laser.service.account.dao;

import com.talvibex.laser.service.account.model.VdMemberAccount;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * @Title: 用户账户DAO
 */
public interface VdMemberAccountMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(VdMemberAccount record);

    int insertSelective(VdMemberAccount record);

    /**
     * 分页查询
     * @param params
     * @return
     */
    List<VdMemberAccount> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    /**
     * The service fills the map with id, dataState and oldDataState, and treats a result of zero
     * or less as failure.
     */
    int updateStateByPrimaryKey(Map<String, Object> params);
    
    /**
     * 通过主键获取对象
     * @param id
     * @return
     */
    VdMemberAccount selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(VdMemberAccount record);

    int updateByPrimaryKey(VdMemberAccount record);

    /**
     * 更新会员账户冻结状态
     *
     * @param params
     * @return
     */
    int updateFreezeStateByPrimaryKey(Map<String, Object> params);

}
