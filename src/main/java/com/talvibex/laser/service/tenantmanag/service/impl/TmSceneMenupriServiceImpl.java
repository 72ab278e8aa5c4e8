/*
 * Handles creating, reading, updating, changing the state of and deleting scene menu privilege
 * records by turning incoming domain objects into TmSceneMenupri models and passing them to the
 * injected mapper. Public methods validate the input, in which only tenantCode is required, and
 * fill defaults such as state 0, timestamps from the database clock and a generated code. They
 * then call private helpers that each wrap one mapper call. Write helpers turn mapper failures
 * into ApiException, while read helpers log the failure and return null or zero. The mapper must
 * be set through its setter before any method runs.
 */
package com.talvibex.laser.service.tenantmanag.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tenantmanag.dao.TmSceneMenupriMapper;
import com.talvibex.laser.service.tenantmanag.domain.TmSceneMenupriDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmSceneMenupriReDomain;
import com.talvibex.laser.service.tenantmanag.model.TmSceneMenupri;
import com.talvibex.laser.service.tenantmanag.service.TmSceneMenupriService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 场景菜单权限
 *
 */
public class TmSceneMenupriServiceImpl extends BaseServiceImpl implements TmSceneMenupriService {
	
	/**
	 * Prefix for every log entry and ApiException code raised here, joined with the method name
	 * and a suffix such as ".ex", ".num" or ".null".
	 */
	private static final String SYS_CODE = "tm.TmSceneMenupriServiceImpl";
	
	private TmSceneMenupriMapper tmSceneMenupriMapper;
	
	public void setTmSceneMenupriMapper(TmSceneMenupriMapper tmSceneMenupriMapper) {
		this.tmSceneMenupriMapper = tmSceneMenupriMapper;
	}
	
