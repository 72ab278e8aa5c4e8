/*
 * Declares the operations on API link history rows: delete, lookup and selective update by key,
 * insert, and a query and count that take the same kind of condition map, so one map can serve
 * both a page and its total.
 */
package com.talvibex.laser.service.marketing.dao;

import com.talvibex.laser.service.marketing.model.MkMarketingApiLinkHis;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper of MkMarketingApiLinkHis.
 */
public interface MkMarketingApiLinkHisMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer apilinkHisId);

    int insert(MkMarketingApiLinkHis record);

    List<MkMarketingApiLinkHis> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    MkMarketingApiLinkHis selectByPrimaryKey(Integer apilinkHisId);

    int updateByPrimaryKeySelective(MkMarketingApiLinkHis record);
}
