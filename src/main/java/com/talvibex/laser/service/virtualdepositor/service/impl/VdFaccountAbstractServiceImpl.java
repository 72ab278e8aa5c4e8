/*
 * Empty subclass of BaseServiceImpl that adds no members.
 */
package com.talvibex.laser.service.virtualdepositor.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

public class VdFaccountAbstractServiceImpl extends BaseServiceImpl{

}
