/*
 * Serves the address pages under /web/devbs/address: a paged list, an add form, an edit form, and
 * JSON endpoints that add, update and delete. Each handler works within the caller's tenant code
 * from getTenantCode. Update and delete first load the stored address and refuse when it is
 * missing or belongs to another tenant. The page handlers log failures and still return their
 * template, so the page renders with whatever model entries were set before the error. The JSON
 * handlers turn SupperSysException into an error HtmlJsonReBean that carries its message.
 */
package com.talvibex.laser.html.devbasicsetting.controller;

import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.BsProvince;
import com.talvibex.laser.html.facade.bm.bean.SfDd;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.mm.bean.MmAddress;
import com.talvibex.laser.html.facade.mm.bean.MmMerberDomain;
import com.talvibex.laser.html.facade.mm.repository.MmAddressRepository;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.facade.um.repository.UserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/devbs/address")
public class AddressCon extends SpringmvcController {
	
	/**
	 * Only the page handlers log here; the JSON handlers answer with an error bean instead of
	 * logging.
	 */
	private static final Logger LOG = Logger.getLogger(AddressCon.class.getName());
	
	@Autowired
	private MmAddressRepository addressRepository;
	
	@Autowired
	private UserRepository userRepository;
	
	@Autowired
	private DdRepository ddRepository;
	
	@Autowired
	private MmMerberRepository mmMemberRepository;
	
	@Override
	protected String getContext() {
		return "address";
	}
	@RequestMapping("addressList")
	public String list(HttpServletRequest request, ModelMap map) {
		try {
			Map<String, Object> pmap = HtmlUtil.buildPage(request);
			// These three puts replace any request values under the same keys. The query is fuzzy,
			// limited to the caller's tenant, and fixed to addressAttribute "1".
			pmap.put("fuzzy", true);
			pmap.put("tenantCode", this.getTenantCode(request));
			pmap.put("addressAttribute", "1");
			SupQueryResult<MmAddress> supQueryResult = addressRepository.getAddressPage(pmap);;
			map.put("addressList", supQueryResult.getList());
			map.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
			List<SfDd> ddList = ddRepository.queryDdList("MmAddress", "addressAttrubute");
            map.put("ddList", ddList);
            // Request filters go back into the model only when they are present and non-empty, so
            // for a blank value the template sees no key at all.
            String merberName=pmap.get("merberName")==null?null:pmap.get("merberName").toString();
            if (merberName!=null&&!merberName.equals("")) {
            	map.put("merberName", merberName);
            }
            String addressAttrubute=pmap.get("addressAttrubute")==null?null:pmap.get("addressAttrubute").toString();
            if (addressAttrubute!=null&&!addressAttrubute.equals("")) {
            	map.put("addressAttrubute", addressAttrubute);
            }
		} catch (Exception e) {
			// Any failure is logged, and the template is still returned with the model entries set
			// so far.
			LOG.log(Level.SEVERE, "addressList failed", e);

		}
		return getFtlTempPath(request) + "addressList";
	}
	
	@RequestMapping("addressIndex")
	public String index(HttpServletRequest request, ModelMap map) {
		try {
			
			// Members of the caller's tenant for the form's member choice; the province list comes
			// from the shared cache, not from a repository.
			List<MmMerberDomain>  merberList = mmMemberRepository.queryMerber(this.getTenantCode(request), "2",2, null);
			List<BsProvince> list = SupDisUtil.getListJson("provinceCache_key", BsProvince.class);
			List<SfDd> ddList = ddRepository.queryDdList("MmAddress", "addressAttrubute");
			map.put("ddList", ddList);
			map.put("merberList", merberList);
			map.addAttribute("province",list);
			
		} catch (Exception e) {
			LOG.log(Level.SEVERE, "addressIndex failed", e);

		}
		return getFtlTempPath(request) + "addressIndex";
	}

	
	
