/*
 * Persists settlement operation rows and the per-beneficiary settlement rows derived from them,
 * and builds those derived rows from a contract's goods. saveShsettlOplistBatchRe stores operation
 * rows for an order. saveSendList then moves one row from state 0 to 1, loads its scheme, contract
 * and the buyer's distribution chain, and make prices each beneficiary from layered rate rules
 * matched by checkConf. saveShsettlList stores each resulting row with its SKU lines and queues
 * channel-send records, while refunds and points transfers adjust or pay out stored rows. Two
 * static send services are created once, each under its own lock, from the Spring context.
 */
package com.talvibex.laser.service.share.service.impl;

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
import com.talvibex.laser.service.share.domain.OcRefundDomain;
import com.talvibex.laser.service.share.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.share.domain.ShChannelsendDomain;
import com.talvibex.laser.service.share.domain.ShShsettlListDomain;
import com.talvibex.laser.service.share.domain.ShShsettlListReDomain;
import com.talvibex.laser.service.share.domain.ShShsettlOplistBean;
import com.talvibex.laser.service.share.domain.ShShsettlOplistDomain;
import com.talvibex.laser.service.share.domain.ShShsettlOplistReDomain;
import com.talvibex.laser.service.share.domain.ShShsettlOpskuDomain;
import com.talvibex.laser.service.share.domain.UpmUpointsClearDomain;
import com.talvibex.laser.service.share.model.ShChannelsend;
import com.talvibex.laser.service.share.model.ShShsettl;
import com.talvibex.laser.service.share.model.ShShsettlList;
import com.talvibex.laser.service.share.model.ShShsettlOplist;
import com.talvibex.laser.service.share.model.ShShsettlOpsku;
import com.talvibex.laser.service.share.model.ShShsettlRatecon;
import com.talvibex.laser.service.share.model.ShShsettlRateconu;
import com.talvibex.laser.service.share.model.ShShsettlUratecon;
import com.talvibex.laser.service.share.model.ShShsettlUser;
import com.talvibex.laser.service.share.model.UmUserinfo;
import com.talvibex.laser.service.share.model.UmUserinfoQua;
import com.talvibex.laser.service.share.model.UserSession;
import com.talvibex.laser.service.share.send.ChannelSendPutThread;
import com.talvibex.laser.service.share.send.SendPollThread;
import com.talvibex.laser.service.share.send.SendService;
import com.talvibex.laser.service.share.send.SendTransferPollThread;
import com.talvibex.laser.service.share.send.SendTransferService;
import com.talvibex.laser.service.share.service.ShChannelsendService;
import com.talvibex.laser.service.share.service.ShShsettlBaseService;
import com.talvibex.laser.service.share.service.ShShsettlOplistService;
import com.talvibex.laser.service.share.service.ShShsettlOpskuService;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShShsettlOplistServiceImpl extends BaseServiceImpl implements ShShsettlOplistService {
    /**
     * Prefix for every log key and ApiException code raised here, so a code such as
     * SYS_CODE+".updateShsettlListModel.num" points to the exact guard that fired.
     */
    private static final String SYS_CODE = "sh.ShShsettlOplistServiceImpl";

    /**
     * Collaborators are injected through the setters below and used without null checks, so each
     * must be wired before any public method runs; the two mappers back the ShShsettlOplist and
     * ShShsettlList rows, the services supply users, schemes, rate rules, SKU lines and channel
     * sends.
     */
    private ShShsettlOplistMapper shShsettlOplistMapper;
    private ShShsettlListMapper shShsettlListMapper;
    private ShShsettlUserService shShsettlUserService;
    private ShShsettlService shShsettlService;
    private ShShsettlRateconService shShsettlRateconService;
    
    private ShShsettlUrateconService shShsettlUrateconService;
    private ShChannelsendService shChannelsendService;
    private ShShsettlOpskuService shShsettlOpskuService;
    
    public ShShsettlOpskuService getShShsettlOpskuService() {
		return shShsettlOpskuService;
	}

	public void setShShsettlOpskuService(ShShsettlOpskuService shShsettlOpskuService) {
		this.shShsettlOpskuService = shShsettlOpskuService;
	}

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
	 * Reads the clock from the database through the mapper, so stamps follow database time; on any
	 * failure it logs and returns null, and that null is then stored unchanged in gmtCreate or
	 * gmtModified.
	 */
	private Date getSysDate() {
        try {
            return this.shShsettlOplistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

	/**
	 * Returns an empty string when the domain passes, "参数为空" for a null domain, or the
	 * concatenated per-field messages; callers treat any non-blank result as failure and throw it
	 * as the ApiException message.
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
	 * Prepares a new row for insert: dataState defaults to 0, a caller-set gmtCreate is kept,
	 * gmtModified is always overwritten, and a blank code gets createUUIDString. The two clock
	 * reads are separate queries, so the two stamps can differ slightly.
	 */
	private void setShsettlOplistDefault(ShShsettlOplist shShsettlOplist) {
        if (null == shShsettlOplist) {
            return ;
        }
        if (null == shShsettlOplist.getDataState()) {
            shShsettlOplist.setDataState(0);
        }
        if (null == shShsettlOplist.getGmtCreate()) {
            shShsettlOplist.setGmtCreate(getSysDate());
        }
        shShsettlOplist.setGmtModified(getSysDate());
        
        // The code must exist at this point because saveShsettlOplist returns it and the by-code
        // lookups, state updates and SKU lines all key on it.
        if(StringUtils.isBlank(shShsettlOplist.getShsettlOplistCode())){
        	shShsettlOplist.setShsettlOplistCode(createUUIDString());
        }
    
    }
    
    /**
     * Falls back to 0 when the max-code query fails, so a caller cannot tell an empty table from
     * an error.
     */
    private  int getShsettlOplistMaxCode() {
        try {
            return this.shShsettlOplistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getShsettlOplistMaxCode", e);
            return 0;
        }
    }

    /**
     * Updates refresh only gmtModified; gmtCreate and dataState keep whatever the loaded row
     * holds.
     */
    private void setShsettlOplistUpdataDefault(ShShsettlOplist shShsettlOplist) {
        if (null == shShsettlOplist) {
            return;
        }
        shShsettlOplist.setGmtModified(getSysDate());
    }

    /**
     * A null row is ignored silently; any mapper exception is rethrown as ApiException with an
     * ".ex" code so callers see a single exception type.
     */
    private void saveShsettlOplistModel(ShShsettlOplist shShsettlOplist) throws ApiException {
        if (null == shShsettlOplist) {
            return;
        }
        try {
            this.shShsettlOplistMapper.insert(shShsettlOplist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveShsettlOplistModel.ex", e);
        }
    }

    /**
     * A null or empty list returns before insertBatch, so the mapper never receives an empty
     * batch; otherwise the whole list goes in one call.
     */
    private void saveShsettlOplistBatchModel(List<ShShsettlOplist> shShsettlOplistList) throws ApiException {
        if (null == shShsettlOplistList || shShsettlOplistList.isEmpty()) {
            return;
        }
        try {
            this.shShsettlOplistMapper.insertBatch(shShsettlOplistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveShsettlOplistBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row or a query failure alike; updateShsettlOplist
     * turns that null into the "数据为空" error.
     */
    private ShShsettlOplist getShsettlOplistModelById(Integer shsettlOplistId) {
        if (null == shsettlOplistId) {
            return null;
        }
        try {
            return this.shShsettlOplistMapper.selectByPrimaryKey(shsettlOplistId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getShsettlOplistModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and shsettlOplistCode; an empty map returns null without
     * querying, and failures are logged and reported as null.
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
     * Exactly one row must be deleted: zero or several matches raise the ".num" error. The method
     * throws ApiException without a throws clause, so ApiException is an unchecked exception.
     */
    private void delShsettlOplistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int num = 0;
        try {
            num = this.shShsettlOplistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delShsettlOplistModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".delShsettlOplistModelByCode.num");
        }
    }
    
    private void deleteShsettlOplistModel(Integer shsettlOplistId) throws ApiException {
        if (null == shsettlOplistId) {
            return;
        }
        int num = 0;
        try {
            num = this.shShsettlOplistMapper.deleteByPrimaryKey(shsettlOplistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteShsettlOplistModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".deleteShsettlOplistModel.num");
        }
    }

    /**
     * The update writes the full row by primary key and demands exactly one affected row,
     * otherwise ".num" is thrown.
     */
    private void updateShsettlOplistModel(ShShsettlOplist shShsettlOplist) throws ApiException {
        if (null == shShsettlOplist) {
            return;
        }
        int num = 0;
        try {
            num = this.shShsettlOplistMapper.updateByPrimaryKey(shShsettlOplist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateShsettlOplistModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".updateShsettlOplistModel.num");
        }
    }

    /**
     * Builds the parameter map from the id, the new dataState and the expected oldDataState, then
     * merges expmap last, so an expmap key of the same name replaces them. A null id or dataState
     * is a no-op; zero affected rows raise ".null", while several affected rows are accepted.
     */
    private void updateStateShsettlOplistModel(Integer shsettlOplistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == shsettlOplistId || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("shsettlOplistId", shsettlOplistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.shShsettlOplistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateShsettlOplistModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateShsettlOplistModel.null");
        }
    }

    /**
     * Same as the id form but keyed by tenantCode and code; only a blank code or a null dataState
     * skips the call, and a null tenantCode is passed through as is.
     */
    private void updateStateShsettlOplistModelByCode(String tenantCode, String shsettlOplistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(shsettlOplistCode) || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("shsettlOplistCode", shsettlOplistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.shShsettlOplistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateShsettlOplistModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateShsettlOplistModelByCode.null");
        }
    }

    /**
     * With oldShsettlOplist given, the loaded instance itself is overwritten from the domain and
     * returned, so update callers modify the object they fetched; otherwise a fresh row is filled.
     * A copy failure is logged and yields null.
     */
    private ShShsettlOplist makeShsettlOplist(ShShsettlOplistDomain shShsettlOplistDomain, ShShsettlOplist oldShsettlOplist) {
        if (null == shShsettlOplistDomain) {
            return null;
        }
        ShShsettlOplist shShsettlOplist = null;// 设置修改后的值
        if (null == oldShsettlOplist) {
            shShsettlOplist = new ShShsettlOplist();
        } else {
            shShsettlOplist = oldShsettlOplist;
        }
        try {
            BeanUtils.copyAllPropertys(shShsettlOplist, shShsettlOplistDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeShsettlOplist", e);
            return null;
        }
        return shShsettlOplist;
    }

    /**
     * Builds the response domain from a stored row; a null row or a copy failure yields null.
     */
    private ShShsettlOplistReDomain makeShShsettlOplistReDomain(ShShsettlOplist shShsettlOplist) {
        if (null == shShsettlOplist) {
            return null;
        }
        ShShsettlOplistReDomain reShsettlOplistDomain = new ShShsettlOplistReDomain();
        try {
            BeanUtils.copyAllPropertys(reShsettlOplistDomain, shShsettlOplist);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeShShsettlOplistReDomain", e);
            return null;
        }
        return reShsettlOplistDomain;
    }

    /**
     * Query failures are logged and returned as null rather than thrown, so the paging result
     * built from this can carry a null list.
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
     * A failed count query leaves the count at 0 and is only logged.
     */
    private int countShsettlOplist(Map<String, Object> map) {
        int count = 0;
        try {
            count = shShsettlOplistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countShsettlOplist", e);
        }
        return count;
    }

    /**
     * Validation, copy and defaults run in that order; a validation failure throws with the
     * collected messages, so nothing is built or stored for invalid input.
     */
    private ShShsettlOplist createShShsettlOplist(ShShsettlOplistDomain shShsettlOplistDomain){
        String errMsg = this.checkShsettlOplist(shShsettlOplistDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".saveShsettlOplist.checkShsettlOplist", errMsg);
        }
        ShShsettlOplist shShsettlOplist = makeShsettlOplist(shShsettlOplistDomain, null);
        this.setShsettlOplistDefault(shShsettlOplist);
        return shShsettlOplist;
    }
    
    
    /**
     * Same rule for settlement rows: only tenantCode is required, and a null domain reports
     * "参数为空".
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
	 * Mirrors setShsettlOplistDefault for settlement rows; the shsettlListCode assigned here is
	 * what saveShsettlList stamps onto the SKU lines and what makeShShsettlList later queries them
	 * by.
	 */
	private void setShsettlListDefault(ShShsettlList shShsettlList) {
        if (null == shShsettlList) {
            return ;
        }
        if (null == shShsettlList.getDataState()) {
            shShsettlList.setDataState(0);
        }
        if (null == shShsettlList.getGmtCreate()) {
            shShsettlList.setGmtCreate(getSysDate());
        }
        shShsettlList.setGmtModified(getSysDate());
        
        if(StringUtils.isBlank(shShsettlList.getShsettlListCode())){
        	shShsettlList.setShsettlListCode(createUUIDString());
        }
    
    }
    
    private  int getShsettlListMaxCode() {
        try {
            return this.shShsettlListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getShsettlListMaxCode", e);
            return 0;
        }
    }

    private void setShsettlListUpdataDefault(ShShsettlList shShsettlList) {
        if (null == shShsettlList) {
            return;
        }
        shShsettlList.setGmtModified(getSysDate());
    }

    /**
     * Insert wrapper for settlement rows with the same silent-null and wrapped-exception rules as
     * saveShsettlOplistModel.
     */
    private void saveShsettlListModel(ShShsettlList shShsettlList) throws ApiException {
        if (null == shShsettlList) {
            return;
        }
        try {
            this.shShsettlListMapper.insert(shShsettlList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveShsettlListModel.ex", e);
        }
    }

    private void saveShsettlListBatchModel(List<ShShsettlList> shShsettlListList) throws ApiException {
        if (null == shShsettlListList || shShsettlListList.isEmpty()) {
            return;
        }
        try {
            this.shShsettlListMapper.insertBatch(shShsettlListList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveShsettlListBatchModel.ex", e);
        }
    }

    private ShShsettlList getShsettlListModelById(Integer shsettlListId) {
        if (null == shsettlListId) {
            return null;
        }
        try {
            return this.shShsettlListMapper.selectByPrimaryKey(shsettlListId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getShsettlListModelById", e);
            return null;
        }
    }

    /**
     * By-code lookup for settlement rows; null covers a missing row and a query failure alike.
     */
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
     * Delete by code must hit exactly one row or it throws ".num".
     */
    private void delShsettlListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int num = 0;
        try {
            num = this.shShsettlListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delShsettlListModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".delShsettlListModelByCode.num");
        }
    }
    
    private void deleteShsettlListModel(Integer shsettlListId) throws ApiException {
        if (null == shsettlListId) {
            return;
        }
        int num = 0;
        try {
            num = this.shShsettlListMapper.deleteByPrimaryKey(shsettlListId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteShsettlListModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".deleteShsettlListModel.num");
        }
    }

    /**
     * Full-row update that must affect exactly one row; makeShShsettlList reaches it through
     * updateShsettlList after changing the amount.
     */
    private void updateShsettlListModel(ShShsettlList shShsettlList) throws ApiException {
        if (null == shShsettlList) {
            return;
        }
        int num = 0;
        try {
            num = this.shShsettlListMapper.updateByPrimaryKey(shShsettlList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateShsettlListModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".updateShsettlListModel.num");
        }
    }

    /**
     * State change for settlement rows; as with operation rows, merged expmap keys win and zero
     * affected rows throw.
     */
    private void updateStateShsettlListModel(Integer shsettlListId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == shsettlListId || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("shsettlListId", shsettlListId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.shShsettlListMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateShsettlListModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateShsettlListModel.null");
        }
    }

    /**
     * By-code state change; saveSendTransferList and updateShsettlListStateByCodeToSend call it
     * first, so its exception aborts them before anything else is written or sent.
     */
    private void updateStateShsettlListModelByCode(String tenantCode, String shsettlListCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(shsettlListCode) || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("shsettlListCode", shsettlListCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.shShsettlListMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateShsettlListModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateShsettlListModelByCode.null");
        }
    }

    /**
     * Same rule as makeShsettlOplist: an existing row is overwritten in place, otherwise a fresh
     * one is filled, and a copy failure gives null.
     */
    private ShShsettlList makeShsettlList(ShShsettlListDomain shShsettlListDomain, ShShsettlList oldShsettlList) {
        if (null == shShsettlListDomain) {
            return null;
        }
        ShShsettlList shShsettlList = null;// 设置修改后的值
        if (null == oldShsettlList) {
            shShsettlList = new ShShsettlList();
        } else {
            shShsettlList = oldShsettlList;
        }
        try {
            BeanUtils.copyAllPropertys(shShsettlList, shShsettlListDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeShsettlList", e);
            return null;
        }
        return shShsettlList;
    }

    private ShShsettlListReDomain makeShShsettlListReDomain(ShShsettlList shShsettlList) {
        if (null == shShsettlList) {
            return null;
        }
        ShShsettlListReDomain reShsettlListDomain = new ShShsettlListReDomain();
        try {
            BeanUtils.copyAllPropertys(reShsettlListDomain, shShsettlList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeShShsettlListReDomain", e);
            return null;
        }
        return reShsettlListDomain;
    }

    private List<ShShsettlList> queryShsettlListModelPage(Map<String, Object> map) {
        try {
            return shShsettlListMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryShsettlListModel", e);
            return null;
        }
    }

    private int countShsettlList(Map<String, Object> map) {
        int count = 0;
        try {
            count = shShsettlListMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countShsettlList", e);
        }
        return count;
    }

    /**
     * Validates and builds a settlement row with defaults, throwing for a missing tenantCode
     * before anything is stored.
     */
    private ShShsettlList createShShsettlList(
    		ShShsettlListDomain shShsettlListDomain){
        String errMsg = this.checkShsettlList(shShsettlListDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".saveShsettlList.checkShsettlList", errMsg);
        }
        ShShsettlList shShsettlList = makeShsettlList(shShsettlListDomain, null);
        this.setShsettlListDefault(shShsettlList);
        return shShsettlList;
    }

	/**
	 * Returns the row code, which is either the caller's own value or the UUID assigned in
	 * setShsettlOplistDefault.
	 */
	public String saveShsettlOplist(ShShsettlOplistDomain shShsettlOplistDomain) throws ApiException {
        ShShsettlOplist shShsettlOplist = this.createShShsettlOplist(shShsettlOplistDomain);
        this.saveShsettlOplistModel(shShsettlOplist);
        return shShsettlOplist.getShsettlOplistCode();
    }

    /**
     * Every domain is validated and built before the single batch insert, so one invalid entry
     * throws and nothing is written. The returned code is the last element's: for three domains it
     * is the third one's code. Null or empty input returns null.
     */
    public String saveShsettlOplistBatch(List<ShShsettlOplistDomain> shShsettlOplistDomainList) throws ApiException {
        if (null == shShsettlOplistDomainList || shShsettlOplistDomainList.isEmpty()) {
            return null;
        }
        List<ShShsettlOplist> shShsettlOplistList = new ArrayList<ShShsettlOplist>();
        String errorShShsettlOplistCode = "";
        ShShsettlOplist reShShsettlOplist = null;
        for (ShShsettlOplistDomain shShsettlOplistDomain : shShsettlOplistDomainList) {
            reShShsettlOplist = this.createShShsettlOplist(shShsettlOplistDomain);
            errorShShsettlOplistCode = reShShsettlOplist.getShsettlOplistCode();
            shShsettlOplistList.add(reShShsettlOplist);
        }
        this.saveShsettlOplistBatchModel(shShsettlOplistList);
        return errorShShsettlOplistCode;
    }

	/**
	 * Stores operation rows for one order event. It returns null and writes nothing when the
	 * member code is blank, when rows with the same op, type and member codes already exist, when
	 * the member has no settlement user, or when that user's dataState is 1; otherwise it returns
	 * the stored rows.
	 */
	@SuppressWarnings("unchecked")
	public List<ShShsettlOplist> saveShsettlOplistBatchRe(List<ShShsettlOplistBean> shShsettlOplistBeanList) throws ApiException {
	//	重复提交不插入
		if (ListUtil.isEmpty(shShsettlOplistBeanList)) {
            return null;
        }
		// Only the first bean supplies the identifying fields; the other beans' values of these
		// fields are never compared with it.
		String opcode = shShsettlOplistBeanList.get(0).getShsettlOplistOp();
		String tenantCode =shShsettlOplistBeanList.get(0).getTenantCode();
		String memberBcode =shShsettlOplistBeanList.get(0).getMemberBcode();
		if (StringUtils.isBlank(memberBcode)) {
			logger.error(SYS_CODE+".saveShsettlOplistBatchRe.memberBcode");
            return null;
        }
		// A blank type becomes "0" for both the duplicate query and the user lookup, but the
		// default is not written back to the beans.
		String shsettlType = shShsettlOplistBeanList.get(0).getShsettlType();
		if (StringUtils.isBlank(shsettlType)) {
			shsettlType = "0";
        }
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("shsettlOplistOp", opcode);
		parammap.put("shsettlType", shsettlType);
		parammap.put("memberBcode", memberBcode);
		parammap.put("memberCcode", shShsettlOplistBeanList.get(0).getMemberCcode());
		parammap.put("tenantCode", tenantCode);
		// Any existing row for this combination blocks the whole batch, so resubmitting the same
		// order only logs the parameters.
		List<ShShsettlOplist> olist = queryShsettlOplistModelPage(parammap);
		if (ListUtil.isNotEmpty(olist)) {
			logger.error(SYS_CODE+".saveShsettlOplistBatchRe.olist",parammap.toString());
            return null;
        }
		List<ShShsettlUser> userList = shShsettlUserService.queryShsettlUserByBCode(shShsettlOplistBeanList.get(0).getTenantCode(),memberBcode,shsettlType);
		if (ListUtil.isEmpty(userList)) {
			logger.error(SYS_CODE+".saveShsettlOplistBatchRe.userList",shShsettlOplistBeanList.get(0).getTenantCode()+"="+memberBcode+"="+shsettlType);
            return null;
        }
		// Only the first matching settlement user is used; the state test compares with 1, so any
		// other state lets the batch proceed.
		ShShsettlUser shShsettlUser = userList.get(0);
		if (1 == shShsettlUser.getDataState()) {
			logger.error(SYS_CODE+".saveShsettlOplistBatchRe.shShsettlUser",JsonUtil.buildNormalBinder().toJson(shShsettlUser));
            return null;
        }
		
        List<ShShsettlOplist> shShsettlOplistList = new ArrayList<ShShsettlOplist>();
        ShShsettlOplist reShShsettlOplist = null;
        for (ShShsettlOplistBean shShsettlOplistBean : shShsettlOplistBeanList) {
			ShShsettlOplistDomain shShsettlOplistDomain = new ShShsettlOplistDomain();
			try{
			// The bean is copied first and the user second, so user properties with the same names
			// overwrite the bean's values. A copy failure is only logged, and the partly filled
			// domain still goes through createShShsettlOplist.
			BeanUtils.copyAllPropertys(shShsettlOplistDomain, shShsettlOplistBean);
            BeanUtils.copyAllPropertys(shShsettlOplistDomain, shShsettlUser);
			}catch(Exception e){
		    	logger.error(SYS_CODE+".syncShsettlOplistBatch",e);
		    }
			reShShsettlOplist = this.createShShsettlOplist(shShsettlOplistDomain);
            shShsettlOplistList.add(reShShsettlOplist);
        }
        // One batch insert at the end; a validation failure in any domain throws before it,
        // leaving nothing written.
        this.saveShsettlOplistBatchModel(shShsettlOplistList);
        return shShsettlOplistList;
    }
	@Override
    public void updateShsettlOplistState(Integer shsettlOplistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateShsettlOplistModel(shsettlOplistId, dataState, oldDataState,map);
    }

    public void updateShsettlOplistStateByCode(String tenantCode, String shsettlOplistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateShsettlOplistModelByCode(tenantCode, shsettlOplistCode, dataState, oldDataState,map);
    }

    /**
     * Validates, loads by id, overwrites the loaded row from the domain, refreshes gmtModified,
     * then writes it back; a missing row raises "数据为空".
     */
    public void updateShsettlOplist(ShShsettlOplistDomain shShsettlOplistDomain) throws ApiException {
        String errMsg = this.checkShsettlOplist(shShsettlOplistDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updateShsettlOplist.checkShsettlOplist", errMsg);
        }
        ShShsettlOplist oldShsettlOplist=this.getShsettlOplistModelById(shShsettlOplistDomain.getShsettlOplistId());
        if(null==oldShsettlOplist){
            throw new ApiException(SYS_CODE+".updateShsettlOplist.null", "数据为空");
        }
        ShShsettlOplist shShsettlOplist = this.makeShsettlOplist(shShsettlOplistDomain, oldShsettlOplist);
        this.setShsettlOplistUpdataDefault(shShsettlOplist);
        this.updateShsettlOplistModel(shShsettlOplist);
    }

    public ShShsettlOplist getShsettlOplist(Integer shsettlOplistId) {
        return this.getShsettlOplistModelById(shsettlOplistId);
    }

    public void deleteShsettlOplist(Integer shsettlOplistId) throws ApiException {
        this.deleteShsettlOplistModel(shsettlOplistId);
    }

    /**
     * The list and the total are two separate queries on the same map; a failure in either is only
     * logged, leaving a null list or a count of 0 in the result.
     */
    public QueryResult<ShShsettlOplist> queryShsettlOplistPage(Map<String, Object> map) {
        List<ShShsettlOplist> list = this.queryShsettlOplistModelPage(map);
        QueryResult<ShShsettlOplist> result = new QueryResult<ShShsettlOplist>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countShsettlOplist(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    public int queryShsettlOplistCount(Map<String, Object> map) {
        return this.countShsettlOplist(map);
    }

    /**
     * The map always holds two entries even when the arguments are null, so the empty-map guard in
     * getShsettlOplistModelByCode never short-circuits this call.
     */
    public ShShsettlOplist getShsettlOplistByCode(String tenantCode, String shsettlOplistCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("shsettlOplistCode", shsettlOplistCode);
        return this.getShsettlOplistModelByCode(map);
    }

    public void deleteShsettlOplistByCode(String tenantCode, String shsettlOplistCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("shsettlOplistCode", shsettlOplistCode);
        this.delShsettlOplistModelByCode(map);
    }
    
    
    /**
     * The code generated in createShShsettlList must exist before the SKU lines are saved, which
     * is why the insert comes first and each SKU domain is stamped with that code. The stored row
     * is then wrapped as an "insert" channel-send record, and the saved send records are returned
     * for dispatch.
     */
    public List<ShChannelsend> saveShsettlList(ShShsettlListDomain shShsettlListDomain) throws ApiException {
        ShShsettlList shShsettlList = this.createShShsettlList(shShsettlListDomain);
        this.saveShsettlListModel(shShsettlList);
        if(ListUtil.isNotEmpty(shShsettlListDomain.getShsettlOpskuDomainList())){
        	for(ShShsettlOpskuDomain shShsettlOpskuDomain:shShsettlListDomain.getShsettlOpskuDomainList()){
        		shShsettlOpskuDomain.setShsettlListCode(shShsettlList.getShsettlListCode());
        		shShsettlOpskuService.saveShsettlOpsku(shShsettlOpskuDomain);
        	}
        }
        List<ShShsettlList> list=new ArrayList<ShShsettlList>();
        list.add(shShsettlList);
        return buidChannelsendShShsettlList(list, "insert");
    }

    /**
     * Unlike saveShsettlOplistBatch, this returns the first stored row's code; null when nothing
     * was given.
     */
    public String saveShsettlListBatch(List<ShShsettlListDomain> shShsettlListDomainList) throws ApiException {
    	List<ShShsettlList> shShsettlListList=saveModeList(shShsettlListDomainList);
       if (ListUtil.isEmpty(shShsettlListList)) {
    	   return null;
       }
       return shShsettlListList.get(0).getShsettlListCode();
    }
    /**
     * Builds and validates all rows before the single batch insert; SKU lines are not saved on
     * this path, only in saveShsettlList.
     */
    private List<ShShsettlList> saveModeList(List<ShShsettlListDomain> shShsettlListDomainList){
    	  if (null == shShsettlListDomainList || shShsettlListDomainList.isEmpty()) {
              return null;
          }
          List<ShShsettlList> shShsettlListList = new ArrayList<ShShsettlList>();
          ShShsettlList reShShsettlList = null;
          for (ShShsettlListDomain shShsettlListDomain : shShsettlListDomainList) {
              reShShsettlList = this.createShShsettlList(shShsettlListDomain);
              shShsettlListList.add(reShShsettlList);
          }
          this.saveShsettlListBatchModel(shShsettlListList);
          return shShsettlListList;
    }
    public void updateShsettlListState(Integer shsettlListId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateShsettlListModel(shsettlListId, dataState, oldDataState,map);
    }

    public void updateShsettlListStateByCode(String tenantCode, String shsettlListCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateShsettlListModelByCode(tenantCode, shsettlListCode, dataState, oldDataState,map);
    }
    
    /**
     * Changes the state, reloads the row and queues it with a direction label built from both
     * states: from 0 to 1 the label is "0state1". The state change throws when no row was updated,
     * so no send record is made then.
     */
    public List<ShChannelsend> updateShsettlListStateByCodeToSend(String tenantCode, String shsettlListCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
    	updateStateShsettlListModelByCode(tenantCode, shsettlListCode, dataState, oldDataState,map);
    	ShShsettlList shShsettlList=getShsettlListByCode(tenantCode, shsettlListCode);
    	List<ShShsettlList> list=new ArrayList<ShShsettlList>();
    	list.add(shShsettlList);
    	return buidChannelsendShShsettlList(list, oldDataState+"state"+dataState);
    }
    
    /**
     * Same sequence as updateShsettlOplist: validate, load by id, overwrite the loaded row,
     * refresh gmtModified, write back with exactly one affected row.
     */
    public void updateShsettlList(ShShsettlListDomain shShsettlListDomain) throws ApiException {
        String errMsg = this.checkShsettlList(shShsettlListDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updateShsettlList.checkShsettlList", errMsg);
        }
        ShShsettlList oldShsettlList=this.getShsettlListModelById(shShsettlListDomain.getShsettlListId());
        if(null==oldShsettlList){
            throw new ApiException(SYS_CODE+".updateShsettlList.null", "数据为空");
        }
        ShShsettlList shShsettlList = this.makeShsettlList(shShsettlListDomain, oldShsettlList);
        this.setShsettlListUpdataDefault(shShsettlList);
        this.updateShsettlListModel(shShsettlList);
    }

    public ShShsettlList getShsettlList(Integer shsettlListId) {
        return this.getShsettlListModelById(shsettlListId);
    }

    public void deleteShsettlList(Integer shsettlListId) throws ApiException {
        this.deleteShsettlListModel(shsettlListId);
    }

    public QueryResult<ShShsettlList> queryShsettlListPage(Map<String, Object> map) {
        List<ShShsettlList> list = this.queryShsettlListModelPage(map);
        QueryResult<ShShsettlList> result = new QueryResult<ShShsettlList>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countShsettlList(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    public ShShsettlList getShsettlListByCode(String tenantCode, String shsettlListCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("shsettlListCode", shsettlListCode);
        return this.getShsettlListModelByCode(map);
    }

    public void deleteShsettlListByCode(String tenantCode, String shsettlListCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("shsettlListCode", shsettlListCode);
        this.delShsettlListModelByCode(map);
    }
    
    
    /**
     * Both send services are process-wide statics guarded by their own lock objects; the
     * synchronized getters make concurrent first calls wait, so one instance and one set of five
     * poll threads is created per service.
     */
    private static Object sendlock = new Object();
    private static SendService sendService;

    /**
     * The first call fetches "shShsettlBaseService" from the Spring context, so it must run after
     * the context is up; later calls return the same instance.
     */
    public static SendService getSendService() {
        synchronized (sendlock) {
            if (null == sendService) {
                sendService = new SendService(
                        (ShShsettlBaseService) SpringApplicationContextUtil.getBean("shShsettlBaseService"));
                for (int i = 0; i < 5; i++) {
                    sendService.addPollPool(new SendPollThread(sendService));
                }
            }
            return sendService;
        }
    }

    private static Object sendTransferlock = new Object();
    public static SendTransferService sendTransferService;

    /**
     * Same lazy pattern for transfers, built around the Spring bean named "shShsettlOplistService"
     * rather than this instance.
     */
    public static SendTransferService getSendTransferService() {
        synchronized (sendTransferlock) {
        	if (null == sendTransferService) {
        		sendTransferService = new SendTransferService(
                        (ShShsettlOplistService) SpringApplicationContextUtil.getBean("shShsettlOplistService"));
                for (int i = 0; i < 5; i++) {
                	sendTransferService.addPollPool(new SendTransferPollThread(sendTransferService));
                }
            }
            return sendTransferService;
        }
    }
    
    /**
     * Loads the user through the internal router. A null or unparsable user gives null; other
     * copy errors are swallowed. The levelListCode is filled from the
     * "levelListCode_dis" qualification.
     */
    private UserSession getUserinfo(String userinfoCode,String tenantCode){
    	if(StringUtils.isBlank(userinfoCode)){
    		return null;
    	}
    	 Map<String, Object> userInfomap = new HashMap<String, Object>();
         userInfomap.put("userinfoCode", userinfoCode);
         userInfomap.put("tenantCode", tenantCode);
         // The user service is reached through the internal router, which answers with a JSON
         // string that is parsed into UmUserinfo.
         String umUserInfoStr = (String) getInternalRouter().inInvoke("um.user.getUserinfoByUserCode", userInfomap);
         UmUserinfo umUserinfo = (UmUserinfo) JsonUtil.buildNonNullBinder().getJsonToObject(umUserInfoStr, UmUserinfo.class);
         if(null==umUserinfo){
        	 logger.error(SYS_CODE+".getUserinfo.umUserinfo",userinfoCode+"-"+tenantCode);
        	 return null;
         }
       //对象转化
         UserSession reuserSession=new UserSession();
         try{
        	 BeanUtils.copyAllPropertys(reuserSession, umUserinfo);
        	 // These two fields are set by hand from differently named source fields; they sit in
        	 // the same try as the bulk copy, so a copy exception skips them as well.
        	 reuserSession.setUserPcode(umUserinfo.getUserinfoCode());
        	 reuserSession.setMerberCompname(umUserinfo.getUserinfoCompname());
         }catch(Exception e){		        		
         }
		// When several qualifications carry the key, the last one wins; checkMem later matches
		// rules against this value like any other session field.
		if (null != umUserinfo && ListUtil.isNotEmpty(umUserinfo.getUmUserinfoQuaDomainList())) {//将配置的归属类型加入userSession
			for (UmUserinfoQua umUserinfoQua : umUserinfo.getUmUserinfoQuaDomainList()) {
				if (StringUtils.isNotBlank(umUserinfoQua.getUserinfoQuaKey())
						&& "levelListCode_dis".equals(umUserinfoQua.getUserinfoQuaKey())) {
					reuserSession.setLevelListCode(umUserinfoQua.getUserinfoQuaVaule());
				}
			}
		}
         return reuserSession;
     }
    
    /**
     * Finds the active rules of the given user type for the scheme and matches them against the
     * session. No rules gives an empty, non-null ShShsettlUratecon, so a scope check passes when
     * nothing is configured; with rules present the result is checkMem's match or null.
     */
    private ShShsettlUratecon checkShsettlUratecon(UserSession userSession,ShShsettl shShsettl,Integer shsettlUrateconUtype){
    	    	
    	if(null==userSession||null==shShsettl){
    		logger.error(SYS_CODE+".checkShsettlUratecon.userSession",JsonUtil.buildNormalBinder().toJson(userSession));
    		logger.error(SYS_CODE+".checkShsettlUratecon.shShsettl",JsonUtil.buildNormalBinder().toJson(shShsettl));
    		return null;
    	}
    	ShShsettlUratecon shShsettlUratecon =new ShShsettlUratecon();
    	QueryResult<ShShsettlUratecon> shShsettlUrateconQueryResult=shShsettlUrateconService.queryShsettlUrateconPage(this.getQueryParamMap("tenantCode,shsettlUrateconUtype,shsettlCode,dataState,order", new Object[]{userSession.getTenantCode(),shsettlUrateconUtype,shShsettl.getShsettlCode(),0,true}));
		logger.error(SYS_CODE+".checkShsettlUratecon.shShsettlUrateconQueryResult",JsonUtil.buildNormalBinder().toJson(shShsettlUrateconQueryResult));
    	if(null!=shShsettlUrateconQueryResult&&ListUtil.isNotEmpty(shShsettlUrateconQueryResult.getList())){
    		shShsettlUratecon=checkMem(shShsettlUrateconQueryResult.getList(), userSession);
    		logger.error(SYS_CODE+".checkShsettlUratecon.shShsettlUratecon",JsonUtil.buildNormalBinder().toJson(shShsettlUratecon));
    	}
		return shShsettlUratecon;
    }
    private ShShsettlRatecon checkShShsettlRatecon(OcContractGoodsDomain ocContractGoodsDomain,ShShsettl shShsettl,Integer shsettlRateconUtype){    	
    	if(null==ocContractGoodsDomain||null==shShsettl){
    		logger.error(SYS_CODE+".checkShShsettlRatecon.ocContractGoodsDomain",JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain));
    		logger.error(SYS_CODE+".checkShShsettlRatecon.shShsettl",JsonUtil.buildNormalBinder().toJson(shShsettl));
    		return null;
    	}
    	// Same three outcomes for goods rules: an empty object when the scheme has no active rules
    	// of that type, otherwise checkOc's match against the goods line, or null.
    	QueryResult<ShShsettlRatecon> shShsettlRateconList=shShsettlRateconService.queryShsettlRateconPage(this.getQueryParamMap("tenantCode,shsettlRateconUtype,shsettlCode,dataState,order", new Object[]{shShsettl.getTenantCode(),shsettlRateconUtype,shShsettl.getShsettlCode(),0,true}));
		ShShsettlRatecon shShsettlRatecon=new ShShsettlRatecon();
		logger.error(SYS_CODE+".checkShShsettlRatecon.shShsettlRateconList",JsonUtil.buildNormalBinder().toJson(shShsettlRateconList));
		if(null!=shShsettlRateconList&&ListUtil.isNotEmpty(shShsettlRateconList.getList())){
			shShsettlRatecon=checkOc(shShsettlRateconList.getList(),ocContractGoodsDomain);
			logger.error(SYS_CODE+".checkShShsettlRatecon.shShsettlUratecon",JsonUtil.buildNormalBinder().toJson(shShsettlRatecon));
    	}
    	return shShsettlRatecon;
    }
    private  ShShsettlRateconu checkShShsettlRateconu(UserSession userSession,ShShsettlRatecon shShsettlRatecon,Integer shsettlRateconUtype){
    	   
    	
    	if(null==userSession||null==shShsettlRatecon){
    		logger.error(SYS_CODE+".checkShShsettlRateconu.userSession",JsonUtil.buildNormalBinder().toJson(userSession));
    		logger.error(SYS_CODE+".checkShShsettlRateconu.shShsettlRatecon",JsonUtil.buildNormalBinder().toJson(shShsettlRatecon));
    		return null;
    	}
    	// Per-user refinements of one goods rule, filtered by that rule's code; no refinements
    	// gives an empty object, which make treats as an open scope.
    	QueryResult<ShShsettlRateconu> shShsettlRateconuQueryResult=shShsettlRateconService.queryShsettlRateconuPage(this.getQueryParamMap("tenantCode,shsettlRateconuUtype,shsettlRateconCode,dataState,order", new Object[]{userSession.getTenantCode(),shsettlRateconUtype,shShsettlRatecon.getShsettlRateconCode(),0,true}));
		logger.error(SYS_CODE+".checkShShsettlRateconu.shShsettlRateconuQueryResult",JsonUtil.buildNormalBinder().toJson(shShsettlRateconuQueryResult));
		ShShsettlRateconu shShsettlRateconu =new ShShsettlRateconu();
		if(null!=shShsettlRateconuQueryResult&&ListUtil.isNotEmpty(shShsettlRateconuQueryResult.getList())){
			shShsettlRateconu=checkRateconu(shShsettlRateconuQueryResult.getList(), userSession);
			logger.error(SYS_CODE+".checkShShsettlRateconu.shShsettlUratecon",JsonUtil.buildNormalBinder().toJson(shShsettlRatecon));
    	}
    	return shShsettlRateconu;
    }
    
    
    /**
     * Matches a session against rules: makeMem groups rule values by "type|operator" and indexes
     * each rule under "type|operator-value", checkConf returns the first satisfied
     * "type|operator-value" key, and that key picks the rule. For a rule of type levelListCode,
     * blank operator and value A1, a session with levelListCode A1 yields key
     * "levelListCode|=-A1".
     */
    @SuppressWarnings("unused")
	private ShShsettlUratecon checkMem(List<ShShsettlUratecon> shShsettlUrateconList,UserSession userSession){
    	Map<String, Object> urateconMap=new HashMap<String, Object>();
    	Map<String, List<String>> map=makeMem(shShsettlUrateconList,urateconMap);
    	Map<String, Object> objMap=makeObject(userSession);
    	logger.error(SYS_CODE+".checkMem.objMap",JsonUtil.buildNormalBinder().toJson(objMap));
    	logger.error(SYS_CODE+".checkMem.urateconMap",JsonUtil.buildNormalBinder().toJson(urateconMap));
    	logger.error(SYS_CODE+".checkMem.map",JsonUtil.buildNormalBinder().toJson(map));
    	String key=checkConf(map, objMap);
    	logger.error(SYS_CODE+".checkMem.key",key);
    	if(StringUtils.isNotBlank(key)&&MapUtil.isNotEmpty(urateconMap)){
    		return (ShShsettlUratecon) urateconMap.get(key);
    	}
		return null;
    }
    /**
     * Same matching for a contract goods line, whose fields are read from its JSON form; an empty
     * rule list or a null goods line gives null.
     */
    private ShShsettlRatecon checkOc(List<ShShsettlRatecon> shShsettlRateconList,OcContractGoodsDomain ocContractGoodsDomain){
    	
    	if(ListUtil.isEmpty(shShsettlRateconList)||null==ocContractGoodsDomain){
    		return null;
    	}
    	
    	Map<String, Object> rateconMap=new HashMap<String, Object>();
    	Map<String, List<String>> map=makeUratecon(shShsettlRateconList,rateconMap);
    
    	Map<String, Object> objMap=makeObjectOc(ocContractGoodsDomain);
    	logger.error(SYS_CODE+".checkOc.objMap",JsonUtil.buildNormalBinder().toJson(objMap));
    	logger.error(SYS_CODE+".checkOc.rateconMap",JsonUtil.buildNormalBinder().toJson(rateconMap));
    	logger.error(SYS_CODE+".checkOc.map",JsonUtil.buildNormalBinder().toJson(map));
    	String key=checkConf(map, objMap);
    	logger.error(SYS_CODE+".checkOc.key",key);
    	if(StringUtils.isNotBlank(key)&&MapUtil.isNotEmpty(rateconMap)){
    		return (ShShsettlRatecon) rateconMap.get(key);
    	}
		return null;
    }
    
    /**
     * Same matching for per-user refinements of a goods rule, read against the session's fields.
     */
    private ShShsettlRateconu checkRateconu(List<ShShsettlRateconu> shShsettlRateconuist,UserSession userSession){
    	
    	
    	Map<String, Object> rateconuMap=new HashMap<String, Object>();
    	Map<String, List<String>> map=makeRateconu(shShsettlRateconuist,rateconuMap);
    	Map<String, Object> objMap=makeObject(userSession);
    	logger.error(SYS_CODE+".checkRateconu.objMap",JsonUtil.buildNormalBinder().toJson(objMap));
    	logger.error(SYS_CODE+".checkRateconu.rateconMap",JsonUtil.buildNormalBinder().toJson(rateconuMap));
    	logger.error(SYS_CODE+".checkRateconu.map",JsonUtil.buildNormalBinder().toJson(map));
    	String key=checkConf(map, objMap);
    	logger.error(SYS_CODE+".checkRateconu.key",key);
    	if(StringUtils.isNotBlank(key)&&MapUtil.isNotEmpty(rateconuMap)){
    		return (ShShsettlRateconu) rateconuMap.get(key);
    	}
		return null;
    }
    
    /**
     * Runs checkConf once on a fixed goods-line JSON and a "!=" condition map; the result is
     * discarded and nothing is printed.
     */
    public static void main(String[] args) {
		String objMapjson="{\"memberBcode\":\"10000210351176\",\"contractGoodsPefprice\":0.0,\"memberBname\":\"13800000000\",\"contractGoodsMoney\":0.5,\"memberContactPhone\":null,\"goodsMaterial\":null,\"packageCode\":\"2efb199a132f4ffbace43ec5741d4a26\",\"pricesetInsideprice\":0.0,\"memberCode\":\"20000210342533\",\"contractGoodsRefnum\":null,\"goodsCweight\":0.0,\"skuName\":\"200g\",\"goodsCode\":\"2020110200000059\",\"goodsOrdweight\":0.0,\"memberCcode\":\"20000210342533\",\"dataPicpath\":\"\",\"skuNo\":\"110208\",\"goodsShowno\":\"110208\",\"goodsAhnum\":0.0,\"pricesetType\":null,\"contractGoodsPefmoney\":0.0,\"goodsHangweight\":0.0,\"partsnameNumunit\":null,\"appmanageIcode\":null,\"goodsCamount\":1.0,\"goodsOneweight\":1.0,\"productareaName\":null,\"dataPic\":\"https://files.example/public/202011/231d104a7661492c9ec33be29df53fd8.jpg\",\"goodsOrigin\":\"21\",\"classtreeShopcode\":null,\"contractBillcode\":\"2020110200000068\",\"pntreeName\":\"牙膏\",\"goodsContract\":null,\"goodsProperty\":\"周二拼团测试8\",\"goodsWeight\":0.0,\"goodsType\":\"25\",\"pricesetPrefprice\":0.0,\"channelName\":null,\"mschannelCode\":null,\"areaCode\":null,\"goodsPro\":null,\"dataOpbillstate\":0,\"skuCode\":\"2020110200000070\",\"skuOldcode\":null,\"areaName\":null,\"memberCname\":\"POH\",\"contractGoodsAppraise\":0,\"mschannelName\":null,\"partsnameWeightunit\":null,\"goodsProperty2\":null,\"goodsSpec\":\"200g\",\"goodsProperty1\":null,\"partsnameName\":null,\"goodsSupplynum\":1.0,\"pricesetNprice\":0.5,\"goodsAhweight\":0.0,\"contractGoodsPrice\":0.5,\"spuCode\":\"7fc287af258544c7b13df508ad99de04\",\"goodsProperty5\":null,\"goodsProperty4\":\"2\",\"contractGoodsSendnum\":null,\"goodsProperty3\":\"1\",\"pricesetRefrice\":0.0,\"memberContactQq\":null,\"pricesetAsprice\":0.0,\"contractGoodsInmoney\":0.5,\"channelCode\":null,\"goodsNo\":\"110208\",\"contractGoodsCode\":\"6ffd07b2b8514b3dbd6bbe861defc33c\",\"goodsNum\":1.0,\"tenantCode\":\"2020070700000001\",\"classtreeCode\":\"2020092400000030\",\"contractGoodsPefinmoney\":0.0,\"goodsName\":\"周一08\",\"refundFlag\":0,\"skuShowno\":\"110208\",\"goodsMinnum\":null,\"pricesetMakeprice\":8.0,\"pricesetBaseprice\":0.0,\"warehouseCode\":null,\"warehouseName\":null,\"memberContact\":null,\"goodsSupplyweight\":1.0,\"goodsHangnum\":0.0,\"memberName\":\"平台\",\"contractGoodsSendweight\":null,\"goodsOldcode\":null,\"contractGoodsRefweight\":null,\"goodsTopnum\":null,\"goodsSpec5\":null,\"goodsSpec2\":null,\"goodsSpec1\":null,\"goodsSpec4\":null,\"goodsSpec3\":null,\"goodsRemark\":null,\"goodsTopweight\":null,\"goodsOrdnum\":1.0,\"contractGoodsId\":420877}\n";
		
		String mapjson="{\"userPcode|!=\":[\"10000210351856\",\"10000210351214\",\"13505010351478\"]}";
		Map<String, List<String>> map=(Map) JsonUtil.buildNormalBinder().getJsonToMap(mapjson,String.class,List.class);
		Map<String, Object> objMap=(Map) JsonUtil.buildNormalBinder().getJsonToMap(objMapjson,String.class,Object.class);
		checkConf(map, objMap);
	}
    
    /**
     * Round-trips the session through JSON into a plain map so checkConf can read any field by its
     * JSON name; a null session gives null.
     */
    private Map<String, Object> makeObject(UserSession userSession) {
    	if(null==userSession){
    		return null;
    	}
    	
		Map<String, Object> obj=(Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(userSession),String.class,Object.class);
    	return obj;
    	
	}
    private Map<String, Object> makeObjectOc(OcContractGoodsDomain ocContractGoodsDomain) {
    	if(null==ocContractGoodsDomain){
    		return null;
    	}
		Map<String, Object> obj=(Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain),String.class,Object.class);
    	return obj;
    	
	}
	/**
	 * The group key is the rule's type, "|" and its operator, with a blank operator written back
	 * onto the rule as "=", and each group lists the rules' opcodes. The index map keeps only the
	 * first rule for each "type|operator-value", so a later duplicate never wins.
	 */
	private Map<String, List<String>> makeMem(List<ShShsettlUratecon> shShsettlUrateconList,Map<String, Object> urateconMap){
    	if(ListUtil.isEmpty(shShsettlUrateconList)){
    		return null;
    	}
		Map<String, List<String>> map=new HashMap<String, List<String>>();
    	for(ShShsettlUratecon shShsettlUratecon:shShsettlUrateconList){
    		if(StringUtils.isBlank(shShsettlUratecon.getShsettlUrateconUconf())){
    			shShsettlUratecon.setShsettlUrateconUconf("=");//系统默认
    		}
    		String key=shShsettlUratecon.getShsettlUrateconType()+"|"+shShsettlUratecon.getShsettlUrateconUconf();
    		List<String> list=map.get(key);
    		if(null==list){
    			list=new ArrayList<String>();
    			map.put(key, list);
    		}
    		list.add(shShsettlUratecon.getShsettlUrateconOpcode());
			key=key+"-"+shShsettlUratecon.getShsettlUrateconOpcode();
			if(null==urateconMap.get(key)){
				urateconMap.put(key, shShsettlUratecon);
			}
    	}
    	return map;
    }
    
    /**
     * Same grouping and first-rule-wins index for goods rules, with blank operators written back
     * as "=".
     */
    private Map<String, List<String>> makeUratecon(List<ShShsettlRatecon> shShsettlRateconList,Map<String, Object> rateconMap){
    	if(ListUtil.isEmpty(shShsettlRateconList)){
    		return null;
    	}
    	Map<String, List<String>> map=new HashMap<String, List<String>>();
    	for(ShShsettlRatecon shShsettlRatecon:shShsettlRateconList){
    		if(StringUtils.isBlank(shShsettlRatecon.getShsettlRateconUconf())){
    			shShsettlRatecon.setShsettlRateconUconf("=");//系统默认
    		}
    		String key=shShsettlRatecon.getShsettlRateconType()+"|"+shShsettlRatecon.getShsettlRateconUconf();
    		List<String> list=map.get(key);
    		if(null==list){
    			list=new ArrayList<String>();
    			map.put(key, list);
    		}
    		list.add(shShsettlRatecon.getShsettlRateconOpcode());
			key=key+"-"+shShsettlRatecon.getShsettlRateconOpcode();
			if(null==rateconMap.get(key)){
				rateconMap.put(key, shShsettlRatecon);
			}
    		
    	}
    	return map;
    }

    /**
     * Same grouping and first-rule-wins index for per-user refinements.
     */
    private Map<String, List<String>> makeRateconu(List<ShShsettlRateconu> shShsettlRateconuist,Map<String, Object> rateconuMap){
    	if(ListUtil.isEmpty(shShsettlRateconuist)){
    		return null;
    	}
    	Map<String, List<String>> map=new HashMap<String, List<String>>();
    	for(ShShsettlRateconu shShsettlRateconu:shShsettlRateconuist){
    		if(StringUtils.isBlank(shShsettlRateconu.getShsettlRateconuUconf())){
    			shShsettlRateconu.setShsettlRateconuUconf("=");//系统默认
    		}
    		String key=shShsettlRateconu.getShsettlRateconuType()+"|"+shShsettlRateconu.getShsettlRateconuUconf();
    		List<String> list=map.get(key);
    		if(null==list){
    			list=new ArrayList<String>();
    			map.put(key, list);
    		}
    		list.add(shShsettlRateconu.getShsettlRateconuOpcode());
			key=key+"-"+shShsettlRateconu.getShsettlRateconuOpcode();
			if(null==rateconuMap.get(key)){
				rateconuMap.put(key, shShsettlRateconu);
			}
    		
    	}
    	return map;
    }
    
	/**
	 * Returns "type|operator-value" for the first key whose condition holds against the object's
	 * field, or null. Keys come from a HashMap, so when several match, which one is returned does
	 * not follow configuration order. A string field containing a comma after its first character
	 * is split and each part is tested in turn.
	 */
	private static String checkConf(Map<String, List<String>> map,Object obj) {
	    if(null==map||map.isEmpty()){
	    	return null;
	    }
	    String flag=null;
		String term="";
		String key="";
		for(String keys:map.keySet()){
			String[] keyStr = keys.split("\\|");
			if(null==keyStr||keyStr.length==0){
				continue;
			}
			key=keyStr[0];
			if (keyStr.length>1) {
				term=keyStr[1];
			}
			Object objValue=BeanUtils.newForceGetProperty(obj, key);
			List<String> valueList=map.get(keys);
			// A field "a,b" against "=" values ["b"] tests "a" then "b" and matches on "b", giving
			// key-suffix "-b".
			if (objValue instanceof String &&null!=objValue&&objValue.toString().indexOf(",")>0) {
				String[] otrs=objValue.toString().split("\\,");
				flag=null;
				for(String o:otrs){
					String cond = cond(valueList, term, o);
					if(null!=cond){
						flag=keys+"-"+cond;
						break;
					}
				}
				// A match in a comma-list field stops the scan, as in the single-value branch.
				if(null!=flag){
					break;
				}
				continue;
			}
			String cond = cond(valueList, term, objValue);
			if(null!=cond){
				flag=keys+"-"+cond;
                break;
			}
		}
		return flag;
	}
	/**
	 * Compares one field value with the configured values; a blank operator means "=". Numeric
	 * operators parse both sides as Integer, with blank values and a null field treated as "0":
	 * "<" matches when a configured value is below the field, ">" when above, ">=" when at or
	 * above, "=<" when at or below, each returning the field value.
	 */
	private static String cond(List<String> valueList,String term,Object objValue){
		if( ListUtil.isEmpty(valueList)){
			return null;
		}
		if( StringUtils.isBlank(term)){
			term="=";
		}
		String flag=null;
		for(String value:valueList){
		       if ("<".equals(term)) {
					if(StringUtils.isBlank(value)){
						value="0";
					}
					if(null==objValue){
						objValue="0";
					}
					if(Integer.valueOf(value)<Integer.valueOf(objValue.toString())){
						flag=objValue.toString();
					}
				}else if(">".equals(term)){
					if(StringUtils.isBlank(value)){
						value="0";
					}
					if(null==objValue){
						objValue="0";
					}
					if(Integer.valueOf(value)>Integer.valueOf(objValue.toString())){
						flag=objValue.toString();
					}
				}
				else if(">=".equals(term)){
					if(StringUtils.isBlank(value)){
						value="0";
					}
					if(null==objValue){
						objValue="0";
					}
					if(Integer.valueOf(value)>=Integer.valueOf(objValue.toString())){
						flag=objValue.toString();
					}
				}else if("=<".equals(term)){
					if(StringUtils.isBlank(value)){
						value="0";
					}
					if(null==objValue){
						objValue="0";
					}
					if(Integer.valueOf(value)<=Integer.valueOf(objValue.toString())){
						flag=objValue.toString();
					}
				}else if("!=".equals(term)){
					if(null==objValue){
						objValue="";
					}
					if(!valueList.contains(objValue.toString())){
						flag=value;
					}
				}else{
					if(null==objValue){
						objValue="";
					}
					if(valueList.contains(objValue.toString())){
						flag=objValue.toString();
					}
				}
		       if(StringUtils.isNotBlank(flag)){
				return flag;	
			}
		}
	
		return flag;
	}
    
    /**
     * Looks up the contract whose bill code is the operation row's op field; the query map travels
     * as a JSON string under "map". A blank or unparsable answer is logged and returns null.
     */
    private OcContractReDomain getContract(ShShsettlOplist shShsettlOplist){

		String apiCode = "oc.contract.getContractByCode";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(this.getQueryParamMap("contractBillcode,tenantCode", new Object[]{shShsettlOplist.getShsettlOplistOp(),shShsettlOplist.getTenantCode()})));
		String json=internalInvoke(apiCode, paramMap);
		 if(StringUtils.isBlank(json)){
			 logger.error(SYS_CODE+".getContract.json",paramMap.toString());
				return null;
		}
		OcContractReDomain ocContractReDomain=(OcContractReDomain) JsonUtil.buildNormalBinder().getJsonToObject(json, OcContractReDomain.class);
		 if(null==ocContractReDomain){
			 logger.error(SYS_CODE+".getContract.ocContractReDomain",JsonUtil.buildNormalBinder().toJson(json));
				return null;
		}
		return ocContractReDomain;
	}

	/**
	 * Moves the operation row from state 0 to 1 before anything else; that update throws when no
	 * row changes, and a null return further down (no scheme, no beneficiaries) leaves the row at
	 * state 1.
	 */
	public List<ShChannelsend> saveSendList(ShShsettlOplist shShsettlOplist){
		if(null==shShsettlOplist){
			return null;
		}
		updateShsettlOplistStateByCode(shShsettlOplist.getTenantCode(), shShsettlOplist.getShsettlOplistCode(), 1, 0, null);
		String memberBcode=shShsettlOplist.getMemberBcode();
		String tenantCode =shShsettlOplist.getTenantCode();
		ShShsettl shShsettl=shShsettlService.getShsettlByCode(tenantCode, shShsettlOplist.getShsettlCode());
		 logger.error(SYS_CODE+".参数.shShsettl",JsonUtil.buildNormalBinder().toJson(shShsettl));
		 if(null==shShsettl){
			 logger.error(SYS_CODE+".saveSendList.shShsettl",shShsettlOplist.getShsettlCode()+"-"+tenantCode);
				return null;
		}
		 List<ShShsettlListDomain> shShsettlListDomainList=new ArrayList<ShShsettlListDomain>();
	    OcContractReDomain contract=getContract(shShsettlOplist);
		 logger.error(SYS_CODE+".参数.contract",JsonUtil.buildNormalBinder().toJson(contract));
	    // Fills the list in place with one row per beneficiary; an empty list means nobody
	    // qualified and nothing is stored.
	    makeShUserList(shShsettlListDomainList,shShsettlOplist,shShsettl,contract);
	    if(ListUtil.isEmpty(shShsettlListDomainList)){
		logger.error(SYS_CODE+".saveSendList.shShsettlListDomainList",memberBcode+"-"+tenantCode);
			return null;
		}
	    List<ShChannelsend> shShsettlListList=new ArrayList<ShChannelsend>();
	    // Each row is stored with its SKU lines and yields its own channel-send records, which are
	    // gathered for the caller.
	    for(ShShsettlListDomain shShsettlList:shShsettlListDomainList){
	    	List<ShChannelsend> shShsettlLists=saveShsettlList(shShsettlList);
	    	if(ListUtil.isNotEmpty(shShsettlLists)){
	    		shShsettlListList.addAll(shShsettlLists);
	    	}
		}
	    return shShsettlListList;
	}

	/**
	 * Hands the gathered send records to the put pool of ShChannelsendServiceImpl's send service,
	 * not this class's; a null result from saveSendList is passed on unchanged.
	 */
	@Override
	public void autoSendList(ShShsettlOplist shShsettlOplist){
		List<ShChannelsend> shShsettlListList = saveSendList(shShsettlOplist);
		ShChannelsendServiceImpl.getSendService().addPutPool(new ChannelSendPutThread(ShChannelsendServiceImpl.getSendService(), shShsettlListList));
	}
	
	/**
	 * Collects beneficiaries for the buyer named by memberBcode. The buyer's own row is built at
	 * level 0 when the scheme target is "0", or when it is "1", the scheme shtype is "0" and the
	 * buyer's quality contains "dis"; uplines then start at level 1 if that row was attempted,
	 * else at 0.
	 */
	private void makeShUserList(List<ShShsettlListDomain> shShsettlListDomainList,ShShsettlOplist shShsettlOplist,
			ShShsettl shShsettl,OcContractReDomain contract){
		 if(null!=shShsettlOplist&&null!=shShsettl){
		    
		    String memberBcode=shShsettlOplist.getMemberBcode();
			String tenantCode =shShsettlOplist.getTenantCode();
			Boolean userinfoQuality=true;
			
			UserSession userSession=getUserinfo(shShsettlOplist.getMemberBcode(),shShsettlOplist.getTenantCode());
			 logger.error(SYS_CODE+".参数.userSession",JsonUtil.buildNormalBinder().toJson(userSession));
		    if(null==userSession){
		    	logger.error(SYS_CODE+".saveSendList.shShsettl",shShsettlOplist.getShsettlCode()+"-"+tenantCode);
				return ;
			}
		    // The quality test is a substring check, so any quality text containing "dis" counts.
		    if(null==userSession.getUserinfoQuality()||!userSession.getUserinfoQuality().contains("dis")){
		    	userinfoQuality=false;
		    }
		     logger.error(SYS_CODE+".参数.userinfoQuality",JsonUtil.buildNormalBinder().toJson(userinfoQuality));
		     if(null==shShsettl.getShsettlTarget()){
		    	 shShsettl.setShsettlTarget("1");//用户归属类型为空给默认
		     }
		     logger.error(SYS_CODE+".参数.shShsettl.getShsettlTarget()",JsonUtil.buildNormalBinder().toJson(shShsettl));
		     List<ShShsettlUser> shsettlList=shShsettlUserService.queryShsettlUserByBCode(tenantCode, memberBcode,shShsettlOplist.getShsettlType());
		     if(ListUtil.isEmpty(shsettlList)){
		    	 logger.error(SYS_CODE+".makeShUserList",JsonUtil.buildNormalBinder().toJson(shShsettlOplist));
		    	 return ;
		     }
		     // The loop stops at the first settlement user whose dataState is not 0, so later
		     // users in the list are not visited.
		     for(ShShsettlUser shShsettlUser:shsettlList){
		    	 if(0!=shShsettlUser.getDataState()){
		    		 break;
		    	 }
		    	 ShShsettlListDomain shShsettlListDomain=null;
		    	 int level=0;
		    	 if("1".equals(shShsettl.getShsettlTarget())&&userinfoQuality&&"0".equals(shShsettl.getShsettlShtype())){
		    		 shShsettlListDomain=make(shShsettlOplist, shShsettl,shShsettlUser,shShsettlUser, level,userSession,contract);
		    		 level=1;
		    	 }else if(null!=shShsettl.getShsettlTarget()&&"0".equals(shShsettl.getShsettlTarget())){
		    		 shShsettlListDomain=make(shShsettlOplist, shShsettl,shShsettlUser,shShsettlUser, level,userSession,contract);
		    		 level=1;
		    	 }
		    	 if(null!=shShsettlListDomain){
					shShsettlListDomainList.add(shShsettlListDomain);
				}
		    	 makeList(shShsettlListDomainList, shShsettlUser, shShsettlOplist, shShsettl, level,contract);
		     }
		     
		 }	
	}
	/**
	 * Direct uplines are users whose code equals the given user's memberDiscode. Each active
	 * upline with a loadable user record gets a row at the current level, with the given user
	 * recorded as its source; unless the target is "2", that upline's own upline is then visited
	 * one level deeper, even when this upline was inactive.
	 */
	private void makeList(List<ShShsettlListDomain> shShsettlListDomainList,ShShsettlUser shsettlUser,ShShsettlOplist shShsettlOplist,
			ShShsettl shShsettl,int level,OcContractReDomain contract){
		 if(StringUtils.isBlank(shsettlUser.getMemberDiscode())||null==shShsettlOplist||null==shShsettl){
			 return ;
		 }
		 List<ShShsettlUser> userList=shShsettlUserService.queryShsettlUserByBCode(shsettlUser.getTenantCode(), shsettlUser.getMemberDiscode(),shShsettlOplist.getShsettlType());
		 if(ListUtil.isEmpty(userList)){
				return ;
			}
		    int le=level;
			for(ShShsettlUser shShsettlUser:userList){
				// le is reset per upline so siblings share one level rather than accumulating
				// increments.
				le=level;
				if(0==shShsettlUser.getDataState()){
				UserSession userSession=getUserinfo(shShsettlUser.getMemberBcode(),shShsettlUser.getTenantCode());
				if(null!=userSession){
				ShShsettlListDomain shShsettlListDomaintwo=make(shShsettlOplist, shShsettl, shShsettlUser,shsettlUser, le,userSession,contract);
					 if(null!=shShsettlListDomaintwo){
						 shShsettlListDomainList.add(shShsettlListDomaintwo);
					 }
				}else{
					logger.error(SYS_CODE+".makeList.umUserinfo",JsonUtil.buildNormalBinder().toJson(shShsettlUser));
				}
				
				}
				if(!"2".equals(shShsettl.getShsettlTarget())){
					le ++;
					makeListthree(shShsettlListDomainList, shShsettlUser, shShsettlOplist,le,shShsettl,contract);
				}
			}
			 return ;
	}
	
	/**
	 * Second-tier uplines at the passed level; the loop stops at the first inactive user or the
	 * first whose user record cannot be loaded, and no further tier is visited.
	 */
	private void makeListthree(List<ShShsettlListDomain> shShsettlListDomainList,ShShsettlUser shsettlUser,ShShsettlOplist shShsettlOplist,int level,ShShsettl shShsettl,OcContractReDomain contract){
		 if(null==shsettlUser||StringUtils.isBlank(shsettlUser.getMemberDiscode())||null==shShsettlOplist||null==shShsettl){
			 return ;
		 }
		 List<ShShsettlUser> userList=shShsettlUserService.queryShsettlUserByBCode(shsettlUser.getTenantCode(), shsettlUser.getMemberDiscode(),shShsettlOplist.getShsettlType());
		 if(ListUtil.isEmpty(userList)){
				return ;
			}
			for(ShShsettlUser shShsettlUser:userList){
				if(0!=shShsettlUser.getDataState()){
					break;
				}
				// The user record is loaded with the operation row's tenant here, whereas makeList
				// uses the settlement user's tenant.
				UserSession userSession=getUserinfo(shShsettlUser.getMemberBcode(),shShsettlOplist.getTenantCode());
				 if(null==userSession){
					 logger.error(SYS_CODE+".makeList.shShsettlUser",JsonUtil.buildNormalBinder().toJson(shShsettlUser));
					 break;
				}
				ShShsettlListDomain shShsettlListDomaintwo=make(shShsettlOplist, shShsettl, shShsettlUser,shsettlUser, level,userSession,contract);
				if(null!=shShsettlListDomaintwo){
				shShsettlListDomainList.add(shShsettlListDomaintwo);}
			}
			 return ;
	}
	
	/**
	 * Copies the goods rule's three rates onto the target when that rule has a base rate,
	 * otherwise the user rule's three rates.
	 */
	private void makeshShsettlRatecon(ShShsettlUratecon shShsettlUratecon,ShShsettlRatecon shShsettlRatecon,ShShsettl hShsettlss){
		if(null!=shShsettlRatecon&&null!=shShsettlRatecon.getShsettlRate()){
			hShsettlss.setShsettlRate(shShsettlRatecon.getShsettlRate());
			hShsettlss.setShsettlRate1(shShsettlRatecon.getShsettlRate1());
			hShsettlss.setShsettlRate2(shShsettlRatecon.getShsettlRate2());
		}else{
			hShsettlss.setShsettlRate(shShsettlUratecon.getShsettlRate());
			hShsettlss.setShsettlRate1(shShsettlUratecon.getShsettlRate1());
			hShsettlss.setShsettlRate2(shShsettlUratecon.getShsettlRate2());	
		}
	}
	
	/**
	 * The scheme is copied first and the operation row second, so operation fields override
	 * same-named scheme fields; code, name and tax rate are then reset from the scheme. Copy
	 * errors are swallowed, the level is always set and a null operation amount becomes zero.
	 */
	private ShShsettlListDomain initializationShsettlList(int level,ShShsettlOplist shShsettlOplist,ShShsettl shShsettl){
		ShShsettlListDomain shShsettlListDomain=new ShShsettlListDomain();
		try{
			BeanUtils.copyAllPropertys(shShsettlListDomain, shShsettl);
			BeanUtils.copyAllPropertys(shShsettlListDomain, shShsettlOplist);
			shShsettlListDomain.setShsettlCode(shShsettl.getShsettlCode());
			shShsettlListDomain.setShsettlName(shShsettl.getShsettlName());
			shShsettlListDomain.setShsettlTaxrate(shShsettl.getShsettlTaxrate());
		}catch(Exception e){					
		}
		shShsettlListDomain.setShsettlListLevel(level);
		if(null==shShsettlListDomain.getShsettlOplistOpamt()){
			shShsettlListDomain.setShsettlOplistOpamt(BigDecimal.ZERO);
		}
		return shShsettlListDomain;
	}
	
	
	 /**
	  * Builds one settlement row for a beneficiary at a level: 0 is the buyer, 1 is the first
	  * upline, 2 is the second. Returns null when the buyer is outside the scheme's member scope,
	  * or when both the final rate and the total are zero.
	  */
	 private ShShsettlListDomain make(ShShsettlOplist shShsettlOplist, ShShsettl shShsettl,ShShsettlUser shShsettlUser,
			 ShShsettlUser shsettlUser,int level,UserSession userSession,OcContractReDomain ocContractReDomain){
		// The Scope_Type check passes when the scheme has no user scope rules; with rules, the
		// session must match one or no row is built.
		if(null== shShsettlOplist||null== shShsettl
			  ||null==checkShsettlUratecon(userSession,shShsettl,ShareConstants.Scope_Type)){//控制选择的归属数据是否包含用户
			  return null;
		  }
		ShShsettlListDomain shShsettlListDomain=initializationShsettlList(level, shShsettlOplist, shShsettl);
		BigDecimal sum=new BigDecimal(0);
		// User rate rule; when none matches or it has no base rate, a new rule object carries the
		// scheme's own three rates instead.
		ShShsettlUratecon shShsettlUratecon=checkShsettlUratecon(userSession,shShsettl,ShareConstants.Rate_Type);
		    logger.error(SYS_CODE+".make.shShsettlUratecon",JsonUtil.buildNormalBinder().toJson(shShsettlUratecon));
		if(null==shShsettlUratecon||null==shShsettlUratecon.getShsettlRate()){
			shShsettlUratecon=new ShShsettlUratecon();
			shShsettlUratecon.setShsettlRate(shShsettl.getShsettlRate());
			shShsettlUratecon.setShsettlRate1(shShsettl.getShsettlRate1());
			shShsettlUratecon.setShsettlRate2(shShsettl.getShsettlRate2());
		}
		// The rtype selects the formula in the switch below: "0" multiplies the percentages of
		// every tier up to the level, "1" applies only the level's own percentage, "2" takes the
		// level's rate as a fixed amount.
		String shsettlRtype=shShsettl.getShsettlRtype();
		List<ShShsettlOpskuDomain> shsettlOpskuDomainList=new ArrayList<ShShsettlOpskuDomain>();
		// Goods lines outside the scheme's goods scope are skipped and add nothing to the total or
		// the SKU lines.
		for(OcContractGoodsDomain ocContractGoodsDomain:ocContractReDomain.getGoodsList()){
			if(null==checkShShsettlRatecon(ocContractGoodsDomain, shShsettl, ShareConstants.Scope_Type)){
				continue;
			}
			BigDecimal moneySum=ocContractGoodsDomain.getContractGoodsMoney();
			ShShsettl hShsettlss=new ShShsettl();
			ShShsettlRatecon shShsettlRatecon=checkShShsettlRatecon(ocContractGoodsDomain, shShsettl, ShareConstants.Rate_Type);
			logger.error(SYS_CODE+".make.shShsettlRatecon",JsonUtil.buildNormalBinder().toJson(shShsettlRatecon));
			// Rate precedence per goods line: a matching per-user refinement of the goods rule,
			// then the goods rule, and with no goods rate the user rule; within the chosen rule
			// any rate that is null or not above -1 falls back to the scheme's. A goods rule with
			// rates 8, -1, 3 and scheme rates 10, 5, 2 gives 8, 5, 3.
			if(null!=shShsettlRatecon&&null!=shShsettlRatecon.getShsettlRate()){
				// A goods rule whose per-user scope excludes this session drops the whole goods
				// line.
				if(null==checkShShsettlRateconu(userSession, shShsettlRatecon, ShareConstants.Scope_Type)){
					continue;
				}
				ShShsettlRateconu shShsettlRateconu=checkShShsettlRateconu(userSession, shShsettlRatecon, ShareConstants.Rate_Type);
				logger.error(SYS_CODE+".shShsettlRateconu",JsonUtil.buildNormalBinder().toJson(shShsettlRateconu));
				if(null==shShsettlRateconu||null==shShsettlRateconu.getShsettlRate()){
					if(null!=shShsettlRatecon.getShsettlRate()&&shShsettlRatecon.getShsettlRate().compareTo(new BigDecimal("-1"))>0){
						hShsettlss.setShsettlRate(shShsettlRatecon.getShsettlRate());
					}else{
						hShsettlss.setShsettlRate(shShsettl.getShsettlRate());
					}
					if(null!=shShsettlRatecon.getShsettlRate1()&&shShsettlRatecon.getShsettlRate1().compareTo(new BigDecimal("-1"))>0){
						hShsettlss.setShsettlRate1(shShsettlRatecon.getShsettlRate1());
					}else{
						hShsettlss.setShsettlRate1(shShsettl.getShsettlRate1());
					}
					if(null!=shShsettlRatecon.getShsettlRate2()&&shShsettlRatecon.getShsettlRate2().compareTo(new BigDecimal("-1"))>0){
						hShsettlss.setShsettlRate2(shShsettlRatecon.getShsettlRate2());
					}else{
						hShsettlss.setShsettlRate2(shShsettl.getShsettlRate2());
					}
				}else{
					if(null!=shShsettlRateconu.getShsettlRate()&&shShsettlRateconu.getShsettlRate().compareTo(new BigDecimal("-1"))>0){
						hShsettlss.setShsettlRate(shShsettlRateconu.getShsettlRate());
					}else{
						hShsettlss.setShsettlRate(shShsettl.getShsettlRate());
					}
					if(null!=shShsettlRateconu.getShsettlRate1()&&shShsettlRateconu.getShsettlRate1().compareTo(new BigDecimal("-1"))>0){
						hShsettlss.setShsettlRate1(shShsettlRateconu.getShsettlRate1());
					}else{
						hShsettlss.setShsettlRate1(shShsettl.getShsettlRate1());
					}
					if(null!=shShsettlRateconu.getShsettlRate2()&&shShsettlRateconu.getShsettlRate2().compareTo(new BigDecimal("-1"))>0){
						hShsettlss.setShsettlRate2(shShsettlRateconu.getShsettlRate2());
					}else{
						hShsettlss.setShsettlRate2(shShsettl.getShsettlRate2());
					}
				}	
			}else{
				if(null!=shShsettlUratecon.getShsettlRate()&&shShsettlUratecon.getShsettlRate().compareTo(new BigDecimal("-1"))>0){
					hShsettlss.setShsettlRate(shShsettlUratecon.getShsettlRate());
				}else{
					hShsettlss.setShsettlRate(shShsettl.getShsettlRate());
				}
				if(null!=shShsettlUratecon.getShsettlRate1()&&shShsettlUratecon.getShsettlRate1().compareTo(new BigDecimal("-1"))>0){
					hShsettlss.setShsettlRate1(shShsettlUratecon.getShsettlRate1());
				}else{
					hShsettlss.setShsettlRate1(shShsettl.getShsettlRate1());
				}
				if(null!=shShsettlUratecon.getShsettlRate2()&&shShsettlUratecon.getShsettlRate2().compareTo(new BigDecimal("-1"))>0){
					hShsettlss.setShsettlRate2(shShsettlUratecon.getShsettlRate2());
				}else{
					hShsettlss.setShsettlRate2(shShsettl.getShsettlRate2());
				}
				logger.error(SYS_CODE+".make.shShsettlRatecon.hShsettlss",JsonUtil.buildNormalBinder().toJson(hShsettlss));
			}
			logger.error(SYS_CODE+".make.hShsettlss",JsonUtil.buildNormalBinder().toJson(hShsettlss));
		
			BigDecimal rate=BigDecimal.ZERO;
			if(null==hShsettlss.getShsettlRate()){
			  hShsettlss.setShsettlRate(BigDecimal.ZERO);	
			}
			// After resolution a null base becomes 0, and a null or exactly -1 tier rate copies
			// the base: with base 10 and rate1 -1, rate1 becomes 10.
			if(null==hShsettlss.getShsettlRate2()||hShsettlss.getShsettlRate2().compareTo(new BigDecimal("-1"))==0){
			 hShsettlss.setShsettlRate2(hShsettlss.getShsettlRate());	
			}
			
			if(null==hShsettlss.getShsettlRate1()||hShsettlss.getShsettlRate1().compareTo(new BigDecimal("-1"))==0){
			 hShsettlss.setShsettlRate1(hShsettlss.getShsettlRate());	
			}
			BigDecimal shSum=new BigDecimal(0);
			// For money 200 with rates 10, 50, 20: rtype "0" gives 20 at level 0, 10 at level 1
			// (0.5 × 0.1 × 200) and 2 at level 2; rtype "1" gives 20, 100 and 40; rtype "2" gives
			// 10, 50 and 20 regardless of money. Any other level or rtype adds 0.
			switch (level) {
				case 0:
		    		if("0".equals(shsettlRtype)||"1".equals(shsettlRtype)){
		    			// Dividing by 100 always has an exact decimal result, so the divide needs
		    			// no rounding mode.
		    			rate=hShsettlss.getShsettlRate().divide(new BigDecimal(100));
		    			shSum=moneySum.multiply(rate);
		    		}else if("2".equals(shsettlRtype)){
		    			rate=hShsettlss.getShsettlRate().divide(new BigDecimal(100));
						shSum=hShsettlss.getShsettlRate();
		    		}
					break;
					case 1:
						if("0".equals(shsettlRtype)){
							rate=hShsettlss.getShsettlRate().divide(new BigDecimal(100));
			    			rate=hShsettlss.getShsettlRate1().divide(new BigDecimal(100)).multiply(rate);
			    			shSum=moneySum.multiply(rate);
			    		}else if("1".equals(shsettlRtype)){
			    			rate=hShsettlss.getShsettlRate1().divide(new BigDecimal(100));
			    			shSum=moneySum.multiply(rate);
						}else if("2".equals(shsettlRtype)){
			    			rate=hShsettlss.getShsettlRate1().divide(new BigDecimal(100));
							shSum=hShsettlss.getShsettlRate1();
			    		}
					break;
					case 2:
						if("0".equals(shsettlRtype)){
							rate=hShsettlss.getShsettlRate().divide(new BigDecimal(100));
			    			rate=hShsettlss.getShsettlRate1().divide(new BigDecimal(100)).multiply(rate);
			    			rate=hShsettlss.getShsettlRate2().divide(new BigDecimal(100)).multiply(rate);
			    			shSum=moneySum.multiply(rate);
			    		}else if("1".equals(shsettlRtype)){
			    			rate=hShsettlss.getShsettlRate2().divide(new BigDecimal(100));
			    			shSum=moneySum.multiply(rate);
			    		}else if("2".equals(shsettlRtype)){
			    			rate=hShsettlss.getShsettlRate2().divide(new BigDecimal(100));
			    			shSum=hShsettlss.getShsettlRate2();
			    		}
					break;
				}
			sum=sum.add(shSum);
			// Only the last goods line's rate is kept on the row; the row is returned at the end
			// when this rate or the total is non-zero.
			shShsettlListDomain.setShsettlRate(rate.multiply(new BigDecimal(100)));
			// One SKU line per priced goods line: its op is the goods line's bill code, op1 the
			// skuNo that refunds later match on, and its amount is this line's share.
			ShShsettlOpskuDomain shShsettlOpskuDomain=new ShShsettlOpskuDomain();
			shShsettlOpskuDomain.setShsettlOplistOp(ocContractGoodsDomain.getContractBillcode());
			shShsettlOpskuDomain.setShsettlOplistCode(shShsettlOplist.getShsettlOplistCode());
			shShsettlOpskuDomain.setShsettlCode(shShsettl.getShsettlCode());
			shShsettlOpskuDomain.setShsettlName(shShsettl.getShsettlName());
			// These member fields are read before the row's member fields are set below, so they
			// hold what initializationShsettlList copied from the scheme and operation row.
			shShsettlOpskuDomain.setMemberCode(shShsettlListDomain.getMemberCode());
			shShsettlOpskuDomain.setMemberName(shShsettlListDomain.getMemberName());
			shShsettlOpskuDomain.setMemberBcode(shShsettlListDomain.getMemberBcode());
			shShsettlOpskuDomain.setMemberBname(shShsettlListDomain.getMemberBname());
			shShsettlOpskuDomain.setMemberCcode(shShsettlListDomain.getMemberCcode());
			shShsettlOpskuDomain.setMemberCname(shShsettlListDomain.getMemberCname());
			shShsettlOpskuDomain.setShsettlRate(shShsettlListDomain.getShsettlRate());
			shShsettlOpskuDomain.setShsettlType(shShsettlListDomain.getShsettlType());
			shShsettlOpskuDomain.setShsettlTaxrate(shShsettlListDomain.getShsettlTaxrate());
			shShsettlOpskuDomain.setShsettlOpskuOp1(ocContractGoodsDomain.getSkuNo());
			shShsettlOpskuDomain.setShsettlShskuOp2(ocContractGoodsDomain.getSkuCode());
			shShsettlOpskuDomain.setShsettlOplistOpamt(shSum);
            shShsettlOpskuDomain.setTenantCode(ocContractGoodsDomain.getTenantCode());
			shsettlOpskuDomainList.add(shShsettlOpskuDomain);
		}	
		   	// memberBcode and Bname come from the settlement user the row is for, memberScode and
		   	// Sname from the user passed as the source, memberCcode and Cname from the operation
		   	// row; the row total is the sum of all line shares.
		   	shShsettlListDomain.setMemberCcode(shShsettlOplist.getMemberCcode());
	    	shShsettlListDomain.setMemberCname(shShsettlOplist.getMemberCname());
		    shShsettlListDomain.setMemberBcode(shShsettlUser.getMemberBcode());
		    shShsettlListDomain.setMemberBname(shShsettlUser.getMemberBname());
		    shShsettlListDomain.setMemberScode(shsettlUser.getMemberBcode());
		    shShsettlListDomain.setMemberSname(shsettlUser.getMemberBname());
			shShsettlListDomain.setShsettlListAmt(sum);
			shShsettlListDomain.setShsettlOpskuDomainList(shsettlOpskuDomainList);
			 logger.error(SYS_CODE+".make.shShsettlListDomain-level",level+"="+JsonUtil.buildNormalBinder().toJson(shShsettlListDomain));
			 if((null!=shShsettlListDomain.getShsettlRate()&&shShsettlListDomain.getShsettlRate().compareTo(BigDecimal.ZERO)!=0)||sum.compareTo(BigDecimal.ZERO)!=0){
				return shShsettlListDomain;
			}
		  return null;
	  }

	/**
	 * Marks the settlement row from 0 to 1 before posting, so a row not in state 0 makes the
	 * update throw and nothing is posted. The points request carries member B as the member, the
	 * row amount, op number and remark, and member C as both counterpart and ex fields; "success"
	 * is returned without reading the remote answer.
	 */
	@Override
	public String saveSendTransferList(ShShsettlList shShsettlList) {
		if (null == shShsettlList) {
			return "error";
		}
		updateShsettlListStateByCode(shShsettlList.getTenantCode(),
				shShsettlList.getShsettlListCode(), 1, 0, null);
		UpmUpointsClearDomain upmUpointsClearDomain= new UpmUpointsClearDomain();
		 upmUpointsClearDomain.setMemberCode(shShsettlList.getMemberBcode());
		 upmUpointsClearDomain.setMemberName(shShsettlList.getMemberBname()); 
		 upmUpointsClearDomain.setPointsRuleApi("sh.shsettlOplist.savesendTransferList"); 
		 upmUpointsClearDomain.setTenantCode(shShsettlList.getTenantCode()); 
		 upmUpointsClearDomain.setUpointsClearOpcode(shShsettlList.getShsettlOplistOp());
		 upmUpointsClearDomain.setUpointsClearDirection("7");
		 upmUpointsClearDomain.setUpointsClearNum(shShsettlList.getShsettlListAmt());
		 upmUpointsClearDomain.setUpointsClearOpmark(shShsettlList.getShsettlOplistOpremark()); 
		 upmUpointsClearDomain.setMemberCcode(shShsettlList.getMemberCcode()); 
		 upmUpointsClearDomain.setMemberCname(shShsettlList.getMemberCname());
		 upmUpointsClearDomain.setUpointsListExcode(shShsettlList.getMemberCcode());
		 upmUpointsClearDomain.setUpointsListExname(shShsettlList.getMemberCname());
		 upmUpointsClearDomain.setUpointsType("1");
		 upmUpointsClearDomain.setMemberCcode(shShsettlList.getMemberCcode()); 
		 upmUpointsClearDomain.setMemberCname(shShsettlList.getMemberCname()); 
		 upmUpointsClearDomain.setLevelUserqua("dis"); 
		 saveSendUpointsClear(upmUpointsClearDomain);
		 return "success";
	}

	/**
	 * The request travels as a JSON string under "upmUpointsClearDomain"; the router's reply is
	 * discarded.
	 */
	private void saveSendUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain) {
		if (null == upmUpointsClearDomain) {
			return ;
		}
		Map<String, Object> pmap=new HashMap<String,  Object>();
		pmap.put("upmUpointsClearDomain", JsonUtil.buildNormalBinder().toJson(upmUpointsClearDomain));
		internalInvoke("upm.upointsClearBase.sendUpointsClear", pmap);
	}

	@Override
	public void autoSend() {
		
	}
	/**
	 * Builds one send domain per row with the operation code, not the row code, as opcode, type
	 * "shShsettlList", the given direction and the row's JSON as text, then saves them in one
	 * batch and returns that service's result. An empty input gives null.
	 */
	private List<ShChannelsend> buidChannelsendShShsettlList(List<ShShsettlList> pmPromotionList,String dri){
		if (ListUtil.isEmpty(pmPromotionList)) {
			return null;
		}
		List<ShChannelsend> pmChannelsendList=new ArrayList<ShChannelsend>();
		List<ShChannelsendDomain> disChannelsendDomainList=new ArrayList<ShChannelsendDomain>();
		for(ShShsettlList promotion:pmPromotionList){
			ShChannelsendDomain pmChannelsendDomain=new ShChannelsendDomain();
			pmChannelsendDomain.setChannelsendOpcode(promotion.getShsettlOplistCode());
			pmChannelsendDomain.setChannelsendType("shShsettlList");
			pmChannelsendDomain.setChannelsendDir(dri);
			pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
			pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
			disChannelsendDomainList.add(pmChannelsendDomain);
		}
		pmChannelsendList=shChannelsendService.saveSendShChannelsendBatch(disChannelsendDomainList);
		return pmChannelsendList;
	} 
	
    /**
     * Active rows (dataState 0) whose op equals the refund's contract bill code are adjusted SKU
     * by SKU; no matching rows still returns "success". Refund goods are indexed by skuNo, so two
     * refund lines with the same skuNo keep only the later one.
     */
    public String updateShShsettlListByRefund(OcRefundDomain ocRefundDomain) throws ApiException {
    	Map<String, Object> map=new HashMap<String, Object>();
    	map.put("tenantCode", ocRefundDomain.getTenantCode());
    	map.put("shsettlOplistOp", ocRefundDomain.getContractBbillcode());
    	map.put("dataState", 0);
    	QueryResult<ShShsettlList> shShsettlListQueryResult=queryShsettlListPage(map);
    	if(null==shShsettlListQueryResult||ListUtil.isEmpty(shShsettlListQueryResult.getList())){
    		logger.error(SYS_CODE+".updateShShsettlListByRefund.shShsettlListQueryResult.ocRefundDomain",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
    		return "success";
    	}
    	List<OcRefundGoodsDomain> ocRefundGoodsDomainList=ocRefundDomain.getOcRefundGoodsDomainList();
    	Map<String,OcRefundGoodsDomain> ocRefundGoodsMap=new HashMap<String,OcRefundGoodsDomain>();
    	for(OcRefundGoodsDomain ocRefundGoodsDomain:ocRefundGoodsDomainList){
    		ocRefundGoodsMap.put(ocRefundGoodsDomain.getSkuNo(), ocRefundGoodsDomain);
    	}
    	for(ShShsettlList shShsettlList:shShsettlListQueryResult.getList()){
    		makeShShsettlList(shShsettlList, ocRefundGoodsMap);
    	}
    	return "success";
    }
	/**
	 * Recomputes one row's total from its SKU lines: unrefunded lines keep their amount, refunded
	 * ones lose price × quantity × line rate / 100 and are saved. A line of 20 at rate 10 with one
	 * unit refunded at 100 drops to 10. The row is written only when a line changed, and a total
	 * of exactly zero first moves it from state 0 to -1.
	 */
	private void makeShShsettlList(ShShsettlList shShsettlList,Map<String,OcRefundGoodsDomain> ocRefundGoodsMap){
		Map<String, Object> map=new HashMap<String, Object>();
    	map.put("tenantCode", shShsettlList.getTenantCode());
    	map.put("shsettlListCode", shShsettlList.getShsettlListCode());
    	QueryResult<ShShsettlOpsku> queryResult=shShsettlOpskuService.queryShsettlOpskuPage(map);
    	if(null==queryResult||ListUtil.isEmpty(queryResult.getList())){
    		return ;
    	}
    	boolean ifUpdate=false;
    	BigDecimal shSum=new BigDecimal(0);
    	for(ShShsettlOpsku shShsettlOpsku:queryResult.getList()){
    		// The lookup key is shsettlOpskuOp1, which make filled from the goods line's skuNo.
    		OcRefundGoodsDomain ocRefundGoodsDomain=ocRefundGoodsMap.get(shShsettlOpsku.getShsettlOpskuOp1());
    		if(null==ocRefundGoodsDomain){
    			shSum=shSum.add(shShsettlOpsku.getShsettlOplistOpamt());
    			continue;
    		}
    		BigDecimal multiply=ocRefundGoodsDomain.getRefundGoodsPrice().multiply(ocRefundGoodsDomain.getRefundGoodsNum()).
    				multiply(shShsettlOpsku.getShsettlRate().divide(new BigDecimal(100)));
    		BigDecimal subtract=shShsettlOpsku.getShsettlOplistOpamt().subtract(multiply);
    		shSum=shSum.add(subtract);
    		ifUpdate=true;
    		shShsettlOpsku.setShsettlOplistOpamt(subtract);
    		shShsettlOpskuService.updateShsettlOpsku(makeShsettlOpsku(shShsettlOpsku));
    	}
    	
    	if(ifUpdate){
    		if(shSum.compareTo(BigDecimal.ZERO)==0){
    			updateShsettlListStateByCode(shShsettlList.getTenantCode(), shShsettlList.getShsettlListCode(), -1, 0, null);
    		}
    		shShsettlList.setShsettlListAmt(shSum);
    		updateShsettlList(makeShsettlOpsku(shShsettlList));
    	}
		
	}

	/**
	 * Converts a stored SKU line back to a domain for updateShsettlOpsku; a null input or copy
	 * failure returns null.
	 */
	private ShShsettlOpskuDomain makeShsettlOpsku(ShShsettlOpsku shShsettlOpsku){
        if (null == shShsettlOpsku) {
            return null;
        }
         ShShsettlOpskuDomain shShsettlOpskuDomain=new ShShsettlOpskuDomain();
        try {
            BeanUtils.copyAllPropertys(shShsettlOpskuDomain, shShsettlOpsku);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeShsettlOpsku", e);
            return null;
        }
        return shShsettlOpskuDomain;
	}
	/**
	 * Converts a stored settlement row back to a domain so updateShsettlList can validate and
	 * write it; a null input or copy failure returns null.
	 */
	private ShShsettlListDomain makeShsettlOpsku(ShShsettlList shShsettlList){
        if (null == shShsettlList) {
            return null;
        }
        ShShsettlListDomain shsettlListDomain = new ShShsettlListDomain();
        try {
            BeanUtils.copyAllPropertys(shsettlListDomain, shShsettlList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeShsettlOpsku", e);
            return null;
        }
        return shsettlListDomain;
	}
}
