package com.talvibex.laser.service.ext.data.cyy.service.xuankua.constant;

/**
 * 描述: 选课远程接口方法名常量
 */
public class XkConstant {

    /**
     * 获取地级市接口
     */
    public static final String CITY_LIST = "xuankua.city.list";

    /**
     * 获取区县接口
     */
    public static final String COUNTY_LIST = "xuankua.county.list";

    /**
     * 获取现在正在上映的电影列表 分页
     */
    public static final String MOVIE_HOT_LIST = "xuankua.movie.hot.list";

    /**
     * 获取未来上映的电影列表 分页
     */
    public static final String MOVIE_FUTURE_LIST = "xuankua.movie.future.list";

    /**
     * 获取电影信息接口
     */
    public static final String MOVIE_DETAIL = "xuankua.movie.detail";

    /**
     * 用户的身份认证标记
     */
    public static final String GET_AUTHCODE = "xuankua.member.get.authcode";

    /**
     * 电影演员列表
     */
    public static final String MOVIE_ACTOR_LIST = "xuankua.movie.actor.list";

    /**
     * 获取影院列表接口
     */
    public static final String CINEMA_LIST = "xuankua.cinema.list";

    /**
     * 获取正在上映该影片的影院列表接口
     */
    public static final String MOVIE_PLAY_CINEMA_LIST = "xuankua.movie.play.cinema.list";

    /**
     * 影院信息接口
     */
    public static final String CINEMA_DETAIL = "xuankua.cinema.detail";

    /**
     * 场次列表接口
     */
    public static final String OPI_LIST_V2 = "xuankua.opi.list.v2";

    /**
     * 场次列表接口 返回小程序码
     */
    public static final String OPI_LIST_V3 = "xuankua.opi.list.v3";

    /**
     * 场次座位接口
     */
    public static final String OPI_SEAT = "xuankua.opi.seat";

    /**
     * 下单接口
     */
    public static final String ORDER_CREATE = "xuankua.order.create.v2";

    /**
     * 取消订单
     */
    public static final String ORDER_CANCEL = "xuankua.order.cancel";

    /**
     * 订单详情接口
     */
    public static final String ORDER_DETAIL_DETAIL_V2 = "xuankua.order.detail.v2";

    /**
     * 根据城市查询电影和排期接口
     */
    public static final String MOVIE_CITY_PLAYDATE_LIST = "xuankua.movie.city.playdate.list";

    /**
     * 订单支付成功通知URL:
     */
    public static final  String ORDER_PAY_NOTIFY_URL = "xuankua.order.pay.notify";

}
