/*
 * Declares data-access calls for CmsHtmltag records. Single records go by Integer key, and code
 * lookups, state changes and filtered reads go through a Map of named parameters.
 */
package com.talvibex.laser.service.portal.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.portal.model.CmsHtmltag;
import java.util.List;
import java.util.Map;

public interface CmsHtmltagMapper extends BaseSupportDao {

    int insert(CmsHtmltag record);

    CmsHtmltag selectByPrimaryKey(Integer p0);

    CmsHtmltag getByCode(Map<String,Object> params);

    int delByCode(Map<String,Object> params);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(CmsHtmltag record);

    /**
     * Takes a Map, while updateByPrimaryKeySelective takes a full record.
     */
    int updateStateByPrimaryKey(Map<String,Object> params);

    /**
     * Shares its Map parameter type with count, so one filter Map can feed both.
     */
    List<CmsHtmltag> query(Map<String,Object> params);

    int count(Map<String,Object> params);
}
