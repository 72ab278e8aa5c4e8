/*
 * Declares the remote contract for partner records. Each method carries an @ApiMethod code under
 * the "mm.merber." prefix, and its paramStr lists the parameter names in declared order, so
 * renaming a parameter also means editing that string. Records are written from an MmPartnerDomain
 * and read back as MmPartner. They can be found or removed either by integer ID or by a map of
 * criteria, and are listed a page at a time through a QueryResult. The state update takes both the
 * new and the old state value.
 */
package com.talvibex.laser.service.merbermanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.merbermanage.domain.MmPartnerDomain;
import com.talvibex.laser.service.merbermanage.model.MmPartner;

import java.util.Map;

/**
 * The id "mmPartnerService" is the key the annotation gives this interface, and BaseService is
 * extended with no further members here. savePartner is the only write that hands back a value, a
 * String. The ID-based writes and deletePartner declare ApiException. getPartner,
 * queryPartnerPage, getPartnerByCode and delPartnerByCode declare none, so callers get no checked
 * failure from them. The three map methods take every criterion in one Map<String, Object>, with
 * no keys fixed by the interface.
 */
@ApiService(id = "mmPartnerService", name = "合作方", description = "合作方")
public interface MmPartnerService extends BaseService {

    /**
     * 新增合作方
     *
     * @param mmPartnerDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "mm.merber.savePartner", name = "合作方新增", paramStr = "mmPartnerDomain", description = "")
    public String savePartner(MmPartnerDomain mmPartnerDomain) throws ApiException;

    /**
     * 更新合作方状态
     *
     * @param partnerId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "mm.merber.updatePartnerState", name = "合作方状态更新", paramStr = "partnerId,dataState,oldDataState", description = "")
    public void updatePartnerState(Integer partnerId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 修改合作方
     *
     * @param mmPartnerDomain
     * @throws ApiException
     */
    @ApiMethod(code = "mm.merber.updatePartner", name = "合作方修改", paramStr = "mmPartnerDomain", description = "")
    public void updatePartner(MmPartnerDomain mmPartnerDomain) throws ApiException;

    /**
     * 根据ID获取合作方
     *
     * @param partnerId
     * @return
     */
    @ApiMethod(code = "mm.merber.getPartner", name = "根据ID获取合作方", paramStr = "partnerId", description = "")
    public MmPartner getPartner(Integer partnerId);

    /**
     * 根据ID删除合作方
     *
     * @param partnerId
     * @throws ApiException
     */
    @ApiMethod(code = "mm.merber.deletePartner", name = "根据ID删除合作方", paramStr = "partnerId", description = "")
    public void deletePartner(Integer partnerId) throws ApiException;


    /**
     * 合作方分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "mm.merber.queryPartnerPage", name = "合作方分页查询", paramStr = "map", description = "合作方分页查询")
    public QueryResult<MmPartner> queryPartnerPage(Map<String, Object> map);
    /**
     * 根据code获取合作方
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "mm.merber.getPartnerByCode", name = "根据code获取合作方", paramStr = "map", description = "根据code获取合作方")
    public MmPartner getPartnerByCode(final Map<String, Object> map);

    /**
     * 根据code删除合作方
     *
     * @param map
     */
    @ApiMethod(code = "mm.merber.delPartnerByCode", name = "根据code删除合作方", paramStr = "map", description = "根据code删除合作方")
    public void delPartnerByCode(Map<String, Object> map);

}