	@RequestMapping(value="addAddress.json",produces={MediaType.APPLICATION_JSON_VALUE})
	@ResponseBody
	public HtmlJsonReBean addAddress( HttpServletRequest request,MmAddress address) {
		try {
			// The tenant code set here replaces any tenantCode bound from the posted form, because
			// binding has already happened.
			address.setTenantCode(this.getTenantCode(request));
			 // Only SupperSysException becomes an error reply; any other exception leaves the
			 // handler.
			 return addressRepository.addAddress(address);
		} catch (SupperSysException e) {
			  return new HtmlJsonReBean("error",e.getErrMsg());
		}
	}
	
	@RequestMapping("addressUpdate")
	public String update(HttpServletRequest request, ModelMap map,String  addressId) {
		try {
			// Provinces load before addressId is parsed. A missing or non-numeric id throws
			// NumberFormatException, which is caught below, and the form still renders with the
			// province list but no address.
			List<BsProvince> list = SupDisUtil.getListJson("provinceCache_key", BsProvince.class);
			map.put("province", list);
			MmAddress address=addressRepository.getAddress(Integer.parseInt(addressId));
			map.put("address", address);
			List<MmMerberDomain>  merberList = mmMemberRepository.queryMerber(this.getTenantCode(request), "2",2, null);
			map.put("merberList", merberList);
		} catch (Exception e) {
			LOG.log(Level.SEVERE, "addressUpdate failed", e);

		}
		return getFtlTempPath(request) + "addressUpdate";
	}

	@RequestMapping(value="updateAddress.json",produces={MediaType.APPLICATION_JSON_VALUE})
	@ResponseBody
	public HtmlJsonReBean updateAddress( HttpServletRequest request,MmAddress address) {
		try {
			 //1 先获取出 修改前的 对象 
			 Integer addressId= address.getAddressId();
			 MmAddress mmAddress= addressRepository.getAddress(addressId);
			 // A null result and a tenant code that differs from the caller's give the same
			 // "object to modify does not exist" reply; Objects.equals treats two null codes as
			 // equal.
			 if (mmAddress==null||!Objects.equals(this.getTenantCode(request), mmAddress.getTenantCode())) {
				 return new HtmlJsonReBean("error","修改对象不存在");
			}
			//2 信息做修改.
			 BeanUtils.copyAllPropertysNotNull(mmAddress, address);
			 // The stored object, after copyAllPropertysNotNull with the submitted one, is what
			 // gets saved. Its tenant code is set again after the copy, so the saved record
			 // carries the caller's tenant.
			 mmAddress.setTenantCode(this.getTenantCode(request));
			//3 保存
			 addressRepository.updateAddress(mmAddress);
			 return  new HtmlJsonReBean("success");
		} catch (SupperSysException e) {
			  return new HtmlJsonReBean("error",e.getErrMsg());
		}catch (Exception e) {
			  // Any other exception returns its message as the error text, and that message may be
			  // null.
			  return new HtmlJsonReBean("error",e.getMessage());
		}
	}
	
	@RequestMapping(value="deleteAddress.json",produces={MediaType.APPLICATION_JSON_VALUE})
	@ResponseBody
	public HtmlJsonReBean deleteAddress( HttpServletRequest request,String  addressId) {
		try {
			// addressId is parsed twice, once to load and once to delete. Only SupperSysException
			// is caught, so a missing or non-numeric id throws NumberFormatException out of the
			// handler.
			MmAddress mmAddress= addressRepository.getAddress(Integer.parseInt(addressId));
			if (mmAddress==null||!Objects.equals(this.getTenantCode(request), mmAddress.getTenantCode())) {
				return new HtmlJsonReBean("error","删除对象不存在");
			}
			addressRepository.deleteAddress(Integer.parseInt(addressId));
			return  new HtmlJsonReBean("success");
		} catch (SupperSysException e) {
			  return new HtmlJsonReBean("error",e.getErrMsg());
		}
	}

}
