/*
 * Stores and releases parameter configuration values, using the mapper for storage and
 * PConfigSetService for the settings that decide whether a value needs audit or confirmation. Each
 * value row keeps two copies: pconfigvalueValueEdit holds a pending value and pconfigvalueValue
 * the released one. Save, update, release and review methods move dataState between the
 * PConfigConstants states (INIT, AUTH, CONFIRM, DEFAULT) and copy the pending value into the
 * released one once it is approved. Both collaborators must be injected through the setters before
 * any public method runs. Values under the CSS_PCONFIGSETKEY key are also written to a distributed
 * map through DisUtil.
 */
package com.talvibex.laser.service.pconfig.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pconfig.PConfigConstants;
import com.talvibex.laser.service.pconfig.dao.PcPConfigValueMapper;
import com.talvibex.laser.service.pconfig.domain.PcPConfigSetReDomainBean;
import com.talvibex.laser.service.pconfig.domain.PcPConfigValueDomainBean;
import com.talvibex.laser.service.pconfig.model.PcPConfigSet;
import com.talvibex.laser.service.pconfig.model.PcPConfigValue;
import com.talvibex.laser.service.pconfig.service.PConfigSetService;
import com.talvibex.laser.service.pconfig.service.PConfigValueService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 系统参数
 * 
 *
 */
public class PConfigValueServiceImpl extends BaseServiceImpl implements PConfigValueService {
    /**
     * Prefix for every log entry and ApiException code raised here, so a failure names its method,
     * e.g. SYS_CODE + ".getPConfig.ex".
     */
    public static final String SYS_CODE = "pc.PCONFIG.PConfigValueServiceImpl";
    

    /**
     * Every database access goes through this mapper; helpers either log and return null or 0, or
     * wrap the exception in an ApiException, depending on the method.
     */
    private PcPConfigValueMapper pcPConfigValueMapper;
    /**
     * Used to find the config set whose audit and confirm flags control the state a value gets.
     */
    private PConfigSetService pConfigSetService;
    /**
     * 拼接缓存键使用的标识
     */
    public final static String IDENTIFIER_UNDERSCORE = "_";
   
    /**
     * A value whose pconfigsetKey equals this string is also pushed into the distributed map by
     * savePConfigValueList.
     */
    private final static String CSS_PCONFIGSETKEY="钱包模板";
    public void setpConfigSetService(PConfigSetService pConfigSetService) {
		this.pConfigSetService = pConfigSetService;
	}

	public void setPcPConfigValueMapper(PcPConfigValueMapper pcPConfigValueMapper) {
        this.pcPConfigValueMapper = pcPConfigValueMapper;
    }
    
