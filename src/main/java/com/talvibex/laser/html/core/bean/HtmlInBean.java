package com.talvibex.laser.html.core.bean;

import java.io.Serializable;

/**
 * Base of the beans a page's form is bound to.
 */
public class HtmlInBean implements Serializable {

	private static final long serialVersionUID = 4423706785306622367L;
}
