/*
 * Plain bean for one search hit: the document's fields, its score, its id and its index name, each
 * set and read through one accessor pair with no checks.
 */
package com.talvibex.laser.service.searchengine.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Map;

/**
 * One hit of a search answer read from its JSON: the document source and its score.
 */
public class DataHits extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Names keep the leading underscore, so each bean property shares the name of the hit key it
	 * carries.
	 */
	private Map<String, Object> _source;
	private Double _score;
	private String _id;
	private String _index;

	public Map<String, Object> get_source() {
		return _source;
	}

	public void set_source(Map<String, Object> _source) {
		this._source = _source;
	}

	public Double get_score() {
		return _score;
	}

	public void set_score(Double _score) {
		this._score = _score;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String get_index() {
		return _index;
	}

	public void set_index(String _index) {
		this._index = _index;
	}

}
