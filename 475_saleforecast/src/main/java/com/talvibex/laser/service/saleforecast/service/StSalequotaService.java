/*
 * Declares the sales-quota service contract, with every method published through an ApiMethod code
 * and a paramStr that names its parameters in declaration order. The operations form four groups.
 * The first creates, updates, reads and deletes quota records, addressed either by numeric id or
 * by tenant code plus quota code. The second is a pair of parameterless cache-loading methods and
 * an expiry method. The third holds order and refund adjustments, which take a contract or refund
 * domain and return a String. The fourth is a check call that takes and returns a SalequotaGoods.
 */
package com.talvibex.laser.service.saleforecast.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.saleforecast.domain.OcContractDomain;
import com.talvibex.laser.service.saleforecast.domain.OcRefundDomain;
import com.talvibex.laser.service.saleforecast.domain.SalequotaGoods;
import com.talvibex.laser.service.saleforecast.domain.StSalequotaDomain;
import com.talvibex.laser.service.saleforecast.model.StSalequota;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 商品限额 服务类
 * </p>
 */
@ApiService(id = "stSalequotaService", name = "商品限额", description = "商品限额服务")
public interface StSalequotaService extends BaseService {

    /**
     * 商品限额新增
     *
     * @param stSalequotaDomain 商品限额domain
     * @return
     */
    @ApiMethod(code = "st.salequota.saveSalequota", name = "商品限额新增", paramStr = "stSalequotaDomain", description = "商品限额新增")
    String saveSalequota(StSalequotaDomain stSalequotaDomain) throws ApiException;

    /**
     * 商品限额批量新增
     *
     * @param stSalequotaDomainList 商品限额domain集合
     * @return
     */
    @ApiMethod(code = "st.salequota.saveSalequotaBatch", name = "商品限额批量新增", paramStr = "stSalequotaDomainList", description = "商品限额批量新增")
    String saveSalequotaBatch(List<StSalequotaDomain> stSalequotaDomainList) throws ApiException;

