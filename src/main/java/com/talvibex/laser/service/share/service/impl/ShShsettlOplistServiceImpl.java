/*
 * Computes commission payouts for orders and stores them as operation rows (one per order event
 * and payee) and settlement list rows (one per sharer and level). saveSendList moves an operation
 * from state 0 to 1, loads its plan, order and refunds, walks the sharer chain upward and prices
 * the goods lines in make, using rules matched by checkConf. The resulting rows are inserted and
 * queued as channel-send records, and later transfer, reversal and forecast calls act on them.
 * State updates work as compare-and-set guards against double processing, and two static send
 * services start lazily under their own locks.
 */
package com.talvibex.laser.service.share.service.impl;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Maps;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.ShareConstants;
import com.talvibex.laser.service.share.dao.ShShsettlListMapper;
import com.talvibex.laser.service.share.dao.ShShsettlOplistMapper;
import com.talvibex.laser.service.share.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.share.domain.OcContractReDomain;
import com.talvibex.laser.service.share.domain.OcRefundGoods;
import com.talvibex.laser.service.share.domain.OcRefundReDomain;
import com.talvibex.laser.service.share.domain.ShChannelsendDomain;
import com.talvibex.laser.service.share.domain.ShShsettlListDomain;
import com.talvibex.laser.service.share.domain.ShShsettlListReDomain;
import com.talvibex.laser.service.share.domain.ShShsettlOplistBean;
import com.talvibex.laser.service.share.domain.ShShsettlOplistDomain;
import com.talvibex.laser.service.share.domain.ShShsettlOplistReDomain;
import com.talvibex.laser.service.share.domain.TaTransferaBean;
import com.talvibex.laser.service.share.domain.TaTransferaListBean;
import com.talvibex.laser.service.share.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.share.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.share.domain.UpmUpointsClearDomain;
import com.talvibex.laser.service.share.domain.VdFaccountInfo;
import com.talvibex.laser.service.share.model.ShChannelsend;
import com.talvibex.laser.service.share.model.ShShsettl;
import com.talvibex.laser.service.share.model.ShShsettlList;
import com.talvibex.laser.service.share.model.ShShsettlOplist;
import com.talvibex.laser.service.share.model.ShShsettlRatecon;
import com.talvibex.laser.service.share.model.ShShsettlRateconu;
import com.talvibex.laser.service.share.model.ShShsettlUratecon;
import com.talvibex.laser.service.share.model.ShShsettlUser;
import com.talvibex.laser.service.share.model.UmUserinfo;
import com.talvibex.laser.service.share.model.UmUserinfoQua;
import com.talvibex.laser.service.share.model.UserSession;
import com.talvibex.laser.service.share.model.VdFaccountOuterSubset;
import com.talvibex.laser.service.share.send.ChannelSendPutThread;
import com.talvibex.laser.service.share.send.SendPollThread;
import com.talvibex.laser.service.share.send.SendService;
import com.talvibex.laser.service.share.send.SendTransferPollThread;
import com.talvibex.laser.service.share.send.SendTransferService;
import com.talvibex.laser.service.share.service.ShChannelsendService;
import com.talvibex.laser.service.share.service.ShShsettlBaseService;
import com.talvibex.laser.service.share.service.ShShsettlOplistService;
import com.talvibex.laser.service.share.service.ShShsettlRateconService;
import com.talvibex.laser.service.share.service.ShShsettlService;
import com.talvibex.laser.service.share.service.ShShsettlUrateconService;
import com.talvibex.laser.service.share.service.ShShsettlUserService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

/**
 * 分佣操作单
 */
public class ShShsettlOplistServiceImpl extends BaseServiceImpl implements ShShsettlOplistService {
	/**
	 * Four level opcodes. checkRateconuEx uses the count of a sharer's earlier active rows for one
	 * buyer and SKU as the index, and its count check lets only indexes 0, 1 and 2 through, so
	 * that method never reads the fourth entry.
	 */
	public final static List<String> MEMBER_LEVEL_CODE = Arrays.asList("1028681979985969159", "1028681979985969198", "1028681979985969212", "1030125743303360556");
	
	/**
	 * Prefix for the ApiException codes and log keys raised here, for example SYS_CODE +
	 * ".saveShsettlOplistModel.ex" when an insert fails.
	 */
	private static final String SYS_CODE = "sh.ShShsettlOplistServiceImpl";

    /**
     * The two mappers and the services below are set through the setters that follow. Every method
     * here dereferences them without a null check, so they must be injected before the first
     * public call.
     */
    private ShShsettlOplistMapper shShsettlOplistMapper;
    
    private ShShsettlListMapper shShsettlListMapper;
    
    private ShShsettlUserService shShsettlUserService;
    private ShShsettlService shShsettlService;
    private ShShsettlRateconService shShsettlRateconService;
    private ShShsettlUrateconService shShsettlUrateconService;
    private ShChannelsendService shChannelsendService;

    
    public void setShShsettlUrateconService(ShShsettlUrateconService shShsettlUrateconService) {
        this.shShsettlUrateconService = shShsettlUrateconService;
    }

    public ShChannelsendService getShChannelsendService() {
        return shChannelsendService;
    }

    public void setShChannelsendService(ShChannelsendService shChannelsendService) {
        this.shChannelsendService = shChannelsendService;
    }

    public void setShShsettlRateconService(ShShsettlRateconService shShsettlRateconService) {
        this.shShsettlRateconService = shShsettlRateconService;
    }

    public ShShsettlService getShShsettlService() {
        return shShsettlService;
    }

    public void setShShsettlService(ShShsettlService shShsettlService) {
        this.shShsettlService = shShsettlService;
    }

    public ShShsettlUserService getShShsettlUserService() {
        return shShsettlUserService;
    }

    public void setShShsettlUserService(ShShsettlUserService shShsettlUserService) {
        this.shShsettlUserService = shShsettlUserService;
    }

    public void setShShsettlOplistMapper(ShShsettlOplistMapper shShsettlOplistMapper) {
        this.shShsettlOplistMapper = shShsettlOplistMapper;
    }

    public void setShShsettlListMapper(ShShsettlListMapper shShsettlListMapper) {
		this.shShsettlListMapper = shShsettlListMapper;
	}

	/**
	 * Reads the current time from the database, not from the JVM clock. When the query throws it
	 * logs and returns null, so gmtCreate and gmtModified can end up null instead of the save
	 * failing.
	 */
	private Date getSysDate() {
        try {
            return this.shShsettlOplistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("sh.ShShsettlOplistServiceImpl.getSysDate", e);
            return null;
        }
    }

	    /**
	     * Returns an empty string when the domain is valid. Any non-empty text is an error that
	     * callers pass into ApiException. Only a null domain and a blank tenant code are rejected,
	     * and each problem adds its own message ending with ";".
	     */
	    private String checkShsettlOplist(ShShsettlOplistDomain shShsettlOplistDomain) {
        String errorMsg = "";
        if (null == shShsettlOplistDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(shShsettlOplistDomain.getTenantCode())) {
	        errorMsg = errorMsg + "TenantCode为空;";
	    }
        return errorMsg;
    }

    /**
     * New rows default to state 0 and get a generated code when the code is blank. gmtModified is
     * always reset.
     */
    private void setShsettlOplistDefault(ShShsettlOplist shShsettlOplist) {
        if (null == shShsettlOplist) {
            return;
        }
        if (null == shShsettlOplist.getDataState()) {
            shShsettlOplist.setDataState(0);
        }
        if (null == shShsettlOplist.getGmtCreate()) {
            shShsettlOplist.setGmtCreate(getSysDate());
        }
        // getSysDate is queried again here instead of reusing gmtCreate, so on a new row the two
        // timestamps come from separate database calls. An update path calls
        // setShsettlOplistUpdataDefault instead, which touches only this field.
        shShsettlOplist.setGmtModified(getSysDate());

        if (StringUtils.isBlank(shShsettlOplist.getShsettlOplistCode())) {
            // A caller-supplied code is kept. Only a blank one is replaced by a fresh UUID string
            // from the base class, which is the code saveShsettlOplist returns.
            shShsettlOplist.setShsettlOplistCode(createUUIDString());
        }
    }
    
    /**
     * Returns 0 when the query fails.
     */
    private int getShsettlOplistMaxCode() {
        int maxCode = 0;
        try {
            return this.shShsettlOplistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("sh.ShShsettlOplistServiceImpl.getShsettlOplistMaxCode", e);
            return maxCode;
        }
    }

