package com.talvibex.laser.html.est.bean;

/**
 * A poster as est.estate.getPosterByCode and est.estate.queryPosterPage answer it to 028's poster pages: the estate
 * service's EstPoster (its share url posterRurl, project, tenant).
 */
public class PosterReBean extends com.talvibex.laser.service.estate.model.EstPoster {

	private static final long serialVersionUID = 1L;
}
