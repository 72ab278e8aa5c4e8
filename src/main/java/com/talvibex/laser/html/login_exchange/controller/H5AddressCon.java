/*
 * Reuses all of AddressCon's address endpoints under /web/mi/h5address with the h5application
 * layout, and changes only the page views. Both pages fill the model through the inherited
 * queryAddressList and then choose templates under h5/.
 */
package com.talvibex.laser.html.login_exchange.controller;

import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.facade.mm.repository.MmAddressRepository;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/web/mi/h5address")
@Layout(frameName = "h5application")
public class H5AddressCon extends AddressCon{

	@Autowired
	private MmAddressRepository addressRepository;
	@Override
	protected String getContext() {

		return super.getContext();
	}
	
	/**
     * 地址列表
     */
	@RequestMapping("addresslist")
    public String getAddresslist(HttpServletRequest request, ModelMap map){
		queryAddressList( request,  map);
    	// Same model data as the parent's list page; only the template path differs.
    	return new StringBuilder().append(getFtlTempPath(request)).append("h5/addressList").toString();
    }
	
	
	/**
     * 地址列表
     */
    
	@RequestMapping("h5addresslist")
    public String getH5Addresslist(HttpServletRequest request, ModelMap map){
		queryAddressList( request,  map);
		// For a groupbuy contract the purchase parameters are passed through to the page. Any
		// other or absent contractType passes shoppingGoodsId instead.
		if(request.getParameter("contractType")!=null&&"groupbuy".equals(request.getParameter("contractType"))){
			map.addAttribute("contractType", request.getParameter("contractType"));
			map.addAttribute("skuCode", request.getParameter("skuCode"));
			map.addAttribute("goodsCamount", request.getParameter("goodsCamount"));
		}else{
			map.addAttribute("shoppingGoodsId", request.getParameter("shoppingGoodsId"));
		}
		// Added in both branches, as the raw request string or null.
		map.addAttribute("addressCode", request.getParameter("addressCode"));
		
    	return new StringBuilder().append(getFtlTempPath(request)).append("h5/h5addressList").toString();
    }
    
}
