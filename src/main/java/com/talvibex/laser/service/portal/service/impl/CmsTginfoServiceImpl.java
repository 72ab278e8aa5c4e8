/*
 * Keeps site records, each tying a tenant, product app, member and channel to company and exchange
 * URLs, in step with several DisUtil hash caches. Saves first validate the input. They then insert
 * a new row or merge into an existing one through CmsTginfoMapper, refresh the cache entries, and
 * build the site's menu tree. Menus come either from a template tree cloned on a shared background
 * pool or from a product menu tree fetched by a remote call, depending on a per-tenant setting.
 * Other entry points create one site per product environment for a channel or user, or copy
 * template menus with their content titles and lists to per-user site codes. loadcache rebuilds
 * the caches from a full query.
 */
package com.talvibex.laser.service.portal.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.dao.CmsTginfoMapper;
import com.talvibex.laser.service.portal.domain.CmsContlistDomain;
import com.talvibex.laser.service.portal.domain.CmsConttitleDomain;
import com.talvibex.laser.service.portal.domain.CmsTginfoDomain;
import com.talvibex.laser.service.portal.domain.CmsTginfoMenuDomain;
import com.talvibex.laser.service.portal.domain.DisChannelDomain;
import com.talvibex.laser.service.portal.domain.TmProappEnvDomain;
import com.talvibex.laser.service.portal.domain.TmProappMenuReDomain;
import com.talvibex.laser.service.portal.domain.UmUser;
import com.talvibex.laser.service.portal.domain.UmUserinfo;
import com.talvibex.laser.service.portal.model.CmsContlist;
import com.talvibex.laser.service.portal.model.CmsConttitle;
import com.talvibex.laser.service.portal.model.CmsTginfo;
import com.talvibex.laser.service.portal.model.CmsTginfoMenu;
import com.talvibex.laser.service.portal.service.CmsConttitleService;
import com.talvibex.laser.service.portal.service.CmsTginfoMenuService;
import com.talvibex.laser.service.portal.service.CmsTginfoService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * online域名关联表 服务实现<br/>
 */

public class CmsTginfoServiceImpl extends BaseServiceImpl implements CmsTginfoService {

	/**
	 * Prefix for every log key and ApiException code raised here, so errors can be traced back to
	 * this service.
	 */
	public static final String SYS_CODE = "cms.CmsTginfoServiceImpl";

	private CmsTginfoMapper cmsTginfoMapper;
	/**
	 * Used to query, save, re-state and delete menu rows during the menu build and copy paths.
	 */
	private CmsTginfoMenuService cmsTginfoMenuService;
	/**
	 * Package-private and set through setCmsConttitleService. Used by the menu clone, copy and
	 * delete paths to read and write content titles and content lists.
	 */
	CmsConttitleService cmsConttitleService;

	public void setCmsTginfoMapper(CmsTginfoMapper cmsTginfoMapper) {
		this.cmsTginfoMapper = cmsTginfoMapper;
	}



	public CmsTginfoMenuService getCmsTginfoMenuService() {
		return cmsTginfoMenuService;
	}

	public void setCmsTginfoMenuService(CmsTginfoMenuService cmsTginfoMenuService) {
		this.cmsTginfoMenuService = cmsTginfoMenuService;
	}

	public void setCmsConttitleService(CmsConttitleService cmsConttitleService) {
		this.cmsConttitleService = cmsConttitleService;
	}

