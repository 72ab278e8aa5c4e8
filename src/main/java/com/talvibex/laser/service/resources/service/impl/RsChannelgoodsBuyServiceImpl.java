/*
 * Implements create, read, update, delete and paged query for channel goods purchase records,
 * turning incoming domain objects into persisted models through a single injected mapper. Writes
 * go in this order: check, copy domain properties onto a model, fill defaults such as timestamps
 * and a generated code, then call the mapper. Database failures on writes become ApiException, and
 * writes whose affected-row count is not what is expected also throw. Read failures are only
 * logged and yield null or zero. The mapper must be injected through its setter before other
 * calls, since every insert, update, delete and query goes through it.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsChannelgoodsBuyMapper;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsBuyDomain;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsBuyReDomain;
import com.talvibex.laser.service.resources.model.RsChannelgoodsBuy;
import com.talvibex.laser.service.resources.service.RsChannelgoodsBuyService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The logger used on the failure paths and the getNo code generator are inherited from
 * BaseServiceImpl.
 */
public class RsChannelgoodsBuyServiceImpl extends BaseServiceImpl implements RsChannelgoodsBuyService{
	
	/**
	 * Prefix of the log keys and exception codes raised here, built as prefix plus an operation
	 * name and usually a suffix, for example ".saveChannelgoodsBuyModel.ex" for a mapper failure
	 * or ".deleteChannelgoodsBuyModel.num" for a wrong row count.
	 */
	private static final String SYS_CODE = "rs.RsChannelgoodsBuyServiceImpl";
	
    private RsChannelgoodsBuyMapper rsChannelgoodsBuyMapper;
    
    public void setRsChannelgoodsBuyMapper(RsChannelgoodsBuyMapper rsChannelgoodsBuyMapper) {
        this.rsChannelgoodsBuyMapper = rsChannelgoodsBuyMapper;
    }

