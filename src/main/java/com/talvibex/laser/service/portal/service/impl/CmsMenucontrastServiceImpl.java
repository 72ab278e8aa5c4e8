/*
 * Keeps a table of menu-to-menu contrast records through a mapper. Saves, updates, deletes, state
 * changes and paged queries each pass through a private helper that wraps one mapper call. Write
 * helpers turn mapper failures into ApiException, while the read, system-date and count helpers
 * log the error and fall back to null or 0. Saving checks that both menu codes are present, then
 * queries by menu code, menu type, op menu code and op menu type, and inserts only when nothing
 * matches, so repeated saves of the same pair are ignored. saveMenuContrastByModel feeds this save
 * path with pairs built from elements of an HTML page.
 */
package com.talvibex.laser.service.portal.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.dao.CmsMenucontrastMapper;
import com.talvibex.laser.service.portal.domain.CmsMenucontrastDomain;
import com.talvibex.laser.service.portal.domain.ContrastMenuDomain;
import com.talvibex.laser.service.portal.model.CmsMenucontrast;
import com.talvibex.laser.service.portal.service.CmsMenucontrastService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * 对照表（菜单、链接等）服务接口实现
 *  
 *
 */
public class CmsMenucontrastServiceImpl extends  BaseServiceImpl  implements CmsMenucontrastService {
	public static final String SYS_CODE = "cms.CmsMenucontrastServiceImpl";

    /**
     * Injected through the setter below; every data-access helper here assumes it has been set
     * before it is called.
     */
    private CmsMenucontrastMapper cmsMenucontrastMapper;

    public void setCmsMenucontrastMapper(CmsMenucontrastMapper cmsMenucontrastMapper) {
        this.cmsMenucontrastMapper = cmsMenucontrastMapper;
    }

