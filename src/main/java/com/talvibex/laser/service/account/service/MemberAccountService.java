package com.talvibex.laser.service.account.service;

import com.talvibex.laser.service.account.domain.VdMemberAccountDomainBean;
import com.talvibex.laser.service.account.model.VdMemberAccount;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * @Title: 会员账户服务类
 */

@ApiService(id = "memberAccountService", name = "会员账户", description = "会员账户管理")
public interface MemberAccountService extends BaseService {

    /**
     * 会员账户新增
     */
    @ApiMethod(code = "vd.account.saveMemberAccount", name = "会员账户新增", paramStr = "vdMemberAccountDomainBean", description = "")
    void saveMemberAccount(VdMemberAccountDomainBean vdMemberAccountDomainBean)
            throws ApiException;

    /**
     * 会员账户状态更新
     */
    @ApiMethod(code = "vd.account.updateMemberAccountState", name = "会员账户状态更新", paramStr = "id,dataState,oldDataState", description = "")
    public void updateMemberAccountState(Integer id, Integer dataState, Integer oldDataState)
            throws ApiException;

    /**
     * 会员账户修改
     */
    @ApiMethod(code = "vd.account.updateMemberAccount", name = "会员账户修改", paramStr = "vdMemberAccountDomainBean", description = "")
    public void updateMemberAccount(VdMemberAccountDomainBean vdMemberAccountDomainBean)
            throws ApiException;

    /**
     * 根据ID获取会员账户
     */
    @ApiMethod(code = "vd.account.getMemberAccount", name = "根据ID获取会员账户", paramStr = "id", description = "")
    VdMemberAccount getMemberAccount(Integer id);

    /**
     * 根据ID删除会员账户
     */
    @ApiMethod(code = "vd.account.deleteMemberAccount", name = "根据ID删除会员账户", paramStr = "id", description = "")
    public void deleteMemberAccount(Integer id)
            throws ApiException;
    
    /**
     * 会员账户 分页复合查询
     */
    @ApiMethod(code = "vd.account.queryMemberAccountPage", name = "会员账户分页查询", paramStr = "map", description = "会员账户分页查询")
    QueryResult<VdMemberAccount> queryMemberAccountPage(Map<String, Object> map);


    /**
     * 更新会员账户冻结状态
     */
    @ApiMethod(code = "vd.account.updateMemberAccountFreezeState", name = "会员账户冻结状态更新", paramStr = "map", description = "")
    public void updateMemberAccountFreezeState(Map<String, Object> map) throws ApiException;


    /**
     * 定时任务：冻结账户自动解冻处理
     */
    @ApiMethod(code = "vd.account.newTransProcessAccountOrder", name = "冻结账户解冻处理", paramStr = "", description = "")
    public void newTransProcessAccountOrder() throws ApiException;


}
