package com.talvibex.laser.service.at.service;

import com.talvibex.laser.service.at.domain.AtAuctionEnrollDomain;
import com.talvibex.laser.service.at.domain.AtAuctionEnrollReDomain;
import com.talvibex.laser.service.at.domain.AtAuctionEnrollfileDomain;
import com.talvibex.laser.service.at.model.AtAuctionEnroll;
import com.talvibex.laser.service.at.model.AtAuctionEnrollfile;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 竞价报名 服务类
 *
 */
@ApiService(id = "atAuctionEnrollService", name = "竞价报名", description = "竞价报名服务")
public interface AtAuctionEnrollService extends BaseService {

    /**
     * 竞价报名新增
     * 
     * @param atAuctionEnrollDomain
     * @return String
     * @throws ApiException
     *             java.lang.String
     */
    @ApiMethod(code = "at.atAuctionEnroll.saveatAuctionEnroll", name = "竞价报名新增", paramStr = "atAuctionEnrollDomain", description = "竞价报名新增")
    public String saveatAuctionEnroll(AtAuctionEnrollDomain atAuctionEnrollDomain) throws ApiException;

    /**
     * 竞价报名批量新增
     * 
     * @param atAuctionEnrollDomainList
     * @return String
     * @throws ApiException
     *             java.lang.String
     */
    @ApiMethod(code = "at.atAuctionEnroll.saveatAuctionEnrollBatch", name = "竞价报名批量新增", paramStr = "atAuctionEnrollDomainList", description = "竞价报名批量新增")
    public String saveatAuctionEnrollBatch(List<AtAuctionEnrollDomain> atAuctionEnrollDomainList) throws ApiException;

