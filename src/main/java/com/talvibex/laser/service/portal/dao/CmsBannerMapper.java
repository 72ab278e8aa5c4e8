/*
 * Declares data-access calls for CmsBanner records: insert, update, fetch and delete of single
 * records by Integer key, plus a Map-filtered list and its count.
 */
package com.talvibex.laser.service.portal.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.portal.model.CmsBanner;
import java.util.List;
import java.util.Map;

public interface CmsBannerMapper extends BaseSupportDao {

    int updateByPrimaryKeySelective(CmsBanner record);

    int insert(CmsBanner record);

    CmsBanner selectByPrimaryKey(Integer p0);

    int deleteByPrimaryKey(Integer p0);

    List<CmsBanner> queryBannerListPage(Map<String,Object> params);

    /**
     * Takes the same Map type as queryBannerListPage, so one parameter Map can serve both calls.
     */
    int countBanner(Map<String,Object> params);
}
