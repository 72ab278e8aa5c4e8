package com.talvibex.laser.service.cdp.dao;

import com.talvibex.laser.service.cdp.model.CdpUp;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * This is the mapper for points configuration records, with the usual query, count, insert, del
 * and edit set.
 */
public interface CdpUpMapper extends BaseSupportDao {
    /**
     * 查询积分信息
     * @param params
     * @return
     */
    List<CdpUp> query(Map<String, Object> params);

    /**
     * 查询积分数量
     * @param params
     * @return
     */
    int count(Map<String, Object> params);

    /**
     * 添加积分
     * @param cdpUp
     * @return
     */
    int insert(CdpUp cdpUp);

    /**
     * 删除配置积分
     * @param cdpUp
     * @return
     */
    int del(Map<String, Object> cdpUp);

    /**
     * 更新积分
     * @param cdpUp
     * @return
     */
    int edit(CdpUp cdpUp);
}
