/*
 * Serves the mobile (H5) cart page under /web/oc/h5cart with the h5application layout, reusing
 * NewCartCon and overriding its index handler. It reads the cart through the inherited getCart,
 * sums the line quantities, and picks one of three templates.
 */
package com.talvibex.laser.html.cart.controller;

import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.facade.exchange.domian.OcShoppingReDomain;
import com.talvibex.laser.html.facade.exchange.repository.ResourceRepository;
import com.talvibex.laser.html.facade.exchange.repository.ShoppingRepository;
import com.talvibex.laser.html.facade.exchange.repository.SkuRepository;

import java.math.BigDecimal;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/web/oc/h5cart")
@Layout(frameName = "h5application")
public class H5CartCon extends NewCartCon {
	
    // 购物车仓储
    @Autowired
    private ShoppingRepository shoppingRepository;
    // 资源仓储
    @Autowired
    private ResourceRepository resourceRepository;
	// skuInfo仓储
    @Autowired
    private SkuRepository skuRepository;
    
    @Override
	@Autowired
    protected String getContext() {
        return "cart";
    }
    
    
    @Override
    @RequestMapping(value = "h5index")
    public String index(HttpServletRequest request,ModelMap map){
    	String editFlag=request.getParameter("editFlag");
    	 // 判空
        List<OcShoppingReDomain> list = getCart(request);
        BigDecimal number= BigDecimal.ZERO;
		if (list == null || list.isEmpty()) {
			return getFtlTempPath(request) + "h5/cartNull";
		}
		for (OcShoppingReDomain ocShopping : list) {
			number = number.add(ocShopping.getShoppingCamount());
		}
		map.addAttribute("number", number);
        map.addAttribute("shoppingList", list);
        // Only the exact value "true" for editFlag selects the edit template. Any other value, or
        // its absence, shows the normal cart.
        if("true".equals(editFlag)){
        	return getFtlTempPath(request) + "h5/cartEdit";
        }
        return getFtlTempPath(request) + "h5/cartInfo";
    }
    
    
   
}
