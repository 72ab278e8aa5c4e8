/*
 * Implements the evaluation service for four record kinds: shop evaluations, goods evaluations,
 * follow-up additions and per-template score rows, each backed by its own mapper. Each kind
 * follows one pattern. A check method returns a concatenated error string, a make method copies
 * domain properties onto a model, a default method fills state, timestamps and a generated code,
 * and a private mapper wrapper inserts, updates or deletes. Reads log failures and return null or
 * 0, while writes wrap failures in ApiException and many of them demand a specific affected-row
 * count. Saving a shop or goods evaluation also writes its score rows and marks the order as
 * evaluated through an internal call, and the send variants queue the stored record on a static
 * scoring service shared by every instance.
 */
package com.talvibex.laser.service.evaluate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.evaluate.dao.ResEvaluateAddMapper;
import com.talvibex.laser.service.evaluate.dao.ResEvaluateGoodsMapper;
import com.talvibex.laser.service.evaluate.dao.ResEvaluateScopeMapper;
import com.talvibex.laser.service.evaluate.dao.ResEvaluateShopMapper;
import com.talvibex.laser.service.evaluate.domain.ResChannelsendDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateAddDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateGoodsDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateGoodsReDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateReplyDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateScopeDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateScopeReDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateShopDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateShopReDomain;
import com.talvibex.laser.service.evaluate.domain.ResTemplateReDomain;
import com.talvibex.laser.service.evaluate.domain.ResTemplateValuesReDomain;
import com.talvibex.laser.service.evaluate.domain.UmUserDomain;
import com.talvibex.laser.service.evaluate.engine.ScoreGoodsPollThread;
import com.talvibex.laser.service.evaluate.engine.ScoreGoodsService;
import com.talvibex.laser.service.evaluate.engine.ScoreShopPollThread;
import com.talvibex.laser.service.evaluate.engine.ScoreShopService;
import com.talvibex.laser.service.evaluate.model.ResChannelsend;
import com.talvibex.laser.service.evaluate.model.ResEvaluateAdd;
import com.talvibex.laser.service.evaluate.model.ResEvaluateGoods;
import com.talvibex.laser.service.evaluate.model.ResEvaluateScope;
import com.talvibex.laser.service.evaluate.model.ResEvaluateShop;
import com.talvibex.laser.service.evaluate.service.ResChannelsendService;
import com.talvibex.laser.service.evaluate.service.ResEvaluateReplyService;
import com.talvibex.laser.service.evaluate.service.ResEvaluateService;
import com.talvibex.laser.service.evaluate.service.ResScoreService;
import com.talvibex.laser.service.evaluate.service.ResTemplateService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ResEvaluateServiceImpl extends BaseServiceImpl implements ResEvaluateService {
    /**
     * Joined with a method name to build the SYS_CODE_M local in makeShopReDomain and
     * makeGoodsReDomain.
     */
    private static final String SYS_CODE = "res.ResEvaluateServiceImpl";

    /**
     * Shop-evaluation mapper. Besides shop rows it also answers selectSysDate, which getSysDate
     * uses for the timestamps of every record kind. It is set through its setter, and all shop
     * helpers dereference it without a null check.
     */
    private ResEvaluateShopMapper resEvaluateShopMapper;

    /**
     * Goods-evaluation mapper, also used by the goods branches of checkCanEvaluate and
     * checkCanEvaluatePlus to count earlier evaluations.
     */
    private ResEvaluateGoodsMapper resEvaluateGoodsMapper;

    /**
     * Mapper for follow-up additions, used only by the Add helpers and the public Add methods.
     */
    private ResEvaluateAddMapper resEvaluateAddMapper;

    /**
     * Mapper for score rows. It is shared by the Scope CRUD methods, the batch insert in
     * saveEvaluateScopeList and queryScopeListBySGCode, which every reDomain builder calls.
     */
    private ResEvaluateScopeMapper resEvaluateScopeMapper;

    // 评论模板服务
    private ResTemplateService resTemplateService;

    /**
     * Setter injection points. Each replaces the held dependency, and nothing here checks that all
     * five were set before the service methods run.
     */
    public void setResEvaluateShopMapper(ResEvaluateShopMapper resEvaluateShopMapper) {
        this.resEvaluateShopMapper = resEvaluateShopMapper;
    }

    public void setResEvaluateGoodsMapper(ResEvaluateGoodsMapper resEvaluateGoodsMapper) {
        this.resEvaluateGoodsMapper = resEvaluateGoodsMapper;
    }

    public void setResEvaluateAddMapper(ResEvaluateAddMapper resEvaluateAddMapper) {
        this.resEvaluateAddMapper = resEvaluateAddMapper;
    }

    public void setResEvaluateScopeMapper(ResEvaluateScopeMapper resEvaluateScopeMapper) {
        this.resEvaluateScopeMapper = resEvaluateScopeMapper;
    }

    public void setResTemplateService(ResTemplateService resTemplateService) {
        this.resTemplateService = resTemplateService;
    }

    // ================店铺===================
    private Date getSysDate() {
        // Reads the current time from the database rather than the JVM, so stored timestamps
        // follow the database clock. On any failure it logs and returns null, so gmtCreate or
        // gmtModified can then be stored as null.
        try {
            return this.resEvaluateShopMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Runs every check instead of stopping at the first, so the message lists all missing fields.
     * For example, a domain missing only memberBcode and tenantCode yields
     * "memberBcode为空;TenantCode为空;". An empty string means valid, and callers test the result with
     * isNotBlank. A null domain returns a fixed message instead.
     */
    private String checkEvaluateShop(ResEvaluateShopDomain resEvaluateShopDomain) {
        if (null == resEvaluateShopDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(resEvaluateShopDomain.getContractBillcode()))
            msg += "contractBillcode为空;";
        if (StringUtils.isBlank(resEvaluateShopDomain.getMemberBcode()))
            msg += "memberBcode为空;";
        if (StringUtils.isBlank(resEvaluateShopDomain.getMemberBname()))
            msg += "memberBname为空;";
        if (StringUtils.isBlank(resEvaluateShopDomain.getMemberCode()))
            msg += "memberCode为空;";
        if (StringUtils.isBlank(resEvaluateShopDomain.getMemberName()))
            msg += "memberName为空;";
        if (StringUtils.isBlank(resEvaluateShopDomain.getTenantCode()))
            msg += "TenantCode为空;";
        return msg;
    }

    /**
     * Prepares a new shop row: dataState 0 and gmtCreate only when unset, gmtModified always
     * refreshed, a code from createUUIDString when blank, and visibility true when unset. The two
     * getSysDate calls are separate database reads, so the two times can differ. This must run
     * before the insert, because saveEvaluateScopeList links score rows through the code set here.
     */
    private void setEvaluateShopDefault(ResEvaluateShop resEvaluateShop) {
        if (null == resEvaluateShop) {
            return;
        }
        if (null == resEvaluateShop.getDataState())
            resEvaluateShop.setDataState(Integer.valueOf(0));
        if (null == resEvaluateShop.getGmtCreate()) {
            resEvaluateShop.setGmtCreate(getSysDate());
        }
        resEvaluateShop.setGmtModified(getSysDate());
        if (StringUtils.isBlank(resEvaluateShop.getEvaluateShopCode())) {
            resEvaluateShop.setEvaluateShopCode(createUUIDString());
        }
        if (resEvaluateShop.getEvaluateShopShow() == null) {
            resEvaluateShop.setEvaluateShopShow(true);
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging when the query fails; the local 'code'
     * only serves that fallback.
     */
    private int getEvaluateShopMaxCode() {
        int code = 0;
        try {
            return this.resEvaluateShopMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.getEvaluateShopMaxCode", e);
        }
        return code;
    }

    /**
     * The update path only refreshes gmtModified; gmtCreate, the code and the state stay as
     * makeEvaluateShop left them on the loaded row.
     */
    private void setEvaluateShopUpdataDefault(ResEvaluateShop resEvaluateShop) {
        if (null == resEvaluateShop) {
            return;
        }
        resEvaluateShop.setGmtModified(getSysDate());
    }

    /**
     * Inserts without reading an affected-row count. A mapper exception becomes an ApiException
     * with the cause attached, so saveEvaluateShop stops before writing score rows or touching the
     * order.
     */
    private void saveEvaluateShopModel(ResEvaluateShop resEvaluateShop) throws ApiException {
        if (null == resEvaluateShop) {
            return;
        }
        try {
            this.resEvaluateShopMapper.insert(resEvaluateShop);
        } catch (Exception e) {
            throw new ApiException("res.ResEvaluateServiceImpl.saveEvaluateShopModel.ex", e);
        }
    }

    /**
     * A null id short-circuits to null without a query. Lookup errors are logged and also returned
     * as null, so callers see a failure the same way as a missing row.
     */
    private ResEvaluateShop getEvaluateShopModelById(Integer evaluateShopId) {
        if (null == evaluateShopId) {
            return null;
        }
        try {
            return this.resEvaluateShopMapper.selectByPrimaryKey(evaluateShopId);
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.getEvaluateShopModelById", e);
            return null;
        }
    }

    /**
     * A null or empty key map returns null up front, so getByCode is never issued without keys.
     */
    private ResEvaluateShop getEvaluateShopModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.resEvaluateShopMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.getEvaluateShopModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by the keys in the map and ignores an empty map. A mapper error is wrapped, and any
     * count other than exactly 1 (none matched, or several matched) throws the ".num"
     * ApiException.
     */
    private void delEvaluateShopModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.resEvaluateShopMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("res.ResEvaluateServiceImpl.delEvaluateShopModelByCode.ex", e);
        }
        if (1 != i)
            throw new ApiException("res.ResEvaluateServiceImpl.delEvaluateShopModelByCode.num");
    }

    /**
     * Same exactly-one-row rule as the delete by code, keyed on the primary id.
     */
    private void deleteEvaluateShopModel(Integer evaluateShopId) throws ApiException {
        if (null == evaluateShopId) {
            return;
        }
        int i = 0;
        try {
            i = this.resEvaluateShopMapper.deleteByPrimaryKey(evaluateShopId);
        } catch (Exception e) {
            throw new ApiException("res.ResEvaluateServiceImpl.deleteEvaluateShopModel.ex", e);
        }
        if (1 != i)
            throw new ApiException("res.ResEvaluateServiceImpl.deleteEvaluateShopModel.num");
    }

    /**
     * Selective update of the merged model. Exactly one row must be updated, so an id that matches
     * nothing raises ".num".
     */
    private void updateEvaluateShopModel(ResEvaluateShop resEvaluateShop) throws ApiException {
        if (null == resEvaluateShop) {
            return;
        }
        int i = 0;
        try {
            i = this.resEvaluateShopMapper.updateByPrimaryKeySelective(resEvaluateShop);
        } catch (Exception e) {
            throw new ApiException("res.ResEvaluateServiceImpl.updateEvaluateShopModel.ex", e);
        }
        if (1 != i)
            throw new ApiException("res.ResEvaluateServiceImpl.updateEvaluateShopModel.num");
    }

    /**
     * Builds the state-change map with the new state and the previous state; oldDataState is
     * passed even when null. Unlike the goods, add and scope variants, the affected-row count is
     * not read here, so a change matching no row returns normally.
     */
    private void updateStateEvaluateShopModel(Integer evaluateShopId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == evaluateShopId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("evaluateShopId", evaluateShopId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        try {
            this.resEvaluateShopMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("res.ResEvaluateServiceImpl.updateStateEvaluateShopModel.ex", e);
        }
    }

    /**
     * Copies the domain onto the given model, or onto a fresh one when the model is null; the
     * destination is the first argument of copyAllPropertys. On update the given model is the row
     * just loaded by id, so the copy lands on that row. A copy failure is logged and returns null.
     */
    private ResEvaluateShop makeEvaluateShop(ResEvaluateShopDomain resEvaluateShopDomain, ResEvaluateShop resEvaluateShop) {
        if (null == resEvaluateShopDomain) {
            return null;
        }
        if (null == resEvaluateShop) {
            resEvaluateShop = new ResEvaluateShop();
        }
        try {
            BeanUtils.copyAllPropertys(resEvaluateShop, resEvaluateShopDomain);
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.makeEvaluateShop", e);
            return null;
        }
        return resEvaluateShop;
    }

    /**
     * Passes the raw parameter map to the mapper. Failures are logged and return null rather than
     * an empty list.
     */
    private List<ResEvaluateShop> queryEvaluateShopModelPage(Map<String, Object> parammap) {
        try {
            return this.resEvaluateShopMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.queryEvaluateShopModel", e);
        }
        return null;
    }

    /**
     * Counts rows for the same filter map, returning 0 on failure. checkCanEvaluate also uses it
     * to detect an earlier shop evaluation.
     */
    private int countEvaluateShop(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.resEvaluateShopMapper.count(map);
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.countEvaluateShop", e);
        }
        return i;
    }

    // ============商品====================
    private String checkEvaluateGoods(ResEvaluateGoodsDomain resEvaluateGoodsDomain) {
        // There are two rule sets, chosen by whether evaluateGoodsOcode is present. Without it,
        // the record is treated as new and needs goods, sku, order, memberB, content and tenant
        // fields. With it, only memberCode, memberCcode, tenant and, for evaluateGoodsType "goods"
        // or "sku", the matching name are required; any other type adds no name rule. Example:
        // Ocode set, type "sku", skuName blank and the rest present gives "skuName为空;".
        if (null == resEvaluateGoodsDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(resEvaluateGoodsDomain.getEvaluateGoodsOcode())) {
            if (StringUtils.isBlank(resEvaluateGoodsDomain.getGoodsCode()))
                msg += "goodsCode为空;";
            if (StringUtils.isBlank(resEvaluateGoodsDomain.getGoodsName()))
                msg += "goodsName为空;";
            if (StringUtils.isBlank(resEvaluateGoodsDomain.getContractBillcode()))
                msg += "contractBillcode为空;";
            if (StringUtils.isBlank(resEvaluateGoodsDomain.getMemberBcode()))
                msg += "memberBcode为空;";
            if (StringUtils.isBlank(resEvaluateGoodsDomain.getMemberBname()))
                msg += "memberBname为空;";
            if (StringUtils.isBlank(resEvaluateGoodsDomain.getSkuCode()))
                msg += "skuCode为空;";
            if (StringUtils.isBlank(resEvaluateGoodsDomain.getEvaluateGoodsContent()))
                msg += "EvaluateGoodsContent为空;";
            if (StringUtils.isBlank(resEvaluateGoodsDomain.getTenantCode()))
                msg += "TenantCode为空;";
        } else {
            if (StringUtils.isBlank(resEvaluateGoodsDomain.getMemberCode()))
                msg += "memberCode为空;";
            if (StringUtils.isBlank(resEvaluateGoodsDomain.getMemberCcode()))
                msg += "memberCcode为空;";
            if (StringUtils.isBlank(resEvaluateGoodsDomain.getTenantCode()))
                msg += "TenantCode为空;";
            if ("goods".equals(resEvaluateGoodsDomain.getEvaluateGoodsType())) {
                if (StringUtils.isBlank(resEvaluateGoodsDomain.getGoodsName())) {
                    msg += "goodsName为空;";
                }
            } else if ("sku".equals(resEvaluateGoodsDomain.getEvaluateGoodsType())) {
                if (StringUtils.isBlank(resEvaluateGoodsDomain.getSkuName())) {
                    msg += "skuName为空;";
                }
            }
        }
        return msg;
    }

    /**
     * Same defaults as shop rows: state, timestamps, code and visibility. saveEvaluateGoods may
     * raise dataState to 1 after this runs, and this method never resets it because it only fills
     * a null state.
     */
    private void setEvaluateGoodsDefault(ResEvaluateGoods resEvaluateGoods) {
        if (null == resEvaluateGoods) {
            return;
        }
        if (null == resEvaluateGoods.getDataState()) {
            resEvaluateGoods.setDataState(Integer.valueOf(0));
        }
        if (null == resEvaluateGoods.getGmtCreate()) {
            resEvaluateGoods.setGmtCreate(getSysDate());
        }
        resEvaluateGoods.setGmtModified(getSysDate());
        if (StringUtils.isBlank(resEvaluateGoods.getEvaluateGoodsCode())) {
            resEvaluateGoods.setEvaluateGoodsCode(createUUIDString());
        }
        // 未设置时默认显示
        if (resEvaluateGoods.getEvaluateGoodsShow() == null) {
            resEvaluateGoods.setEvaluateGoodsShow(true);
        }
    }

    /**
     * Same fallback to 0 on failure as the shop version.
     */
    private int getEvaluateGoodsMaxCode() {
        int code = 0;
        try {
            return this.resEvaluateGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.getEvaluateGoodsMaxCode", e);
        }
        return code;
    }

    /**
     * Only gmtModified is touched on update, as for shop rows.
     */
    private void setEvaluateGoodsUpdataDefault(ResEvaluateGoods resEvaluateGoods) {
        if (null == resEvaluateGoods) {
            return;
        }
        resEvaluateGoods.setGmtModified(getSysDate());
    }

    /**
     * Plain insert with no row-count check; the ApiException raised here stops saveEvaluateGoods
     * before score rows, the order update or replies are written.
     */
    private void saveEvaluateGoodsModel(ResEvaluateGoods resEvaluateGoods) throws ApiException {
        if (null == resEvaluateGoods) {
            return;
        }
        try {
            this.resEvaluateGoodsMapper.insert(resEvaluateGoods);
        } catch (Exception e) {
            throw new ApiException("res.ResEvaluateServiceImpl.saveEvaluateGoodsModel.ex", e);
        }
    }

    /**
     * A null id or a failed lookup both yield null; getEvaluateGoods and updateEvaluateGoods
     * depend on this value.
     */
    private ResEvaluateGoods getEvaluateGoodsModelById(Integer evaluateGoodsId) {
        if (null == evaluateGoodsId) {
            return null;
        }
        try {
            return this.resEvaluateGoodsMapper.selectByPrimaryKey(evaluateGoodsId);
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.getEvaluateGoodsModelById", e);
            return null;
        }
    }

    private ResEvaluateGoods getEvaluateGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.resEvaluateGoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.getEvaluateGoodsModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed by the key map, otherwise ".num" is thrown.
     */
    private void delEvaluateGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;

        try {
            i = this.resEvaluateGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("res.ResEvaluateServiceImpl.delEvaluateGoodsModelByCode.ex", e);
        }
        if (1 != i)
            throw new ApiException("res.ResEvaluateServiceImpl.delEvaluateGoodsModelByCode.num");
    }

    /**
     * Removes only the goods row; score rows and replies that refer to its code are not touched
     * here.
     */
    private void deleteEvaluateGoodsModel(Integer evaluateGoodsId) throws ApiException {
        if (null == evaluateGoodsId) {
            return;
        }
        int i = 0;
        try {
            i = this.resEvaluateGoodsMapper.deleteByPrimaryKey(evaluateGoodsId);
        } catch (Exception e) {
            throw new ApiException("res.ResEvaluateServiceImpl.deleteEvaluateGoodsModel.ex", e);
        }
        if (1 != i)
            throw new ApiException("res.ResEvaluateServiceImpl.deleteEvaluateGoodsModel.num");
    }

    /**
     * Selective update that must hit exactly one row.
     */
    private void updateEvaluateGoodsModel(ResEvaluateGoods resEvaluateGoods) throws ApiException {
        if (null == resEvaluateGoods) {
            return;
        }
        int i = 0;
        try {
            i = this.resEvaluateGoodsMapper.updateByPrimaryKeySelective(resEvaluateGoods);
        } catch (Exception e) {
            throw new ApiException("res.ResEvaluateServiceImpl.updateEvaluateGoodsModel.ex", e);
        }
        if (1 != i)
            throw new ApiException("res.ResEvaluateServiceImpl.updateEvaluateGoodsModel.num");
    }

    /**
     * Goods state change. Unlike the shop variant, zero affected rows raises the ".null"
     * ApiException, so an id that matches no row surfaces to the caller; several affected rows are
     * accepted.
     */
    private void updateStateEvaluateGoodsModel(Integer evaluateGoodsId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == evaluateGoodsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("evaluateGoodsId", evaluateGoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.resEvaluateGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("res.ResEvaluateServiceImpl.updateStateEvaluateGoodsModel.ex", e);
        }
        if (i <= 0)
            throw new ApiException("res.ResEvaluateServiceImpl.updateStateEvaluateGoodsModel.null");
    }

    /**
     * Same copy rules as makeEvaluateShop: the domain is copied onto the given or a fresh model,
     * and a failed copy returns null.
     */
    private ResEvaluateGoods makeEvaluateGoods(ResEvaluateGoodsDomain resEvaluateGoodsDomain, ResEvaluateGoods resEvaluateGoods) {
        if (null == resEvaluateGoodsDomain) {
            return null;
        }
        if (null == resEvaluateGoods) {
            resEvaluateGoods = new ResEvaluateGoods();
        }
        try {
            BeanUtils.copyAllPropertys(resEvaluateGoods, resEvaluateGoodsDomain);
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.makeEvaluateGoods", e);
            return null;
        }
        return resEvaluateGoods;
    }

    /**
     * Returns null on failure; queryEvaluateGoodsPage only calls it after a positive count.
     */
    private List<ResEvaluateGoods> queryEvaluateGoodsModelPage(Map<String, Object> parammap) {
        try {
            return this.resEvaluateGoodsMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.queryEvaluateGoodsModel", e);
        }
        return null;
    }

    /**
     * Used both for paging totals and for the duplicate checks, so a failed count (0) lets a
     * duplicate check pass.
     */
    private int countEvaluateGoods(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.resEvaluateGoodsMapper.count(map);
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.countEvaluateGoods", e);
        }
        return i;
    }

    // =============评价追加================
    private String checkEvaluateAdd(ResEvaluateAddDomain resEvaluateAddDomain) {
        // An addition needs only content and tenant; nothing here links it to, or validates it
        // against, a parent evaluation.
        if (null == resEvaluateAddDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(resEvaluateAddDomain.getEvaluateAddContent())) {
            msg += "evaluateAddContent为空;";
        }
        if (StringUtils.isBlank(resEvaluateAddDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }

        return msg;
    }

    /**
     * Additions have no visibility flag, so only state, timestamps and code are defaulted.
     */
    private void setEvaluateAddDefault(ResEvaluateAdd resEvaluateAdd) {
        if (null == resEvaluateAdd) {
            return;
        }
        if (null == resEvaluateAdd.getDataState()) {
            resEvaluateAdd.setDataState(Integer.valueOf(0));
        }
        if (null == resEvaluateAdd.getGmtCreate()) {
            resEvaluateAdd.setGmtCreate(getSysDate());
        }
        resEvaluateAdd.setGmtModified(getSysDate());
        if (StringUtils.isBlank(resEvaluateAdd.getEvaluateAddCode())) {
            resEvaluateAdd.setEvaluateAddCode(createUUIDString());
        }
    }

    /**
     * Returns 0 when the query fails.
     */
    private int getEvaluateAddMaxCode() {
        int code = 0;
        try {
            return this.resEvaluateAddMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.getEvaluateAddMaxCode", e);
        }
        return code;
    }

    private void setEvaluateAddUpdataDefault(ResEvaluateAdd resEvaluateAdd) {
        if (null == resEvaluateAdd) {
            return;
        }
        resEvaluateAdd.setGmtModified(getSysDate());
    }

    /**
     * Insert without a row-count check; failures become ApiException.
     */
    private void saveEvaluateAddModel(ResEvaluateAdd resEvaluateAdd) throws ApiException {
        if (null == resEvaluateAdd) {
            return;
        }
        try {
            this.resEvaluateAddMapper.insert(resEvaluateAdd);
        } catch (Exception e) {
            throw new ApiException("res.ResEvaluateServiceImpl.saveEvaluateAddModel.ex", e);
        }
    }

    private ResEvaluateAdd getEvaluateAddModelById(Integer evaluateAddId) {
        if (null == evaluateAddId) {
            return null;
        }
        try {
            return this.resEvaluateAddMapper.selectByPrimaryKey(evaluateAddId);
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.getEvaluateAddModelById", e);
            return null;
        }
    }

    private ResEvaluateAdd getEvaluateAddModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.resEvaluateAddMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.getEvaluateAddModelByCode", e);
            return null;
        }
    }

    /**
     * Same exactly-one-row rule as the other deletes by code.
     */
    private void delEvaluateAddModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.resEvaluateAddMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("res.ResEvaluateServiceImpl.delEvaluateAddModelByCode.ex", e);
        }
        if (1 != i)
            throw new ApiException("res.ResEvaluateServiceImpl.delEvaluateAddModelByCode.num");
    }

    private void deleteEvaluateAddModel(Integer evaluateAddId) throws ApiException {
        if (null == evaluateAddId) {
            return;
        }
        int i = 0;
        try {
            i = this.resEvaluateAddMapper.deleteByPrimaryKey(evaluateAddId);
        } catch (Exception e) {
            throw new ApiException("res.ResEvaluateServiceImpl.deleteEvaluateAddModel.ex", e);
        }
        if (1 != i)
            throw new ApiException("res.ResEvaluateServiceImpl.deleteEvaluateAddModel.num");
    }

    private void updateEvaluateAddModel(ResEvaluateAdd resEvaluateAdd) throws ApiException {
        if (null == resEvaluateAdd) {
            return;
        }
        int i = 0;
        try {
            i = this.resEvaluateAddMapper.updateByPrimaryKeySelective(resEvaluateAdd);
        } catch (Exception e) {
            throw new ApiException("res.ResEvaluateServiceImpl.updateEvaluateAddModel.ex", e);
        }
        if (1 != i)
            throw new ApiException("res.ResEvaluateServiceImpl.updateEvaluateAddModel.num");
    }

    /**
     * Same zero-row rule as the goods state change: no affected row throws ".null".
     */
    private void updateStateEvaluateAddModel(Integer evaluateAddId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == evaluateAddId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("evaluateAddId", evaluateAddId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.resEvaluateAddMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("res.ResEvaluateServiceImpl.updateStateEvaluateAddModel.ex", e);
        }
        if (i <= 0)
            throw new ApiException("res.ResEvaluateServiceImpl.updateStateEvaluateAddModel.null");
    }

    /**
     * Copies the domain onto the given or a fresh model; null on copy failure.
     */
    private ResEvaluateAdd makeEvaluateAdd(ResEvaluateAddDomain resEvaluateAddDomain, ResEvaluateAdd resEvaluateAdd) {
        if (null == resEvaluateAddDomain) {
            return null;
        }
        if (null == resEvaluateAdd) {
            resEvaluateAdd = new ResEvaluateAdd();
        }
        try {
            BeanUtils.copyAllPropertys(resEvaluateAdd, resEvaluateAddDomain);
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.makeEvaluateAdd", e);
            return null;
        }
        return resEvaluateAdd;
    }

    private List<ResEvaluateAdd> queryEvaluateAddModelPage(Map<String, Object> parammap) {
        try {
            return this.resEvaluateAddMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.queryEvaluateAddModel", e);
        }
        return null;
    }

    private int countEvaluateAdd(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.resEvaluateAddMapper.count(map);
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.countEvaluateAdd", e);
        }
        return i;
    }

    // =================评价范围===================
    private String checkEvaluateScope(ResEvaluateScopeDomain resEvaluateScopeDomain) {
        // Validates a single score row for saveEvaluateScope and updateEvaluateScope only; the
        // rows batched by saveEvaluateScopeList never pass through it.
        if (null == resEvaluateScopeDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(resEvaluateScopeDomain.getTemplateType())) {
            msg += "templateType为空;";
        }
        if (StringUtils.isBlank(resEvaluateScopeDomain.getEvaluateSgCode())) {
            msg += "evaluateSgCode为空;";
        }
        if (StringUtils.isBlank(resEvaluateScopeDomain.getTemplateCode())) {
            msg += "templateCode为空;";
        }
        if (StringUtils.isBlank(resEvaluateScopeDomain.getTemplateTitle())) {
            msg += "templateTitle为空;";
        }

        if (StringUtils.isBlank(resEvaluateScopeDomain.getTemplateContentType())) {
            msg += "templateContentType为空;";
        }

        if (StringUtils.isBlank(resEvaluateScopeDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }

        return msg;
    }

    /**
     * Besides state, timestamps and code, a blank score value becomes the string "0", the same
     * value given to the padding rows in saveEvaluateScopeList.
     */
    private void setEvaluateScopeDefault(ResEvaluateScope resEvaluateScope) {
        if (null == resEvaluateScope) {
            return;
        }
        if (null == resEvaluateScope.getDataState()) {
            resEvaluateScope.setDataState(Integer.valueOf(0));
        }
        if (null == resEvaluateScope.getGmtCreate()) {
            resEvaluateScope.setGmtCreate(getSysDate());
        }
        resEvaluateScope.setGmtModified(getSysDate());
        if (StringUtils.isBlank(resEvaluateScope.getEvaluateScopeCode())) {
            resEvaluateScope.setEvaluateScopeCode(createUUIDString());
        }
        if (StringUtils.isBlank(resEvaluateScope.getEvaluateScopeValue())) {
            resEvaluateScope.setEvaluateScopeValue("0");
        }
    }

    private int getEvaluateScopeMaxCode() {
        int code = 0;
        try {
            return this.resEvaluateScopeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.getEvaluateScopeMaxCode", e);
        }
        return code;
    }

    private void setEvaluateScopeUpdataDefault(ResEvaluateScope resEvaluateScope) {
        if (null == resEvaluateScope) {
            return;
        }
        resEvaluateScope.setGmtModified(getSysDate());
    }

    private void saveEvaluateScopeModel(ResEvaluateScope resEvaluateScope) throws ApiException {
        if (null == resEvaluateScope) {
            return;
        }
        try {
            this.resEvaluateScopeMapper.insert(resEvaluateScope);
        } catch (Exception e) {
            throw new ApiException("res.ResEvaluateServiceImpl.saveEvaluateScopeModel.ex", e);
        }
    }

    /**
     * A null id or a failed lookup returns null, which updateEvaluateScope reports as "数据为空".
     */
    private ResEvaluateScope getEvaluateScopeModelById(Integer evaluateScopeId) {
        if (null == evaluateScopeId) {
            return null;
        }
        try {
            return this.resEvaluateScopeMapper.selectByPrimaryKey(evaluateScopeId);
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.getEvaluateScopeModelById", e);
            return null;
        }
    }

    private ResEvaluateScope getEvaluateScopeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.resEvaluateScopeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.getEvaluateScopeModelByCode", e);
            return null;
        }
    }

    private void delEvaluateScopeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.resEvaluateScopeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("res.ResEvaluateServiceImpl.delEvaluateScopeModelByCode.ex", e);
        }
        if (1 != i)
            throw new ApiException("res.ResEvaluateServiceImpl.delEvaluateScopeModelByCode.num");
    }

    private void deleteEvaluateScopeModel(Integer evaluateScopeId) throws ApiException {
        if (null == evaluateScopeId) {
            return;
        }
        int i = 0;
        try {
            i = this.resEvaluateScopeMapper.deleteByPrimaryKey(evaluateScopeId);
        } catch (Exception e) {
            throw new ApiException("res.ResEvaluateServiceImpl.deleteEvaluateScopeModel.ex", e);
        }
        if (1 != i)
            throw new ApiException("res.ResEvaluateServiceImpl.deleteEvaluateScopeModel.num");
    }

    private void updateEvaluateScopeModel(ResEvaluateScope resEvaluateScope) throws ApiException {
        if (null == resEvaluateScope) {
            return;
        }
        int i = 0;
        try {
            i = this.resEvaluateScopeMapper.updateByPrimaryKeySelective(resEvaluateScope);
        } catch (Exception e) {
            throw new ApiException("res.ResEvaluateServiceImpl.updateEvaluateScopeModel.ex", e);
        }
        if (1 != i)
            throw new ApiException("res.ResEvaluateServiceImpl.updateEvaluateScopeModel.num");
    }

    /**
     * Same state map as the other kinds; zero affected rows throws ".null".
     */
    private void updateStateEvaluateScopeModel(Integer evaluateScopeId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == evaluateScopeId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("evaluateScopeId", evaluateScopeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.resEvaluateScopeMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("res.ResEvaluateServiceImpl.updateStateEvaluateScopeModel.ex", e);
        }
        if (i <= 0)
            throw new ApiException("res.ResEvaluateServiceImpl.updateStateEvaluateScopeModel.null");
    }

    private ResEvaluateScope makeEvaluateScope(ResEvaluateScopeDomain resEvaluateScopeDomain, ResEvaluateScope resEvaluateScope) {
        if (null == resEvaluateScopeDomain) {
            return null;
        }
        if (null == resEvaluateScope) {
            resEvaluateScope = new ResEvaluateScope();
        }
        try {
            BeanUtils.copyAllPropertys(resEvaluateScope, resEvaluateScopeDomain);
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.makeEvaluateScope", e);
            return null;
        }
        return resEvaluateScope;
    }

    /**
     * Returns null when the query fails, leaving a null list in the page result.
     */
    private List<ResEvaluateScope> queryEvaluateScopeModelPage(Map<String, Object> parammap) {
        try {
            return this.resEvaluateScopeMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.queryEvaluateScopeModel", e);
        }
        return null;
    }

    private int countEvaluateScope(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.resEvaluateScopeMapper.count(map);
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.countEvaluateScope", e);
        }
        return i;
    }

    /**
     * Copy plus defaults for a brand-new row; null is passed so makeEvaluateScope allocates the
     * model. A null domain gives a null model, which setEvaluateScopeDefault ignores.
     */
    private ResEvaluateScope createEvaluateScope(ResEvaluateScopeDomain evaluateScopeDomain) {
        ResEvaluateScope evaluateScope = makeEvaluateScope(evaluateScopeDomain, null);
        setEvaluateScopeDefault(evaluateScope);
        return evaluateScope;
    }

    /**
     * A null or empty list skips the mapper, so an evaluation with no scorable templates writes no
     * score rows. Mapper errors become ApiException.
     */
    private void saveEvaluateScopeBatchModel(List<ResEvaluateScope> resEvaluateScopeList) {
        if (resEvaluateScopeList == null || resEvaluateScopeList.isEmpty()) {
            return;
        }
        try {
            this.resEvaluateScopeMapper.insertBatch(resEvaluateScopeList);
        } catch (Exception e) {
            throw new ApiException("res.ResEvaluateServiceImpl.saveEvaluateScopeBarchModel.ex", e);
        }

    }

    /**
     * Writes the score rows of one shop or goods evaluation, and shop takes precedence when both
     * are passed. With neither, it throws "评价数据有误". The template type, evaluation code and tenant
     * come from that record, so the record must already carry its generated code. Submitted rows
     * are built first. Then each template returned by queryUseTemplate that was not submitted is
     * padded with a "0" row, and all rows go into one batch insert.
     */
    private void saveEvaluateScopeList(List<ResEvaluateScopeDomain> evaluateScopeDomainList, ResEvaluateShop shop, ResEvaluateGoods goods) {
        // 要添加的分数详情
        List<ResEvaluateScope> scopeList = new ArrayList();
        String templateType;
        String evaluateCode;
        String tenantCode;
        if (shop != null) {
            templateType = "shop";
            evaluateCode = shop.getEvaluateShopCode();
            tenantCode = shop.getTenantCode();
        } else {
            if (goods != null) {
                templateType = "goods";
                evaluateCode = goods.getEvaluateGoodsCode();
                tenantCode = goods.getTenantCode();
            } else {
                throw new ApiException("res.ResEvaluateServiceImpl.saveEvaluateScopeList.template.no", "评价数据有误");
            }
        }
        // 页面已提交的模板代码
        Set<String> temSet = new HashSet();
        if (ListUtil.isNotEmpty(evaluateScopeDomainList)) {
            for (ResEvaluateScopeDomain scopeDomain : evaluateScopeDomainList) {

                // The code is recorded before the type filter, so a submitted txt or img item
                // still marks its template as answered and prevents padding for it.
                temSet.add(scopeDomain.getTemplateCode());
                // Each submitted row is pointed at the saved evaluation, whatever the caller put
                // there.
                scopeDomain.setEvaluateSgCode(evaluateCode);
                // A caller-supplied type is kept; only a blank type takes the evaluation's own
                // type.
                if (StringUtils.isBlank(scopeDomain.getTemplateType())) {
                    scopeDomain.setTemplateType(templateType);
                } else {
                    scopeDomain.setTemplateType(scopeDomain.getTemplateType());
                }

                // 文字和图片类型不保存评分
                if (!"txt".equals(scopeDomain.getTemplateContentType())
                        && !"img".equals(scopeDomain.getTemplateContentType())) {
                    if ("txt".equals(scopeDomain.getTemplateContentType())) {
                        scopeDomain.setEvaluateScopeValue(replaceSensitiveword(scopeDomain.getEvaluateScopeValue()));
                    }
                    ResEvaluateScope evaluateScope = createEvaluateScope(scopeDomain);
                    setEvaluateScopeDefault(evaluateScope);
                    scopeList.add(evaluateScope);
                }
            }
        }

        // 根据页面传的评价类型去查询模板
        Map<String, Object> useTemplateMap = new HashMap();
        // First looks up templates for the evaluation's own tenant and target, which is "shop" or
        // "goods".
        useTemplateMap.put("tenantCode", tenantCode);
        useTemplateMap.put("templateApplyTarget", templateType);
        List<ResTemplateReDomain> resTemplateList = resTemplateService.queryUseTemplate(useTemplateMap);
        // When no tenant-specific templates exist, it retries once with the fixed tenant code
        // below and the same target.
        if (ListUtil.isEmpty(resTemplateList)) {
            useTemplateMap.put("tenantCode", "00000000");
            resTemplateList = resTemplateService.queryUseTemplate(useTemplateMap);
        }
        // If neither lookup finds a template, the save fails with "模板未设置", so a shop or goods
        // evaluation can only be saved with at least one template configured.
        if (ListUtil.isEmpty(resTemplateList)) {
            throw new ApiException("res.ResEvaluateServiceImpl.saveEvaluateScopeList.resTemplateList.no", "模板未设置");
        }
        // Example: templates A, B and C are returned, C has content type "txt", and only A was
        // submitted. A is skipped as answered and C as text, and B gets a padding row with value
        // "0". The batch then holds rows for A and B.
        for (ResTemplateReDomain resTemplateReDomain : resTemplateList) {
            if (temSet.contains(resTemplateReDomain.getTemplateCode())) {
               continue;
            }

            if ("txt".equals(resTemplateReDomain.getTemplateContentType())
                    || "img".equals(resTemplateReDomain.getTemplateContentType())) {
               continue;
            }
            // Padding rows always use content type "option", and their code is left null so
            // setEvaluateScopeDefault generates one.
            ResEvaluateScope evaluateScope = new ResEvaluateScope();

            //保存评价等级;

            evaluateScope.setEvaluateScopeCode(null);
            evaluateScope.setEvaluateScopeValue("0");
            evaluateScope.setEvaluateSgCode(evaluateCode);
            evaluateScope.setTemplateCode(resTemplateReDomain.getTemplateCode());
            evaluateScope.setTemplateContentType("option");
            evaluateScope.setTemplateTitle(resTemplateReDomain.getTemplateTitle());
            evaluateScope.setTemplateType(templateType);
            evaluateScope.setTenantCode(tenantCode);
            setEvaluateScopeDefault(evaluateScope);
            scopeList.add(evaluateScope);
        }

        saveEvaluateScopeBatchModel(scopeList);
    }

    /**
     * 敏感词验证并替换
     * @param content
     * @return
     */
    private String replaceSensitiveword(String content){
        // Blank content is returned unchanged without a remote call. Otherwise the text goes to
        // the sensitive-word service with "***" as the replacement. The reply's string form is
        // parsed as a JSON string map, and its "checkwords" entry is returned, which is null if
        // that key is absent. Any exception, including a null reply, is logged and the original
        // text is kept, so saving never fails because of this call.
        if(StringUtils.isBlank(content)){
            return content;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // an empty filter (all stored words): the router refuses a parameter passed as null
        paramMap.put("map", new HashMap<String, Object>());
        paramMap.put("checkWords", content);
        paramMap.put("replaceWords", "***");
        try {
            Object r = this.getInternalRouter().inInvoke("sw.swSensitiveword.checkSensitiveword", paramMap);
            Map<String, String> result = (Map<String, String>) JsonUtil.buildNonDefaultBinder().getJsonToMap(r.toString(),String.class,String.class);
            return result.get("checkwords");
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.replaceSensitiveword.ex", e);
            return content;
        }
    }

    /**
     * A sparse model carrying only the id and show flag is passed to the selective update. show is
     * not checked for null here, unlike upGoodsShow. Zero updated rows raises ".num", while more
     * than one is accepted.
     */
    private void upShopShow(Integer evaluateShopId, Boolean show) {
        int i = 0;
        try {
            ResEvaluateShop shop = new ResEvaluateShop();
            shop.setEvaluateShopId(evaluateShopId);
            shop.setEvaluateShopShow(show);
            i = resEvaluateShopMapper.updateByPrimaryKeySelective(shop);
        } catch (Exception e) {
            throw new ApiException("res.ResEvaluateServiceImpl.upShopShow.ex", e);
        }
        if (i == 0)
            throw new ApiException("res.ResEvaluateServiceImpl.upShopShow.num");
    }

    /**
     * Static, so one scoring service is shared by every instance of this class; it is created
     * lazily under lock_shop.
     */
    private static ScoreShopService scoreShopService;
    private static Object lock_shop = new Object();

    /**
     * The check and the creation both happen while lock_shop is held, so concurrent first callers
     * create only one service; every call still takes the lock. On first use the service is built
     * around the "resScoreService" bean from the Spring context and given five ScoreShopPollThread
     * workers. Later calls return that same instance.
     */
    public static ScoreShopService getScoreShopService() {
        synchronized (lock_shop) {
            if (scoreShopService == null) {
                scoreShopService = new ScoreShopService(
                        (ResScoreService) SpringApplicationContextUtil.getBean("resScoreService"));
                int threadSize = 5;
                for (int i = 0; i < threadSize; i++) {
                    scoreShopService.addPollPool(new ScoreShopPollThread(scoreShopService));
                }
            }
            return scoreShopService;
        }
    }

    /**
     * 异步更新评分
     *
     * @param evaluateShopCode
     */
    private void asyncUpdateScoresShop(String evaluateShopCode, String tenantCode) {
        // A blank code returns without queueing. Otherwise the stored row is reloaded by code and
        // tenant, converted with its score rows by getEvaluateShopByCode, and handed to putQueue
        // of the shared shop scoring service.
        if (StringUtils.isBlank(evaluateShopCode)) {
            return;
        }
        Map<String, Object> map = getQueryMapParam("evaluateShopCode,tenantCode", new Object[]{evaluateShopCode, tenantCode});
        getScoreShopService().putQueue(getEvaluateShopByCode(map));
    }

    /**
     * Goods counterpart of scoreShopService. It has its own lock, so the two services are created
     * independently of each other.
     */
    private static ScoreGoodsService scoreGoodsService;
    private static Object lock_goods = new Object();
    /**
     * Filled lazily from the Spring context by getResEvaluateReplyService. It is package-private
     * and has no setter here.
     */
    ResEvaluateReplyService resEvaluateReplyService;

    /**
     * Same lazy, locked creation as getScoreShopService, but with five ScoreGoodsPollThread
     * workers.
     */
    public static ScoreGoodsService getScoreGoodsService() {
        synchronized (lock_goods) {
            if (scoreGoodsService == null) {
                scoreGoodsService = new ScoreGoodsService(
                        (ResScoreService) SpringApplicationContextUtil.getBean("resScoreService"));
                int threadSize = 5;
                for (int i = 0; i < threadSize; i++) {
                    scoreGoodsService.addPollPool(new ScoreGoodsPollThread(scoreGoodsService));
                }
            }
            return scoreGoodsService;
        }
    }

    /**
     * 异步更新评分
     *
     * @param evaluateGoodsCode
     */
    private void asyncUpdateScoresGoods(String evaluateGoodsCode, String tenantCode) {
        // Goods counterpart of asyncUpdateScoresShop. It reloads the stored evaluation with its
        // score rows and queues it. A blank code, which is what sendEvaluateGoods passes after a
        // duplicate, queues nothing.
        if (StringUtils.isBlank(evaluateGoodsCode)) {
            return;
        }
        ResEvaluateGoodsReDomain goodsDomain = getEvaluateGoodsByCode(getQueryMapParam("evaluateGoodsCode,tenantCode", new Object[]{evaluateGoodsCode, tenantCode}));
        getScoreGoodsService().putQueue(goodsDomain);
    }

    /**
     * Returns null when the copy fails, which makeEvaluateGoodsReDomainList treats as "skip this
     * row".
     */
    private ResEvaluateGoodsReDomain makeEvaluateGoodsReDomain(ResEvaluateGoods resEvaluateGoods) {
        ResEvaluateGoodsReDomain evaluateGoodsReDomain = new ResEvaluateGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(evaluateGoodsReDomain, resEvaluateGoods);
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.makeEvaluateGoodsReDomain.ex", e);
            return null;
        }
        return evaluateGoodsReDomain;
    }

    /**
     * Converts one page of goods rows for queryEvaluateGoodsPage. It counts once with an extra
     * "haveImg" filter and gives that same number to every row as imgCount, and each row then runs
     * its own score-row query. An empty page returns null, not an empty list.
     */
    private List<ResEvaluateGoodsReDomain> makeEvaluateGoodsReDomainList(Map<String, Object> map,
                                                                          List<ResEvaluateGoods> resEvaluateGoodsList) {
        if (ListUtil.isEmpty(resEvaluateGoodsList)) {
            return null;
        }
        List<ResEvaluateGoodsReDomain> goodsReDomainList = new ArrayList();
        ResEvaluateGoodsReDomain goodsReDomain;
        // This writes into the caller's map; queryEvaluateGoodsPage has already run its count and
        // page query, so only the count below sees the extra key.
        map.put("haveImg", "haveImg");
        int a = countEvaluateGoods(map);
        for (ResEvaluateGoods resEvaluateGoods : resEvaluateGoodsList) {
            goodsReDomain = makeEvaluateGoodsReDomain(resEvaluateGoods);
            if (goodsReDomain != null) {
                goodsReDomain.setImgCount(a);
                List<ResEvaluateScope> goods = queryScopeListBySGCode(goodsReDomain.getEvaluateGoodsCode(), "null");
                List<ResEvaluateScopeReDomain> resEvaluateScopeReDomains = makeEvaluateScopeReDomainList(goods);
                goodsReDomain.setEvaluateScopeReList(resEvaluateScopeReDomains);
                goodsReDomainList.add(goodsReDomain);
            }
        }

        return goodsReDomainList;
    }

    /**
     * 更新订单的评价状态为已评价
     *
     * @param contractBillcode
     */
    private void updateContractEvaluateState(String contractBillcode, String tenantCode) {
        // Marks the order with appraise 1 through the internal
        // "oc.contract.updateContractAppraise" call. The reply is only logged and never inspected.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("contractBillcode", contractBillcode);
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("appraise", 1);// 评价状态为已评价
        String msg = internalInvoke("oc.contract.updateContractAppraise", paramMap);
        logger.info("res.ResEvaluateServiceImpl.updateContractEvaluateState.internalInvoke", msg);
    }

    /**
     * Steps run in this order: field check, duplicate check, sensitive-word replacement, model
     * build, defaults (which generate the code), insert, score rows linked by that code, then the
     * order update. Both checks throw before anything is written. Returns the generated shop
     * evaluation code.
     */
    @Override
    public String saveEvaluateShop(ResEvaluateShopDomain resEvaluateShopDomain) throws ApiException {
        String msg = checkEvaluateShop(resEvaluateShopDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("res.ResEvaluateServiceImpl.saveEvaluateShop.checkEvaluateShop", msg);
        }

        // Shop duplicates are keyed on the order plus memberCode; checkCanEvaluate returns null
        // when no earlier row exists.
        msg = checkCanEvaluate(resEvaluateShopDomain.getContractBillcode(), resEvaluateShopDomain.getMemberCode(),
                "shop");

        if (msg != null) {
            throw new ApiException("res.ResEvaluateServiceImpl.saveEvaluateShop.checkCanEvaluate", msg);
        }

        // The content is filtered on the domain before the copy, so the filtered text is what gets
        // stored.
        resEvaluateShopDomain.setEvaluateShopContent(replaceSensitiveword(resEvaluateShopDomain.getEvaluateShopContent()));
        ResEvaluateShop resEvaluateShop = makeEvaluateShop(resEvaluateShopDomain, null);
        setEvaluateShopDefault(resEvaluateShop);
        saveEvaluateShopModel(resEvaluateShop);
        saveEvaluateScopeList(resEvaluateShopDomain.getEvaluateScopeList(), resEvaluateShop, null);
        updateContractEvaluateState(resEvaluateShop.getContractBillcode(), resEvaluateShop.getTenantCode());
        return resEvaluateShop.getEvaluateShopCode();
    }

    /**
     * Saves synchronously, then queues the stored evaluation for shop scoring. A save exception
     * propagates before anything is queued.
     */
    @Override
    public String sendEvaluateShop(ResEvaluateShopDomain resEvaluateShopDomain) throws ApiException {
        String code = saveEvaluateShop(resEvaluateShopDomain);
        // 异步更新店铺评分
        asyncUpdateScoresShop(code, resEvaluateShopDomain.getTenantCode());
        return code;
    }

    /**
     * Saves, then records one outgoing channel message for the new evaluation. The generated code
     * is put on the domain before serialization so the message carries it. A null domain is logged
     * and returns null.
     */
    @Override
    public List<ResChannelsend> sendSaveEvaluateShop(ResEvaluateShopDomain resEvaluateShopDomain) throws ApiException {
        // 判断传递参数是否为null
        if (null == resEvaluateShopDomain) {
            logger.error("res.ResEvaluateServiceImpl.sendSaveEvaluateGoods.resEvaluateShopDomain",
                    "param is null");
            return null;
        }
        // 保存新增评论信息
        String code = saveEvaluateShop(resEvaluateShopDomain);
        if (StringUtils.isBlank(code)) {
            return null;
        }
        resEvaluateShopDomain.setEvaluateShopCode(code);
        return makeResChannelSendList(resEvaluateShopDomain, "add", "EvaShop");
    }

    /**
     * @param channelsendDir  操作
     * @param channelsendType 类型
     * @return
     * @Description 获取发送头 信息列表
     */
    private List<ResChannelsend> makeResChannelSendList(ResEvaluateShopDomain resEvaluateShopDomain, String channelsendDir,
                                                        String channelsendType) {
        // Builds a single send record whose text is the whole domain serialized to JSON. It copies
        // that record into a ResChannelsendDomain and stores it through the channel-send service.
        // A copy failure is only printed, and the save still proceeds. Returns a one-element list
        // with the stored code, or null when no code came back.
        List<ResChannelsend> resChannelsendList = new ArrayList<ResChannelsend>();
        ResChannelsend resChannelsend = new ResChannelsend();
        resChannelsend.setChannelCode(resEvaluateShopDomain.getChannelCode());
        resChannelsend.setChannelsendType(channelsendType);
        resChannelsend.setChannelsendDir(channelsendDir);
        resChannelsend.setChannelsendTxt(JsonUtil.buildNonDefaultBinder().toJson(resEvaluateShopDomain));
        resChannelsend.setTenantCode(resEvaluateShopDomain.getTenantCode());
        ResChannelsendDomain resChannelsendDomain = new ResChannelsendDomain();
        try {
            BeanUtils.copyAllPropertys(resChannelsendDomain, resChannelsend);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String channelsendCode = getResChannelsendService().saveChannelsend(resChannelsendDomain);
        if (StringUtils.isBlank(channelsendCode)) {
            logger.error("res.ResEvaluateServiceImpl.makeResChannelSendList.saveChannelsend", "channelsendCode is null");
            return null;
        }
        resChannelsend.setChannelsendCode(channelsendCode);
        resChannelsendList.add(resChannelsend);
        return resChannelsendList;
    }

    /**
     * Delegates directly. A null id or a null new state is ignored without error.
     */
    @Override
    public void updateEvaluateShopState(Integer evaluateShopId, Integer dataState, Integer oldDataState)
            throws ApiException {
        updateStateEvaluateShopModel(evaluateShopId, dataState, oldDataState);
    }

    /**
     * Uses the same validation as creation. The row is then loaded by id, and a missing row throws
     * "数据为空". The domain is copied onto the loaded row, gmtModified is refreshed, and a selective
     * update must hit exactly one row.
     */
    @Override
    public void updateEvaluateShop(ResEvaluateShopDomain resEvaluateShopDomain) throws ApiException {
        String msg = checkEvaluateShop(resEvaluateShopDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("res.ResEvaluateServiceImpl.updateEvaluateShop.checkEvaluateShop", msg);
        }
        ResEvaluateShop oldResEvaluateShop = getEvaluateShopModelById(resEvaluateShopDomain.getEvaluateShopId());
        if (null == oldResEvaluateShop) {
            throw new ApiException("res.ResEvaluateServiceImpl.updateEvaluateShop.null", "数据为空");
        }
        ResEvaluateShop resEvaluateShop = makeEvaluateShop(resEvaluateShopDomain, oldResEvaluateShop);
        setEvaluateShopUpdataDefault(resEvaluateShop);
        updateEvaluateShopModel(resEvaluateShop);
    }

    /**
     * Copies each score row into its return type. A copy failure anywhere discards the whole list
     * and returns null, as does an empty input.
     */
    private List<ResEvaluateScopeReDomain> makeEvaluateScopeReDomainList(List<ResEvaluateScope> evaluateScopeList) {
        if (ListUtil.isEmpty(evaluateScopeList)) {
            return null;
        }

        try {
            List<ResEvaluateScopeReDomain> scopeReDomainList = new ArrayList();
            ResEvaluateScopeReDomain scopeReDomain;
            for (ResEvaluateScope scope : evaluateScopeList) {
                scopeReDomain = new ResEvaluateScopeReDomain();
                BeanUtils.copyAllPropertys(scopeReDomain, scope);
                if (scopeReDomain != null) {
                    scopeReDomainList.add(scopeReDomain);
                }
            }

            return scopeReDomainList;
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.makeEvaluateScopeReDomain.ex", e);
        }

        return null;
    }

    /**
     * Copies the shop row, then attaches its score rows. The score query sits outside the try, so
     * a query failure propagates as ApiException, while a copy failure returns null. A null row
     * returns null.
     */
    private ResEvaluateShopReDomain makeShopReDomain(ResEvaluateShop evaluateShop, String templateContentType) {
        final String SYS_CODE_M = SYS_CODE + ".makeShopReDomain.";
        if (evaluateShop == null) {
            return null;
        }

        ResEvaluateShopReDomain reDomain = new ResEvaluateShopReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, evaluateShop);
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.makeShopReDomain.ex", e);
            return null;
        }

        reDomain.setEvaluateScopeReList(
                makeEvaluateScopeReDomainList(queryScopeListBySGCode(reDomain.getEvaluateShopCode(), templateContentType)));
        return reDomain;
    }

    /**
     * A null id or a missing row gives null.
     */
    @Override
    public ResEvaluateShopReDomain getEvaluateShop(Integer evaluateShopId) {
        return makeShopReDomain(getEvaluateShopModelById(evaluateShopId), null);
    }

    /**
     * Removes only the shop row by id; score rows stored under its code are not touched here.
     */
    @Override
    public void deleteEvaluateShop(Integer evaluateShopId) throws ApiException {
        deleteEvaluateShopModel(evaluateShopId);
    }

    /**
     * The page and the count are two separate mapper calls on the same map. A failed list query
     * leaves a null list next to whatever count was returned.
     */
    @Override
    public QueryResult<ResEvaluateShop> queryEvaluateShopPage(Map<String, Object> map) {
        List<ResEvaluateShop> resEvaluateShopList = queryEvaluateShopModelPage(map);
        QueryResult<ResEvaluateShop> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countEvaluateShop(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(resEvaluateShopList);
        return queryResult;
    }

    /**
     * Looks up by the keys in the map; an empty map returns null without querying.
     */
    @Override
    public ResEvaluateShopReDomain getEvaluateShopByCode(Map<String, Object> map) {

        return makeShopReDomain(getEvaluateShopModelByCode(map), null);
    }

    /**
     * Requires exactly one row matched by the keys; score rows remain.
     */
    @Override
    public void deleteEvaluateShopByCode(Map<String, Object> map) throws ApiException {
        delEvaluateShopModelByCode(map);
    }

    /**
     * 查询列表
     *
     * @param sgCode
     * @return
     */
    private List<ResEvaluateScope> queryScopeListBySGCode(String sgCode, String templateContentType) {
        // Score rows are matched on evaluateSgCode, the code of the owning shop or goods
        // evaluation, and the "fuzzy" and "order" flags are passed to the mapper. Unlike the other
        // reads, a failure here throws ApiException with a fixed message and without the cause.
        try {
            Map<String, Object> scopeParMap = new HashMap();
            scopeParMap.put("evaluateSgCode", sgCode);
            scopeParMap.put("fuzzy", true);
            scopeParMap.put("order", true);
            if (null == templateContentType) {
                scopeParMap.put("templateContentType", templateContentType);
            }
            return this.resEvaluateScopeMapper.query(scopeParMap);
        } catch (Exception e) {
            throw new ApiException("res.ResEvaluateServiceImpl.queryScopeListBySGCode.ex", "查询列表失败");
        }
    }

    /**
     * Takes the first shop evaluation found for the order, and an empty result gives null. A
     * failed query yields a null list; the exception this raises on isEmpty is caught, logged, and
     * also returns null.
     */
    @Override
    public ResEvaluateShopReDomain getEvaluateShopByOrderCode(String contractBillcode) {
        try {
            Map<String, Object> parammap = new HashMap();
            parammap.put("contractBillcode", contractBillcode);
            List<ResEvaluateShop> shopList = queryEvaluateShopModelPage(parammap);
            if (shopList.isEmpty()) {
                return null;
            }
            return makeShopReDomain(shopList.get(0), null);
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.getEvaluateShopByOrderCode.ex", e);
        }
        return null;
    }

    /**
     * Thin wrapper; show may be null here, whereas updateGoodsShow rejects a null flag.
     */
    @Override
    public void updateShopShow(Integer evaluateShopId, Boolean show) {
        upShopShow(evaluateShopId, show);
    }

    /**
     * Returns null when evaluating is allowed, otherwise a message. The shop check counts rows for
     * the order plus memberCode, and the goods check for the order plus memberBcode. Any other
     * type returns "类型参数有误". Example: type "goods" with one earlier row for the same order and
     * memberBcode gives "已评价，不可重复评价".
     */
    @Override
    public String checkCanEvaluate(String orderCode, String sgCode, String type) {
        Map<String, Object> map = new HashMap();
        map.put("contractBillcode", orderCode);

        int count = 0;
        if ("shop".equals(type)) {// 店铺
            map.put("memberCode", sgCode);
            count = countEvaluateShop(map);
        } else if ("goods".equals(type)) {
            map.put("memberBcode", sgCode);
            count = countEvaluateGoods(map);
        } else {
            return "类型参数有误";
        }

        if (count <= 0) {
            return null;
        }
        return "已评价，不可重复评价";
    }

    /**
     * Like checkCanEvaluate, but it also filters on skuCode, so a goods evaluation counts as a
     * duplicate per order, sku and memberBcode. Both branches here key the member on memberBcode.
     */
    public String checkCanEvaluatePlus(String orderCode, String skuCode, String sgCode, String type) {
        Map<String, Object> map = new HashMap();
        map.put("contractBillcode", orderCode);
        map.put("skuCode",skuCode);
        int count = 0;
        if ("shop".equals(type)) {// 店铺
            map.put("memberBcode", sgCode);
            count = countEvaluateShop(map);
        } else if ("goods".equals(type)) {
            map.put("memberBcode", sgCode);
            count = countEvaluateGoods(map);
        } else {
            return "类型参数有误";
        }

        if (count <= 0) {
            return null;
        }
        return "已评价，不可重复评价";
    }

    /**
     * Rejects a null show flag before touching the database; otherwise it works like upShopShow,
     * but on goods rows.
     */
    private void upGoodsShow(Integer evaluateGoodsId, Boolean show) {

        if (show == null) {
            throw new ApiException("res.ResEvaluateServiceImpl.upGoodsShow.show.null", "参数有误");
        }
        int i = 0;
        try {
            ResEvaluateGoods goods = new ResEvaluateGoods();
            goods.setEvaluateGoodsId(evaluateGoodsId);
            goods.setEvaluateGoodsShow(show);
            i = this.resEvaluateGoodsMapper.updateByPrimaryKeySelective(goods);
        } catch (Exception e) {
            throw new ApiException("res.ResEvaluateServiceImpl.upGoodsShow.ex", e);
        }
        if (i == 0)
            throw new ApiException("res.ResEvaluateServiceImpl.upGoodsShow.num");
    }

    /**
     * Resolves the reply service from the Spring context on first use and keeps it in the field.
     */
    public ResEvaluateReplyService getResEvaluateReplyService() {
        if (null == resEvaluateReplyService) {
            resEvaluateReplyService = (ResEvaluateReplyService) SpringApplicationContextUtil.getBean("resEvaluateReplyService");
        }
        return resEvaluateReplyService;
    }

    /**
     * Goods save. The score list must be non-empty in every case. The duplicate check runs only
     * without an evaluateGoodsOcode, and a duplicate is logged and answered with null instead of
     * an exception. The content is then filtered, and the row is built, defaulted and inserted.
     * After that the score rows are written, the order is marked evaluated, and replies are saved.
     * Returns the generated code.
     */
    @Override
    public String saveEvaluateGoods(ResEvaluateGoodsDomain resEvaluateGoodsDomain) throws ApiException {
        String msg = checkEvaluateGoods(resEvaluateGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("res.ResEvaluateServiceImpl.saveEvaluateGoods.checkEvaluateGoods", msg);
        }
        if (ListUtil.isEmpty(resEvaluateGoodsDomain.getEvaluateScopeList())) {
            throw new ApiException("res.ResEvaluateServiceImpl.saveEvaluateGoods.resEvaluateScopeDomainList",
                    "评分项为空");
        }

        if (StringUtils.isBlank(resEvaluateGoodsDomain.getEvaluateGoodsOcode())) {
            msg = checkCanEvaluatePlus(resEvaluateGoodsDomain.getContractBillcode(), resEvaluateGoodsDomain.getSkuCode(),resEvaluateGoodsDomain.getMemberBcode(), "goods");
            if (msg != null) {
                logger.error("res.ResEvaluateServiceImpl.saveEvaluateGoods.checkCanEvaluatePlus",
                                String.format("订单%s的商品%s检测失败信息：%s", resEvaluateGoodsDomain.getContractBillcode(), resEvaluateGoodsDomain.getGoodsCode(), msg));
                return null;
            }
        }
        //替换敏感词
        resEvaluateGoodsDomain.setEvaluateGoodsContent(replaceSensitiveword(resEvaluateGoodsDomain.getEvaluateGoodsContent()));
        ResEvaluateGoods resEvaluateGoods = makeEvaluateGoods(resEvaluateGoodsDomain, null);

        setEvaluateGoodsDefault(resEvaluateGoods);

        // 存在回复列表时，状态设置为1
        if (ListUtil.isNotEmpty(resEvaluateGoodsDomain.getEvaluateReplyDomainList())) {
            // Set after the defaults, which only fill a null state, so an evaluation arriving with
            // replies is stored with dataState 1 instead of 0.
            resEvaluateGoods.setDataState(1);
        }
        saveEvaluateGoodsModel(resEvaluateGoods);

        // 保存评分
        saveEvaluateScopeList(resEvaluateGoodsDomain.getEvaluateScopeList(), null, resEvaluateGoods);
        // 更新订单状态为已评价
        updateContractEvaluateState(resEvaluateGoods.getContractBillcode(), resEvaluateGoods.getTenantCode());
        // 保存商家回复列表
        saveEvaluateReplyList(resEvaluateGoodsDomain.getEvaluateReplyDomainList(), resEvaluateGoods);
        return resEvaluateGoods.getEvaluateGoodsCode();
    }

    /**
     * Saves each reply against the goods evaluation just inserted. Its code and tenant are always
     * overwritten, and the four member fields are taken from the evaluation only where the reply
     * leaves them blank. An empty list or a null evaluation does nothing.
     */
    private void saveEvaluateReplyList(List<ResEvaluateReplyDomain> evaluateReplyDomainList, // 回复列表
                                       ResEvaluateGoods resEvaluateGoods) {  // 评价商品
        if (ListUtil.isEmpty(evaluateReplyDomainList)) {
            return;
        }

        if (null == resEvaluateGoods) {
            return;
        }

        for (ResEvaluateReplyDomain resEvaluateReplyDomain : evaluateReplyDomainList) {

            resEvaluateReplyDomain.setEvaluateGoodsCode(resEvaluateGoods.getEvaluateGoodsCode());
            resEvaluateReplyDomain.setTenantCode(resEvaluateGoods.getTenantCode());

            // 回复的人没有标识的话使用评论里面的标识
            if (StringUtils.isBlank(resEvaluateReplyDomain.getMemberCcode())) {
                resEvaluateReplyDomain.setMemberCcode(resEvaluateGoods.getMemberCcode());
            }
            if (StringUtils.isBlank(resEvaluateReplyDomain.getMemberCname())) {
                resEvaluateReplyDomain.setMemberCname(resEvaluateGoods.getMemberCname());
            }
            if (StringUtils.isBlank(resEvaluateReplyDomain.getMemberCode())) {
                resEvaluateReplyDomain.setMemberCode(resEvaluateGoods.getMemberCode());
            }
            if (StringUtils.isBlank(resEvaluateReplyDomain.getMemberName())) {
                resEvaluateReplyDomain.setMemberName(resEvaluateGoods.getMemberName());
            }

            this.getResEvaluateReplyService().saveEvaluateReply(resEvaluateReplyDomain);
        }

    }

    /**
     * Saves, then queues for goods scoring. When the save returns null because of a duplicate,
     * asyncUpdateScoresGoods sees the blank code and queues nothing, and null is returned.
     */
    @Override
    public String sendEvaluateGoods(ResEvaluateGoodsDomain resEvaluateGoodsDomain) throws ApiException {

        String code = saveEvaluateGoods(resEvaluateGoodsDomain);
        asyncUpdateScoresGoods(code, resEvaluateGoodsDomain.getTenantCode());
        return code;
    }

    /**
     * @param resEvaluateGoodsDomain 商品评价数据
     * @return String    返回类型
     * @Description 保存新增评论信息
     */
    @Override
    public String sendEvaluateGoodsDefault(ResEvaluateGoodsDomain resEvaluateGoodsDomain) throws ApiException {
        // Builds a default evaluation. memberBcode is resolved to a user through
        // "um.user.getUserByPcode", and the memberB and user fields are overwritten from that
        // user. Score rows are copied from the value list of the first goods template. This lookup
        // has no fallback tenant, so without a template the score list stays empty and
        // saveEvaluateGoods rejects it with "评分项为空".
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userPcode", resEvaluateGoodsDomain.getMemberBcode());
        paramMap.put("tenantCode", resEvaluateGoodsDomain.getTenantCode());
        String result = this.internalInvoke("um.user.getUserByPcode", paramMap);
        logger.info("um.user.getUserByPcode", result);

        // The reply is mapped with the normal binder onto UmUserDomain; memberBcode is then
        // replaced by the userPcode that came back.
        UmUserDomain umUserDomain = (UmUserDomain) JsonUtil.buildNormalBinder().getJsonToObject(result, UmUserDomain.class);
        // 商家会员代码
        resEvaluateGoodsDomain.setMemberBcode(umUserDomain.getUserPcode());
        // 商家会员名称
        resEvaluateGoodsDomain.setMemberBname(umUserDomain.getUserRelname());
        // 会员标识
        resEvaluateGoodsDomain.setUserCode(umUserDomain.getUserCode());
        // 会员名称
        resEvaluateGoodsDomain.setUserName(umUserDomain.getUserName());
        // 会员头像
        resEvaluateGoodsDomain.setUserImgurl(umUserDomain.getUserImgurl());
        // These two values replace whatever the caller sent.
        resEvaluateGoodsDomain.setEvaluateGoodsShow(true);
        resEvaluateGoodsDomain.setEvaluateGoodsContent("好评~");

        Map<String, Object> tmplateMap = new HashMap<String, Object>();
        // 租户标识
        tmplateMap.put("tenantCode", resEvaluateGoodsDomain.getTenantCode());
        // 模板应用的对象(事件)
        tmplateMap.put("templateApplyTarget", "goods");

        // 根据参数查询商品模板配置信息
        List<ResTemplateReDomain> resTemplateReDomains = resTemplateService.queryUseTemplate(tmplateMap);
        List<ResEvaluateScopeDomain> resEvaluateScopeDomainList = new ArrayList<ResEvaluateScopeDomain>();

        if (ListUtil.isNotEmpty(resTemplateReDomains)) {
            // Only the first returned template is used; any further templates are ignored.
            List<ResTemplateValuesReDomain> templateValuesReList = resTemplateReDomains.get(0).getTemplateValuesReList();
            if (ListUtil.isNotEmpty(templateValuesReList)) {
                for (ResTemplateValuesReDomain resTemplateValuesReDomain : templateValuesReList) {

                    ResEvaluateScopeDomain resEvaluateScopeDomain = new ResEvaluateScopeDomain();
                    try {
                        // A copy failure is only printed, and the partly filled domain is still
                        // added.
                        BeanUtils.copyAllPropertys(resEvaluateScopeDomain, resTemplateValuesReDomain);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    resEvaluateScopeDomainList.add(resEvaluateScopeDomain);
                }
            }
        }
        resEvaluateGoodsDomain.setEvaluateScopeList(resEvaluateScopeDomainList);
        return sendEvaluateGoods(resEvaluateGoodsDomain);
    }

    /**
     * Resolved lazily from the Spring context, like the reply service.
     */
    public ResChannelsendService getResChannelsendService() {
        if (null == resChannelsendService) {
            resChannelsendService = (ResChannelsendService) SpringApplicationContextUtil.getBean("resChannelsendService");
        }
        return resChannelsendService;
    }

    ResChannelsendService resChannelsendService;

    /**
     * Goods counterpart of sendSaveEvaluateShop. A duplicate makes saveEvaluateGoods return null,
     * which this method passes on without writing a channel message.
     */
    @Override
    public List<ResChannelsend> sendSaveEvaluateGoods(ResEvaluateGoodsDomain resEvaluateGoodsDomain) throws ApiException {
        // 判断传递参数是否为null
        if (null == resEvaluateGoodsDomain) {
            logger.error("res.ResEvaluateServiceImpl.sendSaveEvaluateGoods.resEvaluateGoodsDomain",
                    "param is null");
            return null;
        }
        // 保存新增评论信息
        String code = saveEvaluateGoods(resEvaluateGoodsDomain);
        if (StringUtils.isBlank(code)) {
            return null;
        }
        resEvaluateGoodsDomain.setEvaluateGoodsCode(code);

        return makeResChannelSend(resEvaluateGoodsDomain, "add", "EvaGoods");
    }


    /**
     * @param channelsendDir  操作
     * @param channelsendType 类型
     * @return List<ResChannelsend> 返回类型
     * @Description 获取发送头 信息列表
     */
    private List<ResChannelsend> makeResChannelSend(ResEvaluateGoodsDomain resEvaluateGoodsDomain, String channelsendDir,
                                                    String channelsendType) {
        // Same flow as makeResChannelSendList, with the goods domain serialized as the JSON
        // payload.
        List<ResChannelsend> resChannelsendList = new ArrayList<ResChannelsend>();
        ResChannelsend resChannelsend = new ResChannelsend();
        resChannelsend.setChannelCode(resEvaluateGoodsDomain.getChannelCode());
        resChannelsend.setChannelsendType(channelsendType);
        resChannelsend.setChannelsendDir(channelsendDir);
        resChannelsend.setChannelsendTxt(JsonUtil.buildNonDefaultBinder().toJson(resEvaluateGoodsDomain));
        resChannelsend.setTenantCode(resEvaluateGoodsDomain.getTenantCode());
        ResChannelsendDomain resChannelsendDomain = new ResChannelsendDomain();
        try {
            BeanUtils.copyAllPropertys(resChannelsendDomain, resChannelsend);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String channelsendCode =
                getResChannelsendService().saveChannelsend(resChannelsendDomain);
        if (StringUtils.isBlank(channelsendCode)) {
            logger.error("res.ResEvaluateServiceImpl.makeResChannelSend.saveChannelsend",
                    "channelsendCode is null");
            return null;
        }
        resChannelsend.setChannelsendCode(channelsendCode);
        resChannelsendList.add(resChannelsend);
        return resChannelsendList;
    }

    /**
     * Delegates to the goods state change, which throws when no row is affected.
     */
    @Override
    public void updateEvaluateGoodsState(Integer evaluateGoodsId, Integer dataState, Integer oldDataState)
            throws ApiException {
        updateStateEvaluateGoodsModel(evaluateGoodsId, dataState, oldDataState);
    }

    /**
     * Same shape as updateEvaluateShop, except that checkEvaluateGoods applies its Ocode-dependent
     * rules to the update request as well.
     */
    @Override
    public void updateEvaluateGoods(ResEvaluateGoodsDomain resEvaluateGoodsDomain) throws ApiException {
        String msg = checkEvaluateGoods(resEvaluateGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("res.ResEvaluateServiceImpl.updateEvaluateGoods.checkEvaluateGoods", msg);
        }
        ResEvaluateGoods oldResEvaluateGoods = getEvaluateGoodsModelById(resEvaluateGoodsDomain.getEvaluateGoodsId());
        if (null == oldResEvaluateGoods) {
            throw new ApiException("res.ResEvaluateServiceImpl.updateEvaluateGoods.null", "数据为空");
        }
        ResEvaluateGoods resEvaluateGoods = makeEvaluateGoods(resEvaluateGoodsDomain, oldResEvaluateGoods);
        setEvaluateGoodsUpdataDefault(resEvaluateGoods);
        updateEvaluateGoodsModel(resEvaluateGoods);
    }

    /**
     * Null when the evaluation has no score rows; otherwise the copied list.
     */
    private List<ResEvaluateScopeReDomain> makeScopeReDomainList(String sgcode, String templateContentType) {
        List<ResEvaluateScope> evaluateScopeList =
                queryScopeListBySGCode(sgcode, templateContentType);
        if (ListUtil.isEmpty(evaluateScopeList)) {
            return null;
        }
        return makeEvaluateScopeReDomainList(evaluateScopeList);
    }

    /**
     * Loads by id, copies into the return type and attaches the score rows through
     * makeScopeReDomainList; a copy failure returns null.
     */
    @Override
    public ResEvaluateGoodsReDomain getEvaluateGoods(Integer evaluateGoodsId) {
        ResEvaluateGoods evaluateGoods = getEvaluateGoodsModelById(evaluateGoodsId);
        ResEvaluateGoodsReDomain evaluateGoodsReDomain = new ResEvaluateGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(evaluateGoodsReDomain, evaluateGoods);
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.getEvaluateGoods.ex", e);
            return null;
        }
        evaluateGoodsReDomain
                .setEvaluateScopeReList(makeScopeReDomainList(evaluateGoods.getEvaluateGoodsCode(), null));

        return evaluateGoodsReDomain;
    }

    /**
     * Removes only the goods row; its score rows and replies are not touched here.
     */
    @Override
    public void deleteEvaluateGoods(Integer evaluateGoodsId) throws ApiException {
        deleteEvaluateGoodsModel(evaluateGoodsId);
    }

    /**
     * Counts first and skips the page query when nothing matches, returning an empty list with
     * record count 0. When rows exist, makeEvaluateGoodsReDomainList adds score rows and the image
     * count. If the page query fails, that method returns null, leaving a null list next to a
     * positive count.
     */
    @Override
    public QueryResult<ResEvaluateGoodsReDomain> queryEvaluateGoodsPage(Map<String, Object> map) {
        List<ResEvaluateGoodsReDomain> resEvaluateGoodsList = null;
        int count = countEvaluateGoods(map);
        if (count > 0) {
            resEvaluateGoodsList = makeEvaluateGoodsReDomainList(map, queryEvaluateGoodsModelPage(map));
        } else {
            resEvaluateGoodsList = new ArrayList();
        }

        QueryResult<ResEvaluateGoodsReDomain> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(resEvaluateGoodsList);
        return queryResult;
    }

    /**
     * Unlike makeShopReDomain, the score-row query is inside the try, so copy failures and query
     * failures are both logged and return null instead of propagating.
     */
    private ResEvaluateGoodsReDomain makeGoodsReDomain(ResEvaluateGoods evaluateGoods) {
        String SYS_CODE_M = SYS_CODE + ".makeShopReDomain.";
        if (evaluateGoods == null) {
            return null;
        }
        ResEvaluateGoodsReDomain reDomain = null;
        try {
            reDomain = new ResEvaluateGoodsReDomain();
            BeanUtils.copyAllPropertys(reDomain, evaluateGoods);
            reDomain.setEvaluateScopeReList(
                    makeEvaluateScopeReDomainList(queryScopeListBySGCode(reDomain.getEvaluateGoodsCode(), null)));
        } catch (Exception e) {
            this.logger.error("res.ResEvaluateServiceImpl.makeShopReDomain.ex", e);
            return null;
        }
        return reDomain;
    }

    /**
     * An empty key map returns null without a query, as for shop lookups.
     */
    @Override
    public ResEvaluateGoodsReDomain getEvaluateGoodsByCode(Map<String, Object> map) {

        return makeGoodsReDomain(getEvaluateGoodsModelByCode(map));
    }

    /**
     * Exactly one row must match the keys, otherwise ".num" is thrown.
     */
    @Override
    public void deleteEvaluateGoodsByCode(Map<String, Object> map) throws ApiException {
        delEvaluateGoodsModelByCode(map);
    }

    @Override
    public void updateGoodsShow(Integer evaluateGoodsId, Boolean show) {
        upGoodsShow(evaluateGoodsId, show);
    }

    /**
     * Additions are validated, defaulted and inserted with no duplicate or parent check; returns
     * the generated code.
     */
    @Override
    public String saveEvaluateAdd(ResEvaluateAddDomain resEvaluateAddDomain) throws ApiException {
        String msg = checkEvaluateAdd(resEvaluateAddDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("res.ResEvaluateServiceImpl.saveEvaluateAdd.checkEvaluateAdd", msg);
        }
        ResEvaluateAdd resEvaluateAdd = makeEvaluateAdd(resEvaluateAddDomain, null);
        setEvaluateAddDefault(resEvaluateAdd);
        saveEvaluateAddModel(resEvaluateAdd);
        return resEvaluateAdd.getEvaluateAddCode();
    }

    /**
     * Delegates to the add state change, which throws when no row is affected.
     */
    @Override
    public void updateEvaluateAddState(Integer evaluateAddId, Integer dataState, Integer oldDataState)
            throws ApiException {
        updateStateEvaluateAddModel(evaluateAddId, dataState, oldDataState);
    }

    /**
     * Same load, merge and update sequence as the other kinds; the update must hit exactly one
     * row.
     */
    @Override
    public void updateEvaluateAdd(ResEvaluateAddDomain resEvaluateAddDomain) throws ApiException {
        String msg = checkEvaluateAdd(resEvaluateAddDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("res.ResEvaluateServiceImpl.updateEvaluateAdd.checkEvaluateAdd", msg);
        }
        ResEvaluateAdd oldResEvaluateAdd = getEvaluateAddModelById(resEvaluateAddDomain.getEvaluateAddId());
        if (null == oldResEvaluateAdd) {
            throw new ApiException("res.ResEvaluateServiceImpl.updateEvaluateAdd.null", "数据为空");
        }
        ResEvaluateAdd resEvaluateAdd = makeEvaluateAdd(resEvaluateAddDomain, oldResEvaluateAdd);
        setEvaluateAddUpdataDefault(resEvaluateAdd);
        updateEvaluateAddModel(resEvaluateAdd);
    }

    /**
     * Returns the stored model directly, with no conversion or attached data.
     */
    @Override
    public ResEvaluateAdd getEvaluateAdd(Integer evaluateAddId) {
        return getEvaluateAddModelById(evaluateAddId);
    }

    @Override
    public void deleteEvaluateAdd(Integer evaluateAddId) throws ApiException {
        deleteEvaluateAddModel(evaluateAddId);
    }

    /**
     * Same two-call page and count shape as the shop page.
     */
    @Override
    public QueryResult<ResEvaluateAdd> queryEvaluateAddPage(Map<String, Object> map) {
        List<ResEvaluateAdd> resEvaluateAddList = queryEvaluateAddModelPage(map);
        QueryResult<ResEvaluateAdd> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countEvaluateAdd(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(resEvaluateAddList);
        return queryResult;
    }

    @Override
    public ResEvaluateAdd getEvaluateAddByCode(Map<String, Object> map) {
        return getEvaluateAddModelByCode(map);
    }

    @Override
    public void deleteEvaluateAddByCode(Map<String, Object> map) throws ApiException {
        delEvaluateAddModelByCode(map);
    }

    /**
     * Direct single-row score save. Unlike the batch path in saveEvaluateScopeList, it runs
     * checkEvaluateScope and inserts one row.
     */
    @Override
    public String saveEvaluateScope(ResEvaluateScopeDomain resEvaluateScopeDomain) throws ApiException {
        String msg = checkEvaluateScope(resEvaluateScopeDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("res.ResEvaluateServiceImpl.saveEvaluateScope.checkEvaluateScope", msg);
        }
        ResEvaluateScope resEvaluateScope = makeEvaluateScope(resEvaluateScopeDomain, null);
        setEvaluateScopeDefault(resEvaluateScope);
        saveEvaluateScopeModel(resEvaluateScope);
        return resEvaluateScope.getEvaluateScopeCode();
    }

    @Override
    public void updateEvaluateScopeState(Integer evaluateScopeId, Integer dataState, Integer oldDataState)
            throws ApiException {
        updateStateEvaluateScopeModel(evaluateScopeId, dataState, oldDataState);
    }

    /**
     * Same load, merge and update sequence; a missing row throws "数据为空".
     */
    @Override
    public void updateEvaluateScope(ResEvaluateScopeDomain resEvaluateScopeDomain) throws ApiException {
        String msg = checkEvaluateScope(resEvaluateScopeDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("res.ResEvaluateServiceImpl.updateEvaluateScope.checkEvaluateScope", msg);
        }
        ResEvaluateScope oldResEvaluateScope = getEvaluateScopeModelById(resEvaluateScopeDomain.getEvaluateScopeId());
        if (null == oldResEvaluateScope) {
            throw new ApiException("res.ResEvaluateServiceImpl.updateEvaluateScope.null", "数据为空");
        }
        ResEvaluateScope resEvaluateScope = makeEvaluateScope(resEvaluateScopeDomain, oldResEvaluateScope);
        setEvaluateScopeUpdataDefault(resEvaluateScope);
        updateEvaluateScopeModel(resEvaluateScope);
    }

    @Override
    public ResEvaluateScope getEvaluateScope(Integer evaluateScopeId) {
        return getEvaluateScopeModelById(evaluateScopeId);
    }

    @Override
    public void deleteEvaluateScope(Integer evaluateScopeId) throws ApiException {
        deleteEvaluateScopeModel(evaluateScopeId);
    }

    /**
     * Same two-call page and count shape; a failed list query leaves the list null.
     */
    @Override
    public QueryResult<ResEvaluateScope> queryEvaluateScopePage(Map<String, Object> map) {
        List<ResEvaluateScope> resEvaluateScopeList = queryEvaluateScopeModelPage(map);
        QueryResult<ResEvaluateScope> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countEvaluateScope(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(resEvaluateScopeList);
        return queryResult;
    }

    @Override
    public ResEvaluateScope getEvaluateScopeByCode(Map<String, Object> map) {
        return getEvaluateScopeModelByCode(map);
    }

    /**
     * Exactly one score row must match the keys.
     */
    @Override
    public void deleteEvaluateScopeByCode(Map<String, Object> map) throws ApiException {
        delEvaluateScopeModelByCode(map);
    }

}
