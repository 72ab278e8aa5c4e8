/*
 * Defines the remote API for consult records and their list entries as two parallel sets of
 * operations. Each set offers single and batch save, and state change by Integer ID or by
 * tenantCode plus code. It also offers full update, fetch and delete by ID or by tenantCode plus
 * code, and a paged query driven by a parameter map. Records and entries come in as
 * CsConsultDomain and CsConsultListDomain, while reads return CsConsultReDomain, CsConsult or
 * CsConsultList. Every by-code method takes tenantCode as its first argument, so callers must
 * supply the tenant as well as the code.
 */
package com.talvibex.laser.service.consult.service;

import com.talvibex.laser.service.consult.domain.CsConsultDomain;
import com.talvibex.laser.service.consult.domain.CsConsultListDomain;
import com.talvibex.laser.service.consult.domain.CsConsultReDomain;
import com.talvibex.laser.service.consult.model.CsConsult;
import com.talvibex.laser.service.consult.model.CsConsultList;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Registers the interface under the id csConsultService. Each ApiMethod below has a code under
 * cs.consult, whose prefix equals ConsultConstants.SYS_CODE, and a paramStr naming the arguments
 * in declaration order. For example, updateConsultStateByCode lists
 * tenantCode,consultCode,dataState,oldDataState for its four parameters. Record and entry methods
 * reuse identical display names, such as saveConsult and saveConsultList, so only the code tells
 * them apart. Save methods return a String. getConsult and getConsultList declare no ApiException,
 * while their by-code counterparts do.
 */
@ApiService(id = "csConsultService",name="咨询留言",description="咨询留言服务")
public interface CsConsultService extends BaseService {
    /**
     * <p>
     * 咨询留言新增
     * </p>
     *
     * @param csConsultDomain
     */
    @ApiMethod(code = "cs.consult.saveConsult",name="咨询留言新增",paramStr = "csConsultDomain",description = "咨询留言新增")
    String saveConsult(CsConsultDomain csConsultDomain) throws ApiException;

    /**
     * <p>
     * 咨询留言批量新增
     * </p>
     *
     * @param csConsultDomainList
     */
    @ApiMethod(code = "cs.consult.saveConsultBatch",name="咨询留言批量新增",paramStr = "csConsultDomainList",description = "咨询留言批量新增")
    String saveConsultBatch(List<CsConsultDomain> csConsultDomainList) throws ApiException;

