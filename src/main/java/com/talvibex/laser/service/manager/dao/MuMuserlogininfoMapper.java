/*
 * Declares the MuMuserlogininfo persistence operations on top of BaseSupportDao: insert, select,
 * update and delete keyed by userlogininfoId, map-driven list, count and state updates, and a
 * lookup of one user's login record scoped by both user code and tenant code.
 */
package com.talvibex.laser.service.manager.dao;

import com.talvibex.laser.service.manager.model.MuMuserlogininfo;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MuMuserlogininfoMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer userlogininfoId);

    int insert(MuMuserlogininfo record);

    int insertSelective(MuMuserlogininfo record);

    List<MuMuserlogininfo> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    /**
     * 根据主键更新
     * @param map
     * @return
     */
    int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * Fetches by the numeric id; to find a user's record without knowing the id, use the lookup by
     * user code and tenant code.
     */
    MuMuserlogininfo selectByPrimaryKey(Integer userlogininfoId);

    int updateByPrimaryKeySelective(MuMuserlogininfo record);

    int updateByPrimaryKey(MuMuserlogininfo record);

    /**
     * 根据编码获取用户登录信息
     * @param userCode
     * @param tenantCode
     * @return
     */
    MuMuserlogininfo getMuserlogininfoByUserCode(String userCode, String tenantCode);
}
