/*
 * Serves a JSON endpoint that looks up the payment channels for the requesting tenant through the
 * channel repository and returns them wrapped in a JsonReBean.
 */
package com.talvibex.laser.html.pte.controller;

import com.talvibex.laser.html.facade.pte.bean.PtePtfchannelDomain;
import com.talvibex.laser.html.facade.pte.repository.PtfchannelRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.core.JsonReBean;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value="/rest/pte",produces="application/json")
public class PaymentChannelCon extends SpringmvcController{

    /**
     * Supplies an empty context string to the base controller.
     */
    @Override
    protected String getContext() {
        return "";
    }

    @Autowired
    private PtfchannelRepository ptfchannelRepository;

    /**
     * Combined with the class-level mapping this answers /rest/pte/paymentChannel, and with no
     * method given it accepts any HTTP method.
     */
    @RequestMapping("paymentChannel")
    public JsonReBean pteFchannel(HttpServletRequest request){
        // The tenant code is read from the request, so each caller gets only its own tenant's
        // channels.
        List<PtePtfchannelDomain> fchannelList=this.ptfchannelRepository.queryDistinctPtfchannel(getTenantCode(request));
        return new JsonReBean(fchannelList);
    }
}
