/*
 * Exposes menu management as remotely callable API operations, each registered under its own
 * ApiMethod code, with paramStr listing the parameter names as they appear in the signature.
 * Single-record calls work by menu id, and the list and page queries take a filter map. Two calls
 * look menus up by app code and parent code: one returns a tree of domain beans, the other a
 * String-to-String map. Only the save and update operations declare ApiException.
 */
package com.talvibex.laser.service.mpermis.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mpermis.domain.MpMmenuDomainBean;
import com.talvibex.laser.service.mpermis.model.MpMmenu;

import java.util.List;
import java.util.Map;

/** 
 *  菜单表服务接口
 * 
 */
@ApiService(id = "mmenuService", name = "菜单注册管理", description = "菜单新增、修改、删除，查询")
public interface MmenuService extends BaseService {
	@ApiMethod(code = "mp.mpermis.saveMmenu", name = "菜单新增", paramStr = "mpMmenu", description = "")
	public void saveMmenu(MpMmenu mpMmenu) throws ApiException;

	/**
	 * Unlike saveMmenu, which takes the MpMmenu model, this update takes the domain bean form.
	 */
	@ApiMethod(code = "mp.mpermis.updateMmenu", name = "菜单修改", paramStr = "mpMmenu", description = "")
	public void updateMmenu(MpMmenuDomainBean mpMmenu) throws ApiException;

	@ApiMethod(code = "mp.mpermis.getMmenu", name = "根据ID获取菜单", paramStr = "mmenuId", description = "")
	public MpMmenu getMmenu(Integer mmenuId);

	@ApiMethod(code = "mp.mpermis.deleteMmenu", name = "根据ID删除菜单", paramStr = "mmenuId", description = "")
	public void deleteMmenu(Integer mmenuId);
	
	@ApiMethod(code = "mp.mpermis.queryMpMmenu", name = "查询菜单", paramStr = "map", description = "")
	public List<MpMmenu> queryMpMmenu(Map<String, Object> map);
	
	/**
	 * Takes the same kind of map as queryMpMmenu but wraps the rows in a QueryResult page rather
	 * than returning a bare list.
	 */
	@ApiMethod(code = "mp.mpermis.queryMpMmenuPage", name = "查询菜单", paramStr = "map", description = "")
	public QueryResult<MpMmenu> queryMpMmenuPage(Map<String, Object> map);
	
	@ApiMethod(code = "mp.mpermis.queryMpMmenuTree", name = "查询菜单", paramStr = "appmanageIcode,menuParentCode", description = "")	
	public List<MpMmenuDomainBean> queryMpMmenuTree(String appmanageIcode,String menuParentCode);
	
	/**
	 * Takes the same two codes as the tree query, but returns a flat map of strings instead of
	 * domain beans.
	 */
	@ApiMethod(code = "mp.mpermis.queryMmenuCodeByUrl", name = "查询所有菜单的父", paramStr = "appmanageIcode,menuParentCode", description = "")	
	public Map<String,String> queryMmenuCodeByUrl(String appmanageIcode,String menuParentCode);
	
}
