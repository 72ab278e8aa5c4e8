/*
 * Serves the store pages for the logged-in user: a paged list, an edit form, a delete call and a
 * save call. Each store is a member record whose parent member code is the user's code, scoped by
 * the session's tenant code. Listing and editing read the store together with its extension record
 * through MmMerberRepository, and add the province list from the distributed cache under
 * "provinceCache_key". Saving a store without a code creates it as member type 2 with one
 * distribution channel of type MD. Saving with a code merges the submitted fields into the stored
 * record, then updates the address fields of its single extension record.
 */
package com.talvibex.laser.html.mmber.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.BsProvince;
import com.talvibex.laser.html.facade.exchange.constant.DisChannelType;
import com.talvibex.laser.html.facade.exchange.domian.DisChannelDomain;
import com.talvibex.laser.html.facade.exchange.repository.DispenseChannelRepository;
import com.talvibex.laser.html.facade.mm.bean.MmMberextend;
import com.talvibex.laser.html.facade.mm.bean.MmMerber;
import com.talvibex.laser.html.facade.mm.bean.MmMerberDomain;
import com.talvibex.laser.html.facade.mm.constant.MmMerberServerTypeEnum;
import com.talvibex.laser.html.facade.mm.domain.MmMberextendDomain;
import com.talvibex.laser.html.facade.mm.domain.MmMbuserReDomain;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value="/web/mm/offlineStore" )
public class OffLineStoreCon extends SpringmvcController {
	@Autowired
	private MmUserRepository			mmUserRepository;
	@Autowired
	private MmMerberRepository	merberRepository;
	@Autowired
	private DispenseChannelRepository		dispenseChannelRepository;	
	
	@Autowired
	protected String getContext() {
		return "store";
	}
	
	//门店列表
	@RequestMapping(value="storeList")
	public String personalinfo(HttpServletRequest request, ModelMap map) {
		// The session supplies both filters, so the list holds only stores under this user's code
		// in this tenant, with dataState 0.
		UserSession user = getUserSession(request);
		Map<String,Object> querymap = HtmlUtil.buildPageMap(request);
		querymap.put("parentMerberCode",user.getUserPcode());
		querymap.put("tenantCode", user.getTenantCode());
		querymap.put("dataState", 0);
		SupQueryResult<MmMerber> rs = merberRepository.queryMerberAndExtendPage(querymap);
		// A null result leaves "list" and "pageTools" out of the model, but the province list and
		// request parameters are still added.
		if(rs!=null){
			map.addAttribute("list", rs.getList());
			map.addAttribute("pageTools", buildPage(rs.getPageTools(), request));
		}
		List<BsProvince> list =	SupDisUtil.getListJson("provinceCache_key", BsProvince.class);
		map.addAttribute("province", list);		
		// Echoes the request parameters back so the template can redisplay the current filters.
		setParamModel(request, map);
		return getFtlTempPath(request)+"index";
	}
	
	//门店新增编辑
	@RequestMapping(value="editStore")
	public String eidtStore(HttpServletRequest request, ModelMap map,String merberCode) {
		// A blank code means a new store, so the form gets only the province list and no "mm" or
		// "usermode".
		if(StringUtils.isNotBlank(merberCode)){//不为空，编辑
			Map<String, Object> querymap = new HashMap<String, Object>();
			querymap.put("merberCode", merberCode);
			querymap.put("tenantCode", getUserSession(request).getTenantCode());
			MmMerber mm = merberRepository.queryMerberAndExtend(querymap);
			if(mm==null){
				throw new SupperApiException("eidtStore","编辑的门店信息不存在"+merberCode);
			}
			// Only the first user row of the page is shown as "usermode"; a missing or empty
			// result leaves it unset.
			SupQueryResult<MmMbuserReDomain> rs = merberRepository.queryMbuserPage(querymap);
			if(rs!=null&&rs.getList()!=null&&!rs.getList().isEmpty()){
				map.put("usermode", rs.getList().get(0));
			}
			map.put("mm", mm);
		}
		List<BsProvince> list =	SupDisUtil.getListJson("provinceCache_key", BsProvince.class);
		map.addAttribute("province", list);
		return getFtlTempPath(request)+"editstore";
	}
	
