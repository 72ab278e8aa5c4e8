package com.talvibex.laser.service.adapter.ujiu.model;

import java.io.Serializable;

/**
 * The answer of the U9 interface as UjiuUtil.sendData/sendDataGet read it into an object; no caller
 * reads a field of it yet, so it holds none.
 */
public class UjiuJson implements Serializable {

	private static final long serialVersionUID = 1L;
}
