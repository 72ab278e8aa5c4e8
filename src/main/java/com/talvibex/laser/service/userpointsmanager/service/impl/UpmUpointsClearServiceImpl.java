/*
 * Records pending points changes for members as clear records and turns them into points entries.
 * The entry points first resolve the member through the user service. They then either keep that
 * member, switch to the member's distributor, or split the amount over a channel's city, province
 * and platform balances. Each path ends in makePointReDomain, which looks up points and rule
 * settings in the DisUtil caches for each qualification, skips duplicates, inserts a record in
 * state 0 and queues a channel-send row for it. The posting step computes the points amount from
 * the rule ratio or from per-goods rebates, moves the record from state 0 to 1 and saves the entry
 * through upmUpointsService; saveSendUpointsClearToPoints also queues a send row for the created
 * points list. Mapper helpers below do the reads, writes and state changes, and two static
 * services with five poller threads each are built lazily under their own locks, the first fed
 * with pending records by loadSendDb.
 */
package com.talvibex.laser.service.userpointsmanager.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.auth.BaseAuth;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.userpointsmanager.dao.UpmUpointsClearMapper;
import com.talvibex.laser.service.userpointsmanager.domain.DisChannel;
import com.talvibex.laser.service.userpointsmanager.domain.PointReDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmChannelsendDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsClearDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsClearReDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsGoodsDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsSaveDomain;
import com.talvibex.laser.service.userpointsmanager.es.SendPollThread;
import com.talvibex.laser.service.userpointsmanager.es.SendService;
import com.talvibex.laser.service.userpointsmanager.model.ShShsettlUser;
import com.talvibex.laser.service.userpointsmanager.model.UmUserinfo;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsend;
import com.talvibex.laser.service.userpointsmanager.model.UpmPoints;
import com.talvibex.laser.service.userpointsmanager.model.UpmPointsRule;
import com.talvibex.laser.service.userpointsmanager.model.UpmPointsRuleconf;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpoints;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsClear;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsList;
import com.talvibex.laser.service.userpointsmanager.service.UpmChannelsendService;
import com.talvibex.laser.service.userpointsmanager.service.UpmUpointsClearBaseService;
import com.talvibex.laser.service.userpointsmanager.service.UpmUpointsClearService;
import com.talvibex.laser.service.userpointsmanager.service.UpmUpointsService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.talvibex.laser.service.userpointsmanager.domain.UmUserDomain;

/**
 * 积分记录服务实现
 *
 */
public class UpmUpointsClearServiceImpl extends BaseServiceImpl implements UpmUpointsClearService {

    /**
     * Prefix for the log keys and ApiException codes raised in this class, so a code such as
     * "upm.UpmUpointsClearServiceImpl.saveUpointsClear.null" points to the method that failed.
     */
    private static final String SYS_CODE = "upm.UpmUpointsClearServiceImpl";

    /**
     * Points service, injected through its setter: queryByChannel reads per-parent balances
     * through it, and the posting step saves the computed points entries through it.
     */
    private UpmUpointsService upmUpointsService;
    /**
     * Saves channel-send rows in batches, both for clear records and for the points lists created
     * from them; injected through its setter.
     */
    private UpmChannelsendService upmChannelsendService;
    public UpmChannelsendService getUpmChannelsendService() {
        return upmChannelsendService;
    }
    public void setUpmChannelsendService(UpmChannelsendService upmChannelsendService) {
        this.upmChannelsendService = upmChannelsendService;
    }
    public UpmUpointsService getUpmUpointsService() {
        return upmUpointsService;
    }
    public void setUpmUpointsService(UpmUpointsService upmUpointsService) {
        this.upmUpointsService = upmUpointsService;
    }
    /**
     * In this class the clear-record table is read and written only through this mapper, which has
     * a setter but no getter.
     */
    private UpmUpointsClearMapper upmUpointsClearMapper;
    public void setUpmUpointsClearMapper(UpmUpointsClearMapper upmUpointsClearMapper) {
        this.upmUpointsClearMapper = upmUpointsClearMapper;
    }

    /**
     * Record timestamps use the database clock rather than this host's; a failed lookup is logged
     * and returns null instead of throwing.
     */
    private Date getSysDate() {
        try {
			return this.upmUpointsClearMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
    }

    // 检查积分清算必填项
    private String checkUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain) {
        // A null domain gets a single message, so create and update throw with "参数为空" rather than
        // with a list of fields.
        if (null == upmUpointsClearDomain) {
            return "参数为空";
        }
        // Every missing field is appended, so one message lists them all. An empty string means
        // the domain is valid.
        String msg="";
		//检查无UpointsType
		if(StringUtils.isBlank(upmUpointsClearDomain.getUpointsType())){
			msg+="UpointsType为空;";
		}
		//检查无MemberCode
		if(StringUtils.isBlank(upmUpointsClearDomain.getMemberCode())){
			msg+="MemberCode为空;";
		}
		//检查无PointsRuleApi
		if(StringUtils.isBlank(upmUpointsClearDomain.getPointsRuleApi())){
			msg+="PointsRuleApi为空;";
		}
		//检查无UpointsClearDirection
		if(StringUtils.isBlank(upmUpointsClearDomain.getUpointsClearDirection())){
			msg+="UpointsClearDirection为空;";
		}
		//检查无TenantCode
		if(StringUtils.isBlank(upmUpointsClearDomain.getTenantCode())){
			msg+="TenantCode为空;";
		}
        // Example: a domain with blank MemberCode and TenantCode returns both messages joined in
        // field order, and createUpmUpointsClear then throws with that text.
        return msg;
    }

    // 设置积分清算默认值
    private void setUpointsClearDefault(UpmUpointsClear upmUpointsClear) {
        // Null is ignored, matching makeUpointsClear, which returns null after a failed property
        // copy.
        if (null == upmUpointsClear) {
            return;
        }
        // New records start in state 0 unless the caller set a state. State 0 is what loadSendDb
        // reads and what the posting step requires before it moves a record to 1.
        if(null == upmUpointsClear.getDataState()){
            upmUpointsClear.setDataState(0);
        }
        // A create time already on the record is kept; only a missing one is taken from the
        // database.
        if (null == upmUpointsClear.getGmtCreate()) {
            upmUpointsClear.setGmtCreate(getSysDate());
        }
        // The modified time is always set. If the database date lookup fails, both timestamps may
        // be null.
        upmUpointsClear.setGmtModified(getSysDate());
        if(StringUtils.isBlank(upmUpointsClear.getUpointsClearCode())){
        	// A missing code is generated, so callers can read the code back after saving.
        	upmUpointsClear.setUpointsClearCode(createUUIDString());
        }
        //方向为7且无操作码时，操作码取清算编码
        if(StringUtils.isBlank(upmUpointsClear.getUpointsClearOpcode()) && "7".equals(upmUpointsClear.getUpointsClearDirection())){
        	// This runs after the code is generated above, so a direction 7 record that arrived
        	// with neither code nor opcode still gets an opcode equal to its final code.
        	upmUpointsClear.setUpointsClearOpcode(upmUpointsClear.getUpointsClearCode());
        }
    }
    /**
     * Returns the mapper's highest code, or 0 when the query throws.
     */
    private int getUpointsClearMaxCode () {
    	int code=0;
        try {
			return this.upmUpointsClearMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUpointsClearMaxCode", e);
            return code;
        }
    }

    // 设置积分清算更新的默认值
    private void setUpointsClearUpdataDefault(UpmUpointsClear upmUpointsClear) {
        // Null is ignored; otherwise only the modified time changes, leaving create time, state
        // and code as they were loaded.
        if (null == upmUpointsClear) {
            return;
        }
        upmUpointsClear.setGmtModified(getSysDate());
    }

    // 保存积分清算信息
    private void saveUpointsClearModel(UpmUpointsClear upmUpointsClear) throws ApiException {
        // A null record is skipped without error; a database error is wrapped in ApiException with
        // the cause attached, so the caller's save fails.
        if (null == upmUpointsClear) {
            return;
        }
        try {
			this.upmUpointsClearMapper.insert(upmUpointsClear);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUpointsClearModel.ex", e);
		}
    }

