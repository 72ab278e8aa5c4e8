package com.talvibex.laser.bus.ext.data.gst.service;

import com.talvibex.laser.bus.ext.data.gst.domain.InvInvlist;
import com.talvibex.laser.bus.ext.data.gst.domain.InvInvlistDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 支付对接
 */
@Service
@ApiService(id = "gstInvService", name = "支付对接", description = "")
public interface GstInvService {


    /**
     * 开票
     * @param invInvlist
     * @return
     */
    @ApiMethod(code = "data.inv.saveInv", name = "开票", paramStr = "invInvlist", description = "开票")
    public String saveInv(InvInvlistDomain invInvlist);

    /**
     * 开票明细查询
     * @param param
     * @return
     */
    @ApiMethod(code = "data.inv.queryInvPage", name = "订单开票明细查询", paramStr = "param", description = "订单开票明细查询")
    public String queryInvPage(Map<String,Object> param);


    /**
     * 订单开票状态查询
     * @param param
     * @return
     */
    @ApiMethod(code = "data.inv.queryInvStatus", name = "订单开票状态查询", paramStr = "param", description = "订单开票状态查询")
    public String queryInvStatus(Map<String,Object> param);

    /**
     * 查询开票状态
     * @param tenantCode
     */
    @ApiMethod(code = "data.inv.loadInvStatus", name = "查询开票状态", paramStr = "tenantCode", description = "查询开票状态")
    public void loadInvStatus(String tenantCode);

    /**
     * 同步发票状态
     * @param invInvlist
     */
    @ApiMethod(code = "data.inv.updateInvStatus", name = "同步发票状态", paramStr = "invInvlist", description = "同步发票状态")
    public void updateInvStatus(InvInvlist invInvlist);
}
