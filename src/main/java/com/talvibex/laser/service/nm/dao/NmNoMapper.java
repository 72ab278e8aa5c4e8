/*
 * Declares data-access calls for NmNo records, addressed either by the Integer noId or by a Map of
 * criteria whose keys are set by the mapping rather than here.
 */
package com.talvibex.laser.service.nm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.nm.model.NmNo;

import java.util.List;
import java.util.Map;

public interface NmNoMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer noId);

    int insert(NmNo record);

    int insertSelective(NmNo record);

    List<NmNo> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    NmNo getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    /**
     * insertBatch returns nothing, unlike insert and insertSelective, which return an int.
     */
    public void insertBatch(List<NmNo> list);

    NmNo selectByPrimaryKey(Integer noId);

    int updateByPrimaryKeySelective(NmNo record);

    int updateByPrimaryKey(NmNo record);
    /**
     * updateNoLock, getNo and updateLock take the same Map-style criteria as query and count.
     */
    int updateNoLock(Map<String, Object> map);
    NmNo getNo(Map<String, Object> map);
    int updateLock(Map<String, Object> map);
}