    /**
     * Takes the current time from the mapper's system-date query, not the JVM clock. On any
     * failure it logs and returns null, so timestamps set from it can be null.
     */
    private Date getSysDate() {
        try {
            return this.cmsMenucontrastMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }

	/**
	 * An empty string means the domain is valid. Otherwise the blank-menu-code message and the
	 * blank-op-menu-code message are appended in that order, each ending with a semicolon, so both
	 * problems can be reported at once. A null domain short-circuits with its own message before
	 * any getter runs.
	 */
	private String checkMenucontrast(CmsMenucontrastDomain cmsMenucontrastDomain) {
		  String errMsg = "";
		  if (null == cmsMenucontrastDomain) {
			  return "参数为空";
		  }
          if(StringUtils.isBlank(cmsMenucontrastDomain.getMenuCode())){
			  errMsg += "菜单代码为空;";
		  }
          if(StringUtils.isBlank(cmsMenucontrastDomain.getOpMenuCode())){
			  errMsg += "关联菜单代码为空;";
		  }
		  return errMsg;
	}

    /**
     * Fills insert defaults in place. Data state 0 and the create time are set only when unset,
     * while the modified time is always overwritten. getSysDate is called once for each timestamp,
     * so the two times come from two separate queries. A blank code is replaced with a UUID string
     * from the base class.
     */
    private void setMenucontrastDefault(CmsMenucontrast cmsMenucontrast) {
        if (null == cmsMenucontrast) {
            return;
        }
        if (null == cmsMenucontrast.getDataState()) {
            cmsMenucontrast.setDataState(0);
        }
        if (null == cmsMenucontrast.getGmtCreate()) {
            cmsMenucontrast.setGmtCreate(this.getSysDate());
        }
        cmsMenucontrast.setGmtModified(this.getSysDate());

        if (StringUtils.isBlank(cmsMenucontrast.getMenucontrastCode())) {
        	cmsMenucontrast.setMenucontrastCode(createUUIDString());
        }
    }

    private int getMenucontrastMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.cmsMenucontrastMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMenucontrastMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Update counterpart of setMenucontrastDefault: only the modified time is refreshed, and the
     * create time, state and code stay as loaded.
     */
    private void setMenucontrastUpdataDefault(CmsMenucontrast cmsMenucontrast) {
        if (null == cmsMenucontrast) {
            return;
        }
        cmsMenucontrast.setGmtModified(this.getSysDate());
    }

    /**
     * Null input is a no-op. Any mapper failure is wrapped in an ApiException carrying this
     * method's code.
     */
    private void saveMenucontrastModel(CmsMenucontrast cmsMenucontrast) throws ApiException {
        if (null == cmsMenucontrast) {
            return;
        }
        try{
            this.cmsMenucontrastMapper.insert(cmsMenucontrast);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMenucontrastModel.ex", e);
        }
    }

    /**
     * A null id and a failed read both yield null, so callers cannot tell a missing row from a
     * read error.
     */
    private CmsMenucontrast getMenucontrastModelById(Integer menucontrastId) {
        if(null == menucontrastId) {
            return null;
        }
        try {
            return this.cmsMenucontrastMapper.selectByPrimaryKey(menucontrastId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMenucontrastModelById", e);
            return null;
        }
    }

    /**
     * The map carries the mapper's lookup keys. A null or empty map returns null without querying,
     * as does a failed query after it is logged.
     */
    public CmsMenucontrast getMenucontrastModelByCode(Map<String, Object> map) {
        if(null != map && !map.isEmpty()){
            try {
                return this.cmsMenucontrastMapper.getByCode(map);
            } catch (Exception e) {
                this.logger.error(SYS_CODE + ".getMenucontrastModelByCode", e);
                return null;
            }
        }else{
            return null;
        }
    }

    /**
     * The delete must hit exactly one row. If it hits zero rows or more than one, an ApiException
     * with the .num code is raised after the delete has already run. A null or empty map deletes
     * nothing.
     */
    public void delMenucontrastModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int rows = 0;
        try {
            rows = this.cmsMenucontrastMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delMenucontrastModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delMenucontrastModelByCode.num");
        }
    }
    
    /**
     * Same single-row rule as delMenucontrastModelByCode, keyed on the primary key; a null id is
     * ignored.
     */
    private void deleteMenucontrastModel(Integer menucontrastId) throws ApiException {
        if(null == menucontrastId) {
            return;
        }
        
        int rows = 0;
        try {
            rows = this.cmsMenucontrastMapper.deleteByPrimaryKey(menucontrastId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteMenucontrastModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteMenucontrastModel.num");
        }
    }

    /**
     * Selective update by primary key. Unlike the delete helpers, this one does not check the
     * affected row count.
     */
    private void updateMenucontrastModel(CmsMenucontrast cmsMenucontrast) throws ApiException {
        if (null == cmsMenucontrast) {
            return;
        }
        try{
        	this.cmsMenucontrastMapper.updateByPrimaryKeySelective(cmsMenucontrast);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateMenucontrastModel.ex", e);
        }
    }

    /**
     * Conditional state change. The map keys menucontrastId, dataState and oldDataState are the
     * mapper's parameter names, so renaming them breaks the query. oldDataState may be null and is
     * passed as is. A null id or null target state is ignored, and zero affected rows raise
     * ApiException with the .null code.
     */
    private void updateStateMenucontrastModel(Integer menucontrastId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == menucontrastId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("menucontrastId", menucontrastId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = this.cmsMenucontrastMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMenucontrastModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMenucontrastModel.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when none is given. If the copy
     * fails, an ApiException is raised so that no write is skipped silently.
     */
    private CmsMenucontrast makeMenucontrast(CmsMenucontrastDomain cmsMenucontrastDomain, CmsMenucontrast cmsMenucontrast) {
        if (null == cmsMenucontrastDomain) {
            return null;
        }
        if(null == cmsMenucontrast){
        	cmsMenucontrast = new CmsMenucontrast();
        }
        try {
            BeanUtils.copyAllPropertys(cmsMenucontrast, cmsMenucontrastDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeMenucontrast", e);
            throw new ApiException(SYS_CODE + ".makeMenucontrast.ex", e);
        }
        return cmsMenucontrast;
    }

    /**
     * Returns the mapper rows for the filter map, or null after logging if the query fails.
     */
    private List<CmsMenucontrast> queryMenucontrastModelPage(Map<String, Object> map) {
        try {
            return this.cmsMenucontrastMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryMenucontrastModel", e);
            return null;
        }
    }

    /**
     * Counts with the same filter map; a failure is logged and reported as 0.
     */
    private int countMenucontrast(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.cmsMenucontrastMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countMenucontrast", e);
		}
		return count;
    }

	/**
	 * Validation runs first, so a null domain never reaches the getters below. The duplicate check
	 * filters only on the four menu fields; tenant code and the other fields are not put in the
	 * filter map.
	 */
	@Override
	public void saveMenucontrast(CmsMenucontrastDomain cmsMenucontrastDomain) throws ApiException {
		String errMsg = this.checkMenucontrast(cmsMenucontrastDomain);
        if (StringUtils.isNotBlank(errMsg)) {
           throw new ApiException(SYS_CODE+".saveMenucontrast.checkMenucontrast", errMsg);
        }
        Map<String, Object> map=new HashMap<>();
        map.put("menuCode", cmsMenucontrastDomain.getMenuCode());
        map.put("menuType", cmsMenucontrastDomain.getMenuType());
        map.put("opMenuCode", cmsMenucontrastDomain.getOpMenuCode());
        map.put("opMenuType", cmsMenucontrastDomain.getOpMenuType());

        QueryResult<CmsMenucontrast> result = this.queryMenucontrastPage(map);
        //已经存在
        if (!(result == null || result.getRows() == null || result.getRows().isEmpty())) {
        	return;
        }
       

        // The new model is built from the domain, given defaults and then inserted. Defaults must
        // be applied before the insert so the code and timestamps are filled.
        CmsMenucontrast cmsMenucontrast = this.makeMenucontrast(cmsMenucontrastDomain, null);
        this.setMenucontrastDefault(cmsMenucontrast);
        this.saveMenucontrastModel(cmsMenucontrast);
	}

	/**
	 * Delegates directly; updateStateMenucontrastModel holds the null and zero-row rules.
	 */
	@Override
	public void updateMenucontrastState(Integer menucontrastId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateMenucontrastModel(menucontrastId, dataState, oldDataState);
	}

	/**
	 * Both menu codes must be non-blank on update as well. The stored row is loaded by id and the
	 * domain is copied onto it, so the update carries the loaded values plus whatever the copy
	 * sets. A missing row raises ApiException before anything is written.
	 */
	@Override
	public void updateMenucontrast(CmsMenucontrastDomain cmsMenucontrastDomain) throws ApiException {
		String errMsg = this.checkMenucontrast(cmsMenucontrastDomain);
        if (StringUtils.isNotBlank(errMsg)) {
           throw new ApiException(SYS_CODE+".updateMenucontrast.checkMenucontrast", errMsg);
        }
        CmsMenucontrast oldCmsMenucontrast = this.getMenucontrastModelById(cmsMenucontrastDomain.getMenucontrastId());
        if (null == oldCmsMenucontrast) {
           throw new ApiException(SYS_CODE+".updateMenucontrast.null", "数据为空");
        }
        CmsMenucontrast cmsMenucontrast = this.makeMenucontrast(cmsMenucontrastDomain, oldCmsMenucontrast);
        this.setMenucontrastUpdataDefault(cmsMenucontrast);
        this.updateMenucontrastModel(cmsMenucontrast);
	}

	@Override
	public CmsMenucontrast getMenucontrast(Integer menucontrastId) {
		return this.getMenucontrastModelById(menucontrastId);
	}

	@Override
	public void deleteMenucontrast(Integer menucontrastId) throws ApiException {
		this.deleteMenucontrastModel(menucontrastId);
	}

	/**
	 * Runs the list query and the count query with the same map and wraps the results; only the
	 * record count is set on the page tools. If the list query fails the list is null, while the
	 * count may still be filled.
	 */
	@Override
	public QueryResult<CmsMenucontrast> queryMenucontrastPage(Map<String, Object> map) {
		List<CmsMenucontrast> cmsMenucontrastList = this.queryMenucontrastModelPage(map);
		QueryResult<CmsMenucontrast> queryResult = new QueryResult<CmsMenucontrast>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countMenucontrast(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(cmsMenucontrastList);
		return queryResult;
	}
	/**
	 * Turns an HTML page into contrast pairs and saves each through saveMenucontrast, so each pair
	 * is validated and duplicates are skipped. A null menu domain gives a null list and nothing is
	 * saved. A pair that fails validation, such as one from an element with an empty menuComcode
	 * attribute, throws and stops the loop, and the pairs before it have already been saved.
	 */
	@Override
	public void saveMenuContrastByModel(String htmlText, ContrastMenuDomain contrastMenuDomain) {
		Document doc = Jsoup.parse(htmlText);
        List<CmsMenucontrastDomain> menucontrastDomainList = getMenucontrastList(contrastMenuDomain,doc);
        if(menucontrastDomainList==null || menucontrastDomainList.isEmpty() || menucontrastDomainList.size() <= 0){
        	return;
        }
        for(CmsMenucontrastDomain cmsMenucontrastDomain :menucontrastDomainList){
        	this.saveMenucontrast(cmsMenucontrastDomain);
        }
	}
	
	/**
	 * Builds one pair per element that carries a menuComcode attribute, in document order, using
	 * the attribute value as the op menu code. It then appends a pair of the menu with itself.
	 * Example: menu M with elements coded A and B gives (M,A), (M,B), (M,M); with no such elements
	 * only (M,M) is returned.
	 */
	private List<CmsMenucontrastDomain> getMenucontrastList(ContrastMenuDomain contrastMenuDomain,Document doc){
		if(contrastMenuDomain==null){
			return null;
		}
		List<CmsMenucontrastDomain> portalMenuContrastVoList = new ArrayList<CmsMenucontrastDomain>();
        CmsMenucontrastDomain cmsMenucontrastDomain ;
        List<Element> comElementList = doc.getElementsByAttribute("menuComcode");
        if(comElementList!=null && !comElementList.isEmpty()){
        	for(Element element:comElementList){
            	String opMenuCode = element.attr("menuComcode");
            	cmsMenucontrastDomain = makeContrastVo(contrastMenuDomain,opMenuCode);
            	portalMenuContrastVoList.add(cmsMenucontrastDomain);
        	}
        }
        cmsMenucontrastDomain = makeContrastVo(contrastMenuDomain,contrastMenuDomain.getMenuCode());
        portalMenuContrastVoList.add(cmsMenucontrastDomain);
		return portalMenuContrastVoList;
	}
	
	/**
	 * The op menu type is taken from the source menu's type, so both sides of each pair share one
	 * type. Tenant code is copied from the source.
	 */
	private CmsMenucontrastDomain makeContrastVo(ContrastMenuDomain contrastMenuDomain,String opMenuCode){
		if(contrastMenuDomain==null){
			return null;
		}
		CmsMenucontrastDomain cmsMenucontrastDomain = new CmsMenucontrastDomain();
		cmsMenucontrastDomain.setMenuCode(contrastMenuDomain.getMenuCode());
		cmsMenucontrastDomain.setMenuType(contrastMenuDomain.getMenuType());
		cmsMenucontrastDomain.setOpMenuCode(opMenuCode);
		cmsMenucontrastDomain.setOpMenuType(contrastMenuDomain.getMenuType());
		cmsMenucontrastDomain.setTenantCode(contrastMenuDomain.getTenantCode());
		
		return cmsMenucontrastDomain;
	}

}
