package com.talvibex.laser.service.flowable.convert.definition;

import com.talvibex.laser.service.flowable.domain.BpmModelDomain;

import org.flowable.engine.impl.persistence.entity.ModelEntityImpl;
import org.flowable.engine.repository.Model;

/**
 * Turns a BpmModelDomain into the engine's Model (a new one, no id yet when the domain has none).
 */
public class BpmModelConvert {

	public static final BpmModelConvert INSTANCE = new BpmModelConvert();

	public Model convert(BpmModelDomain bpmModelDomain) {
		if (null == bpmModelDomain) {
			return null;
		}
		ModelEntityImpl model = new ModelEntityImpl();
		model.setId(bpmModelDomain.getId());
		model.setKey(bpmModelDomain.getKey());
		model.setName(bpmModelDomain.getName());
		model.setCategory(bpmModelDomain.getCategory());
		model.setMetaInfo(bpmModelDomain.getMetaInfo());
		if (null != bpmModelDomain.getTenantCode()) {
			model.setTenantId(bpmModelDomain.getTenantCode());
		}
		return model;
	}
}
