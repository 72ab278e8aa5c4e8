/*
 * Stores, loads, pages and deletes HTML tag records through the mapper, and renders them with
 * FreeMarker for portal pages. Saving checks the domain, copies it onto a new model, fills
 * defaults and inserts; updating loads the existing row, copies the domain over it and stamps the
 * modified time. getHtmltagModel looks a tag up by code and either renders its data config
 * directly against the caller's map (type 0) or first fetches data through readObj (type 1).
 * getMpMmenuAll fetches menus through an internal invoke and attaches each menu's doc list and
 * adverts.
 */
package com.talvibex.laser.service.portal.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.freemarker.FreemarkerUtil;
import com.talvibex.laser.service.portal.PortalConstants;
import com.talvibex.laser.service.portal.dao.CmsHtmltagMapper;
import com.talvibex.laser.service.portal.domain.CmsHtmltagDomain;
import com.talvibex.laser.service.portal.model.CmsAdvertise;
import com.talvibex.laser.service.portal.model.CmsHtmltag;
import com.talvibex.laser.service.portal.model.MpMmenu;
import com.talvibex.laser.service.portal.service.CmsAdvertiseService;
import com.talvibex.laser.service.portal.service.CmsDoclistService;
import com.talvibex.laser.service.portal.service.CmsHtmltagService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The mapper and both services arrive through setters and must all be set before the public
 * methods run, since none of them checks for null.
 */
