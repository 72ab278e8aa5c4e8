-- 538_withdraw: withdrawals (cp.withdraw)

CREATE TABLE IF NOT EXISTS cp_withdraw (
	appmanage_icode VARCHAR(128) NULL,
	data_state INT NULL,
	gmt_create DATETIME NULL,
	gmt_modified DATETIME NULL,
	memo TEXT NULL,
	tenant_code VARCHAR(128) NULL,
	usercode VARCHAR(128) NULL,
	username VARCHAR(128) NULL,
	withdraw_category VARCHAR(128) NULL,
	withdraw_channel VARCHAR(128) NULL,
	withdraw_code VARCHAR(128) NULL,
	withdraw_id INT NOT NULL AUTO_INCREMENT,
	withdraw_method VARCHAR(128) NULL,
	withdraw_mode VARCHAR(128) NULL,
	withdraw_money DECIMAL(20,4) NULL,
	withdraw_name VARCHAR(128) NULL,
	withdraw_remark TEXT NULL,
	withdraw_state INT NULL,
	withdraw_type VARCHAR(128) NULL,
	PRIMARY KEY (withdraw_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
