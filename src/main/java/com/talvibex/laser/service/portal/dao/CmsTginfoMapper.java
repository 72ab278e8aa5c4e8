/*
 * Declares data-access calls for CmsTginfo records. Single records go by Integer key, and lookups
 * and filtered reads go through a Map, with a batch insert and a String-valued query besides.
 */
package com.talvibex.laser.service.portal.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.portal.model.CmsTginfo;
import java.util.List;
import java.util.Map;

public interface CmsTginfoMapper extends BaseSupportDao {

    int insert(CmsTginfo record);

    CmsTginfo selectByPrimaryKey(Integer p0);

    CmsTginfo getByCode(Map<String,Object> params);

    int delByCode(Map<String,Object> params);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(CmsTginfo record);

    int updateStateByPrimaryKey(Map<String,Object> params);

    List<CmsTginfo> query(Map<String,Object> params);

    int count(Map<String,Object> params);

    /**
     * Returns void, so unlike insert it hands no count back to the caller.
     */
    void insertBatch(List<CmsTginfo> list);

    /**
     * Returns bare String values, not CmsTginfo records.
     */
    List<String> queryProappCode(Map<String,Object> params);
}