public class CmsHtmltagServiceImpl							extends BaseServiceImpl
    implements CmsHtmltagService {
    public static final String SYS_CODE = "cms.CmsHtmltagServiceImpl";

    private CmsHtmltagMapper cmsHtmltagMapper;
    private CmsAdvertiseService cmsAdvertiseService;
    private CmsDoclistService cmsDoclistService;
    public void setCmsHtmltagMapper(CmsHtmltagMapper cmsHtmltagMapper) {
        this.cmsHtmltagMapper = cmsHtmltagMapper;
    }
    
    public void setCmsAdvertiseService(CmsAdvertiseService cmsAdvertiseService) {
        this.cmsAdvertiseService = cmsAdvertiseService;
    }

    public void setCmsDoclistService(CmsDoclistService cmsDoclistService) {
		this.cmsDoclistService = cmsDoclistService;
	}
    /**
     * Timestamps come from the database clock rather than the JVM; on a query failure this logs
     * and returns null, so gmtCreate or gmtModified can end up null.
     */
    private Date getSysDate() {
        try {
            return this.cmsHtmltagMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("cms.CmsHtmltagServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Only a null domain yields a message; any non-null domain passes with an empty string, and
     * callers treat a non-blank result as failure.
     */
    private String checkHtmltag(CmsHtmltagDomain cmsHtmltagDomain) {
        if (null == cmsHtmltagDomain) {
            return "参数为空";
        }
        String rMsg = "";
        return rMsg;
    }

    /**
     * dataState (0) and gmtCreate are filled only when missing, while gmtModified is always
     * overwritten; getSysDate runs twice, so the two times come from separate queries.
     */
    private void setHtmltagDefault(CmsHtmltag cmsHtmltag) {
        if (null == cmsHtmltag) {
            return;
        }
        if (null == cmsHtmltag.getDataState()) {
            cmsHtmltag.setDataState(0);
        }
        if (null == cmsHtmltag.getGmtCreate()) {
            cmsHtmltag.setGmtCreate(getSysDate());
        }
        cmsHtmltag.setGmtModified(getSysDate());
        // A blank code gets a generated UUID string, so every inserted row has a code for
        // getByCode lookups.
        if(StringUtils.isBlank(cmsHtmltag.getHtmltagCode())){
            cmsHtmltag.setHtmltagCode(createUUIDString());
        }
    }
    
    /**
     * Returns the mapper's max code, or 0 when the query throws.
     */
    private int getHtmltagMaxCode() {
        int code = 0;
        try {
            return this.cmsHtmltagMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("cms.CmsHtmltagServiceImpl.getHtmltagMaxCode", e);
        }
        return code;
    }

    /**
     * Only gmtModified is stamped; gmtCreate stays as loaded from the existing row.
     */
    private void setHtmltagUpdataDefault(CmsHtmltag cmsHtmltag) {
        if (null == cmsHtmltag) {
            return;
        }
        cmsHtmltag.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; mapper failures surface as ApiException.
     */
    private void saveHtmltagModel(CmsHtmltag cmsHtmltag)
        throws ApiException {
        if (null == cmsHtmltag) {
            return;
        }
        try {
            this.cmsHtmltagMapper.insert(cmsHtmltag);
        } catch (Exception e) {
            throw new ApiException("cms.CmsHtmltagServiceImpl.saveHtmltagModel.ex", e);
        }
        return;
    }


    /**
     * A null id and a failed lookup both return null, so callers cannot tell them apart.
     */
    private CmsHtmltag getHtmltagModelById(Integer htmltagId) {
        if (null == htmltagId) {
            return null;
        }
        try {
            return this.cmsHtmltagMapper.selectByPrimaryKey(htmltagId);
        } catch (Exception e) {
            this.logger.error("cms.CmsHtmltagServiceImpl.getHtmltagModelById", e);
        }
        return null;
    }
    
    /**
     * The map goes to the mapper as the query parameters; a null or empty map returns null without
     * querying.
     */
    public CmsHtmltag getHtmltagModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.cmsHtmltagMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("cms.CmsHtmltagServiceImpl.getHtmltagModelByCode", e);
        }
        return null;
    }
    
    public void delHtmltagModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = this.cmsHtmltagMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("cms.CmsHtmltagServiceImpl.delHtmltagModelByCode.ex", e);
        }
        // Exactly one row must be removed; zero or several matched rows throw the ".num" error
        // after the delete has run.
        if (1 != rows) {
            throw new ApiException("cms.CmsHtmltagServiceImpl.delHtmltagModelByCode.num");
        }
    }

    private void deleteHtmltagModel(Integer htmltagId)
        throws ApiException {
        if (null == htmltagId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.cmsHtmltagMapper.deleteByPrimaryKey(htmltagId);
        } catch (Exception e) {
            throw new ApiException("cms.CmsHtmltagServiceImpl.deleteHtmltagModel.ex", e);
        }
        // Same exactly-one-row rule as the delete by code.
        if (1 != rows) {
            throw new ApiException("cms.CmsHtmltagServiceImpl.deleteHtmltagModel.num");
        }
    }

    /**
     * Unlike the deletes, the affected row count is not checked here.
     */
    private void updateHtmltagModel(CmsHtmltag cmsHtmltag)
        throws ApiException {
        if (null == cmsHtmltag) {
            return;
        }
        try {
            this.cmsHtmltagMapper.updateByPrimaryKeySelective(cmsHtmltag);
        } catch (Exception e) {
            throw new ApiException("cms.CmsHtmltagServiceImpl.updateHtmltagModel.ex", e);
        }
    }

    /**
     * A null id or new state returns without change; oldDataState may be null and is still passed
     * in the parameter map.
     */
    private void updateStateHtmltagModel(Integer htmltagId, Integer dataState, Integer oldDataState)
        throws ApiException {
        if ((null == htmltagId) || (null == dataState)) {
            return;
        }
        Map<String,Object> paramMap = new HashMap<String, Object>();
        paramMap.put("htmltagId", htmltagId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = this.cmsHtmltagMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException("cms.CmsHtmltagServiceImpl.updateStateHtmltagModel.ex", e);
        }
        // Zero affected rows is reported as the ".null" error.
        if (rows <= 0) {
            throw new ApiException("cms.CmsHtmltagServiceImpl.updateStateHtmltagModel.null");
        }
    }

    /**
     * From the public methods a null domain never reaches here, because checkHtmltag rejects it
     * first.
     */
    private CmsHtmltag makeHtmltag(CmsHtmltagDomain cmsHtmltagDomain, CmsHtmltag cmsHtmltag) {
        if (null == cmsHtmltagDomain) {
            return null;
        }
        if (null == cmsHtmltag) {
            cmsHtmltag = new CmsHtmltag();
        }
        try {
            // The domain's properties are copied onto the target, which is the existing row on
            // update. On a copy failure, an ApiException is thrown so the caller sees the error.
            BeanUtils.copyAllPropertys(cmsHtmltag, cmsHtmltagDomain);
        } catch (Exception e) {
            this.logger.error("cms.CmsHtmltagServiceImpl.makeHtmltag", e);
            throw new ApiException("cms.CmsHtmltagServiceImpl.makeHtmltag.ex", e);
        }
        return cmsHtmltag;
    }


    /**
     * Returns null on failure, so a page result can carry a null list.
     */
    private List<CmsHtmltag> queryHtmltagModelPage(Map<String, Object> parammap) {
        try {
            return this.cmsHtmltagMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("cms.CmsHtmltagServiceImpl.queryHtmltagModel", e);
        }
        return null;
    }

    private int countHtmltag(Map<String, Object> map) {
        int i = 0;
        try {
            // 记录总数
            i = cmsHtmltagMapper.count(map);
        } catch (Exception e) {
            this.logger.error("cms.CmsHtmltagServiceImpl.countHtmltag", e);
        }
        return i;
    }

    @Override
    public void saveHtmltag(CmsHtmltagDomain cmsHtmltagDomain)
        throws ApiException {
        String rMsg = checkHtmltag(cmsHtmltagDomain);
        if (StringUtils.isNotBlank(rMsg)) {
            throw new ApiException("cms.CmsHtmltagServiceImpl.saveHtmltag.checkHtmltag",rMsg);
        }
        
        // Defaults are applied after the copy, so values the domain already sets for dataState,
        // gmtCreate or the code are kept.
        CmsHtmltag cmsHtmltag = makeHtmltag(cmsHtmltagDomain, null);
        setHtmltagDefault(cmsHtmltag);
        saveHtmltagModel(cmsHtmltag);
        return;
    }

    @Override
    public void updateHtmltagState(Integer htmltagId, Integer dataState,Integer oldDataState)
        throws ApiException {
        
        // Passed straight through with no checks of its own.
        updateStateHtmltagModel(htmltagId, dataState, oldDataState);
        
    }

    @Override
    public void updateHtmltag(CmsHtmltagDomain cmsHtmltagDomain)
        throws ApiException {
        String rMsg = checkHtmltag(cmsHtmltagDomain);
        if (StringUtils.isNotBlank(rMsg)) {
            throw new ApiException("cms.CmsHtmltagServiceImpl.updateHtmltag.checkHtmltag",rMsg);
        }
        // The stored row is loaded first and becomes the copy target; a missing row throws with
        // the message "数据为空".
        CmsHtmltag oldCmsHtmltag = getHtmltagModelById(cmsHtmltagDomain.getHtmltagId());
        if (null == oldCmsHtmltag) {
            throw new ApiException("cms.CmsHtmltagServiceImpl.updateHtmltag.null","数据为空");
        }
        CmsHtmltag cmsHtmltag = makeHtmltag(cmsHtmltagDomain, oldCmsHtmltag);
        setHtmltagUpdataDefault(cmsHtmltag);
        updateHtmltagModel(cmsHtmltag);
    }

    @Override
    public CmsHtmltag getHtmltag(Integer htmltagId) {
        return getHtmltagModelById(htmltagId);
    }

    @Override
    public void deleteHtmltag(Integer htmltagId)
        throws ApiException {
        deleteHtmltagModel(htmltagId);
    }

    @Override
    public QueryResult<CmsHtmltag> queryHtmltagPage(Map<String, Object> map) {
        // The list query and the count use the same map; only the record count is set on the page
        // tools.
        List<CmsHtmltag> list = queryHtmltagModelPage(map);
        QueryResult<CmsHtmltag> qr = new QueryResult<>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countHtmltag(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

    @Override
    public CmsHtmltag getHtmltagByCode(Map<String, Object> map) {
        return getHtmltagModelByCode(map);
    }
    
    @Override
    public void delHtmltagByCode(Map<String, Object> map)
        throws ApiException {
        
        delHtmltagModelByCode(map);
    }
    
    @Override
    public String getHtmltagModel(Map<String,Object> map ) throws ApiException{
    	// The map is both the lookup parameters and the render data, and it must hold a non-null
    	// "key" entry, or toString throws; tag types other than 0 and 1 return null.
    	CmsHtmltag cmsHtmltag = getHtmltagByCode(map);
		if(cmsHtmltag==null) return null;
		String htmltagDataconf = cmsHtmltag.getHtmltagDataconf();
		if(PortalConstants.HTMLTAG_TYPE_0 == cmsHtmltag.getHtmltagType()){
			// 1、直接赋值
			String key = map.get("key").toString();
			new FreemarkerUtil();
			// The data config is rendered against the whole map and the result stored under the
			// key; the method returns the unrendered config, so callers read the rendered value
			// from the map.
			Object obj=  FreemarkerUtil.returnTranslateByString(map, htmltagDataconf);
			map.put(key,obj);
			return htmltagDataconf;
		}else if(PortalConstants.HTMLTAG_TYPE_1 == cmsHtmltag.getHtmltagType()){
			return makeModelHtml(cmsHtmltag, map);
		}
		return null;
	}

	private String makeModelHtml(CmsHtmltag cmsHtmltag, Map<String, Object> data){
		if(cmsHtmltag==null) return null;
		try{
		String htmltagCom = cmsHtmltag.getHtmltagCom();
		// htmltagCom holds a JSON object of strings read for "apiCode", "type" (defaulting to
		// "object") and "className".
		Map<String, String> comMap = (Map<String, String>) JsonUtil.buildNormalBinder().getJsonToMap(htmltagCom,String.class,String.class);
		String apiCode = comMap.get("apiCode");
		String objType = comMap.get("type");
		if(StringUtils.isBlank(objType)){
			objType="object";
		}
		String className = comMap.get("className");
		Object[] classNames = null;
		// className is a comma list, e.g. "java.lang.String,java.lang.Integer" loads two Class
		// objects; a blank value gives just String.class. An unknown name throws and ends in the
		// ApiException below.
		if(!StringUtils.isBlank(className)){
			classNames  = new Object[className.split(",").length];
			for(int i =0 ;i<className.split(",").length;i++){
				classNames[i]=Class.forName(className.split(",")[i]);
			}
		}else{
			classNames =new Object[]{String.class};
		}
	
    	new FreemarkerUtil();
        // The model template is rendered with the data first, so its JSON can use values from the
        // map; the result is parsed into the map handed to readObj.
        String htmltagModel = FreemarkerUtil.returnTranslateByString(data, cmsHtmltag.getHtmltagModel());
        
        Map<String, Object> modelMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(htmltagModel,String.class,Object.class);
        
    	Object sourceStr = readObj(apiCode, modelMap,objType,classNames);
    	// The fetched object is placed under "obj" so the data config template can use it.
    	data.put("obj", sourceStr);
    	new FreemarkerUtil();
		
		String html = FreemarkerUtil.returnTranslateByString(data, cmsHtmltag.getHtmltagDataconf());
		// The rendered HTML is stored under the map's "key" value and also returned; a missing
		// "key" fails here, after the fetch.
		data.put(data.get("key").toString(), html);
		return html;
    	}catch (Exception e) {
			// Any failure in the steps above is rethrown with the tag code in the message, so the
			// broken tag can be found.
			throw new ApiException("cms.CmsHtmltagServiceImpl.makeModelHtml", "动态标签替换错误【htmltagCode】("+cmsHtmltag.getHtmltagCode()+")", e);
		}
	}

	@Override
	public List<MpMmenu> getMpMmenuAll(Map<String, Object> map) throws ApiException {
		Map<String, Object> pmap = new HashMap<String, Object>();
		// The caller's map is sent as a JSON string under "map"; a null reply gives null.
		pmap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
		String rs = internalInvoke("up.permis.queryUpMenu", pmap);
		if(rs==null)
			return null;
		List<MpMmenu> list = JsonUtil.buildNonNullBinder().getJsonToList(rs, MpMmenu.class);
		// The caller's map is cleared and reused as the per-menu query, so afterwards it holds
		// only the last menu's code.
		map.clear();
		for(MpMmenu m : list){
			map.put("menuCode", m.getMenuCode());
			// Each menu gets its doc list and, when the advert query returns a result, its advert
			// list, both queried with the same one-entry map.
			m.setDoclist(cmsDoclistService.getDoclistbyMenuCode(map));
			QueryResult<CmsAdvertise> rsCmsAdvertise = cmsAdvertiseService.queryadvertisePage(map);
			if(rsCmsAdvertise!=null)
				m.setAdvertiselist(rsCmsAdvertise.getList());
		}
		return list;
	}
}
