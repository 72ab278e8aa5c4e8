/*
 * Stores rows of a channel send table and of its backup (bak) table through two mapper objects. It
 * offers create, batch create, full update, state change, lookup, delete and paged query, keyed
 * either by numeric id or by tenant code plus list code. Public methods validate the domain
 * object, copy its properties onto an entity and fill defaults from the database clock and a
 * generated code. They then call a private model method, which either wraps mapper failures in
 * ApiException or logs them and returns null or zero. Pushing a row invokes an internal API
 * through the router, checks the reply, copies the row into the backup table and deletes the
 * original by code. A loader pages through live rows oldest first and hands each page to a lazily
 * built send engine that is shared by the whole process.
 */
package com.talvibex.laser.service.share.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.dao.ShChannelsendListBakMapper;
import com.talvibex.laser.service.share.dao.ShChannelsendListMapper;
import com.talvibex.laser.service.share.domain.ShChannelsendListBakDomain;
import com.talvibex.laser.service.share.domain.ShChannelsendListBakReDomain;
import com.talvibex.laser.service.share.domain.ShChannelsendListDomain;
import com.talvibex.laser.service.share.domain.ShChannelsendListReDomain;
import com.talvibex.laser.service.share.domain.TaTransferaBean;
import com.talvibex.laser.service.share.domain.TaTransferaListBean;
import com.talvibex.laser.service.share.model.ShChannelsendList;
import com.talvibex.laser.service.share.model.ShChannelsendListBak;
import com.talvibex.laser.service.share.model.ShShsettlList;
import com.talvibex.laser.service.share.send.EsSendEnginePollThread;
import com.talvibex.laser.service.share.send.EsSendEnginePutThread;
import com.talvibex.laser.service.share.send.EsSendEngineService;
import com.talvibex.laser.service.share.service.ShChannelsendListService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Both mappers arrive through setters and must be set before any public method runs. The send
 * engine, by contrast, lives in a static field shared by every instance.
 */
public class ShChannelsendListServiceImpl extends BaseServiceImpl implements ShChannelsendListService {
	/**
	 * Prefixed to every log key and ApiException code in this class, so each failure names the
	 * method that raised it.
	 */
	private static final String SYS_CODE = "sh.ShChannelsendListServiceImpl";
	
    /**
     * Mapper for the live send table; it also supplies the database clock used for timestamps.
     */
    private ShChannelsendListMapper shChannelsendListMapper;
    /**
     * Mapper for the backup table, which receives a row after it has been pushed successfully.
     */
    private ShChannelsendListBakMapper shChannelsendListBakMapper;
    
	public void setShChannelsendListBakMapper(ShChannelsendListBakMapper shChannelsendListBakMapper) {
		this.shChannelsendListBakMapper = shChannelsendListBakMapper;
	}


