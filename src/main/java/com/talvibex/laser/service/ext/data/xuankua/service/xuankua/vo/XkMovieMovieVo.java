package com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo;

import lombok.Data;

/**
 * One movie of the api (xuankua.movie.detail): the movie as in XkHotMovieVo's list.
 */
@Data
public class XkMovieMovieVo {
    private XkHotMovieVo.MovieVo movie;
}
