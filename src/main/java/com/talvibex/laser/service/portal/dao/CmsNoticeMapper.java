package com.talvibex.laser.service.portal.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.portal.model.CmsNotice;
import java.util.List;
import java.util.Map;

/**
 * Declares data-access calls for CmsNotice records. They work through an Integer key, through a
 * Map of named parameters, or on a whole list at once.
 */
public interface CmsNoticeMapper extends BaseSupportDao {

    int insert(CmsNotice record);

    /**
     * Returns void, so unlike insert it hands no count back to the caller.
     */
    void insertBatch(List<CmsNotice> list);

    CmsNotice selectByPrimaryKey(Integer p0);

    CmsNotice getByCode(Map<String,Object> params);

    int delByCode(Map<String,Object> params);

    int deleteByPrimaryKey(Integer p0);

    /**
     * Takes a whole record, while the two state updates below take only a Map.
     */
    int updateByPrimaryKey(CmsNotice record);

    int updateStateByPrimaryKey(Map<String,Object> params);

    int updateStateByCode(Map<String,Object> params);

    /**
     * Shares its Map parameter type with count, so one filter Map can feed both.
     */
    List<CmsNotice> query(Map<String,Object> params);

    int count(Map<String,Object> params);
}
