/*
 * Receives pricing and configuration records as loose maps, validates them, and writes them to
 * local tables through helpers inherited from RsGoodsBaseService. Save entry points turn the map
 * into a typed domain via a JSON round trip and check it with a checkMap overload. They then
 * insert or update by requestid plus tenant code, and return the string built by makeSuccessReturn
 * or makeErrorReturn. The area, oil/water, customer and factory price flows then build an
 * MpMpriceDomain whose mpriceOpcode is the requestid, and store it through "mpr.mpMprice.*"
 * internal calls. Delete entry points later find that price again by the same requestid to remove
 * it.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.api.ExPriceService;
import com.talvibex.laser.service.memberprice.domain.MpMpriceConfDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpriceDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpriceMemDomain;
import com.talvibex.laser.service.ext.skshu.domain.org.OrgDepartReDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsClasstreeDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksFactoryPriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceAreapriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceAreapriceReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceColorDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceColorpriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceColorsalepriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSgConfigDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceConfigurationDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceFreightDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksFactoryPrice;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceAreaprice;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceColor;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceColorprice;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceColorsaleprice;
import com.talvibex.laser.service.ext.skshu.model.SksSgConfig;
import com.talvibex.laser.service.ext.skshu.model.SksSourceConfiguration;
import com.talvibex.laser.service.ext.skshu.model.SksSourceFreight;
import com.talvibex.laser.service.ext.skshu.supbase.OrgBaseService;
import com.talvibex.laser.service.ext.skshu.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Extends RsGoodsBaseService, which supplies the logger, the return builders, the
 * Select/Save/Update/Delete table helpers, getQueryResutl and internalInvoke used throughout. The
 * class only orchestrates them and keeps no state of its own apart from the injected
 * OrgBaseService.
 */
public class ExPriceServiceImpl extends RsGoodsBaseService implements ExPriceService {

    /**
     * Used for two lookups: departments by departOcode (area price mapping and source
     * configuration) and user info by userinfoOcode (customer price mapping). In each, only the
     * first row of the result list is read.
     */
    @Autowired
    private OrgBaseService orgBaseService;

    /**
     * 保存区域特价
     *
     * @param resStream
     * @param tenantCode
     * @return
     */
    @Override
    public String sendSaveRespriceAreaprice(Map<String, Object> resStream, String tenantCode){
        // The raw payload is logged before any check, so even rejected requests leave a trace. The
        // same log-then-guard opening is repeated in every save and delete entry point below.
        logger.error("SKS.RsGoodsBaseService.sendSaveRespriceAreaprice.map", JsonUtil.buildNormalBinder().toJson(resStream));
        // An empty map or blank tenantCode parameter is rejected with a null requestid, because
        // nothing has been parsed yet. Beyond this check, lookups and writes use the tenant code
        // carried inside the payload, not this parameter.
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }

        // The map is serialized to JSON and read back as the target domain class, so map keys must
        // match the domain's property names. Keys with no matching property are dropped or
        // rejected according to the binder's settings.
        SksRespriceAreapriceReDomain sksRespriceAreapriceDomain = (SksRespriceAreapriceReDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksRespriceAreapriceReDomain.class);

        // checkMap returns an empty string when valid and the first failing field's message
        // otherwise. For area prices this also guarantees that state is non-blank before
        // mpMpriceDomain calls state.equals on it.
        String msg = checkMap(sksRespriceAreapriceDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveRespriceAreaprice.msg");
            return makeErrorReturn(sksRespriceAreapriceDomain.getRequestid(),msg);
        }
        // The existing row is looked up by requestid and tenant code before the try block. Any
        // exception thrown by this lookup therefore reaches the caller instead of being turned
        // into an error return.
        SksRespriceAreaprice sksRespriceAreaprice = SelectRespriceAreaprice(sksRespriceAreapriceDomain.getRequestid(),sksRespriceAreapriceDomain.getTenantCode());
        try {
            // No row for this requestid yet, so this is an insert. A blank code returned from the
            // save helper is treated as a failed insert.
            if (sksRespriceAreaprice == null) {
                String code=SaveRespriceAreaprice(sksRespriceAreapriceDomain);
                if(StringUtils.isNotBlank(code)){
                    // The local row has been written by this point, so the price sync that follows
                    // runs on top of it. If mpMpriceDomain returns null because the department
                    // lookup found nothing, saveMpriceDomain returns an error but does not roll
                    // back the local insert.
                    return saveMpriceDomain(mpMpriceDomain(sksRespriceAreapriceDomain),sksRespriceAreapriceDomain.getTenantCode(), sksRespriceAreapriceDomain.getRequestid());
                }else {
                    logger.error("SKS.RsGoodsBaseService.sendSaveRespriceAreaprice", JsonUtil.buildNormalBinder().toJson(sksRespriceAreapriceDomain));
                    return makeErrorReturn(sksRespriceAreapriceDomain.getRequestid(),"数据"+ sksRespriceAreapriceDomain.getRequestid()+"异常");
                }
            }
            // The update path reuses the stored row's id on the incoming domain so
            // UpdateRespriceAreaprice targets that row. The mp price is then synced again with the
            // new values.
            sksRespriceAreapriceDomain.setId(sksRespriceAreaprice.getId());
            UpdateRespriceAreaprice(sksRespriceAreapriceDomain);
            // Here the tenant code comes from the stored row rather than from the payload. The two
            // normally match, since the row was found by the payload's tenant code.
            return saveMpriceDomain(mpMpriceDomain(sksRespriceAreapriceDomain),sksRespriceAreaprice.getTenantCode(), sksRespriceAreapriceDomain.getRequestid());
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveRespriceAreaprice.e", e);
            return makeErrorReturn(sksRespriceAreapriceDomain.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveRespriceAreaprice.e1", e);
            return makeErrorReturn(sksRespriceAreapriceDomain.getRequestid(), e.getMessage());
        }

    }

