package com.talvibex.laser.bus.ext.data.gst.service;

import com.talvibex.laser.bus.ext.data.gst.response.CardStatus;
import com.talvibex.laser.bus.ext.data.gst.response.GstQueryResult;
import com.talvibex.laser.bus.ext.data.gst.response.GstQueryResult3;
import com.talvibex.laser.bus.ext.data.gst.response.VirtualGoods;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.List;
import java.util.Map;

/**
 * 对接高速通商品模块
 */
@ApiService(id = "gstGoodsService", name = "对接高速通商品模块", description = "")
public interface GstGoodsService {

    /**
     * 分页查询虚拟商品
     * @param param
     * @return
     */
    @ApiMethod(code = "data.gstGoodsService.queryVirtualGoodsPage", name = "分页查询虚拟商品", paramStr = "param", description = "分页查询虚拟商品")
    public GstQueryResult<VirtualGoods> queryVirtualGoodsPage(Map<String,Object> param);


    /**
     * 查询卡券状态
     * @param mapList
     * @return
     */
    @ApiMethod(code = "data.gstGoodsService.getCardInfo", name = "查询卡券状态", paramStr = "mapList", description = "查询卡券状态")
    public GstQueryResult3<CardStatus> getCardInfo(List<Map<String,Object>> mapList);
}
