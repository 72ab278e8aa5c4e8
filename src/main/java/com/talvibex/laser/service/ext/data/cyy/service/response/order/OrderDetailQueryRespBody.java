package com.talvibex.laser.service.ext.data.cyy.service.response.order;

import com.talvibex.laser.service.ext.data.cyy.service.adapter.impl.MaicaiOrderAdapter;
import com.talvibex.laser.service.ext.data.cyy.service.adapter.impl.WmOrderAdapter;
import com.talvibex.laser.service.ext.data.cyy.service.domain.order.OrderBaseInfo;
import com.talvibex.laser.service.ext.data.cyy.service.domain.order.OrderControlIInfo;
import com.talvibex.laser.service.ext.data.cyy.service.domain.order.OrderInvoiceInfo;
import com.talvibex.laser.service.ext.data.cyy.service.domain.order.OrderPayInfo;
import com.talvibex.laser.service.ext.data.cyy.service.domain.order.OrderStaffInfo;
import com.talvibex.laser.service.ext.data.cyy.service.domain.order.orig.CarOrderInfo;
import com.talvibex.laser.service.ext.data.cyy.service.domain.order.orig.FlightOrderInfo;
import com.talvibex.laser.service.ext.data.cyy.service.domain.order.orig.GrouponOrderInfo;
import com.talvibex.laser.service.ext.data.cyy.service.domain.order.orig.HotelOrderInfo;
import com.talvibex.laser.service.ext.data.cyy.service.domain.order.orig.OfflineOrderInfo;
import com.talvibex.laser.service.ext.data.cyy.service.domain.order.orig.TrainOrderInfo;
import lombok.Data;
import lombok.ToString;

/**
 * @ClassName OrderDetailQueryRespBody.java
 * @Description 订单详情查询响应体
 */
@Data
@ToString
public class OrderDetailQueryRespBody {

    /**
     * 订单基本信息
     */
    private OrderBaseInfo orderBaseInfo;

    /**
     * 订单用户信息
     */
    private OrderStaffInfo staffInfo;

    /**
     * 发票信息
     */
    private OrderInvoiceInfo invoiceInfo;

    /**
     * 管控信息
     */
    private OrderControlIInfo controlInfo;

    /**
     * 支付信息
     */
    private OrderPayInfo payInfo;

    /**
     * 外卖订单详细信息
     */
    private WmOrderAdapter wmOrder;

    /**
     * 团购订单详细信息
     */
    private GrouponOrderInfo groupOrder;

    /**
     * 线下订单详细信息
     */
    private OfflineOrderInfo offlineOrder;

    /**
     * 用车订单详细信息
     */
    private CarOrderInfo carOrder;

    /**
     * 酒店订单详细信息
     */
    private HotelOrderInfo hotelOrder;

    /**
     * 机票订单详细信息
     */
    private FlightOrderInfo flightOrder;

    /**
     * 火车票订单详细信息
     */
    private TrainOrderInfo trainOrder;

    /**
     * 买菜订单详细信息
     */
    private MaicaiOrderAdapter maicaiOrder;

}