    /**
     * 竞价报名状态更新ID
     * 
     * @param auctionEnrollId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     *             void
     */
    @ApiMethod(code = "at.atAuctionEnroll.updateatAuctionEnrollState", name = "竞价报名状态更新ID", paramStr = "auctionEnrollId,dataState,oldDataState,map", description = "竞价报名状态更新ID")
    public void updateatAuctionEnrollState(Integer auctionEnrollId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 竞价报名状态更新CODE
     * 
     * @param tenantCode
     * @param auctionEnrollCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     *             void
     */
    @ApiMethod(code = "at.atAuctionEnroll.updateatAuctionEnrollStateByCode", name = "竞价报名状态更新CODE", paramStr = "tenantCode,auctionEnrollCode,dataState,oldDataState,map", description = "竞价报名状态更新CODE")
    public void updateatAuctionEnrollStateByCode(String tenantCode, String auctionEnrollCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 竞价报名修改
     * 
     * @param atAuctionEnrollDomain
     * @throws ApiException
     *             void
     */
    @ApiMethod(code = "at.atAuctionEnroll.updateatAuctionEnroll", name = "竞价报名修改", paramStr = "atAuctionEnrollDomain", description = "竞价报名修改")
    public void updateatAuctionEnroll(AtAuctionEnrollDomain atAuctionEnrollDomain) throws ApiException;

    /**
     * 根据ID获取竞价报名
     * 
     * @param auctionEnrollId
     * @return AtAuctionEnroll
     */
    @ApiMethod(code = "at.atAuctionEnroll.getatAuctionEnroll", name = "根据ID获取竞价报名", paramStr = "auctionEnrollId", description = "根据ID获取竞价报名")
    public AtAuctionEnroll getatAuctionEnroll(Integer auctionEnrollId);

    /**
     * 根据ID删除竞价报名
     * 
     * @param auctionEnrollId
     * @throws ApiException
     *             void
     */
    @ApiMethod(code = "at.atAuctionEnroll.deleteatAuctionEnroll", name = "根据ID删除竞价报名", paramStr = "auctionEnrollId", description = "根据ID删除竞价报名")
    public void deleteatAuctionEnroll(Integer auctionEnrollId) throws ApiException;
    
    /**
     * 根据ID删除竞价报名
     * 
     * @param auctionEnrollIds
     * @throws ApiException
     *             void
     */
    @ApiMethod(code = "at.atAuctionEnroll.deleteatAuctionEnrollByIdStr", name = "根据ID删除竞价报名", paramStr = "auctionEnrollIdStr", description = "根据ID删除竞价报名")
    public void deleteatAuctionEnrollByIds(String auctionEnrollIds) throws ApiException;

    /**
     * 竞价报名分页查询
     * 
     * @param paramMap
     * @return QueryResult<AtAuctionEnrollReDomain>
     */
    @ApiMethod(code = "at.atAuctionEnroll.queryatAuctionEnrollPage", name = "竞价报名分页查询", paramStr = "map", description = "竞价报名分页查询")
    public QueryResult<AtAuctionEnrollReDomain> queryatAuctionEnrollPage(Map<String, Object> paramMap);
    
    /**
     * 竞价报名分页查询
     * 
     * @param paramMap
     * @return QueryResult<AtAuctionEnroll>
     */
    @ApiMethod(code = "at.atAuctionEnroll.queryatAuctionEnrollPageNew", name = "竞价报名分页查询", paramStr = "map", description = "竞价报名分页查询")
    public QueryResult<AtAuctionEnroll> queryatAuctionEnrollPageNew(Map<String, Object> paramMap);
    /**
     * 根据CODE获取竞价报名
     * 
     * @param tenantCode
     * @param auctionEnrollCode
     * @return AtAuctionEnroll
     * @throws ApiException
     */
    @ApiMethod(code = "at.atAuctionEnroll.getatAuctionEnrollByCode", name = "根据code获取竞价报名", paramStr = "tenantCode,auctionEnrollCode", description = "根据code获取竞价报名")
    public AtAuctionEnroll getatAuctionEnrollByCode(String tenantCode, String auctionEnrollCode) throws ApiException;

    /**
     * 根据CODE删除竞价报名
     * 
     * @param tenantCode
     * @param auctionEnrollCode
     * @throws ApiException
     *             void
     */
    @ApiMethod(code = "at.atAuctionEnroll.deleteatAuctionEnrollByCode", name = "根据code删除竞价报名", paramStr = "tenantCode,auctionEnrollCode", description = "根据code删除竞价报名")
    public void deleteatAuctionEnrollByCode(String tenantCode, String auctionEnrollCode) throws ApiException;
    
    /**
     * 竞价报名新增
     * 
     * @param atAuctionEnrollfileDomain
     * @return String
     * @throws ApiException
     *             java.lang.String
     */
    @ApiMethod(code = "at.atAuctionEnroll.saveatAuctionEnrollfile", name = "竞价报名新增", paramStr = "atAuctionEnrollfileDomain", description = "竞价报名新增")
    public String saveatAuctionEnrollfile(AtAuctionEnrollfileDomain atAuctionEnrollfileDomain) throws ApiException;

    /**
     * 竞价报名批量新增
     * 
     * @param atAuctionEnrollfileDomainList
     * @return String
     * @throws ApiException
     *             java.lang.String
     */
    @ApiMethod(code = "at.atAuctionEnroll.saveatAuctionEnrollfileBatch", name = "竞价报名批量新增", paramStr = "atAuctionEnrollfileDomainList", description = "竞价报名批量新增")
    public String saveatAuctionEnrollfileBatch(List<AtAuctionEnrollfileDomain> atAuctionEnrollfileDomainList) throws ApiException;

    /**
     * 竞价报名状态更新ID
     * 
     * @param auctionEnrollfileId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     *             void
     */
    @ApiMethod(code = "at.atAuctionEnroll.updateatAuctionEnrollfileState", name = "竞价报名状态更新ID", paramStr = "auctionEnrollfileId,dataState,oldDataState,map", description = "竞价报名状态更新ID")
    public void updateatAuctionEnrollfileState(Integer auctionEnrollfileId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 竞价报名状态更新CODE
     * 
     * @param tenantCode
     * @param auctionEnrollfileCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     *             void
     */
    @ApiMethod(code = "at.atAuctionEnroll.updateatAuctionEnrollfileStateByCode", name = "竞价报名状态更新CODE", paramStr = "tenantCode,auctionEnrollfileCode,dataState,oldDataState,map", description = "竞价报名状态更新CODE")
    public void updateatAuctionEnrollfileStateByCode(String tenantCode, String auctionEnrollfileCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 竞价报名修改
     * 
     * @param atAuctionEnrollfileDomain
     * @throws ApiException
     *             void
     */
    @ApiMethod(code = "at.atAuctionEnroll.updateatAuctionEnrollfile", name = "竞价报名修改", paramStr = "atAuctionEnrollfileDomain", description = "竞价报名修改")
    public void updateatAuctionEnrollfile(AtAuctionEnrollfileDomain atAuctionEnrollfileDomain) throws ApiException;

    /**
     * 根据ID获取竞价报名
     * 
     * @param auctionEnrollfileId
     * @return AtAuctionEnrollfile
     */
    @ApiMethod(code = "at.atAuctionEnroll.getatAuctionEnrollfile", name = "根据ID获取竞价报名", paramStr = "auctionEnrollfileId", description = "根据ID获取竞价报名")
    public AtAuctionEnrollfile getatAuctionEnrollfile(Integer auctionEnrollfileId);

    /**
     * 根据ID删除竞价报名
     * 
     * @param auctionEnrollfileId
     * @throws ApiException
     *             void
     */
    @ApiMethod(code = "at.atAuctionEnroll.deleteatAuctionEnrollfile", name = "根据ID删除竞价报名", paramStr = "auctionEnrollfileId", description = "根据ID删除竞价报名")
    public void deleteatAuctionEnrollfile(Integer auctionEnrollfileId) throws ApiException;

    /**
     * 竞价报名分页查询
     * 
     * @param paramMap
     * @return QueryResult<AtAuctionEnrollfile>
     */
    @ApiMethod(code = "at.atAuctionEnroll.queryatAuctionEnrollfilePage", name = "竞价报名分页查询", paramStr = "map", description = "竞价报名分页查询")
    public QueryResult<AtAuctionEnrollfile> queryatAuctionEnrollfilePage(Map<String, Object> paramMap);

    /**
     * 根据CODE获取竞价报名
     * 
     * @param tenantCode
     * @param auctionEnrollfileCode
     * @return AtAuctionEnrollfile
     * @throws ApiException
     */
    @ApiMethod(code = "at.atAuctionEnroll.getatAuctionEnrollfileByCode", name = "根据code获取竞价报名", paramStr = "tenantCode,auctionEnrollfileCode", description = "根据code获取竞价报名")
    public AtAuctionEnrollfile getatAuctionEnrollfileByCode(String tenantCode, String auctionEnrollfileCode) throws ApiException;

    /**
     * 根据CODE删除竞价报名
     * 
     * @param tenantCode
     * @param auctionEnrollfileCode
     * @throws ApiException
     *             void
     */
    @ApiMethod(code = "at.atAuctionEnroll.deleteatAuctionEnrollfileByCode", name = "根据code删除竞价报名", paramStr = "tenantCode,auctionEnrollfileCode", description = "根据code删除竞价报名")
    public void deleteatAuctionEnrollfileByCode(String tenantCode, String auctionEnrollfileCode) throws ApiException;

    
    /**
     * 更新保证金代缴状态
     * 
     * @param auctionCode
     * @param auctionEnrollDstate
     * @param tenantCode
     * @param expmap
     * @throws ApiException
     *             void
     */
    @ApiMethod(code = "at.atAuctionEnroll.updatOnlyAuctionEnrollDstate", name = "更新保证金代缴状态", paramStr = "auctionCode,auctionEnrollDstate,tenantCode,expmap", description = "竞价报名状态更新ID")
     public void updatOnlyAuctionEnrollDstate(String auctionCode, Integer auctionEnrollDstate, String tenantCode, Map<String, Object> expmap) throws ApiException;

    
    /**
     * 审核资质
     * 
     * @param auctionEnrollId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     *             void
     */
    @ApiMethod(code = "at.atAuctionEnroll.updateAuctionEnrollAuditQstate", name = "审核资质", paramStr = "auctionEnrollId,dataState,oldDataState,map", description = "竞价报名状态更新ID")
    public void updateAuctionEnrollAuditQstate(Integer auctionEnrollId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 审核保证金
     * 
     * @param auctionEnrollId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     *             void
     */
    @ApiMethod(code = "at.atAuctionEnroll.updateAuctionEnrollAuditDstate", name = "审核保证金", paramStr = "auctionEnrollId,dataState,oldDataState,map", description = "竞价报名状态更新ID")
    public void updateAuctionEnrollAuditDstate(Integer auctionEnrollId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 保证金释放
     * 
     * @param auctionDtId
     * @param phone
     * @param userName
     * @param userCode
     * @param tenantCode
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "at.atAuctionEnroll.updateAuctionEnrollAuditByReturn", name = "保证金释放", paramStr = "auctionDtId,phone,userName,userCode,tenantCode", description = "保证金释放")
    public String updateAuctionEnrollAuditByReturn(String auctionDtId, String phone, String userName, String userCode,String tenantCode) throws ApiException;

    /**
     * 保证金释放,增加备注
     * 
     * @param auctionDtId
     * @param phone
     * @param userName
     * @param userCode
     * @param tenantCode
     * @param memo
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "at.atAuctionEnroll.updateAuctionEnrollAuditByReturnAddMemo", name = "保证金释放,增加备注", paramStr = "auctionDtId,phone,userName,userCode,tenantCode,memo", description = "保证金释放")
    public String updateAuctionEnrollAuditByReturnAddMemo(String auctionDtId, String phone, String userName, String userCode,
            String tenantCode,String memo) throws ApiException;

    /**
     * 保证金审核流程无事物
     * 
     * @param auctionEnrollId
     * @param auctionAuremark
     * @param auctionDtId
     * @param phone
     * @param userName
     * @param userCode
     * @param tenantCode
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "at.atAuctionEnroll.sendUpdateAuctionEnrollAudit", name = "保证金审核流程无事物", paramStr = "auctionEnrollId,auctionAuremark,auctionDtId,phone,userName,userCode,tenantCode", description = "保证金审核流程无事物")
    public String sendUpdateAuctionEnrollAudit(String auctionEnrollId , String auctionAuremark, String auctionDtId, String phone, String userName, String userCode, String tenantCode) throws ApiException;

}
