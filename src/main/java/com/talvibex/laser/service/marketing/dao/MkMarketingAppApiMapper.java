/*
 * Covers app API rows: insert and selective update take a whole MkMarketingAppApi, state updates
 * and searches take a map, and delete and lookup take the Integer appapiId.
 */
package com.talvibex.laser.service.marketing.dao;

import com.talvibex.laser.service.marketing.model.MkMarketingAppApi;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper of MkMarketingAppApi.
 */
public interface MkMarketingAppApiMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer appapiId);

    int insert(MkMarketingAppApi record);

    List<MkMarketingAppApi> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    MkMarketingAppApi selectByPrimaryKey(Integer appapiId);

    int updateByPrimaryKeySelective(MkMarketingAppApi record);
}