    /**
     * Reads the current time from the database through the mapper, not from the JVM clock; on
     * failure it logs and returns null, so timestamps set from it can end up null.
     */
    private Date getSysDate() {
        try {
            return this.rsChannelgoodsBuyMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
	/**
	 * 
	 * 校验对象
	 * 
	 */
	private String checkChannelgoodsBuy(RsChannelgoodsBuyDomain rsChannelgoodsBuyDomain) {
		// A null domain yields a non-blank message, which callers treat as a failed check and turn
		// into an ApiException.
		if (null == rsChannelgoodsBuyDomain) {
			return "参数为空";
		}
		// An empty string means the object passed; each failed rule appends its own message ending
		// in ";", so several failures are concatenated into one text.
		String info = "";
		if (StringUtils.isBlank(rsChannelgoodsBuyDomain.getTenantCode())) {
			info += "TenantCode为空;";
		}
		return info;		
	}
	
    /**
     * 
     * 设置渠道商品购买默认值
     * 
     */
    private void setChannelgoodsBuyDefault(RsChannelgoodsBuy rsChannelgoodsBuy) {
        if(null == rsChannelgoodsBuy){
            return;
        }
        
        // New rows default to data state 0 unless the caller already set one.
        if(null == rsChannelgoodsBuy.getDataState()){
            rsChannelgoodsBuy.setDataState(0);
        }
        // The database time is read once, so for a new row without a given creation time the
        // creation and modification times are equal.
        Date sysDate = this.getSysDate();
        if(null == rsChannelgoodsBuy.getGmtCreate()){
            rsChannelgoodsBuy.setGmtCreate(sysDate);
        }
        // The modification time is always overwritten, even if the domain carried one.
        rsChannelgoodsBuy.setGmtModified(sysDate);
        // A code is generated only when none was supplied, passing the record's tenant code to the
        // inherited generator; saveChannelgoodsBuy returns this code, so it has to be set before
        // the insert.
        if(StringUtils.isBlank(rsChannelgoodsBuy.getChannelgoodsBuyCode())){
            rsChannelgoodsBuy.setChannelgoodsBuyCode(this.getNo(null, "RsChannelgoodsBuy", "rsChannelgoodsBuy", rsChannelgoodsBuy.getTenantCode()));
        }
    }
	
    /**
     * 
     * 获取最大渠道商品购买编号
     * 
     */
	private int getChannelgoodsBuyMaxCode(){
        int maxCode = 0;
        try {
            // A mapper failure is logged and 0 is returned, so 0 stands both for an empty result
            // and for an error.
            maxCode = this.rsChannelgoodsBuyMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelgoodsBuyMaxCode", e);
        }
        return maxCode;
	}
	
    /**
     * 
     * 修改渠道商品购买信息默认值
     * 
     */
    private void setChannelgoodsBuyUpdataDefault(RsChannelgoodsBuy rsChannelgoodsBuy) {
        if (null == rsChannelgoodsBuy) {
            return;
        }
        // Only the modification time is touched on update; creation time and state come from the
        // merged record.
        rsChannelgoodsBuy.setGmtModified(this.getSysDate());
    }
	
    /**
     * 
     * 保存渠道商品购买信息
     * 
     */
    private void saveChannelgoodsBuyModel(RsChannelgoodsBuy rsChannelgoodsBuy) throws ApiException {
        if (null == rsChannelgoodsBuy) {
            return;
        }
        try {
            // Insert failures are rethrown as ApiException with the mapper's exception as cause,
            // so the caller sees the save fail instead of a logged error.
            this.rsChannelgoodsBuyMapper.insert(rsChannelgoodsBuy);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelgoodsBuyModel.ex", e);
        }
    }
    
    /**
     * 
     * 批量保存渠道商品购买信息
     * 
     */
    private void saveChannelgoodsBuyBatchModel(List<RsChannelgoodsBuy> rsChannelgoodsBuyList) throws ApiException {
        // A null or empty list is a no-op, so no mapper call is made for zero records.
        if (null == rsChannelgoodsBuyList || rsChannelgoodsBuyList.isEmpty()) {
            return;
        }
        try {
            // All rows go in one mapper call; if it throws, the whole batch is reported as one
            // ApiException.
            this.rsChannelgoodsBuyMapper.insertBatch(rsChannelgoodsBuyList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelgoodsBuyBatchModel.ex", e);
        }
    }
    
    /**
     * 
     * 根据ID获取渠道商品购买信息
     * 
     */
    private RsChannelgoodsBuy getChannelgoodsBuyModelById(Integer channelgoodsBuyId) {
        if (null == channelgoodsBuyId) {
            return null;
        }
        RsChannelgoodsBuy rsChannelgoodsBuy = null;
        try {
            // Lookup failures are logged and null is returned, so callers cannot tell a missing
            // row from a database error.
            rsChannelgoodsBuy = this.rsChannelgoodsBuyMapper.selectByPrimaryKey(channelgoodsBuyId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelgoodsBuyModelById", e);
        }
        return rsChannelgoodsBuy;
    }

    /**
     * 
     * 根据编号获取渠道商品购买信息
     * 
     */
    private RsChannelgoodsBuy getChannelgoodsBuyModelByCode( Map<String, Object> paramMap) {
        // The map is built by getChannelgoodsBuyByCode with tenantCode and channelgoodsBuyCode; an
        // empty map returns null without a query.
        if(null == paramMap || paramMap.isEmpty()){
            return null;
        }
        RsChannelgoodsBuy rsChannelgoodsBuy = null;
        try {
            rsChannelgoodsBuy = this.rsChannelgoodsBuyMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelgoodsBuyModelByCode", e);
        }
        return rsChannelgoodsBuy;
    }
    
    /**
     * 
     * 根据编号删除渠道商品购买信息
     * 
     */
    private void delChannelgoodsBuyModelByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()){
            return;
        }
        int num = 0;
        try {
            num = this.rsChannelgoodsBuyMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelgoodsBuyModelByCode.ex", e);
        }
        // Exactly one row must be deleted; a code matching no row gives 0 and raises the ".num"
        // error, as would a delete that matched more than one row.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delChannelgoodsBuyModelByCode.num");
        }
    }
    
    /**
     * 
     * 删除渠道商品购买信息
     * 
     */
    private void deleteChannelgoodsBuyModel(Integer channelgoodsBuyId) throws ApiException {
        if (null == channelgoodsBuyId) {
            return;
        }
        int num = 0;
        try {
            num = this.rsChannelgoodsBuyMapper.deleteByPrimaryKey(channelgoodsBuyId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelgoodsBuyModel.ex", e);
        }
        // The same exactly-one rule applies by id: deleting an id that no longer exists throws
        // instead of succeeding silently.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteChannelgoodsBuyModel.num");
        }
    }
    
    /**
     * 
     * 更新渠道商品购买信息
     * 
     */
    private void updateChannelgoodsBuyModel(RsChannelgoodsBuy rsChannelgoodsBuy) throws ApiException {
        if (null == rsChannelgoodsBuy) {
            return;
        }
        int num = 0;
        try {
            num = this.rsChannelgoodsBuyMapper.updateByPrimaryKey(rsChannelgoodsBuy);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelgoodsBuyModel.ex", e);
        }
        // The update must report exactly one changed row; a row removed between the load and this
        // update in updateChannelgoodsBuy therefore ends in an ApiException.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateChannelgoodsBuyModel.num");
        }
    }
    
