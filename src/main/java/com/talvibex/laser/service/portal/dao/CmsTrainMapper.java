/*
 * Declares data-access calls for CmsTrain records by Integer key, with Map-driven state change,
 * list and count; no code-keyed lookup or delete is declared here.
 */
package com.talvibex.laser.service.portal.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.portal.model.CmsTrain;
import java.util.List;
import java.util.Map;

public interface CmsTrainMapper extends BaseSupportDao {

    int insert(CmsTrain record);

    CmsTrain selectByPrimaryKey(Integer p0);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(CmsTrain record);

    /**
     * Takes a Map, while updateByPrimaryKeySelective takes a full record.
     */
    int updateStateByPrimaryKey(Map<String,Object> params);

    List<CmsTrain> query(Map<String,Object> params);

    int count(Map<String,Object> params);
}
