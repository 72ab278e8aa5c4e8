-- 368_service: marketing apis, app apis, links, modes, rules (and their history), orders
CREATE TABLE IF NOT EXISTS mk_marketing_api_list (
	apilist_id INT NOT NULL AUTO_INCREMENT,
	apilist_no VARCHAR(255),
	apilist_name VARCHAR(255),
	apilist_code VARCHAR(255),
	apilist_version VARCHAR(255),
	tenant_code VARCHAR(255),
	gmt_create DATETIME,
	gmt_modified DATETIME,
	memo VARCHAR(1024),
	data_state INT,
	PRIMARY KEY (apilist_id)
);

CREATE TABLE IF NOT EXISTS mk_marketing_app_api (
	appapi_id INT NOT NULL AUTO_INCREMENT,
	appapi_code VARCHAR(255),
	appapi_name VARCHAR(255),
	appmanage_appkey VARCHAR(255),
	apilist_no VARCHAR(255),
	tenant_code VARCHAR(255),
	gmt_create DATETIME,
	gmt_modified DATETIME,
	memo VARCHAR(1024),
	data_state INT,
	PRIMARY KEY (appapi_id)
);

CREATE TABLE IF NOT EXISTS mk_marketing_api_link (
	apilink_id INT NOT NULL AUTO_INCREMENT,
	apilink_no VARCHAR(255),
	apilist_no VARCHAR(255),
	rule_no VARCHAR(255),
	user_code VARCHAR(255),
	appmanage_key VARCHAR(255),
	marketing_type VARCHAR(255),
	tenant_code VARCHAR(255),
	gmt_create DATETIME,
	gmt_modified DATETIME,
	memo VARCHAR(1024),
	data_state INT,
	PRIMARY KEY (apilink_id)
);

CREATE TABLE IF NOT EXISTS mk_marketing_api_link_his (
	apilink_his_id INT NOT NULL AUTO_INCREMENT,
	apilink_id INT,
	apilink_no VARCHAR(255),
	apilist_no VARCHAR(255),
	rule_no VARCHAR(255),
	user_code VARCHAR(255),
	appmanage_key VARCHAR(255),
	marketing_type VARCHAR(255),
	tenant_code VARCHAR(255),
	gmt_create DATETIME,
	gmt_modified DATETIME,
	memo VARCHAR(1024),
	data_state INT,
	PRIMARY KEY (apilink_his_id)
);

CREATE TABLE IF NOT EXISTS mk_marketing_mode (
	model_id INT NOT NULL AUTO_INCREMENT,
	model_no VARCHAR(255),
	user_code VARCHAR(255),
	appmanage_appkey VARCHAR(255),
	marketing_type VARCHAR(255),
	rebate_amount DECIMAL(18,2),
	need_freeze INT,
	tenant_code VARCHAR(255),
	gmt_create DATETIME,
	gmt_modified DATETIME,
	memo VARCHAR(1024),
	data_state INT,
	PRIMARY KEY (model_id)
);

CREATE TABLE IF NOT EXISTS mk_marketing_mode_his (
	model_his_id INT NOT NULL AUTO_INCREMENT,
	model_id INT,
	model_no VARCHAR(255),
	user_code VARCHAR(255),
	appmanage_appkey VARCHAR(255),
	marketing_type VARCHAR(255),
	rebate_amount DECIMAL(18,2),
	need_freeze INT,
	tenant_code VARCHAR(255),
	gmt_create DATETIME,
	gmt_modified DATETIME,
	memo VARCHAR(1024),
	data_state INT,
	PRIMARY KEY (model_his_id)
);

CREATE TABLE IF NOT EXISTS mk_marketing_rules (
	rule_id INT NOT NULL AUTO_INCREMENT,
	rule_no VARCHAR(255),
	user_code VARCHAR(255),
	appmanage_appkey VARCHAR(255),
	marketing_type VARCHAR(255),
	model_no VARCHAR(255),
	rule_start_time DATETIME,
	rule_end_time DATETIME,
	tenant_code VARCHAR(255),
	gmt_create DATETIME,
	gmt_modified DATETIME,
	memo VARCHAR(1024),
	data_state INT,
	PRIMARY KEY (rule_id)
);

CREATE TABLE IF NOT EXISTS mk_marketing_rules_his (
	rule_his_id INT NOT NULL AUTO_INCREMENT,
	rule_id INT,
	rule_no VARCHAR(255),
	user_code VARCHAR(255),
	appmanage_appkey VARCHAR(255),
	marketing_type VARCHAR(255),
	model_no VARCHAR(255),
	rule_start_time DATETIME,
	rule_end_time DATETIME,
	tenant_code VARCHAR(255),
	gmt_create DATETIME,
	gmt_modified DATETIME,
	memo VARCHAR(1024),
	data_state INT,
	PRIMARY KEY (rule_his_id)
);

CREATE TABLE IF NOT EXISTS mk_marketing_order (
	order_id INT NOT NULL AUTO_INCREMENT,
	order_no VARCHAR(255),
	appmanage_key VARCHAR(255),
	user_code VARCHAR(255),
	model_no VARCHAR(255),
	apilist_name VARCHAR(255),
	marketing_type VARCHAR(255),
	fundin_accounttype VARCHAR(255),
	fundin_identitytype VARCHAR(255),
	fundout_accounttype VARCHAR(255),
	fundout_identitytype VARCHAR(255),
	test_router_flag VARCHAR(255),
	rebate_amount DECIMAL(18,2),
	buyer_id VARCHAR(255),
	seller_id VARCHAR(255),
	freeze_time DATETIME,
	tenant_code VARCHAR(255),
	gmt_create DATETIME,
	gmt_modified DATETIME,
	memo VARCHAR(1024),
	data_state INT,
	PRIMARY KEY (order_id)
);
