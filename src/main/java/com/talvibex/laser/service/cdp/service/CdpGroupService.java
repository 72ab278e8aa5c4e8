/*
 * Manages member groups through the ESB: paged listing, state change, deletion, and saving a group
 * and its member assignments. Apart from the paged query, methods take typed arguments rather than
 * a map.
 */
package com.talvibex.laser.service.cdp.service;

import com.talvibex.laser.service.cdp.domain.CdpGroupDomain;
import com.talvibex.laser.service.cdp.domain.CdpGroupMemberDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id = "cdpGroupService", name = "分组", description = "分组")
public interface CdpGroupService {

    @ApiMethod(code = "zyCdp.group.queryGroupPage", name="获取分组", paramStr = "param", description = "获取会员分组")
    public SupQueryResult<CdpGroupDomain> queryGroupPage(Map<String, Object> param);

    /**
     * paramStr names the three parameters in signature order: group id, then the old and the new
     * data state.
     */
    @ApiMethod(code = "zyCdp.group.updateGroupState", name="修改分组的状态", paramStr = "groupId,oldDataState,newDataState", description = "修改会员分组的状态")
    public void updateGroupState(Integer groupId, Integer oldDataState, Integer newDataState);

    @ApiMethod(code = "zyCdp.group.deleteGroup", name="删除分组", paramStr = "groupId", description = "删除会员分组")
    public void deleteGroup(Integer groupId);

    /**
     * saveGroup and saveMemberGroup both return an Integer. saveMemberGroup takes a whole list of
     * member-to-group records in one call.
     */
    @ApiMethod(code = "zyCdp.group.saveGroup", name="保存分组", paramStr = "cdpGroupDomain", description = "保存会员分组")
    public Integer saveGroup(CdpGroupDomain cdpGroupDomain);

    @ApiMethod(code = "zyCdp.group.saveMemberGroup", name="保存会员分组", paramStr = "cdpGroupMemberList", description = "保存会员分组")
    public Integer saveMemberGroup(List<CdpGroupMemberDomain> cdpGroupMemberList);

}
