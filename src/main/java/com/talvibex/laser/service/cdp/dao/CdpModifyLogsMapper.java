package com.talvibex.laser.service.cdp.dao;

import com.talvibex.laser.service.cdp.model.CdpModifyLogs;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * This is the mapper for modification log records, with the usual query, count, insert, del and
 * edit set.
 */
public interface CdpModifyLogsMapper extends BaseSupportDao {

    /**
     * 查询修改记录
     *
     * @param params
     * @return
     */
    public List<CdpModifyLogs> query(Map<String, Object> params);

    /**
     * 查询修改记录数量
     *
     * @param params
     * @return
     */
    int count(Map<String, Object> params);

    /**
     * 添加修改记录
     *
     * @param cdpModifyLogs
     *
     * @return
     */
    int insert(CdpModifyLogs cdpModifyLogs);

    /**
     * 删除修改记录
     *
     * @param cdpModifyLogs
     *
     * @return
     */
    int del(Map<String, Object> cdpModifyLogs);

    /**
     * 更新修改记录
     *
     * @param cdpModifyLogs
     *
     * @return
     */
    int edit(CdpModifyLogs cdpModifyLogs);

}
