/*
 * Declares data-access calls for CmsAdvertise records. Single records are fetched or deleted by an
 * Integer key, while code lookups, state changes and filtered reads take a Map of named parameters
 * that the caller must fill.
 */
package com.talvibex.laser.service.portal.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.portal.model.CmsAdvertise;
import java.util.List;
import java.util.Map;

public interface CmsAdvertiseMapper extends BaseSupportDao {

    int insert(CmsAdvertise record);

    CmsAdvertise selectByPrimaryKey(Integer p0);

    CmsAdvertise getByCode(Map<String,Object> params);

    int delByCode(Map<String,Object> params);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(CmsAdvertise record);

    int updateStateByPrimaryKey(Map<String,Object> params);

    /**
     * Takes the same Map type as count, so a caller can build one parameter Map and pass it to
     * both for a list and its total.
     */
    List<CmsAdvertise> query(Map<String,Object> params);

    int count(Map<String,Object> params);

    int updateCmsNotRelease(Map<String,Object> params);

    /**
     * Returns bare String values, not CmsAdvertise records.
     */
    List<String> queryAdvertiseBillno(Map<String,Object> params);
}
