package com.talvibex.laser.service.cdp.dao;

import com.talvibex.laser.service.cdp.domain.ValueCardDomain;

import java.util.List;
import java.util.Map;

/**
 * This is the read-only mapper for stored-value cards. It does not extend BaseSupportDao.
 */
public interface CdpValueCardMapper {
    /**
     * 查询储值卡
     * @param params
     * @return
     */
    List<ValueCardDomain> query(Map<String, Object> params);

    /**
     * 查询所有储值卡数量
     * @param params
     * @return
     */
    int count(Map<String, Object> params);
}
