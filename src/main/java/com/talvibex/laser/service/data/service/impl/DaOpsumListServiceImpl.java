/*
 * Keeps running statistics for order, payment, refund, shipment, user and auction events, and also
 * offers create, read, update and delete operations on the statistic detail rows. Each public
 * event method works out the roles involved, such as tenant, operator (from the channel or tenant
 * cache), member, store, supplier and agent. It passes them to saveOrder, saveOrderForPay or
 * saveOrderBack, which fill a DaOpsumBean keyed by set type, summary type, date and dimension
 * codes. saveSum and saveSumBack then find or create the summary row through DaOpsumService, and
 * use its code to find the matching detail row through DaOpsumListMapper, which they insert or
 * update. The summary row must exist before its detail row is touched, because detail rows are
 * queried and created under its opsumCode. The mapper and the summary service are injected through
 * setters and are the state these methods share.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaOpsumListMapper;
import com.talvibex.laser.service.data.domain.AtAuctionGinfo;
import com.talvibex.laser.service.portal.model.CmsTginfo;
import com.talvibex.laser.service.data.domain.DaOpsumBean;
import com.talvibex.laser.service.data.domain.DaOpsumDomain;
import com.talvibex.laser.service.data.domain.DaOpsumListDomain;
import com.talvibex.laser.service.data.domain.DaOpsumListReDomain;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.data.domain.OcContractDomain;
import com.talvibex.laser.service.data.domain.OcRefundReDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.tenantmanag.model.TmProappEnv;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.data.model.DaOpsum;
import com.talvibex.laser.service.data.model.DaOpsumList;
import com.talvibex.laser.service.data.service.DaOpsumListService;
import com.talvibex.laser.service.data.service.DaOpsumService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.auth.BaseAuth;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 统计
 */
public class DaOpsumListServiceImpl extends BaseServiceImpl implements DaOpsumListService {

    
    /**
     * Prefix for every log key and ApiException code raised in this class, for example
     * ".saveSum.queryOpsumList" becomes the full code under this prefix.
     */
    private static final String SYS_CODE = "da.DaOpsumListServiceImpl";

    /**
     * Owns the summary rows: saveSum and saveSumBack query, lock and create them through it before
     * touching any detail row. It stays null until the setter runs, so the event methods need the
     * setter to have been called first.
     */
    private DaOpsumService daOpsumService;
    public void setDaOpsumService(DaOpsumService daOpsumService) {
        this.daOpsumService = daOpsumService;
    }

    /**
     * Mapper for the detail rows; every private model helper below goes through it.
     */
    private DaOpsumListMapper daOpsumListMapper;
    public void setDaOpsumListMapper(DaOpsumListMapper daOpsumListMapper) {
        this.daOpsumListMapper = daOpsumListMapper;
    }

    /**
     * Reads the time from the database, not from the JVM clock. A failing query is logged and null
     * is returned, so callers receive null timestamps instead of an exception.
     */
    private Date getSysDate() {
        try{
            return daOpsumListMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        } 
    }

    // 检查DaOpsumList
    private String checkOpsumList(DaOpsumListDomain daOpsumListDomain) {
        // Returns an empty string when the domain is valid; otherwise the messages are
        // concatenated, each ending in ";". A domain with a blank tenant code yields
        // "TenantCode为空;", so callers test the result with isNotBlank.
        if (null == daOpsumListDomain) {
            return "参数为空";
        }
        String str = "";
        if (StringUtils.isBlank(daOpsumListDomain.getTenantCode())) {
            str += "TenantCode为空;";
        }
        
        return str;
    }

