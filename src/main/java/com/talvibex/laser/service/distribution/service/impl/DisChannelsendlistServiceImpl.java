/*
 * Keeps a queue of pending channel send rows and a backup table of sent rows, and pushes each
 * pending row to a remote API through the internal router. Private helpers wrap the two mappers
 * with validation, defaults and row-count checks, and the public methods expose them as create,
 * read, update and delete calls by id or by tenant and code. saveApiSendChannelsendlist drives one
 * send. buildParam turns the stored JSON text into request parameters chosen by the row's API
 * code, and the router is then invoked. Only a success reply leads to writing the backup, deleting
 * the pending row and updating contract, refund, channel or goods state. loadDb pages pending rows
 * into a send engine, oldest first, and the static getters lazily create one engine per kind, each
 * with its own lock and 30 poll threads.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.DistributionConstants;
import com.talvibex.laser.service.distribution.bean.RsGoodsClassDomain;
import com.talvibex.laser.service.distribution.bean.RsResourceGoodsDomain;
import com.talvibex.laser.service.distribution.bean.RsSkuBean;
import com.talvibex.laser.service.distribution.bean.RsSkuDomain;
import com.talvibex.laser.service.distribution.bean.UserinfoBean;
import com.talvibex.laser.service.distribution.dao.DisChannelsendlistMapper;
import com.talvibex.laser.service.distribution.dao.DisChannelsendlistbakMapper;
import com.talvibex.laser.service.distribution.domain.CmsTginfoDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelsendlistDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelsendlistReDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelsendlistbakDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelsendlistbakReDomain;
import com.talvibex.laser.service.distribution.domain.DisContractDomain;
import com.talvibex.laser.service.distribution.domain.DisContractGoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisContractSettlDomain;
import com.talvibex.laser.service.distribution.domain.DisContractproDomain;
import com.talvibex.laser.service.distribution.domain.DisPackageDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundFileDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundGoodsDomain;
import com.talvibex.laser.service.distribution.domain.OcContractReDomain;
import com.talvibex.laser.service.distribution.domain.OcRefundDomain;
import com.talvibex.laser.service.distribution.domain.SgOccontractDomain;
import com.talvibex.laser.service.distribution.domain.SgOccontractReDomain;
import com.talvibex.laser.service.distribution.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.distribution.es.EsSendEnginePollThread;
import com.talvibex.laser.service.distribution.es.EsSendEnginePutThread;
import com.talvibex.laser.service.distribution.es.EsSendEngineService;
import com.talvibex.laser.service.distribution.esdis.EsdisSendEnginePollThread;
import com.talvibex.laser.service.distribution.esdis.EsdisSendEngineService;
import com.talvibex.laser.service.distribution.esoc.EsocSendEnginePollThread;
import com.talvibex.laser.service.distribution.esoc.EsocSendEngineService;
import com.talvibex.laser.service.distribution.espm.EspmSendEnginePollThread;
import com.talvibex.laser.service.distribution.espm.EspmSendEngineService;
import com.talvibex.laser.service.distribution.esre.EsreSendEnginePollThread;
import com.talvibex.laser.service.distribution.esre.EsreSendEngineService;
import com.talvibex.laser.service.distribution.esrs.EsrsSendEnginePollThread;
import com.talvibex.laser.service.distribution.esrs.EsrsSendEngineService;
import com.talvibex.laser.service.distribution.essg.EssgSendEnginePollThread;
import com.talvibex.laser.service.distribution.essg.EssgSendEngineService;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelsendlist;
import com.talvibex.laser.service.distribution.model.DisChannelsendlistbak;
import com.talvibex.laser.service.distribution.model.DisContract;
import com.talvibex.laser.service.distribution.model.DisDprice;
import com.talvibex.laser.service.distribution.model.DisDpriceConf;
import com.talvibex.laser.service.distribution.model.DisRefund;
import com.talvibex.laser.service.distribution.model.TmProapp;
import com.talvibex.laser.service.distribution.model.TmProappEnv;
import com.talvibex.laser.service.distribution.model.TmTenant;
import com.talvibex.laser.service.distribution.service.DisChannelService;
import com.talvibex.laser.service.distribution.service.DisChannelsendlistService;
import com.talvibex.laser.service.distribution.service.DisContractService;
import com.talvibex.laser.service.distribution.service.DisDpriceService;
import com.talvibex.laser.service.distribution.service.DisOcRefundService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeSet;
import java.util.stream.Collectors;

/**
 * Logging, number generation through getNo, and the remote helpers internalInvoke,
 * getQueryMapParam, getInternalRouter, getQueryResutl and getForObject are not declared in this
 * class and come from BaseServiceImpl. The collaborators are instance fields filled by setters.
 * The send engines are static fields shared by every instance of the class.
 */
public class DisChannelsendlistServiceImpl extends BaseServiceImpl implements DisChannelsendlistService {
    /**
     * Prefix for every log entry and ApiException code raised here, for example
     * "dis.DisChannelsendlistServiceImpl.deleteChannelsendlistModel.num" when a delete by id does
     * not remove exactly one row.
     */
    private static final String SYS_CODE = "dis.DisChannelsendlistServiceImpl";

    /**
     * Mapper for the pending queue table. Every private helper for DisChannelsendlist goes through
     * it, including the database clock read, so it must be injected before the first call.
     */
    private DisChannelsendlistMapper disChannelsendlistMapper;

    /**
     * Mapper for the backup table, which receives a copy of each pending row after a successful
     * send.
     */
    private DisChannelsendlistbakMapper disChannelsendlistbakMapper;

    /**
     * Filled only by getDisDpriceService, which looks the bean up by name on first use. buildParam
     * reads it only through that getter, and only in the "ex" branches of the scope updates.
     */
    DisDpriceService disDpriceService;

    public void setDisChannelsendlistMapper(DisChannelsendlistMapper disChannelsendlistMapper) {
        this.disChannelsendlistMapper = disChannelsendlistMapper;
    }

    public void setDisChannelsendlistbakMapper(DisChannelsendlistbakMapper disChannelsendlistbakMapper) {
        this.disChannelsendlistbakMapper = disChannelsendlistbakMapper;
    }
    /**
     * Returns the cached price service and fetches the Spring bean "disDpriceService" whenever the
     * field is still null, so the bean only has to exist by the time an "ex" scope row is built.
     */
    public DisDpriceService getDisDpriceService() {
        if(null == disDpriceService){
        	disDpriceService = (DisDpriceService) ApplicationContextUtil.getService("disDpriceService");
        }
        return disDpriceService;
    }
    /**
     * Used after a successful "am.appmanage.saveAppmanageByDis" send to store the appKey taken
     * from the reply on the channel.
     */
    DisChannelService disChannelService;

    public void setDisChannelService(DisChannelService disChannelService) {
		this.disChannelService = disChannelService;
	}
    /**
     * Used by buildParam to load the full contract for contract sends and contract state updates,
     * and after a successful contract send to mark its send state.
     */
    DisContractService disContractService;

    public void setDisContractService(DisContractService disContractService) {
		this.disContractService = disContractService;
	}

	/**
	 * Refund counterpart of the contract service. It loads the refund domain in buildParam and
	 * marks the refund's send state after a successful refund save.
	 */
	DisOcRefundService disOcRefundService;
	public void setDisOcRefundService(DisOcRefundService disOcRefundService) {
		this.disOcRefundService = disOcRefundService;
	}

