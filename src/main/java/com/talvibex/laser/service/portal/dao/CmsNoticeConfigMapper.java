/*
 * Declares data-access calls for CmsNoticeConfig records. They work through an Integer key,
 * through a Map of named parameters, or on a whole list at once, with extra delete and state calls
 * keyed by notice code.
 */
package com.talvibex.laser.service.portal.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.portal.model.CmsNoticeConfig;
import java.util.List;
import java.util.Map;

public interface CmsNoticeConfigMapper extends BaseSupportDao {

    int insert(CmsNoticeConfig record);

    /**
     * Returns void, so unlike insert it hands no count back to the caller.
     */
    void insertBatch(List<CmsNoticeConfig> list);

    CmsNoticeConfig selectByPrimaryKey(Integer p0);

    CmsNoticeConfig getByCode(Map<String,Object> params);

    int delByCode(Map<String,Object> params);

    /**
     * Takes a Map like delByCode, so the caller supplies the notice code as a named entry.
     */
    int delByNoticeCode(Map<String,Object> params);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKey(CmsNoticeConfig record);

    int updateStateByPrimaryKey(Map<String,Object> params);

    int updateStateByCode(Map<String,Object> params);

    /**
     * Third state-change variant beside the primary-key and code versions; all three take a Map
     * rather than a record.
     */
    int updateStateByNoticeCode(Map<String,Object> params);

    List<CmsNoticeConfig> query(Map<String,Object> params);

    int count(Map<String,Object> params);
}
