/*
 * Declares data-access calls for CmsMmodel records. Single records go by Integer key, and code
 * lookups, state changes and filtered reads go through a Map of named parameters.
 */
package com.talvibex.laser.service.portal.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.portal.model.CmsMmodel;
import java.util.List;
import java.util.Map;

public interface CmsMmodelMapper extends BaseSupportDao {

    int insert(CmsMmodel record);

    CmsMmodel selectByPrimaryKey(Integer p0);

    CmsMmodel getByCode(Map<String,Object> params);

    int delByCode(Map<String,Object> params);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(CmsMmodel record);

    /**
     * Takes a Map, while updateByPrimaryKeySelective takes a full record.
     */
    int updateStateByPrimaryKey(Map<String,Object> params);

    /**
     * Shares its Map parameter type with count, so one filter Map can feed both.
     */
    List<CmsMmodel> query(Map<String,Object> params);

    int count(Map<String,Object> params);
}