	//门店删除
	@RequestMapping(value="deleteStore.json")
	@ResponseBody
	public HtmlJsonReBean deleteStore(HttpServletRequest request, ModelMap map,String merberCode) {
		// A blank code returns an error bean without touching the repository.
		if(StringUtils.isNotBlank(merberCode)){
			Map<String, Object> querymap = new HashMap<String, Object>();
			querymap.put("merberCode", merberCode);
			querymap.put("tenantCode", getUserSession(request).getTenantCode());
			MmMerberDomain mm = merberRepository.getMerberByCode(querymap);
			if(mm==null){
				throw new SupperApiException("eidtStore","编辑的门店信息不存在"+merberCode);
			}
			// The repository's bean is returned as is, with the member id and the state values -1
			// and 0.
			return merberRepository.updateMerberState(mm.getMerberId(), -1, 0);

		}
		return new HtmlJsonReBean("error", "参数为空");
	}
		
	/** 保存门店 */
	@RequestMapping(value="saveStore.json")
	@ResponseBody
	public HtmlJsonReBean personalinfo(HttpServletRequest request, ModelMap map,MmMerberDomain mmMerberDomain,MmMberextendDomain mberextend) {
		UserSession user = getUserSession(request);
		// A blank code selects creation; type, parent, tenant and service type are set from the
		// session and constants, not taken from the form.
		if(StringUtils.isBlank(mmMerberDomain.getMerberCode())){//会员编码为空，调新增接口
			mmMerberDomain.setParentMerberCode(user.getUserPcode());
			mmMerberDomain.setMerberType(2);//门店
			mmMerberDomain.setTenantCode(user.getTenantCode());
			mmMerberDomain.setMberextend(mberextend);			
			mmMerberDomain.setMerberServerType(MmMerberServerTypeEnum.serverType5.getCode());
			// The role code comes from the cached "DdFalgSetting-key" map; if it is blank,
			// whatever role code was bound from the request stays.
			String roleCode = SupDisUtil.getMap("DdFalgSetting-key", "00000000-vshop-vshop_md");
			if(StringUtils.isNotBlank(roleCode)){
				mmMerberDomain.setRoleCode(roleCode);
			}
			// Exactly one MD channel is built, named after the store's company name, with the
			// user's code as merchant.
			List<DisChannelDomain> list = new ArrayList<DisChannelDomain>();
			DisChannelDomain channel = new DisChannelDomain();
			channel.setChannelName(mmMerberDomain.getMerberCompname());
			channel.setMemberName(mmMerberDomain.getMerberCompname());
			channel.setTenantCode(user.getTenantCode());
			channel.setMerchantCode(user.getUserPcode());
			channel.setChannelType(DisChannelType.Type_MD.getCode());
			list.add(channel);
 			return merberRepository.saveStore(mmMerberDomain,list);
		}
		//修改
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("merberCode",mmMerberDomain.getMerberCode());
		pmap.put("tenantCode", user.getTenantCode());
		MmMerberDomain odl = merberRepository.getMerberByCode(pmap);
		if(odl==null){
			return new HtmlJsonReBean("error", "门店信息不存在");
		}
		// Clearing the type keeps it out of the merge, and the tenant is reset to the session
		// tenant used for the lookup above.
		mmMerberDomain.setMerberType(null);
		mmMerberDomain.setTenantCode(user.getTenantCode());
		try {
			// Merges the submitted non-null fields with the loaded record before odl is saved.
			BeanUtils.copyAllPropertysNotNull(odl, mmMerberDomain);
		} catch (Exception e) {
			// A failed copy is only printed, and the update still runs.
			e.printStackTrace();
		}
		HtmlJsonReBean rs =  merberRepository.updateMerber(odl);
		// A failed member update returns early, so the extension record is left untouched.
		if(!rs.isSuccess()){
			return rs;
		}
		List<MmMberextend> list = merberRepository.queryMerberExtend(pmap);
		// The address is updated only when exactly one extension row exists; with none or several,
		// the member update result is returned. Only province, city and address are taken from the
		// form.
		if(list!=null&&list.size()==1){
			MmMberextend mmMberextend = list.get(0);
			mmMberextend.setMbextendProvince(mberextend.getMbextendProvince());
			mmMberextend.setMbextendCity(mberextend.getMbextendCity());
			mmMberextend.setMbextendAddr(mberextend.getMbextendAddr());
			return  merberRepository.updateMerberExtend(mmMberextend);
		}
		return rs;
	}
	/**
	 * Copies the first value of each request parameter into the model and skips parameters with no
	 * values. Because it runs after the page attributes are set, a parameter with the same name,
	 * such as "list", replaces that attribute.
	 */
	private void setParamModel(HttpServletRequest request, ModelMap mmap) {
		Map<String, String[]> map = request.getParameterMap();
		String[] valueS = null;

		for (String key : map.keySet()) {
			valueS = map.get(key);
			if (null != valueS&&valueS.length>0) {
				mmap.put(key, valueS[0]);
			}
		}
	}
}