    public void setShChannelsendListMapper(ShChannelsendListMapper shChannelsendListMapper) {
        this.shChannelsendListMapper = shChannelsendListMapper;
    }
    /**
     * Reads the current time through the mapper instead of the JVM clock. On failure it logs and
     * returns null, and the default setters then store that null as the timestamp.
     */
    private Date getSysDate(){
        try{
            return this.shChannelsendListMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    
    /**
     * 渠道发送表参数检查
     * 
     * @param shChannelsendListDomain
     * @return
     */
    private String checkChannelsendList(ShChannelsendListDomain shChannelsendListDomain) {
    	//是否为空
		if (null == shChannelsendListDomain) {
			// A null domain yields a non-blank message, so every caller that treats non-blank as
			// an error rejects it before touching its fields.
			return "参数为空";
		}
		// Messages accumulate, each ending with a semicolon; an empty result means the object
		// passed. Only the tenant code is checked, so a domain whose tenant code is blank or only
		// spaces fails.
		String msg = "";
		if(StringUtils.isBlank(shChannelsendListDomain.getTenantCode())){
			msg += "TenantCode为空;";
		}
		
		return msg;
    }
    
    /**
     * 渠道发送表实体默认
     * 
     * @param shChannelsendList
     * @return
     */
	private void setChannelsendListDefault(ShChannelsendList shChannelsendList){
        //参数为空
		if (null == shChannelsendList) {
			return;
		}
        

		// State 0 is filled in only when the caller left it null, so an explicit state survives
		// insertion.
		if (null == shChannelsendList.getDataState()){
			shChannelsendList.setDataState(0);
		}
		// One clock read feeds both stamps, so a new row's create and modified times are equal
		// unless the caller supplied a create time.
		Date date = getSysDate();
		if(null == shChannelsendList.getGmtCreate()){
			shChannelsendList.setGmtCreate(date);
		}
		shChannelsendList.setGmtModified(date);
		
		// A code is generated only when the current one is blank, using the value getNo returns
		// for the entity names and tenant code. A caller-supplied code is kept, and the save
		// methods return whichever code ends up on the entity.
		if(StringUtils.isBlank(shChannelsendList.getChannelsendlistCode())){
        	shChannelsendList.setChannelsendlistCode(getNo(null,"ShChannelsendList", "shChannelsendList", shChannelsendList.getTenantCode()));
        }
	}

    /**
     * 获得最大值
     * 
     * @return
     */
	private int getChannelsendListMaxCode(){
		// The mapper's result is returned directly; if the call throws, the error is logged and 0
		// is returned instead.
		int code = 0;
        try{
            return this.shChannelsendListMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getChannelsendListMaxCode", e);
            return code;
        }
    }
	/**
     * 渠道发送表数据修改默认
     * 
     * @param shChannelsendList
     */
	private void setChannelsendListUpdataDefault(ShChannelsendList shChannelsendList) {
		//参数为空
		if (null == shChannelsendList) {
			return;
		}
		
		// Only the modified stamp is refreshed. Create time and state stay as they were merged
		// from the stored row and the domain.
		shChannelsendList.setGmtModified(getSysDate());
	}

    
    /**
     * 保存渠道发送表信息
     * 
     * @param shChannelsendList
     * @return
     */
	private void saveChannelsendListModel(ShChannelsendList shChannelsendList) throws ApiException {
		// A null entity is skipped silently, while any mapper failure becomes an ApiException that
		// propagates to the public caller.
		if (null == shChannelsendList) {
			return;
		}
        try{
            this.shChannelsendListMapper.insert(shChannelsendList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendListModel.ex",e);
        }
        
    }


	/**
	 * 批量保存渠道发送表信息***慎用
	 * @param shChannelsendListList
	 * @return
	 */
	private void saveChannelsendListBatchModel(List<ShChannelsendList> shChannelsendListList)throws ApiException{
		// A null or empty list does nothing. Otherwise all rows go to a single insertBatch call,
		// and any failure of that call surfaces as one ApiException for the whole list.
		if(null!=shChannelsendListList&&!shChannelsendListList.isEmpty()){
			try{
	            this.shChannelsendListMapper.insertBatch(shChannelsendListList);
	        }catch(Exception e){
	            throw new ApiException(SYS_CODE+".saveChannelsendListBatchModel.ex",e);
	        }
		}
		
	}
	
	/**
     * 根据ID获取渠道发送表
     * 
     * @param channelsendlistId
     * @return
     */
	private ShChannelsendList getChannelsendListModelById(Integer channelsendlistId) {
		// Read failures are logged and turned into null, so callers see the same result for a
		// missing row as for a failed query.
		if(null == channelsendlistId) {
			return null;
		}
        try{
            return this.shChannelsendListMapper.selectByPrimaryKey(channelsendlistId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getChannelsendListModelById", e);
            return null;
        }
    }
	
	/**
	 * 根据编码获取渠道发送表
	 * 
	 * @param map
	 * @return
	 */
	private ShChannelsendList getChannelsendListModelByCode(Map<String, Object> map) {
		// A null or empty key map returns null without querying. A failed query also yields null,
		// just like a code that matches nothing.
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.shChannelsendListMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelsendListModelByCode", e);
			return null;
		}
	}
	
	/**
	 * 根据编码删除渠道发送表信息
	 *
	 * @param map
	 */
	private void delChannelsendListModelByCode(Map<String, Object> map) {
		// Unlike the readers, deletes throw on failure: a mapper exception becomes the .ex code.
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = this.shChannelsendListMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delChannelsendListModelByCode.ex", e);
		}
		// Any count other than exactly one raises .num. For example, 0 when the tenant and code
		// match nothing, or 2 when they match two rows.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delChannelsendListModelByCode.num");
		}
	}

    
    /**
     * 根据ID删除渠道发送表
     * 
     * @param channelsendlistId
     */
	private void deleteChannelsendListModel(Integer channelsendlistId) throws ApiException {
		// A null id is ignored, without error.
		if(null == channelsendlistId) {
			return;
		}
		
		int i = 0;
        try{
            i = this.shChannelsendListMapper.deleteByPrimaryKey(channelsendlistId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteChannelsendListModel.ex",e);
        }
        
        // A delete must remove exactly one row; 0 or more than one raises .num.
        if(1 != i){
            throw new ApiException(SYS_CODE+".deleteChannelsendListModel.num");
        }
        
    }
	

    
    /**
     * 修改渠道发送表
     * 
     * @param shChannelsendList
     */
	private void updateChannelsendListModel(ShChannelsendList shChannelsendList) throws ApiException {
		// A null entity is ignored, without error.
		if(null == shChannelsendList) {
			return;
		}
		int i = 0;
        try{
            i = this.shChannelsendListMapper.updateByPrimaryKey(shChannelsendList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateChannelsendListModel.ex",e);
        }
        
        // A full update must touch exactly one row, otherwise .num is raised.
        if(1 != i){
            throw new ApiException(SYS_CODE+".updateChannelsendListModel.num");
        }
        
    }

    
    /**
     * 修改渠道发送表状态
     * 
     * @param channelsendlistId
     * @param dataState
     * @param expmap
     */
	private void updateStateChannelsendListModel(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
			throws ApiException {
		// A null id or null new state returns without error. A null old state is still passed to
		// the mapper as is.
		if(null == channelsendlistId || null == dataState) {
			return;
		}
		
        // The mapper statement reads these keys. Entries from expmap are added afterwards, so an
        // expmap key with the same name replaces the value set here.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendlistId", channelsendlistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
        	map.putAll(expmap);
		}
        int i = 0;
        try{
            i = this.shChannelsendListMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateChannelsendListModel.ex",e);
        }
        
        // Any positive count is accepted, unlike the exact-one rule for full updates; zero rows
        // updated raises .null.
        if(i<=0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendListModel.null");
        }
        
    }
	
	/**
	 * 根据单号修改渠道发送表状态
	 * 
	 * @param tenantCode
	 * @param channelsendlistCode
	 * @param dataState
	 * @param oldDataState
	 * @param expmap
	 * @throws ApiException
	 */
	private void updateStateChannelsendListModelByCode(String tenantCode ,
			String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		// A blank code or null state is ignored without error. Tenant code is not checked here
		// because the public wrapper already requires it.
		if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
			return;
		}

		// The keys mirror the id-based variant, with tenantCode and channelsendlistCode in place
		// of the id. expmap entries added later can override them.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendlistCode", channelsendlistCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = this.shChannelsendListMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendListModelByCode.ex", e);
		}

		// Zero rows updated raises .null; any positive count passes.
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendListModelByCode.null");
		}

	}

    
    /**
     * 渠道发送表领域模型转换实体
     * 
     * @param shChannelsendListDomain
     * @return
     */
	private ShChannelsendList makeChannelsendList(ShChannelsendListDomain shChannelsendListDomain, ShChannelsendList shChannelsendList) {
		// With a null target a fresh entity is built; on the update path the stored row is passed
		// in and the domain's properties are copied over its values. A copy failure is logged, and
		// null is returned instead of an exception being thrown.
		if (null == shChannelsendListDomain) {
			return null;
		}
		if(null == shChannelsendList){
			shChannelsendList = new ShChannelsendList();
		}
        try {
			// copyAllPropertys takes the target first and the source second, as every use in this
			// class shows.
			BeanUtils.copyAllPropertys(shChannelsendList, shChannelsendListDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeChannelsendList", e);
			return null;
		}
        
        return shChannelsendList;
    }
    
    /**
     * 通过实体转换领域模型
     * 
     * @param shChannelsendList
     * @return
     */
	private ShChannelsendListReDomain makeShChannelsendListReDomain(ShChannelsendList shChannelsendList) {
		// Converts an entity into a return domain by property copy. A null entity or a copy
		// failure yields null.
		if (null == shChannelsendList) {
			return null;
		}
        ShChannelsendListReDomain shChannelsendListReDomain = new ShChannelsendListReDomain();
        try {
        	BeanUtils.copyAllPropertys(shChannelsendListReDomain, shChannelsendList);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeShChannelsendListReDomain", e);
			return null;
		}
        
        return shChannelsendListReDomain;
    }

    
    /**
     * 分页查询渠道发送表
     * 
     * @param parammap
     * @return
     */
	private List<ShChannelsendList> queryChannelsendListModelPage(Map<String, Object> parammap) {
        // Passes the caller's map straight to the mapper. An error becomes null, so a page result
        // can carry a null list next to its count.
        try{
            return this.shChannelsendListMapper.query(parammap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".queryChannelsendListModel", e);
            return null;
        }
    }
    
    /**
     * 查询渠道发送表
     * 
     * @param map
     * @return
     */
	private int countChannelsendList(Map<String, Object> map) {
		// If the mapper throws, i stays 0, so the page reports a record count of 0.
		int i = 0;
        try{
            i = this.shChannelsendListMapper.count(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".countChannelsendList", e);
        }
        return i;
    }
	
	
	/**
	 * 创建渠道发送表对象处理
	 * 
	 * @param shChannelsendListDomain
	 * @return
	 */
	private ShChannelsendList createShChannelsendList(ShChannelsendListDomain shChannelsendListDomain) {
		// Validation runs before copying, so an invalid domain throws ApiException carrying the
		// accumulated message and nothing is built. The single save path and both batch save paths
		// share this method.
		String checkShChannelsendList = checkChannelsendList(shChannelsendListDomain);
		if (StringUtils.isNotBlank(checkShChannelsendList)) {
			throw new ApiException(SYS_CODE + ".saveChannelsendList.checkChannelsendList", checkShChannelsendList);
		}
		ShChannelsendList shChannelsendList = makeChannelsendList(shChannelsendListDomain, null);
		//数据默认值
		setChannelsendListDefault(shChannelsendList);
		return shChannelsendList;
	}

    
    /**
     * 保存渠道发送表
     * 
     * @param shChannelsendListDomain
     * @return
     */
	public String saveChannelsendList(ShChannelsendListDomain shChannelsendListDomain) throws ApiException {

		// Returns the code the entity ended with: either the caller's own or the one generated
		// during defaulting.
		ShChannelsendList shChannelsendList = createShChannelsendList(shChannelsendListDomain);
		//保存
		saveChannelsendListModel(shChannelsendList);
		return shChannelsendList.getChannelsendlistCode();
    }

	/**
	 * 保存渠道发送表(批量)***慎用
	 * @param shChannelsendListDomainList
	 * @return
	 * @throws ApiException
	 */
	public String saveChannelsendListBatch(List<ShChannelsendListDomain> shChannelsendListDomainList) throws ApiException {
		// Each domain is validated and defaulted before any insert, so one invalid entry throws
		// before the batch insert runs. Only the last entity's code is returned; for example,
		// three domains return the third one's code. A null or empty list returns null.
		if (null != shChannelsendListDomainList && !shChannelsendListDomainList.isEmpty()){
			List<ShChannelsendList> shChannelsendListList = new ArrayList<ShChannelsendList>();
			String code = "";
			for (ShChannelsendListDomain shChannelsendListDomain : shChannelsendListDomainList) {
				ShChannelsendList shChannelsendList = createShChannelsendList(shChannelsendListDomain);
				code = shChannelsendList.getChannelsendlistCode();
				shChannelsendListList.add(shChannelsendList);
			}
		 	//保存
			saveChannelsendListBatchModel(shChannelsendListList);
			return code;
		}
		return null;
	}
	
	
	/**
	 * 保存渠道发送列表
	 * 
	 * @param shChannelsendListDomainList
	 * @return
	 * @throws ApiException
	 */
	@SuppressWarnings("null")
	public List<ShChannelsendList> saveChannelsendlistsBatch(List<ShChannelsendListDomain> shChannelsendListDomainList) throws ApiException {
		// Builds entities the same way as the batch method above, but returns them all. They carry
		// their generated codes and stamps, so callers can track each row. A null or empty list
		// returns null.
		if (null != shChannelsendListDomainList && !shChannelsendListDomainList.isEmpty()){
			List<ShChannelsendList> resChannelsendlistList = new ArrayList<ShChannelsendList>();
			for (ShChannelsendListDomain resChannelsendlistDomain : shChannelsendListDomainList) {
				ShChannelsendList shChannelsendList = createShChannelsendList(resChannelsendlistDomain);
				resChannelsendlistList.add(shChannelsendList);
			}
		 	//保存
			saveChannelsendListBatchModel(resChannelsendlistList);
			return resChannelsendlistList;
		}
		return null;
	}



    
    
    /**
     * 更新渠道发送表状态
     * 
     * @param channelsendlistId
     */
	public void updateChannelsendListState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		
		// A null id returns early; a null state is dropped one level down.
		if(null == channelsendlistId) {
			return ;
		}
		//更新状态
		updateStateChannelsendListModel(channelsendlistId,dataState,oldDataState,map);
    }
	
