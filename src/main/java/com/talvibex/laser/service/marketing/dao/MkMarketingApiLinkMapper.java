/*
 * Declares the operations on API link rows; query and count both take a condition map, and
 * updateStateByPrimaryKey also gets its key and new state as map entries rather than through a
 * record.
 */
package com.talvibex.laser.service.marketing.dao;

import com.talvibex.laser.service.marketing.model.MkMarketingApiLink;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper of MkMarketingApiLink.
 */
public interface MkMarketingApiLinkMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer apilinkId);

    int insert(MkMarketingApiLink record);

    List<MkMarketingApiLink> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    MkMarketingApiLink selectByPrimaryKey(Integer apilinkId);

    int updateByPrimaryKeySelective(MkMarketingApiLink record);
}
