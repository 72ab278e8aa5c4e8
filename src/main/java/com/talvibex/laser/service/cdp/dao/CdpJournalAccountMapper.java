/*
 * Reads journal-account rows: count totals the matches for a parameter map, and query returns
 * those rows, so the two can be paired for paged listing.
 */
package com.talvibex.laser.service.cdp.dao;

import com.talvibex.laser.service.cdp.domain.JournalAccountDomain;

import java.util.List;
import java.util.Map;

public interface CdpJournalAccountMapper {
    /**
     * 查询流水账目封装信息数量
     * @param params
     * @return
     */
    int count(Map<String, Object> params);

    /**
     * 查询流水信息
     * @param params
     * @return
     */
    List<JournalAccountDomain> query(Map<String, Object> params);
}
