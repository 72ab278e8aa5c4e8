package com.talvibex.laser.html.est.bean;

/**
 * An intention as est.estate.getIntention* answers it; the pages read it as an IntentionBean.
 */
public class IntentionReBean extends IntentionBean {

	private static final long serialVersionUID = 1L;
}
