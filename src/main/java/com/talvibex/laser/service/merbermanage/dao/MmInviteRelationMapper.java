package com.talvibex.laser.service.merbermanage.dao;

import com.talvibex.laser.service.merbermanage.model.MmInviteRelation;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Data-access contract for MmInviteRelation records: the common insert, read, update and delete
 * calls, plus three relation-specific ones: an invite lookup returning raw column maps, a
 * parameterless list query, and an update matched through a parameter map.
 */
public interface MmInviteRelationMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(MmInviteRelation record);

    int insertSelective(MmInviteRelation record);

    List<MmInviteRelation> query(Map<String,Object> params);
    
    int count(Map<String,Object> params);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    MmInviteRelation getByCode(Map<String,Object> params);
    
    int delByCode(Map<String,Object> params);
    
    void insertBatch(List<MmInviteRelation> mappers);
 
    MmInviteRelation selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(MmInviteRelation record);

    int updateByPrimaryKey(MmInviteRelation record);
    
    /**
     * 根据用户账号查询邀请数据
     * @param params
     * @return
     */
    List<Map<String, Object>> queryInvinteds(Map<String,Object> params);
    
    /**
     * 查询未建立邀请关系的数据
     * @return
     */
    List<MmInviteRelation> queryNoneInviteRelation();
    
    /**
     * Both the match key and the new values arrive in the params map, so the caller must supply
     * the entry names the bound statement expects.
     */
    int updateInvitedByOpendId(Map<String, Object> params);
}
