/*
 * Declares data-access calls for CmsTginfoMenu records. They work through an Integer key, through
 * a Map of named parameters, or on a whole list at once, with a delete keyed by a tginfo code.
 */
package com.talvibex.laser.service.portal.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.portal.model.CmsTginfoMenu;
import java.util.List;
import java.util.Map;

public interface CmsTginfoMenuMapper extends BaseSupportDao {

    int insert(CmsTginfoMenu record);

    /**
     * Returns void, so unlike insert it hands no count back to the caller.
     */
    void insertBatch(List<CmsTginfoMenu> list);

    CmsTginfoMenu selectByPrimaryKey(Integer p0);

    CmsTginfoMenu getByCode(Map<String,Object> params);

    int delByCode(Map<String,Object> params);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(CmsTginfoMenu record);

    int updateStateByPrimaryKey(Map<String,Object> params);

    /**
     * Code-keyed counterpart of updateStateByPrimaryKey; both take a Map rather than a record.
     */
    int updateStateByCode(Map<String,Object> params);

    List<CmsTginfoMenu> query(Map<String,Object> params);

    int count(Map<String,Object> params);

    /**
     * Takes a bare String, unlike the other deletes here, which take a Map or an Integer.
     */
    int delByTginfoCode(String p0);
}
