/*
 * Declares data-access calls for CmsTginfoRmenu records. They work through an Integer key, through
 * a Map of named parameters, or on a whole list at once.
 */
package com.talvibex.laser.service.portal.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.portal.model.CmsTginfoRmenu;
import java.util.List;
import java.util.Map;

public interface CmsTginfoRmenuMapper extends BaseSupportDao {

    int insert(CmsTginfoRmenu record);

    /**
     * Returns void, so unlike insert it hands no count back to the caller.
     */
    void insertBatch(List<CmsTginfoRmenu> list);

    CmsTginfoRmenu selectByPrimaryKey(Integer p0);

    CmsTginfoRmenu getByCode(Map<String,Object> params);

    int delByCode(Map<String,Object> params);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(CmsTginfoRmenu record);

    int updateStateByPrimaryKey(Map<String,Object> params);

    /**
     * Code-keyed counterpart of updateStateByPrimaryKey; both take a Map rather than a record.
     */
    int updateStateByCode(Map<String,Object> params);

    /**
     * Shares its Map parameter type with count, so one filter Map can feed both.
     */
    List<CmsTginfoRmenu> query(Map<String,Object> params);

    int count(Map<String,Object> params);
}
