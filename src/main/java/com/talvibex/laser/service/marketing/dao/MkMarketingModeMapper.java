/*
 * Handles marketing mode rows keyed by modelId: insert and update take a record, while query,
 * count and the state update work from a map of named values.
 */
package com.talvibex.laser.service.marketing.dao;

import com.talvibex.laser.service.marketing.model.MkMarketingMode;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper of MkMarketingMode.
 */
public interface MkMarketingModeMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer modelId);

    int insert(MkMarketingMode record);

    List<MkMarketingMode> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    MkMarketingMode selectByPrimaryKey(Integer modelId);

    int updateByPrimaryKeySelective(MkMarketingMode record);
}
