/*
 * Manages menu records: it validates and stores them through UpMenuMapper, mirrors them into
 * distributed cache maps through DisUtil, builds menu trees by querying one level at a time,
 * filters those trees by permission data, and sends release requests on to another service. Save
 * and update follow the same chain of check, defaults, database write, then reLoad to patch the
 * cache for that one menu. deleteMenu removes the row first and then its cache entries.
 * queryMenuLoad rebuilds every cache map from all rows with dataState 1 in a single pass. Most
 * cache keys join a code and the tenant code with "-".
 */
package com.talvibex.laser.service.permis.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.permis.PermisConstants;
import com.talvibex.laser.service.permis.dao.UpMenuMapper;
import com.talvibex.laser.service.permis.dao.UpOpPermissionMapper;
import com.talvibex.laser.service.permis.dao.UpPermissionMapper;
import com.talvibex.laser.service.permis.domain.UpMenuDomainBean;
import com.talvibex.laser.service.permis.model.UpMenu;
import com.talvibex.laser.service.permis.model.UpOpPermission;
import com.talvibex.laser.service.permis.model.UpPermission;
import com.talvibex.laser.service.permis.service.MenuService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.collections.CollectionUtils;
import org.jsoup.helper.StringUtil;

/**
 * logger, getNo, getQueryParamMap and internalInvoke are not declared in this class and are
 * inherited.
 */
public class MenuServiceImpl extends BaseServiceImpl implements MenuService {

    /**
     * Prefix for every ApiException code raised here, for example
     * "up.PERMIS.MenuServiceImpl.saveMenu.null".
     */
    public static final String SYS_CODE = "up.PERMIS.MenuServiceImpl";

    public UpPermissionMapper getUpPermissionMapper() {
		return upPermissionMapper;
	}

	public void setUpPermissionMapper(UpPermissionMapper upPermissionMapper) {
		this.upPermissionMapper = upPermissionMapper;
	}

	public UpOpPermissionMapper getUpOpPermissionMapper() {
		return upOpPermissionMapper;
	}

	public void setUpOpPermissionMapper(UpOpPermissionMapper upOpPermissionMapper) {
		this.upOpPermissionMapper = upOpPermissionMapper;
	}

	/**
	 * The three mappers are injected through the setters and must be set before any service method
	 * runs.
	 */
	private UpMenuMapper upMenuMapper;
    private UpOpPermissionMapper upOpPermissionMapper;
    private UpPermissionMapper upPermissionMapper;
    
    public UpMenuMapper getUpMenuMapper() {
        return upMenuMapper;
    }

    public void setUpMenuMapper(UpMenuMapper upMenuMapper) {
        this.upMenuMapper = upMenuMapper;
    }
    
    /**
     * check may assign a menu code before setDefault runs. reLoad is passed no old menu, so it
     * only adds the menu to the cache and never removes it from a previous parent list.
     */
    public void saveMenu(UpMenu upMenu) throws ApiException {
        String msg = this.check(upMenu);
        if (StringUtils.isNotBlank(msg)) {
            // A non-blank message comes either from a null argument or from a blank menu name, so
            // a null menu stops here before the insert.
            throw new ApiException(SYS_CODE + ".saveMenu.null", msg);
        }
        this.setDefault(upMenu);
        this.saveMenuModel(upMenu);
        // The cache is refreshed only after the insert succeeds. A failed insert throws first and
        // leaves the cache untouched.
        this.reLoad(upMenu, null);
    }

    private void saveMenuModel(UpMenu upMenu) throws ApiException  {
        if (upMenu == null) {
            return;
        }
        try {
            this.upMenuMapper.insert(upMenu);
        } catch (Exception e) {
            // Only the code is passed on, not the caught exception.
            throw new ApiException(SYS_CODE + ".saveMenuModel.ex");
        }
    }

    /**
     * Besides validating, this fills a blank menuCode from getNo with the tenant code. Because it
     * runs before setDefault, the max-code branch there is reached only when getNo returns a blank
     * code.
     */
    private String check(UpMenu upMenu) {
        if (null == upMenu) {
            return "参数为空";
        }
        if(StringUtils.isBlank(upMenu.getMenuCode())) {
        	String menuCode = this.getNo("1", "UpMenu", "menuCode", upMenu.getTenantCode());
        	upMenu.setMenuCode(menuCode);
        }
        String msg = "";
        if (StringUtils.isBlank(upMenu.getMenuName())) {
            msg += "菜单名称为空;";
        }
        return msg;
    }
    
