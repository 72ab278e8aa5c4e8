package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsWhDomain;
import com.talvibex.laser.service.resources.model.RsChannelgoodsFile;
import com.talvibex.laser.service.resources.model.RsChannelgoodsRel;
import com.talvibex.laser.service.resources.model.RsChannelgoodsShop;
import com.talvibex.laser.service.resources.model.RsChannelgoodsWh;
import com.talvibex.laser.service.resources.service.RsChannelgoodsService;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service for four channel-goods record kinds (file, rel, shop, wh); each kind gets batch save,
 * state update by id or by tenant code plus record code, update, get, delete and paged query, all
 * built on helpers inherited or defined elsewhere in the class.
 */
public class RsChannelgoodserviceImpl extends BaseServiceImpl implements RsChannelgoodsService {

    /**
     * Batch save of channel goods files; returns the code of the last record built, or null when
     * the list is null or empty, so the caller gets one code even when many records are saved.
     */
    @Override
    public String saveChannelgoodsFileBatch(List<RsChannelgoodsFileDomain> rsChannelgoodsFileDomainList) throws ApiException {
        if (null != rsChannelgoodsFileDomainList && !rsChannelgoodsFileDomainList.isEmpty()) {
            List<RsChannelgoodsFile> rsChannelgoodsFileList = new ArrayList<RsChannelgoodsFile>();
            // Starts empty and is overwritten on every pass, so after the loop it holds the code
            // of the final element only; a two-item list returns the second item's code.
            String code = "";
            for (RsChannelgoodsFileDomain rsChannelgoodsFileDomain : rsChannelgoodsFileDomainList) {
                RsChannelgoodsFile rsChannelgoodsFile = createRsChannelgoodsFile(rsChannelgoodsFileDomain);
                code = rsChannelgoodsFile.getChannelgoodsFileCode();
                rsChannelgoodsFileList.add(rsChannelgoodsFile);
            }
            // All records are built before any is saved, so a failure while building one element
            // stops the whole batch before anything is written.
            saveChannelgoodsFileBatchModel(rsChannelgoodsFileList);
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
        // A null id is ignored silently rather than rejected, so callers get no signal that
        // nothing was updated.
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
        // Both tenant code and record code must be non-blank; if either is blank the call returns
        // without touching data, which keeps a lookup from running without its tenant scope.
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
        // Validation runs first so an invalid domain object is rejected before any read; a
        // non-blank message becomes the ApiException message.
        String msg = checkChannelgoodsFile(rsChannelgoodsFileDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelgoodsFile.checkChannelgoodsFile", msg);
        }

        // The stored record is loaded by the domain's id so the update merges onto existing data
        // instead of overwriting unspecified fields.
        RsChannelgoodsFile oldRsChannelgoodsFile = getChannelgoodsFileModelById(rsChannelgoodsFileDomain.getChannelgoodsFileId());
        if (null == oldRsChannelgoodsFile) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelgoodsFile.null", "数据为空");
        }
        // The merged object is built from the incoming domain and the stored record, then given
        // update defaults before saving; keep this order so the defaults are not overwritten by
        // the merge.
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
        // A null id yields null, the same result as an id with no stored record.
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
        // The list and the total count are both read with the same map, so the paging parameters
        // in it must describe the same filter for the count to match the list.
        List<RsChannelgoodsFile> rsChannelgoodsFileList = queryChannelgoodsFileModelPage(map);
        QueryResult<RsChannelgoodsFile> queryResult = new QueryResult<RsChannelgoodsFile>();
        PageTools pageTools = new PageTools();
        // Only the record count is set on the page tools; other paging fields keep whatever
        // defaults the page tools object starts with.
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
        // Blank tenant or record code returns null, indistinguishable from a code that matches
        // nothing.
        if (StringUtils.isBlank(channelgoodsFileCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // The lookup map is keyed by tenantCode and channelgoodsFileCode; these key names must
        // match what the code-based model query reads.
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
        // Blank tenant or record code makes the delete a silent no-op.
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
        // Unlike the batch form, a null domain is passed straight on; the returned code is the one
        // assigned while building the record.
        RsChannelgoodsRel rsChannelgoodsRel = createRsChannelgoodsRel(rsChannelgoodsRelDomain);
        saveChannelgoodsRelModel(rsChannelgoodsRel);
        return rsChannelgoodsRel.getChannelgoodsRelCode();
    }

    /**
     * Batch save of channel goods relations; returns the last record's code, or null for a null or
     * empty list.
     */
    @Override
    public String saveChannelgoodsRelBatch(List<RsChannelgoodsRelDomain> rsChannelgoodsRelDomainList) throws ApiException {
        if (null != rsChannelgoodsRelDomainList && !rsChannelgoodsRelDomainList.isEmpty()) {
            List<RsChannelgoodsRel> rsChannelgoodsRelList = new ArrayList<RsChannelgoodsRel>();
            // Overwritten each pass, so only the final element's code is returned.
            String code = "";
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
        // A null id is ignored silently.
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
        // Both codes must be non-blank, otherwise the state update is skipped without error.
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
        // Reject invalid input before reading the stored record.
        String msg = checkChannelgoodsRel(rsChannelgoodsRelDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelgoodsRel.checkChannelgoodsRel", msg);
        }

        RsChannelgoodsRel oldRsChannelgoodsRel = getChannelgoodsRelModelById(rsChannelgoodsRelDomain.getChannelgoodsRelId());
        if (null == oldRsChannelgoodsRel) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelgoodsRel.null", "数据为空");
        }
        // Merge onto the stored record, then apply update defaults, then save.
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
        // List and count use the same map, so the count describes the same filter as the list.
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
        // Blank codes return null without querying.
        if (StringUtils.isBlank(channelgoodsRelCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // Keys tenantCode and channelgoodsRelCode must match those the model query expects.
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
        // Blank codes make the delete a no-op.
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
        RsChannelgoodsShop rsChannelgoodsShop = createRsChannelgoodsShop(rsChannelgoodsShopDomain);
        saveChannelgoodsShopModel(rsChannelgoodsShop);
        return rsChannelgoodsShop.getChannelgoodsShopCode();
    }

    /**
     * Batch save of channel goods shop relations; returns the last record's code, or null for a
     * null or empty list.
     */
    @Override
    public String saveChannelgoodsShopBatch(List<RsChannelgoodsShopDomain> rsChannelgoodsShopDomainList) throws ApiException {
        if (null != rsChannelgoodsShopDomainList && !rsChannelgoodsShopDomainList.isEmpty()) {
            List<RsChannelgoodsShop> rsChannelgoodsShopList = new ArrayList<RsChannelgoodsShop>();
            // Holds only the final element's code after the loop.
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
        // A null id is ignored silently.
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
        // Both codes must be non-blank, otherwise nothing is updated.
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
        // Validate before loading so bad input never reaches the read.
        String msg = checkChannelgoodsShop(rsChannelgoodsShopDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelgoodsShop.checkChannelgoodsShop", msg);
        }

        RsChannelgoodsShop oldRsChannelgoodsShop = getChannelgoodsShopModelById(rsChannelgoodsShopDomain.getChannelgoodsShopId());
        if (null == oldRsChannelgoodsShop) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelgoodsShop.null", "数据为空");
        }
        // Merge, apply update defaults, then save, in that order.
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
        // List and count share one map so the total matches the filter.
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
        // Blank codes return null without querying.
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
        // Blank codes make the delete a no-op.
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
        RsChannelgoodsWh rsChannelgoodsWh = createRsChannelgoodsWh(rsChannelgoodsWhDomain);
        saveChannelgoodsWhModel(rsChannelgoodsWh);
        return rsChannelgoodsWh.getChannelgoodsWhCode();
    }

    /**
     * Batch save of channel goods warehouse relations; returns the last record's code, or null for
     * a null or empty list.
     */
    @Override
    public String saveChannelgoodsWhBatch(List<RsChannelgoodsWhDomain> rsChannelgoodsWhDomainList) throws ApiException {
        if (null != rsChannelgoodsWhDomainList && !rsChannelgoodsWhDomainList.isEmpty()) {
            List<RsChannelgoodsWh> rsChannelgoodsWhList = new ArrayList<RsChannelgoodsWh>();
            // Holds only the final element's code after the loop.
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
        // A null id is ignored silently.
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
        // Both codes must be non-blank, otherwise nothing is updated.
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
        // Validate before loading so bad input never reaches the read.
        String msg = checkChannelgoodsWh(rsChannelgoodsWhDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelgoodsWh.checkChannelgoodsWh", msg);
        }

        RsChannelgoodsWh oldRsChannelgoodsWh = getChannelgoodsWhModelById(rsChannelgoodsWhDomain.getChannelgoodsWhId());
        if (null == oldRsChannelgoodsWh) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelgoodsWh.null", "数据为空");
        }
        // Merge, apply update defaults, then save, in that order.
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
        // List and count share one map so the total matches the filter.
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
        // Blank codes return null without querying.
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
        // Blank codes make the delete a no-op.
        if (StringUtils.isBlank(channelgoodsWhCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelgoodsWhCode", channelgoodsWhCode);
        delChannelgoodsWhModelByCode(map);
    }
}
