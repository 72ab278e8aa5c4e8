-- 116_balanceaccount, 117_impl: reconciliation (ba.*); loaded at every start, re-runnable

-- model com.talvibex.laser.service.balanceaccount.model.BaBalanceaClear
CREATE TABLE IF NOT EXISTS ba_balancea_clear (
	balancea_clear_callstate INT NULL,
	balancea_clear_id INT NOT NULL AUTO_INCREMENT,
	balancea_clear_onstate INT NULL,
	balancea_clear_seqno VARCHAR(128) NULL,
	balancea_clear_state INT NULL,
	balancea_clear_type VARCHAR(128) NULL,
	clear_order_seqno VARCHAR(128) NULL,
	data_state INT NULL,
	dic_pay_type VARCHAR(128) NULL,
	fchannel_classify_code VARCHAR(128) NULL,
	gmt_create DATETIME NULL,
	gmt_modified DATETIME NULL,
	memo TEXT NULL,
	order_amount DECIMAL(20,4) NULL,
	order_bankseq VARCHAR(128) NULL,
	tenant_code VARCHAR(128) NULL,
	PRIMARY KEY (balancea_clear_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model com.talvibex.laser.service.balanceaccount.model.BaBalanceaFile
CREATE TABLE IF NOT EXISTS ba_balancea_file (
	balancea_file_amount DECIMAL(20,4) NULL,
	balancea_file_id INT NOT NULL AUTO_INCREMENT,
	balancea_file_num INT NULL,
	balancea_file_seqno VARCHAR(128) NULL,
	balancea_file_time VARCHAR(128) NULL,
	data_state INT NULL,
	dic_pay_type VARCHAR(128) NULL,
	fchannel_code VARCHAR(128) NULL,
	gmt_create DATETIME NULL,
	gmt_modified DATETIME NULL,
	memo TEXT NULL,
	tenant_code VARCHAR(128) NULL,
	PRIMARY KEY (balancea_file_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model com.talvibex.laser.service.balanceaccount.model.BaBalanceaFilelist
CREATE TABLE IF NOT EXISTS ba_balancea_filelist (
	balancea_file_time DATETIME NULL,
	balancea_filelist_amount DECIMAL(20,4) NULL,
	balancea_filelist_id INT NOT NULL AUTO_INCREMENT,
	balancea_filelist_no VARCHAR(128) NULL,
	balancea_filelist_opno VARCHAR(128) NULL,
	balancea_filelist_seqno VARCHAR(128) NULL,
	balancea_filelist_state VARCHAR(128) NULL,
	data_state INT NULL,
	dic_pay_type VARCHAR(128) NULL,
	fchannel_code VARCHAR(128) NULL,
	gmt_create DATETIME NULL,
	gmt_modified DATETIME NULL,
	memo TEXT NULL,
	tenant_code VARCHAR(128) NULL,
	PRIMARY KEY (balancea_filelist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model com.talvibex.laser.service.balanceaccount.model.BaBalancea
CREATE TABLE IF NOT EXISTS ba_balancea (
	balancea_amount DECIMAL(20,4) NULL,
	balancea_bamount DECIMAL(20,4) NULL,
	balancea_bnum INT NULL,
	balancea_clear_callstate INT NULL,
	balancea_clear_onstate INT NULL,
	balancea_clear_state INT NULL,
	balancea_id INT NOT NULL AUTO_INCREMENT,
	balancea_num INT NULL,
	balancea_seqno VARCHAR(128) NULL,
	balancea_time VARCHAR(128) NULL,
	data_state INT NULL,
	dic_pay_type VARCHAR(128) NULL,
	fchannel_code VARCHAR(128) NULL,
	gmt_create DATETIME NULL,
	gmt_modified DATETIME NULL,
	memo TEXT NULL,
	tenant_code VARCHAR(128) NULL,
	PRIMARY KEY (balancea_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
