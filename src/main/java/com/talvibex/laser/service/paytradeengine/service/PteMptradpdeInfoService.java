/*
 * Declares one query that takes a HashMap of parameters and returns a raw List.
 */
package com.talvibex.laser.service.paytradeengine.service;

import java.util.HashMap;
import java.util.List;

public interface PteMptradpdeInfoService {

    List queryMptradpdeInfoPage(HashMap<String,Object> p0);
}
