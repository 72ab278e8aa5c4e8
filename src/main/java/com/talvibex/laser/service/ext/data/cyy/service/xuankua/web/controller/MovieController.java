/*
 * Serves HTTP lookups of cities, counties, movies, cinemas, showings and orders, plus seat
 * locking, order cancel and sale. Most handlers pass their request parameters straight to the
 * injected XuankuaService and return its ResultCode. Two handlers do work of their own. getOpiSeat
 * turns the service's seat map into an HTML text grid. receiveOrderStatus gathers the request
 * parameters through the static helpers, checks the signature, then fetches the order before
 * giving a plain-text reply.
 */
package com.talvibex.laser.service.ext.data.cyy.service.xuankua.web.controller;

import com.google.common.collect.Maps;
import com.talvibex.laser.service.ext.data.cyy.service.xuankua.service.XuankuaService;
import com.talvibex.laser.service.ext.data.cyy.service.xuankua.support.ResultCode;
import com.talvibex.laser.service.ext.data.cyy.service.xuankua.vo.XkMovieOrderVo;
import com.talvibex.laser.service.ext.data.cyy.service.xuankua.vo.XkMovieSeatVo;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@RestController
public class MovieController {

    @Autowired
    private XuankuaService xuankuaService;

    @RequestMapping("/")
    public String index() {
        return "OK";
    }

    @RequestMapping(value = "/cityList")
    public ResultCode getCityList() {
        return xuankuaService.getCityList();
    }

    /**
     * cityCode binds from the request parameter of the same name. As an Integer it is null when
     * absent, and that null is passed to the service unchanged.
     */
    @RequestMapping(value = "/countyList")
    public ResultCode getCountyList(Integer cityCode) {
        return xuankuaService.getCountyList(cityCode);
    }

    @RequestMapping(value = "/hotMovieList")
    public ResultCode hotMovieList(Integer cityCode) {
        return xuankuaService.getHotMovie(cityCode);
    }

    @RequestMapping(value = "/futureMovieList")
    public ResultCode getFutureMovie(Integer cityCode) {
        return xuankuaService.getFutureMovie(cityCode);
    }

    @RequestMapping(value = "/movieDetail")
    public ResultCode movieDetail(Integer movieId, Integer cityCode) {
        return xuankuaService.getMovieDetail(movieId, cityCode);
    }

    @RequestMapping(value = "/cinemaList")
    public ResultCode cinemaList(Integer cityCode, Integer pageNo) {
        return xuankuaService.getCinemaList(cityCode, pageNo);
    }

    @RequestMapping(value = "/cinemaDetail")
    public ResultCode cinemaDetail(Integer cinemaId) {
        return xuankuaService.getCinemaDetail(cinemaId);
    }

    @RequestMapping(value = "/getMoviePlayCinemaList")
    public ResultCode getMoviePlayCinemaList(Integer cityCode, Integer movieId, String playdate) {
        return xuankuaService.getMoviePlayCinemaList(cityCode, movieId, playdate);
    }

    @RequestMapping(value = "/getOpiList")
    public ResultCode getOpiList(Integer cinemaId) {
        return xuankuaService.getOpiList(cinemaId);
    }

    @RequestMapping(value = "/getOpiV3List")
    public ResultCode getOpiV3List(Integer cinemaId) {
        return xuankuaService.getOpiV3List(cinemaId);
    }