	/**
	 * Takes the time from the database rather than the JVM clock, so gmtCreate and gmtModified
	 * follow the database time. On failure it logs and returns null, so the caller stores a null
	 * timestamp instead of failing the save.
	 */
	private Date getSysDate() {
        try {
            return cmsTginfoMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Collects every failed rule into one semicolon-separated message instead of stopping at the
     * first. An empty string means the input passed. OauthEnvCode and TenantCode are both
     * required, and at least one of the two URLs. Example: tenant set, env code blank and both
     * URLs blank gives "OauthEnvCode为空;" followed by the proapp code and the URL message.
     */
    private String checkTginfo(CmsTginfoDomain cmsTginfoDomain) {
        if (null == cmsTginfoDomain) {
            return "参数为空";
        }
        String msg = "";
		if(StringUtils.isBlank(cmsTginfoDomain.getOauthEnvCode())){
			msg += "OauthEnvCode为空;";
		}
		if(StringUtils.isBlank(cmsTginfoDomain.getTenantCode())){
			msg += "TenantCode为空;";
		}
		// Fails only when both URLs are blank. One URL is enough because updateCache indexes each
		// URL separately and skips a blank one.
		if(StringUtils.isBlank(cmsTginfoDomain.getTginfoExchangeurl()) && StringUtils.isBlank(cmsTginfoDomain.getTginfoCompanyurl())){
			msg += cmsTginfoDomain.getProappCode() + " TginfoCompanyurl、TginfoExchangeurl为空;";
		}
		
        return msg;

    }

    /**
     * Fills defaults before an insert. dataState becomes 0 and gmtCreate the database time only
     * when they are unset. gmtModified is always refreshed, and a blank tginfoCode gets a fresh
     * UUID, which saveTginfo then returns as the new site code.
     */
    private void setTginfoDefault(CmsTginfo cmsTginfo) {
        if (null == cmsTginfo) {
            return;
        }
		if (null == cmsTginfo.getDataState()) {
            cmsTginfo.setDataState(0);
        }
		if (null == cmsTginfo.getGmtCreate()) {
            cmsTginfo.setGmtCreate(this.getSysDate());
        }
        cmsTginfo.setGmtModified(this.getSysDate());
		if(StringUtils.isBlank(cmsTginfo.getTginfoCode())){
			cmsTginfo.setTginfoCode(this.createUUIDString());
		}
		
    }

	/**
	 * Returns the mapper's maximum code, or 0 when the query throws.
	 */
	private int getTginfoMaxCode() {
		int code = 0;
		try {
			return cmsTginfoMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getTginfoMaxCode", e);
			return code;
		}
	}
	
    /**
     * The update path refreshes only gmtModified, so the creation time and code loaded from the
     * stored row are kept.
     */
    private void setTginfoUpdataDefault(CmsTginfo cmsTginfo) {
        if (null == cmsTginfo) {
            return;
        }
        cmsTginfo.setGmtModified(this.getSysDate());
    }

    /**
     * Any mapper failure is rethrown as ApiException so the calling save fails. A null model is a
     * silent no-op.
     */
    private void saveTginfoModel(CmsTginfo cmsTginfo) throws ApiException {
        if (null == cmsTginfo) {
            return;
        }
        try{
           cmsTginfoMapper.insert(cmsTginfo);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveTginfoModel.ex", e);
        }
    }

    /**
     * Returns null both for a null id and for a query error, so callers cannot tell a missing row
     * from a failed read.
     */
    private CmsTginfo getTginfoModelById(Integer tginfoId) {
        if(null == tginfoId) {
            return null;
        }
        try{
           return cmsTginfoMapper.selectByPrimaryKey(tginfoId);
        }catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTginfoModelById", e);
            return null;
        }
    }

    /**
     * A null or empty filter returns null without calling the mapper. Other query errors are
     * logged and also give null.
     */
    public CmsTginfo getTginfoModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try{
            return cmsTginfoMapper.getByCode(map);
        }catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTginfoModelByCode", e);
            return null;
        }
    }

    /**
     * Deleting by code must remove exactly one row. Zero rows, or more than one, raise a ".num"
     * ApiException after the mapper has run.
     */
    public void delTginfoModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try{
            i = cmsTginfoMapper.delByCode(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delTginfoModelByCode.ex", e);
        }
        if(1 != i){
            throw new ApiException(SYS_CODE + ".delTginfoModelByCode.num");
        }
    }

    /**
     * Same one-row rule as delete by code, applied to the primary key. A null id returns without
     * touching the table.
     */
    private void deleteTginfoModel(Integer tginfoId) throws ApiException {
        if(null == tginfoId) {
            return;
        }
        int i=0;
        try{
            i = cmsTginfoMapper.deleteByPrimaryKey(tginfoId);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteTginfoModel.ex", e);
        }
        if(1 != i) {
             throw new ApiException(SYS_CODE + ".deleteTginfoModel.num");
        }
    }

    /**
     * Writes through updateByPrimaryKeySelective. The affected row count is not checked here,
     * unlike the delete helpers.
     */
    private void updateTginfoModel(CmsTginfo cmsTginfo) throws ApiException {
        if (null == cmsTginfo) {
            return;
        }
        try{
           cmsTginfoMapper.updateByPrimaryKeySelective(cmsTginfo);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateTginfoModel.ex", e);
        }
    }

    /**
     * Sends id, new state and expected old state to the mapper in one map. A count of zero or less
     * raises ".null", so an update that matched no row surfaces as an error. A null id or new
     * state returns silently and nothing is written.
     */
    private void updateStateTginfoModel(Integer tginfoId,Integer dataState,Integer oldDataState) throws ApiException {
        if (null == tginfoId  || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<>();
		map.put("tginfoId", tginfoId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
        int i=0;
        try{
            i = cmsTginfoMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateTginfoModel.ex", e);
        }
        if(i <= 0) {
             throw new ApiException(SYS_CODE + ".updateStateTginfoModel.null");
        }
    }
	
    /**
     * Copies properties from the domain object into the given model, or into a new model when none
     * is passed. The model is the copy target, so merging into a loaded row overlays the input's
     * values on it. Returns null when the copy throws.
     */
    private CmsTginfo makeTginfo(CmsTginfoDomain cmsTginfoDomain, CmsTginfo cmsTginfo) {
        if (null == cmsTginfoDomain) {
            return null;
        }
        if(null == cmsTginfo){
            cmsTginfo = new CmsTginfo();
        }
        try{
            BeanUtils.copyAllPropertys(cmsTginfo, cmsTginfoDomain);
        }catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeTginfo", e);
            return null;
        }
        return cmsTginfo;
    }
	/**
	 * Looks up a cached channel in map "DisChannel-memberCode" by field memberCode + "-0-" +
	 * tenantCode. For member M1 and tenant T1 the field is "M1-0-T1". A hit with a non-blank
	 * channel code overwrites both the channel code and name on the model.
	 */
	private void makeTgInfoChannelCode(CmsTginfoDomain cmsTginfoDomain,CmsTginfo cmsTginfo){

		DisChannelDomain channelDomain = SupDisUtil.getMapJson("DisChannel-memberCode",cmsTginfoDomain.getMemberCode()+ "-" + "0" + "-" + cmsTginfoDomain.getTenantCode() ,DisChannelDomain.class);

		if(channelDomain != null && StringUtils.isNotBlank(channelDomain.getChannelCode())){
			cmsTginfo.setChannelCode(channelDomain.getChannelCode());
			cmsTginfo.setChannelName(channelDomain.getChannelName());
		}
	}
    /**
     * Returns the mapper list, or null on error. The same query serves paging and the existence
     * check in the save methods.
     */
    private List<CmsTginfo> queryTginfoModelPage(Map<String, Object> parammap) {
        try{
            return cmsTginfoMapper.query(parammap);
        }catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryTginfoModel", e);
            return null;
        }
    }

     /**
      * Returns 0 when the count query throws, so a failed count reads as an empty result.
      */
     private int countTginfo(Map<String, Object> map) {
		int i = 0;
        try{
            i = cmsTginfoMapper.count(map);
        }catch (Exception e) {
            this.logger.error(SYS_CODE + ".countTginfo", e);
        }
        	return i;
	}

    /**
     * Inserts the whole list in one mapper call. A null or empty list is a no-op, and any failure
     * becomes ApiException.
     */
    private void saveTginfoBatchModel(List<CmsTginfo> cmsTginfoList) throws ApiException {
        if (null == cmsTginfoList || cmsTginfoList.isEmpty()) {
            return;
        }
        try{
           cmsTginfoMapper.insertBatch(cmsTginfoList);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveTginfoBatchModel.ex", e);
        }
    }

    /**
     * 新增online域名关联表
     *
     * @param cmsTginfoDomain
     * @return 新增结果
     */
    @Override
    public String saveTginfo(CmsTginfoDomain cmsTginfoDomain) throws ApiException {
         // Validation runs before any lookup or write, so invalid input never reaches the table or
         // cache.
         String msg = this.checkTginfo(cmsTginfoDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveTginfo.checkTginfo", msg);
        }
		// The existence key is tenant, proapp, channel, member and member mcode. Null values are
		// put into the map as well and passed to the query unchanged.
		Map<String, Object> map=new HashMap<>();
		map.put("tenantCode",cmsTginfoDomain.getTenantCode());
		map.put("proappCode",cmsTginfoDomain.getProappCode());
		map.put("channelCode",cmsTginfoDomain.getChannelCode());
		map.put("memberCode",cmsTginfoDomain.getMemberCode());
		map.put("memberMcode",cmsTginfoDomain.getMemberMcode());
		boolean saveflag = true;
		CmsTginfo oldCmsTginfo = null;
		CmsTginfo cmsTginfo = null;
		// An existing row is looked up only when a proapp code is given. Without one, every call
		// inserts a new row.
		if(StringUtils.isNotBlank(cmsTginfoDomain.getProappCode())) {
			List<CmsTginfo> list = this.queryTginfoModelPage(map);
			if(ListUtil.isNotEmpty(list)){
				saveflag = false;
				// When several rows match the key, the first one returned is merged and updated.
				oldCmsTginfo = list.get( 0 );
			}
		}
		String code = "";
		// Logs the chosen branch and the input as JSON through the error level.
		logger.error(SYS_CODE + "saveTginfo.saveflag","" + saveflag + "cmsTginfo=" + JsonUtil.buildNonNullBinder().toJson(cmsTginfoDomain));
		// Insert branch: copy the input, apply the cached channel, fill defaults, insert. The
		// returned code is the one setTginfoDefault kept or generated.
		if(saveflag){
			cmsTginfo = this.makeTginfo(cmsTginfoDomain, null);
			makeTgInfoChannelCode(cmsTginfoDomain,cmsTginfo);
			this.setTginfoDefault(cmsTginfo);
			this.saveTginfoModel(cmsTginfo);
			logger.error(SYS_CODE + "saveTginfo.cmsTginfo",JsonUtil.buildNonDefaultBinder().toJson(cmsTginfo));
			code = cmsTginfo.getTginfoCode();
		}else{
			// The stored code is captured before the merge and set back after the update. This way
			// the cache and menu steps below use the stored code whatever the input carried in its
			// tginfoCode.
			code = oldCmsTginfo.getTginfoCode();
			cmsTginfo = this.makeTginfo(cmsTginfoDomain, oldCmsTginfo);
			this.setTginfoUpdataDefault(cmsTginfo);
			this.updateTginfoModel(cmsTginfo);
			cmsTginfo.setTginfoCode(code);
			logger.error(SYS_CODE + "saveTginfo.cmsTginfo",JsonUtil.buildNonDefaultBinder().toJson(cmsTginfo));
		}
		// updateCache resolves URL placeholders in this model in place. savemenu then needs only
		// the codes.
		updateCache(cmsTginfo);
			savemenu(code,cmsTginfo.getProappCode(),cmsTginfo.getTenantCode());
		return code;
    }
	/**
	 * 新建站点并创建渠道
	 * @param cmsTginfoDomain
	 * @return
	 * @throws ApiException
	 */
	@Override
	public String saveTginfoAndChannel(CmsTginfoDomain cmsTginfoDomain) throws ApiException {
		//保存渠道，得到渠道code
		HashMap<String,Object> param = new HashMap<>();
		param.put("cmsTginfoDomain",JsonUtil.buildNormalBinder().toJson(cmsTginfoDomain));
		// The input, serialised to JSON, goes to the remote channel API, and the returned string
		// is taken as the new channel code.
		String channelCode = internalInvoke("dis.channelsendBase.sendSaveChannleTginfo", param);

		// A blank result stops here, before validation, so nothing is written locally when channel
		// creation fails.
		if(StringUtils.isBlank(channelCode)){
			throw new ApiException(SYS_CODE + ".saveTginfo.makeDisChannel", "渠道创建失败,请联系管理员");
		}
		// The channel code is set before validation and the lookup, so it becomes part of the
		// existence key.
		cmsTginfoDomain.setChannelCode(channelCode);
		String msg = this.checkTginfo(cmsTginfoDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveTginfo.checkTginfo", msg);
		}
		//1.根据产品和商家编号在站点表查询是否有关联关系
		Map<String,Object> map = new HashMap<>();
		map.put("tenantCode",cmsTginfoDomain.getTenantCode());
		map.put("proappCode",cmsTginfoDomain.getProappCode());
		map.put("channelCode",cmsTginfoDomain.getChannelCode());
		map.put("memberCode",cmsTginfoDomain.getMemberCode());
		map.put("memberMcode",cmsTginfoDomain.getMemberMcode());
		boolean saveflag = true;
		CmsTginfo oldCmsTginfo = null;
		CmsTginfo cmsTginfo = null;
		// Same insert-or-merge logic as saveTginfo, without the cached channel lookup and without
		// the logging.
		if(StringUtils.isNotBlank(cmsTginfoDomain.getProappCode())) {
			List<CmsTginfo> list = this.queryTginfoModelPage(map);
			if(ListUtil.isNotEmpty(list)){
				saveflag = false;
				oldCmsTginfo = list.get( 0 );
			}
		}
		String code = "";
		if(saveflag){
			cmsTginfo = this.makeTginfo(cmsTginfoDomain, null);
			this.setTginfoDefault(cmsTginfo);
			this.saveTginfoModel(cmsTginfo);
			code = cmsTginfo.getTginfoCode();
		}else{
			code = oldCmsTginfo.getTginfoCode();
			cmsTginfo = this.makeTginfo(cmsTginfoDomain, oldCmsTginfo);
			this.setTginfoUpdataDefault(cmsTginfo);
			this.updateTginfoModel(cmsTginfo);
			cmsTginfo.setTginfoCode(code);
		}
		updateCache(cmsTginfo);
		savemenu(code,cmsTginfo.getProappCode(),cmsTginfo.getTenantCode());
		return code;
	}

	/**
	 * Remote API that savemenuOld calls with proappCode and tenantCode to fetch the product's menu
	 * tree as JSON.
	 */
	String apiCode = "tm.proapp.queryMenuHtmlByProapp";
	/**
	 * Cache map read by getUrl; its fields have the form tenant-type-code.
	 */
	private static String DDF_KEY = "DdFalgSetting-key";
	/**
	 * Fallback tenant in getUrl. Also the tenant under which savemenunew looks up the template
	 * menus.
	 */
	private static String tenant_Code = "00000000";
	/**
	 * Passed to getUrl as both the setting type and the setting code when choosing the menu path.
	 */
	private static String Proapp_Menu = "proappMenu";
	/**
	 * Reads one setting from the DDF_KEY map, trying the caller's tenant first and then
	 * tenant_Code. For tenant T1 it reads field "T1-proappMenu-proappMenu", and if that is empty,
	 * "00000000-proappMenu-proappMenu". Any blank argument returns null without a lookup.
	 */
	private String getUrl(String tenantCode, String flagSettingType, String flagSettingCode) {

		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode))
			return null;

		String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);

		String value = SupDisUtil.getMap(DDF_KEY, field);

		if(StringUtils.isEmpty(value))
		{
			field = tenant_Code.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);

			value =  SupDisUtil.getMap(DDF_KEY, field);
		}

		return value;
	}
	/**
	 * Chooses how the site's menus are built. A blank code or tenant skips menus entirely.
	 */
	private void savemenu(String tginfoCode,String proappCode,String tenantCode){
		if(StringUtils.isBlank(proappCode) || StringUtils.isBlank(tginfoCode) || StringUtils.isBlank(tenantCode))
			return;
		// The setting is a comma-separated list of proapp codes.
		String url = getUrl(tenantCode, Proapp_Menu, Proapp_Menu);
		boolean flag = false;
		if(StringUtils.isNotBlank(url)){
			String[] split = url.split(",");
			for(String proappCpdeStr : split){
				// Exact string match with no trimming, so a setting "P1, P2" does not match "P2".
				// Example: setting "P1,P2" with proapp P2 sets flag to true and takes the clone
				// path.
				if(proappCpdeStr.equals(proappCode)){
					flag = true;
				}
			}
		}
		logger.error(SYS_CODE + "savemenu.flag","flag=" + flag + "tginfoCode="+tginfoCode + "proappCode=" + proappCode);
		// A listed proapp clones the template tree on the background pool. Any other proapp
		// fetches the product menu tree synchronously through savemenuOld.
		if(flag){
			sendsavemenunew(tginfoCode,proappCode,tenantCode);
		}else {
			savemenuOld(tginfoCode,proappCode,tenantCode);
		}

	}
	/**
	 * The shared pool has two threads, so menu cloning runs after the calling transaction has
	 * returned, and clones run one at a time. Errors inside the task are not reported to the
	 * caller.
	 */
	private final static ExecutorService pool = Executors.newFixedThreadPool(2);


	/**
	 * Submits the clone and returns at once, so the save method returns its code before the menus
	 * exist. The final parameters are captured by the anonymous task.
	 */
	private void sendsavemenunew(final String tginfoCode, final String proappCode,final String tenantCode) {
		if(null == pool || StringUtils.isBlank(tginfoCode) || StringUtils.isBlank(proappCode) || StringUtils.isBlank(tenantCode))
			return;

		pool.execute(new Runnable() {
			@Override
			public void run() {
				// The lock is the static pool object, so clones are serialised across every
				// instance of this service in the JVM, not just this one.
				synchronized (pool) {
					savemenunew(tginfoCode,proappCode,tenantCode);
				}
			}
		});
	}

	/**
	 * 原站点克隆
	 * @param tginfoCode
	 * @param proappCode
	 * @param tenantCode
	 */
	private void savemenunew(String tginfoCode, String proappCode,String tenantCode) {
		// Clones the template tree into the new site. The template is stored under tenant
		// tenant_Code with tginfoCode equal to the product code. Only top-level menus and their
		// direct children are copied; deeper levels are not.
		logger.error(SYS_CODE + ".savemenunew-->",tenantCode + "-" + proappCode + "-" + tginfoCode);
		if(StringUtils.isBlank(proappCode) || StringUtils.isBlank(tginfoCode) || StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE + ".initTginfoMenu" , "tginfo is null");
			return;
		}
		//获取是否有，有的话不继续执行

		Map<String,Object> param = new HashMap<>();
		param.put("tenantCode",tenantCode);
		param.put("tginfoCode",tginfoCode);
		// A site that already has menus is left alone, so repeated saves do not duplicate its
		// tree.
		QueryResult<CmsTginfoMenu> cmsTginfoMenuQueryResult = cmsTginfoMenuService.queryTginfoMenuPage(param);

		if(ListUtil.isNotEmpty(cmsTginfoMenuQueryResult.getList())){
			logger.error(SYS_CODE + ".initTginfoMenu" , JsonUtil.buildNormalBinder().toJson(param));
			return;
		}

		// The template site code is the proapp code itself, looked up under tenant_Code.
		param = new HashMap<>();
		param.put("tenantCode",tenant_Code);
		param.put("tginfoCode",proappCode);
		cmsTginfoMenuQueryResult = cmsTginfoMenuService.queryTginfoMenuPage(param);
		if(ListUtil.isEmpty(cmsTginfoMenuQueryResult.getList())){
			logger.error(SYS_CODE + ".initTginfoMenu1" , JsonUtil.buildNormalBinder().toJson(param));
			return;
		}
		List<CmsTginfoMenu> cmsTginfoMenus = cmsTginfoMenuQueryResult.getList();
		List<CmsTginfoMenu> cmsTginfoMenus1 = null;
		HashMap<String,List<CmsTginfoMenu>> parentMenu = new HashMap<>( );
		// Groups template menus by parent code. A blank or "-1" parent counts as a root under key
		// "-1". Example: A (pcode -1), B (pcode A) and C (pcode A) give {"-1": [A], "A": [B, C]}.
		for(CmsTginfoMenu cmsTginfoMenu : cmsTginfoMenus){
			if(StringUtils.isNotBlank( cmsTginfoMenu.getTginfoMenuPcode()) && !"-1".equals( cmsTginfoMenu.getTginfoMenuPcode())){

				cmsTginfoMenus1 = parentMenu.get( cmsTginfoMenu.getTginfoMenuPcode() );
				if(null != cmsTginfoMenus1){
					cmsTginfoMenus1.add( cmsTginfoMenu );
					parentMenu.put( cmsTginfoMenu.getTginfoMenuPcode(),cmsTginfoMenus1 );
				}else{
					cmsTginfoMenus1 = new ArrayList<>( );
					cmsTginfoMenus1.add( cmsTginfoMenu );
					parentMenu.put( cmsTginfoMenu.getTginfoMenuPcode(),cmsTginfoMenus1 );
				}

			}else{
				cmsTginfoMenus1 = parentMenu.get( "-1" );
				if(null == cmsTginfoMenus1){
					cmsTginfoMenus1 = new ArrayList<>( );
					cmsTginfoMenus1.add( cmsTginfoMenu );
					parentMenu.put( "-1",cmsTginfoMenus1 );
				}else{
					cmsTginfoMenus1.add( cmsTginfoMenu );
					parentMenu.put( "-1",cmsTginfoMenus1 );
				}

			}
		}
		if(MapUtil.isNotEmpty( parentMenu )){
			List<CmsTginfoMenu> cmsTginfoMenus2 = parentMenu.get( "-1" );
			for(CmsTginfoMenu cmsTginfoMenu : cmsTginfoMenus2){

				// Each copied root gets a new UUID code. Its template code stays in code, which is
				// later used to find its titles and children.
				String parantCode = this.createUUIDString();
				String code = cmsTginfoMenu.getTginfoMenuCode();

				param= new HashMap<>( );
				param.put("tenantCode",cmsTginfoMenu.getTenantCode());
				param.put("tginfoMenuCode",code);
				// Titles are read before the menu object is changed, because the query needs the
				// template's tenant and menu code.
				QueryResult<CmsConttitle> cmsConttitleQueryResult = cmsConttitleService.queryConttitlePage(param);
				List<CmsConttitle> query = cmsConttitleQueryResult.getList();
				// The template objects themselves are reused as the new rows. Clearing the id lets
				// the insert create a new key.
				cmsTginfoMenu.setTginfoMenuId(null);
				cmsTginfoMenu.setTginfoMenuCode(parantCode);
				cmsTginfoMenu.setTenantCode(tenantCode);
				cmsTginfoMenu.setTginfoCode(tginfoCode);
				setTginfoMenuDefault(cmsTginfoMenu);
				saveTginfoMenuModel(this.makeCmsTginfoMenuDomain(cmsTginfoMenu,null));
				if( ListUtil.isNotEmpty( query) ){
					for(CmsConttitle cmsConttitle:query){
						// Clearing the title code makes setConttitleDefault assign a fresh UUID,
						// so the copy does not collide with the template title.
						cmsConttitle.setConttitleId(null);
						cmsConttitle.setConttitleCode(null);
						cmsConttitle.setTenantCode(tenantCode);
						// Links the copied title to the root's new code, which was already set on
						// the menu object above.
						cmsConttitle.setTginfoMenuCode(cmsTginfoMenu.getTginfoMenuCode());
						setConttitleDefault(cmsConttitle);
						saveConttitleModel(this.makeCmsConttitleDomain( cmsConttitle,null ));
					}
				}
				//获取子级菜单
				List<CmsTginfoMenu> cmsTginfoMenus3 = parentMenu.get( code );

				if(ListUtil.isNotEmpty( cmsTginfoMenus3 )){
					for(CmsTginfoMenu tginfoMenu : cmsTginfoMenus3){
						String ziCode = this.createUUIDString();
						param= new HashMap<>( );
						// The query uses the child's template tenant and code before they are
						// overwritten below.
						param.put("tenantCode",tginfoMenu.getTenantCode());
						param.put("tginfoMenuCode",tginfoMenu.getTginfoMenuCode());
						cmsConttitleQueryResult = cmsConttitleService.queryConttitlePage(param);
						query = cmsConttitleQueryResult.getList();

						tginfoMenu.setTginfoMenuId(null);
						tginfoMenu.setTginfoMenuCode(ziCode);
						// The copied child points at the new root code, which keeps the two-level
						// tree intact in the new site.
						tginfoMenu.setTginfoMenuPcode(parantCode);
						tginfoMenu.setTenantCode(tenantCode);
						tginfoMenu.setTginfoCode(tginfoCode);
						setTginfoMenuDefault(tginfoMenu);
						saveTginfoMenuModel(this.makeCmsTginfoMenuDomain(tginfoMenu,null));
						if( ListUtil.isNotEmpty( query) ){
							for(CmsConttitle cmsConttitle:query){
								cmsConttitle.setConttitleId(null);
								cmsConttitle.setConttitleCode(null);
								cmsConttitle.setTenantCode(tenantCode);
								cmsConttitle.setTginfoMenuCode(ziCode);
								setConttitleDefault(cmsConttitle);
								saveConttitleModel(this.makeCmsConttitleDomain( cmsConttitle,null ));
							}
						}
					}

				}

			}
		}



	}
	/**
	 * Same default rules as setTginfoDefault: state 0 and create time when unset, modified time
	 * always refreshed, and a UUID code when blank.
	 */
	private void setConttitleDefault(CmsConttitle cmsConttitle) {
		if (null == cmsConttitle) {
			return;
		}
		if (null == cmsConttitle.getDataState()) {
			cmsConttitle.setDataState( 0);
		}
		if (null == cmsConttitle.getGmtCreate()) {
			cmsConttitle.setGmtCreate(this.getSysDate());
		}
		cmsConttitle.setGmtModified(this.getSysDate());
		if(StringUtils.isBlank(cmsConttitle.getConttitleCode())){
			cmsConttitle.setConttitleCode(this.createUUIDString());
		}

	}
	/**
	 * Fills the content list defaults. A blank conttitleCode is given a UUID; the contlistCode
	 * field is not touched here. Both callers set conttitleCode first, so the UUID branch does not
	 * fire for them.
	 */
	private void setContlistDefault(CmsContlist cmsContlist) {
		if (null == cmsContlist) {
			return;
		}
		if (null == cmsContlist.getDataState()) {
			cmsContlist.setDataState( 0);
		}
		if (null == cmsContlist.getGmtCreate()) {
			cmsContlist.setGmtCreate(this.getSysDate());
		}
		cmsContlist.setGmtModified(this.getSysDate());
		if(StringUtils.isBlank(cmsContlist.getConttitleCode())){
			cmsContlist.setConttitleCode(this.createUUIDString());
		}

	}
	/**
	 * On the clone paths the menu code is already set, so the UUID branch does not fire there.
	 */
	private void setTginfoMenuDefault(CmsTginfoMenu cmsTginfoMenu) {
		if (null == cmsTginfoMenu) {
			return;
		}
		if (null == cmsTginfoMenu.getDataState()) {
			cmsTginfoMenu.setDataState( 0);
		}

		if (null == cmsTginfoMenu.getGmtCreate()) {
			cmsTginfoMenu.setGmtCreate(this.getSysDate());
		}
		cmsTginfoMenu.setGmtModified(this.getSysDate());
		if(StringUtils.isBlank(cmsTginfoMenu.getTginfoMenuCode())){
			cmsTginfoMenu.setTginfoMenuCode(this.createUUIDString());
		}

	}

	/**
	 * Copies the model into a new or given domain object. A copy error is printed, and the partly
	 * filled domain is still returned.
	 */
	private CmsConttitleDomain makeCmsConttitleDomain(CmsConttitle cmsConttitle,CmsConttitleDomain cmsConttitleDomain) {
		if (null == cmsConttitle) {
			return null;
		}
		if(null == cmsConttitleDomain){
			cmsConttitleDomain = new CmsConttitleDomain();
		}
		try {

			BeanUtils.copyAllPropertys(cmsConttitleDomain,cmsConttitle);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cmsConttitleDomain;
	}
	/**
	 * Same copy pattern as makeCmsConttitleDomain, for content lists.
	 */
	private CmsContlistDomain makeCmsContlistDomain(CmsContlist cmsContlist,CmsContlistDomain cmsContlistDomain) {
		if (null == cmsContlist) {
			return null;
		}
		if(null == cmsContlistDomain){
			cmsContlistDomain = new CmsContlistDomain();
		}
		try {

			BeanUtils.copyAllPropertys(cmsContlistDomain,cmsContlist);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cmsContlistDomain;
	}
	/**
	 * Same copy pattern, for menus. savemenunew saves through this domain form.
	 */
	private CmsTginfoMenuDomain makeCmsTginfoMenuDomain(CmsTginfoMenu cmsTginfoMenu,CmsTginfoMenuDomain cmsTginfoMenuDomain) {
		if (null == cmsTginfoMenu) {
			return null;
		}
		if(null == cmsTginfoMenuDomain){
			cmsTginfoMenuDomain = new CmsTginfoMenuDomain();
		}
		try {

			BeanUtils.copyAllPropertys(cmsTginfoMenuDomain,cmsTginfoMenu);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cmsTginfoMenuDomain;
	}

	/**
	 * Domain overload: saves through saveTginfoMenu and is used by savemenunew. Any failure
	 * becomes ApiException.
	 */
	private void saveTginfoMenuModel(CmsTginfoMenuDomain cmsTginfoMenuDomain) throws ApiException {
		if (null == cmsTginfoMenuDomain) {
			return;
		}
		try{
			cmsTginfoMenuService.saveTginfoMenu(cmsTginfoMenuDomain);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveTginfoMenuModel.ex", e);
		}
	}

	/**
	 * Model overload: saves through saveTginfoMenuMode and is used by saveNewTginfoMenu and
	 * makeSaveChild.
	 */
	private void saveTginfoMenuModel(CmsTginfoMenu cmsTginfoMenu) throws ApiException {
		if (null == cmsTginfoMenu) {
			return;
		}
		try{
			cmsTginfoMenuService.saveTginfoMenuMode(cmsTginfoMenu);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveTginfoMenuModel.ex", e);
		}
	}

	/**
	 * Domain overload for titles, used by savemenunew.
	 */
	private void saveConttitleModel(CmsConttitleDomain cmsConttitleDomain) throws ApiException {
		if (null == cmsConttitleDomain) {
			return;
		}
		try{
			cmsConttitleService.saveConttitle(cmsConttitleDomain);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveConttitleModel.ex", e);
		}
	}
	/**
	 * Model overload for titles, used by the user-copy paths.
	 */
	private void saveConttitleModel(CmsConttitle cmsConttitle) throws ApiException {
		if (null == cmsConttitle) {
			return;
		}
		try{
			cmsConttitleService.saveConttitleMode(cmsConttitle);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveConttitleModel.ex", e);
		}
	}

	/**
	 * 旧站点创建
	 * @param tginfoCode
	 * @param proappCode
	 * @param tenantCode
	 */
	private void savemenuOld(String tginfoCode, String proappCode,String tenantCode) {
		// Fetches the product's menu tree for this tenant from the remote apiCode call and writes
		// it under the site, starting at root parent "-1". A blank response or an empty parsed
		// list is logged and ends the build without writing anything.
		logger.error(SYS_CODE + ".savemenuOld-->",tenantCode + "-" + proappCode + "-" + tginfoCode);
		Map<String, Object> param=new HashMap<String,Object>();
		param.put("proappCode", proappCode);
		param.put("tenantCode",tenantCode);
		String json = this.internalInvoke(apiCode, param);
		if(StringUtils.isBlank(json)){
			logger.error(SYS_CODE + ".savemenu.json", param.toString());
			return;
		}

		logger.error(SYS_CODE + apiCode, json);
		// Parses the JSON into nodes; each node carries its own children list, which makeMenuList
		// walks.
		List<TmProappMenuReDomain> tmProappMenuReDomainList = JsonUtil.buildNormalBinder().getJsonToList(json, TmProappMenuReDomain.class);
		if(ListUtil.isEmpty(tmProappMenuReDomainList)){
			logger.error(SYS_CODE + ".savemenu.tmProappMenuReDomainList", param.toString());
			return;
		}
		makeMenuList(tginfoCode,tmProappMenuReDomainList,"-1");

	}

	/**
	 * Walks the tree depth first. A node is skipped when the site already has a menu with the same
	 * tenant and menuOpcode, so reruns add only missing nodes. A skipped node's whole subtree is
	 * skipped too. Otherwise it saves the menu, sets its state to 2 by the returned code, and
	 * recurses into the children.
	 */
	private void makeMenuList(String tginfoCode,List<TmProappMenuReDomain> tmProappMenuReDomainList,String proappMenuPcode){
		if(ListUtil.isEmpty(tmProappMenuReDomainList))
			return;
		// One filter map serves every iteration. All three keys are overwritten each time, so no
		// value carries over from the previous node.
		Map<String,Object> map = new HashMap<>();
		for(TmProappMenuReDomain tmProappMenuReDomain : tmProappMenuReDomainList){
			map.put("tenantCode",tmProappMenuReDomain.getTenantCode());
			map.put("tginfoCode",tginfoCode);
			map.put("menuOpcode",tmProappMenuReDomain.getMenuOpcode());
			logger.error(SYS_CODE + ".queryTginfoMenuPage","map=" + map +"tmProappMenuReDomain=" + JsonUtil.buildNonNullBinder().toJson(tmProappMenuReDomain));
			QueryResult<CmsTginfoMenu> qlist = cmsTginfoMenuService.queryTginfoMenuPage(map);
			logger.error(SYS_CODE + ".queryTginfoMenuPage","result:" + JsonUtil.buildNonNullBinder().toJson(qlist));
			if(null != qlist && ListUtil.isNotEmpty(qlist.getList()))
				continue;

			CmsTginfoMenuDomain cmsTginfoMenuDomain = this.makeMenu(tginfoCode,tmProappMenuReDomain);
			// The code returned by the save is what the state change and the recursive call
			// receive.
			String tginfoMenuCode = cmsTginfoMenuService.saveTginfoMenu(cmsTginfoMenuDomain);
			this.cmsTginfoMenuService.updateTginfoMenuStateByCode(tmProappMenuReDomain.getTenantCode(), tginfoMenuCode, 2, null);
			makeMenuList(tginfoCode,tmProappMenuReDomain.getChildren(),tginfoMenuCode);

		}

	}

	/**
	 * Copies matching properties, then maps each proapp menu field onto the site menu field with
	 * state 2. A blank name falls back to the proapp code. Returns null when any step throws.
	 */
	private CmsTginfoMenuDomain makeMenu(String tginfoCode,TmProappMenuReDomain tmProappMenuReDomain){
		if(null == tmProappMenuReDomain)
			return null;

		CmsTginfoMenuDomain cmsTginfoMenuDomain = new CmsTginfoMenuDomain();
		try {
			BeanUtils.copyAllPropertys(cmsTginfoMenuDomain,tmProappMenuReDomain);
			cmsTginfoMenuDomain.setTginfoCode(tginfoCode);
			cmsTginfoMenuDomain.setTginfoMenuCode(tmProappMenuReDomain.getProappMenuCode());
			cmsTginfoMenuDomain.setTginfoMenuPcode(tmProappMenuReDomain.getProappMenuPcode());
			cmsTginfoMenuDomain.setTginfoMenuName(tmProappMenuReDomain.getProappMenuName());
			cmsTginfoMenuDomain.setDataState(2);
			if(StringUtils.isBlank(cmsTginfoMenuDomain.getTginfoMenuName())){
				cmsTginfoMenuDomain.setTginfoMenuName(tmProappMenuReDomain.getProappCode());
			}
			cmsTginfoMenuDomain.setTginfoMenuOrder(tmProappMenuReDomain.getProappMenuOrder());
			cmsTginfoMenuDomain.setTginfoMenuRemark(tmProappMenuReDomain.getProappMenuRemark());
		} catch (Exception e) {
			return null;
		}

		return cmsTginfoMenuDomain;

	}

	/**
     * 批量新增online域名关联表
     *
     * @param cmsTginfoDomainList
     * @return
     */
    @Override
    public String saveTginfoBatch(List<CmsTginfoDomain> cmsTginfoDomainList) {
        // Each element goes through saveTginfo, not the batch mapper, so it gets the full merge,
        // cache and menu steps. Returns the code of the last element. An exception from one
        // element stops the loop, and the remaining elements are not processed.
        if (null == cmsTginfoDomainList || cmsTginfoDomainList.isEmpty()) {
            return null;
        }
        String code = "";
        for (CmsTginfoDomain cmsTginfoDomain : cmsTginfoDomainList) {
            code = saveTginfo(cmsTginfoDomain);
        }
        return code;
    }

    /**
     * 根据渠道查询所有产品
     *
     * @return
     */
    @Override
    public List<String> queryProappCode(Map<String, Object> map) {
        // Both tenantCode and channelCode must be non-blank Strings in the map. A value of another
        // type fails at the cast before the check.
        if(StringUtils.isBlank((String)map.get("tenantCode"))){
            throw new ApiException(SYS_CODE+".queryProappCode", "tenantCode is null ");
        }
        if(StringUtils.isBlank((String)map.get("channelCode"))){
            throw new ApiException(SYS_CODE+".queryProappCode", "channelCode is null ");
        }
        return queryProappCodeModel(map);
    }
    /**
     * Returns null when the query throws.
     */
    private List<String> queryProappCodeModel(Map<String, Object> map) {
        try{
            return cmsTginfoMapper.queryProappCode(map);
        }catch (Exception e) {
            logger.error( SYS_CODE + ".queryProappCodeModel", e);
            return null;
        }
    }

    /**
     * 根据主键更新相关状态信息
     *
     * @param tginfoId
     * @param dataState
     * @param oldDataState
     */
    @Override
    public void updateTginfoState(Integer tginfoId, Integer dataState, Integer oldDataState) throws ApiException {
        // Updates the state first, then reloads the row so the cache gets the stored values.
        updateStateTginfoModel(tginfoId, dataState, oldDataState);
        CmsTginfo cmsTginfo = getTginfo(tginfoId);
		// State -1 removes the row's cache entries; any other state refreshes them. loadcache also
		// leaves -1 rows out.
		if(-1 == dataState){
			delCache(cmsTginfo);
		}else{
			updateCache(cmsTginfo);
		}
    }

    /**
     * 根据主键更新not null字段online域名关联表信息
     *
     * @param cmsTginfoDomain
     */
    @Override
    public void updateTginfo(CmsTginfoDomain cmsTginfoDomain) throws ApiException {
         // Validation runs before loading the stored row. A missing id or unknown row raises
         // ".updateTginfo.null".
         String msg = this.checkTginfo(cmsTginfoDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateTginfo.checkTginfo", msg);
        }
		CmsTginfo oldCmsTginfo = getTginfoModelById(cmsTginfoDomain.getTginfoId());
		if(null == oldCmsTginfo){
			throw new ApiException(SYS_CODE + ".updateTginfo.null", "数据为空");
		}
		// The site code always comes from the stored row, never from the input.
		String tginfoCode = oldCmsTginfo.getTginfoCode();
		String proappCode = cmsTginfoDomain.getProappCode();
		// A blank proapp code in the input falls back to the stored one for the menu build.
		if(StringUtils.isBlank(proappCode)){
			proappCode = oldCmsTginfo.getProappCode();
		}
		// Old entries are removed before the update. A changed URL, proapp or member yields
		// different keys, which updateCache alone would not clear.
		delCache(oldCmsTginfo);
        CmsTginfo cmsTginfo = this.makeTginfo(cmsTginfoDomain, oldCmsTginfo);
        this.setTginfoUpdataDefault(cmsTginfo);
        this.updateTginfoModel(cmsTginfo);
		// Reloading makes the menu build and cache use database values, including fields the
		// update left unchanged.
		oldCmsTginfo = getTginfoModelById(cmsTginfoDomain.getTginfoId());
		savemenu(tginfoCode,proappCode,oldCmsTginfo.getTenantCode());
		updateCache(oldCmsTginfo);
    }

    /**
     * 根据主键获取online域名关联表
     * 
     * @param tginfoId
     * @return
     */
    @Override
    public CmsTginfo getTginfo(Integer tginfoId) {
        return this.getTginfoModelById(tginfoId);
    }

    /**
     * 根据主键删除online域名关联表
     * 
     * @param tginfoId
     */
    @Override
    public void deleteTginfo(Integer tginfoId) throws ApiException {
		// The row is read before deletion so its cache keys can still be computed. If the row is
		// missing, the delete raises ".num" and no cache change follows.
		CmsTginfo tginfo = getTginfoModelById(tginfoId);
		this.deleteTginfoModel(tginfoId);
		delCache(tginfo);
    }

    /**
     * 根据传入的条件获取分页信息
     *
     * @param map
     * @return
     */
    @Override
    public QueryResult<CmsTginfo> queryTginfoPage(Map<String, Object> map) {
        // List and count run as two separate queries with the same map. Only the record count is
        // set on PageTools.
        List<CmsTginfo> cmsTginfoList = this.queryTginfoModelPage(map);
        QueryResult<CmsTginfo> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countTginfo(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(cmsTginfoList);
        return queryResult;
    }

    /**
     * 根据条件获取onlineq指定的域名
     *
     * @param map{
     *                       tginfoCode：随机生成的编号,
     *                       tenantCode：租户,
     *                       memberCode：商家编码,
     *                       proappCode:产品应用编码
     *                }
     * @return
     */
    @Override
    public CmsTginfo getTginfoByCode(Map<String, Object> map) {
        return this.getTginfoModelByCode(map);
    }

    /**
     * 根据随机码删除online域名关联表
     * 
     * @param map
     */
    @Override
    public void delTginfoByCode(Map<String, Object> map) throws ApiException {
		// Reads the row before deleting it by code, then removes its cache entries; delCache
		// ignores a null row.
		CmsTginfo tginfo = getTginfoModelByCode(map);
		this.delTginfoModelByCode(map);
		delCache(tginfo);
    }

	/**
	 * Removes the row from the four maps that updateCache fills, rebuilding the same keys. Those
	 * keys are code-tenant, proapp-member-tenant, resolved URL + "-*-" + env for each URL, and
	 * code-tenant again in "CmsTginfo-mem". The entries that updateDomainCache writes under the
	 * full URL are not removed here.
	 */
	private void delCache(CmsTginfo tginfo) {
		if(null == tginfo)
			return;
		DisUtil.delMap("cms_tginfo_cache",new String[] {tginfo.getTginfoCode()+"-"+tginfo.getTenantCode()});
		DisUtil.delMap("cms_tginfo_cache_all",new String[] {tginfo.getProappCode()+"-"+tginfo.getMemberCode()+"-"+tginfo.getTenantCode()});
		if(StringUtils.isNotBlank(tginfo.getTginfoCompanyurl()))
			DisUtil.delMap("CmsTginfo-domain",new String[] {resolveDomainUrl(tginfo.getTginfoCompanyurl(),tginfo.getTenantCode())+"-*-"+tginfo.getOauthEnvCode()});
		if(StringUtils.isNotBlank(tginfo.getTginfoExchangeurl()))
			DisUtil.delMap("CmsTginfo-domain",new String[] {resolveDomainUrl(tginfo.getTginfoExchangeurl(),tginfo.getTenantCode())+"-*-"+tginfo.getOauthEnvCode()});
		DisUtil.delMap("CmsTginfo-mem",new String[] {tginfo.getTginfoCode()+"-"+tginfo.getTenantCode()});
	}

	/**
	 * Replaces {domain}, {domain0} and {domain1} in that order with per-tenant values from remote
	 * map "tmtenant-code_dmain". A missing value becomes an empty string. Example:
	 * "{domain0}/shop" for tenant T1 looks up "T1-domain0"; a value of "a.example" gives
	 * "a.example/shop".
	 */
	private String resolveDomainUrl(String url, String tenantCode) {
		for(String key : new String[] {"domain","domain0","domain1"}){
			if(url.indexOf("{" + key + "}") >= 0){
				String domain = DisUtil.getRemotMap("tmtenant-code_dmain",tenantCode+"-"+key);
				if(null == domain){
					domain = "";
				}
				url = url.replace("{" + key + "}", domain);
			}
		}
		return url;
	}

	/**
	 * Changes the model's URLs in place, so callers see resolved URLs afterwards. The log runs
	 * before the null check and so also records null.
	 */
	private void updateCache(CmsTginfo tginfo) {
		logger.error(SYS_CODE + "updateCache",JsonUtil.buildNonNullBinder().toJson(tginfo));
		if(null == tginfo)
			return;
		// Same placeholder substitution as resolveDomainUrl, written inline. The resulting key
		// therefore matches the one delCache builds.
		if(StringUtils.isNotBlank(tginfo.getTginfoCompanyurl())){
			if(StringUtils.isNotBlank(tginfo.getTginfoCompanyurl()) && tginfo.getTginfoCompanyurl().indexOf("{domain}") >= 0){
				String domain = DisUtil.getRemotMap("tmtenant-code_dmain",tginfo.getTenantCode()+"-domain");
				if(null == domain){
					domain = "";
				}
				tginfo.setTginfoCompanyurl(tginfo.getTginfoCompanyurl().replace("{domain}", domain));
			}
			if(StringUtils.isNotBlank(tginfo.getTginfoCompanyurl()) && tginfo.getTginfoCompanyurl().indexOf("{domain0}") >= 0){
				String domain = DisUtil.getRemotMap("tmtenant-code_dmain",tginfo.getTenantCode()+"-domain0");
				if(null == domain){
					domain = "";
				}
				tginfo.setTginfoCompanyurl(tginfo.getTginfoCompanyurl().replace("{domain0}", domain));
			}

			if(StringUtils.isNotBlank(tginfo.getTginfoCompanyurl()) && tginfo.getTginfoCompanyurl().indexOf("{domain1}") >= 0){
				String domain = DisUtil.getRemotMap("tmtenant-code_dmain",tginfo.getTenantCode()+"-domain1");
				if(null == domain){
					domain = "";
				}
				tginfo.setTginfoCompanyurl(tginfo.getTginfoCompanyurl().replace("{domain1}", domain));
			}
			// The URL is cached only after placeholders are substituted, so the "CmsTginfo-domain"
			// key is the resolved host plus "-*-" plus the env code. delCache resolves the
			// placeholders the same way before building its key.
			DisUtil.setMap("CmsTginfo-domain",tginfo.getTginfoCompanyurl()+"-*-"+tginfo.getOauthEnvCode(),tginfo.getProappCode()+","+tginfo.getTenantCode()+","+tginfo.getTginfoCode());
			// Both prefix lookups run for each resolved URL, one splitting at dots and one at
			// hyphens.
			updateDomainCache(tginfo.getTginfoCompanyurl());
			updateDomainCache1(tginfo.getTginfoCompanyurl());
		}
		if(StringUtils.isNotBlank(tginfo.getTginfoExchangeurl())){
			if(StringUtils.isNotBlank(tginfo.getTginfoExchangeurl()) && tginfo.getTginfoExchangeurl().indexOf("{domain}") >= 0){
				String domain = DisUtil.getRemotMap("tmtenant-code_dmain",tginfo.getTenantCode()+"-domain");
				if(null == domain){
					domain = "";
				}
				tginfo.setTginfoExchangeurl(tginfo.getTginfoExchangeurl().replace("{domain}", domain));
			}if(StringUtils.isNotBlank(tginfo.getTginfoExchangeurl()) && tginfo.getTginfoExchangeurl().indexOf("{domain0}") >= 0){
				String domain = DisUtil.getRemotMap("tmtenant-code_dmain",tginfo.getTenantCode()+"-domain0");
				if(null == domain){
					domain = "";
				}
				tginfo.setTginfoExchangeurl(tginfo.getTginfoExchangeurl().replace("{domain0}", domain));
			}
			if(StringUtils.isNotBlank(tginfo.getTginfoExchangeurl()) && tginfo.getTginfoExchangeurl().indexOf("{domain1}") >= 0){
				String domain = DisUtil.getRemotMap("tmtenant-code_dmain",tginfo.getTenantCode()+"-domain1");
				if(null == domain){
					domain = "";
				}
				tginfo.setTginfoExchangeurl(tginfo.getTginfoExchangeurl().replace("{domain1}", domain));
			}
			// The exchange URL gets its own domain entry with the same value. When it equals the
			// company URL, the same key is simply written twice.
			DisUtil.setMap("CmsTginfo-domain",tginfo.getTginfoExchangeurl()+"-*-"+tginfo.getOauthEnvCode(),tginfo.getProappCode()+","+tginfo.getTenantCode()+","+tginfo.getTginfoCode());
			updateDomainCache(tginfo.getTginfoExchangeurl());
			updateDomainCache1(tginfo.getTginfoExchangeurl());
		}
		// The cached JSON holds the resolved URLs, not the stored placeholders.
		DisUtil.setMap("cms_tginfo_cache",tginfo.getTginfoCode()+"-"+tginfo.getTenantCode(),JsonUtil.buildNonNullBinder().toJson(tginfo));
		// Member-keyed entries are written only when a member code exists. delCache removes them
		// whether or not one existed.
		if(StringUtils.isNotBlank(tginfo.getMemberCode())){
			DisUtil.setMap("cms_tginfo_cache_all",tginfo.getProappCode()+"-"+tginfo.getMemberCode()+"-"+tginfo.getTenantCode(),JsonUtil.buildNonNullBinder().toJson(tginfo));
			DisUtil.setMap("CmsTginfo-mem",tginfo.getTginfoCode()+"-"+tginfo.getTenantCode(),tginfo.getMemberCode());
		}

	}

	/**
	 * Drops everything up to and including the first hyphen, then searches the remote cache with
	 * that suffix. A URL with no hyphen, or one starting with a hyphen, is skipped. Example:
	 * "test-bmall.sample.example" searches "-bmall.sample.example".
	 */
	private void updateDomainCache1(String domain) {
		if(StringUtils.isBlank(domain)){
			return;
		}
		if(domain.indexOf("-") <= 0){
			return;
		}
		String domainKey = domain.substring(domain.indexOf("-")+1);
		updateDomainCacheNext1(domainKey,domain);
	}

	/**
	 * Same as updateDomainCache1, but splits at dots. Example: "shop.a.example" searches
	 * "a.example". A URL with no dot, or one starting with a dot, is skipped.
	 */
	private void updateDomainCache(String domain) {
		if(StringUtils.isBlank(domain)){
			return;
		}
		if(domain.indexOf(".") <= 0){
			return;
		}
		String domainKey = domain.substring(domain.indexOf(".")+1);
		updateDomainCacheNext(domainKey,domain);
	}

	/**
	 * Looks up "-" + key in the remote cache. On a hit, the value is stored under the full URL and
	 * the search stops. On a miss, one more hyphen segment is dropped and the search repeats.
	 * Example: "x-y-z.example" tries "-y-z.example", then "-z.example". Depth is bounded by the
	 * number of hyphens.
	 */
	private static void updateDomainCacheNext1(String domainKey,String domain) {
		if(StringUtils.isBlank(domainKey)){
			return;
		}
		String cache = DisUtil.getRemot("-" + domainKey);
		if(StringUtils.isNotBlank(cache)){
			DisUtil.set(domain,cache);
			return;
		}
		if(domainKey.indexOf("-") <= 0){
			return;
		}

		domainKey = domainKey.substring(domainKey.indexOf("-")+1);

		updateDomainCacheNext1(domainKey,domain);
	}

	/**
	 * Dot version of the same search, without the added prefix. Example: "a.b.example" tries
	 * "b.example", then "example", and then stops because no dot remains.
	 */
	private static void updateDomainCacheNext(String domainKey,String domain) {
		if(StringUtils.isBlank(domainKey)){
			return;
		}
		String cache = DisUtil.getRemot(domainKey);
		if(StringUtils.isNotBlank(cache)){
			DisUtil.set(domain,cache);
			return;
		}
		if(domainKey.indexOf(".") <= 0){
			return;
		}

		domainKey = domainKey.substring(domainKey.indexOf(".")+1);

		updateDomainCacheNext(domainKey,domain);
	}

	/**
	 * Prints the substring from the first hyphen, including it. For the sample value the output is
	 * "-bmall.sample.example".
	 */
	public static void main(String[] args) {
		String domain = "test-bmall.sample.example";
		String domainKey = domain.substring(domain.indexOf("-"));
		System.out.println(domainKey);
	}
	/**
	 * Rebuilds the caches from a query with an empty filter. Each map is built in memory and
	 * written in one setMap call. When the query returns null or an empty list, the four maps are
	 * deleted with delVer instead.
	 */
	@Override
	public void loadcache() {
		Map<String, Object> map=new HashMap<>();
		List<CmsTginfo> cmsTginfoList = this.queryTginfoModelPage(map);
		if(cmsTginfoList != null && !cmsTginfoList.isEmpty()){
			Map<String, String> mmap = new HashMap<>();
			Map<String, String> mmap2 = new HashMap<>();
			Map<String, String> mmap3 = new HashMap<>();
			Map<String, String> mmap4 = new HashMap<>();
			Map<String, String> mmap5 = new HashMap<>();
			for(CmsTginfo tginfo : cmsTginfoList){
				// A null state is treated as 0 and cached; only -1 rows are left out.
				if(null == tginfo.getDataState()){
					tginfo.setDataState(0);
				}
				if(tginfo.getDataState() == -1){
					continue;
				}
				// Keys follow the same formats that updateCache and delCache use for single rows.
				mmap.put(tginfo.getTginfoCode()+"-"+tginfo.getTenantCode(), JsonUtil.buildNonNullBinder().toJson(tginfo));
				mmap2.put(tginfo.getProappCode()+"-"+tginfo.getMemberCode()+"-"+tginfo.getTenantCode(), JsonUtil.buildNonNullBinder().toJson(tginfo));
				mmap5.put(StringUtils.isBlank( tginfo.getMemberMcode() )? tginfo.getMemberCode() : tginfo.getMemberMcode()+"-"+tginfo.getTenantCode() + "-" + tginfo.getTenantCode(), JsonUtil.buildNonNullBinder().toJson(tginfo));
				if(StringUtils.isNotBlank(tginfo.getTginfoCompanyurl())){
					if(StringUtils.isNotBlank(tginfo.getTginfoCompanyurl()) && tginfo.getTginfoCompanyurl().indexOf("{domain}") >= 0){
						String domain = DisUtil.getRemotMap("tmtenant-code_dmain",tginfo.getTenantCode()+"-domain");
						if(null == domain){
							domain = "";
						}
						tginfo.setTginfoCompanyurl(tginfo.getTginfoCompanyurl().replace("{domain}", domain));
					}
					if(StringUtils.isNotBlank(tginfo.getTginfoCompanyurl()) && tginfo.getTginfoCompanyurl().indexOf("{domain0}") >= 0){
						String domain = DisUtil.getRemotMap("tmtenant-code_dmain",tginfo.getTenantCode()+"-domain0");
						if(null == domain){
							domain = "";
						}
						tginfo.setTginfoCompanyurl(tginfo.getTginfoCompanyurl().replace("{domain0}", domain));
					}
					if(StringUtils.isNotBlank(tginfo.getTginfoCompanyurl()) && tginfo.getTginfoCompanyurl().indexOf("{domain1}") >= 0){
						String domain = DisUtil.getRemotMap("tmtenant-code_dmain",tginfo.getTenantCode()+"-domain1");
						if(null == domain){
							domain = "";
						}
						tginfo.setTginfoCompanyurl(tginfo.getTginfoCompanyurl().replace("{domain1}", domain));
					}
					this.updateDomainCache(tginfo.getTginfoCompanyurl());
					updateDomainCache1(tginfo.getTginfoCompanyurl());
					// The value here has four fields, proapp, tenant, code and member; updateCache
					// writes only the first three.
					mmap3.put( tginfo.getTginfoCompanyurl() + "-*-" + tginfo.getOauthEnvCode(),tginfo.getProappCode() + "," + tginfo.getTenantCode() + "," + tginfo.getTginfoCode() +","+tginfo.getMemberCode() );
				}
				if(StringUtils.isNotBlank(tginfo.getTginfoExchangeurl())){
					if(StringUtils.isNotBlank(tginfo.getTginfoExchangeurl()) && tginfo.getTginfoExchangeurl().indexOf("{domain}") >= 0){
						String domain = DisUtil.getRemotMap("tmtenant-code_dmain",tginfo.getTenantCode()+"-domain");
						if(null == domain){
							domain = "";
						}
						tginfo.setTginfoExchangeurl(tginfo.getTginfoExchangeurl().replace("{domain}", domain));
					}if(StringUtils.isNotBlank(tginfo.getTginfoExchangeurl()) && tginfo.getTginfoExchangeurl().indexOf("{domain0}") >= 0){
						String domain = DisUtil.getRemotMap("tmtenant-code_dmain",tginfo.getTenantCode()+"-domain0");
						if(null == domain){
							domain = "";
						}
						tginfo.setTginfoExchangeurl(tginfo.getTginfoExchangeurl().replace("{domain0}", domain));
					}
					if(StringUtils.isNotBlank(tginfo.getTginfoExchangeurl()) && tginfo.getTginfoExchangeurl().indexOf("{domain1}") >= 0){
						String domain = DisUtil.getRemotMap("tmtenant-code_dmain",tginfo.getTenantCode()+"-domain1");
						if(null == domain){
							domain = "";
						}
						tginfo.setTginfoExchangeurl(tginfo.getTginfoExchangeurl().replace("{domain1}", domain));
					}
					this.updateDomainCache(tginfo.getTginfoExchangeurl());
					updateDomainCache1(tginfo.getTginfoExchangeurl());

					mmap3.put( tginfo.getTginfoExchangeurl() + "-*-" + tginfo.getOauthEnvCode(),tginfo.getProappCode() + "," + tginfo.getTenantCode() + "," + tginfo.getTginfoCode() +","+tginfo.getMemberCode() );
				}
				if(StringUtils.isNotBlank(tginfo.getMemberCode())){
					mmap4.put( tginfo.getTginfoCode()+"-"+tginfo.getTenantCode(),tginfo.getMemberCode() );
				}


			}

			DisUtil.setMap("cms_tginfo_cache", mmap);
			DisUtil.setMap("cms_tginfo_cache_all",mmap2);
			DisUtil.setMap("CmsTginfo-domain",mmap3);
			DisUtil.setMap("CmsTginfo-mem",mmap4);
		}else{
			DisUtil.delVer("cms_tginfo_cache");
			DisUtil.delVer("cms_tginfo_cache_all");
			DisUtil.delVer("CmsTginfo-domain");
			DisUtil.delVer("CmsTginfo-mem");
		}
	}

	/**
	 * Remote API listing product environments. It is queried with the tenant and proappSort "2" by
	 * the four site-creation methods below.
	 */
	String envapiCode = "tm.proapp.queryProappEnvPage";
    /**
     * Creates one site per product environment for a channel, all saved through saveTginfoBatch.
     * OauthEnvCode comes from map "TmProapp-ProappCode" with the field proapp + "-00000000".
     * Returns "" for null input, "产品未设置" when no environment is returned, and "success" otherwise.
     */
    @Override
    public String saveTginfoChannel(DisChannelDomain disChannel) {

        if(null == disChannel){
            return "";
        }
        Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("tenantCode",disChannel.getTenantCode());
		paramMap.put("proappSort","2");
        Map<String, Object> map=new HashMap<String, Object>();
		// The filter travels as a JSON string under the single key "map".
		map.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
		QueryResult<TmProappEnvDomain> qtp = this.sendReSupObject(envapiCode, map, TmProappEnvDomain.class);
		if(null==qtp||ListUtil.isEmpty(qtp.getList())){
			return "产品未设置";
		}
        List<CmsTginfoDomain> cmsTginfoDomainList = new ArrayList<>();
		for(TmProappEnvDomain tmProappEnvDomain:qtp.getList()){
			CmsTginfoDomain cmsTginfoDomain = new CmsTginfoDomain();
			//渠道编码
			cmsTginfoDomain.setChannelCode(disChannel.getChannelCode());
			//渠道关联的用户编码，可以是渠道，可以是用户分类，可以是套餐等
			cmsTginfoDomain.setMemberCode(disChannel.getMemberCode());
			//渠道关联的用户编，可以是渠道，可以是用户分类，可以是套餐等
			cmsTginfoDomain.setMemberName(disChannel.getMemberName());
			//渠道关联商品编码：约定产品、模板
			cmsTginfoDomain.setGoodsClass(disChannel.getGoodsClass());
			//任务环境配置
			cmsTginfoDomain.setOauthEnvCode(DisUtil.getMap("TmProapp-ProappCode",tmProappEnvDomain.getProappCode()+"-"+"00000000"));
			//产品应用编码
			cmsTginfoDomain.setProappCode(tmProappEnvDomain.getProappCode());
			//租户
			cmsTginfoDomain.setTenantCode(disChannel.getTenantCode());
			//公司网址
			if(StringUtils.isBlank(disChannel.getTginfoCode())){
				// Changes the input channel: a blank site code becomes memberCcode, or memberCode
				// when that is blank. It is set in the first iteration and reused by the later
				// ones.
				disChannel.setTginfoCode( StringUtils.isBlank( disChannel.getMemberCcode() )?disChannel.getMemberCode() : disChannel.getMemberCcode() );
			}
			// The ternary binds before the concatenation. A blank code gives the channel code
			// alone with no domain suffix; otherwise the URL is code + "." + env domain. Example:
			// "shop1" and "a.example" give "shop1.a.example".
			cmsTginfoDomain.setTginfoCompanyurl(StringUtils.isBlank(disChannel.getTginfoCode())?disChannel.getChannelCode():disChannel.getTginfoCode() + "." + tmProappEnvDomain.getProappEnvDomain());
			//切换地址
			cmsTginfoDomain.setTginfoExchangeurl(cmsTginfoDomain.getTginfoCompanyurl());
			//站点名称
			cmsTginfoDomain.setTginfoName(disChannel.getChannelName());
			//站点类型
			cmsTginfoDomain.setTginfoType(2);
			cmsTginfoDomainList.add(cmsTginfoDomain);
		}
		//建立站点
		saveTginfoBatch(cmsTginfoDomainList);
        return "success";
    }
	/**
	 * Differs from saveTginfoChannel in two ways. A blank site code is filled from the user's
	 * website URL through a remote user lookup, and the URL joins code and env domain with no dot
	 * in between.
	 */
	@Override
	public String saveTginfoChannelPlus(DisChannelDomain disChannel) {
		logger.info("=========================**======================");
		if(null == disChannel){
			return "";
		}
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("tenantCode",disChannel.getTenantCode());
		paramMap.put("proappSort","2");
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
		QueryResult<TmProappEnvDomain> qtp = this.sendReSupObject(envapiCode, map, TmProappEnvDomain.class);
		if(null==qtp||ListUtil.isEmpty(qtp.getList())){
			return "产品未设置";
		}
		List<CmsTginfoDomain> cmsTginfoDomainList = new ArrayList<>();
		if(StringUtils.isBlank(disChannel.getTginfoCode())){
			// Looks up the user by memberCode and tenant. If the user is not found, the site code
			// stays blank, and each URL becomes the channel code.
			String result = internalInvoke("um.user.getUserinfoByCode", getQueryMapParam("userinfoCode,tenantCode",new Object[]{disChannel.getMemberCode(),disChannel.getTenantCode()}));
			UmUserinfo umUserinfo = JsonUtil.buildNormalBinder().getJsonToObject(result, UmUserinfo.class);
			if(null != umUserinfo){
				disChannel.setTginfoCode(umUserinfo.getWebSiteUrl());
			}
		}
		for(TmProappEnvDomain tmProappEnvDomain:qtp.getList()){
			CmsTginfoDomain cmsTginfoDomain = new CmsTginfoDomain();
			//渠道编码
			cmsTginfoDomain.setChannelCode(disChannel.getChannelCode());
			//渠道关联的用户编码，可以是渠道，可以是用户分类，可以是套餐等
			cmsTginfoDomain.setMemberCode(disChannel.getMemberCode());
			//渠道关联的用户编，可以是渠道，可以是用户分类，可以是套餐等
			cmsTginfoDomain.setMemberName(disChannel.getMemberName());
			//渠道关联商品编码：约定产品、模板
			cmsTginfoDomain.setGoodsClass(disChannel.getGoodsClass());
			//任务环境配置
			cmsTginfoDomain.setOauthEnvCode(DisUtil.getMap("TmProapp-ProappCode",tmProappEnvDomain.getProappCode()+"-"+"00000000"));
			//产品应用编码
			cmsTginfoDomain.setProappCode(tmProappEnvDomain.getProappCode());
			//租户
			cmsTginfoDomain.setTenantCode(disChannel.getTenantCode());
			//公司网址
			cmsTginfoDomain.setTginfoCompanyurl(StringUtils.isBlank(disChannel.getTginfoCode())?disChannel.getChannelCode():disChannel.getTginfoCode() + tmProappEnvDomain.getProappEnvDomain());
			//切换地址
			cmsTginfoDomain.setTginfoExchangeurl(cmsTginfoDomain.getTginfoCompanyurl());
			//站点名称
			cmsTginfoDomain.setTginfoName(disChannel.getChannelName());
			//站点类型
			cmsTginfoDomain.setTginfoType(2);
			cmsTginfoDomainList.add(cmsTginfoDomain);
		}
		//建立站点
		saveTginfoBatch(cmsTginfoDomainList);
		return "success";
	}
	/**
	 * Creates one site per product environment for a user. The user code is the member, and the
	 * URL is the website URL + "." + env domain. No channel code is set, so the existence key
	 * carries a null channel. Returns "error" when the user or website URL is missing.
	 */
	@Override
	public String saveTginfoUserinfo(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException {
		if(null == umUserinfo || StringUtils.isBlank(umUserinfo.getWebSiteUrl())){
			return "error";
		}
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("tenantCode",umUserinfo.getTenantCode());
		paramMap.put("proappSort","2");
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
		QueryResult<TmProappEnvDomain> qtp = this.sendReSupObject(envapiCode, map, TmProappEnvDomain.class);
		if(null==qtp||ListUtil.isEmpty(qtp.getList())){
			return "产品未设置";
		}
		List<CmsTginfoDomain> cmsTginfoDomainList = new ArrayList<>();
		for(TmProappEnvDomain tmProappEnvDomain:qtp.getList()){
			CmsTginfoDomain cmsTginfoDomain = new CmsTginfoDomain();
			//渠道关联的用户编码，可以是渠道，可以是用户分类，可以是套餐等
			cmsTginfoDomain.setMemberCode(umUserinfo.getUserinfoCode());
			//渠道关联的用户编，可以是渠道，可以是用户分类，可以是套餐等
			cmsTginfoDomain.setMemberName(umUserinfo.getUserinfoCompname());
			//任务环境配置
			cmsTginfoDomain.setOauthEnvCode(DisUtil.getMap("TmProapp-ProappCode",tmProappEnvDomain.getProappCode()+"-"+"00000000"));
			//产品应用编码
			cmsTginfoDomain.setProappCode(tmProappEnvDomain.getProappCode());
			//租户
			cmsTginfoDomain.setTenantCode(umUserinfo.getTenantCode());
			//公司网址
			cmsTginfoDomain.setTginfoCompanyurl(umUserinfo.getWebSiteUrl() + "." + tmProappEnvDomain.getProappEnvDomain());
			//切换地址
			cmsTginfoDomain.setTginfoExchangeurl(cmsTginfoDomain.getTginfoCompanyurl());
			//站点名称
			cmsTginfoDomain.setTginfoName(umUserinfo.getUserinfoCompname());
			//站点类型
			cmsTginfoDomain.setTginfoType(2);
			cmsTginfoDomainList.add(cmsTginfoDomain);
		}
		//建立站点
		saveTginfoBatch(cmsTginfoDomainList);
		return "success";
	}

	/**
	 * Same as saveTginfoUserinfo, except the website URL and env domain are joined with no dot.
	 */
	@Override
	public String saveTginfoUserinfoPlus(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException {
		if(null == umUserinfo || StringUtils.isBlank(umUserinfo.getWebSiteUrl())){
			return "error";
		}
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("tenantCode",umUserinfo.getTenantCode());
		paramMap.put("proappSort","2");
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
		QueryResult<TmProappEnvDomain> qtp = this.sendReSupObject(envapiCode, map, TmProappEnvDomain.class);
		if(null==qtp||ListUtil.isEmpty(qtp.getList())){
			return "产品未设置";
		}
		List<CmsTginfoDomain> cmsTginfoDomainList = new ArrayList<>();
		for(TmProappEnvDomain tmProappEnvDomain:qtp.getList()){
			CmsTginfoDomain cmsTginfoDomain = new CmsTginfoDomain();
			//渠道关联的用户编码，可以是渠道，可以是用户分类，可以是套餐等
			cmsTginfoDomain.setMemberCode(umUserinfo.getUserinfoCode());
			//渠道关联的用户编，可以是渠道，可以是用户分类，可以是套餐等
			cmsTginfoDomain.setMemberName(umUserinfo.getUserinfoCompname());
			//任务环境配置
			cmsTginfoDomain.setOauthEnvCode(DisUtil.getMap("TmProapp-ProappCode",tmProappEnvDomain.getProappCode()+"-"+"00000000"));
			//产品应用编码
			cmsTginfoDomain.setProappCode(tmProappEnvDomain.getProappCode());
			//租户
			cmsTginfoDomain.setTenantCode(umUserinfo.getTenantCode());
			//公司网址
			cmsTginfoDomain.setTginfoCompanyurl(umUserinfo.getWebSiteUrl() + tmProappEnvDomain.getProappEnvDomain());
			//切换地址
			cmsTginfoDomain.setTginfoExchangeurl(cmsTginfoDomain.getTginfoCompanyurl());
			//站点名称
			cmsTginfoDomain.setTginfoName(umUserinfo.getUserinfoCompname());
			//站点类型
			cmsTginfoDomain.setTginfoType(2);
			cmsTginfoDomainList.add(cmsTginfoDomain);
		}
		//建立站点
		saveTginfoBatch(cmsTginfoDomainList);
		return "success";
	}

	/**
	 * 旧user新增构建
	 * @param umUserinfo
	 * @param umUser
	 * @param optype
	 * @return
	 * @throws ApiException
	 */
	@Override
	public String saveTginfoMenu(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException {
		// Copies every template menu of the tenant marked with memo "plat" to new per-user site
		// codes with type "0", so content lists are not copied. Returns "error" for a null user or
		// when no template menus exist, and "success" otherwise.
		if(null == umUserinfo){
			logger.error(SYS_CODE + ".saveTginfoMenu is null");
			return "error";
		}
		String tenantCode = umUserinfo.getTenantCode();
		Map<String,Object> param = new HashMap<>();
		param.put("tenantCode",tenantCode);
		param.put("memo","plat");
		QueryResult<CmsTginfoMenu> cmsTginfoMenuQueryResult = cmsTginfoMenuService.queryTginfoMenuPage(param);
		if(ListUtil.isEmpty(cmsTginfoMenuQueryResult.getList())){
			logger.error(SYS_CODE + ".saveTginfoMenu" , JsonUtil.buildNormalBinder().toJson(param));
			return "error";
		}
		ConcurrentHashMap<String,List<CmsTginfoMenu>> map = new ConcurrentHashMap<>( );
		List<CmsTginfoMenu> cmsTginfoMenus = cmsTginfoMenuQueryResult.getList();
		// Groups the menus by their site code, so each template site is copied separately.
		for(CmsTginfoMenu cmsTginfoMenu : cmsTginfoMenus){
			if(null == map.get(cmsTginfoMenu.getTginfoCode())){
				List<CmsTginfoMenu> cmsTginfoMenus1 = new ArrayList<>();
				cmsTginfoMenus1.add(cmsTginfoMenu );
				map.put(cmsTginfoMenu.getTginfoCode(),cmsTginfoMenus1);
			}else{
				List<CmsTginfoMenu> cmsTginfoMenus1 = map.get(cmsTginfoMenu.getTginfoCode());
				cmsTginfoMenus1.add(cmsTginfoMenu );
			}
		}
		if(MapUtil.isEmpty( map )){
			logger.error(SYS_CODE + ".saveTginfoMenu map is null");
			return "success";
		}
		ConcurrentHashMap.KeySetView<String, List<CmsTginfoMenu>> keys = map.keySet();
		if(ListUtil.isEmpty( keys )){
			logger.error(SYS_CODE + ".saveTginfoMenu map set is null");
			return "success";
		}
		for(String key : keys){
			StringBuilder tginfoCodeStr = new StringBuilder();
			String[] strs = key.split("-");
			// Only site codes with exactly two hyphen-separated parts are copied. Example:
			// "P1-plat" becomes "P1-U9" for user U9; "P1-a-plat" is skipped.
			if(2 == strs.length){
				//以模板站点的产品编码和当前用户编码组成新站点编码并复制菜单
				tginfoCodeStr.append(strs[0]).append("-").append(umUserinfo.getUserinfoCode());
				saveNewTginfoMenu(tenantCode,tginfoCodeStr.toString(),map.get(key),"0");
			}
		}
		return "success";
	}

    /**
     * Uses the same two-level grouping as savemenunew, but saves through the model overloads. When
     * type is "1" it also copies each title's content lists; a blank type counts as "0". Template
     * objects are changed and saved as the new rows.
     */
    private void saveNewTginfoMenu(String tenantCode, String tginfoCode,List<CmsTginfoMenu> cmsTginfoMenus,String type) {
		List<CmsTginfoMenu> cmsTginfoMenus1 = null;
		ConcurrentHashMap<String,List<CmsTginfoMenu>> parentMenu = new ConcurrentHashMap<>( );
		for(CmsTginfoMenu cmsTginfoMenu : cmsTginfoMenus){
			if(StringUtils.isNotBlank( cmsTginfoMenu.getTginfoMenuPcode()) && !"-1".equals( cmsTginfoMenu.getTginfoMenuPcode())){

				cmsTginfoMenus1 = parentMenu.get( cmsTginfoMenu.getTginfoMenuPcode() );
				if(null != cmsTginfoMenus1){
					cmsTginfoMenus1.add( cmsTginfoMenu );
					parentMenu.put( cmsTginfoMenu.getTginfoMenuPcode(),cmsTginfoMenus1 );
				}else{
					cmsTginfoMenus1 = new ArrayList<>( );
					cmsTginfoMenus1.add( cmsTginfoMenu );
					parentMenu.put( cmsTginfoMenu.getTginfoMenuPcode(),cmsTginfoMenus1 );
				}

			}else{
				cmsTginfoMenus1 = parentMenu.get( "-1" );
				if(null == cmsTginfoMenus1){
					cmsTginfoMenus1 = new ArrayList<>( );
					cmsTginfoMenus1.add( cmsTginfoMenu );
					parentMenu.put( "-1",cmsTginfoMenus1 );
				}else{
					cmsTginfoMenus1.add( cmsTginfoMenu );
					parentMenu.put( "-1",cmsTginfoMenus1 );
				}

			}
		}
		if(MapUtil.isNotEmpty( parentMenu )){
			List<CmsTginfoMenu> cmsTginfoMenus2 = parentMenu.get( "-1" );
			for(CmsTginfoMenu cmsTginfoMenu : cmsTginfoMenus2){

				String parantCode = this.createUUIDString();
				String code = cmsTginfoMenu.getTginfoMenuCode();
				Map<String,Object> param= new HashMap<>( );
				param.put("tenantCode",cmsTginfoMenu.getTenantCode());
				param.put("tginfoMenuCode",code);
				QueryResult<CmsConttitle> cmsConttitleQueryResult = cmsConttitleService.queryConttitlePage(param);
				List<CmsConttitle> query = cmsConttitleQueryResult.getList();
				cmsTginfoMenu.setTginfoMenuId(null);
				cmsTginfoMenu.setTginfoMenuCode(parantCode);
				cmsTginfoMenu.setTenantCode(tenantCode);
				cmsTginfoMenu.setTginfoCode(tginfoCode);
				setTginfoMenuDefault(cmsTginfoMenu);
				saveTginfoMenuModel(cmsTginfoMenu);
				if( ListUtil.isNotEmpty( query) ){
					for(CmsConttitle cmsConttitle:query){
						// The template title code is kept before it is cleared, because the
						// content list lookup below needs it.
						String conpranetCode = cmsConttitle.getConttitleCode();
						cmsConttitle.setConttitleId(null);
						cmsConttitle.setConttitleCode(null);
						cmsConttitle.setTenantCode(tenantCode);
						cmsConttitle.setTginfoMenuCode(cmsTginfoMenu.getTginfoMenuCode());
						setConttitleDefault(cmsConttitle);
						saveConttitleModel(cmsConttitle);
						if(StringUtils.isBlank(type)){
							type="0";
						}
						if("1".equals( type ) ){
							//栏目介质设置
							param= new HashMap<>( );
							param.put("tenantCode",tenantCode);
							param.put("conttitleCode",conpranetCode);
							QueryResult<CmsContlist> cmsContlistQueryResult = cmsConttitleService.queryContlistPage(param);
							if(ListUtil.isNotEmpty( cmsContlistQueryResult.getList())){
								for(CmsContlist cmsContlist:cmsContlistQueryResult.getList()){
									// In the copy of a title named "导航", the content list URLs are
									// cleared; makeSaveChild has no such rule.
									if("导航".equals( cmsConttitle.getConttitleName())){
										cmsContlist.setContlistUrl( null );
										cmsContlist.setContlistUrlNow( null );
									}
									cmsContlist.setContlistId(null);
									cmsContlist.setContlistCode(null);
									cmsContlist.setTginfoMenuCode( cmsTginfoMenu.getTginfoMenuCode() );
									// Uses the new title code that setConttitleDefault assigned
									// above.
									cmsContlist.setConttitleCode(cmsConttitle.getConttitleCode());
									setContlistDefault(cmsContlist);
									cmsConttitleService.saveContlistMode(cmsContlist);
								}
							}
						}
					}
				}
				//第二层是子级
				makeSaveChild(parentMenu, code, tenantCode, parantCode, tginfoCode, type);

			}
		}

	}

	/**
	 * Copies the direct children of one template root under its new code, with their titles and,
	 * for type "1", their content lists. The children's own children are not copied.
	 */
	private void makeSaveChild(ConcurrentHashMap<String, List<CmsTginfoMenu>> parentMenu, String code, String tenantCode, String parantCode, String tginfoCode, String type) {
		//获取子级菜单

		List<CmsTginfoMenu> cmsTginfoMenus3 = parentMenu.get( code );

		if(ListUtil.isNotEmpty( cmsTginfoMenus3 )){
			for(CmsTginfoMenu tginfoMenu : cmsTginfoMenus3){
				String ziCode = this.createUUIDString();
				code = tginfoMenu.getTginfoMenuCode();
				Map<String,Object> param= new HashMap<>( );
				param.put("tenantCode",tginfoMenu.getTenantCode());
				param.put("tginfoMenuCode",tginfoMenu.getTginfoMenuCode());
				QueryResult<CmsConttitle> cmsConttitleQueryResult = cmsConttitleService.queryConttitlePage(param);
				List<CmsConttitle> query = cmsConttitleQueryResult.getList();

				tginfoMenu.setTginfoMenuId(null);
				tginfoMenu.setTginfoMenuCode(ziCode);
				tginfoMenu.setTginfoMenuPcode(parantCode);
				tginfoMenu.setTenantCode(tenantCode);
				tginfoMenu.setTginfoCode(tginfoCode);
				setTginfoMenuDefault(tginfoMenu);
				saveTginfoMenuModel(tginfoMenu);
				if( ListUtil.isNotEmpty( query) ){
					for(CmsConttitle cmsConttitle:query){
						String conpranetCode = cmsConttitle.getConttitleCode();
						cmsConttitle.setConttitleId(null);
						cmsConttitle.setConttitleCode(null);
						cmsConttitle.setTenantCode(tenantCode);
						cmsConttitle.setTginfoMenuCode(ziCode);
						setConttitleDefault(cmsConttitle);
						saveConttitleModel(cmsConttitle);
						if(StringUtils.isBlank(type)){
							type="0";
						}
						if("1".equals( type ) ){
							//栏目介质设置
							param= new HashMap<>( );
							param.put("tenantCode",tenantCode);
							param.put("conttitleCode",conpranetCode);
							QueryResult<CmsContlist> cmsContlistQueryResult = cmsConttitleService.queryContlistPage(param);
							if(ListUtil.isNotEmpty( cmsContlistQueryResult.getList())){
								for(CmsContlist cmsContlist:cmsContlistQueryResult.getList()){
									cmsContlist.setContlistId(null);
									cmsContlist.setContlistCode(null);
									cmsContlist.setTginfoMenuCode( ziCode );
									cmsContlist.setConttitleCode(cmsConttitle.getConttitleCode());
									setContlistDefault(cmsContlist);
									cmsConttitleService.saveContlistMode(cmsContlist);
								}
							}
						}
					}
				}
			}
		}
	}

    /**
     *  新增用户建立菜单
     *
     * @param proappCode
     * @param tenantCode
     * @param userinfoCode
     */
    @Override
    public void saveTginfoMenuByProappCode(String proappCode, String tenantCode, String userinfoCode) throws ApiException {

        // Rebuilds a user's site menus from the template site proapp + "-plat" with type "1".
        // Existing menus for proapp-userinfo are deleted first, together with their titles and
        // lists. A blank argument raises "参数异常".
        if(StringUtils.isBlank(proappCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(userinfoCode)){
            throw new ApiException("参数异常");
        }
        Map<String,Object> param = new HashMap<>();
        param.put("tenantCode",tenantCode);
        param.put("tginfoCode",proappCode+"-"+userinfoCode);
        QueryResult<CmsTginfoMenu> cmsTginfoMenuQueryResult = cmsTginfoMenuService.queryTginfoMenuPage(param);
        if(ListUtil.isEmpty(cmsTginfoMenuQueryResult.getList())){
            //构建
            saveUserinfoTginfoMenu( tenantCode,proappCode, userinfoCode,"1");
        } else {
            //删除旧菜单
            deleteUserinfoTginfoMenu(cmsTginfoMenuQueryResult.getList());
            //重新构建
            saveUserinfoTginfoMenu( tenantCode,proappCode, userinfoCode,"1");
        }

    }

    /**
     * Deletes each menu by code, then that menu's titles and content lists.
     */
    private void deleteUserinfoTginfoMenu(List<CmsTginfoMenu> cmsTginfoMenuList) {
        for(CmsTginfoMenu cmsTginfoMenu : cmsTginfoMenuList){
            cmsTginfoMenuService.deleteTginfoMenuByCode(cmsTginfoMenu.getTenantCode(),cmsTginfoMenu.getTginfoMenuCode());
            cmsConttitleService.deleteConttitleByTginfoMenuCode(cmsTginfoMenu.getTenantCode(),cmsTginfoMenu.getTginfoMenuCode());
            cmsConttitleService.deleteConttitlelistByTginfoMenuCode(cmsTginfoMenu.getTenantCode(),cmsTginfoMenu.getTginfoMenuCode());
        }
    }

    /**
     * Throws "平台模板未配置" when the template site has no menus. In the rebuild path the old menus have
     * already been deleted by then.
     */
    private void saveUserinfoTginfoMenu(String tenantCode, String proappCode, String userinfoCode,String type) {

		Map<String,Object> param = new HashMap<>();
		param.put("tenantCode",tenantCode);
		param.put("tginfoCode",proappCode+"-plat");
		QueryResult<CmsTginfoMenu> cmsTginfoMenuQueryResult = cmsTginfoMenuService.queryTginfoMenuPage(param);
		if(ListUtil.isEmpty(cmsTginfoMenuQueryResult.getList())){
			throw new ApiException("平台模板未配置",proappCode);
		}
		String tginfoCodeStr = proappCode+"-"+userinfoCode;
		saveNewTginfoMenu( tenantCode,tginfoCodeStr, cmsTginfoMenuQueryResult.getList(),type );
	}
}
