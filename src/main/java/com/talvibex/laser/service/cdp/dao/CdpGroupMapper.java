package com.talvibex.laser.service.cdp.dao;

import com.talvibex.laser.service.cdp.domain.CdpGroupDomain;
import com.talvibex.laser.service.cdp.domain.CdpGroupMemberDomain;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * This is the mapper for groups. updateGroupState takes the old state as well as the new one, so a
 * caller passes the current state along with the target.
 */
public interface CdpGroupMapper extends BaseSupportDao {

    /**
     * 分页查询组信息
     * @param params
     * @return
     */
    List<CdpGroupDomain> queryGroupPage(Map<String, Object> params);

    /**
     * 查询组数量
     * @param params
     * @return
     */
    long queryGroupCount(Map<String,Object> params);

    /**
     * 修改组状态
     * @param groupId
     * @param oldDataState
     * @param newDataState
     */
    void updateGroupState(@Param("groupId")Integer groupId,@Param("oldDataState")Integer oldDataState,@Param("newDataState")Integer newDataState);

    /**
     * 根据组id删除
     * @param groupId
     */
    void deleteGroup(@Param("groupId")Integer groupId);

    /**
     * 保存组
     * @param cdpGroupDomain
     */
    Integer saveGroup(CdpGroupDomain cdpGroupDomain);

    /**
     * 保存组成员
     * @param cdpGroupMemberDomains
     */
    Integer saveMemberGroup(List<CdpGroupMemberDomain> cdpGroupMemberDomains);
}
