/*
 * Declares the remote contract for bidding enrollment (竞价报名) records and the file records attached
 * to them, as one interface extending BaseService. Saves and updates take domain objects, single
 * lookups return model objects, and paged queries take a free-form map and return a QueryResult.
 * Each record can be addressed either by an Integer id or by a tenantCode plus code pair, and the
 * two forms mirror each other method for method. A further group covers qualification audit,
 * deposit audit and deposit release, passing the acting user's details as plain strings.
 */
package com.talvibex.laser.service.ats.service;

import com.talvibex.laser.service.ats.domain.AtAuctionEnrollDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionEnrollReDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionEnrollfileDomain;
import com.talvibex.laser.service.ats.model.AtSingleAuctionEnroll;
import com.talvibex.laser.service.ats.model.AtSingleAuctionEnrollfile;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Registers the interface as atsAuctionEnrollService. In this interface every paramStr names the
 * method's parameters in declaration order, so that correspondence has to be kept when a signature
 * changes.
 */
@ApiService(id = "atsAuctionEnrollService", name = "竞价报名", description = "竞价报名服务")
public  interface  AtsAuctionEnrollService extends BaseService {

    /**
     * 
     * 增加竞价报名
     * @param atAuctionEnrollDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuctionEnroll.saveatAuctionEnroll", name = "竞价报名新增", paramStr = "atAuctionEnrollDomain", description = "竞价报名新增")
    public String saveatAuctionEnroll(AtAuctionEnrollDomain atAuctionEnrollDomain) throws ApiException;
    /**
     * 
     * 增加竞价报名(多条)
     * @param atAuctionEnrollDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuctionEnroll.saveatAuctionEnrollBatch", name = "竞价报名批量新增", paramStr = "atAuctionEnrollDomainList", description = "竞价报名批量新增")
    public String saveatAuctionEnrollBatch(List<AtAuctionEnrollDomain> atAuctionEnrollDomainList) throws ApiException;

    /**
     * 
     * 修改状态
     * @param auctionEnrollId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuctionEnroll.updateatAuctionEnrollState", name = "竞价报名状态更新ID", paramStr = "auctionEnrollId,dataState,oldDataState,map", description = "竞价报名状态更新ID")
    public void updateatAuctionEnrollState(Integer auctionEnrollId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    
    /**
     * Code-keyed twin of updateatAuctionEnrollState: tenantCode and auctionEnrollCode come first
     * in place of the Integer id, and dataState, oldDataState and map follow in the same order.
     */
    @ApiMethod(code = "ats.atAuctionEnroll.updateatAuctionEnrollStateByCode", name = "竞价报名状态更新CODE", paramStr = "tenantCode,auctionEnrollCode,dataState,oldDataState,map", description = "竞价报名状态更新CODE")
    public void updateatAuctionEnrollStateByCode(String tenantCode, String auctionEnrollCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
   /**
    * 
    * 修改竞价报名
    * @param atAuctionEnrollDomain
    * @throws ApiException
    */
    @ApiMethod(code = "ats.atAuctionEnroll.updateatAuctionEnroll", name = "竞价报名修改", paramStr = "atAuctionEnrollDomain", description = "竞价报名修改")
    public void updateatAuctionEnroll(AtAuctionEnrollDomain atAuctionEnrollDomain) throws ApiException;

   /**
    * 
    * 获取竞价报名
    * @param auctionEnrollId
    * @return
    */
    @ApiMethod(code = "ats.atAuctionEnroll.getatAuctionEnroll", name = "根据ID获取竞价报名", paramStr = "auctionEnrollId", description = "根据ID获取竞价报名")
    public AtSingleAuctionEnroll getatAuctionEnroll(Integer auctionEnrollId);

    /**
     * 
     * 删除竞价报名
     * @param auctionEnrollId
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuctionEnroll.deleteatAuctionEnroll", name = "根据ID删除竞价报名", paramStr = "auctionEnrollId", description = "根据ID删除竞价报名")
    public void deleteatAuctionEnroll(Integer auctionEnrollId) throws ApiException;

    /**
     * 分页查询竞价报名
     * @param map(分页参数为:page,pageSize)
     * @return
     */
    @ApiMethod(code = "ats.atAuctionEnroll.queryatAuctionEnrollPage", name = "竞价报名分页查询", paramStr = "map", description = "竞价报名分页查询")
    public QueryResult<AtAuctionEnrollReDomain> queryatAuctionEnrollPage(Map<String, Object> map);

    /**
     * Looks up one enrollment by the tenantCode and auctionEnrollCode pair, the same key used by
     * the code-keyed state update and delete; unlike the id lookup getatAuctionEnroll, it declares
     * ApiException.
     */
    @ApiMethod(code = "ats.atAuctionEnroll.getatAuctionEnrollByCode", name = "根据code获取竞价报名", paramStr = "tenantCode,auctionEnrollCode", description = "根据code获取竞价报名")
    public AtSingleAuctionEnroll getatAuctionEnrollByCode(String tenantCode, String auctionEnrollCode) throws ApiException ;

    /**
     * Deletes by the tenantCode and auctionEnrollCode pair, mirroring deleteatAuctionEnroll, which
     * takes the Integer id.
     */
    @ApiMethod(code = "ats.atAuctionEnroll.deleteatAuctionEnrollByCode", name = "根据code删除竞价报名", paramStr = "tenantCode,auctionEnrollCode", description = "根据code删除竞价报名")
    public void deleteatAuctionEnrollByCode(String tenantCode, String auctionEnrollCode) throws ApiException ;

    /**
     * Starts the file-record group, which repeats the enrollment operations one for one against
     * AtAuctionEnrollfileDomain and AtSingleAuctionEnrollfile. Its codes keep the
     * ats.atAuctionEnroll prefix and reuse the enrollment display names, so only the code string
     * tells the two groups apart.
     */
    @ApiMethod(code = "ats.atAuctionEnroll.saveatAuctionEnrollfile", name = "竞价报名新增", paramStr = "atAuctionEnrollfileDomain", description = "竞价报名新增")
    public String saveatAuctionEnrollfile(AtAuctionEnrollfileDomain atAuctionEnrollfileDomain) throws ApiException;

    /**
     * Batch form of saveatAuctionEnrollfile: it takes a list of file domains and returns one
     * String for the whole list, as saveatAuctionEnrollBatch does for enrollments.
     */
    @ApiMethod(code = "ats.atAuctionEnroll.saveatAuctionEnrollfileBatch", name = "竞价报名批量新增", paramStr = "atAuctionEnrollfileDomainList", description = "竞价报名批量新增")
    public String saveatAuctionEnrollfileBatch(List<AtAuctionEnrollfileDomain> atAuctionEnrollfileDomainList) throws ApiException;

    /**
     * Changes the state of one file record by its Integer id, using the same dataState,
     * oldDataState and map parameters as the enrollment state update.
     */
    @ApiMethod(code = "ats.atAuctionEnroll.updateatAuctionEnrollfileState", name = "竞价报名状态更新ID", paramStr = "auctionEnrollfileId,dataState,oldDataState,map", description = "竞价报名状态更新ID")
    public void updateatAuctionEnrollfileState(Integer auctionEnrollfileId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    
    /**
     * Code-keyed variant of updateatAuctionEnrollfileState that addresses the file record by
     * tenantCode and auctionEnrollfileCode.
     */
    @ApiMethod(code = "ats.atAuctionEnroll.updateatAuctionEnrollfileStateByCode", name = "竞价报名状态更新CODE", paramStr = "tenantCode,auctionEnrollfileCode,dataState,oldDataState,map", description = "竞价报名状态更新CODE")
    public void updateatAuctionEnrollfileStateByCode(String tenantCode, String auctionEnrollfileCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * Updates a file record from a full AtAuctionEnrollfileDomain, as updateatAuctionEnroll does
     * for enrollments.
     */
    @ApiMethod(code = "ats.atAuctionEnroll.updateatAuctionEnrollfile", name = "竞价报名修改", paramStr = "atAuctionEnrollfileDomain", description = "竞价报名修改")
    public void updateatAuctionEnrollfile(AtAuctionEnrollfileDomain atAuctionEnrollfileDomain) throws ApiException;

    /**
     * Returns the file record model for an Integer id; like the other id lookups, it declares no
     * checked exception.
     */
    @ApiMethod(code = "ats.atAuctionEnroll.getatAuctionEnrollfile", name = "根据ID获取竞价报名", paramStr = "auctionEnrollfileId", description = "根据ID获取竞价报名")
    public AtSingleAuctionEnrollfile getatAuctionEnrollfile(Integer auctionEnrollfileId);

    /**
     * 
     * 删除竞价报名
     * @param auctionEnrollfileId
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuctionEnroll.deleteatAuctionEnrollfile", name = "根据ID删除竞价报名", paramStr = "auctionEnrollfileId", description = "根据ID删除竞价报名")
    public void deleteatAuctionEnrollfile(Integer auctionEnrollfileId) throws ApiException;

    /**
     * 分页查询竞价报名
     * @param map(分页参数为:page,pageSize)
     * @return
     */
    @ApiMethod(code = "ats.atAuctionEnroll.queryatAuctionEnrollfilePage", name = "竞价报名分页查询", paramStr = "map", description = "竞价报名分页查询")
    public QueryResult<AtSingleAuctionEnrollfile> queryatAuctionEnrollfilePage(Map<String, Object> map);

    /**
     * Looks up one file record by tenantCode and auctionEnrollfileCode.
     */
    @ApiMethod(code = "ats.atAuctionEnroll.getatAuctionEnrollfileByCode", name = "根据code获取竞价报名", paramStr = "tenantCode,auctionEnrollfileCode", description = "根据code获取竞价报名")
    public AtSingleAuctionEnrollfile getatAuctionEnrollfileByCode(String tenantCode, String auctionEnrollfileCode) throws ApiException ;

    /**
     * Deletes one file record by the tenantCode and auctionEnrollfileCode pair.
     */
    @ApiMethod(code = "ats.atAuctionEnroll.deleteatAuctionEnrollfileByCode", name = "根据code删除竞价报名", paramStr = "tenantCode,auctionEnrollfileCode", description = "根据code删除竞价报名")
    public void deleteatAuctionEnrollfileByCode(String tenantCode, String auctionEnrollfileCode) throws ApiException ;


    /**
     * Updates the deposit proxy-payment state (auctionEnrollDstate, 保证金代缴状态). The target is keyed
     * by auctionCode within tenantCode, not by an enrollment id or enrollment code.
     */
    @ApiMethod(code = "ats.atAuctionEnroll.updatOnlyAuctionEnrollDstate", name = "更新保证金代缴状态", paramStr = "auctionCode,auctionEnrollDstate,tenantCode,expmap", description = "竞价报名状态更新ID")
    public void updatOnlyAuctionEnrollDstate(String auctionCode,Integer auctionEnrollDstate,String tenantCode, Map<String,Object> expmap) throws ApiException;

    /**
     * Qualification audit (审核资质): it takes the same auctionEnrollId, dataState, oldDataState and
     * map as updateatAuctionEnrollState but is exposed under its own code.
     */
    @ApiMethod(code = "ats.atAuctionEnroll.updateAuctionEnrollAuditQstate", name = "审核资质", paramStr = "auctionEnrollId,dataState,oldDataState,map", description = "竞价报名状态更新ID")
    public void updateAuctionEnrollAuditQstate(Integer auctionEnrollId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    
    /**
     * Deposit audit (审核保证金), the counterpart of updateAuctionEnrollAuditQstate, with an identical
     * parameter list and its own code.
     */
    @ApiMethod(code = "ats.atAuctionEnroll.updateAuctionEnrollAuditDstate", name = "审核保证金", paramStr = "auctionEnrollId,dataState,oldDataState,map", description = "竞价报名状态更新ID")
    public void updateAuctionEnrollAuditDstate(Integer auctionEnrollId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    
    /**
     * Releases a deposit (保证金释放). It takes auctionDtId, the acting user's phone, userName and
     * userCode, and tenantCode, all as Strings, and returns a String.
     */
    @ApiMethod(code="ats.atAuctionEnroll.updateAuctionEnrollAuditByReturn",name="保证金释放",paramStr="auctionDtId,phone,userName,userCode,tenantCode",description="保证金释放") 
    public String updateAuctionEnrollAuditByReturn(String auctionDtId, String phone, String userName, String userCode, String tenantCode) throws ApiException;

    /**
     * Same release operation as updateAuctionEnrollAuditByReturn, with memo added as a sixth
     * parameter and the first five kept in the same order.
     */
    @ApiMethod(code="ats.atAuctionEnroll.updateAuctionEnrollAuditByReturnAddMemo",name="保证金释放,增加备注",paramStr="auctionDtId,phone,userName,userCode,tenantCode,memo",description="保证金释放")
    public String updateAuctionEnrollAuditByReturnAddMemo(String auctionDtId, String phone, String userName, String userCode, String tenantCode, String memo) throws ApiException;
    /**
     * 保证金审核流程无事物
     */
    @ApiMethod(code="ats.atAuctionEnroll.sendUpdateAuctionEnrollAudit",name="保证金审核流程无事物",paramStr="auctionEnrollId,auctionAuremark,auctionDtId,phone,userName,userCode,tenantCode",description="保证金审核流程无事物")
    public String sendUpdateAuctionEnrollAudit(String auctionEnrollId,String auctionAuremark,String auctionDtId,String phone,String userName,String userCode,String tenantCode) throws ApiException;
}