    /**
     * <p>
     * 咨询留言状态更新ID
     * </p>
     *
     * @param consultId,dataState,oldDataState
     */
    @ApiMethod(code = "cs.consult.updateConsultState",name="咨询留言状态更新ID",paramStr = "consultId,dataState,oldDataState",description = "咨询留言状态更新ID")
    void updateConsultState(Integer consultId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * <p>
     * 咨询留言状态更新CODE
     * </p>
     *
     * @param tenantCode,consultCode,dataState,oldDataState
     */
    @ApiMethod(code = "cs.consult.updateConsultStateByCode",name="咨询留言状态更新CODE",paramStr = "tenantCode,consultCode,dataState,oldDataState",description = "咨询留言状态更新CODE")
    void updateConsultStateByCode(String tenantCode, String consultCode, Integer dataState,
                                     Integer oldDataState) throws ApiException;

    /**
     * <p>
     * 咨询留言修改
     * </p>
     *
     * @param csConsultDomain
     */
    @ApiMethod(code = "cs.consult.updateConsult",name="咨询留言修改",paramStr = "csConsultDomain",description = "咨询留言修改")
    void updateConsult(CsConsultDomain csConsultDomain)  throws ApiException ;

    /**
     * <p>
     * 根据ID获取咨询留言
     * </p>
     *
     * @param consultId
     */
    @ApiMethod(code = "cs.consult.getConsult",name="根据ID获取咨询留言",paramStr = "consultId",description = "根据ID获取咨询留言")
    CsConsultReDomain getConsult(Integer consultId);


    /**
     * <p>
     * 根据ID删除咨询留言
     * </p>
     *
     * @param consultId
     */
    @ApiMethod(code = "cs.consult.deleteConsult",name="根据ID删除咨询留言",paramStr = "consultId",description = "根据ID删除咨询留言")
    void deleteConsult(Integer consultId) throws ApiException;

    /**
     * Paged query over consult records. The argument is a free-form map that paramStr exposes as
     * map, and the result wraps CsConsult models rather than CsConsultDomain objects. No
     * ApiException is declared.
     */
    @ApiMethod(code = "cs.consult.queryConsultPage",name="咨询留言分页查询",paramStr = "map",description = "咨询留言分页查询")
    QueryResult<CsConsult> queryConsultPage(Map<String, Object> paramMap);

    /**
     * <p>
     * 根据code获取咨询留言
     * </p>
     *
     * @param tenantCode,consultCode
     */
    @ApiMethod(code = "cs.consult.getConsultByCode",name="根据code获取咨询留言",paramStr = "tenantCode,consultCode",description = "根据code获取咨询留言")
    CsConsultReDomain getConsultByCode(String tenantCode, String consultCode) throws ApiException;


    /**
     * <p>
     * 根据code删除咨询留言
     * </p>
     *
     * @param tenantCode,consultCode
     */
    @ApiMethod(code = "cs.consult.deleteConsultByCode",name="根据code删除咨询留言",paramStr = "tenantCode,consultCode",description = "根据code删除咨询留言")
    void deleteConsultByCode(String tenantCode, String consultCode) throws ApiException;


    /**
     * <p>
     * 咨询留言新增
     * </p>
     *
     * @param csConsultListDomain
     */
    @ApiMethod(code = "cs.consult.saveConsultList",name="咨询留言新增",paramStr = "csConsultListDomain",description = "咨询留言新增")
    String saveConsultList(CsConsultListDomain csConsultListDomain) throws ApiException;

    /**
     * <p>
     * 咨询留言批量新增
     * </p>
     *
     * @param csConsultListDomainList
     */
    @ApiMethod(code = "cs.consult.saveConsultListBatch",name="咨询留言批量新增",paramStr = "csConsultListDomainList",description = "咨询留言批量新增")
    String saveConsultListBatch(List<CsConsultListDomain> csConsultListDomainList) throws ApiException;

    /**
     * <p>
     * 咨询留言状态更新ID
     * </p>
     *
     * @param consultListId,dataState,oldDataState
     */
    @ApiMethod(code = "cs.consult.updateConsultListState",name="咨询留言状态更新ID",paramStr = "consultListId,dataState,oldDataState",description = "咨询留言状态更新ID")
    void updateConsultListState(Integer consultListId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * <p>
     * 咨询留言状态更新CODE
     * </p>
     *
     * @param tenantCode,consultListCode,dataState,oldDataState
     */
    @ApiMethod(code = "cs.consult.updateConsultListStateByCode",name="咨询留言状态更新CODE",paramStr = "tenantCode,consultListCode,dataState,oldDataState",description = "咨询留言状态更新CODE")
    void updateConsultListStateByCode(String tenantCode, String consultListCode, Integer dataState,
                                     Integer oldDataState) throws ApiException;

    /**
     * <p>
     * 咨询留言修改
     * </p>
     *
     * @param csConsultListDomain
     */
    @ApiMethod(code = "cs.consult.updateConsultList",name="咨询留言修改",paramStr = "csConsultListDomain",description = "咨询留言修改")
    void updateConsultList(CsConsultListDomain csConsultListDomain)  throws ApiException ;

    /**
     * <p>
     * 根据ID获取咨询留言
     * </p>
     *
     * @param consultListId
     */
    @ApiMethod(code = "cs.consult.getConsultList",name="根据ID获取咨询留言",paramStr = "consultListId",description = "根据ID获取咨询留言")
    CsConsultList getConsultList(Integer consultListId);


    /**
     * <p>
     * 根据ID删除咨询留言
     * </p>
     *
     * @param consultListId
     */
    @ApiMethod(code = "cs.consult.deleteConsultList",name="根据ID删除咨询留言",paramStr = "consultListId",description = "根据ID删除咨询留言")
    void deleteConsultList(Integer consultListId) throws ApiException;

    /**
     * Counterpart of queryConsultPage for list entries: the same map argument, exposed as map, and
     * a QueryResult of CsConsultList models. The interface leaves the accepted map keys
     * unspecified, including any key for filtering entries by consultCode.
     */
    @ApiMethod(code = "cs.consult.queryConsultListPage",name="咨询留言分页查询",paramStr = "map",description = "咨询留言分页查询")
    QueryResult<CsConsultList> queryConsultListPage(Map<String, Object> paramMap);

    /**
     * <p>
     * 根据code获取咨询留言
     * </p>
     *
     * @param tenantCode,consultListCode
     */
    @ApiMethod(code = "cs.consult.getConsultListByCode",name="根据code获取咨询留言",paramStr = "tenantCode,consultListCode",description = "根据code获取咨询留言")
    CsConsultList getConsultListByCode(String tenantCode, String consultListCode) throws ApiException;


    /**
     * <p>
     * 根据code删除咨询留言
     * </p>
     *
     * @param tenantCode,consultListCode
     */
    @ApiMethod(code = "cs.consult.deleteConsultListByCode",name="根据code删除咨询留言",paramStr = "tenantCode,consultListCode",description = "根据code删除咨询留言")
    void deleteConsultListByCode(String tenantCode, String consultListCode) throws ApiException;
}