    /**
     * Timestamps come from the database clock. If that read fails, the error is logged and null is
     * returned, so gmtCreate or gmtModified can stay null.
     */
    private Date getSysDate() {
        try {
            return this.upMenuMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    
    private void setDefault(UpMenu upMenu) {
        if (null == upMenu) {
            return;
        }
        // A new menu defaults to dataState 0. queryMenuLoad reads only rows with dataState 1, so a
        // fresh menu is cached by reLoad but is left out of a full rebuild until its state
        // changes.
        if(null == upMenu.getDataState()){
            upMenu.setDataState(0);
        }
        if (null == upMenu.getGmtCreate()) {
        	upMenu.setGmtCreate(this.getSysDate());
        }
        if(StringUtils.isBlank(upMenu.getMenuCode())){
            // Example: if getMaxCode returns 41, then 42 is passed to makeMaxCode8. If the read
            // fails, getMaxcode returns 0 and the value passed is 1.
            int code = this.getMaxcode();
            code++;
            upMenu.setMenuCode(makeMaxCode8(code));
        }
    }
  
    /**
     * Any exception from the mapper is swallowed, so a failed read looks the same as a maximum of
     * 0.
     */
    private int getMaxcode(){
    	int code = 0;
    	try {
			code = upMenuMapper.getMaxCode();
		} catch (Exception e) {

		}
    	return code;
    }

    /**
     * Returns null rather than throwing when the query fails. The callers below that iterate over
     * the result check for null first.
     */
    private List<UpMenu> queryMenu(Map<String, Object> parammap) {
        try {
            return this.upMenuMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("", e);
            return null;
        }
    }

    private UpMenu getMenuModel(Integer menuId) {
        try {
            return this.upMenuMapper.selectByPrimaryKey(menuId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMenuModel", e);
            return null;
        }
    }

    public UpMenu getMenu(Integer menuId) {
        return this.getMenuModel(menuId);
    }
    
    /**
     * Returns the first row of any query map, in whatever order the mapper gives. It returns null
     * when there are no matches or the query fails.
     */
    public UpMenu getUpMenuByCode(Map<String, Object> map) {
    	List<UpMenu> list = queryMenu(map);
        if (null != list && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Loads the stored row, overlays the incoming fields, validates, stamps gmtModified, writes,
     * and then passes both the new and the old menu to reLoad.
     */
    public void updateMenu(UpMenuDomainBean upMenuDomainBean) throws ApiException  {
        UpMenu oldUpMenu = this.getMenu(upMenuDomainBean.getMenuId());
        if (oldUpMenu == null) {
            throw new ApiException(SYS_CODE + ".updateMenu.exsit", "记录不存在");
        }
        // makeModel returns a new object, so oldUpMenu keeps its stored parent and code. reLoad
        // needs those to find the menu's old entry in the child list.
        UpMenu upMenu = this.makeModel(oldUpMenu, upMenuDomainBean);
        String msg = check(upMenu);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateMenu.null", msg);
        }
        this.setUpDefault(upMenu);
        this.updateMenuModel(upMenu);
        this.reLoad(upMenu,oldUpMenu);
    }
    
    private void updateMenuModel(UpMenu upMenu) throws ApiException {
        if (null == upMenu) {
            return;
        }
        try {
            this.upMenuMapper.updateByPrimaryKey(upMenu);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateMenuModel.ex", e);
        }
    }
    private void setUpDefault(UpMenu upMenu) {
        if (null == upMenu) {
            return;
        }
        upMenu.setGmtModified(this.getSysDate());
    }

    /**
     * Stored values are copied first and the domain bean second, so bean properties override
     * stored ones as far as copyAllPropertys copies them. A copy failure is ignored and the partly
     * filled object is returned.
     */
    private UpMenu makeModel(UpMenu upMenu, UpMenuDomainBean upMenuDomainBean) {
        if (upMenuDomainBean == null) {
            return null;
        }
        if (upMenu == null) {
            upMenu = new UpMenu();
        }
        UpMenu reupMenu = new UpMenu();
        try {
        	BeanUtils.copyAllPropertys(reupMenu, upMenu);
        	BeanUtils.copyAllPropertys(reupMenu,upMenuDomainBean);

        } catch (Exception e) {
        }
        return reupMenu;
    }

    public List<UpMenu> queryUpMenu(Map<String, Object> map) {
        return this.queryMenu(map);
    }
    
    
    /**
     * Cache map whose key is permissionCode-tenantCode and whose value is a comma-separated list
     * of menu codes.
     */
    private String cachekey="UpMenu-permissionCode";
    /**
     * Cache map whose key is menuCode-tenantCode and whose value is the JSON of that single menu.
     */
    private String cachekeymenu="UpMenu-menuCode";
    /**
     * Cache map whose key is menuParentCode-tenantCode and whose value is a JSON list of that
     * parent's non-button child menus.
     */
    private String cachekeyrouteClidmenu="UpMenu-router-menuCode";
    /**
     * Cache map whose key is the parent menu code alone, without the tenant, and whose value is a
     * JSON list of type "9" children.
     */
    private String BUTTON_MENU_MENUCODE_PARENT="Button-UpMenu-menuCode-parent";

    /**
     * Refreshes the distributed cache for one menu after a save or update. It adds the menu code
     * to the permission-code entry and always overwrites the menu-code entry. It moves the menu between parent child lists only
     * when those lists are already cached; a parent list that is absent stays absent until
     * queryMenuLoad rebuilds it.
     */
    private void reLoad(UpMenu upMenu,UpMenu oldUpMenu){
    	if(null==upMenu){
    		return;
    	}
    	String perStr=DisUtil.getMap(cachekey, upMenu.getPermissionCode()+"-"+upMenu.getTenantCode());
    	if(StringUtils.isBlank(perStr)){
    		perStr=upMenu.getMenuCode();
    	}else if(!(","+perStr+",").contains(","+upMenu.getMenuCode()+",")){
    		perStr+=","+upMenu.getMenuCode();
    	}
    	DisUtil.setMap(cachekey, upMenu.getPermissionCode()+"-"+upMenu.getTenantCode(), perStr);
    	DisUtil.setMap(cachekeymenu, upMenu.getMenuCode()+"-"+upMenu.getTenantCode(), JsonUtil.buildNormalBinder().toJson(upMenu));

		// On update the parent may have changed, so the menu is first removed from its old
		// parent's list. If the parent did not change, the step below adds the menu back at the
		// end of the same list with its new data.
		if(null!=oldUpMenu&&StringUtils.isNotBlank(oldUpMenu.getMenuParentCode())){
			 String jsonb=DisUtil.getMap(cachekeyrouteClidmenu, oldUpMenu.getMenuParentCode()+"-"+oldUpMenu.getTenantCode());
			 if(StringUtils.isNotBlank(jsonb)) {
				 List<UpMenu> oldList=(List<UpMenu>)JsonUtil.buildNormalBinder().getJsonToList(jsonb, UpMenu.class);
				 if(ListUtil.isNotEmpty(oldList)) {
					 for (UpMenu upMenu2 : oldList) {
						// Only the first entry with a matching code is removed. The break right
						// after the remove also ends the for-each loop before it would step over
						// the changed list.
						if(upMenu2.getMenuCode().equals(oldUpMenu.getMenuCode())) {
					    	oldList.remove(upMenu2);
					    	break;
					    } 
					 }
					 // The list is written back even when no entry matched.
					 DisUtil.setMap(cachekeyrouteClidmenu, oldUpMenu.getMenuParentCode()+"-"+oldUpMenu.getTenantCode(), JsonUtil.buildNormalBinder().toJson(oldList));
				 }
				
			 }
		}
		 if(StringUtils.isNotBlank(upMenu.getMenuParentCode())){
			 String jsonb=DisUtil.getMap(cachekeyrouteClidmenu, upMenu.getMenuParentCode()+"-"+upMenu.getTenantCode());
			 if(StringUtils.isNotBlank(jsonb)) {
				 List<UpMenu> oldList=(List<UpMenu>)JsonUtil.buildNormalBinder().getJsonToList(jsonb, UpMenu.class);
				 if(null==oldList){
					 oldList=new ArrayList<UpMenu>();
				 }
				 // The menu is appended at the end, so its place can differ from the ordered list
				 // that queryMenuLoad builds, until the next full rebuild.
				 oldList.add(upMenu);
				 DisUtil.setMap(cachekeyrouteClidmenu, upMenu.getMenuParentCode()+"-"+upMenu.getTenantCode(), JsonUtil.buildNormalBinder().toJson(oldList));
			 }
		 }
    }
    
    /**
     * Reads all rows with dataState 1 in mapper order and fills five maps in memory before writing
     * anything to the cache. When no rows come back, it deletes the versioned maps instead.
     */
    public void queryMenuLoad(){
        this.logger.info("MenuService.queryMenuLoad", "===========start==========");
    	Map<String, Object> param = new ConcurrentHashMap<String, Object>();
    	param.put("dataState",1);
    	param.put("order",true);

    	List<UpMenu> list= this.queryMenu(param);
		if (null != list && !list.isEmpty()) {
			Map<String,String> perMap=new ConcurrentHashMap<String, String>();
			Map<String,String> menuMap=new ConcurrentHashMap<String, String>();
			Map<String,List<UpMenu>> menurouteChildMap=new ConcurrentHashMap<String, List<UpMenu>>();
			Map<String,String> menuparentMap=new ConcurrentHashMap<String, String>();
			Map<String,List<UpMenu>> buttonMap=new ConcurrentHashMap<String, List<UpMenu>>();
			for (UpMenu upMenu : list) {
				// Type "9" rows are grouped under their parent code alone. They are left out of
				// the parent and child-list maps but still enter the permission and menu maps
				// further down.
				if ("9".equals(upMenu.getMenuType())) {
					List<UpMenu> upMenus = buttonMap.get(upMenu.getMenuParentCode());
					// CollectionUtils.isEmpty is also true for null, so the first child seen for a
					// parent starts a new list.
					if (CollectionUtils.isEmpty(upMenus)) upMenus = new ArrayList<>();
					upMenus.add(upMenu);
					buttonMap.put(upMenu.getMenuParentCode(),upMenus);

				}
				if (StringUtils.isNotBlank(upMenu.getMenuParentCode()) && !"9".equals(upMenu.getMenuType())) {
					// This map is keyed by menu code only, without the tenant, so among rows that
					// share a code the last one read wins.
					menuparentMap.put(upMenu.getMenuCode(), upMenu.getMenuParentCode());
					List<UpMenu> routeChildList = menurouteChildMap.get(upMenu
							.getMenuParentCode() + "-" + upMenu.getTenantCode());
					if (null == routeChildList) {
						routeChildList = new ArrayList<UpMenu>();
						menurouteChildMap.put(upMenu
								.getMenuParentCode()
								+ "-"
								+ upMenu.getTenantCode(), routeChildList);
					}
					routeChildList.add(upMenu);
				}
				String menuCodeStr = perMap.get(upMenu.getPermissionCode()+"-"+upMenu.getTenantCode());
				// Builds the comma list without a leading comma. Example: menus A and then B under
				// permission P for tenant T give "A", then "A,B", under key "P-T".
				if (StringUtils.isBlank(menuCodeStr)) {
					menuCodeStr = "";
				}
				if (StringUtils.isNotBlank(menuCodeStr)) {
					menuCodeStr += ",";
				}
				menuCodeStr += upMenu.getMenuCode();
				perMap.put(upMenu.getPermissionCode()+"-"+upMenu.getTenantCode(), menuCodeStr);
				menuMap.put(upMenu.getMenuCode()+"-"+upMenu.getTenantCode(), JsonUtil.buildNormalBinder().toJson(upMenu));
			}
			// The child lists are turned into JSON strings, because every map written to DisUtil
			// holds string values.
			Map<String,String> menurouteChildStrMap=new ConcurrentHashMap<String, String>();
			for (String key : menurouteChildMap.keySet()) {
				menurouteChildStrMap.put(key, JsonUtil.buildNormalBinder().toJson(menurouteChildMap.get(key)));
			}
			Map<String,String> menuparentCacheMap=new ConcurrentHashMap<String, String>();
			String codeStr=null;
			// Example: with C→B, B→A and A→"-1", the ancestor chain for C is "B,A" and for B is
			// "A". For A it is blank, so A gets no entry.
			for (String key : menuparentMap.keySet()) {
				codeStr=getMenuParStr(key, menuparentMap);
				if (StringUtils.isNotBlank(codeStr)) {
					menuparentCacheMap.put(key, codeStr);
				}
			}
			DisUtil.setMapVer("UpMenu-menuCode-parent",menuparentCacheMap);
			DisUtil.setMapVer(cachekey, perMap);
			DisUtil.setMapVer(cachekeymenu, menuMap);
			DisUtil.setMapVer(cachekeyrouteClidmenu, menurouteChildStrMap);
			//缓存按钮类型的菜单
			buttonMap.forEach((key, value) -> DisUtil.setMap(BUTTON_MENU_MENUCODE_PARENT,key, JsonUtil.buildNonNullBinder().toJson(buttonMap.get(key))));
	        this.logger.info("MenuService.queryMenuLoad", "===========add-end==========");
		} else {

	        DisUtil.delVer(cachekey);
	        DisUtil.delVer(cachekeymenu);
	        DisUtil.delVer(cachekeyrouteClidmenu);
	        DisUtil.delVer(BUTTON_MENU_MENUCODE_PARENT);
            this.logger.info("MenuService.queryMenuLoad", "===========del-end==========");
		}
    }

    /**
     * Walks upward from menuCode by recursion and returns the chain of ancestors nearest-first.
     * The walk stops at a blank or "-1" parent, at a missing entry, or at a menu that names itself
     * as its parent.
     */
    private String getMenuParStr(String menuCode,Map<String,String> menuparentMap){
    	if(StringUtils.isBlank(menuCode)||"-1".equals(menuCode)||null==menuparentMap||menuparentMap.isEmpty()){
    		return "";
    	}
    	String p=menuparentMap.get(menuCode);
    	if(StringUtils.isBlank(p)||"-1".equals(p)||p.equals(menuCode)){
    		return "";
    	}
    	String str=p;
    	String np=this.getMenuParStr(p, menuparentMap);
    	if(StringUtils.isNotBlank(np)){
    		str=str+","+np;
    	}
    	return str;
    }
    
    /**
     * A missing row raises ApiException before anything is deleted. The cache is changed only
     * after the row delete succeeds.
     */
    public void deleteMenu(Integer menuId)  {
    	UpMenu upMenu=getMenu(menuId);
		if(null==upMenu){
			throw new ApiException(SYS_CODE+".deleteMenu.null");
		}
    	this.deleteMenuModel(menuId);
    	// Removes the whole permission entry for this permission and tenant, including codes of
    	// other menus stored there. A later reLoad on that key starts it again from one code, and
    	// queryMenuLoad rebuilds it in full.
    	DisUtil.delMap(cachekey, new String[]{upMenu.getPermissionCode()+"-"+upMenu.getTenantCode()});
    	DisUtil.delMap(cachekeymenu, new String[]{upMenu.getMenuCode()+"-"+upMenu.getTenantCode()});
    	if(null!=upMenu&&StringUtils.isNotBlank(upMenu.getMenuParentCode())){
			 // Same removal as the old-parent step in reLoad: the first entry with this menu code
			 // is dropped from the parent's cached child list, and the list is written back.
			 String jsonb=DisUtil.getMap(cachekeyrouteClidmenu, upMenu.getMenuParentCode()+"-"+upMenu.getTenantCode());
			 if(StringUtils.isNotBlank(jsonb)) {
				 List<UpMenu> oldList=(List<UpMenu>)JsonUtil.buildNormalBinder().getJsonToList(jsonb, UpMenu.class);
				 if(ListUtil.isNotEmpty(oldList)) {
					 for (UpMenu upMenu2 : oldList) {
						if(upMenu2.getMenuCode().equals(upMenu.getMenuCode())) {
					    	oldList.remove(upMenu2);
				    	break;
				    } 
					 }
					 DisUtil.setMap(cachekeyrouteClidmenu, upMenu.getMenuParentCode()+"-"+upMenu.getTenantCode(), JsonUtil.buildNormalBinder().toJson(oldList));
				 
				 }
				
			 }
		}
       
	}
   
    private void deleteMenuModel(Integer menuId) {
        int i = 0;
        try {
            i = this.upMenuMapper.deleteByPrimaryKey(menuId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteMenuModel.ex", e);
        }
        // Zero affected rows counts as a failure, for example when the row was already gone by the
        // time of the delete.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".deleteMenuModel.num");
        }
    }

    /**
     * The row list and the record count are read with the same map. A failed count gives 0, and a
     * failed query leaves the list null.
     */
    public QueryResult<UpMenu> queryUpMenuPage(Map<String, Object> map) {
        QueryResult<UpMenu> queryResult = new QueryResult<UpMenu>();
        List<UpMenu> list = this.queryMenu(map);
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.count(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    private int count(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.upMenuMapper.count(map);
        } catch (Exception e) {
        }
        return i;
    }

    /**
     * Builds the tree depth-first with one query per node, keeping only rows with menuShow 0. A
     * node with no children gets null rather than an empty list, because the recursive call
     * returns null when no rows are found.
     */
    public List<UpMenuDomainBean> queryUpMenuTree(String tenantCode,
            String menuParentCode) {
        List<UpMenuDomainBean> UpMenuDomainBeanList = new ArrayList<UpMenuDomainBean>();
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("menuParentCode", menuParentCode);
        map.put("order", true);
        map.put("menuShow", 0);
        List<UpMenu> upMenuList = queryMenu(map);
        if(upMenuList == null || upMenuList.isEmpty()){
            return null;
        }
        for(UpMenu upMenu : upMenuList){
            UpMenuDomainBean upMenuDomainBean = getUpMenuDomain(upMenu);
            upMenuDomainBean.setChildren(queryUpMenuTree(upMenu.getTenantCode(),upMenu.getMenuCode()));
            UpMenuDomainBeanList.add(upMenuDomainBean);
        }
        
        return UpMenuDomainBeanList;
    }
    
    /**
     * 查询菜单权限树
     */
	@Override
	public List<UpMenuDomainBean> queryUpMenuPermisTree(String menuParentCode, String tenantCode){
		// queryUpMenuTree takes the tenant first, so the two arguments are passed in swapped order
		// here.
		List<UpMenuDomainBean> upMenuDomainBeanList = queryUpMenuTree(tenantCode,menuParentCode);
		
		
		if(upMenuDomainBeanList == null || upMenuDomainBeanList.isEmpty()){
		    return null;
		}
		
		// The names given in the key string and the values in the array are paired in the same
		// order, so this asks for permissions whose permissionSort is PERMIS_SORT_OPER.
		List<UpPermission> permissionList = upPermissionMapper.query(getQueryParamMap("permissionSort",new Object[]{PermisConstants.PERMIS_SORT_OPER}));
		
		// Stays null when no permissions are found. makePermisMenu then skips this filter instead
		// of rejecting every leaf.
		Map<String,String> permissionMap = null;
		if(permissionList != null && !permissionList.isEmpty()){
			permissionMap = new HashMap<String,String>();
			for(UpPermission upPermission : permissionList){
				permissionMap.put(upPermission.getPermissionCode(), upPermission.getPermissionCode());
			}
		}
		
		List<UpOpPermission> tenantPermisList = upOpPermissionMapper.query(getQueryParamMap("tenantCode,opPermissionType,opPermissionCode", 
				new Object[]{tenantCode,PermisConstants.PERMIS_TYPE_TENANT,tenantCode}));
		
		// Holds the menu codes granted to the tenant. Like permissionMap, it stays null when there
		// are no rows, and that turns the tenant filter off.
		Map<String,String> tenantPerMap = null;
		if(tenantPermisList != null && !tenantPermisList.isEmpty()){
			tenantPerMap = new HashMap<String,String>();
			for(UpOpPermission upOpPermission : tenantPermisList){
				tenantPerMap.put(upOpPermission.getMenuCode(), upOpPermission.getMenuCode());
			}
		}
		
		return makePermisMenu(upMenuDomainBeanList,permissionMap,tenantPerMap);
	}
	
	/**
	 * A leaf is kept only when its permissionCode is non-blank, is found in permissionMap if that
	 * map exists, and its menuCode is found in tenantPerMap if that map exists. A branch's own
	 * codes are never checked: it is kept when at least one descendant survives, and its children
	 * list is replaced in place with the filtered one.
	 */
	private List<UpMenuDomainBean> makePermisMenu(List<UpMenuDomainBean> upMenuDomainBeanList,Map<String,String> permissionMap,Map<String,String> tenantPerMap){
		if(upMenuDomainBeanList == null || upMenuDomainBeanList.isEmpty()){
            return null;
        }
		
		List<UpMenuDomainBean> menuList = new ArrayList<UpMenuDomainBean>();
		
		for(UpMenuDomainBean upMenuDomainBean : upMenuDomainBeanList){
			String permissionCode = upMenuDomainBean.getPermissionCode();
			String menuCode = upMenuDomainBean.getMenuCode();
			List<UpMenuDomainBean> childen = upMenuDomainBean.getChildren();
			
			if(childen == null || childen.isEmpty()){
				if(StringUtil.isBlank(permissionCode) || (permissionMap != null && StringUtil.isBlank(permissionMap.get(permissionCode)))
						|| (tenantPerMap != null && StringUtil.isBlank(tenantPerMap.get(menuCode)))){
					continue;
				}
				
				menuList.add(upMenuDomainBean);
				continue;
			}
			
			childen = makePermisMenu(upMenuDomainBean.getChildren(),permissionMap,tenantPerMap);
			if(childen == null || childen.isEmpty()){
				continue;
			}
			upMenuDomainBean.setChildren(childen);
			menuList.add(upMenuDomainBean);
			
		}
		
		return menuList;
	}
    
    /**
     * Maps each menuAction in the tree to "code_action" of its top-level ancestor. Example: top
     * menu M1 with action "/a" and a descendant with "/b" give "/b"→"M1_/a" and "/a"→"M1_/a".
     */
    public Map<String,String> queryMenuCodeByUrl(String tenantCode,String menuParentCode) {
        List<UpMenuDomainBean> list = queryUpMenuTree(tenantCode, menuParentCode);
        return queryMenuCodeByUrlWrapper(list);
    }

    private Map<String, String> queryMenuCodeByUrlWrapper(
            List<UpMenuDomainBean> list) {
        if(list == null || list.isEmpty()){
            return null;
        }
        
        Map<String, String> menuCodeMap = new HashMap<String, String>();
        
        for(UpMenuDomainBean upMenuDomainBean : list){
            
            // Top-level menus are handled in list order, so for an action shared by several
            // branches the later branch overwrites the earlier one.
            putMenuCodeMap(upMenuDomainBean.getChildren(),menuCodeMap,upMenuDomainBean.getMenuCode()+"_"+upMenuDomainBean.getMenuAction());
            // This put comes after the descendants are added, so a top-level menu's own action
            // overrides a descendant with the same action. It runs even when the action is blank.
            menuCodeMap.put(upMenuDomainBean.getMenuAction(),upMenuDomainBean.getMenuCode()+"_"+upMenuDomainBean.getMenuAction());
        }
        
        return menuCodeMap;
    }

    private void putMenuCodeMap(List<UpMenuDomainBean> list,
            Map<String, String> menuCodeMap,String parentMenuCode) {
        if(list == null || list.isEmpty()){
            return;
        }
        
        for(UpMenuDomainBean upMenuDomainBean : list){
            // Every node under one top-level menu maps to the same value, so visiting children
            // before the node itself changes no result within a branch.
            if(upMenuDomainBean.getChildren() != null && !upMenuDomainBean.getChildren().isEmpty()){
                putMenuCodeMap(upMenuDomainBean.getChildren(),menuCodeMap,parentMenuCode);
            }
            
            if(StringUtils.isNotBlank(upMenuDomainBean.getMenuAction())){
                menuCodeMap.put(upMenuDomainBean.getMenuAction(),parentMenuCode);
            }
        }
        
        return;
    }
    
    /**
     * Copy failures are ignored, and a bean with whatever was copied is still returned.
     */
    private UpMenuDomainBean getUpMenuDomain(UpMenu upMenu){
        UpMenuDomainBean upMenuDomainBean = new UpMenuDomainBean();
        try {
            BeanUtils.copyAllPropertys(upMenuDomainBean, upMenu);
        } catch (Exception e) {
        }
        return upMenuDomainBean;
    }
    
    @Override
    public void updateMenuRelease(Integer menuId){
        UpMenu upMenu = getMenu(menuId);
        releaseMenu(upMenu,null,null, false);
    }

    @Override
    public void updateMenuReleaseByCode(Map<String, Object> map){
        List<UpMenu> menuList = queryUpMenu(map);
        String doclistCode = null == map.get("doclistCode") ? null : map.get("doclistCode").toString();
        if(menuList == null || menuList.isEmpty()){
            return ;
        }
        releaseMenu(menuList.get(0), doclistCode,map.get("OUT_PUT"), true);
    }

    private static final String buttonType = "9";

    /**
     * 发布菜单页面
     */
    private void releaseMenu(UpMenu upMenu, String doclistCode, Object outPut, boolean flag) {
        if(upMenu == null)
            return;

        // The state is written to the database before the code checks below, so it stays saved
        // even when the release ends early for a missing index or details code.
        upMenu.setDataState(PermisConstants.MENU_STATE_1);
        updateMenuModel(upMenu);

        Map<String,Object> map = new HashMap<String, Object>();

        String fileName = upMenu.getMenuAction();

        // Without doclistCode, the output is menuJspath plus menuAction and the model is
        // menuIndexCode. With doclistCode, the file is doclistCode plus ".html", for example
        // "D7.html", and the model is menuDetailsCode.
        if(StringUtil.isBlank(doclistCode)){
            map.put("OUT_PUT",upMenu.getMenuJspath()+upMenu.getMenuAction());
            if(StringUtil.isBlank(upMenu.getMenuIndexCode())){
                return;
            }
            map.put("modelCode",upMenu.getMenuIndexCode());
        }else{
            fileName = doclistCode +".html";
            // A caller-supplied output takes precedence. Only when none is given is the generated
            // file name used as the output.
            if(outPut == null){
                map.put("OUT_PUT", doclistCode +".html");
            }else{
                map.put("OUT_PUT", outPut);
            }
            if(StringUtil.isBlank(upMenu.getMenuDetailsCode())){
                logger.error("releaseMenu is error, menuDetailCode is null, menuCode ==> 【"+upMenu.getMenuCode() +"】");
                return;
            }
            map.put("modelCode",upMenu.getMenuDetailsCode());
        }

        map.put("menuCode",upMenu.getMenuCode());
        map.put("menuType",upMenu.getMenuType());
        map.put("doclistCode",doclistCode);
        map.put("tenantCode",upMenu.getTenantCode());
        map.put("menuDetailsCode",upMenu.getMenuDetailsCode());
        map.put("fileName",fileName);
        map.put("flag",flag);
        map.put(UpMenu.class.getSimpleName(),upMenu);

        Map<String,Object> paramsMap = new HashMap<String, Object>();
        // The whole map, including the full UpMenu under its simple class name, is sent as one
        // JSON string under "map" to the remote model-release call.
        paramsMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        internalInvoke("cms.model.updateReleaseModel", paramsMap);

    }

    @Override
    public List<UpMenu> queryUpMenuByCode(String tenantCode,
            List<String> menuCodeList) {
        return queryUpMenuModelByCode(tenantCode,menuCodeList);
    }

    /**
     * Looks up menus by a list of codes within one tenant, and returns null when the query fails.
     */
    private List<UpMenu> queryUpMenuModelByCode(String tenantCode,
            List<String> menuCodeList) {
        try {
            Map<String,Object> map = new HashMap<String, Object>();
            map.put("tenantCode", tenantCode);
            map.put("menuCodes", menuCodeList);
            return this.upMenuMapper.queryByCodes(map);
        } catch (Exception e) {
            this.logger.error("", e);
            return null;
        }
        
    }

    @Override
    public String updateMenuReleaseAll(Map<String, Object> map) {
        List<UpMenu> menuList = queryUpMenu(map);
        if (menuList == null || menuList.size() == 0) {
            return "查询菜单失败";
        } else {
            String rs = "";
            for (UpMenu menu : menuList) {
                try{
                    updateMenuRelease(menu.getMenuId());
                } catch (Exception e) {
                    rs += menu.getMenuName() + "发布失败!";
                }
            }
            
            return rs;
        }
    }

    @Override
    public List<UpMenuDomainBean> queryUpMenuTreeByMap(Map<String, Object> map) {
        // All three keys must be present. Any missing one gives null without querying.
        if(map == null || map.get("appmanageIcode") == null || map.get("menuParentCode") == null || map.get("tenantCode") == null){
            return null;
        }
        
        String appmanageIcode = String.valueOf(map.get("appmanageIcode"));
        String menuParentCode = String.valueOf(map.get("menuParentCode"));
        String tenantCode = String.valueOf(map.get("tenantCode"));
        
        return queryUpMenuTree(appmanageIcode,menuParentCode,tenantCode);
    }

    @Override
    public Map<String, String> queryMenuCodeByUrlMap(Map<String, Object> map) {
        // A missing appmanageIcode stays null, so the lookup then covers every application.
        String appmanageIcode = null == map.get("appmanageIcode") ? null : String.valueOf(map.get("appmanageIcode"));
        // Unlike appmanageIcode, a missing value here becomes the string "null" through
        // String.valueOf and is passed on as a filter.
        String menuParentCode = String.valueOf(map.get("menuParentCode"));
        String tenantCode = String.valueOf(map.get("tenantCode"));
        
        List<UpMenuDomainBean> list = queryUpMenuTree(appmanageIcode,menuParentCode,tenantCode);
        
        return queryMenuCodeByUrlWrapper(list);
    }

    /**
     * 树结构
     * @param appmanageIcode 应用编码
     * @param menuParentCode 父节点
     * @param tenantCode 租户编码
     * @return
     */
    private List<UpMenuDomainBean> queryUpMenuTree(String appmanageIcode,
            String menuParentCode, String tenantCode) {
        // Works like the two-argument tree, with an extra appmanageIcode filter, and leaves get
        // null children in the same way.
        List<UpMenuDomainBean> UpMenuDomainBeanList = new ArrayList<UpMenuDomainBean>();
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("appmanageIcode", appmanageIcode);
        map.put("menuParentCode", menuParentCode);
        map.put("tenantCode", tenantCode);
        map.put("order", true);
        map.put("menuShow", 0);
        List<UpMenu> upMenuList = queryMenu(map);
        if(upMenuList == null || upMenuList.isEmpty()){
            return null;
        }
        for(UpMenu upMenu : upMenuList){
            UpMenuDomainBean upMenuDomainBean = getUpMenuDomain(upMenu);
            // Children are queried with the row's own appmanageIcode rather than the caller's, so
            // a null filter at the top level becomes a specific one at every deeper level.
            upMenuDomainBean.setChildren(queryUpMenuTree(upMenu.getAppmanageIcode(),upMenu.getMenuCode(),upMenu.getTenantCode()));
            UpMenuDomainBeanList.add(upMenuDomainBean);
        }
        
        return UpMenuDomainBeanList;
    }

}
