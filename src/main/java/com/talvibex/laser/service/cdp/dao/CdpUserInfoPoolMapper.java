/*
 * Reads the user pool: query returns the CdpUserInfoPool rows matching a parameter map, and count
 * returns how many rows match the same kind of map.
 */
package com.talvibex.laser.service.cdp.dao;

import com.talvibex.laser.service.cdp.model.CdpUserInfoPool;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CdpUserInfoPoolMapper  extends BaseSupportDao {
    /**
     * 查询用户池信息
     * @param cdpUserInfoPool
     * @return
     */
    List<CdpUserInfoPool> query(Map<String, Object> cdpUserInfoPool);

    /**
     * 查询用户池数量
     * @param params
     * @return
     */
    int count(Map<String, Object> params);
}
