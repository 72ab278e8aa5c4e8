package com.talvibex.laser.service.suyang.domain;

import java.io.Serializable;

import com.talvibex.laser.service.suyang.model.PathRank;

/**
 * 流量路径: the row as the service answers it.
 */
public class PathRankReDomain extends PathRank implements Serializable {

	private static final long serialVersionUID = 1L;


}