	/**
	 * Reads the current time from the database through the mapper, so create and modify times
	 * follow the database clock rather than the local one. Any failure is logged and yields null,
	 * and callers store that null as is.
	 */
	private java.util.Date getSysDate() {
        try {
            return disChannelsendlistMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns "" when the domain is usable, and otherwise an error text that callers turn into an
     * ApiException. Only the tenant code is required. A null domain gets its own fixed message
     * instead of the tenant message.
     */
    private String checkChannelsendlist(DisChannelsendlistDomain disChannelsendlistDomain) {
        if (null == disChannelsendlistDomain) {
            return "\u53c2\u6570\u4e3a\u7a7a";
        }
        String sReturn = "";
        if (StringUtils.isBlank(disChannelsendlistDomain.getTenantCode())) {
            sReturn += "TenantCode\u4e3a\u7a7a;";
        }
        return sReturn;
    }

    /**
     * Prepares a new pending row for insert. A null dataState becomes 0, a gmtCreate supplied by
     * the caller is kept, and gmtModified is always overwritten with the database time.
     */
    private void setChannelsendlistDefault(DisChannelsendlist disChannelsendlist) {
        if (null == disChannelsendlist) {
            return;
        }
        if (null == disChannelsendlist.getDataState()) {
            disChannelsendlist.setDataState(0);
        }
        // If the database time query fails, the create and modified times are set to null instead
        // of failing.
        Date sysDate = this.getSysDate();
        if (null == disChannelsendlist.getGmtCreate()) {
            disChannelsendlist.setGmtCreate(sysDate);
        }
        disChannelsendlist.setGmtModified(sysDate);
        // A blank code is filled with a generated number for this tenant, so the code returned by
        // save is never blank.
        if (StringUtils.isBlank(disChannelsendlist.getChannelsendlistCode())) {
            disChannelsendlist.setChannelsendlistCode(getNo(null, "DisChannelsendlist", "disChannelsendlist", disChannelsendlist.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query fails. The failure is only logged, so
     * callers cannot tell an empty table from an error.
     */
    private int getChannelsendlistMaxCode() {
        int iReturn = 0;
        try {
            return disChannelsendlistMapper.getMaxCode();
        } catch (Exception e) {
            logger.error("dis.DisChannelsendlistServiceImpl.getChannelsendlistMaxCode", e);
        }
        return iReturn;
    }

    /**
     * Before an update only the modified time is refreshed. The created time and the state keep
     * whatever the copied domain and the stored row gave them.
     */
    private void setChannelsendlistUpdataDefault(DisChannelsendlist disChannelsendlist) {
        if (null == disChannelsendlist) {
            return;
        }
        disChannelsendlist.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts one prepared row. A null row is ignored, and any mapper error is rethrown as
     * ApiException with the cause attached.
     */
    private void saveChannelsendlistModel(DisChannelsendlist disChannelsendlist) throws ApiException {
        if (null == disChannelsendlist) {
            return;
        }
        try {
            disChannelsendlistMapper.insert(disChannelsendlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlistModel.ex", e);
        }
    }

    /**
     * Hands the whole list to the mapper in one call, so an error raises a single ApiException for
     * the entire list. Null or empty lists do nothing.
     */
    private void saveChannelsendlistBatchModel(List<DisChannelsendlist> disChannelsendlistList) throws ApiException {
        if (null == disChannelsendlistList || disChannelsendlistList.isEmpty()) {
            return;
        }
        try {
            disChannelsendlistMapper.insertBatch(disChannelsendlistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlistBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row and a query error alike, so callers cannot tell
     * these cases apart. The update path treats any null as "no data".
     */
    private DisChannelsendlist getChannelsendlistModelById(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        DisChannelsendlist disChannelsendlist = null;
        try {
            disChannelsendlist = disChannelsendlistMapper.selectByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistModelById", e);
            return null;
        }
        return disChannelsendlist;
    }

    /**
     * Looks a row up by the tenantCode and channelsendlistCode entries of the map. An empty map or
     * a query error gives null.
     */
    private DisChannelsendlist getChannelsendlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return disChannelsendlistMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistModelByCode", e);
            return null;
        }
    }

    /**
     * Throws unless exactly one row matched the tenant and code. Zero rows and duplicate rows both
     * count as errors.
     */
    private void delChannelsendlistModelByCode(Map<String, Object> map) {
        // An empty map returns without touching the table, so the exactly-one rule is not checked
        // in that case.
        if (null == map || map.isEmpty()) {
            return;
        }
        int iReturn = 0;
        try {
            iReturn = disChannelsendlistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendlistModelByCode.ex", e);
        }

        if (1 != iReturn) {
            throw new ApiException(SYS_CODE + ".delChannelsendlistModelByCode.num");
        }
    }

    /**
     * Deletes by id and requires exactly one affected row. A null id is ignored without error.
     */
    private void deleteChannelsendlistModel(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        int iReturn = 0;
        try {
             iReturn = disChannelsendlistMapper.deleteByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendlistModel.ex", e);
        }
        if (1 != iReturn) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendlistModel.num");
        }
    }

    /**
     * Writes the whole row by primary key and requires exactly one affected row, so a missing id
     * raises the ".num" error.
     */
    private void updateChannelsendlistModel(DisChannelsendlist disChannelsendlist) throws ApiException {
        if (null == disChannelsendlist) {
            return;
        }
        int iReturn = 0;
        try {
             iReturn = disChannelsendlistMapper.updateByPrimaryKey(disChannelsendlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistModel.ex", e);
        }
        if (1 != iReturn) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistModel.num");
        }
    }

    /**
     * Changes dataState only where the row still has oldDataState. otherMap is merged last, so any
     * key it shares with the fixed keys, such as dataState, replaces the argument value. A null id
     * or a null new state makes the call a silent no-op.
     */
    private void updateStateChannelsendlistModel(Integer channelsendlistId, Integer dataState, Integer oldDateState, Map<String, Object> otherMap)
            throws ApiException {
        if (null == channelsendlistId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelsendlistId", channelsendlistId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDateState);
        if (null != otherMap && !otherMap.isEmpty()) {
            paramMap.putAll(otherMap);
        }
        int iReturn = 0;
        try {
            iReturn = disChannelsendlistMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModel.ex", e);
        }
        // The state change is conditional on the old state, so zero updated rows, meaning the
        // state did not match or the id was not found, is an error. More than one row is accepted.
        if (iReturn <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModel.null");
        }
    }

    /**
     * The same conditional state change, keyed by tenant and code instead of id. A blank code or a
     * null state returns without updating. A null tenantCode is still passed to the mapper as is.
     */
    private void updateStateChannelsendlistModelByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDateState, Map<String, Object> otherMap)
            throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendlistCode", channelsendlistCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDateState);
        if (null != otherMap && !otherMap.isEmpty()) {
            paramMap.putAll(otherMap);
        }
        int iReturn = 0;
        try {
            iReturn = disChannelsendlistMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModelByCode.ex", e);
        }
        if (iReturn <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed.
     * The update path passes the stored row here. A failed copy is logged and yields null.
     */
    private DisChannelsendlist makeChannelsendlist(DisChannelsendlistDomain disChannelsendlistDomain, DisChannelsendlist disChannelsendlist) {
        if (null == disChannelsendlistDomain) {
            return null;
        }
        if (null == disChannelsendlist) {
            disChannelsendlist = new DisChannelsendlist();
        }
        try {
            BeanUtils.copyAllPropertys(disChannelsendlist, disChannelsendlistDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeChannelsendlist", e);
            return null;
        }
        return disChannelsendlist;
    }

    /**
     * Converts a stored row into the return domain type by property copy. Null input or a copy
     * error gives null.
     */
    private DisChannelsendlistReDomain makeDisChannelsendlistReDomain(DisChannelsendlist disChannelsendlist) {
        if (null == disChannelsendlist) {
            return null;
        }
        DisChannelsendlistReDomain reDomain = new DisChannelsendlistReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, disChannelsendlist);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeDisChannelsendlistReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns the mapper's page for the filter map, or null on error. As loadDb shows, paging keys
     * such as startRow and rows travel inside the same map as the filters.
     */
    private List<DisChannelsendlist> queryChannelsendlistModelPage(Map<String, Object> map) {
        try {
            return disChannelsendlistMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryChannelsendlistModel", e);
            return null;
        }
    }

    /**
     * Counts rows for the same filter map used by the page query. An error is logged and reported
     * as 0.
     */
    private int countChannelsendlist(Map<String, Object> map) {
        int iReturn = 0;
        try {
            iReturn = disChannelsendlistMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countChannelsendlist", e);
        }
        return iReturn;
    }

    /**
     * Single entry point for building a new pending row: validate, copy, then default. A failed
     * check throws with the check text as the error message before any copy is made.
     */
    private DisChannelsendlist createDisChannelsendlist(DisChannelsendlistDomain disChannelsendlistDomain) {
        String checkStr = this.checkChannelsendlist(disChannelsendlistDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlist.checkChannelsendlist", checkStr);
        }
        DisChannelsendlist disChannelsendlist = this.makeChannelsendlist(disChannelsendlistDomain, null);
        this.setChannelsendlistDefault(disChannelsendlist);
        return disChannelsendlist;
    }

    /**
     * Validation for backup rows, with the same rule as for pending rows: only the tenant code is
     * required.
     */
    private String checkChannelsendlistbak(DisChannelsendlistbakDomain disChannelsendlistbakDomain) {
        if (null == disChannelsendlistbakDomain) {
            return "\u53c2\u6570\u4e3a\u7a7a";
        }
        String sReturn = "";
        if (StringUtils.isBlank(disChannelsendlistbakDomain.getTenantCode())) {
            sReturn += "TenantCode\u4e3a\u7a7a;";
        }
        return sReturn;
    }

    /**
     * Same defaults as for pending rows, but a blank code is generated under the backup names. A
     * row copied from a sent pending row already carries that row's code, so the backup keeps the
     * pending row's code.
     */
    private void setChannelsendlistbakDefault(DisChannelsendlistbak disChannelsendlistbak) {
        if (null == disChannelsendlistbak) {
            return;
        }
        if (null == disChannelsendlistbak.getDataState()) {
            disChannelsendlistbak.setDataState(0);
        }
        // A failed database time read leaves both timestamps null here as well.
        Date sysDate = this.getSysDate();
        if (null == disChannelsendlistbak.getGmtCreate()) {
            disChannelsendlistbak.setGmtCreate(sysDate);
        }
        disChannelsendlistbak.setGmtModified(sysDate);
        if (StringUtils.isBlank(disChannelsendlistbak.getChannelsendlistCode())) {
            disChannelsendlistbak.setChannelsendlistCode(getNo(null, "DisChannelsendlistbak", "disChannelsendlistbak", disChannelsendlistbak.getTenantCode()));
        }
    }

    /**
     * Backup counterpart of the max-code lookup. A failed query gives 0.
     */
    private int getChannelsendlistbakMaxCode() {
        int iReturn = 0;
        try {
            return disChannelsendlistbakMapper.getMaxCode();
        } catch (Exception e) {
            logger.error("dis.DisChannelsendlistServiceImpl.getChannelsendlistbakMaxCode", e);
        }
        return iReturn;
    }

    /**
     * Refreshes only the modified time of a backup row before it is updated.
     */
    private void setChannelsendlistbakUpdataDefault(DisChannelsendlistbak disChannelsendlistbak) {
        if (null == disChannelsendlistbak) {
            return;
        }
        disChannelsendlistbak.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts one backup row. Null is ignored and mapper errors become ApiException.
     */
    private void saveChannelsendlistbakModel(DisChannelsendlistbak disChannelsendlistbak) throws ApiException {
        if (null == disChannelsendlistbak) {
            return;
        }
        try {
            disChannelsendlistbakMapper.insert(disChannelsendlistbak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlistbakModel.ex", e);
        }
    }

    /**
     * Inserts all backup rows in one mapper call. Null or empty lists are skipped.
     */
    private void saveChannelsendlistbakBatchModel(List<DisChannelsendlistbak> disChannelsendlistbakList) throws ApiException {
        if (null == disChannelsendlistbakList || disChannelsendlistbakList.isEmpty()) {
            return;
        }
        try {
            disChannelsendlistbakMapper.insertBatch(disChannelsendlistbakList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlistbakBatchModel.ex", e);
        }
    }

    /**
     * Loads a backup row by id. A null id, a missing row and a query error all give null.
     */
    private DisChannelsendlistbak getChannelsendlistbakModelById(Integer channelsendlistbakId) {
        if (null == channelsendlistbakId) {
            return null;
        }
        DisChannelsendlistbak disChannelsendlistbak = null;
        try {
            disChannelsendlistbak = disChannelsendlistbakMapper.selectByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistbakModelById", e);
            return null;
        }
        return disChannelsendlistbak;
    }

    /**
     * Backup lookup by the tenant and code entries in the map. An empty map or an error gives
     * null.
     */
    private DisChannelsendlistbak getChannelsendlistbakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return disChannelsendlistbakMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistbakModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes backup rows by tenant and code and requires exactly one removed row. An empty map is
     * a silent no-op.
     */
    private void delChannelsendlistbakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int iReturn = 0;
        try {
            iReturn = disChannelsendlistbakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendlistbakModelByCode.ex", e);
        }

        if (1 != iReturn) {
            throw new ApiException(SYS_CODE + ".delChannelsendlistbakModelByCode.num");
        }

    }

    /**
     * Deletes one backup row by id. Any count other than one affected row throws the ".num" error.
     */
    private void deleteChannelsendlistbakModel(Integer channelsendlistbakId) throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }
        int iReturn = 0;
        try {
            iReturn = disChannelsendlistbakMapper.deleteByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendlistbakModel.ex", e);
        }
        if (1 != iReturn) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendlistbakModel.num");
        }
    }

    /**
     * Updates a whole backup row by id. Zero or several affected rows throw.
     */
    private void updateChannelsendlistbakModel(DisChannelsendlistbak disChannelsendlistbak) throws ApiException {
        if (null == disChannelsendlistbak) {
            return;
        }
        int iReturn = 0;
        try {
            iReturn = disChannelsendlistbakMapper.updateByPrimaryKey(disChannelsendlistbak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistbakModel.ex", e);
        }
        if (1 != iReturn) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistbakModel.num");
        }
    }

    /**
     * Conditional backup state change by id. Entries from otherMap overwrite the fixed keys, and
     * zero updated rows throw.
     */
    private void updateStateChannelsendlistbakModel(Integer channelsendlistbakId, Integer dataState, Integer oldDateState, Map<String, Object> otherMap)
            throws ApiException {
        if (null == channelsendlistbakId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelsendlistbakId", channelsendlistbakId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDateState);
        if (null != otherMap && !otherMap.isEmpty()) {
            paramMap.putAll(otherMap);
        }
        int iReturn = 0;
        try {
            iReturn = disChannelsendlistbakMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModel.ex", e);
        }
        if (iReturn <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModel.null");
        }
    }

    /**
     * Conditional backup state change by tenant and code, with the same no-op rule for a blank
     * code or a null state.
     */
    private void updateStateChannelsendlistbakModelByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDateState,
            Map<String, Object> otherMap)
            throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendlistCode", channelsendlistCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDateState);
        if (null != otherMap && !otherMap.isEmpty()) {
            paramMap.putAll(otherMap);
        }
        int iReturn = 0;
        try {
            iReturn = disChannelsendlistbakMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModelByCode.ex", e);
        }
        if (iReturn <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModelByCode.null");
        }
    }

    /**
     * Builds or fills a backup model from its domain by property copy. A copy error is logged and
     * gives null.
     */
    private DisChannelsendlistbak makeChannelsendlistbak(DisChannelsendlistbakDomain disChannelsendlistbakDomain, DisChannelsendlistbak disChannelsendlistbak) {
        if (null == disChannelsendlistbakDomain) {
            return null;
        }
        if (null == disChannelsendlistbak) {
            disChannelsendlistbak = new DisChannelsendlistbak();
        }
        try {
            BeanUtils.copyAllPropertys(disChannelsendlistbak, disChannelsendlistbakDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeChannelsendlistbak", e);
            return null;
        }
        return disChannelsendlistbak;
    }

    /**
     * Copies a backup row into its return domain. Null input or a copy error gives null.
     */
    private DisChannelsendlistbakReDomain makeDisChannelsendlistbakReDomain(DisChannelsendlistbak disChannelsendlistbak) {
        if (null == disChannelsendlistbak) {
            return null;
        }
        DisChannelsendlistbakReDomain reDomain = new DisChannelsendlistbakReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, disChannelsendlistbak);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeDisChannelsendlistbakReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Backup page query. Errors are logged and give a null list.
     */
    private List<DisChannelsendlistbak> queryChannelsendlistbakModelPage(Map<String, Object> map) {
        try {
            return disChannelsendlistbakMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryChannelsendlistbakModel", e);
            return null;
        }
    }

    /**
     * Backup count for the same filter map. Errors give 0.
     */
    private int countChannelsendlistbak(Map<String, Object> map) {
        int iReturn = 0;
        try {
            iReturn = disChannelsendlistbakMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countChannelsendlistbak", e);
        }
        return iReturn;
    }

    /**
     * Validates, copies and defaults a new backup row. Both the single and the batch save build
     * their rows here.
     */
    private DisChannelsendlistbak createDisChannelsendlistbak(DisChannelsendlistbakDomain disChannelsendlistbakDomain) {
        String checkStr = this.checkChannelsendlistbak(disChannelsendlistbakDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlistbak.checkChannelsendlistbak", checkStr);
        }
        DisChannelsendlistbak disChannelsendlistbak = this.makeChannelsendlistbak(disChannelsendlistbakDomain, null);
        this.setChannelsendlistbakDefault(disChannelsendlistbak);
        return disChannelsendlistbak;
    }

    /**
     * Returns the code of the inserted row, which is either the caller's code or the one generated
     * during defaulting.
     */
    @Override
    public String saveChannelsendlist(DisChannelsendlistDomain disChannelsendlistDomain) throws ApiException {
        DisChannelsendlist disChannelsendlist = this.createDisChannelsendlist(disChannelsendlistDomain);
        this.saveChannelsendlistModel(disChannelsendlist);
        return disChannelsendlist.getChannelsendlistCode();
    }

    /**
     * Builds every row before inserting, so one invalid domain throws before anything is written.
     * Returns the inserted models with their defaults and codes filled in, or null for a null or
     * empty list.
     */
    @Override
    public List<DisChannelsendlist> saveChannelsendlistBatch(List<DisChannelsendlistDomain> disChannelsendlistDomainList) throws ApiException {
        if (null == disChannelsendlistDomainList || disChannelsendlistDomainList.isEmpty()) {
            return null;
        }
        List<DisChannelsendlist> disChannelsendlistList = new ArrayList<DisChannelsendlist>();
        DisChannelsendlist disChannelsendlist = null;
        for (DisChannelsendlistDomain disChannelsendlistDomain : disChannelsendlistDomainList) {
            disChannelsendlist = this.createDisChannelsendlist(disChannelsendlistDomain);
            disChannelsendlistList.add(disChannelsendlist);
        }
        this.saveChannelsendlistBatchModel(disChannelsendlistList);
        return disChannelsendlistList;
    }

    /**
     * Delegates to the conditional state update by id. The old state must match for the update to
     * count.
     */
    @Override
    public void updateChannelsendlistState(Integer channelsendlistId, Integer dataState, Integer oldDateState, Map<String, Object> otherMap)
            throws ApiException {
        this.updateStateChannelsendlistModel(channelsendlistId, dataState, oldDateState, otherMap);
    }

    /**
     * Delegates to the conditional state update by tenant and code.
     */
    @Override
    public void updateChannelsendlistStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDateState, Map<String, Object> otherMap)
            throws ApiException {
        this.updateStateChannelsendlistModelByCode(tenantCode, channelsendlistCode, dataState, oldDateState, otherMap);
    }

    /**
     * A null domain fails validation with the fixed message, so the id lookup below is never
     * reached with a null domain.
     */
    @Override
    public void updateChannelsendlist(DisChannelsendlistDomain disChannelsendlistDomain) throws ApiException {
        String checkStr = this.checkChannelsendlist(disChannelsendlistDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlist.checkChannelsendlist", checkStr);
        }
        // Properties from the domain are copied over the stored row, so the id must refer to an
        // existing row. A failed copy makes make return null, and the update is then silently
        // skipped.
        DisChannelsendlist oldDisChannelsendlist = this.getChannelsendlistModelById(disChannelsendlistDomain.getChannelsendlistId());
        if (null == oldDisChannelsendlist) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlist.null", "\u6570\u636e\u4e3a\u7a7a");
        }
        DisChannelsendlist disChannelsendlist = this.makeChannelsendlist(disChannelsendlistDomain, oldDisChannelsendlist);
        this.setChannelsendlistUpdataDefault(disChannelsendlist);
        this.updateChannelsendlistModel(disChannelsendlist);
    }

    /**
     * Returns null when the id is null or unknown, or when the lookup fails.
     */
    @Override
    public DisChannelsendlist getChannelsendlist(Integer channelsendlistId) {
        return this.getChannelsendlistModelById(channelsendlistId);
    }

    /**
     * Throws unless exactly one row with that id is deleted.
     */
    @Override
    public void deleteChannelsendlist(Integer channelsendlistId) throws ApiException {
        this.deleteChannelsendlistModel(channelsendlistId);
    }

    /**
     * loadDb calls this with startRow, rows and an order string in the map, and reads both the
     * rows and the page tools of the result.
     */
    @Override
    public QueryResult<DisChannelsendlist> queryChannelsendlistPage(Map<String, Object> map) {
        List<DisChannelsendlist> list = this.queryChannelsendlistModelPage(map);
        QueryResult<DisChannelsendlist> result = new QueryResult<DisChannelsendlist>();
        PageTools pageTools = new PageTools();
        // The page list and the record count are separate queries. On a query error the list is
        // null while the count falls back to 0.
        pageTools.setRecordCount(this.countChannelsendlist(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both values go into the lookup map even when null. A missing row or a failed lookup returns
     * null rather than throwing.
     */
    @Override
    public DisChannelsendlist getChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        return this.getChannelsendlistModelByCode(map);
    }

    /**
     * Used to remove the pending row after a send. Exactly one row must match, otherwise
     * ApiException is thrown.
     */
    @Override
    public void deleteChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        this.delChannelsendlistModelByCode(map);
    }

    @Override
    public String saveChannelsendlistbak(DisChannelsendlistbakDomain disChannelsendlistbakDomain) throws ApiException {
        // A disabled backup flag skips the backup and returns "". A null domain throws here,
        // before any validation runs.
        Boolean getddflagsetting = getddflagsetting(disChannelsendlistbakDomain.getTenantCode(), "DisChannelsendlistbak", "DisChannelsendlistbak");
        if(!getddflagsetting){
        	return "";
        }
        // Validation only runs after the flag check. A blank tenant never gets this far, because
        // the flag lookup returns false for a blank tenant and the method has already returned "".
        DisChannelsendlistbak disChannelsendlistbak = this.createDisChannelsendlistbak(disChannelsendlistbakDomain);
        this.saveChannelsendlistbakModel(disChannelsendlistbak);
        return disChannelsendlistbak.getChannelsendlistCode();
    }
    /**
     * Reads a per-tenant on/off flag from the cache. The lookup key is "tenant-type-code", with a
     * fallback to the platform tenant "00000000". A missing value means enabled, and only the
     * exact text "true" also means enabled. Any blank argument returns false.
     */
    private Boolean getddflagsetting(String tenantCie,String flagSettingType,String flagSettingCode){
    	// Example: tenant "T1" with type and code both "DisChannelsendlistbak" first looks up
    	// "T1-DisChannelsendlistbak-DisChannelsendlistbak", and only if that is empty the same
    	// suffix under "00000000".
    	if(!StringUtils.isBlank(tenantCie) && !StringUtils.isBlank(flagSettingType) && !StringUtils.isBlank(flagSettingCode)){
    		String names = tenantCie.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
	    	String value = SupDisUtil.getMap("DdFalgSetting-key", names);
	    	if(StringUtils.isEmpty(value)){
	    		String names2 = "00000000".concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
	    		 value = SupDisUtil.getMap("DdFalgSetting-key", names2);
	    	}
	    	if(StringUtils.isEmpty(value)){
	    		return true;
	    	}else{
	    		// The comparison is exact and case-sensitive, so a stored "TRUE" or "1" turns the
	    		// setting off.
	    		if("true".equals(value)){
	    			return true;
	    		}else{
	    			return false;
	    		}
	    	}
	    	
    	} else{
    		return false;
    	}
    }

    @Override
    public String saveChannelsendlistbakBatch(List<DisChannelsendlistbakDomain> disChannelsendlistbakDomainList) throws ApiException {
        if (null == disChannelsendlistbakDomainList || disChannelsendlistbakDomainList.isEmpty()) {
            return null;
        }
        List<DisChannelsendlistbak> disChannelsendlistbakList = new ArrayList<DisChannelsendlistbak>();
        DisChannelsendlistbak disChannelsendlistbak = null;
        // Only the code of the last created row is returned. Rows are all validated and defaulted
        // first, then inserted in one batch, so a single invalid item means nothing is saved.
        // Unlike the single save, this path does not consult the backup flag.
        String sReturn="";
        for (DisChannelsendlistbakDomain disChannelsendlistbakDomain : disChannelsendlistbakDomainList) {
            disChannelsendlistbak = this.createDisChannelsendlistbak(disChannelsendlistbakDomain);
            sReturn=disChannelsendlistbak.getChannelsendlistCode();
            disChannelsendlistbakList.add(disChannelsendlistbak);
        }
        this.saveChannelsendlistbakBatchModel(disChannelsendlistbakList);
        return sReturn;
    }

    /**
     * Delegates to the conditional backup state update by id.
     */
    @Override
    public void updateChannelsendlistbakState(Integer channelsendlistbakId, Integer dataState, Integer oldDateState, Map<String, Object> otherMap)
            throws ApiException {
        this.updateStateChannelsendlistbakModel(channelsendlistbakId, dataState, oldDateState, otherMap);
    }

    /**
     * Delegates to the conditional backup state update by tenant and code.
     */
    @Override
    public void updateChannelsendlistbakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDateState, Map<String, Object> otherMap)
            throws ApiException {
        this.updateStateChannelsendlistbakModelByCode(tenantCode, channelsendlistCode, dataState, oldDateState, otherMap);
    }

    /**
     * The domain's id must match a stored backup row, and the merged row must then update exactly
     * one row.
     */
    @Override
    public void updateChannelsendlistbak(DisChannelsendlistbakDomain disChannelsendlistbakDomain) throws ApiException {
        String checkStr = this.checkChannelsendlistbak(disChannelsendlistbakDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistbak.checkChannelsendlistbak", checkStr);
        }
        DisChannelsendlistbak oldDisChannelsendlistbak = this.getChannelsendlistbakModelById(disChannelsendlistbakDomain.getChannelsendlistbakId());
        if (null == oldDisChannelsendlistbak) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistbak.null", "\u6570\u636e\u4e3a\u7a7a");
        }
        DisChannelsendlistbak disChannelsendlistbak = this.makeChannelsendlistbak(disChannelsendlistbakDomain, oldDisChannelsendlistbak);
        this.setChannelsendlistbakUpdataDefault(disChannelsendlistbak);
        this.updateChannelsendlistbakModel(disChannelsendlistbak);
    }

    /**
     * Returns null when the id is null or unknown, or when the lookup fails.
     */
    @Override
    public DisChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId) {
        return this.getChannelsendlistbakModelById(channelsendlistbakId);
    }

    /**
     * Throws unless exactly one backup row with that id is deleted.
     */
    @Override
    public void deleteChannelsendlistbak(Integer channelsendlistbakId) throws ApiException {
        this.deleteChannelsendlistbakModel(channelsendlistbakId);
    }

    /**
     * Page and count use the same map. On a query error the list is null and the count falls back
     * to 0.
     */
    @Override
    public QueryResult<DisChannelsendlistbak> queryChannelsendlistbakPage(Map<String, Object> map) {
        List<DisChannelsendlistbak> list = this.queryChannelsendlistbakModelPage(map);
        QueryResult<DisChannelsendlistbak> result = new QueryResult<DisChannelsendlistbak>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countChannelsendlistbak(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * A missing backup row or a failed lookup returns null.
     */
    @Override
    public DisChannelsendlistbak getChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        return this.getChannelsendlistbakModelByCode(map);
    }

    /**
     * Exactly one backup row must match the tenant and code, otherwise ApiException is thrown.
     */
    @Override
    public void deleteChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        this.delChannelsendlistbakModelByCode(map);
    }

    /**
     * Guards the lazy creation of esSendEngineService. Because it is static, every instance of the
     * class shares it.
     */
    private static Object lock = new Object();

    /**
     * Engine shared by every instance of this class and created on the first call to
     * getEsSendEngineService. loadDb reads its start row and page size and hands pages to its put
     * pool.
     */
    private static EsSendEngineService esSendEngineService;

    /**
     * This lazily creates the single shared engine under a class-wide lock and starts 30 poll
     * threads once. The other engine getters below follow the same pattern, each with its own
     * lock. The Spring beans must be available at the first call.
     */
    public static EsSendEngineService getEsSendEngineService() {
        // The whole check-and-create runs under the lock, so concurrent first callers wait and all
        // receive the same engine.
        synchronized (lock) {
            if (null == esSendEngineService) {
            	// The engine receives the Spring bean named "disChannelsendlistService" and the
            	// router bean, not this instance directly.
            	esSendEngineService = new EsSendEngineService((DisChannelsendlistService) SpringApplicationContextUtil.getBean("disChannelsendlistService"),
                        (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
            	for (int i = 0; i < 30; i++) {
            		esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
                }
            }
        }
        return esSendEngineService;
    }
    /**
     * Asks the resource service, through an internal API call, to move a goods to a next state.
     * Blank goods or tenant codes skip the call and return null. Callers in this file always pass
     * oldDataState as null and ignore the result.
     */
    private String updateGoodsNextState(String goodsCode,String tenantCode,Integer dataState,Integer oldDataState){
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode="rs.resourceGoods.updateGoodsNextState";
        return internalInvoke(apiCode, getQueryMapParam("goodsCode,tenantCode,dataState,oldDataState", new Object[]{goodsCode,tenantCode,dataState,oldDataState}));
    }
    /**
     * SKU counterpart of the next-state call, keyed by skuCode.
     */
    private String updateSkuNextState(String skuCode,String tenantCode,Integer dataState,Integer oldDataState){
        if (StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode="rs.resourceGoods.updateSkuNextState";
        return internalInvoke(apiCode, getQueryMapParam("skuCode,tenantCode,dataState,oldDataState", new Object[]{skuCode,tenantCode,dataState,oldDataState}));
    }
    /**
     * Two-argument lookup of a goods's external code by goods code. The five-argument overload
     * further down decides whether this lookup or the member lookup is used.
     */
    private String getGoodsEocode(String goodsCode,String tenantCode){
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode="rs.resourceGoods.getGoodsEocode";
        return internalInvoke(apiCode, getQueryMapParam("goodsCode,tenantCode", new Object[]{goodsCode,tenantCode}));
    }
    /**
     * Member-specific goods external code lookup keyed by goods number. memberCcode and
     * channelCode may be null, which is what the five-argument overload passes.
     */
    private String getGoodsMemEocode(String goodsNo,String memberCode,String memberCcode,String channelCode,String tenantCode){
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(goodsNo) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode="rs.resourceGoods.getGoodsMemEocode";
        return internalInvoke(apiCode, getQueryMapParam("goodsNo,memberCode,memberCcode,channelCode,tenantCode", new Object[]{goodsNo,memberCode,memberCcode,channelCode,tenantCode}));
    }

    /**
     * Member-specific SKU external code lookup keyed by SKU number. A blank SKU number, member or
     * tenant gives null without a call.
     */
    private String getSkuMemEocode(String skuNo,String memberCode,String memberCcode,String channelCode,String tenantCode){
        if (StringUtils.isBlank(skuNo) || StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode="rs.resourceGoods.getSkuMemEocode";
        return internalInvoke(apiCode, getQueryMapParam("skuNo,memberCode,memberCcode,channelCode,tenantCode", new Object[]{skuNo,memberCode,memberCcode,channelCode,tenantCode}));
    }
    /**
     * Plain SKU external code lookup by SKU code and tenant. Blank arguments give null without a
     * call.
     */
    private String getSkuEocode(String skuCode,String tenantCode){
        if (StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode="rs.resourceGoods.getSkuEocode";
        return internalInvoke(apiCode, getQueryMapParam("skuCode,tenantCode", new Object[]{skuCode,tenantCode}));
    }
    /**
     * Builds the request for one queued row according to its API code. It returns "" on success, a
     * message when the stored JSON cannot be used, or null when any argument is null. The final
     * else branch sends the raw text under both disChannel and disChannelDomain for every unlisted
     * API code.
     */
    private String buildParam(DisChannelsendlist disChannelsendlist,Map<String, Object> paramMap,Map<String, Object> callparamMap){
        if (null == disChannelsendlist || null == paramMap || null == callparamMap) {
            return null;
        }
        // These common values are set first, so a later branch can overwrite them. The
        // saveOcContract branch and the refund and contract state branches replace tenantCode,
        // channelCode or memberCode with values from the payload.
        paramMap.put("channelCode",disChannelsendlist.getChannelCode());
        paramMap.put("tenantCode",disChannelsendlist.getTenantCode());
        String memberCode=disChannelsendlist.getMemberCode();
        paramMap.put("memberCode",memberCode);
        String apiCode=disChannelsendlist.getChannelsendApiApicode();
        // Goods save and update send the whole goods domain as JSON. Only update fills in external
        // codes that are missing.
        if ("cmc.disGoods.saveSendGoods".equals(apiCode)
        		|| "cmc.disGoods.updateSendGoods".equals(apiCode)){
            // A parse result of null is reported as a message, which keeps the row pending instead
            // of throwing.
            RsResourceGoodsDomain rsResourceGoodsDomain = (RsResourceGoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(disChannelsendlist.getChannelsendTxt(), RsResourceGoodsDomain.class);
            if(null == rsResourceGoodsDomain){
                return "\u6570\u636eJSON\u8f6c\u6362rsResourceGoodsDomain\u4e3a\u7a7a";
            }
            // goodsCode is recorded here for the next-state update that runs after a successful
            // send.
            callparamMap.put("goodsCode",rsResourceGoodsDomain.getGoodsCode());
            if ("cmc.disGoods.updateSendGoods".equals(apiCode)){
                String goodsEocode=rsResourceGoodsDomain.getGoodsEocode();
                if(StringUtils.isBlank(goodsEocode)){
                    // This calls the five-argument overload (channel, tenant, goodsNo, goodsCode,
                    // member), which picks the goods or member lookup from the cached channel. It
                    // returns null when the channel, tenant or member code is blank.
                    goodsEocode=getGoodsEocode(disChannelsendlist.getChannelCode(),rsResourceGoodsDomain.getTenantCode(),rsResourceGoodsDomain.getGoodsNo(),rsResourceGoodsDomain.getGoodsCode(),rsResourceGoodsDomain.getMemberCode());
                }
                rsResourceGoodsDomain.setGoodsEocode(goodsEocode);
                // A null SKU list in updateSendGoods is treated as empty here. Only the
                // up/down/delete branch below checks that the list is not empty.
                for(RsSkuDomain rsSkuDomain:null==rsResourceGoodsDomain.getRsSkuDomainList()?new ArrayList<RsSkuDomain>():rsResourceGoodsDomain.getRsSkuDomainList()){
                    String skuEocode=rsSkuDomain.getSkuEocode();
                    if(StringUtils.isBlank(skuEocode)){
                        skuEocode=getSkuEocode(disChannelsendlist.getChannelCode(),disChannelsendlist.getTenantCode(),rsSkuDomain.getSkuNo(),rsSkuDomain.getSkuCode(),rsResourceGoodsDomain.getMemberCode());
                    }
                    rsSkuDomain.setSkuEocode(skuEocode);
                }
            }
            // The key here is "rsResourceGoodsReDomain", while the goods up, down and delete
            // branches send a "map" entry instead.
            paramMap.put("rsResourceGoodsReDomain",JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        }else if ("cmc.disGoods.updateSendGoodsUp".equals(apiCode)
        		|| "cmc.disGoods.updateSendGoodsDow".equals(apiCode)
        		||"cmc.disGoods.delSendGoods".equals(apiCode)
                ||"cmc.disGoods.updateSendGoodsCentDow".equals(apiCode)
                ||"cmc.disGoods.updateSendGoodsCentUp".equals(apiCode)){
            // Goods up, down, delete and center up and down send a compact "map" of identifiers
            // rather than the whole domain. An empty SKU list is rejected with the same message as
            // a parse failure.
            RsResourceGoodsDomain rsResourceGoodsDomain = (RsResourceGoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(disChannelsendlist.getChannelsendTxt(), RsResourceGoodsDomain.class);
            if(null == rsResourceGoodsDomain || ListUtil.isEmpty(rsResourceGoodsDomain.getRsSkuDomainList())){
                return "\u6570\u636eJSON\u8f6c\u6362rsResourceGoodsDomain\u4e3a\u7a7a";
            }
            String goodsEocode=rsResourceGoodsDomain.getGoodsEocode();

            callparamMap.put("goodsCode",rsResourceGoodsDomain.getGoodsCode());
            Map<String, Object> smap=new HashMap<String, Object>();
            // The full domain is embedded too, so the receiver gets both the object and its
            // separate identifier fields.
            smap.put("rsResourceGoodsDomain",rsResourceGoodsDomain);
            smap.put("goodsCode",rsResourceGoodsDomain.getGoodsCode());
            smap.put("goodsNo",rsResourceGoodsDomain.getGoodsNo());
            // The value is "" when memberCcode is null. Otherwise it is the
            // code itself.
            smap.put("memberCcode",null==rsResourceGoodsDomain.getMemberCcode()?"":rsResourceGoodsDomain.getMemberCcode());
            if(StringUtils.isBlank(goodsEocode)){
                goodsEocode=getGoodsEocode(disChannelsendlist.getChannelCode(),rsResourceGoodsDomain.getTenantCode(),rsResourceGoodsDomain.getGoodsNo(),rsResourceGoodsDomain.getGoodsCode(),rsResourceGoodsDomain.getMemberCode());
            }
            // goodsEocode is left out of smap when it cannot be resolved, and SKUs whose eocode
            // stays blank are dropped from skuEocodeList. skuEocodeList can therefore be shorter
            // than skuCodeList and skuNoList, so the lists do not line up by index.
            if(StringUtils.isNotBlank(goodsEocode)){
                smap.put("goodsEocode",goodsEocode);
            }
            List<String> skuEocodeList=new ArrayList<String>();
            List<String> skuCodeList=new ArrayList<String>();
            List<String> skuNoList=new ArrayList<String>();
            String skuEocode=null;
            // Example: for three SKUs where only the second has no resolvable external code,
            // skuCodeList and skuNoList each hold three entries and skuEocodeList holds two.
            for (RsSkuDomain rsSkuDomain:rsResourceGoodsDomain.getRsSkuDomainList()){
                skuCodeList.add(rsSkuDomain.getSkuCode());
                skuNoList.add(rsSkuDomain.getSkuNo());

                skuEocode=rsSkuDomain.getSkuEocode();
                if(StringUtils.isBlank(skuEocode)){
                    skuEocode=getSkuEocode(disChannelsendlist.getChannelCode(),disChannelsendlist.getTenantCode(),rsSkuDomain.getSkuNo(),rsSkuDomain.getSkuCode(),rsResourceGoodsDomain.getMemberCode());
                }
                if(StringUtils.isNotBlank(skuEocode)){
                    skuEocodeList.add(skuEocode);
                }
            }
            smap.put("skuEocodeList",skuEocodeList);
            smap.put("skuCodeList",skuCodeList);
            smap.put("skuNoList",skuNoList);
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(smap));
        }else if ("cmc.disGoods.saveSendSku".equals(apiCode)
                || "cmc.disGoods.updateSendSku".equals(apiCode)){
            // SKU save and update send the SKU and its goods as two separate JSON entries, after
            // filling in any missing external codes on both.
            RsSkuBean rsSkuBean = (RsSkuBean) JsonUtil.buildNormalBinder().getJsonToObject(disChannelsendlist.getChannelsendTxt(), RsSkuBean.class);
            if(null == rsSkuBean || null==rsSkuBean.getRsSku()){
        		return "\u6570\u636eJSON\u8f6c\u6362rsSkuBean\u4e3a\u7a7a";
        	}
        	// getRsSku() has already been checked for null, so the later rsSkuDomain null check
        	// never fires. getRsResourceGoods() is not checked and throws if it is missing.
        	callparamMap.put("goodsCode",rsSkuBean.getRsSku().getGoodsCode());
        	callparamMap.put("skuCode",rsSkuBean.getRsSku().getSkuCode());
            RsSkuDomain rsSkuDomain = rsSkuBean.getRsSku();
        	if(null == rsSkuDomain){
        		return "\u6570\u636eJSON\u8f6c\u6362rsSkuDomain\u4e3a\u7a7a";
        	}
            String goodsEocode=rsSkuBean.getRsResourceGoods().getGoodsEocode();
            if(StringUtils.isBlank(goodsEocode)){
                goodsEocode=getGoodsEocode(disChannelsendlist.getChannelCode(),rsSkuBean.getRsResourceGoods().getTenantCode(),rsSkuBean.getRsResourceGoods().getGoodsNo(),rsSkuBean.getRsResourceGoods().getGoodsCode(),rsSkuBean.getRsResourceGoods().getMemberCode());
            }
            // The resolved goods code is written back even when the lookup returns null, so a
            // blank input code can become null in the payload.
            rsSkuBean.getRsResourceGoods().setGoodsEocode(goodsEocode);
            String skuEocode=rsSkuDomain.getSkuEocode();
            if(StringUtils.isBlank(skuEocode)){
                skuEocode=getSkuEocode(disChannelsendlist.getChannelCode(),disChannelsendlist.getTenantCode(),rsSkuDomain.getSkuNo(),rsSkuDomain.getSkuCode(),rsSkuBean.getRsResourceGoods().getMemberCode());
            }
            rsSkuDomain.setSkuEocode(skuEocode);
        	paramMap.put("rsSkuDomain",JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
        	paramMap.put("rsResourceGoodsDomain",JsonUtil.buildNormalBinder().toJson(rsSkuBean.getRsResourceGoods()));
        }else if ("cmc.disGoods.delSendSku".equals(apiCode)
                || "cmc.disGoods.updateSendSkuUp".equals(apiCode)
                || "cmc.disGoods.updateSendSkuDow".equals(apiCode)
                || "cmc.disGoods.updateSendSkuNum".equals(apiCode)
        		|| "cmc.disGoods.updateSendSkuPrice".equals(apiCode)) {
            // SKU delete, up, down, quantity and price sends put identifiers into a "map" entry,
            // with the SKU object embedded.
            RsSkuBean rsSkuBean = (RsSkuBean) JsonUtil.buildNormalBinder().getJsonToObject(disChannelsendlist.getChannelsendTxt(), RsSkuBean.class);
            if(null == rsSkuBean || null==rsSkuBean.getRsSku()){
        		return "\u6570\u636eJSON\u8f6c\u6362rsSkuBean\u4e3a\u7a7a";
        	}
            callparamMap.put("goodsCode",rsSkuBean.getRsSku().getGoodsCode());
            callparamMap.put("skuCode",rsSkuBean.getRsSku().getSkuCode());
        	RsSkuDomain rsSkuDomain = rsSkuBean.getRsSku();
        	if(null == rsSkuDomain){
        		return "\u6570\u636eJSON\u8f6c\u6362rsSkuDomain\u4e3a\u7a7a";
        	}
            Map<String, Object> smap=new HashMap<String, Object>();
        	smap.put("rsSkuDomain",rsSkuDomain);
        	// The same pattern as above: the value is "" when memberCcode is null, and the
        	// code itself otherwise.
        	smap.put("memberCcode",null==rsSkuBean.getRsResourceGoods().getMemberCcode()?"":rsSkuBean.getRsResourceGoods().getMemberCcode());
            smap.put("goodsCode",rsSkuBean.getRsResourceGoods().getGoodsCode());
            smap.put("skuCode",rsSkuDomain.getSkuCode());
            smap.put("goodsNo",rsSkuBean.getRsResourceGoods().getGoodsNo());
            smap.put("skuNo",rsSkuDomain.getSkuNo());
            String skuEocode=rsSkuDomain.getSkuEocode();
            if(StringUtils.isBlank(skuEocode)){
                skuEocode=getSkuEocode(disChannelsendlist.getChannelCode(),disChannelsendlist.getTenantCode(),rsSkuDomain.getSkuNo(),rsSkuDomain.getSkuCode(),rsSkuBean.getRsResourceGoods().getMemberCode());
            }
            // Unlike the goods branch above, the SKU and goods external codes are always put here,
            // even when they stay null.
            smap.put("skuEocode",skuEocode);
            String goodsEocode=rsSkuBean.getRsResourceGoods().getGoodsEocode();
            if(StringUtils.isBlank(goodsEocode)){
                goodsEocode=getGoodsEocode(disChannelsendlist.getChannelCode(),rsSkuBean.getRsResourceGoods().getTenantCode(),rsSkuBean.getRsResourceGoods().getGoodsNo(),rsSkuBean.getRsResourceGoods().getGoodsCode(),rsSkuBean.getRsResourceGoods().getMemberCode());
            }
            smap.put("goodsEocode",goodsEocode);
            // Only the quantity and price APIs add their extra fields: the supply number, or the
            // two price fields.
            if ("cmc.disGoods.updateSendSkuNum".equals(apiCode)) {
                smap.put("goodsSupplynum",rsSkuDomain.getGoodsSupplynum());
            }
            if ("cmc.disGoods.updateSendSkuPrice".equals(apiCode)) {
                smap.put("pricesetNprice",rsSkuDomain.getPricesetNprice());
                smap.put("pricesetMakeprice",rsSkuDomain.getPricesetMakeprice());
            }
            paramMap.put("map",JsonUtil.buildNormalBinder().toJson(smap));
        }else if ("cmc.disStore.updateSendStore".equals(apiCode)){
        	// Store update sends the user info and the user as two separate JSON entries taken
        	// from the parsed bean.
        	UserinfoBean userinfoBean = (UserinfoBean) JsonUtil.buildNormalBinder().getJsonToObject(disChannelsendlist.getChannelsendTxt(), UserinfoBean.class);
        	if(null == userinfoBean){
        		return "\u6570\u636eJSON\u8f6c\u6362userinfoBean\u4e3a\u7a7a";
        	}
        	paramMap.put("umUserinfo",JsonUtil.buildNormalBinder().toJson(userinfoBean.getUmUserinfo()));
        	paramMap.put("umUser",JsonUtil.buildNormalBinder().toJson(userinfoBean.getUmUser()));
        }else if ("cmc.disStore.updateSendStoreStart".equals(apiCode)
        		|| "cmc.disStore.updateSendStoreEnd".equals(apiCode)){
            
        }else if ("cmc.disGoods.saveSendGoodsClass".equals(apiCode)
                || "cmc.disGoods.updateSendGoodsClass".equals(apiCode)){
            // Goods class save and update send the whole class domain, while the delete branch
            // below sends only the class code.
            RsGoodsClassDomain rsGoodsClass = (RsGoodsClassDomain) JsonUtil.buildNormalBinder().getJsonToObject(disChannelsendlist.getChannelsendTxt(), RsGoodsClassDomain.class);
            if(null == rsGoodsClass){
                return "\u6570\u636eJSON\u8f6c\u6362rsGoodsClass\u4e3a\u7a7a";
            }
            paramMap.put("rsGoodsClassDomain",JsonUtil.buildNormalBinder().toJson(rsGoodsClass));

        }
        else if ("cmc.disGoods.delSendGoodsClass".equals(apiCode)){
            RsGoodsClassDomain rsGoodsClass = (RsGoodsClassDomain) JsonUtil.buildNormalBinder().getJsonToObject(disChannelsendlist.getChannelsendTxt(), RsGoodsClassDomain.class);
            if(null == rsGoodsClass){
                return "\u6570\u636eJSON\u8f6c\u6362rsGoodsClass\u4e3a\u7a7a";
            }
            paramMap.put("goodsClassCode",rsGoodsClass.getGoodsClassCode());
        }
        else if ("oc.contractEngine.sendsaveContract".equals(apiCode)) {
        	// A blank payload, a parse failure and a missing stored contract each return a short
        	// error code, so the row stays pending.
        	String str = disChannelsendlist.getChannelsendTxt();
        	if(StringUtils.isBlank(str)){
        		return "error-code";
        	}
            DisContract disContract = (DisContract) JsonUtil.buildNormalBinder().getJsonToObject(str, DisContract.class);
        	if(null == disContract){
        		return "json-disContract";
        	}
        	// The stored contract is found with the row's tenant code and the payload's bill code.
        	// The payload supplies only the key, and the stored contract is what gets sent.
        	DisContractDomain disContractDomain = disContractService.getContractDomainByCode(disChannelsendlist.getTenantCode(), disContract.getContractBillcode());
        	if(null == disContractDomain){
        		return "error-domain";
        	}
        	// Before resending, the contract's codes shift one place: Nbillcode moves to
        	// Nbbillcode and Billcode moves to Nbillcode. Billcode and id are then cleared, so the
        	// receiver creates a new bill that points back to this one. billCode keeps the
        	// original code so its send state can be updated after success.
        	disContractDomain.setContractNbbillcode(disContractDomain.getContractNbillcode());
        	disContractDomain.setContractNbillcode(disContractDomain.getContractBillcode());
        	disContractDomain.setContractBillcode(null);
        	disContractDomain.setContractId(null);
        	String msg = buildGoods(disContractDomain);
        	if(StringUtils.isNotBlank(msg)){
        		return msg;
        	}
        	paramMap.put("ocContractDomain",JsonUtil.buildNormalBinder().toJson(disContractDomain));
        	paramMap.put("billCode", disContract.getContractBillcode());
		}
        else if ("oc.refundEngine.sendSaveRefund".equals(apiCode)) {
        	// The same three short error codes as in the contract branch.
        	String str = disChannelsendlist.getChannelsendTxt();
        	if(StringUtils.isBlank(str)){
        		return "error-code";
        	}
            DisRefund disRefund = (DisRefund) JsonUtil.buildNormalBinder().getJsonToObject(str, DisRefund.class);
        	if(null == disRefund){
        		return "json-disRefund";
        	}
        	// Here the tenant comes from the payload rather than from the row.
        	DisRefundDomain disRefundDomain = disOcRefundService.getRefundDomainByCode(disRefund.getTenantCode(), disRefund.getRefundCode());
        	if(null == disRefundDomain){
        		return "error-domain";
        	}
        	// The original refund code becomes refundNcode, and id and code are cleared so the
        	// receiver assigns new ones. buildReGoods clears the child keys in the same way, and
        	// its null result is ignored.
        	disRefundDomain.setRefundNcode(disRefundDomain.getRefundCode());
        	disRefundDomain.setRefundId(null);
        	disRefundDomain.setRefundCode(null);
        	
        	buildReGoods(disRefundDomain);
        	paramMap.put("ocRefundDomain",JsonUtil.buildNormalBinder().toJson(disRefundDomain));
        	paramMap.put("billCode", disRefund.getRefundCode());
		}else if ("oc.refundEngine.sendUpdateRefundStateByNcode".equals(apiCode)) {
        	String str = disChannelsendlist.getChannelsendTxt();
        	if(StringUtils.isBlank(str)){
        		return "error-code";
        	}
            DisRefund disRefund = (DisRefund) JsonUtil.buildNormalBinder().getJsonToObject(str, DisRefund.class);
        	if(null == disRefund){
        		return "json-disRefund";
        	}
        	DisRefundDomain disRefundDomain = disOcRefundService.getRefundDomainByCode(disRefund.getTenantCode(), disRefund.getRefundCode());
        	if(null == disRefundDomain){
        		return "error-domain";
        	}
        	disRefundDomain.setRefundNcode(disRefundDomain.getRefundCode());
        	disRefundDomain.setRefundId(null);
        	disRefundDomain.setRefundCode(null);
        	
        	buildReGoods(disRefundDomain);
        	
            Map<String, Object> map =new HashMap<String, Object>();
            map.put("dataStatestr" , disRefund.getDataStatestr());
            // Package fields are added only when the payload has a package bill number.
            if(StringUtils.isNotBlank(disRefund.getPackageBillno())){
            	map.put("packageBillno" , disRefund.getPackageBillno());
            	map.put("packageMode" , disRefund.getPackageMode());
            	map.put("packageName" , disRefund.getPackageName());
            }
        	paramMap.put("refundNcode", disRefund.getRefundCode());
        	paramMap.put("channelCode", disChannelsendlist.getChannelCode());
        	paramMap.put("tenantCode", disChannelsendlist.getTenantCode());

        	// The state is passed as null on purpose. The target state travels only in
        	// map.dataStatestr.
        	paramMap.put("dataState", null);
        	paramMap.put("oldDataState", null);
        	paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		}
        else if ("oc.contractEngine.sendUpdateRefundState".equals(apiCode)) {
        	String str = disChannelsendlist.getChannelsendTxt();
        	if(StringUtils.isBlank(str)){
        		return "error-code";
        	}
            DisRefund disRefund = (DisRefund) JsonUtil.buildNormalBinder().getJsonToObject(str, DisRefund.class);
        	if(null == disRefund){
        		return "json-disRefund";
        	}
        	paramMap.put("refundNcode", disRefund.getRefundCode());
        	paramMap.put("tenantCode", disRefund.getTenantCode());
        	paramMap.put("channelCode", disRefund.getChannelCode());
        	paramMap.put("dataState", disRefund.getDataState());
            Map<String, Object> map =new HashMap<String, Object>();
            map.put("dataStatestr" , disRefund.getDataStatestr());
        	paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		}
        else if ("oc.contractEngine.sendUpdateContracState".equals(apiCode)) {
        	String str = disChannelsendlist.getChannelsendTxt();
        	if(StringUtils.isBlank(str)){
        		return "error-code";
        	}
            DisContract disContract = (DisContract) JsonUtil.buildNormalBinder().getJsonToObject(str, DisContract.class);
        	if(null == disContract){
        		return "json-disContract";
        	}
        	DisContractDomain disContractDomain = disContractService.getContractDomainByCode(disChannelsendlist.getTenantCode(), disContract.getContractBillcode());
        	if(null == disContractDomain){
        		return "error-domain";
        	}
            Map<String, Object> map =new HashMap<String, Object>();
        	paramMap.put("contractNbillcode", disContract.getContractBillcode());
        	paramMap.put("tenantCode", disContract.getTenantCode());
        	paramMap.put("channelCode", disContract.getChannelCode());
        	paramMap.put("dataState", disContract.getDataState());
        	map.put("dataStatestr" , disContract.getDataStatestr());
        	map.put("contractDepositdate",disContractDomain.getContractDepositdate());
        	paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		}

        else if ("rs.resource.sendUpdateChannelGoods".equals(apiCode)) {
        	paramMap.put("channelCode",disChannelsendlist.getChannelCode());
        	paramMap.put("tenantCode", disChannelsendlist.getTenantCode());
        }else if ("cmc.disOrder.updateSendOrderAccept".equals(apiCode)
                || "cmc.disOrder.updateSendOrderPrint".equals(apiCode)) {
            SgOccontractDomain sgOccontractDomain = (SgOccontractDomain) JsonUtil.buildNormalBinder().getJsonToObject(disChannelsendlist.getChannelsendTxt(), SgOccontractDomain.class);
        	if(null == sgOccontractDomain){
        		return "\u6570\u636eJSON\u8f6c\u6362sgOccontractDomain\u4e3a\u7a7a";
        	}
            Map<String, Object> smap=new HashMap<String, Object>();
        	
        	smap.put("contractNbillcode", sgOccontractDomain.getContractNbbillcode());
        	smap.put("operator",sgOccontractDomain.getUserName());
        	paramMap.put("map", JsonUtil.buildNormalBinder().toJson(smap));
        }else if ("cmc.disOrder.updateSendOrderCanRefund".equals(apiCode)
                || "cmc.disOrder.updateSendOrderUserCanelAccept".equals(apiCode)) {
            SgOccontractReDomain sgOccontractReDomain = (SgOccontractReDomain) JsonUtil.buildNormalBinder().getJsonToObject(disChannelsendlist.getChannelsendTxt(), SgOccontractReDomain.class);
        	if(null == sgOccontractReDomain){
        		return "\u6570\u636eJSON\u8f6c\u6362sgOccontractReDomain\u4e3a\u7a7a";
        	}
        	
            Map<String, Object> smap=new HashMap<String, Object>();
            smap.put("contractNbillcode",sgOccontractReDomain.getContractNbbillcode());
            smap.put("reason",sgOccontractReDomain.getMemo());
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(smap));
        	
        }else if ("cmc.disOrder.updateSendOrderUserAccept".equals(apiCode)
                || "cmc.disOrder.partrefundApply".equals(apiCode)
                || "cmc.disOrder.updateSendOrderUserNoAccept".equals(apiCode)
                || apiCode.indexOf("cmc.disRefund")>=0) {
        	OcRefundDomain ocRefundDomain = (OcRefundDomain) JsonUtil.buildNormalBinder().getJsonToObject(disChannelsendlist.getChannelsendTxt(), OcRefundDomain.class);
        	Map<String, Object> map =new HashMap<String, Object>();
        	map.put("refundCode", ocRefundDomain.getRefundCode());
        	map.put("contractNbillcode", ocRefundDomain.getContractNbbillcode());
        	map.put("ocRefundDomain", ocRefundDomain);
        	paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        }
        else if ("cmc.disDel.saveSendDelivery".equals(apiCode)) {
            SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(disChannelsendlist.getChannelsendTxt(), SgSendgoodsDomain.class);
        	if(null == sgSendgoodsDomain){
        		return "\u6570\u636eJSON\u8f6c\u6362sgOccontractDomain\u4e3a\u7a7a";
        	}
        	paramMap.put("sgSendgoodsDomain",JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        } else if ("cmc.disOrder.updateSendOrderDelivery".equals(apiCode)) {
            // Unlike saveSendDelivery, these delivery branches do not null-check the parsed
            // object, so a bad payload throws NullPointerException.
            SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(disChannelsendlist.getChannelsendTxt(), SgSendgoodsDomain.class);
            Map<String, Object> mapParm =new HashMap<String, Object>();
            mapParm.put("contractNbillcode",sgSendgoodsDomain.getContractNbbillcode());
            mapParm.put("packageBillno",sgSendgoodsDomain.getPackageBillno());
        	paramMap.put("map", JsonUtil.buildNormalBinder().toJson(mapParm));
        } else if ("cmc.disOrder.updateSendOrderDeling".equals(apiCode)) {
            SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(disChannelsendlist.getChannelsendTxt(), SgSendgoodsDomain.class);
            Map<String, Object> mapParm =new HashMap<String, Object>();
            mapParm.put("contractNbillcode",sgSendgoodsDomain.getContractNbbillcode());
            mapParm.put("packageBillno",sgSendgoodsDomain.getPackageBillno());
            mapParm.put("sgSendgoodsDomain", sgSendgoodsDomain);
        	paramMap.put("map", JsonUtil.buildNormalBinder().toJson(mapParm));
        } else if ("cmc.disOrder.updateSendOrderOK".equals(apiCode)) {
            SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(disChannelsendlist.getChannelsendTxt(), SgSendgoodsDomain.class);
            Map<String, Object> mapParm =new HashMap<String, Object>();
            mapParm.put("contractNbillcode",sgSendgoodsDomain.getContractNbbillcode());
            mapParm.put("packageBillno",sgSendgoodsDomain.getPackageBillno());
            mapParm.put("sgSendgoodsDomain", sgSendgoodsDomain);
        	paramMap.put("map", JsonUtil.buildNormalBinder().toJson(mapParm));
        }else if ("cmc.disOrder.saveOcContract".equals(apiCode)
        		||"cmc.disOrder.saveOcContractState".equals(apiCode)) {
        	OcContractReDomain ocContractReDomain = (OcContractReDomain) JsonUtil.buildNormalBinder().getJsonToObject(disChannelsendlist.getChannelsendTxt(), OcContractReDomain.class);
        	paramMap.put("memberCode", ocContractReDomain.getMemberCode());
        	paramMap.put("tenantCode", ocContractReDomain.getTenantCode());
        	paramMap.put("sgSendgoodsDomain", disChannelsendlist.getChannelsendTxt());
        }else if ("rs.resource.sendUpdateChannelQuwey".equals(apiCode)) {
			Map<String, Object> smap=new HashMap<String, Object>();
			smap.put("channelCode",disChannelsendlist.getChannelCode());
			smap.put("tenantCode",disChannelsendlist.getTenantCode());
			smap.put("updateType","disDprice");//分发区域为增量;异常重试为全量;
			// Only direction "ex" (exception retry) rebuilds the full price scope from the stored
			// price configuration. Every other direction forwards the stored text as an
			// incremental channelScopeDomain, with the top-level channel, tenant and updateType
			// fields.
			if(!"ex".equals(disChannelsendlist.getChannelsendDir())){
	        	paramMap.putAll(smap);
	        	paramMap.put("channelScopeDomain", disChannelsendlist.getChannelsendTxt());
			}else{
				DisDprice disDprice = (DisDprice) JsonUtil.buildNormalBinder().getJsonToObject(disChannelsendlist.getChannelsendTxt(), DisDprice.class);
                // A missing price code still sends smap with just channel, tenant and updateType.
                if(null != disDprice && StringUtils.isNotBlank(disDprice.getDpriceCode())){
                    QueryResult<DisDpriceConf> qlist = getDisDpriceService().queryDpriceConfPage(getQueryMapParam("dpriceCode,tenantCode", new Object[]{disDprice.getDpriceCode(),disDprice.getTenantCode()}));
                    smap=makeDpeicelist(smap, qlist.getList());
                }
				String p = JsonUtil.buildNormalBinder().toJson(smap);
			    paramMap.put("map", p);	
			}
		}
        else if ("rs.resource.sendUpdateChannelScope".equals(apiCode)) {
            Map<String, Object> smap=new HashMap<String, Object>();
            smap.put("channelCode",disChannelsendlist.getChannelCode());
            smap.put("tenantCode",disChannelsendlist.getTenantCode());
            smap.put("updateType","disDprice");//分发区域为增量;异常重试为全量;
			if(!"ex".equals(disChannelsendlist.getChannelsendDir())){
	        	paramMap.putAll(smap);
	        	paramMap.put("channelScopeDomain", disChannelsendlist.getChannelsendTxt());
			}else{
				DisDprice disDprice = (DisDprice) JsonUtil.buildNormalBinder().getJsonToObject(disChannelsendlist.getChannelsendTxt(), DisDprice.class);
				if(null != disDprice && StringUtils.isNotBlank(disDprice.getDpriceCode())){
					QueryResult<DisDpriceConf> qlist = getDisDpriceService().queryDpriceConfPage(getQueryMapParam("dpriceCode,tenantCode", new Object[]{disDprice.getDpriceCode(),disDprice.getTenantCode()}));
					smap=makeDpeicelist(smap, qlist.getList());
				}
				String p = JsonUtil.buildNormalBinder().toJson(smap);
			    paramMap.put("map", p);	
			}
        } else if ("cmc.disDel.updateSendCannelDelivery".equals(apiCode)) {
            SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(disChannelsendlist.getChannelsendTxt(), SgSendgoodsDomain.class);
            if(null == sgSendgoodsDomain){
                return "\u6570\u636eJSON\u8f6c\u6362sgOccontractDomain\u4e3a\u7a7a";
            }
            Map<String, Object> mapParm =new HashMap<String, Object>();
            mapParm.put("sendgoodsCode",sgSendgoodsDomain.getSendgoodsCode());
            mapParm.put("contractNbillcode",sgSendgoodsDomain.getContractNbbillcode());
            mapParm.put("packageBillno",sgSendgoodsDomain.getPackageBillno());
            mapParm.put("sgSendgoodsDomain", sgSendgoodsDomain);
            // The cancel reason id and text are fixed values, the same for every cancelled
            // delivery.
            mapParm.put("cancelReasonId", "399");
            mapParm.put("cancelReason", "其他原因");
            paramMap.put("map",JsonUtil.buildNormalBinder().toJson(mapParm));
        }else if ("cmc.disDel.updateSendOrderPlatDelivery".equals(apiCode)) {
            SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(disChannelsendlist.getChannelsendTxt(), SgSendgoodsDomain.class);
            Map<String, Object> mapParm =new HashMap<String, Object>();
            mapParm.put("contractNbillcode",sgSendgoodsDomain.getContractNbbillcode());
            mapParm.put("packageBillno",sgSendgoodsDomain.getPackageBillno());
            mapParm.put("operator", "中台");
            mapParm.put("sgSendgoodsDomain",sgSendgoodsDomain);
        	paramMap.put("map", JsonUtil.buildNormalBinder().toJson(mapParm));
        }
        else if ("cmc.disPm.saveOpenPlatActivityBasicInfo".equals(apiCode)
                || "cmc.disPm.saveSeckillPromotionInfos".equals(apiCode)
                || "cmc.disPm.saveGifPromotionInfos".equals(apiCode)
                || "cmc.disPm.saveSecondFoldPromotionInfos".equals(apiCode)
                || "cmc.disPm.savexyPromoteOpenActivityXy".equals(apiCode)
                || "cmc.disPm.savePromotePromotionInfos".equals(apiCode)
                || "cmc.disPm.saveOpenPlatAcitivitySku".equals(apiCode)
                || "cmc.disPm.saveSeckillPromotionSku".equals(apiCode)
                || "cmc.disPm.saveGifcreatePromotionGiftSku".equals(apiCode)
                || "cmc.disPm.saveSecondFoldPromotionSku".equals(apiCode)
                || "cmc.disPm.saveOpAcitivityXySkuNew".equals(apiCode)
                || "cmc.disPm.savePromotePromotionSku".equals(apiCode)
                || "cmc.disPm.deleteOpenPlatSku".equals(apiCode)
                || "cmc.disPm.deleteSeckillPromotionSku".equals(apiCode)
                || "cmc.disPm.deleteGifPromotionSku".equals(apiCode)
                || "cmc.disPm.deleteSecondFoldPromotionSku".equals(apiCode)
                || "cmc.disPm.deleteOpAcitivityXySkuNew".equals(apiCode)
                || "cmc.disPm.deletePromotePromotionSku".equals(apiCode)
                || "cmc.disPm.deletePassOrCancelActivity".equals(apiCode)
                || "cmc.disPm.deleteSeckillPromotion".equals(apiCode)
                || "cmc.disPm.deleteGifPromotionInfos".equals(apiCode)
                || "cmc.disPm.deleteSecondFoldPromotionInfos".equals(apiCode)
                || "cmc.disPm.cancelxyPromoteOpenActivityXy".equals(apiCode)
                || "cmc.disPm.deletePromotePromotion".equals(apiCode)) { //促销活动
            Map<String, Object> mapParm =new HashMap<String, Object>();
            mapParm.put("pmPromotionDomain",disChannelsendlist.getChannelsendTxt());
            mapParm.put("app_poi_code",disChannelsendlist.getMemberCode());
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(mapParm));
        }
        else if ("cmc.disDel.preparationMealComplete".equals(apiCode)) { //备货完成
            SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(disChannelsendlist.getChannelsendTxt(), SgSendgoodsDomain.class);
            if(null == sgSendgoodsDomain){
                return "\u6570\u636eJSON\u8f6c\u6362sgOccontractDomain\u4e3a\u7a7a";
            }
            Map<String, Object> smap=new HashMap<String, Object>();
            smap.put("contractNbillcode",sgSendgoodsDomain.getContractNbbillcode());
            smap.put("packageBillno",sgSendgoodsDomain.getPackageBillno());
            smap.put("sgSendgoodsDomain",sgSendgoodsDomain);
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(smap));
        }
        else if ("cmc.disDel.arrived".equals(apiCode)) {  //确认送达
            SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(disChannelsendlist.getChannelsendTxt(), SgSendgoodsDomain.class);
            if(null == sgSendgoodsDomain){
                return "\u6570\u636eJSON\u8f6c\u6362sgOccontractDomain\u4e3a\u7a7a";
            }
            Map<String, Object> smap=new HashMap<String, Object>();
            smap.put("contractNbillcode",sgSendgoodsDomain.getContractNbbillcode());
            smap.put("packageBillno",sgSendgoodsDomain.getPackageBillno());
            smap.put("sgSendgoodsDomain",sgSendgoodsDomain);
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(smap));
        }
        else if ("cmc.disDel.delivering".equals(apiCode)) {  //确认配送中
            SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(disChannelsendlist.getChannelsendTxt(), SgSendgoodsDomain.class);
            if(null == sgSendgoodsDomain){
                return "\u6570\u636eJSON\u8f6c\u6362sgOccontractDomain\u4e3a\u7a7a";
            }
            Map<String, Object> smap=new HashMap<String, Object>();
            smap.put("contractNbillcode",sgSendgoodsDomain.getContractNbbillcode());
            smap.put("packageBillno",sgSendgoodsDomain.getPackageBillno());
            smap.put("sgSendgoodsDomain",sgSendgoodsDomain);
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(smap));
        }else if("cmc.disOrder.commentReply".equals(apiCode)){ //回复
            Map<String, Object> mapParm =new HashMap<String, Object>();
            mapParm.put("resEvaluateReplyDomain",disChannelsendlist.getChannelsendTxt());
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(mapParm));
        }
        else if ("*****".equals(apiCode)) {
            paramMap.put("**kbi接口的参数*",disChannelsendlist.getChannelsendTxt());
        }else if("cms.tginfo.saveTginfoBatch".equals(apiCode)){ // 生成商店信息
            // A tenant without opened B2C products, or without a tenant record, gets the same
            // message back, and the row stays pending.
            List<TmProappEnv> tmProappEnvs = queryTmProAppEnv(disChannelsendlist.getTenantCode());
            if(tmProappEnvs == null){
                logger.error(SYS_CODE + ".queryTmProAppEnv is null");
                return "未查询到相关已开通的产品";
            }
            TmTenant tmTenant = getTmTenant(disChannelsendlist.getTenantCode());
            if(tmTenant == null){
                logger.error(SYS_CODE + ".getTmTenant is null");
                return "未查询到相关已开通的产品";
            }

            // Reads the default domain from the remote cache. A blank result leaves every store
            // URL as "".
            String defaultDomain = DisUtil.getRemotMap("tmtenant-code_dmain", "00000000-domain");

            // This may be null, and then no placeholder replacement happens.
            List<TmProappEnv> defTmProappEnvs = queryTmProAppEnv("00000000");

            List<CmsTginfoDomain> cmsTginfoDomainList = new ArrayList<CmsTginfoDomain>();

            for (TmProappEnv tmProappEnv :tmProappEnvs) {
                // Product code "021" is always skipped. A null product code throws here.
                if(tmProappEnv.getProappCode().equals("021")) continue;
                // A product that cannot be found is logged and skipped, and the other environments
                // are still processed.
                TmProapp tmProApp = getTmProApp(tmProappEnv.getProappCode());
                if(tmProApp == null){
                    logger.error(SYS_CODE +".未查询到产品信息");
                    continue;
                }

                String newDomain = "";
                // The store URL is the channel code followed by the platform default domain. When
                // the platform tenant "00000000" has an environment for the same product whose
                // domain contains "{domain}", that placeholder is replaced with this value. The
                // URL stays "" when the default domain or the platform environments are missing.
                if(StringUtils.isNotBlank(defaultDomain) && ListUtil.isNotEmpty(defTmProappEnvs)){
                    // Example: channel "ab", default domain "-d" and environment domain
                    // "x{domain}y" give the URL "xab-dy". Without the placeholder the URL stays
                    // "ab-d".
                    newDomain = disChannelsendlist.getChannelCode().concat(defaultDomain);
                    Optional<TmProappEnv> first = defTmProappEnvs.stream().filter(x -> x.getProappCode().equals(tmProappEnv.getProappCode())).findFirst();
                    if(first.isPresent() && first.get().getProappEnvDomain().indexOf("{domain}") >=0){
                        newDomain = first.get().getProappEnvDomain().replace("{domain}",newDomain);
                    }
                }

                // Each opened product becomes one store entry. Member code and member mcode both
                // take the tenant's operator, and both names take the company name.
                CmsTginfoDomain cmsTginfoDomain = new CmsTginfoDomain();
                cmsTginfoDomain.setAppmanageIcode("");
                cmsTginfoDomain.setTenantCode(disChannelsendlist.getTenantCode());
                cmsTginfoDomain.setOauthEnvCode(tmProApp.getOauthEnvCode());
                cmsTginfoDomain.setChannelCode(disChannelsendlist.getChannelCode());
                cmsTginfoDomain.setTginfoType(0);
                cmsTginfoDomain.setTginfoName(tmProApp.getProappName());
                cmsTginfoDomain.setTginfoCompanyurl(newDomain);
                cmsTginfoDomain.setTginfoExchangeurl(tmProappEnv.getProappEnvDomain1());
                cmsTginfoDomain.setTginfoLogo(tmProappEnv.getProappEnvLogo());
                cmsTginfoDomain.setProappCode(tmProappEnv.getProappCode());
                cmsTginfoDomain.setTginfoFoot(tmProappEnv.getProappEnvFoot());
                cmsTginfoDomain.setTginfoDecription(tmProappEnv.getProappRemark());
                cmsTginfoDomain.setMemberCode(tmTenant.getTenantOpuser());
                cmsTginfoDomain.setMemberMcode(tmTenant.getTenantOpuser());
                cmsTginfoDomain.setMemberName(tmTenant.getTenantCompname());
                cmsTginfoDomain.setMemberMname(tmTenant.getTenantCompname());
                cmsTginfoDomain.setTginfoScope(tmTenant.getTenantRemark());
                cmsTginfoDomain.setGoodsClass(tmProappEnv.getGoodsClass());

                cmsTginfoDomainList.add(cmsTginfoDomain);
            }
            // The whole list travels as one JSON string. When every product is skipped the list is
            // empty and "[]" is sent.
            paramMap.put("cmsTginfoDomainList",JsonUtil.buildNormalBinder().toJson(cmsTginfoDomainList));
        } else if ("tm.proapp.updateTmProappEnvDomainByMemberCode".equals(apiCode)){
            // The memberCode is taken from the payload only when the row has none of its own.
            if(StringUtils.isBlank(memberCode) && StringUtils.isNotBlank(disChannelsendlist.getChannelsendTxt())){
                // The payload is read as a generic map, and its memberCode replaces the common
                // memberCode set at the top of the method.
                Map json = JsonUtil.buildNormalBinder().getJsonToMap(disChannelsendlist.getChannelsendTxt(),String.class,Object.class);
                paramMap.put("memberCode",json.get("memberCode"));
            }
        }else{
            paramMap.put("disChannel",disChannelsendlist.getChannelsendTxt());
            paramMap.put("disChannelDomain",disChannelsendlist.getChannelsendTxt());
        }
        // An empty result tells the caller the parameters are ready. A non-blank one stops the
        // send.
        return "";
    }

    /**
     * Returns the tenant's B2C product environments, or null when there are none. The TreeSet
     * keeps only the first environment seen for each proappCode, and the result comes out sorted
     * by proappCode. A null proappCode throws in the comparator.
     */
    private List<TmProappEnv> queryTmProAppEnv(String tenantCode){
        // The filter asks for the tenant's B2C environments. The same method is also called with
        // "00000000" to get the default environments.
        String apiCode = "tm.proapp.queryProappEnvPage";
        Map map = new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("fuzzy",true);
        map.put("proappEnvType","B2C");
        map.put("rel","rel");

        Map parameter = new HashMap<String,Object>();
        // The filter map is sent as a JSON string under the single key "map".
        parameter.put("map",JsonUtil.buildNonDefaultBinder().toJson(map));

        QueryResult<TmProappEnv> queryResutl = getQueryResutl(apiCode,parameter,TmProappEnv.class);
        if(queryResutl == null || ListUtil.isEmpty(queryResutl.getList())) return null;

        // de-duplicate by proappCode
        return queryResutl.getList().stream().collect(
                Collectors.collectingAndThen(
                        Collectors.toCollection(
                                () -> new TreeSet<>(Comparator.comparing(TmProappEnv::getProappCode))),
                                ArrayList::new));
    }

    /**
     * Products are always read under tenant "00000000", whatever the environment's tenant. A
     * missing product makes the caller skip that environment.
     */
    private TmProapp getTmProApp(String proAppCode){
        String apiCode = "tm.proapp.getProappByCode";
        Map map = new HashMap<String,Object>();
        map.put("tenantCode","00000000");
        map.put("proappCode",proAppCode);
        map.put("rel","rel");

        Map parameter = new HashMap<String,Object>();
        parameter.put("map",JsonUtil.buildNonDefaultBinder().toJson(map));

        return (TmProapp)getForObject(apiCode,TmProapp.class,parameter);
    }
    /**
     * Public lookup of a tenant by code through the internal API, with the filter passed as JSON
     * under "map". The store-info branch treats null as no tenant.
     */
    public TmTenant getTmTenant(String tenantCode) {
        String apiCode = "tm.tenant.getTenantByCode";
        Map map = new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);

        Map parameter = new HashMap<String,Object>();
        parameter.put("map",JsonUtil.buildNonDefaultBinder().toJson(map));
        TmTenant forObject = (TmTenant)getForObject(apiCode,TmTenant.class,parameter);
        return forObject;
     }

    /**
     * Groups price conditions by type into comma-joined strings. A blank term counts as "=", and
     * any other term adds the suffix "Not" to the key. Example: type "area" with "=" and values a
     * and b, plus "area" with "<>" and c, gives {area: "a,b", areaNot: "c"}. An empty config list
     * returns params unchanged, even if it is null.
     */
    private Map<String, Object> makeDpeicelist(Map<String, Object> params,List<DisDpriceConf> disDpriceConfList){
        if(ListUtil.isEmpty(disDpriceConfList)){
            return params;
        }
        if(null == params){
            params=new HashMap<String, Object>();
        }
        for(DisDpriceConf disDpriceConf:disDpriceConfList){
            String term="";
            if(StringUtils.isBlank(disDpriceConf.getDpriceConfTerm())){
                // The blank term is written back into the config object, so the loaded list is
                // changed in place.
                disDpriceConf.setDpriceConfTerm("=");
            }
            if(!"=".equals(disDpriceConf.getDpriceConfTerm())){
                term="Not";
            }
            // Keys share the map with the fields already in params. A config type equal to an
            // existing key, such as "tenantCode", therefore gets its value appended to that field
            // with a comma.
            String list=(String)params.get(disDpriceConf.getDpriceConfType()+term);
            if(StringUtils.isBlank(list)){
                list=disDpriceConf.getDpriceConfValue();
            }else{
                list=list+","+disDpriceConf.getDpriceConfValue();
            }

            params.put(disDpriceConf.getDpriceConfType()+term, list);
        }
        return params;
    }
    /**
     * Resolves a goods's external code for a channel. The channel is read from the cache under
     * "channelCode-tenantCode", for example "C1-T1" for channel C1 and tenant T1.
     */
    private String getGoodsEocode(String channelCode,String tenantCode,String goodsNo,String goodsCode,String rsMemberCode){
        if(StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(rsMemberCode)){
            return null;
        }
        String channelStr= DisUtil.getMap("DisChannel-channelCode",channelCode+"-"+tenantCode);
        DisChannel disChannel = (DisChannel) JsonUtil.buildNormalBinder().getJsonToObject(channelStr, DisChannel.class);
        String goodsEocode=null;
        // The member-specific lookup is used only when the cached channel has goods type "1" and
        // its member code differs from the resource's owner. A missing channel, any other goods
        // type, or the owner's own channel uses the plain goods-code lookup.
        if(null == disChannel || null == disChannel.getChannelGoodstype() || !"1".equals(disChannel.getChannelGoodstype()) || rsMemberCode.equals(disChannel.getChannelMemcode())){
            if(StringUtils.isBlank(goodsCode)){
                return null;
            }
            goodsEocode=getGoodsEocode(goodsCode,tenantCode);
        }else{
            if(StringUtils.isBlank(goodsNo)){
                return null;
            }
            // The member lookup uses the channel's member code, not the resource's member code.
            goodsEocode=getGoodsMemEocode(goodsNo,disChannel.getChannelMemcode(),null,null,tenantCode);
        }
        return goodsEocode;
    }
    /**
     * SKU counterpart that uses the same cache key and the same channel rule.
     */
    private String getSkuEocode(String channelCode,String tenantCode,String skuNo,String skuCode,String rsMemberCode){
        if(StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(rsMemberCode)){
            return null;
        }
        String channelStr= DisUtil.getMap("DisChannel-channelCode",channelCode+"-"+tenantCode);
        DisChannel disChannel = (DisChannel) JsonUtil.buildNormalBinder().getJsonToObject(channelStr, DisChannel.class);
        String skuEocode=null;
        // The same rule as for goods. A blank skuCode or skuNo here makes the inner overload
        // return null.
        if(null == disChannel || null == disChannel.getChannelGoodstype() || !"1".equals(disChannel.getChannelGoodstype()) || rsMemberCode.equals(disChannel.getChannelMemcode())){
            skuEocode=getSkuEocode(skuCode,tenantCode);
        }else{
            skuEocode=getSkuMemEocode(skuNo,disChannel.getChannelMemcode(),null,null,tenantCode);
        }
        return skuEocode;
    }
    
    
    /**
     * Clears the id, the own code and the parent refund code of each refund file and refund goods
     * line in place. It always returns null.
     */
    private String buildReGoods(DisRefundDomain disRefundDomain){
    	if(null == disRefundDomain){
    		return null;
    	}
    	if(ListUtil.isNotEmpty(disRefundDomain.getOcRefundFileDomainList())){
    		for(DisRefundFileDomain disRefundFileDomain : disRefundDomain.getOcRefundFileDomainList()){
    			disRefundFileDomain.setRefundFileId(null);
    			disRefundFileDomain.setRefundCode(null);
    			disRefundFileDomain.setRefundFileCode(null);
    		}
    	}	
    	if(ListUtil.isNotEmpty(disRefundDomain.getOcRefundGoodsDomainList())){
	    	for(DisRefundGoodsDomain disRefundGoodsDomain : disRefundDomain.getOcRefundGoodsDomainList()){
	    		disRefundGoodsDomain.setRefundGoodsId(null);
	    		disRefundGoodsDomain.setRefundGoodsCode(null);
	    		disRefundGoodsDomain.setRefundCode(null);
	    	}
    	}
    	return null ;
    }
    /**
     * Clears the keys of contract products, settlements, packages and goods lines in place and
     * fills in missing goods codes. It always returns null, so the message check after it in
     * buildParam never stops the send.
     */
    private String buildGoods(DisContractDomain disContractDomain){
    	// With no packages, nothing is cleared at all. The product and settlement lists keep their
    	// keys too, since the method returns before reaching them.
    	if(null == disContractDomain || ListUtil.isEmpty(disContractDomain.getPackageList())){
    		return null ;
    	}
    	if(ListUtil.isNotEmpty(disContractDomain.getOcContractproDomainList())){
    		for(DisContractproDomain disContractproDomain : disContractDomain.getOcContractproDomainList()){
    			disContractproDomain.setContractproId(null);
    			disContractproDomain.setContractproBillcode(null);
    			disContractproDomain.setContractBillcode(null);
    		}
    	}
    	if(ListUtil.isNotEmpty(disContractDomain.getOcContractSettlList())){
	    	for(DisContractSettlDomain disContractSettlDomain : disContractDomain.getOcContractSettlList()){
	    		disContractSettlDomain.setContractSettlId(null);
	    		disContractSettlDomain.setContractSettlBillcode(null);
	    		disContractSettlDomain.setContractBillcode(null);
	    	}
    	}
    	// For each package, the package id and code are cleared before its goods lines are
    	// handled.
    	for(DisPackageDomain disPackageDomain : disContractDomain.getPackageList()){
    		disPackageDomain.setPackageId(null);
    		disPackageDomain.setPackageCode(null);
    		String code = "";
    		for(DisContractGoodsDomain disContractGoodsDomain: disPackageDomain.getContractGoodsList()){
    			// code keeps the previous line's original contract bill code, so it can be used as
    			// the last fallback goods code.
    			code = disContractGoodsDomain.getContractBillcode();
    			disContractGoodsDomain.setContractBillcode(null);
    			disContractGoodsDomain.setContractGoodsCode(null);
    			disContractGoodsDomain.setContractGoodsId(null);
    			// For gtype "2" lines without a skuCode, goodsCode falls back in order to skuNo,
    			// then skuEocode, then the bill code. skuCode is then set to the resulting
    			// goodsCode.
    			if("2".equals(disContractGoodsDomain.getContractGoodsGtype()) && StringUtils.isBlank(disContractGoodsDomain.getSkuCode())){
    				disContractGoodsDomain.setGoodsCode(disContractGoodsDomain.getSkuNo());
    				if(StringUtils.isBlank(disContractGoodsDomain.getGoodsCode())){
    					disContractGoodsDomain.setGoodsCode(disContractGoodsDomain.getSkuEocode());
    				}
    				if(StringUtils.isBlank(disContractGoodsDomain.getGoodsCode())){
    					// Example: a gtype "2" line with bill code B1 and no skuCode, skuNo or
    					// skuEocode ends with goodsCode and skuCode both B1, because code was read
    					// from this line before its bill code was cleared.
    					disContractGoodsDomain.setGoodsCode(code);
    				}
    				if(StringUtils.isBlank(disContractGoodsDomain.getSkuCode())){
    					disContractGoodsDomain.setSkuCode(disContractGoodsDomain.getGoodsCode());
    				}
    			}
    		}
		}
    	return null ;
    }
    
    
    /**
     * Sends one pending row and returns "" on success or a message otherwise. A blank code or
     * tenant returns "param is null" without logging or sending.
     */
    @Override
    public String saveApiSendChannelsendlist(DisChannelsendlist disChannelsendlist) throws ApiException {
        if(null == disChannelsendlist || StringUtils.isBlank(disChannelsendlist.getChannelsendlistCode()) || StringUtils.isBlank(disChannelsendlist.getTenantCode())){
            return "param is null";
        }
        // The channel is read from the cache only when the row names one, so a row without a
        // channel code always goes on to be sent.
        if(StringUtils.isNotBlank(disChannelsendlist.getChannelCode())) {
            String channelStr = DisUtil.getMap("DisChannel-channelCode", disChannelsendlist.getChannelCode() + "-" + disChannelsendlist.getTenantCode());
            DisChannel disChannel = (DisChannel) JsonUtil.buildNormalBinder().getJsonToObject(channelStr, DisChannel.class);
            // A channel whose tginfoCode is "stop" drops only APIs whose code starts with "cmc.".
            // The row is neither sent nor deleted, and "" is returned as if it had succeeded. A
            // null API code throws here.
            if (null != disChannel && "stop".equals(disChannel.getTginfoCode())
                    && disChannelsendlist.getChannelsendApiApicode().indexOf("cmc.") == 0) { // 渠道停用时不处理cmc.接口的数据
                logger.error(SYS_CODE + ".saveApiSendChannelsendlist.stop", disChannelsendlist.getChannelsendlistCode() + "=" + disChannelsendlist.getChannelCode() + "-" + disChannelsendlist.getTenantCode());
                return "";
            }
        }
        // The full row, including its payload, is logged at error level before every send. The
        // second log line below adds the built parameters.
        logger.error(SYS_CODE + ".saveApiSendChannelsendlistStr","disChannelsendlist"+JsonUtil.buildNormalBinder().toJson(disChannelsendlist));
        Map<String, Object> paramMap=new HashMap<String, Object>();
        Map<String, Object> callparamMap=new HashMap<String, Object>();
        // buildParam fills paramMap (sent to the channel API) and callparamMap (goodsCode/skuCode
        // kept for the follow-up state updates below). A non-blank return is an error message and
        // stops the send before any remote call, so the pending row stays in place to be retried.
        String parammsg = buildParam(disChannelsendlist, paramMap,callparamMap);
        logger.error(SYS_CODE + ".saveApiSendChannelsendlist","disChannelsendlist"+JsonUtil.buildNormalBinder().toJson(disChannelsendlist)+"paramMap"+JsonUtil.buildNormalBinder().toJson(paramMap));
        if(StringUtils.isNotBlank(parammsg)){
        	return parammsg;
        }
        // Holds the appKey field from a JSON success reply.
        String appKey = "";
        try {
            // The reply is treated as success when it is blank, when it is a JSON object whose
            // "state" is "success", or when it is plain text equal to "success" ignoring case. Any
            // other reply is returned, cut to at most 200 characters, and the pending row is kept.
            String msg = (String) getInternalRouter().inInvoke(disChannelsendlist.getChannelsendApiApicode(), "1.0", "0", paramMap);
            logger.info(SYS_CODE + ".saveApiSendChannelsendlist.inInvoke.result",msg);
            if(StringUtils.isNotBlank(msg)){
                msg =msg.trim();
                // Example: the reply {"state":"fail"} is returned as the error message, while the
                // plain reply "SUCCESS" passes as success.
                if(msg.indexOf("{")==0){
                    Map<String, String> m = JsonUtil.buildNormalBinder().getJsonToMap(msg, String.class, String.class);
                    if(MapUtil.isEmpty(m) || StringUtils.isBlank(m.get("state")) || !"success".equals(m.get("state"))){
                    	if(msg.length()>200){
                    		msg=msg.substring(0, 200);
                    	}
                        return msg;
                    }
                    // appKey is read only from a JSON success reply. It is used only by the
                    // am.appmanage.saveAppmanageByDis branch below, and stays "" for plain-text
                    // replies.
                    appKey=m.get("appKey");
                }else{
                    if(!"success".equals(msg.toLowerCase())){
                    	if(msg.length()>200){
                    		msg=msg.substring(0, 200);
                    	}
                        return msg;
                    }
                }
            }
        }catch (Exception e){
            logger.error(SYS_CODE + ".saveApiSendChannelsendlist.ex", e);
            // A remote exception is turned into a returned message instead of being rethrown, so
            // the row stays pending and no backup is written.
            return "调用异常:"+e.getMessage();
        }
        // Read only after a successful reply, to choose the follow-up updates.
        String apiCode=disChannelsendlist.getChannelsendApiApicode();
        // A copy failure is only logged. The backup save then works on whatever was copied, and a
        // blank tenant there makes the flag check skip the backup and return "".
        DisChannelsendlistbakDomain disChannelsendlistbakDomain = new DisChannelsendlistbakDomain();
        try {
            BeanUtils.copyAllPropertys(disChannelsendlistbakDomain, disChannelsendlist);
        }catch (Exception e){
            logger.error(SYS_CODE + ".saveApiSendChannelsendlist.make", e);
        }
        // Order matters here. The backup copy is written first, then the pending row is deleted by
        // code. delChannelsendlistModelByCode throws unless exactly one row is removed, so a row
        // that was already deleted fails the call after the backup exists. saveChannelsendlistbak
        // can also skip the backup entirely when its flag setting is off.
        this.saveChannelsendlistbak(disChannelsendlistbakDomain);
        this.deleteChannelsendlistByCode(disChannelsendlist.getTenantCode(),disChannelsendlist.getChannelsendlistCode());
        if ("oc.contractEngine.sendsaveContract".equals(apiCode)) {
        	
        	// billCode was put into paramMap by buildParam for the contract branch. Its send state
        	// moves from 0 to 1 only after a successful call.
        	disContractService.updateContractSendStateByCode(disChannelsendlist.getTenantCode(), (String)paramMap.get("billCode"), 1, 0, null);
		}else if ("oc.refundEngine.sendSaveRefund".equals(apiCode)) {
			// The refund's send state moves from 0 to 1 using the original refund code kept in
			// billCode.
			disOcRefundService.updateRefundSendStateByCode(disChannelsendlist.getTenantCode(), (String)paramMap.get("billCode"), 1, 0, null);
		}
        if ("am.appmanage.saveAppmanageByDis".equals(apiCode)) {
        	// appKey is "" when the reply was blank or plain text, and that value is passed on as
        	// well.
        	disChannelService.updateChannelOpcode(appKey, disChannelsendlist.getChannelCode(), disChannelsendlist.getTenantCode());
        }
        // Goods, SKU and goods-class sends then push a next state to the resource service.
        // insert/skuinsert sets 2, down/skudown sets 1, and any delete direction sets -1. Goods
        // directions use the goodsCode and sku directions use the skuCode captured in
        // callparamMap, and the call is skipped when that code is blank.
        if (DistributionConstants.channelsendType_RsResourceGoods.equals(disChannelsendlist.getChannelsendType())
        		|| DistributionConstants.channelsendType_RsSku.equals(disChannelsendlist.getChannelsendType())
                || DistributionConstants.channelsendType_DisRsGoodsClass.equals(disChannelsendlist.getChannelsendType())
        ) {
            // Directions outside these three groups, such as an update, change no state.
            // Goods-class rows put no goodsCode or skuCode into callparamMap, so their next-state
            // calls are skipped as blank.
            String channelsendDir=disChannelsendlist.getChannelsendDir();
            if("insert".equals(channelsendDir)||"skuinsert".equals(channelsendDir)){
            	if("insert".equals(channelsendDir)){
            		updateGoodsNextState((String)callparamMap.get("goodsCode"), disChannelsendlist.getTenantCode(), 2, null);
            	}
            	if("skuinsert".equals(channelsendDir)){
            		updateSkuNextState((String)callparamMap.get("skuCode"), disChannelsendlist.getTenantCode(), 2, null);
            	}
            }else if("down".equals(channelsendDir)||"skudown".equals(channelsendDir)){
            	if("down".equals(channelsendDir)){
            		updateGoodsNextState((String)callparamMap.get("goodsCode"), disChannelsendlist.getTenantCode(), 1, null);
            	}
            	if("skudown".equals(channelsendDir)){
            		updateSkuNextState((String)callparamMap.get("skuCode"), disChannelsendlist.getTenantCode(), 1, null);
            	}
            }else if("deleteop".equals(channelsendDir)||"skudeleteop".equals(channelsendDir)||"delete".equals(channelsendDir)||"skudelete".equals(channelsendDir)){
            	if("deleteop".equals(channelsendDir)||"delete".equals(channelsendDir)){
            		updateGoodsNextState((String)callparamMap.get("goodsCode"), disChannelsendlist.getTenantCode(), -1, null);
            	}
            	if("skudeleteop".equals(channelsendDir)||"skudelete".equals(channelsendDir)){
            		updateSkuNextState((String)callparamMap.get("skuCode"), disChannelsendlist.getTenantCode(), -1, null);
            	}
            }
        }
        return "";
    }

    /**
     * Runs one load pass on the calling thread. With a 5 second sleep per round and at most 11
     * rounds, a call can take 55 seconds plus query time.
     */
    @Override
    public void loadSendChannelsendlistProcess() {
        loadDb();
    }

    /**
     * Pages through pending rows, oldest first, and hands each page to the send engine's put pool.
     * It stops on an empty page, a short page, or after 11 rounds, sleeping 5 seconds each round,
     * and then resets the engine's start row. The start row is read from the engine on every
     * round, so the page position is tracked by the engine. The value computed from recordCountNo
     * is overwritten at the top of each round.
     */
    private void loadDb() {
        try {
            try {
                // Rows are read oldest first by GMT_CREATE, so the earliest queued sends are
                // handed out first.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("order", true);
                map.put("orderStr", "GMT_CREATE asc");
                int startRow = 0;
                boolean flag = true;
                QueryResult<DisChannelsendlist> result = null;
                int xh = 0;
                do {
                	startRow = getEsSendEngineService().getStartRow();
                    map.put("startRow", startRow);
                    // The page size comes from the engine, and the same value decides below
                    // whether a page was full.
                    map.put("rows", getEsSendEngineService().getPage());
                    result = this.queryChannelsendlistPage(map);
                    if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
                        startRow = result.getPageTools().getRecordCountNo();
                        // Each non-empty page is wrapped in a put thread and added to the engine's
                        // put pool. How and when it runs is up to the engine.
                        getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(), result.getRows()));
                        // Example: with a page size of 100, a page of 100 rows continues the loop,
                        // while a page of 37 ends it after this round's sleep.
                        if (result.getRows().size() != getEsSendEngineService().getPage()) {
                            flag = false;
                        }
                    } else {
                        flag = false;
                    }
                    Thread.sleep(5000);
                    xh++;
                    if (xh > 10) {
                        flag = false;
                    }
                } while (flag);
                // The start row is reset only after a normal end, and an exception skips this
                // reset.
                getEsSendEngineService().initStartRow();
            } catch (Exception e) {
                // Any failure, including an interrupted sleep, is wrapped in ApiException.
                throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
            }
        } finally {
        }
    }
    /**
     * Lock for the esdis engine. Each engine has its own lock, so creating one kind never waits on
     * another kind.
     */
    private static Object dislock = new Object();

    /**
     * Shared esdis engine, created on the first getter call.
     */
    private static EsdisSendEngineService esdisSendEngineService;

    /**
     * Same lazy pattern: create the engine once under dislock, register 30 poll threads, then
     * return the shared instance.
     */
    public static EsdisSendEngineService getEsdisSendEngineService() {
        synchronized (dislock) {
            if (null == esdisSendEngineService) {
            	esdisSendEngineService = new EsdisSendEngineService((DisChannelsendlistService) SpringApplicationContextUtil.getBean("disChannelsendlistService"),
                        (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
            	for (int i = 0; i < 30; i++) {
            		esdisSendEngineService.addPollPool(new EsdisSendEnginePollThread(esdisSendEngineService));
                }
            }
        }
        return esdisSendEngineService;
    }
    /**
     * Lock that guards only the esoc engine's creation.
     */
    private static Object oclock = new Object();

    /**
     * Shared esoc engine, created on the first getter call.
     */
    private static EsocSendEngineService esocSendEngineService;

    /**
     * Creates the esoc engine and its 30 poll threads once under oclock. Later calls return the
     * same instance.
     */
    public static EsocSendEngineService getEsocSendEngineService() {
        synchronized (oclock) {
            if (null == esocSendEngineService) {
            	esocSendEngineService = new EsocSendEngineService((DisChannelsendlistService) SpringApplicationContextUtil.getBean("disChannelsendlistService"),
                        (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
            	for (int i = 0; i < 30; i++) {
            		esocSendEngineService.addPollPool(new EsocSendEnginePollThread(esocSendEngineService));
                }
            }
        }
        return esocSendEngineService;
    }
    /**
     * Lock that guards only the espm engine's creation.
     */
    private static Object pmlock = new Object();

    /**
     * Shared espm engine, created on the first getter call.
     */
    private static EspmSendEngineService espmSendEngineService;

    /**
     * Creates the espm engine and its 30 poll threads once under pmlock. Later calls return the
     * same instance.
     */
    public static EspmSendEngineService getEspmSendEngineService() {
        synchronized (pmlock) {
            if (null == espmSendEngineService) {
            	espmSendEngineService = new EspmSendEngineService((DisChannelsendlistService) SpringApplicationContextUtil.getBean("disChannelsendlistService"),
                        (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
            	for (int i = 0; i < 30; i++) {
            		espmSendEngineService.addPollPool(new EspmSendEnginePollThread(espmSendEngineService));
                }
            }
        }
        return espmSendEngineService;
    }
    /**
     * Lock that guards only the esre engine's creation.
     */
    private static Object relock = new Object();

    /**
     * Shared esre engine, created on the first getter call.
     */
    private static EsreSendEngineService esreSendEngineService;

    /**
     * Creates the esre engine and its 30 poll threads once under relock. Later calls return the
     * same instance.
     */
    public static EsreSendEngineService getEsreSendEngineService() {
        synchronized (relock) {
            if (null == esreSendEngineService) {
            	esreSendEngineService = new EsreSendEngineService((DisChannelsendlistService) SpringApplicationContextUtil.getBean("disChannelsendlistService"),
                        (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
            	for (int i = 0; i < 30; i++) {
            		esreSendEngineService.addPollPool(new EsreSendEnginePollThread(esreSendEngineService));
                }
            }
        }
        return esreSendEngineService;
    }
    /**
     * Lock that guards only the esrs engine's creation.
     */
    private static Object rslock = new Object();
    /**
     * Shared esrs engine, created on the first getter call.
     */
    private static EsrsSendEngineService esrsSendEngineService;

    /**
     * Creates the esrs engine and its 30 poll threads once under rslock. Later calls return the
     * same instance.
     */
    public static EsrsSendEngineService getEsrsSendEngineService() {
        synchronized (rslock) {
            if (null == esrsSendEngineService) {
            	esrsSendEngineService = new EsrsSendEngineService((DisChannelsendlistService) SpringApplicationContextUtil.getBean("disChannelsendlistService"),
                        (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
            	for (int i = 0; i < 30; i++) {
            		esrsSendEngineService.addPollPool(new EsrsSendEnginePollThread(esrsSendEngineService));
                }
            }
        }
        return esrsSendEngineService;
    }




    /**
     * Lock that guards only the essg engine's creation.
     */
    private static Object sglock = new Object();
    /**
     * Shared essg engine, created on the first getter call.
     */
    private static EssgSendEngineService essgSendEngineService;

    /**
     * Creates the essg engine and its 30 poll threads once under sglock. Later calls return the
     * same instance.
     */
    public static EssgSendEngineService getEssgSendEngineService() {
        synchronized (sglock) {
            if (null == essgSendEngineService) {
            	essgSendEngineService = new EssgSendEngineService((DisChannelsendlistService) SpringApplicationContextUtil.getBean("disChannelsendlistService"),
                        (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
            	for (int i = 0; i < 30; i++) {
            		essgSendEngineService.addPollPool(new EssgSendEnginePollThread(essgSendEngineService));
                }
            }
        }
        return essgSendEngineService;
    }





}
