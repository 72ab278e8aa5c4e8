package com.talvibex.laser.service.cdp.dao;

import com.talvibex.laser.service.cdp.model.CdpChannel;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * This is the mapper for channel records. del takes a parameter map rather than an entity, per its
 * comment a logical delete.
 */
public interface CdpChannelMapper extends BaseSupportDao {
    /**
     * 查询渠道信息
     * @param params
     * @return
     */
    List<CdpChannel> query(Map<String, Object> params);

    /**
     * 查询渠道数量
     * @param params
     * @return
     */
    int count(Map<String, Object> params);

    /**
     * 添加渠道
     * @param cdpChannel
     * @return
     */
    int insert(CdpChannel cdpChannel);

    /**
     * 逻辑删除渠道
     * @param cdpChannel
     * @return
     */
    int del(Map<String, Object> cdpChannel);

    /**
     * 更新渠道
     * @param cdpChannel
     * @return
     */
    int edit(CdpChannel cdpChannel);
}