   /**
     * 
     * 更新渠道商品购买信息状态 根据ID
     * 
     */
    private void updateStateChannelgoodsBuyModel(Integer channelgoodsBuyId, Integer DataState, Integer oldDataState, Map<String, Object> paramExt) throws ApiException {
        // A null state skips the update without throwing.
        if (null == channelgoodsBuyId || null == DataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelgoodsBuyId", channelgoodsBuyId);
        paramMap.put("dataState", DataState);
        paramMap.put("oldDataState", oldDataState);
        // The extra parameters are added after the fixed keys, so an entry named
        // channelgoodsBuyId, dataState or oldDataState in paramExt replaces the argument of that
        // name; for example DataState 1 with paramExt {dataState: 2} sends 2.
        if(null != paramExt && !paramExt.isEmpty()){
            paramMap.putAll(paramExt);
        }
        int num = 0;
        try {
            num = this.rsChannelgoodsBuyMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelgoodsBuyModel.ex", e);
        }
        // Unlike the other writes, any positive count is accepted here; only zero affected rows
        // raises the ".null" error.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelgoodsBuyModel.null");
        }
    }
    
    /**
     * 
     * 更新渠道商品购买信息状态 根据编号
     * 
     */
    private void updateStateChannelgoodsBuyModelByCode(String tenantCode, String channelgoodsBuyCode, Integer DataState, Integer oldDataState, Map<String, Object> paramExt) throws ApiException {
        // Only a blank code or a null state skips; tenantCode is passed through as given, and the
        // public caller rejects a blank one first.
        if (StringUtils.isBlank(channelgoodsBuyCode) || null == DataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelgoodsBuyCode", channelgoodsBuyCode);
        paramMap.put("dataState", DataState);
        paramMap.put("oldDataState", oldDataState);
        // As in the id variant, paramExt entries override the fixed keys, including tenantCode and
        // channelgoodsBuyCode.
        if(null != paramExt && !paramExt.isEmpty()){
            paramMap.putAll(paramExt);
        }
        int num = 0;
        try {
            num = this.rsChannelgoodsBuyMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelgoodsBuyModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelgoodsBuyModelByCode.null");
        }
    }

    /**
     * 
     * 创建渠道商品购买信息模型
     * 
     */
    private RsChannelgoodsBuy makeChannelgoodsBuy(RsChannelgoodsBuyDomain rsChannelgoodsBuyDomain, RsChannelgoodsBuy rsChannelgoodsBuy) {
        if (null == rsChannelgoodsBuyDomain) {
            // When the caller passes the existing row, the domain's properties are copied onto it
            // and it is returned, so fields come from the stored record where the copy doesn't
            // overwrite them. A failed copy throws an ApiException.
            return null;
        }
        // With no target, a fresh model is created, so only the domain's copied values and the
        // later defaults populate it.
        if(null == rsChannelgoodsBuy){
            rsChannelgoodsBuy = new RsChannelgoodsBuy();
        }
        try {
        	BeanUtils.copyAllPropertys(rsChannelgoodsBuy, rsChannelgoodsBuyDomain);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".makeChannelgoodsBuy.ex", e);
        }
        return rsChannelgoodsBuy;
    }
    
    /**
     * 
     * 创建渠道商品购买信息输出对象
     * 
     */
    private RsChannelgoodsBuyReDomain makeRsChannelgoodsBuyReDomain(RsChannelgoodsBuy rsChannelgoodsBuy) {
        if(null == rsChannelgoodsBuy){
            return null;
        }
        RsChannelgoodsBuyReDomain rsChannelgoodsBuyReDomain = new RsChannelgoodsBuyReDomain();
        try {
        	// Copy failures are logged and null is returned rather than thrown, unlike
        	// makeChannelgoodsBuy, which throws.
        	BeanUtils.copyAllPropertys(rsChannelgoodsBuyReDomain, rsChannelgoodsBuy);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRsChannelgoodsBuyReDomain", e);
            return null;
        }
        return rsChannelgoodsBuyReDomain;
    }
    
    /**
     * 
     * 获取渠道商品购买信息
     * 
     */
    private List<RsChannelgoodsBuy> queryChannelgoodsBuyModelPage(Map<String, Object> paramMap) {
        try {
            // paramMap is passed through unchanged, including null; on error this logs and returns
            // null instead of an empty list.
            return this.rsChannelgoodsBuyMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelgoodsBuyModel", e);
            return null;
        }
    }
    
