/*
 * Declares data-access calls for CmsReleaseDetails records. Besides the key-based and Map-based
 * reads and writes, it adds a batch insert and two Map-driven release updates.
 */
package com.talvibex.laser.service.portal.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.portal.model.CmsReleaseDetails;
import java.util.List;
import java.util.Map;

public interface CmsReleaseDetailsMapper extends BaseSupportDao {

    int insert(CmsReleaseDetails record);

    CmsReleaseDetails selectByPrimaryKey(Integer p0);

    CmsReleaseDetails getByCode(Map<String,Object> params);

    int delByCode(Map<String,Object> params);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(CmsReleaseDetails record);

    int updateStateByPrimaryKey(Map<String,Object> params);

    List<CmsReleaseDetails> query(Map<String,Object> params);

    int count(Map<String,Object> params);

    /**
     * Returns int, unlike the void insertBatch declared on the sibling mappers, so a caller here
     * gets a count back.
     */
    int insertBatch(List<CmsReleaseDetails> list);

    /**
     * Same name and Map parameter as the call on CmsAdvertiseMapper.
     */
    int updateCmsNotRelease(Map<String,Object> params);

    /**
     * Takes a Map, so the caller chooses which records and which state through named entries.
     */
    int updateReleaseState(Map<String,Object> params);
}