    /**
     * 删除区域特价
     *
     * @param requestid
     * @param tenantCode
     * @return
     */
    @Override
    public String sendDeleteRespriceAreaprice(String requestid, String tenantCode){
        logger.error("SKS.RsGoodsBaseService.sendDeleteRespriceAreaprice.map", JsonUtil.buildNormalBinder().toJson(requestid));
        // Delete entry points take requestid and tenantCode directly. A missing value is rejected
        // before any query runs.
        if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        try {
            // The local row must exist before deleting; a miss returns "数据不存在" without touching
            // the mp price tables.
            SksRespriceAreaprice sksRespriceAreaprice = SelectRespriceAreaprice(requestid, tenantCode);
            if (null == sksRespriceAreaprice) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteRespriceAreaprice");
                return makeErrorReturn(null, "数据不存在");
            }
            // The local row is deleted first and the mp price second. If the mp price removal
            // fails after this, its error is returned while the local row is already gone.
            DeleteRespriceAreaprice(requestid, tenantCode);
            // The stored row's requestid and tenant code are used to find the mp price, because
            // saving stored the requestid as mpriceOpcode.
            return deleteMpriceDomain(sksRespriceAreaprice.getRequestid(),sksRespriceAreaprice.getTenantCode());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteRespriceAreaprice.e1", e);
            return makeErrorReturn(null, e.getMessage());
        }
    }

    /**
     * 保存喷涂颜色配置
     *
     * @param resStream
     * @param tenantCode
     * @return
     */
    @Override
    public String sendSaveRespriceColor(Map<String, Object> resStream, String tenantCode){
        // Colour configuration follows the same validate, lookup and insert-or-update pattern, but
        // produces no mp price.
        logger.error("SKS.RsGoodsBaseService.sendSaveRespriceColor.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }

        SksRespriceColorDomain sksRespriceColorDomain = (SksRespriceColorDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksRespriceColorDomain.class);

        // Only requestid and tenantCode are required for colour records; every other field is
        // optional here.
        String msg = checkMap(sksRespriceColorDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveRespriceColor.msg");
            return makeErrorReturn(sksRespriceColorDomain.getRequestid(),msg);
        }
        SksRespriceColor sksRespriceColor = SelectRespriceColor(sksRespriceColorDomain.getRequestid(),sksRespriceColorDomain.getTenantCode());
        try {
            if (sksRespriceColor == null) {
                String code= SaveRespriceColor(sksRespriceColorDomain);
                if(StringUtils.isNotBlank(code)){
                    // Unlike the price flows, success is returned right after the local insert,
                    // since no mp price exists for colour records.
                    return makeSuccessReturn(sksRespriceColorDomain.getRequestid());
                }else {
                    logger.error("SKS.RsGoodsBaseService.sendSaveRespriceColor", JsonUtil.buildNormalBinder().toJson(sksRespriceColorDomain));
                    return makeErrorReturn(sksRespriceColorDomain.getRequestid(),"数据"+ sksRespriceColorDomain.getRequestid()+"异常");
                }
            }
            // Update path: the stored id is copied onto the incoming domain so the update targets
            // the existing row.
            sksRespriceColorDomain.setId(sksRespriceColor.getId());
            UpdateRespriceColor(sksRespriceColorDomain);
            return makeSuccessReturn(sksRespriceColorDomain.getRequestid());
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveRespriceColor.e", e);
            return makeErrorReturn(sksRespriceColorDomain.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveRespriceColor.e1", e);
            return makeErrorReturn(sksRespriceColorDomain.getRequestid(), e.getMessage());
        }
    }

    /**
     * 删除喷涂颜色配置
     *
     * @param requestid
     * @param tenantCode
     * @return
     */
    @Override
    public String sendDeleteRespriceColor(String requestid, String tenantCode){
        logger.error("SKS.RsGoodsBaseService.sendDeleteRespriceColor.map", JsonUtil.buildNormalBinder().toJson(requestid));
        if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        try {
            SksRespriceColor sksRespriceColor = SelectRespriceColor(requestid, tenantCode);
            if (null == sksRespriceColor) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteRespriceColor");
                return makeErrorReturn(null, "数据不存在");
            }
            DeleteRespriceColor(requestid, tenantCode);
            // The response echoes the requestid of the row that was found. There is no mp price to
            // remove for colour records.
            return makeSuccessReturn(sksRespriceColor.getRequestid());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteRespriceColor.e1", e);
            return makeErrorReturn(null, e.getMessage());
        }
    }


    /**
     * 保存油性水性价格配置
     *
     * @param resStream
     * @param tenantCode
     * @return
     */
    @Override
    public String sendSaveRespriceColorprice(Map<String, Object> resStream, String tenantCode){
        // Oil/water price records are validated only for requestid and tenantCode, then stored
        // locally and mirrored as an mp price.
        logger.error("SKS.RsGoodsBaseService.sendSaveRespriceColorprice.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }

        SksRespriceColorpriceDomain sksRespriceColorpriceDomain = (SksRespriceColorpriceDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksRespriceColorpriceDomain.class);

        String msg = checkMap(sksRespriceColorpriceDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveRespriceColorprice.msg");
            return makeErrorReturn(sksRespriceColorpriceDomain.getRequestid(),msg);
        }
        // The existing-row lookup is outside the try, as in the other save methods.
        SksRespriceColorprice sksRespriceColorprice = SelectRespriceColorprice(sksRespriceColorpriceDomain.getRequestid(),sksRespriceColorpriceDomain.getTenantCode());
        try {
            if (sksRespriceColorprice == null) {
                String code= SaveRespriceColorprice(sksRespriceColorpriceDomain);
                if(StringUtils.isNotBlank(code)){
                    // The mapper for this type never returns null because it does no lookups, so
                    // any error here comes from the mp price storage calls.
                    return saveMpriceDomain(mpMpriceDomain(sksRespriceColorpriceDomain),sksRespriceColorpriceDomain.getTenantCode(), sksRespriceColorpriceDomain.getRequestid());
                }else {
                    logger.error("SKS.RsGoodsBaseService.sendSaveRespriceColorprice", JsonUtil.buildNormalBinder().toJson(sksRespriceColorpriceDomain));
                    return makeErrorReturn(sksRespriceColorpriceDomain.getRequestid(),"数据"+ sksRespriceColorpriceDomain.getRequestid()+"异常");
                }
            }
            // Update path. The mp price is re-synced after the local update, and saveMpriceDomain
            // updates the existing price found by requestid in place.
            sksRespriceColorpriceDomain.setId(sksRespriceColorprice.getId());
            UpdateRespriceColorprice(sksRespriceColorpriceDomain);
            // 生成mpr
           return saveMpriceDomain(mpMpriceDomain(sksRespriceColorpriceDomain),sksRespriceColorpriceDomain.getTenantCode(), sksRespriceColorpriceDomain.getRequestid());
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveRespriceColorprice.e", e);
            return makeErrorReturn(sksRespriceColorpriceDomain.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveRespriceColorprice.e1", e);
            return makeErrorReturn(sksRespriceColorpriceDomain.getRequestid(), e.getMessage());
        }

    }

    /**
     * 删除油性水性价格配置
     *
     * @param requestid
     * @param tenantCode
     * @return
     */
    @Override
    public String sendDeleteRespriceColorprice(String requestid, String tenantCode){
        logger.error("SKS.RsGoodsBaseService.sendDeleteRespriceColorprice.map", JsonUtil.buildNormalBinder().toJson(requestid));
        if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        try {
            // The existing row supplies the requestid and tenant code used to locate and delete
            // the matching mp price.
            SksRespriceColorprice sksRespriceColorprice = SelectRespriceColorprice(requestid, tenantCode);
            if (null == sksRespriceColorprice) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteRespriceColorprice");
                return makeErrorReturn(null, "数据不存在");
            }
            DeleteRespriceColorprice(requestid, tenantCode);
            // The result of deleteMpriceDomain becomes this method's return value, so a failed mp
            // price removal is reported even though the local delete succeeded.
            return deleteMpriceDomain(sksRespriceColorprice.getRequestid(),sksRespriceColorprice.getTenantCode());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteRespriceColorprice.e1", e);
            return makeErrorReturn(null, e.getMessage());
        }
    }

    /**
     * 保存特殊客户特价配置
     *
     * @param resStream
     * @param tenantCode
     * @return
     */
    @Override
    public String sendSaveRespriceColorsaleprice(Map<String, Object> resStream, String tenantCode){
        // Customer-specific colour price records require prodid, custid, colorid, state and
        // version besides the keys, because the mapper reads state and custid.
        logger.error("SKS.RsGoodsBaseService.sendSaveRespriceColorsaleprice.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }

        SksRespriceColorsalepriceDomain sksRespriceColorsalepriceDomain = (SksRespriceColorsalepriceDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksRespriceColorsalepriceDomain.class);

        String msg = checkMap(sksRespriceColorsalepriceDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveRespriceColorsaleprice.msg");
            return makeErrorReturn(sksRespriceColorsalepriceDomain.getRequestid(),msg);
        }
        // Lookup by requestid and tenant code decides between insert and update below.
        SksRespriceColorsaleprice sksRespriceColorsaleprice = SelectRespriceColorsaleprice(sksRespriceColorsalepriceDomain.getRequestid(),sksRespriceColorsalepriceDomain.getTenantCode());
        try {
            if (sksRespriceColorsaleprice == null) {
                String code = SaveRespriceColorsaleprice(sksRespriceColorsalepriceDomain);
                if(StringUtils.isNotBlank(code)){
                    // mpMpriceDomain returns null when custid matches no user info.
                    // saveMpriceDomain turns that into the "custid或者deptid查询不到信息" error after the
                    // local row is already written.
                    return saveMpriceDomain(mpMpriceDomain(sksRespriceColorsalepriceDomain),sksRespriceColorsalepriceDomain.getTenantCode(), sksRespriceColorsalepriceDomain.getRequestid());
                }else {
                    logger.error("SKS.RsGoodsBaseService.sendSaveRespriceColorsaleprice", JsonUtil.buildNormalBinder().toJson(sksRespriceColorsalepriceDomain));
                    return makeErrorReturn(sksRespriceColorsalepriceDomain.getRequestid(),"数据"+ sksRespriceColorsalepriceDomain.getRequestid()+"异常");
                }

            }
            // The stored id is copied so the update hits the existing local row before the mp
            // price is re-synced.
            sksRespriceColorsalepriceDomain.setId(sksRespriceColorsaleprice.getId());
            UpdateRespriceColorsaleprice(sksRespriceColorsalepriceDomain);
            // 生成mpr
            return saveMpriceDomain(mpMpriceDomain(sksRespriceColorsalepriceDomain),sksRespriceColorsalepriceDomain.getTenantCode(), sksRespriceColorsalepriceDomain.getRequestid());
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveRespriceColorsaleprice.e", e);
            return makeErrorReturn(sksRespriceColorsalepriceDomain.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveRespriceColorsaleprice.e1", e);
            return makeErrorReturn(sksRespriceColorsalepriceDomain.getRequestid(), e.getMessage());
        }

    }

    /**
     * 删除特殊客户特价配置
     *
     * @param requestid
     * @param tenantCode
     * @return
     */
    @Override
    public String sendDeleteRespriceColorsaleprice(String requestid, String tenantCode){
        logger.error("SKS.RsGoodsBaseService.sendDeleteRespriceColorsaleprice.map", JsonUtil.buildNormalBinder().toJson(requestid));
        if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        try {
            // The found row is kept so its requestid and tenant code can locate the mp price after
            // the local delete.
            SksRespriceColorsaleprice selectRespriceColorsaleprice = SelectRespriceColorsaleprice(requestid, tenantCode);
            if (null == selectRespriceColorsaleprice) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteRespriceColorsaleprice");
                return makeErrorReturn(null, "数据不存在");
            }
            DeleteRespriceColorsaleprice(requestid, tenantCode);
            return deleteMpriceDomain(selectRespriceColorsaleprice.getRequestid(),selectRespriceColorsaleprice.getTenantCode());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteRespriceColorsaleprice.e1", e);
            return makeErrorReturn(null, e.getMessage());
        }
    }

    /**
     * Each checkMap overload checks fields in a fixed order and returns the message for the first
     * one that fails, or an empty string when all pass. For example, a colour domain with blank
     * requestid and blank tenantCode reports only the requestid message.
     */
    public String checkMap(SksRespriceColorDomain sksRespriceColorDomain) {
        if (null == sksRespriceColorDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(sksRespriceColorDomain.getRequestid())) {
            return "requestid值code不能为空";
        }
        if (StringUtils.isBlank(sksRespriceColorDomain.getTenantCode())) {
            return "tenantCode值不能为空";
        }
        return "";
    }

    /**
     * Quality configuration needs only requestid and tenantCode. The class-tree codes cpxl and
     * cpzl are checked later, only when present.
     */
    public String checkMap(SksSgConfigDomain sksSgConfigDomain) {
        if (null == sksSgConfigDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(sksSgConfigDomain.getRequestid())) {
            return "requestid值code不能为空";
        }
        if (StringUtils.isBlank(sksSgConfigDomain.getTenantCode())) {
            return "tenantCode值不能为空";
        }
        return "";
    }

    /**
     * Factory prices need only requestid and tenantCode here. Price, material and supplier fields
     * reach the mapper unchecked.
     */
    public String checkMap(SksFactoryPriceDomain sksFactoryPriceDomain) {
        if (null == sksFactoryPriceDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(sksFactoryPriceDomain.getRequestid())) {
            return "requestid值code不能为空";
        }
        if (StringUtils.isBlank(sksFactoryPriceDomain.getTenantCode())) {
            return "tenantCode值不能为空";
        }
        return "";
    }

    /**
     * The area price check is the strictest: besides the keys it needs prodid, deptid, arearate,
     * areaid, state and version. The mapper uses state for the data state, version as opcode1,
     * deptid for the department lookup and arearate as the conf minimum.
     */
    public String checkMap(SksRespriceAreapriceDomain sksRespriceAreapriceDomain) {
        if (null == sksRespriceAreapriceDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(sksRespriceAreapriceDomain.getRequestid())) {
            return "requestid 不能为空";
        }
        if (StringUtils.isBlank(sksRespriceAreapriceDomain.getTenantCode())) {
            return "tenantCode 不能为空";
        }
        if (StringUtils.isBlank(sksRespriceAreapriceDomain.getProdid())) {
            return "prodid 不能为空";
        }
        if (StringUtils.isBlank(sksRespriceAreapriceDomain.getDeptid())) {
            return "deptid 不能为空";
        }
        // arearate is tested against null rather than blankness, so it is a non-string value.
        if (sksRespriceAreapriceDomain.getArearate() == null) {
            return "arearate 不能为空";
        }
        if (StringUtils.isBlank(sksRespriceAreapriceDomain.getAreaid())) {
            return "areaid 不能为空";
        }
        if (StringUtils.isBlank(sksRespriceAreapriceDomain.getState())) {
            return "state 为空! ";
        }
        if (StringUtils.isBlank(sksRespriceAreapriceDomain.getVersion())) {
            return "version 为空! ";
        }
        return "";
    }
    /**
     * Oil/water prices need only requestid and tenantCode; wprice, oprice and colorname go to the
     * mapper unchecked.
     */
    public String checkMap(SksRespriceColorpriceDomain sksRespriceColorpriceDomain) {
        if (null == sksRespriceColorpriceDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(sksRespriceColorpriceDomain.getRequestid())) {
            return "requestid值code不能为空";
        }
        if (StringUtils.isBlank(sksRespriceColorpriceDomain.getTenantCode())) {
            return "tenantCode值不能为空";
        }
        return "";
    }
    /**
     * custid must be present because the mapper resolves it to a user code, and a miss there makes
     * the mapper return null.
     */
    public String checkMap(SksRespriceColorsalepriceDomain sksRespriceColorsalepriceDomain) {
        if (null == sksRespriceColorsalepriceDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(sksRespriceColorsalepriceDomain.getRequestid())) {
            return "requestid 不能为空";
        }
        if (StringUtils.isBlank(sksRespriceColorsalepriceDomain.getTenantCode())) {
            return "tenantCode 不能为空";
        }
        if (StringUtils.isBlank(sksRespriceColorsalepriceDomain.getProdid())) {
            return "prodid 不能为空";
        }
        if (StringUtils.isBlank(sksRespriceColorsalepriceDomain.getCustid())) {
            return "custid 不能为空";
        }
        if (StringUtils.isBlank(sksRespriceColorsalepriceDomain.getColorid())) {
            return "colorid 不能为空";
        }
        if (StringUtils.isBlank(sksRespriceColorsalepriceDomain.getState())) {
            return "state 不能为空";
        }
        if (StringUtils.isBlank(sksRespriceColorsalepriceDomain.getVersion())) {
            return "version 不能为空";
        }
        if (StringUtils.isBlank(sksRespriceColorsalepriceDomain.getTenantCode())) {
            return "tenantCode 不能为空";
        }
        return "";
    }
    /**
     * Freight records use getRequestId with a capital I, unlike the Resprice domains. Both water
     * and oily prices must be non-null.
     */
    public String checkMap(SksSourceFreightDomain sksSourceFreightDomain) {
        if (null == sksSourceFreightDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(sksSourceFreightDomain.getRequestId())) {
            return "requestId值不能为空";
        }
        if (StringUtils.isBlank(sksSourceFreightDomain.getTenantCode())) {
            return "tenantCode值不能为空";
        }
        if (sksSourceFreightDomain.getWaterPrice() == null) {
            return "WaterPrice值不能为空";
        }
        if (sksSourceFreightDomain.getOilyPrice() == null) {
            return "OilyPrice值不能为空";
        }
        return "";
    }

    /**
     * Source configuration needs groupCode and departOcode. departOcode is later resolved to a
     * departCode before any write.
     */
    public String checkMap(SksSourceConfigurationDomain sksSourceConfigurationDomain) {
        if (null == sksSourceConfigurationDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(sksSourceConfigurationDomain.getRequestId())) {
            return "requestid值code不能为空";
        }
        if (StringUtils.isBlank(sksSourceConfigurationDomain.getTenantCode())) {
            return "tenantCode值不能为空";
        }
        if (StringUtils.isBlank(sksSourceConfigurationDomain.getGroupCode())) {
            return "groupCode值不能为空";
        }
        if (StringUtils.isBlank(sksSourceConfigurationDomain.getDepartOcode())) {
            return "departOcode值不能为空";
        }
        return "";
    }
    /**
     * 把SksFactoryPriceDomain领域去变成mp 特性 对象
     */
    public MpMpriceDomain mpMpriceDomain(SksFactoryPriceDomain sksFactoryPriceDomain) {
        // Builds the factory price as an mp price with weight 4 and constant data state 2 and
        // opcode1 "1". Its validity window comes from effectime and invalidtime. The output has
        // exactly one conf entry and one member entry, and no external lookup is done, so this
        // overload never returns null.
        List<MpMpriceConfDomain> mpMpriceConfDomainList = new ArrayList<>();
        List<MpMpriceMemDomain> mpMpriceMemDomainList = new ArrayList<>();
        MpMpriceDomain mpMpriceDomain = new MpMpriceDomain();
        mpMpriceDomain.setMpriceName("工厂特价");
        // mpriceOpcode carries the requestid; saveMpriceDomain and deleteMpriceDomain both query
        // by this field to find the existing price.
        mpMpriceDomain.setMpriceOpcode(sksFactoryPriceDomain.getRequestid());
        mpMpriceDomain.setMpriceWeight(4);
        mpMpriceDomain.setMpriceSydate(sksFactoryPriceDomain.getEffectime());
        mpMpriceDomain.setMpriceEydate(sksFactoryPriceDomain.getInvalidtime());
        mpMpriceDomain.setMemberName("样例企业");
        mpMpriceDomain.setDataState(2);
        mpMpriceDomain.setMpriceOpcode1("1");
        mpMpriceDomain.setGoodsClass(sksFactoryPriceDomain.getMaterial());
        MpMpriceConfDomain mpMpriceConfDomain = new MpMpriceConfDomain();
        mpMpriceConfDomain.setTenantCode(sksFactoryPriceDomain.getTenantCode());
        // Both the conf mprice and price are set to the same factory price value.
        mpMpriceConfDomain.setMpriceConfMprice(sksFactoryPriceDomain.getPrice());
        mpMpriceConfDomain.setMpriceConfPrice(sksFactoryPriceDomain.getPrice());
        // The conf matches goods whose goodsShowno equals the material code, with the material
        // name kept in value1.
        mpMpriceConfDomain.setMpriceConfType("goodsShowno");
        mpMpriceConfDomain.setMpriceConfTerm("=");
        mpMpriceConfDomain.setMpriceConfValue(sksFactoryPriceDomain.getMaterial());
        mpMpriceConfDomain.setMpriceConfValue1(sksFactoryPriceDomain.getMaterialname());
        mpMpriceConfDomainList.add(mpMpriceConfDomain);
        MpMpriceMemDomain mpMpriceMemDomain = new MpMpriceMemDomain();
        mpMpriceMemDomain.setTenantCode(sksFactoryPriceDomain.getTenantCode());
        // The single member condition matches on noperurl equal to the supplier number, labelled
        // in value1 and carrying the supplier name in valuen.
        mpMpriceMemDomain.setMpriceMemType("noperurl");
        mpMpriceMemDomain.setMpriceMemTerm("=");
        mpMpriceMemDomain.setMpriceMemValue(sksFactoryPriceDomain.getSupplierno());
        mpMpriceMemDomain.setMpriceMemValue1("工厂特价-工厂");
        mpMpriceMemDomain.setMpriceMemValuen(sksFactoryPriceDomain.getSuppliername());
        mpMpriceMemDomainList.add(mpMpriceMemDomain);
        mpMpriceDomain.setMpMpriceConfDomainList(mpMpriceConfDomainList);
        mpMpriceDomain.setMpMpriceMemDomainList(mpMpriceMemDomainList);
        return mpMpriceDomain;
    }


    /**
     * 把SksRespriceAreapriceDomain领域去变成 mp 特性 对象
     */
    public MpMpriceDomain mpMpriceDomain(SksRespriceAreapriceReDomain sksRespriceAreapriceDomain) {
        // Builds the area price with weight 3. It has one conf entry and three member entries:
        // province, department and channel type. It returns null when the department code cannot
        // be resolved.
        List<MpMpriceConfDomain> mpMpriceConfDomainList = new ArrayList<>();
        List<MpMpriceMemDomain> mpMpriceMemDomainList = new ArrayList<>();
        MpMpriceDomain mpMpriceDomain = new MpMpriceDomain();
        mpMpriceDomain.setMpriceName("事业部+区域特价组");
        mpMpriceDomain.setMpriceOpcode(sksRespriceAreapriceDomain.getRequestid());
        mpMpriceDomain.setMpriceWeight(3);
        // The validity window comes from effectivedate and enddate.
        mpMpriceDomain.setMpriceSydate(sksRespriceAreapriceDomain.getEffectivedate());
        mpMpriceDomain.setMpriceEydate(sksRespriceAreapriceDomain.getEnddate());
        mpMpriceDomain.setMemberName("样例企业");
        // State "1" maps to data state 2; any other value, such as "0", leaves -1. checkMap has
        // already ensured state is non-blank, so the equals call has a receiver.
        Integer state=-1;
        if(sksRespriceAreapriceDomain.getState().equals("1")) {
            state=2;
        }
        mpMpriceDomain.setDataState(state);
        // The payload's version is stored as opcode1, so each re-sync carries the latest version
        // value.
        mpMpriceDomain.setMpriceOpcode1(sksRespriceAreapriceDomain.getVersion());
        mpMpriceDomain.setGoodsClass(sksRespriceAreapriceDomain.getProdid());
        MpMpriceConfDomain mpMpriceConfDomain = new MpMpriceConfDomain();
        mpMpriceConfDomain.setTenantCode(sksRespriceAreapriceDomain.getTenantCode());
        // baseprice becomes the conf mprice and sprice the conf price, so the two can differ for
        // area prices.
        mpMpriceConfDomain.setMpriceConfMprice(sksRespriceAreapriceDomain.getBaseprice());
        mpMpriceConfDomain.setMpriceConfPrice(sksRespriceAreapriceDomain.getSprice());
        // A memo of exactly "YTB" makes the conf match on goodsNo; any other memo, including null,
        // matches on goodsShowno. In both cases the compared value is prodid.
        mpMpriceConfDomain.setMpriceConfType("YTB".equals(sksRespriceAreapriceDomain.getMemo())? "goodsNo" :"goodsShowno");
        mpMpriceConfDomain.setMpriceConfTerm("=");
        mpMpriceConfDomain.setMpriceConfValue(sksRespriceAreapriceDomain.getProdid());
        // arearate is placed in the conf minimum field; no other mapper sets this field.
        mpMpriceConfDomain.setMpriceConfMin(sksRespriceAreapriceDomain.getArearate());
        mpMpriceConfDomainList.add(mpMpriceConfDomain);
        // The province member entry is built here but added to the list only after the department
        // lookup succeeds, so the list stays empty on the null return.
        MpMpriceMemDomain mpMpriceMemDomain = new MpMpriceMemDomain();
        mpMpriceMemDomain.setTenantCode(sksRespriceAreapriceDomain.getTenantCode());
        mpMpriceMemDomain.setMpriceMemType("provinceCode");
        mpMpriceMemDomain.setMpriceMemTerm("=");
        mpMpriceMemDomain.setMpriceMemValue(sksRespriceAreapriceDomain.getAreaid());
        mpMpriceMemDomain.setMpriceMemValue1("事业部+区域特价组");
        Map<String, Object> map=new HashMap<>();
        map.put("tenantCode", sksRespriceAreapriceDomain.getTenantCode());
        map.put("departOcode", sksRespriceAreapriceDomain.getDeptid());
        // deptid is sent as departOcode to look up the department. Only the first row's departCode
        // is used, even if several rows come back.
        QueryResult<OrgDepartReDomain> orgDepartReDomainQueryResult = orgBaseService.queryDepart(map);
        // A null result or empty list aborts the whole mapping with null. The caller then receives
        // saveMpriceDomain's error for a null domain.
        if(null==orgDepartReDomainQueryResult || ListUtil.isEmpty(orgDepartReDomainQueryResult.getList())){
            logger.error("SKS.RsGoodsBaseService.mpMpriceDomain.departOcode.departOcode", "orgDepartReDomainQueryResult is null"+map);
            return null;
        }
        MpMpriceMemDomain mpMpriceMemDomaindepartCode = new MpMpriceMemDomain();
        mpMpriceMemDomaindepartCode.setTenantCode(sksRespriceAreapriceDomain.getTenantCode());
        mpMpriceMemDomaindepartCode.setMpriceMemType("departCode");
        mpMpriceMemDomaindepartCode.setMpriceMemTerm("=");
        mpMpriceMemDomaindepartCode.setMpriceMemValue(orgDepartReDomainQueryResult.getList().get(0).getDepartCode());
        mpMpriceMemDomaindepartCode.setMpriceMemValue1("事业部+区域特价组");
        // Member order is province, then department, then channel type; all three use "="
        // matching.
        mpMpriceMemDomainList.add(mpMpriceMemDomain);
        mpMpriceMemDomainList.add(mpMpriceMemDomaindepartCode);
        MpMpriceMemDomain mpMpriceMemDomainStr = new MpMpriceMemDomain();
        mpMpriceMemDomainStr.setTenantCode(sksRespriceAreapriceDomain.getTenantCode());
        mpMpriceMemDomainStr.setMpriceMemType("qualityQtypeName");
        mpMpriceMemDomainStr.setMpriceMemTerm("=");
        // channeltype is not checked by checkMap, so this member may carry a null value.
        mpMpriceMemDomainStr.setMpriceMemValue(sksRespriceAreapriceDomain.getChanneltype());
        mpMpriceMemDomainStr.setMpriceMemValue1("价格体系-类型");
        mpMpriceMemDomainList.add(mpMpriceMemDomainStr);
        mpMpriceDomain.setMpMpriceConfDomainList(mpMpriceConfDomainList);
        mpMpriceDomain.setMpMpriceMemDomainList(mpMpriceMemDomainList);
        return mpMpriceDomain;
    }


    /**
     * 把SksRespriceColorsalepriceDomain领域去变成  mp 特性 对象
     */
    public MpMpriceDomain mpMpriceDomain(SksRespriceColorsalepriceDomain sksRespriceColorsalepriceDomain) {
        // Builds the customer colour price with weight 6. It has one conf matching skuShowno equal
        // to colorid and one member matching the customer's user code. It returns null when custid
        // resolves to no user.
        List<MpMpriceConfDomain> mpMpriceConfDomainList = new ArrayList<>();
        List<MpMpriceMemDomain> mpMpriceMemDomainList = new ArrayList<>();
        MpMpriceDomain mpMpriceDomain = new MpMpriceDomain();
        mpMpriceDomain.setMpriceName("针对特定基漆+客户");
        mpMpriceDomain.setMpriceOpcode(sksRespriceColorsalepriceDomain.getRequestid());
        mpMpriceDomain.setMpriceWeight(6);
        mpMpriceDomain.setMpriceSydate(sksRespriceColorsalepriceDomain.getEffectivedate());
        mpMpriceDomain.setMpriceEydate(sksRespriceColorsalepriceDomain.getEnddate());
        mpMpriceDomain.setMemberName("样例企业");
        // Same state rule as the area price: "1" gives data state 2, anything else gives -1.
        Integer state=-1;
        if(sksRespriceColorsalepriceDomain.getState().equals("1")) {
            state=2;
        }
        mpMpriceDomain.setDataState(state);
        mpMpriceDomain.setMpriceOpcode1(sksRespriceColorsalepriceDomain.getVersion());
        mpMpriceDomain.setGoodsClass(sksRespriceColorsalepriceDomain.getColorid());
        MpMpriceConfDomain mpMpriceConfDomain = new MpMpriceConfDomain();
        mpMpriceConfDomain.setTenantCode(sksRespriceColorsalepriceDomain.getTenantCode());
        // Both conf prices take baseprice; no separate special price field is read here.
        mpMpriceConfDomain.setMpriceConfMprice(sksRespriceColorsalepriceDomain.getBaseprice());
        mpMpriceConfDomain.setMpriceConfPrice(sksRespriceColorsalepriceDomain.getBaseprice());
        mpMpriceConfDomain.setMpriceConfType("skuShowno");
        mpMpriceConfDomain.setMpriceConfTerm("=");
        mpMpriceConfDomain.setMpriceConfValue(sksRespriceColorsalepriceDomain.getColorid());
        mpMpriceConfDomainList.add(mpMpriceConfDomain);
        Map<String,Object> mapStr=new HashMap<>();
        mapStr.put("tenantCode", sksRespriceColorsalepriceDomain.getTenantCode());
        mapStr.put("userinfoOcode", sksRespriceColorsalepriceDomain.getCustid());
        // custid is used as userinfoOcode for the page query, and the first hit's userinfoCode
        // becomes the member value.
        QueryResult<UmUserinfoReDomain> umUserinfoReDomainQueryResult = orgBaseService.queryUserinfoPage(mapStr);
        // An empty or null result means the customer is unknown, so mapping stops with null and
        // nothing is added to the member list.
        if(null==umUserinfoReDomainQueryResult || ListUtil.isEmpty(umUserinfoReDomainQueryResult.getList())){
            logger.error("SKS.RsGoodsBaseService.mpMpriceDomain.userinfoOcode", mapStr);
            return null;
        }
        MpMpriceMemDomain mpMpriceMemDomain = new MpMpriceMemDomain();
        mpMpriceMemDomain.setTenantCode(sksRespriceColorsalepriceDomain.getTenantCode());
        mpMpriceMemDomain.setMpriceMemType("userPcode");
        mpMpriceMemDomain.setMpriceMemTerm("=");
        mpMpriceMemDomain.setMpriceMemValue(umUserinfoReDomainQueryResult.getList().get(0).getUserinfoCode());
        mpMpriceMemDomain.setMpriceMemValue1("针对特定基漆+客户");
        mpMpriceMemDomainList.add(mpMpriceMemDomain);
        mpMpriceDomain.setMpMpriceConfDomainList(mpMpriceConfDomainList);
        mpMpriceDomain.setMpMpriceMemDomainList(mpMpriceMemDomainList);
        return mpMpriceDomain;
    }

    /**
     * 把SksRespriceColorpriceDomain领域去变成 mp 特性 对象
     */
    public MpMpriceDomain mpMpriceDomain(SksRespriceColorpriceDomain sksRespriceColorpriceDomain) {
        // Builds the oil/water price with weight 7, constant data state 2 and opcode1 "1". It sets
        // no validity dates and no member list; only a single conf entry keyed by the requestid is
        // produced.
        List<MpMpriceConfDomain> mpMpriceConfDomainList = new ArrayList<>();
        List<MpMpriceMemDomain> mpMpriceMemDomainList = new ArrayList<>();
        MpMpriceDomain mpMpriceDomain = new MpMpriceDomain();
        mpMpriceDomain.setMpriceName("油性价+水性价组");
        mpMpriceDomain.setMpriceOpcode(sksRespriceColorpriceDomain.getRequestid());
        mpMpriceDomain.setMpriceWeight(7);
        mpMpriceDomain.setMemberName("样例企业");
        mpMpriceDomain.setDataState(2);
        mpMpriceDomain.setMpriceOpcode1("1");
        // goodsClass and the conf value are both the requestid, so the conf matches an skuShowno
        // equal to the requestid.
        mpMpriceDomain.setGoodsClass(sksRespriceColorpriceDomain.getRequestid());
        MpMpriceConfDomain mpMpriceConfDomain = new MpMpriceConfDomain();
        mpMpriceConfDomain.setTenantCode(sksRespriceColorpriceDomain.getTenantCode());
        // wprice goes to the conf mprice and oprice to the conf price, which is how the two prices
        // are carried in one conf row.
        mpMpriceConfDomain.setMpriceConfMprice(sksRespriceColorpriceDomain.getWprice());
        mpMpriceConfDomain.setMpriceConfPrice(sksRespriceColorpriceDomain.getOprice());
        mpMpriceConfDomain.setMpriceConfType("skuShowno");
        mpMpriceConfDomain.setMpriceConfTerm("=");
        mpMpriceConfDomain.setMpriceConfValue(sksRespriceColorpriceDomain.getRequestid());
        mpMpriceConfDomain.setMpriceConfValue1(sksRespriceColorpriceDomain.getColorname());
        mpMpriceConfDomainList.add(mpMpriceConfDomain);
        // Only the conf list is set. saveMpriceDomain's isNotEmpty guards decide whether the
        // member-save steps run for this type.
        mpMpriceDomain.setMpMpriceConfDomainList(mpMpriceConfDomainList);
        return mpMpriceDomain;
    }

    /**
     * 保存mp 特性价
     */
    public String saveMpriceDomain(MpMpriceDomain mpMpriceDomain, String tenantCode,String requestid) {
        // A null domain means one of the mappers failed its department or customer lookup, hence
        // the message naming custid or deptid. A blank tenantCode is rejected the same way.
        if(null==mpMpriceDomain || StringUtils.isBlank(tenantCode)){
            logger.error("SKS.RsGoodsBaseService.saveMpriceDomain", "mpMpriceDomain2 isnull");
            return makeErrorReturn(requestid, "custid或者deptid查询不到信息，请核查");
        }
        // Looks up an existing mp price by mpriceOpcode, the requestid, plus tenant code, passing
        // the filter as a JSON string under the key "map".
        Map<Object, Object> paramMap = new HashMap<>();
        paramMap.put("mpriceOpcode", mpMpriceDomain.getMpriceOpcode());
        paramMap.put("tenantCode", tenantCode);
        Map<String, Object> invokeMap = new HashMap<>();
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
        QueryResult<MpMpriceDomain> quresult = getQueryResutl("mpr.mpMprice.queryMpMpricePage",invokeMap, MpMpriceDomain.class);
        // Found: the conf rows are updated or created, member rows are replaced, and the price
        // header is updated. Not found: the whole new domain is sent to saveMpMprice in one call.
        if(quresult!=null && !ListUtil.isEmpty(quresult.getList())){
            Map<Object, Object> paramConfMap = new HashMap<>();
            paramConfMap.put("mpriceCode", quresult.getList().get(0).getMpriceCode());
            paramConfMap.put("tenantCode", tenantCode);
            Map<String, Object> invokeConfMap = new HashMap<>();
            invokeConfMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramConfMap));
            QueryResult<MpMpriceConfDomain> quresultConf = getQueryResutl("mpr.mpMprice.queryMpMpriceConfPage",invokeConfMap, MpMpriceConfDomain.class);
            // When conf rows already exist, each new conf is given the first existing conf's id
            // and updated in place. Every mapper builds exactly one conf, so in practice this is a
            // one-for-one update.
            if(quresultConf!=null &&  ListUtil.isNotEmpty(quresultConf.getList())){
                for (MpMpriceConfDomain mpMpriceConfDomain : mpMpriceDomain.getMpMpriceConfDomainList()){
                    mpMpriceConfDomain.setMpriceConfId(quresultConf.getList().get(0).getMpriceConfId());
                    mpMpriceConfDomain.setMpriceCode(quresult.getList().get(0).getMpriceCode());
                    // Codes and tenant come from the stored price, not the new domain, so the
                    // update stays attached to the existing header.
                    mpMpriceConfDomain.setTenantCode(quresult.getList().get(0).getTenantCode());
                    Map<String, Object> mpMpriceMap = new HashMap<>();
                    mpMpriceMap.put("mpMpriceConfDomain", JsonUtil.buildNormalBinder().toJson(mpMpriceConfDomain));
                    try {
                        // A failure on any conf update stops the sync immediately. Member rows and
                        // the header are then left unchanged.
                        internalInvoke("mpr.mpMprice.updateMpMpriceConf", mpMpriceMap);
                    } catch (Exception e) {
                        logger.error("SKS.RsGoodsBaseServicereceiveSaveGoodsMprice.mpr.mpMprice.updateMpMpriceConf"+JsonUtil.buildNonDefaultBinder().toJson(mpMpriceConfDomain), e);
                        return makeErrorReturn(mpMpriceDomain.getMpriceOpcode(),"数据更新失败，请稍后重试!!");
                    }
                }
            }else {
                // No conf rows exist yet under this price, so the new confs are linked to the
                // existing mpriceCode and tenant and saved in one batch.
                for (MpMpriceConfDomain mpMpriceConfDomain : mpMpriceDomain.getMpMpriceConfDomainList()){
                    mpMpriceConfDomain.setMpriceCode(quresult.getList().get(0).getMpriceCode());
                    mpMpriceConfDomain.setTenantCode(quresult.getList().get(0).getTenantCode());
                }
                // 保存 priceConf
                Map<String, Object> mpMpriceMap = new HashMap<>();
                mpMpriceMap.put("mpMpriceConfDomainList", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain.getMpMpriceConfDomainList()));
                try {
                    internalInvoke("mpr.mpMprice.saveMpMpriceConfBatch", mpMpriceMap);
                } catch (Exception e) {
                    logger.error("SKS.RsGoodsBaseService.mpr.mpMprice.saveMpMpriceConfBatch"+JsonUtil.buildNonDefaultBinder().toJson(mpMpriceMap), e);
                    return makeErrorReturn(mpMpriceDomain.getMpriceOpcode(),"数据存储失败，请稍后重试!!");
                }
            }
            // Member rows are reloaded by mpriceCode. Existing ones are deleted and the new list
            // is saved, so members are replaced rather than merged.
            Map<String, Object> paramMenfMap = new HashMap<>();
            paramMenfMap.put("mpriceCode", quresult.getList().get(0).getMpriceCode());
            paramMenfMap.put("tenantCode", tenantCode);
            Map<String, Object> invokeMenMap = new HashMap<>();
            invokeMenMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMenfMap));
            QueryResult<MpMpriceMemDomain> quresultMen = getQueryResutl("mpr.mpMprice.queryMpMpriceMemPage",invokeMenMap, MpMpriceMemDomain.class);
            if(quresultMen!=null && ListUtil.isNotEmpty(quresultMen.getList())){
                // Each stored member is deleted by its own code. paramMenfMap can be cleared and
                // reused because its query contents were already serialized into invokeMenMap.
                for (MpMpriceMemDomain memDomain: quresultMen.getList()) {
                    // 先删除 memberInfo
                    paramMenfMap.clear();
                    paramMenfMap.put("mpriceMemCode", memDomain.getMpriceMemCode());
                    paramMenfMap.put("tenantCode", memDomain.getTenantCode());
                    try {
                        internalInvoke("mpr.mpMprice.deleteMpMpriceMemByCode", paramMenfMap);
                    } catch (Exception e) {
                        // A delete failure partway through leaves some members removed and none
                        // re-saved, and the error is returned at once.
                        logger.error("SKS.RsGoodsBaseService.saveMpriceDomain.deleteMpMpriceMemByCode12"+JsonUtil.buildNonDefaultBinder().toJson(paramMenfMap), e);
                        return makeErrorReturn(mpMpriceDomain.getMpriceOpcode(), "数据更新失败，请稍后重试！");
                    }
                }
                // 再保存 memberInfo
                // 保存MpMpriceMem
                if(ListUtil.isNotEmpty(mpMpriceDomain.getMpMpriceMemDomainList())){
                    // New member rows are bound to the existing mpriceCode and tenant before the
                    // batch save, so they attach to the same header the old members belonged to.
                    for (MpMpriceMemDomain mpMpriceMemDomain : mpMpriceDomain.getMpMpriceMemDomainList()){
                        mpMpriceMemDomain.setMpriceCode(quresult.getList().get(0).getMpriceCode());
                        mpMpriceMemDomain.setTenantCode(quresult.getList().get(0).getTenantCode());
                    }
                    Map<String, Object> mpMpriceMap = new HashMap<>();
                    mpMpriceMap.put("mpMpriceMemDomainList", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain.getMpMpriceMemDomainList()));
                    try {
                        internalInvoke("mpr.mpMprice.saveMpMpriceMemBatch", mpMpriceMap);
                    } catch (Exception e) {
                        logger.error("SKS.RsGoodsBaseService.mpr.mpMprice.saveMpMpriceMemBatch12"+JsonUtil.buildNonDefaultBinder().toJson(mpMpriceMap), e);
                        return makeErrorReturn(mpMpriceDomain.getMpriceOpcode(), "数据更新失败，请稍后重试！");
                    }
                }
            }else {
                // 保存MpMpriceMem
                if(ListUtil.isNotEmpty(mpMpriceDomain.getMpMpriceMemDomainList())){
                    // With no existing members, the same bind-then-batch-save steps run directly
                    // without a delete phase.
                    for (MpMpriceMemDomain mpMpriceMemDomain : mpMpriceDomain.getMpMpriceMemDomainList()){
                        mpMpriceMemDomain.setMpriceCode(quresult.getList().get(0).getMpriceCode());
                        mpMpriceMemDomain.setTenantCode(quresult.getList().get(0).getTenantCode());
                    }
                    Map<String, Object> mpMpriceMap = new HashMap<>();
                    mpMpriceMap.put("mpMpriceMemDomainList", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain.getMpMpriceMemDomainList()));
                    try {
                        internalInvoke("mpr.mpMprice.saveMpMpriceMemBatch", mpMpriceMap);
                    } catch (Exception e) {
                        logger.error("SKS.RsGoodsBaseService.mpr.mpMprice.saveMpMpriceMemBatch"+JsonUtil.buildNonDefaultBinder().toJson(mpMpriceMap), e);
                        return makeErrorReturn(mpMpriceDomain.getMpriceOpcode(),"数据存储失败，请稍后重试!!");
                    }
                }
            }
            // updateMprice
            Map<String, Object> updateMpMpriceMap = new HashMap<>();
            // Copying id, code and tenant from the stored header makes updateMpMprice overwrite
            // that header with the new name, weight, dates, state and opcode1.
            mpMpriceDomain.setMpriceId(quresult.getList().get(0).getMpriceId());
            mpMpriceDomain.setMpriceCode(quresult.getList().get(0).getMpriceCode());
            mpMpriceDomain.setTenantCode(quresult.getList().get(0).getTenantCode());
            updateMpMpriceMap.put("mpMpriceDomain", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain));
            try {
                internalInvoke("mpr.mpMprice.updateMpMprice", updateMpMpriceMap);
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.mpr.mpMprice.updateMpMprice"+JsonUtil.buildNonDefaultBinder().toJson(updateMpMpriceMap), e);
                return makeErrorReturn(mpMpriceDomain.getMpriceOpcode(),"数据更新失败，请稍后重试!!");
            }
        }else {
            // saveMprice
            mpMpriceDomain.setTenantCode(tenantCode);
            // New price: the tenant code parameter is set and the full domain, including its conf
            // and member lists, is serialized under "mpMpriceDomain" for one saveMpMprice call.
            Map<String, Object> mpMpriceMap = new HashMap<>();
            mpMpriceMap.put("mpMpriceDomain", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain));
            try {
                internalInvoke("mpr.mpMprice.saveMpMprice", mpMpriceMap);
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.RsGoodsBaseService.saveMpMpriceMap"+JsonUtil.buildNonDefaultBinder().toJson(mpMpriceMap), e);
                return makeErrorReturn(mpMpriceDomain.getMpriceOpcode(),"数据存储失败，请稍后重试!");
            }
        }
        // Success returns mpriceOpcode, which equals the requestid passed in by every mapper.
        return makeSuccessReturn(mpMpriceDomain.getMpriceOpcode());
    }


    /**
     * 删除特价
     */
    public String deleteMpriceDomain(String requestid, String tenantCode) {
        // Removes the mp price whose opcode equals requestid: first the header, then its conf
        // rows, then its member rows.
        if(StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)){
            return makeErrorReturn(null, "deleteMpriceDomain is null");
        }
        Map<Object, Object> paramMap = new HashMap<>();
        paramMap.put("mpriceOpcode", requestid);
        paramMap.put("tenantCode", tenantCode);
        Map<String, Object> invokeMap = new HashMap<>();
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
        // The page query returns the price header for this opcode and tenant. Its code and tenant
        // drive the three deletes below.
        QueryResult<MpMpriceDomain> quresult = getQueryResutl("mpr.mpMprice.queryMpMpricePage",invokeMap, MpMpriceDomain.class);
        // When no header matches, nothing is deleted and the method still returns success for the
        // requestid.
        if(ListUtil.isNotEmpty(quresult.getList())) {
            Map<String, Object> mpMpriceMap = new HashMap<>();
            mpMpriceMap.put("tenantCode", quresult.getList().get(0).getTenantCode());
            mpMpriceMap.put("mpriceCode", quresult.getList().get(0).getMpriceCode());
            try {
                // The header is removed before its children. Conf and member rows are found
                // afterwards by the mpriceCode already held in quresult, so deleting the header
                // first does not stop them being found.
                internalInvoke("mpr.mpMprice.deleteMpMpriceByCode", mpMpriceMap);
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.deleteMpriceDomain"+JsonUtil.buildNonDefaultBinder().toJson(mpMpriceMap), e);
                // This error return echoes the mpriceCode rather than the requestid, unlike the
                // other error returns in this method.
                return makeErrorReturn(quresult.getList().get(0).getMpriceCode(), "删除数据同步异常+deleteMpriceDomain");
            }
            Map<String, Object> paramConfMap = new HashMap<>();
            paramConfMap.put("mpriceCode", quresult.getList().get(0).getMpriceCode());
            paramConfMap.put("tenantCode", tenantCode);
            Map<String, Object> invokeConfMap = new HashMap<>();
            invokeConfMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramConfMap));
            QueryResult<MpMpriceConfDomain> quresultConf = getQueryResutl("mpr.mpMprice.queryMpMpriceConfPage", invokeConfMap, MpMpriceConfDomain.class);
            if (quresultConf != null && ListUtil.isNotEmpty(quresultConf.getList())) {
                // Each conf row is deleted by its own conf code and tenant; the first failure
                // stops the loop and returns an error.
                for (MpMpriceConfDomain mpMpriceConfDomain : quresultConf.getList()) {
                    paramConfMap.clear();
                    paramConfMap.put("mpriceConfCode", mpMpriceConfDomain.getMpriceConfCode());
                    paramConfMap.put("tenantCode", mpMpriceConfDomain.getTenantCode());
                    try {
                        internalInvoke("mpr.mpMprice.deleteMpMpriceConfByCode", paramConfMap);
                    } catch (Exception e) {
                        logger.error("SKS.RsGoodsBaseService.deleteMpMpriceConfByCode"+JsonUtil.buildNonDefaultBinder().toJson(mpMpriceMap), e);
                        return makeErrorReturn(requestid, "删除数据同步异常!");
                    }
                }
            }
            Map<String, Object> paramMenfMap = new HashMap<>();
            paramMenfMap.put("mpriceCode", quresult.getList().get(0).getMpriceCode());
            paramMenfMap.put("tenantCode", tenantCode);
            Map<String, Object> invokeMenMap = new HashMap<>();
            invokeMenMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMenfMap));
            QueryResult<MpMpriceMemDomain> quresultMen = getQueryResutl("mpr.mpMprice.queryMpMpriceMemPage",invokeMenMap, MpMpriceMemDomain.class);
            if(quresultMen!=null && ListUtil.isNotEmpty(quresultMen.getList())) {
                // Member rows are deleted one by one in the same way. Clearing and reusing
                // paramMenfMap is possible because the query filter was already serialized.
                for (MpMpriceMemDomain memDomain : quresultMen.getList()) {
                    paramMenfMap.clear();
                    paramMenfMap.put("mpriceMemCode", memDomain.getMpriceMemCode());
                    paramMenfMap.put("tenantCode", memDomain.getTenantCode());
                    try {
                        internalInvoke("mpr.mpMprice.deleteMpMpriceMemByCode", paramMenfMap);
                    } catch (Exception e) {
                        logger.error("SKS.RsGoodsBaseService.deleteMpMpriceMemByCode"+JsonUtil.buildNonDefaultBinder().toJson(mpMpriceMap), e);
                        return makeErrorReturn(requestid, "删除数据同步异常!");
                    }
                }
            }
        }
        // Reached both after a full delete and when no mp price existed for the requestid.
        return makeSuccessReturn(requestid);
    }

    /**
     * 保存喷漆物流成本配置
     *
     * @param resStream
     * @param tenantCode
     * @return
     */
    @Override
    public String sendSaveSourceFreight(Map<String, Object> resStream, String tenantCode) {
        // Freight cost records are validated for keys and both prices, then inserted or updated
        // locally with no mp price step.
        logger.error("SKS.RsGoodsBaseService.sendSaveSourceFreight.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }

        SksSourceFreightDomain sksSourceFreightDomain = (SksSourceFreightDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksSourceFreightDomain.class);

        String msg = checkMap(sksSourceFreightDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveSourceFreight.msg");
            return makeErrorReturn(sksSourceFreightDomain.getRequestId(),msg);
        }
        // Freight rows are found by requestId and tenant code. This lookup runs before the try, as
        // in the other save methods.
        SksSourceFreight sksSourceFreight = getsourcefreightByCode(sksSourceFreightDomain.getRequestId(),sksSourceFreightDomain.getTenantCode());
        try {
            if (sksSourceFreight == null) {
                String code=savesourcefreight(sksSourceFreightDomain);
                if(StringUtils.isNotBlank(code)){
                    // A non-blank code from the insert means success; freight has nothing further
                    // to sync.
                    return makeSuccessReturn(sksSourceFreightDomain.getRequestId());
                }else {
                    logger.error("SKS.RsGoodsBaseService.sendSaveSourceFreight", JsonUtil.buildNormalBinder().toJson(sksSourceFreightDomain));
                    return makeErrorReturn(sksSourceFreightDomain.getRequestId(),"数据"+ sksSourceFreightDomain.getRequestId()+"异常");
                }
            }
            // The update path carries the stored freightId onto the incoming domain so the update
            // targets that row.
            sksSourceFreightDomain.setFreightId(sksSourceFreight.getFreightId());
            updatesourcefreight(sksSourceFreightDomain);
            return makeSuccessReturn(sksSourceFreightDomain.getRequestId());
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveSourceFreight.e", e);
            return makeErrorReturn(sksSourceFreightDomain.getRequestId(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveSourceFreight.e1", e);
            return makeErrorReturn(sksSourceFreightDomain.getRequestId(), e.getMessage());
        }

    }

    /**
     * 删除喷漆物流成本配置
     *
     * @param requestid
     * @param tenantCode
     * @return
     */
    @Override
    public String sendDeleteSourceFreight(String requestid, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendDeleteSourceFreight.map", JsonUtil.buildNormalBinder().toJson(requestid));
        if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        try {
            // Existence is checked before deleting so a missing record returns "数据不存在" rather than
            // a silent success.
            SksSourceFreight sksSourceFreight = getsourcefreightByCode(requestid, tenantCode);
            if (null == sksSourceFreight) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteSourceFreight");
                return makeErrorReturn(null, "数据不存在");
            }
            deletesourcefreightByCode(requestid, tenantCode);
            // The response echoes the stored requestId of the freight row that was just deleted.
            return makeSuccessReturn(sksSourceFreight.getRequestId());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteSourceFreight.e1", e);
            return makeErrorReturn(null, e.getMessage());
        }
    }

    /**
     * 保存调色机设置
     *
     * @param resStream
     * @param tenantCode
     * @return
     */
    @Override
    public String sendSaveSourceConfiguration(Map<String, Object> resStream, String tenantCode) {
        // Source configuration resolves its departOcode to a departCode before writing, so both
        // inserts and updates store the resolved code.
        logger.error("SKS.RsGoodsBaseService.sendSaveSourceConfiguration.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }

        SksSourceConfigurationDomain sksSourceConfigurationDomain = (SksSourceConfigurationDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksSourceConfigurationDomain.class);

        String msg = checkMap(sksSourceConfigurationDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveSourceConfiguration.msg");
            return makeErrorReturn(sksSourceConfigurationDomain.getRequestId(),msg);
        }
        SksSourceConfiguration sksSourceConfiguration = getskssourceconfigurationByCode(sksSourceConfigurationDomain.getRequestId(),sksSourceConfigurationDomain.getTenantCode());
        try {
            // The department lookup happens inside the try and before any write. An unknown
            // departOcode returns an error with nothing stored.
            Map<String,Object> map=new HashMap<>();
            map.put("tenantCode", sksSourceConfigurationDomain.getTenantCode());
            map.put("departOcode", sksSourceConfigurationDomain.getDepartOcode());
            QueryResult<OrgDepartReDomain> orgDepartReDomainQueryResult = orgBaseService.queryDepart(map);
            if(null==orgDepartReDomainQueryResult || ListUtil.isEmpty(orgDepartReDomainQueryResult.getList())){
                logger.error("SKS.RsGoodsBaseService.sendSaveSourceConfiguration.departOcode.", map);
                return makeErrorReturn(sksSourceConfigurationDomain.getRequestId(),"orgDepartReDomainQueryResult is null");
            }
            // Only the first matching department's code is kept; it is set on the domain so the
            // following insert or update persists it.
            sksSourceConfigurationDomain.setDepartCode(orgDepartReDomainQueryResult.getList().get(0).getDepartCode());
            // With the department resolved, the branch between insert and update depends on the
            // row found by requestId before the try.
            if (sksSourceConfiguration == null) {
                String code=saveskssourceconfiguration(sksSourceConfigurationDomain);
                if(StringUtils.isNotBlank(code)){
                    return makeSuccessReturn(sksSourceConfigurationDomain.getRequestId());
                }else {
                    logger.error("SKS.RsGoodsBaseService.sendSaveSourceConfiguration", JsonUtil.buildNormalBinder().toJson(sksSourceConfigurationDomain));
                    return makeErrorReturn(sksSourceConfigurationDomain.getRequestId(),"数据"+ sksSourceConfigurationDomain.getRequestId()+"异常");
                }

            }
            // The stored configurationId is carried over so the update replaces the existing row's
            // values.
            sksSourceConfigurationDomain.setConfigurationId(sksSourceConfiguration.getConfigurationId());
            updateskssourceconfiguration(sksSourceConfigurationDomain);
            return makeSuccessReturn(sksSourceConfigurationDomain.getRequestId());
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveSourceConfiguration.e", e);
            return makeErrorReturn(sksSourceConfigurationDomain.getRequestId(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveSourceConfiguration.e1", e);
            return makeErrorReturn(sksSourceConfigurationDomain.getRequestId(), e.getMessage());
        }
    }

    /**
     * 删除调色机设置
     *
     * @param requestid
     * @param tenantCode
     * @return
     */
    @Override
    public String sendDeleteSourceConfiguration(String requestid, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendDeleteSourceConfiguration.map", JsonUtil.buildNormalBinder().toJson(requestid));
        if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        try {
            // The stored row must exist; its requestId is echoed in the success response after the
            // delete.
            SksSourceConfiguration sksSourceConfiguration = getskssourceconfigurationByCode(requestid, tenantCode);
            if (null == sksSourceConfiguration) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteSourceConfiguration");
                return makeErrorReturn(null, "数据不存在");
            }
            deleteskssourceconfigurationByCode(requestid, tenantCode);
            return makeSuccessReturn(sksSourceConfiguration.getRequestId());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteSourceConfiguration.e1", e);
            return makeErrorReturn(null, e.getMessage());
        }
    }


    /**
     * 工厂特价
     *
     * @param resStream
     * @param tenantCode
     * @return
     */
    @Override
    public String sendFactoryPriceSync(Map<String, Object> resStream, String tenantCode) {
        // Factory prices skip the insert-or-update branch: SaveFactoryPrice is called for every
        // valid payload, and then the mp price is synced.
        logger.error("SKS.RsGoodsBaseService.sendFactoryPriceSync.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }

        SksFactoryPriceDomain sksFactoryPriceDomain = (SksFactoryPriceDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksFactoryPriceDomain.class);

        // Only requestid and tenantCode are validated; the factory mapper reads the price,
        // material and supplier fields as they come.
        String msg = checkMap(sksFactoryPriceDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendFactoryPriceSync.msg");
            return makeErrorReturn(sksFactoryPriceDomain.getRequestid(),msg);
        }
        getSksFactoryPriceByRequestid(sksFactoryPriceDomain.getRequestid(),sksFactoryPriceDomain.getTenantCode());
        try {
            // Any exception from the save or the mp sync is reported as the fixed text "同步异常"; the
            // exception detail appears only in the log.
            SaveFactoryPrice(sksFactoryPriceDomain);
            // 生成mpr
            return saveMpriceDomain(mpMpriceDomain(sksFactoryPriceDomain),sksFactoryPriceDomain.getTenantCode(), sksFactoryPriceDomain.getRequestid());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProjectpriceOne.e1", e);
            return makeErrorReturn(sksFactoryPriceDomain.getRequestid(), "同步异常");
        }
    }

    /**
     * 删除工厂特价
     *
     * @param requestid
     * @param tenantCode
     * @return
     */
    @Override
    public String sendDeleteFactoryPriceSync(String requestid, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendDeleteFactoryPriceSync.map", JsonUtil.buildNormalBinder().toJson(requestid));
        if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        try {
            // The local factory price row is needed for its requestid and tenant code, which
            // locate the mp price after the local delete.
            SksFactoryPrice sksFactoryPrice = getSksFactoryPriceByRequestid(requestid, tenantCode);
            if (null == sksFactoryPrice) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteFactoryPriceSync");
                return makeErrorReturn(null, "数据不存在");
            }
            deletesourceFactoryPriceByCode(requestid, tenantCode);
            // The mp price removal result is returned directly, so the caller sees whether the mp
            // price side succeeded as well.
            return deleteMpriceDomain(sksFactoryPrice.getRequestid(),sksFactoryPrice.getTenantCode());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteFactoryPriceSync.e1", e);
            return makeErrorReturn(null, e.getMessage());
        }
    }


    /**
     * 喷涂产品质量配置
     *
     * @param resStream
     * @param tenantCode
     * @return
     */
    @Override
    public String sendSgconfigSync(Map<String, Object> resStream, String tenantCode) {
        // Quality configuration is validated, its optional class-tree codes are resolved, and it
        // is saved without an mp price.
        logger.error("SKS.RsGoodsBaseService.sendFactoryPriceSync.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }

        SksSgConfigDomain sksSgConfigDomain = (SksSgConfigDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksSgConfigDomain.class);

        String msg = checkMap(sksSgConfigDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendFactoryPriceSync.msg");
            return makeErrorReturn(sksSgConfigDomain.getRequestid(),msg);
        }
        // When cpxl is given it must resolve in the class tree for the tenantCode parameter; its
        // classtreeCode is stored as cpxlcode. An unknown value stops the save before anything is
        // written.
        if(StringUtils.isNotBlank(sksSgConfigDomain.getCpxl())){
            RsClasstreeDomain rsClasstreeByCode=getRsClasstreeByCode(sksSgConfigDomain.getCpxl(), tenantCode);
            if(null==rsClasstreeByCode){
                logger.error("SKS.RsGoodsBaseService.sendSgconfigSync.rsClasstreeByCode"+sksSgConfigDomain.getCpxl());
                return makeErrorReturn(sksSgConfigDomain.getRequestid(), "该商品小类不存在");
            }
            sksSgConfigDomain.setCpxlcode(rsClasstreeByCode.getClasstreeCode());
        }

        // cpzl is resolved the same way into cpzlcode. Either field may be absent, and then its
        // code stays unset.
        if(StringUtils.isNotBlank(sksSgConfigDomain.getCpzl())){
            RsClasstreeDomain rsClasstreeByCode=getRsClasstreeByCode(sksSgConfigDomain.getCpzl(), tenantCode);
            if(null==rsClasstreeByCode){
                logger.error("SKS.RsGoodsBaseService.sendSgconfigSync.rsClasstreeByCode"+sksSgConfigDomain.getCpzl());
                return makeErrorReturn(sksSgConfigDomain.getRequestid(), "该商品中类不存在");
            }
            sksSgConfigDomain.setCpzlcode(rsClasstreeByCode.getClasstreeCode());
        }

        try {
            // SaveSgConfigPrice runs for every payload that passes the checks, with no lookup of
            // an existing row. Failures return the fixed text "同步异常".
            SaveSgConfigPrice(sksSgConfigDomain);
            return makeSuccessReturn(sksSgConfigDomain.getRequestid());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProjectpriceOne.e1", e);
            return makeErrorReturn(sksSgConfigDomain.getRequestid(), "同步异常");
        }
    }

    /**
     * 删除喷涂产品质量配置
     *
     * @param requestid
     * @param tenantCode
     * @return
     */
    @Override
    public String sendDeleteSgconfigSync(String requestid, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendDeleteSgconfigSync.map", JsonUtil.buildNormalBinder().toJson(requestid));
        if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        try {
            // The record must exist before deletion. Unlike the other deletes, success echoes the
            // requestid parameter rather than the stored row's value.
            SksSgConfig sksSgConfigByRequestid = getSksSgConfigByRequestid(requestid, tenantCode);
            if (null == sksSgConfigByRequestid) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteSgconfigSync");
                return makeErrorReturn(null, "数据不存在");
            }
            deleteSksSgConfigByCode(requestid, tenantCode);
            return makeSuccessReturn(requestid);
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteSgconfigSync.e1", e);
            return makeErrorReturn(null, e.getMessage());
        }
    }
}
