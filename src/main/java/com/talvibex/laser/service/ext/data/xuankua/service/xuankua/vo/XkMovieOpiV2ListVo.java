/*
 * Holds a showtime list for Lombok-generated accessors: the outer object wraps a list of showing
 * records, each carrying film, cinema, room, play time, sale cutoff and price fields.
 */
package com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo;

import lombok.Data;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

/**
 * 电影场次列表对象
 */
@Data
public class XkMovieOpiV2ListVo {
    /**
     * No initializer, so this stays null until set rather than defaulting to an empty list.
     */
    private List<MovieOpi> opilist;

    @Data
    public static class MovieOpi {
        private String edition;//1是普通放映，2是原声，5是国语，6是英语，7是3D，8是VIP厅，9是imax
        private Integer maxcanbuy;//每订单影票限购数，打包售票的场次不用考虑该限制
        private String moviename;//影片名，注意过滤影片名中的HTML标签
        private Timestamp closetime;//停开售时间
        private Integer cinemaid;//影院id
        private Integer servicefee;//单张影票中服务费
        private String opiid;//加密场次
        private BigDecimal showPrice;//单张影票中的对外展示票面总金额，格式到分，精确到小数点后两位      成本价 nopi的costPrice
        private BigDecimal settlePrice;//单张影票中的结算票面总金额，格式到分，精确到小数点后两位     费用 nopi的price
        private String roomname;//放映厅名
        private String cinemaname;//影院名称
        private Timestamp playtime;//放映时间，精确到分钟，格式为2016-03-15 16:15:00
        private Integer movieid;//影片id
        /**
         * Raw Map entries are untyped, so readers must cast each value themselves.
         */
        private List<Map> areaPrice;//场区价格列表

        //"areaPrice":[{"areaprice":53,"areaid":34579,"areaname":"普通区"}]

    }
}
