/*
 * Works with API list rows keyed by an Integer apilistId; the key lookup returns one record, while
 * query takes a map of conditions and count gives the matching total.
 */
package com.talvibex.laser.service.marketing.dao;

import com.talvibex.laser.service.marketing.model.MkMarketingApiList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper of MkMarketingApiList.
 */
public interface MkMarketingApiListMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer apilistId);

    int insert(MkMarketingApiList record);

    List<MkMarketingApiList> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    MkMarketingApiList selectByPrimaryKey(Integer apilistId);

    int updateByPrimaryKeySelective(MkMarketingApiList record);
}
