package com.talvibex.laser.service.at.service.impl;

import com.talvibex.laser.service.at.dao.AtAuctionFileMapper;
import com.talvibex.laser.service.at.dao.AtAuctionGinfoMapper;
import com.talvibex.laser.service.at.dao.AtAuctionGoodsMapper;
import com.talvibex.laser.service.at.domain.AtAuctionFileDomain;
import com.talvibex.laser.service.at.domain.AtAuctionFileReDomain;
import com.talvibex.laser.service.at.domain.AtAuctionGinfoDomain;
import com.talvibex.laser.service.at.domain.AtAuctionGinfoReDomain;
import com.talvibex.laser.service.at.domain.AtAuctionGoodsDomain;
import com.talvibex.laser.service.at.model.AtAuctionFile;
import com.talvibex.laser.service.at.model.AtAuctionGinfo;
import com.talvibex.laser.service.at.model.AtAuctionGoods;
import com.talvibex.laser.service.at.service.AtAuctionService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拍卖服务
 *
 */
public class AtAuctionServiceImpl extends BaseServiceImpl implements AtAuctionService {

    private AtAuctionFileMapper atAuctionFileMapper;
    private AtAuctionGinfoMapper atAuctionGinfoMapper;
    private AtAuctionGoodsMapper atAuctionGoodsMapper;

    /*
     * 保存拍卖文件
     * 
     * @param atAuctionFile
     * 
     * @throws ApiException
     */
    private void saveatAuctionFileModel(AtAuctionFile atAuctionFile)
            throws ApiException {
        // A null record is skipped silently rather than rejected, so callers get no signal that
        // nothing was inserted.
        if (null == atAuctionFile) {
            return;
        }
        // Any mapper failure is rethrown as ApiException with the cause attached, so the caller's
        // transaction sees a failure instead of a silent no-op.
        try {
            atAuctionFileMapper.insert(atAuctionFile);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.saveatAuctionFileModel.ex", e);
        }
    }

    /*
     * 保存拍卖文件
     * 
     * @param atAuctionFileList
     * 
     * @throws ApiException
     */
    private void saveatAuctionFileBatchModel(
            List<AtAuctionFile> atAuctionFileList) throws ApiException {
        // Null and empty lists both return early so the mapper never receives an empty batch.
        if (null == atAuctionFileList || atAuctionFileList.isEmpty()) {
            return;
        }
        try {
            atAuctionFileMapper.insertBatch(atAuctionFileList);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.saveatAuctionFileBatchModel.ex", e);
        }
    }

    /*
     * 通过id获取拍卖文件
     * 
     * @param auctionFileId
     * 
     * @return
     */
    private AtAuctionFile getatAuctionFileModelById(Integer auctionFileId) {
        // A null id yields null without touching the mapper, just as a missing row does.
        if (null == auctionFileId) {
            return null;
        }
        AtAuctionFile atAuctionFile = null;
        // Exceptions are logged and turned into null, so a null result can mean either "no such
        // row" or "query failed"; callers cannot tell these apart.
        try {
            atAuctionFile = atAuctionFileMapper
                    .selectByPrimaryKey(auctionFileId);
        } catch (Exception e) {
            this.logger
                    .error("at.AtAuctionServiceImpl.getatAuctionFileModelById",
                            e);
            return null;
        }
        return atAuctionFile;
    }

    /*
     * 通过编码获取拍卖文件
     * 
     * @param paramMap
     * 
     * @return
     */
    private AtAuctionFile getatAuctionFileModelByCode(
            Map<String, Object> paramMap) {
        // An empty map returns null before querying, so a lookup with no criteria never runs.
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        AtAuctionFile atAuctionFile = null;
        try {
            atAuctionFile = atAuctionFileMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger
                    .error("at.AtAuctionServiceImpl.getatAuctionFileModelByCode",
                            e);
            return null;
        }
        return atAuctionFile;
    }

