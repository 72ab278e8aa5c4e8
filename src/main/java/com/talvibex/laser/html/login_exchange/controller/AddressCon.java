/*
 * Serves a logged-in member's addresses under /web/mi/address. It offers one page view and JSON
 * endpoints to add, fetch, delete, update and set a default address, plus a province-to-area
 * lookup. Each endpoint reads the member from getUserSession and passes a user code and a tenant
 * code to MmAddressRepository. The fetch, delete and update paths compare the stored record's
 * member code with the session user before acting. Province and area lists come from SupDisUtil
 * cache entries, not from the repository.
 */
package com.talvibex.laser.html.login_exchange.controller;

import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.mm.bean.MmAddress;
import com.talvibex.laser.html.facade.mm.repository.MmAddressRepository;
import com.talvibex.laser.html.login_exchange.bean.BsArea;
import com.talvibex.laser.html.login_exchange.bean.BsProvince;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/mi/address")
@Layout(frameName = "application")
public class AddressCon extends SpringmvcController{

	@Autowired
	private MmAddressRepository addressRepository;
	
	@Override
	protected String getContext() {
		// H5AddressCon returns this same context name by delegating to this method.
		return "address";
	}
	
	/**
     * 地址列表
     */
    @RequestMapping("addresslist")
    public String getAddresslist(HttpServletRequest request, ModelMap map){
    	queryAddressList( request,  map);
    	return new StringBuilder().append(getFtlTempPath(request)).append("addressList").toString();
    }
    
    /**
     * Shared by this page and both H5AddressCon pages. It fills "list" with the member's
     * addresses, using the session user code, the tenant from the request and a null third
     * argument. It fills "province" with the cached province list, which is read again on every
     * call.
     */
    protected void queryAddressList(HttpServletRequest request, ModelMap map){
    	UserSession user = getUserSession(request);
    	List<BsProvince> list = SupDisUtil.getListJson("provinceCache_key", BsProvince.class);
    	
    	//获取地址列表
    	map.addAttribute("list",   addressRepository.getAddressPage( user.getUserCode(), getTenantCode(request), null));
    	//所有省份，初始化地址select
    	map.addAttribute("province",   list);
    }
    
    /**
     *  添加地址
     */
    @RequestMapping("saveAddress.json")
    @ResponseBody
    public HtmlJsonReBean saveAddress(HttpServletRequest request, MmAddress address) {
    	if(address == null)
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"数据为空");
    	
    	UserSession user = getUserSession(request);
    	// Owner and tenant always come from the session, so any values the request bound into them
    	// are overwritten before the insert.
    	address.setMerberCode(user.getUserCode());
    	address.setTenantCode(user.getTenantCode());
    	return addressRepository.addAddress(address);
    }
    
    /**
     * 获取地址
     * @param addressCode
     * @return
     */
    @RequestMapping("getAddress.json")
    @ResponseBody
    public HtmlJsonReBean getAddress(HttpServletRequest request, String addressCode){
    	// A blank code returns null, so the response body is empty rather than an error bean.
    	if (StringUtils.isBlank(addressCode)) {
    		return null;
    	}

    	MmAddress mmaddress = addressRepository.getAddressByCode(addressCode, getTenantCode(request));
    	// Only a found record owned by another member is refused; when nothing matches, mmaddress
    	// is null and a bean wrapping null is returned.
    	if (mmaddress != null && !getUserSession(request).getUserCode().equals(mmaddress.getMerberCode())) {
    		return new HtmlJsonReBean("error", "操作失败");
    	}
    	return new HtmlJsonReBean(mmaddress) ;
    }
    
    /**
     * 删除地址
     * @param addressId
     * @return
     */
    @RequestMapping("deleteAddress.json")
    @ResponseBody
    public HtmlJsonReBean delete(HttpServletRequest request,Integer addressId) {
    	MmAddress mmAddress = addressRepository.getAddress(addressId);
    	// A missing id and an address owned by another member both fall through to the same error
    	// bean below.
    	if(mmAddress != null && getUserSession(request).getUserCode().equals(mmAddress.getMerberCode()))
    		return addressRepository.deleteAddress(addressId);
    	
    	return new HtmlJsonReBean("error", "操作失败");
    }
    
    /**
     * 修改地址
     * @param mmaddress
     * @return
     */
    @RequestMapping("updateAddress.json")
    @ResponseBody
    public HtmlJsonReBean updateAddress(HttpServletRequest request, MmAddress mmaddress) {
    	try {
	    	MmAddress mmaddressold = addressRepository.getAddressByCode(mmaddress.getAddressCode(),getTenantCode(request));
	    	String userCode = getUserSession(request).getUserCode();
	    	// A missing old record or a foreign owner is rejected before the copy below.
	    	if (mmaddressold == null || !userCode.equals(mmaddressold.getMerberCode())) {
	    		return new HtmlJsonReBean("error", "操作失败");
	    	}
	    	// The id the update is keyed on and the tenant stay the stored address's, whatever the
	    	// request bound into them.
	    	mmaddress.setAddressId(mmaddressold.getAddressId());
	    	mmaddress.setTenantCode(mmaddressold.getTenantCode());
	    	// BeanUtils.copyAllPropertysNotNull merges non-null properties between the two beans;
	    	// the stored object mmaddressold is the one that gets written.
	    	BeanUtils.copyAllPropertysNotNull(mmaddressold, mmaddress)	;	
	    	// Set after the merge, so a member code bound from the request cannot change the owner
	    	// of the saved record.
	    	mmaddressold.setMerberCode(userCode);
	    	return addressRepository.updateAddress( mmaddressold);
    	} catch (Exception e) {
    		// Any failure, including a NullPointerException from a null mmaddress reaching
    		// getAddressCode, is rethrown as a SupperSysException built from the message alone.
    		throw new SupperSysException(e.getMessage());
    	}
    }
    
    /**
     * 设为默认
     * @param addressCode
     * @return
     */
    @RequestMapping("setaddressDefault.json")
    @ResponseBody
    public HtmlJsonReBean setDefault(HttpServletRequest request,String addressCode) {
    	UserSession user = getUserSession(request);
    	// The repository receives the member and the tenant from the session, not from the
    	// request; only the address code is taken from the caller.
    	return addressRepository.setDefault(user.getUserCode(),addressCode,user.getTenantCode());
    }
    
    /**
     * 根据省code，获取市区
     * @param provinceCode
     * @return
     */
    @RequestMapping("getarea.json")
    @ResponseBody
    public HtmlJsonReBean getareaBycode(HttpServletRequest request, String provinceCode){
    	 // The area cache maps a province code to a JSON string, and the string for provinceCode
    	 // is parsed into a BsArea list. For example, provinceCode P reads area.get(P) and returns
    	 // that list, while an unknown code leaves rs null.
    	 Map<String, String> area = SupDisUtil.getMapAll("areaCache_key");
    	 String rs = area.get(provinceCode);
    	 List<BsArea> list = (List) JsonUtil.buildNormalBinder().getJsonToList(rs, BsArea.class);
    	 return new HtmlJsonReBean(list) ;
    }
    	    
}
