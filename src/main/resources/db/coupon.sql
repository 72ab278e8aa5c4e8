-- 149_coupon: coupons, their rules, holds, receives, uses; marketing and its sets and records
CREATE TABLE IF NOT EXISTS cop_coupon (
	coupon_id INT NOT NULL AUTO_INCREMENT,
	coupon_code VARCHAR(255),
	coupon_name VARCHAR(255),
	coupon_type VARCHAR(255),
	coupon_rule_code VARCHAR(255),
	amount_type VARCHAR(255),
	coupon_amount DECIMAL(18,4),
	coupon_sum INT,
	coupon_rnum INT,
	coupon_unum INT,
	coupon_ulimit INT,
	coupon_ulimit_type INT,
	coupon_vaild_type VARCHAR(255),
	coupon_vaild_sdate DATETIME,
	coupon_vaild_edate DATETIME,
	coupon_remark VARCHAR(255),
	tenant_code VARCHAR(255),
	gmt_create DATETIME,
	gmt_modified DATETIME,
	memo VARCHAR(1024),
	data_state INT,
	PRIMARY KEY (coupon_id)
);

CREATE TABLE IF NOT EXISTS cop_coupon_rule (
	coupon_rule_id INT NOT NULL AUTO_INCREMENT,
	coupon_rule_code VARCHAR(255),
	coupon_rule_name VARCHAR(255),
	coupon_rule_type VARCHAR(255),
	op_billno VARCHAR(255),
	rule_uamount DECIMAL(18,4),
	coupon_rule_con TEXT,
	tenant_code VARCHAR(255),
	gmt_create DATETIME,
	gmt_modified DATETIME,
	memo VARCHAR(1024),
	data_state INT,
	PRIMARY KEY (coupon_rule_id)
);

CREATE TABLE IF NOT EXISTS cop_coupon_hold (
	coupon_hold_id INT NOT NULL AUTO_INCREMENT,
	coupon_hold_code VARCHAR(255),
	coupon_code VARCHAR(255),
	coupon_excode VARCHAR(255),
	member_code VARCHAR(255),
	coupon_vaild_sdate DATETIME,
	coupon_vaild_edate DATETIME,
	tenant_code VARCHAR(255),
	gmt_create DATETIME,
	gmt_modified DATETIME,
	memo VARCHAR(1024),
	data_state INT,
	PRIMARY KEY (coupon_hold_id)
);

CREATE TABLE IF NOT EXISTS cop_coupon_receive (
	coupon_receive_id INT NOT NULL AUTO_INCREMENT,
	coupon_receive_code VARCHAR(255),
	coupon_code VARCHAR(255),
	coupon_hold_code VARCHAR(255),
	coupon_excode VARCHAR(255),
	member_code VARCHAR(255),
	coupon_channel VARCHAR(255),
	tenant_code VARCHAR(255),
	gmt_create DATETIME,
	gmt_modified DATETIME,
	memo VARCHAR(1024),
	data_state INT,
	PRIMARY KEY (coupon_receive_id)
);

CREATE TABLE IF NOT EXISTS cop_coupon_use (
	coupon_use_id INT NOT NULL AUTO_INCREMENT,
	coupon_use_code VARCHAR(255),
	coupon_code VARCHAR(255),
	coupon_hold_code VARCHAR(255),
	member_code VARCHAR(255),
	op_billno VARCHAR(255),
	op_type VARCHAR(255),
	coupon_use_amount DECIMAL(18,4),
	tenant_code VARCHAR(255),
	gmt_create DATETIME,
	gmt_modified DATETIME,
	memo VARCHAR(1024),
	data_state INT,
	PRIMARY KEY (coupon_use_id)
);

CREATE TABLE IF NOT EXISTS cop_marketing (
	marketing_id INT NOT NULL AUTO_INCREMENT,
	marketing_code VARCHAR(255),
	marketing_name VARCHAR(255),
	marketing_script TEXT,
	tenant_code VARCHAR(255),
	gmt_create DATETIME,
	gmt_modified DATETIME,
	memo VARCHAR(1024),
	data_state INT,
	PRIMARY KEY (marketing_id)
);

CREATE TABLE IF NOT EXISTS cop_marketing_set (
	marketing_set_id INT NOT NULL AUTO_INCREMENT,
	marketing_set_code VARCHAR(255),
	marketing_code VARCHAR(255),
	coupon_code VARCHAR(255),
	marketing_set_sdate DATETIME,
	marketing_set_edate DATETIME,
	tenant_code VARCHAR(255),
	gmt_create DATETIME,
	gmt_modified DATETIME,
	memo VARCHAR(1024),
	data_state INT,
	PRIMARY KEY (marketing_set_id)
);

CREATE TABLE IF NOT EXISTS cop_marketing_record (
	marketing_record_id INT NOT NULL AUTO_INCREMENT,
	marketing_record_code VARCHAR(255),
	marketing_code VARCHAR(255),
	coupon_code VARCHAR(255),
	member_code VARCHAR(255),
	tenant_code VARCHAR(255),
	gmt_create DATETIME,
	gmt_modified DATETIME,
	memo VARCHAR(1024),
	data_state INT,
	PRIMARY KEY (marketing_record_id)
);
