/*
 * Keeps user-info channel rows, each tying a user-info code, tenant and channel key to a value, in
 * the database through the mapper. Active rows are also copied into one distributed versioned map.
 * Create paths check the domain object, copy it onto a model, fill in defaults and insert it.
 * Update paths reload the stored row by id, lay the domain fields over it and write the whole row
 * back. Batch paths upsert or replace rows and then pass one "update" notice per row to the
 * message-sending service, which is fetched lazily from the Spring context.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmUserinfoChannelMapper;
import com.talvibex.laser.service.user.domain.UmUserinfoChannelDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoChannelReDomain;
import com.talvibex.laser.service.user.domain.UmUsersendDomain;
import com.talvibex.laser.service.user.model.UmUserinfoChannel;
import com.talvibex.laser.service.user.model.UmUsersend;
import com.talvibex.laser.service.user.service.UmUserinfoChannelService;
import com.talvibex.laser.service.user.service.UmUsersendBaseService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UmUserinfoChannelServiceImpl extends BaseServiceImpl implements UmUserinfoChannelService {
    /**
     * Prefix for every log entry and ApiException code in this class. It is joined with the method
     * name and a suffix: ".ex" when the mapper threw, ".num" when the row count was not exactly
     * one, ".null" when no row changed.
     */
    private static final String SYS_CODE = "um.USER.UmUserinfoChannelServiceImpl";

    /**
     * Injected through the setter below; every database access in this class goes through it.
     */
    private UmUserinfoChannelMapper umUserinfoChannelMapper;
    /**
     * Has no setter; it is filled on the first call to getUmUsersendBaseService.
     */
    private UmUsersendBaseService umUsersendBaseService;

    public void setUmUserinfoChannelMapper(UmUserinfoChannelMapper umUserinfoChannelMapper) {
        this.umUserinfoChannelMapper = umUserinfoChannelMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock. On failure it logs and
     * returns null, so callers may then write null dates.
     */
    private Date getSysDate() {
        try {
            return umUserinfoChannelMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and a non-blank message otherwise; callers
     * treat any non-blank result as a failure. Only the tenant code is checked, so a domain with
     * tenantCode "  " fails while one with no channel or key passes.
     */
    private String checkUserinfoChannel(UmUserinfoChannelDomain umUserinfoChannelDomain) {
        String errorMsg = "";
        if (null == umUserinfoChannelDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(umUserinfoChannelDomain.getTenantCode())) {
            errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Prepares a new row before insert. dataState becomes 0 only when unset, and gmtCreate is set
     * only when the caller gave none. gmtModified is always overwritten. A blank channel code is
     * replaced by one from the inherited getNo. Both dates come from a single sysDate read, so a
     * new row gets equal create and modified times.
     */
    private void setUserinfoChannelDefault(UmUserinfoChannel umUserinfoChannel) {
        if (null == umUserinfoChannel) {
            return;
        }
        if (null == umUserinfoChannel.getDataState()) {
            umUserinfoChannel.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == umUserinfoChannel.getGmtCreate()) {
            umUserinfoChannel.setGmtCreate(sysDate);
        }
        umUserinfoChannel.setGmtModified(sysDate);
        if (StringUtils.isBlank(umUserinfoChannel.getUserinfoChannelCode())) {
            umUserinfoChannel.setUserinfoChannelCode(
                    getNo(null, "UmUserinfoChannel", "umUserinfoChannel", umUserinfoChannel.getTenantCode()));
        }
    }

    /**
     * Returns 0 instead of throwing when the mapper call fails; the error is only logged.
     */
    private int getUserinfoChannelMaxCode() {
        int maxCode = 0;
        try {
            maxCode = umUserinfoChannelMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserinfoChannelMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Refreshes only gmtModified; the creation date and state stay as loaded from the stored row.
     */
    private void setUserinfoChannelUpdataDefault(UmUserinfoChannel umUserinfoChannel) {
        if (null == umUserinfoChannel) {
            return;
        }
        umUserinfoChannel.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped. Any mapper failure becomes an ApiException that carries the cause.
     */
    private void saveUserinfoChannelModel(UmUserinfoChannel umUserinfoChannel) throws ApiException {
        if (null == umUserinfoChannel) {
            return;
        }
        try {
            umUserinfoChannelMapper.insert(umUserinfoChannel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUserinfoChannelModel.ex", e);
        }
    }
    
    /**
     * Inserts the whole list in one mapper call. A null or empty list returns at once, so no empty
     * insert is ever sent.
     */
    public void saveUserinfoChannelBatchModel(List<UmUserinfoChannel> umUserinfoChannelList) throws ApiException {
        if (null == umUserinfoChannelList || umUserinfoChannelList.isEmpty()) {
            return;
        }
        try {
        	umUserinfoChannelMapper.insertBatch(umUserinfoChannelList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUserinfoChannelBatchModel.ex", e);
        }

    }

    /**
     * The read helpers return null both when nothing matches and when the mapper throws (that case
     * is logged), so callers cannot tell the two apart.
     */
    private UmUserinfoChannel getUserinfoChannelModelById(Integer userinfoChannelId) {
        if (null == userinfoChannelId) {
            return null;
        }
        UmUserinfoChannel umUserinfoChannel = null;
        try {
        	umUserinfoChannel = umUserinfoChannelMapper.selectByPrimaryKey(userinfoChannelId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserinfoChannelModelById", e);
        }
        return umUserinfoChannel;
    }

    /**
     * The map carries tenantCode and userinfoChannelCode; a null or empty map returns null without
     * a query.
     */
    private UmUserinfoChannel getUserinfoChannelModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        UmUserinfoChannel umUserinfoChannel = null;
        try {
        	umUserinfoChannel = umUserinfoChannelMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserinfoChannelModelByCode", e);
        }
        return umUserinfoChannel;
    }

    /**
     * Returns null, not an empty list, for an empty map or a mapper failure.
     */
    private List<UmUserinfoChannel> getUserinfoChannelModelByInfoCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        List<UmUserinfoChannel> umUserinfoChannelList = null;
        try {
            umUserinfoChannelList = umUserinfoChannelMapper.getByInfoCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserinfoChannelModelByInfoCode", e);
        }
        return umUserinfoChannelList;
    }
    
    /**
     * Exactly one row must be deleted: no match or several matches raise the ".num" code.
     * ApiException is thrown here without a throws clause, which compiles only because it is
     * unchecked.
     */
    private void delUserinfoChannelModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int delCount = 0;
        try {
            delCount = umUserinfoChannelMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUserinfoChannelModelByCode.ex", e);
        }
        if (1 != delCount) {
            throw new ApiException(SYS_CODE + ".delUserinfoChannelModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as the delete by code, here by primary key; a null id does nothing.
     */
    private void deleteUserinfoChannelModel(Integer userinfoChannelId) throws ApiException {
        if (null == userinfoChannelId) {
            return;
        }
        int delCount = 0;
        try {
            delCount = umUserinfoChannelMapper.deleteByPrimaryKey(userinfoChannelId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUserinfoChannelModel.ex", e);
        }
        if (1 != delCount) {
            throw new ApiException(SYS_CODE + ".deleteUserinfoChannelModel.num");
        }
    }

    /**
     * Writes the full model by primary key and expects exactly one affected row.
     */
    private void updateUserinfoChannelModel(UmUserinfoChannel umUserinfoChannel) throws ApiException {
        if (null == umUserinfoChannel) {
            return;
        }
        int updateCount = 0;
        try {
            updateCount = umUserinfoChannelMapper.updateByPrimaryKey(umUserinfoChannel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUserinfoChannelModel.ex", e);
        }
        if (1 != updateCount) {
            throw new ApiException(SYS_CODE + ".updateUserinfoChannelModel.num");
        }
    }

    /**
     * A null id or null new state returns without touching the database. paramExp is merged after
     * the fixed keys, so a paramExp entry named dataState or oldDataState replaces the value set
     * here. Any positive count is accepted; zero raises ".null".
     */
    private void updateStateUserinfoChannelModel(Integer userinfoChannelId, Integer dataState, Integer oldDataState,
            Map<String, Object> paramExp) throws ApiException {
        if (null == userinfoChannelId || null == dataState)
            return;
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userinfoChannelId", userinfoChannelId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != paramExp && !paramExp.isEmpty())
            paramMap.putAll(paramExp);
        int updateCount = 0;
        try {
            updateCount = umUserinfoChannelMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUserinfoChannelModel.ex", e);
        }
        if (updateCount <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUserinfoChannelModel.null");
        }
    }

    /**
     * Same as the state change by id, keyed by tenant and channel code. A blank code or null state
     * skips the update, while a null tenantCode is still put into the map.
     */
    private void updateStateUserinfoChannelModelByCode(String tenantCode, String userinfoChannelCode, Integer dataState,
            Integer oldDataState,Map<String, Object> paramExp) throws ApiException {
        if (StringUtils.isBlank(userinfoChannelCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("userinfoChannelCode", userinfoChannelCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != paramExp && !paramExp.isEmpty())
            paramMap.putAll(paramExp);
        int updateCount = 0;
        try {
            updateCount = umUserinfoChannelMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUserinfoChannelModelByCode.ex", e);
        }
        if (updateCount <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUserinfoChannelModelByCode.null");
        }
    }

    /**
     * Copies onto the model it is given when updating, or onto a new model when that argument is
     * null. A failed copy is logged and yields null, which setUserinfoChannelDefault and setCache
     * ignore.
     */
    private UmUserinfoChannel makeUserinfoChannel(UmUserinfoChannelDomain umUserinfoChannelDomain, UmUserinfoChannel umUserinfoChannel) {
        if (null == umUserinfoChannelDomain) {
            return null;
        }
        if(null == umUserinfoChannel){
            umUserinfoChannel = new UmUserinfoChannel();
        }
        try {
            BeanUtils.copyAllPropertys(umUserinfoChannel, umUserinfoChannelDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUserinfoChannel", e);
            return null;
        }
        return umUserinfoChannel;
    }

    /**
     * Builds the response domain from a stored row. updateUmUserinfoChannel passes the result to
     * updateUserinfoChannel, which takes a UmUserinfoChannelDomain, so the copy carries the stored
     * id and fields back into an update.
     */
    private UmUserinfoChannelReDomain makeUmUserinfoChannelReDomain(UmUserinfoChannel umUserinfoChannel) {
        if (null == umUserinfoChannel) {
            return null;
        }
        UmUserinfoChannelReDomain umUserinfoChannelReDomain = new UmUserinfoChannelReDomain();
        try {
            BeanUtils.copyAllPropertys(umUserinfoChannelReDomain, umUserinfoChannel);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUmUserinfoChannelReDomain", e);
            return null;
        }
        return umUserinfoChannelReDomain;
    }

    /**
     * Shared by the paged query, the plain list query and the cache rebuild. Whatever filter keys
     * are in the map go straight to the mapper; a failure gives null.
     */
    private List<UmUserinfoChannel> queryUserinfoChannelModelPage(Map<String, Object> map) {
        List<UmUserinfoChannel> list = null;
        try {
            list = umUserinfoChannelMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUserinfoChannelModel", e);
        }
        return list;
    }

    /**
     * Used with channelCode, userinfoCode, userinfoChannelKey and tenantCode as a row's natural
     * key, and returns a single row.
     */
    private UmUserinfoChannel queryUserinfoChannel(Map<String, Object> map) {
        UmUserinfoChannel umUserinfoChannel = null;
        try {
        	umUserinfoChannel = umUserinfoChannelMapper.queryUserinfoChannel(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUserinfoChannel", e);
        }
        return umUserinfoChannel;
    }

    /**
     * Returns 0 on failure, so a failed count reads as no matching rows.
     */
    private int countUserinfoChannel(Map<String, Object> map) {
        int count = 0;
        try {
            count = umUserinfoChannelMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countUserinfoChannel", e);
        }
        return count;
    }

    /**
     * Builds the row without storing it: check, copy, then defaults. The time batch uses this to
     * build every row first and then insert them all in one call.
     */
    public UmUserinfoChannel createUmUserinfoChannel(UmUserinfoChannelDomain umUserinfoChannelDomain) {
        String checkStr = checkUserinfoChannel(umUserinfoChannelDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveUserinfoChannel.checkUserinfoChannel", checkStr);
        }
        UmUserinfoChannel umUserinfoChannel = makeUserinfoChannel(umUserinfoChannelDomain, null);
        setUserinfoChannelDefault(umUserinfoChannel);
        return umUserinfoChannel;
    }

    /**
     * Insert first, then cache. The returned code is the caller's own or the generated one. The
     * row reaches the cache only when its dataState is 0, which is the default when the caller set
     * none.
     */
    @Override
    public String saveUserinfoChannel(UmUserinfoChannelDomain umUserinfoChannelDomain) throws ApiException {
        UmUserinfoChannel umUserinfoChannel = createUmUserinfoChannel(umUserinfoChannelDomain);
        saveUserinfoChannelModel(umUserinfoChannel);
        setCache(umUserinfoChannel);
        return umUserinfoChannel.getUserinfoChannelCode();
    }

    /**
	 * 描述 获取消息发送中心调用服务
	 */
	public  UmUsersendBaseService getUmUsersendBaseService(){
		// The bean is looked up by name once and kept in the field; later calls reuse it.
		if(null==umUsersendBaseService){
			umUsersendBaseService = (UmUsersendBaseService) ApplicationContextUtil.getService("umUsersendBaseService");
		}
		return umUsersendBaseService;
	}

	/**
	 * A null map is skipped, and the number of deleted rows is not checked.
	 */
	private void deleteUserinfoChannelBatchModel(Map<String, Object> map) throws ApiException {
		if (null == map) {
			return;
		}
		try {
			umUserinfoChannelMapper.deleteBatch(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteUserinfoChannelBatchModel.ex", e);
		}
	}
	
	/**
	 * Called by saveUserinfoChannelTimeBatch with tenantCode and userinfoCodeStr before the new
	 * rows are inserted. A null map is skipped and the row count is not checked.
	 */
	private void deleteChannelTimeByCodeStrModel(Map<String, Object> map) throws ApiException {
		if (null == map) {
			return;
		}
		try {
			umUserinfoChannelMapper.deleteChannelTimeByCodeStr(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteChannelTimeByCodeStrModel.ex", e);
		}
	}
	
	@Override
	public List<UmUsersend> saveUserinfoChannelBatch(List<UmUserinfoChannelDomain> umUserinfoChannelDomainList) throws ApiException{
		if(null == umUserinfoChannelDomainList || umUserinfoChannelDomainList.isEmpty()) 
			return null;
		List<UmUserinfoChannel> umUserinfoChannelList = new ArrayList<UmUserinfoChannel>();
		List<UmUsersendDomain> umUsersendDomainList = new ArrayList<UmUsersendDomain>();
		for(UmUserinfoChannelDomain umUserinfoChannelDomain:umUserinfoChannelDomainList){
			// updateUmUserinfoChannel already inserts the row when no match exists, or updates the
			// matched row. The stored row is read back on the next line for the cache, and is
			// never inserted again.
			updateUmUserinfoChannel(umUserinfoChannelDomain);
			// If the read-back finds nothing or fails, null is added to the list; setCache then
			// does nothing for it.
			UmUserinfoChannel umUserinfoChannel = queryUserinfoChannel(getQueryParamMap("channelCode,userinfoCode,userinfoChannelKey,tenantCode", umUserinfoChannelDomain.getChannelCode(),umUserinfoChannelDomain.getUserinfoCode(),
					umUserinfoChannelDomain.getUserinfoChannelKey(),umUserinfoChannelDomain.getTenantCode()));
			umUserinfoChannelList.add(umUserinfoChannel);		
			UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
			umUsersendDomainList.add(umUsersendDomain);
			umUsersendDomain.setUsersendType("update");
			umUsersendDomain.setUserinfoCode(umUserinfoChannelDomain.getUserinfoCode());
			umUsersendDomain.setTenantCode(umUserinfoChannelDomain.getTenantCode());
			// Because setCache skips rows whose dataState is not 0, only active rows reach the
			// cache. The stored row is cached only when its dataState is 0.
			setCache(umUserinfoChannel);
		}

		// Notices go out only after the loop ends, so an exception on a later domain means none is
		// sent for the rows already written.
		return getUmUsersendBaseService().sendUsersendBatch(umUsersendDomainList);				

	}
	
	/**
	 * Upsert keyed on channel, user-info code, key and tenant. When no row matches, the domain is
	 * saved as a new row. When one matches, only its value is replaced, and the row keeps its id,
	 * code and state; other domain fields are ignored on this path.
	 */
	public void updateUmUserinfoChannel(UmUserinfoChannelDomain umUserinfoChannelDomain) {
		
		Map<String, Object> queryParamMap = getQueryParamMap("channelCode,userinfoCode,userinfoChannelKey,tenantCode", umUserinfoChannelDomain.getChannelCode(),umUserinfoChannelDomain.getUserinfoCode(),
				umUserinfoChannelDomain.getUserinfoChannelKey(),umUserinfoChannelDomain.getTenantCode());
		UmUserinfoChannel umUserinfoChannel = queryUserinfoChannel(queryParamMap);
		if(null == umUserinfoChannel){
			this.saveUserinfoChannel(umUserinfoChannelDomain);
		}else{
			// Changing the value on the loaded model and copying that model into a ReDomain hands
			// updateUserinfoChannel the full stored row with only the value changed. That method
			// then reloads the row by the same id.
			umUserinfoChannel.setUserinfoChannelVaule(umUserinfoChannelDomain.getUserinfoChannelVaule());
			UmUserinfoChannelReDomain umUserinfoChannelReDomain = this.makeUmUserinfoChannelReDomain(umUserinfoChannel);
			this.updateUserinfoChannel(umUserinfoChannelReDomain);
		}
	
	}	

    @Override
    public void updateUserinfoChannelState(Integer userinfoChannelId, Integer dataState, Integer oldDataState,
            Map<String, Object> paramExp) throws ApiException {
        updateStateUserinfoChannelModel(userinfoChannelId, dataState, oldDataState, paramExp);
    }

    @Override
    public void updateUserinfoChannelStateByCode(String tenantCode,String userinfoChannelCode, Integer dataState, Integer oldDataState,
            Map<String, Object> paramExp) throws ApiException {
        updateStateUserinfoChannelModelByCode(tenantCode,userinfoChannelCode, dataState, oldDataState, paramExp);
    }

    /**
     * Both a null id and an unknown id lead to the ".null" code, because the read helper returns
     * null in each case. Unlike the save path, this path does not refresh the cache.
     */
    @Override
    public void updateUserinfoChannel(UmUserinfoChannelDomain umUserinfoChannelDomain) throws ApiException {
        String checkStr = checkUserinfoChannel(umUserinfoChannelDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateUserinfoChannel.checkUserinfoChannel", checkStr);
        }
        UmUserinfoChannel oldUmUserinfoChannel = getUserinfoChannelModelById(umUserinfoChannelDomain.getUserinfoChannelId());
        if (null == oldUmUserinfoChannel) {
            throw new ApiException(SYS_CODE + ".updateUserinfoChannel.null", "数据为空");
        }
        UmUserinfoChannel umUserinfoChannel = makeUserinfoChannel(umUserinfoChannelDomain, oldUmUserinfoChannel);
        setUserinfoChannelUpdataDefault(umUserinfoChannel);
        updateUserinfoChannelModel(umUserinfoChannel);
    }

    @Override
    public UmUserinfoChannel getUserinfoChannel(Integer userinfoChannelId) {
        return getUserinfoChannelModelById(userinfoChannelId);
    }

    @Override
    public void deleteUserinfoChannel(Integer userinfoChannelId) throws ApiException {
        deleteUserinfoChannelModel(userinfoChannelId);
    }

    /**
     * The list and the count run as two separate queries on the same filter map, so PageTools gets
     * the total number of matching rows next to the returned list.
     */
    @Override
    public QueryResult<UmUserinfoChannel> queryUserinfoChannelPage(Map<String, Object> map) {
        List<UmUserinfoChannel> list = queryUserinfoChannelModelPage(map);
        QueryResult<UmUserinfoChannel> result = new QueryResult<UmUserinfoChannel>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countUserinfoChannel(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * The map always holds both keys, even when their values are null, so the helper's empty-map
     * check never skips the lookup here.
     */
    @Override
    public UmUserinfoChannel getUserinfoChannelByCode(String tenantCode, String userinfoChannelCode) throws ApiException {
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("userinfoChannelCode", userinfoChannelCode);
        return	getUserinfoChannelModelByCode(map);
    }

	/**
	 * Fails unless exactly one row for the tenant and code is deleted.
	 */
	@Override
	public void deleteUserinfoChannelByCode(String tenantCode, String userinfoChannelCode) throws ApiException {
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("userinfoChannelCode", userinfoChannelCode);
    	delUserinfoChannelModelByCode(map);
	}

	/**
	 * Returns null rather than an empty list when the lookup fails.
	 */
	@Override
	public List<UmUserinfoChannel> getUserinfoChannelListByInfoCode(String tenantCode, String userinfoCode) throws ApiException {
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("userinfoCode", userinfoCode);
    	return getUserinfoChannelModelByInfoCode(map);
	}
	/**
	 * Expands comma-separated parameters into rows. For each user-info code and each position i of
	 * openkeyStr it builds two domains: the open key and value, and the close key and value, both
	 * with channel i. For example, userinfoCodeStr "U1,U2" with two open keys gives 2 × 2 × 2 = 8
	 * rows. An empty map only logs and returns.
	 */
	@Override
	public void updateChannelTimeBatch(Map<String, Object> map) throws ApiException {
		if(MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE+".updateChannelTimeBatch");
			return;
		}
		// The whole string is kept so the delete step can clear the old rows of every listed user
		// at once.
		String codeStr=map.get("userinfoCodeStr").toString();
		String[] userinfoCodeList = map.get("userinfoCodeStr").toString().split(",");
		String[] openkeyList = map.get("openkeyStr").toString().split(",");
		String[] openvalueList = map.get("openvalueStr").toString().split(",");
		String[] closekeyList = map.get("closekeyStr").toString().split(",");
		String[] closevalueList = map.get("closevalueStr").toString().split(",");
		String[] channelCodeList = map.get("channelCodeStr").toString().split(",");
		String tenantCode = map.get("tenantCode").toString();
		UmUserinfoChannelDomain umUserinfoChannel = null;
		List<UmUserinfoChannelDomain> umUserinfoChannelDomainList=new ArrayList<UmUserinfoChannelDomain>();
		for (String userinfoCode : userinfoCodeList) {
			// The close, value and channel lists are indexed by positions of the open-key list, so
			// each needs at least as many entries as openkeyStr.
			for(int i=0;i<openkeyList.length;i++) {
				//开列表自定义枚举
				umUserinfoChannel =new UmUserinfoChannelDomain();
				umUserinfoChannel.setChannelCode(channelCodeList[i]);
				umUserinfoChannel.setUserinfoCode(userinfoCode);
				umUserinfoChannel.setTenantCode(tenantCode);
				umUserinfoChannel.setUserinfoChannelKey(openkeyList[i]);
				umUserinfoChannel.setUserinfoChannelVaule(openvalueList[i]);
				umUserinfoChannelDomainList.add(umUserinfoChannel);
				//关列表自定义枚举
				umUserinfoChannel =new UmUserinfoChannelDomain();
				umUserinfoChannel.setChannelCode(channelCodeList[i]);
				umUserinfoChannel.setUserinfoCode(userinfoCode);
				umUserinfoChannel.setTenantCode(tenantCode);
				umUserinfoChannel.setUserinfoChannelKey(closekeyList[i]);
				umUserinfoChannel.setUserinfoChannelVaule(closevalueList[i]);
				umUserinfoChannelDomainList.add(umUserinfoChannel);
			}
		}		
		// Deletes the listed users' existing rows and inserts the new set; the list of notices
		// returned is not used here.
		saveUserinfoChannelTimeBatch(umUserinfoChannelDomainList,codeStr,tenantCode);

	}

	/**
	 * An empty map only logs and returns. Otherwise at least one row must change, or
	 * updateValueByKey throws.
	 */
	@Override
	public void updateUserinfoChannelValueByKey(Map<String, Object> paramMap) throws ApiException {
		if (MapUtil.isEmpty(paramMap)) {
			logger.error(SYS_CODE + ".updateUserinfoChannelValueByKey.map", "param is null");
			return;
		}
		updateValueByKey(paramMap);
	}

	/**
	 * Same query as the paged path, without a count.
	 */
	@Override
	public List<UmUserinfoChannel> queryUserinfoChannelList(Map<String, Object> map) {
		return  queryUserinfoChannelModelPage(map);		
	}

	/**
	 * The map goes unchanged to the mapper's updateValueByKey; if no row changes, ".null" is
	 * raised.
	 */
	public void updateValueByKey(Map<String, Object> paramMap) {
		int updateCount = 0;
		try {
			updateCount = umUserinfoChannelMapper.updateValueByKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateUserinfoChannelValueByKey.ex", e);
		}
		if (updateCount <= 0) {
			throw new ApiException(SYS_CODE + ".updateUserinfoChannelValueByKey.null");
		}
	}
	
	/**
	 * Replaces rows: it deletes the tenant's rows for the listed users, builds every domain with
	 * defaults (each gets a fresh code and sysDate), inserts them in one batch and sends one
	 * "update" notice per row. Unlike saveUserinfoChannelBatch it does not write to the cache. An
	 * empty list logs and returns null before anything is deleted.
	 */
	private List<UmUsersend> saveUserinfoChannelTimeBatch(List<UmUserinfoChannelDomain> umUserinfoChannelDomainList,String codeStr,String tenantCode) throws ApiException{
		if(null == umUserinfoChannelDomainList || umUserinfoChannelDomainList.isEmpty()) {
			logger.error(SYS_CODE+".saveUserinfoChannelTimeBatch");
			return null;
		}
		Map<String, Object> updateMap=new HashMap<String,Object>();
		updateMap.put("tenantCode", tenantCode);
		updateMap.put("userinfoCodeStr", codeStr);
		deleteChannelTimeByCodeStrModel(updateMap);
		List<UmUserinfoChannel> umUserinfoChannelList = new ArrayList<UmUserinfoChannel>();
		List<UmUsersendDomain> umUsersendDomainList = new ArrayList<UmUsersendDomain>();
		for(UmUserinfoChannelDomain umUserinfoChannelDomain:umUserinfoChannelDomainList){
			UmUserinfoChannel umUserinfoChannel = createUmUserinfoChannel(umUserinfoChannelDomain);
			umUserinfoChannelList.add(umUserinfoChannel);		
			UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
			umUsersendDomainList.add(umUsersendDomain);
			umUsersendDomain.setUsersendType("update");
			umUsersendDomain.setUserinfoCode(umUserinfoChannel.getUserinfoCode());
			umUsersendDomain.setTenantCode(umUserinfoChannel.getTenantCode());
		}
		saveUserinfoChannelBatchModel(umUserinfoChannelList);
		return getUmUsersendBaseService().sendUsersendBatch(umUsersendDomainList);
		
	}
	
	/**
	 * A null map is skipped and the number of updated rows is not checked.
	 */
	private void updateChannelTimeBatchModel(Map<String, Object> map) throws ApiException {
		if (null == map) {
			return;
		}
		try {
			umUserinfoChannelMapper.updateChannelTimeBatch(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateUserinfoChannelModel.ex", e);
		}
	}
	
	/**
	 * One distributed map key holds every cached row. Each entry is keyed
	 * "userinfoCode-tenantCode-userinfoChannelKey", for example "U1-T1-K1", and holds the row as
	 * JSON.
	 */
	private String userinfoChannelKey = "Userinfo_ChannelKey";
	@Override
	public void queryUserinfoChannelCache() {
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("dataState",0);
		List<UmUserinfoChannel> umUserinfoChannels = queryUserinfoChannelModelPage(param);
		if (ListUtil.isEmpty(umUserinfoChannels)) {
			return;
		}
		DisUtil.delVer(userinfoChannelKey);
		Map<String, String> userinfoCache = new ConcurrentHashMap<>();
		for(UmUserinfoChannel umUserinfoChannel:umUserinfoChannels ) {
			userinfoCache.put(umUserinfoChannel.getUserinfoCode() + "-" + umUserinfoChannel.getTenantCode()+"-"+umUserinfoChannel.getUserinfoChannelKey(),
					JsonUtil.buildNormalBinder().toJson(umUserinfoChannel));
		}
		DisUtil.setMapVer(userinfoChannelKey, userinfoCache);
	}
	/**
	 * Writes one entry under the same composite key the rebuild uses, and only for rows whose
	 * dataState is 0.
	 */
	private void setCache(UmUserinfoChannel umUserinfoChannel) {
		if (null == umUserinfoChannel ) {
			return;
		}
		if (0 != umUserinfoChannel.getDataState()) {
			return;
		}
		DisUtil.setMapVer(userinfoChannelKey, umUserinfoChannel.getUserinfoCode() + "-" + umUserinfoChannel.getTenantCode()+"-"+umUserinfoChannel.getUserinfoChannelKey(),
				JsonUtil.buildNormalBinder().toJson(umUserinfoChannel));
		
		
	}
}