    /**
     * When the service call fails, this returns the service's message string instead of a grid.
     */
    @RequestMapping(value = "/getOpiSeat")
    public String getOpiSeat(String opiId) {
        ResultCode<XkMovieSeatVo> code = xuankuaService.getSeatMap(opiId);
        if (!code.isSuccess()) {
            return code.getMsg();
        }
        // Seats are indexed by a row:column key so each grid cell is a single map lookup. If two
        // seats share a row and column, the last one wins.
        List<XkMovieSeatVo.SeatVo> seatList = code.getData().getSeatList();
        Map<String, XkMovieSeatVo.SeatVo> seatVoMap = new HashMap<String, XkMovieSeatVo.SeatVo>();
        for (XkMovieSeatVo.SeatVo seatVo : seatList) {
            seatVoMap.put(seatVo.getRow() + ":" + seatVo.getColumn(), seatVo);
        }
        List<String> strList = new ArrayList<String>();
        XkMovieSeatVo.OpiDetailVo opiDetailVo = code.getData().getOpi();
        // Walks every cell within the inclusive bounds. For example, minrow 1, maxrow 2, mincolumn
        // 1, maxcolumn 3 gives two lines of three cells each.
        for (int i = opiDetailVo.getMinrow(); i <= opiDetailVo.getMaxrow(); i++) {
            StringBuilder sb = new StringBuilder();
            for (int j = opiDetailVo.getMincolumn(); j <= opiDetailVo.getMaxcolumn(); j++) {
                XkMovieSeatVo.SeatVo seatVo = seatVoMap.get(i + ":" + j);
                if (seatVo != null) {
                    // Status 1 renders as O and any other status as X. A cell with no seat becomes
                    // two non-breaking spaces, so the gap stays visible in HTML.
                    if (seatVo.getStatus() == 1) {
                        sb.append("O");
                    } else {
                        sb.append("X");
                    }
                } else {
                    sb.append("&nbsp;&nbsp;");
                }
            }
            strList.add(sb.toString());
        }
        // Rows are joined with HTML line breaks. If minrow exceeds maxrow, no rows are built and
        // the result is an empty string.
        return StringUtils.join(strList, "<br/>");
    }

    @RequestMapping(value = "/lockSeat")
    public ResultCode lockSeat(String opiId, String seatids, String seatnames, String mobile) {
        return xuankuaService.lockSeat(opiId, seatids, seatnames, mobile);
    }

    @RequestMapping(value = "/cancelOrder")
    public ResultCode cancelSeat(String xkTradeno) {
        return xuankuaService.cancelOrder(xkTradeno);
    }

    @RequestMapping(value = "/orderDetail")
    public ResultCode orderDetail(String xkTradeno) {
        return xuankuaService.getOrderDetail(xkTradeno);
    }

    @RequestMapping(value = "/sellSeat")
    public ResultCode sellSeat(String xkTradeno, String partnerTradeno) {
        return xuankuaService.sellSeat(xkTradeno, partnerTradeno);
    }

    /**
     * Replies in UTF-8 plain text: SIGN ERROR when the signature check fails, the service message
     * when the order lookup fails, and SUCCESS otherwise.
     */
    @RequestMapping(value = "/receiveOrderStatus", produces = {"text/plain;charset=UTF-8"})
    public String receiveOrderStatus(HttpServletRequest request) {
        // Parameters come from the thread-bound request context, with each name mapped to its
        // first value.
        Map<String, String> params = getRequestParams();
        if (!xuankuaService.isValidSign(params)) {
            return "SIGN ERROR";
        }

        String xkTradeno = MapUtils.getString(params, "tradeno");
        String ordertype = MapUtils.getString(params, "ordertype");
        String orderstatus = MapUtils.getString(params, "orderstatus");
        String refundReason = MapUtils.getString(params, "refundReason");
        // The order's status is taken from a fresh lookup keyed by the tradeno parameter.
        ResultCode<XkMovieOrderVo> code = xuankuaService.getOrderDetail(xkTradeno);
        if (!code.isSuccess()) {
            return code.getMsg();
        }
        XkMovieOrderVo xkMovieOrderVo = code.getData();
        // The comparison is case-insensitive and null-safe. S, R and every other status all reach
        // the SUCCESS reply.
        if (StringUtils.equalsIgnoreCase(xkMovieOrderVo.getOrder().getOrderstatus(), "S")) {

        } else if (StringUtils.equalsIgnoreCase(xkMovieOrderVo.getOrder().getOrderstatus(), "R")) {

        }
        return "SUCCESS";
    }

    // 获取请求参数
    public static Map<String, String> getRequestParams() {
        // getRequestAttributes returns null on a thread with no bound request. The cast assumes a
        // servlet environment.
        ServletRequestAttributes holder = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        if (null != holder) {
            HttpServletRequest request = holder.getRequest();
            if (null != request) {
                return getRequestMap(request);
            }
        }
        // Falls back to an empty map, so callers never receive null.
        return Maps.newHashMapWithExpectedSize(0);
    }

    // 遍历参数
    public static final Map<String, String> getRequestMap(HttpServletRequest request) {
        Map<String, String> result = new HashMap<String, String>();
        // getParameter returns only the first value for a name, so a repeated parameter such as
        // a=1&a=2 maps to 1.
        Enumeration<String> it = (Enumeration<String>) request.getParameterNames();
        String key = null;
        while (it.hasMoreElements()) {
            key = it.nextElement();
            result.put(key, request.getParameter(key));
        }
        return result;
    }
}