    /**
     * 
     * 获取渠道商品购买信息数量
     * 
     */
    private int countChannelgoodsBuy(Map<String, Object> paramMap) {
        int count = 0;
        try {
            // A failed count is logged and reported as 0.
            count = rsChannelgoodsBuyMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelgoodsBuy", e);
        }
        return count;
    }

    /**
     * 
     * 创建待保存的渠道商品购买对象
     * 
     */
	private RsChannelgoodsBuy createRsChannelgoodsBuy(RsChannelgoodsBuyDomain rsChannelgoodsBuyDomain) {
	    //检查参数是否正确
	    String checkResult = checkChannelgoodsBuy(rsChannelgoodsBuyDomain);
	    // Validation runs before any copy or default, so an invalid domain throws before a code is
	    // generated.
	    if(StringUtils.isNotBlank(checkResult)){
            throw new ApiException(SYS_CODE + ".saveChannelgoodsBuy.checkChannelgoodsBuy", checkResult);
        }
	    //创建渠道商品购买对象
        RsChannelgoodsBuy rsChannelgoodsBuy = this.makeChannelgoodsBuy(rsChannelgoodsBuyDomain, null);
        // Defaults run after the copy so they only fill values the domain left empty, apart from
        // the modification time, which is always reset.
        setChannelgoodsBuyDefault(rsChannelgoodsBuy);
        return rsChannelgoodsBuy;
	}
    /**
     * 
     * 保存渠道商品购买信息
     * 
     */
	@Override
	public String saveChannelgoodsBuy(RsChannelgoodsBuyDomain rsChannelgoodsBuyDomain) throws ApiException {
		RsChannelgoodsBuy rsChannelgoodsBuy = this.createRsChannelgoodsBuy(rsChannelgoodsBuyDomain);
        saveChannelgoodsBuyModel(rsChannelgoodsBuy);
        // The code returned is the one supplied by the caller or generated in
        // setChannelgoodsBuyDefault.
        return rsChannelgoodsBuy.getChannelgoodsBuyCode();
	}
    /**
     * 
     * 批量保存渠道商品购买信息  返回最后一条的编号
     * 
     */
	@Override
	public String saveChannelgoodsBuyBatch(List<RsChannelgoodsBuyDomain> rsChannelgoodsBuyDomainList) throws ApiException {
	    // A null or empty list returns null, not an empty string.
	    if(null == rsChannelgoodsBuyDomainList || rsChannelgoodsBuyDomainList.isEmpty()){
	        return null;
	    }
	    List<RsChannelgoodsBuy> rsChannelgoodsBuyList = new ArrayList<RsChannelgoodsBuy>();
	    String returnCode = "";
	    // Each domain is checked and given defaults before anything is inserted, so one invalid
	    // entry throws and none of the list is saved.
	    for (RsChannelgoodsBuyDomain rsChannelgoodsBuyDomain : rsChannelgoodsBuyDomainList) {
	        RsChannelgoodsBuy rsChannelgoodsBuy = this.createRsChannelgoodsBuy(rsChannelgoodsBuyDomain);
	        // Overwritten on every pass, so after the loop it holds the last record's code; with
	        // three domains, the third one's.
	        returnCode = rsChannelgoodsBuy.getChannelgoodsBuyCode();
	        rsChannelgoodsBuyList.add(rsChannelgoodsBuy);
        }
	    saveChannelgoodsBuyBatchModel(rsChannelgoodsBuyList);
	    return returnCode;
	}
    /**
     * 
     * 更新渠道商品购买信息状态
     * 
     */
	@Override
	public void updateChannelgoodsBuyState(Integer channelgoodsBuyId, Integer DataState, Integer oldDataState, Map<String, Object> paramExt) throws ApiException {
	    // A null id is a no-op here, and a null DataState becomes one in
	    // updateStateChannelgoodsBuyModel, so neither case reports an error.
	    if (null == channelgoodsBuyId) {
            return;
        }
		updateStateChannelgoodsBuyModel(channelgoodsBuyId, DataState, oldDataState, paramExt);
	}
	
