/*
 * Declares the movie-ticket api calls, each wrapping its typed payload in ResultCode. They cover
 * city and county lookups, movie, cinema and showtime listings, the seat map, the seat order
 * steps, and a sign check on incoming parameters.
 */
package com.talvibex.laser.service.ext.data.xuankua.service.xuankua.service;

import com.talvibex.laser.service.ext.data.cyy.service.xuankua.support.ResultCode;
import com.talvibex.laser.service.ext.data.cyy.service.xuankua.vo.drama.AuthCodeDomain;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo.XkHotMovieVo;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo.XkMovieCinemaListVo;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo.XkMovieCinemaVo;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo.XkMovieCityPlaydateVo;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo.XkMovieCityVo;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo.XkMovieCountyVo;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo.XkMovieLockResVo;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo.XkMovieMovieVo;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo.XkMovieOpiV2ListVo;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo.XkMovieOpiV3ListVo;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo.XkMovieOrderVo;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo.XkMoviePlayCinemaVo;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo.XkMovieSeatVo;

import java.util.Map;

/**
 * The movie-ticket api's calls that 315_service's DataXuankuaServiceImpl implements (its
 * {@code @Override}s beside those of DataXuankuaService), as 310_data's XuankuaService offers them.
 */
public interface XuankuaService {

    ResultCode<XkMovieCityVo> getCityList();

    ResultCode<XkMovieCountyVo> getCountyList(Integer cityCode);

    /**
     * getHotMovie and getFutureMovie take the same city code and share XkHotMovieVo as their
     * result type.
     */
    ResultCode<XkHotMovieVo> getHotMovie(Integer cityCode);

    ResultCode<XkHotMovieVo> getFutureMovie(Integer cityCode);

    ResultCode<XkMovieMovieVo> getMovieDetail(Integer movieId, Integer cityCode);

    ResultCode<AuthCodeDomain> getAuthcode(String userPhone);

    ResultCode<XkMovieCinemaVo> getCinemaDetail(Integer cinemaId);

    /**
     * Pages by pageNo. The city parameter is spelled citycode here and cityCode elsewhere.
     */
    ResultCode<XkMovieCinemaListVo> getCinemaList(Integer citycode, Integer pageNo);

    /**
     * playdate is a String, so this interface fixes no date format for it.
     */
    ResultCode<XkMoviePlayCinemaVo> getMoviePlayCinemaList(Integer cityCode, Integer movieId, String playdate);

    /**
     * getOpiList and getOpiV3List take the same cinema id and differ in result type, a V2 list
     * versus a V3 list.
     */
    ResultCode<XkMovieOpiV2ListVo> getOpiList(Integer cinemaId);

    ResultCode<XkMovieOpiV3ListVo> getOpiV3List(Integer cinemaId);

    ResultCode<XkMovieCityPlaydateVo> getCityMoviePlaydateList(Integer cityCode, Integer movieId);

    ResultCode<XkMovieSeatVo> getSeatMap(String opiid);

    /**
     * Takes an opiid as getSeatMap does; the seat ids and names are each passed as one String.
     */
    ResultCode<XkMovieLockResVo> lockSeat(String opiid, String seatids, String seatnames, String mobile);

    /**
     * sellSeat, cancelOrder and getOrderDetail all key on xkTradeno; sellSeat also takes the
     * caller's partnerTradeno.
     */
    ResultCode<String> sellSeat(String xkTradeno, String partnerTradeno);

    ResultCode<String> cancelOrder(String xkTradeno);

    ResultCode<XkMovieOrderVo> getOrderDetail(String xkTradeno);

    /**
     * Checks a parameter map rather than calling the api, and returns a plain boolean instead of a
     * ResultCode.
     */
    boolean isValidSign(Map<String, String> params);
}
