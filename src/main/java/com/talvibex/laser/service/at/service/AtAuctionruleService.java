/*
 * Declares the remote operations for the service described as 竞价规则: single and list creation,
 * editing, state changes, lookup, paged query and deletion of rule records. Each record can be
 * reached by its Integer auctionruleId or by a tenantCode plus auctionruleCode pair. State changes
 * pass both the target dataState and an oldDataState along with a Map of extra values.
 */
package com.talvibex.laser.service.at.service;

import com.talvibex.laser.service.at.domain.AtAuctionruleDomain;
import com.talvibex.laser.service.at.model.AtAuctionrule;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Each method's code is "at.atAuctionrule." followed by that method's exact name, including the
 * lowercase "at" inside names such as saveatAuctionrule, so a method rename also needs a code
 * change. Each paramStr lists the parameter names in signature order. Unlike the deposit service,
 * this one has no count method and no audit, commission or E-Pay variants. getatAuctionrule and
 * queryatAuctionrulePage declare no ApiException, while the code-based lookup and every write do.
 */
@ApiService(id = "atAuctionruleService", name = "竞价规则", description = "竞价规则服务")
public interface AtAuctionruleService extends BaseService {
    /**
     * 竞价规则新增
     *
     * @param atAuctionruleDomain
     */
    @ApiMethod(code = "at.atAuctionrule.saveatAuctionrule", name = "竞价规则新增", paramStr = "atAuctionruleDomain", description = "竞价规则新增")
    public String saveatAuctionrule(AtAuctionruleDomain atAuctionruleDomain) throws ApiException;

    /**
     * 竞价规则批量新增
     *
     * @param atAuctionruleDomainList
     */
    @ApiMethod(code = "at.atAuctionrule.saveatAuctionruleBatch", name = "竞价规则批量新增", paramStr = "atAuctionruleDomainList", description = "竞价规则批量新增")
    public String saveatAuctionruleBatch(List<AtAuctionruleDomain> atAuctionruleDomainList) throws ApiException;

    /**
     * 竞价规则状态更新ID
     *
     * @param auctionruleId,dataState,oldDataState,map
     */
    @ApiMethod(code = "at.atAuctionrule.updateatAuctionruleState", name = "竞价规则状态更新ID", paramStr = "auctionruleId,dataState,oldDataState,map", description = "竞价规则状态更新ID")
    public void updateatAuctionruleState(Integer auctionruleId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 竞价规则状态更新CODE
     *
     * @param tenantCode,auctionruleCode,dataState,oldDataState,map
     */
    @ApiMethod(code = "at.atAuctionrule.updateatAuctionruleStateByCode", name = "竞价规则状态更新CODE", paramStr = "tenantCode,auctionruleCode,dataState,oldDataState,map", description = "竞价规则状态更新CODE")
    public void updateatAuctionruleStateByCode(String tenantCode, String auctionruleCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 竞价规则修改
     *
     * @param atAuctionruleDomain
     */
    @ApiMethod(code = "at.atAuctionrule.updateatAuctionrule", name = "竞价规则修改", paramStr = "atAuctionruleDomain", description = "竞价规则修改")
    public void updateatAuctionrule(AtAuctionruleDomain atAuctionruleDomain) throws ApiException;

    /**
     * 竞价规则查询ID
     *
     * @param auctionruleId
     */
    @ApiMethod(code = "at.atAuctionrule.getatAuctionrule", name = "根据ID获取竞价规则", paramStr = "auctionruleId", description = "根据ID获取竞价规则")
    public AtAuctionrule getatAuctionrule(Integer auctionruleId);

    /**
     * 竞价规则删除
     *
     * @param auctionruleId
     */
    @ApiMethod(code = "at.atAuctionrule.deleteatAuctionrule", name = "根据ID删除竞价规则", paramStr = "auctionruleId", description = "根据ID删除竞价规则")
    public void deleteatAuctionrule(Integer auctionruleId) throws ApiException;

    /**
     * 查询竞价规则分页查询
     *
     * @param map
     */
    @ApiMethod(code = "at.atAuctionrule.queryatAuctionrulePage", name = "竞价规则分页查询", paramStr = "map", description = "竞价规则分页查询")
    public QueryResult<AtAuctionrule> queryatAuctionrulePage(Map<String, Object> map);

    /**
     * 竞价规则查询CODE
     *
     * @param tenantCode
     * @param auctionruleCode
     */
    @ApiMethod(code = "at.atAuctionrule.getatAuctionruleByCode", name = "根据code获取竞价规则", paramStr = "tenantCode,auctionruleCode", description = "根据code获取竞价规则")
    public AtAuctionrule getatAuctionruleByCode(String tenantCode, String auctionruleCode) throws ApiException;

    /**
     * 竞价规则删除
     *
     * @param tenantCode
     * @param auctionruleCode
     */
    @ApiMethod(code = "at.atAuctionrule.deleteatAuctionruleByCode", name = "根据code删除竞价规则", paramStr = "tenantCode,auctionruleCode", description = "根据code删除竞价规则")
    public void deleteatAuctionruleByCode(String tenantCode, String auctionruleCode) throws ApiException;
}
