/*
 * Declares the database operations for PteChannelsendlistbak records. Its calls match those of the
 * PteChannelsendlist mapper: inserts, map-filtered reads and counts, lookups and deletes by code
 * or by Integer key, state updates, and three full-record update forms.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsendlistbak;

import java.util.List;
import java.util.Map;

public interface PteChannelsendlistbakMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer channelsendlistbakId);

    int insert(PteChannelsendlistbak record);

    int insertSelective(PteChannelsendlistbak record);

    List<PteChannelsendlistbak> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByCode(Map<String, Object> paramBaseStateInfoMap);

    int updateStateByPrimaryKey(Map<String, Object> paramBaseStateInfoMap);

    /**
     * Yields one record for a code-bearing map. If several rows could match, callers should not
     * use this over query.
     */
    PteChannelsendlistbak getByCode(Map<String, Object> m);

    int delByCode(Map<String, Object> m);

    /**
     * Takes a whole list in one call and returns void, so, unlike insert, no count is reported.
     */
    void insertBatch(List<PteChannelsendlistbak> record);

    PteChannelsendlistbak selectByPrimaryKey(Integer channelsendlistbakId);

    int updateByPrimaryKeySelective(PteChannelsendlistbak record);

    int updateByPrimaryKeyWithBLOBs(PteChannelsendlistbak record);

    int updateByPrimaryKey(PteChannelsendlistbak record);

}