    // 设置DaOpsumList的默认值
    private void setOpsumListDefault(DaOpsumList daOpsumList) {
        if (null == daOpsumList){
            return;
        }
        // Only a null state is defaulted to 0; an explicit value from the domain is kept.
        if (null == daOpsumList.getDataState()) {
            daOpsumList.setDataState(0);
        }
        // Creation and modification share one timestamp. Both become null if the database time
        // query fails.
        Date sysDate = getSysDate();
        // A creation time already copied from the domain is kept; only a missing one takes the
        // database time.
        if (null == daOpsumList.getGmtCreate()) {
            daOpsumList.setGmtCreate(sysDate);
        }
        daOpsumList.setGmtModified(sysDate);
        // A missing code is generated from the DaOpsumList sequence for the tenant.
        if (StringUtils.isBlank(daOpsumList.getOpsumListCode())) {
            daOpsumList.setOpsumListCode(getNo(null, "DaOpsumList", "daOpsumList", daOpsumList.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code. The local 0 is returned only when the mapper call throws,
     * so a failure cannot be told apart from a result of 0.
     */
    private int getOpsumListMaxCode() {
        int maxCode = 0;
        try {
            return daOpsumListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getOpsumListMaxCode", e);
        }
        return maxCode;
    }
    // 设置DaOpsumList的修改默认值
    private void setOpsumListUpdataDefault(DaOpsumList daOpsumList) {
        if (null == daOpsumList) {
            return;
        }
        // Only the modified time is refreshed on update; creation time and code stay as copied
        // onto the model.
        daOpsumList.setGmtModified(getSysDate());
    }

    // 保存DaOpsumList信息
    private void saveOpsumListModel(DaOpsumList daOpsumList) throws ApiException {
        if (null == daOpsumList) {
            return;
        }
        try{
            // Insert errors are wrapped with their cause, so the caller's operation stops instead
            // of continuing with an unsaved row.
            daOpsumListMapper.insert(daOpsumList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOpsumListModel.ex", e);
        }
        return ;
    }

    // 批量保存DaOpsumList信息
    private void saveOpsumListBatchModel(List<DaOpsumList> daOpsumListList) throws ApiException {
        // A null or empty list returns without calling the mapper, so no empty batch insert is
        // issued.
        if (null == daOpsumListList || daOpsumListList.isEmpty()) {
            return;
        }
        try {
            daOpsumListMapper.insertBatch(daOpsumListList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOpsumListBatchModel.ex", e);
        }
        
    }

    // 根据主键获取DaOpsumList的全部信息
    private DaOpsumList getOpsumListModelById(Integer opsumlistId) {
        if (null == opsumlistId) {
            return null;
        }
        DaOpsumList reModel = null;
        try {
            // Mapper errors are logged and turned into null, the same result as a missing row;
            // updateOpsumList reports both as "数据为空".
            reModel = daOpsumListMapper.selectByPrimaryKey(opsumlistId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getOpsumListModelById", e);
            return null;
        }
        return reModel;
    }

    // 根据code获取DaOpsumList的全部信息
    private DaOpsumList getOpsumListModelByCode(Map<String, Object> map) {
        // The map must hold the keys getByCode filters on; getOpsumListByCode supplies tenantCode
        // and opsumlistCode.
        if (null == map || map.isEmpty()) {
            return null;
        }
        DaOpsumList reModel = null;
        try {
            reModel = daOpsumListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getOpsumListModelByCode", e);
            return null;
        }
        return reModel;
    }

    /**
     * The map carries tenantCode, opsumListCode and opsumListNum, the event amount such as 1 or -1
     * that saveSum and saveSumBack pass on. Mapper errors and a wrong row count both throw.
     */
    private void updateModelNumByCode(Map<String, Object> map){
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = daOpsumListMapper.updateNumByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateModelNumByCode.ex", e);
        }
        // Exactly one row must change. Zero or several matched codes throw, which aborts the
        // caller's remaining counter updates.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateModelNumByCode.num");
        }
    }
    
    // 根据code删除DaOpsumList的全部信息
    private void delOpsumListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            // Deletes by the code map; a code that matches no row gives 0 and throws ".num", so
            // deleting an unknown code is an error rather than a no-op.
            num = daOpsumListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOpsumListModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delOpsumListModelByCode.num");
        }
    }

    // 根据主键删除DaOpsumList的信息
    private void deleteOpsumListModel(Integer opsumlistId) throws ApiException {
        // A null id returns silently without touching the database.
        if (null == opsumlistId) {
            return;
        }
        int num = 0;
        try {
            num = daOpsumListMapper.deleteByPrimaryKey(opsumlistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteOpsumListModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteOpsumListModel.num");
        }
    }

    // 更新DaOpsumList的信息
    private void updateOpsumListModel(DaOpsumList daOpsumList) throws ApiException {
        if (null == daOpsumList) {
            return;
        }
        int num = 0;
        try {
            // The whole model is written by primary key, and exactly one row must change,
            // otherwise ".num" is thrown.
            num = daOpsumListMapper.updateByPrimaryKey(daOpsumList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOpsumListModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateOpsumListModel.num");
        }
    }

    // 根据Id更新DaOpsumList的状态
    private void updateStateOpsumListModel(Integer opsumlistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == opsumlistId || null == dataState) {
            return;
        }
        // Key names here must match the mapper's updateStateByPrimaryKey parameters. The extra map
        // is added last, so any same-named key in it, such as dataState, overrides the value put
        // here.
        Map<String, Object> upmap = new HashMap<String, Object>();
        upmap.put("opsumlistId", opsumlistId);
        upmap.put("dataState", dataState);
        // oldDataState may be null; it is passed through unchanged.
        upmap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            upmap.putAll(expmap);
        }
        int num = 0;
        try {
            num = daOpsumListMapper.updateStateByPrimaryKey(upmap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOpsumListModel.ex", e);
        }
        // Any positive count is accepted here, unlike the other updates, which require exactly one
        // row.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOpsumListModel.null");
        }
    }

    // 更新DaOpsumList的状态
    private void updateStateOpsumListModelByCode(String tenantCode, String opsumlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // A blank code or a null state returns silently; tenantCode is not checked and may reach
        // the mapper as null.
        if (StringUtils.isBlank(opsumlistCode) || null == dataState) {
            return;
        }
        Map<String, Object> upmap = new HashMap<String, Object>();
        upmap.put("tenantCode", tenantCode);
        upmap.put("opsumlistCode", opsumlistCode);
        upmap.put("dataState", dataState);
        upmap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            upmap.putAll(expmap);
        }
        int num = 0;
        try {
            num = daOpsumListMapper.updateStateByCode(upmap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOpsumListModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOpsumListModelByCode.null");
        }
    }
    
    // 生成DaOpsumList的信息
    private DaOpsumList makeOpsumList(DaOpsumListDomain daOpsumListDomain, DaOpsumList daOpsumList) {
        // A null domain gives null. A null model means a new row is built, and a given model is
        // updated in place.
        if (null == daOpsumListDomain) {
            return null;
        }
        if (null == daOpsumList) {
            daOpsumList = new DaOpsumList();
        }
        try {
            // Domain properties are copied onto the existing model, so an update overwrites stored
            // fields with the domain's values. A copy failure returns null.
            BeanUtils.copyAllPropertys(daOpsumList, daOpsumListDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeOpsumList", e);
            return null;
        }
        return daOpsumList;
    }

    // 生成DaOpsumListRe的信息
    private DaOpsumListReDomain makeDaOpsumListReDomain(DaOpsumList daOpsumList) {
        if (null == daOpsumList) {
            return null;
        }
        // Builds a fresh return domain from the stored model; a copy failure is logged and gives
        // null.
        DaOpsumListReDomain daOpsumListReDomain = new DaOpsumListReDomain();
        try {
            BeanUtils.copyAllPropertys(daOpsumListReDomain, daOpsumList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeDaOpsumListReDomain", e);
            return null;
        }
        return daOpsumListReDomain;
    }
    
    // 查询DaOpsumList信息
    private List<DaOpsumList> queryOpsumListModelPage(Map<String, Object> parammap) {
        try {
            // Errors give null rather than an empty list; saveSum uses that difference to throw on
            // a failed query while treating an empty list as "no row yet".
            return daOpsumListMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryOpsumListModel", e);
            return null;
        }
    }

    // 查询DaOpsumList信息的总数
    private int countOpsumList(Map<String, Object> map) {
        int count = 0;
        try {
            // Errors are logged and the count falls back to 0.
            count = daOpsumListMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countOpsumList", e);
        }
        return count;
    }

    // 保存DaOpsumList信息
    private DaOpsumList createDaOpsumList(DaOpsumListDomain daOpsumListDomain) {
        // Validation runs before anything is built, so a blank tenant code throws
        // ".saveOpsumList.checkOpsumList" and nothing is copied or numbered.
        String checkStr = this.checkOpsumList(daOpsumListDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".saveOpsumList.checkOpsumList", checkStr);
        }
        DaOpsumList daOpsumList = makeOpsumList(daOpsumListDomain, null);
        
        this.setOpsumListDefault(daOpsumList);
        return daOpsumList;
    }

    
    @Override
    public String saveOpsumList(DaOpsumListDomain daOpsumListDomain) throws ApiException {
        // The returned code is either the one the domain carried or the one generated in
        // setOpsumListDefault.
        DaOpsumList daOpsumList = this.createDaOpsumList(daOpsumListDomain);
        this.saveOpsumListModel(daOpsumList);
        return daOpsumList.getOpsumListCode();
    }
    
    @Override
    public String saveOpsumListBatch(List<DaOpsumListDomain> daOpsumListDomainList) throws ApiException {
        // A null or empty list returns null and inserts nothing.
        if (null == daOpsumListDomainList || daOpsumListDomainList.isEmpty()) {
            return null;
        }
        List<DaOpsumList> daOpsumListList = new ArrayList<DaOpsumList>();
        String opsumListCode = "";
        // Every domain is validated and built before the single batch insert, so one invalid
        // domain throws and none of the list is saved.
        for (DaOpsumListDomain daOpsumListDomain : daOpsumListDomainList) {
            DaOpsumList daOpsumList = this.createDaOpsumList(daOpsumListDomain);
            opsumListCode = daOpsumList.getOpsumListCode();
            daOpsumListList.add(daOpsumList);
        }
        this.saveOpsumListBatchModel(daOpsumListList);
        // Only the last element's code is returned; for three domains this is the third one's
        // code.
        return opsumListCode;
    }
    
    @Override
    public void updateOpsumListState(Integer opsumlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Delegates; a null id or state is ignored, and zero updated rows throws ".null".
        this.updateStateOpsumListModel(opsumlistId, dataState, oldDataState, map);
    }
    
    @Override
    public void updateOpsumListStateByCode(String tenantCode, String opsumlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Delegates; a blank code or null state is ignored, and zero updated rows throws ".null".
        this.updateStateOpsumListModelByCode(tenantCode, opsumlistCode, dataState, oldDataState, map);
    }
    
    @Override
    public void updateOpsumList(DaOpsumListDomain daOpsumListDomain) throws ApiException {
        // The domain is checked before the lookup, so a null domain is rejected with "参数为空"
        // instead of failing on getOpsumListId.
        String checkStr = this.checkOpsumList(daOpsumListDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".updateOpsumList.checkOpsumList", checkStr);
        }
        // The row is looked up by id, so an update with a null id fails as "数据为空" after the tenant
        // check passes.
        DaOpsumList oldDaOpsumList = this.getOpsumListModelById(daOpsumListDomain.getOpsumListId());
        if(null == oldDaOpsumList){
            throw new ApiException(SYS_CODE+".updateOpsumList.null", "数据为空");
        }
        DaOpsumList daOpsumList = this.makeOpsumList(daOpsumListDomain, oldDaOpsumList);
        // The modified time is set after the copy, so any gmtModified carried in the domain is
        // replaced by the database time.
        this.setOpsumListUpdataDefault(daOpsumList);
        this.updateOpsumListModel(daOpsumList);
    }

    @Override
    public DaOpsumList getOpsumList(Integer opsumlistId) {
        // Returns null both for a missing row and for a failed query.
        return this.getOpsumListModelById(opsumlistId);
    }

    @Override
    public void deleteOpsumList(Integer opsumlistId) throws ApiException {
        // The id must match exactly one row; a null id is silently ignored.
        this.deleteOpsumListModel(opsumlistId);
    }

	/**
	 * The page list and the total count run the same filter map. On a query error the list is null
	 * and the count is 0.
	 */
	@Override
	public QueryResult<DaOpsumList> queryOpsumListPage(Map<String, Object> map) {
		  List<DaOpsumList> list= this.queryOpsumListModelPage(map);
	    	QueryResult<DaOpsumList> result=new QueryResult<DaOpsumList>();
	    	PageTools tool=new PageTools();
	    	// The count is a second query with the same map, so the record count reflects all
	    	// matches while the list holds whatever the map's paging keys select.
	    	tool.setRecordCount(this.countOpsumList(map));
	    	result.setPageTools(tool);
	    	result.setList(list);
	    	return result;
	}

	@Override
	public DaOpsumList getOpsumListByCode(String tenantCode, String opsumlistCode) throws ApiException {
	      // The second key is spelled "opsumlistCode" with a lower-case l, as getByCode expects.
	      // The map is never empty here, so null codes are passed to the mapper as they are.
	      Map<String, Object> map = new HashMap<String, Object>();
	      map.put("tenantCode",tenantCode);
	      map.put("opsumlistCode",opsumlistCode);
	        return this.getOpsumListModelByCode(map);
	}

	@Override
	public void deleteOpsumListByCode(String tenantCode, String opsumlistCode) throws ApiException {
		// Same keys as getOpsumListByCode; the pair must identify exactly one row or the delete
		// throws.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode",tenantCode);
		map.put("opsumlistCode",opsumlistCode);
        this.delOpsumListModelByCode(map);
	}
    
	/**
	 * The channel's member takes precedence. When there is no channel, no cached channel, or its
	 * member is blank, the tenant's operating user from "tmtenant-user-code" is used.
	 */
	protected String getBusMember(String channelCode,String tenantCode) {
		String memberCcode="";
		//渠道编码如果为空就查询租户的运营商户，否则根据渠道编码去查询商户
		if (StringUtils.isNotBlank(channelCode)) {
			// The cache key joins channel and tenant, for example channel "C1" and tenant "T1"
			// give "C1-T1".
			DisChannel disChannel =(DisChannel) SupDisUtil.getMapJson("DisChannel-channelCode", channelCode + "-" + tenantCode, DisChannel.class);
			if (null != disChannel) {
				memberCcode=disChannel.getMemberCode();
			}
		}
		// Covers both a missing channel and a channel whose member code is blank.
		if(StringUtils.isBlank(memberCcode))memberCcode=SupDisUtil.getMap("tmtenant-user-code", tenantCode);
		return memberCcode;
	}

	@Override
	public String saveSumList(OcContractDomain ocContractDomain) throws ApiException {
		// The payload is logged at error level on every call.
		this.logger.error("da.DaOpsumListServiceImpl.saveSumList.ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		// The payload is serialized before this check, so a null argument is logged first and then
		// returns null without writing any counter.
		if(null==ocContractDomain){
			this.logger.error("da.DaOpsumListServiceImpl.saveSumList.OcContractDomain", "parm is null");
			return null;
		}
		
		//获取运营商编码
		String tenantCode=ocContractDomain.getTenantCode();
		String channelCode=ocContractDomain.getChannelCode();
		// Resolved once and reused for the operator role below.
		String busMember=getBusMember(channelCode,tenantCode);
		
		
        // New orders add 1 to the to-do counter for tenant, operator and member. Blank codes are
        // skipped.
        saveOrder("OcContract", new BigDecimal("1"), ocContractDomain.getTenantCode(), "租户", ocContractDomain.getTenantCode());
        saveOrder("OcContract", new BigDecimal("1"), busMember, "运营", ocContractDomain.getTenantCode());
        saveOrder("OcContract", new BigDecimal("1"),ocContractDomain.getMemberCode(), "用户", ocContractDomain.getTenantCode());
        // "success" is returned even if every role was blank and nothing was written.
        return "success";
	}
    // orderPay 保存日志，更新统计
    // dimcode 维度的值，如果空则不存储，如:会员编码
    // dimcode1 子维度值，为空时取all，如:商品skucode
    private void saveOrderForPay(String opsetType, BigDecimal num, String opsumDimcode, String opsumDimname, String tenantCode, String opsumDimcode1, String opsumDimname1) {
        // Returns before any database work, so absent roles such as a missing supplier cost
        // nothing.
        if (StringUtils.isBlank(opsumDimcode)) {
            return;
        }
        // The date is the JVM's local day, not the database date that saveSum would fall back to.
        // The Calendar round trip leaves the time unchanged.
        Date opsumDate1 = new Date();
        Calendar cd = Calendar.getInstance();
        cd.setTime(opsumDate1);
        opsumDate1 = cd.getTime();
        String formatString = "yyyy-MM-dd";
        // Formats in the JVM's default time zone to a ten-character yyyy-MM-dd day string, which
        // becomes part of the lookup key in saveSum.
        SimpleDateFormat sdf = new SimpleDateFormat(formatString);
        String opsumDate = sdf.format(opsumDate1);
        DaOpsumBean daOpsumBean = new DaOpsumBean();
        daOpsumBean.setOpsetType(opsetType);
        daOpsumBean.setOpsumDimcode(opsumDimcode);
        daOpsumBean.setOpsumDimname(opsumDimname);
        // A blank sub-dimension becomes "all", which is the aggregate row that the channel-split
        // rows roll up into.
        daOpsumBean.setOpsumDimcode1(StringUtils.isBlank(opsumDimcode1) ? "all" : opsumDimcode1);
        daOpsumBean.setOpsumDimname1(StringUtils.isBlank(opsumDimname1) ? "all" : opsumDimname1);
        // The second sub-dimension is fixed to "all" on this path, so these rows are never split
        // by it.
        daOpsumBean.setOpsumDimcode2("all");
        daOpsumBean.setOpsumDimname2("all");
        // Daily counters go under summary type "plat" named "实时数据"; to-do counters written by
        // saveOrder use "next" instead.
        daOpsumBean.setOpsumType("plat");
        daOpsumBean.setOpsumName("实时数据");
        daOpsumBean.setOpsumListNum(num);
        daOpsumBean.setTenantCode(tenantCode);
        daOpsumBean.setOpsumDate(opsumDate);
        saveSum(daOpsumBean);
    }

    /**
     * Unlike saveOrderForPay, no sub-dimension codes are set here, so these values are left as the
     * bean holds them when it reaches saveSum's lookup.
     */
    private void saveOrder(String opsetType, BigDecimal num, String opsumDimcode, String opsumDimname, String tenantCode) {
        if (StringUtils.isBlank(opsumDimcode)) {
            return;
        }

        DaOpsumBean daOpsumBean = new DaOpsumBean();
        daOpsumBean.setOpsetType(opsetType);
        daOpsumBean.setOpsumDimcode(opsumDimcode);
        daOpsumBean.setOpsumDimname(opsumDimname);
        daOpsumBean.setOpsumType("next");
        daOpsumBean.setOpsumName("待办事项");
        daOpsumBean.setOpsumListNum(num);
        daOpsumBean.setTenantCode(tenantCode);
        // To-do ("next") counters are not split by day. The date is the literal "next", so each
        // key has a single running row.
        daOpsumBean.setOpsumDate("next");
        saveSum(daOpsumBean);
    }
    
	@Override
	public String saveOrderPay(OcContractDomain ocContractDomain) throws ApiException {
		this.logger.error("======================>进入推送订单详情");
		
		// A null order returns "success" without writing anything.
		if(null==ocContractDomain){
			return "success";
		}
		
		//获取运营商编码
		String tenantCode=ocContractDomain.getTenantCode();
		String channelCode=ocContractDomain.getChannelCode();
		// The same operator is used for all the payment counters below.
		String busMember=getBusMember(channelCode,tenantCode);
        // A payment adds 1 to the daily pay count and the paid amount for five roles. Supplier and
        // agent are included only when non-blank.
        saveOrderForPay("OcContractPay", new BigDecimal("1"), ocContractDomain.getTenantCode(), "租户", ocContractDomain.getTenantCode(), null, null);
        saveOrderForPay("OcContractPay", new BigDecimal("1"), busMember, "运营", ocContractDomain.getTenantCode(), null, null);
        saveOrderForPay("OcContractPay", new BigDecimal("1"), ocContractDomain.getMemberCode(), "用户", ocContractDomain.getTenantCode(), null, null);
        saveOrderForPay("OcContractPay", new BigDecimal("1"), ocContractDomain.getMemberCcode(), "供应商", ocContractDomain.getTenantCode(), null, null);
        saveOrderForPay("OcContractPay", new BigDecimal("1"), ocContractDomain.getMemberMcode(), "代理商", ocContractDomain.getTenantCode(), null, null);

        
        // The money counters add the order's getDataBmoney amount to the same five roles, under
        // their own set type.
        saveOrderForPay("OcContractPayMoney", ocContractDomain.getDataBmoney(),ocContractDomain.getTenantCode(), "租户", ocContractDomain.getTenantCode(), null, null);
        saveOrderForPay("OcContractPayMoney", ocContractDomain.getDataBmoney(), busMember, "运营", ocContractDomain.getTenantCode(), null, null);
        saveOrderForPay("OcContractPayMoney", ocContractDomain.getDataBmoney(), ocContractDomain.getMemberCode(), "用户", ocContractDomain.getTenantCode(), null, null);
        saveOrderForPay("OcContractPayMoney", ocContractDomain.getDataBmoney(), ocContractDomain.getMemberCcode(), "供应商", ocContractDomain.getTenantCode(), null, null);
        saveOrderForPay("OcContractPayMoney", ocContractDomain.getDataBmoney(), ocContractDomain.getMemberMcode(), "代理商", ocContractDomain.getTenantCode(), null, null);

        
        // Payment moves the order from "awaiting payment" to "awaiting shipment" in the to-do
        // counters. The decrements below only touch rows that already exist.
        saveOrder("OcContractSend", new BigDecimal("1"), ocContractDomain.getTenantCode(), "租户", ocContractDomain.getTenantCode());
        saveOrder("OcContractSend", new BigDecimal("1"), busMember, "运营", ocContractDomain.getTenantCode());
        saveOrder("OcContractSend", new BigDecimal("1"),ocContractDomain.getMemberCode(), "用户", ocContractDomain.getTenantCode());

        // A third set, OcContractPaySum, counts one more payment per role on the same daily rows.
        saveOrderForPay("OcContractPaySum", new BigDecimal("1"), ocContractDomain.getTenantCode(), "租户", ocContractDomain.getTenantCode(), null, null);
        saveOrderForPay("OcContractPaySum", new BigDecimal("1"), busMember, "运营", ocContractDomain.getTenantCode(), null, null);
        saveOrderForPay("OcContractPaySum", new BigDecimal("1"), ocContractDomain.getMemberCode(), "用户", ocContractDomain.getTenantCode(), null, null);
        saveOrderForPay("OcContractPaySum", new BigDecimal("1"), ocContractDomain.getMemberCcode(), "供应商", ocContractDomain.getTenantCode(), null, null);
        saveOrderForPay("OcContractPaySum", new BigDecimal("1"), ocContractDomain.getMemberMcode(), "代理商", ocContractDomain.getTenantCode(), null, null);
        // 待办事项中的订单数量减少
        saveOrderBack("OcContract", new BigDecimal("-1"), ocContractDomain.getTenantCode(), "租户", "next", "待办事项", ocContractDomain.getTenantCode());
        saveOrderBack("OcContract", new BigDecimal("-1"), busMember, "运营", "next", "待办事项", ocContractDomain.getTenantCode());
        saveOrderBack("OcContract", new BigDecimal("-1"), ocContractDomain.getMemberCode(), "用户", "next", "待办事项", ocContractDomain.getTenantCode());
        
        // The trim has no effect on this literal; the method returns "success".
        String str="success";
    	this.logger.error("======================>退出推送订单详情+++++"+str.trim());
        return str.trim();
	}

	
	@Override
	public String saveRefundOk(OcRefundReDomain ocRefundReDomain) throws ApiException {
		//退款成功统计：租户、运营、用户的待办事项退款数量减1
		String channelCode=ocRefundReDomain.getChannelCode();
		String tenantCode=ocRefundReDomain.getTenantCode();
		String busMember=getBusMember(channelCode,tenantCode);
		 
		// Decrements the refund to-do counter; with saveOrderBack, only detail rows that already
		// exist change.
		saveOrderBack("OcRefund", new BigDecimal("-1"), ocRefundReDomain.getTenantCode(), "租户", "next", "待办事项", ocRefundReDomain.getTenantCode());
        saveOrderBack("OcRefund", new BigDecimal("-1"), busMember, "运营", "next", "待办事项", ocRefundReDomain.getTenantCode());
        saveOrderBack("OcRefund", new BigDecimal("-1"), ocRefundReDomain.getMemberCode(), "用户", "next", "待办事项", ocRefundReDomain.getTenantCode());
        return "success";
	}

	@Override
	public String saveRefundMoney(OcRefundReDomain ocRefundDomain) throws ApiException {
    	this.logger.error("======================>进入推送退单金额");
		// A null refund returns "success" without writing anything.
		if(null==ocRefundDomain){
			return "success";
		}
		
		String tenantCode=ocRefundDomain.getTenantCode();
		String channelCode=ocRefundDomain.getChannelCode();
		String busMember=getBusMember(channelCode,tenantCode);
		
        // Refund amounts accumulate as positive values in their own set, OcRefundMoney, rather
        // than being subtracted from the payment money counters.
        saveOrderForPay("OcRefundMoney", ocRefundDomain.getRefundMoney(), ocRefundDomain.getTenantCode(), "租户", ocRefundDomain.getTenantCode(), null, null);
        saveOrderForPay("OcRefundMoney", ocRefundDomain.getRefundMoney(), busMember, "运营", ocRefundDomain.getTenantCode(), null, null);
        saveOrderForPay("OcRefundMoney", ocRefundDomain.getRefundMoney(), ocRefundDomain.getMemberCode(), "用户", ocRefundDomain.getTenantCode(), null, null);
        // The store code is recorded with the dimension name "用户", the same as the member.
        saveOrderForPay("OcRefundMoney", ocRefundDomain.getRefundMoney(), ocRefundDomain.getMemberCcode(), "用户", ocRefundDomain.getTenantCode(), null, null);
        String str="success";
    	this.logger.error("======================>退出推送退单金额+++++"+str.trim());
        return str.trim();
	}

	@Override
	public String saveRefund(OcRefundReDomain ocRefundDomain) throws ApiException {
		
		//退款申请统计：租户RefundCount + 1-待办事项；运营RefundCount + 1-待办事项；用户RefundCount + 1-待办事项
		String channelCode=ocRefundDomain.getChannelCode();
		// As in saveRefundOk, the domain must be non-null.
		String tenantCode=ocRefundDomain.getTenantCode();
		String busMember=getBusMember(channelCode,tenantCode);
		
		// These increments are the counterpart of the decrements in saveRefundOk on the same
		// "OcRefund" to-do key.
		saveOrder("OcRefund", new BigDecimal("1"), ocRefundDomain.getTenantCode(), "租户", ocRefundDomain.getTenantCode());
        saveOrder("OcRefund", new BigDecimal("1"), busMember, "运营", ocRefundDomain.getTenantCode());
        saveOrder("OcRefund", new BigDecimal("1"), ocRefundDomain.getMemberCode(), "用户", ocRefundDomain.getTenantCode());
        return "success";
	}
	
	/**
	 * This prints a sample result message JSON.
	 */
	public static void main(String[] args) {
		Map<String,String> msg=new HashMap<String,String>();
	  	msg.put("news", "待审核汇总成功!");
    	msg.put("state", "success");
    	System.out.println(JsonUtil.buildNormalBinder().toJson(msg));
	}
    // orderBack 只更新已有的统计明细数量
    // dimcode 维度的值，如果空则不存储，如:会员编码
    private void saveOrderBack(String opsetType, BigDecimal num, String opsumDimcode, String opsumDimname, String sumType, String sumName, String tenantCode) {
        // Blank codes write nothing, matching saveOrder, so an increment and its decrement skip
        // the same roles.
        if (StringUtils.isBlank(opsumDimcode)) {
            return;
        }

        DaOpsumBean daOpsumBean = new DaOpsumBean();
        daOpsumBean.setOpsetType(opsetType);
        daOpsumBean.setOpsumDimcode(opsumDimcode);
        daOpsumBean.setOpsumDimname(opsumDimname);
        // Every caller in this class passes "next" for both the type and the date, which lands on
        // the same row saveOrder increments.
        daOpsumBean.setOpsumType(sumType);
        daOpsumBean.setOpsumName(sumName);
        daOpsumBean.setOpsumListNum(num);
        daOpsumBean.setTenantCode(tenantCode);
        // The summary date is set to the summary type ("next"), so to-do counts live on one
        // undated row per key, matching what saveOrder writes.
        daOpsumBean.setOpsumDate(sumType);
        saveSumBack(daOpsumBean);
    }
    
    /**
     * Unlike saveSum, this only decrements an existing detail row. When no detail row exists, the
     * -1 is dropped rather than stored as a negative row. A missing summary row is still created,
     * though.
     */
    private void saveSumBack(DaOpsumBean daOpsumBean) {
        if (null == daOpsumBean) {
            this.logger.error(SYS_CODE + ".saveSumBack  daOpsumBean is null");
            return;
        }
        // A blank code, set type or summary type is logged with the bean's JSON and skipped.
        if (StringUtils.isBlank(daOpsumBean.getOpsumDimcode()) || StringUtils.isBlank(daOpsumBean.getOpsetType()) || StringUtils.isBlank(daOpsumBean.getOpsumType())) {
            this.logger.error(SYS_CODE + ".saveSumBack daOpsumBean is null", JsonUtil.buildNormalBinder().toJson(daOpsumBean));
            return;
        }
  
        if (StringUtils.isBlank(daOpsumBean.getOpsumDate())) {
            Date opsumDate1 = this.getSysDate();
            daOpsumBean.setOpsumDate(DateUtil.getDateString(opsumDate1, "yyyy-MM-dd"));
        }

        // This key always includes opsumDimname and leaves out opsumDimcode1 and opsumDimcode2,
        // while saveSum adds the name only under a tenant flag and does include the
        // sub-dimensions.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", daOpsumBean.getTenantCode());
        map.put("opsumDate", daOpsumBean.getOpsumDate());
        map.put("opsumType", daOpsumBean.getOpsumType());
        map.put("opsumDimcode", daOpsumBean.getOpsumDimcode());
        map.put("opsumDimname",daOpsumBean.getOpsumDimname());
        map.put("opsetType", daOpsumBean.getOpsetType());
        // No lock is taken before this lookup, unlike in saveSum.
        QueryResult<DaOpsum> daOpsumQueryResult = daOpsumService.queryOpsumPage(map);
        this.logger.error(SYS_CODE + ".saveSumBack.daOpsumQueryResult", JsonUtil.buildNormalBinder().toJson(daOpsumQueryResult));
        // 没有统计则新建
        String opsumCode = "";
        if (null == daOpsumQueryResult || ListUtil.isEmpty(daOpsumQueryResult.getList())) {
            DaOpsumDomain daOpsumDomain = new DaOpsumDomain();
            try {
                BeanUtils.copyAllPropertys(daOpsumDomain, daOpsumBean);
            } catch (Exception e) {
            }
            opsumCode = daOpsumService.saveOpsum(daOpsumDomain);
        }else{
            List<DaOpsum> rlist = daOpsumQueryResult.getList(); 
            // When several summary rows match, the first is used.
            opsumCode = rlist.get(0).getOpsumCode(); 
        }
        // 更新统计明细
        
        map.put("opsetType", daOpsumBean.getOpsetType());
        map.put("opsumCode", opsumCode); 
       List<DaOpsumList> rlist= this.queryOpsumListModelPage(map);
       // Only the first matching detail row is updated. An empty list or a failed query (null)
       // changes nothing and raises nothing.
       if(ListUtil.isNotEmpty(rlist)){
            Map<String, Object> updateNum=new HashMap<String, Object>();
            updateNum.put("tenantCode", daOpsumBean.getTenantCode());
            // The amount is the event's delta, -1 for every caller in this class.
            updateNum.put("opsumListNum", daOpsumBean.getOpsumListNum());
            updateNum.put("opsumListCode", rlist.get(0).getOpsumListCode());
            this.updateModelNumByCode(updateNum);
       }
    }    
    // 保存日志，更新统计
    // dimcode 维度的值，如果空则不存储，如:会员编码
    private void saveSum(DaOpsumBean daOpsumBean) {
        // A null bean returns without logging, unlike saveSumBack.
        if (null == daOpsumBean) {
            return;
        }
        // Blank dimension code, set type or summary type skips silently. saveOrder and the other
        // wrappers rely on this to drop absent roles.
        if (StringUtils.isBlank(daOpsumBean.getOpsumDimcode()) || StringUtils.isBlank(daOpsumBean.getOpsetType()) || StringUtils.isBlank(daOpsumBean.getOpsumType())) {
            return;
        }
        // A blank date defaults to the database date in yyyy-MM-dd. If getSysDate failed and
        // returned null, the formatted date depends on DateUtil.
        if (StringUtils.isBlank(daOpsumBean.getOpsumDate())) {
            Date opsumDate1 = this.getSysDate();
            daOpsumBean.setOpsumDate(DateUtil.getDateString(opsumDate1, "yyyy-MM-dd"));
        }

        Map<String, Object> map = new HashMap<String, Object>();
        // These three keys plus the dimension codes below form the summary lookup key, so two
        // events share a row only when all of them match.
        map.put("tenantCode", daOpsumBean.getTenantCode());
        map.put("opsumDate", daOpsumBean.getOpsumDate());
        map.put("opsumType", daOpsumBean.getOpsumType());
        // opsumDimname joins the lookup key only when the tenant's DdFalgSetting flag is
        // non-blank. Otherwise rows with different dimension names but the same code are merged.
        String opsumDimname=DisUtil.getMap("DdFalgSetting-key",daOpsumBean.getTenantCode() + "-opsumDimname-opsumDimname");
        if(StringUtils.isNotBlank(opsumDimname))map.put("opsumDimname",daOpsumBean.getOpsumDimname());
        map.put("opsumDimcode", daOpsumBean.getOpsumDimcode());
        // The sub-dimensions are part of the key, so for tenant T1 and channel C1 the "all" row
        // and the "C1" row are separate summaries.
        map.put("opsumDimcode1", daOpsumBean.getOpsumDimcode1());
        map.put("opsumDimcode2", daOpsumBean.getOpsumDimcode2());
        //锁统计表
        daOpsumService.updateOpsumLock(map);
        QueryResult<DaOpsum> daOpsumQueryResult = daOpsumService.queryOpsumPage(map);
        // 没有统计则新建
        String opsumCode="";
        // A missing summary row is created from the bean. A copy failure is swallowed, so
        // saveOpsum may receive a partially filled domain.
        if (null == daOpsumQueryResult || ListUtil.isEmpty(daOpsumQueryResult.getList())) {
            DaOpsumDomain daOpsumDomain = new DaOpsumDomain();
            try {
                BeanUtils.copyAllPropertys(daOpsumDomain, daOpsumBean);
            } catch (Exception e) {
            }

            opsumCode = daOpsumService.saveOpsum(daOpsumDomain);
        }else{
            // The first summary row is used when several match.
            DaOpsum daops=daOpsumQueryResult.getList().get(0);
            opsumCode=daops.getOpsumCode();
        }

        // 存日志，更新统计明细
        
        
        map.put("opsetType", daOpsumBean.getOpsetType());
        map.put("opsumCode", opsumCode); 
       List<DaOpsumList> rlist= this.queryOpsumListModelPage(map);
       // A failed detail query throws, and the ApiException leaves the public event method, so
       // roles after this one are not written in that call.
       if (null == rlist) {
           throw new ApiException(SYS_CODE + ".saveSum.queryOpsumList");
       }

       // The first event for a detail key inserts a row with the event's amount. Later events add
       // to opsumListNum through updateNumByCode.
       if (ListUtil.isEmpty(rlist)){
            DaOpsumListDomain daOpsumListDomain = new DaOpsumListDomain();
            daOpsumListDomain.setOpsetType(daOpsumBean.getOpsetType());
            // The set name is filled with the set type code itself.
            daOpsumListDomain.setOpsetName( daOpsumBean.getOpsetType());
            daOpsumListDomain.setOpsumCode(opsumCode);
            daOpsumListDomain.setOpsumDimcode(daOpsumBean.getOpsumDimcode());
            daOpsumListDomain.setOpsumDimname(daOpsumBean.getOpsumDimname());
            daOpsumListDomain.setOpsumDimcode1(daOpsumBean.getOpsumDimcode1());
            daOpsumListDomain.setOpsumDimname1(daOpsumBean.getOpsumDimname1());
            daOpsumListDomain.setOpsumDimcode2(daOpsumBean.getOpsumDimcode2());
            daOpsumListDomain.setOpsumDimname2(daOpsumBean.getOpsumDimname2());
            daOpsumListDomain.setOpsumDate(daOpsumBean.getOpsumDate());
            //平台用户汇总【UmUserinfoSum】取绑定手机号的用户总数
            if(("UmUserinfoSum").equals(daOpsumBean.getOpsetType())){
                // The first UmUserinfoSum detail row is seeded with the user service's count of
                // users with a bound phone, for example 50, and later events pass 1 to
                // updateNumByCode.
                BigDecimal UserinfoSum=this.getUserinfoSum(daOpsumBean.getTenantCode());
                daOpsumListDomain.setOpsumListNum(UserinfoSum);
            }else{
                daOpsumListDomain.setOpsumListNum(daOpsumBean.getOpsumListNum());
            }
            daOpsumListDomain.setTenantCode(daOpsumBean.getTenantCode());
            // saveOpsumList checks the tenant code again, so a blank tenant throws here after the
            // summary row may already have been created.
            this.saveOpsumList(daOpsumListDomain);
		}else {
			// 商品价格汇总不累加数量
			if (daOpsumBean.getOpsetType().contains("AtGinfoPrice")) {
			} else {
				Map<String, Object> updateNum=new HashMap<String, Object>();
				updateNum.put("tenantCode", daOpsumBean.getTenantCode());
				updateNum.put("opsumListNum", daOpsumBean.getOpsumListNum());
				updateNum.put("opsumListCode", rlist.get(0).getOpsumListCode());
				this.updateModelNumByCode(updateNum);
			}
		}
    }

	/**
	 * 平台用户汇总
	 * @param tenantCode
	 * @return
	 */
	private BigDecimal getUserinfoSum(String tenantCode){
        // Asks for one row only; the needed value is the record count in the paging metadata, not
        // the rows themselves.
        Map<String, Object> pmap = new HashMap<String, Object>();
        Map<String,Object> userMap=new HashMap<String,Object>(4);
        userMap.put("userinfoPhoneNot", "true");
        userMap.put("tenantCode",tenantCode);
        userMap.put("startRow", 0);
        userMap.put("rows", 1);
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(userMap));
		// Calls the user service through the internal router with route
		// "um.user.queryUserinfoPage" and version "1.0"; the reply is a JSON string.
		String userinfoQueryString=(String) BaseAuth.internalRouter.inInvoke("um.user.queryUserinfoPage", "1.0", "0", pmap);
		QueryResult<UmUserinfo> userinfoQuery=(QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(userinfoQueryString,QueryResult.class);
		// The int record count becomes the BigDecimal used as the initial detail number.
		int recordCount=userinfoQuery.getPageTools().getRecordCount();
        return new BigDecimal(recordCount);
    }

	@Override
	public String saveUser(UmUser umUser, UmUserinfo umUserinfo) throws ApiException {
		// Both objects are required; otherwise an error JSON built by returnResult is returned and
		// nothing is counted.
		if(umUser==null||umUserinfo==null){
			this.logger.error(SYS_CODE+".saveUser.umUser|umUserinfo", "umUser:"+umUser+",umUserinfo"+umUserinfo);
			return returnResult("error", "传参为空", null);
		}
		// The operator defaults to the user's parent code, then to the tenant's operating user.
		String busMember=umUserinfo.getUserinfoParentCode();
		if (StringUtils.isBlank(busMember)) {
			busMember = SupDisUtil.getMap("tmtenant-user-code", umUserinfo.getTenantCode());
		}
		Date gmtCreate=umUser.getGmtCreate();
		// The statistics day is the user's creation date, not the current day.
		String opsumDate=DateUtil.getDateString(gmtCreate, "yyyy-MM-dd");

		// Only users with a phone number are counted, both for the tenant and for each operator.
		if(StringUtils.isNotBlank(umUserinfo.getUserinfoPhone())){
			// Users without a phone add nothing to the tenant counters.
			saveUser(umUserinfo.getTenantCode(), "租户", umUserinfo.getTenantCode(), opsumDate);
		}

		String qualityStr=umUser.getUserinfoQuality();

		if (StringUtils.isBlank(qualityStr)) {
			// A blank quality is treated as "buy".
			qualityStr="buy";
		}
		// Channel operators are derived from the user's comma-separated qualities. When none
		// resolve, the single operator is counted instead.
		List<String> memList=getchannelMemStr(qualityStr,umUserinfo.getTenantCode(),busMember);

		// memList is not de-duplicated by member, so a member behind two matched channels is
		// passed twice.
		if(ListUtil.isNotEmpty(memList)){
			for(String mem:memList){
				if(StringUtils.isNotBlank(umUserinfo.getUserinfoPhone())){
					saveUser(mem, "运营", umUserinfo.getTenantCode(), opsumDate);
				}
			}
		}else{
			if(StringUtils.isNotBlank(umUserinfo.getUserinfoPhone())){
				saveUser(busMember, "运营", umUserinfo.getTenantCode(), opsumDate);
			}
		}
		return returnResult("success", "用户汇总推送成功", null);
	}

	@Override
	public String saveAtAuctionOffer(AtAuctionGinfo atAuctionGinfo) throws ApiException {
		if(atAuctionGinfo==null){
			this.logger.error(SYS_CODE+".saveAtAuctionOffer.atAuctionGinfo");
			return returnResult("error", "传参为空", null);
		}
		// The auction's own member is used as the operator, with the tenant's operating user as
		// fallback.
		String busMember=atAuctionGinfo.getAuctionGinfoMem();
		if (StringUtils.isBlank(busMember)) {
			busMember = SupDisUtil.getMap("tmtenant-user-code", atAuctionGinfo.getTenantCode());
		}
		// The auction end date is used as the statistics day.
		Date gmtCreate=atAuctionGinfo.getAuctionEdate();
		String opsumDate=DateUtil.getDateString(gmtCreate, "yyyy-MM-dd");
		// The goods code and merchant become the two sub-dimensions, and the offer price is the
		// amount.
		saveAtGinfoOffer(busMember, atAuctionGinfo.getAuctionGinfoCode(),atAuctionGinfo.getMemberCcode(), "租户", atAuctionGinfo.getTenantCode(), opsumDate,atAuctionGinfo.getAuctionruleType(),atAuctionGinfo.getAuctionGinfoPrice());
		return returnResult("success", "用户汇总推送成功", null);
	}

	/**
	 * Returns null rather than an empty list when nothing resolves; saveUser treats both the same
	 * through ListUtil.isNotEmpty.
	 */
	private List<String> getchannelMemStr(String qualityStr,String tenantCode,String busMember){
		if (StringUtils.isBlank(qualityStr)){
			return null;
		}
		// Each quality maps to proapp codes. Their channels are collected from the tginfo list and
		// the proapp environments without duplicates, then mapped to channel members.
		String [] qualityS=qualityStr.split("\\,");
		if(null==qualityS||qualityS.length==0){
			return null;
		}
		List<String> buylist=new ArrayList<String>();
		for(String quality:qualityS){

			List<String> tlist=getchannelMem(quality,tenantCode);
			if(ListUtil.isNotEmpty(tlist)){
				buylist.addAll(tlist);
			}
		}

		if (ListUtil.isEmpty(buylist)){
			return null;
		}
		// Channels from the tginfo list come first; getproappEnv then appends environment channels
		// not already present.
		List<String> channleList=getTginfoProapp(buylist,tenantCode);
		if(null==channleList){
			channleList=new ArrayList<String>();
		}

		channleList=getproappEnv(buylist,channleList,tenantCode);

		if(ListUtil.isEmpty(channleList)){
			return null;
		}

		List<String> memlist = new ArrayList<String>();
		for (String channelCode : channleList) {
			// Same cache key form as in getBusMember, "channelCode-tenantCode".
			DisChannel disChannel =(DisChannel) SupDisUtil.getMapJson("DisChannel-channelCode", channelCode + "-" + tenantCode, DisChannel.class);
			//如果是运营，不计入
			if(null==disChannel||disChannel.getMemberCode()==null||disChannel.getMemberCode().equals(busMember))continue;

			// Only channels with a cached entry and a non-null member other than the operator
			// reach this point.
			memlist.add(disChannel.getMemberCode());
		}


		return memlist;
	}

	private List<String> getproappEnv(List<String> buylist,List<String> channleList,String tenantCode){
		if(ListUtil.isEmpty(buylist))return null;
		Map<String, Object> paramMap = new HashMap<String, Object>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		paramMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
		// The query is tenant-wide; filtering by proapp code happens in the loop below.
		QueryResult<TmProappEnv> qlist=this.sendReSupObject("tm.proapp.queryProappEnvPage", paramMap, TmProappEnv.class);

		if(null==qlist||ListUtil.isEmpty(qlist.getList()))return null;
		for(TmProappEnv tmProappEnv:qlist.getList()){
			// Entries lacking a proapp or channel code, or whose proapp is not in buylist, are
			// skipped.
			if(StringUtils.isBlank(tmProappEnv.getProappCode())||StringUtils.isBlank(tmProappEnv.getChannelCode())||!buylist.contains(tmProappEnv.getProappCode()))continue;
			// The list passed in is extended in place, keeping each channel code once.
			if( channleList.contains(tmProappEnv.getChannelCode()))continue;
			channleList.add(tmProappEnv.getChannelCode());
		}

		return channleList;
	}

	/**
	 * Builds a new list of distinct channel codes whose proapp is in buylist.
	 */
	private List<String> getTginfoProapp(List<String> buylist,String tenantCode){
		if(ListUtil.isEmpty(buylist))return null;
		Map<String, Object> paramMap = new HashMap<String, Object>();
		Map<String, Object> map = new HashMap<String, Object>();

		map.put("tenantCode", tenantCode);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		QueryResult<CmsTginfo> qlist=this.sendReSupObject("cms.tginfo.queryTginfoPage", paramMap, CmsTginfo.class);

		if(null==qlist||ListUtil.isEmpty(qlist.getList()))return null;

		List<String> relist=new ArrayList<String>();
		logger.error(SYS_CODE+"getTginfoProapp.relist===="+relist);

		for(CmsTginfo cmsTginfo:qlist.getList()){
			// Same filter as in getproappEnv: both codes present and the proapp listed for the
			// quality.
			if(StringUtils.isBlank(cmsTginfo.getProappCode())||StringUtils.isBlank(cmsTginfo.getChannelCode())||!buylist.contains(cmsTginfo.getProappCode()))continue;
			if( relist.contains(cmsTginfo.getChannelCode()))continue;
			relist.add(cmsTginfo.getChannelCode());
		}

		return relist;
	}

	private List<String> getchannelMem(String quality,String tenantCode){

		if (StringUtils.isBlank(quality)){
			return null;
		}
		// The tenant's quality list is tried first, then the platform-level key.
		String platbuykey = quality + "-" + "00000000";
		// For quality "buy" and tenant "T1", the key "buy-T1" is read first, then "buy-00000000"
		// if that list is empty.
		String key = quality + "-" + tenantCode;
		List<String> buylist = SupDisUtil.getMapListJson("UmQualityProapp-list", key, String.class);
		if (ListUtil.isEmpty(buylist)) {
			buylist = SupDisUtil.getMapListJson("UmQualityProapp-list", platbuykey, String.class);
		}

		return buylist;
	}

	/**
	 * Each user event feeds two sets: UmUserinfo counts new users per day, and UmUserinfoSum keeps
	 * a running total.
	 */
	private void saveUser(String busMember, String name, String tenantCode, String opsumDate) {
        // Both beans get the same day, dimension and amount of 1; only the set type differs.
        DaOpsumBean daOpsumBean = new DaOpsumBean();
        daOpsumBean.setOpsetType("UmUserinfo");
        daOpsumBean.setOpsumDate(opsumDate);
        daOpsumBean.setOpsumDimcode(busMember);
        daOpsumBean.setOpsumDimname(name);
        daOpsumBean.setOpsumType("plat");
        daOpsumBean.setOpsumName("实时数据");
        daOpsumBean.setOpsumListNum(new BigDecimal("1"));
        daOpsumBean.setTenantCode(tenantCode);
        // No sub-dimensions are set, so these rows are keyed by tenant, day, summary type and
        // dimension code.
        this.saveSum(daOpsumBean);

		daOpsumBean = new DaOpsumBean();
		daOpsumBean.setOpsetType("UmUserinfoSum");
		daOpsumBean.setOpsumDate(opsumDate);
		daOpsumBean.setOpsumDimcode(busMember);
		daOpsumBean.setOpsumDimname(name);
		daOpsumBean.setOpsumType("plat");
		daOpsumBean.setOpsumName("实时数据");
		daOpsumBean.setOpsumListNum(new BigDecimal("1"));
		daOpsumBean.setTenantCode(tenantCode);
		this.saveSum(daOpsumBean);
    }
	
	/**
	 * Through saveSum's AtGinfoPrice rule, each goods, merchant and day key keeps the price of its
	 * first offer.
	 */
	private void saveAtGinfoOffer(String busMember, String ginfoCode,String merchantCode, String name, String tenantCode, String opsumDate,String atRuleType,BigDecimal atOfferPrice) {
        DaOpsumBean daOpsumBean = new DaOpsumBean();
        // Rule type "3" files offers under ReAtGinfoPrice, and any other type under
        // PoAtGinfoPrice. Goods code and merchant are the sub-dimensions.
        if("3".equals(atRuleType)){
            daOpsumBean.setOpsetType("ReAtGinfoPrice");
        }else{
            daOpsumBean.setOpsetType("PoAtGinfoPrice");
        }
        daOpsumBean.setOpsumDate(opsumDate);
        daOpsumBean.setOpsumDimcode(busMember);
        daOpsumBean.setOpsumDimcode1(ginfoCode);
        daOpsumBean.setOpsumDimcode2(merchantCode);
        daOpsumBean.setOpsumDimname(name);
        daOpsumBean.setOpsumType("plat");
        daOpsumBean.setOpsumName("实时数据");
        daOpsumBean.setOpsumListNum(atOfferPrice);
        daOpsumBean.setTenantCode(tenantCode);
        this.saveSum(daOpsumBean);
    }
	
	private String returnResult(String state,String news,String params){
		// The reply JSON always has the keys state, news and result; every caller here passes null
		// as the result.
		Map<String,String> map=new HashMap<String,String>();
		map.put("state", state);
		map.put("news", news);
		map.put("result", params);
		return JsonUtil.buildNormalBinder().toJson(map);
	}
	
	@Override
	public String saveSendgoods(OcContractDomain ocContractDomain) throws ApiException {
		// A null order returns "success" without writing anything.
		if(null==ocContractDomain){
			return "success";
		}
		
		//获取运营商编码
		String tenantCode=ocContractDomain.getTenantCode();
		String channelCode=ocContractDomain.getChannelCode();
		String busMember=getBusMember(channelCode,tenantCode);
		
		
        // Shipment decrements the "awaiting shipment" to-do counter.
        saveOrderBack("OcContractSend", new BigDecimal("-1"), ocContractDomain.getTenantCode(), "租户", "next", "待办事项", ocContractDomain.getTenantCode());
        saveOrderBack("OcContractSend", new BigDecimal("-1"), busMember, "运营", "next", "待办事项", ocContractDomain.getTenantCode());
        saveOrderBack("OcContractSend", new BigDecimal("-1"),ocContractDomain.getMemberCode(), "用户", "next", "待办事项", ocContractDomain.getTenantCode());
		return "success";
	}

	@Override
	public String saveSend(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException {
		if(null==sgSendgoodsReDomain){
			return "success";
		}
		
		//获取运营商编码
		String tenantCode=sgSendgoodsReDomain.getTenantCode();
		String channelCode=sgSendgoodsReDomain.getChannelCode();
		String busMember=getBusMember(channelCode,tenantCode);
		
        // Shipment creation adds 1 to the "SgSendgoods" to-do counter, which saveSendOk later
        // decrements on the same key.
        saveOrder("SgSendgoods", new BigDecimal("1"), sgSendgoodsReDomain.getTenantCode(), "租户", sgSendgoodsReDomain.getTenantCode());
        saveOrder("SgSendgoods", new BigDecimal("1"), busMember, "运营", sgSendgoodsReDomain.getTenantCode());
        saveOrder("SgSendgoods", new BigDecimal("1"),sgSendgoodsReDomain.getMemberCode(), "用户", sgSendgoodsReDomain.getTenantCode());

        return "success";
	}

	@Override
	public String saveSendOk(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException {
		// A null shipment returns "success" without writing anything.
		if(null==sgSendgoodsReDomain){
			return "success";
		}
		
		//获取运营商编码
		String tenantCode=sgSendgoodsReDomain.getTenantCode();
		String channelCode=sgSendgoodsReDomain.getChannelCode();
		String busMember=getBusMember(channelCode,tenantCode);
		
        // The decrements mirror saveSend's increments, and each changes only an existing detail
        // row.
        saveOrderBack("SgSendgoods", new BigDecimal("-1"), sgSendgoodsReDomain.getTenantCode(), "租户", "next", "待办事项", sgSendgoodsReDomain.getTenantCode());
        saveOrderBack("SgSendgoods", new BigDecimal("-1"), busMember, "运营", "next", "待办事项", sgSendgoodsReDomain.getTenantCode());
        saveOrderBack("SgSendgoods", new BigDecimal("-1"),sgSendgoodsReDomain.getMemberCode(), "用户", "next", "待办事项", sgSendgoodsReDomain.getTenantCode());

        return "success";
	}
	
	@Override
	public String savePayOk(OcContractDomain ocContractDomain) throws ApiException {
		// 支付成功代办事项数量减 1
		if(null==ocContractDomain){
			return "success";
		}
		
		//获取运营商编码
		String tenantCode=ocContractDomain.getTenantCode();
		String channelCode=ocContractDomain.getChannelCode();
		String busMember=getBusMember(channelCode,tenantCode);
		
		
        // Payment success decrements the "awaiting payment" to-do counter.
        saveOrderBack("OcContract", new BigDecimal("-1"), ocContractDomain.getTenantCode(), "租户", "next", "待办事项", ocContractDomain.getTenantCode());
        saveOrderBack("OcContract", new BigDecimal("-1"), busMember, "运营", "next", "待办事项", ocContractDomain.getTenantCode());
        saveOrderBack("OcContract", new BigDecimal("-1"),ocContractDomain.getMemberCode(), "用户", "next", "待办事项", ocContractDomain.getTenantCode());
		return "success";
	}

	/**
	 * The defaults are filled in but nothing is saved. The sub-dimension names copy the codes.
	 */
	private void saveNum(Map<String, Object> map ,String opsetType){
		// An empty or null map returns at once.
		if (MapUtil.isEmpty(map))return;
		
        DaOpsumDomain daOpsumBean = new DaOpsumDomain();
        // The summary type set here is replaced by "plat" a few lines below.
        daOpsumBean.setOpsumType(opsetType);
        // From saveOrderAll the map holds only tenantCode, opsumDimcode and opsumDate, so the
        // dimension name stays null and both sub-dimensions become "all".
        daOpsumBean.setOpsumDimcode((String)map.get("opsumDimcode"));
        daOpsumBean.setOpsumDimname((String)map.get("opsumDimname"));
        daOpsumBean.setOpsumDimcode1(StringUtils.isBlank((String)map.get("opsumDimcode1")) ? "all" : (String)map.get("opsumDimcode1"));
        // The name takes the value of opsumDimcode1, not a name key.
        daOpsumBean.setOpsumDimname1(StringUtils.isBlank((String)map.get("opsumDimcode1")) ? "all" : (String)map.get("opsumDimcode1"));
        daOpsumBean.setOpsumDimcode2(StringUtils.isBlank((String)map.get("opsumDimcode2")) ? "all" : (String)map.get("opsumDimcode2"));
        daOpsumBean.setOpsumDimname2(StringUtils.isBlank((String)map.get("opsumDimcode2")) ? "all" : (String)map.get("opsumDimcode2"));
        daOpsumBean.setOpsumType("plat");
        daOpsumBean.setOpsumName("实时数据");
        daOpsumBean.setTenantCode((String)map.get("tenantCode"));
        daOpsumBean.setOpsumDate((String)map.get("opsumDate"));


	}
	
	@Override
	public String saveOrderAll(Map<String, Object> map) throws ApiException {
		// An empty map returns "success" before any lock or counter.
		if (MapUtil.isEmpty(map))return "success";
		//获取运营商编码
		String tenantCode=(String)map.get("tenantCode");
		String channelCode=(String)map.get("channelCode");
		String channelName=(String)map.get("channelName");
		String memberCode=(String)map.get("memberCode");
		// The values under these keys are cast to String, so they must be strings or null.
		String memberCcode=(String)map.get("memberCcode");
		// A store code equal to the member code is dropped, so the same member is not counted
		// twice under "用户" and "门店".
		if(StringUtils.isNotBlank(memberCcode)&&memberCcode.equals(memberCode))memberCcode=null;
		
		//锁租户统计表,非锁没有则入库
		Map<String,Object> lockmap=new HashMap<String,Object>();
		// The lock key is the tenant as both tenant and dimension code, for the JVM's current day.
		lockmap.put("tenantCode", tenantCode);
		lockmap.put("opsumDimcode", tenantCode);
		Date opsumDate1 = new Date();
        Calendar cd = Calendar.getInstance();
        cd.setTime(opsumDate1);
        opsumDate1 = cd.getTime();
        String formatString = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(formatString);
        String opsumDate = sdf.format(opsumDate1);
        lockmap.put("opsumDate",opsumDate);
        // updateOpsumLock returns false when no tenant summary row matched the lock. The code then
        // falls through to saveNum, which builds a DaOpsumDomain but never persists it, so no row
        // is created here.
        if(!daOpsumService.updateOpsumLock(lockmap)){
        	this.saveNum(lockmap, "plat");
        	}
		//总的
		Object dataBmoneyObj=map.get("dataBmoney");
		//返利
		Object goodsLogmoneyObj=map.get("goodsLogmoney");
		//返利
		BigDecimal goodsLogmoney=BigDecimal.ZERO;
		// Any value whose toString is numeric is accepted, for example 10 or "10.50".
		if(null!=goodsLogmoneyObj)goodsLogmoney=new BigDecimal(goodsLogmoneyObj.toString());
		//自留
		BigDecimal dataBmoney=BigDecimal.ZERO;
		BigDecimal backDataBmoney=BigDecimal.ZERO;
		if(null!=dataBmoneyObj){
			// Without a rebate the retained amount is the gross amount; without a gross amount
			// both money values stay 0.
			dataBmoney=new BigDecimal(dataBmoneyObj.toString()).subtract(goodsLogmoney);
			
			// The reversal amount is the negated retained amount. Example: gross 100 and rebate
			// 10 give dataBmoney 90 and backDataBmoney -90.
			backDataBmoney=dataBmoney.multiply(new BigDecimal("-1"));
		}
		// The operator is resolved after the store check, so it can be compared with the final
		// member and store codes.
		String busMember=getBusMember(channelCode,tenantCode);
		// The operator dimension is dropped when it equals the member or store code, so one code
		// is not counted under two roles. saveOrderForPay skips blank codes, so null means "not
		// recorded".
		if(StringUtils.isNotBlank(busMember)&&busMember.equals(memberCode))busMember=null;
		if(StringUtils.isNotBlank(busMember)&&busMember.equals(memberCcode))busMember=null;
		// Four comma lists of set types, each paired with an optional comma list of role names.
		String opsetTypeStr=(String)map.get("opsetTypeStr");
		String opsetTypeDimcodeStr=(String)map.get("opsetTypeDimcodeStr");;
		String opsetTypeMoenyStr=(String)map.get("opsetTypeMoenyStr");
		String opsetTypeMoenyDimcodeStr=(String)map.get("opsetTypeMoenyDimcodeStr");
		String opsetTypeBackStr=(String)map.get("opsetTypeBackStr");
		String opsetTypeBackDimcodeStr=(String)map.get("opsetTypeBackDimcodeStr");
		String opsetTypeMoenyBackStr=(String)map.get("opsetTypeMoenyBackStr");
		String opsetTypeMoenyBackDimcodeStr=(String)map.get("opsetTypeMoenyBackDimcodeStr");

		// If none of the four type lists is given, nothing is recorded. The lock attempt above has
		// already run by this point.
		if(StringUtils.isBlank(opsetTypeBackStr)&&StringUtils.isBlank(opsetTypeMoenyBackStr)&&StringUtils.isBlank(opsetTypeStr)&&StringUtils.isBlank(opsetTypeMoenyStr))return "success";
		
		// Count types add 1 per event and back types add -1.
		BigDecimal num=new BigDecimal("1");
		BigDecimal backnum=new BigDecimal("-1");
		
		// Each type is written twice per dimension: once with sub-dimension "all" and once per
		// channel, so channel totals sum to the "all" row.
		if(StringUtils.isNotBlank(opsetTypeStr)){
			// Each comma-separated type is handled on its own, for example "A,B" writes rows for A
			// and then for B.
			for(String type:opsetTypeStr.split("\\,")){
				// When no dimension list is given, all four roles are written. Otherwise only the
				// roles named in the comma list are written, and unknown names are ignored.
				if(StringUtils.isBlank(opsetTypeDimcodeStr)){
					saveOrderForPay(type, num, tenantCode, "租户", tenantCode, null, null);
					saveOrderForPay(type, num, busMember, "运营", tenantCode, null, null);
					saveOrderForPay(type, num, memberCode, "用户", tenantCode, null, null);
					saveOrderForPay(type, num, memberCcode, "门店", tenantCode,null, null);

					saveOrderForPay(type, num, tenantCode, "租户", tenantCode, channelCode, channelName);
					saveOrderForPay(type, num, busMember, "运营", tenantCode, channelCode, channelName);
					saveOrderForPay(type, num, memberCode, "用户", tenantCode, channelCode, channelName);
					saveOrderForPay(type, num, memberCcode, "门店", tenantCode, channelCode, channelName);
				}else{
					// Role names are matched exactly, for example "tenantCode,memberCode" writes
					// only the tenant and member rows.
					for(String dimcode:opsetTypeDimcodeStr.split("\\,")){
						if("tenantCode".equals(dimcode)){
							saveOrderForPay(type, num, tenantCode, "租户", tenantCode, null, null);
							saveOrderForPay(type, num, tenantCode, "租户", tenantCode, channelCode, channelName);
						}else if("busMember".equals(dimcode)){
							saveOrderForPay(type, num, busMember, "运营", tenantCode, null,null);
							saveOrderForPay(type, num, busMember, "运营", tenantCode, channelCode, channelName);
						}else if("memberCode".equals(dimcode)){
							saveOrderForPay(type, num, memberCode, "用户", tenantCode, null, null);
							saveOrderForPay(type, num, memberCode, "用户", tenantCode, channelCode, channelName);
						}else if("memberCcode".equals(dimcode)){
							saveOrderForPay(type, num, memberCcode, "门店", tenantCode,null,null);
							saveOrderForPay(type, num, memberCcode, "门店", tenantCode, channelCode, channelName);
						}
					}
				}
			}
		}

		// Money types use the retained amount (gross minus rebate), or 0 when dataBmoney is
		// absent.
		if(StringUtils.isNotBlank(opsetTypeMoenyStr)){
			// The same role rules as the count types apply, with the retained amount in place of
			// 1.
			for(String type:opsetTypeMoenyStr.split("\\,")){
				if(StringUtils.isBlank(opsetTypeMoenyDimcodeStr)){
					saveOrderForPay(type, dataBmoney, tenantCode, "租户", tenantCode,null, null);
					saveOrderForPay(type, dataBmoney, busMember, "运营", tenantCode,null, null);
					saveOrderForPay(type, dataBmoney, memberCode, "用户", tenantCode,null, null);
					saveOrderForPay(type, dataBmoney, memberCcode, "门店", tenantCode,null, null);
					saveOrderForPay(type, dataBmoney, tenantCode, "租户", tenantCode, channelCode, channelName);
					saveOrderForPay(type, dataBmoney, busMember, "运营", tenantCode, channelCode, channelName);
					saveOrderForPay(type, dataBmoney, memberCode, "用户", tenantCode, channelCode, channelName);
					saveOrderForPay(type, dataBmoney, memberCcode, "门店", tenantCode, channelCode, channelName);
				}else{
					for(String dimcode:opsetTypeMoenyDimcodeStr.split("\\,")){
						if("tenantCode".equals(dimcode)){
							saveOrderForPay(type, dataBmoney, tenantCode, "租户", tenantCode, null,null);
							saveOrderForPay(type, dataBmoney, tenantCode, "租户", tenantCode, channelCode, channelName);
						}else if("busMember".equals(dimcode)){
							saveOrderForPay(type, dataBmoney, busMember, "运营", tenantCode,null,null);
							saveOrderForPay(type, dataBmoney, busMember, "运营", tenantCode, channelCode, channelName);
						}else if("memberCode".equals(dimcode)){
							saveOrderForPay(type, dataBmoney, memberCode, "用户", tenantCode,null,null);
							saveOrderForPay(type, dataBmoney, memberCode, "用户", tenantCode, channelCode, channelName);
						}else if("memberCcode".equals(dimcode)){
							saveOrderForPay(type, dataBmoney, memberCcode, "门店", tenantCode,null,null);
							saveOrderForPay(type, dataBmoney, memberCcode, "门店", tenantCode, channelCode, channelName);
						}
					}
				}
			}
		} 

		// Back types add -1 to the same rows that the count types add +1 to.
		if(StringUtils.isNotBlank(opsetTypeBackStr)){
			// The same role rules apply, with -1 as the amount.
			for(String type:opsetTypeBackStr.split("\\,")){
				if(StringUtils.isBlank(opsetTypeBackDimcodeStr)){
					saveOrderForPay(type, backnum, tenantCode, "租户", tenantCode,null, null);
					saveOrderForPay(type, backnum, busMember, "运营", tenantCode,null, null);
					saveOrderForPay(type, backnum, memberCode, "用户", tenantCode,null, null);
					saveOrderForPay(type, backnum, memberCcode, "门店", tenantCode,null, null);
					saveOrderForPay(type, backnum, tenantCode, "租户", tenantCode, channelCode, channelName);
					saveOrderForPay(type, backnum, busMember, "运营", tenantCode, channelCode, channelName);
					saveOrderForPay(type, backnum, memberCode, "用户", tenantCode, channelCode, channelName);
					saveOrderForPay(type, backnum, memberCcode, "门店", tenantCode, channelCode, channelName);
				}else{
					for(String dimcode:opsetTypeBackDimcodeStr.split("\\,")){
						if("tenantCode".equals(dimcode)){
							saveOrderForPay(type, backnum, tenantCode, "租户", tenantCode,null, null);
							saveOrderForPay(type, backnum, tenantCode, "租户", tenantCode, channelCode, channelName);
						}else if("busMember".equals(dimcode)){
							saveOrderForPay(type, backnum, busMember, "运营", tenantCode,null, null);
							saveOrderForPay(type, backnum, busMember, "运营", tenantCode, channelCode, channelName);
						}else if("memberCode".equals(dimcode)){
							saveOrderForPay(type, backnum, memberCode, "用户", tenantCode,null, null);
							saveOrderForPay(type, backnum, memberCode, "用户", tenantCode, channelCode, channelName);
						}else if("memberCcode".equals(dimcode)){
							saveOrderForPay(type, backnum, memberCcode, "门店", tenantCode,null, null);
							saveOrderForPay(type, backnum, memberCcode, "门店", tenantCode, channelCode, channelName);
						}
					}
				}
			}
		} 
		
		// Money reversals use backDataBmoney, which is 0 when dataBmoney is absent.
		if(StringUtils.isNotBlank(opsetTypeMoenyBackStr)){
			// The same role rules apply, with the negated retained amount.
			for(String type:opsetTypeMoenyBackStr.split("\\,")){
				if(StringUtils.isBlank(opsetTypeMoenyBackDimcodeStr)){
					saveOrderForPay(type, backDataBmoney, tenantCode, "租户", tenantCode,null, null);
					saveOrderForPay(type, backDataBmoney, busMember, "运营", tenantCode,null, null);
					saveOrderForPay(type, backDataBmoney, memberCode, "用户", tenantCode,null, null);
					saveOrderForPay(type, backDataBmoney, memberCcode, "门店", tenantCode,null, null);
					saveOrderForPay(type, backDataBmoney, tenantCode, "租户", tenantCode, channelCode, channelName);
					saveOrderForPay(type, backDataBmoney, busMember, "运营", tenantCode, channelCode, channelName);
					saveOrderForPay(type, backDataBmoney, memberCode, "用户", tenantCode, channelCode, channelName);
					saveOrderForPay(type, backDataBmoney, memberCcode, "门店", tenantCode, channelCode, channelName);
				}else{
					for(String dimcode:opsetTypeMoenyBackDimcodeStr.split("\\,")){
						if("tenantCode".equals(dimcode)){
							saveOrderForPay(type, backDataBmoney, tenantCode, "租户", tenantCode,null,null);
							saveOrderForPay(type, backDataBmoney, tenantCode, "租户", tenantCode, channelCode, channelName);
						}else if("busMember".equals(dimcode)){
							saveOrderForPay(type, backDataBmoney, busMember, "运营", tenantCode,null,null);
							saveOrderForPay(type, backDataBmoney, busMember, "运营", tenantCode, channelCode, channelName);
						}else if("memberCode".equals(dimcode)){
							saveOrderForPay(type, backDataBmoney, memberCode, "用户", tenantCode,null,null);
							saveOrderForPay(type, backDataBmoney, memberCode, "用户", tenantCode, channelCode, channelName);
						}else if("memberCcode".equals(dimcode)){
							saveOrderForPay(type, backDataBmoney, memberCcode, "门店", tenantCode,null,null);
							saveOrderForPay(type, backDataBmoney, memberCcode, "门店", tenantCode, channelCode, channelName);
						}
					}
				}
			}
		} 
		
		// "success" is returned even when every role was blank and nothing was written.
		return "success";
	}

	/**
	 * This query has no paging metadata; only the list is set.
	 */
	@Override
	public QueryResult<DaOpsumList> queryOpsumlistSumPage(Map<String, Object> map) {
		// A failed query gives a null list inside a non-null result.
		List<DaOpsumList> list= this.queryOpsumlistSumModelPage(map);
    	QueryResult<DaOpsumList> result=new QueryResult<DaOpsumList>();
    	result.setList(list);
    	return result;
	}
	
	private List<DaOpsumList> queryOpsumlistSumModelPage(Map<String, Object> parammap) {
        try {
            return daOpsumListMapper.queryOpsumlistSum(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryOpsumListModel", e);
            return null;
        }
    }
	
	@Override
	public boolean updateOpsumlistLock(Map<String, Object> map) throws ApiException {
		// Delegates; true means at least one row was updated.
		return this.updateStateByTypeModel(map);
	}
	
	/**
	 * Returns false for an empty map or when no row is updated. Mapper errors throw instead.
	 */
	private boolean updateStateByTypeModel(Map<String, Object> map) throws ApiException {
		if (MapUtil.isEmpty(map))return false;
		
		int num = 0;
        try {
            // The whole map is handed to updateStateByType, so its keys must match that
            // statement's parameters.
            num = daOpsumListMapper.updateStateByType(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateByTypeModel.ex", e);
        }
        if (num <=0) {
        	return  false;
        }
        return true;
	}
}
