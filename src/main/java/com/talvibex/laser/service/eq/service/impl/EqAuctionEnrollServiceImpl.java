/*
 * Records auction enrollments (quotes) and keeps their goods and attachment files in step with
 * them. Writes go through one pipeline: request domains are copied onto EqAuctionEnroll models,
 * given defaults, then inserted, updated or deleted through the enroll mapper, with failures
 * wrapped in ApiException tagged by SYS_CODE. saveAuctionEnroll is the main quote path: it inserts
 * a member's quote or overlays an earlier one, re-ranks every submitted quote of the auction by
 * price into a shared cache, and replaces the member's files and goods through their own services.
 * Reads return null, zero or an empty-ish result on mapper errors instead of throwing.
 */
package com.talvibex.laser.service.eq.service.impl;

import com.talvibex.laser.service.eq.bo.HtmlJsonReBean;
import com.talvibex.laser.service.eq.dao.EqAuctionEnrollMapper;
import com.talvibex.laser.service.eq.dao.EqAuctionMapper;
import com.talvibex.laser.service.eq.domain.EqAuctionEnrollDomain;
import com.talvibex.laser.service.eq.domain.EqAuctionEnrollReDomain;
import com.talvibex.laser.service.eq.domain.EqAuctionEnrollfileDomain;
import com.talvibex.laser.service.eq.domain.EqAuctionGoodsDomain;
import com.talvibex.laser.service.eq.model.EqAuction;
import com.talvibex.laser.service.eq.model.EqAuctionEnroll;
import com.talvibex.laser.service.eq.model.EqAuctionEnrollfile;
import com.talvibex.laser.service.eq.model.EqAuctionGoods;
import com.talvibex.laser.service.eq.service.EqAuctionEnrollService;
import com.talvibex.laser.service.eq.service.EqAuctionEnrollfileService;
import com.talvibex.laser.service.eq.service.EqAuctionFileService;
import com.talvibex.laser.service.eq.service.EqAuctionGoodsService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmUserinfoQuaMapper;
import com.talvibex.laser.service.user.model.UmUserinfoQua;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * 报名记录 实现
 */
public class EqAuctionEnrollServiceImpl extends BaseServiceImpl implements EqAuctionEnrollService {

    /**
     * Prefix for every ApiException code and log tag raised here, so a code such as
     * "eq.EqAuctionEnrollServiceImpl.deleteAuctionEnrollModel.num" points back to the failing
     * step.
     */
    private static final String SYS_CODE = "eq.EqAuctionEnrollServiceImpl";

    /**
     * Collaborators are assigned only through the setters below, never created in this class, so
     * each must be injected before any public method that uses it is called.
     */
    private EqAuctionEnrollMapper eqAuctionEnrollMapper;
    private EqAuctionMapper eqAuctionMapper;
    private EqAuctionFileService eqAuctionFileService;
    private EqAuctionEnrollfileService eqAuctionEnrollfileService;
    private EqAuctionGoodsService eqAuctionGoodsService;

    private UmUserinfoQuaMapper umUserinfoQuaMapper;
    public void setEqAuctionMapper(EqAuctionMapper eqAuctionMapper) {
        this.eqAuctionMapper = eqAuctionMapper;
    }

    public EqAuctionFileService getEqAuctionFileService() {
        return eqAuctionFileService;
    }

    public void setEqAuctionFileService(EqAuctionFileService eqAuctionFileService) {
        this.eqAuctionFileService = eqAuctionFileService;
    }

    public EqAuctionEnrollfileService getEqAuctionEnrollfileService() {
        return eqAuctionEnrollfileService;
    }

    public void setEqAuctionEnrollfileService(EqAuctionEnrollfileService eqAuctionEnrollfileService) {
        this.eqAuctionEnrollfileService = eqAuctionEnrollfileService;
    }

    public EqAuctionGoodsService getEqAuctionGoodsService() {
        return eqAuctionGoodsService;
    }

    public void setEqAuctionGoodsService(EqAuctionGoodsService eqAuctionGoodsService) {
        this.eqAuctionGoodsService = eqAuctionGoodsService;
    }

    public void setEqAuctionEnrollMapper(EqAuctionEnrollMapper eqAuctionEnrollMapper) {
        this.eqAuctionEnrollMapper = eqAuctionEnrollMapper;
    }

    public void setUmUserinfoQuaMapper(UmUserinfoQuaMapper umUserinfoQuaMapper) {
        this.umUserinfoQuaMapper = umUserinfoQuaMapper;
    }

