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

public class RsChannelgoodserviceImpl extends BaseServiceImpl implements RsChannelgoodsService {

  private static final String SYS_CODE = "rs.RsChannelgoodserviceImpl";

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
    private RsChannlGoodsMapper rsChannlGoodsMapper;
    public void setRsChannlGoodsMapper(RsChannlGoodsMapper rsChannlGoodsMapper) {
        this.rsChannlGoodsMapper = rsChannlGoodsMapper;
    }
    private RsChannlSkuMapper rsChannlSkuMapper;
    public void setRsChannlSkuMapper(RsChannlSkuMapper rsChannlSkuMapper) {
        this.rsChannlSkuMapper = rsChannlSkuMapper;
    }


    /**
     * Uses the database clock, not the JVM clock, so timestamps agree across service instances. A
     * failed read is logged and gives null rather than an exception.
     */
    private Date getSysDate() {
        try {
            return rsChannlGoodsMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }


    private String checkChannelgoodsFile(RsChannelgoodsFileDomain rsChannelgoodsFileDomain) {
        String errorMsg = "";
        if (null == rsChannelgoodsFileDomain) {
            // A null domain short-circuits with its own message; any other result is the
            // concatenation of every failed check, so an empty string means the domain passed.
            return "参数为空";
        }
                if (StringUtils.isBlank(rsChannelgoodsFileDomain.getTenantCode())){
                errorMsg = errorMsg + "TenantCode为空;";
                }
        return errorMsg;
    }
    private void setChannelgoodsFileDefault(RsChannelgoodsFile rsChannelgoodsFile) {
        if (null == rsChannelgoodsFile) {
            return;
        }
            // Only a missing state is defaulted to 0; a state the caller supplied is kept.
            if (null == rsChannelgoodsFile.getDataState()) {
            rsChannelgoodsFile.setDataState(0);
        }
        // The create and modified times come from a single database clock read, so a new record
        // starts with both equal. If that read fails, both stay null unless the caller set
        // gmtCreate.
        Date sysDate = getSysDate();
        if (null == rsChannelgoodsFile.getGmtCreate()) {
            rsChannelgoodsFile.setGmtCreate(sysDate);
        }
        rsChannelgoodsFile.setGmtModified(sysDate);
        // A code is generated only when none was given, and the tenant code selects the numbering,
        // so a caller-supplied code is kept as is and must already be unique.
        if (StringUtils.isBlank(rsChannelgoodsFile.getChannelgoodsFileCode())) {
            rsChannelgoodsFile.setChannelgoodsFileCode(getNo(null, "RsChannelgoodsFile", "rsChannelgoodsFile", rsChannelgoodsFile.getTenantCode()));
        }
    }
    /**
     * A mapper failure is logged and reported as 0, so a 0 result cannot be told apart from an
     * empty table.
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
    private void setChannelgoodsFileUpdataDefault(RsChannelgoodsFile rsChannelgoodsFile) {
        if (null == rsChannelgoodsFile) {
            return;
        }
        // Only the modified time is refreshed on update; the create time and code are left
        // untouched.
        rsChannelgoodsFile.setGmtModified(getSysDate());
    }
    private void saveChannelgoodsFileModel(RsChannelgoodsFile rsChannelgoodsFile) throws ApiException {
        if (null == rsChannelgoodsFile) {
            return;
        }
        try {rsChannelgoodsFileMapper.insert(rsChannelgoodsFile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelgoodsFileModel.ex", e);
        }
    }
    private void saveChannelgoodsFileBatchModel(List<RsChannelgoodsFile> rsChannelgoodsFileList) throws ApiException {
        // A null or empty list returns without touching the database, so an empty batch is never
        // sent as an insert.
        if (null == rsChannelgoodsFileList || rsChannelgoodsFileList.isEmpty()) {
            return;
        }
        try {
            rsChannelgoodsFileMapper.insertBatch(rsChannelgoodsFileList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelgoodsFileBatchModel.ex", e);
        }
    }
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
     * A null or empty parameter map returns null at once, so no unfiltered lookup is issued.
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
    private void delChannelgoodsFileModelByCode(Map<String, Object> paramMap) {
        // With a null or empty map nothing is deleted; this prevents a delete with no filter.
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int ret = 0;
        try {
            ret = rsChannelgoodsFileMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelgoodsFileModelByCode.ex", e);
        }
        // Exactly one row must be removed; zero rows (no match) and several rows (a code shared by
        // records) both throw.
        if (1 != ret) {
            throw new ApiException(SYS_CODE + ".delChannelgoodsFileModelByCode.num");
        }
        return;
    }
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
        // Zero rows means the id did not exist; this raises an error instead of passing silently.
        if (1 != ret) {
            throw new ApiException(SYS_CODE + ".deleteChannelgoodsFileModel.num");
        }
        return;
    }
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
        // The update must hit exactly one row, otherwise it throws, so a stale or unknown id fails
        // visibly.
        if (1 != ret) {
            throw new ApiException(SYS_CODE + ".updateChannelgoodsFileModel.num");
        }
        return;
    }
    private void updateStateChannelgoodsFileModel(Integer channelgoodsFileId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelgoodsFileId || null == dataState) {
            return;
        }
        // The id, target state and expected old state are passed together so the mapper can make
        // the state change conditional on the current state.
        Map<String, Object> map = new HashMap<>();
        map.put("channelgoodsFileId", channelgoodsFileId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra parameters are merged last and can overwrite the id or state keys put above.
        if(null != paramMap && !paramMap.isEmpty()){
        map.putAll(paramMap);
        }
        int ret = 0;
        try {
            ret = rsChannelgoodsFileMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelgoodsFileModel.ex", e);
        }
        // Unlike the delete and update helpers, any positive count is accepted here; only zero
        // rows counts as failure, for example when the old state does not match.
        if (ret <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelgoodsFileModel.null");
        }
        return;
    }
    private void updateStateChannelgoodsFileModelByCode(String tenantCode,String channelgoodsFileCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        // A blank code or null target state returns without error and without updating anything,
        // so callers cannot rely on an exception in that case.
        if (StringUtils.isBlank(channelgoodsFileCode)|| null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The tenant code goes in with no blank check; a null tenant is passed to the mapper
        // unchanged.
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
    private RsChannelgoodsFile makeChannelgoodsFile(RsChannelgoodsFileDomain rsChannelgoodsFileDomain, RsChannelgoodsFile rsChannelgoodsFile) {
        if (null == rsChannelgoodsFileDomain) {
            return null;
        }
        if(null == rsChannelgoodsFile){
            rsChannelgoodsFile = new RsChannelgoodsFile();
        }
        try {
            // Properties are copied from the domain onto the model; when an existing model is
            // passed in, fields the domain does not carry keep their current values.
            BeanUtils.copyAllPropertys(rsChannelgoodsFile, rsChannelgoodsFileDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeChannelgoodsFile", e);
            // A copy failure is logged and gives null, not an exception, so callers must handle a
            // null model.
            return null;
        }
        return rsChannelgoodsFile;
    }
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
     * The map is passed to the mapper as is, with no null check. A query failure is logged and
     * gives null rather than an empty list.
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
     * A failed count is logged and reported as 0, which looks the same as no matches.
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
    private RsChannelgoodsFile createRsChannelgoodsFile(RsChannelgoodsFileDomain rsChannelgoodsFileDomain) {
        // Validation runs before any mapping so a missing tenant code is rejected with the
        // collected message instead of reaching the insert.
        String errMsg = this.checkChannelgoodsFile(rsChannelgoodsFileDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveChannelgoodsFile.checkChannelgoodsFile", errMsg);
        }
        // makeChannelgoodsFile returns null when the domain is null or the property copy fails;
        // setChannelgoodsFileDefault then does nothing and null is returned to the caller.
        RsChannelgoodsFile  rsChannelgoodsFile = this.makeChannelgoodsFile(rsChannelgoodsFileDomain, null);
        this.setChannelgoodsFileDefault(rsChannelgoodsFile);
        return rsChannelgoodsFile;
    }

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
    private void setChannelgoodsRelDefault(RsChannelgoodsRel rsChannelgoodsRel) {
        if (null == rsChannelgoodsRel) {
            return;
        }
            // As for files, only a missing state is set to 0 and both timestamps share one
            // database clock read.
            if (null == rsChannelgoodsRel.getDataState()) {
            rsChannelgoodsRel.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == rsChannelgoodsRel.getGmtCreate()) {
            rsChannelgoodsRel.setGmtCreate(sysDate);
        }
        rsChannelgoodsRel.setGmtModified(sysDate);
        // A rel code is generated per tenant only when the caller left it blank.
        if (StringUtils.isBlank(rsChannelgoodsRel.getChannelgoodsRelCode())) {
            rsChannelgoodsRel.setChannelgoodsRelCode(getNo(null, "RsChannelgoodsRel", "rsChannelgoodsRel", rsChannelgoodsRel.getTenantCode()));
        }
    }
    private int getChannelgoodsRelMaxCode() {
        int result=0;
        try {
            result= rsChannelgoodsRelMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelgoodsRelMaxCode", e);
        }
        return result;
    }
    private void setChannelgoodsRelUpdataDefault(RsChannelgoodsRel rsChannelgoodsRel) {
        if (null == rsChannelgoodsRel) {
            return;
        }
        rsChannelgoodsRel.setGmtModified(getSysDate());
    }
    private void saveChannelgoodsRelModel(RsChannelgoodsRel rsChannelgoodsRel) throws ApiException {
        if (null == rsChannelgoodsRel) {
            return;
        }
        try {rsChannelgoodsRelMapper.insert(rsChannelgoodsRel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelgoodsRelModel.ex", e);
        }
    }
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
        // The delete by code must remove exactly one rel row; no match or several matches throw.
        if (1 != ret) {
            throw new ApiException(SYS_CODE + ".delChannelgoodsRelModelByCode.num");
        }
        return;
    }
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
    private void updateStateChannelgoodsRelModel(Integer channelgoodsRelId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelgoodsRelId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("channelgoodsRelId", channelgoodsRelId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Entries in paramMap are applied after the fixed keys and take precedence over them.
        if(null != paramMap && !paramMap.isEmpty()){
        map.putAll(paramMap);
        }
        int ret = 0;
        try {
            ret = rsChannelgoodsRelMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelgoodsRelModel.ex", e);
        }
        // Any positive row count is accepted; zero rows, such as when the current state differs
        // from oldDataState, raises the ".null" error.
        if (ret <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelgoodsRelModel.null");
        }
        return;
    }
}
