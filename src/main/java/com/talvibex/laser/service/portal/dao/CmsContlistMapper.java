/*
 * Declares data-access calls for CmsContlist records: key-based and Map-based reads and writes,
 * batch insert, and extra Map-driven calls for deleting by tginfo menu code and updating order and
 * conttitle.
 */
package com.talvibex.laser.service.portal.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.portal.model.CmsContlist;
import java.util.List;
import java.util.Map;

public interface CmsContlistMapper extends BaseSupportDao {

    int insert(CmsContlist record);

    /**
     * Returns void, so unlike insert it hands no count back to the caller.
     */
    void insertBatch(List<CmsContlist> list);

    CmsContlist selectByPrimaryKey(Integer p0);

    CmsContlist getByCode(Map<String,Object> params);

    int delByCode(Map<String,Object> params);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKey(CmsContlist record);

    int updateStateByPrimaryKey(Map<String,Object> params);

    int updateStateByCode(Map<String,Object> params);

    List<CmsContlist> query(Map<String,Object> params);

    int count(Map<String,Object> params);

    /**
     * Takes a Map like delByCode, so the caller supplies the matching values as named entries.
     */
    int delByTginfoMenuCode(Map<String,Object> params);

    int updateOrderByCode(Map<String,Object> params);

    /**
     * Sits beside updateByPrimaryKey; both take a full CmsContlist record rather than a Map.
     */
    int updateByPrimaryKeySelective(CmsContlist record);

    /**
     * Takes a Map, not a record, so only the entries the caller puts in it reach the call.
     */
    int updateConttitleById(Map<String,Object> params);
}
