/*
 * Declares insert, update and Integer-key fetch for CmsConfig records; this interface itself
 * declares no delete, list or count call.
 */
package com.talvibex.laser.service.portal.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.portal.model.CmsConfig;

public interface CmsConfigMapper extends BaseSupportDao {

    int updateByPrimaryKeySelective(CmsConfig record);

    int insert(CmsConfig record);

    CmsConfig selectByPrimaryKey(Integer p0);
}
