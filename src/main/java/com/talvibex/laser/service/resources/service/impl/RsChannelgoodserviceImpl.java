/*
 * Stores and reads twelve record kinds (ChannelgoodsFile, Rel, Shop and Wh rows, the
 * ChannelskuNum, Numsku, Pricelist, Price, Pricesku and Rem rows, and ChannlGoods and ChannlSku
 * rows), each through its own injected mapper, behind one service interface. Every kind follows
 * the same path: a public save runs a create helper that checks the tenant code, copies the domain
 * onto a new model and fills defaults, then inserts the model and returns its code. Updates load
 * the stored row by id, copy the domain over it, refresh the modified time and require exactly one
 * updated row. Deletes also require exactly one removed row, while state changes require at least
 * one. Every kind takes its timestamps from one database clock, read through the ChannlGoods
 * mapper.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.dao.RsChannelgoodsFileMapper;
import com.talvibex.laser.service.resources.dao.RsChannelgoodsRelMapper;
import com.talvibex.laser.service.resources.dao.RsChannelgoodsShopMapper;
import com.talvibex.laser.service.resources.dao.RsChannelgoodsWhMapper;
import com.talvibex.laser.service.resources.dao.RsChannelskuNumMapper;
import com.talvibex.laser.service.resources.dao.RsChannelskuNumskuMapper;
import com.talvibex.laser.service.resources.dao.RsChannelskuPriceMapper;
import com.talvibex.laser.service.resources.dao.RsChannelskuPricelistMapper;
import com.talvibex.laser.service.resources.dao.RsChannelskuPriceskuMapper;
import com.talvibex.laser.service.resources.dao.RsChannelskuRemMapper;
import com.talvibex.laser.service.resources.dao.RsChannlGoodsMapper;
import com.talvibex.laser.service.resources.dao.RsChannlSkuMapper;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsFileReDomain;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsRelDomain;
import com.talvibex.laser.service.resources.model.RsChannelgoodsFile;
import com.talvibex.laser.service.resources.model.RsChannelgoodsRel;
import com.talvibex.laser.service.resources.service.RsChannelgoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsRelReDomain;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsShopReDomain;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsWhDomain;
import com.talvibex.laser.service.resources.model.RsChannelgoodsShop;
import com.talvibex.laser.service.resources.model.RsChannelgoodsWh;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsWhReDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuNumDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuNumReDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuNumskuDomain;
import com.talvibex.laser.service.resources.model.RsChannelskuNum;
import com.talvibex.laser.service.resources.model.RsChannelskuNumsku;
import com.talvibex.laser.service.resources.domain.RsChannelskuNumskuReDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuPriceDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuPricelistDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuPricelistReDomain;
import com.talvibex.laser.service.resources.model.RsChannelskuPrice;
import com.talvibex.laser.service.resources.model.RsChannelskuPricelist;
import com.talvibex.laser.service.resources.domain.RsChannelskuPriceReDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuPriceskuDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuPriceskuReDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuRemDomain;
import com.talvibex.laser.service.resources.model.RsChannelskuPricesku;
import com.talvibex.laser.service.resources.model.RsChannelskuRem;
import com.talvibex.laser.service.resources.domain.RsChannelskuRemReDomain;
import com.talvibex.laser.service.resources.domain.RsChannlGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsChannlGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsChannlSkuDomain;
import com.talvibex.laser.service.resources.domain.RsChannlSkuReDomain;
import com.talvibex.laser.service.resources.model.RsChannlGoods;
import com.talvibex.laser.service.resources.model.RsChannlSku;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import java.util.ArrayList;

public class RsChannelgoodserviceImpl extends BaseServiceImpl implements RsChannelgoodsService {

  /**
   * Prefix for log keys and ApiException codes such as
   * rs.RsChannelgoodserviceImpl.saveChannelgoodsFileModel.ex. The suffix .ex marks a wrapped
   * mapper exception, .num a row count other than one, and .null a state change that touched no
   * row. From updateStateChannelgoodsRelModelByCode onward the methods write the same prefix as a
   * literal, so changing this constant alone leaves their codes as they are.
   */
  private static final String SYS_CODE = "rs.RsChannelgoodserviceImpl";

  /**
   * Each mapper field is assigned only through its setter, so it must be injected before the first
   * call that uses it. No method here checks for a missing mapper.
   */
  private RsChannelgoodsFileMapper rsChannelgoodsFileMapper;
    public void setRsChannelgoodsFileMapper(RsChannelgoodsFileMapper rsChannelgoodsFileMapper) {
        this.rsChannelgoodsFileMapper = rsChannelgoodsFileMapper;
    }
    private RsChannelgoodsRelMapper rsChannelgoodsRelMapper;
    public void setRsChannelgoodsRelMapper(RsChannelgoodsRelMapper rsChannelgoodsRelMapper) {
        this.rsChannelgoodsRelMapper = rsChannelgoodsRelMapper;
    }
    private RsChannelgoodsShopMapper rsChannelgoodsShopMapper;
    public void setRsChannelgoodsShopMapper(RsChannelgoodsShopMapper rsChannelgoodsShopMapper) {
        this.rsChannelgoodsShopMapper = rsChannelgoodsShopMapper;
    }
    private RsChannelgoodsWhMapper rsChannelgoodsWhMapper;
    public void setRsChannelgoodsWhMapper(RsChannelgoodsWhMapper rsChannelgoodsWhMapper) {
        this.rsChannelgoodsWhMapper = rsChannelgoodsWhMapper;
    }
    private RsChannelskuNumMapper rsChannelskuNumMapper;
    public void setRsChannelskuNumMapper(RsChannelskuNumMapper rsChannelskuNumMapper) {
        this.rsChannelskuNumMapper = rsChannelskuNumMapper;
    }
    private RsChannelskuNumskuMapper rsChannelskuNumskuMapper;
    public void setRsChannelskuNumskuMapper(RsChannelskuNumskuMapper rsChannelskuNumskuMapper) {
        this.rsChannelskuNumskuMapper = rsChannelskuNumskuMapper;
    }
    private RsChannelskuPricelistMapper rsChannelskuPricelistMapper;
    public void setRsChannelskuPricelistMapper(RsChannelskuPricelistMapper rsChannelskuPricelistMapper) {
        this.rsChannelskuPricelistMapper = rsChannelskuPricelistMapper;
    }
    private RsChannelskuPriceMapper rsChannelskuPriceMapper;
    public void setRsChannelskuPriceMapper(RsChannelskuPriceMapper rsChannelskuPriceMapper) {
        this.rsChannelskuPriceMapper = rsChannelskuPriceMapper;
    }
    private RsChannelskuPriceskuMapper rsChannelskuPriceskuMapper;
    public void setRsChannelskuPriceskuMapper(RsChannelskuPriceskuMapper rsChannelskuPriceskuMapper) {
        this.rsChannelskuPriceskuMapper = rsChannelskuPriceskuMapper;
    }
    private RsChannelskuRemMapper rsChannelskuRemMapper;
    public void setRsChannelskuRemMapper(RsChannelskuRemMapper rsChannelskuRemMapper) {
        this.rsChannelskuRemMapper = rsChannelskuRemMapper;
    }
    /**
     * Besides ChannlGoods rows, this mapper supplies the database time to getSysDate, so every
     * kind in the service needs it injected, even a call that only touches Shop or Price rows.
     */
    private RsChannlGoodsMapper rsChannlGoodsMapper;
    public void setRsChannlGoodsMapper(RsChannlGoodsMapper rsChannlGoodsMapper) {
        this.rsChannlGoodsMapper = rsChannlGoodsMapper;
    }
    /**
     * Besides ChannlSku rows, this mapper also serves querySkuByRule at the end of the class.
     */
    private RsChannlSkuMapper rsChannlSkuMapper;
    public void setRsChannlSkuMapper(RsChannlSkuMapper rsChannlSkuMapper) {
        this.rsChannlSkuMapper = rsChannlSkuMapper;
    }


    /**
     * Takes the current time from the database through the ChannlGoods mapper, so all timestamps
     * written by this service come from one clock and not from the JVM. On any failure it logs and
     * returns null instead of throwing.
     */
    private Date getSysDate() {
        try {
            return rsChannlGoodsMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            // The default helpers do not test for this null and write it straight into gmtCreate
            // and gmtModified, so a failed clock read never stops an insert or update by itself.
            return null;
        }
    }


    /**
     * Checks a File domain before create or update and returns the collected error text, which is
     * empty when the input passes. A null domain returns 参数为空 (parameter empty) at once. Otherwise
     * the only rule is a non-blank tenant code, and a failure appends TenantCode为空; (tenant code
     * empty), ending in a semicolon.
     */
    private String checkChannelgoodsFile(RsChannelgoodsFileDomain rsChannelgoodsFileDomain) {
        String errorMsg = "";
        if (null == rsChannelgoodsFileDomain) {
            return "参数为空";
        }
                if (StringUtils.isBlank(rsChannelgoodsFileDomain.getTenantCode())){
                errorMsg = errorMsg + "TenantCode为空;";
                }
        return errorMsg;
    }
    /**
     * Prepares a new File model for insert and ignores a null model. dataState becomes 0 only when
     * the caller left it null, so an explicit state such as 1 from the domain is kept.
     */
    private void setChannelgoodsFileDefault(RsChannelgoodsFile rsChannelgoodsFile) {
        if (null == rsChannelgoodsFile) {
            return;
        }
            if (null == rsChannelgoodsFile.getDataState()) {
            rsChannelgoodsFile.setDataState(0);
        }
        // One clock read serves both timestamps, so a new row gets equal gmtCreate and
        // gmtModified. A caller-supplied gmtCreate is kept, and only gmtModified takes the
        // database time.
        Date sysDate = getSysDate();
        if (null == rsChannelgoodsFile.getGmtCreate()) {
            rsChannelgoodsFile.setGmtCreate(sysDate);
        }
        rsChannelgoodsFile.setGmtModified(sysDate);
        // A code is generated only when none was supplied. The inherited getNo receives the type
        // names and the row's tenant code, so the copy from the domain must already have run,
        // which createRsChannelgoodsFile ensures by calling this after makeChannelgoodsFile.
        if (StringUtils.isBlank(rsChannelgoodsFile.getChannelgoodsFileCode())) {
            rsChannelgoodsFile.setChannelgoodsFileCode(getNo(null, "RsChannelgoodsFile", "rsChannelgoodsFile", rsChannelgoodsFile.getTenantCode()));
        }
    }
    /**
     * Returns the mapper's maximum code, or 0 after logging when the query throws. A result of 0
     * therefore cannot tell an empty answer from a failed read.
     */
    private int getChannelgoodsFileMaxCode() {
        int result=0;
        try {
            result= rsChannelgoodsFileMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelgoodsFileMaxCode", e);
        }
        return result;
    }
    /**
     * Defaults for the update path: only gmtModified is refreshed. dataState, gmtCreate and the
     * code keep whatever the copy of the domain over the stored row left in them.
     */
    private void setChannelgoodsFileUpdataDefault(RsChannelgoodsFile rsChannelgoodsFile) {
        if (null == rsChannelgoodsFile) {
            return;
        }
        rsChannelgoodsFile.setGmtModified(getSysDate());
    }
    /**
     * Inserts one model and skips null without a word. Any mapper exception is rethrown as
     * ApiException with the .ex suffix and the original cause attached.
     */
    private void saveChannelgoodsFileModel(RsChannelgoodsFile rsChannelgoodsFile) throws ApiException {
        if (null == rsChannelgoodsFile) {
            return;
        }
        try {rsChannelgoodsFileMapper.insert(rsChannelgoodsFile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelgoodsFileModel.ex", e);
        }
    }
    /**
     * Sends all prepared models to the mapper in one insertBatch call. A null or empty list
     * returns before the mapper is reached, and any failure surfaces as a single .ex exception for
     * the whole batch.
     */
    private void saveChannelgoodsFileBatchModel(List<RsChannelgoodsFile> rsChannelgoodsFileList) throws ApiException {
        if (null == rsChannelgoodsFileList || rsChannelgoodsFileList.isEmpty()) {
            return;
        }
        try {
            rsChannelgoodsFileMapper.insertBatch(rsChannelgoodsFileList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelgoodsFileBatchModel.ex", e);
        }
    }
    /**
     * Reads a row by primary key, and a null id skips the query. A mapper exception is logged and
     * turned into null, so callers get the same null for a missing row and for a failed read.
     */
    private RsChannelgoodsFile getChannelgoodsFileModelById(Integer id) {
        if (null == id) {
            return null;
        }
        RsChannelgoodsFile model = null;
        try {
            model = rsChannelgoodsFileMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelgoodsFileModelById", e);
            return null;
        }
        return model;
    }
    /**
     * Reads one row using the tenantCode and channelgoodsFileCode entries that
     * getChannelgoodsFileByCode puts in the map. A null or empty map returns null without a query,
     * and a query error is logged and also yields null.
     */
    private RsChannelgoodsFile getChannelgoodsFileModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            RsChannelgoodsFile rsDataSqlDefine = rsChannelgoodsFileMapper.getByCode(paramMap);
            return rsDataSqlDefine;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelgoodsFileModelByCode", e);
            return null;
        }
    }
    /**
     * Deletes by tenant code and File code. ApiException must be unchecked, since it is thrown
     * here without a throws clause.
     */
    private void delChannelgoodsFileModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int ret = 0;
        try {
            ret = rsChannelgoodsFileMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelgoodsFileModelByCode.ex", e);
        }
        // Exactly one row must be removed. No match, or a code that matches two rows and returns
        // 2, raises the .num exception, and the check runs only after the statement has executed.
        if (1 != ret) {
            throw new ApiException(SYS_CODE + ".delChannelgoodsFileModelByCode.num");
        }
        return;
    }
    /**
     * Deletes by primary key, and a null id is a silent no-op.
     */
    private void deleteChannelgoodsFileModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int ret = 0;
        try {
            ret = rsChannelgoodsFileMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelgoodsFileModel.ex", e);
        }
        // This count check makes a second delete of the same id fail with .num instead of passing
        // quietly.
        if (1 != ret) {
            throw new ApiException(SYS_CODE + ".deleteChannelgoodsFileModel.num");
        }
        return;
    }
    /**
     * Writes the whole model by primary key. The model must carry the id of an existing row: any
     * count other than one, including zero for a row removed in the meantime, raises .num.
     */
    private void updateChannelgoodsFileModel(RsChannelgoodsFile rsChannelgoodsFile) throws ApiException {
        if (null == rsChannelgoodsFile) {
            return;
        }
        int ret = 0;
        try {
            ret = rsChannelgoodsFileMapper.updateByPrimaryKey(rsChannelgoodsFile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelgoodsFileModel.ex", e);
        }
        if (1 != ret) {
            throw new ApiException(SYS_CODE + ".updateChannelgoodsFileModel.num");
        }
        return;
    }
    /**
     * Changes only the data state of one File row by id. Both the id and the target state are
     * required, and when either is null the call returns without touching the database.
     */
    private void updateStateChannelgoodsFileModel(Integer channelgoodsFileId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelgoodsFileId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("channelgoodsFileId", channelgoodsFileId);
        map.put("dataState", dataState);
        // oldDataState is put into the map even when it is null, so the mapper's statement decides
        // how a missing old state is treated.
        map.put("oldDataState", oldDataState);
        // Caller extras are merged after the fixed keys and replace any of them on a clash. For
        // example, an extra map holding dataState 2 overrides a dataState argument of 1.
        if(null != paramMap && !paramMap.isEmpty()){
        map.putAll(paramMap);
        }
        int ret = 0;
        try {
            ret = rsChannelgoodsFileMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelgoodsFileModel.ex", e);
        }
        // Any positive count passes, unlike the exactly-one rule of delete and full update. Only
        // zero changed rows raises the .null code.
        if (ret <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelgoodsFileModel.null");
        }
        return;
    }
    /**
     * Changes a File row's state by code. Only the code and the target state are checked here, so
     * a null tenantCode would still go into the map; the public wrapper rejects a blank tenant
     * code before calling this.
     */
    private void updateStateChannelgoodsFileModelByCode(String tenantCode,String channelgoodsFileCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelgoodsFileCode)|| null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelgoodsFileCode", channelgoodsFileCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
        map.putAll(paramMap);
        }
        int ret = 0;
        try {
            ret = rsChannelgoodsFileMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelgoodsFileModelByCode.ex", e);
        }
        if (ret <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelgoodsFileModelByCode.null");
        }
        return;
    }
    /**
     * Copies the domain onto a model through BeanUtils.copyAllPropertys, with the destination as
     * first argument. Create passes null and gets a new model; update passes the stored row, so
     * the domain's values are written over it.
     */
    private RsChannelgoodsFile makeChannelgoodsFile(RsChannelgoodsFileDomain rsChannelgoodsFileDomain, RsChannelgoodsFile rsChannelgoodsFile) {
        if (null == rsChannelgoodsFileDomain) {
            return null;
        }
        if(null == rsChannelgoodsFile){
            rsChannelgoodsFile = new RsChannelgoodsFile();
        }
        try {
            BeanUtils.copyAllPropertys(rsChannelgoodsFile, rsChannelgoodsFileDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeChannelgoodsFile", e);
            return null;
        }
        return rsChannelgoodsFile;
    }
    /**
     * Turns a stored model into its response type with the same property copy. Null input gives
     * null, and a copy failure is logged and gives null.
     */
    private RsChannelgoodsFileReDomain makeRsChannelgoodsFileReDomain(RsChannelgoodsFile rsChannelgoodsFile) {
        if (null == rsChannelgoodsFile) {
            return null;
        }
        RsChannelgoodsFileReDomain reDomain = new RsChannelgoodsFileReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, rsChannelgoodsFile);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRsChannelgoodsFileReDomain", e);
            return null;
        }
        return reDomain;
    }
    /**
     * Passes the filter map to the mapper as given, null included. A failed query is logged and
     * returns null, which queryChannelgoodsFilePage places in its result unchanged.
     */
    private List<RsChannelgoodsFile> queryChannelgoodsFileModelPage(Map<String, Object> paramMap) {
        try {
            return rsChannelgoodsFileMapper.query(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryChannelgoodsFileModel", e);
            return null;
        }
    }
    /**
     * Counts rows for the same filter map as the list query. An exception is logged and yields 0.
     */
    private int countChannelgoodsFile(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = rsChannelgoodsFileMapper.count(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countChannelgoodsFile", e);
        }
        return count;
    }
    /**
     * Create path for a File row: check, copy into a new model, then fill defaults. The order
     * matters, because code generation in the defaults reads the tenant code that the copy brought
     * over. A failed check throws with the collected message as its text.
     */
    private RsChannelgoodsFile createRsChannelgoodsFile(RsChannelgoodsFileDomain rsChannelgoodsFileDomain) {
        String errMsg = this.checkChannelgoodsFile(rsChannelgoodsFileDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveChannelgoodsFile.checkChannelgoodsFile", errMsg);
        }
        RsChannelgoodsFile  rsChannelgoodsFile = this.makeChannelgoodsFile(rsChannelgoodsFileDomain, null);
        this.setChannelgoodsFileDefault(rsChannelgoodsFile);
        return rsChannelgoodsFile;
    }

    /**
     * Check for a Rel domain. A null domain gives 参数为空, a blank tenant code gives TenantCode为空;,
     * and an empty string means the domain may be saved or updated.
     */
    private String checkChannelgoodsRel(RsChannelgoodsRelDomain rsChannelgoodsRelDomain) {
        String errorMsg = "";
        if (null == rsChannelgoodsRelDomain) {
            return "参数为空";
        }
                if (StringUtils.isBlank(rsChannelgoodsRelDomain.getTenantCode())){
                errorMsg = errorMsg + "TenantCode为空;";
                }
        return errorMsg;
    }
    /**
     * Insert defaults for a Rel row, applied after the domain copy; a null model is left alone.
     */
    private void setChannelgoodsRelDefault(RsChannelgoodsRel rsChannelgoodsRel) {
        if (null == rsChannelgoodsRel) {
            return;
        }
            // Only a missing dataState is set to 0, so a domain that already carries a state keeps
            // it.
            if (null == rsChannelgoodsRel.getDataState()) {
            rsChannelgoodsRel.setDataState(0);
        }
        // A single database time stamps both fields, so a new Rel row has gmtCreate equal to
        // gmtModified unless the caller supplied gmtCreate.
        Date sysDate = getSysDate();
        if (null == rsChannelgoodsRel.getGmtCreate()) {
            rsChannelgoodsRel.setGmtCreate(sysDate);
        }
        rsChannelgoodsRel.setGmtModified(sysDate);
        // A caller-supplied code is kept. Otherwise getNo is asked for one with the Rel type names
        // and the row's tenant code.
        if (StringUtils.isBlank(rsChannelgoodsRel.getChannelgoodsRelCode())) {
            rsChannelgoodsRel.setChannelgoodsRelCode(getNo(null, "RsChannelgoodsRel", "rsChannelgoodsRel", rsChannelgoodsRel.getTenantCode()));
        }
    }
    /**
     * Returns the maximum Rel code from the mapper, or 0 after a logged failure.
     */
    private int getChannelgoodsRelMaxCode() {
        int result=0;
        try {
            result= rsChannelgoodsRelMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelgoodsRelMaxCode", e);
        }
        return result;
    }
    /**
     * Refreshes only gmtModified before a full update, leaving creation time and state as the copy
     * left them.
     */
    private void setChannelgoodsRelUpdataDefault(RsChannelgoodsRel rsChannelgoodsRel) {
        if (null == rsChannelgoodsRel) {
            return;
        }
        rsChannelgoodsRel.setGmtModified(getSysDate());
    }
    /**
     * Inserts one Rel row. Null is ignored, and a mapper exception becomes an .ex ApiException
     * carrying the cause.
     */
    private void saveChannelgoodsRelModel(RsChannelgoodsRel rsChannelgoodsRel) throws ApiException {
        if (null == rsChannelgoodsRel) {
            return;
        }
        try {rsChannelgoodsRelMapper.insert(rsChannelgoodsRel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelgoodsRelModel.ex", e);
        }
    }
    /**
     * Inserts all Rel models in one insertBatch call. A null or empty list never reaches the
     * mapper.
     */
    private void saveChannelgoodsRelBatchModel(List<RsChannelgoodsRel> rsChannelgoodsRelList) throws ApiException {
        if (null == rsChannelgoodsRelList || rsChannelgoodsRelList.isEmpty()) {
            return;
        }
        try {
            rsChannelgoodsRelMapper.insertBatch(rsChannelgoodsRelList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelgoodsRelBatchModel.ex", e);
        }
    }
    /**
     * Returns the stored Rel row for an id. It returns null when the id is null, when no row
     * exists, or when the read throws, and the last case is logged.
     */
    private RsChannelgoodsRel getChannelgoodsRelModelById(Integer id) {
        if (null == id) {
            return null;
        }
        RsChannelgoodsRel model = null;
        try {
            model = rsChannelgoodsRelMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelgoodsRelModelById", e);
            return null;
        }
        return model;
    }
    /**
     * Looks up a row by code, expecting tenantCode and channelgoodsRelCode in the map. A null or
     * empty map short-circuits to null.
     */
    private RsChannelgoodsRel getChannelgoodsRelModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            RsChannelgoodsRel rsDataSqlDefine = rsChannelgoodsRelMapper.getByCode(paramMap);
            return rsDataSqlDefine;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelgoodsRelModelByCode", e);
            return null;
        }
    }
    /**
     * Deletes one Rel row by code. Any count but one is rejected with .num, and wrapped mapper
     * failures use .ex.
     */
    private void delChannelgoodsRelModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int ret = 0;
        try {
            ret = rsChannelgoodsRelMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelgoodsRelModelByCode.ex", e);
        }
        if (1 != ret) {
            throw new ApiException(SYS_CODE + ".delChannelgoodsRelModelByCode.num");
        }
        return;
    }
    /**
     * Deletes by id under the same one-row rule; a null id does nothing.
     */
    private void deleteChannelgoodsRelModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int ret = 0;
        try {
            ret = rsChannelgoodsRelMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelgoodsRelModel.ex", e);
        }
        if (1 != ret) {
            throw new ApiException(SYS_CODE + ".deleteChannelgoodsRelModel.num");
        }
        return;
    }
    /**
     * Writes the whole Rel model by id and requires exactly one updated row.
     */
    private void updateChannelgoodsRelModel(RsChannelgoodsRel rsChannelgoodsRel) throws ApiException {
        if (null == rsChannelgoodsRel) {
            return;
        }
        int ret = 0;
        try {
            ret = rsChannelgoodsRelMapper.updateByPrimaryKey(rsChannelgoodsRel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelgoodsRelModel.ex", e);
        }
        if (1 != ret) {
            throw new ApiException(SYS_CODE + ".updateChannelgoodsRelModel.num");
        }
        return;
    }
    /**
     * Changes a Rel row's state by id. The map carries channelgoodsRelId, dataState and
     * oldDataState, and the extras are merged last, so they can replace any of these.
     */
    private void updateStateChannelgoodsRelModel(Integer channelgoodsRelId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelgoodsRelId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("channelgoodsRelId", channelgoodsRelId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
        map.putAll(paramMap);
        }
        int ret = 0;
        try {
            ret = rsChannelgoodsRelMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelgoodsRelModel.ex", e);
        }
        // Zero affected rows raises .null, while two or more are accepted.
        if (ret <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelgoodsRelModel.null");
        }
        return;
    }


    /**
     * Variant keyed by code, with the same map shape. tenantCode enters the map unchecked here,
     * since the public method rejects blank tenants before calling.
     */
    private void updateStateChannelgoodsRelModelByCode(String tenantCode, String channelgoodsRelCode, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(channelgoodsRelCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelgoodsRelCode", channelgoodsRelCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// Extras are added after the fixed keys, so an extra tenantCode entry would replace the
		// argument.
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = rsChannelgoodsRelMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelgoodsRelModelByCode.ex", e);
		}

		// Fails with the .null code whenever the mapper reports that no row changed.
		if (i <= 0) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelgoodsRelModelByCode.null");
		}
	}

    /**
     * Copies a Rel domain onto the given model or a new one. The model is returned from inside the
     * try, and any copy failure is logged and gives null.
     */
    private RsChannelgoodsRel makeChannelgoodsRel(RsChannelgoodsRelDomain rsChannelgoodsRelDomain, RsChannelgoodsRel rsChannelgoodsRel) {
		if (null == rsChannelgoodsRelDomain) {
			return null;
		}
		if (null == rsChannelgoodsRel) {
			rsChannelgoodsRel = new RsChannelgoodsRel();
		}
		try {
			BeanUtils.copyAllPropertys(rsChannelgoodsRel, rsChannelgoodsRelDomain);
			return rsChannelgoodsRel;
		} catch (Exception e) {
			logger.error("rs.RsChannelgoodserviceImpl.makeChannelgoodsRel", e);
			return null;
		}
	}

    /**
     * Builds the Rel response object by property copy. Null input or a failed copy returns null.
     */
    private RsChannelgoodsRelReDomain makeRsChannelgoodsRelReDomain(RsChannelgoodsRel rsChannelgoodsRel) {
		if (null == rsChannelgoodsRel) {
			return null;
		}
		RsChannelgoodsRelReDomain rsChannelgoodsRelReDomain = new RsChannelgoodsRelReDomain();
		try {
			BeanUtils.copyAllPropertys(rsChannelgoodsRelReDomain, rsChannelgoodsRel);
			return rsChannelgoodsRelReDomain;
		} catch (Exception e) {
			logger.error("rs.RsChannelgoodserviceImpl.makeRsChannelgoodsRelReDomain", e);
		}
		return null;
	}

    /**
     * List query for Rel rows. The map is passed unchanged, and a failure is logged and returned
     * as null.
     */
    private List<RsChannelgoodsRel> queryChannelgoodsRelModelPage(Map<String, Object> parammap) {
		try {
			return rsChannelgoodsRelMapper.query(parammap);
		} catch (Exception e) {
			logger.error("rs.RsChannelgoodserviceImpl.queryChannelgoodsRelModel", e);
		}
		return null;
	}

    /**
     * Counts Rel rows for the same filter, returning 0 on a logged failure.
     */
    private int countChannelgoodsRel(Map<String, Object> map) {
		int i = 0;
		try {
			i = rsChannelgoodsRelMapper.count(map);
		} catch (Exception e) {
			logger.error("rs.RsChannelgoodserviceImpl.countChannelgoodsRel", e);
		}
		return i;
	}

    /**
     * Create path for Rel rows: check, copy into a new model, apply defaults. A failed check
     * throws its message under the saveChannelgoodsRel check code before any model exists.
     */
    private RsChannelgoodsRel createRsChannelgoodsRel(RsChannelgoodsRelDomain rsChannelgoodsRelDomain) {
		String errorMsg = checkChannelgoodsRel(rsChannelgoodsRelDomain);
		if (StringUtils.isNotBlank(errorMsg)) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelgoodsRel.checkChannelgoodsRel", errorMsg);
		}
		RsChannelgoodsRel rsChannelgoodsRel = makeChannelgoodsRel(rsChannelgoodsRelDomain, null);
		setChannelgoodsRelDefault(rsChannelgoodsRel);
		return rsChannelgoodsRel;
	}

    /**
     * Check for a Shop domain, built with a StringBuilder but applying the same single rule as the
     * other kinds. It returns 参数为空 for null input, TenantCode为空; for a blank tenant, and an empty
     * string otherwise.
     */
    private String checkChannelgoodsShop(RsChannelgoodsShopDomain rsChannelgoodsShopDomain) {
		StringBuilder sb = new StringBuilder();
		if (null == rsChannelgoodsShopDomain) {
			return "参数为空";
		}
		if (StringUtils.isBlank(rsChannelgoodsShopDomain.getTenantCode())) {
			sb.append("TenantCode为空;");
		}
		return sb.toString();
	}

    /**
     * Insert defaults for a Shop row: state 0 if unset, database time for the modified time, and
     * for the created time when that is missing.
     */
    private void setChannelgoodsShopDefault(RsChannelgoodsShop rsChannelgoodsShop) {
		if (null == rsChannelgoodsShop) {
			return;
		}
		if (null == rsChannelgoodsShop.getDataState()) {
			rsChannelgoodsShop.setDataState(0);
		}
		// If getSysDate fails this value is null, and both timestamps may then be written as null
		// instead of the insert being refused.
		Date sysDate = getSysDate();
		if (null == rsChannelgoodsShop.getGmtCreate()) {
			rsChannelgoodsShop.setGmtCreate(sysDate);
		}
		rsChannelgoodsShop.setGmtModified(sysDate);
		// Code generation is skipped when the domain already carried a code, so a caller can set
		// the code itself.
		if (StringUtils.isBlank(rsChannelgoodsShop.getChannelgoodsShopCode())) {
			rsChannelgoodsShop.setChannelgoodsShopCode(getNo(null, "RsChannelgoodsShop", "rsChannelgoodsShop", rsChannelgoodsShop.getTenantCode()));
		}
	}

    /**
     * Returns the mapper value directly from inside the try; the local 0 is returned only after a
     * logged failure.
     */
    private int getChannelgoodsShopMaxCode() {
		int code = 0;
		try {
			return rsChannelgoodsShopMapper.getMaxCode();
		} catch (Exception e) {
			logger.error("rs.RsChannelgoodserviceImpl.getChannelgoodsShopMaxCode", e);
		}
		return code;
	}

    /**
     * Sets gmtModified ahead of a full update and changes nothing else.
     */
    private void setChannelgoodsShopUpdataDefault(RsChannelgoodsShop rsChannelgoodsShop) {
		if (null == rsChannelgoodsShop) {
			return;
		}
		Date sysDate = getSysDate();
		rsChannelgoodsShop.setGmtModified(sysDate);
	}

    /**
     * Inserts one Shop row. Null is skipped, and failures are wrapped as .ex.
     */
    private void saveChannelgoodsShopModel(RsChannelgoodsShop rsChannelgoodsShop) throws ApiException {
		if (null == rsChannelgoodsShop) {
			return;
		}
		try {
			rsChannelgoodsShopMapper.insert(rsChannelgoodsShop);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelgoodsShopModel.ex", e);
		}
	}

    /**
     * Inserts Shop rows in one batch call, skipped for a null or empty list.
     */
    private void saveChannelgoodsShopBatchModel(List<RsChannelgoodsShop> rsChannelgoodsShopList) throws ApiException {
		if (null == rsChannelgoodsShopList || rsChannelgoodsShopList.isEmpty()) {
			return;
		}
		try {
			rsChannelgoodsShopMapper.insertBatch(rsChannelgoodsShopList);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelgoodsShopBatchModel.ex", e);
		}
	}

    /**
     * Returns a Shop row by id, or null for a null id, a missing row, or a logged read failure.
     */
    private RsChannelgoodsShop getChannelgoodsShopModelById(Integer channelgoodsShopId) {
		if (null == channelgoodsShopId) {
			return null;
		}
		try {
			return rsChannelgoodsShopMapper.selectByPrimaryKey(channelgoodsShopId);
		} catch (Exception e) {
			logger.error("rs.RsChannelgoodserviceImpl.getChannelgoodsShopModelById", e);
		}
		return null;
	}

    /**
     * Looks up a Shop row by the tenant code and Shop code in the map. Empty input returns null.
     */
    private RsChannelgoodsShop getChannelgoodsShopModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return rsChannelgoodsShopMapper.getByCode(map);
		} catch (Exception e) {
			logger.error("rs.RsChannelgoodserviceImpl.getChannelgoodsShopModelByCode", e);
		}
		return null;
	}

    /**
     * Deletes by code and requires exactly one removed row. A count of 0 or more than 1 raises
     * .num.
     */
    private void delChannelgoodsShopModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int count = 0;
		try {
			count = rsChannelgoodsShopMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelgoodsShopModelByCode.ex", e);
		}
		if (1 != count) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelgoodsShopModelByCode.num");
		}
	}

    /**
     * Deletes by id under the one-row rule. A null id returns quietly.
     */
    private void deleteChannelgoodsShopModel(Integer channelgoodsShopId) throws ApiException {
		if (null == channelgoodsShopId) {
			return;
		}
		int count = 0;
		try {
			count = rsChannelgoodsShopMapper.deleteByPrimaryKey(channelgoodsShopId);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelgoodsShopModel.ex", e);
		}
		if (1 != count) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelgoodsShopModel.num");
		}
	}

    /**
     * Full update that requires one updated row; an id with no matching row gives .num.
     */
    private void updateChannelgoodsShopModel(RsChannelgoodsShop rsChannelgoodsShop) throws ApiException {
		if (null == rsChannelgoodsShop) {
			return;
		}
		int count = 0;
		try {
			count = rsChannelgoodsShopMapper.updateByPrimaryKey(rsChannelgoodsShop);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelgoodsShopModel.ex", e);
		}
		if (1 != count) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelgoodsShopModel.num");
		}
	}

    /**
     * Changes a Shop row's state by id. A null id or a null target state returns without a query.
     */
    private void updateStateChannelgoodsShopModel(Integer channelgoodsShopId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
			throws ApiException {
		if (null == channelgoodsShopId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelgoodsShopId", channelgoodsShopId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// Extras override the fixed keys, because putAll runs after them.
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = rsChannelgoodsShopMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelgoodsShopModel.ex", e);
		}

		// Any positive count is success, and zero gives .null.
		if (i <= 0) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelgoodsShopModel.null");
		}
	}

    /**
     * Changes a Shop row's state by tenant and code. Only the code and the state are checked here.
     */
    private void updateStateChannelgoodsShopModelByCode(String tenantCode, String channelgoodsShopCode, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(channelgoodsShopCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelgoodsShopCode", channelgoodsShopCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = rsChannelgoodsShopMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelgoodsShopModelByCode.ex", e);
		}

		if (i <= 0) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelgoodsShopModelByCode.null");
		}
	}

    /**
     * Copies the Shop domain onto the given model or a new one. A null domain returns null before
     * any object is created.
     */
    private RsChannelgoodsShop makeChannelgoodsShop(RsChannelgoodsShopDomain rsChannelgoodsShopDomain, RsChannelgoodsShop rsChannelgoodsShop) {
		if (null == rsChannelgoodsShopDomain) {
			return null;
		}
		if (null == rsChannelgoodsShop) {
			rsChannelgoodsShop = new RsChannelgoodsShop();
		}
		try {
			BeanUtils.copyAllPropertys(rsChannelgoodsShop, rsChannelgoodsShopDomain);
			return rsChannelgoodsShop;
		} catch (Exception e) {
			logger.error("rs.RsChannelgoodserviceImpl.makeChannelgoodsShop", e);
			return null;
		}
	}

    /**
     * Builds the Shop response by copy. Failures are logged and yield null.
     */
    private RsChannelgoodsShopReDomain makeRsChannelgoodsShopReDomain(RsChannelgoodsShop rsChannelgoodsShop) {
		if (null == rsChannelgoodsShop) {
			return null;
		}
		RsChannelgoodsShopReDomain rsChannelgoodsShopReDomain = new RsChannelgoodsShopReDomain();
		try {
			BeanUtils.copyAllPropertys(rsChannelgoodsShopReDomain, rsChannelgoodsShop);
			return rsChannelgoodsShopReDomain;
		} catch (Exception e) {
			logger.error("rs.RsChannelgoodserviceImpl.makeRsChannelgoodsShopReDomain", e);
			return null;
		}
	}

    /**
     * List of Shop rows for the filter map, or null on failure.
     */
    private List<RsChannelgoodsShop> queryChannelgoodsShopModelPage(Map<String, Object> parammap) {
		try {
			return rsChannelgoodsShopMapper.query(parammap);
		} catch (Exception e) {
			logger.error("rs.RsChannelgoodserviceImpl.queryChannelgoodsShopModel", e);
		}
		return null;
	}

    /**
     * Count of Shop rows, or 0 on failure.
     */
    private int countChannelgoodsShop(Map<String, Object> map) {
		int i = 0;
		try {
			i = rsChannelgoodsShopMapper.count(map);
		} catch (Exception e) {
			logger.error("rs.RsChannelgoodserviceImpl.countChannelgoodsShop", e);
		}
		return i;
	}

    /**
     * Create path for Shop rows. The check runs before the copy, so invalid input never reaches
     * getNo.
     */
    private RsChannelgoodsShop createRsChannelgoodsShop(RsChannelgoodsShopDomain rsChannelgoodsShopDomain) {
		String errorMsg = checkChannelgoodsShop(rsChannelgoodsShopDomain);
		if (StringUtils.isNotBlank(errorMsg)) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelgoodsShop.checkChannelgoodsShop", errorMsg);
		}
		RsChannelgoodsShop rsChannelgoodsShop = makeChannelgoodsShop(rsChannelgoodsShopDomain, null);
		setChannelgoodsShopDefault(rsChannelgoodsShop);
		return rsChannelgoodsShop;
	}

    /**
     * Check for a Wh domain, with the same results as the other kinds: empty text on success, 参数为空
     * for null, TenantCode为空; for a blank tenant.
     */
    private String checkChannelgoodsWh(RsChannelgoodsWhDomain rsChannelgoodsWhDomain) {
		StringBuilder sb = new StringBuilder();
		if (null == rsChannelgoodsWhDomain) {
			return "参数为空";
		}
		if (StringUtils.isBlank(rsChannelgoodsWhDomain.getTenantCode())) {
			sb.append("TenantCode为空;");
		}
		return sb.toString();
	}

    /**
     * Insert defaults for a Wh row. dataState becomes 0 only when null, the same default every
     * kind in this class uses.
     */
    private void setChannelgoodsWhDefault(RsChannelgoodsWh rsChannelgoodsWh) {
		if (null == rsChannelgoodsWh) {
			return;
		}
		if (null == rsChannelgoodsWh.getDataState()) {
			rsChannelgoodsWh.setDataState(0);
		}
		// Both timestamps share one clock read. A supplied gmtCreate is kept, while gmtModified
		// always takes this value.
		Date sysDate = getSysDate();
		if (null == rsChannelgoodsWh.getGmtCreate()) {
			rsChannelgoodsWh.setGmtCreate(sysDate);
		}
		rsChannelgoodsWh.setGmtModified(sysDate);
		// A missing code is generated from the Wh type names and the row's tenant code.
		if (StringUtils.isBlank(rsChannelgoodsWh.getChannelgoodsWhCode())) {
			rsChannelgoodsWh.setChannelgoodsWhCode(getNo(null, "RsChannelgoodsWh", "rsChannelgoodsWh", rsChannelgoodsWh.getTenantCode()));
		}
	}

    /**
     * Returns the maximum Wh code, or 0 after logging a failure.
     */
    private int getChannelgoodsWhMaxCode() {
		int code = 0;
		try {
			return rsChannelgoodsWhMapper.getMaxCode();
		} catch (Exception e) {
			logger.error("rs.RsChannelgoodserviceImpl.getChannelgoodsWhMaxCode", e);
		}
		return code;
	}

    /**
     * Update defaults for a Wh row: only the modified time is refreshed.
     */
    private void setChannelgoodsWhUpdataDefault(RsChannelgoodsWh rsChannelgoodsWh) {
		if (null == rsChannelgoodsWh) {
			return;
		}
		Date sysDate = getSysDate();
		rsChannelgoodsWh.setGmtModified(sysDate);
	}

    /**
     * Inserts one Wh row; mapper errors become .ex.
     */
    private void saveChannelgoodsWhModel(RsChannelgoodsWh rsChannelgoodsWh) throws ApiException {
		if (null == rsChannelgoodsWh) {
			return;
		}
		try {
			rsChannelgoodsWhMapper.insert(rsChannelgoodsWh);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelgoodsWhModel.ex", e);
		}
	}

    /**
     * Inserts Wh rows in a batch, and one failing statement makes the whole call throw .ex.
     */
    private void saveChannelgoodsWhBatchModel(List<RsChannelgoodsWh> rsChannelgoodsWhList) throws ApiException {
		if (null == rsChannelgoodsWhList || rsChannelgoodsWhList.isEmpty()) {
			return;
		}
		try {
			rsChannelgoodsWhMapper.insertBatch(rsChannelgoodsWhList);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelgoodsWhBatchModel.ex", e);
		}
	}

    /**
     * Returns a Wh row by id, or null for a null id, an absent row, or a logged failure.
     */
    private RsChannelgoodsWh getChannelgoodsWhModelById(Integer channelgoodsWhId) {
		if (null == channelgoodsWhId) {
			return null;
		}
		try {
			return rsChannelgoodsWhMapper.selectByPrimaryKey(channelgoodsWhId);
		} catch (Exception e) {
			logger.error("rs.RsChannelgoodserviceImpl.getChannelgoodsWhModelById", e);
		}
		return null;
	}

    /**
     * Looks up a Wh row by the code map; a null or empty map gives null.
     */
    private RsChannelgoodsWh getChannelgoodsWhModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return rsChannelgoodsWhMapper.getByCode(map);
		} catch (Exception e) {
			logger.error("rs.RsChannelgoodserviceImpl.getChannelgoodsWhModelByCode", e);
		}
		return null;
	}

    /**
     * Deletes one Wh row by code, and exactly one row must be removed.
     */
    private void delChannelgoodsWhModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int count = 0;
		try {
			count = rsChannelgoodsWhMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelgoodsWhModelByCode.ex", e);
		}
		if (1 != count) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelgoodsWhModelByCode.num");
		}
	}

    /**
     * Deletes one Wh row by id, under the same exactly-one rule.
     */
    private void deleteChannelgoodsWhModel(Integer channelgoodsWhId) throws ApiException {
		if (null == channelgoodsWhId) {
			return;
		}
		int count = 0;
		try {
			count = rsChannelgoodsWhMapper.deleteByPrimaryKey(channelgoodsWhId);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelgoodsWhModel.ex", e);
		}
		if (1 != count) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelgoodsWhModel.num");
		}
	}

    /**
     * Updates one Wh row by id, and exactly one row must change.
     */
    private void updateChannelgoodsWhModel(RsChannelgoodsWh rsChannelgoodsWh) throws ApiException {
		if (null == rsChannelgoodsWh) {
			return;
		}
		int count = 0;
		try {
			count = rsChannelgoodsWhMapper.updateByPrimaryKey(rsChannelgoodsWh);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelgoodsWhModel.ex", e);
		}
		if (1 != count) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelgoodsWhModel.num");
		}
	}

    /**
     * Changes a Wh row's state by id. The map keys are channelgoodsWhId, dataState and
     * oldDataState.
     */
    private void updateStateChannelgoodsWhModel(Integer channelgoodsWhId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
			throws ApiException {
		if (null == channelgoodsWhId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelgoodsWhId", channelgoodsWhId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// Extras are merged only when present, and they replace fixed keys of the same name.
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = rsChannelgoodsWhMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelgoodsWhModel.ex", e);
		}

		// Zero updated rows raises .null.
		if (i <= 0) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelgoodsWhModel.null");
		}
	}



    /**
     * Changes a Wh row's state by tenant and code. A blank code or a null target state makes it a
     * no-op.
     */
    private void updateStateChannelgoodsWhModelByCode(String tenantCode, String channelgoodsWhCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelgoodsWhCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelgoodsWhCode", channelgoodsWhCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = rsChannelgoodsWhMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelgoodsWhModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelgoodsWhModelByCode.null");
        }
    }

    /**
     * Copies a Wh domain onto the given model or a new one. A copy failure is logged and returns
     * null.
     */
    private RsChannelgoodsWh makeChannelgoodsWh(RsChannelgoodsWhDomain rsChannelgoodsWhDomain, RsChannelgoodsWh rsChannelgoodsWh) {
        if (null == rsChannelgoodsWhDomain) {
            return null;
        }
        if (null == rsChannelgoodsWh) {
            rsChannelgoodsWh = new RsChannelgoodsWh();
        }
        try {
            BeanUtils.copyAllPropertys(rsChannelgoodsWh, rsChannelgoodsWhDomain);
        } catch (Exception e) {
            logger.error("rs.RsChannelgoodserviceImpl.makeChannelgoodsWh", e);
            return null;
        }
        return rsChannelgoodsWh;
    }

    /**
     * Builds a Wh response object by copy, returning null on null input or failure.
     */
    private RsChannelgoodsWhReDomain makeRsChannelgoodsWhReDomain(RsChannelgoodsWh rsChannelgoodsWh) {
        if (null == rsChannelgoodsWh) {
            return null;
        }
        RsChannelgoodsWhReDomain rsChannelgoodsWhReDomain = new RsChannelgoodsWhReDomain();
        try {
            BeanUtils.copyAllPropertys(rsChannelgoodsWhReDomain, rsChannelgoodsWh);
        } catch (Exception e) {
            logger.error("rs.RsChannelgoodserviceImpl.makeRsChannelgoodsWhReDomain", e);
            return null;
        }
        return rsChannelgoodsWhReDomain;
    }

    /**
     * List query for Wh rows, returning null on a logged failure.
     */
    private List<RsChannelgoodsWh> queryChannelgoodsWhModelPage(Map<String, Object> parammap) {
        try {
            return rsChannelgoodsWhMapper.query(parammap);
        } catch (Exception e) {
            logger.error("rs.RsChannelgoodserviceImpl.queryChannelgoodsWhModel", e);
            return null;
        }
    }

    /**
     * Count of Wh rows, returning 0 on a logged failure.
     */
    private int countChannelgoodsWh(Map<String, Object> map) {
        int count = 0;
        try {
            count = rsChannelgoodsWhMapper.count(map);
        } catch (Exception e) {
            logger.error("rs.RsChannelgoodserviceImpl.countChannelgoodsWh", e);
        }
        return count;
    }

    /**
     * Create path for Wh rows. An invalid domain throws under the saveChannelgoodsWh check code
     * before any model is built.
     */
    private RsChannelgoodsWh createRsChannelgoodsWh(RsChannelgoodsWhDomain rsChannelgoodsWhDomain) {
        String errMsg = checkChannelgoodsWh(rsChannelgoodsWhDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelgoodsWh.checkChannelgoodsWh", errMsg);
        }
        RsChannelgoodsWh rsChannelgoodsWh = makeChannelgoodsWh(rsChannelgoodsWhDomain, null);
        setChannelgoodsWhDefault(rsChannelgoodsWh);
        return rsChannelgoodsWh;
    }

    /**
     * Check for a ChannelskuNum domain. The null test runs first, then the tenant rule, and an
     * empty result means valid.
     */
    private String checkChannelskuNum(RsChannelskuNumDomain rsChannelskuNumDomain) {
        if (null == rsChannelskuNumDomain) {
            return "参数为空";
        }
        String errMsg = "";
        if (StringUtils.isBlank(rsChannelskuNumDomain.getTenantCode())) {
            errMsg+="TenantCode为空;";
        }
        return errMsg;
    }

    /**
     * Insert defaults for a ChannelskuNum row; a null model is ignored.
     */
    private void setChannelskuNumDefault(RsChannelskuNum rsChannelskuNum) {
        if (null == rsChannelskuNum) {
            return;
        }
        if (null == rsChannelskuNum.getDataState()) {
            rsChannelskuNum.setDataState(0);
        }
        // One clock read feeds both timestamps, so created and modified match on a new row.
        Date date = getSysDate();
        if (null == rsChannelskuNum.getGmtCreate()) {
            rsChannelskuNum.setGmtCreate(date);
        }
        rsChannelskuNum.setGmtModified(date);
        // When blank, the code is generated from the ChannelskuNum type names and the tenant code.
        if (StringUtils.isBlank(rsChannelskuNum.getChannelskuNumCode())) {
            rsChannelskuNum.setChannelskuNumCode(getNo(null, "RsChannelskuNum", "rsChannelskuNum", rsChannelskuNum.getTenantCode()));
        }
    }

    /**
     * Returns the maximum ChannelskuNum code, or 0 after a logged failure.
     */
    private int getChannelskuNumMaxCode() {
        int code = 0;
        try {
            code = rsChannelskuNumMapper.getMaxCode();
        } catch (Exception e) {
            logger.error("rs.RsChannelgoodserviceImpl.getChannelskuNumMaxCode", e);
        }
        return code;
    }

    /**
     * Refreshes gmtModified ahead of an update.
     */
    private void setChannelskuNumUpdataDefault(RsChannelskuNum rsChannelskuNum) {
        if (null == rsChannelskuNum) {
            return;
        }
        rsChannelskuNum.setGmtModified(getSysDate());
    }

    /**
     * Inserts one ChannelskuNum row, wrapping mapper failures as .ex.
     */
    private void saveChannelskuNumModel(RsChannelskuNum rsChannelskuNum) throws ApiException {
        if (null == rsChannelskuNum) {
            return;
        }
        try {
            rsChannelskuNumMapper.insert(rsChannelskuNum);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuNumModel.ex", e);
        }
    }

    /**
     * Inserts ChannelskuNum rows in one batch, skipped for null or empty input.
     */
    private void saveChannelskuNumBatchModel(List<RsChannelskuNum> rsChannelskuNumList) throws ApiException {
        if (null == rsChannelskuNumList || rsChannelskuNumList.isEmpty()) {
            return;
        }
        try {
            rsChannelskuNumMapper.insertBatch(rsChannelskuNumList);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuNumBatchModel.ex", e);
        }
    }

    /**
     * Looks up a ChannelskuNum row by id. Null, a missing row and a logged failure all give null.
     */
    private RsChannelskuNum getChannelskuNumModelById(Integer channelskuNumId) {
        if (null == channelskuNumId) {
            return null;
        }
        try {
            return rsChannelskuNumMapper.selectByPrimaryKey(channelskuNumId);
        } catch (Exception e) {
            logger.error("rs.RsChannelgoodserviceImpl.getChannelskuNumModelById", e);
            return null;
        }
    }

    /**
     * Looks up by the tenantCode and channelskuNumCode map entries. An empty map returns null.
     */
    private RsChannelskuNum getChannelskuNumModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return rsChannelskuNumMapper.getByCode(map);
        } catch (Exception e) {
            logger.error("rs.RsChannelgoodserviceImpl.getChannelskuNumModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by code and requires exactly one row. For example, a return of 0 for an unknown code
     * raises .num.
     */
    private void delChannelskuNumModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = rsChannelskuNumMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelskuNumModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelskuNumModelByCode.num");
        }
    }

    /**
     * Deletes by id and requires exactly one row.
     */
    private void deleteChannelskuNumModel(Integer channelskuNumId) throws ApiException {
        if (null == channelskuNumId) {
            return;
        }
        int i = 0;
        try {
            i = rsChannelskuNumMapper.deleteByPrimaryKey(channelskuNumId);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelskuNumModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelskuNumModel.num");
        }
    }

    /**
     * Full update by id that requires exactly one changed row.
     */
    private void updateChannelskuNumModel(RsChannelskuNum rsChannelskuNum) throws ApiException {
        if (null == rsChannelskuNum) {
            return;
        }
        int i = 0;
        try {
            i = rsChannelskuNumMapper.updateByPrimaryKey(rsChannelskuNum);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuNumModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuNumModel.num");
        }
    }

    /**
     * Changes a ChannelskuNum row's state by id. The id and target state are both required, or the
     * call does nothing.
     */
    private void updateStateChannelskuNumModel(Integer channelskuNumId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelskuNumId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelskuNumId", channelskuNumId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extras merged here can override channelskuNumId, dataState or oldDataState.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = rsChannelskuNumMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuNumModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuNumModel.null");
        }
    }

    /**
     * Changes a ChannelskuNum row's state by code. The tenant code is passed through as given, and
     * zero changed rows raises .null.
     */
    private void updateStateChannelskuNumModelByCode(String tenantCode, String channelskuNumCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelskuNumCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelskuNumCode", channelskuNumCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = rsChannelskuNumMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuNumModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuNumModelByCode.null");
        }
    }

    /**
     * Copies a ChannelskuNum domain onto a model. Update passes the stored row so the domain is
     * written over it, and create passes null for a new object.
     */
    private RsChannelskuNum makeChannelskuNum(RsChannelskuNumDomain rsChannelskuNumDomain, RsChannelskuNum rsChannelskuNum) {
        if (null == rsChannelskuNumDomain) {
            return null;
        }
        if (null == rsChannelskuNum) {
            rsChannelskuNum = new RsChannelskuNum();
        }
        try {
            BeanUtils.copyAllPropertys(rsChannelskuNum, rsChannelskuNumDomain);
        } catch (Exception e) {
            logger.error("rs.RsChannelgoodserviceImpl.makeChannelskuNum", e);
            return null;
        }
        return rsChannelskuNum;
    }

    /**
     * Builds a ChannelskuNum response by copy, returning null on failure.
     */
    private RsChannelskuNumReDomain makeRsChannelskuNumReDomain(RsChannelskuNum rsChannelskuNum) {
        if (null == rsChannelskuNum) {
            return null;
        }
        RsChannelskuNumReDomain rsChannelskuNumReDomain = new RsChannelskuNumReDomain();
        try {
            BeanUtils.copyAllPropertys(rsChannelskuNumReDomain, rsChannelskuNum);
        } catch (Exception e) {
            logger.error("rs.RsChannelgoodserviceImpl.makeRsChannelskuNumReDomain", e);
            return null;
        }
        return rsChannelskuNumReDomain;
    }

    /**
     * List of ChannelskuNum rows for the map, or null on a logged failure.
     */
    private List<RsChannelskuNum> queryChannelskuNumModelPage(Map<String, Object> parammap) {
        try {
            return rsChannelskuNumMapper.query(parammap);
        } catch (Exception e) {
            logger.error("rs.RsChannelgoodserviceImpl.queryChannelskuNumModel", e);
            return null;
        }
    }

    /**
     * Count of ChannelskuNum rows, or 0 on a logged failure.
     */
    private int countChannelskuNum(Map<String, Object> map) {
        int count = 0;
        try {
            count = rsChannelskuNumMapper.count(map);
        } catch (Exception e) {
            logger.error("rs.RsChannelgoodserviceImpl.countChannelskuNum", e);
        }
        return count;
    }

    /**
     * Create path for ChannelskuNum rows: check, copy, defaults, in that order, and the check
     * message becomes the exception text.
     */
    private RsChannelskuNum createRsChannelskuNum(RsChannelskuNumDomain rsChannelskuNumDomain) {
        String errMsg = checkChannelskuNum(rsChannelskuNumDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuNum.checkChannelskuNum", errMsg);
        }
        RsChannelskuNum rsChannelskuNum = makeChannelskuNum(rsChannelskuNumDomain, null);
        setChannelskuNumDefault(rsChannelskuNum);
        return rsChannelskuNum;
    }

    /**
     * Check for a ChannelskuNumsku domain. The only rule is a non-blank tenant code, and null
     * input gives 参数为空.
     */
    private String checkChannelskuNumsku(RsChannelskuNumskuDomain rsChannelskuNumskuDomain) {
        if (null == rsChannelskuNumskuDomain) {
            return "参数为空";
        }
        String errMsg = "";
        if (StringUtils.isBlank(rsChannelskuNumskuDomain.getTenantCode())) {
            errMsg+="TenantCode为空;";
        }
        return errMsg;
    }

    /**
     * Insert defaults for a ChannelskuNumsku row: state 0 when unset, and database time for both
     * timestamps when creating.
     */
    private void setChannelskuNumskuDefault(RsChannelskuNumsku rsChannelskuNumsku) {
        if (null == rsChannelskuNumsku) {
            return;
        }
        if (null == rsChannelskuNumsku.getDataState()) {
            rsChannelskuNumsku.setDataState(0);
        }
        Date date = getSysDate();
        if (null == rsChannelskuNumsku.getGmtCreate()) {
            rsChannelskuNumsku.setGmtCreate(date);
        }
        rsChannelskuNumsku.setGmtModified(date);
        // A caller-supplied code survives; otherwise getNo produces one for the tenant.
        if (StringUtils.isBlank(rsChannelskuNumsku.getChannelskuNumskuCode())) {
            rsChannelskuNumsku.setChannelskuNumskuCode(getNo(null, "RsChannelskuNumsku", "rsChannelskuNumsku", rsChannelskuNumsku.getTenantCode()));
        }
    }

    /**
     * Returns the maximum ChannelskuNumsku code, or 0 when the mapper throws.
     */
    private int getChannelskuNumskuMaxCode() {
        int code = 0;
        try {
            code = rsChannelskuNumskuMapper.getMaxCode();
        } catch (Exception e) {
            logger.error("rs.RsChannelgoodserviceImpl.getChannelskuNumskuMaxCode", e);
        }
        return code;
    }

    /**
     * Only gmtModified changes on the update path.
     */
    private void setChannelskuNumskuUpdataDefault(RsChannelskuNumsku rsChannelskuNumsku) {
        if (null == rsChannelskuNumsku) {
            return;
        }
        rsChannelskuNumsku.setGmtModified(getSysDate());
    }

    /**
     * Inserts one ChannelskuNumsku row; failure becomes .ex.
     */
    private void saveChannelskuNumskuModel(RsChannelskuNumsku rsChannelskuNumsku) throws ApiException {
        if (null == rsChannelskuNumsku) {
            return;
        }
        try {
            rsChannelskuNumskuMapper.insert(rsChannelskuNumsku);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuNumskuModel.ex", e);
        }
    }

    /**
     * Batch insert of ChannelskuNumsku rows in one call.
     */
    private void saveChannelskuNumskuBatchModel(List<RsChannelskuNumsku> rsChannelskuNumskuList) throws ApiException {
        if (null == rsChannelskuNumskuList || rsChannelskuNumskuList.isEmpty()) {
            return;
        }
        try {
            rsChannelskuNumskuMapper.insertBatch(rsChannelskuNumskuList);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuNumskuBatchModel.ex", e);
        }
    }

    /**
     * Reads a ChannelskuNumsku row by id, giving null for null, missing or failed reads.
     */
    private RsChannelskuNumsku getChannelskuNumskuModelById(Integer channelskuNumskuId) {
        if (null == channelskuNumskuId) {
            return null;
        }
        try {
            return rsChannelskuNumskuMapper.selectByPrimaryKey(channelskuNumskuId);
        } catch (Exception e) {
            logger.error("rs.RsChannelgoodserviceImpl.getChannelskuNumskuModelById", e);
            return null;
        }
    }

    /**
     * Looks up a ChannelskuNumsku row by tenant and code, giving null for an empty map.
     */
    private RsChannelskuNumsku getChannelskuNumskuModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return rsChannelskuNumskuMapper.getByCode(map);
        } catch (Exception e) {
            logger.error("rs.RsChannelgoodserviceImpl.getChannelskuNumskuModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by code, where anything but one removed row raises .num.
     */
    private void delChannelskuNumskuModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = rsChannelskuNumskuMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelskuNumskuModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelskuNumskuModelByCode.num");
        }
    }

    /**
     * Deletes by id, where anything but one removed row raises .num.
     */
    private void deleteChannelskuNumskuModel(Integer channelskuNumskuId) throws ApiException {
        if (null == channelskuNumskuId) {
            return;
        }
        int i = 0;
        try {
            i = rsChannelskuNumskuMapper.deleteByPrimaryKey(channelskuNumskuId);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelskuNumskuModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelskuNumskuModel.num");
        }
    }

    /**
     * Updates by id, where anything but one changed row raises .num.
     */
    private void updateChannelskuNumskuModel(RsChannelskuNumsku rsChannelskuNumsku) throws ApiException {
        if (null == rsChannelskuNumsku) {
            return;
        }
        int i = 0;
        try {
            i = rsChannelskuNumskuMapper.updateByPrimaryKey(rsChannelskuNumsku);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuNumskuModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuNumskuModel.num");
        }
    }

    /**
     * Changes a ChannelskuNumsku row's state by id. The map is built fresh for each call, so the
     * caller's extras map is read but never modified.
     */
    private void updateStateChannelskuNumskuModel(Integer channelskuNumskuId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelskuNumskuId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelskuNumskuId", channelskuNumskuId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = rsChannelskuNumskuMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuNumskuModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuNumskuModel.null");
        }
    }

    /**
     * Changes a ChannelskuNumsku row's state by tenant and code, succeeding on any positive row
     * count.
     */
    private void updateStateChannelskuNumskuModelByCode(String tenantCode, String channelskuNumskuCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelskuNumskuCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelskuNumskuCode", channelskuNumskuCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = rsChannelskuNumskuMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuNumskuModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuNumskuModelByCode.null");
        }
    }


	
	/**
	 * Copies a ChannelskuNumsku domain onto a model; a copy failure falls through to the final
	 * null after logging.
	 */
	private RsChannelskuNumsku makeChannelskuNumsku(RsChannelskuNumskuDomain rsChannelskuNumskuDomain, RsChannelskuNumsku rsChannelskuNumsku) {
		if (null == rsChannelskuNumskuDomain) {
			return null;
		}
		if (null == rsChannelskuNumsku) {
			rsChannelskuNumsku = new RsChannelskuNumsku();
		}
		try {
			BeanUtils.copyAllPropertys(rsChannelskuNumsku, rsChannelskuNumskuDomain);
			return rsChannelskuNumsku;
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.makeChannelskuNumsku", e);
		}
		return null;
	}

	/**
	 * Builds a ChannelskuNumsku response by copy, with null as the failure result.
	 */
	private RsChannelskuNumskuReDomain makeRsChannelskuNumskuReDomain(RsChannelskuNumsku rsChannelskuNumsku) {
		if (null == rsChannelskuNumsku) {
			return null;
		}
		RsChannelskuNumskuReDomain rsChannelskuNumskuReDomain = new RsChannelskuNumskuReDomain();
		try {
			BeanUtils.copyAllPropertys(rsChannelskuNumskuReDomain, rsChannelskuNumsku);
			return rsChannelskuNumskuReDomain;
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.makeRsChannelskuNumskuReDomain", e);
		}
		return null;
	}
	/**
	 * List of ChannelskuNumsku rows, or null when the mapper throws.
	 */
	private List<RsChannelskuNumsku> queryChannelskuNumskuModelPage(Map<String, Object> parammap) {
		try {
			List<RsChannelskuNumsku> list = rsChannelskuNumskuMapper.query(parammap);
			return list;
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.queryChannelskuNumskuModel", e);
		}
		return null;
	}
	
	/**
	 * Count of ChannelskuNumsku rows, or 0 when the mapper throws.
	 */
	private int countChannelskuNumsku(Map<String, Object> map) {
		int count = 0;
		try {
			count = rsChannelskuNumskuMapper.count(map);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.countChannelskuNumsku", e);
		}
		return count;
	}
	
	/**
	 * Create path for ChannelskuNumsku rows. The check result doubles as the error text of the
	 * thrown ApiException.
	 */
	private RsChannelskuNumsku createRsChannelskuNumsku(RsChannelskuNumskuDomain rsChannelskuNumskuDomain) {
		String checkChannelskuNumsku = this.checkChannelskuNumsku(rsChannelskuNumskuDomain);
        if (StringUtils.isNotBlank(checkChannelskuNumsku)) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuNumsku.checkChannelskuNumsku", checkChannelskuNumsku);
        }
        RsChannelskuNumsku rsChannelskuNumsku = this.makeChannelskuNumsku(rsChannelskuNumskuDomain, null);
        this.setChannelskuNumskuDefault(rsChannelskuNumsku);
        return rsChannelskuNumsku;
	}
	
	/**
	 * Check for a ChannelskuPricelist domain, which is valid when the tenant code is present.
	 */
	private String checkChannelskuPricelist(RsChannelskuPricelistDomain rsChannelskuPricelistDomain) {
		if (null == rsChannelskuPricelistDomain) {
			return "参数为空";
		}
		String str = "";
		if (StringUtils.isBlank(rsChannelskuPricelistDomain.getTenantCode())) {
			str += "TenantCode为空;";
		}
		return str;
	}
	
	/**
	 * Insert defaults for a ChannelskuPricelist row. They run after the copy, so the domain's
	 * values take precedence wherever they are set.
	 */
	private void setChannelskuPricelistDefault(RsChannelskuPricelist rsChannelskuPricelist) {
		if (null == rsChannelskuPricelist) {
			return;
		}
		if (null == rsChannelskuPricelist.getDataState()) {
			rsChannelskuPricelist.setDataState(0);
		}
		Date sysDate = this.getSysDate();
		if (null == rsChannelskuPricelist.getGmtCreate()) {
			rsChannelskuPricelist.setGmtCreate(sysDate);
		}
		rsChannelskuPricelist.setGmtModified(sysDate);
		// Generates a code only when the copied code is blank, using the tenant code from the
		// model.
		if (StringUtils.isBlank(rsChannelskuPricelist.getChannelskuPricelistCode())) {
			rsChannelskuPricelist.setChannelskuPricelistCode(getNo(null,"RsChannelskuPricelist", "rsChannelskuPricelist", rsChannelskuPricelist.getTenantCode()));
		}
	}
	
	/**
	 * Returns the maximum ChannelskuPricelist code, or 0 after logging a failure.
	 */
	private int getChannelskuPricelistMaxCode() {
		int maxCode = 0;
		try {
			maxCode = rsChannelskuPricelistMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.getChannelskuPricelistMaxCode", e);
		}
		return maxCode;
	}

	// 设置渠道报价表的修改默认值
	private void setChannelskuPricelistUpdataDefault(RsChannelskuPricelist rsChannelskuPricelist) {
		// A null model is skipped; otherwise only the modification time changes.
		if (null == rsChannelskuPricelist) {
			return;
		}
		rsChannelskuPricelist.setGmtModified(this.getSysDate());
	}
	
	// 保存渠道报价表
	private void saveChannelskuPricelistModel(RsChannelskuPricelist rsChannelskuPricelist) throws ApiException {
		// A null model returns before the mapper is called.
		if (null == rsChannelskuPricelist) {
			return ;
		}
		
		try {
			rsChannelskuPricelistMapper.insert(rsChannelskuPricelist);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuPricelistModel.ex", e);
		}
	}
	
	// 批量保存渠道报价表
	private void saveChannelskuPricelistBatchModel(List<RsChannelskuPricelist> rsChannelskuPricelistList) throws ApiException {
		// Batch save that does nothing for a null or empty list.
		if (null == rsChannelskuPricelistList ||rsChannelskuPricelistList.isEmpty()) {
			return ;
		}
		
		try {
			rsChannelskuPricelistMapper.insertBatch(rsChannelskuPricelistList);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuPricelistBatchModel.ex", e);
		}
	}
	
	// 根据ID获取渠道报价表
	private RsChannelskuPricelist getChannelskuPricelistModelById(Integer channelskuPricelistId) {
		// A mapper exception is logged and gives null, the same as a missing row.
		if (null == channelskuPricelistId) {
			return null;
		}
		
		try {
			return rsChannelskuPricelistMapper.selectByPrimaryKey(channelskuPricelistId);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.getChannelskuPricelistModelById", e);
		}
		return null;
	}
	
	// 根据编码获取渠道报价表
	private RsChannelskuPricelist getChannelskuPricelistModelByCode(Map<String, Object> map) {
		// The map must hold the lookup keys; null or empty returns null.
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return rsChannelskuPricelistMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.getChannelskuPricelistModelByCode", e);
		}
		return null;
	}
	
	//根据编码删除渠道报价表
	private void delChannelskuPricelistModelByCode(Map<String, Object> map) {
		// Exactly one row must be deleted, otherwise .num.
		if (null == map || map.isEmpty()) {
			return ;
		}
		int num = 0;
		try {
			num = rsChannelskuPricelistMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelskuPricelistModelByCode.ex", e);
		}
		if(1 != num){
			throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelskuPricelistModelByCode.num");
		}
	}
	
	// 根据ID删除渠道报价表
	private void deleteChannelskuPricelistModel(Integer channelskuPricelistId) throws ApiException {
		// A null id is ignored, and a count other than one fails.
		if (null == channelskuPricelistId) {
			return ;
		}		
		int num = 0;
		try {
			num = rsChannelskuPricelistMapper.deleteByPrimaryKey(channelskuPricelistId);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelskuPricelistModel.ex", e);
		}
		if(1 != num){
			throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelskuPricelistModel.num");
		}
	}
	
	// 更新渠道报价表
	private void updateChannelskuPricelistModel(RsChannelskuPricelist rsChannelskuPricelist) throws ApiException {
		// A null model is ignored, and a count other than one fails.
		if (null == rsChannelskuPricelist) {
			return ;
		}		
		int num = 0;
		try {
			num = rsChannelskuPricelistMapper.updateByPrimaryKey(rsChannelskuPricelist);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuPricelistModel.ex", e);
		}
		if(1 != num){
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuPricelistModel.num");
		}
	}
	
	
	// 渠道报价表数据状态更新
	private void updateStateChannelskuPricelistModel(Integer channelskuPricelistId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// Builds the map with channelskuPricelistId, dataState and oldDataState; a null id or
		// state returns early.
		if (null == channelskuPricelistId || null == dataState) {
			return ;
		}		
		int num = 0;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelskuPricelistId", channelskuPricelistId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);

		// Later keys from the extras win over the fixed ones.
		if (null != paramMap &&!paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		try {
			num = rsChannelskuPricelistMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuPricelistModel.ex", e);
		}
		if(num <= 0){
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuPricelistModel.null");
		}
	}
	
	// 根据编码更新渠道报价表的状态
	private void updateStateChannelskuPricelistModelByCode(String tenantCode,String channelskuPricelistCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// The code-keyed variant requires a non-blank code and a target state; tenantCode is added
		// unchecked.
		if (StringUtils.isBlank(channelskuPricelistCode)
				|| null == dataState) {
			return ;
		}		
		int num = 0;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelskuPricelistCode", channelskuPricelistCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);

		if (null != paramMap &&!paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		try {
			num = rsChannelskuPricelistMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuPricelistModelByCode.ex", e);
		}
		if(num <= 0){
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuPricelistModelByCode.null");
		}
	}

	/**
	 * Copies a ChannelskuPricelist domain onto a model. A null domain gives null, and a copy
	 * failure is logged and gives null.
	 */
	private RsChannelskuPricelist makeChannelskuPricelist(RsChannelskuPricelistDomain rsChannelskuPricelistDomain, RsChannelskuPricelist rsChannelskuPricelist) {
		if (null == rsChannelskuPricelistDomain) {
			return null;
		}
		if (null == rsChannelskuPricelist) {
			rsChannelskuPricelist = new RsChannelskuPricelist();
		}
		try {
			BeanUtils.copyAllPropertys(rsChannelskuPricelist, rsChannelskuPricelistDomain);
			return rsChannelskuPricelist;
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.makeChannelskuPricelist", e);
		}
		return null;
	}

	/**
	 * Builds the ChannelskuPricelist response by copy, giving null on null input or failure.
	 */
	private RsChannelskuPricelistReDomain makeRsChannelskuPricelistReDomain(RsChannelskuPricelist rsChannelskuPricelist) {
		if (null == rsChannelskuPricelist) {
			return null;
		}
		RsChannelskuPricelistReDomain rsChannelskuPricelistReDomain = new RsChannelskuPricelistReDomain();
		try {
			BeanUtils.copyAllPropertys(rsChannelskuPricelistReDomain, rsChannelskuPricelist);
			return rsChannelskuPricelistReDomain;
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.makeRsChannelskuPricelistReDomain", e);
		}
		return null;
	}
	/**
	 * List of ChannelskuPricelist rows, or null when the query fails.
	 */
	private List<RsChannelskuPricelist> queryChannelskuPricelistModelPage(Map<String, Object> parammap) {
		try {
			List<RsChannelskuPricelist> list = rsChannelskuPricelistMapper.query(parammap);
			return list;
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.queryChannelskuPricelistModel", e);
		}
		return null;
	}
	
	/**
	 * Count of ChannelskuPricelist rows, or 0 when the query fails.
	 */
	private int countChannelskuPricelist(Map<String, Object> map) {
		int count = 0;
		try {
			count = rsChannelskuPricelistMapper.count(map);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.countChannelskuPricelist", e);
		}
		return count;
	}
	
	/**
	 * Create path for ChannelskuPricelist rows: check, copy into a new model, defaults.
	 */
	private RsChannelskuPricelist createRsChannelskuPricelist(RsChannelskuPricelistDomain rsChannelskuPricelistDomain) {
		String checkChannelskuPricelist = this.checkChannelskuPricelist(rsChannelskuPricelistDomain);
        if (StringUtils.isNotBlank(checkChannelskuPricelist)) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuPricelist.checkChannelskuPricelist", checkChannelskuPricelist);
        }
        RsChannelskuPricelist rsChannelskuPricelist = this.makeChannelskuPricelist(rsChannelskuPricelistDomain, null);
        this.setChannelskuPricelistDefault(rsChannelskuPricelist);
        return rsChannelskuPricelist;
	}
	
	/**
	 * Check for a ChannelskuPrice domain, returning an empty string when it passes.
	 */
	private String checkChannelskuPrice(RsChannelskuPriceDomain rsChannelskuPriceDomain) {
		if (null == rsChannelskuPriceDomain) {
			return "参数为空";
		}
		String str = "";
		if (StringUtils.isBlank(rsChannelskuPriceDomain.getTenantCode())) {
			str += "TenantCode为空;";
		}
		return str;
	}
	
	/**
	 * Insert defaults for a ChannelskuPrice row, with state 0 only when the domain left it null.
	 */
	private void setChannelskuPriceDefault(RsChannelskuPrice rsChannelskuPrice) {
		if (null == rsChannelskuPrice) {
			return;
		}
		if (null == rsChannelskuPrice.getDataState()) {
			rsChannelskuPrice.setDataState(0);
		}
		Date sysDate = this.getSysDate();
		if (null == rsChannelskuPrice.getGmtCreate()) {
			rsChannelskuPrice.setGmtCreate(sysDate);
		}
		rsChannelskuPrice.setGmtModified(sysDate);
		// Keeps a supplied code and otherwise obtains one from getNo for the row's tenant.
		if (StringUtils.isBlank(rsChannelskuPrice.getChannelskuPriceCode())) {
			rsChannelskuPrice.setChannelskuPriceCode(getNo(null,"RsChannelskuPrice", "rsChannelskuPrice", rsChannelskuPrice.getTenantCode()));
		}
	}
	
	/**
	 * Returns the maximum ChannelskuPrice code, or 0 on failure.
	 */
	private int getChannelskuPriceMaxCode() {
		int maxCode = 0;
		try {
			maxCode = rsChannelskuPriceMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.getChannelskuPriceMaxCode", e);
		}
		return maxCode;
	}

	// 设置价格的修改默认值
	private void setChannelskuPriceUpdataDefault(RsChannelskuPrice rsChannelskuPrice) {
		// Only gmtModified is set here; a failed clock read leaves it null.
		if (null == rsChannelskuPrice) {
			return;
		}
		rsChannelskuPrice.setGmtModified(this.getSysDate());
	}
	
	// 保存价格
	private void saveChannelskuPriceModel(RsChannelskuPrice rsChannelskuPrice) throws ApiException {
		// Inserts one ChannelskuPrice row; an exception is wrapped with .ex.
		if (null == rsChannelskuPrice) {
			return ;
		}
		
		try {
			rsChannelskuPriceMapper.insert(rsChannelskuPrice);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuPriceModel.ex", e);
		}
	}
	
	// 批量保存价格
	private void saveChannelskuPriceBatchModel(List<RsChannelskuPrice> rsChannelskuPriceList) throws ApiException {
		// Inserts the list in one call, or nothing for empty input.
		if (null == rsChannelskuPriceList ||rsChannelskuPriceList.isEmpty()) {
			return ;
		}
		
		try {
			rsChannelskuPriceMapper.insertBatch(rsChannelskuPriceList);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuPriceBatchModel.ex", e);
		}
	}
	
	// 根据ID获取价格
	private RsChannelskuPrice getChannelskuPriceModelById(Integer channelskuPriceId) {
		// Looks up by id, where read errors are logged and become null.
		if (null == channelskuPriceId) {
			return null;
		}
		
		try {
			return rsChannelskuPriceMapper.selectByPrimaryKey(channelskuPriceId);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.getChannelskuPriceModelById", e);
		}
		return null;
	}
	
	// 根据编码获取价格
	private RsChannelskuPrice getChannelskuPriceModelByCode(Map<String, Object> map) {
		// Looks up by code through the two-key map.
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return rsChannelskuPriceMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.getChannelskuPriceModelByCode", e);
		}
		return null;
	}
	
	//根据编码删除价格
	private void delChannelskuPriceModelByCode(Map<String, Object> map) {
		// Deletes by code with the exactly-one rule.
		if (null == map || map.isEmpty()) {
			return ;
		}
		int num = 0;
		try {
			num = rsChannelskuPriceMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelskuPriceModelByCode.ex", e);
		}
		if(1 != num){
			throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelskuPriceModelByCode.num");
		}
	}
	
	// 根据ID删除价格
	private void deleteChannelskuPriceModel(Integer channelskuPriceId) throws ApiException {
		// Deletes by id with the exactly-one rule.
		if (null == channelskuPriceId) {
			return ;
		}		
		int num = 0;
		try {
			num = rsChannelskuPriceMapper.deleteByPrimaryKey(channelskuPriceId);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelskuPriceModel.ex", e);
		}
		if(1 != num){
			throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelskuPriceModel.num");
		}
	}
	
	// 更新价格
	private void updateChannelskuPriceModel(RsChannelskuPrice rsChannelskuPrice) throws ApiException {
		// Updates by id with the exactly-one rule.
		if (null == rsChannelskuPrice) {
			return ;
		}		
		int num = 0;
		try {
			num = rsChannelskuPriceMapper.updateByPrimaryKey(rsChannelskuPrice);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuPriceModel.ex", e);
		}
		if(1 != num){
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuPriceModel.num");
		}
	}
	
	
	// 价格数据状态更新
	private void updateStateChannelskuPriceModel(Integer channelskuPriceId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// Changes a ChannelskuPrice row's state by id, failing with .null only when no row
		// changed.
		if (null == channelskuPriceId || null == dataState) {
			return ;
		}		
		int num = 0;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelskuPriceId", channelskuPriceId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);

		if (null != paramMap &&!paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		try {
			num = rsChannelskuPriceMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuPriceModel.ex", e);
		}
		if(num <= 0){
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuPriceModel.null");
		}
	}
	
	// 根据编码更新价格的状态
	private void updateStateChannelskuPriceModelByCode(String tenantCode,String channelskuPriceCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// Changes a ChannelskuPrice row's state by code; a blank code or a null state makes it a
		// no-op.
		if (StringUtils.isBlank(channelskuPriceCode)
				|| null == dataState) {
			return ;
		}		
		int num = 0;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelskuPriceCode", channelskuPriceCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);

		if (null != paramMap &&!paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		try {
			num = rsChannelskuPriceMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuPriceModelByCode.ex", e);
		}
		if(num <= 0){
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuPriceModelByCode.null");
		}
	}



	/**
	 * Copies a ChannelskuPrice domain onto the given model or a new one, returning null on a
	 * failed copy.
	 */
	private RsChannelskuPrice makeChannelskuPrice(RsChannelskuPriceDomain rsChannelskuPriceDomain,
			RsChannelskuPrice rsChannelskuPrice) {
		if (null == rsChannelskuPriceDomain) {
			return null;
		}
		if (null == rsChannelskuPrice) {
			rsChannelskuPrice = new RsChannelskuPrice();
		}
		try {
			BeanUtils.copyAllPropertys(rsChannelskuPrice, rsChannelskuPriceDomain);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.makeChannelskuPrice", e);
			return null;
		}
		return rsChannelskuPrice;
	}

	/**
	 * Builds the ChannelskuPrice response by copy, or null.
	 */
	private RsChannelskuPriceReDomain makeRsChannelskuPriceReDomain(RsChannelskuPrice rsChannelskuPrice) {
		if (null == rsChannelskuPrice) {
			return null;
		}
		RsChannelskuPriceReDomain rsChannelskuPriceReDomain = new RsChannelskuPriceReDomain();
		try {
			BeanUtils.copyAllPropertys(rsChannelskuPriceReDomain, rsChannelskuPrice);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.makeRsChannelskuPriceReDomain", e);
			return null;
		}
		return rsChannelskuPriceReDomain;
	}

	/**
	 * List query for ChannelskuPrice rows, null on failure.
	 */
	private List<RsChannelskuPrice> queryChannelskuPriceModelPage(Map<String, Object> parammap) {
		try {
			return rsChannelskuPriceMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.queryChannelskuPriceModel", e);
			return null;
		}
	}

	/**
	 * Count query for ChannelskuPrice rows, 0 on failure.
	 */
	private int countChannelskuPrice(Map<String, Object> map) {
		int i = 0;
		try {
			i = rsChannelskuPriceMapper.count(map);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.countChannelskuPrice", e);
		}
		return i;
	}

	/**
	 * Create path for ChannelskuPrice rows; invalid input throws before copying.
	 */
	private RsChannelskuPrice createRsChannelskuPrice(RsChannelskuPriceDomain rsChannelskuPriceDomain) {
		String checkStr = checkChannelskuPrice(rsChannelskuPriceDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuPrice.checkChannelskuPrice", checkStr);
		}
		RsChannelskuPrice rsChannelskuPrice = makeChannelskuPrice(rsChannelskuPriceDomain, null);
		setChannelskuPriceDefault(rsChannelskuPrice);
		return rsChannelskuPrice;
	}

	/**
	 * Check for a ChannelskuPricesku domain; only the tenant code is required.
	 */
	private String checkChannelskuPricesku(RsChannelskuPriceskuDomain rsChannelskuPriceskuDomain) {
		if (null == rsChannelskuPriceskuDomain) {
			return "参数为空";
		}
		String str = "";
		if (StringUtils.isBlank(rsChannelskuPriceskuDomain.getTenantCode())) {
			str = str + "TenantCode为空;";
		}
		return str;
	}

	/**
	 * Insert defaults for a ChannelskuPricesku row; a null model is ignored.
	 */
	private void setChannelskuPriceskuDefault(RsChannelskuPricesku rsChannelskuPricesku) {
		if (null == rsChannelskuPricesku) {
			return;
		}
		if (null == rsChannelskuPricesku.getDataState()) {
			// Integer.valueOf(0) sets the same default state of 0 that the other kinds use.
			rsChannelskuPricesku.setDataState(Integer.valueOf(0));
		}
		Date sysdate = getSysDate();
		if (null == rsChannelskuPricesku.getGmtCreate()) {
			rsChannelskuPricesku.setGmtCreate(sysdate);
		}
		rsChannelskuPricesku.setGmtModified(sysdate);

		// The code is generated only when blank, from the ChannelskuPricesku type names and the
		// tenant code.
		if (StringUtils.isBlank(rsChannelskuPricesku.getChannelskuPriceskuCode())) {

			rsChannelskuPricesku.setChannelskuPriceskuCode(getNo(null, "RsChannelskuPricesku", "rsChannelskuPricesku",rsChannelskuPricesku.getTenantCode()));
		}
	}

	/**
	 * Returns the maximum ChannelskuPricesku code, or 0 after a logged failure.
	 */
	private int getChannelskuPriceskuMaxCode() {
		int maxCode = 0;
		try {
			maxCode = rsChannelskuPriceskuMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.getChannelskuPriceskuMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * Refreshes the modified time before a full update.
	 */
	private void setChannelskuPriceskuUpdataDefault(RsChannelskuPricesku rsChannelskuPricesku) {
		if (null == rsChannelskuPricesku) {
			return;
		}

		rsChannelskuPricesku.setGmtModified(getSysDate());
	}

	/**
	 * Inserts one ChannelskuPricesku row, wrapping failures as .ex.
	 */
	private void saveChannelskuPriceskuModel(RsChannelskuPricesku rsChannelskuPricesku) throws ApiException {
		if (null == rsChannelskuPricesku) {
			return;
		}
		try {
			rsChannelskuPriceskuMapper.insert(rsChannelskuPricesku);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuPriceskuModel.ex", e);
		}
	}

	/**
	 * Inserts a batch of ChannelskuPricesku rows, skipping empty input.
	 */
	private void saveChannelskuPriceskuBatchModel(List<RsChannelskuPricesku> rsChannelskuPriceskuList)
			throws ApiException {
		if (null == rsChannelskuPriceskuList || rsChannelskuPriceskuList.isEmpty()) {
			return;
		}
		try {
			rsChannelskuPriceskuMapper.insertBatch(rsChannelskuPriceskuList);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuPriceskuBatchModel.ex", e);
		}
	}

	/**
	 * Reads by id; a null id returns null before any query.
	 */
	private RsChannelskuPricesku getChannelskuPriceskuModelById(Integer channelskuPriceskuId) {
		if (null == channelskuPriceskuId) {
			return null;
		}
		// The variable stays null when the mapper throws, so the method returns null after
		// logging.
		RsChannelskuPricesku rsChannelskuPricesku = null;
		try {
			rsChannelskuPricesku = rsChannelskuPriceskuMapper.selectByPrimaryKey(channelskuPriceskuId);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.getChannelskuPriceskuModelById", e);
		}
		return rsChannelskuPricesku;
	}

	/**
	 * Looks up by tenant and code, or returns null for an empty map.
	 */
	private RsChannelskuPricesku getChannelskuPriceskuModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return rsChannelskuPriceskuMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.getChannelskuPriceskuModelByCode", e);
		}
		return null;
	}

	/**
	 * Deletes by code, where a count other than one raises .num.
	 */
	private void delChannelskuPriceskuModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = rsChannelskuPriceskuMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelskuPriceskuModelByCode.ex", e);
		}
		if (1 != i) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelskuPriceskuModelByCode.num");
		}
	}

	/**
	 * Deletes by id, where a count other than one raises .num.
	 */
	private void deleteChannelskuPriceskuModel(Integer channelskuPriceskuId) throws ApiException {
		if (null == channelskuPriceskuId) {
			return;
		}
		int i = 0;
		try {
			i = rsChannelskuPriceskuMapper.deleteByPrimaryKey(channelskuPriceskuId);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelskuPriceskuModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelskuPriceskuModel.num");
		}
	}

	/**
	 * Updates by id, where a count other than one raises .num.
	 */
	private void updateChannelskuPriceskuModel(RsChannelskuPricesku rsChannelskuPricesku) throws ApiException {
		if (null == rsChannelskuPricesku) {
			return;
		}
		int i = 0;
		try {
			i = rsChannelskuPriceskuMapper.updateByPrimaryKey(rsChannelskuPricesku);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuPriceskuModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuPriceskuModel.num");
		}
	}

	/**
	 * Changes a ChannelskuPricesku row's state by id; zero changed rows raises .null.
	 */
	private void updateStateChannelskuPriceskuModel(Integer channelskuPriceskuId, Integer dataState,
			Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == channelskuPriceskuId || null == dataState) {
			return;
		}
		// A raw HashMap works like the typed maps elsewhere, because the variable is declared with
		// String keys and Object values.
		Map<String, Object> map = new HashMap();
		map.put("channelskuPriceskuId", channelskuPriceskuId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = rsChannelskuPriceskuMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuPriceskuModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuPriceskuModel.null");
		}
	}

	/**
	 * Changes a ChannelskuPricesku row's state by code; only the code and the state are checked.
	 */
	private void updateStateChannelskuPriceskuModelByCode(String tenantCode, String channelskuPriceskuCode, Integer dataState,
			Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(channelskuPriceskuCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("tenantCode", tenantCode);
		map.put("channelskuPriceskuCode", channelskuPriceskuCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = rsChannelskuPriceskuMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuPriceskuModelByCode.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuPriceskuModelByCode.null");
		}
	}

	/**
	 * Copies a ChannelskuPricesku domain onto a model and logs on failure.
	 */
	private RsChannelskuPricesku makeChannelskuPricesku(RsChannelskuPriceskuDomain rsChannelskuPriceskuDomain,
			RsChannelskuPricesku rsChannelskuPricesku) {
		if (null == rsChannelskuPriceskuDomain) {
			return null;
		}
		if (null == rsChannelskuPricesku) {
			rsChannelskuPricesku = new RsChannelskuPricesku();
		}
		try {
			BeanUtils.copyAllPropertys(rsChannelskuPricesku, rsChannelskuPriceskuDomain);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.makeChannelskuPricesku", e);
			return null;
		}
		return rsChannelskuPricesku;
	}

	/**
	 * Builds the ChannelskuPricesku response by copy.
	 */
	private RsChannelskuPriceskuReDomain makeRsChannelskuPriceskuReDomain(RsChannelskuPricesku rsChannelskuPricesku) {
		if (null == rsChannelskuPricesku) {
			return null;
		}
		RsChannelskuPriceskuReDomain rsChannelskuPriceskuReDomain = new RsChannelskuPriceskuReDomain();
		try {
			BeanUtils.copyAllPropertys(rsChannelskuPriceskuReDomain, rsChannelskuPricesku);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.makeRsChannelskuPriceskuReDomain", e);
			return null;
		}
		return rsChannelskuPriceskuReDomain;
	}

	/**
	 * List of ChannelskuPricesku rows, or null on failure.
	 */
	private List<RsChannelskuPricesku> queryChannelskuPriceskuModelPage(Map<String, Object> parammap) {
		try {
			return rsChannelskuPriceskuMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.queryChannelskuPriceskuModel", e);
			return null;
		}
	}

	/**
	 * Count of ChannelskuPricesku rows, or 0 on failure.
	 */
	private int countChannelskuPricesku(Map<String, Object> map) {
		int i = 0;
		try {
			i = rsChannelskuPriceskuMapper.count(map);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.countChannelskuPricesku", e);
		}
		return i;
	}

	/**
	 * Create path for ChannelskuPricesku rows: check, copy, defaults.
	 */
	private RsChannelskuPricesku createRsChannelskuPricesku(RsChannelskuPriceskuDomain rsChannelskuPriceskuDomain) {
		String checkStr = checkChannelskuPricesku(rsChannelskuPriceskuDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuPricesku.checkChannelskuPricesku", checkStr);
		}
		RsChannelskuPricesku rsChannelskuPricesku = makeChannelskuPricesku(rsChannelskuPriceskuDomain, null);
		setChannelskuPriceskuDefault(rsChannelskuPricesku);
		return rsChannelskuPricesku;
	}

	/**
	 * Check for a ChannelskuRem domain, where a blank tenant code is the only possible failure
	 * besides null.
	 */
	private String checkChannelskuRem(RsChannelskuRemDomain rsChannelskuRemDomain) {
		if (null == rsChannelskuRemDomain) {
			return "参数为空";
		}
		String str = "";
		if (StringUtils.isBlank(rsChannelskuRemDomain.getTenantCode())) {
			str = str + "TenantCode为空;";
		}
		return str;
	}

	/**
	 * Insert defaults for a ChannelskuRem row, using one clock value for both timestamps.
	 */
	private void setChannelskuRemDefault(RsChannelskuRem rsChannelskuRem) {
		if (null == rsChannelskuRem) {
			return;
		}
		if (null == rsChannelskuRem.getDataState()) {
			rsChannelskuRem.setDataState(Integer.valueOf(0));
		}
		Date sysdate = getSysDate();
		if (null == rsChannelskuRem.getGmtCreate()) {
			rsChannelskuRem.setGmtCreate(sysdate);
		}
		rsChannelskuRem.setGmtModified(sysdate);

		// A blank code triggers getNo with the ChannelskuRem type names.
		if (StringUtils.isBlank(rsChannelskuRem.getChannelskuRemCode())) {

			rsChannelskuRem.setChannelskuRemCode(getNo(null, "RsChannelskuRem", "rsChannelskuRem",rsChannelskuRem.getTenantCode()));
		}
	}

	/**
	 * Returns the maximum ChannelskuRem code, or 0 on failure.
	 */
	private int getChannelskuRemMaxCode() {
		int maxCode = 0;
		try {
			maxCode = rsChannelskuRemMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.getChannelskuRemMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * Only gmtModified is updated here.
	 */
	private void setChannelskuRemUpdataDefault(RsChannelskuRem rsChannelskuRem) {
		if (null == rsChannelskuRem) {
			return;
		}

		rsChannelskuRem.setGmtModified(getSysDate());
	}

	/**
	 * Inserts one ChannelskuRem row, or skips null.
	 */
	private void saveChannelskuRemModel(RsChannelskuRem rsChannelskuRem) throws ApiException {
		if (null == rsChannelskuRem) {
			return;
		}
		try {
			rsChannelskuRemMapper.insert(rsChannelskuRem);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuRemModel.ex", e);
		}
	}

	/**
	 * Batch insert of ChannelskuRem rows, skipping null or empty lists.
	 */
	private void saveChannelskuRemBatchModel(List<RsChannelskuRem> rsChannelskuRemList) throws ApiException {
		if (null == rsChannelskuRemList || rsChannelskuRemList.isEmpty()) {
			return;
		}
		try {
			rsChannelskuRemMapper.insertBatch(rsChannelskuRemList);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuRemBatchModel.ex", e);
		}
	}

	/**
	 * Reads by id, returning null on a logged failure.
	 */
	private RsChannelskuRem getChannelskuRemModelById(Integer channelskuRemId) {
		if (null == channelskuRemId) {
			return null;
		}
		RsChannelskuRem rsChannelskuRem = null;
		try {
			rsChannelskuRem = rsChannelskuRemMapper.selectByPrimaryKey(channelskuRemId);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.getChannelskuRemModelById", e);
		}
		return rsChannelskuRem;
	}

	/**
	 * Looks up by the code map; an empty map returns null.
	 */
	private RsChannelskuRem getChannelskuRemModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return rsChannelskuRemMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.getChannelskuRemModelByCode", e);
		}
		return null;
	}

	/**
	 * Deletes by code with an exact count of one.
	 */
	private void delChannelskuRemModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = rsChannelskuRemMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelskuRemModelByCode.ex", e);
		}
		if (1 != i) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelskuRemModelByCode.num");
		}
	}

	/**
	 * Deletes by id with an exact count of one.
	 */
	private void deleteChannelskuRemModel(Integer channelskuRemId) throws ApiException {
		if (null == channelskuRemId) {
			return;
		}
		int i = 0;
		try {
			i = rsChannelskuRemMapper.deleteByPrimaryKey(channelskuRemId);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelskuRemModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelskuRemModel.num");
		}
	}

	/**
	 * Updates by id with an exact count of one.
	 */
	private void updateChannelskuRemModel(RsChannelskuRem rsChannelskuRem) throws ApiException {
		if (null == rsChannelskuRem) {
			return;
		}
		int i = 0;
		try {
			i = rsChannelskuRemMapper.updateByPrimaryKey(rsChannelskuRem);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuRemModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuRemModel.num");
		}
	}

	/**
	 * Changes a ChannelskuRem row's state by id; extras merge after the fixed keys.
	 */
	private void updateStateChannelskuRemModel(Integer channelskuRemId, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
		if (null == channelskuRemId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("channelskuRemId", channelskuRemId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = rsChannelskuRemMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuRemModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuRemModel.null");
		}
	}

	/**
	 * Changes a ChannelskuRem row's state by code; any positive count succeeds.
	 */
	private void updateStateChannelskuRemModelByCode(String tenantCode, String channelskuRemCode, Integer dataState,
			Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(channelskuRemCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("tenantCode", tenantCode);
		map.put("channelskuRemCode", channelskuRemCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = rsChannelskuRemMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuRemModelByCode.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuRemModelByCode.null");
		}
	}

	/**
	 * Copies a ChannelskuRem domain onto the given model or a new one.
	 */
	private RsChannelskuRem makeChannelskuRem(RsChannelskuRemDomain rsChannelskuRemDomain, RsChannelskuRem rsChannelskuRem) {
		if (null == rsChannelskuRemDomain) {
			return null;
		}
		if (null == rsChannelskuRem) {
			rsChannelskuRem = new RsChannelskuRem();
		}
		try {
			BeanUtils.copyAllPropertys(rsChannelskuRem, rsChannelskuRemDomain);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.makeChannelskuRem", e);
			return null;
		}
		return rsChannelskuRem;
	}


    /**
     * Builds the ChannelskuRem response; the copy returns from inside the try and yields null on
     * failure.
     */
    private RsChannelskuRemReDomain makeRsChannelskuRemReDomain(RsChannelskuRem rsChannelskuRem) {
        if (null == rsChannelskuRem) {
            return null;
        }
        RsChannelskuRemReDomain rsChannelskuRemReDomain = new RsChannelskuRemReDomain();
        try {
            BeanUtils.copyAllPropertys(rsChannelskuRemReDomain, rsChannelskuRem);
            return rsChannelskuRemReDomain;
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.makeRsChannelskuRemReDomain", e);
            return null;
        }
    }

    /**
     * List of ChannelskuRem rows, or null on failure.
     */
    private List<RsChannelskuRem> queryChannelskuRemModelPage(Map<String, Object> parammap) {
        try {
            return rsChannelskuRemMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.queryChannelskuRemModel", e);
            return null;
        }
    }

    /**
     * Count of ChannelskuRem rows, or 0 on failure.
     */
    private int countChannelskuRem(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = rsChannelskuRemMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.countChannelskuRem", e);
        }
        return count;
    }

    /**
     * Create path for ChannelskuRem rows; the check text becomes the exception message.
     */
    private RsChannelskuRem createRsChannelskuRem(RsChannelskuRemDomain rsChannelskuRemDomain) {
        String checkStr = this.checkChannelskuRem(rsChannelskuRemDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuRem.checkChannelskuRem", checkStr);
        }
        RsChannelskuRem rsChannelskuRem = makeChannelskuRem(rsChannelskuRemDomain, null);
        setChannelskuRemDefault(rsChannelskuRem);
        return rsChannelskuRem;
    }

    /**
     * Check for a ChannlGoods domain, with 参数为空 for null and TenantCode为空; for a blank tenant.
     */
    private String checkChannlGoods(RsChannlGoodsDomain rsChannlGoodsDomain) {
        if (null == rsChannlGoodsDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(rsChannlGoodsDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Insert defaults for a ChannlGoods row. Its mapper is the same one getSysDate reads the time
     * from.
     */
    private void setChannlGoodsDefault(RsChannlGoods rsChannlGoods) {
        if (null == rsChannlGoods) {
            return;
        }
        if (null == rsChannlGoods.getDataState()) {
            rsChannlGoods.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == rsChannlGoods.getGmtCreate()) {
            rsChannlGoods.setGmtCreate(sysDate);
        }
        rsChannlGoods.setGmtModified(sysDate);

        // A code is generated only when absent, keyed by the tenant code on the model.
        if (StringUtils.isBlank(rsChannlGoods.getChannlGoodsCode())) {
            rsChannlGoods.setChannlGoodsCode(getNo(null, "RsChannlGoods", "rsChannlGoods", rsChannlGoods.getTenantCode()));
        }
    }

    /**
     * Returns the mapper result, or 0 inside the catch after logging.
     */
    private int getChannlGoodsMaxCode() {
        try {
            return rsChannlGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.getChannlGoodsMaxCode", e);
            return 0;
        }
    }

    /**
     * Refreshes the modified time ahead of updateChannlGoodsModel.
     */
    private void setChannlGoodsUpdataDefault(RsChannlGoods rsChannlGoods) {
        if (null == rsChannlGoods) {
            return;
        }
        rsChannlGoods.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts one ChannlGoods row, with errors wrapped as .ex.
     */
    private void saveChannlGoodsModel(RsChannlGoods rsChannlGoods) throws ApiException {
        if (null == rsChannlGoods) {
            return;
        }
        try {
            rsChannlGoodsMapper.insert(rsChannlGoods);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannlGoodsModel.ex", e);
        }
    }

    /**
     * Inserts a batch of ChannlGoods rows in one call.
     */
    private void saveChannlGoodsBatchModel(List<RsChannlGoods> rsChannlGoodsList) throws ApiException {
        if (null == rsChannlGoodsList || rsChannlGoodsList.isEmpty()) {
            return;
        }
        try {
            rsChannlGoodsMapper.insertBatch(rsChannlGoodsList);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannlGoodsBatchModel.ex", e);
        }
    }

    /**
     * Reads a ChannlGoods row by id, giving null for a null id, a missing row or a logged failure.
     */
    private RsChannlGoods getChannlGoodsModelById(Integer channlGoodsId) {
        if (null == channlGoodsId) {
            return null;
        }
        try {
            return rsChannlGoodsMapper.selectByPrimaryKey(channlGoodsId);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.getChannlGoodsModelById", e);
            return null;
        }
    }

    /**
     * Looks up a ChannlGoods row by tenant and code.
     */
    private RsChannlGoods getChannlGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return rsChannlGoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.getChannlGoodsModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by code; the count must be exactly one.
     */
    private void delChannlGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int iCount = 0;
        try {
            iCount = rsChannlGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.delChannlGoodsModelByCode.ex", e);
        }
        if (1 != iCount) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.delChannlGoodsModelByCode.num");
        }
    }

    /**
     * A null id returns before any delete is attempted.
     */
    private void deleteChannlGoodsModel(Integer channlGoodsId) throws ApiException {
        if (null == channlGoodsId) {
            return;
        }
        int iCount = 0;
        try {
            // The affected row count is checked below, so deleting an id that does not exist
            // raises an error.
            iCount = rsChannlGoodsMapper.deleteByPrimaryKey(channlGoodsId);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannlGoodsModel.ex", e);
        }
        if (1 != iCount) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannlGoodsModel.num");
        }
    }

    /**
     * Full update; the count must be exactly one.
     */
    private void updateChannlGoodsModel(RsChannlGoods rsChannlGoods) throws ApiException {
        if (null == rsChannlGoods) {
            return;
        }
        int count = 0;
        try {
            count = rsChannlGoodsMapper.updateByPrimaryKey(rsChannlGoods);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannlGoodsModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannlGoodsModel.num");
        }
    }

    /**
     * Changes a ChannlGoods row's state by id; the extras map may add keys the mapper's statement
     * reads.
     */
    private void updateStateChannlGoodsModel(Integer channlGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramExt) throws ApiException {
        if (null == channlGoodsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channlGoodsId", channlGoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramExt && !paramExt.isEmpty()) {
            map.putAll(paramExt);
        }
        int iCount = 0;
        try {
            iCount = rsChannlGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannlGoodsModel.ex", e);
        }
        if (iCount <= 0) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannlGoodsModel.null");
        }
    }

    /**
     * Changes a ChannlGoods row's state by tenant and code; zero rows raises .null.
     */
    private void updateStateChannlGoodsModelByCode(String tenantCode, String channlGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramExt) throws ApiException {
        if (StringUtils.isBlank(channlGoodsCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channlGoodsCode", channlGoodsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramExt && !paramExt.isEmpty()) {
            map.putAll(paramExt);
        }
        int iCount = 0;
        try {
            iCount = rsChannlGoodsMapper.updateStateByCode(map);
        } catch (Exception e) {

            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannlGoodsModelByCode.ex", e);
        }
        if (iCount <= 0) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannlGoodsModelByCode.null");
        }
    }

    /**
     * Copies a ChannlGoods domain onto a model, returning null on a null domain or a failed copy.
     */
    private RsChannlGoods makeChannlGoods(RsChannlGoodsDomain rsChannlGoodsDomain, RsChannlGoods rsChannlGoods) {
        if (null == rsChannlGoodsDomain) {
            return null;
        }
        if (null == rsChannlGoods) {
            rsChannlGoods = new RsChannlGoods();
        }
        try {
            BeanUtils.copyAllPropertys(rsChannlGoods, rsChannlGoodsDomain);
            return rsChannlGoods;
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.makeChannlGoods", e);
            return null;
        }
    }

    /**
     * Builds the ChannlGoods response by copy.
     */
    private RsChannlGoodsReDomain makeRsChannlGoodsReDomain(RsChannlGoods rsChannlGoods) {
        if (null == rsChannlGoods) {
            return null;
        }
        RsChannlGoodsReDomain rsChannlGoodsReDomain = new RsChannlGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(rsChannlGoodsReDomain, rsChannlGoods);
            return rsChannlGoodsReDomain;
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.makeRsChannlGoodsReDomain", e);
            return null;
        }
    }


    /**
     * List of ChannlGoods rows, or null on failure.
     */
    private List<RsChannlGoods> queryChannlGoodsModelPage(Map<String, Object> parammap) {
        try {
            return rsChannlGoodsMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.queryChannlGoodsModel", e);
            return null;
        }
    }

    /**
     * Count of ChannlGoods rows, or 0 on failure.
     */
    private int countChannlGoods(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = rsChannlGoodsMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.countChannlGoods", e);
        }
        return count;
    }

    /**
     * Create path for ChannlGoods rows: check, then copy, then defaults.
     */
    private RsChannlGoods createRsChannlGoods(RsChannlGoodsDomain rsChannlGoodsDomain) {
        String checkStr = this.checkChannlGoods(rsChannlGoodsDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannlGoods.checkChannlGoods", checkStr);
        }
        RsChannlGoods rsChannlGoods = makeChannlGoods(rsChannlGoodsDomain, null);
        setChannlGoodsDefault(rsChannlGoods);
        return rsChannlGoods;
    }

    /**
     * Check for a ChannlSku domain; an empty result means valid.
     */
    private String checkChannlSku(RsChannlSkuDomain rsChannlSkuDomain) {
        if (null == rsChannlSkuDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(rsChannlSkuDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Insert defaults for a ChannlSku row: state 0 when null, database time for the timestamps.
     */
    private void setChannlSkuDefault(RsChannlSku rsChannlSku) {
        if (null == rsChannlSku) {
            return;
        }
        if (null == rsChannlSku.getDataState()) {
            rsChannlSku.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == rsChannlSku.getGmtCreate()) {
            rsChannlSku.setGmtCreate(sysDate);
        }
        rsChannlSku.setGmtModified(sysDate);

        // The code is generated when blank, using the ChannlSku type names and the tenant code.
        if (StringUtils.isBlank(rsChannlSku.getChannlSkuCode())) {
            rsChannlSku.setChannlSkuCode(getNo(null, "RsChannlSku", "rsChannlSku", rsChannlSku.getTenantCode()));
        }
    }

    /**
     * Returns the maximum ChannlSku code, or 0 on a logged failure.
     */
    private int getChannlSkuMaxCode() {
        try {
            return rsChannlSkuMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.getChannlSkuMaxCode", e);
            return 0;
        }
    }

    /**
     * Only gmtModified is changed before an update.
     */
    private void setChannlSkuUpdataDefault(RsChannlSku rsChannlSku) {
        if (null == rsChannlSku) {
            return;
        }
        rsChannlSku.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts one ChannlSku row; null is skipped.
     */
    private void saveChannlSkuModel(RsChannlSku rsChannlSku) throws ApiException {
        if (null == rsChannlSku) {
            return;
        }
        try {
            rsChannlSkuMapper.insert(rsChannlSku);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannlSkuModel.ex", e);
        }
    }

    /**
     * Batch insert of ChannlSku rows, skipping empty input.
     */
    private void saveChannlSkuBatchModel(List<RsChannlSku> rsChannlSkuList) throws ApiException {
        if (null == rsChannlSkuList || rsChannlSkuList.isEmpty()) {
            return;
        }
        try {
            rsChannlSkuMapper.insertBatch(rsChannlSkuList);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannlSkuBatchModel.ex", e);
        }
    }

    /**
     * Reads a ChannlSku row by id; failures are logged and give null.
     */
    private RsChannlSku getChannlSkuModelById(Integer channlSkuId) {
        if (null == channlSkuId) {
            return null;
        }
        try {
            return rsChannlSkuMapper.selectByPrimaryKey(channlSkuId);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.getChannlSkuModelById", e);
            return null;
        }
    }

    /**
     * Looks up a ChannlSku row by the code map.
     */
    private RsChannlSku getChannlSkuModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return rsChannlSkuMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.getChannlSkuModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by code; any count but one raises .num.
     */
    private void delChannlSkuModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int iCount = 0;
        try {
            iCount = rsChannlSkuMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.delChannlSkuModelByCode.ex", e);
        }
        if (1 != iCount) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.delChannlSkuModelByCode.num");
        }
    }

    /**
     * A null id makes this a no-op, not an error.
     */
    private void deleteChannlSkuModel(Integer channlSkuId) throws ApiException {
        if (null == channlSkuId) {
            return;
        }
        int iCount = 0;
        try {
            // As with goods, a missing SKU id is reported; the row count must be exactly one.
            iCount = rsChannlSkuMapper.deleteByPrimaryKey(channlSkuId);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannlSkuModel.ex", e);
        }
        if (1 != iCount) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannlSkuModel.num");
        }
    }

    /**
     * Updates by id; any count but one raises .num.
     */
    private void updateChannlSkuModel(RsChannlSku rsChannlSku) throws ApiException {
        if (null == rsChannlSku) {
            return;
        }
        int count = 0;
        try {
            count = rsChannlSkuMapper.updateByPrimaryKey(rsChannlSku);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannlSkuModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannlSkuModel.num");
        }
    }

    /**
     * Changes a ChannlSku row's state by id; a null id or state returns early.
     */
    private void updateStateChannlSkuModel(Integer channlSkuId, Integer dataState, Integer oldDataState, Map<String, Object> paramExt) throws ApiException {
        if (null == channlSkuId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channlSkuId", channlSkuId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramExt && !paramExt.isEmpty()) {
            map.putAll(paramExt);
        }
        int iCount = 0;
        try {
            iCount = rsChannlSkuMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannlSkuModel.ex", e);
        }
        if (iCount <= 0) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannlSkuModel.null");
        }
    }

    /**
     * Changes a ChannlSku row's state by tenant and code; any positive count succeeds.
     */
    private void updateStateChannlSkuModelByCode(String tenantCode, String channlSkuCode, Integer dataState, Integer oldDataState, Map<String, Object> paramExt) throws ApiException {
        if (StringUtils.isBlank(channlSkuCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channlSkuCode", channlSkuCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramExt && !paramExt.isEmpty()) {
            map.putAll(paramExt);
        }
        int iCount = 0;
        try {
            iCount = rsChannlSkuMapper.updateStateByCode(map);
        } catch (Exception e) {

            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannlSkuModelByCode.ex", e);
        }
        if (iCount <= 0) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannlSkuModelByCode.null");
        }
    }

    /**
     * Copies a ChannlSku domain onto a model, logging and returning null when the copy fails.
     */
    private RsChannlSku makeChannlSku(RsChannlSkuDomain rsChannlSkuDomain, RsChannlSku rsChannlSku) {
        if (null == rsChannlSkuDomain) {
            return null;
        }
        if (null == rsChannlSku) {
            rsChannlSku = new RsChannlSku();
        }
        try {
            BeanUtils.copyAllPropertys(rsChannlSku, rsChannlSkuDomain);
            return rsChannlSku;
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.makeChannlSku", e);
            return null;
        }
    }

    /**
     * Builds the ChannlSku response by copy.
     */
    private RsChannlSkuReDomain makeRsChannlSkuReDomain(RsChannlSku rsChannlSku) {
        if (null == rsChannlSku) {
            return null;
        }
        RsChannlSkuReDomain rsChannlSkuReDomain = new RsChannlSkuReDomain();
        try {
            BeanUtils.copyAllPropertys(rsChannlSkuReDomain, rsChannlSku);
            return rsChannlSkuReDomain;
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.makeRsChannlSkuReDomain", e);
            return null;
        }
    }


    /**
     * List of ChannlSku rows, or null on failure.
     */
    private List<RsChannlSku> queryChannlSkuModelPage(Map<String, Object> parammap) {
        try {
            return rsChannlSkuMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.queryChannlSkuModel", e);
            return null;
        }
    }

    /**
     * Count of ChannlSku rows, or 0 on failure.
     */
    private int countChannlSku(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = rsChannlSkuMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodserviceImpl.countChannlSku", e);
        }
        return count;
    }

    /**
     * Create path for ChannlSku rows: check, copy, defaults.
     */
    private RsChannlSku createRsChannlSku(RsChannlSkuDomain rsChannlSkuDomain) {
        String checkStr = this.checkChannlSku(rsChannlSkuDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannlSku.checkChannlSku", checkStr);
        }
        RsChannlSku rsChannlSku = makeChannlSku(rsChannlSkuDomain, null);
        setChannlSkuDefault(rsChannlSku);
        return rsChannlSku;
    }


    /**
     * 保存渠道商品文件，返回文件编码
     *
     * @param domainFile
     * @throws ApiException
     */
    @Override
    public String saveChannelgoodsFile(RsChannelgoodsFileDomain domainFile) throws ApiException {
        // A failed check throws before anything is built or stored. The returned code is the one
        // the caller supplied or the one getNo generated during the defaults, and it is read after
        // the insert.
        RsChannelgoodsFile sysPaginhelp = this.createRsChannelgoodsFile(domainFile);
        this.saveChannelgoodsFileModel(sysPaginhelp);
        return sysPaginhelp.getChannelgoodsFileCode();
    }


    /**
     * Creates every File model first and inserts them together only after the loop, so a check
     * failure in any element throws before any row of the batch is inserted.
     */
    @Override
    public String saveChannelgoodsFileBatch(List<RsChannelgoodsFileDomain> rsChannelgoodsFileDomainList) throws ApiException {
        // A null or empty list skips all work and returns null instead of a code.
        if (null != rsChannelgoodsFileDomainList && !rsChannelgoodsFileDomainList.isEmpty()) {
            List<RsChannelgoodsFile> rsChannelgoodsFileList = new ArrayList<RsChannelgoodsFile>();
            String code = "";
            // Each element goes through the same check, copy and defaults as a single save, in
            // list order.
            for (RsChannelgoodsFileDomain rsChannelgoodsFileDomain : rsChannelgoodsFileDomainList) {
                RsChannelgoodsFile rsChannelgoodsFile = createRsChannelgoodsFile(rsChannelgoodsFileDomain);
                code = rsChannelgoodsFile.getChannelgoodsFileCode();
                rsChannelgoodsFileList.add(rsChannelgoodsFile);
            }
            saveChannelgoodsFileBatchModel(rsChannelgoodsFileList);
            // Only the last element's code is returned. For three domains that get codes A, B and
            // C, the result is C.
            return code;
        }
        return null;
    }


    /**
     * 更新渠道商品文件状态（根据渠道商品文件ID）
     *
     * @param channelgoodsFileId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @Override
    public void updateChannelgoodsFileState(Integer channelgoodsFileId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id is ignored here; a null dataState is ignored one level down, so neither case
        // raises an error.
        if (null == channelgoodsFileId) {
            return;
        }
        updateStateChannelgoodsFileModel(channelgoodsFileId, dataState, oldDataState, map);
    }

    /**
     * 更新渠道商品文件状态（根据渠道商品文件编码）
     *
     * @param tenantCode
     * @param channelgoodsFileCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @Override
    public void updateChannelgoodsFileStateByCode(String tenantCode, String channelgoodsFileCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both the tenant code and the File code must be non-blank, otherwise nothing happens and
        // nothing is reported.
        if (StringUtils.isBlank(channelgoodsFileCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }

        updateStateChannelgoodsFileModelByCode(tenantCode, channelgoodsFileCode, dataState, oldDataState, map);
    }

    /**
     * 修改渠道商品文件
     *
     * @param rsChannelgoodsFileDomain
     * @throws ApiException
     */
    @Override
    public void updateChannelgoodsFile(RsChannelgoodsFileDomain rsChannelgoodsFileDomain) throws ApiException {
        // Runs the same check as create, so an update without a tenant code is rejected before the
        // stored row is read.
        String msg = checkChannelgoodsFile(rsChannelgoodsFileDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelgoodsFile.checkChannelgoodsFile", msg);
        }

        // The id comes from the domain. A null id, a missing row and a failed read all end here
        // with the 数据为空 (data empty) exception.
        RsChannelgoodsFile oldRsChannelgoodsFile = getChannelgoodsFileModelById(rsChannelgoodsFileDomain.getChannelgoodsFileId());
        if (null == oldRsChannelgoodsFile) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelgoodsFile.null", "数据为空");
        }
        // The domain is copied over the stored row, so the update writes the merged model back by
        // its id.
        RsChannelgoodsFile rsChannelgoodsFile = makeChannelgoodsFile(rsChannelgoodsFileDomain, oldRsChannelgoodsFile);
        setChannelgoodsFileUpdataDefault(rsChannelgoodsFile);
        updateChannelgoodsFileModel(rsChannelgoodsFile);
    }

    /**
     * (根据渠道商品文件ID)查询渠道商品文件
     *
     * @param channelgoodsFileId
     * @return
     */
    @Override
    public RsChannelgoodsFile getChannelgoodsFile(Integer channelgoodsFileId) {
        // Returns the stored File row, or null when the id is null or the read fails.
        if (null == channelgoodsFileId) {
            return null;
        }
        return getChannelgoodsFileModelById(channelgoodsFileId);
    }

    /**
     * (根据渠道商品文件ID)删除渠道商品文件
     *
     * @param channelgoodsFileId
     * @throws ApiException
     */
    @Override
    public void deleteChannelgoodsFile(Integer channelgoodsFileId) throws ApiException {
        // A null id returns without error. Otherwise exactly one row must be removed, or
        // ApiException is thrown.
        if (null == channelgoodsFileId) {
            return;
        }
        deleteChannelgoodsFileModel(channelgoodsFileId);
    }

    /**
     * 查询渠道商品文信息
     *
     * @param map
     * @return
     */
    @Override
    public QueryResult<RsChannelgoodsFile> queryChannelgoodsFilePage(Map<String, Object> map) {
        // The list and the count are two separate mapper calls with the same map. If the list
        // query fails while the count succeeds, the result holds a null list with the real count.
        List<RsChannelgoodsFile> rsChannelgoodsFileList = queryChannelgoodsFileModelPage(map);
        QueryResult<RsChannelgoodsFile> queryResult = new QueryResult<RsChannelgoodsFile>();
        PageTools pageTools = new PageTools();
        // Only the record count is set on PageTools here; nothing else is set on it in this
        // method.
        pageTools.setRecordCount(countChannelgoodsFile(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsChannelgoodsFileList);
        return queryResult;
    }

    /**
     * 根据编码获取渠道商品文件
     *
     * @param tenantCode
     * @param channelgoodsFileCode
     * @return
     * @throws ApiException
     */
    @Override
    public RsChannelgoodsFile getChannelgoodsFileByCode(String tenantCode, String channelgoodsFileCode) throws ApiException {
        // Blank inputs return null without a query, the same result as a row that does not exist.
        if (StringUtils.isBlank(channelgoodsFileCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // The map always holds two keys, so the lookup helper's empty-map guard never trips on
        // this path.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelgoodsFileCode", channelgoodsFileCode);
        return getChannelgoodsFileModelByCode(map);
    }

    /**
     * 根据编码删除渠道商品文件
     *
     * @param tenantCode
     * @param channelgoodsFileCode
     * @throws ApiException
     */
    @Override
    public void deleteChannelgoodsFileByCode(String tenantCode, String channelgoodsFileCode) throws ApiException {
        // Blank inputs are ignored. Otherwise the delete must remove exactly one row, so an
        // unknown code raises .num.
        if (StringUtils.isBlank(channelgoodsFileCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelgoodsFileCode", channelgoodsFileCode);
        delChannelgoodsFileModelByCode(map);
    }


    //渠道商品关系表

    /**
     * 新增渠道商品关系
     *
     * @param rsChannelgoodsRelDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String saveChannelgoodsRel(RsChannelgoodsRelDomain rsChannelgoodsRelDomain) throws ApiException {
        // Validates, builds and inserts one Rel row, then returns its supplied or generated code.
        RsChannelgoodsRel rsChannelgoodsRel = createRsChannelgoodsRel(rsChannelgoodsRelDomain);
        saveChannelgoodsRelModel(rsChannelgoodsRel);
        return rsChannelgoodsRel.getChannelgoodsRelCode();
    }

    /**
     * Builds all Rel models first and inserts them in one call. A bad element aborts the batch
     * before the insert, and only the last code is returned.
     */
    @Override
    public String saveChannelgoodsRelBatch(List<RsChannelgoodsRelDomain> rsChannelgoodsRelDomainList) throws ApiException {
        if (null != rsChannelgoodsRelDomainList && !rsChannelgoodsRelDomainList.isEmpty()) {
            List<RsChannelgoodsRel> rsChannelgoodsRelList = new ArrayList<RsChannelgoodsRel>();
            String code = "";
            // Each element is created in list order, so the code returned after the loop belongs
            // to the final element.
            for (RsChannelgoodsRelDomain rsChannelgoodsRelDomain : rsChannelgoodsRelDomainList) {
                RsChannelgoodsRel rsChannelgoodsRel = createRsChannelgoodsRel(rsChannelgoodsRelDomain);
                code = rsChannelgoodsRel.getChannelgoodsRelCode();
                rsChannelgoodsRelList.add(rsChannelgoodsRel);
            }
            saveChannelgoodsRelBatchModel(rsChannelgoodsRelList);
            return code;
        }
        return null;
    }


    /**
     * 更新渠道商品关系状态（根据渠道商品关系ID）
     *
     * @param channelgoodsRelId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @Override
    public void updateChannelgoodsRelState(Integer channelgoodsRelId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id is a silent no-op; otherwise a zero-row state change raises .null.
        if (null == channelgoodsRelId) {
            return;
        }
        updateStateChannelgoodsRelModel(channelgoodsRelId, dataState, oldDataState, map);
    }

    /**
     * 更新渠道商品关系状态（根据渠道商品关系编码）
     *
     * @param tenantCode
     * @param channelgoodsRelCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @Override
    public void updateChannelgoodsRelStateByCode(String tenantCode, String channelgoodsRelCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A blank tenant code or Rel code returns without a query.
        if (StringUtils.isBlank(channelgoodsRelCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateChannelgoodsRelModelByCode(tenantCode, channelgoodsRelCode, dataState, oldDataState, map);
    }

    /**
     * 修改渠道商品关系
     *
     * @param rsChannelgoodsRelDomain
     * @throws ApiException
     */
    @Override
    public void updateChannelgoodsRel(RsChannelgoodsRelDomain rsChannelgoodsRelDomain) throws ApiException {
        // The check runs before the load, so invalid input never causes a read.
        String msg = checkChannelgoodsRel(rsChannelgoodsRelDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelgoodsRel.checkChannelgoodsRel", msg);
        }

        // A missing id or row raises 数据为空; the subsequent update must then change exactly one row.
        RsChannelgoodsRel oldRsChannelgoodsRel = getChannelgoodsRelModelById(rsChannelgoodsRelDomain.getChannelgoodsRelId());
        if (null == oldRsChannelgoodsRel) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelgoodsRel.null", "数据为空");
        }
        RsChannelgoodsRel rsChannelgoodsRel = makeChannelgoodsRel(rsChannelgoodsRelDomain, oldRsChannelgoodsRel);
        setChannelgoodsRelUpdataDefault(rsChannelgoodsRel);
        updateChannelgoodsRelModel(rsChannelgoodsRel);
    }

    /**
     * (根据渠道商品关系ID)查询渠道商品关系
     *
     * @param channelgoodsRelId
     * @return
     */
    @Override
    public RsChannelgoodsRel getChannelgoodsRel(Integer channelgoodsRelId) {
        // Returns the Rel row for the id, or null.
        if (null == channelgoodsRelId) {
            return null;
        }
        return getChannelgoodsRelModelById(channelgoodsRelId);
    }

    /**
     * (根据渠道商品关系ID)删除渠道商品关系
     *
     * @param channelgoodsRelId
     * @throws ApiException
     */
    @Override
    public void deleteChannelgoodsRel(Integer channelgoodsRelId) throws ApiException {
        // Deletes by id with the exactly-one rule; a null id is ignored.
        if (null == channelgoodsRelId) {
            return;
        }
        deleteChannelgoodsRelModel(channelgoodsRelId);
    }

    /**
     * 查询渠道商品关信息
     *
     * @param map
     * @return
     */
    @Override
    public QueryResult<RsChannelgoodsRel> queryChannelgoodsRelPage(Map<String, Object> map) {
        // Pairs the Rel list with a count from the same filter map.
        List<RsChannelgoodsRel> rsChannelgoodsRelList = queryChannelgoodsRelModelPage(map);
        QueryResult<RsChannelgoodsRel> queryResult = new QueryResult<RsChannelgoodsRel>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelgoodsRel(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsChannelgoodsRelList);
        return queryResult;
    }

    /**
     * 根据编码获取渠道商品关系
     *
     * @param tenantCode
     * @param channelgoodsRelCode
     * @return
     * @throws ApiException
     */
    @Override
    public RsChannelgoodsRel getChannelgoodsRelByCode(String tenantCode, String channelgoodsRelCode) throws ApiException {
        // Returns null for blank inputs, otherwise the row matching tenant and code.
        if (StringUtils.isBlank(channelgoodsRelCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelgoodsRelCode", channelgoodsRelCode);
        return getChannelgoodsRelModelByCode(map);
    }

    /**
     * 根据编码删除渠道商品关系
     *
     * @param tenantCode
     * @param channelgoodsRelCode
     * @throws ApiException
     */
    @Override
    public void deleteChannelgoodsRelByCode(String tenantCode, String channelgoodsRelCode) throws ApiException {
        // Deletes by tenant and code, requiring one removed row.
        if (StringUtils.isBlank(channelgoodsRelCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelgoodsRelCode", channelgoodsRelCode);
        delChannelgoodsRelModelByCode(map);
    }

    //渠道商品店铺关系表

    /**
     * 新增渠道商品店铺关系
     *
     * @param rsChannelgoodsShopDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String saveChannelgoodsShop(RsChannelgoodsShopDomain rsChannelgoodsShopDomain) throws ApiException {
        // Validates, builds and inserts one Shop row, returning its code.
        RsChannelgoodsShop rsChannelgoodsShop = createRsChannelgoodsShop(rsChannelgoodsShopDomain);
        saveChannelgoodsShopModel(rsChannelgoodsShop);
        return rsChannelgoodsShop.getChannelgoodsShopCode();
    }

    /**
     * Batch save for Shop rows: nothing is inserted unless every element passes its check, and the
     * last element's code is returned.
     */
    @Override
    public String saveChannelgoodsShopBatch(List<RsChannelgoodsShopDomain> rsChannelgoodsShopDomainList) throws ApiException {
        if (null != rsChannelgoodsShopDomainList && !rsChannelgoodsShopDomainList.isEmpty()) {
            List<RsChannelgoodsShop> rsChannelgoodsShopList = new ArrayList<RsChannelgoodsShop>();
            String code = "";
            for (RsChannelgoodsShopDomain rsChannelgoodsShopDomain : rsChannelgoodsShopDomainList) {
                RsChannelgoodsShop rsChannelgoodsShop = createRsChannelgoodsShop(rsChannelgoodsShopDomain);
                code = rsChannelgoodsShop.getChannelgoodsShopCode();
                rsChannelgoodsShopList.add(rsChannelgoodsShop);
            }
            saveChannelgoodsShopBatchModel(rsChannelgoodsShopList);
            return code;
        }
        return null;
    }


    /**
     * 更新渠道商品店铺关系状态（根据渠道商品店铺关系ID）
     *
     * @param channelgoodsShopId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @Override
    public void updateChannelgoodsShopState(Integer channelgoodsShopId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Ignores a null id; otherwise delegates the state change.
        if (null == channelgoodsShopId) {
            return;
        }
        updateStateChannelgoodsShopModel(channelgoodsShopId, dataState, oldDataState, map);
    }

    /**
     * 更新渠道商品店铺关系状态（根据渠道商品店铺关系编码）
     *
     * @param tenantCode
     * @param channelgoodsShopCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @Override
    public void updateChannelgoodsShopStateByCode(String tenantCode, String channelgoodsShopCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Requires a non-blank tenant code and Shop code, otherwise it returns quietly.
        if (StringUtils.isBlank(channelgoodsShopCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateChannelgoodsShopModelByCode(tenantCode, channelgoodsShopCode, dataState, oldDataState, map);
    }

    /**
     * 修改渠道商品店铺关系
     *
     * @param rsChannelgoodsShopDomain
     * @throws ApiException
     */
    @Override
    public void updateChannelgoodsShop(RsChannelgoodsShopDomain rsChannelgoodsShopDomain) throws ApiException {
        // Check, load the stored row, copy the domain over it, refresh the modified time, write
        // back.
        String msg = checkChannelgoodsShop(rsChannelgoodsShopDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelgoodsShop.checkChannelgoodsShop", msg);
        }

        // getChannelgoodsShopModelById returns null for a null id, so a domain without an id fails
        // here with 数据为空.
        RsChannelgoodsShop oldRsChannelgoodsShop = getChannelgoodsShopModelById(rsChannelgoodsShopDomain.getChannelgoodsShopId());
        if (null == oldRsChannelgoodsShop) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelgoodsShop.null", "数据为空");
        }
        RsChannelgoodsShop rsChannelgoodsShop = makeChannelgoodsShop(rsChannelgoodsShopDomain, oldRsChannelgoodsShop);
        setChannelgoodsShopUpdataDefault(rsChannelgoodsShop);
        updateChannelgoodsShopModel(rsChannelgoodsShop);
    }

    /**
     * (根据渠道商品店铺关系ID)查询渠道商品店铺关系
     *
     * @param channelgoodsShopId
     * @return
     */
    @Override
    public RsChannelgoodsShop getChannelgoodsShop(Integer channelgoodsShopId) {
        // Returns the Shop row for the id, or null for a null id or a failed read.
        if (null == channelgoodsShopId) {
            return null;
        }
        return getChannelgoodsShopModelById(channelgoodsShopId);
    }

    /**
     * (根据渠道商品店铺关系ID)删除渠道商品店铺关系
     *
     * @param channelgoodsShopId
     * @throws ApiException
     */
    @Override
    public void deleteChannelgoodsShop(Integer channelgoodsShopId) throws ApiException {
        // Deletes one Shop row by id; a second call for the same id raises .num.
        if (null == channelgoodsShopId) {
            return;
        }
        deleteChannelgoodsShopModel(channelgoodsShopId);
    }

    /**
     * 查询渠道商品店信息
     *
     * @param map
     * @return
     */
    @Override
    public QueryResult<RsChannelgoodsShop> queryChannelgoodsShopPage(Map<String, Object> map) {
        // List and count for the same map. A failed count shows as 0, even when the list has rows.
        List<RsChannelgoodsShop> rsChannelgoodsShopList = queryChannelgoodsShopModelPage(map);
        QueryResult<RsChannelgoodsShop> queryResult = new QueryResult<RsChannelgoodsShop>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelgoodsShop(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsChannelgoodsShopList);
        return queryResult;
    }

    /**
     * 根据编码获取渠道商品店铺关系
     *
     * @param tenantCode
     * @param channelgoodsShopCode
     * @return
     * @throws ApiException
     */
    @Override
    public RsChannelgoodsShop getChannelgoodsShopByCode(String tenantCode, String channelgoodsShopCode) throws ApiException {
        // Looks up a Shop row by tenant and code, returning null for blank inputs.
        if (StringUtils.isBlank(channelgoodsShopCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelgoodsShopCode", channelgoodsShopCode);
        return getChannelgoodsShopModelByCode(map);
    }

    /**
     * 根据编码删除渠道商品店铺关系
     *
     * @param tenantCode
     * @param channelgoodsShopCode
     * @throws ApiException
     */
    @Override
    public void deleteChannelgoodsShopByCode(String tenantCode, String channelgoodsShopCode) throws ApiException {
        // Deletes a Shop row by tenant and code, requiring exactly one match.
        if (StringUtils.isBlank(channelgoodsShopCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelgoodsShopCode", channelgoodsShopCode);
        delChannelgoodsShopModelByCode(map);
    }

    //渠道商品仓库


    /**
     * 新增渠道商品仓库关系
     *
     * @param rsChannelgoodsWhDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String saveChannelgoodsWh(RsChannelgoodsWhDomain rsChannelgoodsWhDomain) throws ApiException {
        // Validates, builds and inserts one Wh row and returns its code.
        RsChannelgoodsWh rsChannelgoodsWh = createRsChannelgoodsWh(rsChannelgoodsWhDomain);
        saveChannelgoodsWhModel(rsChannelgoodsWh);
        return rsChannelgoodsWh.getChannelgoodsWhCode();
    }

    /**
     * Batch save for Wh rows: all elements are created before the single insertBatch, and the last
     * code is returned.
     */
    @Override
    public String saveChannelgoodsWhBatch(List<RsChannelgoodsWhDomain> rsChannelgoodsWhDomainList) throws ApiException {
        if (null != rsChannelgoodsWhDomainList && !rsChannelgoodsWhDomainList.isEmpty()) {
            List<RsChannelgoodsWh> rsChannelgoodsWhList = new ArrayList<RsChannelgoodsWh>();
            String code = "";
            for (RsChannelgoodsWhDomain rsChannelgoodsWhDomain : rsChannelgoodsWhDomainList) {
                RsChannelgoodsWh rsChannelgoodsWh = createRsChannelgoodsWh(rsChannelgoodsWhDomain);
                code = rsChannelgoodsWh.getChannelgoodsWhCode();
                rsChannelgoodsWhList.add(rsChannelgoodsWh);
            }
            saveChannelgoodsWhBatchModel(rsChannelgoodsWhList);
            return code;
        }
        return null;
    }


    /**
     * 更新渠道商品仓库关系状态（根据渠道商品仓库关系ID）
     *
     * @param channelgoodsWhId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @Override
    public void updateChannelgoodsWhState(Integer channelgoodsWhId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id returns; other inputs go to the state helper, which needs a non-null target
        // state.
        if (null == channelgoodsWhId) {
            return;
        }
        updateStateChannelgoodsWhModel(channelgoodsWhId, dataState, oldDataState, map);
    }

    /**
     * 更新渠道商品仓库关系状态（根据渠道商品仓库关系编码）
     *
     * @param tenantCode
     * @param channelgoodsWhCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @Override
    public void updateChannelgoodsWhStateByCode(String tenantCode, String channelgoodsWhCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Blank codes or tenants are ignored rather than rejected.
        if (StringUtils.isBlank(channelgoodsWhCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateChannelgoodsWhModelByCode(tenantCode, channelgoodsWhCode, dataState, oldDataState, map);
    }

    /**
     * 修改渠道商品仓库关系
     *
     * @param rsChannelgoodsWhDomain
     * @throws ApiException
     */
    @Override
    public void updateChannelgoodsWh(RsChannelgoodsWhDomain rsChannelgoodsWhDomain) throws ApiException {
        // Update for Wh rows: check, load the stored row, copy, refresh the modified time, full
        // update with a one-row check.
        String msg = checkChannelgoodsWh(rsChannelgoodsWhDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelgoodsWh.checkChannelgoodsWh", msg);
        }

        RsChannelgoodsWh oldRsChannelgoodsWh = getChannelgoodsWhModelById(rsChannelgoodsWhDomain.getChannelgoodsWhId());
        if (null == oldRsChannelgoodsWh) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelgoodsWh.null", "数据为空");
        }
        RsChannelgoodsWh rsChannelgoodsWh = makeChannelgoodsWh(rsChannelgoodsWhDomain, oldRsChannelgoodsWh);
        setChannelgoodsWhUpdataDefault(rsChannelgoodsWh);
        updateChannelgoodsWhModel(rsChannelgoodsWh);
    }

    /**
     * (根据渠道商品仓库关系ID)查询渠道商品仓库关系
     *
     * @param channelgoodsWhId
     * @return
     */
    @Override
    public RsChannelgoodsWh getChannelgoodsWh(Integer channelgoodsWhId) {
        // Returns the Wh row for the id, or null.
        if (null == channelgoodsWhId) {
            return null;
        }
        return getChannelgoodsWhModelById(channelgoodsWhId);
    }

    /**
     * (根据渠道商品仓库关系ID)删除渠道商品仓库关系
     *
     * @param channelgoodsWhId
     * @throws ApiException
     */
    @Override
    public void deleteChannelgoodsWh(Integer channelgoodsWhId) throws ApiException {
        // Deletes a Wh row by id; the count must be one.
        if (null == channelgoodsWhId) {
            return;
        }
        deleteChannelgoodsWhModel(channelgoodsWhId);
    }

    /**
     * 查询渠道商品仓信息
     *
     * @param map
     * @return
     */
    @Override
    public QueryResult<RsChannelgoodsWh> queryChannelgoodsWhPage(Map<String, Object> map) {
        // Returns the Wh list and its record count in one result object.
        List<RsChannelgoodsWh> rsChannelgoodsWhList = queryChannelgoodsWhModelPage(map);
        QueryResult<RsChannelgoodsWh> queryResult = new QueryResult<RsChannelgoodsWh>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelgoodsWh(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsChannelgoodsWhList);
        return queryResult;
    }

    /**
     * 根据编码获取渠道商品仓库关系
     *
     * @param tenantCode
     * @param channelgoodsWhCode
     * @return
     * @throws ApiException
     */
    @Override
    public RsChannelgoodsWh getChannelgoodsWhByCode(String tenantCode, String channelgoodsWhCode) throws ApiException {
        // Looks up a Wh row by tenant and code; blank inputs give null.
        if (StringUtils.isBlank(channelgoodsWhCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelgoodsWhCode", channelgoodsWhCode);
        return getChannelgoodsWhModelByCode(map);
    }

    /**
     * 根据编码删除渠道商品仓库关系
     *
     * @param tenantCode
     * @param channelgoodsWhCode
     * @throws ApiException
     */
    @Override
    public void deleteChannelgoodsWhByCode(String tenantCode, String channelgoodsWhCode) throws ApiException {
        // Deletes a Wh row by tenant and code; an unknown code raises .num.
        if (StringUtils.isBlank(channelgoodsWhCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelgoodsWhCode", channelgoodsWhCode);
        delChannelgoodsWhModelByCode(map);
    }


    /**
     * Validates, builds and inserts one ChannelskuNum row, then returns its code.
     */
    public String saveChannelskuNum(RsChannelskuNumDomain rsChannelskuNumDomain) throws ApiException{
        RsChannelskuNum rsChannelskuNum=createRsChannelskuNum(rsChannelskuNumDomain);
        this.saveChannelskuNumModel(rsChannelskuNum);
        return rsChannelskuNum.getChannelskuNumCode();
    }

    /**
     * A null or empty list returns null before any work.
     */
    public String saveChannelskuNumBatch(List<RsChannelskuNumDomain> rsChannelskuNumDomainList) throws ApiException{
        if(null==rsChannelskuNumDomainList||rsChannelskuNumDomainList.isEmpty()){
            return null;
        }
        // The loop variable is reused for each element; each created model is added to the list
        // before the single batch insert.
        RsChannelskuNum rsChannelskuNum;
        List<RsChannelskuNum> rsChannelskuNumList=new ArrayList<RsChannelskuNum>();
        String code="";
        for(RsChannelskuNumDomain rsChannelskuNumDomain:rsChannelskuNumDomainList){
            rsChannelskuNum=createRsChannelskuNum(rsChannelskuNumDomain);
            code=rsChannelskuNum.getChannelskuNumCode();
            rsChannelskuNumList.add(rsChannelskuNum);
        }
        this.saveChannelskuNumBatchModel(rsChannelskuNumList);
        return code;
    }

    /**
     * A null id ends the call early; otherwise a state change that touches no row raises .null.
     */
    public void updateChannelskuNumState(Integer channelskuNumId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException{
        if (null == channelskuNumId ) {
            return;
        }
        this.updateStateChannelskuNumModel(channelskuNumId, dataState, oldDataState, map);
    }

    /**
     * Blank tenant or code inputs return quietly.
     */
    public void updateChannelskuNumStateByCode(String tenantCode, String channelskuNumCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
         if (StringUtils.isBlank(channelskuNumCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateChannelskuNumModelByCode(tenantCode, channelskuNumCode, dataState, oldDataState, map);
    }

    /**
     * Check, load by id, copy the domain over the stored row, refresh the modified time, update.
     */
    public void updateChannelskuNum(RsChannelskuNumDomain rsChannelskuNumDomain) throws ApiException {
        String errMsg = checkChannelskuNum(rsChannelskuNumDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuNum.checkChannelskuNum", errMsg);
        }
        // A null id or a missing row both lead to the 数据为空 exception below.
        RsChannelskuNum oldRsChannelskuNum = this.getChannelskuNumModelById(rsChannelskuNumDomain.getChannelskuNumId());
        if (null == oldRsChannelskuNum) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuNum.null", "数据为空");
        }
        RsChannelskuNum rsChannelskuNum = this.makeChannelskuNum(rsChannelskuNumDomain, oldRsChannelskuNum);
        this.setChannelskuNumUpdataDefault(rsChannelskuNum);
        this.updateChannelskuNumModel(rsChannelskuNum);
    }

    /**
     * Returns the ChannelskuNum row for the id, or null.
     */
    public RsChannelskuNum getChannelskuNum(Integer channelskuNumId) {
        if (null == channelskuNumId) {
            return null;
        }
        return getChannelskuNumModelById(channelskuNumId);
    }

    /**
     * Deletes by id; a null id is ignored, and a count other than one fails.
     */
    public void deleteChannelskuNum(Integer channelskuNumId) throws ApiException {
        if (null == channelskuNumId) {
            return ;
        }
        this.deleteChannelskuNumModel(channelskuNumId);
    }

    /**
     * The list and count come from separate calls with the same map.
     */
    public QueryResult<RsChannelskuNum> queryChannelskuNumPage(Map<String, Object> map) {
        List<RsChannelskuNum> rsChannelskuNumList = this.queryChannelskuNumModelPage(map);
        QueryResult<RsChannelskuNum> queryResult = new QueryResult<RsChannelskuNum>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countChannelskuNum(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsChannelskuNumList);
        return queryResult;
    }

    /**
     * Returns null for blank inputs, otherwise the row found by tenant and code.
     */
    public RsChannelskuNum getChannelskuNumByCode(String tenantCode, String channelskuNumCode) throws ApiException {
        if (StringUtils.isBlank(channelskuNumCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // The raw HashMap holds the same two keys as the typed maps in the other code lookups.
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("channelskuNumCode", channelskuNumCode);
        return getChannelskuNumModelByCode(map);
    }

    /**
     * Deletes by tenant and code, requiring exactly one removed row.
     */
    public void deleteChannelskuNumByCode(String tenantCode, String channelskuNumCode) throws ApiException {
        if (StringUtils.isBlank(channelskuNumCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("channelskuNumCode", channelskuNumCode);
        delChannelskuNumModelByCode(map);
    }

    /**
     * Validates, builds and inserts one ChannelskuNumsku row, returning its code.
     */
    @Override
    public String saveChannelskuNumsku(RsChannelskuNumskuDomain rsChannelskuNumskuDomain) throws ApiException {
        RsChannelskuNumsku rsChannelskuNumsku=createRsChannelskuNumsku(rsChannelskuNumskuDomain);
        this.saveChannelskuNumskuModel(rsChannelskuNumsku);
        return rsChannelskuNumsku.getChannelskuNumskuCode();
    }

    /**
     * Batch save for ChannelskuNumsku rows; a failing element throws before the insert, and the
     * last code is returned.
     */
    @Override
    public String saveChannelskuNumskuBatch(List<RsChannelskuNumskuDomain> rsChannelskuNumskuDomainList) throws ApiException {
        if(null==rsChannelskuNumskuDomainList||rsChannelskuNumskuDomainList.isEmpty()){
            return null;
        }
        RsChannelskuNumsku rsChannelskuNumsku;
        List<RsChannelskuNumsku> rsChannelskuNumskuList=new ArrayList<RsChannelskuNumsku>();
        String code="";
        for(RsChannelskuNumskuDomain rsChannelskuNumskuDomain:rsChannelskuNumskuDomainList){
            rsChannelskuNumsku=createRsChannelskuNumsku(rsChannelskuNumskuDomain);
            code=rsChannelskuNumsku.getChannelskuNumskuCode();
            rsChannelskuNumskuList.add(rsChannelskuNumsku);
        }
        this.saveChannelskuNumskuBatchModel(rsChannelskuNumskuList);
        return code;
    }

    /**
     * A null id is ignored; otherwise the state change runs by id.
     */
    @Override
    public void updateChannelskuNumskuState(Integer channelskuNumskuId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelskuNumskuId ) {
            return;
        }
        this.updateStateChannelskuNumskuModel(channelskuNumskuId, dataState, oldDataState, map);
    }

    /**
     * The state change by code requires a non-blank tenant and code.
     */
    @Override
    public void updateChannelskuNumskuStateByCode(String tenantCode, String channelskuNumskuCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
         if (StringUtils.isBlank(channelskuNumskuCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateChannelskuNumskuModelByCode(tenantCode, channelskuNumskuCode, dataState, oldDataState, map);
    }

    /**
     * Update for ChannelskuNumsku rows: check, load, copy, refresh the modified time, write with a
     * one-row check.
     */
    @Override
    public void updateChannelskuNumsku(RsChannelskuNumskuDomain rsChannelskuNumskuDomain) throws ApiException {
        String errMsg = checkChannelskuNumsku(rsChannelskuNumskuDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuNumsku.checkChannelskuNumsku", errMsg);
        }
        RsChannelskuNumsku oldRsChannelskuNumsku = this.getChannelskuNumskuModelById(rsChannelskuNumskuDomain.getChannelskuNumskuId());
        if (null == oldRsChannelskuNumsku) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuNumsku.null", "数据为空");
        }
        RsChannelskuNumsku rsChannelskuNumsku = this.makeChannelskuNumsku(rsChannelskuNumskuDomain, oldRsChannelskuNumsku);
        this.setChannelskuNumskuUpdataDefault(rsChannelskuNumsku);
        this.updateChannelskuNumskuModel(rsChannelskuNumsku);
    }

    /**
     * Returns the row by id, or null.
     */
    @Override
    public RsChannelskuNumsku getChannelskuNumsku(Integer channelskuNumskuId) {
        if (null == channelskuNumskuId) {
            return null;
        }
        return getChannelskuNumskuModelById(channelskuNumskuId);
    }

    /**
     * Deletes by id with the exactly-one rule.
     */
    @Override
    public void deleteChannelskuNumsku(Integer channelskuNumskuId) throws ApiException {
        if (null == channelskuNumskuId) {
            return ;
        }
        this.deleteChannelskuNumskuModel(channelskuNumskuId);
    }

    /**
     * Returns the list and the record count for the same filter map.
     */
    @Override
    public QueryResult<RsChannelskuNumsku> queryChannelskuNumskuPage(Map<String, Object> map) {
        List<RsChannelskuNumsku> rsChannelskuNumskuList = this.queryChannelskuNumskuModelPage(map);
        QueryResult<RsChannelskuNumsku> queryResult = new QueryResult<RsChannelskuNumsku>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countChannelskuNumsku(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsChannelskuNumskuList);
        return queryResult;
    }

    /**
     * Looks up by tenant and code, with null for blank inputs.
     */
    @Override
    public RsChannelskuNumsku getChannelskuNumskuByCode(String tenantCode, String channelskuNumskuCode) throws ApiException {
        if (StringUtils.isBlank(channelskuNumskuCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("channelskuNumskuCode", channelskuNumskuCode);
        return getChannelskuNumskuModelByCode(map);
    }

    /**
     * Deletes by tenant and code; anything other than one removed row raises .num.
     */
    @Override
    public void deleteChannelskuNumskuByCode(String tenantCode, String channelskuNumskuCode) throws ApiException {
        if (StringUtils.isBlank(channelskuNumskuCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("channelskuNumskuCode", channelskuNumskuCode);
        delChannelskuNumskuModelByCode(map);
    }

    /**
     * Validates, builds and inserts one ChannelskuPricelist row, returning its code.
     */
    @Override
    public String saveChannelskuPricelist(RsChannelskuPricelistDomain rsChannelskuPricelistDomain) throws ApiException {
        RsChannelskuPricelist rsChannelskuPricelist=createRsChannelskuPricelist(rsChannelskuPricelistDomain);
        this.saveChannelskuPricelistModel(rsChannelskuPricelist);
        return rsChannelskuPricelist.getChannelskuPricelistCode();
    }

    /**
     * Batch save for ChannelskuPricelist rows; all checks pass before the single insert, and the
     * last code is returned.
     */
    @Override
    public String saveChannelskuPricelistBatch(List<RsChannelskuPricelistDomain> rsChannelskuPricelistDomainList) throws ApiException {
        if(null==rsChannelskuPricelistDomainList||rsChannelskuPricelistDomainList.isEmpty()){
            return null;
        }
        RsChannelskuPricelist rsChannelskuPricelist;
        List<RsChannelskuPricelist> rsChannelskuPricelistList=new ArrayList<RsChannelskuPricelist>();
        String code="";
        for(RsChannelskuPricelistDomain rsChannelskuPricelistDomain:rsChannelskuPricelistDomainList){
            rsChannelskuPricelist=createRsChannelskuPricelist(rsChannelskuPricelistDomain);
            code=rsChannelskuPricelist.getChannelskuPricelistCode();
            rsChannelskuPricelistList.add(rsChannelskuPricelist);
        }
        this.saveChannelskuPricelistBatchModel(rsChannelskuPricelistList);
        return code;
    }

    /**
     * A null id returns quietly; otherwise the state helper runs.
     */
    @Override
    public void updateChannelskuPricelistState(Integer channelskuPricelistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelskuPricelistId ) {
            return;
        }
        this.updateStateChannelskuPricelistModel(channelskuPricelistId, dataState, oldDataState, map);
    }

    /**
     * The state change by code needs both the tenant and the code to be non-blank.
     */
    @Override
    public void updateChannelskuPricelistStateByCode(String tenantCode, String channelskuPricelistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
         if (StringUtils.isBlank(channelskuPricelistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateChannelskuPricelistModelByCode(tenantCode, channelskuPricelistCode, dataState, oldDataState, map);
    }

    /**
     * Update for ChannelskuPricelist rows: check, load the stored row, copy the domain over it,
     * refresh, write.
     */
    @Override
    public void updateChannelskuPricelist(RsChannelskuPricelistDomain rsChannelskuPricelistDomain) throws ApiException {
        String errMsg = checkChannelskuPricelist(rsChannelskuPricelistDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuPricelist.checkChannelskuPricelist", errMsg);
        }
        RsChannelskuPricelist oldRsChannelskuPricelist = this.getChannelskuPricelistModelById(rsChannelskuPricelistDomain.getChannelskuPricelistId());
        if (null == oldRsChannelskuPricelist) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuPricelist.null", "数据为空");
        }
        RsChannelskuPricelist rsChannelskuPricelist = this.makeChannelskuPricelist(rsChannelskuPricelistDomain, oldRsChannelskuPricelist);
        this.setChannelskuPricelistUpdataDefault(rsChannelskuPricelist);
        this.updateChannelskuPricelistModel(rsChannelskuPricelist);
    }

    /**
     * Returns the row by id, or null.
     */
    @Override
    public RsChannelskuPricelist getChannelskuPricelist(Integer channelskuPricelistId) {
        if (null == channelskuPricelistId) {
            return null;
        }
        return getChannelskuPricelistModelById(channelskuPricelistId);
    }

    /**
     * Deletes by id; the count must be exactly one.
     */
    @Override
    public void deleteChannelskuPricelist(Integer channelskuPricelistId) throws ApiException {
        if (null == channelskuPricelistId) {
            return ;
        }
        this.deleteChannelskuPricelistModel(channelskuPricelistId);
    }

    /**
     * List and count share the filter map and run as separate queries.
     */
    @Override
    public QueryResult<RsChannelskuPricelist> queryChannelskuPricelistPage(Map<String, Object> map) {
        List<RsChannelskuPricelist> rsChannelskuPricelistList = this.queryChannelskuPricelistModelPage(map);
        QueryResult<RsChannelskuPricelist> queryResult = new QueryResult<RsChannelskuPricelist>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countChannelskuPricelist(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsChannelskuPricelistList);
        return queryResult;
    }

    /**
     * Looks up by tenant and code; blank inputs give null.
     */
    @Override
    public RsChannelskuPricelist getChannelskuPricelistByCode(String tenantCode, String channelskuPricelistCode) throws ApiException {
        if (StringUtils.isBlank(channelskuPricelistCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("channelskuPricelistCode", channelskuPricelistCode);
        return getChannelskuPricelistModelByCode(map);
    }

    /**
     * Deletes by tenant and code, requiring a single match.
     */
    @Override
    public void deleteChannelskuPricelistByCode(String tenantCode, String channelskuPricelistCode) throws ApiException {
        if (StringUtils.isBlank(channelskuPricelistCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("channelskuPricelistCode", channelskuPricelistCode);
        delChannelskuPricelistModelByCode(map);
    }

    /**
     * Validates, builds and inserts one ChannelskuPrice row, returning its code.
     */
    @Override
    public String saveChannelskuPrice(RsChannelskuPriceDomain rsChannelskuPriceDomain) throws ApiException {
        RsChannelskuPrice rsChannelskuPrice=createRsChannelskuPrice(rsChannelskuPriceDomain);
        this.saveChannelskuPriceModel(rsChannelskuPrice);
        return rsChannelskuPrice.getChannelskuPriceCode();
    }

    /**
     * Batch save for ChannelskuPrice rows; returns null for empty input and the last code
     * otherwise.
     */
    @Override
    public String saveChannelskuPriceBatch(List<RsChannelskuPriceDomain> rsChannelskuPriceDomainList) throws ApiException {
        if(null==rsChannelskuPriceDomainList||rsChannelskuPriceDomainList.isEmpty()){
            return null;
        }
        RsChannelskuPrice rsChannelskuPrice;
        List<RsChannelskuPrice> rsChannelskuPriceList=new ArrayList<RsChannelskuPrice>();
        String code="";
        for(RsChannelskuPriceDomain rsChannelskuPriceDomain:rsChannelskuPriceDomainList){
            rsChannelskuPrice=createRsChannelskuPrice(rsChannelskuPriceDomain);
            code=rsChannelskuPrice.getChannelskuPriceCode();
            rsChannelskuPriceList.add(rsChannelskuPrice);
        }
        this.saveChannelskuPriceBatchModel(rsChannelskuPriceList);
        return code;
    }

    /**
     * A null id is ignored; a zero-row state change raises .null.
     */
    @Override
    public void updateChannelskuPriceState(Integer channelskuPriceId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelskuPriceId ) {
            return;
        }
        this.updateStateChannelskuPriceModel(channelskuPriceId, dataState, oldDataState, map);
    }

    /**
     * Blank tenant or code inputs return without a query.
     */
    @Override
    public void updateChannelskuPriceStateByCode(String tenantCode, String channelskuPriceCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
         if (StringUtils.isBlank(channelskuPriceCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateChannelskuPriceModelByCode(tenantCode, channelskuPriceCode, dataState, oldDataState, map);
    }

    /**
     * Update for ChannelskuPrice rows: check, then load by the domain's id, then copy, refresh and
     * write.
     */
    @Override
    public void updateChannelskuPrice(RsChannelskuPriceDomain rsChannelskuPriceDomain) throws ApiException {
        String errMsg = checkChannelskuPrice(rsChannelskuPriceDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuPrice.checkChannelskuPrice", errMsg);
        }
        RsChannelskuPrice oldRsChannelskuPrice = this.getChannelskuPriceModelById(rsChannelskuPriceDomain.getChannelskuPriceId());
        if (null == oldRsChannelskuPrice) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuPrice.null", "数据为空");
        }
        RsChannelskuPrice rsChannelskuPrice = this.makeChannelskuPrice(rsChannelskuPriceDomain, oldRsChannelskuPrice);
        this.setChannelskuPriceUpdataDefault(rsChannelskuPrice);
        this.updateChannelskuPriceModel(rsChannelskuPrice);
    }

    /**
     * Returns the ChannelskuPrice row by id, or null.
     */
    @Override
    public RsChannelskuPrice getChannelskuPrice(Integer channelskuPriceId) {
        if (null == channelskuPriceId) {
            return null;
        }
        return getChannelskuPriceModelById(channelskuPriceId);
    }

    /**
     * Deletes by id under the one-row rule.
     */
    @Override
    public void deleteChannelskuPrice(Integer channelskuPriceId) throws ApiException {
        if (null == channelskuPriceId) {
            return ;
        }
        this.deleteChannelskuPriceModel(channelskuPriceId);
    }

    /**
     * Returns the list with a record count for the same map.
     */
    @Override
    public QueryResult<RsChannelskuPrice> queryChannelskuPricePage(Map<String, Object> map) {
        List<RsChannelskuPrice> rsChannelskuPriceList = this.queryChannelskuPriceModelPage(map);
        QueryResult<RsChannelskuPrice> queryResult = new QueryResult<RsChannelskuPrice>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countChannelskuPrice(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsChannelskuPriceList);
        return queryResult;
    }

    /**
     * Looks up by tenant and code, with null for blank inputs.
     */
    @Override
    public RsChannelskuPrice getChannelskuPriceByCode(String tenantCode, String channelskuPriceCode) throws ApiException {
        if (StringUtils.isBlank(channelskuPriceCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("channelskuPriceCode", channelskuPriceCode);
        return getChannelskuPriceModelByCode(map);
    }

    /**
     * Deletes by tenant and code under the one-row rule.
     */
    @Override
    public void deleteChannelskuPriceByCode(String tenantCode, String channelskuPriceCode) throws ApiException {
        if (StringUtils.isBlank(channelskuPriceCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("channelskuPriceCode", channelskuPriceCode);
        delChannelskuPriceModelByCode(map);
    }


    /**
     * Validates, builds and inserts one ChannelskuPricesku row, returning its code.
     */
    @Override
    public String saveChannelskuPricesku(RsChannelskuPriceskuDomain rsChannelskuPriceskuDomain) throws ApiException {
        RsChannelskuPricesku rsChannelskuPricesku = createRsChannelskuPricesku(rsChannelskuPriceskuDomain);
        saveChannelskuPriceskuModel(rsChannelskuPricesku);
        return rsChannelskuPricesku.getChannelskuPriceskuCode();
    }

    /**
     * Batch save for ChannelskuPricesku rows. A null or empty list gives null, and otherwise the
     * final element's code is returned after one insert.
     */
    @Override
    public String saveChannelskuPriceskuBatch(List<RsChannelskuPriceskuDomain> rsChannelskuPriceskuDomainList) throws ApiException {
        if (null == rsChannelskuPriceskuDomainList || rsChannelskuPriceskuDomainList.isEmpty()) {
            return null;
        }
        List<RsChannelskuPricesku> rsChannelskuPriceskuList = new ArrayList<RsChannelskuPricesku>();
        String code = "";
        for (RsChannelskuPriceskuDomain rsChannelskuPriceskuDomain : rsChannelskuPriceskuDomainList) {
            RsChannelskuPricesku rsChannelskuPricesku = createRsChannelskuPricesku(rsChannelskuPriceskuDomain);
            code = rsChannelskuPricesku.getChannelskuPriceskuCode();
            rsChannelskuPriceskuList.add(rsChannelskuPricesku);
        }
        saveChannelskuPriceskuBatchModel(rsChannelskuPriceskuList);
        return code;
    }

    /**
     * A null id returns quietly; the helper also returns when dataState is null.
     */
    @Override
    public void updateChannelskuPriceskuState(Integer channelskuPriceskuId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelskuPriceskuId) {
            return;
        }
        updateStateChannelskuPriceskuModel(channelskuPriceskuId, dataState, oldDataState, paramMap);
    }

    /**
     * The state change by code requires a non-blank tenant and code.
     */
    @Override
    public void updateChannelskuPriceskuStateByCode(String tenantCode, String channelskuPriceskuCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelskuPriceskuCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        updateStateChannelskuPriceskuModelByCode(tenantCode, channelskuPriceskuCode, dataState, oldDataState, paramMap);
    }

    /**
     * Update for ChannelskuPricesku rows: check, load, copy, refresh the modified time, write.
     */
    @Override
    public void updateChannelskuPricesku(RsChannelskuPriceskuDomain rsChannelskuPriceskuDomain) throws ApiException {
        String  checkInfo=checkChannelskuPricesku(rsChannelskuPriceskuDomain);
        if(StringUtils.isNotBlank(checkInfo)){
            throw new ApiException( "rs.RsChannelgoodserviceImpl.updateChannelskuPricesku.checkChannelskuPricesku", checkInfo);
        }
        RsChannelskuPricesku oldRsChannelskuPricesku=getChannelskuPriceskuModelById(rsChannelskuPriceskuDomain.getChannelskuPriceskuId());
        if(null==oldRsChannelskuPricesku){
            throw new ApiException( "rs.RsChannelgoodserviceImpl.updateChannelskuPricesku.null", "数据为空");
        }
        RsChannelskuPricesku rsChannelskuPricesku=makeChannelskuPricesku(rsChannelskuPriceskuDomain, oldRsChannelskuPricesku);
        setChannelskuPriceskuUpdataDefault(rsChannelskuPricesku);
        updateChannelskuPriceskuModel(rsChannelskuPricesku);
    }

    /**
     * Returns the row by id, or null.
     */
    @Override
    public RsChannelskuPricesku getChannelskuPricesku(Integer channelskuPriceskuId) {
        if(null == channelskuPriceskuId){
            return null;
        }
        return getChannelskuPriceskuModelById(channelskuPriceskuId);
    }

    /**
     * Deletes by id; a null id is ignored.
     */
    @Override
    public void deleteChannelskuPricesku(Integer channelskuPriceskuId) throws ApiException {
        if(null == channelskuPriceskuId){
            return;
        }
        deleteChannelskuPriceskuModel(channelskuPriceskuId);
    }

    /**
     * Builds a paged result from a list query and a count query on the same map.
     */
    @Override
    public QueryResult<RsChannelskuPricesku> queryChannelskuPriceskuPage(Map<String, Object> paramMap) {
        List<RsChannelskuPricesku> rsChannelskuPriceskuList = queryChannelskuPriceskuModelPage(paramMap);
        QueryResult<RsChannelskuPricesku> queryResult = new QueryResult<RsChannelskuPricesku>();
        PageTools pageTools = new PageTools();
        // A failed count appears as 0 in the page data.
        int count = countChannelskuPricesku(paramMap);
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsChannelskuPriceskuList);
        return queryResult;
    }

    /**
     * Looks up by tenant and code; blank inputs return null.
     */
    @Override
    public RsChannelskuPricesku getChannelskuPriceskuByCode(String tenantCode, String channelskuPriceskuCode) throws ApiException {
        if (StringUtils.isBlank(channelskuPriceskuCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelskuPriceskuCode", channelskuPriceskuCode);
        return getChannelskuPriceskuModelByCode(map);
    }

    /**
     * Deletes by tenant and code, requiring exactly one removed row.
     */
    @Override
    public void deleteChannelskuPriceskuByCode(String tenantCode, String channelskuPriceskuCode) throws ApiException {
        if (StringUtils.isBlank(channelskuPriceskuCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelskuPriceskuCode", channelskuPriceskuCode);
        delChannelskuPriceskuModelByCode(map);
    }

    /**
     * Validates, builds and inserts one ChannelskuRem row and returns its code.
     */
    @Override
    public String saveChannelskuRem(RsChannelskuRemDomain rsChannelskuRemDomain) throws ApiException {
        RsChannelskuRem rsChannelskuRem = createRsChannelskuRem(rsChannelskuRemDomain);
        saveChannelskuRemModel(rsChannelskuRem);
        return rsChannelskuRem.getChannelskuRemCode();
    }

    /**
     * Batch save for ChannelskuRem rows; any element failing its check stops the batch before the
     * insert.
     */
    @Override
    public String saveChannelskuRemBatch(List<RsChannelskuRemDomain> rsChannelskuRemDomainList) throws ApiException {
        if (null == rsChannelskuRemDomainList || rsChannelskuRemDomainList.isEmpty()) {
            return null;
        }
        List<RsChannelskuRem> rsChannelskuRemList = new ArrayList<RsChannelskuRem>();
        String code = "";
        for (RsChannelskuRemDomain rsChannelskuRemDomain : rsChannelskuRemDomainList) {
            RsChannelskuRem rsChannelskuRem = createRsChannelskuRem(rsChannelskuRemDomain);
            code = rsChannelskuRem.getChannelskuRemCode();
            rsChannelskuRemList.add(rsChannelskuRem);
        }
        saveChannelskuRemBatchModel(rsChannelskuRemList);
        return code;
    }

    /**
     * A null id returns early; otherwise the state changes by id.
     */
    @Override
    public void updateChannelskuRemState(Integer channelskuRemId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelskuRemId) {
            return;
        }
        updateStateChannelskuRemModel(channelskuRemId, dataState, oldDataState, paramMap);
    }

    /**
     * Both the tenant and the code must be non-blank for the state change by code.
     */
    @Override
    public void updateChannelskuRemStateByCode(String tenantCode, String channelskuRemCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelskuRemCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        updateStateChannelskuRemModelByCode(tenantCode, channelskuRemCode, dataState, oldDataState, paramMap);
    }

    /**
     * Update for ChannelskuRem rows: check, load, copy, refresh the modified time, write with a
     * one-row check.
     */
    @Override
    public void updateChannelskuRem(RsChannelskuRemDomain rsChannelskuRemDomain) throws ApiException {
        String  checkInfo=checkChannelskuRem(rsChannelskuRemDomain);
        if(StringUtils.isNotBlank(checkInfo)){
            throw new ApiException( "rs.RsChannelgoodserviceImpl.updateChannelskuRem.checkChannelskuRem", checkInfo);
        }
        RsChannelskuRem oldRsChannelskuRem=getChannelskuRemModelById(rsChannelskuRemDomain.getChannelskuRemId());
        if(null==oldRsChannelskuRem){
            throw new ApiException( "rs.RsChannelgoodserviceImpl.updateChannelskuRem.null", "数据为空");
        }
        RsChannelskuRem rsChannelskuRem=makeChannelskuRem(rsChannelskuRemDomain, oldRsChannelskuRem);
        setChannelskuRemUpdataDefault(rsChannelskuRem);
        updateChannelskuRemModel(rsChannelskuRem);
    }

    /**
     * Returns the ChannelskuRem row by id, or null.
     */
    @Override
    public RsChannelskuRem getChannelskuRem(Integer channelskuRemId) {
        if(null == channelskuRemId){
            return null;
        }
        return getChannelskuRemModelById(channelskuRemId);
    }

    /**
     * Deletes by id; the count must be exactly one.
     */
    @Override
    public void deleteChannelskuRem(Integer channelskuRemId) throws ApiException {
        if(null == channelskuRemId){
            return;
        }
        deleteChannelskuRemModel(channelskuRemId);
    }

    /**
     * The list and count use the same filter map; failures show as a null list or a count of 0.
     */
    @Override
    public QueryResult<RsChannelskuRem> queryChannelskuRemPage(Map<String, Object> paramMap) {
        List<RsChannelskuRem> rsChannelskuRemList = queryChannelskuRemModelPage(paramMap);
        QueryResult<RsChannelskuRem> queryResult = new QueryResult<RsChannelskuRem>();
        PageTools pageTools = new PageTools();
        int count = countChannelskuRem(paramMap);
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsChannelskuRemList);
        return queryResult;
    }

    /**
     * Looks up by tenant and code; null for blank inputs.
     */
    @Override
    public RsChannelskuRem getChannelskuRemByCode(String tenantCode, String channelskuRemCode) throws ApiException {
        if (StringUtils.isBlank(channelskuRemCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelskuRemCode", channelskuRemCode);
        return getChannelskuRemModelByCode(map);
    }

    /**
     * Deletes by tenant and code with an exact count of one.
     */
    @Override
    public void deleteChannelskuRemByCode(String tenantCode, String channelskuRemCode) throws ApiException {
        if (StringUtils.isBlank(channelskuRemCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelskuRemCode", channelskuRemCode);
        delChannelskuRemModelByCode(map);
    }

    /**
     * Validates, builds and inserts one ChannlGoods row, returning its code.
     */
    @Override
    public String saveChannlGoods(RsChannlGoodsDomain rsChannlGoodsDomain) throws ApiException {
        RsChannlGoods rsChannlGoods = createRsChannlGoods(rsChannlGoodsDomain);
        saveChannlGoodsModel(rsChannlGoods);
        return rsChannlGoods.getChannlGoodsCode();
    }

    /**
     * Batch save for ChannlGoods rows; returns the last element's code after a single insert.
     */
    @Override
    public String saveChannlGoodsBatch(List<RsChannlGoodsDomain> rsChannlGoodsDomainList) throws ApiException {
        if (null == rsChannlGoodsDomainList || rsChannlGoodsDomainList.isEmpty()) {
            return null;
        }
        List<RsChannlGoods> rsChannlGoodsList = new ArrayList<RsChannlGoods>();
        String code = "";
        for (RsChannlGoodsDomain rsChannlGoodsDomain : rsChannlGoodsDomainList) {
            RsChannlGoods rsChannlGoods = createRsChannlGoods(rsChannlGoodsDomain);
            code = rsChannlGoods.getChannlGoodsCode();
            rsChannlGoodsList.add(rsChannlGoods);
        }
        saveChannlGoodsBatchModel(rsChannlGoodsList);
        return code;
    }

    /**
     * A null id is ignored; otherwise the state change must touch at least one row.
     */
    @Override
    public void updateChannlGoodsState(Integer channlGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channlGoodsId) {
            return;
        }
        updateStateChannlGoodsModel(channlGoodsId, dataState, oldDataState, paramMap);
    }

    /**
     * The state change by code returns quietly for a blank tenant or code.
     */
    @Override
    public void updateChannlGoodsStateByCode(String tenantCode, String channlGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channlGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        updateStateChannlGoodsModelByCode(tenantCode, channlGoodsCode, dataState, oldDataState, paramMap);
    }

    /**
     * Update for ChannlGoods rows: check, load by the domain's id, copy, refresh the modified
     * time, write.
     */
    @Override
    public void updateChannlGoods(RsChannlGoodsDomain rsChannlGoodsDomain) throws ApiException {
        String  checkInfo=checkChannlGoods(rsChannlGoodsDomain);
        if(StringUtils.isNotBlank(checkInfo)){
            throw new ApiException( "rs.RsChannelgoodserviceImpl.updateChannlGoods.checkChannlGoods", checkInfo);
        }
        RsChannlGoods oldRsChannlGoods=getChannlGoodsModelById(rsChannlGoodsDomain.getChannlGoodsId());
        if(null==oldRsChannlGoods){
            throw new ApiException( "rs.RsChannelgoodserviceImpl.updateChannlGoods.null", "数据为空");
        }
        RsChannlGoods rsChannlGoods=makeChannlGoods(rsChannlGoodsDomain, oldRsChannlGoods);
        setChannlGoodsUpdataDefault(rsChannlGoods);
        updateChannlGoodsModel(rsChannlGoods);
    }

    /**
     * Returns the ChannlGoods row by id, or null.
     */
    @Override
    public RsChannlGoods getChannlGoods(Integer channlGoodsId) {
        if(null == channlGoodsId){
            return null;
        }
        return getChannlGoodsModelById(channlGoodsId);
    }

    /**
     * Deletes by id with the exactly-one rule.
     */
    @Override
    public void deleteChannlGoods(Integer channlGoodsId) throws ApiException {
        if(null == channlGoodsId){
            return;
        }
        deleteChannlGoodsModel(channlGoodsId);
    }

    /**
     * Returns the ChannlGoods list with its record count.
     */
    @Override
    public QueryResult<RsChannlGoods> queryChannlGoodsPage(Map<String, Object> paramMap) {
        List<RsChannlGoods> rsChannlGoodsList = queryChannlGoodsModelPage(paramMap);
        QueryResult<RsChannlGoods> queryResult = new QueryResult<RsChannlGoods>();
        PageTools pageTools = new PageTools();
        int count = countChannlGoods(paramMap);
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsChannlGoodsList);
        return queryResult;
    }

    /**
     * Looks up by tenant and code; blank inputs return null.
     */
    @Override
    public RsChannlGoods getChannlGoodsByCode(String tenantCode, String channlGoodsCode) throws ApiException {
        if (StringUtils.isBlank(channlGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channlGoodsCode", channlGoodsCode);
        return getChannlGoodsModelByCode(map);
    }

    /**
     * Deletes by tenant and code; a count other than one raises .num.
     */
    @Override
    public void deleteChannlGoodsByCode(String tenantCode, String channlGoodsCode) throws ApiException {
        if (StringUtils.isBlank(channlGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channlGoodsCode", channlGoodsCode);
        delChannlGoodsModelByCode(map);
    }

    /**
     * Validates, builds and inserts one ChannlSku row and returns its code.
     */
    @Override
    public String saveChannlSku(RsChannlSkuDomain rsChannlSkuDomain) throws ApiException {
        RsChannlSku rsChannlSku = createRsChannlSku(rsChannlSkuDomain);
        saveChannlSkuModel(rsChannlSku);
        return rsChannlSku.getChannlSkuCode();
    }

    /**
     * Batch save for ChannlSku rows: every element is checked and defaulted before the single
     * insertBatch, and the last code is returned.
     */
    @Override
    public String saveChannlSkuBatch(List<RsChannlSkuDomain> rsChannlSkuDomainList) throws ApiException {
        if (null == rsChannlSkuDomainList || rsChannlSkuDomainList.isEmpty()) {
            return null;
        }
        List<RsChannlSku> rsChannlSkuList = new ArrayList<RsChannlSku>();
        String code = "";
        for (RsChannlSkuDomain rsChannlSkuDomain : rsChannlSkuDomainList) {
            RsChannlSku rsChannlSku = createRsChannlSku(rsChannlSkuDomain);
            code = rsChannlSku.getChannlSkuCode();
            rsChannlSkuList.add(rsChannlSku);
        }
        saveChannlSkuBatchModel(rsChannlSkuList);
        return code;
    }

    /**
     * A null id returns early; otherwise the state changes by id.
     */
    @Override
    public void updateChannlSkuState(Integer channlSkuId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channlSkuId) {
            return;
        }
        updateStateChannlSkuModel(channlSkuId, dataState, oldDataState, paramMap);
    }

    /**
     * The state change by code requires a non-blank tenant and code.
     */
    @Override
    public void updateChannlSkuStateByCode(String tenantCode, String channlSkuCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channlSkuCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        updateStateChannlSkuModelByCode(tenantCode, channlSkuCode, dataState, oldDataState, paramMap);
    }

    /**
     * Update for ChannlSku rows: check, load the stored row, copy the domain over it, refresh,
     * write.
     */
    @Override
    public void updateChannlSku(RsChannlSkuDomain rsChannlSkuDomain) throws ApiException {
        String  checkInfo=checkChannlSku(rsChannlSkuDomain);
        if(StringUtils.isNotBlank(checkInfo)){
            throw new ApiException( "rs.RsChannelgoodserviceImpl.updateChannlSku.checkChannlSku", checkInfo);
        }
        RsChannlSku oldRsChannlSku=getChannlSkuModelById(rsChannlSkuDomain.getChannlSkuId());
        if(null==oldRsChannlSku){
            throw new ApiException( "rs.RsChannelgoodserviceImpl.updateChannlSku.null", "数据为空");
        }
        RsChannlSku rsChannlSku=makeChannlSku(rsChannlSkuDomain, oldRsChannlSku);
        setChannlSkuUpdataDefault(rsChannlSku);
        updateChannlSkuModel(rsChannlSku);
    }

    /**
     * Returns the ChannlSku row by id, or null.
     */
    @Override
    public RsChannlSku getChannlSku(Integer channlSkuId) {
        if(null == channlSkuId){
            return null;
        }
        return getChannlSkuModelById(channlSkuId);
    }

    /**
     * Deletes by id; a null id is ignored.
     */
    @Override
    public void deleteChannlSku(Integer channlSkuId) throws ApiException {
        if(null == channlSkuId){
            return;
        }
        deleteChannlSkuModel(channlSkuId);
    }

    /**
     * Returns the list and the count for the same map in one result.
     */
    @Override
    public QueryResult<RsChannlSku> queryChannlSkuPage(Map<String, Object> paramMap) {
        List<RsChannlSku> rsChannlSkuList = queryChannlSkuModelPage(paramMap);
        QueryResult<RsChannlSku> queryResult = new QueryResult<RsChannlSku>();
        PageTools pageTools = new PageTools();
        int count = countChannlSku(paramMap);
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsChannlSkuList);
        return queryResult;
    }

    /**
     * Looks up by tenant and code; blank inputs give null.
     */
    @Override
    public RsChannlSku getChannlSkuByCode(String tenantCode, String channlSkuCode) throws ApiException {
        if (StringUtils.isBlank(channlSkuCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channlSkuCode", channlSkuCode);
        return getChannlSkuModelByCode(map);
    }

    /**
     * Deletes by tenant and code, requiring exactly one removed row.
     */
    @Override
    public void deleteChannlSkuByCode(String tenantCode, String channlSkuCode) throws ApiException {
        if (StringUtils.isBlank(channlSkuCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channlSkuCode", channlSkuCode);
        delChannlSkuModelByCode(map);
    }

    /**
     * Passes the caller's parameter map unchanged to the ChannlSku mapper's rule query, which
     * returns a list of strings. Unlike the other public methods, there is no input guard here.
     */
    @Override
    public List<String> querySkuByRule(Map<String, Object> parameters) {
        List<String> skuCodes = null;
        try {
            skuCodes = rsChannlSkuMapper.querySkuByRule(parameters);
        } catch (Exception e) {
            logger.error("rs.RsChannelgoodserviceImpl.querySkuByRule", e);
        }

        // A mapper failure is logged and returns null instead of an empty list, so callers must
        // handle null.
        return skuCodes;
    }

}