    /**
     * 商品限额状态更新ID
     *
     * @param salequotaId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "st.salequota.updateSalequotaState", name = "商品限额状态更新ID", paramStr = "salequotaId,dataState,oldDataState,map", description = "商品限额状态更新ID")
    void updateSalequotaState(Integer salequotaId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * Code-based counterpart of updateSalequotaState: the record is picked by tenantCode plus
     * salequotaCode instead of by id, and paramStr lists all five names in the same order as the
     * Java parameters.
     */
    @ApiMethod(code = "st.salequota.updateSalequotaStateByCode", name = "商品限额状态更新CODE", paramStr = "tenantCode,salequotaCode,dataState,oldDataState,map", description = "商品限额状态更新CODE")
    void updateSalequotaStateByCode(String tenantCode, String salequotaCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 商品限额修改
     *
     * @param stSalequotaDomain 商品限额domain
     */
    @ApiMethod(code = "st.salequota.updateSalequota", name = "商品限额修改", paramStr = "stSalequotaDomain", description = "商品限额修改")
    void updateSalequota(StSalequotaDomain stSalequotaDomain) throws ApiException;

    /**
     * 根据ID获取商品限额
     *
     * @param id
     * @return
     */
    @ApiMethod(code = "st.salequota.getSalequota", name = "根据ID获取商品限额", paramStr = "salequotaId", description = "根据ID获取商品限额")
    StSalequota getSalequota(Integer id);

    /**
     * 根据ID删除商品限额
     *
     * @param id
     */
    @ApiMethod(code = "st.salequota.deleteSalequota", name = "根据ID删除商品限额", paramStr = "salequotaId", description = "根据ID删除商品限额")
    void deleteSalequota(Integer id) throws ApiException;

    /**
     * 商品限额分页查询
     *
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "st.salequota.querySalequotaPage", name = "商品限额分页查询", paramStr = "map", description = "商品限额分页查询")
    QueryResult<StSalequota> querySalequotaPage(Map<String, Object> paramMap);

    /**
     * 根据code获取商品限额
     *
     * @param tenantCode
     * @param salequotaCode
     * @return
     */
    @ApiMethod(code = "st.salequota.getSalequotaByCode", name = "根据code获取商品限额", paramStr = "tenantCode,salequotaCode", description = "根据code获取商品限额")
    StSalequota getSalequotaByCode(String tenantCode, String salequotaCode) throws ApiException;

    /**
     * 根据code删除商品限额
     *
     * @param tenantCode
     * @param salequotaCode
     */
    @ApiMethod(code = "st.salequota.deleteSalequotaByCode", name = "根据code删除商品限额", paramStr = "tenantCode,salequotaCode", description = "根据code删除商品限额")
    void deleteSalequotaByCode(String tenantCode, String salequotaCode) throws ApiException;

    /**
     * 加载商品限额
     */
    @ApiMethod(code = "st.salequota.querySalequotaLoadCache", name = "加载商品限额", paramStr = "", description = "加载商品限额")
    void querySalequotaLoadCache();
    /**
     * 加载商品限额
     */
    @ApiMethod(code = "st.salequota.querySalequotaLoadCacheNew", name = "加载商品限额", paramStr = "", description = "加载商品限额")
    void querySalequotaLoadCacheNew();

    /**
     * 取消已过期的商品限额
     */
    @ApiMethod(code = "st.salequota.makeSalequotaCache", name = "取消已过期的商品限额", paramStr = "", description = "取消已过期的商品限额")
    void makeSalequotaCache();
    /**
     * 下单修改商品限额
     *
     * @param ocContractDomain 合同domain
     */
    @ApiMethod(code = "st.salequota.sendUpdateSalequota", name = "下单修改商品限额",
            paramStr = "ocContractDomain", description = "")
    String sendUpdateSalequota(OcContractDomain ocContractDomain)
            throws ApiException;

    /**
     * 退单修改商品限额
     */
    @ApiMethod(code = "st.salequota.sendBackSalequota", name = "退单修改商品限额",
            paramStr = "ocContractDomain", description = "")
    String sendBackSalequota(OcContractDomain ocContractDomain)
            throws ApiException;

    /**
     * Input and result share the SalequotaGoods type, so whatever the check produces comes back in
     * that object; the method can also end by throwing ApiException.
     */
    @ApiMethod(code = "st.salequota.checkSalequota", name = "check商品限额",
            paramStr = "salequotaGoods", description = "")
    SalequotaGoods checkSalequota(SalequotaGoods salequotaGoods)
            throws ApiException;

    /**
     * Annotated as the new form of order-placement adjustment, alongside sendUpdateSalequota; both
     * take the whole OcContractDomain and return a String.
     */
    @ApiMethod(code = "st.salequota.updateSalequotaOc", name = "下单修改商品限额(新)",
            paramStr = "ocContractDomain", description = "")
    String updateSalequotaOc(OcContractDomain ocContractDomain)
            throws ApiException;

    /**
     * Refund-side counterpart of updateSalequotaOc, and like it this method takes an
     * OcContractDomain rather than an OcRefundDomain.
     */
    @ApiMethod(code = "st.salequota.updateBackSalequotaOc", name = "退单修改商品限额(新)",
            paramStr = "ocContractDomain", description = "")
    String updateBackSalequotaOc(OcContractDomain ocContractDomain)
            throws ApiException;

    /**
     * Pairs with updateSalequotaNumOcBack below: both take the same OcContractDomain, and the
     * annotation names mark this one as the order-time change and the other as its rollback.
     */
    @ApiMethod(code = "st.salequota.updateSalequotaNumOc", name = "下单修改限额",
            paramStr = "ocContractDomain", description = "")
    String updateSalequotaNumOc(OcContractDomain ocContractDomain)
            throws ApiException;
    /**
     * Rollback half of the updateSalequotaNumOc pair; it takes the same contract domain as the
     * forward call.
     */
    @ApiMethod(code = "st.salequota.updateSalequotaNumOcBack", name = "下单回退",
            paramStr = "ocContractDomain", description = "")
    String updateSalequotaNumOcBack(OcContractDomain ocContractDomain)
            throws ApiException;

    /**
     * Only method in the contract that takes an OcRefundDomain, and its annotation names it as
     * returning quota on refund.
     */
    @ApiMethod(code = "st.salequota.updateSalequotaNumReBack", name = "退单退限额",
            paramStr = "ocRefundDomain", description = "")
    String updateSalequotaNumReBack(OcRefundDomain ocRefundDomain)
            throws ApiException;

    /**
     * Unlike the other adjustment methods, this one takes a loose parameter map published as "map"
     * and returns nothing.
     */
    @ApiMethod(code = "st.salequota.updateSalequotaNum", name = "订单限额修改",
            paramStr = "map", description = "订单限额修改")
    void updateSalequotaNum(Map<String, Object> paramMap) throws ApiException;
}