	/**
	 * 根据编码更新渠道发送表状态
	 * 
	 * @param tenantCode
	 *            租户
	 * @param channelsendlistCode
	 *            渠道发送表Code
	 * @param dataState
	 *            新状态
	 * @param oldDataState
	 *            原状态
	 * @param map
	 *            扩展参数
	 */
	public void updateChannelsendListStateByCode(String tenantCode , String channelsendlistCode, Integer dataState, Integer oldDataState,  Map<String, Object> map) throws ApiException {
		// Tenant and code must both be non-blank; otherwise the call does nothing and reports no
		// error.
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateChannelsendListModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, map);
	}
    
    /**
     * 修改渠道发送表
     * 
     * @param shChannelsendListDomain
     */
	public void updateChannelsendList(ShChannelsendListDomain shChannelsendListDomain) throws ApiException {
		// An update is read, merge, write: the stored row is loaded by id, the domain is copied
		// onto it, the modified stamp is refreshed, and the full row is written.
		String checkShChannelsendList = checkChannelsendList(shChannelsendListDomain);
		if(StringUtils.isNotBlank(checkShChannelsendList)){
			throw new ApiException(SYS_CODE+".updateChannelsendList.checkChannelsendList",checkShChannelsendList);
		}
		// This dereference is reached only after validation has rejected a null domain.
		ShChannelsendList oldShChannelsendList = getChannelsendListModelById(shChannelsendListDomain.getChannelsendlistId());
		// A missing row and a failed read both end here, as .null with a message.
		if(null == oldShChannelsendList){
			throw new ApiException(SYS_CODE+".updateChannelsendList.null","数据为空");
		}
		// Fields left at their default values in the domain may still overwrite the stored values,
		// depending on what copyAllPropertys copies.
		ShChannelsendList shChannelsendList = makeChannelsendList(shChannelsendListDomain , oldShChannelsendList);
		setChannelsendListUpdataDefault(shChannelsendList); 
		updateChannelsendListModel(shChannelsendList);
    }
    
    /**
     * 通过ID获取渠道发送表
     * 
     * @param channelsendlistId
     * @return
     */
	public ShChannelsendList getChannelsendList(Integer channelsendlistId) {
		// A null id returns null without a query.
		if(null == channelsendlistId) {
			return null;
		}
        return getChannelsendListModelById(channelsendlistId);
    }
    
    /**
     * 删除渠道发送表
     * 
     * @param channelsendlistId
     */
	public void deleteChannelsendList(Integer channelsendlistId) throws ApiException {
		if(null == channelsendlistId) {
			return ;
		}
        deleteChannelsendListModel(channelsendlistId);
    }
    
    /**
     * 查询渠道发送表
     * 
     * @param map
     * @return
     */
	public QueryResult<ShChannelsendList> queryChannelsendListPage(Map<String, Object> map) {
        // Runs two mapper calls with the same map, one for the page rows and one for the total
        // count. Only the record count is set on PageTools here.
        List<ShChannelsendList> shChannelsendListList = queryChannelsendListModelPage(map);
        QueryResult<ShChannelsendList> queryResult = new QueryResult<ShChannelsendList>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendList(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(shChannelsendListList);
        return queryResult;
    }


	/**
	 * 通过编码获取渠道发送表
	 * 
	 * @param tenantCode
	 *            租户
	 * @param channelsendlistCode
	 *            渠道发送表Code
	 * @return ShChannelsendList
	 */
	public ShChannelsendList getChannelsendListByCode(String tenantCode , String channelsendlistCode) throws ApiException {
		// Both tenant and code must be non-blank, otherwise null is returned. They become the
		// tenantCode and channelsendlistCode keys of the lookup map.
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendlistCode", channelsendlistCode);
		return getChannelsendListModelByCode(map);
	}

	/**
	 * 通过编码删除渠道发送表
	 * 
	 * @param tenantCode
	 *            租户
	 * @param channelsendlistCode
	 *            渠道发送表Code
	 */
	public void deleteChannelsendListByCode(String tenantCode , String channelsendlistCode) throws ApiException {
		// Blank input is ignored. Otherwise the row is deleted by code and must match exactly one
		// row, or ApiException is thrown.
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendlistCode", channelsendlistCode);
		delChannelsendListModelByCode(map);
	}
    


	/************************************************************ShChannelsendListBak**********************************************************************/
	
	/**
	 * 保存渠道发送表历史表信息
	 * 
	 * @param shChannelsendListBakDomain
	 */
	public String saveChannelsendListBak(ShChannelsendListBakDomain shChannelsendListBakDomain) throws ApiException {
		// Mirrors saveChannelsendList for the backup table and returns the backup row's code.
		ShChannelsendListBak shChannelsendListBak = createShChannelsendListBak(shChannelsendListBakDomain);
		this.saveChannelsendListBakModel(shChannelsendListBak);
		return shChannelsendListBak.getChannelsendlistCode();
	}
	
	/**
	 * Validates first, then copies and fills defaults. An invalid domain throws before any entity
	 * is built.
	 */
	private ShChannelsendListBak createShChannelsendListBak(ShChannelsendListBakDomain shChannelsendListBakDomain) {
		String checkShChannelsendListBak = checkChannelsendListBak(shChannelsendListBakDomain);
        if (StringUtils.isNotBlank(checkShChannelsendListBak)) {
            throw new ApiException(SYS_CODE+".saveChannelsendListBak.checkChannelsendListBak",checkShChannelsendListBak);
        }
        ShChannelsendListBak shChannelsendListBak = makeChannelsendListBak(shChannelsendListBakDomain, null);
        setChannelsendListBakDefault(shChannelsendListBak);
        return shChannelsendListBak;
	}
	
	   /**
     * 渠道发送表历史表实体默认
     * 
     * @param shChannelsendListBak
     * @return
     */
	private void setChannelsendListBakDefault(ShChannelsendListBak shChannelsendListBak){
        //参数为空
		if (null == shChannelsendListBak) {
			return;
		}
        

		// State 0 is set only when the state is null.
		if (null == shChannelsendListBak.getDataState()){
			shChannelsendListBak.setDataState(0);
		}
		// One database clock read feeds both the create and the modified stamp.
		Date date = getSysDate();
		if(null == shChannelsendListBak.getGmtCreate()){
			shChannelsendListBak.setGmtCreate(date);
		}
		shChannelsendListBak.setGmtModified(date);
		
		// A backup built from a live row that already carries a code keeps that code, so the
		// backup and the live row share it.
		if(StringUtils.isBlank(shChannelsendListBak.getChannelsendlistCode())){
        	shChannelsendListBak.setChannelsendlistCode(getNo(null,"ShChannelsendListBak", "shChannelsendListBak", shChannelsendListBak.getTenantCode()));
        }
	}
	
	/**
	    * 渠道发送表历史表领域模型转换实体
	    * 
	    * @param shChannelsendListBakDomain
	    *            
	    * @param shChannelsendListBak
	    * @return ShChannelsendListBak
	    */
	private ShChannelsendListBak makeChannelsendListBak(ShChannelsendListBakDomain shChannelsendListBakDomain,
			ShChannelsendListBak shChannelsendListBak) {
		// Copies onto a new or an existing backup entity. A copy failure is logged and yields
		// null.
		if (null == shChannelsendListBakDomain) {
			return null;
		}
		if(null == shChannelsendListBak){
			shChannelsendListBak = new ShChannelsendListBak();
		}
        try {
			BeanUtils.copyAllPropertys(shChannelsendListBak, shChannelsendListBakDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeChannelsendListBak", e);
			return null;
		}
        
        return shChannelsendListBak;
	}
	
    /**
     * 渠道发送表历史表参数检查
     * 
     * @param shChannelsendListBakDomain
     * @return String
     */
	private String checkChannelsendListBak(ShChannelsendListBakDomain shChannelsendListBakDomain) {
    	//是否为空
		if (null == shChannelsendListBakDomain) {
			// Same rule as the live table: a null domain or a blank tenant code gives a non-blank
			// message.
			return "参数为空";
		}
		String msg = "";
		if(StringUtils.isBlank(shChannelsendListBakDomain.getTenantCode())){
			msg += "TenantCode为空;";
		}
		
		return msg;
	}
	
	/**
	    * 保存渠道发送表历史表信息
	    * 
	    * @param shChannelsendListBak
	    * @return
	    */
	private void saveChannelsendListBakModel(ShChannelsendListBak shChannelsendListBak) throws ApiException {
		// A null entity is skipped; an insert failure becomes ApiException.
		if (null == shChannelsendListBak) {
			return;
		}
        try{
            this.shChannelsendListBakMapper.insert(shChannelsendListBak);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendListBakModel.ex",e);
        }
        
    }


	
	
	/**
	 * 批量保存渠道发送表历史表信息***慎用
	 * @param shChannelsendListBakDomainList
	 * @return
	 */
	public String saveChannelsendListBakBatch(List<ShChannelsendListBakDomain> shChannelsendListBakDomainList)throws ApiException{
		// All domains are validated before the single batch insert. The last entity's code is
		// returned, and a null or empty list returns null.
		if (null != shChannelsendListBakDomainList && !shChannelsendListBakDomainList.isEmpty()){
			List<ShChannelsendListBak> shChannelsendListBakList = new ArrayList<ShChannelsendListBak>();
			String code = "";
			for (ShChannelsendListBakDomain shChannelsendListBakDomain : shChannelsendListBakDomainList) {
				ShChannelsendListBak shChannelsendListBak= createShChannelsendListBak(shChannelsendListBakDomain);
				code = shChannelsendListBak.getChannelsendlistCode();
				shChannelsendListBakList.add(shChannelsendListBak);
			}
		 	//保存
			saveChannelsendListBakBatchModel(shChannelsendListBakList);
			return code;
		}
		return null;
	}
	
	/**
	 * 批量保存渠道发送表历史表信息***慎用
	 * @param shChannelsendListBakList
	 * @return
	 */
	private void saveChannelsendListBakBatchModel(List<ShChannelsendListBak> shChannelsendListBakList)throws ApiException{
		// One insertBatch call for the whole list; any failure becomes a single ApiException.
		if(null!=shChannelsendListBakList&&!shChannelsendListBakList.isEmpty()){
			try{
	            this.shChannelsendListBakMapper.insertBatch(shChannelsendListBakList);
	        }catch(Exception e){
	            throw new ApiException(SYS_CODE+".saveChannelsendListBakBatchModel.ex",e);
	        }
		}
		
	}
	/**
	 * 更新渠道发送表历史表状态
	 * 
	 * @param shChannelsendListBakId
	 */
	public void updateChannelsendListBakState(Integer shChannelsendListBakId, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		
		// A null id returns without error.
		if(null == shChannelsendListBakId) {
			return ;
		}
		//更新状态
		updateStateChannelsendListBakModel(shChannelsendListBakId,dataState,oldDataState,map);
    }
	
	
	/**
	 * 更新渠道发送表历史表状态
	 * 
	 * @param shChannelsendListBakId
	 * @param dataState
	 * @param expmap
	 */
	private void updateStateChannelsendListBakModel(Integer shChannelsendListBakId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
			throws ApiException {
		if(null == shChannelsendListBakId || null == dataState) {
			return;
		}
		
        // The id key here is channelsendlistbakId, not the live table's channelsendlistId. expmap
        // entries added afterwards can override these keys.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendlistbakId", shChannelsendListBakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
        	map.putAll(expmap);
		}
        int i = 0;
        try{
            i = this.shChannelsendListBakMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateChannelsendListBakModel.ex",e);
        }
        
        // Zero rows updated raises .null.
        if(i<=0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendListBakModel.null");
        }
        
    }
	
	/**
	 * 根据单号修改渠道发送表历史表状态
	 * 
	 * @param tenantCode
	 * @param channelsendlistCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	public void updateChannelsendListBakStateByCode(String tenantCode , String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Tenant and code must both be non-blank, or nothing happens.
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateChannelsendListBakModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, map);
	}

	
	/**
	 * 根据单号修改渠道发送表历史表状态
	 * 
	 * @param tenantCode
	 * @param channelsendlistCode
	 * @param dataState
	 * @param oldDataState
	 * @param expmap
	 * @throws ApiException
	 */
	private void updateStateChannelsendListBakModelByCode(String tenantCode , String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		// A blank code or null state returns without error.
		if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
			return;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendlistCode", channelsendlistCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = this.shChannelsendListBakMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendListBakModelByCode.ex", e);
		}

		// Any positive count passes; zero raises .null.
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendListBakModelByCode.null");
		}

	}

	/**
	 * 修改渠道发送表历史表
	 * 
	 * @param shChannelsendListBakDomain
	 */
	public void updateChannelsendListBak(ShChannelsendListBakDomain shChannelsendListBakDomain) throws ApiException {
		// Same read, merge and write sequence as the live-table update, keyed by
		// channelsendlistbakId.
		String checkShChannelsendListBak = checkChannelsendListBak(shChannelsendListBakDomain);
		if(StringUtils.isNotBlank(checkShChannelsendListBak)){
			throw new ApiException(SYS_CODE+".updateChannelsendListBak.checkChannelsendListBak",checkShChannelsendListBak);
		}
		// Reached only after validation has rejected a null domain.
		ShChannelsendListBak oldShChannelsendListBak = getChannelsendListBakModelById(shChannelsendListBakDomain.getChannelsendlistbakId());
		if(null == oldShChannelsendListBak){
			// A missing row and a failed read both raise .null.
			throw new ApiException(SYS_CODE+".updateChannelsendListBak.null","数据为空");
		}
		ShChannelsendListBak shChannelsendListBak = makeChannelsendListBak(shChannelsendListBakDomain , oldShChannelsendListBak);
		setChannelsendListBakUpdataDefault(shChannelsendListBak); 
		updateChannelsendListBakModel(shChannelsendListBak);
    }
	
	
	   /**
     * 渠道发送表历史表数据修改默认
     * 
     * @param shChannelsendListBak
     */
	private void setChannelsendListBakUpdataDefault(ShChannelsendListBak shChannelsendListBak) {
		//参数为空
		if (null == shChannelsendListBak) {
			return;
		}
		
		// Only the modified stamp is refreshed on update.
		shChannelsendListBak.setGmtModified(getSysDate());
	}
	
	
	
	/**
     * 根据ID获取渠道发送表历史表
     * 
     * @param shChannelsendListBakId
     * @return
     */
	private ShChannelsendListBak getChannelsendListBakModelById(Integer shChannelsendListBakId) {
		// A read failure is logged and returns null, the same result as a missing id.
		if(null == shChannelsendListBakId) {
			return null;
		}
        try{
            return this.shChannelsendListBakMapper.selectByPrimaryKey(shChannelsendListBakId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getChannelsendListBakModelById", e);
            return null;
        }
    }
	
	   /**
     * 修改渠道发送表历史表
     * 
     * @param shChannelsendListBak
     */
	private void updateChannelsendListBakModel(ShChannelsendListBak shChannelsendListBak) throws ApiException {
		if(null == shChannelsendListBak) {
			return;
		}
		int i = 0;
        try{
            i = this.shChannelsendListBakMapper.updateByPrimaryKey(shChannelsendListBak);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateChannelsendListBakModel.ex",e);
        }
        
        // The full update must touch exactly one row.
        if(1 != i){
            throw new ApiException(SYS_CODE+".updateChannelsendListBakModel.num");
        }
        
    }
	
    /**
     * 通过ID获取渠道发送表历史表
     * 
     * @param shChannelsendListBakId
     * @return
     */
	public ShChannelsendListBak getChannelsendListBak(Integer shChannelsendListBakId) {
		// A null id returns null without querying.
		if(null == shChannelsendListBakId) {
			return null;
		}
        return getChannelsendListBakModelById(shChannelsendListBakId);
    }
    
    /**
     * 删除渠道发送表历史表
     * 
     * @param shChannelsendListBakId
     */
	public void deleteChannelsendListBak(Integer shChannelsendListBakId) throws ApiException {
		// A null id is ignored.
		if(null == shChannelsendListBakId) {
			return ;
		}
        deleteChannelsendListBakModel(shChannelsendListBakId);
    }
    
    
    
    /**
     * 删除渠道发送表历史表
     * 
     * @param shChannelsendListBakId
     */
	private void deleteChannelsendListBakModel(Integer shChannelsendListBakId) throws ApiException {
		if(null == shChannelsendListBakId) {
			return;
		}
		
		int i = 0;
        try{
            i = this.shChannelsendListBakMapper.deleteByPrimaryKey(shChannelsendListBakId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteChannelsendListBakModel.ex",e);
        }
        
        // The delete must remove exactly one row, otherwise .num is raised.
        if(1 != i){
            throw new ApiException(SYS_CODE+".deleteChannelsendListBakModel.num");
        }
        
    }
	
	   /**
     * 查询渠道发送表历史表
     * 
     * @param map
     * @return
     */
	public QueryResult<ShChannelsendListBak> queryChannelsendListBakPage(Map<String, Object> map) {
        // Page rows and total count come from two mapper calls on the same map; only the record
        // count is set on PageTools.
        List<ShChannelsendListBak> shChannelsendListBakList = queryChannelsendListBakModelPage(map);
        QueryResult<ShChannelsendListBak> queryResult = new QueryResult<ShChannelsendListBak>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendListBak(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(shChannelsendListBakList);
        return queryResult;
    }
    
    
	/**
     * 查询渠道发送表历史表
     * 
     * @param map 
     * @return int
     */
	private int countChannelsendListBak(Map<String, Object> map) {
		// Errors leave the count at 0.
		int i = 0;
        try{
            i = this.shChannelsendListBakMapper.count(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".countChannelsendListBak", e);
        }
        
        return i;
    }
	
	   /**
     * 分页查询渠道发送表历史表
     * 
     * @param parammap 
     * @return List<ShChannelsendListBak>
     */
	private List<ShChannelsendListBak> queryChannelsendListBakModelPage(Map<String, Object> parammap) {
        // Errors are logged and return null.
        try{
            return this.shChannelsendListBakMapper.query(parammap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".queryChannelsendListBakModel", e);
            return null;
        }
    }
	
	
	/**
	 * 通过编码获取渠道发送表历史表
	 * 
	 * @param tenantCode
	 *            租户
	 * @param channelsendlistCode
	 *            渠道发送表Code
	 * @return
	 * @throws ApiException
	 */
	public ShChannelsendListBak getChannelsendListBakByCode(String tenantCode , String channelsendlistCode) throws ApiException {
		// Blank tenant or code returns null; otherwise both become lookup keys.
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendlistCode", channelsendlistCode);
		return getChannelsendListBakModelByCode(map);
		
	}
	

	/**
	 * 根据编码获取渠道发送表历史表
	 * 
	 * @param map
	 * @return
	 */
	private ShChannelsendListBak getChannelsendListBakModelByCode(Map<String, Object> map) {
		// A null or empty map, a failed query and no match all return null.
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.shChannelsendListBakMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelsendListBakModelByCode", e);
			return null;
		}
	}
	
	

    
    /**
	 * 通过编码删除渠道发送表历史表
	 * 
	 * @param tenantCode
	 *            租户
	 * @param channelsendlistCode
	 *            渠道发送表Code
	 */
	public void deleteChannelsendListBakByCode(String tenantCode , String channelsendlistCode) throws ApiException {
		// Blank input is ignored without error.
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendlistCode", channelsendlistCode);
		delChannelsendListBakModelByCode(map);
	}
    
    
    /**
	 * 根据编码删除渠道发送表历史表信息
	 *
	 * @param map
	 */
	private void delChannelsendListBakModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = this.shChannelsendListBakMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delChannelsendListBakModelByCode.ex", e);
		}
		// Anything other than exactly one deleted row throws .num.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delChannelsendListBakModelByCode.num");
		}
	}

	/*
	 *渠道推送
	 */
	public String saveApiSendChannelsendlist(ShChannelsendList shChannelsendList) throws ApiException {
		
		// Returns an empty string on success and a non-empty message on failure. A row without a
		// code or tenant is rejected with a fixed message before any remote call.
		if(null == shChannelsendList || StringUtils.isBlank(shChannelsendList.getChannelsendlistCode()) || StringUtils.isBlank(shChannelsendList.getTenantCode())){
			return "param is null";
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		Map<String, Object> callparamMap = new HashMap<String, Object>();
		// buildParam fills paramMap; a non-blank return is treated as an error and returned to the
		// caller.
		String parammsg = buildParam(shChannelsendList, paramMap, callparamMap);
		if(StringUtils.isNotBlank(parammsg)){
			logger.error(SYS_CODE + ".saveApiSendChannelsendlist.buildParam", paramMap.toString());
			return parammsg;
		}
		// For the transfer API this adds the raw text beside the taTransferaBean entry; for any
		// other API it repeats the entry buildParam already set.
		paramMap.put(shChannelsendList.getChannelsendType(), shChannelsendList.getChannelsendTxt());
		try {
			// The API code stored on the row selects the target. The reply is cast to String, so a
			// non-string reply throws ClassCastException, which the catch below turns into a
			// message.
			String msg=(String)getInternalRouter().inInvoke(shChannelsendList.getChannelsendApiApicode(), "1.0", "0", paramMap);
			// A blank reply counts as success and goes straight to the backup step.
			if(StringUtils.isNotBlank(msg)){
				msg=msg.trim();
				// A reply that starts with a brace is read as a JSON map of strings and must have
				// state equal to success. For example, state success passes, while state fail or
				// no state key is returned as the error.
				if(msg.indexOf("{")==0){
					Map<String,String> m = JsonUtil.buildNormalBinder().getJsonToMap(msg,String.class,String.class);
					if(MapUtil.isEmpty(m)||StringUtils.isBlank(m.get("state"))||!"success".equals(m.get("state"))){
						this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist.m", msg);
						// Error text longer than 200 characters is cut to its first 200.
						if(msg.length()>200){
							msg=msg.substring(0, 200);
						}
						return msg;
					}
					
				}else{
					
					// A plain reply passes only if it reads success in any letter case: SUCCESS
					// passes, ok fails.
					if(!"success".equals(msg.toLowerCase())){
						this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist.m1", msg);
						if(msg.length()>200){
							msg=msg.substring(0, 200);
						}
						return msg;
					}
				}
			}
		} catch (Exception e) {
			logger.error(SYS_CODE + ".saveApiSendChannelsendlist.ex", e);
			return "调用异常:"+e.getMessage();
		}
		// On success the live row is copied into a backup domain. A copy failure is only logged,
		// so the backup save may then throw because the tenant code is blank.
		ShChannelsendListBakReDomain pmChannelsendlistbakDomain = new ShChannelsendListBakReDomain();
		try {
			BeanUtils.copyAllPropertys(pmChannelsendlistbakDomain, shChannelsendList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".saveApiSendChannelsendlist.make", e);
		}
		// saveChannelsendListBak throws on a validation or insert failure, so this method can
		// still throw after the remote call has succeeded.
		String usersendBakCode = saveChannelsendListBak(pmChannelsendlistbakDomain);
		if(StringUtils.isBlank(usersendBakCode)){
			logger.error(SYS_CODE + ".saveApiSendChannelsendlist.bak", "添加失败");
			return "bak异常";
		}
		// The live row is deleted only after its backup has been saved. If this delete does not
		// remove exactly one row, ApiException is thrown.
		deleteChannelsendListByCode(shChannelsendList.getTenantCode(), shChannelsendList.getChannelsendlistCode());
		return "";
	}
	

	/**
	 * Public entry point that runs one full pass of the paged loader.
	 */
	public void loadSendChannelsendlistProcess() {
		loadDb();
	}
	/**
	 * Pages through the live table ordered by creation time, oldest first. Each round it asks the
	 * shared engine for the start row and the page size.
	 */
	private void loadDb() {
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");
			int startRow = 0;
			boolean flag = true;
			QueryResult<ShChannelsendList> result = null;
			do {
				// The start row comes from the engine on every round, so the local value taken
				// from the previous page result is overwritten here.
				startRow = getEsSendEngineService().getStartRow();
				map.put("startRow", startRow);
				map.put("rows", getEsSendEngineService().getPage());
				result = queryChannelsendListPage(map);
				// Each non-empty page is handed to the engine as a new put task. A short page ends
				// the loop: with a page size of 100, a page of 37 rows is the last one. An empty
				// or failed page also ends it.
				if(null!=result&&null!=result.getPageTools()&&null!=result.getRows()&&!result.getRows().isEmpty()){
					startRow = result.getPageTools().getRecordCountNo();
					getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(), result.getRows()));
					if(result.getRows().size()!=getEsSendEngineService().getPage()){
						flag = false;
					}
				}else{
					flag = false;
				}
				// Pauses five seconds after every page, including the last one.
				Thread.sleep(5000);
			} while (flag);
			// initStartRow is reached only when paging ends without an exception.
			getEsSendEngineService().initStartRow();
		} catch (Exception e) {
			// Any failure, including an interrupted sleep, is rethrown as ApiException, and
			// initStartRow is skipped.
			throw new ApiException(SYS_CODE+".loadDb.an.e" ,e);
		}
	}


	/**
	 * One engine is shared by every instance of this class in the JVM. It is created lazily under
	 * the lock below.
	 */
	private static EsSendEngineService esSendEngineService;
	/**
	 * Returns an empty string for both branches. The transfer API gets a converted bean; every
	 * other API gets the raw text under the row's send type.
	 */
	private String buildParam(ShChannelsendList shChannelsendList,Map<String, Object> paramMap, Map<String, Object> callparamMap) {
		logger.error(SYS_CODE + ".buildParam"+shChannelsendList.getChannelsendApiApicode());
		if(null == shChannelsendList || null == paramMap || null == callparamMap){
			return null;
		}

		
		// Only the API code ta.taTransfera.saveTransferaBeanOne triggers conversion: the row's
		// text is parsed as a settlement record and its fields are mapped onto a transfer bean.
		if(shChannelsendList.getChannelsendApiApicode().equals("ta.taTransfera.saveTransferaBeanOne")){
			ShShsettlList shShsettlList = (ShShsettlList) JsonUtil.buildNormalBinder().getJsonToObject(shChannelsendList.getChannelsendTxt(), ShShsettlList.class);
			// Text that cannot be parsed is logged and still returns an empty string, so the push
			// continues with only the raw-text entry the caller adds.
			if(shShsettlList ==null){
				logger.error(SYS_CODE + ".buildParam.pmPromotionDomain", JsonUtil.buildNonDefaultBinder().toJson(shChannelsendList));
				return "";
			}
			TaTransferaBean taTransferaBean=new TaTransferaBean();
			 taTransferaBean.setTenantCode(shShsettlList.getTenantCode());
			 // The settlement amount feeds both the bean total and its single detail line, so the
			 // one line's money always equals the total.
			 taTransferaBean.setTransferaMoney(shShsettlList.getShsettlListAmt());
			 taTransferaBean.setTransferaName(shShsettlList.getShsettlOplistOpname());
			 taTransferaBean.setTransferaRemark(shShsettlList.getShsettlOplistOpremark());
			 taTransferaBean.setTransferaType("10");
			 taTransferaBean.setTransferaOpcode(shShsettlList.getShsettlListCode());
			 // The user info code is taken from getMemberCcode, and the detail line's user code
			 // below from getMemberBcode.
			 taTransferaBean.setUserinfoCode(shShsettlList.getMemberCcode());
			 taTransferaBean.setMemberCode(shShsettlList.getMemberCode());
			 taTransferaBean.setMemberName(shShsettlList.getMemberName());
			 taTransferaBean.setMemberMcode(shShsettlList.getMemberMcode());
			 taTransferaBean.setMemberMname(shShsettlList.getMemberMname());
			 taTransferaBean.setChannelCode(shShsettlList.getChannelCode());
			 taTransferaBean.setChannelName(shShsettlList.getChannelName());
			 taTransferaBean.setGoodsClass(shShsettlList.getGoodsClass());
			 
			 // The list is attached to the bean before it is filled; since the bean holds this
			 // same list, the later add is visible through the bean.
			 List<TaTransferaListBean>taTransferaListBeanList=new ArrayList<TaTransferaListBean>();
			 taTransferaBean.setTaTransferaListBeanList(taTransferaListBeanList);
			 	TaTransferaListBean taTransferaListBean=new TaTransferaListBean();
			 	taTransferaListBean.setTransferaListUcode(shShsettlList.getMemberBcode());
			 	taTransferaListBean.setTransferaListMoney(shShsettlList.getShsettlListAmt());
			 	taTransferaListBean.setTransferaListRemark(shShsettlList.getShsettlOplistOpremark());
			 	taTransferaListBeanList.add(taTransferaListBean);
			 	
			// The bean is serialised to JSON and sent under the fixed key taTransferaBean.
			paramMap.put("taTransferaBean", JsonUtil.buildNormalBinder().toJson(taTransferaBean));
		}else{
			paramMap.put(shChannelsendList.getChannelsendType(), shChannelsendList.getChannelsendTxt());
		}
		return "";
	}
	 /**
	  * Guards lazy creation of the shared engine; every call to the getter takes this lock, so
	  * creation happens at most once.
	  */
	 private static Object lock = new Object();  
	/**
	 * On the first call it builds the engine from the Spring beans shChannelsendListService and
	 * internalRouter, then registers poll threads. Later calls return the same instance.
	 */
	public static EsSendEngineService getEsSendEngineService() {
		 synchronized (lock) {  
				if(null ==esSendEngineService ){
					esSendEngineService = new EsSendEngineService(
							(ShChannelsendListService)SpringApplicationContextUtil.getBean("shChannelsendListService"),
							(InternalRouter)SpringApplicationContextUtil.getBean("internalRouter"));
					// 启动80个发送线程
					for(int i=0;i<80;i++){  
						// The loop count of 80 sets how many poll workers are added to the engine.
						esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
					}
				}
				return esSendEngineService;
		 }
	}

}
