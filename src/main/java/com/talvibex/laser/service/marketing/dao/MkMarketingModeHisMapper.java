/*
 * Declares the operations on marketing mode history rows keyed by modelHisId; query and count
 * accept the same map type, so a caller paging results can reuse one map for both calls.
 */
package com.talvibex.laser.service.marketing.dao;

import com.talvibex.laser.service.marketing.model.MkMarketingModeHis;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper of MkMarketingModeHis.
 */
public interface MkMarketingModeHisMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer modelHisId);

    int insert(MkMarketingModeHis record);

    List<MkMarketingModeHis> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    MkMarketingModeHis selectByPrimaryKey(Integer modelHisId);

    int updateByPrimaryKeySelective(MkMarketingModeHis record);
}
