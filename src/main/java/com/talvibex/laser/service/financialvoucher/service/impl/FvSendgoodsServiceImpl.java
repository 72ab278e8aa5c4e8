/*
 * Creates, updates, deletes and queries shipment header records and their goods line records
 * through two mappers, and records a snapshot of each header change through the data service. Each
 * header write that reaches the mapper then passes the touched models to buidFvSendgoodsData. That
 * method stores one JSON snapshot per model, tagged with a direction of insert, update, edit or
 * delete. Goods line operations use matching private helpers but return a code or nothing and
 * record no snapshot. Mapper failures on writes become ApiException, while failures on reads are
 * logged and turn into null or zero.
 */
package com.talvibex.laser.service.financialvoucher.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.financialvoucher.dao.FvSendgoodsGoodsMapper;
import com.talvibex.laser.service.financialvoucher.dao.FvSendgoodsMapper;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsDataDomain;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsDomain;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsGoodsDomain;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsGoodsReDomain;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsReDomain;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoods;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsData;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsGoods;
import com.talvibex.laser.service.financialvoucher.service.FvSendgoodsDataService;
import com.talvibex.laser.service.financialvoucher.service.FvSendgoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FvSendgoodsServiceImpl extends BaseServiceImpl implements FvSendgoodsService {
	/**
	 * Prefix for every error code and log tag raised here. It is followed by the method name and a
	 * suffix such as .ex for a wrapped mapper exception or .num and .null for an unexpected row
	 * count.
	 */
	private static final String SYS_CODE = "fv.FvSendgoodsServiceImpl";

    /**
     * Mapper for header rows, set through the setter below. Every header helper uses it, and so
     * does getSysDate for the current time.
     */
    private FvSendgoodsMapper fvSendgoodsMapper;
   	/**
   	 * Mapper for goods line rows, used only by the goods line helpers.
   	 */
   	private FvSendgoodsGoodsMapper fvSendgoodsGoodsMapper;
    
    public void setFvSendgoodsMapper(FvSendgoodsMapper fvSendgoodsMapper) {
        this.fvSendgoodsMapper = fvSendgoodsMapper;
    }
    public void setFvSendgoodsGoodsMapper(FvSendgoodsGoodsMapper fvSendgoodsGoodsMapper) {
        this.fvSendgoodsGoodsMapper = fvSendgoodsGoodsMapper;
    }
    /**
     * Receives the batch of snapshot domains built in buidFvSendgoodsData. What it returns is what
     * the header write methods hand back to their callers.
     */
    FvSendgoodsDataService fvSendgoodsDataService;

	public void setFvSendgoodsDataService(FvSendgoodsDataService fvSendgoodsDataService) {
		this.fvSendgoodsDataService = fvSendgoodsDataService;
	}
    public FvSendgoodsMapper getFvSendgoodsMapper() {
        return fvSendgoodsMapper;
    }
    public FvSendgoodsGoodsMapper getFvSendgoodsGoodsMapper() {
        return fvSendgoodsGoodsMapper;
    }


    public FvSendgoodsDataService getFvSendgoodsDataService() {
		return fvSendgoodsDataService;
	}

	/**
	 * Takes the current time from the header mapper's selectSysDate. On any failure it logs and
	 * returns null, and the default-filling methods then write null timestamps.
	 */
	private Date getSysDate() {
        try {
            return this.fvSendgoodsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    
    // 快递信息表
    private String checkSendgoods(FvSendgoodsDomain fvSendgoodsDomain) {
        // Returns a non-empty message for a null domain or a blank tenant code, and an empty
        // string when the domain is valid. Callers therefore test the result with isNotBlank, not
        // for null.
        if (null == fvSendgoodsDomain) {
            return "参数为空";
        }

        String errorInfo = "";
        if (StringUtils.isBlank(fvSendgoodsDomain.getTenantCode())) {
            errorInfo = errorInfo + "TenantCode为空;";
        }
        return errorInfo;
    }

    /**
     * Fills insert defaults: dataState 0 when unset, gmtCreate only when the caller gave none,
     * gmtModified always, and a generated sendgoodsCode when it is blank. One getSysDate call
     * feeds both stamps, so a new row has equal create and modified times unless the caller
     * supplied gmtCreate.
     */
    private void setSendgoodsDefault(FvSendgoods fvSendgoods) {
        if (null == fvSendgoods) {
            return;
        }
        if (null == fvSendgoods.getDataState()) {
            fvSendgoods.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == fvSendgoods.getGmtCreate()) {
            fvSendgoods.setGmtCreate(sysDate);
        }
        fvSendgoods.setGmtModified(sysDate);

		if(StringUtils.isBlank(fvSendgoods.getSendgoodsCode())){
			// The tenant code is passed to getNo; createFvSendgoods has already checked that it is
			// not blank.
			fvSendgoods.setSendgoodsCode(getNo(null, "FvSendgoods", "fvSendgoods", fvSendgoods.getTenantCode()));
		}
    }

    /**
     * Returns the header mapper's max code, or 0 when the call fails, so a result of 0 cannot be
     * told apart from an error.
     */
    private int getSendgoodsMaxCode() {
        try {
            return this.fvSendgoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSendgoodsMaxCode", e);
        }
        return 0;
    }

    /**
     * Update defaults only refresh gmtModified; gmtCreate, dataState and the code keep whatever
     * the merged model holds.
     */
    private void setSendgoodsUpdataDefault(FvSendgoods fvSendgoods) {
        if (null == fvSendgoods) {
            return;
        }
        Date sysDate = this.getSysDate();
        fvSendgoods.setGmtModified(sysDate);
    }

    /**
     * Inserts one row. A null model is skipped without error, and any mapper exception is rethrown
     * as ApiException with the .ex tag.
     */
    private void saveSendgoodsModel(FvSendgoods fvSendgoods) throws ApiException {
        if (null == fvSendgoods) {
            return;
        }
        try {
            this.fvSendgoodsMapper.insert(fvSendgoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSendgoodsModel.ex", e);
        }
    }

    /**
     * Inserts all headers in one mapper call; a null or empty list returns before the mapper is
     * reached.
     */
    private void saveSendgoodsBatchModel(List<FvSendgoods> fvSendgoodsList) throws ApiException {
        if (null == fvSendgoodsList || fvSendgoodsList.isEmpty()) {
            return;
        }
        try {
            this.fvSendgoodsMapper.insertBatch(fvSendgoodsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSendgoodsBatchModel.ex", e);
        }
    }

    /**
     * Read helpers like this one never throw. A null key yields null, and a mapper failure is
     * logged and also yields null, so callers cannot tell a missing row from a failed read.
     */
    private FvSendgoods getSendgoodsModelById(Integer sendgoodsId) {
        if (null == sendgoodsId) {
            return null;
        }
        try {
            return this.fvSendgoodsMapper.selectByPrimaryKey(sendgoodsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSendgoodsModelById", e);
            return null;
        }
    }

    /**
     * Callers fill the key map with tenantCode and sendgoodsCode. An empty map returns null
     * without querying.
     */
    private FvSendgoods getSendgoodsModelByCode(Map<String, Object> delFlagMap) {
        if (null == delFlagMap || delFlagMap.isEmpty()) {
            return null;
        }
        try {
            return this.fvSendgoodsMapper.getByCode(delFlagMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSendgoodsModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one affected row: a result of 0 or of 2 raises ApiException with the .num
     * tag. deleteSendgoodsByCode loads the row first, so a missing row is normally reported before
     * this point.
     */
    private void delSendgoodsModelByCode(Map<String, Object> delFlagMap) {
        if (null == delFlagMap || delFlagMap.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.fvSendgoodsMapper.delByCode(delFlagMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delSendgoodsModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delSendgoodsModelByCode.num");
        }
    }

    /**
     * Uses the same exactly-one-row rule by id: a mapper result of 0 fails with .num, and only 1
     * passes.
     */
    private void deleteSendgoodsModel(Integer sendgoodsId) throws ApiException {
        if (null == sendgoodsId) {
            return;
        }
        int num = 0;
        try {
            num = this.fvSendgoodsMapper.deleteByPrimaryKey(sendgoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSendgoodsModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteSendgoodsModel.num");
        }
    }

    /**
     * Writes the whole merged model by primary key and demands exactly one updated row.
     */
    private void updateSendgoodsModel(FvSendgoods fvSendgoods) throws ApiException {
        if (null == fvSendgoods) {
            return;
        }
        int num = 0;
        try {
            num = this.fvSendgoodsMapper.updateByPrimaryKey(fvSendgoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSendgoodsModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateSendgoodsModel.num");
        }
    }

    /**
     * Builds the map for updateStateByPrimaryKey from the id, the new state under dataState and
     * the expected state under oldDataState. oldState may be null and is still put. otherParam is
     * merged last, so an entry there named sendgoodsId, dataState or oldDataState replaces the
     * value set here. Unlike the full update, any positive count passes and only 0 fails, with the
     * .null tag.
     */
    private void updateStateSendgoodsModel(Integer sendgoodsId, Integer newState, Integer oldState, Map<String, Object> otherParam)
            throws ApiException {
        if (null == sendgoodsId || null == newState) {
            return;
        }
        Map<String, Object> delFlagMap = new HashMap<>();
        delFlagMap.put("sendgoodsId", sendgoodsId);
        delFlagMap.put("dataState", newState);
        delFlagMap.put("oldDataState", oldState);
        if (null != otherParam && !otherParam.isEmpty()) {
            delFlagMap.putAll(otherParam);
        }
        int num = 0;
        try {
            num = this.fvSendgoodsMapper.updateStateByPrimaryKey(delFlagMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsModel.null");
        }
    }

    /**
     * Works like the id-keyed state update but is keyed by tenantCode and sendgoodsCode. A blank
     * code or a null new state returns without a mapper call. A blank tenant is still passed
     * through here; only the public caller rejects it.
     */
    private void updateStateSendgoodsModelByCode(String tenantCode,String sendgoodsCode, Integer newState, Integer oldState, Map<String, Object> otherParam)
            throws ApiException {
        if (StringUtils.isBlank(sendgoodsCode) || null == newState) {
            return;
        }
        Map<String, Object> delFlagMap = new HashMap<>();
		delFlagMap.put("tenantCode", tenantCode);
        delFlagMap.put("sendgoodsCode", sendgoodsCode);
        delFlagMap.put("dataState", newState);
        delFlagMap.put("oldDataState", oldState);
        if (null != otherParam && !otherParam.isEmpty()) {
            delFlagMap.putAll(otherParam);
        }
        int num = 0;
        try {
            num = this.fvSendgoodsMapper.updateStateByCode(delFlagMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties into the given model, or into a new one when none is passed.
     * Update passes the loaded row here, so any property the copy leaves alone keeps its stored
     * value. A copy failure is logged and yields null.
     */
    private FvSendgoods makeSendgoods(FvSendgoodsDomain fvSendgoodsDomain, FvSendgoods fvSendgoods) {
        if (null == fvSendgoodsDomain) {
            return null;
        }
        if (null == fvSendgoods) {
            fvSendgoods = new FvSendgoods();
        }
        try {
            BeanUtils.copyAllPropertys(fvSendgoods, fvSendgoodsDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSendgoods", e);
            return null;
        }
        return fvSendgoods;
    }

    /**
     * Builds the outward view of a model by the same property copy. It returns null for a null
     * input or a copy failure.
     */
    private FvSendgoodsReDomain makeFvSendgoodsReDomain(FvSendgoods fvSendgoods) {
        if (null == fvSendgoods) {
            return null;
        }
        FvSendgoodsReDomain reFvSendgoods = new FvSendgoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(reFvSendgoods, fvSendgoods);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeFvSendgoodsReDomain", e);
            return null;
        }
        return reFvSendgoods;
    }

    /**
     * Passes the caller's map straight to the mapper. A failure yields null, not an empty list.
     */
    private List<FvSendgoods> querySendgoodsModelPage(Map<String, Object> queryParamMap) {
        try {
            return this.fvSendgoodsMapper.query(queryParamMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querySendgoodsModel", e);
            return null;
        }
    }

    /**
     * Counts with the same filter map; the result is 0 both when nothing matches and when the
     * count fails.
     */
    private int countSendgoods(Map<String, Object> queryParamMap) {
        int count = 0;
        try {
            count = this.fvSendgoodsMapper.count(queryParamMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countSendgoods", e);
        }
        return count;
    }


    /**
     * Shared first step of both header save paths: validate, copy into a new model, then fill
     * insert defaults including the generated code. A null domain or a blank tenant throws before
     * anything is built.
     */
    private FvSendgoods createFvSendgoods(FvSendgoodsDomain fvSendgoodsDomain) {
        String errorInfo = checkSendgoods(fvSendgoodsDomain);
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE + ".saveSendgoods.checkSendgoods", errorInfo);
        }
        FvSendgoods fvSendgoods = makeSendgoods(fvSendgoodsDomain, null);
        setSendgoodsDefault(fvSendgoods);
        return fvSendgoods;
    }
    // 快递信息表子表
    private String checksendgoodsGoods(FvSendgoodsGoodsDomain fvSendgoodsGoodsDomain) {
        // Validates a goods line with the same rules as a header: a null domain or a blank tenant
        // code gives a message, and a valid one gives an empty string.
        if (null == fvSendgoodsGoodsDomain) {
            return "参数为空";
        }

        String errorInfo = "";
        if (StringUtils.isBlank(fvSendgoodsGoodsDomain.getTenantCode())) {
            errorInfo = errorInfo + "TenantCode为空;";
        }
        return errorInfo;
    }

    /**
     * Fills a goods line's insert defaults the same way as a header's. When the line code is
     * blank, it is taken from getNo under the line's tenant.
     */
    private void setsendgoodsGoodsDefault(FvSendgoodsGoods fvSendgoodsGoods) {
        if (null == fvSendgoodsGoods) {
            return;
        }
        if (null == fvSendgoodsGoods.getDataState()) {
            fvSendgoodsGoods.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == fvSendgoodsGoods.getGmtCreate()) {
            fvSendgoodsGoods.setGmtCreate(sysDate);
        }
        fvSendgoodsGoods.setGmtModified(sysDate);

		if(StringUtils.isBlank(fvSendgoodsGoods.getSendgoodsGoodsCode())){
			fvSendgoodsGoods.setSendgoodsGoodsCode(getNo(null, "FvSendgoodsGoods", "fvSendgoodsGoods", fvSendgoodsGoods.getTenantCode()));
		}
    }

    /**
     * Returns 0 both for a real result of 0 and for a failed call.
     */
    private int getsendgoodsGoodsMaxCode() {
        try {
            return this.fvSendgoodsGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsendgoodsGoodsMaxCode", e);
        }
        return 0;
    }

    /**
     * Only gmtModified is refreshed on a line update.
     */
    private void setsendgoodsGoodsUpdataDefault(FvSendgoodsGoods fvSendgoodsGoods) {
        if (null == fvSendgoodsGoods) {
            return;
        }
        Date sysDate = this.getSysDate();
        fvSendgoodsGoods.setGmtModified(sysDate);
    }

    /**
     * Inserts a single line; a null line is skipped, and mapper errors become ApiException.
     */
    private void savesendgoodsGoodsModel(FvSendgoodsGoods fvSendgoodsGoods) throws ApiException {
        if (null == fvSendgoodsGoods) {
            return;
        }
        try {
            this.fvSendgoodsGoodsMapper.insert(fvSendgoodsGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesendgoodsGoodsModel.ex", e);
        }
    }

    /**
     * Inserts all lines in one mapper call. savesendgoodsGoodsBatch calls it only after every line
     * has passed validation and defaulting.
     */
    private void savesendgoodsGoodsBatchModel(List<FvSendgoodsGoods> fvSendgoodsGoodsList) throws ApiException {
        if (null == fvSendgoodsGoodsList || fvSendgoodsGoodsList.isEmpty()) {
            return;
        }
        try {
            this.fvSendgoodsGoodsMapper.insertBatch(fvSendgoodsGoodsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesendgoodsGoodsBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id or a failed read and never throws.
     */
    private FvSendgoodsGoods getsendgoodsGoodsModelById(Integer sendgoodsGoodsId) {
        if (null == sendgoodsGoodsId) {
            return null;
        }
        try {
            return this.fvSendgoodsGoodsMapper.selectByPrimaryKey(sendgoodsGoodsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsendgoodsGoodsModelById", e);
            return null;
        }
    }

    /**
     * Keyed by tenantCode and sendgoodsGoodsCode as the public callers fill it; an empty map
     * returns null.
     */
    private FvSendgoodsGoods getsendgoodsGoodsModelByCode(Map<String, Object> delFlagMap) {
        if (null == delFlagMap || delFlagMap.isEmpty()) {
            return null;
        }
        try {
            return this.fvSendgoodsGoodsMapper.getByCode(delFlagMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsendgoodsGoodsModelByCode", e);
            return null;
        }
    }

    /**
     * Needs exactly one affected row. Lines are not loaded before deletion, so a missing row
     * surfaces here as the .num error.
     */
    private void delsendgoodsGoodsModelByCode(Map<String, Object> delFlagMap) {
        if (null == delFlagMap || delFlagMap.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.fvSendgoodsGoodsMapper.delByCode(delFlagMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delsendgoodsGoodsModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delsendgoodsGoodsModelByCode.num");
        }
    }

    /**
     * Applies the one-row rule by id; deletesendgoodsGoods relies on it to report a missing line.
     */
    private void deletesendgoodsGoodsModel(Integer sendgoodsGoodsId) throws ApiException {
        if (null == sendgoodsGoodsId) {
            return;
        }
        int num = 0;
        try {
            num = this.fvSendgoodsGoodsMapper.deleteByPrimaryKey(sendgoodsGoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletesendgoodsGoodsModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deletesendgoodsGoodsModel.num");
        }
    }

    /**
     * Writes the full line by primary key; anything other than one updated row raises
     * ApiException.
     */
    private void updatesendgoodsGoodsModel(FvSendgoodsGoods fvSendgoodsGoods) throws ApiException {
        if (null == fvSendgoodsGoods) {
            return;
        }
        int num = 0;
        try {
            num = this.fvSendgoodsGoodsMapper.updateByPrimaryKey(fvSendgoodsGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatesendgoodsGoodsModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updatesendgoodsGoodsModel.num");
        }
    }

    /**
     * The map holds the id, dataState for the new state and oldDataState for the expected one.
     * Entries in otherParam are added last and override these keys on a name clash. Any positive
     * count is accepted.
     */
    private void updateStatesendgoodsGoodsModel(Integer sendgoodsGoodsId, Integer newState, Integer oldState, Map<String, Object> otherParam)
            throws ApiException {
        if (null == sendgoodsGoodsId || null == newState) {
            return;
        }
        Map<String, Object> delFlagMap = new HashMap<>();
        delFlagMap.put("sendgoodsGoodsId", sendgoodsGoodsId);
        delFlagMap.put("dataState", newState);
        delFlagMap.put("oldDataState", oldState);
        if (null != otherParam && !otherParam.isEmpty()) {
            delFlagMap.putAll(otherParam);
        }
        int num = 0;
        try {
            num = this.fvSendgoodsGoodsMapper.updateStateByPrimaryKey(delFlagMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesendgoodsGoodsModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatesendgoodsGoodsModel.null");
        }
    }

    /**
     * Returns early on a blank code or a null new state. Otherwise zero affected rows raise the
     * .null error.
     */
    private void updateStatesendgoodsGoodsModelByCode(String tenantCode,String sendgoodsGoodsCode, Integer newState, Integer oldState, Map<String, Object> otherParam)
            throws ApiException {
        if (StringUtils.isBlank(sendgoodsGoodsCode) || null == newState) {
            return;
        }
        Map<String, Object> delFlagMap = new HashMap<>();
		delFlagMap.put("tenantCode", tenantCode);
        delFlagMap.put("sendgoodsGoodsCode", sendgoodsGoodsCode);
        delFlagMap.put("dataState", newState);
        delFlagMap.put("oldDataState", oldState);
        if (null != otherParam && !otherParam.isEmpty()) {
            delFlagMap.putAll(otherParam);
        }
        int num = 0;
        try {
            num = this.fvSendgoodsGoodsMapper.updateStateByCode(delFlagMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesendgoodsGoodsModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatesendgoodsGoodsModelByCode.null");
        }
    }

    /**
     * Copies a line domain into the given line model, or into a new one; a copy failure is logged
     * and gives null.
     */
    private FvSendgoodsGoods makesendgoodsGoods(FvSendgoodsGoodsDomain fvSendgoodsGoodsDomain, FvSendgoodsGoods fvSendgoodsGoods) {
        if (null == fvSendgoodsGoodsDomain) {
            return null;
        }
        if (null == fvSendgoodsGoods) {
            fvSendgoodsGoods = new FvSendgoodsGoods();
        }
        try {
            BeanUtils.copyAllPropertys(fvSendgoodsGoods, fvSendgoodsGoodsDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makesendgoodsGoods", e);
            return null;
        }
        return fvSendgoodsGoods;
    }

    private FvSendgoodsGoodsReDomain makeFvSendgoodsGoodsReDomain(FvSendgoodsGoods fvSendgoodsGoods) {
        if (null == fvSendgoodsGoods) {
            return null;
        }
        FvSendgoodsGoodsReDomain reFvSendgoodsGoods = new FvSendgoodsGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(reFvSendgoodsGoods, fvSendgoodsGoods);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeFvSendgoodsGoodsReDomain", e);
            return null;
        }
        return reFvSendgoodsGoods;
    }

    /**
     * Runs the line query with the caller's filters; a failure gives null.
     */
    private List<FvSendgoodsGoods> querysendgoodsGoodsModelPage(Map<String, Object> queryParamMap) {
        try {
            return this.fvSendgoodsGoodsMapper.query(queryParamMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querysendgoodsGoodsModel", e);
            return null;
        }
    }

    /**
     * Counts lines; the result is 0 when nothing matches and when the count fails.
     */
    private int countsendgoodsGoods(Map<String, Object> queryParamMap) {
        int count = 0;
        try {
            count = this.fvSendgoodsGoodsMapper.count(queryParamMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countsendgoodsGoods", e);
        }
        return count;
    }


    /**
     * Validates, builds and defaults one line. When validation fails it throws ApiException
     * carrying the check message.
     */
    private FvSendgoodsGoods createFvSendgoodsGoods(FvSendgoodsGoodsDomain fvSendgoodsGoodsDomain) {
        String errorInfo = checksendgoodsGoods(fvSendgoodsGoodsDomain);
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE + ".savesendgoodsGoods.checksendgoodsGoods", errorInfo);
        }
        FvSendgoodsGoods fvSendgoodsGoods = makesendgoodsGoods(fvSendgoodsGoodsDomain, null);
        setsendgoodsGoodsDefault(fvSendgoodsGoods);
        return fvSendgoodsGoods;
    }

	/**
	 * Saves a header and any goods lines, then records an insert snapshot of the header only. The
	 * header is built first, so its generated sendgoodsCode exists before any line is prepared. A
	 * null domain fails validation inside createFvSendgoods and throws before any mapper call.
	 */
	@Override
	public List<FvSendgoodsData> saveSendgoods(FvSendgoodsDomain fvSendgoodsDomain) throws ApiException {
		FvSendgoods fvSendgoods = createFvSendgoods(fvSendgoodsDomain);
		this.saveSendgoodsModel(fvSendgoods);
        if(ListUtil.isNotEmpty(fvSendgoodsDomain.getFvSendgoodsGoodsDomainList())){
        	List<FvSendgoodsGoodsDomain> fvSendgoodsGoodsDomainList = new ArrayList<FvSendgoodsGoodsDomain>();
            String contractBillcode = "";
            // Each line domain is overwritten with the header's properties, so the line's own
            // contractBillcode is read before the copy and restored after it. A copy failure is
            // only logged; the line is still kept with the restored bill code and the header code.
            for(FvSendgoodsGoodsDomain fvSendgoodsGoodsDomain : fvSendgoodsDomain.getFvSendgoodsGoodsDomainList()){
            	contractBillcode = fvSendgoodsGoodsDomain.getContractBillcode();
                try {
                    BeanUtils.copyAllPropertys(fvSendgoodsGoodsDomain, fvSendgoodsDomain);
                } catch (Exception e) {
                    this.logger.error(SYS_CODE + ".makefvSendgoodsGoodsDomain", e);
                }
                fvSendgoodsGoodsDomain.setContractBillcode(contractBillcode);
                // Links the line to its header by the code generated in setSendgoodsDefault.
                fvSendgoodsGoodsDomain.setSendgoodsCode(fvSendgoods.getSendgoodsCode());
                fvSendgoodsGoodsDomainList.add(fvSendgoodsGoodsDomain);
            }
            // Routing lines through the public batch save means each one is validated, given its
            // own defaults and line code, and inserted in one call. The last line code it returns
            // is not used here.
            this.savesendgoodsGoodsBatch(fvSendgoodsGoodsDomainList);
        }
		List<FvSendgoods> fvSendgoodsList = new ArrayList<FvSendgoods>();
		fvSendgoodsList.add(fvSendgoods);
		return buidFvSendgoodsData(fvSendgoodsList,"insert");
	}

	//数据表保存推
	private List<FvSendgoodsData> buidFvSendgoodsData(List<FvSendgoods> fvSendgoodsList,String dri){
		// Turns each model into one snapshot domain carrying its code, companyCode as op code, the
		// simple class name as type, the direction tag, channel, member, tenant and the model as
		// JSON. All snapshots are saved in one data service call, whose result is returned. For
		// example, two models with the update tag send two snapshot domains in one batch. An empty
		// list returns null without calling the service.
		if(ListUtil.isEmpty(fvSendgoodsList)){
			return null;
		}
		List<FvSendgoodsData> pmChannelsendList = new ArrayList<FvSendgoodsData>();
		List<FvSendgoodsDataDomain> fvSendgoodsDataDomainList = new ArrayList<FvSendgoodsDataDomain>();
		for(FvSendgoods promotion:fvSendgoodsList){
			FvSendgoodsDataDomain fvSendgoodsDataDomain = new FvSendgoodsDataDomain();
			fvSendgoodsDataDomain.setSendgoodsCode(promotion.getSendgoodsCode());
			fvSendgoodsDataDomain.setSendgoodsDataOpcode(promotion.getCompanyCode());
			fvSendgoodsDataDomain.setSendgoodsDataType(FvSendgoods.class.getSimpleName());
			fvSendgoodsDataDomain.setSendgoodsDataDir(dri);
			fvSendgoodsDataDomain.setChannelCode(promotion.getChannelCode());
			fvSendgoodsDataDomain.setMemberCode(promotion.getMemberCode());
			fvSendgoodsDataDomain.setSendgoodsDataTxt(JsonUtil.buildNormalBinder().toJson(promotion));
			fvSendgoodsDataDomain.setTenantCode(promotion.getTenantCode());
			fvSendgoodsDataDomainList.add(fvSendgoodsDataDomain);
		}
		pmChannelsendList = fvSendgoodsDataService.saveSendFvSendgoodsDataBatch(fvSendgoodsDataDomainList);
		return pmChannelsendList;
	}

	/**
	 * Validates and builds every header before a single batch insert, so a failing element throws
	 * before any row is written. Each header gets its own code, and one insert snapshot per header
	 * is recorded afterwards. Null or empty input returns null.
	 */
	@Override
	public List<FvSendgoodsData> saveSendgoodsBatch(List<FvSendgoodsDomain> fvSendgoodsDomainList) throws ApiException {
		if (null == fvSendgoodsDomainList || fvSendgoodsDomainList.isEmpty()) {
            return null;
        }
        List<FvSendgoods> fvSendgoodsList = new ArrayList<FvSendgoods>();
        for (FvSendgoodsDomain fvSendgoodsDomain : fvSendgoodsDomainList) {
        	FvSendgoods fvSendgoods = createFvSendgoods(fvSendgoodsDomain);
        	String fvSendgoodsCode = fvSendgoods.getSendgoodsCode();
        	fvSendgoodsList.add(fvSendgoods);
        }
        this.saveSendgoodsBatchModel(fvSendgoodsList);
		return buidFvSendgoodsData(fvSendgoodsList,"insert");
	}

	/**
	 * Loads the row before changing its state, so a missing id fails with the .fvSendgoods tag
	 * before the update is tried. The snapshot is this loaded copy, so its JSON holds the values
	 * read before the state change. A null id returns null.
	 */
	@Override
	public List<FvSendgoodsData> updateSendgoodsState(Integer sendgoodsId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap)
			throws ApiException {
		if(null == sendgoodsId){
			return null;
		}
		FvSendgoods fvSendgoods = this.getSendgoodsModelById(sendgoodsId);
		if(null == fvSendgoods){
			throw new ApiException(SYS_CODE+".updateSendgoodsState.fvSendgoods");
		}
		this.updateStateSendgoodsModel(sendgoodsId, dataState, oldDataState, paramMap);
		List<FvSendgoods> fvSendgoodsList = new ArrayList<FvSendgoods>();
		fvSendgoodsList.add(fvSendgoods);
		return buidFvSendgoodsData(fvSendgoodsList,"update");
	}
	/**
	 * Follows the same flow keyed by tenant and code, and both must be non-blank or null is
	 * returned. The update snapshot again shows the row as it was loaded before the change.
	 */
	@Override
	public List<FvSendgoodsData> updateSendgoodsStateByCode(String tenantCode,String sendgoodsCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap)
			throws ApiException {
		if(StringUtils.isBlank(sendgoodsCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		FvSendgoods fvSendgoods = this.getSendgoodsModelByCode(this.getQueryMapParam("sendgoodsCode,tenantCode", new Object[]{sendgoodsCode,tenantCode}));
		if(null == fvSendgoods){
			throw new ApiException(SYS_CODE+".updateSendgoodsStateByCode.fvSendgoods");
		}
		this.updateStateSendgoodsModelByCode(tenantCode,sendgoodsCode, dataState, oldDataState, paramMap);
		List<FvSendgoods> fvSendgoodsList = new ArrayList<FvSendgoods>();
		fvSendgoodsList.add(fvSendgoods);
		return buidFvSendgoodsData(fvSendgoodsList,"update");
	}

	/**
	 * Validates, loads the stored row by sendgoodsId, copies the domain over it, refreshes
	 * gmtModified and writes the whole row back. The snapshot is the merged model tagged edit. An
	 * unknown id throws with the .null tag.
	 */
	@Override
	public List<FvSendgoodsData> updateSendgoods(FvSendgoodsDomain fvSendgoodsDomain) throws ApiException {
		String errorInfo = checkSendgoods(fvSendgoodsDomain);
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE + ".updateSendgoods.checkSendgoods", errorInfo);
        }
        FvSendgoods oldFvSendgoods = this.getSendgoodsModelById(fvSendgoodsDomain.getSendgoodsId());
        if (null == oldFvSendgoods) {
            throw new ApiException(SYS_CODE + ".updateSendgoods.null", "数据为空");
        }
        FvSendgoods fvSendgoods = makeSendgoods(fvSendgoodsDomain, oldFvSendgoods);
        setSendgoodsUpdataDefault(fvSendgoods);
        this.updateSendgoodsModel(fvSendgoods);
		List<FvSendgoods> fvSendgoodsList = new ArrayList<FvSendgoods>();
		fvSendgoodsList.add(fvSendgoods);
		return buidFvSendgoodsData(fvSendgoodsList,"edit");
	}

	/**
	 * Returns null for a null id, a missing row or a failed read.
	 */
	@Override
	public FvSendgoods getSendgoods(Integer sendgoodsId) {
		if(null == sendgoodsId){
			return null;
		}
		return getSendgoodsModelById(sendgoodsId);
	}

	/**
	 * Loads before deleting, so the snapshot still holds the removed row's data. A missing row
	 * throws before the delete, and the delete itself must affect exactly one row.
	 */
	@Override
	public List<FvSendgoodsData> deleteSendgoods(Integer sendgoodsId) throws ApiException {
		if(null == sendgoodsId){
			return null;
		}
		FvSendgoods fvSendgoods = this.getSendgoodsModelById(sendgoodsId);
		if(null == fvSendgoods){
			throw new ApiException(SYS_CODE+".deleteSendgoods.fvSendgoods");
		}
		this.deleteSendgoodsModel(sendgoodsId);
		List<FvSendgoods> fvSendgoodsList = new ArrayList<FvSendgoods>();
		fvSendgoodsList.add(fvSendgoods);
		return buidFvSendgoodsData(fvSendgoodsList,"delete");
	}

	/**
	 * Runs the list query and the count with the same map; PageTools receives only the record
	 * count. The list can be null after a failed query while the count is still positive.
	 */
	@Override
	public QueryResult<FvSendgoods> querySendgoodsPage(Map<String, Object> queryParamMap) {
		List<FvSendgoods> list = querySendgoodsModelPage(queryParamMap);
        QueryResult<FvSendgoods> qr = new QueryResult<>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countSendgoods(queryParamMap));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
	}

	/**
	 * Needs both tenant and code. Blank keys, or no matching row, give null.
	 */
	@Override
	public FvSendgoods getSendgoodsByCode(String tenantCode,String sendgoodsCode) throws ApiException {
		if(StringUtils.isBlank(sendgoodsCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String,Object> delFlagMap = new HashMap<>();
		delFlagMap.put("tenantCode", tenantCode);
		delFlagMap.put("sendgoodsCode", sendgoodsCode);
		return this.getSendgoodsModelByCode(delFlagMap);
	}

	/**
	 * Loads the row by tenant and code, deletes it with the same map, then records a delete
	 * snapshot of the loaded row. Blank keys return null, and a missing row throws before the
	 * delete.
	 */
	@Override
	public List<FvSendgoodsData> deleteSendgoodsByCode(String tenantCode,String sendgoodsCode) throws ApiException {
		if(StringUtils.isBlank(sendgoodsCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String,Object> delFlagMap = new HashMap<>();
		delFlagMap.put("tenantCode", tenantCode);
		delFlagMap.put("sendgoodsCode", sendgoodsCode);
		FvSendgoods fvSendgoods = this.getSendgoodsModelByCode(delFlagMap);
		if(null == fvSendgoods){
			throw new ApiException(SYS_CODE+".deleteSendgoodsByCode.fvSendgoods");
		}
		this.delSendgoodsModelByCode(delFlagMap);
		List<FvSendgoods> fvSendgoodsList = new ArrayList<FvSendgoods>();
		fvSendgoodsList.add(fvSendgoods);
		return buidFvSendgoodsData(fvSendgoodsList,"delete");
	}
    
    
	/**
	 * Saves one line and returns its code, which is generated when the domain had none.
	 */
	@Override
	public String savesendgoodsGoods(FvSendgoodsGoodsDomain fvSendgoodsGoodsDomain) throws ApiException {
		FvSendgoodsGoods fvSendgoodsGoods = createFvSendgoodsGoods(fvSendgoodsGoodsDomain);
		this.savesendgoodsGoodsModel(fvSendgoodsGoods);
		return fvSendgoodsGoods.getSendgoodsGoodsCode();
	}

	/**
	 * Builds all lines first, then inserts them in one call, returning only the last element's
	 * code: for three lines, the third line's code. Null or empty input returns null.
	 */
	@Override
	public String savesendgoodsGoodsBatch(List<FvSendgoodsGoodsDomain> fvSendgoodsGoodsDomainList) throws ApiException {
		if (null == fvSendgoodsGoodsDomainList || fvSendgoodsGoodsDomainList.isEmpty()) {
            return null;
        }
        List<FvSendgoodsGoods> fvSendgoodsGoodsList = new ArrayList<FvSendgoodsGoods>();
        String sendgoodsGoodsCode = "";
        for (FvSendgoodsGoodsDomain fvSendgoodsGoodsDomain : fvSendgoodsGoodsDomainList) {
            FvSendgoodsGoods fvSendgoodsGoods = createFvSendgoodsGoods(fvSendgoodsGoodsDomain);
            sendgoodsGoodsCode = fvSendgoodsGoods.getSendgoodsGoodsCode();
            fvSendgoodsGoodsList.add(fvSendgoodsGoods);
        }
        this.savesendgoodsGoodsBatchModel(fvSendgoodsGoodsList);
        return sendgoodsGoodsCode;
	}

	/**
	 * Changes a line's state by id without loading it first. A null id returns quietly; an
	 * unmatched id throws from the helper.
	 */
	@Override
	public void updatesendgoodsGoodsState(Integer sendgoodsGoodsId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap)
			throws ApiException {
		if(null == sendgoodsGoodsId){
			return;
		}
		this.updateStatesendgoodsGoodsModel(sendgoodsGoodsId, dataState, oldDataState, paramMap);
	}
	/**
	 * Tenant and code must both be non-blank, or the method does nothing.
	 */
	@Override
	public void updatesendgoodsGoodsStateByCode(String tenantCode,String sendgoodsGoodsCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap)
			throws ApiException {
		if(StringUtils.isBlank(sendgoodsGoodsCode) || StringUtils.isBlank(tenantCode)){
			return;
		}
		this.updateStatesendgoodsGoodsModelByCode(tenantCode,sendgoodsGoodsCode, dataState, oldDataState, paramMap);
	}

	/**
	 * Follows the header path of validate, load, merge, stamp and full update, but records no
	 * snapshot. An unknown sendgoodsGoodsId throws with the .null tag.
	 */
	@Override
	public void updatesendgoodsGoods(FvSendgoodsGoodsDomain fvSendgoodsGoodsDomain) throws ApiException {
		String errorInfo = checksendgoodsGoods(fvSendgoodsGoodsDomain);
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE + ".updatesendgoodsGoods.checksendgoodsGoods", errorInfo);
        }
        FvSendgoodsGoods oldFvSendgoodsGoods = this.getsendgoodsGoodsModelById(fvSendgoodsGoodsDomain.getSendgoodsGoodsId());
        if (null == oldFvSendgoodsGoods) {
            throw new ApiException(SYS_CODE + ".updatesendgoodsGoods.null", "数据为空");
        }
        FvSendgoodsGoods fvSendgoodsGoods = makesendgoodsGoods(fvSendgoodsGoodsDomain, oldFvSendgoodsGoods);
        setsendgoodsGoodsUpdataDefault(fvSendgoodsGoods);
        this.updatesendgoodsGoodsModel(fvSendgoodsGoods);
	}

	/**
	 * Returns null for a null id, a missing row or a failed read.
	 */
	@Override
	public FvSendgoodsGoods getsendgoodsGoods(Integer sendgoodsGoodsId) {
		if(null == sendgoodsGoodsId){
			return null;
		}
		return getsendgoodsGoodsModelById(sendgoodsGoodsId);
	}

	/**
	 * Deletes a line by id; the helper's exactly-one-row check reports a missing line.
	 */
	@Override
	public void deletesendgoodsGoods(Integer sendgoodsGoodsId) throws ApiException {
		if(null == sendgoodsGoodsId){
			return;
		}
		this.deletesendgoodsGoodsModel(sendgoodsGoodsId);
	}

	/**
	 * Takes the list and the count from the same map; the list is null when the query fails.
	 */
	@Override
	public QueryResult<FvSendgoodsGoods> querysendgoodsGoodsPage(Map<String, Object> queryParamMap) {
		List<FvSendgoodsGoods> list = querysendgoodsGoodsModelPage(queryParamMap);
        QueryResult<FvSendgoodsGoods> qr = new QueryResult<>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countsendgoodsGoods(queryParamMap));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
	}

	/**
	 * Requires both tenant and line code; otherwise, or when no row matches, it returns null.
	 */
	@Override
	public FvSendgoodsGoods getsendgoodsGoodsByCode(String tenantCode,String sendgoodsGoodsCode) throws ApiException {
		if(StringUtils.isBlank(sendgoodsGoodsCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String,Object> delFlagMap = new HashMap<>();
		delFlagMap.put("tenantCode", tenantCode);
		delFlagMap.put("sendgoodsGoodsCode", sendgoodsGoodsCode);
		return this.getsendgoodsGoodsModelByCode(delFlagMap);
	}

	/**
	 * Deletes a line by tenant and code without reading it first. Blank keys return quietly, and
	 * any result other than one deleted row throws.
	 */
	@Override
	public void deletesendgoodsGoodsByCode(String tenantCode,String sendgoodsGoodsCode) throws ApiException {
		if(StringUtils.isBlank(sendgoodsGoodsCode) || StringUtils.isBlank(tenantCode)){
			return;
		}
		Map<String,Object> delFlagMap = new HashMap<>();
		delFlagMap.put("tenantCode", tenantCode);
		delFlagMap.put("sendgoodsGoodsCode", sendgoodsGoodsCode);
		this.delsendgoodsGoodsModelByCode(delFlagMap);
	}

}