    /*
     * 根据编码删除拍卖文件
     * 
     * @param paramMap
     * 
     * @throws ApiException
     */
    private void delatAuctionFileModelByCode(Map<String, Object> paramMap)
            throws ApiException {
        // Without this guard, an empty criteria map would reach delByCode.
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = atAuctionFileMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.delatAuctionFileModelByCode.ex", e);
        }
        // Exactly one row must be removed: zero rows (not found) and two or more rows (ambiguous
        // code) both raise the ".num" error.
        if (1 != num) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.delatAuctionFileModelByCode.num");
        }
    }

    /*
     * 删除拍卖文件
     * 
     * @param auctionFileId
     * 
     * @throws ApiException
     */
    private void deleteatAuctionFileModel(Integer auctionFileId)
            throws ApiException {
        if (null == auctionFileId) {
            return;
        }
        int num = 0;
        try {
            num = atAuctionFileMapper.deleteByPrimaryKey(auctionFileId);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.deleteatAuctionFileModel.ex", e);
        }
        // The delete counts as successful only if exactly one row was affected; a missing id
        // raises ".num" instead of passing.
        if (1 != num) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.deleteatAuctionFileModel.num");
        }
    }

    /*
     * 更新拍卖文件
     * 
     * @param atAuctionFile
     * 
     * @throws ApiException
     */
    private void updateatAuctionFileModel(AtAuctionFile atAuctionFile)
            throws ApiException {
        if (null == atAuctionFile) {
            return;
        }
        int num = 0;
        try {
            num = atAuctionFileMapper.updateByPrimaryKey(atAuctionFile);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.updateatAuctionFileModel.ex", e);
        }
        // A non-matching key raises here, because the update must affect exactly one row.
        if (1 != num) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.updateatAuctionFileModel.num");
        }
    }

    /*
     * 通过id更新文件状态
     * 
     * @param auctionFileId
     * 
     * @param dataState
     * 
     * @param oldDataState
     * 
     * @param paramMap
     * 
     * @throws ApiException
     */
    private void updateStateatAuctionFileModel(Integer auctionFileId,
            Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        // Both the key and the target state are required; oldDataState may be null and is still
        // put into the map.
        if (null == auctionFileId || null == dataState) {
            return;
        }
        Map<String, Object> updateMap = new HashMap<String, Object>();
        updateMap.put("auctionFileId", auctionFileId);
        updateMap.put("dataState", dataState);
        updateMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            // paramMap is merged after the base keys, so any of its entries with the same name
            // override them. For example, a paramMap holding "dataState"=2 replaces the dataState
            // argument.
            updateMap.putAll(paramMap);
        }
        int num = 0;
        try {
            num = atAuctionFileMapper.updateStateByPrimaryKey(updateMap);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.updateStateatAuctionFileModel.ex",
                    e);
        }
        // Unlike the update and delete methods, this accepts more than one affected row; only zero
        // rows is an error.
        if (num <= 0) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.updateStateatAuctionFileModel.null");
        }
    }

    /*
     * 通过编码更新拍卖文件状态
     * 
     * @param tenantCode
     * 
     * @param auctionFileCode
     * 
     * @param dataState
     * 
     * @param oldDataState
     * 
     * @param paramMap
     * 
     * @throws ApiException
     */
    private void updateStateatAuctionFileModelByCode(String tenantCode,
            String auctionFileCode, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        // Only the code and the state are checked; a null tenantCode is still passed to the mapper
        // as a null value.
        if (StringUtils.isBlank(auctionFileCode) || null == dataState) {
            return;
        }
        Map<String, Object> updateMap = new HashMap<String, Object>();
        updateMap.put("tenantCode", tenantCode);
        updateMap.put("auctionFileCode", auctionFileCode);
        updateMap.put("dataState", dataState);
        updateMap.put("oldDataState", oldDataState);
        // As in the id variant, caller entries win over tenantCode, auctionFileCode and the state
        // keys on a name clash.
        if (null != paramMap && !paramMap.isEmpty()) {
            updateMap.putAll(paramMap);
        }
        int num = 0;
        try {
            num = atAuctionFileMapper.updateStateByCode(updateMap);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.updateStateatAuctionFileModelByCode.ex",
                    e);
        }
        // Zero rows means no record matched the code and, where given, the old state; this is
        // reported as ".null".
        if (num <= 0) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.updateStateatAuctionFileModelByCode.null");
        }
    }

    /*
     * 组装拍卖文件
     * 
     * @param atAuctionFileDomain
     * 
     * @param atAuctionFile
     * 
     * @return
     */
    private AtAuctionFile makeatAuctionFile(
            AtAuctionFileDomain atAuctionFileDomain, AtAuctionFile atAuctionFile) {
        // A null domain gives a null model, and callers must allow for that.
        if (null == atAuctionFileDomain) {
            return null;
        }
        // When an existing model is passed, the domain's properties are copied onto it; otherwise
        // a fresh instance is filled.
        if (null == atAuctionFile) {
            atAuctionFile = new AtAuctionFile();
        }
        try {
            BeanUtils.copyAllPropertys(atAuctionFile, atAuctionFileDomain);
        } catch (Exception e) {
            this.logger.error("at.AtAuctionServiceImpl.makeatAuctionFile", e);
            return null;
        }
        return atAuctionFile;
    }

    /*
     * 模型转换为拍卖文件领域模型
     * 
     * @param atAuctionFile
     * 
     * @return
     */
    private AtAuctionFileReDomain makeAtAuctionFileReDomain(
            AtAuctionFile atAuctionFile) {
        if (null == atAuctionFile) {
            return null;
        }
        AtAuctionFileReDomain atAuctionFileReDomain = new AtAuctionFileReDomain();
        try {
            // A new ReDomain is built each time, so the returned object never shares identity with
            // the model.
            BeanUtils.copyAllPropertys(atAuctionFileReDomain, atAuctionFile);
        } catch (Exception e) {
            this.logger.error(
                    "at.AtAuctionServiceImpl.makeAtAuctionFileReDomain", e);
            return null;
        }
        return atAuctionFileReDomain;
    }

    /*
     * 查询拍卖文件
     * 
     * @param paramMap
     * 
     * @return
     */
    private List<AtAuctionFile> queryatAuctionFileModelPage(
            Map<String, Object> paramMap) {
        List<AtAuctionFile> list = null;
        // On failure this returns null, not an empty list, so callers must check for null before
        // iterating.
        try {
            list = atAuctionFileMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(
                    "at.AtAuctionServiceImpl.queryatAuctionFileModel", e);
        }
        return list;
    }

    /*
     * 统计拍卖文件
     * 
     * @param paramMap
     * 
     * @return
     */
    private int countatAuctionFile(Map<String, Object> paramMap) {
        int count = 0;
        // A failed count is logged and reported as 0, the same as an empty result.
        try {
            count = atAuctionFileMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(
                    "at.AtAuctionServiceImpl.countatAuctionFile", e);
        }
        return count;
    }

    /*
     * 创建拍卖文件
     * 
     * @param atAuctionFileDomain
     * 
     * @return
     * 
     * @throws ApiException
     */
    private AtAuctionFile createAtAuctionFile(
            AtAuctionFileDomain atAuctionFileDomain) throws ApiException {
        // The check returns an empty string when valid; any text is the joined error messages,
        // which become the exception detail.
        String str = this.checkatAuctionFile(atAuctionFileDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.saveatAuctionFile.checkatAuctionFile",
                    str);
        }
        AtAuctionFile atAuctionFile = makeatAuctionFile(atAuctionFileDomain,
                null);
        // The defaulting step ignores a null model, so a failed copy leads to a null return here
        // rather than an exception.
        setatAuctionFileDefault(atAuctionFile);
        return atAuctionFile;
    }

    /*
     * 校验拍卖信息
     * 
     * @param atAuctionGinfoDomain
     * 
     * @return
     */
    private String checkatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain) {

        // A null domain is reported with its own message, and no further checks run.
        if (null == atAuctionGinfoDomain) {
            return "参数为空";
        }
        String sb = "";
        if (StringUtils.isBlank(atAuctionGinfoDomain.getTenantCode())) {
            // Messages are appended with ";" separators so several failures can be reported
            // together; currently only tenantCode is checked.
            sb += "TenantCode为空;";
        }
        return sb;
    }

    /*
     * 设置拍卖信息的默认值
     * 
     * @param atAuctionGinfo
     */
    private void setatAuctionGinfoDefault(AtAuctionGinfo atAuctionGinfo) {
        if (null == atAuctionGinfo) {
            return;
        }
        // A state already set by the caller is kept; only a missing state becomes 0.
        if (null == atAuctionGinfo.getDataState()) {
            atAuctionGinfo.setDataState(0);
        }
        // One timestamp is taken and used for both fields, so on a new record gmtCreate equals
        // gmtModified exactly.
        Date sysDate = this.getSysDate();
        if (null == atAuctionGinfo.getGmtCreate()) {
            atAuctionGinfo.setGmtCreate(sysDate);
        }
        // gmtModified is always overwritten, even if the caller supplied one.
        atAuctionGinfo.setGmtModified(sysDate);

        // A code is generated per tenant only when none was supplied, so caller-given codes are
        // preserved as they are.
        if (StringUtils.isBlank(atAuctionGinfo.getAuctionGinfoCode())) {
            atAuctionGinfo.setAuctionGinfoCode(getNo(null,
                    "AtAuctionGinfo", "atAuctionGinfo",
                    atAuctionGinfo.getTenantCode()));
        }
    }

    /*
     * 获取拍卖信息最大编码
     * 
     * @return
     */
    private int getatAuctionGinfoMaxCode() {
        int maxCode = 0;
        try {
            // A query failure is logged and yields 0, which looks the same as an empty table.
            maxCode = atAuctionGinfoMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(maxCode + ".getatAuctionGinfoMaxCode", e);
        }
        return maxCode;
    }

    /*
     * 设置拍卖信息更新的默认值
     * 
     * @param atAuctionGinfo
     */
    private void setatAuctionGinfoUpdataDefault(AtAuctionGinfo atAuctionGinfo) {
        if (null == atAuctionGinfo) {
            return;
        }
        // Only the modified time is touched on update; gmtCreate and the code are left as they
        // were.
        atAuctionGinfo.setGmtModified(this.getSysDate());
    }

    /*
     * 保存拍卖信息
     * 
     * @param atAuctionGinfo
     * 
     * @throws ApiException
     */
    private void saveatAuctionGinfoModel(AtAuctionGinfo atAuctionGinfo)
            throws ApiException {
        // A null record is skipped without error, as in the file save.
        if (null == atAuctionGinfo) {
            return;
        }
        try {
            atAuctionGinfoMapper.insert(atAuctionGinfo);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.saveatAuctionGinfoModel.ex", e);
        }
    }

    /*
     * 保存拍卖信息
     * 
     * @param atAuctionGinfoList
     * 
     * @throws ApiException
     */
    private void saveatAuctionGinfoBatchModel(
            List<AtAuctionGinfo> atAuctionGinfoList) throws ApiException {
        // Empty and null lists are both no-ops and never reach insertBatch.
        if (null == atAuctionGinfoList || atAuctionGinfoList.isEmpty()) {
            return;
        }
        try {
            atAuctionGinfoMapper.insertBatch(atAuctionGinfoList);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.saveatAuctionGinfoBatchModel.ex",
                    e);
        }
    }

    /*
     * 通过id获取拍卖信息
     * 
     * @param auctionGinfoId
     * 
     * @return
     */
    private AtAuctionGinfo getatAuctionGinfoModelById(Integer auctionGinfoId) {
        if (null == auctionGinfoId) {
            return null;
        }
        AtAuctionGinfo atAuctionGinfo = null;
        // Errors become null, so "not found" and "lookup failed" look the same to callers.
        try {
            atAuctionGinfo = atAuctionGinfoMapper
                    .selectByPrimaryKey(auctionGinfoId);
        } catch (Exception e) {
            this.logger
                    .error("at.AtAuctionServiceImpl.getatAuctionGinfoModelById",
                            e);
            return null;
        }
        return atAuctionGinfo;
    }

    /*
     * 通过编码获取拍卖信息
     * 
     * @param paramMap
     * 
     * @return
     */
    private AtAuctionGinfo getatAuctionGinfoModelByCode(
            Map<String, Object> paramMap) {
        // With no criteria, this returns null rather than matching an arbitrary row.
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        AtAuctionGinfo atAuctionGinfo = null;
        try {
            atAuctionGinfo = atAuctionGinfoMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger
                    .error("at.AtAuctionServiceImpl.getatAuctionGinfoModelByCode",
                            e);
            return null;
        }
        return atAuctionGinfo;
    }

    /*
     * 根据编码删除拍卖信息
     * 
     * @param paramMap
     * 
     * @throws ApiException
     */
    private void delatAuctionGinfoModelByCode(Map<String, Object> paramMap)
            throws ApiException {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = atAuctionGinfoMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.delatAuctionGinfoModelByCode.ex", e);
        }
        // Deleting by code must affect exactly one row; zero rows or a duplicate code both raise
        // ".num".
        if (1 != num) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.delatAuctionGinfoModelByCode.num");
        }
    }

    /*
     * 删除拍卖信息
     * 
     * @param auctionGinfoId
     * 
     * @throws ApiException
     */
    private void deleteatAuctionGinfoModel(Integer auctionGinfoId)
            throws ApiException {
        if (null == auctionGinfoId) {
            return;
        }
        int num = 0;
        try {
            num = atAuctionGinfoMapper.deleteByPrimaryKey(auctionGinfoId);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.deleteatAuctionGinfoModel.ex", e);
        }
        // A missing id raises ".num" instead of counting as a successful delete.
        if (1 != num) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.deleteatAuctionGinfoModel.num");
        }
    }

    /*
     * 更新拍卖信息
     * 
     * @param atAuctionGinfo
     * 
     * @throws ApiException
     */
    private void updateatAuctionGinfoModel(AtAuctionGinfo atAuctionGinfo)
            throws ApiException {
        if (null == atAuctionGinfo) {
            return;
        }
        int num = 0;
        try {
            num = atAuctionGinfoMapper.updateByPrimaryKey(atAuctionGinfo);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.updateatAuctionGinfoModel.ex", e);
        }
        // The update must match exactly one row, otherwise ".num" is raised.
        if (1 != num) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.updateatAuctionGinfoModel.num");
        }
    }

    /*
     * 通过id更新拍卖信息状态
     * 
     * @param auctionGinfoId
     * 
     * @param dataState
     * 
     * @param oldDataState
     * 
     * @param paramMap
     * 
     * @throws ApiException
     */
    private boolean updateStateatAuctionGinfoModel(Integer auctionGinfoId,
            Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        // This variant reports invalid input as false instead of returning silently, and its
        // callers rely on that boolean.
        if (null == auctionGinfoId || null == dataState) {
            return false;
        }
        Map<String, Object> updateMap = new HashMap<String, Object>();
        updateMap.put("auctionGinfoId", auctionGinfoId);
        updateMap.put("dataState", dataState);
        updateMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            // Entries in paramMap override the id and state keys when names collide.
            updateMap.putAll(paramMap);
        }
        int num = 0;
        try {
            // The affected-row count is logged together with the full update map, so each
            // transition attempt can be traced.
            num = atAuctionGinfoMapper.updateStateByPrimaryKey(updateMap);
            this.logger
                    .error("at.AtAuctionServiceImpl.updateStateatAuctionGinfoModel.i",
                            auctionGinfoId + "=" + num + "="
                                    + updateMap.toString());
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.updateStateatAuctionGinfoModel.ex",updateMap.toString(),
                    e);
        }
        // Zero rows (for example, when the current state no longer equals oldDataState) returns
        // false instead of throwing, so the caller decides how to handle a lost transition.
        if (num <= 0) {
            return false;
        } else {
            return true;
        }
    }

    /*
     * 通过编码更新拍卖信息状态
     * 
     * @param tenantCode
     * 
     * @param auctionGinfoCode
     * 
     * @param dataState
     * 
     * @param oldDataState
     * 
     * @param paramMap
     * 
     * @throws ApiException
     */
    private void updateStateatAuctionGinfoModelByCode(String tenantCode,
            String auctionGinfoCode, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        // A null tenantCode is allowed through and reaches the mapper as null.
        if (StringUtils.isBlank(auctionGinfoCode) || null == dataState) {
            return;
        }
        Map<String, Object> updateMap = new HashMap<String, Object>();
        updateMap.put("tenantCode", tenantCode);
        updateMap.put("auctionGinfoCode", auctionGinfoCode);
        updateMap.put("dataState", dataState);
        updateMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            updateMap.putAll(paramMap);
        }
        int num = 0;
        try {
            num = atAuctionGinfoMapper.updateStateByCode(updateMap);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.updateStateatAuctionGinfoModelByCode.ex",
                    e);
        }
        // In contrast to the id-based Ginfo variant, a zero-row update by code raises an
        // exception.
        if (num <= 0) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.updateStateatAuctionGinfoModelByCode.null");
        }
    }

    /*
     * 组装拍卖信息
     * 
     * @param atAuctionGinfoDomain
     * 
     * @param atAuctionGinfo
     * 
     * @return
     */
    private AtAuctionGinfo makeatAuctionGinfo(
            AtAuctionGinfoDomain atAuctionGinfoDomain,
            AtAuctionGinfo atAuctionGinfo) {
        if (null == atAuctionGinfoDomain) {
            return null;
        }
        // When an existing model is passed, it is modified in place and returned.
        if (null == atAuctionGinfo) {
            atAuctionGinfo = new AtAuctionGinfo();
        }
        try {
            BeanUtils.copyAllPropertys(atAuctionGinfo, atAuctionGinfoDomain);
        } catch (Exception e) {
            this.logger.error("at.AtAuctionServiceImpl.makeatAuctionGinfo", e);
            return null;
        }
        return atAuctionGinfo;
    }

    /*
     * 模型转换为拍卖信息领域模型
     * 
     * @param atAuctionGinfo
     * 
     * @return
     */
    private AtAuctionGinfoReDomain makeAtAuctionGinfoReDomain(
            AtAuctionGinfo atAuctionGinfo) {
        if (null == atAuctionGinfo) {
            return null;
        }
        AtAuctionGinfoReDomain atAuctionGinfoReDomain = new AtAuctionGinfoReDomain();
        try {
            BeanUtils.copyAllPropertys(atAuctionGinfoReDomain, atAuctionGinfo);
        } catch (Exception e) {
            this.logger.error(
                    "at.AtAuctionServiceImpl.makeAtAuctionGinfoReDomain", e);
            return null;
        }
        return atAuctionGinfoReDomain;
    }

    /*
     * 查询拍卖信息
     * 
     * @param paramMap
     * 
     * @return
     */
    private List<AtAuctionGinfo> queryatAuctionGinfoModelPage(
            Map<String, Object> paramMap) {
        List<AtAuctionGinfo> list = null;
        try {
            // Null is returned on failure, not an empty list.
            list = atAuctionGinfoMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(
                    "at.AtAuctionServiceImpl.queryatAuctionGinfoModel", e);
        }
        return list;
    }

    /*
     * 统计拍卖信息
     * 
     * @param paramMap
     * 
     * @return
     */
    private int countatAuctionGinfo(Map<String, Object> paramMap) {
        int count = 0;
        try {
            // A failure is reported as a count of 0.
            count = atAuctionGinfoMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("at.AtAuctionServiceImpl.countatAuctionGinfo", e);
        }
        return count;
    }

    /*
     * 创建拍卖信息
     * 
     * @param atAuctionGinfoDomain
     * 
     * @return
     * 
     * @throws ApiException
     */
    private AtAuctionGinfo createAtAuctionGinfo(
            AtAuctionGinfoDomain atAuctionGinfoDomain) throws ApiException {
        String str = this.checkatAuctionGinfo(atAuctionGinfoDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.saveatAuctionGinfo.checkatAuctionGinfo",
                    str);
        }
        // If the copy fails, the null model passes through the defaulting step unchanged and is
        // returned.
        AtAuctionGinfo atAuctionGinfo = makeatAuctionGinfo(atAuctionGinfoDomain,
                null);
        setatAuctionGinfoDefault(atAuctionGinfo);
        return atAuctionGinfo;
    }

    /*
     * 校验拍卖商品
     * 
     * @param atAuctionGoodsDomain
     * 
     * @return
     */
    private String checkatAuctionGoods(AtAuctionGoodsDomain atAuctionGoodsDomain) {

        // A null domain returns the "empty parameter" message without further checks.
        if (null == atAuctionGoodsDomain) {
            return "参数为空";
        }
        String sb = "";
        if (StringUtils.isBlank(atAuctionGoodsDomain.getTenantCode())) {
            sb += "TenantCode为空;";
        }
        return sb;
    }

    /*
     * 设置拍卖商品的默认值
     * 
     * @param atAuctionGoods
     */
    private void setatAuctionGoodsDefault(AtAuctionGoods atAuctionGoods) {
        if (null == atAuctionGoods) {
            return;
        }
        // An explicit state is kept; a missing one becomes 0.
        if (null == atAuctionGoods.getDataState()) {
            atAuctionGoods.setDataState(0);
        }
        // The same instant is used for the create and modified times of a new record.
        Date sysDate = this.getSysDate();
        if (null == atAuctionGoods.getGmtCreate()) {
            atAuctionGoods.setGmtCreate(sysDate);
        }
        atAuctionGoods.setGmtModified(sysDate);

        // A goods code is generated per tenant only if the caller left it blank.
        if (StringUtils.isBlank(atAuctionGoods.getAuctionGoodsCode())) {
            atAuctionGoods.setAuctionGoodsCode(getNo(null,
                    "AtAuctionGoods", "atAuctionGoods",
                    atAuctionGoods.getTenantCode()));
        }
    }

    /*
     * 获取拍卖商品最大编码
     * 
     * @return
     */
    private int getatAuctionGoodsMaxCode() {
        int maxCode = 0;
        try {
            // On failure this returns 0, which is indistinguishable from an empty table.
            maxCode = atAuctionGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(maxCode + ".getatAuctionGoodsMaxCode", e);
        }
        return maxCode;
    }

    /*
     * 设置拍卖商品更新的默认值
     * 
     * @param atAuctionGoods
     */
    private void setatAuctionGoodsUpdataDefault(AtAuctionGoods atAuctionGoods) {
        if (null == atAuctionGoods) {
            return;
        }
        // Only gmtModified is refreshed when updating.
        atAuctionGoods.setGmtModified(this.getSysDate());
    }

    /*
     * 保存拍卖商品
     * 
     * @param atAuctionGoods
     * 
     * @throws ApiException
     */
    private void saveatAuctionGoodsModel(AtAuctionGoods atAuctionGoods)
            throws ApiException {
        // A null record is ignored instead of rejected.
        if (null == atAuctionGoods) {
            return;
        }
        try {
            atAuctionGoodsMapper.insert(atAuctionGoods);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.saveatAuctionGoodsModel.ex", e);
        }
    }

    /*
     * 保存拍卖商品
     * 
     * @param atAuctionGoodsList
     * 
     * @throws ApiException
     */
    private void saveatAuctionGoodsBatchModel(
            List<AtAuctionGoods> atAuctionGoodsList) throws ApiException {
        // Null and empty lists skip the batch insert entirely.
        if (null == atAuctionGoodsList || atAuctionGoodsList.isEmpty()) {
            return;
        }
        try {
            atAuctionGoodsMapper.insertBatch(atAuctionGoodsList);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.saveatAuctionGoodsBatchModel.ex",
                    e);
        }
    }

    /*
     * 通过id获取拍卖商品
     * 
     * @param auctionGoodsId
     * 
     * @return
     */
    private AtAuctionGoods getatAuctionGoodsModelById(Integer auctionGoodsId) {
        if (null == auctionGoodsId) {
            return null;
        }
        AtAuctionGoods atAuctionGoods = null;
        // Lookup errors are logged and returned as null.
        try {
            atAuctionGoods = atAuctionGoodsMapper
                    .selectByPrimaryKey(auctionGoodsId);
        } catch (Exception e) {
            this.logger
                    .error("at.AtAuctionServiceImpl.getatAuctionGoodsModelById",
                            e);
            return null;
        }
        return atAuctionGoods;
    }

    /*
     * 通过编码获取拍卖商品
     * 
     * @param paramMap
     * 
     * @return
     */
    private AtAuctionGoods getatAuctionGoodsModelByCode(
            Map<String, Object> paramMap) {
        // Without criteria, this returns null and never queries.
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        AtAuctionGoods atAuctionGoods = null;
        try {
            atAuctionGoods = atAuctionGoodsMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger
                    .error("at.AtAuctionServiceImpl.getatAuctionGoodsModelByCode",
                            e);
            return null;
        }
        return atAuctionGoods;
    }

    /*
     * 根据编码删除拍卖商品
     * 
     * @param paramMap
     * 
     * @throws ApiException
     */
    private void delatAuctionGoodsModelByCode(Map<String, Object> paramMap)
            throws ApiException {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = atAuctionGoodsMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.delatAuctionGoodsModelByCode.ex", e);
        }
        // Exactly one row must be deleted by code; zero rows or a duplicate code raise ".num".
        if (1 != num) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.delatAuctionGoodsModelByCode.num");
        }
    }

    /*
     * 删除拍卖商品
     * 
     * @param auctionGoodsId
     * 
     * @throws ApiException
     */
    private void deleteatAuctionGoodsModel(Integer auctionGoodsId)
            throws ApiException {
        if (null == auctionGoodsId) {
            return;
        }
        int num = 0;
        try {
            num = atAuctionGoodsMapper.deleteByPrimaryKey(auctionGoodsId);
        } catch (Exception e) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.deleteatAuctionGoodsModel.ex", e);
        }
        // Deleting a missing id is an error, because exactly one row must be affected.
        if (1 != num) {
            throw new ApiException(
                    "at.AtAuctionServiceImpl.deleteatAuctionGoodsModel.num");
        }
    }

}