    // 批量保存积分清算信息
    private void saveUpointsClearBatchModel(List<UpmUpointsClear> upmUpointsClearList) throws ApiException {
        // A null or empty list skips the database call, so no empty batch statement is sent.
        if(null == upmUpointsClearList || upmUpointsClearList.isEmpty()){
            return;
        }
        try {
			this.upmUpointsClearMapper.insertBatch(upmUpointsClearList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUpointsClearBatchModel.ex", e);
		}
    }

    // 通过ID查询积分清算
    private UpmUpointsClear getUpointsClearModelById(Integer upointsClearId) {
        // A null id returns null without a query. Lookup errors are logged and also give null, so
        // callers cannot tell a missing row from a failed query.
        if (null == upointsClearId) {
            return null;
        }
        try {
			return this.upmUpointsClearMapper.selectByPrimaryKey(upointsClearId);
		} catch (Exception e) {
			 this.logger.error(SYS_CODE + ".getUpointsClearModelById", e);
	            return null;
		}
    }
    // 通过编码查询积分清算
    private UpmUpointsClear getUpointsClearModelByCode(Map<String, Object> map) {
        // A null or empty map returns null without a query; errors are logged and return null as
        // well.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
			return this.upmUpointsClearMapper.getByCode(map);
		} catch (Exception e) {
			 this.logger.error(SYS_CODE + ".getUpointsClearModelByCode", e);
	            return null;
		}
    }
    private void delUpointsClearModelByCode(Map<String, Object> map)
    {
        // An empty map returns quietly, so nothing is deleted and nothing is thrown.
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.upmUpointsClearMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUpointsClearModelByCode.ex", e);
        }
        // The delete must affect exactly one row. Zero or several rows throw, which rolls back any
        // transaction the caller is in.
        if (1!=i){
            throw new ApiException(SYS_CODE + ".delUpointsClearModelByCode.num");
        }
    }
    // 通过ID删除积分清算
    private void deleteUpointsClearModel(Integer upointsClearId) throws ApiException {
        // A null id is skipped silently; for any other id the row must be deleted exactly once, or
        // ApiException with the ".num" code is thrown.
        if (null == upointsClearId) {
            return;
        }
        int i=0;
        try {
			i=this.upmUpointsClearMapper.deleteByPrimaryKey(upointsClearId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteUpointsClearModel.ex", e);
		}
        if (1!=i){
            throw new ApiException(SYS_CODE + ".deleteUpointsClearModel.num");
        }
    }

    // 更新积分清算信息
    private void updateUpointsClearModel(UpmUpointsClear upmUpointsClear) throws ApiException {
        // A null record is skipped; a database error or any affected-row count other than one
        // throws.
        if (null == upmUpointsClear) {
            return;
        }
        int i=0;
        try {
			i=this.upmUpointsClearMapper.updateByPrimaryKeySelective(upmUpointsClear);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateUpointsClearModel.ex", e);
		}
        if (1!=i){
            throw new ApiException(SYS_CODE + ".updateUpointsClearModel.num");
        }
    }

    // 更新积分清算状态
    private void updateStateUpointsClearModel(Integer upointsClearId, Integer dataState, Integer oldDataState ) throws ApiException {
        // A null id or target state returns without updating or throwing; oldDataState is put in
        // the map even when it is null.
        if (null == upointsClearId || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("upointsClearId", upointsClearId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i=0;
        try {
			i=this.upmUpointsClearMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUpointsClearModel.ex", e);
		}
        // The update carries oldDataState, so it only applies when the current state matches. Zero
        // rows means a state conflict or a missing record, and it throws.
        if (i<=0){
            throw new ApiException(SYS_CODE + ".updateStateUpointsClearModel.null",map.toString());
        }
    }

    // 按编码更新积分清算状态
    private void updateStateUpointsClearModelByCode(String tenantCode,String upointsClearCode, Integer dataState, Integer oldDataState ) throws ApiException {
        // A blank code or null target state returns quietly; tenantCode is not checked and goes
        // into the map as given.
        if (StringUtils.isBlank(upointsClearCode) || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("upointsClearCode", upointsClearCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i=0;
        try {
			i=this.upmUpointsClearMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUpointsClearModelByCode.ex", e);
		}
        // The map text is attached to the exception so the tenant, code and both states appear in
        // the error.
        if (i<=0){
            throw new ApiException(SYS_CODE + ".updateStateUpointsClearModelByCode.null",map.toString());
        }
    }


    // 保存前组织积分清算信息
    private UpmUpointsClear makeUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain, UpmUpointsClear upmUpointsClear) {
        // Only a null domain or a failed copy gives null. createUpmUpointsClear validates first,
        // so on that path only a copy failure can return null.
        if (null == upmUpointsClearDomain) {
            return null;
        }
        // Passing the stored record lets updateUpointsClear lay the domain's values over it; null
        // starts a new record for creates.
        if(null == upmUpointsClear){
        	upmUpointsClear = new UpmUpointsClear();
        }
        try {
			BeanUtils.copyAllPropertys(upmUpointsClear, upmUpointsClearDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeUpointsClear", e);
			return null;
		}
        return upmUpointsClear;
    }

    /**
     * Builds the return domain from a stored record; null input or a failed copy gives null.
     */
    private UpmUpointsClearReDomain makeUpmUpointsClearReDomain(UpmUpointsClear upmUpointsClear) {
        if (null == upmUpointsClear) {
            return null;
        }
        UpmUpointsClearReDomain upmUpointsClearReDomain = new UpmUpointsClearReDomain();
        try {
			BeanUtils.copyAllPropertys(upmUpointsClearReDomain, upmUpointsClear);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeUpmUpointsClearReDomain", e);
			return null;
		}
        return upmUpointsClearReDomain;
    }


    // 查询积分清算
    private List<UpmUpointsClear> queryUpointsClearModelPage(Map<String, Object> parammap) {
        // Query errors are logged and give null rather than an exception.
        try{
            return this.upmUpointsClearMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUpointsClearModel", e);
            return null;
        }
   }

    // 积分清算的总数
    private int countUpointsClear(Map<String, Object> map) {
    	// A failed count is logged and reported as 0 records.
    	int i=0;
        try{
			i=this.upmUpointsClearMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countUpointsClear", e);
		}
        return i;
    }

    // 拼装upmUpointsClear对象
    private UpmUpointsClear createUpmUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain) {
        // Validation runs before the copy, so a bad domain throws with the list of missing fields
        // and nothing is built or saved.
        String msg = checkUpointsClear(upmUpointsClearDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".createUpmUpointsClear.checkUpointsClear", msg);
        }
        UpmUpointsClear upmUpointsClear = makeUpointsClear(upmUpointsClearDomain,null);
        // Defaults run after the copy, so they fill only what the domain left empty, apart from
        // the modified time, which is always overwritten.
        setUpointsClearDefault(upmUpointsClear);
        return upmUpointsClear;
    }
	@Override
	public List<UpmChannelsend> savesendUpointsClearOne(UpmUpointsClearDomain upmUpointsClearDomain)throws ApiException {
		// A null domain is logged and yields null, not an exception.
		if (null == upmUpointsClearDomain) {
            logger.error(SYS_CODE + ".savesendUpointsClear.upmUpointsClearDomain", "upmUpointsClearDomain is null");
          return null;
        }
		
		// Each record yields two kinds of sends: the queued send for the clear record, and the
		// sends from posting it to points right away.
		List<PointReDomain> relist=savesendUpointsClearOneRe(upmUpointsClearDomain);
		logger.error(SYS_CODE + ".savesendUpointsClear.relist", JsonUtil.buildNormalBinder().toJson(relist));
		// An empty result, for example when no settings match or every qualification is a
		// duplicate, returns null rather than an empty list.
		if(ListUtil.isEmpty(relist)){
			return null;
		}
		List<UpmChannelsend> sentlist=new ArrayList<>();
		for(PointReDomain pointReDomain:relist){
			if(ListUtil.isNotEmpty(pointReDomain.getUpmChannelsendList())){
				sentlist.addAll(pointReDomain.getUpmChannelsendList());
			}
			// Posting runs for each record after all of them were inserted and queued. A record
			// that posts is moved from state 0 to 1 inside saveUpointsClearReList; one whose
			// settings or amount cannot be built stays in state 0.
			List<UpmChannelsend> upmChannelsends=saveSendUpointsClearToPoints(pointReDomain.getUpmUpointsClear());
			if(ListUtil.isNotEmpty(upmChannelsends)){
				sentlist.addAll(upmChannelsends);
			}
		}
		// For each record in turn the list holds its clear-record sends first, then its
		// points-list sends.
		return sentlist;
	}
	@Override
	public List<UpmChannelsend> savesendUpointsClearOneDis(UpmUpointsClearDomain upmUpointsClearDomain)throws ApiException {
		if (null == upmUpointsClearDomain) {
            logger.error(SYS_CODE + ".savesendUpointsClear.upmUpointsClearDomain", "upmUpointsClearDomain is null");
          return null;
        }
		
		List<PointReDomain> relist=savesendUpointsClearOneReDis(upmUpointsClearDomain);
		logger.error(SYS_CODE + ".savesendUpointsClear.relist", JsonUtil.buildNormalBinder().toJson(relist));
		if(ListUtil.isEmpty(relist)){
			return null;
		}
		List<UpmChannelsend> sentlist=new ArrayList<>();
		for(PointReDomain pointReDomain:relist){
			if(ListUtil.isNotEmpty(pointReDomain.getUpmChannelsendList())){
				sentlist.addAll(pointReDomain.getUpmChannelsendList());
			}
			List<UpmChannelsend> upmChannelsends=saveSendUpointsClearToPoints(pointReDomain.getUpmUpointsClear());
			if(ListUtil.isNotEmpty(upmChannelsends)){
				sentlist.addAll(upmChannelsends);
			}
		}
		return sentlist;
	}
    @Override
    public List<UpmChannelsend> saveSendUserPointsClearForChannel(UpmUpointsClearDomain upmUpointsClearDomain)throws ApiException {
    	
    	if (null == upmUpointsClearDomain) {
            logger.error(SYS_CODE + ".savesendUpointsClear.saveSendUserPointsClearForChannel", "upmUpointsClearDomain is null");
          return null;
        }
    	List<PointReDomain> relist=saveSendUpointsClearForChannel(upmUpointsClearDomain);
		if(ListUtil.isEmpty(relist)){
			return null;
		}
		List<UpmChannelsend> sentlist=new ArrayList<>();
		for(PointReDomain pointReDomain:relist){
			if(ListUtil.isNotEmpty(pointReDomain.getUpmChannelsendList())){
				sentlist.addAll(pointReDomain.getUpmChannelsendList());
			}
			List<UpmChannelsend> upmChannelsends=saveSendUpointsClearToPoints(pointReDomain.getUpmUpointsClear());
			if(ListUtil.isNotEmpty(upmChannelsends)){
				sentlist.addAll(upmChannelsends);
			}
		}
		return sentlist;
	}

	@Override
	public List<UpmChannelsend> savesendUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException {
		if (null == upmUpointsClearDomain) {
            logger.error(SYS_CODE + ".savesendUpointsClear.upmUpointsClearDomain", "upmUpointsClearDomain is null");
          return null;
        }
		
		// The records are created as in savesendUpointsClearOne but not posted, so they remain in
		// state 0 after this call.
		List<PointReDomain> relist=savesendUpointsClearOneRe(upmUpointsClearDomain);
		if(ListUtil.isEmpty(relist)){
			return null;
		}
		List<UpmChannelsend> sentlist=new ArrayList<>();
		for(PointReDomain pointReDomain:relist){
			// Unlike the other entry points, this one returns only the clear-record sends and
			// never posts points. A null send list from a record makes addAll throw.
			sentlist.addAll(pointReDomain.getUpmChannelsendList());
		}
		return sentlist;
	}
	/**
	 * Resolves the member, fills missing parent and name fields on the caller's domain, then
	 * creates records per qualification through makePointReDomain.
	 */
	public List<PointReDomain> savesendUpointsClearOneRe(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException {
		if (null == upmUpointsClearDomain) {
            logger.error(SYS_CODE + ".savesendUpointsClear.upmUpointsClearDomain", "upmUpointsClearDomain is null");
          return null;
        }
		 // The user is read through an internal service call with the member and tenant codes; if
		 // the reply binds to null, the request ends with null and nothing is saved.
		 String result=(String) this.internalInvoke("um.user.getUserinfoByCode",
				 this.getQueryMapParam("userinfoCode,tenantCode",new Object[]{upmUpointsClearDomain.getMemberCode(),upmUpointsClearDomain.getTenantCode()}));
		 UmUserinfo umUserinfo=JsonUtil.buildNormalBinder().getJsonToObject(result, UmUserinfo.class);
		if(null == umUserinfo){
			logger.error(SYS_CODE + ".savesendUpointsClear.getUserinfoByCode", upmUpointsClearDomain.getMemberCode()+","+upmUpointsClearDomain.getTenantCode());
          return null;
        }
        // Parent code and name are filled in from the user only when the caller left them blank.
        // Member name falls back to the phone number.
        if(StringUtils.isBlank(upmUpointsClearDomain.getMemberMcode())){ //如果上级不存在，设置上级
        	// These setters change the caller's own domain object, so the filled parent and name
        	// stay on it after this method returns.
        	upmUpointsClearDomain.setMemberMcode(umUserinfo.getUserinfoParentCode());
        	upmUpointsClearDomain.setMemberMname(umUserinfo.getUserinfoParentName());
        }
        if(StringUtils.isBlank(upmUpointsClearDomain.getMemberName())){
        	upmUpointsClearDomain.setMemberName(umUserinfo.getUserinfoPhone());
        }
       
        
        // The user record is passed along so its qualification list can be used when the domain
        // carries none.
        List<PointReDomain> relist =makePointReDomain(upmUpointsClearDomain,umUserinfo);
		 return relist;
	}

	/**
	 * Like savesendUpointsClearOneRe, but after resolving the member it looks up the member's
	 * distributor and builds the records for that distributor.
	 */
	public List<PointReDomain> savesendUpointsClearOneReDis(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException {
		if (null == upmUpointsClearDomain) {
			logger.error(SYS_CODE + ".savesendUpointsClearOneReDis.upmUpointsClearDomain", "upmUpointsClearDomain is null");
			return null;
		}
		String result=(String) this.internalInvoke("um.user.getUserinfoByCode",
				this.getQueryMapParam("userinfoCode,tenantCode",new Object[]{upmUpointsClearDomain.getMemberCode(),upmUpointsClearDomain.getTenantCode()}));
		UmUserinfo umUserinfo=JsonUtil.buildNormalBinder().getJsonToObject(result, UmUserinfo.class);
		if(null == umUserinfo){
			logger.error(SYS_CODE + ".savesendUpointsClearOneReDis.getUserinfoByCode", upmUpointsClearDomain.getMemberCode()+","+upmUpointsClearDomain.getTenantCode());
			return null;
		}
		if(StringUtils.isBlank(upmUpointsClearDomain.getMemberMcode())){ //如果上级不存在，设置上级
			upmUpointsClearDomain.setMemberMcode(umUserinfo.getUserinfoParentCode());
			upmUpointsClearDomain.setMemberMname(umUserinfo.getUserinfoParentName());
		}
		if(StringUtils.isBlank(upmUpointsClearDomain.getMemberName())){
			upmUpointsClearDomain.setMemberName(umUserinfo.getUserinfoPhone());
		}
		// Every later return gives this list, so a missing distributor or supplier distributor
		// ends with an empty list rather than null.
		List<PointReDomain> pointReDomains = new ArrayList<>();
//		直接查询分销相关信息
		String resultShList=(String) BaseAuth.internalRouter.inInvoke("sh.shsettlUser.queryShsettlUserByBCode", "1.0","0",
				this.getQueryMapParam("tenantCode,memberBcode,shsettlType",new Object[]{upmUpointsClearDomain.getTenantCode(),upmUpointsClearDomain.getMemberCode(),"2"}));
		logger.error(SYS_CODE + ".savesendUpointsClearOneReDis.resultShList", resultShList);
		// The settlement query passes the member code as memberBcode with type "2"; only the first
		// returned row is used below.
		List<ShShsettlUser> shShsettlUserList=JsonUtil.buildNormalBinder().getJsonToList(resultShList, ShShsettlUser.class);
		if(ListUtil.isNotEmpty(shShsettlUserList)){
			ShShsettlUser shShsettlUser=shShsettlUserList.get(0);
			// The distributor is resolved by that row's memberDiscode within the same tenant.
			String resultSh=(String) this.internalInvoke("um.user.getUserinfoByCode",
					this.getQueryMapParam("userinfoCode,tenantCode",new Object[]{shShsettlUser.getMemberDiscode(),upmUpointsClearDomain.getTenantCode()}));
			UmUserinfo umUserinfoSh=JsonUtil.buildNormalBinder().getJsonToObject(resultSh, UmUserinfo.class);
			if(null == umUserinfoSh){
				logger.error(SYS_CODE + ".savesendUpointsClearOneReDis.getUserinfoShByCode", upmUpointsClearDomain.getMemberCode()+","+upmUpointsClearDomain.getTenantCode());
				// The empty list is returned when the distributor's user record cannot be loaded,
				// and the caller returns null for it.
				return pointReDomains;
			}
			// A distributor with the "supplier" quality gets no record; this is only logged. A
			// blank quality is handled as a normal distributor.
			if(StringUtils.isNotBlank(umUserinfoSh.getUserinfoQuality()) && umUserinfoSh.getUserinfoQuality().contains("supplier")){
				logger.error(SYS_CODE + ".savesendUpointsClearOneReDis.umUserinfoSh", JsonUtil.buildNormalBinder().toJson(umUserinfoSh));
			}else {
//				重置信息返回查询分销商，
				UpmUpointsClearDomain upmUpointsClearDomainDis=new UpmUpointsClearDomain();
				try {
					// The copy keeps the original request's non-null fields, including its parent
					// code. The parent fallback below therefore applies only when the request had
					// none.
					BeanUtils.copyAllPropertysNotNull(upmUpointsClearDomainDis, upmUpointsClearDomain);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The distributor's code and phone replace the member's, so the new records are
				// credited to the distributor, not to the original member.
				upmUpointsClearDomainDis.setMemberCode(umUserinfoSh.getUserinfoCode());
				upmUpointsClearDomainDis.setMemberName(umUserinfoSh.getUserinfoPhone());

				if(StringUtils.isBlank(upmUpointsClearDomainDis.getMemberMcode())){ //如果上级不存在，设置上级
					upmUpointsClearDomainDis.setMemberMcode(umUserinfoSh.getUserinfoParentCode());
					upmUpointsClearDomainDis.setMemberMname(umUserinfoSh.getUserinfoParentName());
				}
				if(StringUtils.isBlank(upmUpointsClearDomainDis.getMemberName())){
					upmUpointsClearDomainDis.setMemberName(umUserinfoSh.getUserinfoPhone());
				}
				logger.error(SYS_CODE + ".savesendUpointsClearOneReDis.upmUpointsClearDomainDis", JsonUtil.buildNormalBinder().toJson(upmUpointsClearDomainDis));
				// Qualifications come from the distributor's user record when the request carried
				// none.
				List<PointReDomain> pointReDomains2 =makePointReDomain(upmUpointsClearDomainDis,umUserinfoSh);
				pointReDomains.addAll(pointReDomains2);
			}
		}

		return pointReDomains;
	}

	public List<PointReDomain> saveSendUpointsClearForChannel(UpmUpointsClearDomain upmUpointsClearDomain)throws ApiException {
		if (null == upmUpointsClearDomain) {
            logger.error(SYS_CODE + ".saveSendUpointsClearForChannel.upmUpointsClearDomain", "upmUpointsClearDomain is null");
          return null;
        }
		//查询用户信息
		String result=(String) this.internalInvoke("um.user.getUserinfoByCode",
				 this.getQueryMapParam("userinfoCode,tenantCode",new Object[]{upmUpointsClearDomain.getMemberCode(),upmUpointsClearDomain.getTenantCode()}));
		// An unknown member ends the request with null before the channel or any balance is read.
		UmUserinfo umUserinfo=JsonUtil.buildNormalBinder().getJsonToObject(result, UmUserinfo.class);
		if(null == umUserinfo){
			logger.error(SYS_CODE + ".saveSendUpointsClearForChannel.getUserinfoByCode", upmUpointsClearDomain.getMemberCode()+","+upmUpointsClearDomain.getTenantCode());
          return null;
        }
        String channelCode=upmUpointsClearDomain.getChannelCode();
        String tenantCode =upmUpointsClearDomain.getTenantCode();
		//查找渠道信息
		 DisChannel disChannel = DisUtil.getMapJson("DisChannel-channelCode", channelCode+"-"+tenantCode, DisChannel.class);
		 if(null == disChannel){
			 logger.error(SYS_CODE + ".saveSendUpointsClearForChannel.disChannel is null");
			 return null;
		 }
		 //查找渠道用户对应积分信息是否满足
		 List<UpmUpoints> upmUpointsList = queryUpmUpointsByUserCodeAndChannelCode(upmUpointsClearDomain,disChannel);
		// Sum of every level found; an empty level list sums to zero.
		BigDecimal pointsNum =queryUserUpointsNum(upmUpointsList);
		// The combined balance across all levels must cover the requested amount before anything
		// is locked. The amount must be non-null here, or compareTo throws.
		if(pointsNum.compareTo(upmUpointsClearDomain.getUpointsClearNum())<0){
			logger.error(SYS_CODE + ".saveSendUpointsClearForChannel.pointsNum",pointsNum);
			logger.error(SYS_CODE + ".saveSendUpointsClearForChannel.upmUpointsClearDomain.getUpointsClearNum",upmUpointsClearDomain.getUpointsClearNum());
			return null;
		}
		//锁住相应等级积分
		 List<PointReDomain> relist=lockPoints(upmUpointsList,upmUpointsClearDomain,umUserinfo);
		// Records are only inserted and queued here; saveSendUserPointsClearForChannel posts them
		// afterwards.
		return relist;
    }

	/**
	 * An explicit qualification creates one record. Otherwise the user's comma-separated
	 * qualifications each create their own record, and the qualification is written back onto the
	 * shared domain on every pass.
	 */
	public List<PointReDomain> makePointReDomain(UpmUpointsClearDomain upmUpointsClearDomain, UmUserinfo umUserinfo) {
		List<PointReDomain> relist = new ArrayList<>();
		// An explicit qualification creates at most one record, and the user's qualification list
		// is not read.
		if (StringUtils.isNotBlank(upmUpointsClearDomain.getLevelUserqua())) {
			PointReDomain pointReDomain = makeUpmChannelsend(upmUpointsClearDomain);
			if (null != pointReDomain) {
				relist.add(pointReDomain);
			}
		}
		// A request that has neither an explicit qualification nor a user qualification returns an
		// empty list.
		if (StringUtils.isBlank(upmUpointsClearDomain.getLevelUserqua()) && StringUtils.isNotBlank(umUserinfo.getUserinfoQuality())) {
			// Example: a quality of "a,b" runs makeUpmChannelsend twice, once per qualification,
			// and leaves the domain holding "b"; each pass may save its own record.
			String[] split = umUserinfo.getUserinfoQuality().split(",");
			for(String qua:split){
				// Changes that makeUpmChannelsend makes to the shared domain, such as the points
				// type taken from settings, carry into the next qualification's lookup.
				upmUpointsClearDomain.setLevelUserqua(qua);
				PointReDomain pointReDomain =makeUpmChannelsend(upmUpointsClearDomain);
				if(null != pointReDomain){
					relist.add(pointReDomain);
				}
			}
		}
		// Qualifications whose settings are missing or whose record already exists are left out,
		// so the list can be shorter than the qualification count.
		return relist;
	}

	/**
	 * This splits the requested amount over the balances in list order: city, then province, then
	 * platform. Each level takes its whole balance until one level covers the rest. Example:
	 * requesting 500 with city 300, province 150 and platform 1000 creates records of 300, 150 and
	 * 50.
	 */
	public List<PointReDomain> lockPoints(List<UpmUpoints> upmUpointsList,UpmUpointsClearDomain upmUpointsClearDomain,UmUserinfo umUserinfo) {
		logger.error(SYS_CODE + ".lockPoints.upmUpointsList", JsonUtil.buildNonDefaultBinder().toJson(upmUpointsList));
		List<PointReDomain> relist =new ArrayList<>();
		if(ListUtil.isNotEmpty(upmUpointsList)){
			// get(0) is whichever level the balance query returned first.
			UpmUpoints upmUpointsCity = upmUpointsList.get(0);
			//先判断市级积分是否满足要求，满足直接返回
			if(upmUpointsCity.getUpointsNum().compareTo(upmUpointsClearDomain.getUpointsClearNum())>=0){
				// In this branch the caller's own domain is changed and used, so the parent fields
				// it carried are replaced by those of the first balance.
				upmUpointsClearDomain.setMemberCcode(upmUpointsCity.getMemberCode());
				upmUpointsClearDomain.setMemberCname(upmUpointsCity.getMemberName());
				upmUpointsClearDomain.setMemberMcode(upmUpointsCity.getMemberMcode());
				upmUpointsClearDomain.setMemberMname(upmUpointsCity.getMemberMname());
				// One pass of makePointReDomain covers the full requested amount against this
				// single balance.
				List<PointReDomain> reListCity =makePointReDomain(upmUpointsClearDomain,umUserinfo);
				relist.addAll(reListCity);
				return relist;

			}
			// This is the remainder still owed once the whole city balance has been used.
			BigDecimal provincePoints = upmUpointsClearDomain.getUpointsClearNum().subtract(upmUpointsCity.getUpointsNum());
			// 市级积分不足，差额由省级及平台承担
			//市级积分清零
			UpmUpointsClearDomain upmUpointsClearDomainCity  = new UpmUpointsClearDomain();
			try {
				// Each level works on its own copy, so changing the amount or parent codes does
				// not touch the caller's domain. If the copy fails it is only logged, and the copy
				// stays partly filled.
				BeanUtils.copyAllPropertysNotNull(upmUpointsClearDomainCity, upmUpointsClearDomain);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".lockPoints.city",e);
			}
			// The city record takes the entire city balance, which clears it to zero.
			upmUpointsClearDomainCity.setUpointsClearNum(upmUpointsCity.getUpointsNum());
			upmUpointsClearDomainCity.setMemberCcode(upmUpointsCity.getMemberCode());
			upmUpointsClearDomainCity.setMemberCname(upmUpointsCity.getMemberName());
			upmUpointsClearDomainCity.setMemberMcode(upmUpointsCity.getMemberMcode());
			upmUpointsClearDomainCity.setMemberMname(upmUpointsCity.getMemberMname());
			relist.addAll(makePointReDomain(upmUpointsClearDomainCity,umUserinfo));
			// The province step runs only when a second balance exists; otherwise just the city
			// record is returned.
			if(upmUpointsList.size()>1){
				UpmUpoints upmUpointsProvince = upmUpointsList.get(1);
				UpmUpointsClearDomain upmUpointsClearDomainProvince=new UpmUpointsClearDomain();
				try {
					BeanUtils.copyAllPropertysNotNull(upmUpointsClearDomainProvince, upmUpointsClearDomain);
				} catch (Exception e) {
					logger.error(SYS_CODE + ".lockPoints.Province",e);
				}
				// The province record takes its member and parent fields from the province
				// balance, as the city record took them from the city's.
				upmUpointsClearDomainProvince.setMemberCcode(upmUpointsProvince.getMemberCode());
				upmUpointsClearDomainProvince.setMemberCname(upmUpointsProvince.getMemberName());
				upmUpointsClearDomainProvince.setMemberMcode(upmUpointsProvince.getMemberMcode());
				upmUpointsClearDomainProvince.setMemberMname(upmUpointsProvince.getMemberMname());
				//判断省级积分是否满足
				if(upmUpointsProvince.getUpointsNum().compareTo(provincePoints)>0){
					upmUpointsClearDomainProvince.setUpointsClearNum(provincePoints);
					List<PointReDomain>  reListProvince =makePointReDomain(upmUpointsClearDomainProvince,umUserinfo);
					relist.addAll(reListProvince);
					return relist;
				}else {
					//省级积分归零，

					upmUpointsClearDomainProvince.setUpointsClearNum(upmUpointsProvince.getUpointsNum());
					relist.addAll(makePointReDomain(upmUpointsClearDomainProvince,umUserinfo));
					//看平台是否满足
					BigDecimal platPoints = provincePoints.subtract(upmUpointsProvince.getUpointsNum());
					if(upmUpointsList.size()>2){
						UpmUpoints upmUpointsPlat = upmUpointsList.get(2);
						// The platform copy starts again from the caller's domain, not from the
						// city or province copies.
						UpmUpointsClearDomain upmUpointsClearDomainPlat=new UpmUpointsClearDomain();
						try {
							BeanUtils.copyAllPropertysNotNull(upmUpointsClearDomainPlat, upmUpointsClearDomain);
						} catch (Exception e) {
							logger.error(SYS_CODE + ".lockPoints.Province",e);
						}
						upmUpointsClearDomainPlat.setMemberCcode(upmUpointsPlat.getMemberCode());
						upmUpointsClearDomainPlat.setMemberCname(upmUpointsPlat.getMemberName());
						upmUpointsClearDomainPlat.setMemberMcode(upmUpointsPlat.getMemberMcode());
						upmUpointsClearDomainPlat.setMemberMname(upmUpointsPlat.getMemberMname());
						// If the platform balance is below the final remainder, no
						// platform record is made. The returned records then add up to less than
						// requested.
						if(upmUpointsPlat.getUpointsNum().compareTo(platPoints)>=0){
							// The platform covers exactly the remainder, 50 in the 500, 300, 150
							// case.
							upmUpointsClearDomainPlat.setUpointsClearNum(platPoints);
							List<PointReDomain> reListPlat=makePointReDomain(upmUpointsClearDomainPlat,umUserinfo);
							relist.addAll(reListPlat);
							return relist;
						}
					}
				}
			}
			// With fewer than three levels found, whatever was split so far is returned even if it
			// does not cover the amount.
			return relist;
		}
		// Reached only with an empty balance list, which gets past the caller's sum check only
		// when the requested amount is zero or less.
		return relist;
	}
	/**
	 * Adds every balance in the list; entries come from queryUpmUpointsByUserCodeAndChannelCode,
	 * which keeps only balances with a non-null amount.
	 */
	public BigDecimal queryUserUpointsNum(List<UpmUpoints> upmUpointsList) {
		BigDecimal pointsNum=BigDecimal.ZERO;
		if(ListUtil.isEmpty(upmUpointsList)){
			logger.error(SYS_CODE + ".queryUserUpintsNum.upmUpointsList is null");
			return pointsNum;
		}
		for(UpmUpoints upmUpoints:upmUpointsList){
			pointsNum=pointsNum.add(upmUpoints.getUpointsNum());
		}
		 return pointsNum;
		}

	/**
	 * Used as both the flag-setting type and code when reading the level qualification from tenant
	 * settings.
	 */
	private static String LEVELUSERQUA = "levelUserqua";
	/**
	 * The list order is city, province, platform, and lockPoints relies on it. A level is skipped
	 * when its code equals one already queried or when it has no balance, so indexes shift.
	 */
	public List<UpmUpoints> queryUpmUpointsByUserCodeAndChannelCode(UpmUpointsClearDomain upmUpointsClearDomain,DisChannel disChannel) {
		List<UpmUpoints> upmUpointsList=new ArrayList<>();
        // The channel's own member is treated as the city parent, and the channel's parent code as
        // the province parent.
        String  memberMcodeCity=disChannel.getMemberCode();
        String  memberMcodePrivince=disChannel.getMemberMcode();
		// The platform member code is read from the tenant cache. The province and platform code
		// fields are dereferenced below, so they are expected to be non-null.
		String memberMcodePlat = SupDisUtil.getMap("tmtenant-user-code", disChannel.getTenantCode());
		String  userCode=upmUpointsClearDomain.getMemberCode();
		// The level qualification used for all three lookups comes from the tenant flag setting
		// stored under the key "levelUserqua".
		String levelUserqua =getUrl(disChannel.getTenantCode(),LEVELUSERQUA,LEVELUSERQUA);
		String upointsType=upmUpointsClearDomain.getUpointsType();
		// All three lookups share member, tenant, qualification and points type; they differ only
		// in the parent member code.
		UpmUpoints upmUpointsCity=queryByChannel(userCode,memberMcodeCity,disChannel.getTenantCode(),levelUserqua,upointsType);
		logger.error(SYS_CODE + ".queryUpmUpointsByUserCodeAndChannelCode.upmUpointsCity",JsonUtil.buildNonDefaultBinder().toJson(upmUpointsCity));
		// A level with no row or no amount is left out, so the list can hold zero to three
		// entries.
		if (null != upmUpointsCity&&null != upmUpointsCity.getUpointsNum()) {
			upmUpointsList.add(upmUpointsCity);
		}
		//  判断市和省是否相同，不相同则查询省级
		if(!memberMcodeCity.equals(memberMcodePrivince)){
			// Skipped when city and province are the same member, so one balance is not counted
			// twice.
			UpmUpoints upmUpointsPrivince=queryByChannel(userCode,memberMcodePrivince,disChannel.getTenantCode(),levelUserqua,upointsType);
			logger.error(SYS_CODE + ".queryUpmUpointsByUserCodeAndChannelCode.upmUpointsPrivince",JsonUtil.buildNonDefaultBinder().toJson(upmUpointsPrivince));
			if (null !=upmUpointsPrivince&&null != upmUpointsPrivince.getUpointsNum()) {
				upmUpointsList.add(upmUpointsPrivince);
			}
		}
		// 判断市或者省是否和平台相同，如果不相同则查询
		if(!memberMcodeCity.equals(memberMcodePlat)&&!memberMcodePrivince.equals(memberMcodePlat)){
			// Skipped when the platform code equals either the city or the province code, for the
			// same reason.
			UpmUpoints upmUpointsPlat=queryByChannel(userCode,memberMcodePlat,disChannel.getTenantCode(),levelUserqua,upointsType);
			logger.error(SYS_CODE + ".queryUpmUpointsByUserCodeAndChannelCode.upmUpointsCity",JsonUtil.buildNonDefaultBinder().toJson(upmUpointsPlat));
			if (null !=upmUpointsPlat&&null != upmUpointsPlat.getUpointsNum()) {
				upmUpointsList.add(upmUpointsPlat);
			}
		}
		logger.error(SYS_CODE + ".queryUpmUpointsByUserCodeAndChannelCode.upmUpointsList",JsonUtil.buildNonDefaultBinder().toJson(upmUpointsList));

		// The order matters to lockPoints, which spends the first entry first, then the second,
		// then the third.
		return upmUpointsList;

		}
	/**
	 * Builds the filter map for the points page query; no paging keys are set here.
	 */
	public UpmUpoints queryByChannel(String userCode,String memberMcode,String tenantCode,String levelUserqua,String upointsType){
		Map<String, Object> params = new HashMap<>();
		params.put("memberCode",userCode);
		params.put("memberMcode",memberMcode);
		params.put("tenantCode",tenantCode);
		params.put("levelUserqua",levelUserqua);
		params.put("upointsType",upointsType);
		QueryResult<UpmUpoints> upmUpointsQueryResult = upmUpointsService.queryUpointsPage(params);
		// A null page result and an empty row list both give null, which the caller treats as no
		// balance at that level.
		if(null == upmUpointsQueryResult){
			logger.error(SYS_CODE + ".queryByChannel.upmUpointsQueryResult is null");
			return null;
		}
		List<UpmUpoints> list = upmUpointsQueryResult.getList();
		if(ListUtil.isEmpty(list)){
			logger.error(SYS_CODE + ".queryByChannel.list",JsonUtil.buildNonDefaultBinder().toJson(list));
			return null;
		}
		// Only the first row of the page is used as the user's balance at this parent.
		return list.get(0);
	}


	/**
	 * Cache map name that holds tenant flag settings, read by getUrl.
	 */
	private static String DDF_KEY="DdFalgSetting-key";
	/**
	 * Reads one tenant flag value from the cache under "tenant-type-code"; for tenant T1 with type
	 * and code "levelUserqua" the field is "T1-levelUserqua-levelUserqua". Any blank argument
	 * returns null without a cache read.
	 */
	private String getUrl(String tenantCode, String flagSettingType, String flagSettingCode) {
		if (!StringUtils.isBlank(tenantCode) && !StringUtils.isBlank(flagSettingType)
				&& !StringUtils.isBlank(flagSettingCode)) {
			String field = tenantCode.concat("-").concat(flagSettingType).concat("-")
					.concat(flagSettingCode);
			String value = SupDisUtil.getMap(DDF_KEY, field);
			logger.info(SYS_CODE+".getUrl", tenantCode + "=" + flagSettingType + "=" + flagSettingCode+"="+value);
			return value;
		}
		return null;
	}
	private PointReDomain makeUpmChannelsend(UpmUpointsClearDomain upmUpointsClearDomain) {
		logger.error(SYS_CODE + ".makeUpmChannelsend", JsonUtil.buildNormalBinder().toJson(upmUpointsClearDomain));
		// Points configuration is looked up by type, parent member, qualification and tenant. If
		// nothing is found, it is looked up again with "all" in place of the parent member.
		String upmPointskey = upmUpointsClearDomain.getUpointsType() + "-"
				+ upmUpointsClearDomain.getMemberMcode() + "-"
				+ upmUpointsClearDomain.getLevelUserqua() + "-" + upmUpointsClearDomain.getTenantCode();
		// Example: type P1, parent M1, qualification Q1 and tenant T1 give the key "P1-M1-Q1-T1",
		// falling back to "P1-all-Q1-T1".
		UpmPoints upmPoints = DisUtil.getMapJson("UpmPoints-type", upmPointskey, UpmPoints.class);
		if (null == upmPoints) {
			logger.error(SYS_CODE + ".savesendUpointsClear.upmPoints", upmPointskey);
			upmPointskey = upmUpointsClearDomain.getUpointsType() + "-"
					+"all-"
					+ upmUpointsClearDomain.getLevelUserqua() + "-" + upmUpointsClearDomain.getTenantCode();
			upmPoints = DisUtil.getMapJson("UpmPoints-type", upmPointskey, UpmPoints.class);
		}
		if (null == upmPoints) {
			logger.error(SYS_CODE + ".savesendUpointsClear.upmPoints", upmPointskey);
			return null;
		}
		// The type from the configuration replaces the requested type, and the rule key below is
		// built from that new type.
		if (StringUtils.isNotBlank(upmPoints.getUpointsType())) {
			upmUpointsClearDomain.setUpointsType(upmPoints.getUpointsType());
		}
		String upmPointsRuleKey = upmUpointsClearDomain.getUpointsType() + "-"
				+ upmUpointsClearDomain.getPointsRuleApi() + "-"
				+ upmUpointsClearDomain.getMemberMcode() + "-"
				+ upmUpointsClearDomain.getLevelUserqua() + "-"
				+ upmUpointsClearDomain.getTenantCode();
		// The rule is only checked for presence here as a non-blank string; its contents are read
		// when the record is posted.
		String upmPointsRuleStr = DisUtil.getMap("UpmPointsRule-api", upmPointsRuleKey);
		if (StringUtils.isBlank(upmPointsRuleStr)) {
			logger.error(SYS_CODE + ".savesendUpointsClear.upmPointsRuleStr", upmPointsRuleKey);
			upmPointsRuleKey = upmUpointsClearDomain.getUpointsType() + "-"
					+ upmUpointsClearDomain.getPointsRuleApi() + "-"
					+ "all-"
					+ upmUpointsClearDomain.getLevelUserqua() + "-"
					+ upmUpointsClearDomain.getTenantCode();
			upmPointsRuleStr = DisUtil.getMap("UpmPointsRule-api", upmPointsRuleKey);
		}
		// Both a rule must exist and checkClear must pass. Otherwise nothing is saved, and the
		// same request can be retried without creating a duplicate record.
		if (StringUtils.isBlank(upmPointsRuleStr)||!checkClear(upmUpointsClearDomain)) {
			logger.error(SYS_CODE + ".savesendUpointsClear.upmPointsRuleStr", upmPointsRuleKey);
			return null;
		}
		// The clear record is inserted first, then a channel-send row is queued for it with
		// direction "insert".
		UpmUpointsClear upmUpointsClear=	saveUpointsClearReModel(upmUpointsClearDomain);
		if(null == upmUpointsClear){
			logger.error(SYS_CODE + ".savesendUpointsClear.upmUpointsClear", JsonUtil.buildNormalBinder().toJson(upmUpointsClearDomain));
			return null;
		}
		List<UpmUpointsClear> upmUpointsClearList = new ArrayList<>();
		upmUpointsClearList.add(upmUpointsClear);
		PointReDomain pointReDomain = new PointReDomain();
		// Send rows are saved only after the insert returned a record, and the returned sends are
		// kept with that record.
		List<UpmChannelsend> sendlist=buidChannelsendList(upmUpointsClearList,"insert");
		pointReDomain.setUpmChannelsendList(sendlist);
		// The saved record travels with its sends so the caller can post it to points without
		// reading it back.
		pointReDomain.setUpmUpointsClear(upmUpointsClear);
		return pointReDomain;
	}
	//检查是否需要清理
	private boolean  checkClear(UpmUpointsClearDomain upmUpointsClearDomain) {
		// Direction "7" skips the duplicate check, so such requests can be repeated and each
		// creates a record.
		if("7".equals(upmUpointsClearDomain.getUpointsClearDirection())){
			return true;
		}
		// A duplicate is any existing record the query returns for all eight of these values, the
		// opcode included.
		Map<String,Object> parammap=new HashMap<String,Object>();
		parammap.put("upointsType",upmUpointsClearDomain.getUpointsType());
		parammap.put("memberCode",upmUpointsClearDomain.getMemberCode());
		parammap.put("upointsClearOpcode",upmUpointsClearDomain.getUpointsClearOpcode());
		parammap.put("upointsClearDirection",upmUpointsClearDomain.getUpointsClearDirection());
		parammap.put("pointsRuleApi",upmUpointsClearDomain.getPointsRuleApi());
		parammap.put("tenantCode",upmUpointsClearDomain.getTenantCode());
		parammap.put("levelUserqua",upmUpointsClearDomain.getLevelUserqua());
		parammap.put("memberMcode",upmUpointsClearDomain.getMemberMcode());
		// A failed query gives null here and so counts as no duplicate.
		List<UpmUpointsClear> list = queryUpointsClearModelPage(parammap);
		if (null != list && !list.isEmpty()) {
			logger.error(SYS_CODE + ".savesendUpointsClear.list", parammap.toString());
			return false;
		}
		return true;
	}

	@Override
	public List<UpmChannelsend> saveSendUpointsClearToPoints(UpmUpointsClear upmUpointsClear)throws ApiException {
        // A null record throws here, unlike the entry points, which log and return null.
        if (null == upmUpointsClear) {
            throw new ApiException(SYS_CODE + ".sendUpointsClearToPoints.null");
        }
        UpmUpointsList upmUpointsList=saveUpointsClearReList(upmUpointsClear);
        // Null when settings are missing, the member map cannot be read, or no save domain could
        // be built; no send row is queued then.
        if (upmUpointsList==null){
            return null;
        }
        List<UpmUpointsList> upmUpointsLists =new ArrayList<>();
        upmUpointsLists.add(upmUpointsList);
        // One send row is queued for the created points list, with direction "insert".
        return   buidChannelsendUpointsList(upmUpointsLists,"insert");

    }

	/**
	 * Cache map name for the rule configuration lists used by the per-goods rebate path.
	 */
	private String cachekey="UpmPointsRuleConf-api";
	/**
	 * Shared by every instance and built once by getUpointsClearService.
	 */
	private static UpointsClearService upointsClearService;

	/**
	 * Posts one clear record: finds its settings like makeUpmChannelsend, chooses the per-goods or
	 * ratio amount, moves the record to state 1 and saves the points entry.
	 */
	private UpmUpointsList saveUpointsClearReList(UpmUpointsClear upmUpointsClear) throws ApiException {
		if (null == upmUpointsClear) {
			throw new ApiException(SYS_CODE + ".saveUpointsClearToPoints.null");
		}
		String upmPointsKey = upmUpointsClear.getUpointsType() + "-"
				+ upmUpointsClear.getMemberMcode() + "-"
				+ upmUpointsClear.getLevelUserqua() + "-" + upmUpointsClear.getTenantCode();
		// Same key and "all" fallback as makeUpmChannelsend, but bound to an object here.
		UpmPoints upmPoints = DisUtil.getMapJson("UpmPoints-type", upmPointsKey, UpmPoints.class);
		if (null == upmPoints) {
			upmPointsKey = upmUpointsClear.getUpointsType() + "-"
					+"all-"
					+ upmUpointsClear.getLevelUserqua() + "-" + upmUpointsClear.getTenantCode();
			upmPoints = DisUtil.getMapJson("UpmPoints-type", upmPointsKey, UpmPoints.class);
		}
		if (null == upmPoints) {
			logger.error(SYS_CODE + ".savesendUpointsClear.upmPointsKey", upmPointsKey);
			return null;
		}

		String upmPointsRuleKey = upmUpointsClear.getUpointsType() + "-"
				+ upmUpointsClear.getPointsRuleApi() + "-"
				+ upmUpointsClear.getMemberMcode() + "-"
				+ upmUpointsClear.getLevelUserqua() + "-"
				+ upmUpointsClear.getTenantCode();
		// The rule is bound to UpmPointsRule here, with the same "all" fallback for the parent
		// member.
		UpmPointsRule upmPointsRule = DisUtil.getMapJson("UpmPointsRule-api", upmPointsRuleKey, UpmPointsRule.class);
		if(null == upmPointsRule){
			upmPointsRuleKey = upmUpointsClear.getUpointsType() + "-"
					+ upmUpointsClear.getPointsRuleApi() + "-all-"
					+ upmUpointsClear.getLevelUserqua() + "-"
					+ upmUpointsClear.getTenantCode();
			upmPointsRule = DisUtil.getMapJson("UpmPointsRule-api", upmPointsRuleKey, UpmPointsRule.class);
		}
		logger.info("upmPointsRuleKey++++",upmPointsRuleKey+","+JsonUtil.buildNonDefaultBinder().toJson(upmPointsRule));
		if(null == upmPointsRule){
			logger.error(SYS_CODE + ".upmPointsRule", upmPointsRuleKey);
			return null;
		}

		UpmUpointsList upmUpointsList = null;
		// Configuration keys use the rule's own code, qualification and tenant, not the record's.
		String keys = upmPointsRule.getPointsRuleCode()+"-"+upmPointsRule.getLevelUserqua()+"-"+upmPointsRule.getTenantCode();
		List<UpmPointsRuleconf> upmPointsRuleconfList = DisUtil.getMapListJson(cachekey, keys, UpmPointsRuleconf.class);
		// The rule configuration is looked up for the record's tenant first, then under the fixed
		// tenant code "00000000".
		if(upmPointsRuleconfList==null){
			keys = upmPointsRule.getPointsRuleCode()+"-"+upmPointsRule.getLevelUserqua()+"-"+"00000000";
			upmPointsRuleconfList = DisUtil.getMapListJson(cachekey, keys, UpmPointsRuleconf.class);
		}
		UpmUpointsSaveDomain	upmUpointsSaveDomain = null;
		// The per-goods path needs a configuration list and a direction other than 10, 7 and 12;
		// every other case takes the ratio path in the else branch.
		if (!"10".equals(upmUpointsClear.getUpointsClearDirection())
				&& !"7".equals(upmUpointsClear.getUpointsClearDirection())
				&& !"12".equals(upmUpointsClear.getUpointsClearDirection())
				&& upmPointsRuleconfList != null) {
			// 按规则配置分商品计算返点
			Map<String,Object> paramMap=new HashMap<String,Object>(8);
			paramMap.put("memberMcode",upmUpointsClear.getMemberMcode());
			paramMap.put("memberCode",upmUpointsClear.getMemberCode());
			paramMap.put("tenantCode",upmUpointsClear.getTenantCode());
			Map<String,Object> map=new HashMap<String,Object>(8);
			map.put("map",JsonUtil.buildNonDefaultBinder().toJson(paramMap));
			// The member's level attributes come from another service as JSON and are bound to a
			// map whose keys are compared with each configuration's key.
			String upointStr =(String) this.getInternalRouter().inInvoke("ul.ulLevelUllist.getUlLevelUpointsByMember",map);
			Map<String,Object> userMap = JsonUtil.buildNormalBinder().getJsonToMap(upointStr, String.class, Object.class);
			if(null == userMap){
				logger.error(SYS_CODE + ".saveUpointsClearReList.getUserinfoByCode", upmUpointsClear.getMemberCode()+","+upmUpointsClear.getTenantCode());
				return null;
			}
			// With an empty goods list, upmUpointsSaveDomain stays null, so the method returns
			// null below and nothing is posted.
			if(ListUtil.isNotEmpty(upmUpointsClear.getUpmUpointsGoodsDomainList())){
				// A copy is needed because the list variable is reassigned above, and lambdas may
				// only use effectively final locals.
				List<UpmPointsRuleconf> finalUpmPointsRuleconfList = upmPointsRuleconfList;
				upmUpointsClear.getUpmUpointsGoodsDomainList().stream().forEach(g->{
					//计算返现的价格,销售价格/供货价格
					Integer ratio = g.getContractGoodsPrice().divide(g.getPricesetNprice(),2,4).multiply(new BigDecimal(100)).intValue();
					//3.设置默认返点金额为0
					g.setPricesetRefrice(BigDecimal.ZERO);
					// Every configuration is checked in turn. When several match, the last
					// matching one overwrites the earlier rebate instead of adding to it.
					finalUpmPointsRuleconfList.forEach(u->{
						// A missing key leaves keyValue empty, which cannot match. A matching
						// value also needs the ratio in range; for example, start 70 and end 90
						// accept ratios 70 through 89.
						String keyValue=""; //5.a判断userMap中是否有这个key值 ,
						if (userMap.containsKey(u.getPointsRuleconfKey())){
							keyValue=userMap.get(u.getPointsRuleconfKey()).toString();
						}

						//6.比较map里面的key值对应的value是否和u.getPointsRuleconfValue()相匹配
						if(StringUtils.isNotBlank(keyValue)&&keyValue.equals(u.getPointsRuleconfValue())){

							//6.1进行返点比例的匹配
							// 比率落在[开始值,结束值)区间内，或结束值为100且比率为100
							if(u.getPointsRuleconfStart().intValue()<=ratio.intValue()
									&&u.getPointsRuleconfEnd().intValue()>ratio.intValue()||
									u.getPointsRuleconfEnd()==ratio&&ratio.intValue()==100){
								// rebate = configured ratio × contract price × quantity. Example:
								// 0.05 × 80 × 2 = 8.
								g.setPricesetRefrice(u.getPointsRuleconfRatio().multiply(g.getContractGoodsPrice()).multiply(g.getGoodsNum()));
							}
						}
					});
				});
				//7.最后汇总本笔订单的所有返点金额【分商品返现】
				BigDecimal total = upmUpointsClear.getUpmUpointsGoodsDomainList().stream().map(UpmUpointsGoodsDomain::getPricesetRefrice).reduce(BigDecimal.ZERO, BigDecimal::add);
				// The total sums every goods rebate, including goods left at zero.
				logger.error("total======",total);
				// The four-argument makeUpoints uses this total directly as the points amount.
				upmUpointsSaveDomain = makeUpoints(upmUpointsClear,upmPointsRule,upmPoints,total);

			}

		} else {
			logger.error("upmPointsRule======",JsonUtil.buildNonDefaultBinder().toJson(upmPointsRule));

			// Ratio path: the amount is derived from the rule ratio and the clear amount.
			upmUpointsSaveDomain = makeUpoints(upmUpointsClear, upmPointsRule, upmPoints);
		}
		// Null stops here before the state change, so the record stays in state 0.
		if (null == upmUpointsSaveDomain) {
			logger.error(SYS_CODE + ".upmUpointsSaveDomain", "upmUpointsSaveDomain.isnull");
			return null;
		}

		// The clear record is moved from state 0 to 1 before the points are saved. If the record
		// is not in state 0 the update matches no rows and throws, so a record already processed
		// cannot post points twice.
		updateStateUpointsClearModelByCode(upmUpointsClear.getTenantCode(),upmUpointsClear.getUpointsClearCode(),1, 0);
		// The created points list is returned so the caller can queue a channel-send record for
		// it.
		upmUpointsList = upmUpointsService.saveUpointsByList(upmUpointsSaveDomain);
		return upmUpointsList;
	}

	@Override
	public String saveUpointsClearToPoints(UpmUpointsClear upmUpointsClear) throws ApiException {
		if (null == upmUpointsClear) {
            throw new ApiException(SYS_CODE + ".saveUpointsClearToPoints.null");
        }
		String upmPointsKey = upmUpointsClear.getUpointsType() + "-"
				+ upmUpointsClear.getMemberMcode() + "-"
				+ upmUpointsClear.getLevelUserqua() + "-" + upmUpointsClear.getTenantCode();
		// The settings are read as raw JSON strings, so a blank value can be told apart from one
		// that fails to bind.
		String upmPointsStr = DisUtil.getMap("UpmPoints-type",upmPointsKey);
		if(StringUtils.isBlank(upmPointsStr)){
			 upmPointsKey = upmUpointsClear.getUpointsType() + "-"
					+"all-"
					+ upmUpointsClear.getLevelUserqua() + "-" + upmUpointsClear.getTenantCode();
			  upmPointsStr = DisUtil.getMap("UpmPoints-type",upmPointsKey);
		}
		if(StringUtils.isBlank(upmPointsStr)){
			logger.error(SYS_CODE,"StringUtils.isBlank(upmPointsStr)"+upmPointsKey);
			return  null;
		}
		// Blank cache values return null quietly, while values that cannot be parsed throw.
		UpmPoints upmPoints=	 JsonUtil.buildNormalBinder().getJsonToObject(upmPointsStr,UpmPoints.class);
		if (null == upmPoints) {
			throw new ApiException(SYS_CODE + ".saveUpointsClearToPoints.upmPoints");
		}
		// Points are posted only when the configuration's start flag is "0". Otherwise null is
		// returned without an error.
		if(!"0".equals(upmPoints.getPointsStart())){
			logger.error(SYS_CODE,"!UserPointsManagerConstants.POINTSSTART_START.equals(upmPoints.getPointsStart())");
			return null;
		}
		String upmPointsRuleKey = upmUpointsClear.getUpointsType() + "-"
				+ upmUpointsClear.getPointsRuleApi() + "-"
				+ upmUpointsClear.getMemberMcode() + "-"
				+ upmUpointsClear.getLevelUserqua() + "-"
				+ upmUpointsClear.getTenantCode();
		String upmPointsRuleStr =DisUtil.getMap("UpmPointsRule-api", upmPointsRuleKey);
		if(StringUtils.isBlank(upmPointsRuleStr)){
			upmPointsRuleKey = upmUpointsClear.getUpointsType() + "-"
					+ upmUpointsClear.getPointsRuleApi() + "-"
					+ "all-"
					+ upmUpointsClear.getLevelUserqua() + "-"
					+ upmUpointsClear.getTenantCode();
			upmPointsRuleStr = DisUtil.getMap("UpmPointsRule-api", upmPointsRuleKey);
		}
		if (StringUtils.isBlank(upmPointsRuleStr)) {
			logger.error(SYS_CODE,"StringUtils.isBlank(upmPointsRuleStr)"+upmPointsRuleKey);
			return null;
		}
		UpmPointsRule upmPointsRule =JsonUtil.buildNormalBinder().getJsonToObject(upmPointsRuleStr,UpmPointsRule.class);
		if(null == upmPointsRule){
			throw new ApiException(SYS_CODE + ".saveUpointsClearToPoints.upmPointsRule");
		}
		// The ratio path is used here; per-goods rebates are not computed in this method.
		UpmUpointsSaveDomain upmUpointsSaveDomain=makeUpoints(upmUpointsClear,upmPointsRule,upmPoints);
        if (null == upmUpointsSaveDomain) {
            throw new ApiException(SYS_CODE + ".saveUpointsClearToPoints.upmUpointsSaveDomain");
        }
        // As in saveUpointsClearReList, the state changes from 0 to 1 before saving, so a second
        // call on the same code fails.
        updateStateUpointsClearModelByCode(upmUpointsClear.getTenantCode(),upmUpointsClear.getUpointsClearCode(),1, 0);

        // The returned points list is not kept, and no send row is queued for it.
        upmUpointsService.saveUpointsByList(upmUpointsSaveDomain);
		return  null;
	}

	/**
	 * A null total selects the percentage-of-rule path.
	 */
	private UpmUpointsSaveDomain makeUpoints(UpmUpointsClear upmUpointsClear, UpmPointsRule upmPointsRule,
											 UpmPoints upmPoints) {
		return makeUpoints(upmUpointsClear, upmPointsRule, upmPoints, null);
	}

	/**
	 * Any missing input is logged as JSON and returns null; a failed property copy also returns
	 * null.
	 */
	private UpmUpointsSaveDomain makeUpoints(UpmUpointsClear upmUpointsClear, UpmPointsRule upmPointsRule,
			UpmPoints upmPoints, BigDecimal total) {
		if(null == upmPointsRule || null == upmPoints || null == upmUpointsClear){
			logger.error(SYS_CODE + ".upmUpointsSaveDomain.upmUpointsClear", JsonUtil.buildNormalBinder().toJson(upmUpointsClear));
			logger.error(SYS_CODE + ".upmUpointsSaveDomain.upmPointsRule", JsonUtil.buildNormalBinder().toJson(upmPointsRule));
			logger.error(SYS_CODE + ".upmUpointsSaveDomain.upmPoints", JsonUtil.buildNormalBinder().toJson(upmPoints));
			return null;
		}
		UpmUpointsSaveDomain upmUpointsSaveDomain = new UpmUpointsSaveDomain();
		try {
			// The save domain starts as a copy of the clear record, so its same-named fields carry
			// over.
			BeanUtils.copyAllPropertys(upmUpointsSaveDomain, upmUpointsClear);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeUpoints.e", e);
			return null;
		}
		//比例不存在或方向为3时按100%
		if(null == upmPointsRule.getPointsRuleRatio() || "3".equals(upmUpointsClear.getUpointsClearDirection())){
      	   // The ratio is written onto the rule object itself, so the caller's rule keeps 100
      	   // after this call.
      	   upmPointsRule.setPointsRuleRatio( new BigDecimal("100") );
         }
		// The data type comes from the points settings, the rule code and name from the rule, and
		// the direction from the clear record.
		upmUpointsSaveDomain.setPointsDataType(upmPoints.getPointsDatatype());
		upmUpointsSaveDomain.setPointsRuleCode(upmPointsRule.getPointsRuleCode());
		upmUpointsSaveDomain.setPointsRuleName(upmPointsRule.getPointsRuleName());
		upmUpointsSaveDomain.setUpointsListDirection(upmUpointsClear.getUpointsClearDirection());
		// A non-null total comes from the per-goods rebate path and is used as is, without the
		// rule ratio.
		if (total!=null){
            upmUpointsSaveDomain.setUpointsListNum(total);
        }else {
            // amount = ratio / 100 × clear amount. Example: ratio 50 and amount 200 give 0.5 × 200
            // = 100; direction 3 gives 200. The divide has no scale, so it throws for a ratio
            // whose quotient by 100 does not terminate.
            upmUpointsSaveDomain.setUpointsListNum(upmPointsRule.getPointsRuleRatio().divide(new BigDecimal("100")).multiply(upmUpointsClear.getUpointsClearNum()));

        }
		// Opcode, mark and remark are copied under the points-list names so the entry can be
		// traced back to its clear record.
		upmUpointsSaveDomain.setUpointsListOpcode(upmUpointsClear.getUpointsClearOpcode());
		upmUpointsSaveDomain.setUpointsListOpmark(upmUpointsClear.getUpointsClearOpmark());
		upmUpointsSaveDomain.setUpointsListRemark(upmUpointsClear.getUpointsClearRemark());
		return upmUpointsSaveDomain;
	}

	@Override
	public String saveUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException {
		// A failed validation throws from createUpmUpointsClear before anything is inserted.
		UpmUpointsClear upmUpointsClear=	saveUpointsClearReModel(upmUpointsClearDomain);
		if(null == upmUpointsClear){
			throw new ApiException(SYS_CODE + ".saveUpointsClear.null");
		}
		// Returns the code, which setUpointsClearDefault generated when the domain had none.
		return upmUpointsClear.getUpointsClearCode();
	}

	/**
	 * Validates, applies defaults and inserts in one step; an insert failure throws, and a null
	 * from a failed copy is returned as it is.
	 */
	private UpmUpointsClear saveUpointsClearReModel(UpmUpointsClearDomain upmUpointsClearDomain) {
		UpmUpointsClear upmUpointsClear = createUpmUpointsClear(upmUpointsClearDomain);
		saveUpointsClearModel(upmUpointsClear);
		return upmUpointsClear;
	}

	@Override
    public String saveUpointsClearBatch(List<UpmUpointsClearDomain> upmUpointsClearDomainList) throws ApiException {
        if(null == upmUpointsClearDomainList || upmUpointsClearDomainList.isEmpty()){
            return null;
        }
        List<UpmUpointsClear> upmUpointsClearList = new ArrayList<UpmUpointsClear>();
        // The code of the last domain is returned. Validation runs for every domain before any row
        // is inserted.
        String code="";
        for (UpmUpointsClearDomain upmUpointsClearDomain : upmUpointsClearDomainList) {
            UpmUpointsClear upmUpointsClear = createUpmUpointsClear(upmUpointsClearDomain);
            code = upmUpointsClear.getUpointsClearCode();
            upmUpointsClearList.add(upmUpointsClear);
        }
        // All records go into one batch insert, and an insert error throws ApiException.
        saveUpointsClearBatchModel(upmUpointsClearList);
        return code;
    }

    @Override
    public void updateUpointsClearState(Integer upointsClearId, Integer dataState, Integer oldDataState) throws ApiException {
        // A null id or target state does nothing and throws nothing.
        updateStateUpointsClearModel(upointsClearId, dataState, oldDataState);
    }

    @Override
    public void updateUpointsClearStateByCode(String tenantCode,String upointsClearCode, Integer dataState, Integer oldDataState) throws ApiException {
        // A blank code or null target state does nothing.
        updateStateUpointsClearModelByCode(tenantCode,upointsClearCode, dataState, oldDataState);
    }

    @Override
    public void updateUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException {
    	// The same required fields as for creation must be present, even on an update.
    	String msg = checkUpointsClear(upmUpointsClearDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateUpointsClear.checkUpointsClear", msg);
        }
        // The id comes from the domain; a null id or missing row throws with "数据为空".
        UpmUpointsClear oldUpmUpointsClear = getUpointsClearModelById(upmUpointsClearDomain.getUpointsClearId());
        if (null == oldUpmUpointsClear) {
            throw new ApiException(SYS_CODE + ".updateUpointsClear.null", "数据为空");
        }
        // Domain fields are copied over the stored record, so only fields the caller set change
        // it.
        UpmUpointsClear upmUpointsClear = makeUpointsClear(upmUpointsClearDomain, oldUpmUpointsClear);
        setUpointsClearUpdataDefault(upmUpointsClear);
        // Exactly one row must be updated, or ApiException is thrown.
        updateUpointsClearModel(upmUpointsClear);
    }

    @Override
    public UpmUpointsClear getUpointsClear(Integer upointsClearId) {
    	// Null for a null id, a missing row or a failed lookup.
    	return getUpointsClearModelById(upointsClearId);
    }

    @Override
    public void deleteUpointsClear(Integer upointsClearId) throws ApiException {
        // A null id does nothing; otherwise exactly one row must be deleted.
        deleteUpointsClearModel(upointsClearId);
    }


    @Override
	public QueryResult<UpmUpointsClear> queryUpointsClearPage(Map<String, Object> map) {
    	// May be null after a failed query; the result still carries the count.
    	List<UpmUpointsClear> upmUpointsClearList = queryUpointsClearModelPage(map);
        QueryResult<UpmUpointsClear> queryResult = new QueryResult<UpmUpointsClear>();
        PageTools pageTools = new PageTools();
        // The count uses the same map, including paging keys, as the list query.
        pageTools.setRecordCount(countUpointsClear(map));
        queryResult.setPageTools(pageTools);
    	queryResult.setList(upmUpointsClearList);
        return queryResult;
    }

    @Override
    public UpmUpointsClear getUpointsClearByCode(String tenantCode, String upointsClearCode) throws ApiException {
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsClearCode", upointsClearCode);
        return getUpointsClearModelByCode(map);

    }

    @Override
    public void deleteUpointsClearByCode(String tenantCode, String upointsClearCode) throws ApiException {
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsClearCode", upointsClearCode);
        delUpointsClearModelByCode(map);
    }


	/**
	 * Guards only the lazy build of upointsClearService.
	 */
	private static Object lock = new Object();

	/**
	 * Built lazily by getSendService under its own lock.
	 */
	private static SendService sendService;

	/**
	 * This lazily builds one shared service with five poller threads under a static lock, so
	 * concurrent first calls never start two pools.
	 */
	public static UpointsClearService getUpointsClearService() {
		synchronized (lock) {
			if (null == upointsClearService) {
				// The base service is fetched from the Spring context by bean name, since this
				// static method has no instance fields to use.
				upointsClearService = new UpointsClearService(
						(UpmUpointsClearBaseService) SpringApplicationContextUtil.getBean("upmUpointsClearBaseService"));
				upointsClearService.addPollPool(new UpointsClearPollThread(upointsClearService));
				upointsClearService.addPollPool(new UpointsClearPollThread(upointsClearService));
				upointsClearService.addPollPool(new UpointsClearPollThread(upointsClearService));
				upointsClearService.addPollPool(new UpointsClearPollThread(upointsClearService));
				upointsClearService.addPollPool(new UpointsClearPollThread(upointsClearService));
			}
			return upointsClearService;
		}
	}


	@Override
	public void loadUpointsClearProcess() {
		loadSendDb();
	}

	/**
	 * All records still in state 0 are queued oldest first, one page at a time. The start row and
	 * page size come from the shared service, and the start row is reset at the end.
	 */
	private void loadSendDb() {
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			// Only state 0 records are read, in creation order.
			map.put("dataState", 0);
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");
			QueryResult<UpmUpointsClear> result = null;
			int startRow = 0;
			boolean flag = true;
			do {
				// The start row and page size are read from the shared service on every round.
				startRow = getUpointsClearService().getStartRow();
				map.put("startRow", startRow);
				map.put("rows", getUpointsClearService().getPage());

				result = queryUpointsClearPage(map);
				if (null != result && null != result.getPageTools() && null != result.getRows()
						&& !result.getRows().isEmpty()) {
					// The next page starts from the query's returned record position, not from a
					// locally added page size.
					startRow = result.getPageTools().getRecordCountNo();
					for (UpmUpointsClear upmUpointsClear : result.getRows()) {
						getUpointsClearService().putQueue(upmUpointsClear);
					}
					// A page shorter than the configured size ends the loop. An exact multiple
					// needs one more empty query to stop.
					if (result.getRows().size() != getUpointsClearService().getPage()) {
						// 记录的数据数不满一页，说明没有下一页了
						flag = false;
					}
				} else {
					// An empty or missing page also ends the loop.
					flag = false;
				}
			} while (flag);
			// The reset runs only after a normal finish; an exception skips it.
			getUpointsClearService().initStartRow();
		} catch (Exception e) {
			// Any failure, including one from building the shared service, is rethrown as
			// ApiException.
			throw new ApiException(SYS_CODE + ".loadSendDb.e", e);
		}

	}
	/**
	 * Kept apart from lock, so building one static service never waits on the other.
	 */
	private static Object locks = new Object();
	/**
	 * Same lazy pattern as getUpointsClearService, with its own lock and five send poller threads.
	 */
	public static SendService getSendService() {
		synchronized (locks) {
			if (null == sendService) {
				// As for the clear service, the dependency comes from the Spring context by name.
				sendService = new SendService(
						(UpmUpointsService) SpringApplicationContextUtil.getBean("upmUpointsService"));

				for (int i = 0; i < 5; i++) {
					sendService.addPollPool(new SendPollThread(sendService));
				}
			}
			return sendService;
		}
	}
	/**
	 * One channel-send domain is built per clear record, carrying its code, type
	 * "upmUpointsClear", direction and JSON body. They are saved in one batch, and an empty input
	 * returns null.
	 */
	private List<UpmChannelsend> buidChannelsendList(List<UpmUpointsClear> pmPromotionList, String dri) {
        if (ListUtil.isEmpty(pmPromotionList)) {
            return null;
        }
        List<UpmChannelsend> pmChannelsendList = new ArrayList<>();
		List<UpmChannelsendDomain> disChannelsendDomainList = new ArrayList<>();
		for (UpmUpointsClear promotion : pmPromotionList) {
			UpmChannelsendDomain pmChannelsendDomain = new UpmChannelsendDomain();
			pmChannelsendDomain.setChannelsendOpcode(promotion.getUpointsClearCode());
			pmChannelsendDomain.setChannelsendType("upmUpointsClear");
			pmChannelsendDomain.setChannelsendDir(dri);
			// The whole record is serialized as JSON into the send text.
			pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
			pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
			disChannelsendDomainList.add(pmChannelsendDomain);
		}
		// One batch save covers all rows; the returned list is what the callers collect.
		pmChannelsendList = upmChannelsendService.saveSendUpmChannelsendBatch(disChannelsendDomainList);
        return pmChannelsendList;
    }

	/**
	 * Same as buidChannelsendList, but for points-list records under type "upmUpointsList".
	 */
	private List<UpmChannelsend> buidChannelsendUpointsList(List<UpmUpointsList> pmPromotionList, String dri) {
        if (ListUtil.isEmpty(pmPromotionList)) {
            return null;
        }
        List<UpmChannelsend> pmChannelsendList = new ArrayList<>();
		List<UpmChannelsendDomain> disChannelsendDomainList = new ArrayList<>();
		for(UpmUpointsList promotion : pmPromotionList){
			UpmChannelsendDomain pmChannelsendDomain = new UpmChannelsendDomain();
			// The opcode is the points-list code, so each send row refers to the created points
			// entry.
			pmChannelsendDomain.setChannelsendOpcode(promotion.getUpointsListCode());
			pmChannelsendDomain.setChannelsendType("upmUpointsList");
			pmChannelsendDomain.setChannelsendDir(dri);
			pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
			pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
			disChannelsendDomainList.add(pmChannelsendDomain);
		}
		pmChannelsendList = upmChannelsendService.saveSendUpmChannelsendBatch(disChannelsendDomainList);
        return pmChannelsendList;
    }

	
	protected UmUserDomain getUmUserByPcode(String tenantCode, String userPcode){
    	if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(userPcode)){
    		return null;
    	}
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("userPcode", userPcode);
		// Looks the user up through the internal router. Returns null when the tenant or code is
		// blank.
		String umUserJson= (String) getInternalRouter().inInvoke("um.user.getUserByPcode",map);
        return (UmUserDomain) JsonUtil.buildNormalBinder().getJsonToObject(umUserJson, UmUserDomain.class);
    }
	
	/**
	 * Same as the UmUserinfo overload, but takes the level list from UmUserDomain.
	 */
	public List<PointReDomain> makePointReDomain(UpmUpointsClearDomain upmUpointsClearDomain, UmUserDomain umUser) {
		List<PointReDomain> relist=new ArrayList<PointReDomain>();
		if (StringUtils.isNotBlank(upmUpointsClearDomain.getLevelUserqua())) {
			PointReDomain pointReDomain = makeUpmChannelsend(upmUpointsClearDomain);
			if (null != pointReDomain) {
				relist.add(pointReDomain);
			}
		}
		//不存在
		if (StringUtils.isBlank(upmUpointsClearDomain.getLevelUserqua()) && StringUtils.isNotBlank(umUser.getUserinfoQuality())) {
			// Each comma-separated qualification is set on the shared domain before
			// makeUpmChannelsend runs, so the domain ends with the last one.
			String[] split = umUser.getUserinfoQuality().split(",");
			for (String qua : split) {
				upmUpointsClearDomain.setLevelUserqua(qua);
				PointReDomain pointReDomain = makeUpmChannelsend(upmUpointsClearDomain);
				if (null != pointReDomain) {
					relist.add(pointReDomain);
				}
			}
		}
		return relist;
	}
}
