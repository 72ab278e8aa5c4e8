package com.talvibex.laser.service.suyang.domain;

import java.io.Serializable;

import com.talvibex.laser.service.suyang.model.General;

/**
 * 流量总览设置: the row as the service answers it.
 */
public class GeneralReDomain extends General implements Serializable {

	private static final long serialVersionUID = 1L;


}