	/**
	 * Takes the current time from the database rather than the JVM clock; on failure it logs and
	 * returns null, so timestamps set from it may end up null.
	 */
	private Date getSysDate() {
		try{
			return this.tmSceneMenupriMapper.selectSysDate();
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns an error text, and an empty string means the input is valid; a null domain gets its
	 * own message, and a blank tenantCode adds one message ending in a semicolon.
	 */
	private String checkSceneMenupri(TmSceneMenupriDomain tmSceneMenupriDomain) {
 		if (null == tmSceneMenupriDomain) {
			return "参数为空";
		}
		String msg = "";
		if(StringUtils.isBlank(tmSceneMenupriDomain.getTenantCode())){
			msg += "TenantCode为空;";
		}
		return msg;
	}
    
	/**
	 * The create time is kept if the caller gave one, but the modified time is always overwritten.
	 * A blank code is generated by getNo and scoped by the record's tenantCode.
	 */
	private void setSceneMenupriDefault(TmSceneMenupri tmSceneMenupri) {
		if (null == tmSceneMenupri) {
			return;
		}
		if(null == tmSceneMenupri.getDataState()){
			tmSceneMenupri.setDataState(0);
		}
		if(null == tmSceneMenupri.getGmtCreate()){
			tmSceneMenupri.setGmtCreate(this.getSysDate());
		}
		tmSceneMenupri.setGmtModified(this.getSysDate());
		if(StringUtils.isBlank(tmSceneMenupri.getSceneMenupriCode())){
			tmSceneMenupri.setSceneMenupriCode(getNo(null, "TmSceneMenupri", "tmSceneMenupri", tmSceneMenupri.getTenantCode()));
		}
	}


	private int getSceneMenupriMaxCode(){
        try{
        	 return this.tmSceneMenupriMapper.getMaxCode();
        }catch(Exception e){
			this.logger.error(SYS_CODE+".getSceneMenupriMaxCode", e);
			return 0 ;
		}
		
        
	}

	/**
	 * Updates only refresh the modified time; the create time, state and code are left as merged
	 * from the stored row and the domain.
	 */
	private void setSceneMenupriUpdataDefault(TmSceneMenupri tmSceneMenupri) {
		if (null == tmSceneMenupri) {
			return;
		}
		tmSceneMenupri.setGmtModified(this.getSysDate());
	}
	/**
	 * A null model is skipped without error, so callers cannot tell a skipped insert from a
	 * successful one.
	 */
	private void saveSceneMenupriModel(TmSceneMenupri tmSceneMenupri) throws ApiException {
		if (null == tmSceneMenupri) {
			return;
		}
		try {
			this.tmSceneMenupriMapper.insert(tmSceneMenupri);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSceneMenupriModel.ex", e);
		}
	}
	/**
	 * All rows go to the mapper in one insertBatch call, so any failure raises a single
	 * ApiException for the whole list.
	 */
	private void saveSceneMenupriBatchModel(List<TmSceneMenupri> tmSceneMenupriList) throws ApiException {
		if (null == tmSceneMenupriList||tmSceneMenupriList.isEmpty()) {
			return;
		}
		try {
			this.tmSceneMenupriMapper.insertBatch(tmSceneMenupriList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSceneMenupriBatchModel.ex", e);
		}
	}	
	private TmSceneMenupri getSceneMenupriModelById(Integer sceneMenupriId) {
		if (null == sceneMenupriId) {
			return null;
		}
		try {
			return this.tmSceneMenupriMapper.selectByPrimaryKey(sceneMenupriId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSceneMenupriModelById", e);
			return null;
		}
	}
	
	/**
	 * Callers always pass a map with two keys, even when their values are null, so the empty-map
	 * guard does not trigger for them.
	 */
	private TmSceneMenupri getSceneMenupriModelByCode(Map<String, Object> map) {
		if (null == map||map.isEmpty()) {
			return null;
		}
		try {
			return this.tmSceneMenupriMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSceneMenupriModelByCode", e);
			return null;
		}
	}
	/**
	 * Exactly one row must be removed; zero or several raise the ".num" ApiException after the
	 * mapper has already run.
	 */
	private void delSceneMenupriModelByCode(Map<String, Object> map){
		if(null == map||map.isEmpty()){
			return;
		}
		int num=0;
		try {
			num=this.tmSceneMenupriMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delSceneMenupriModelByCode.ex",e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".delSceneMenupriModelByCode.num");
		}
	}
	/**
	 * Unlike the single-code delete, the affected count is not checked, so this may remove any
	 * number of rows, including none.
	 */
	private void delSceneMenupriModelByPriCode(Map<String, Object> map) {
		if(null == map||map.isEmpty()){
			return;
		}
		try {
			this.tmSceneMenupriMapper.delByPriCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delSceneMenupriModelByPriCode.ex",e);
		}
	}
	/**
	 * A null id returns silently, but a real id that matches no row raises the ".num"
	 * ApiException.
	 */
	private void deleteSceneMenupriModel(Integer sceneMenupriId) throws ApiException {
		if (null == sceneMenupriId) {
			return;
		}
		int num=0;
		try{
			num = this.tmSceneMenupriMapper.deleteByPrimaryKey(sceneMenupriId);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteSceneMenupriModel.ex",e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".deleteSceneMenupriModel.num");
		}
	}
	private void updateSceneMenupriModel(TmSceneMenupri tmSceneMenupri) throws ApiException {
		if (null == tmSceneMenupri) {
			return;
		}
		int num=0;
		try{
			num = this.tmSceneMenupriMapper.updateByPrimaryKey(tmSceneMenupri);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateSceneMenupriModel.ex",e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".updateSceneMenupriModel.num");
		}
	}

	/**
	 * The entries of expmap are added last, so they overwrite the built keys when names clash; for
	 * example, an expmap of {"dataState": 2} replaces the requested dataState with 2.
	 */
	private void updateStateSceneMenupriModel(Integer sceneMenupriId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
		if (null == sceneMenupriId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sceneMenupriId", sceneMenupriId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int num = 0;
		try {
			num = this.tmSceneMenupriMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateSceneMenupriModel.ex", e);
		}
		// Any positive count is accepted, unlike the delete and update helpers, which require
		// exactly one row.
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateSceneMenupriModel.null");
        }
	}
    
	/**
	 * Only a blank code or a null dataState short-circuits; a null tenantCode is still put into
	 * the map and sent to the mapper.
	 */
	private void updateStateSceneMenupriModelByCode(String tenantCode,String sceneMenupriCode,Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(sceneMenupriCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sceneMenupriCode", sceneMenupriCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int num = 0;
		try {
			num = this.tmSceneMenupriMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateSceneMenupriModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateSceneMenupriModelByCode.null");
        }

	}
	/**
	 * Copies the domain's properties onto the given model, or onto a new one when the model is
	 * null; for updates this overlays the request on the stored row. A copy failure is logged and
	 * returns null instead of throwing.
	 */
	private TmSceneMenupri makeSceneMenupri(TmSceneMenupriDomain tmSceneMenupriDomain, TmSceneMenupri tmSceneMenupri) {
		if (null == tmSceneMenupriDomain) {
			return null;
		}
		if(null == tmSceneMenupri){
			tmSceneMenupri = new TmSceneMenupri();
		}
        try {
            BeanUtils.copyAllPropertys(tmSceneMenupri, tmSceneMenupriDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeSceneMenupri", e);
			return null;
		}
		return tmSceneMenupri;
	}
	
	/**
	 * Builds the outgoing view of a stored row; a copy failure yields null, which the caller adds
	 * to its result list.
	 */
	private TmSceneMenupriReDomain makeTmSceneMenupriReDomain(TmSceneMenupri tmSceneMenupri) {
		if (null == tmSceneMenupri) {
			return null;
		}
		TmSceneMenupriReDomain tmSceneMenupriReDomain = new TmSceneMenupriReDomain();
        try {
            BeanUtils.copyAllPropertys(tmSceneMenupriReDomain, tmSceneMenupri);
			return tmSceneMenupriReDomain;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeTmSceneMenupriReDomain", e);
			return null;
		}
	}
	/**
	 * The same mapper query serves both paged listing and the filtered lookup by tenant and scene
	 * menu; a failure gives null, not an empty list.
	 */
	private List<TmSceneMenupri> querySceneMenupriModelPage(Map<String, Object> parammap)  {
		try {
			return this.tmSceneMenupriMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".querySceneMenupriModel", e);
			return null;
		}
	}

    /**
     * A mapper failure is logged and counted as zero, so a broken count reads as "no records".
     */
    private int countSceneMenupri(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.tmSceneMenupriMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countSceneMenupri", e);
        }
        return count;
    }

	/**
	 * Validation runs before any copying, so an invalid domain throws with the collected message
	 * and nothing is built.
	 */
	private TmSceneMenupri createTmSceneMenupri(TmSceneMenupriDomain tmSceneMenupriDomain) {
	    String checkStr = this.checkSceneMenupri(tmSceneMenupriDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveSceneMenupri.checkSceneMenupri", checkStr);
        }
        TmSceneMenupri tmSceneMenupri = makeSceneMenupri(tmSceneMenupriDomain, null);
        this.setSceneMenupriDefault(tmSceneMenupri);
        return tmSceneMenupri;
    }

	@Override
	public String saveSceneMenupri(TmSceneMenupriDomain tmSceneMenupriDomain) throws ApiException {
		TmSceneMenupri tmSceneMenupri = createTmSceneMenupri(tmSceneMenupriDomain);
        this.saveSceneMenupriModel(tmSceneMenupri);
		return tmSceneMenupri.getSceneMenupriCode();
	}
	@Override
	public String saveSceneMenupriBatch(List<TmSceneMenupriDomain> tmSceneMenupriDomainList) throws ApiException {
		if(null == tmSceneMenupriDomainList||tmSceneMenupriDomainList.isEmpty()){
			return null;
		}
		List<TmSceneMenupri> tmSceneMenupriList=new ArrayList<TmSceneMenupri>();
		String code="";
		for (TmSceneMenupriDomain tmSceneMenupriDomain : tmSceneMenupriDomainList) {
			TmSceneMenupri tmSceneMenupri = createTmSceneMenupri(tmSceneMenupriDomain);
		    // Only the code of the last item is kept, so a batch of three returns the third item's
		    // generated or supplied code.
		    code = tmSceneMenupri.getSceneMenupriCode();
			tmSceneMenupriList.add(tmSceneMenupri);
		}
		this.saveSceneMenupriBatchModel(tmSceneMenupriList);
		return code;
	}
	@Override
	public void updateSceneMenupriState(Integer sceneMenupriId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
		this.updateStateSceneMenupriModel(sceneMenupriId, dataState, oldDataState,map);
	}
	@Override
	public void updateSceneMenupriStateByCode(String tenantCode,String sceneMenupriCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
		this.updateStateSceneMenupriModelByCode(tenantCode,sceneMenupriCode, dataState, oldDataState,map);
	}
	@Override
	public void updateSceneMenupri(TmSceneMenupriDomain tmSceneMenupriDomain) throws ApiException {
        String checkStr = this.checkSceneMenupri(tmSceneMenupriDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateSceneMenupri.checkSceneMenupri", checkStr);
        }
        TmSceneMenupri oldTmSceneMenupri = this.getSceneMenupriModelById(tmSceneMenupriDomain.getSceneMenupriId());
        if (null == oldTmSceneMenupri) {
        	throw new ApiException(SYS_CODE + ".updateSceneMenupri.null", "数据为空");
        }
        TmSceneMenupri tmSceneMenupri = makeSceneMenupri(tmSceneMenupriDomain, oldTmSceneMenupri);
        if (null == tmSceneMenupri) {
        	throw new ApiException(SYS_CODE + ".updateSceneMenupri.makeSceneMenupri", "数据为空");
        }
        this.setSceneMenupriUpdataDefault(tmSceneMenupri);
        this.updateSceneMenupriModel(tmSceneMenupri);
	}
    
	@Override
	public TmSceneMenupri getSceneMenupri(Integer sceneMenupriId) {
	    return this.getSceneMenupriModelById(sceneMenupriId);
	}

	@Override
	public void deleteSceneMenupri(Integer sceneMenupriId) throws ApiException {
		this.deleteSceneMenupriModel(sceneMenupriId);
	}

	@Override
	public QueryResult<TmSceneMenupri> querySceneMenupriPage(Map<String, Object> map) {
		List<TmSceneMenupri> list=querySceneMenupriModelPage(map);
		QueryResult<TmSceneMenupri> qr=new QueryResult<TmSceneMenupri>();
		PageTools pt=new PageTools();
		pt.setRecordCount(this.countSceneMenupri(map));
		qr.setPageTools(pt);;
		qr.setList(list);
		return qr;
	}

	@Override
	public TmSceneMenupri getSceneMenupriByCode(String tenantCode,String sceneMenupriCode)  throws ApiException{
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sceneMenupriCode", sceneMenupriCode);
		return this.getSceneMenupriModelByCode(map);
	}

	@Override
	public void deleteSceneMenupriByCode(String tenantCode,String sceneMenupriCode) throws ApiException {
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sceneMenupriCode", sceneMenupriCode);
		this.delSceneMenupriModelByCode(map);
	}
    @Override
    public void deleteSceneMenupriByPriCode(String tenantCode, String sceneMenuCode)
            throws ApiException {
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sceneMenuCode", sceneMenuCode);
        this.delSceneMenupriModelByPriCode(map);
    }
    @Override
    public List<TmSceneMenupriDomain> querySceneMenupriByCode(String tenantCode, String sceneMenuCode)
            throws ApiException {
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sceneMenuCode", sceneMenuCode);
        List<TmSceneMenupri> list=this.querySceneMenupriModelPage(map);
        if(ListUtil.isEmpty(list)){
            return null;
        }
        // Each entry is a TmSceneMenupriReDomain built from a stored row. It is added as a
        // TmSceneMenupriDomain and may be null if copying failed.
        List<TmSceneMenupriDomain> goodCharDomainList=new ArrayList<TmSceneMenupriDomain>();
        for(TmSceneMenupri tmSceneMenupri : list){
            goodCharDomainList.add(makeTmSceneMenupriReDomain(tmSceneMenupri));
        }
        return goodCharDomainList;
    }
}
