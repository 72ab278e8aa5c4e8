package com.talvibex.laser.service.ext.data.cyy.service.domain.order.orig;

import java.util.List;

import lombok.Data;

@Data
public class FlightOrderInfo {
    /**订单基本信息*/
    private FlightOrderBaseInfo flightOrderBase;
    /**乘机人*/
    private List<FlightOrderPassengerInfo> passengers;
    /**订单收取票号时,当状态改变时会推送*/
    private List<FlightOrderTicketInfo> tickets;
    /**该笔下单对应的航意险*/
    private List<FlightOrderInsuranceInfo> insuranceList;
    /**航段列表*/
    private List<FlightOrderSegmentInfo> segments;
    /**最低价信息*/
    private FlightOrderLowInfo lowInfo;

    /**
     * isBookExcessStandardCabin is a wrapper Boolean, so Lombok generates
     * getIsBookExcessStandardCabin, not isBookExcessStandardCabin. All amounts and times are
     * nullable wrappers, so read them with null checks.
     */
    @Data
    public static class FlightOrderBaseInfo{
        /**订单状态*/
        private Integer orderStatus;
        /**订单金额,已出票时为实付金额,未出票订单为预定金额*/
        private Integer orderAmount;
        /**退款金额*/
        private Integer refundAmount;
        /**退款原因*/
        private String refundReason;
        /**退款备注*/
        private String refundReasonRemark;
        /**改签金额*/
        private Integer rescheduleAmount;
        /**改签原因*/
        private String rescheduleReason;
        /**改签备注*/
        private String rescheduleReasonRemark;
        /**结算类型 1:现结 2:月结 3:信用*/
        private Integer protocolType;
        /**联系电话*/
        private String contactPhone;
        /**国内国际标记 0:国际 1:国内*/
        private Integer internalFlag;
        private Integer seg;
        /**没有提前预定的，该参数不为空*/
        private String notAdvanceBookReason;
        /**没有预定最低价的，该参数不为空*/
        private String notBookLowestPriceReason;
        /**创建时间*/
        private Long createTime;
        /**最后一次修改的时间*/
        private Long latestUpdateTime;
        /**来源 新开放平台的此字段返回格式：网站-Agent*/
        private String agentName;
        /**提前预定天数*/
        private Integer advanceBookLimitDays;
        /**提前预定天数*/
        private Integer advanceDay;
        /**是否超标准舱*/
        private Boolean isBookExcessStandardCabin;
        /**超标准舱原因*/
        private String bookExcessStandardCabinReason;
        /**
         * This field reuses the ticket type declared below, so any field added to
         * FlightOrderTicketInfo also appears here.
         */
        private List<FlightOrderTicketInfo> beforeTickets;

    }
    @Data
    public static class FlightOrderPassengerInfo{
        /**乘机人姓名*/
        private String name;
        /**
         *乘机人类型
         * 1：成人
         * 2：儿童
         * 3：婴儿(不占座)
         * 4：婴儿(占座)
         */
        private Integer type;
        /**乘机人证件号*/
        private String idCard;
        /**
         *证件类型
         * 1：身份证
         * 2：其他
         * 5：护照
         */
        private Integer idCardType;
        /**
         * The accessors follow the field name exactly, so they are getOrderDisCount and
         * setOrderDisCount.
         */
        private Integer orderDisCount;
    }
    /**
     * Ticket status is a free String, not an enum, so values outside the listed ones pass through
     * unchecked. Note that both ChangedSsrorcode and ChangedSsrOrcode are listed, and a
     * case-sensitive comparison treats them as different values.
     */
    @Data
    public static class FlightOrderTicketInfo{
        /**订单收取票号时,当状态改变时会推送*/
        private String ticketNumber;
        /**
         *订单收取票号时,当状态改变时会推送
         * 枚举：
         * BookingSuccess 预定成功
         * BookingFail 预定失败
         * ChangedFlight 航变
         * ChangedCabin 舱位变化
         * Changepnr PNR变化
         * ChangedRfn 运价变化
         * ChangedSsrorcode SSR变化
         * IntoCheckIng 进入开奖状态
         * WaitForPayout 等待出局
         * WaitForSign 等待出签
         * SubmittedSuccess 出签成功
         * CarrierSignFail 承运出签失败
         * ChangedSsrOrcode SSr变化 （备注：ssr为舱位类型）
         * LockPnrFail 锁定pnr失败
         * FlightOrderChange 航变
         */
        private String ticketStatus;
        /**机票价格*/
        private Integer ticketPrice;
        /**销售价格(燃油+建设费)*/
        private Integer soldPrice;
        /**燃油费*/
        private Integer fuelTax;
        /**建设费*/
        private Integer constructionFee;
        /**出票时间*/
        private Long ticketTime;
    }