    private void setShsettlOplistUpdataDefault(ShShsettlOplist shShsettlOplist) {
        if (null == shShsettlOplist) {
            return;
        }
        shShsettlOplist.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error. Any mapper exception is wrapped in an ApiException
     * ending in ".ex", so the caller sees one exception type for database failures.
     */
    private void saveShsettlOplistModel(ShShsettlOplist shShsettlOplist) throws ApiException {
        if (null == shShsettlOplist) {
            return;
        }

        try {
            shShsettlOplistMapper.insert(shShsettlOplist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveShsettlOplistModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without touching the database. Otherwise every model goes to
     * one insertBatch call, and a failure there is rethrown as an ApiException.
     */
    private void saveShsettlOplistBatchModel(List<ShShsettlOplist> shShsettlOplistList) throws ApiException {
        if (null == shShsettlOplistList || shShsettlOplistList.isEmpty()) {
            return;
        }
        try {
            this.shShsettlOplistMapper.insertBatch(shShsettlOplistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveShsettlOplistBatchModel.ex", e);
        }
    }

    /**
     * A null id returns null without a query. A query error is logged and also returns null, so a
     * caller cannot tell a missing row from a failed lookup.
     */
    private ShShsettlOplist getShsettlOplistModelById(Integer shsettlOplistId) {
        if (null == shsettlOplistId) {
            return null;
        }
        ShShsettlOplist reShShsettlOplist = null;
        try {
            reShShsettlOplist = this.shShsettlOplistMapper.selectByPrimaryKey(shsettlOplistId);
        } catch (Exception e) {
            this.logger.error("sh.ShShsettlOplistServiceImpl.getShsettlOplistModelById", e);
            return null;
        }
        return reShShsettlOplist;
    }

    /**
     * Expects the tenantCode and shsettlOplistCode keys built by getShsettlOplistByCode. A null or
     * empty map returns null, and a mapper error is logged and also gives null.
     */
    private ShShsettlOplist getShsettlOplistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.shShsettlOplistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getShsettlOplistModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted; any other count throws.
     */
    private void delShsettlOplistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int delNum = 0;
        try {
            delNum = shShsettlOplistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delShsettlOplistModelByCode.ex", e);
        }
        if (1 != delNum) {
            throw new ApiException(SYS_CODE + ".delShsettlOplistModelByCode.num");
        }
    }

    /**
     * Deletes by primary key. A null id is a no-op, a mapper error becomes ApiException ".ex", and
     * any count other than 1 becomes ApiException ".num", so deleting a missing id fails.
     */
    private void deleteShsettlOplistModel(Integer shsettlOplistId) throws ApiException {
        if (null == shsettlOplistId) {
            return;
        }
        int delNum = 0;
        try {
            delNum = shShsettlOplistMapper.deleteByPrimaryKey(shsettlOplistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteShsettlOplistModel.ex", e);
        }
        if (1 != delNum) {
            throw new ApiException(SYS_CODE + ".deleteShsettlOplistModel.num");
        }

    }

    /**
     * Writes the full model back by primary key. The update must report exactly one row, so a
     * model whose id no longer exists throws ApiException ".num".
     */
    private void updateShsettlOplistModel(ShShsettlOplist shShsettlOplist) throws ApiException {
        if (null == shShsettlOplist) {
            return;
        }
        int updateNum = 0;
        try {
            updateNum = shShsettlOplistMapper.updateByPrimaryKey(shShsettlOplist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateShsettlOplistModel.ex", e);
        }
        if (1 != updateNum) {
            throw new ApiException(SYS_CODE + ".updateShsettlOplistModel.num");
        }
    }

    /**
     * The state changes only when the row's current state equals oldDataState, which is applied in
     * the mapper. A result of no updated rows throws, which makes this a compare-and-set on the
     * state.
     */
    private void updateStateShsettlOplistModel(Integer shsettlOplistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // A null id or a null target state returns without an update and without an error, so the
        // compare-and-set check below only runs when both are given.
        if (null == shsettlOplistId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("shsettlOplistId", shsettlOplistId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // expmap is added after the three fixed keys, so an expmap entry named shsettlOplistId,
        // dataState or oldDataState replaces the value set above.
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int updateNum = 0;
        try {
            updateNum = this.shShsettlOplistMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateShsettlOplistModel.ex", e);
        }
        // Zero updated rows means the row is missing or its state moved, so this throws instead of
        // ignoring it.
        if (updateNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateShsettlOplistModel.null");
        }
    }

    /**
     * Same compare-and-set as the id variant, but the row is found by tenant and code. The tenant
     * code is passed through even when null, and a blank code or null target state makes the call
     * a no-op.
     */
    private void updateStateShsettlOplistModelByCode(String tenantCode, String shsettlOplistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(shsettlOplistCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("shsettlOplistCode", shsettlOplistCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int updateNum = 0;
        try {
            updateNum = this.shShsettlOplistMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateShsettlOplistModelByCode.ex", e);
        }
        if (updateNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateShsettlOplistModelByCode.null");
        }
    }

    
    /**
     * Properties from the domain overwrite the existing object in place. Returns null when the
     * copy fails.
     */
    private ShShsettlOplist makeShsettlOplist(ShShsettlOplistDomain shShsettlOplistDomain, ShShsettlOplist oldShsettlOplist) {
        if (null == shShsettlOplistDomain) {
            return null;
        }
        ShShsettlOplist reShsettlOplist = null;
        if (null == oldShsettlOplist) {
            reShsettlOplist = new ShShsettlOplist();
        } else {
            reShsettlOplist = oldShsettlOplist;
        }
        try {
            // The first argument receives the properties of the second, the same order used by
            // every copy in this class. When an old row is passed in, that row object itself is
            // changed.
            BeanUtils.copyAllPropertys(reShsettlOplist, shShsettlOplistDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeShsettlOplist", e);
            return null;
        }
        return reShsettlOplist;
    }

    /**
     * Builds a separate return object from the stored model. A copy failure is logged and gives
     * null instead of a partly filled domain.
     */
    private ShShsettlOplistReDomain makeShShsettlOplistReDomain(ShShsettlOplist shShsettlOplist) {
        if (null == shShsettlOplist) {
            return null;
        }
        ShShsettlOplistReDomain reShsettlOplistReDomain = new ShShsettlOplistReDomain();
        try {
            BeanUtils.copyAllPropertys(reShsettlOplistReDomain, shShsettlOplist);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeShShsettlOplistReDomain", e);
            return null;
        }
        return reShsettlOplistReDomain;
    }

    /**
     * Returns null, not an empty list, when the query throws. Callers here test it with ListUtil,
     * which treats null as empty.
     */
    private List<ShShsettlOplist> queryShsettlOplistModelPage(Map<String, Object> map) {
        try {
            return shShsettlOplistMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryShsettlOplistModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0, the same value as "no matching rows".
     */
    private int countShsettlOplist(Map<String, Object> map) {
        int countNum = 0;
        try {
            countNum = shShsettlOplistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countShsettlOplist", e);
        }
        return countNum;
    }

    /**
     * Validates, copies and defaults a new model without saving it. A validation message throws
     * ApiException. A failed property copy makes makeShsettlOplist return null, and because
     * setShsettlOplistDefault skips null, this method can then return null.
     */
    private ShShsettlOplist createShShsettlOplist(ShShsettlOplistDomain shShsettlOplistDomain) {
        String errMsg = this.checkShsettlOplist(shShsettlOplistDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveShsettlOplist.checkShsettlOplist", errMsg);
        }

        ShShsettlOplist shShsettlOplist = makeShsettlOplist(shShsettlOplistDomain, null);

        this.setShsettlOplistDefault(shShsettlOplist);

        return shShsettlOplist;
    }


	    /**
	     * Same rule as checkShsettlOplist for settlement list rows: an empty result means valid,
	     * and only a null domain or a blank tenant code are rejected.
	     */
	    private String checkShsettlList(ShShsettlListDomain shShsettlListDomain) {
        String errorMsg = "";
        if (null == shShsettlListDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(shShsettlListDomain.getTenantCode())) {
	        errorMsg = errorMsg + "TenantCode为空;";
	    }
        return errorMsg;
    }

    /**
     * Fills a new settlement row: state 0 when none is given, gmtCreate when none is given,
     * gmtModified on every call, and a UUID code when the code is blank.
     */
    private void setShsettlListDefault(ShShsettlList shShsettlList) {
        if (null == shShsettlList) {
            return;
        }
        if (null == shShsettlList.getDataState()) {
            shShsettlList.setDataState(0);
        }
        if (null == shShsettlList.getGmtCreate()) {
            shShsettlList.setGmtCreate(getSysDate());
        }
        shShsettlList.setGmtModified(getSysDate());

        if (StringUtils.isBlank(shShsettlList.getShsettlListCode())) {
            shShsettlList.setShsettlListCode(createUUIDString());
        }
    }
    
    /**
     * Returns the mapper's maximum list code, or 0 when the query throws.
     */
    private int getShsettlListMaxCode() {
        int maxCode = 0;
        try {
            return this.shShsettlListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("sh.ShShsettlOplistServiceImpl.getShsettlListMaxCode", e);
            return maxCode;
        }
    }

    private void setShsettlListUpdataDefault(ShShsettlList shShsettlList) {
        if (null == shShsettlList) {
            return;
        }
        shShsettlList.setGmtModified(getSysDate());
    }

    /**
     * Inserts one settlement row. A null row is skipped, and a mapper error becomes ApiException
     * ".saveShsettlListModel.ex".
     */
    private void saveShsettlListModel(ShShsettlList shShsettlList) throws ApiException {
        if (null == shShsettlList) {
            return;
        }

        try {
            shShsettlListMapper.insert(shShsettlList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveShsettlListModel.ex", e);
        }
    }

    /**
     * One insertBatch call for all rows. An empty or null list is a no-op, and a failure is
     * rethrown as ApiException.
     */
    private void saveShsettlListBatchModel(List<ShShsettlList> shShsettlListList) throws ApiException {
        if (null == shShsettlListList || shShsettlListList.isEmpty()) {
            return;
        }
        try {
            this.shShsettlListMapper.insertBatch(shShsettlListList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveShsettlListBatchModel.ex", e);
        }
    }

    /**
     * A lookup error is logged and turned into null, like a missing row.
     */
    private ShShsettlList getShsettlListModelById(Integer shsettlListId) {
        if (null == shsettlListId) {
            return null;
        }
        ShShsettlList reShShsettlList = null;
        try {
            reShShsettlList = this.shShsettlListMapper.selectByPrimaryKey(shsettlListId);
        } catch (Exception e) {
            this.logger.error("sh.ShShsettlOplistServiceImpl.getShsettlListModelById", e);
            return null;
        }
        return reShShsettlList;
    }

    private ShShsettlList getShsettlListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.shShsettlListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getShsettlListModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by tenant and code through the map. Anything but exactly one deleted row throws, so
     * a repeated delete of the same code fails the second time.
     */
    private void delShsettlListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int delNum = 0;
        try {
            delNum = shShsettlListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delShsettlListModelByCode.ex", e);
        }
        if (1 != delNum) {
            throw new ApiException(SYS_CODE + ".delShsettlListModelByCode.num");
        }
    }

    /**
     * Strict delete by id. A count other than one throws ".num", and a mapper error throws ".ex".
     */
    private void deleteShsettlListModel(Integer shsettlListId) throws ApiException {
        if (null == shsettlListId) {
            return;
        }
        int delNum = 0;
        try {
            delNum = shShsettlListMapper.deleteByPrimaryKey(shsettlListId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteShsettlListModel.ex", e);
        }
        if (1 != delNum) {
            throw new ApiException(SYS_CODE + ".deleteShsettlListModel.num");
        }

    }

    /**
     * Writes the whole row by id. The update count must be exactly 1.
     */
    private void updateShsettlListModel(ShShsettlList shShsettlList) throws ApiException {
        if (null == shShsettlList) {
            return;
        }
        int updateNum = 0;
        try {
            updateNum = shShsettlListMapper.updateByPrimaryKey(shShsettlList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateShsettlListModel.ex", e);
        }
        if (1 != updateNum) {
            throw new ApiException(SYS_CODE + ".updateShsettlListModel.num");
        }
    }

    /**
     * Compare-and-set on the list row's state: the mapper is given oldDataState, and zero updated
     * rows throws ApiException ".null". A null id or target state makes the call a no-op.
     */
    private void updateStateShsettlListModel(Integer shsettlListId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == shsettlListId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("shsettlListId", shsettlListId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int updateNum = 0;
        try {
            updateNum = this.shShsettlListMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateShsettlListModel.ex", e);
        }
        if (updateNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateShsettlListModel.null");
        }
    }

    /**
     * Code-based compare-and-set for list rows. saveSendTransferList relies on it to move a row
     * from 0 to 1 only once, because a second call finds the state already changed and throws.
     */
    private void updateStateShsettlListModelByCode(String tenantCode, String shsettlListCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(shsettlListCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("shsettlListCode", shsettlListCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int updateNum = 0;
        try {
            updateNum = this.shShsettlListMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateShsettlListModelByCode.ex", e);
        }
        if (updateNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateShsettlListModelByCode.null");
        }
    }

    
    /**
     * A non-null old row is changed in place by the copy and returned. A copy error gives null.
     */
    private ShShsettlList makeShsettlList(ShShsettlListDomain shShsettlListDomain, ShShsettlList oldShsettlList) {
        if (null == shShsettlListDomain) {
            return null;
        }
        ShShsettlList reShsettlList = null;
        if (null == oldShsettlList) {
            reShsettlList = new ShShsettlList();
        } else {
            reShsettlList = oldShsettlList;
        }
        try {
            BeanUtils.copyAllPropertys(reShsettlList, shShsettlListDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeShsettlList", e);
            return null;
        }
        return reShsettlList;
    }

    /**
     * Copies a stored list row into a new return domain, or null when the copy throws.
     */
    private ShShsettlListReDomain makeShShsettlListReDomain(ShShsettlList shShsettlList) {
        if (null == shShsettlList) {
            return null;
        }
        ShShsettlListReDomain reShsettlListReDomain = new ShShsettlListReDomain();
        try {
            BeanUtils.copyAllPropertys(reShsettlListReDomain, shShsettlList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeShShsettlListReDomain", e);
            return null;
        }
        return reShsettlListReDomain;
    }

    private List<ShShsettlList> queryShsettlListModelPage(Map<String, Object> map) {
        try {
            return shShsettlListMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryShsettlListModel", e);
            return null;
        }
    }

    /**
     * Runs the statistics query, which may shape rows differently from query. A failure is logged
     * and gives null.
     */
    private List<ShShsettlList> queryShsettlListStatisticsModelPage(Map<String, Object> map) {
        try {
            return shShsettlListMapper.queryStatistics(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryShsettlListStatisticsModelPage", e);
            return null;
        }
    }

    /**
     * Counts matching list rows with the same map as the page queries. A failure gives 0.
     */
    private int countShsettlList(Map<String, Object> map) {
        int countNum = 0;
        try {
            countNum = shShsettlListMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countShsettlList", e);
        }
        return countNum;
    }

    /**
     * Validates, copies and defaults a new list row without saving it. Callers such as
     * saveShShsettlList may still change its state before the insert.
     */
    private ShShsettlList createShShsettlList(ShShsettlListDomain shShsettlListDomain) {
        String errMsg = this.checkShsettlList(shShsettlListDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveShsettlList.checkShsettlList", errMsg);
        }

        ShShsettlList shShsettlList = makeShsettlList(shShsettlListDomain, null);

        this.setShsettlListDefault(shShsettlList);

        return shShsettlList;
    }



	/**
	 * Returns the code the row was saved with, which is either the caller's code or the generated
	 * UUID.
	 */
	@Override
	public String saveShsettlOplist(ShShsettlOplistDomain shShsettlOplistDomain) throws ApiException {
		ShShsettlOplist shShsettlOplist = createShShsettlOplist(shShsettlOplistDomain);
		saveShsettlOplistModel(shShsettlOplist);		
		return shShsettlOplist.getShsettlOplistCode();
	}

	/**
	 * Returns only the last row's code. A validation failure throws before anything is saved.
	 */
	@Override
	public String saveShsettlOplistBatch(List<ShShsettlOplistDomain> shShsettlOplistDomainList) throws ApiException {
		if (null == shShsettlOplistDomainList || shShsettlOplistDomainList.isEmpty()) {
            return null;
        }
		List<ShShsettlOplist> shShsettlOplistList = new ArrayList<ShShsettlOplist>();
		String code = "";
        // Every domain is validated and defaulted before anything is inserted, so a bad element
        // throws before the single batch insert.
        for (ShShsettlOplistDomain shShsettlOplistDomain : shShsettlOplistDomainList) {
            ShShsettlOplist shShsettlOplist = createShShsettlOplist(shShsettlOplistDomain);
            code = shShsettlOplist.getShsettlOplistCode();
            shShsettlOplistList.add(shShsettlOplist);
        }
        saveShsettlOplistBatchModel(shShsettlOplistList);
		return code;
	}

	/**
	 * Saves one operation row per bean, using the first bean's opcode, member, tenant and type for
	 * every check. It returns null without saving when the member is blank, when an active row
	 * already exists for that op, when the member has no sharer record, or when the first sharer
	 * record is in state 1.
	 */
	@Override
	public List<ShShsettlOplist> saveShsettlOplistBatchRe(List<ShShsettlOplistBean> shShsettlOplistBeanList)
			throws ApiException {
		if(ListUtil.isEmpty(shShsettlOplistBeanList)) {
			return null;
		}
		// All checks use the first bean. Later beans can carry a different op, member or type, and
		// they are saved with the first bean's sharer data copied over them.
		String opcode = shShsettlOplistBeanList.get(0).getShsettlOplistOp();
		String tenantCode = shShsettlOplistBeanList.get(0).getTenantCode();
		String memberBcode = shShsettlOplistBeanList.get(0).getMemberBcode();
		if(StringUtils.isBlank(memberBcode)) {
			this.logger.error("sh.ShShsettlOplistServiceImpl.saveShsettlOplistBatchRe.memberBcode");
			return null;
		}
		String shsettlType=shShsettlOplistBeanList.get(0).getShsettlType();
		if(StringUtils.isBlank(shsettlType)) {
			// A blank type defaults to "0". The same default feeds both the duplicate query and
			// the sharer lookup.
			shsettlType = "0";
		}
		// Duplicate guard: an active (state 0) operation row with the same op, type, member and
		// tenant stops the whole batch. For example, saving the same order event twice returns
		// null the second time.
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("shsettlOplistOp", opcode);
        parammap.put("shsettlType", shsettlType);
        parammap.put("memberBcode", memberBcode);
        parammap.put("tenantCode", tenantCode);
        parammap.put("dataState", 0);
        List<ShShsettlOplist> olist=queryShsettlOplistModelPage(parammap);
        if(ListUtil.isNotEmpty(olist)) {
        	this.logger.error("sh.ShShsettlOplistServiceImpl.saveShsettlOplistBatchRe.olist",parammap.toString());
        	return null;
        }		
		// Looks up the sharer records for the member with the defaulted type. Only the first
		// record returned is used below.
		List<ShShsettlUser> userList= shShsettlUserService.queryShsettlUserByBCode(shShsettlOplistBeanList.get(0).getTenantCode(),memberBcode,shsettlType);
		if(ListUtil.isEmpty(userList)) {
			this.logger.error("sh.ShShsettlOplistServiceImpl.saveShsettlOplistBatchRe.userList",shShsettlOplistBeanList.get(0).getTenantCode()+"="+memberBcode+"="+shsettlType);
			return null;
		}
		ShShsettlUser shShsettlUser=userList.get(0);
		// intValue unboxes the state, so a sharer record with a null state throws
		// NullPointerException here.
		if(1 == shShsettlUser.getDataState().intValue()) {
			this.logger.error("sh.ShShsettlOplistServiceImpl.saveShsettlOplistBatchRe.shShsettlUser",JsonUtil.buildNormalBinder().toJson(shShsettlUser));
			return null;
		}
		List<ShShsettlOplist> shShsettlOplistList = new ArrayList<ShShsettlOplist>();
        for (ShShsettlOplistBean shShsettlOplistBean : shShsettlOplistBeanList) {
    		ShShsettlOplistDomain shShsettlOplistDomain = new ShShsettlOplistDomain();
            try {
                BeanUtils.copyAllPropertys(shShsettlOplistDomain, shShsettlOplistBean);
                // The sharer record is copied second, so its fields overwrite those from the bean.
                BeanUtils.copyAllPropertys(shShsettlOplistDomain, shShsettlUser);
            } catch (Exception e) {
                // A copy failure is only logged. The loop goes on with a partly filled domain,
                // which createShShsettlOplist still validates for a tenant code.
                logger.error(SYS_CODE + ".syncShsettlOplistBatch", e);
            }
    		 ShShsettlOplist shShsettlOplist = createShShsettlOplist(shShsettlOplistDomain);
    		 shShsettlOplistList.add(shShsettlOplist);
        }
        // All new rows are inserted in one batch, and the unsaved-domain list is returned with the
        // generated codes filled in.
        saveShsettlOplistBatchModel(shShsettlOplistList);        
		return shShsettlOplistList;
	}
	
	
	/**
	 * Same checks as saveShsettlOplistBatchRe. The member and app fields from the bean are then
	 * restored over the copied sharer fields.
	 */
	@Override
	public List<ShShsettlOplist> saveShsettlOplistBatchByCode(List<ShShsettlOplistBean> shShsettlOplistBeanList)
			throws ApiException {
		if(ListUtil.isEmpty(shShsettlOplistBeanList)) {
			return null;
		}
		String opcode = shShsettlOplistBeanList.get(0).getShsettlOplistOp();
		String tenantCode = shShsettlOplistBeanList.get(0).getTenantCode();
		String memberBcode = shShsettlOplistBeanList.get(0).getMemberBcode();
		if(StringUtils.isBlank(memberBcode)) {
			this.logger.error("sh.ShShsettlOplistServiceImpl.saveShsettlOplistBatchRe.memberBcode");
			return null;
		}
		String shsettlType=shShsettlOplistBeanList.get(0).getShsettlType();
		if(StringUtils.isBlank(shsettlType)) {
			shsettlType = "0";
		}
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("shsettlOplistOp", opcode);
        parammap.put("shsettlType", shsettlType);
        parammap.put("memberBcode", memberBcode);
        parammap.put("tenantCode", tenantCode);
        parammap.put("dataState", 0);
        List<ShShsettlOplist> olist=queryShsettlOplistModelPage(parammap);
        if(ListUtil.isNotEmpty(olist)) {
        	this.logger.error("sh.ShShsettlOplistServiceImpl.saveShsettlOplistBatchRe.olist",parammap.toString());
        	return null;
        }		
		List<ShShsettlUser> userList= shShsettlUserService.queryShsettlUserByBCode(shShsettlOplistBeanList.get(0).getTenantCode(),memberBcode,shsettlType);
		if(ListUtil.isEmpty(userList)) {
			this.logger.error("sh.ShShsettlOplistServiceImpl.saveShsettlOplistBatchRe.userList",shShsettlOplistBeanList.get(0).getTenantCode()+"="+memberBcode+"="+shsettlType);
			return null;
		}
		ShShsettlUser shShsettlUser=userList.get(0);
		if(1 == shShsettlUser.getDataState().intValue()) {
			this.logger.error("sh.ShShsettlOplistServiceImpl.saveShsettlOplistBatchRe.shShsettlUser",JsonUtil.buildNormalBinder().toJson(shShsettlUser));
			return null;
		}
		List<ShShsettlOplist> shShsettlOplistList = new ArrayList<ShShsettlOplist>();
        for (ShShsettlOplistBean shShsettlOplistBean : shShsettlOplistBeanList) {
    		ShShsettlOplistDomain shShsettlOplistDomain = new ShShsettlOplistDomain();
            try {
                BeanUtils.copyAllPropertys(shShsettlOplistDomain, shShsettlOplistBean);
                BeanUtils.copyAllPropertys(shShsettlOplistDomain, shShsettlUser);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".syncShsettlOplistBatch", e);
            }
            
            // The sharer copy above overwrote these fields, so they are set again from the bean.
            // Fields not restored here keep the sharer record's values.
            shShsettlOplistDomain.setMemberCcode(shShsettlOplistBean.getMemberCcode());
    		shShsettlOplistDomain.setMemberCname(shShsettlOplistBean.getMemberCname());
    		shShsettlOplistDomain.setMemberCode(shShsettlOplistBean.getMemberCode());
    		shShsettlOplistDomain.setMemberName(shShsettlOplistBean.getMemberName());
    		
    		shShsettlOplistDomain.setMemberMcode(shShsettlOplistBean.getMemberMcode());
    		shShsettlOplistDomain.setMemberMname(shShsettlOplistBean.getMemberMname());
    		
    		shShsettlOplistDomain.setAppmanageIcode(shShsettlOplistBean.getAppmanageIcode());
    		
    		 ShShsettlOplist shShsettlOplist = createShShsettlOplist(shShsettlOplistDomain);
    		 shShsettlOplistList.add(shShsettlOplist);
        }
        saveShsettlOplistBatchModel(shShsettlOplistList);        
		return shShsettlOplistList;
	}

	/**
	 * Thin wrapper over the id-based compare-and-set. A null map means no extra update columns.
	 */
	@Override
	public void updateShsettlOplistState(Integer shsettlOplistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		 updateStateShsettlOplistModel(shsettlOplistId,dataState,oldDataState,map);
	}

	/**
	 * Thin wrapper over the code-based compare-and-set. It throws when the row is missing or its
	 * state is not oldDataState.
	 */
	@Override
	public void updateShsettlOplistStateByCode(String tenantCode, String shsettlOplistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateShsettlOplistModelByCode(tenantCode,shsettlOplistCode, dataState,oldDataState,map);
	}

	@Override
	public void updateShsettlOplist(ShShsettlOplistDomain shShsettlOplistDomain) throws ApiException {
		// A null domain fails here with the "parameter empty" message, before getShsettlOplistId
		// is dereferenced below.
		String errMsg = this.checkShsettlOplist(shShsettlOplistDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateShsettlOplist.checkShsettlOplist", errMsg);
        }
        // The stored row is the base: the domain's properties are copied over it, gmtModified is
        // refreshed, and the whole row is written back with exactly one row expected.
        ShShsettlOplist oldShsettlOplist = this.getShsettlOplistModelById(shShsettlOplistDomain.getShsettlOplistId());
        if (null == oldShsettlOplist) {
            throw new ApiException(SYS_CODE + ".updateShsettlOplist.null", "数据为空");
        }
        ShShsettlOplist shShsettlOplist = this.makeShsettlOplist(shShsettlOplistDomain, oldShsettlOplist);
        this.setShsettlOplistUpdataDefault(shShsettlOplist);
        this.updateShsettlOplistModel(shShsettlOplist);
	}

	@Override
	public ShShsettlOplist getShsettlOplist(Integer shsettlOplistId) {
	    return this.getShsettlOplistModelById(shsettlOplistId);
	}
	
	@Override
	public void deleteShsettlOplist(Integer shsettlOplistId) throws ApiException {
	    this.deleteShsettlOplistModel(shsettlOplistId);
	}

	/**
	 * The count uses the same map as the page query, so it gives the total number of matching
	 * rows, not the size of the page.
	 */
	@Override
	public QueryResult<ShShsettlOplist> queryShsettlOplistPage(Map<String, Object> map) {
        
		// The list may be null on a query failure while the count is still taken, so a page can
		// report a total with no rows.
		List<ShShsettlOplist> shShsettlOplistList = queryShsettlOplistModelPage(map);
       
		QueryResult<ShShsettlOplist> queryResult = new QueryResult<ShShsettlOplist>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countShsettlOplist(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(shShsettlOplistList);

        return queryResult;
	}

	@Override
	public int queryShsettlOplistCount(Map<String, Object> map) {
        return countShsettlOplist(map);
	}

	/**
	 * The map always holds two keys even when both values are null, so the empty-map guard in
	 * getShsettlOplistModelByCode never returns early for this call.
	 */
	@Override
	public ShShsettlOplist getShsettlOplistByCode(String tenantCode,String shsettlOplistCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
         map.put("tenantCode", tenantCode);
         map.put("shsettlOplistCode", shsettlOplistCode);
         
         return this.getShsettlOplistModelByCode(map);
	}

    /**
     * Deletes by tenant and code and throws unless exactly one row was removed.
     */
    @Override
	public void deleteShsettlOplistByCode(String tenantCode,String shsettlOplistCode) throws ApiException {
			
         Map<String, Object> map = new HashMap<String, Object>();
         map.put("tenantCode", tenantCode);
         map.put("shsettlOplistCode", shsettlOplistCode);
		 this.delShsettlOplistModelByCode(map);
		
	}


	/**
	 * Inserts one row and then creates one channel-send record for it with direction "insert". The
	 * returned records are what autoSendList later queues for sending.
	 */
	@Override
	public List<ShChannelsend> saveShsettlList(ShShsettlListDomain shShsettlListDomain) throws ApiException {
		ShShsettlList shShsettlList = createShShsettlList(shShsettlListDomain);
		saveShsettlListModel(shShsettlList);
        List<ShShsettlList> list = new ArrayList<ShShsettlList>();
        list.add(shShsettlList);
        return buidChannelsendShShsettlList(list, "insert");
	}

	/**
	 * Returns the code of the first saved row, or null for an empty input.
	 */
	@Override
	public String saveShsettlListBatch(List<ShShsettlListDomain> shShsettlListDomainList) throws ApiException {
		// Unlike saveShsettlList, the batch path creates no channel-send records. It only inserts
		// the rows and returns the first code.
		List<ShShsettlList> shShsettlListList = saveModeList(shShsettlListDomainList);
		if(ListUtil.isEmpty(shShsettlListList)) {
			return null;
		}
		return shShsettlListList.get(0).getShsettlListCode();
	}
	
	/**
	 * 预估收益保存
	 */
	public void saveShShsettlList(ShShsettlListDomain shShsettlListDomain, Integer newState) throws ApiException {
	    // newState is set after the defaults, so it replaces the default state 0. A null newState
	    // throws on intValue, and state 7 gets the estimated-income memo while any other state
	    // gets the estimated-deduction memo.
	    ShShsettlList shShsettlList = createShShsettlList(shShsettlListDomain);
	    shShsettlList.setDataState(newState);
	    shShsettlList.setMemo(newState.intValue() == 7 ? "预估收入":"预估扣除");
	    saveShsettlListModel(shShsettlList);
	}

	/**
	 * Builds every row first and then inserts them in one batch. It returns the saved models, or
	 * null for a null or empty input.
	 */
	private List<ShShsettlList> saveModeList(List<ShShsettlListDomain> shShsettlListDomainList){
		if (null == shShsettlListDomainList || shShsettlListDomainList.isEmpty()) {
            return null;
        }
		List<ShShsettlList> shShsettlListList = new ArrayList<ShShsettlList>();
        for (ShShsettlListDomain shShsettlListDomain : shShsettlListDomainList) {
            ShShsettlList shShsettlList = createShShsettlList(shShsettlListDomain);
            shShsettlListList.add(shShsettlList);
        }
        saveShsettlListBatchModel(shShsettlListList);
		return shShsettlListList;
	}
	
	
	/**
	 * Wrapper over the id-based list compare-and-set. updateShsettlListStateByOrder and
	 * updateShsettlListStateCache pass the state they just read as oldDataState.
	 */
	@Override
	public void updateShsettlListState(Integer shsettlListId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		 updateStateShsettlListModel(shsettlListId,dataState,oldDataState,map);
	}

	/**
	 * Wrapper over the code-based list compare-and-set.
	 */
	@Override
	public void updateShsettlListStateByCode(String tenantCode, String shsettlListCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateShsettlListModelByCode(tenantCode,shsettlListCode, dataState,oldDataState,map);
	}
	/**
	 * Same flow as updateShsettlOplist for list rows: validate, load by id, copy over, refresh
	 * gmtModified, and require one updated row.
	 */
	@Override
	public void updateShsettlList(ShShsettlListDomain shShsettlListDomain) throws ApiException {
		String errMsg = this.checkShsettlList(shShsettlListDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateShsettlList.checkShsettlList", errMsg);
        }
        ShShsettlList oldShsettlList = this.getShsettlListModelById(shShsettlListDomain.getShsettlListId());
        if (null == oldShsettlList) {
            throw new ApiException(SYS_CODE + ".updateShsettlList.null", "数据为空");
        }
        ShShsettlList shShsettlList = this.makeShsettlList(shShsettlListDomain, oldShsettlList);
        this.setShsettlListUpdataDefault(shShsettlList);
        this.updateShsettlListModel(shShsettlList);
	}

	/**
	 * Returns the stored row, or null when it is missing or the lookup failed.
	 */
	@Override
	public ShShsettlList getShsettlList(Integer shsettlListId) {
	    return this.getShsettlListModelById(shsettlListId);
	}
	
	/**
	 * Deletes by id and throws unless exactly one row was removed.
	 */
	@Override
	public void deleteShsettlList(Integer shsettlListId) throws ApiException {
	    this.deleteShsettlListModel(shsettlListId);
	}

	@Override
	public QueryResult<ShShsettlList> queryShsettlListPage(Map<String, Object> map) {
        
		// The page list and the total count come from two queries on the same map, so the total
		// covers every match and not just this page.
		List<ShShsettlList> shShsettlListList = queryShsettlListModelPage(map);
       
		QueryResult<ShShsettlList> queryResult = new QueryResult<ShShsettlList>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countShsettlList(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(shShsettlListList);

        return queryResult;
	}
	
	
	@Override
	public QueryResult<ShShsettlList> queryShsettlStatisticsListPage(Map<String, Object> map) {
        
		// The total comes from the plain count query on the same map, not from the statistics
		// query, so it can differ from the number of rows the statistics query returns.
		List<ShShsettlList> shShsettlListList = queryShsettlListStatisticsModelPage(map);
       
		QueryResult<ShShsettlList> queryResult = new QueryResult<ShShsettlList>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countShsettlList(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(shShsettlListList);

        return queryResult;
	}

	/**
	 * The map always has both keys, so the lookup always reaches the mapper.
	 */
	@Override
	public ShShsettlList getShsettlListByCode(String tenantCode, String shsettlListCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>(); 
         map.put("tenantCode", tenantCode);
         map.put("shsettlListCode", shsettlListCode);
         
         return this.getShsettlListModelByCode(map);
	}

    /**
     * Strict delete by tenant and code. A missing row throws.
     */
    @Override
	public void deleteShsettlListByCode(String tenantCode,String shsettlListCode) throws ApiException {
			
         Map<String, Object> map = new HashMap<String, Object>();
         map.put("tenantCode", tenantCode);
         map.put("shsettlListCode", shsettlListCode);
		 this.delShsettlListModelByCode(map);
		
	}

    
    /**
     * This lock guards the lazy start of the shared send service. On the first call it creates the
     * service with 5 poll threads. Later calls return the same instance.
     */
    private static Object sendlock = new Object();	
    /**
     * One instance per loaded class, created on first use by getSendService and then shared by
     * every caller.
     */
    private static SendService sendService;
    /**
     * Public and static, so any code can read or replace it. getSendTransferService builds it only
     * while it is still null.
     */
    public static SendTransferService sendTransferService;
    public static SendService getSendService() {

        synchronized (sendlock) {
            if (null == sendService) {
            	// The base service is fetched by bean name from the Spring context, so the context
            	// must be running before the first call.
            	sendService = new SendService((ShShsettlBaseService) SpringApplicationContextUtil.getBean("shShsettlBaseService"));
                //发送推送服务
            	for (int i = 0; i < 5; i++) {
                	sendService.addPollPool(new SendPollThread(sendService));
        		}
                
            }
            return sendService;
        }
    }
    
    /**
     * Same lazy start as getSendService, for the transfer service. The field is public, so a value
     * assigned directly skips this setup.
     */
    private static Object sendTransferlock = new Object();
    public static SendTransferService getSendTransferService() {

        synchronized (sendTransferlock) {
            if (null == sendTransferService) {
            	// The service is built around the bean named "shShsettlOplistService" from the
            	// Spring context, so the poll threads call back into this service through Spring
            	// and not through this instance.
            	sendTransferService = new SendTransferService((ShShsettlOplistService) SpringApplicationContextUtil.getBean("shShsettlOplistService"));
                //发送推送服务
            	for (int i = 0; i < 5; i++) {
                	sendTransferService.addPollPool(new SendTransferPollThread(sendTransferService));
        		}
                
            }
            return sendTransferService;
        }
    }
    
    
    /**
     * Loads the user and copies it into a session. levelListCode is taken from the
     * "levelListCode_dis" quality. A user lookup that finds nothing gives null; copy errors are
     * ignored.
     */
    private UserSession getUserinfo(String userinfoCode,String tenantCode) {
        if(StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        Map<String, Object> inmap = new HashMap<String, Object>();
        inmap.put("userinfoCode", userinfoCode);
		inmap.put("tenantCode", tenantCode);
        // The internal router returns the user as a JSON string. The non-null binder turns it into
        // UmUserinfo, and a null result ends the method with null.
        String umUserInfoStr = (String) getInternalRouter().inInvoke("um.user.getUserinfoByUserCode", inmap);
        UmUserinfo umUserinfo = (UmUserinfo) JsonUtil.buildNonNullBinder().getJsonToObject(umUserInfoStr,
                UmUserinfo.class);
        if (null == umUserinfo) {
            return null;
        }
        UserSession reuserSession = new UserSession();
        try {
            // The copy errors are swallowed, so a failed copy still returns a session with
            // whatever fields were set before the failure.
            BeanUtils.copyAllPropertys(reuserSession,umUserinfo);
            reuserSession.setUserPcode(umUserinfo.getUserinfoCode());
            reuserSession.setMerberCompname(umUserinfo.getUserinfoCompname());
        } catch (Exception e) {
        }
        // The qualities are fetched with the same user and tenant, sent as JSON under the "map"
        // key.
        String umUserInfoQuaStr = (String) getInternalRouter().inInvoke("um.userinfoQua.queryUserinfo", getQueryParamMap("map", new Object[]{JsonUtil.buildNormalBinder().toJson(inmap)}));
        List<UmUserinfoQua> quaList = JsonUtil.buildNonNullBinder().getJsonToList(umUserInfoQuaStr,UmUserinfoQua.class);
        if (null != umUserinfo) {
            umUserinfo.setUmUserinfoQuaDomainList(quaList);
        }
        if (null == umUserinfo || ListUtil.isEmpty(umUserinfo.getUmUserinfoQuaDomainList())) {
        	return reuserSession;
        }
        // When several qualities carry the key levelListCode_dis, the last one in list order sets
        // the level code.
        for (UmUserinfoQua umUserinfoQua : umUserinfo.getUmUserinfoQuaDomainList()) {
            if (StringUtils.isNotBlank(umUserinfoQua.getUserinfoQuaKey())
                    && "levelListCode_dis".equals(umUserinfoQua.getUserinfoQuaKey())) {
            	reuserSession.setLevelListCode(umUserinfoQua.getUserinfoQuaVaule());
            }
        }
        return reuserSession;
    }
    
    /**
     * Returns an empty session, never null, when the user is not found. makeShUserList's null
     * check therefore does not catch that case.
     */
    private UserSession getUserInfoSh(String userInfoCode,String tenantCode) {
        if(StringUtils.isBlank(userInfoCode)) {
            return null;
        }
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("userinfoCode", userInfoCode);
        sendMap.put("tenantCode",tenantCode);
        Map<String, Object> invokeQueryMap = new HashMap<>();
        invokeQueryMap.put("map",JsonUtil.buildNonNullBinder().toJson(sendMap));
        //查询用户信息
        QueryResult<UmUserinfoReDomainBean> userInfoRes = getQueryResutl("um.user.queryUserinfoPage",
                invokeQueryMap, UmUserinfoReDomainBean.class);
        if(ListUtil.isEmpty(userInfoRes.getList())){
            logger.error("sh.ShShsettlOplistServiceImpl.queryUserInfo.error",sendMap.toString());
            return new UserSession();
        }
        // Logged at error level on every call, including the successful path.
        logger.error("sh.ShShsettlOplistServiceImpl.queryUserInfo.result", JsonUtil.buildNormalBinder().toJson(userInfoRes));
        UmUserinfoReDomainBean umUserinfo = userInfoRes.getList().get(0);
        UserSession reuserSession = new UserSession();
        try {
            BeanUtils.copyAllPropertys(reuserSession,umUserinfo);
            reuserSession.setUserPcode(umUserinfo.getUserinfoCode());
            reuserSession.setMerberCompname(umUserinfo.getUserinfoCompname());
        } catch (Exception e) {
            logger.error("用户信息转换失败");
        }
        // Same rule as getUserinfo: the last levelListCode_dis quality wins. A user without
        // qualities gets a session with no level code.
        if(ListUtil.isNotEmpty(umUserinfo.getUmUserinfoQuaDomainList())){
            for(UmUserinfoQuaDomain quaDomain: umUserinfo.getUmUserinfoQuaDomainList()){
                if (StringUtils.isNotBlank(quaDomain.getUserinfoQuaKey())
                        && "levelListCode_dis".equals(quaDomain.getUserinfoQuaKey())) {
                    reuserSession.setLevelListCode(quaDomain.getUserinfoQuaVaule());
                }
            }
        }
        logger.error("sh.ShShsettlOplistServiceImpl.queryUserInfo.return", JsonUtil.buildNormalBinder().toJson(reuserSession));
        return reuserSession;
    }
    
    
	/**
	 * Returns null only for null inputs. With no rules it returns an empty object, so make's scope
	 * check passes. A rule list with no match returns null from checkMem.
	 */
	private ShShsettlUratecon checkShsettlUratecon(UserSession userSession, ShShsettl shShsettl,
			Integer shsettlUrateconUtype) {
        if (null == userSession || null == shShsettl) {
        	logger.error("sh.ShShsettlOplistServiceImpl.checkShsettlUratecon.userSession", JsonUtil.buildNormalBinder().toJson(userSession));
        	logger.error("sh.ShShsettlOplistServiceImpl.checkShsettlUratecon.shShsettl", JsonUtil.buildNormalBinder().toJson(shShsettl));
        	return null;
        }
        
        ShShsettlUratecon shShsettlUratecon = new ShShsettlUratecon();
        
        // Active (state 0) rules for the session's tenant, the given utype and the plan code, with
        // the order flag set to true.
        QueryResult<ShShsettlUratecon> shShsettlUrateconQueryResult = shShsettlUrateconService.queryShsettlUrateconPage(getQueryParamMap("tenantCode,shsettlUrateconUtype,shsettlCode,dataState,order", new Object[]{userSession.getTenantCode(),
                shsettlUrateconUtype,shShsettl.getShsettlCode(),0,true}));
        if (null != shShsettlUrateconQueryResult && ListUtil.isNotEmpty(shShsettlUrateconQueryResult.getList()) ) {
        	
        	// checkMem gives null when no rule group matches the session, and make reads that null
        	// as "user not in scope" or "no user rate".
        	shShsettlUratecon = checkMem(shShsettlUrateconQueryResult.getList(),userSession);
        }
        return shShsettlUratecon;
    }
    
    
	/**
	 * Returns an empty rule when none are configured. make then treats that empty rule as matched
	 * and uses its null rates as "fall back to the plan".
	 */
	private ShShsettlRatecon checkShShsettlRatecon(OcContractGoodsDomain ocContractGoodsDomain, ShShsettl shShsettl, Integer shsettlRateconUtype){
        if (null == ocContractGoodsDomain || null == shShsettl) {
        	logger.error("sh.ShShsettlOplistServiceImpl.checkShShsettlRatecon.ocContractGoodsDomain", JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain));
        	logger.error("sh.ShShsettlOplistServiceImpl.checkShShsettlRatecon.shShsettl", JsonUtil.buildNormalBinder().toJson(shShsettl));
        	return null;
        }
        
        // The tenant comes from the plan here, not from a session, because goods rules are matched
        // against the goods line.
        QueryResult<ShShsettlRatecon> shShsettlRateconList = shShsettlRateconService.queryShsettlRateconPage(getQueryParamMap("tenantCode,shsettlRateconUtype,shsettlCode,dataState,order", new Object[]{shShsettl.getTenantCode(),
                shsettlRateconUtype,shShsettl.getShsettlCode(),0,true}));
        ShShsettlRatecon shShsettlRatecon = new ShShsettlRatecon();
        logger.error("sh.ShShsettlOplistServiceImpl.checkShShsettlRatecon.shShsettlRateconList", JsonUtil.buildNormalBinder().toJson(shShsettlRateconList));
        if (null != shShsettlRateconList && ListUtil.isNotEmpty(shShsettlRateconList.getList()) ) {

            // A rule list that does not match the goods line gives null, and make then skips the
            // line for Scope_Type or uses user rates for Rate_Type.
            shShsettlRatecon = checkOc(shShsettlRateconList.getList(),ocContractGoodsDomain);
            logger.error("sh.ShShsettlOplistServiceImpl.checkShShsettlRatecon.shShsettlUratecon", JsonUtil.buildNormalBinder().toJson(shShsettlRatecon));
        }
        return shShsettlRatecon;
    }
    
	/**
	 * With no per-user rows this returns an empty object whose rates are null, so make falls
	 * through to the goods rule's own rates. With rows it returns checkRateconuEx's result, which
	 * can be null and makes make skip the line.
	 */
	private ShShsettlRateconu checkShShsettlRateconuEx(UserSession userSession, ShShsettlRatecon shShsettlRatecon,
			Integer shsettlRateconUtype, OcContractGoodsDomain ocContractGoodsDomain) {
        if (null == userSession || null == shShsettlRatecon) {
        	logger.error("sh.ShShsettlOplistServiceImpl.checkShShsettlRateconu.userSession", JsonUtil.buildNormalBinder().toJson(userSession));
        	logger.error("sh.ShShsettlOplistServiceImpl.checkShShsettlRateconu.shShsettlRatecon", JsonUtil.buildNormalBinder().toJson(shShsettlRatecon));
        	return null;
        }
        QueryResult<ShShsettlRateconu> shShsettlRateconuQueryResult = shShsettlRateconService.queryShsettlRateconuPage(getQueryParamMap("tenantCode,shsettlRateconuUtype,shsettlRateconCode,dataState,order", new Object[]{userSession.getTenantCode(),
                shsettlRateconUtype,shShsettlRatecon.getShsettlRateconCode(),0,true}));
        logger.error("sh.ShShsettlOplistServiceImpl.checkShShsettlRateconu.shShsettlRateconuQueryResult", JsonUtil.buildNormalBinder().toJson(shShsettlRateconuQueryResult));
        ShShsettlRateconu shShsettlRateconu = new ShShsettlRateconu();
        if (null != shShsettlRateconuQueryResult && ListUtil.isNotEmpty(shShsettlRateconuQueryResult.getList()) ) {
        	shShsettlRateconu = checkRateconuEx(shShsettlRateconuQueryResult.getList(),userSession,ocContractGoodsDomain);
        	logger.info("sh.ShShsettlOplistServiceImpl.checkShShsettlRateconu.shShsettlUratecon", JsonUtil.buildNormalBinder().toJson(shShsettlRatecon));
        }
        return shShsettlRateconu;
    }
    
	/**
	 * Matches per-user rows against the session through checkConf, unlike the Ex variant, which
	 * picks a row by purchase count.
	 */
	private ShShsettlRateconu checkShShsettlRateconu(UserSession userSession, ShShsettlRatecon shShsettlRatecon,
			Integer shsettlRateconUtype) {
        if (null == userSession || null == shShsettlRatecon) {
        	logger.error("sh.ShShsettlOplistServiceImpl.checkShShsettlRateconu.userSession", JsonUtil.buildNormalBinder().toJson(userSession));
        	logger.error("sh.ShShsettlOplistServiceImpl.checkShShsettlRateconu.shShsettlRatecon", JsonUtil.buildNormalBinder().toJson(shShsettlRatecon));
        	return null;
        }
        QueryResult<ShShsettlRateconu> shShsettlRateconuQueryResult = shShsettlRateconService.queryShsettlRateconuPage(getQueryParamMap("tenantCode,shsettlRateconuUtype,shsettlRateconCode,dataState,order", new Object[]{userSession.getTenantCode(),
                shsettlRateconUtype,shShsettlRatecon.getShsettlRateconCode(),0,true}));
        logger.error("sh.ShShsettlOplistServiceImpl.checkShShsettlRateconu.shShsettlRateconuQueryResult", JsonUtil.buildNormalBinder().toJson(shShsettlRateconuQueryResult));
        ShShsettlRateconu shShsettlRateconu = new ShShsettlRateconu();
        if (null != shShsettlRateconuQueryResult && ListUtil.isNotEmpty(shShsettlRateconuQueryResult.getList()) ) {

            shShsettlRateconu = checkRateconu(shShsettlRateconuQueryResult.getList(),userSession);
            logger.error("sh.ShShsettlOplistServiceImpl.checkShShsettlRateconu.shShsettlUratecon", JsonUtil.buildNormalBinder().toJson(shShsettlRatecon));
        }
        return shShsettlRateconu;
    }
    
    
    /**
     * Builds the rule groups and the rule lookup map, turns the session into a property map, and
     * resolves the matching rule. The error-level logs run on every call.
     */
    private ShShsettlUratecon checkMem(List<ShShsettlUratecon> shShsettlUrateconList,UserSession userSession) {
    	Map<String, Object> urateconMap = new HashMap<String, Object>();
    	Map<String,List<String>> map = makeMem(shShsettlUrateconList,urateconMap);
    	Map<String,Object> objMap= makeObject(userSession);
    	logger.error("sh.ShShsettlOplistServiceImpl.checkMem.objMap", JsonUtil.buildNormalBinder().toJson(objMap));
    	logger.error("sh.ShShsettlOplistServiceImpl.checkMem.urateconMap", JsonUtil.buildNormalBinder().toJson(urateconMap));
    	logger.error("sh.ShShsettlOplistServiceImpl.checkMem.map", JsonUtil.buildNormalBinder().toJson(map));

        String key=checkConf(map,objMap);
        logger.error("sh.ShShsettlOplistServiceImpl.checkMem.key", key);
        // The returned key is looked up in the map filled by makeMem. A null or blank key gives
        // null, and so does a key with no stored rule.
        if(StringUtils.isNotBlank(key) && MapUtil.isNotEmpty(urateconMap)) {
        	return (ShShsettlUratecon) urateconMap.get(key);
        }else {
        	return null;
        }
    	
    }
    
    
    /**
     * Goods-side counterpart of checkMem. The goods line is turned into a property map, so rule
     * types name goods properties.
     */
    private ShShsettlRatecon checkOc(List<ShShsettlRatecon> shShsettlRateconList,OcContractGoodsDomain ocContractGoodsDomain) {
    	if(ListUtil.isEmpty(shShsettlRateconList)||null==ocContractGoodsDomain) {
    		return null;
    	}
    	Map<String, Object> rateconMap = new HashMap<String, Object>();
    	Map<String,List<String>> map = makeUratecon(shShsettlRateconList,rateconMap);
    	Map<String,Object> objMap= makeObjectOc(ocContractGoodsDomain);
        String key=checkConf(map,objMap);
        if(StringUtils.isNotBlank(key) && MapUtil.isNotEmpty(rateconMap)) {
        	return (ShShsettlRatecon) rateconMap.get(key);
        }else {
        	return null;
        }
    }

	/**
	 * Picks the per-user rate row by how many active settlement rows this sharer already has for
	 * the same buyer and SKU. A count of 0, 1 or 2 selects the first, second or third entry of
	 * MEMBER_LEVEL_CODE. A count of 3 or more returns null, so the goods line earns nothing.
	 */
	private ShShsettlRateconu checkRateconuEx(List<ShShsettlRateconu> shShsettlRateconuist, UserSession userSession,
			OcContractGoodsDomain ocContractGoodsDomain) {
		// Counts active settlement rows where the session user is the payee (memberBcode), the
		// goods line's member is the buyer (memberScode), and the SKU code is the remark. make
		// stores each row's SKU in shsettlOplistOpremark, which is why the remark works as the SKU
		// filter.
		Map<String, Object> queryShShsettlList = Maps.newHashMap();
		queryShShsettlList.put("tenantCode", userSession.getTenantCode());
		queryShShsettlList.put("memberBcode", userSession.getUserPcode());
		queryShShsettlList.put("memberScode", ocContractGoodsDomain.getMemberBcode());
		queryShShsettlList.put("dataState", 0);
		queryShShsettlList.put("shsettlOplistOpremark", ocContractGoodsDomain.getSkuCode());
		// This calls the mapper directly, so a database error throws here instead of being logged
		// and read as 0 the way countShsettlList does.
		int count = shShsettlListMapper.count(queryShShsettlList);
		// The count must stay below 3. MEMBER_LEVEL_CODE is read by index right after this check,
		// and the guard keeps that read inside the list.
		if (count > 2) {
			logger.error("sh.ShShsettlOplistServiceImpl.checkRateconuEx.count.已享受三次分佣", count);
			return null;
		}
		String memberLevel = MEMBER_LEVEL_CODE.get(count);
    	Map<String, Object> rateconuMap = new HashMap<String, Object>();
		// The grouping result is not needed here. Only the lookup map that makeRateconu fills is
		// read.
		makeRateconu(shShsettlRateconuist,rateconuMap);
 		// This builds the same "type|conf-opcode" key that makeRateconu stores. It only finds a
 		// row whose type is levelListCode, whose operator is "=" (or blank, which becomes "="),
 		// and whose opcode is the chosen entry.
 		String key = "levelListCode|=-" + memberLevel;
    	// The key is a fixed non-blank string, so the result depends only on whether rateconuMap
    	// holds it. For a count of 1 the key ends in the second level opcode.
    	if(StringUtils.isNotBlank(key) && MapUtil.isNotEmpty(rateconuMap)) {
    		return (ShShsettlRateconu) rateconuMap.get(key);
        }else {
        	return null;
        }
	}
    
    /**
     * Like checkMem, but for per-user rate rows: the session properties pick a group and the
     * matching row is returned, or null when none matches.
     */
    private ShShsettlRateconu checkRateconu(List<ShShsettlRateconu> shShsettlRateconuist,UserSession userSession) {
    	Map<String, Object> rateconuMap = new HashMap<String, Object>();
    	Map<String,List<String>> map = makeRateconu(shShsettlRateconuist,rateconuMap);
    	Map<String,Object> objMap= makeObject(userSession);
        String key=checkConf(map,objMap);
        if(StringUtils.isNotBlank(key) && MapUtil.isNotEmpty(rateconuMap)) {
        	return (ShShsettlRateconu) rateconuMap.get(key);
        }else {
        	return null;
        }
    }

	
	/**
	 * Converts the session to a map through a JSON round trip, so checkConf can read properties by
	 * their JSON names.
	 */
	private Map<String,Object> makeObject(UserSession userSession){
		if(null==userSession) {
			return null;
		}
		Map<String, Object> obj = JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(userSession), String.class, Object.class);
		return obj;
	}

	/**
	 * Same JSON round trip as makeObject, applied to a goods line so checkConf can read goods
	 * properties by name.
	 */
	private Map<String,Object> makeObjectOc(OcContractGoodsDomain ocContractGoodsDomain){
		if(null==ocContractGoodsDomain) {
			return null;
		}
		Map<String, Object> obj = JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain), String.class, Object.class);
		return obj;
	}
	/**
	 * Groups the rules by "type|operator" and collects their opcodes for checkConf. It also fills
	 * urateconMap with "type|operator-opcode" mapped to the rule. When two rules share that key,
	 * the first one in list order wins. A blank operator is written back to the rule as "=".
	 */
	private Map<String,List<String>> makeMem(List<ShShsettlUratecon> shShsettlUrateconList,Map<String, Object> urateconMap){
		if(ListUtil.isEmpty(shShsettlUrateconList)) {
			return null;
		}
		Map<String,List<String>> map = new HashMap<String,List<String>>();
		for(ShShsettlUratecon shShsettlUratecon:shShsettlUrateconList) {
			// The blank operator is written back onto the rule object from the query result, so
			// later readers of that object see "=" too.
			if(StringUtils.isBlank(shShsettlUratecon.getShsettlUrateconUconf())) {
				shShsettlUratecon.setShsettlUrateconUconf("=");
			}
			String key = shShsettlUratecon.getShsettlUrateconType() + "|" + shShsettlUratecon.getShsettlUrateconUconf();	
			List<String> list=map.get(key);
			if(null==list) {
				list= new ArrayList<String>();
				map.put(key, list);
			}
			// Every opcode goes into the group's list even when its full key was already stored.
			// For example, two rules of type levelListCode with a blank operator and opcode X give
			// the list [X, X] and one stored rule under "levelListCode|=-X".
			list.add(shShsettlUratecon.getShsettlUrateconOpcode());
			key=key + "-" + shShsettlUratecon.getShsettlUrateconOpcode();
			if(null==urateconMap.get(key)) {
				urateconMap.put(key, shShsettlUratecon);
			}
		}
		return map;
	}
	
	/**
	 * Same grouping as makeMem, applied to goods-scope rules. rateconMap receives the first rule
	 * for each "type|operator-opcode".
	 */
	private Map<String,List<String>> makeUratecon(List<ShShsettlRatecon> shShsettlRateconList,Map<String, Object> rateconMap){
		if(ListUtil.isEmpty(shShsettlRateconList)) {
			return null;
		}
		Map<String,List<String>> map = new HashMap<String,List<String>>();
		for(ShShsettlRatecon shShsettlRatecon:shShsettlRateconList) {
			if(StringUtils.isBlank(shShsettlRatecon.getShsettlRateconUconf())) {
				shShsettlRatecon.setShsettlRateconUconf("=");
			}
			// Builds the same "type|operator" group key as makeMem, with a blank operator first
			// set to "=" on the rule itself.
			String key = shShsettlRatecon.getShsettlRateconType() + "|" + shShsettlRatecon.getShsettlRateconUconf();	
			List<String> list=map.get(key);
			if(null==list) {
				list= new ArrayList<String>();
				map.put(key, list);
			}
			list.add(shShsettlRatecon.getShsettlRateconOpcode());
			key=key + "-" + shShsettlRatecon.getShsettlRateconOpcode();
			if(null==rateconMap.get(key)) {
				rateconMap.put(key, shShsettlRatecon);
			}
		}
		return map;
	}
	
	/**
	 * Same grouping as makeMem, applied to per-user rate rows. It fills rateconuMap even when the
	 * returned grouping is not used.
	 */
	private Map<String,List<String>> makeRateconu(List<ShShsettlRateconu> shShsettlRateconuist,Map<String, Object> rateconuMap){
		if(ListUtil.isEmpty(shShsettlRateconuist)) {
			return null;
		}
		Map<String,List<String>> map = new HashMap<String,List<String>>();
		for(ShShsettlRateconu shShsettlRateconu:shShsettlRateconuist) {
			if(StringUtils.isBlank(shShsettlRateconu.getShsettlRateconuUconf())) {
				shShsettlRateconu.setShsettlRateconuUconf("=");
			}
			// Per-user rows are grouped the same way. checkRateconuEx relies on this exact
			// "type|operator-opcode" format when it builds its fixed key.
			String key = shShsettlRateconu.getShsettlRateconuType() + "|" + shShsettlRateconu.getShsettlRateconuUconf();	
			List<String> list=map.get(key);
			if(null==list) {
				list= new ArrayList<String>();
				map.put(key, list);
			}
			list.add(shShsettlRateconu.getShsettlRateconuOpcode());
			key=key + "-" + shShsettlRateconu.getShsettlRateconuOpcode();
			if(null==rateconuMap.get(key)) {
				rateconuMap.put(key, shShsettlRateconu);
			}
		}
		return map;
	}
	
	

	
	/**
	 * Finds the first rule group whose condition holds for obj. Each map key is
	 * "property|operator", for example "levelListCode|=", and the result is that key plus "-" and
	 * the matched value, for example "levelListCode|=-A". Callers use this result to look up the
	 * rule stored by makeMem, makeUratecon or makeRateconu. Returns null when the map is null or
	 * empty, or when no group matches.
	 */
	private static String checkConf(Map<String,List<String>> map,Object obj) {
		if(null==map||map.isEmpty()) {
			return null;
		}
		String flag = null;
		String term ="";
		String key = "";
		// The groups come from a HashMap, so when several groups would match, the one found first
		// follows hash order and not the order of the configured rules.
		for(String keys : map.keySet()) {
			// The key is split on "|". The part before it is the property name read from obj, and
			// the part after it is the comparison operator.
			String keyStr[]=keys.split("\\|");
			if(null==keyStr||keyStr.length==0) {
				continue;
			}
			key=keyStr[0];
			// A key with no "|" keeps the operator left over from the previous key, because term
			// is declared outside the loop.
			if(keyStr.length>1) {
				term=keyStr[1];
			}
			// The property named by the group key is read from obj, which callers pass as the map
			// built by makeObject or makeObjectOc.
			Object objValue=BeanUtils.newForceGetProperty(obj,key);
			List<String> valueList=map.get(keys);
			// A String value that holds a comma after its first character is treated as a list,
			// and each element is tested on its own. A value starting with a comma is compared
			// whole, because indexOf must be greater than 0.
			if(objValue instanceof String && null!=objValue && objValue.toString().indexOf(",")>0) {
				String otrs[]=objValue.toString().split("\\,");
				// flag is cleared before the elements are tested, so a match found for an earlier
				// key does not carry over into this group.
				flag=null;
				for(String o:otrs) {
					String cond=cond(valueList,term,o);
					if(null!=cond) {
						flag=keys + "-" + cond;
						break;
					}
				}
				if(null!=flag) {
					break;
				}
			}else {
				// Non-string values, and strings without an inner comma, are passed to cond as one
				// value, and cond compares them through toString.
				String cond=cond(valueList,term,objValue);
				if(null!=cond) {
					flag=keys + "-" + cond;
					break;
				}
				
			}
		}
		return flag;
	}
	
	/**
	 * Compares objValue with each configured value using term. It returns the matched object
	 * value, or the configured value for "!=", or null when nothing matches. A blank term means
	 * "=".
	 */
	private static String cond(List<String> valueList,String term,Object objValue) {
		if(ListUtil.isEmpty(valueList)) {
			return null;
		}
		if(StringUtils.isBlank(term)) {
			term="=";
		}
		String flag = null;
		for(String value:valueList) {
			if("<".equals(term)) {
				if(StringUtils.isBlank(value)) {
					value="0";
				} 
				if(null==objValue) {
					objValue="0";
				}
				// For "<" the test reads "configured value < object value". With a configured
				// value of 5, an object value of 7 matches and 3 does not. Both sides go through
				// Integer.valueOf, so a non-numeric value throws NumberFormatException.
				if(Integer.valueOf(value)<Integer.valueOf(objValue.toString())) {
					flag=objValue.toString();
				}
			}else if(">".equals(term)) {
				if(StringUtils.isBlank(value)) {
					value="0";
				} 
				if(null==objValue) {
					objValue="0";
				}
				// For ">" the test reads "configured value > object value". A blank configured
				// value or a null object value is treated as 0.
				if(Integer.valueOf(value)>Integer.valueOf(objValue.toString())) {
					flag=objValue.toString();
				}
				
			}else if(">=".equals(term)) {
				if(StringUtils.isBlank(value)) {
					value="0";
				} 
				if(null==objValue) {
					objValue="0";
				}
				// For ">=" the test reads "configured value >= object value". With a configured
				// value of 5, object values 5 and 3 match and 6 does not.
				if(Integer.valueOf(value)>=Integer.valueOf(objValue.toString())) {
					flag=objValue.toString();
				}
				
			}else if("=<".equals(term)) {
				if(StringUtils.isBlank(value)) {
					value="0";
				} 
				if(null==objValue) {
					objValue="0";
				}
				// For "=<" the test reads "configured value <= object value". With a configured
				// value of 5, object values 5 and 8 match and 4 does not.
				if(Integer.valueOf(value)<=Integer.valueOf(objValue.toString())) {
					flag=objValue.toString();
				}
				
			}else if("!=".equals(term)) {
				if(null==objValue) {
					objValue="";
				}
				// "!=" matches when the object value is absent from the whole configured list. In
				// that case it returns the configured value, not the object value, so the lookup
				// key carries the rule's own opcode.
				if(!valueList.contains(objValue.toString())) {
					flag=value;
				}
			}else {
				if(null==objValue) {
					objValue="";
				}
				// Any operator not listed above, including "=", matches when the object value
				// appears in the list.
				if(valueList.contains(objValue.toString())) {
					flag=objValue.toString();
				}
			}
			
			// The loop stops at the first non-blank result. For "!=" the containment test does not
			// depend on the current value, so it returns either the first configured value or
			// null.
			if(StringUtils.isNotBlank(flag)) {
				break;
			}
		}
		return flag;
	}

	/**
	 * The operation's op field is used as the order bill code, the same mapping getRefundContract
	 * and the reversal path use.
	 */
	private OcContractReDomain getContract(ShShsettlOplist shShsettlOplist) {
		String contractBillcode = shShsettlOplist.getShsettlOplistOp();
		String tenantCode = shShsettlOplist.getTenantCode();
		return getOcContractReDomain(contractBillcode, tenantCode);
	}

	/**
	 * Calls the order service by bill code and tenant. A blank response or JSON that does not
	 * parse gives null, and callers treat that as "no order".
	 */
	private OcContractReDomain getOcContractReDomain(String contractBillcode, String tenantCode) {
		String apiCode = "oc.contract.getContractByCode";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(getQueryParamMap("contractBillcode,tenantCode", new Object[]{contractBillcode,tenantCode})));
		String json = internalInvoke(apiCode, paramMap);
		if (StringUtils.isBlank(json)) {
			logger.error("sh.ShShsettlOplistServiceImpl.getContract.json", paramMap.toString());
			return null;
		}
		OcContractReDomain ocContractReDomain = (OcContractReDomain) JsonUtil.buildNormalBinder().getJsonToObject(json, OcContractReDomain.class);
		if(null == ocContractReDomain){
			logger.error("sh.ShShsettlOplistServiceImpl.getContract.ocContractReDomain", JsonUtil.buildNormalBinder().toJson(json));
			return null;
		}
		return ocContractReDomain;
	}

	/**
	 * Returns the first refund for the order whose state is above -1, or null when there is none.
	 */
	private OcRefundReDomain getRefundContract(ShShsettlOplist shShsettlOplist) {
		String apiCode = "oc.refund.queryRefundReDomainPage";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(getQueryParamMap("contractBillcode,tenantCode", new Object[]{shShsettlOplist.getShsettlOplistOp(),shShsettlOplist.getTenantCode()})));
		String json = internalInvoke(apiCode, paramMap);
		if (StringUtils.isBlank(json)) {
			logger.error("sh.ShShsettlOplistServiceImpl.getRefundContract.json", paramMap.toString());
			return null;
		}
		logger.error( apiCode+ ".response", json);
		// The response is parsed as a raw QueryResult, so its list holds generic maps until the
		// conversion below.
		QueryResult<OcRefundReDomain> ocRefundReDomainQueryResult = (QueryResult<OcRefundReDomain>) JsonUtil.buildNormalBinder().getJsonToObject(json, QueryResult.class);
		if(ocRefundReDomainQueryResult == null || ListUtil.isEmpty(ocRefundReDomainQueryResult.getList())){
			return null;
		}
		// The list is converted through JSON again because QueryResult deserializes its elements
		// as maps.
		List<OcRefundReDomain> ocRefundReDomainList = JSON.parseArray(JSON.toJSONString(ocRefundReDomainQueryResult.getList()), OcRefundReDomain.class).stream().filter(x -> x.getDataState().compareTo(-1) > 0).collect(Collectors.toList());
		if(ListUtil.isEmpty(ocRefundReDomainList)){
			return null;
		}
		return ocRefundReDomainList.get(0);
		 
	}

	/**
	 * Marks the operation row as handled by moving its state from 0 to 1. It then computes the
	 * settlement rows for each sharer and saves each one, which queues a channel send. The state
	 * update throws when the row is not in state 0, so the same operation cannot be processed
	 * twice.
	 */
	@Override
	public List<ShChannelsend> saveSendList(ShShsettlOplist shShsettlOplist) {
		
		if (null == shShsettlOplist) {
            return null;
        } 
		// This must stay first. It is the guard against double processing, and it runs before any
		// lookup that could return early.
		updateShsettlOplistStateByCode(shShsettlOplist.getTenantCode(), shShsettlOplist.getShsettlOplistCode(), 1, 0, null);
		String memberBcode = shShsettlOplist.getMemberBcode();
		String tenantCode = shShsettlOplist.getTenantCode();
        // The plan is looked up by the code stored on the operation. Every return from here on
        // leaves the operation in state 1, so a later call for the same row throws at the state
        // change.
        ShShsettl shShsettl = shShsettlService.getShsettlByCode(tenantCode, shShsettlOplist.getShsettlCode());
        logger.error("sh.ShShsettlOplistServiceImpl.shShsettl.result", JsonUtil.buildNormalBinder().toJson(shShsettl));
        if(null == shShsettl){
        	logger.error("sh.ShShsettlOplistServiceImpl.saveSendList.shShsettl", shShsettlOplist.getShsettlCode()+"-"+tenantCode);
        	return null;
        }
        List<ShShsettlListDomain> shShsettlListDomainList = new ArrayList<>();
        OcContractReDomain contract = getContract(shShsettlOplist);
        logger.error("sh.ShShsettlOplistServiceImpl.contract.result.1", JsonUtil.buildNormalBinder().toJson(contract));
        if(null == contract){
        	logger.error("sh.ShShsettlOplistServiceImpl.saveSendList.contract", shShsettlOplist.getShsettlOplistOp()+"-"+tenantCode);
        	return null;
        }
        //拼接发货单中的退货单扣减分享明细
        OcRefundReDomain refundContract = getRefundContract(shShsettlOplist);
        logger.error("refundContract.request", JsonUtil.buildNonDefaultBinder().toJson(refundContract));
        // Refunded goods reduce the order before pricing. A line whose whole quantity was returned
        // is dropped. A partly returned line keeps the remaining quantity and money. For example,
        // 3 units at 300 with 1 unit refunded for 100 leave 2 units at 200.
        if(refundContract != null && ListUtil.isNotEmpty(refundContract.getOcRefundGoodsList())){
        	List<OcContractGoodsDomain> newOcContractGoodsList =new ArrayList<>();
        	// The order's goods objects are changed in place, so make prices the reduced money and
        	// quantity.
        	contract.getGoodsList().forEach(x ->{
				// Refund lines are matched to order lines by SKU number and goods code, and only
				// the first matching refund line is applied to each goods line.
				List<OcRefundGoods> ocRefundGoodsList = refundContract.getOcRefundGoodsList().stream().filter(p -> p.getSkuNo().equals(x.getSkuNo()) && p.getGoodsCode().equals(x.getGoodsCode())).collect(Collectors.toList());
				if(ListUtil.isEmpty(ocRefundGoodsList)){
					newOcContractGoodsList.add(x);
				}else {
					if(x.getGoodsNum().compareTo(ocRefundGoodsList.get(0).getRefundGoodsNum()) > 0){
						x.setContractGoodsMoney(x.getContractGoodsMoney().subtract(ocRefundGoodsList.get(0).getRefundGoodsAmt()));
						x.setGoodsNum(x.getGoodsNum().subtract(ocRefundGoodsList.get(0).getRefundGoodsNum()));
						newOcContractGoodsList.add(x);
					}
				}
			});

			// When every line was fully refunded, the original goods list is kept unchanged.
			if(ListUtil.isNotEmpty(newOcContractGoodsList)){
				contract.setGoodsList(newOcContractGoodsList);
			}
		}

        logger.error("sh.ShShsettlOplistServiceImpl.contract.result.2", JsonUtil.buildNormalBinder().toJson(contract));
		makeShUserList(shShsettlListDomainList, shShsettlOplist,
				shShsettl, contract);
		if(ListUtil.isEmpty(shShsettlListDomainList)) {
			this.logger.error("sh.ShShsettlOplistServiceImpl.saveSendList.shShsettlListDomainList",memberBcode+"-"+tenantCode);
			return null;
		}
		// The channel-send records from every saved row are gathered here for the caller to queue.
		List<ShChannelsend> shShsettlListList = new ArrayList<ShChannelsend>();

        for (ShShsettlListDomain shShsettlList : shShsettlListDomainList) {
            ShShsettlListDomain shsettlListDomain = new ShShsettlListDomain();
            try {
                // Each row is copied into a fresh domain before saving, so the generated code and
                // defaults are set on the copy, not on the list built by makeShUserList.
                BeanUtils.copyAllPropertys(shsettlListDomain, shShsettlList);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".saveSendList", e);
            }
            // saveShsettlList validates, inserts the row and creates its "insert" channel-send
            // record. A validation failure throws and ends the loop, and rows inserted before it
            // stay inserted.
            List<ShChannelsend> shShsettlLists = saveShsettlList(shsettlListDomain);
            if(ListUtil.isNotEmpty(shShsettlLists))
            	shShsettlListList.addAll(shShsettlLists);
        }
		
		return shShsettlListList;
	}
	
	/**
	 * The send runs asynchronously. A null list from saveSendList is still queued.
	 */
	@Override
	public void autoSendList(ShShsettlOplist shShsettlOplist) {
		   // When saveSendList throws, for example because the operation is no longer in state 0,
		   // nothing is queued. The send service used is the one owned by
		   // ShChannelsendServiceImpl, not the static ones in this class.
		   List<ShChannelsend> shShsettlListList = saveSendList(shShsettlOplist);
		   ShChannelsendServiceImpl.getSendService().addPutPool(new ChannelSendPutThread( ShChannelsendServiceImpl.getSendService(),shShsettlListList));
	}
	
	//存储用户列表
	private void makeShUserList(List<ShShsettlListDomain> shShsettlListDomainList,
			ShShsettlOplist shShsettlOplist, ShShsettl shShsettl,
			OcContractReDomain contract) {
		if (null == shShsettlOplist || null == shShsettl) {
			return;
		}

		String memberBcode = shShsettlOplist.getMemberBcode();
		String tenantCode = shShsettlOplist.getTenantCode();
		Boolean userinfoQuality = true;
		// The session is for the operation's member. getUserInfoSh returns an empty session rather
		// than null when the user is not found, and that empty session then fails the quality
		// check below.
		UserSession userSession = getUserInfoSh(shShsettlOplist.getMemberBcode(),shShsettlOplist.getTenantCode());
		if(null == userSession){
			logger.error("sh.ShShsettlOplistServiceImpl.saveSendList.shShsettl", shShsettlOplist.getShsettlCode()+"-"+tenantCode);
			return ;
		}
		// userinfoQuality is set only on this path, and the method returns right after setting it.
		// Any code below this point therefore always sees it as true.
		if (null == userSession.getUserinfoQuality() || !userSession.getUserinfoQuality().contains("dis")) {
			userinfoQuality = false;
			logger.error("sh.ShShsettlOplistServiceImpl.参数.userinfoQuality.no",JsonUtil.buildNormalBinder().toJson(userinfoQuality));
			return ;
		}
		logger.info("sh.ShShsettlOplistServiceImpl.参数.userinfoQuality",JsonUtil.buildNormalBinder().toJson(userinfoQuality));
		
		// The default target "1" is written onto the plan object itself, so later reads of that
		// plan in this call see "1".
		if(null == shShsettl.getShsettlTarget()){
			shShsettl.setShsettlTarget("1");
		}
		logger.info("sh.ShShsettlOplistServiceImpl.参数.shShsettl.getShsettlTarget()",JsonUtil.buildNormalBinder().toJson(shShsettl));
		// Sharer records of the operation's member, for the operation's own type. When there are
		// none the chain cannot start.
		List<ShShsettlUser> shsettlList= shShsettlUserService.queryShsettlUserByBCode(shShsettlOplist.getTenantCode(),memberBcode,shShsettlOplist.getShsettlType());
		if(ListUtil.isEmpty(shsettlList)) {
			//会员没有挂邀请码，无法拿分佣，日志记录系统消息
			this.logger.error("sh.ShShsettlOplistServiceImpl.makeShUserList.no",contract.getMemberCname()+" "+JsonUtil.buildNormalBinder().toJson(shShsettlOplist));
			return ;
		}
		if (null!=shShsettl.getShsettlTarget() && "3".equals(shShsettl.getShsettlTarget())) {
			// When the buyer has several sharer records, the one whose invite code equals the
			// order's invite code is chosen. get() throws when none of them matches.
			ShShsettlUser myShShsettlUser = shsettlList.size()>1
					? shsettlList.stream().filter(item -> contract.getMemberCname().equals(item.getShsettlUserInvite())).findFirst().get()
					: shsettlList.get(0);
			// The records of the chosen sharer's upline, found through memberDiscode. The upline
			// is the level-0 payee in this branch.
			List<ShShsettlUser> shsettlListOne= shShsettlUserService.queryShsettlUserByBCode(tenantCode,myShShsettlUser.getMemberDiscode(),shShsettlOplist.getShsettlType());
			if(ListUtil.isEmpty(shsettlListOne)) {
				this.logger.error("sh.ShShsettlOplistServiceImpl.makeShUserList",JsonUtil.buildNormalBinder().toJson(shShsettlOplist));
				return;
			}
			for (ShShsettlUser shShsettlUser : shsettlListOne) {
				// The loop stops at the first record whose state is not 0, so the records after it
				// are ignored. The same rule applies in makeShUserList and makeListthree.
				if (0 != shShsettlUser.getDataState().intValue()) {
					break;
				}
				ShShsettlListDomain shShsettlListDomain = null;
				int level = 0;
				// make takes the payee's fields from its third argument, here the upline record.
				// Its fourth argument, the chosen record, does not appear in the row.
				shShsettlListDomain = make(shShsettlOplist, shShsettl,
						shShsettlUser, myShShsettlUser, level, userSession,contract);
				// Whatever this sharer's own row produced, the upline is priced as level 1.
				level = 1;
				if (null != shShsettlListDomain) {
					shShsettlListDomainList.add(shShsettlListDomain);
				}
				// Walks further up from the upline: its own upline is priced at level 1 by
				// makeList, and the one above that at level 2 by makeListthree.
				makeList(shShsettlListDomainList, shShsettlUser, shShsettlOplist,
						shShsettl, level,contract);
			}
			return ;
		}
		
		for(ShShsettlUser shShsettlUser:shsettlList) {
			if (0 != shShsettlUser.getDataState().intValue()) {
				break;
			}
			ShShsettlListDomain shShsettlListDomain = null;
			int level = 0;
			// Target "1" needs plan shtype "0" for the member's own level-0 row. Target "0" gets
			// that row with no shtype check.
			if ("1".equals(shShsettl.getShsettlTarget())
					&&userinfoQuality&&"0".equals(shShsettl.getShsettlShtype())) {
				shShsettlListDomain=make(shShsettlOplist,shShsettl,shShsettlUser, shShsettlUser, level, userSession,contract);
				// Level becomes 1 only when a level-0 row was attempted. Otherwise makeListEx
				// prices the upline at level 0.
				level=1;
			}else if (null!=shShsettl.getShsettlTarget()&&"0".equals(shShsettl.getShsettlTarget())) {
				shShsettlListDomain=make(shShsettlOplist,shShsettl,shShsettlUser, shShsettlUser, level, userSession,contract);
				level=1;
			}
			if(null!=shShsettlListDomain) {
				shShsettlListDomainList.add(shShsettlListDomain);
			}
			
			// makeListEx is called for every active record, whether or not a level-0 row was made.
			makeListEx(shShsettlListDomainList, shShsettlUser, shShsettlOplist,
					shShsettl, level,contract);
		}
		
	}
	//查找分组用户列表
	private void makeListEx(List<ShShsettlListDomain> shShsettlListDomainList,
			ShShsettlUser shsettlUser, ShShsettlOplist shShsettlOplist,
			ShShsettl shShsettl,int level,OcContractReDomain contract) {
		
		// A record with a blank member code stops here. A null plan or operation does too.
		if(null==shShsettl || StringUtils.isBlank(shsettlUser.getMemberBcode())|| null==shShsettlOplist) {
			return;
		}
		// Reloads the records of the same member code as the passed record and prices only the
		// first one, at the level handed in by makeShUserList.
		List<ShShsettlUser> shsettlList= shShsettlUserService.queryShsettlUserByBCode(shShsettlOplist.getTenantCode(),shsettlUser.getMemberBcode(),shShsettlOplist.getShsettlType());
		if(ListUtil.isEmpty(shsettlList)) {
			//会员没有挂邀请码，无法拿分佣，日志记录系统消息
			this.logger.error("sh.ShShsettlOplistServiceImpl.makeShUserList.no",contract.getMemberCname()+" "+JsonUtil.buildNormalBinder().toJson(shShsettlOplist));
			return;
		} 
		ShShsettlUser shShsettlUser=shsettlList.stream().findFirst().get();
		// getUserinfo gives null for an unknown user. make then returns null through the scope
		// check, so no row is added.
		UserSession userSession = getUserinfo(shShsettlUser.getMemberBcode(),shShsettlUser.getTenantCode());
		ShShsettlListDomain shShsettlListDomain=make(shShsettlOplist,shShsettl,shShsettlUser, shsettlUser, level, userSession,contract);
		if(null!=shShsettlListDomain) {
			shShsettlListDomainList.add(shShsettlListDomain);
		}
		
		return;		
		
	}

	//迭代查找下属用户
	private void makeList(List<ShShsettlListDomain> shShsettlListDomainList,
			ShShsettlUser shsettlUser, ShShsettlOplist shShsettlOplist,
			ShShsettl shShsettl,int level,OcContractReDomain contract) {
		
		// Needs an upline code on the passed record. Without memberDiscode there is nobody further
		// up to price.
		if(null==shShsettl || StringUtils.isBlank(shsettlUser.getMemberDiscode())|| null==shShsettlOplist|| null==shShsettl) {
			return;
		}
		
		// Records of the upline of the passed sharer. Each one is priced at the given level, and
		// its own upline at the next.
		List<ShShsettlUser> userList= shShsettlUserService.queryShsettlUserByBCode(shsettlUser.getTenantCode(),shsettlUser.getMemberDiscode(),shShsettlOplist.getShsettlType());
		if(ListUtil.isEmpty(userList)) {
			return;
		}
        for(ShShsettlUser shShsettlUser:userList) {
        	// le is a per-iteration copy, so every upline record starts at the same level and
        	// passes level + 1 to makeListthree.
        	int le = level;
        	// A record whose state is not 0 is not priced, but unlike the other walkers the loop
        	// goes on, and its upline is still visited through makeListthree.
        	if(0 == shShsettlUser.getDataState().intValue()) {
			
        		UserSession his = getUserinfo(shShsettlUser.getMemberBcode(),shShsettlUser.getTenantCode());
        		if(null==his) {
        			
        			logger.error("sh.ShShsettlOplistServiceImpl.makeList.umUserinfo",JsonUtil.buildNormalBinder().toJson(shShsettlUser));
        		}else {
            		ShShsettlListDomain shShsettlListDomaintwo=make(shShsettlOplist,shShsettl,shShsettlUser, shsettlUser, le, his,contract);
        			
	        		if(null != shShsettlListDomaintwo) {
	        			shShsettlListDomainList.add(shShsettlListDomaintwo);
	            	}
        		}
        	}
        	le=le+1;
        	makeListthree(shShsettlListDomainList,shShsettlUser,shShsettlOplist,le,shShsettl,contract);
        }
    }
	private void makeListthree(List<ShShsettlListDomain> shShsettlListDomainList,
			ShShsettlUser shsettlUser, ShShsettlOplist shShsettlOplist,
			int level, ShShsettl shShsettl, OcContractReDomain contract) {
		
		// The last step of the walk: it prices the next upline level and does not recurse, so rows
		// reach at most two levels above the first priced sharer.
		if(null==shsettlUser|| StringUtils.isBlank(shsettlUser.getMemberDiscode())|| null==shShsettlOplist|| null==shShsettl) {
			return;
		}
		
		List<ShShsettlUser> userList= shShsettlUserService.queryShsettlUserByBCode(shsettlUser.getTenantCode(),shsettlUser.getMemberDiscode(),shShsettlOplist.getShsettlType());
		if(ListUtil.isEmpty(userList)) {
			return;
		}
        for(ShShsettlUser shShsettlUser:userList) {
			if(0 != shShsettlUser.getDataState().intValue()) {
				break;
			}
			
    		// The tenant comes from the operation here, while makeList uses the record's own
    		// tenant.
    		UserSession his = getUserinfo(shShsettlUser.getMemberBcode(),shShsettlOplist.getTenantCode());
    		if(null==his) {
    			logger.error("sh.ShShsettlOplistServiceImpl.makeList.shShsettlUser",JsonUtil.buildNormalBinder().toJson(shShsettlUser));
    			// A missing user stops the whole loop here, while makeList only logs and goes on.
    			break;
    		}
    		
    		ShShsettlListDomain shShsettlListDomaintwo=make(shShsettlOplist,shShsettl,shShsettlUser, shsettlUser, level, his,contract);
    		if(null != shShsettlListDomaintwo) {
    			shShsettlListDomainList.add(shShsettlListDomaintwo);
        	}
        }
    }
	
	/**
	 * Copies rate, rate1 and rate2 from the goods rule when it carries a base rate. Otherwise they
	 * come from the user rule.
	 */
	private void makeshShsettlRatecon(ShShsettlUratecon shShsettlUratecon,ShShsettlRatecon shShsettlRatecon,ShShsettl hShsettlss) {
		// A null goods rule, or one without a base rate, takes all three rates from the user rule,
		// which must then be non-null.
		if(null==shShsettlRatecon||null==shShsettlRatecon.getShsettlRate()) {
			hShsettlss.setShsettlRate(shShsettlUratecon.getShsettlRate());
			hShsettlss.setShsettlRate1(shShsettlUratecon.getShsettlRate1());
			hShsettlss.setShsettlRate2(shShsettlUratecon.getShsettlRate2());
		}else {
			hShsettlss.setShsettlRate(shShsettlRatecon.getShsettlRate());
			hShsettlss.setShsettlRate1(shShsettlRatecon.getShsettlRate1());
			hShsettlss.setShsettlRate2(shShsettlRatecon.getShsettlRate2());
		}
	}
	
	/**
	 * Starts a row from the plan and then the operation, so any field present in both takes the
	 * operation's value. Code, name and tax rate are then reset from the plan. A null operation
	 * amount becomes 0.
	 */
	private ShShsettlListDomain initializationShsettlList(int level,ShShsettlOplist shShsettlOplist,ShShsettl shShsettl) {
		ShShsettlListDomain shShsettlListDomain =new ShShsettlListDomain();
		try {
			BeanUtils.copyAllPropertys(shShsettlListDomain, shShsettl);
			BeanUtils.copyAllPropertys(shShsettlListDomain, shShsettlOplist);
			shShsettlListDomain.setShsettlCode(shShsettl.getShsettlCode());
			shShsettlListDomain.setShsettlName(shShsettl.getShsettlName());
			shShsettlListDomain.setShsettlTaxrate(shShsettl.getShsettlTaxrate());
		}catch (Exception e){}
		// The level is stored on the row, so a settlement row records how far its payee is from
		// the buyer.
		shShsettlListDomain.setShsettlListLevel(level);
		if(null==shShsettlListDomain.getShsettlOplistOpamt()) {
			shShsettlListDomain.setShsettlOplistOpamt(BigDecimal.ZERO);
		}
		
		return shShsettlListDomain;
		
	}

	/**
	 * Builds one settlement row for a sharer at the given level over every goods line of the
	 * order. It returns null when the sharer does not pass the Scope_Type user check. It also
	 * returns null when the last goods line processed left a zero or missing rate and the total is zero.
	 */
	private ShShsettlListDomain make(ShShsettlOplist shShsettlOplist,
			ShShsettl shShsettl, ShShsettlUser shShsettlUser,
			ShShsettlUser shsettlUser, int level, UserSession userSession,
			OcContractReDomain ocContractReDomain) {
		// The scope check runs first. A user without a matching scope rule gets no row at all, and
		// no goods are priced.
		if(null==shShsettlOplist||
				null==shShsettl||(null==checkShsettlUratecon(userSession, shShsettl, ShareConstants.Scope_Type))){
				return null;
			}
		
		ShShsettlListDomain shShsettlListDomain = initializationShsettlList(level, shShsettlOplist,
				shShsettl);
		// sum gathers the share of every priced goods line at full precision. It is rounded only
		// after the loop.
		BigDecimal sum = new BigDecimal(0);
		//判断会员分佣信息
		ShShsettlUratecon shShsettlUratecon = checkShsettlUratecon(userSession, shShsettl, ShareConstants.Rate_Type);
		logger.error("sh.ShShsettlOplistServiceImpl.make.shShsettlUratecon", JsonUtil.buildNormalBinder().toJson(shShsettlUratecon));
		
		// With no user-specific rate, the plan's own three rates are used as the fallback.
		if(null == shShsettlUratecon || null == shShsettlUratecon.getShsettlRate()){
			shShsettlUratecon = new ShShsettlUratecon();
			shShsettlUratecon.setShsettlRate(shShsettl.getShsettlRate());
			shShsettlUratecon.setShsettlRate1(shShsettl.getShsettlRate1());
			shShsettlUratecon.setShsettlRate2(shShsettl.getShsettlRate2());
		}
		
		// Rtype picks how the rates combine in the level switch below.
		String shsettlRtype = shShsettl.getShsettlRtype();

		// The order must carry a goods list. make does not check it for null.
		for(OcContractGoodsDomain ocContractGoodsDomain: ocContractReDomain.getGoodsList()){

            //获取商品分佣金额
            shShsettlListDomain.setMemberCcode(shShsettlOplist.getMemberCcode());
            // The remark is set before the scope check, so the row ends up holding the SKU of the
            // last goods line in the loop, even when that line was skipped.
            shShsettlListDomain.setShsettlOplistOpremark(ocContractGoodsDomain.getSkuCode());
            // Goods without a matching scope rule are skipped. Because of this, the rate recorded
            // below comes from the last goods line that was priced.
            if (null == checkShShsettlRatecon(ocContractGoodsDomain,shShsettl,ShareConstants.Scope_Type)) {
                continue;
            }
            // The money of the goods line after any refund reduction made by the caller.
            BigDecimal moneySum = ocContractGoodsDomain.getContractGoodsMoney();
            ShShsettl hShsettlss = new ShShsettl();

            //判断商品分佣信息
            ShShsettlRatecon shShsettlRatecon = checkShShsettlRatecon(ocContractGoodsDomain,shShsettl, ShareConstants.Rate_Type);
            logger.error("sh.ShShsettlOplistServiceImpl.make.shShsettlRatecon", JsonUtil.buildNormalBinder().toJson(shShsettlRatecon));

            // Rate precedence is: a per-user goods row, then the goods rule, then the user rule,
            // then the plan. For each of these, a rate of -1 or lower, or a null rate, falls back
            // to the plan's rate.
            if (Objects.nonNull(shShsettlRatecon)) {
                // For a matched goods rule the per-user row decides the rates. An empty object,
                // returned when no per-user rows exist, has a null rate and sends control to the
                // goods rule branch below.
                ShShsettlRateconu shShsettlRateconu = checkShShsettlRateconuEx(userSession,shShsettlRatecon,ShareConstants.Rate_Type,ocContractGoodsDomain);
                // When a goods rule matches but no per-user row applies, the goods line is
                // skipped. This includes a sharer who has already been paid three times for this
                // SKU.
                if (null == shShsettlRateconu) {
                    logger.error("sh.ShShsettlOplistServiceImpl.make.shShsettlRateconu.ex","null");
                    continue;
                }
                logger.info("sh.ShShsettlOplistServiceImpl.shShsettlRateconu",JsonUtil.buildNormalBinder().toJson(shShsettlRateconu));

                if(null != shShsettlRateconu && null != shShsettlRateconu.getShsettlRate()){
                    // A rate above -1 is used as given, so 0 means "no commission" while -1 or
                    // lower falls back to the plan. For example, a per-user rate of 0 gives 0 and
                    // not the plan's rate.
                    if(null != shShsettlRateconu.getShsettlRate() && shShsettlRateconu.getShsettlRate().compareTo(new BigDecimal("-1")) > 0){
                        hShsettlss.setShsettlRate(shShsettlRateconu.getShsettlRate());
                    }else{
                        hShsettlss.setShsettlRate(shShsettl.getShsettlRate());
                    }
                    if(null != shShsettlRateconu.getShsettlRate1() && shShsettlRateconu.getShsettlRate1().compareTo(new BigDecimal("-1")) > 0){
                        hShsettlss.setShsettlRate1(shShsettlRateconu.getShsettlRate1());
                    }else{
                        hShsettlss.setShsettlRate1(shShsettl.getShsettlRate1());
                    }
                    if(null != shShsettlRateconu.getShsettlRate2() && shShsettlRateconu.getShsettlRate2().compareTo(new BigDecimal("-1")) > 0){
                        hShsettlss.setShsettlRate2(shShsettlRateconu.getShsettlRate2());
                    }else{
                        hShsettlss.setShsettlRate2(shShsettl.getShsettlRate2());
                    }
                }else{
                    // Reached when the per-user row carries no base rate. The goods rule's rates
                    // are used with the same -1 fallback to the plan.
                    if(null != shShsettlRatecon.getShsettlRate() && shShsettlRatecon.getShsettlRate().compareTo(new BigDecimal("-1")) > 0){
                        hShsettlss.setShsettlRate(shShsettlRatecon.getShsettlRate());
                    }else{
                        hShsettlss.setShsettlRate(shShsettl.getShsettlRate());
                    }
                    if(null != shShsettlRatecon.getShsettlRate1() && shShsettlRatecon.getShsettlRate1().compareTo(new BigDecimal("-1")) > 0){
                        hShsettlss.setShsettlRate1(shShsettlRatecon.getShsettlRate1());
                    }else{
                        hShsettlss.setShsettlRate1(shShsettl.getShsettlRate1());
                    }
                    if(null != shShsettlRatecon.getShsettlRate2() && shShsettlRatecon.getShsettlRate2().compareTo(new BigDecimal("-1")) > 0){
                        hShsettlss.setShsettlRate2(shShsettlRatecon.getShsettlRate2());
                    }else{
                        hShsettlss.setShsettlRate2(shShsettl.getShsettlRate2());
                    }
                }
            }else{
                // No goods rule applies, so the user rule, or the plan fallback built above,
                // supplies the rates.
                if(null != shShsettlUratecon.getShsettlRate() && shShsettlUratecon.getShsettlRate().compareTo(new BigDecimal("-1")) > 0){
                    hShsettlss.setShsettlRate(shShsettlUratecon.getShsettlRate());
                }else{
                    hShsettlss.setShsettlRate(shShsettl.getShsettlRate());
                }
                if(null != shShsettlUratecon.getShsettlRate1() && shShsettlUratecon.getShsettlRate1().compareTo(new BigDecimal("-1")) > 0){
                    hShsettlss.setShsettlRate1(shShsettlUratecon.getShsettlRate1());
                }else{
                    hShsettlss.setShsettlRate1(shShsettl.getShsettlRate1());
                }
                if(null != shShsettlUratecon.getShsettlRate2() && shShsettlUratecon.getShsettlRate2().compareTo(new BigDecimal("-1")) > 0){
                    hShsettlss.setShsettlRate2(shShsettlUratecon.getShsettlRate2());
                }else{
                    hShsettlss.setShsettlRate2(shShsettl.getShsettlRate2());
                }
            }

            // rate is reset for each goods line. A level above 2 or an unknown rtype leaves it and
            // the line's share at 0.
            BigDecimal rate = BigDecimal.ZERO;
            // A null base rate becomes 0, so the divisions below always have a value to work with.
            if(null == hShsettlss.getShsettlRate()){
                hShsettlss.setShsettlRate(BigDecimal.ZERO);
            }
            // A missing second- or third-tier rate, or one equal to exactly -1, takes the
            // first-tier rate. For example, rate 10 with rate1 null gives rate1 = 10.
            if(null == hShsettlss.getShsettlRate2() || hShsettlss.getShsettlRate2().compareTo(new BigDecimal("-1")) == 0){
                hShsettlss.setShsettlRate2(hShsettlss.getShsettlRate());
            }
            if(null == hShsettlss.getShsettlRate1() || hShsettlss.getShsettlRate1().compareTo(new BigDecimal("-1")) == 0){
                hShsettlss.setShsettlRate1(hShsettlss.getShsettlRate());
            }
            BigDecimal shSum = new BigDecimal(0);

            // The level is the sharer's distance from the buyer. Rtype "0" multiplies the tiers
            // together, rtype "1" uses only the tier for this level, and rtype "2" pays the rate
            // as a fixed amount. For example, at level 1 with rtype "0", rate 10, rate1 50 and a
            // goods money of 200, the share is 200 × 0.10 × 0.50 = 10. Levels above 2 add nothing.
            switch (level) {
                // Level 0 pays on the base rate for rtype "0" and "1" alike. For example, a rate
                // of 10 on goods money 200 gives 20. Dividing by 100 always ends in a finite
                // decimal, so divide needs no scale here.
                case 0:
                    if ("0".equals(shsettlRtype) || "1".equals(shsettlRtype)) {
                        rate = hShsettlss.getShsettlRate().divide(new BigDecimal(100));
                        shSum = moneySum.multiply(rate);
                    }else if ("2".equals(shsettlRtype)) {
                        rate = hShsettlss.getShsettlRate().divide(new BigDecimal(100));
                        // For a fixed amount, the result is the rate itself for each goods line,
                        // no matter what the goods money is.
                        shSum = hShsettlss.getShsettlRate(); //固定分佣就按照利率拿取
                    }
                    break;
                // For rtype "1" only the second-tier rate applies. For example, rate1 5 on goods
                // money 200 gives 10.
                case 1:
                    if ("0".equals(shsettlRtype)) {
                        //比率以上两者之积
                        rate = hShsettlss.getShsettlRate().divide(new BigDecimal(100));
                        rate = hShsettlss.getShsettlRate1().divide(new BigDecimal(100)).multiply(rate);
                        shSum = moneySum.multiply(rate);
                    }else if ("1".equals(shsettlRtype)) {
                        rate = hShsettlss.getShsettlRate1().divide(new BigDecimal(100));
                        shSum = moneySum.multiply(rate);
                    }else if ("2".equals(shsettlRtype)) {
                        rate = hShsettlss.getShsettlRate1().divide(new BigDecimal(100));
                        shSum = hShsettlss.getShsettlRate1(); //固定分佣就按照利率拿取
                    }
                    break;
                // For rtype "0" all three tiers multiply together. For example, rates 10, 50 and
                // 20 on goods money 200 give 200 × 0.1 × 0.5 × 0.2 = 2. For rtype "1" only rate2
                // applies.
                case 2:
                    if ("0".equals(shsettlRtype)) {
                        //比率以上三者之积
                        rate = hShsettlss.getShsettlRate().divide(new BigDecimal(100));
                        rate = hShsettlss.getShsettlRate1().divide(new BigDecimal(100)).multiply(rate);
                        rate = hShsettlss.getShsettlRate2().divide(new BigDecimal(100)).multiply(rate);
                        shSum = moneySum.multiply(rate);
                    }else if ("1".equals(shsettlRtype)) {
                        rate = hShsettlss.getShsettlRate2().divide(new BigDecimal(100));
                        shSum = moneySum.multiply(rate);
                    }else if ("2".equals(shsettlRtype)) {
                        rate = hShsettlss.getShsettlRate2().divide(new BigDecimal(100));
                        shSum = hShsettlss.getShsettlRate2(); //固定分佣就按照利率拿取
                    }
                    break;
            }
            sum = sum.add(shSum);
            // Only the rate of the last priced line is kept on the row. It is stored as a
            // percentage, so 0.05 is written as 5.
            shShsettlListDomain.setShsettlRate(rate.multiply(new BigDecimal(100)));

        }

        shShsettlListDomain.setMemberCcode(shShsettlOplist.getMemberCcode());
        shShsettlListDomain.setMemberCname(shShsettlOplist.getMemberCname());
        // The payee is the third argument's member. The buyer fields below come from the order's
        // member.
        shShsettlListDomain.setMemberBcode(shShsettlUser.getMemberBcode());
        shShsettlListDomain.setMemberBname(shShsettlUser.getMemberBname());
        shShsettlListDomain.setMemberScode(ocContractReDomain.getMemberBcode());
        shShsettlListDomain.setMemberSname(ocContractReDomain.getMemberBname());
        logger.error("sh.ShShsettlOplistServiceImpl.make.shShsettlListDomain-sum",shShsettlUser.getMemberBcode()+"="+sum);
        // Each line's share is added at full precision, and the total is rounded half-up to 2
        // places only at the end. For example, 3.335 + 1.001 = 4.336, which becomes 4.34.
        sum=sum.setScale(2, BigDecimal.ROUND_HALF_UP);
        // The rounded total is the amount later posted as points or reversed.
        shShsettlListDomain.setShsettlListAmt(sum);


        logger.error("sh.ShShsettlOplistServiceImpl.make.shShsettlListDomain-level",level+"="+JsonUtil.buildNormalBinder().toJson(shShsettlListDomain));

        // A zero or missing final rate drops the row only when sum is zero too.
        if((null == shShsettlListDomain.getShsettlRate() || shShsettlListDomain.getShsettlRate().compareTo(BigDecimal.ZERO) == 0) && sum.compareTo(BigDecimal.ZERO) == 0){

            // A row is dropped only when both checks hold. For example, a sum of 0 with a recorded
            // rate of 5, which happens when the priced goods money was 0, still returns a row.
            return null;
        }

        return shShsettlListDomain;

    }
	
	
	/**
	 * Marks the row as sent by moving its state from 0 to 1 before posting points. It throws when
	 * the row was not in state 0.
	 */
	@Override
	public String saveSendTransferList(ShShsettlList shShsettlList) {
		if (null == shShsettlList) {
            return "error";
        } 
		// This compare-and-set must run before the points call. When two callers race on one row,
		// only the one that finds state 0 posts points.
		updateShsettlListStateByCode(shShsettlList.getTenantCode(), shShsettlList.getShsettlListCode(), 1, 0, null);
		UpmUpointsClearDomain upmUpointsClearDomain= new UpmUpointsClearDomain();
		// 积分主人信息
		upmUpointsClearDomain.setMemberCode(shShsettlList.getMemberBcode());
		upmUpointsClearDomain.setMemberName(shShsettlList.getMemberBname());
		
		upmUpointsClearDomain.setPointsRuleApi("sh.shsettlOplist.savesendTransferList");
		upmUpointsClearDomain.setTenantCode(shShsettlList.getTenantCode());
		// The order bill code is the points operation code, and the SKU remark becomes the
		// operation mark.
		upmUpointsClearDomain.setUpointsClearOpcode(shShsettlList.getShsettlOplistOp());
		upmUpointsClearDomain.setUpointsClearDirection("7");
		// 积分分值
		upmUpointsClearDomain.setUpointsClearNum(shShsettlList.getShsettlListAmt());
		// 标记
		upmUpointsClearDomain.setUpointsClearOpmark(shShsettlList.getShsettlOplistOpremark());
		
		upmUpointsClearDomain.setMemberCcode(shShsettlList.getMemberCcode());
		upmUpointsClearDomain.setMemberCname(shShsettlList.getMemberCname());
		// 关联对象
		upmUpointsClearDomain.setUpointsListExcode(shShsettlList.getMemberCcode());
		upmUpointsClearDomain.setUpointsListExname(shShsettlList.getMemberCname());
		//积分类型   非必须
		upmUpointsClearDomain.setUpointsType("1");
		upmUpointsClearDomain.setMemberCcode(shShsettlList.getMemberCcode());
		upmUpointsClearDomain.setMemberCname(shShsettlList.getMemberCname());
		//上下文
		upmUpointsClearDomain.setLevelUserqua("dis");
		// The remote result is not read, so "success" is returned whenever the call does not
		// throw.
		saveSendUpointsClear(upmUpointsClearDomain);
		return "success";
	}
	
	/**
	 * Serializes the domain as JSON under "upmUpointsClearDomain" and sends it to the internal
	 * points API. The response is discarded.
	 */
	private void saveSendUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain){
		if(null==upmUpointsClearDomain){
			return ;
		}

        Map<String, Object> inmap = new HashMap<String, Object>();
        inmap.put("upmUpointsClearDomain", JsonUtil.buildNormalBinder().toJson(upmUpointsClearDomain));
        this.internalInvoke("upm.upointsClearBase.sendUpointsClear", inmap);
	}
	
	
	@Override
	public void autoSend() {
		
	}
	
	
	/**
	 * Wraps each row as a channel-send record keyed by its operation code, with the row's JSON as
	 * the body. Returns null for an empty list.
	 */
	private List<ShChannelsend> buidChannelsendShShsettlList(List<ShShsettlList> pmPromotionList, String dri) {

        // An empty or null list returns null, and saveSendList skips null when it gathers records.
        if (ListUtil.isEmpty(pmPromotionList)) {
            return null;
        }
        List<ShChannelsend> pmChannelsendList = new ArrayList<>();
        List<ShChannelsendDomain> disChannelsendDomainList = new ArrayList<>();
        for (ShShsettlList promotion : pmPromotionList) {
            ShChannelsendDomain pmChannelsendDomain = new ShChannelsendDomain();
            // The operation code, not the row code, is the record's opcode, so several rows from
            // one operation share it.
            pmChannelsendDomain.setChannelsendOpcode(promotion.getShsettlOplistCode());
            pmChannelsendDomain.setChannelsendType("shShsettlList");
            pmChannelsendDomain.setChannelsendDir(dri);
            // The body is the whole row as JSON, including its state at the time of the call.
            pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
            pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
            disChannelsendDomainList.add(pmChannelsendDomain);
        }
        // The channel-send service saves the whole batch and returns the stored records that the
        // callers pass on.
        pmChannelsendList = shChannelsendService.saveSendShChannelsendBatch(disChannelsendDomainList);

        return pmChannelsendList;
    }
	
	
	/**
	 * Resolves the payee for a single order bean and then writes estimate rows for each resolved
	 * operation.
	 */
	@Override
	public String autoForecastUserList(ShShsettlOplistBean shShsettlOplistBean) throws ApiException {
		if(shShsettlOplistBean == null){
			logger.error( SYS_CODE + ".autoForecastUserList.request", "shShsettlOplistBean is null");
			return "error";
		}
		// The bean must name a member, because getShsettlOpListRe checks the first bean's member
		// and returns null without one.
		if(StringUtils.isBlank(shShsettlOplistBean.getMemberBcode())){
			logger.error("sh.ShShsettlOplistServiceImpl.MemberBCode.error", JsonUtil.buildNonDefaultBinder().toJson(shShsettlOplistBean));
			return "error";
		}
		List<ShShsettlOplistBean> shShsettlOplistBeanList = new ArrayList<>();
		shShsettlOplistBeanList.add(shShsettlOplistBean);
		// Wraps the single bean in a list to reuse the batch resolution. The operation rows it
		// returns are built in memory and not inserted.
		List<ShShsettlOplist>  list = getShsettlOpListRe(shShsettlOplistBeanList);
		if(ListUtil.isEmpty(list)){
			logger.error( "sh.ShShsettlOplistServiceImpl.getShsettlOpListRe.result", "result is null");
			return "error";
		}
		// The results of the forecast calls are not checked, so "success" comes back even when an
		// order was skipped or a duplicate estimate was found.
		for(ShShsettlOplist shShsettlOplist: list){
			updateShshsettlForecastUserList(shShsettlOplist);
		}
		return "success";
	}

	/**
	 * Reverses every active settlement row of an order once. Each row is copied with a negated
	 * amount and state -1, a matching negative transfer is posted, and the sharer's account may be
	 * adjusted. The negative copies are inserted only after all the calls have been made.
	 */
	@Override
	public String saveSendTransferListBack(Map<String, Object> map) throws ApiException {
		logger.error("saveSendTransferListBack.request",JsonUtil.buildNonDefaultBinder().toJson(map));
		String errorCode = SYS_CODE + ".saveSendTransferListBack.error";
		// contractBillcode is required. tenantCode is read with get, so an absent tenant is passed
		// to the queries as null.
		if (MapUtil.isEmpty(map) || !map.containsKey("contractBillcode"))  {
			logger.error(errorCode,map);
			return "error";
		}
		Map<String, Object> shsettlReq  =  new HashMap<>();
		// The order bill code is matched against the operation field, the same mapping getContract
		// uses.
		shsettlReq.put("shsettlOplistOp", map.get("contractBillcode"));
		shsettlReq.put("tenantCode", map.get("tenantCode"));
		shsettlReq.put("dataState", -1);
		// Any existing row in state -1 for this order means it was already reversed, so the call
		// stops.
		int count = shShsettlListMapper.count(shsettlReq);
		if(count > 0){
			logger.error(errorCode,"佣金不能重复返还:" + shsettlReq);
			return "error";
		}
		// The same map is reused with state 0, so only the active rows of this order and tenant
		// are reversed.
		shsettlReq.put("dataState", 0);
		List<ShShsettlList> shsettlList = shShsettlListMapper.query(shsettlReq);
		if(ListUtil.isEmpty(shsettlList)){
			logger.error(errorCode, "未查询到分佣明细");
			return "error";
		}

		String apiCode = "ta.taTransfera.saveTransferaBeanOne";
		shsettlList.forEach(x ->{
			// The positive amount is kept for the balance check below, because the row is negated
			// before that check runs.
			BigDecimal listAmt = x.getShsettlListAmt();
			x.setShsettlListId(null);
			// The id is cleared so the copy is inserted as a new row. For example, an amount of
			// 12.50 becomes -12.50, and that negative value is what the transfer and the account
			// adjustment use.
			x.setShsettlListAmt(x.getShsettlListAmt().multiply(new BigDecimal(-1)));
			x.setDataState(-1);
			x.setGmtCreate(getSysDate());
			x.setGmtModified(getSysDate());

			// The sharer's account of type "101" is read before the reversing transfer is posted,
			// so the balance check sees the balance before the reversal.
			VdFaccountInfo vdFAccountOuterInfo = getVdFAccountOuterInfo(x.getMemberBcode(),"101",x.getTenantCode());

			Map<String, Object> paramMap = new HashMap<>();
			TaTransferaBean taTransferaBean = new TaTransferaBean();
			taTransferaBean.setTenantCode(x.getTenantCode());
			// The transfer carries the negative amount. The row code is not cleared, so the
			// transfer opcode and the new negative row share the code of the original row.
			taTransferaBean.setTransferaMoney(x.getShsettlListAmt());
			taTransferaBean.setTransferaName(x.getShsettlOplistOpname());
			taTransferaBean.setTransferaRemark(x.getShsettlOplistOpremark());
			taTransferaBean.setTransferaType("10");
			taTransferaBean.setTransferaOpcode(x.getShsettlListCode());
			taTransferaBean.setUserinfoCode(x.getMemberCcode());
			List<TaTransferaListBean> taTransferaListBeanList = new ArrayList<>();
			TaTransferaListBean taTransferaListBean = new TaTransferaListBean();
			taTransferaListBean.setTransferaListUcode(x.getMemberBcode());
			taTransferaListBean.setTransferaListMoney(x.getShsettlListAmt());
			taTransferaListBean.setTransferaListRemark(x.getShsettlOplistOpremark());
			taTransferaListBeanList.add(taTransferaListBean);
			taTransferaBean.setTaTransferaListBeanList(taTransferaListBeanList);
			paramMap.put("taTransferaBean", JsonUtil.buildNormalBinder().toJson(taTransferaBean));
			// The transfer response is not read. A failure shows up only when internalInvoke
			// throws.
			internalInvoke(apiCode, paramMap);

			// The account is adjusted only when its balance is lower than the original positive
			// amount. Only the first fund type "01" subset is changed.
			if(vdFAccountOuterInfo != null && ListUtil.isNotEmpty(vdFAccountOuterInfo.getSubsetList())
					&& (vdFAccountOuterInfo.getFaccountAmount().compareTo(listAmt)) < 0){
				// Subsets are kept when their fund type equals "01". A subset with a null fund
				// type would throw on equals.
				List<VdFaccountOuterSubset> outerSubsets =  vdFAccountOuterInfo.getSubsetList().stream().filter(p ->p.getFundType().equals("01")).collect(Collectors.toList());
				if(ListUtil.isNotEmpty(outerSubsets)){
					VdFaccountOuterSubset vdFaccountOuterSubset = outerSubsets.get(0);
					// x's amount is already negative here. A positive balance or portion therefore
					// grows by the reversed amount, and a zero or negative one shrinks. For
					// example, 20 with -5 gives 25, and -20 with -5 gives -25.
					if(vdFaccountOuterSubset.getFaccountAmount().compareTo(new BigDecimal(0)) > 0){
						vdFaccountOuterSubset.setFaccountAmount(vdFaccountOuterSubset.getFaccountAmount().subtract(x.getShsettlListAmt()));
					}else{
						vdFaccountOuterSubset.setFaccountAmount(vdFaccountOuterSubset.getFaccountAmount().add(x.getShsettlListAmt()));
					}
					if(vdFaccountOuterSubset.getFaccountPortion().compareTo(new BigDecimal(0)) > 0){
						vdFaccountOuterSubset.setFaccountPortion(vdFaccountOuterSubset.getFaccountPortion().subtract(x.getShsettlListAmt()));
					}else{
						vdFaccountOuterSubset.setFaccountPortion(vdFaccountOuterSubset.getFaccountPortion().add(x.getShsettlListAmt()));
					}
					updateVdFAccountOuterSubSetInfo(vdFaccountOuterSubset);
				}
			}
		});

		// Nothing is written locally when a remote call throws inside the loop, but transfers
		// posted before that call stay posted.
		shShsettlListMapper.insertBatch(shsettlList);

		return "success";
	}

	/**
	 * The user code is sent as "merchantCode". The first account in the response is returned, and
	 * a blank user code or an empty response gives null.
	 */
	private VdFaccountInfo getVdFAccountOuterInfo(String userinfoCode, String fAccountType, String tenantCode) {
		if (StringUtils.isBlank(userinfoCode)) {
			return null;
		}
		Map<String, Object> param = new HashMap<>();
		param.put("merchantCode", userinfoCode);
		param.put("faccountType",fAccountType);
		param.put("tenantCode", tenantCode);
		String resultStr = (String) getInternalRouter().inInvoke("vd.faccountOuter.queryOuterFaccount",param);
		logger.error("queryOuterFaccount.result",resultStr);
		List<VdFaccountInfo> vdFaccountInfoList = JsonUtil.buildNonNullBinder().getJsonToList(resultStr, VdFaccountInfo.class);
		if(ListUtil.isEmpty(vdFaccountInfoList)){
			return null;
		}
		return vdFaccountInfoList.get(0);
	}

	/**
	 * Sends the changed subset to the account service. The response is only logged.
	 */
	private void updateVdFAccountOuterSubSetInfo(VdFaccountOuterSubset outerSubset){
		if(outerSubset == null) {
			return;
		}
		Map<String, Object> param = new HashMap<>();
		param.put("vdFaccountOuterSubsetDomain", JsonUtil.buildNormalBinder().toJson(outerSubset));
		logger.error("updateVdFAccountOuterSubSetInfo.request",JsonUtil.buildNonDefaultBinder().toJson(param));
		String resultStr =  internalInvoke("vd.faccountOuter.updateFaccountOuterSubset",param);
		logger.error("updateVdFAccountOuterSubSetInfo.result",resultStr);
	}

	/**
	 * Resolves, for each order, the sharer who earns from it. It finds the sharer record by the
	 * order's invite code. Pic "1" or "2" pays that sharer, and pic "3" or "4" pays the upline
	 * found through memberDiscode. The payee is stored as memberBcode, and the inviting sharer as
	 * memberCcode.
	 */
	private List<ShShsettlOplist> getShsettlOpListRe(List<ShShsettlOplistBean> shShsettlOplistBeanList)
			throws ApiException {
		if(ListUtil.isEmpty(shShsettlOplistBeanList)) {
			return null;
		}
		String memberBcode = shShsettlOplistBeanList.get(0).getMemberBcode();
		if(StringUtils.isBlank(memberBcode)) {
			this.logger.error("sh.ShShsettlOplistServiceImpl.saveShsettlOplistBatchRe.memberBcode");
			return null;
		}
		// The defaulted type is used only for the upline lookup. The invite query below uses each
		// bean's own type, which may be blank.
		String shsettlType=shShsettlOplistBeanList.get(0).getShsettlType();
		if(StringUtils.isBlank(shsettlType)) {
			shsettlType = "0";
		}
		List<ShShsettlOplist> shShsettlOplistList = new ArrayList<>();

		for (ShShsettlOplistBean shShsettlOplistBean : shShsettlOplistBeanList) {
			// Each bean's order is loaded on its own. A missing order skips that bean without
			// stopping the batch.
			OcContractReDomain contract = getOcContractReDomain(shShsettlOplistBean.getShsettlOplistOp(), shShsettlOplistBean.getTenantCode());
			if(Objects.isNull(contract)) {
				logger.error( "sh.ShShsettlOplistServiceImpl.saveShsettlOplistBatchRe.contract.null", JsonUtil.buildNormalBinder().toJson(shShsettlOplistBean));
				continue;
			}
			// The order's memberCname holds the invite code. An order without one earns no
			// commission.
			if (StringUtils.isBlank(contract.getMemberCname())) {
				logger.warn("sh.ShShsettlOplistServiceImpl.saveShsettlOplistBatchRe.contract.blank", JsonUtil.buildNormalBinder().toJson(shShsettlOplistBean));
				continue;
			}
			Map<String, Object> queyShsettlUserPageParam = new HashMap<>();
			// The sharer who owns the order's invite code is looked up, and the first match is
			// used.
			queyShsettlUserPageParam.put("shsettlUserInvite", contract.getMemberCname());
			queyShsettlUserPageParam.put("shsettlType", shShsettlOplistBean.getShsettlType());
			queyShsettlUserPageParam.put("tenantCode", shShsettlOplistBean.getTenantCode());
			QueryResult<ShShsettlUser> shShsettlUserQueryResult = shShsettlUserService.queryShsettlUserPage(queyShsettlUserPageParam);
			if(ListUtil.isEmpty(shShsettlUserQueryResult.getList())) {
				//会员没有挂邀请码，无法拿分佣，日志记录系统消息
				this.logger.error("sh.ShShsettlOplistServiceImpl.queryShsettlUserPage.no",contract.getMemberCname()+" "+JsonUtil.buildNormalBinder().toJson(shShsettlOplistBean));
				continue;
			}
			ShShsettlUser commissionShShsettlUser = null;
			ShShsettlUser shShsettlUser=shShsettlUserQueryResult.getList().stream().findFirst().get();
			// Kept before the payee is chosen, so memberCcode names the inviting sharer even when
			// the payee is its upline.
			String shareMemberCode = shShsettlUser.getMemberBcode();
			if("1".equals(shShsettlUser.getShsettlUserPic())||"2".equals(shShsettlUser.getShsettlUserPic())){
				commissionShShsettlUser = shShsettlUser;
			}

			// A blank memberDiscode skips the order even for pic "1" or "2", where no upline is
			// needed.
			if(StringUtils.isBlank(shShsettlUser.getMemberDiscode())) {
				this.logger.error("sh.ShShsettlOplistServiceImpl.saveShsettlOplistBatchRe.shsettlUser.memberDiscode.ex",JsonUtil.buildNormalBinder().toJson(shShsettlUser));
				continue;
			}

			// 分佣人取其上级用户
			if ("3".equals(shShsettlUser.getShsettlUserPic())
					|| "4".equals(shShsettlUser.getShsettlUserPic())) {
				List<ShShsettlUser> parentShShsettlUserList = shShsettlUserService.queryShsettlUserByBCode(
						shShsettlUser.getTenantCode(), shShsettlUser.getMemberDiscode(), shsettlType);
				if (CollectionUtils.isEmpty(parentShShsettlUserList)) {
					this.logger.error("sh.ShShsettlOplistServiceImpl.saveShsettlOplistBatchRe.shsettlUserByCode.null",
							JsonUtil.buildNormalBinder().toJson(shShsettlUser));
					continue;
				}
				commissionShShsettlUser = parentShShsettlUserList.stream().findFirst().get();
			}

			// A payee in state 1 stops the whole batch and returns null, discarding orders already
			// resolved. For any other pic value commissionShShsettlUser is still null, and the
			// order is skipped.
			if (null == commissionShShsettlUser) {
				this.logger.error("sh.ShShsettlOplistServiceImpl.saveShsettlOplistBatchRe.commissionShShsettlUser.null",
						JsonUtil.buildNormalBinder().toJson(shShsettlUser));
				continue;
			}
			if (1 == commissionShShsettlUser.getDataState().intValue()) {
				this.logger.error("sh.ShShsettlOplistServiceImpl.saveShsettlOplistBatchRe.shShsettlUser",
						JsonUtil.buildNormalBinder().toJson(commissionShShsettlUser));
				return null;
			}

			ShShsettlOplistDomain shShsettlOplistDomain = new ShShsettlOplistDomain();
			try {
				BeanUtils.copyAllPropertys(shShsettlOplistDomain, shShsettlOplistBean);
				BeanUtils.copyAllPropertys(shShsettlOplistDomain, commissionShShsettlUser);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".syncShsettlOplistBatch", e);
			}
			// The sharer copy above filled these fields with the payee's record. Setting them
			// explicitly fixes the payee and inviter whatever the copy produced.
			shShsettlOplistDomain.setMemberBcode(commissionShShsettlUser.getMemberBcode());
			shShsettlOplistDomain.setMemberBname(commissionShShsettlUser.getMemberBname());
			shShsettlOplistDomain.setMemberCcode(shareMemberCode);
			shShsettlOplistDomain.setMemberCname(contract.getMemberCname());
			// The rows are validated and defaulted here but not inserted. The caller uses them
			// only in memory.
			ShShsettlOplist shShsettlOplist = createShShsettlOplist(shShsettlOplistDomain);
			shShsettlOplistList.add(shShsettlOplist);
		}
        return  shShsettlOplistList;
	}

	/**
	 * Saves estimated commission rows for one order. The rows are marked Forecast_Type_Into by
	 * default, or Forecast_Type_Out when refunded goods exist. Returns "error" when the order
	 * already has Into estimates.
	 */
	private String updateShshsettlForecastUserList(ShShsettlOplist shShsettlOplist) {
		String memberBcode = shShsettlOplist.getMemberBcode();
		String tenantCode = shShsettlOplist.getTenantCode();
		ShShsettl shShsettl = shShsettlService.getShsettlByCode(tenantCode, shShsettlOplist.getShsettlCode());
		logger.error("sh.ShShsettlOplistServiceImpl.shShsettl.result", JsonUtil.buildNormalBinder().toJson(shShsettl));
		if(null == shShsettl){
			logger.error("sh.ShShsettlOplistServiceImpl.saveSendList.shShsettl", shShsettlOplist.getShsettlCode()+"-"+tenantCode);
			// A missing plan returns null. autoForecastUserList does not check this value.
			return null;
		}
		List<ShShsettlListDomain> shShsettlListDomainList = new ArrayList<>();
		/**
		 * 新增分佣时 - 默认为正向
		 */
		Integer newState =  ShareConstants.Forecast_Type_Into;

		OcContractReDomain contract = getContract(shShsettlOplist);
		if(Objects.isNull(contract)){
			logger.error("sh.ShShsettlOplistServiceImpl.saveSendList.contract", "订单为空");
			return null;
		}
		// An order without an invite code gets no estimate.
		if(StringUtils.isBlank(contract.getMemberCname())){
			logger.info("sh.ShShsettlOplistServiceImpl.saveSendList.contract.inv", "订单邀请码为空不分佣");
			return null;
		}
		/**
		 * 分佣订单重复预估器
		 */
		Map param = new HashMap();
		param.put("shsettlOplistOp",shShsettlOplist.getShsettlOplistOp());
		param.put("tenantCode",tenantCode);
		param.put("dataState",ShareConstants.Forecast_Type_Into);
		List<ShShsettlList> query = shShsettlListMapper.query(param);
		if(query != null && ListUtil.isNotEmpty(query)){
			logger.error("订单重复预估分佣计算", JsonUtil.buildNonDefaultBinder().toJson(param));
			return  "error";
		}

        //拼接发货单中的退货单扣减分享明细
        OcRefundReDomain refundContract = getRefundContract(shShsettlOplist);
        if(refundContract != null && ListUtil.isNotEmpty(refundContract.getOcRefundGoodsList())){
            List<OcContractGoodsDomain> newOcContractGoodsList =new ArrayList<>();
            // Unlike saveSendList, this keeps only the refunded lines and sets their quantity to
            // the refunded count. The estimate is then taken on the returned goods.
            refundContract.getOcRefundGoodsList().forEach(x ->{
                // Refund lines match order lines by SKU number and goods number here, while
                // saveSendList matches by goods code.
                List<OcContractGoodsDomain> goodsDomains = contract.getGoodsList().stream().filter(s -> s.getSkuNo().equals(x.getSkuNo()) && s.getGoodsNo().equals(x.getGoodsNo())).collect(Collectors.toList());
                if(ListUtil.isNotEmpty(goodsDomains)){
                    OcContractGoodsDomain ocContractGoodsDomain = goodsDomains.get(0);
                    // The order's goods objects are changed in place to the refunded quantity and
                    // amount before pricing.
                    ocContractGoodsDomain.setGoodsNum(x.getRefundGoodsNum());
                    ocContractGoodsDomain.setContractGoodsMoney(x.getRefundGoodsAmt());
                    newOcContractGoodsList.add(ocContractGoodsDomain);
                }
            });

            // The out state is used only when at least one refunded line matched an order line by
            // SKU and goods number.
            if(ListUtil.isNotEmpty(newOcContractGoodsList)){
                newState = ShareConstants.Forecast_Type_Out;
                contract.setGoodsList(newOcContractGoodsList);
            }
        }


		// The same sharer walk and pricing as saveSendList, run on the order or on its refunded
		// lines.
		makeShUserList(shShsettlListDomainList, shShsettlOplist,
				shShsettl, contract);
		if(ListUtil.isEmpty(shShsettlListDomainList)) {
			this.logger.error("sh.ShShsettlOplistServiceImpl.saveSendList.shShsettlListDomainList",memberBcode+"-"+tenantCode);
			return null;
		}
		for (ShShsettlListDomain shShsettlList : shShsettlListDomainList) {
			ShShsettlListDomain shsettlListDomain = new ShShsettlListDomain();
			try {
				BeanUtils.copyAllPropertys(shsettlListDomain, shShsettlList);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".saveSendList", e);
			}
			// Each estimate row is inserted with newState and its memo. No channel-send record is
			// made, unlike the saveSendList path.
			saveShShsettlList(shsettlListDomain, newState);
		}
		return  "success";
	}
	
	
	@Override
	public int queryShsettlListOrderNum(Map<String, Object> param) {
		// The mapper returns one entry per counted item, and the size of that list is the count. A
		// null result counts as 0.
		List<ShShsettlList> result = shShsettlListMapper.countOrderNum(param);
		return result==null?0:result.size();
	}

	@Override
	public int queryShsettlListUserNum(Map<String, Object> param) {
		// Same list-size count as queryShsettlListOrderNum, over the mapper's user grouping.
		List<ShShsettlList> result = shShsettlListMapper.countUserNum(param);
		return result==null?0:result.size();
	}

	@Override
	public ShShsettlList queryShsettlListMoney(Map<String, Object> param) {
		// Returns the mapper's aggregate row as is, which may be null.
		ShShsettlList shShsettlList =  shShsettlListMapper.queryShsettlListMoney(param);
		return shShsettlList;
	}
	
	/**
	 * Changes the state first and then re-reads the row, so the queued message carries the new
	 * state. The direction text reads like "0state1".
	 */
	@Override
	public List<ShChannelsend> updateShsettlListStateByCodeToSend(String tenantCode, String shsettlListCode, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		// When the compare-and-set throws, no row is re-read and nothing is queued.
		updateStateShsettlListModelByCode(tenantCode, shsettlListCode, dataState, oldDataState, map);
		
		ShShsettlList shShsettlList = getShsettlListByCode(tenantCode, shsettlListCode);
		List<ShShsettlList> list = new ArrayList<ShShsettlList>();
        list.add(shShsettlList);
        return buidChannelsendShShsettlList(list, oldDataState + "state" + dataState);
	}

	@Override
	public String saveShsettlListByOrder(ShShsettlListDomain shShsettlListDomain) throws ApiException {
		// Refuses a second active row with the same order, type, payee, inviter and tenant. For
		// example, posting the same row twice returns "error" the second time.
		logger.error( "sh.ShShsettlOplistServiceImpl.saveShsettlListByOrder.shShsettlListDomain", JsonUtil.buildNormalBinder().toJson(shShsettlListDomain));
		if(null == shShsettlListDomain){
			return "error";
		}
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("shsettlOplistOp", shShsettlListDomain.getShsettlOplistOp());
        parammap.put("shsettlType", shShsettlListDomain.getShsettlType());
        parammap.put("memberBcode", shShsettlListDomain.getMemberBcode());
        parammap.put("memberCcode", shShsettlListDomain.getMemberCcode());
        parammap.put("tenantCode", shShsettlListDomain.getTenantCode());
        parammap.put("dataState", 0);
        List<ShShsettlList> olist = queryShsettlListModelPage(parammap);
        if (ListUtil.isNotEmpty(olist)) {
            logger.error("sh.ShShsettlOplistServiceImpl.saveShsettlListByOrder.olist",JsonUtil.buildNormalBinder().toJson(parammap));
            return "error";
        }
        // Saved without a channel-send record, so this path queues nothing.
        ShShsettlList shShsettlList = createShShsettlList(shShsettlListDomain);
        saveShsettlListModel(shShsettlList);
		return "success";
	}

	@Override
	public String updateShsettlListStateByOrder(Map<String, Object> map) {
		// Every failure, including a failed compare-and-set or a non-Integer updataState, is
		// caught and reported as "error".
		try {
			logger.error( "sh.ShShsettlOplistServiceImpl.updateShsettlListStateByOrder.map", JsonUtil.buildNormalBinder().toJson(map));
			if (MapUtil.isEmpty(map)) {
				logger.error("sh.ShShsettlOplistServiceImpl.updateShsettlListStateByOrder.map is null");
				return "error";
			}
			List<ShShsettlList> olist = queryShsettlListModelPage(map);
			// The map must select exactly one settlement row. No match or several matches return
			// "error" without any change.
			if (ListUtil.isEmpty(olist) || olist.size() > 1) {
				logger.error("sh.ShShsettlOplistServiceImpl.saveShsettlOplistBatchRe.olist", JsonUtil.buildNormalBinder().toJson(map));
				return "error";
			}
			if (null == map.get("updataState")) {
				logger.error("sh.ShShsettlOplistServiceImpl.saveShsettlOplistBatchRe.updataState is null", JsonUtil.buildNormalBinder().toJson(map));
				return "error";
			}
			ShShsettlList shShsettlList = olist.get(0);
			// The state just read is passed as the old state, so the update fails if another
			// caller changed the row between the read and the write.
			this.updateShsettlListState(shShsettlList.getShsettlListId(), (Integer)map.get("updataState"), shShsettlList.getDataState(), null);
			return "success";
		}catch (Exception e){
			logger.error("sh.ShShsettlOplistServiceImpl.saveShsettlOplistBatchRe.E is error", e);
			return "error";
		}
	}

	/**
	 * Returns the time one day before now, formatted as "yyyy-MM-dd HH:mm:ss".
	 */
	private static String getDate() {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		//设置日历
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		c.add(Calendar.DATE, -1);//向前推1天
		return df.format(c.getTime());
	}
	
	/**
	 * Prints the cutoff timestamp that getDate produces.
	 */
	public static void main(String[] args) {
		System.out.println(getDate());
	}

	@Override
	public void updateShsettlListStateCache(String tenantCode, Integer dataState, Integer oldDataState,
			String shsettlType) {
		// Selects rows of a tenant and type that are still in oldDataState, with the one-day-back
		// timestamp passed as gmtModifiedQend.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("dataState", oldDataState);
		map.put("shsettlType", shsettlType);
		map.put("gmtModifiedQend", getDate());
        List<ShShsettlList> olist = queryShsettlListModelPage(map);
        if (ListUtil.isEmpty(olist)) {
            logger.error("sh.ShShsettlOplistServiceImpl.updateShsettlListStateCache.olist is null",JsonUtil.buildNormalBinder().toJson(map));
            return ;
        }
        // Rows are moved one by one, each with its own current state as the old state. The first
        // failing update throws and leaves the remaining rows unchanged.
        for(ShShsettlList shShsettlList : olist) {
        	this.updateShsettlListState(shShsettlList.getShsettlListId(), dataState, shShsettlList.getDataState(), null);
        }
	}

	/**
	 * Sets the withdrawal status (status) of a settlement list, found by tenant and code.
	 */
	@Override
	public void updateShsettlListStatusByCode(String tenantCode, String shsettlListCode, Integer status) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("shsettlListCode", shsettlListCode);
		map.put("status", status);
		// The updated row count is not checked, so an unknown code changes nothing and raises no
		// error.
		shShsettlListMapper.updateStatusByCode(map);
	}
}
