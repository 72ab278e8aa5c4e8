/*
 * Declares data-access calls for CmsConttitle records. They work through an Integer key, through a
 * Map of named parameters, or on a whole list at once, and they include a delete by tginfo menu
 * code.
 */
package com.talvibex.laser.service.portal.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.portal.model.CmsConttitle;
import java.util.List;
import java.util.Map;

public interface CmsConttitleMapper extends BaseSupportDao {

    int insert(CmsConttitle record);

    /**
     * Returns void, so unlike insert it hands no count back to the caller.
     */
    void insertBatch(List<CmsConttitle> list);

    CmsConttitle selectByPrimaryKey(Integer p0);

    CmsConttitle getByCode(Map<String,Object> params);

    int delByCode(Map<String,Object> params);

    /**
     * Takes a Map like delByCode, so the caller supplies the matching values as named entries.
     */
    int delByTginfoMenuCode(Map<String,Object> params);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(CmsConttitle record);

    int updateStateByPrimaryKey(Map<String,Object> params);

    int updateStateByCode(Map<String,Object> params);

    List<CmsConttitle> query(Map<String,Object> params);

    int count(Map<String,Object> params);
}