    @Data
    public static class FlightOrderInsuranceInfo{
        /**保险单号*/
        private String insNumber;
        /**航意险订单id*/
        private String insOrderId;
        /**航意险公司*/
        private String insCompany;
        /**航意险类型*/
        private Integer insType;
        /**航意险状态*/
        private Integer insStatus;
        /**购买的保额*/
        private Integer insAmount;
    }
    /**
     * flightRoute holds "1" or "2" as a String, so compare it as text, not as a number.
     */
    @Data
    public static class FlightOrderSegmentInfo{
        /**航班号*/
        private String flightNumber;
        /**航空公司*/
        private String carrieCode;
        /**航空公司name*/
        private String carrieName;
        /**出发城市*/
        private String departureCityName;
        /**降落城市*/
        private String arrivalCityName;
        /**起飞机场或车站的代码*/
        private String departureCode;
        /**起飞机场或车站的名称*/
        private String departureName;
        /**起飞机场或车站的航站楼*/
        private String departureTerminal;
        /**航班起飞时间*/
        private Long departureTime;
        /**到达机场或车站的代码*/
        private String arrivalCode;
        /**到达机场或车站的名称*/
        private String arrivalName;
        /**到达机场或车站的航站楼*/
        private String arrivalTerminal;
        /**航班到达时间*/
        private Long arrivalTime;
        /**舱位代码abc*/
        private String adultCabin;
        /**舱位等级 ABC头等舱，CDIJ公务舱，PWSY经济舱*/
        private String adultCabinLevel;
        /**距离*/
        private Integer mileage;
        /**去回航程标签， 1:代表去程， 2:代表回程 */
        private String flightRoute;
        /**经济舱全价*/
        private Integer economyClassFullPrice;
    }

    /**
     * The Boolean fields here keep the "is" prefix in their accessors, for example
     * getIsBookLowestCabin and setIsBookLowestCabin, because Lombok only uses the isX getter form
     * for primitive boolean. lowestDepartTime and lowestArriveTime are Strings, while the segment
     * times are Long.
     */
    @Data
    public static class FlightOrderLowInfo{
        /**最低价航班号*/
        private String lowestFlightNumber;
        /**最低价航班折扣*/
        private Integer lowestDiscount;
        /**最低价航班官网初始价*/
        private Integer lowestPrice;
        /**最低价航班提前预定起飞时间*/
        private String lowestDepartTime;
        /**最低价航班提前预定降落时间*/
        private String lowestArriveTime;
        /**最低价航班，距最终预定航班相差时间(小时)*/
        private Integer lowestPriceLimitHour;
        /**最低价，搜索规则*/
        private Integer browseLowestPriceType;
        /**是否是系统默认的最低价1小时航班*/
        private Boolean isSystemDefaultLowestPriceAround1Hour;
        /**是否预定最低价航班，True:预定了最低价航班, False:未预定最低价航班  */
        private Boolean isBookLowestPriceFlight;
        /**是否预定最低价格舱位，True：是预定最低价格舱位，False：不是预定的最低价格舱位 */
        private Boolean isBookLowestCabin;
    }
}
