/*
 * Collects dot-separated operation names for a ticketing service under one prefix, covering
 * cities, counties, films, actors, cinemas, showings, seats, orders, play dates and the payment
 * notification. Each is a public static final String, so callers refer to the name by constant
 * instead of writing the text again.
 */
package com.talvibex.laser.service.ext.data.xuankua.service.xuankua.constant;

/**
 * Holds only constants; no instances are needed to read them.
 */
public class XkConstant {

    // 影集城市列表
    public static final String CITY_LIST = "xuankua.city.list";
    // 区县列表
    public static final String COUNTY_LIST = "xuankua.county.list";
    // 热映影片列表
    public static final String MOVIE_HOT_LIST = "xuankua.movie.hot.list";
    // 即将上映影片列表
    public static final String MOVIE_FUTURE_LIST = "xuankua.movie.future.list";
    // 影片详细信息
    public static final String MOVIE_DETAIL = "xuankua.movie.detail";
    // 获取授权码
    public static final String GET_AUTHCODE = "xuankua.member.get.authcode";
    // 影片明星列表
    public static final String MOVIE_ACTOR_LIST = "xuankua.movie.actor.list";
    // 影院列表
    public static final String CINEMA_LIST = "xuankua.cinema.list";
    // 影片影院列表
    public static final String MOVIE_PLAY_CINEMA_LIST = "xuankua.movie.play.cinema.list";
    // 影院详情
    public static final String CINEMA_DETAIL = "xuankua.cinema.detail";
    // 场次信息列表
    public static final String OPI_LIST_V2 = "xuankua.opi.list.v2";
    // 场次信息列表
    public static final String OPI_LIST_V3 = "xuankua.opi.list.v3";
    // 座位信息
    public static final String OPI_SEAT = "xuankua.opi.seat";
    // 生成选口订单
    public static final String ORDER_CREATE = "xuankua.order.create.v2";
    // 取消订单
    public static final String ORDER_CANCEL = "xuankua.order.cancel";
    // 订单信息
    public static final String ORDER_DETAIL_DETAIL_V2 = "xuankua.order.detail.v2";

    /**
     * This name is for play dates of a film within a city; it has no descriptive comment of its
     * own.
     */
    public static final String MOVIE_CITY_PLAYDATE_LIST = "xuankua.movie.city.playdate.list";
    // 订单支付异步通知地址
    public static final String ORDER_PAY_NOTIFY_URL="xuankua.order.pay.notify";
}
