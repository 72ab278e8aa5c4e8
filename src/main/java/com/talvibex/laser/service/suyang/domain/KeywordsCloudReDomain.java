package com.talvibex.laser.service.suyang.domain;

import java.io.Serializable;

import com.talvibex.laser.service.suyang.model.KeywordsCloud;

/**
 * 流量-关键词-字符云: the row as the service answers it.
 */
public class KeywordsCloudReDomain extends KeywordsCloud implements Serializable {

	private static final long serialVersionUID = 1L;


}
