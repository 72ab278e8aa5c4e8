/*
 * Declares insert, Integer-key fetch, update, and a Map-filtered list and count for CmsSupply
 * records; this interface itself declares no delete.
 */
package com.talvibex.laser.service.portal.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.portal.model.CmsSupply;
import java.util.List;
import java.util.Map;

public interface CmsSupplyMapper extends BaseSupportDao {

    int insert(CmsSupply record);

    CmsSupply selectByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(CmsSupply record);

    /**
     * Shares its Map parameter type with count, so one filter Map can feed both.
     */
    List<CmsSupply> query(Map<String,Object> params);

    int count(Map<String,Object> params);
}