    // 获取数据库当前时间
    private Date getSysDate(){
        // Timestamps come from the database clock; if the query throws, the error is logged and
        // null is returned, so gmtCreate or gmtModified can end up null.
        try {
            return pcPConfigValueMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    // 验证数据有效性
    private String checkPConfigValue(PcPConfigValueDomainBean pcPConfigValueDomainBean) {
        // Only a null bean is rejected; any other bean yields an empty message, which callers
        // treat as valid through isNotBlank.
        if (null == pcPConfigValueDomainBean) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    private void setPConfigValueDefault(PcPConfigValue pcPConfigValue) {
        if (null == pcPConfigValue) {
            return;
        }
        if (null == pcPConfigValue.getDataState()) {
            pcPConfigValue.setDataState(0);
        }
        // A gmtCreate supplied by the caller is kept, while gmtModified is always refreshed; each
        // getSysDate call is a separate query.
        if (null == pcPConfigValue.getGmtCreate()) {
            pcPConfigValue.setGmtCreate(getSysDate());
        }
        pcPConfigValue.setGmtModified(getSysDate());
        // dataState always ends as DEFAULT_STATE here, whatever came in; savePConfigValue may
        // replace it afterwards with DEFAULT_STATE_AUTH.
        pcPConfigValue.setDataState(PConfigConstants.DEFAULT_STATE);
    }
    
    /**
     * Returns the mapper's max code, or 0 when the query throws.
     */
    private int getMaxCode(){
        int code = 0;
        try {
            return pcPConfigValueMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMaxCode", e);
        }
        return code;
    }

    /**
     * The update path only refreshes gmtModified and leaves gmtCreate and dataState as they were
     * loaded from the row.
     */
    private void setPConfigValueUpdataDefault(PcPConfigValue pcPConfigValue) {
        if (null == pcPConfigValue) {
            return;
        }
        pcPConfigValue.setGmtModified(getSysDate());
    }

    // 保存配置值
    private void savePConfigValueModel(PcPConfigValue pcPConfigValue) throws ApiException {
        // A null model is silently ignored; mapper failures are wrapped as ".ex" ApiExceptions.
        if (null == pcPConfigValue) {
            return;
        }
        try {
        	pcPConfigValueMapper.insert(pcPConfigValue);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePConfigValueModel.ex", e);
        }
    }

    // 根据ID获取配置值
    private PcPConfigValue getPConfigValueModelById(Integer pconfigvalueId) {
        // A null id returns null without querying, and a missing row also gives null, so callers
        // treat both the same.
        if (null == pconfigvalueId) {
            return null;
        }
        PcPConfigValue pcPConfigValue = null;
        try {
            pcPConfigValue = pcPConfigValueMapper.selectByPrimaryKey(pconfigvalueId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".getPConfigValueModelById.ex", e);
        }
        return pcPConfigValue;
    }
   
    // 根据ID删除配置值
    private void deletePConfigValueModel(Integer pconfigvalueId) throws ApiException {
        if (null == pconfigvalueId) {
            return;
        }
        int i = 0;
        try {
            i=  pcPConfigValueMapper.deleteByPrimaryKey(pconfigvalueId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePConfigValueModel.ex", e);
        }
        // Exactly one row must be removed; zero rows (already gone) or more than one raises the
        // ".num" ApiException.
        if(1!=i){
            throw new ApiException(SYS_CODE + ".deletePConfigValueModel.num");
        }
    }

    // 更新配置值
    private void updatePConfigValueModel(PcPConfigValue pcPConfigValue) throws ApiException {
        if (null == pcPConfigValue) {
            return;
        }
        try {
        	pcPConfigValueMapper.updateByPrimaryKeySelective(pcPConfigValue);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePConfigValueModel.ex", e);
        }
    }

    // 更新配置值状态
    private void updateStatePConfigValueModel(Integer pconfigvalueId, Integer dataState, Integer oldDataState) throws ApiException {
        // Returns without updating when the id or the new state is null; oldDataState may be null
        // and is passed to the mapper as it is.
        if (null == pconfigvalueId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pconfigvalueId", pconfigvalueId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0; 
        try {
           i= pcPConfigValueMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePConfigValueModel.ex", e);
        }
        // An update that affects no row fails with ".null" instead of passing silently.
        if(i<=0){
            throw new ApiException(SYS_CODE + ".updateStatePConfigValueModel.null");
        }
    }

    // 创建配置值Model
    private PcPConfigValue makePConfigValue(PcPConfigValueDomainBean pcPConfigValueDomainBean, PcPConfigValue oldPcPConfigValue) {
        if (null == pcPConfigValueDomainBean) {
            return null;
        }
        PcPConfigValue pcPConfigValue = null;
        // When a loaded row is given, that same object is overwritten in place with the bean's
        // properties; otherwise a new model is filled.
        if (null == oldPcPConfigValue) {
            pcPConfigValue = new PcPConfigValue();
        } else {
            pcPConfigValue = oldPcPConfigValue;
        }
        try {
            BeanUtils.copyAllPropertys(pcPConfigValue, pcPConfigValueDomainBean);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePConfigValue", e);
        }
        return pcPConfigValue;
    }

    private List<PcPConfigValue> queryPConfigValueModelPage(Map<String, Object> parammap) {
        // Returns whatever the mapper's query gives for the map; on an exception the error is
        // logged and null is returned instead of an empty list.
        try {
            return pcPConfigValueMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPConfigValueModel", e);
        }
        return null;
    }

    // 查询参数配置值表记录数
    private int countPConfigValue(Map<String, Object> map) {
        int i = 0; 
        try {
            // Returns 0 when counting fails, so a page result then reports zero records.
            i = pcPConfigValueMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPConfigValue", e);
        }
        return i;
	}

	@Override
	public void savePConfigValueList(List<PcPConfigValueDomainBean> pcvList,String userCode) throws ApiException{
		// A null or empty list is rejected before any item is written.
		if(ListUtil.isEmpty(pcvList)){
			throw new ApiException(SYS_CODE+".savePConfigValue.checkPConfigValue","参数为空");
		}
		// Items are looked up and written one after another, so an exception on a later item
		// leaves earlier writes from this loop in place.
		for (PcPConfigValueDomainBean pvc : pcvList) {
			//查询是否要审核和确认
			String pconfigsetIsauth = "0";
			String pconfigsetIsconfirm="0";
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("pconfigsetKey", pvc.getPconfigsetKey());
			map.put("pconfigsetScope", pvc.getPconfigsetScope());
			map.put("pconfigsetType", pvc.getPconfigsetType());
			PcPConfigSet pcPConfigSet = pConfigSetService.queryPConfigSet(map);
			if(pcPConfigSet !=null){
				pconfigsetIsauth = pcPConfigSet.getPconfigsetIsauth();
				pconfigsetIsconfirm = pcPConfigSet.getPconfigsetIsconfirm();
			}
			pvc.setPconfigsetIsauth(pconfigsetIsauth);
			pvc.setPconfigsetIsconfirm(pconfigsetIsconfirm);
			
			// The lookup includes appmanageAppkey, and for bizType "0" the row it found is
			// removed before inserting.
			PcPConfigValue pcPConfigValue = getPConfig(pvc.getUserCode(),pvc.getPconfigsetKey(),pvc.getPconfigsetScope(),pvc.getPconfigsetType(),pvc.getAppmanageAppkey());
			// No existing row for this user, key, scope, type and app key, so the item is
			// inserted.
			if(pcPConfigValue==null){
				savePConfigValue(pvc);
			}else{
				//0:不需要审核和确认1：支持审核和确认
				if("0".equals(pvc.getBizType())){
					deletePConfigValueModel(pcPConfigValue.getPconfigvalueId());
					savePConfigValue(pvc);
				}else{
					//1：只保存提交到审核发布的值
					pvc.setPconfigvalueId(pcPConfigValue.getPconfigvalueId());
					pvc.setPconfigvalueValueEdit(pvc.getPconfigvalueValue());
					pvc.setPconfigvalueValue(pcPConfigValue.getPconfigvalueValue());
					// updatePConfigValue reloads the row by id and overlays these bean properties,
					// so fields left null on the bean may still be copied over.
					updatePConfigValue(pvc);
				}
			}
			// Keys have the form appkey_userCode_ followed by "1" for the pending value or "0" for
			// the released value, e.g. "app_u1_1" and "app_u1_0"; values are read from the bean
			// after the branch above.
			if(StringUtils.equals(CSS_PCONFIGSETKEY, pvc.getPconfigsetKey())){
				String key = pvc.getAppmanageAppkey()+IDENTIFIER_UNDERSCORE+pvc.getUserCode()+IDENTIFIER_UNDERSCORE;
				// addCss skips empty values, so an empty side leaves its earlier map entry
				// untouched.
				addCss(key+"1", pvc.getPconfigvalueValueEdit());
				addCss(key+"0", pvc.getPconfigvalueValue());
			}
		}
	}
	
	@Autowired(required=false)
	private void deletePConfig(String userCode,String pconfigsetKey,String pconfigsetScope,String pconfigsetType){
		// Does nothing when userCode or scope is empty; otherwise removes the rows matching user,
		// key, scope and type through deleteByUserCode.
		if(StringUtils.isEmpty(userCode) || StringUtils.isEmpty(pconfigsetScope)){
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userCode", userCode);
		map.put("pconfigsetKey", pconfigsetKey);
		map.put("pconfigsetScope", pconfigsetScope);
		map.put("pconfigsetType", pconfigsetType);
		try {
			pcPConfigValueMapper.deleteByUserCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deletePConfig.ex", e);
		}
	}
	/**
	 * 获取配置
	 * @param userCode 用户
	 * @param pconfigsetKey 配置标识
	 * @param pconfigsetScope 配置范围
	 * @param pconfigsetType 配置分类
	 * @param appmanageAppkey 应用
	 * @return
	 */
	private PcPConfigValue getPConfig(String userCode,String pconfigsetKey,String pconfigsetScope,String pconfigsetType,String appmanageAppkey){
		// Returns null on an empty user or scope; when several rows match, the first one in the
		// mapper's order is used.
		if(StringUtils.isEmpty(userCode) || StringUtils.isEmpty(pconfigsetScope)){
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userCode", userCode);
		map.put("pconfigsetKey", pconfigsetKey);
		map.put("pconfigsetScope", pconfigsetScope);
		map.put("pconfigsetType", pconfigsetType);
		map.put("appmanageAppkey", appmanageAppkey);
		try {
			List<PcPConfigValue> plist = pcPConfigValueMapper.query(map);
			if(ListUtil.isEmpty(plist)){
				return null;
			}
			// Mapper failures become ".getPConfig.ex" ApiExceptions instead of being logged and
			// swallowed.
			return plist.get(0);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".getPConfig.ex", e);
		}
	}
    
    @Override
    public void savePConfigValue(PcPConfigValueDomainBean pcPConfigValueDomainBean) throws ApiException{
        String msg = checkPConfigValue(pcPConfigValueDomainBean);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".savePConfigValue.checkPConfigValue", msg);
        }
        
        // A new model is always built here; the id on the bean, if any, is copied with the other
        // properties.
        PcPConfigValue pcPConfigValue = makePConfigValue(pcPConfigValueDomainBean, null);
        // Defaults are applied first, so the bizType branch below can override dataState.
        setPConfigValueDefault(pcPConfigValue);
        //是否需要审核
        //0:不需要审核和确认1：支持审核和确认
        if(StringUtils.equals("1", pcPConfigValueDomainBean.getBizType())){
        	if(StringUtils.equals("1", pcPConfigValueDomainBean.getPconfigsetIsauth()) || StringUtils.equals("1", pcPConfigValueDomainBean.getPconfigsetIsconfirm())){
        		pcPConfigValue.setDataState(PConfigConstants.DEFAULT_STATE_AUTH);
        	}else{
        		pcPConfigValue.setPconfigvalueValueEdit(pcPConfigValue.getPconfigvalueValue());
        		pcPConfigValue.setPconfigvalueValue(null);
        	}
           
        }
        savePConfigValueModel(pcPConfigValue);
    }
    /**
     * Stores the URL in the distributed map under the given key; a null or empty URL is skipped
     * and false is returned.
     */
    public boolean addCss(String key,String cssUrl){
		if(StringUtils.isEmpty(cssUrl)){
			logger.debug("pc.PCONFIG.PConfigValueServiceImpl", ".addCss.cssurl.null");
			return false;
		}
		logger.debug("pc.PCONFIG.PConfigValueServiceImpl", ".addCss. key="+key+", cssurl="+cssUrl);
		DisUtil.setMap(VFOOAUTHTOKENCSS_PRO, key, cssUrl)	;	
		return true;
	}
    /**
     * Name of the distributed map that addCss and removeCss share.
     */
    private static final String VFOOAUTHTOKENCSS_PRO  ="PcOauthTokenCss-pro";//vfooauthtokencss存储路径
    /**
     * Removes a single key from that map.
     */
    public void removeCss(String key){
    	DisUtil.delMap(VFOOAUTHTOKENCSS_PRO, new String[]{key});
    }

    @Override
    public void updatePConfigValueState(Integer pconfigvalueId, Integer dataState, Integer oldDataState) throws ApiException {
        // 更新状态
        updateStatePConfigValueModel(pconfigvalueId, dataState, oldDataState);
    }

    @Override
    public void updatePConfigValue(PcPConfigValueDomainBean pcPConfigValueDomainBean) throws ApiException {
        String msg = checkPConfigValue(pcPConfigValueDomainBean);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".updatePConfigValue.checkPConfigValue", msg);
        }
        // The row must already exist; it is loaded first so that the bean's properties overlay the
        // stored ones.
        PcPConfigValue oldPcPConfigValue = getPConfigValueModelById(pcPConfigValueDomainBean.getPconfigvalueId());
        if(null == oldPcPConfigValue){
            throw new ApiException(SYS_CODE+".updatePConfigValue.null", "数据为空");
        }
        PcPConfigValue pcPConfigValue = makePConfigValue(pcPConfigValueDomainBean, oldPcPConfigValue);
        setPConfigValueUpdataDefault(pcPConfigValue);
        // Runs after the bean has been copied, so an audit requirement on the set overrides any
        // dataState the caller sent.
        processValueAndState(pcPConfigValue);
        updatePConfigValueModel(pcPConfigValue);
    }

    @Override
    public PcPConfigValue getPConfigValue(Integer pconfigvalueId) {
        return getPConfigValueModelById(pconfigvalueId);
    }

    @Override
    public void deletePConfigValue(Integer pconfigvalueId) throws ApiException {
        deletePConfigValueModel(pconfigvalueId);
    }

    @Override
    public QueryResult<PcPConfigValue> queryPConfigValuePage(Map<String, Object> map) {
        // The list and the count run as separate queries with the same map; the list is null if
        // its query fails, while the count falls back to 0.
        List<PcPConfigValue> pcPConfigValueList = queryPConfigValueModelPage(map);
        QueryResult<PcPConfigValue> queryResult = new QueryResult<PcPConfigValue>();
        PageTools pageTools = new PageTools();
        // Only the record count is set on PageTools here.
        pageTools.setRecordCount(countPConfigValue(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pcPConfigValueList);
        return queryResult;
    }

	@Override
	public List<PcPConfigValue> queryPConfigValueList(Map<String, Object> map) {
		// Gives null instead of an empty list when the query fails.
		List<PcPConfigValue> pcPConfigValueList = queryPConfigValueModelPage(map);
        return pcPConfigValueList;
	}
	
	private PcPConfigSet getPcPConfigSet(String pconfigsetKey,String pconfigsetScope,String pconfigsetType){
		// Looks up sets by key, scope and type and returns the first of them, or null when the
		// result or its list is empty.
		QueryResult<PcPConfigSet> qr = pConfigSetService.
				queryPConfigSetPage(getQueryParamMap("pconfigsetKey,pconfigsetScope,pconfigsetType", 
						new Object[]{pconfigsetKey,pconfigsetScope,pconfigsetType}));
		if(qr!=null && ListUtil.isNotEmpty(qr.getList())){
			return qr.getList().get(0);
		}
		return null;
	}

	private void processValueAndState(PcPConfigValue pcPConfigValue){
		PcPConfigSet pcPConfigSet = getPcPConfigSet(pcPConfigValue.getPconfigsetKey(),pcPConfigValue.getPconfigsetScope(),pcPConfigValue.getPconfigsetType());
		if(pcPConfigSet==null){
			return;
		}
		// Only the audit flag is checked here; the confirm flag has no effect on the update path.
		if("1".equals(pcPConfigSet.getPconfigsetIsauth())){
			pcPConfigValue.setDataState(PConfigConstants.DEFAULT_STATE_AUTH);
		}
		return;
	}
	
	/**
	 * 保存中间值到最终值
	 * @param pconfigvalueId
	 * @throws ApiException
	 */
	@Override
	public void updateReleaseValue(Integer pconfigvalueId) throws ApiException {
		// An unknown id makes this a no-op.
		PcPConfigValue pcPConfigValue=getPConfigValue(pconfigvalueId);
		if(pcPConfigValue==null){
			return;
		}
		Integer dataState=pcPConfigValue.getDataState();
		// Unboxes dataState, so a null state throws NullPointerException here. When no matching
		// set exists, the value is released directly.
		PcPConfigSet pcPConfigSet = getPcPConfigSet(pcPConfigValue.getPconfigsetKey(),pcPConfigValue.getPconfigsetScope(),pcPConfigValue.getPconfigsetType());
		// A row in AUTH state whose set needs audit moves to CONFIRM and its value stays
		// unreleased. Any other row is published: it is set to DEFAULT_STATE and valueEdit is
		// copied into value, e.g. valueEdit "y" becomes value "y". valueEdit itself is not
		// cleared.
		if(PConfigConstants.DEFAULT_STATE_AUTH==dataState && pcPConfigSet!=null && "1".equals(pcPConfigSet.getPconfigsetIsauth()) ){
			//需审批
			pcPConfigValue.setDataState(PConfigConstants.DEFAULT_STATE_CONFIRM);
		}else{
			pcPConfigValue.setDataState(PConfigConstants.DEFAULT_STATE);
			pcPConfigValue.setPconfigvalueValue(pcPConfigValue.getPconfigvalueValueEdit());
		}
		updatePConfigValueModel(pcPConfigValue);
		
	}
	@Override
	public void updatePConfigReleaseValue(Map<String, Object> map) throws ApiException{
		//审核
		String bizType=(String) map.get("bizType");
		String memo=(String) map.get("memo");
		String dataState1=( String) map.get("dataState");
		// String.valueOf accepts either an Integer or a String id; a missing id becomes "null",
		// and parseInt then throws NumberFormatException.
		Integer pconfigvalueId=Integer.parseInt(String.valueOf(map.get("pconfigvalueId")));
		PcPConfigValue pcPConfigValue=getPConfigValue(pconfigvalueId);
		if(pcPConfigValue==null){
			return;
		}
		Integer dataState=pcPConfigValue.getDataState();
		// Transitions: auth on an AUTH row goes to CONFIRM if the row's own confirm flag is "1",
		// otherwise to DEFAULT, and a rejection goes to INIT. confirm on a CONFIRM row goes to
		// DEFAULT, or to INIT on rejection. Any other combination keeps the current state.
		if(StringUtils.equals(bizType, "auth") &&dataState==PConfigConstants.DEFAULT_STATE_AUTH){
			//审核
			if(StringUtils.equals(dataState1, "1")){
				//审核通过
				if(StringUtils.equals("1", pcPConfigValue.getPconfigsetIsconfirm())){
					//需要执行人确认
					dataState=PConfigConstants.DEFAULT_STATE_CONFIRM;
				}else{
					dataState=PConfigConstants.DEFAULT_STATE;
				}
			}else{
				//审核拒绝
				dataState=PConfigConstants.DEFAULT_STATE_INIT;
			}
		}else if(StringUtils.equals(bizType, "confirm") && dataState==PConfigConstants.DEFAULT_STATE_CONFIRM){
			//执行人确认
			if(StringUtils.equals(dataState1, "1")){
				//确认通过
				dataState=PConfigConstants.DEFAULT_STATE;
			}else{
				//确认拒绝
				dataState=PConfigConstants.DEFAULT_STATE_INIT;
			}
		}
		// The memo is written even when no transition applied.
		pcPConfigValue.setMemo(memo);
		pcPConfigValue.setDataState(dataState);
		String userCode=pcPConfigValue.getUserCode();//租户
		String appmanageAppkey=pcPConfigValue.getAppmanageAppkey();//应用
		// The set is looked up by the row's pconfigsetKey (held in the pconfigsetScope variable)
		// and its type; a missing set throws before any row is written.
		String pconfigsetScope=pcPConfigValue.getPconfigsetKey();//范围
		String pconfigsetType=pcPConfigValue.getPconfigsetType();//分类
		Map<String, Object> querySetMap=new HashMap<String, Object>();
		querySetMap.put("pconfigsetScope", pconfigsetScope);
		querySetMap.put("pconfigsetType", pconfigsetType);
		PcPConfigSet pcPConfigSet=pConfigSetService.queryPConfigSet(querySetMap);
		if(pcPConfigSet==null){
			throw new ApiException(SYS_CODE+".updatePConfigReleaseValue.ex");
		}
		// Child rows are found by user, app key, the set's key used as scope, and type. In the
		// DEFAULT state, every child with a non-blank pending value has it released.
		if(PConfigConstants.DEFAULT_STATE ==dataState){
			List<PcPConfigValue> childPConfigValues=getChildPConfigValues(userCode, appmanageAppkey, pcPConfigSet.getPconfigsetKey(), pconfigsetType);
			if(childPConfigValues!=null){
				for (PcPConfigValue childPConfigValue : childPConfigValues) {
					if(StringUtils.isNotBlank(childPConfigValue.getPconfigvalueValueEdit())){
						childPConfigValue.setPconfigvalueValue(childPConfigValue.getPconfigvalueValueEdit());
						updatePConfigValueModel(childPConfigValue);
					}
				}
			}
		}else{
			// For any other state, including a row that has just moved to CONFIRM, each child's
			// pending edit is cleared to "" and saved. If a child still holds a released value,
			// the parent state is reset to DEFAULT; for example, a rejection with a child value
			// "v" ends in DEFAULT, not INIT.
			List<PcPConfigValue> childPConfigValues=getChildPConfigValues(userCode, appmanageAppkey, pcPConfigSet.getPconfigsetKey(), pconfigsetType);
			if(childPConfigValues!=null){
				for (PcPConfigValue childPConfigValue : childPConfigValues) {
					childPConfigValue.setPconfigvalueValueEdit("");
					updatePConfigValueModel(childPConfigValue);
					if(StringUtils.isNotBlank(childPConfigValue.getPconfigvalueValue())){
						dataState=PConfigConstants.DEFAULT_STATE;
					}
				}
			}
		}
		// The parent row is written only after all children, using the state as the branches above
		// adjusted it.
		pcPConfigValue.setDataState(dataState);
		updatePConfigValueModel(pcPConfigValue);
	}

	private List<PcPConfigValue> getChildPConfigValues(String userCode,String appmanageAppkey,String pconfigsetScope,String pconfigsetType){
		// Returns null both on an empty user or scope and when no rows match, so callers check for
		// null rather than for an empty list.
		if(StringUtils.isEmpty(userCode) || StringUtils.isEmpty(pconfigsetScope)){
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userCode", userCode);
		map.put("appmanageAppkey", appmanageAppkey);
		map.put("pconfigsetScope", pconfigsetScope);
		map.put("pconfigsetType", pconfigsetType);
		try {
			List<PcPConfigValue> plist = pcPConfigValueMapper.query(map);
			if(ListUtil.isEmpty(plist)){
				return null;
			}
			return plist;
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".getChildPConfigValues.ex", e);
		}
	}

	@Override
	public void deletePConfigValueByConfig(Map<String, Object> map) throws ApiException {
		// Only userCode and pconfigsetScope are read from the map; if either is empty, nothing is
		// deleted, otherwise every row for that user and scope is removed through deleteByScope.
		String userCode=(String) map.get("userCode");
		String pconfigsetScope=(String) map.get("pconfigsetScope");
		if(StringUtils.isEmpty(userCode) || StringUtils.isEmpty(pconfigsetScope)){
			return;
		}
		Map<String, Object> delParams = new HashMap<String, Object>();
		delParams.put("userCode", userCode);
		delParams.put("pconfigsetScope", pconfigsetScope);
		try {
			pcPConfigValueMapper.deleteByScope(delParams);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deletePConfigValueByConfig.ex", e);
		}
		
	}

	@Override
	public String getPConfigValueValue(String pconfigsetKey,String pconfigsetScope,
			String userCode,String appmanageAppkey,String pconfigsetType,String getEdit) {
		// Matches on key, scope, user, app key and type and uses the first row found; gives null
		// when nothing matches or the query fails.
		List<PcPConfigValue> list = queryPConfigValueModelPage(getQueryParamMap("pconfigsetKey,pconfigsetScope,userCode,appmanageAppkey,pconfigsetType", 
				new Object[]{pconfigsetKey,pconfigsetScope,userCode,appmanageAppkey,pconfigsetType}));
		if(ListUtil.isEmpty(list)){
			return null;
		}
		PcPConfigValue pcPConfigValue = list.get(0);
		String returnValue = null;
		// Only "1" returns the pending value; any other value, including null, returns the
		// released value.
		if("1".equals(getEdit)){//中间值
			returnValue = pcPConfigValue.getPconfigvalueValueEdit();
		}else{//最终值
			returnValue = pcPConfigValue.getPconfigvalueValue();
		}
		return returnValue;
	}

	@Override
	public Map<String, String> queryPConfigValues() throws ApiException {
		Map<String, String> pConfigValueMap = new HashMap<String, String>();
		Map<String, Object> tabPConfigSetParams = new HashMap<String, Object>();
		tabPConfigSetParams.put("settypeType", "tab");
		List<PcPConfigSetReDomainBean> tabPConfigSets = this.pConfigSetService.queryPConfigSetList(tabPConfigSetParams);
		for (PcPConfigSetReDomainBean tabPConfigSet : tabPConfigSets) {
			String pconfigsetType = tabPConfigSet.getPconfigsetType();
			Map<String, Object> tabChannelPConfigSetParams = new HashMap<String, Object>();
			tabChannelPConfigSetParams.put("settypeType", "tabchannel");
			String chanenl = tabPConfigSet.getPconfigsetKey();
			String chanenlType = tabPConfigSet.getPconfigsetScope();
			tabChannelPConfigSetParams.put("pconfigsetScope", chanenl);
			List<PcPConfigSetReDomainBean> tabChannelPConfigSets = this.pConfigSetService.queryPConfigSetList(tabChannelPConfigSetParams);
			for (PcPConfigSetReDomainBean pcPConfigSetReDomainBean : tabChannelPConfigSets) {
				String pConfigsetkey = pcPConfigSetReDomainBean.getPconfigsetKey();
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("pconfigsetScope", pConfigsetkey);
				// Mapper calls here are not wrapped, so their exceptions reach the caller
				// unchanged.
				List<PcPConfigValue> pConfigValueList = this.pcPConfigValueMapper.query(parameters);
				for (PcPConfigValue pConfigValue : pConfigValueList) {
					StringBuffer key = new StringBuffer();
					// The key is type_appkey_tabScope_tabKey_valueKey, e.g. "T_A_S_C_K"; a later
					// value with the same key overwrites an earlier one.
					key.append(pconfigsetType).append(IDENTIFIER_UNDERSCORE)
					.append(pConfigValue.getAppmanageAppkey()).append(IDENTIFIER_UNDERSCORE)
					.append(chanenlType).append(IDENTIFIER_UNDERSCORE)
					.append(chanenl).append(IDENTIFIER_UNDERSCORE)
					.append(pConfigValue.getPconfigsetKey());
					pConfigValueMap.put(key.toString(), pConfigValue.getPconfigvalueValue());
				}
			}
		}
		return pConfigValueMap;
	}
	
	@Override
	public Map<String, String> queryPConfigValuesByCondition(String pconfigsetType,String appkey,String channelType,String channel) throws ApiException {
		
		Map<String, String> pConfigValueMap = new HashMap<String, String>();
		
		Map<String, Object> tabChannelPConfigSetParams = new HashMap<String, Object>();
		tabChannelPConfigSetParams.put("settypeType", "tabchannel");
		tabChannelPConfigSetParams.put("pconfigsetScope", channel);
		tabChannelPConfigSetParams.put("pconfigsetType", pconfigsetType);
		List<PcPConfigSetReDomainBean> tabChannelPConfigSets = this.pConfigSetService.queryPConfigSetList(tabChannelPConfigSetParams);
		for (PcPConfigSetReDomainBean pcPConfigSetReDomainBean : tabChannelPConfigSets) {
			String pConfigsetkey = pcPConfigSetReDomainBean.getPconfigsetKey();
			Map<String, Object> parameters = new HashMap<String, Object>();
			parameters.put("pconfigsetScope", pConfigsetkey);
			parameters.put("appmanageAppkey", appkey);
			parameters.put("pconfigsetType", pconfigsetType);
			List<PcPConfigValue> pConfigValueList = this.pcPConfigValueMapper.query(parameters);
			for (PcPConfigValue pConfigValue : pConfigValueList) {
				StringBuffer key = new StringBuffer();
				// The type, channelType and channel in the key come from the caller's arguments;
				// only the app key and the value key come from the row.
				key.append(pconfigsetType).append(IDENTIFIER_UNDERSCORE)
				.append(pConfigValue.getAppmanageAppkey()).append(IDENTIFIER_UNDERSCORE)
				.append(channelType).append(IDENTIFIER_UNDERSCORE)
				.append(channel).append(IDENTIFIER_UNDERSCORE)
				.append(pConfigValue.getPconfigsetKey());
				pConfigValueMap.put(key.toString(), pConfigValue.getPconfigvalueValue());
			}
		}
		
		return pConfigValueMap;
	}
	
}
