/*
 * Declares data-access calls for CmsContlistConf records. They work through an Integer key,
 * through a Map of named parameters, or on a whole list at once.
 */
package com.talvibex.laser.service.portal.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.portal.model.CmsContlistConf;
import java.util.List;
import java.util.Map;

public interface CmsContlistConfMapper extends BaseSupportDao {

    int insert(CmsContlistConf record);

    /**
     * Returns void, so unlike insert it hands no count back to the caller.
     */
    void insertBatch(List<CmsContlistConf> list);

    CmsContlistConf selectByPrimaryKey(Integer p0);

    CmsContlistConf getByCode(Map<String,Object> params);

    int delByCode(Map<String,Object> params);

    int deleteByPrimaryKey(Integer p0);

    /**
     * Takes a whole record, while the two state updates below take only a Map.
     */
    int updateByPrimaryKey(CmsContlistConf record);

    int updateStateByPrimaryKey(Map<String,Object> params);

    /**
     * Code-keyed counterpart of updateStateByPrimaryKey; both take a Map rather than a record.
     */
    int updateStateByCode(Map<String,Object> params);

    List<CmsContlistConf> query(Map<String,Object> params);

    int count(Map<String,Object> params);
}