    /**
     * 
     * 根据code更新渠道商品购买信息状态
     * 
     */
	@Override
	public void updateChannelgoodsBuyStateByCode(String tenantCode, String channelgoodsBuyCode, Integer DataState, Integer oldDataState, Map<String, Object> paramExt) throws ApiException {
	    // Both tenant and code must be non-blank; otherwise the call returns without updating or
	    // raising.
	    if(StringUtils.isBlank(channelgoodsBuyCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
		updateStateChannelgoodsBuyModelByCode(tenantCode, channelgoodsBuyCode, DataState, oldDataState, paramExt);
	}

    /**
     * 
     * 修改渠道商品购买信息
     * 
     */
    @Override
    public void updateChannelgoodsBuy(RsChannelgoodsBuyDomain rsChannelgoodsBuyDomain) throws ApiException {
        //参数检查
        String checkChannelgoodsBuy = checkChannelgoodsBuy(rsChannelgoodsBuyDomain);
        // A null domain fails this check, so the getChannelgoodsBuyId call below never runs on
        // null.
        if(StringUtils.isNotBlank(checkChannelgoodsBuy)){
            throw new ApiException(SYS_CODE + ".updateChannelgoodsBuy.checkChannelgoodsBuy", checkChannelgoodsBuy);
        }
        RsChannelgoodsBuy oldRsChannelgoodsBuy = this.getChannelgoodsBuyModelById(rsChannelgoodsBuyDomain.getChannelgoodsBuyId());
        // A null id and a failed lookup both return null above and end in this
        // ".updateChannelgoodsBuy.null" ApiException.
        if(null == oldRsChannelgoodsBuy){
            throw new ApiException(SYS_CODE + ".updateChannelgoodsBuy.null", "数据为空");
        }
        // Merges the incoming values onto the stored row, and the whole row is then written by
        // primary key. If the copy fails, an ApiException is thrown.
        RsChannelgoodsBuy rsChannelgoodsBuy = this.makeChannelgoodsBuy(rsChannelgoodsBuyDomain, oldRsChannelgoodsBuy);
        // The modification time is refreshed after the merge, so the stored row's old value is not
        // written back.
        this.setChannelgoodsBuyUpdataDefault(rsChannelgoodsBuy);
        //更新渠道商品购买信息
        updateChannelgoodsBuyModel(rsChannelgoodsBuy);
    }

    /**
     * 
     * 获取渠道商品购买信息
     * 
     */
	@Override
	public RsChannelgoodsBuy getChannelgoodsBuy(Integer channelgoodsBuyId) {
	    if (null == channelgoodsBuyId) {
            return null;
        }
		return getChannelgoodsBuyModelById(channelgoodsBuyId);
	}

    /**
     * 
     * 删除渠道商品购买信息
     * 
     */
	@Override
	public void deleteChannelgoodsBuy(Integer channelgoodsBuyId) throws ApiException {
	    if (null == channelgoodsBuyId) {
            return;
        }
		deleteChannelgoodsBuyModel(channelgoodsBuyId);
	}

    /**
     * 
     * 分页获取渠道商品购买信息
     * 
     */
	@Override
	public QueryResult<RsChannelgoodsBuy> queryChannelgoodsBuyPage(Map<String, Object> paramMap) {
	    // The list and the count come from two separate mapper calls with the same map; either may
	    // fail on its own, leaving a null list or a count of 0.
	    List<RsChannelgoodsBuy> list = queryChannelgoodsBuyModelPage(paramMap);
		QueryResult<RsChannelgoodsBuy> result = new QueryResult<RsChannelgoodsBuy>();
        // Only the total record count is filled into PageTools here.
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelgoodsBuy(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}

    /**
     * 
     * 根据编号获取渠道商品购买信息
     * @throws ApiException 
     * 
     */
	@Override
	public RsChannelgoodsBuy getChannelgoodsBuyByCode(String tenantCode, String channelgoodsBuyCode) throws ApiException {
	    // A blank tenant or code returns null, the same as a missing record.
	    if(StringUtils.isBlank(channelgoodsBuyCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
	    Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelgoodsBuyCode", channelgoodsBuyCode);
		// Mapper errors in this lookup are logged and come back as null rather than as an
		// ApiException.
		return getChannelgoodsBuyModelByCode(paramMap);
	}

    /**
     * 
     * 根据编号删除渠道商品购买信息
     * 
     */
	@Override
	public void deleteChannelgoodsBuyByCode(String tenantCode, String channelgoodsBuyCode) throws ApiException {
		// A blank tenant or code returns silently, whereas a code that matches no row throws from
		// delChannelgoodsBuyModelByCode.
		if(StringUtils.isBlank(channelgoodsBuyCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
		 Map<String, Object> paramMap = new HashMap<String, Object>();
	        paramMap.put("tenantCode", tenantCode);
	        paramMap.put("channelgoodsBuyCode", channelgoodsBuyCode);
	        delChannelgoodsBuyModelByCode(paramMap);
	}

}
