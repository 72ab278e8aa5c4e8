package com.talvibex.laser.service.cdp.dao;

import com.talvibex.laser.service.cdp.model.CdpDict;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * This is the mapper for dictionary entries. It only queries and inserts, with no update or
 * delete.
 */
public interface CdpDictMapper extends BaseSupportDao {

    /**
     * 查询字典表
     * @param params
     * @return List<CdpDict>
     */
    List<CdpDict> query(Map<String, Object> params);

    /**
     * 添加字典表
     * @param cdpDict
     * @return
     */
    int insert(CdpDict cdpDict);
}