    /**
     * Reads the current time from the database, so created and modified stamps follow the database
     * clock; on any error it logs and returns null, which callers store as-is.
     */
    private Date getSysDate() {
        try {
            return eqAuctionEnrollMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input is acceptable and otherwise the accumulated messages,
     * each ending in ";"; callers treat any non-blank result as a failure. A null argument yields
     * "参数为空" before any field is read, and the only field checked is a non-blank tenant code.
     */
    private String checkAuctionEnroll(EqAuctionEnrollDomain eqAuctionEnrollDomain) {
        if (null == eqAuctionEnrollDomain) {
            return "参数为空";
        }
		 logger.error(".checkAuctionEnroll" ,  eqAuctionEnrollDomain.getMemberCcode () );
        String msg = "";
        if (StringUtils.isBlank(eqAuctionEnrollDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills only what is missing: dataState becomes 0 when null, gmtCreate takes the database time
     * only when unset, while gmtModified is overwritten every time. A blank enroll code is
     * replaced by a generated number scoped to the tenant code, so the tenant must already be
     * copied onto the model before this runs. If the clock query fails, a missing gmtCreate stays
     * null.
     */
    private void setAuctionEnrollDefault(EqAuctionEnroll eqAuctionEnroll) {
        if (null == eqAuctionEnroll) {
            return;
        }
        if (null == eqAuctionEnroll.getDataState()) {
            eqAuctionEnroll.setDataState(0);
        }
        Date date = this.getSysDate();
        if (null == eqAuctionEnroll.getGmtCreate()) {
            eqAuctionEnroll.setGmtCreate(date);
        }
        eqAuctionEnroll.setGmtModified(date);
        if (StringUtils.isBlank(eqAuctionEnroll.getAuctionEnrollCode())) {
            eqAuctionEnroll.setAuctionEnrollCode(this.getNo(null, "EqAuctionEnroll", "eqAuctionEnroll", eqAuctionEnroll.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws, so a failure and an empty
     * table look the same to a caller.
     */
    private int getAuctionEnrollMaxCode() {
        int code = 0;
        try {
            return eqAuctionEnrollMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAuctionEnrollMaxCode", e);
            return code;
        }
    }

    /**
     * Updates only refresh the modified time; the creation time and code are left as loaded.
     */
    private void setAuctionEnrollUpdataDefault(EqAuctionEnroll eqAuctionEnroll) {
        if (null == eqAuctionEnroll) {
            return;
        }
        eqAuctionEnroll.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper failure is rethrown as an ApiException so a
     * surrounding transaction sees the error.
     */
    private void saveAuctionEnrollModel(EqAuctionEnroll eqAuctionEnroll) throws ApiException {
        if (null == eqAuctionEnroll) {
            return;
        }
        try {
            eqAuctionEnrollMapper.insert(eqAuctionEnroll);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveAuctionEnrollModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list is a no-op, so callers need
     * not guard.
     */
    private void saveAuctionEnrollBatchModel(List<EqAuctionEnroll> eqAuctionEnrollList) throws ApiException {
        if (null == eqAuctionEnrollList || eqAuctionEnrollList.isEmpty()) {
            return;
        }
        try {
            eqAuctionEnrollMapper.insertBatch(eqAuctionEnrollList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveAuctionEnrollBatchModel.ex", e);
        }
    }

    /**
     * A null id or a failing query both give null, so callers cannot tell "not found" from "query
     * failed".
     */
    private EqAuctionEnroll getAuctionEnrollModelById(Integer auctionEnrollId) {
        if (null == auctionEnrollId) {
            return null;
        }
        try {
            return eqAuctionEnrollMapper.selectByPrimaryKey(auctionEnrollId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAuctionEnrollModelById", e);
            return null;
        }
    }

    /**
     * Looks up by the code map built by callers (tenantCode and auctionEnrollCode); an empty map
     * returns null without touching the database, and mapper errors are logged and turned into
     * null.
     */
    private EqAuctionEnroll getAuctionEnrollModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return eqAuctionEnrollMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAuctionEnrollModelByCode", e);
            return null;
        }
    }

    /**
     * Requires the delete to hit exactly one row: zero rows or two rows both raise the ".num"
     * ApiException, so deleting an unknown code fails loudly.
     */
    private void delAuctionEnrollModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = eqAuctionEnrollMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delAuctionEnrollModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delAuctionEnrollModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the code-based delete: an id that matches nothing raises ".num" after
     * the mapper call.
     */
    private void deleteAuctionEnrollModel(Integer auctionEnrollId) throws ApiException {
        if (null == auctionEnrollId) {
            return;
        }
        int i = 0;
        try {
            i = eqAuctionEnrollMapper.deleteByPrimaryKey(auctionEnrollId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteAuctionEnrollModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteAuctionEnrollModel.num");
        }
    }

    /**
     * Writes the full model by primary key, so the model must carry its id, as it does when it was
     * loaded first; mapper exceptions become ApiException.
     */
    private void updateAuctionEnrollModel(EqAuctionEnroll eqAuctionEnroll) throws ApiException {
        if (null == eqAuctionEnroll) {
            return;
        }
        int i = 0;
        try {
            i = eqAuctionEnrollMapper.updateByPrimaryKey(eqAuctionEnroll);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateAuctionEnrollModel.ex", e);
        }
    }

    /**
     * Builds the parameter map with id, new state and expected old state, then merges expMap last,
     * so an expMap key such as "dataState" replaces the value set here. A null id or state is a
     * silent no-op; when the update affects no rows an ApiException ending in ".null" is thrown.
     */
    private void updateStateAuctionEnrollModel(Integer auctionEnrollId, Integer dataState, Integer oldDataState, Map<String, Object> expMap) throws ApiException {
        if (null == auctionEnrollId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionEnrollId", auctionEnrollId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expMap && !expMap.isEmpty()) {
            map.putAll(expMap);
        }
        int i = 0;
        try {
            i = eqAuctionEnrollMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAuctionEnrollModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateAuctionEnrollModel.null");
        }
    }

    /**
     * Code-based twin of the state update above: only a blank code or null state skips it, the
     * tenant code is passed through even when null, expMap entries override the built keys, and
     * zero affected rows throws.
     */
    private void updateStateAuctionEnrollModelByCode(String tenantCode, String auctionEnrollCode, Integer dataState, Integer oldDataState, Map<String, Object> expMap) throws ApiException {
        if (StringUtils.isBlank(auctionEnrollCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionEnrollCode", auctionEnrollCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expMap && !expMap.isEmpty()) {
            map.putAll(expMap);
        }
        int i = 0;
        try {
            i = eqAuctionEnrollMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAuctionEnrollModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateAuctionEnrollModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is given,
     * so updates can overlay request values onto the stored row. A copy failure is logged and
     * yields null rather than a partly filled model.
     */
    private EqAuctionEnroll makeAuctionEnroll(EqAuctionEnrollDomain eqAuctionEnrollDomain, EqAuctionEnroll eqAuctionEnroll) {
        if (null == eqAuctionEnrollDomain) {
            return null;
        }
        if (null == eqAuctionEnroll) {
            eqAuctionEnroll = new EqAuctionEnroll();
        }
        try {
            BeanUtils.copyAllPropertys(eqAuctionEnroll, eqAuctionEnrollDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeAuctionEnroll", e);
            return null;
        }
        return eqAuctionEnroll;
    }

    /**
     * Turns a stored model into a response domain by property copy; null in or a copy failure
     * gives null.
     */
    private EqAuctionEnrollReDomain makeEqAuctionEnrollReDomain(EqAuctionEnroll eqAuctionEnroll) {
        if(null == eqAuctionEnroll){
            return null;
        }
        EqAuctionEnrollReDomain eqAuctionEnrollReDomain = new EqAuctionEnrollReDomain();
        try {
            BeanUtils.copyAllPropertys(eqAuctionEnrollReDomain, eqAuctionEnroll);

        } catch (Exception e){
            this.logger.error(SYS_CODE + ".makeEqAuctionEnrollReDomain", e);
            return null;
        }
        return eqAuctionEnrollReDomain;
    }

    /**
     * Runs the mapper query with whatever filter keys the map holds; errors give null, which
     * differs from an empty list, so callers must check for null.
     */
    private List<EqAuctionEnroll> queryAuctionEnrollModelPage(Map<String, Object> map) {
        try {
            List<EqAuctionEnroll> eqAuctionEnroll =eqAuctionEnrollMapper.query(map);

            return eqAuctionEnroll;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryAuctionEnrollModel", e);
            return null;
        }
    }

    /**
     * Counts rows with the same filter map as the query; errors are logged and reported as 0.
     */
    private int countAuctionEnroll(Map<String, Object> map) {
        int i = 0;
        try {
            i = eqAuctionEnrollMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countAuctionEnroll", e);
        }
        return i;
    }

    /**
     * Shares the validation and default steps of createEqAuctionEnroll; because it hands the
     * ReDomain to checkAuctionEnroll and makeAuctionEnroll, which take EqAuctionEnrollDomain, the
     * ReDomain type must extend it. Validation runs before copying, so a blank tenant code throws
     * and nothing is built.
     */
    private EqAuctionEnroll createEqAuctionEnrollRe(EqAuctionEnrollReDomain eqAuctionEnrollDomain){
		 logger.error(".createEqAuctionEnroll" ,  eqAuctionEnrollDomain.getMemberCcode () );
        String checkAuctionEnroll = checkAuctionEnroll(eqAuctionEnrollDomain);
        if (StringUtils.isNotBlank(checkAuctionEnroll)) {
            throw new ApiException(SYS_CODE + ".saveAuctionEnroll.checkAuctionEnroll", checkAuctionEnroll);
        }
        EqAuctionEnroll eqAuctionEnroll = makeAuctionEnroll(eqAuctionEnrollDomain, null);
        setAuctionEnrollDefault(eqAuctionEnroll);
        return eqAuctionEnroll;
    }
    /**
     * Validates, copies and defaults one domain without saving it; used per element by the batch
     * save so every element is checked before any insert.
     */
    private EqAuctionEnroll createEqAuctionEnroll(EqAuctionEnrollDomain eqAuctionEnrollDomain) {
		 logger.error(".createEqAuctionEnroll" ,  eqAuctionEnrollDomain.getMemberCcode () );
        String checkAuctionEnroll = checkAuctionEnroll(eqAuctionEnrollDomain);
        if (StringUtils.isNotBlank(checkAuctionEnroll)) {
            throw new ApiException(SYS_CODE + ".saveAuctionEnroll.checkAuctionEnroll", checkAuctionEnroll);
        }
        EqAuctionEnroll eqAuctionEnroll = makeAuctionEnroll(eqAuctionEnrollDomain, null);
        setAuctionEnrollDefault(eqAuctionEnroll);
        return eqAuctionEnroll;
    }

    /**
     * Plain single insert: validate, copy, default, insert, then return the code, which
     * setAuctionEnrollDefault generates when the request had none. Unlike saveAuctionEnroll, it
     * touches no goods, files or price cache.
     */
    @Override
    public String saveAuctionEnroll1(EqAuctionEnrollReDomain eqAuctionEnrollReDomain) throws ApiException {
        EqAuctionEnroll eqAuctionEnroll = createEqAuctionEnrollRe(eqAuctionEnrollReDomain);
        saveAuctionEnrollModel(eqAuctionEnroll);
        return eqAuctionEnroll.getAuctionEnrollCode();
    }


    /**
     *
     * 报名记录 报名
     * @param eqAuctionEnrollReDomain
     * @return
     * @throws ApiException
     */
    @Override
    @Transactional
    public  HtmlJsonReBean createAuctionEnroll(EqAuctionEnrollReDomain eqAuctionEnrollReDomain) throws ApiException {

        // A null request returns an error bean instead of throwing, so nothing is written and no
        // rollback is needed.
        if(eqAuctionEnrollReDomain == null){
            return new HtmlJsonReBean("error", "param eqAuctionEnrollReDomain is required but null");
        }
        // Collects each step's outcome under keys prefixed "1_", "2_" and "3_", so a caller can
        // see how far the enrollment got.
        HtmlJsonReBean result = new HtmlJsonReBean();

        // Every failure inside this block is caught, so the method never throws for these steps;
        // the catch marks the transaction rollback-only instead, which undoes the enroll and goods
        // inserts while still returning the error bean.
        try {
            //设置默认值，拼装 eqAuctionEnroll 模型
            EqAuctionEnroll eqAuctionEnroll = setDefaultValueOfEqAuctionEnroll(eqAuctionEnrollReDomain);
            // The model here already holds its UUID code, tenant and channel, which the goods
            // below copy before they are saved.
            result.putMsg("1_eqAuctionEnroll", eqAuctionEnroll);

            // Both totals start at zero and skip null prices. For goods with pricesetNprice 10 and
            // 20 and pricesetPrefprice 8 and null, auctionPriceAmount becomes 30 and
            // auctionPriceNow becomes 8.
            BigDecimal auctionPriceAmount = BigDecimal.ZERO;//优惠总额 amount
            BigDecimal auctionPriceNow = BigDecimal.ZERO;//报名总价

            //处理 goods list
            if(eqAuctionEnrollReDomain.getEqAuctionGoodsDomainList() != null){
                // Each goods row is stamped with the enroll's code, tenant and channel before
                // saving, so the batch insert below links the goods to this enrollment.
                for(EqAuctionGoodsDomain eqAuctionGoodsDomain : eqAuctionEnrollReDomain.getEqAuctionGoodsDomainList()){
                    eqAuctionGoodsDomain.setAuctionEnrollCode(eqAuctionEnroll.getAuctionEnrollCode());
                    eqAuctionGoodsDomain.setTenantCode(eqAuctionEnroll.getTenantCode());
                    eqAuctionGoodsDomain.setChannelCode(eqAuctionEnroll.getChannelCode());

                    if(eqAuctionGoodsDomain.getPricesetNprice() != null){
                        auctionPriceAmount = auctionPriceAmount.add(eqAuctionGoodsDomain.getPricesetNprice());
                    }
                    if(eqAuctionGoodsDomain.getPricesetPrefprice() != null){
                        auctionPriceNow = auctionPriceNow.add(eqAuctionGoodsDomain.getPricesetPrefprice());
                    }
                }
            }
            // These totals replace whatever price fields were copied from the request, so the
            // stored prices always equal the sums over the goods list.
            eqAuctionEnroll.setAuctionPriceAmount(auctionPriceAmount);
            eqAuctionEnroll.setAuctionPriceNow(auctionPriceNow);

            //存储报名的主体信息
            HtmlJsonReBean auctionEnrollModel = createAuctionEnrollModel(eqAuctionEnroll);
            // The enroll row is inserted before the goods batch; if the goods save fails, the
            // rollback-only mark also removes this row.
            result.putMsg("2_createAuctionEnrollModel", auctionEnrollModel);


            //存储报名的商品信息
            HtmlJsonReBean saveAuctionGoodsBatch = eqAuctionGoodsService.saveAuctionGoodsBatch(eqAuctionEnrollReDomain.getEqAuctionGoodsDomainList());
            result.putMsg("3_saveAuctionGoodsBatch", saveAuctionGoodsBatch);
        } catch (Exception e){
            // Needs an active transaction from @Transactional; without one,
            // currentTransactionStatus would itself throw inside the handler.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            result.putMsg("exception", e.getMessage());
            result.setErrorCode("error");
            result.setSysRecode("error");
        }
        return result;
    }

    /**
     * Starts from fixed defaults (UUID code, placeholder auction code, state 0, zero prices, empty
     * strings, current JVM time) and then copies only the request's non-null values over them, so
     * any value the request supplies wins, including a code.
     */
    private EqAuctionEnroll setDefaultValueOfEqAuctionEnroll(EqAuctionEnrollReDomain eqAuctionEnrollReDomain) {

        EqAuctionEnroll eqAuctionEnroll = new EqAuctionEnroll();
        // A random UUID string is used here rather than the tenant-scoped number from
        // setAuctionEnrollDefault, since this path never calls that method.
        eqAuctionEnroll.setAuctionEnrollCode(createUUIDString());
        eqAuctionEnroll.setAuctionCode("询报价无 AuctionCode");
        eqAuctionEnroll.setMemberBcode("");
        eqAuctionEnroll.setMemberBname("");
        eqAuctionEnroll.setDataState(0);
        eqAuctionEnroll.setAuctionQutinfo("");
        eqAuctionEnroll.setGmtCreate(new Date());
        eqAuctionEnroll.setAuctionPriceNow(BigDecimal.ZERO);
        eqAuctionEnroll.setAuctionPriceAmount(BigDecimal.ZERO);
        eqAuctionEnroll.setAuctionEnrollRemark("");
        eqAuctionEnroll.setTenantCode("");
        eqAuctionEnroll.setChannelCode("");

        if (eqAuctionEnrollReDomain != null) {
            try {
                // A copy failure becomes a RuntimeException, which the caller's catch turns into
                // an error bean and a rollback.
                BeanUtils.copyAllPropertysNotNull(eqAuctionEnroll, eqAuctionEnrollReDomain);//拷贝属性到新信息中
            } catch (Exception e) {
                throw new RuntimeException("copy property error");
            }

        }

        return eqAuctionEnroll;

    }

    /**
     * Inserts through the mapper's create statement; a null model returns an error bean, while a
     * database failure throws so the caller's catch marks the rollback.
     */
    private HtmlJsonReBean createAuctionEnrollModel(EqAuctionEnroll eqAuctionEnroll) {
        if(null == eqAuctionEnroll){
            return new HtmlJsonReBean("error", "eqAuctionEnroll is required but null");
        }
        try{
            eqAuctionEnrollMapper.create(eqAuctionEnroll);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".createAuctionEnrollModel.ex", e);
        }

        return new HtmlJsonReBean();
    }

    /**
     * Submits a member's quote. If the auction has memberCappoint "1" and the member already has
     * an enrollment with dataOpbillstate 0, that row is overlaid and updated; otherwise a new row
     * is inserted. Both end with dataOpbillstate 1. The auction's submitted quotes are then
     * re-ranked into the price cache, and the request's files and goods are saved, first deleting
     * the member's old ones only in the overlay case. Returns the new model's enroll code.
     */
    @Override
    public String saveAuctionEnroll(EqAuctionEnrollReDomain eqAuctionEnrollReDomain) throws ApiException {
		 logger.error(".saveAuctionEnroll" ,  eqAuctionEnrollReDomain.getMemberCcode () );
        // Validation and defaults happen first, so a blank tenant code throws before any lookup or
        // write.
        EqAuctionEnroll eqAuctionEnroll = createEqAuctionEnrollRe(eqAuctionEnrollReDomain);
        logger.error(".eqAuctionEnroll" ,  eqAuctionEnroll.getDataOpbillstate() );
        HashMap<String,Object> param = new HashMap<String,Object>();
        param.put("userinfoQuaKey","userinfoAreaName");
        param.put("userinfoCode",eqAuctionEnrollReDomain.getMemberCcode());
        param.put("tenantCode",eqAuctionEnrollReDomain.getTenantCode());
        // Fetches the member's qualification entries with key "userinfoAreaName"; when several
        // match, each overwrites memberCarea, so the last one returned wins, and with none the
        // copied value stays.
        List<UmUserinfoQua> umList = umUserinfoQuaMapper.query(param);
        for (UmUserinfoQua um:umList) {
            eqAuctionEnroll.setMemberCarea(um.getUserinfoQuaVaule());
        }

        HashMap<String,Object> map1 = new HashMap<>();
        map1.put("tenantCode", eqAuctionEnroll.getTenantCode());
        map1.put("auctionCode", eqAuctionEnroll.getAuctionCode());
        EqAuction auctionByCode = eqAuctionMapper.getByCode(map1);
        // Starts true and is cleared only when a fresh row is inserted, so old files and goods are
        // deleted only when an existing enrollment is reused.
        boolean deleteFlag = true;

        HashMap<String,Object> eqUserMap = new HashMap<>();
        eqUserMap.put("tenantCode", eqAuctionEnroll.getTenantCode());
        eqUserMap.put("auctionCode", eqAuctionEnroll.getAuctionCode());
        eqUserMap.put("memberCcode", eqAuctionEnrollReDomain.getMemberCcode());
        eqUserMap.put("dataOpbillstate", 0);
        logger.error("eq.EqAuctionEnrollServiceImpl.eqUserMap", eqUserMap);
        // Looks for the member's earlier enrollments in this auction that are still in
        // dataOpbillstate 0; a query failure gives null, which the check below treats like no
        // match.
        List<EqAuctionEnroll> eqAuctionEnrollsUser = queryAuctionEnrollModelPage(eqUserMap);
        // The overlay applies only when the auction is found, its memberCappoint equals "1" and
        // such an enrollment exists; the first row returned is the one reused.
        if (auctionByCode != null && "1".equals(auctionByCode.getMemberCappoint()) && ListUtil.isNotEmpty(eqAuctionEnrollsUser)){
            EqAuctionEnroll enroll = eqAuctionEnrollsUser.get(0);
            try {
                // Copies the new model's values onto the stored row, which keeps its primary key
                // unless the request set one; a failed copy is only printed and the update still
                // runs.
                BeanUtils.copyAllPropertysNotNull(enroll,eqAuctionEnroll);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Setting dataOpbillstate to 1 moves the row out of the state the lookup above
            // searched for, so the next submission for this member no longer matches it.
            enroll.setDataOpbillstate(1);
            logger.error("eq.EqAuctionEnrollServiceImpl.enroll", JsonUtil.buildNormalBinder().toJson(enroll));
            updateAuctionEnrollModel(enroll);
        }else {
            // A new quote is inserted directly in the submitted state, and deleteFlag is cleared
            // so existing files and goods for this member stay.
            eqAuctionEnroll.setDataOpbillstate(1);
            logger.error("eq.EqAuctionEnrollServiceImpl.eqAuctionEnroll", JsonUtil.buildNormalBinder().toJson(eqAuctionEnroll));
            saveAuctionEnrollModel(eqAuctionEnroll);
            deleteFlag = false;
        }

        // Selects every submitted quote of this auction in the tenant; "fuzzy" false asks the
        // query for exact matching on the codes.
        HashMap<String,Object> eqMap = new HashMap<>();
        eqMap.put("auctionCode", eqAuctionEnroll.getAuctionCode());
        eqMap.put("tenantCode", eqAuctionEnroll.getTenantCode());
        eqMap.put("dataOpbillstate", 1);
        eqMap.put("fuzzy", false);//不进行模糊查询
        logger.error("eq.EqAuctionEnrollServiceImpl.eqMap", eqMap);
        // A null result (query failure) or an empty list skips the sort and leaves the cached
        // ranking unchanged.
        List<EqAuctionEnroll> eqAuctionEnrolls = queryAuctionEnrollModelPage(eqMap);
        logger.error("eq.EqAuctionEnrollServiceImpl.排序前:报价", JsonUtil.buildNormalBinder().toJson(eqAuctionEnrolls));
        
        if(eqAuctionEnrolls!=null && eqAuctionEnrolls.size()>0  ){
        	 // 按 auctionPriceAmount 排序
            Collections.sort(eqAuctionEnrolls, new Comparator<EqAuctionEnroll>() {  
               @Override  
               public int compare(EqAuctionEnroll o1, EqAuctionEnroll o2) {  
                  // Sorts ascending by auctionPriceAmount with nulls last: amounts 5, null, 3
                  // become 3, 5, null, because a null first argument returns 1 and a null second
                  // returns -1.
                  BigDecimal a1 = o1.getAuctionPriceAmount();
                  BigDecimal a2 = o2.getAuctionPriceAmount();
                  if (a1 == null || a2 == null) {
                      return a1 == a2 ? 0 : (a1 == null ? 1 : -1);
                  }
                  return a1.compareTo(a2);
               }  
            }); 
            logger.error("eq.EqAuctionEnrollServiceImpl.排序后:报价", JsonUtil.buildNormalBinder().toJson(eqAuctionEnrolls));
            
            // Stores the ranked list as JSON in the cache map EQ_AUCTION_PRICE_SORT under the key
            // auctionCode + "-" + tenantCode, for example "A1-T1", replacing the earlier ranking
            // for that auction.
            DisUtil.setMapVer(EQ_AUCTION_PRICE_SORT,  eqAuctionEnroll.getAuctionCode()+"-"+ eqAuctionEnroll.getTenantCode(),JsonUtil.buildNormalBinder().toJson(eqAuctionEnrolls));
        }
       

        // One filter map, auction plus member plus tenant, selects both the member's existing
        // files and goods below.
        HashMap<String, Object> map = new HashMap<>();
        map.put("auctionCode",eqAuctionEnroll.getAuctionCode());
        map.put("memberCcode",eqAuctionEnroll.getMemberCcode());
        map.put("TenantCode",eqAuctionEnroll.getTenantCode());
        QueryResult<EqAuctionEnrollfile> fileQueryResult = eqAuctionEnrollfileService.queryAuctionEnrollfilePage(map);
        // Old files are removed one by one by id only when an existing enrollment was reused, so a
        // resubmission replaces rather than adds attachments.
        if (deleteFlag && fileQueryResult != null && !fileQueryResult.getList().isEmpty()){
            for(EqAuctionEnrollfile f : fileQueryResult.getList()){
                eqAuctionEnrollfileService.deleteAuctionEnrollfile(f.getAuctionEnrollfileId());
            }
        }
        // Each new file is stamped with the enroll's tenant, enroll code, auction code and member
        // fields so it links to this enrollment before the batch save.
        if (ListUtil.isNotEmpty(eqAuctionEnrollReDomain.getEqAuctionEnrollfileDomainList())){
            List<EqAuctionEnrollfileDomain> enrollfileList = eqAuctionEnrollReDomain.getEqAuctionEnrollfileDomainList();
            for (int i = 0; i < enrollfileList.size();i++){
                enrollfileList.get(i).setTenantCode(eqAuctionEnroll.getTenantCode());
                enrollfileList.get(i).setAuctionEnrollCode(eqAuctionEnroll.getAuctionEnrollCode());
                enrollfileList.get(i).setAuctionCode(eqAuctionEnroll.getAuctionCode());
                enrollfileList.get(i).setMemberCode(eqAuctionEnroll.getMemberCode());
                enrollfileList.get(i).setMemberName(eqAuctionEnroll.getMemberName());
                enrollfileList.get(i).setMemberCcode(eqAuctionEnroll.getMemberCcode());
                enrollfileList.get(i).setMemberCname(eqAuctionEnroll.getMemberCname());
            }
            if(ListUtil.isNotEmpty(enrollfileList)){
                eqAuctionEnrollfileService.saveAuctionEnrollfileBatch(enrollfileList);
            }
        }
        // Goods follow the same rule as files: delete the member's old goods only in the overlay
        // case, then stamp and save the new list.
        QueryResult<EqAuctionGoods> goodsQueryResult = eqAuctionGoodsService.queryAuctionGoodsPage(map);
        if (deleteFlag && goodsQueryResult != null && !goodsQueryResult.getList().isEmpty()){
            for(EqAuctionGoods g : goodsQueryResult.getList()){
                eqAuctionGoodsService.deleteAuctionGoods(g.getAuctionGoodsId());
            }
        }
        // The goods list is stamped in place, so the caller's domain objects end up carrying these
        // codes as well.
        if (ListUtil.isNotEmpty(eqAuctionEnrollReDomain.getEqAuctionGoodsDomainList())){
            List<EqAuctionGoodsDomain> goodsList = eqAuctionEnrollReDomain.getEqAuctionGoodsDomainList();
            for (int i = 0; i < goodsList.size();i++){
                goodsList.get(i).setTenantCode(eqAuctionEnroll.getTenantCode());
                goodsList.get(i).setAuctionEnrollCode(eqAuctionEnroll.getAuctionEnrollCode());
                goodsList.get(i).setAuctionCode(eqAuctionEnroll.getAuctionCode());
                goodsList.get(i).setMemberCode(eqAuctionEnroll.getMemberCode());
                goodsList.get(i).setMemberName(eqAuctionEnroll.getMemberName());
                goodsList.get(i).setMemberCcode(eqAuctionEnroll.getMemberCcode());
                goodsList.get(i).setMemberCname(eqAuctionEnroll.getMemberCname());
            }
            if(ListUtil.isNotEmpty(goodsList)){
                eqAuctionGoodsService.saveAuctionGoodsBatch(goodsList);
                logger.error("EqAuctionEnrollServiceImpl.goodsList", JsonUtil.buildNormalBinder().toJson(goodsList));
            }
        }
        return eqAuctionEnroll.getAuctionEnrollCode();
    }

    /**
     * Every element is validated and defaulted before the single batch insert, so one invalid
     * element throws and nothing is inserted. The returned code is that of the last element; a
     * null or empty list returns null.
     */
    @Override
    public String saveAuctionEnrollBatch(List<EqAuctionEnrollDomain> eqAuctionEnrollDomainList) throws ApiException {
        if (null == eqAuctionEnrollDomainList || eqAuctionEnrollDomainList.isEmpty()) {
            return null;
        }
        List<EqAuctionEnroll> eqAuctionEnrollList = new ArrayList<EqAuctionEnroll>();
        EqAuctionEnroll eqAuctionEnroll = null;
        String code = "";
        for (EqAuctionEnrollDomain eqAuctionEnrollDomain : eqAuctionEnrollDomainList) {
            eqAuctionEnroll = createEqAuctionEnroll(eqAuctionEnrollDomain);
            code = eqAuctionEnroll.getAuctionEnrollCode();
            eqAuctionEnrollList.add(eqAuctionEnroll);
        }
        this.saveAuctionEnrollBatchModel(eqAuctionEnrollList);
        return code;
    }

    /**
     * A null id returns without action; a null dataState also ends as a silent no-op in the
     * helper, while a change of zero rows throws.
     */
    @Override
    public void updateAuctionEnrollState(Integer auctionEnrollId, Integer dataState, Integer oldDataState, Map<String, Object> expMap) throws ApiException {
        if (null == auctionEnrollId) {
            return;
        }
        updateStateAuctionEnrollModel(auctionEnrollId, dataState, oldDataState, expMap);
    }

    /**
     * This layer also requires a non-blank tenant code, which the helper alone would accept as
     * null.
     */
    @Override
    public void updateAuctionEnrollStateByCode(String tenantCode, String auctionEnrollCode, Integer dataState, Integer oldDataState, Map<String, Object> expMap) throws ApiException {
        if (StringUtils.isBlank(auctionEnrollCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateAuctionEnrollModelByCode(tenantCode, auctionEnrollCode, dataState, oldDataState, expMap);
    }

    /**
     * Loads the stored row by the domain's id, copies the domain onto it, refreshes gmtModified
     * and writes it back. A null domain or blank tenant code fails validation, and an unknown id
     * throws ".null" with "数据为空".
     */
    @Override
    public void updateAuctionEnroll(EqAuctionEnrollDomain eqAuctionEnrollDomain) throws ApiException {
        String checkAuctionEnroll = checkAuctionEnroll(eqAuctionEnrollDomain);
        if (StringUtils.isNotBlank(checkAuctionEnroll)) {
            throw new ApiException(SYS_CODE + ".updateAuctionEnroll.checkAuctionEnroll", checkAuctionEnroll);
        }
        EqAuctionEnroll oldEqAuctionEnroll = getAuctionEnrollModelById(eqAuctionEnrollDomain.getAuctionEnrollId());
        if (null == oldEqAuctionEnroll) {
            throw new ApiException(SYS_CODE + ".updateAuctionEnroll.null", "数据为空");
        }
        EqAuctionEnroll eqAuctionEnroll = makeAuctionEnroll(eqAuctionEnrollDomain, oldEqAuctionEnroll);
        this.setAuctionEnrollUpdataDefault(eqAuctionEnroll);
        this.updateAuctionEnrollModel(eqAuctionEnroll);
    }

    /**
     * Null id gives null; lookup errors also give null, as in the private reader.
     */
    @Override
    public EqAuctionEnroll getAuctionEnroll(Integer auctionEnrollId) {
        if (null == auctionEnrollId) {
            return null;
        }
        return getAuctionEnrollModelById(auctionEnrollId);
    }

    /**
     * The enroll row is deleted first, then its files and goods are found by enroll code and
     * tenant and removed one by one by id; the row delete throws unless exactly one row goes.
     */
    @Override
    public void deleteAuctionEnroll(Integer auctionEnrollId) throws ApiException {
        if (null == auctionEnrollId) {
            return;
        }
        // read the enroll before deleting it, its codes are needed to remove files and goods
        EqAuctionEnroll auctionEnroll = this.getAuctionEnroll(auctionEnrollId);
        this.deleteAuctionEnrollModel(auctionEnrollId);
        // Children are matched on auctionEnrollCode and tenantCode rather than on member, so every
        // file and goods row of this enrollment is removed.
        HashMap<String, Object> map = new HashMap<>();
        map.put("auctionEnrollCode", auctionEnroll.getAuctionEnrollCode());
        map.put("tenantCode", auctionEnroll.getTenantCode());
        QueryResult<EqAuctionEnrollfile> fileList = eqAuctionEnrollfileService.queryAuctionEnrollfilePage(map);
        if (fileList != null && !fileList.getList().isEmpty()){
            for(EqAuctionEnrollfile file : fileList.getList()){
                eqAuctionEnrollfileService.deleteAuctionEnrollfile(file.getAuctionEnrollfileId());
            }
        }
        QueryResult<EqAuctionGoods> goodsList = eqAuctionGoodsService.queryAuctionGoodsPage(map);
        if (goodsList != null && !goodsList.getList().isEmpty()){
            for(EqAuctionGoods file : goodsList.getList()){
                eqAuctionGoodsService.deleteAuctionGoods(file.getAuctionGoodsId());
            }
        }
    }

    /**
     * Adds a computed discountedPrice to each returned row and pairs the list with a total count
     * from the same filter map, so the count ignores any paging and a query failure gives a null
     * list with its count.
     */
    @Override
    public QueryResult<EqAuctionEnroll> queryAuctionEnrollPage(Map<String, Object> map) {
        List<EqAuctionEnroll> eqAuctionEnrollList = queryAuctionEnrollModelPage(map);
        if(eqAuctionEnrollList != null){
            for(EqAuctionEnroll eqAuctionEnroll : eqAuctionEnrollList){
                // discountedPrice is auctionPriceAmount minus auctionPriceNow, with a missing part
                // read as 0: 100 and 80 give 20, and a missing amount with now 80 gives -80.
                eqAuctionEnroll.setDiscountedPrice(BigDecimal.ZERO);
                if(eqAuctionEnroll.getAuctionPriceAmount() != null){
                    eqAuctionEnroll.setDiscountedPrice(eqAuctionEnroll.getAuctionPriceAmount());//总价
                }
                if(eqAuctionEnroll.getAuctionPriceNow() != null){
                    eqAuctionEnroll.setDiscountedPrice(eqAuctionEnroll.getDiscountedPrice().subtract(eqAuctionEnroll.getAuctionPriceNow()));
                }
            }
        }
        QueryResult<EqAuctionEnroll> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        // The count runs as a separate query; on failure it reports 0 while the list may still be
        // filled.
        pageTools.setRecordCount(this.countAuctionEnroll(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(eqAuctionEnrollList);
        return queryResult;
    }

    /**
     * Both codes must be non-blank, otherwise null is returned without a query.
     */
    @Override
    public EqAuctionEnroll getAuctionEnrollByCode(String tenantCode, String auctionEnrollCode) throws ApiException {
        if (StringUtils.isBlank(auctionEnrollCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionEnrollCode", auctionEnrollCode);
        return getAuctionEnrollModelByCode(map);
    }

    /**
     * Blank codes are a silent no-op; otherwise exactly one matching row must be deleted or an
     * ApiException is thrown. Files and goods are not touched here, unlike the id-based delete.
     */
    @Override
    public void deleteAuctionEnrollByCode(String tenantCode, String auctionEnrollCode) throws ApiException {
        if (StringUtils.isBlank(auctionEnrollCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionEnrollCode", auctionEnrollCode);
        delAuctionEnrollModelByCode(map);
    }
	
	/**
	 * Name of the cache map where saveAuctionEnroll stores each auction's price-ranked quote list.
	 */
	static final String EQ_AUCTION_PRICE_SORT = "EQ_AUCTION_PRICE_SORT";
}
