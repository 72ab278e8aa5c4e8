/*
 * Declares an estate service implementation with no members beyond its base class and interface.
 */
package com.talvibex.laser.service.estate.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.estate.service.EstCollService;

public class EstCollServiceImpl  extends BaseServiceImpl implements EstCollService  {

	

}
