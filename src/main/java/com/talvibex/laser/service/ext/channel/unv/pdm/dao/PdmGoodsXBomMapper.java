/*
 * Declares map-driven data-access calls: one runs the X BOM process and returns a result map, the
 * other returns PdmUnvXpartSpecInfo rows selected by the given parameter map.
 */
package com.talvibex.laser.service.ext.channel.unv.pdm.dao;

import com.talvibex.laser.service.ext.channel.unv.pdm.model.PdmUnvXpartSpecInfo;

import java.util.List;
import java.util.Map;

public interface PdmGoodsXBomMapper {

    Map callPdmXBomProcess(Map paramMap);

    List<PdmUnvXpartSpecInfo> getPdmUnvXpartSpecListByIdItem(Map paramMap);
}
