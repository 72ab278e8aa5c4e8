-- 129-132_chargeProvided: charges (cp.*); after recharge.sql and withdraw.sql (file names sort so), whose tables cp_recharge and cp_withdraw it widens; re-runnable

-- model com.talvibex.laser.service.chargeProvided.bankpayment.model.CpBankPayment
CREATE TABLE IF NOT EXISTS cp_bank_payment (
	accounts VARCHAR(128) NULL,
	amount_money DECIMAL(20,4) NULL,
	appmanage_icode VARCHAR(128) NULL,
	assigned VARCHAR(128) NULL,
	bank_no VARCHAR(128) NULL,
	bank_statement VARCHAR(128) NULL,
	bankcard_code VARCHAR(128) NULL,
	bankcode_name VARCHAR(128) NULL,
	bankcommission_money DECIMAL(20,4) NULL,
	bankpayment_code VARCHAR(128) NULL,
	bankpayment_id INT NOT NULL AUTO_INCREMENT,
	bankpayment_opcode1 VARCHAR(128) NULL,
	bankpayment_opcode2 VARCHAR(128) NULL,
	bankpayment_opcode3 VARCHAR(128) NULL,
	bankpayment_opcode4 VARCHAR(128) NULL,
	bankpayment_opcode5 VARCHAR(128) NULL,
	beneficiary_bank VARCHAR(128) NULL,
	beneficiary_name VARCHAR(128) NULL,
	beneficiary_no VARCHAR(128) NULL,
	bill_no VARCHAR(128) NULL,
	bill_type VARCHAR(128) NULL,
	business_type VARCHAR(128) NULL,
	channel_code VARCHAR(128) NULL,
	channel_name VARCHAR(128) NULL,
	cost_no VARCHAR(128) NULL,
	creator VARCHAR(128) NULL,
	customer_code VARCHAR(128) NULL,
	customer_name VARCHAR(128) NULL,
	data_state INT NULL,
	deposit_no VARCHAR(128) NULL,
	deposit_no1 VARCHAR(128) NULL,
	deposit_no2 VARCHAR(128) NULL,
	deposit_no3 VARCHAR(128) NULL,
	deposit_no4 VARCHAR(128) NULL,
	details VARCHAR(128) NULL,
	erp_no VARCHAR(128) NULL,
	exception_remark TEXT NULL,
	faccount_id VARCHAR(128) NULL,
	fchannel_classify_code VARCHAR(128) NULL,
	fchannel_code VARCHAR(128) NULL,
	fchannel_pmode_code VARCHAR(128) NULL,
	fund_type VARCHAR(128) NULL,
	get_modified DATETIME NULL,
	get_money DECIMAL(20,4) NULL,
	gmt_create DATETIME NULL,
	gmt_end DATETIME NULL,
	gmt_modified DATETIME NULL,
	gmt_start DATETIME NULL,
	goods_class VARCHAR(128) NULL,
	goods_no VARCHAR(128) NULL,
	goods_side VARCHAR(128) NULL,
	guarantee_no VARCHAR(128) NULL,
	income VARCHAR(128) NULL,
	memo TEXT NULL,
	meno1 VARCHAR(128) NULL,
	mschannel_code VARCHAR(128) NULL,
	mschannel_name VARCHAR(128) NULL,
	occupy VARCHAR(128) NULL,
	operator VARCHAR(128) NULL,
	organizational_code VARCHAR(128) NULL,
	organizational_name VARCHAR(128) NULL,
	partner_code VARCHAR(128) NULL,
	payment_method VARCHAR(128) NULL,
	pending_money DECIMAL(20,4) NULL,
	phone VARCHAR(128) NULL,
	project_no VARCHAR(128) NULL,
	purpose VARCHAR(128) NULL,
	receive_modified DATETIME NULL,
	receive_no VARCHAR(128) NULL,
	remain_money DECIMAL(20,4) NULL,
	remitter_name VARCHAR(128) NULL,
	tenant_code VARCHAR(128) NULL,
	type VARCHAR(128) NULL,
	user_code VARCHAR(128) NULL,
	user_name VARCHAR(128) NULL,
	userbank_name VARCHAR(128) NULL,
	userbank_no VARCHAR(128) NULL,
	userchild_no VARCHAR(128) NULL,
	userinfo_code VARCHAR(128) NULL,
	userinfo_name VARCHAR(128) NULL,
	useway VARCHAR(128) NULL,
	PRIMARY KEY (bankpayment_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model com.talvibex.laser.service.chargeProvided.recharge.model.CpRecharge: the columns it adds to the table 454_recharge / 538_withdraw create
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS recharge_code VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS user_code VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS user_name VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS userinfo_code VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS userinfo_name VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS recharge_ucode VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS recharge_uname VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS recharge_name VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS recharge_mode VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS recharge_type VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS recharge_url TEXT NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS recharge_opcode VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS recharge_category VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS recharge_money DECIMAL(20,4) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS recharge_remark TEXT NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS recharge_state INT NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS memo TEXT NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS gmt_create DATETIME NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS gmt_modified DATETIME NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS data_state INT NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS partner_code VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS tenant_code VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS appmanage_icode VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS fchannel_code VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS fchannel_classify_code VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS faccount_id VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS fchannel_pmode_code VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS fund_type VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS userbank_no VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS userbank_name VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS bankcode_name VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS bankcard_code VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS amount_money DECIMAL(20,4) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS bankcommission_money DECIMAL(20,4) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS recharge_fee DECIMAL(20,4) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS recharge_fee1 DECIMAL(20,4) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS recharge_fee2 DECIMAL(20,4) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS recharge_fee3 DECIMAL(20,4) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS dd_type_currency VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS organizational_name VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS organizational_code VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS receipt VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS receive_no VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS recharge_opcode1 VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS recharge_opcode2 VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS recharge_opcode3 VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS recharge_opcode4 VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS recharge_opcode5 VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS recharge_opcode6 VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS receive_modified DATETIME NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS remitter_name VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS recharge_opcode7 VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS recharge_opcode8 VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS recharge_opcode9 VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS recharge_opcode10 VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS channel_code VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS channel_name VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS goods_class VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS mschannel_code VARCHAR(128) NULL;
ALTER TABLE cp_recharge ADD COLUMN IF NOT EXISTS mschannel_name VARCHAR(128) NULL;

-- model com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendApiConf
CREATE TABLE IF NOT EXISTS cp_recharge_send_api_conf (
	channelsend_apiconf_code VARCHAR(128) NULL,
	channelsend_apiconf_id INT NOT NULL AUTO_INCREMENT,
	channelsend_apiconf_op VARCHAR(128) NULL,
	channelsend_apiconf_term VARCHAR(128) NULL,
	channelsend_apiconf_type VARCHAR(128) NULL,
	data_state INT NULL,
	gmt_create DATETIME NULL,
	gmt_modified DATETIME NULL,
	memo TEXT NULL,
	tenant_code VARCHAR(128) NULL,
	PRIMARY KEY (channelsend_apiconf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendApi
CREATE TABLE IF NOT EXISTS cp_recharge_send_api (
	channelsend_api_apicode VARCHAR(128) NULL,
	channelsend_api_code VARCHAR(128) NULL,
	channelsend_api_id INT NOT NULL AUTO_INCREMENT,
	data_state INT NULL,
	gmt_create DATETIME NULL,
	gmt_modified DATETIME NULL,
	memo TEXT NULL,
	tenant_code VARCHAR(128) NULL,
	PRIMARY KEY (channelsend_api_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendBank
CREATE TABLE IF NOT EXISTS cp_recharge_send_bank (
	channelsend_bak_code VARCHAR(128) NULL,
	channelsend_bak_id INT NOT NULL AUTO_INCREMENT,
	channelsend_code VARCHAR(128) NULL,
	channelsend_dir VARCHAR(128) NULL,
	channelsend_opcode VARCHAR(128) NULL,
	channelsend_txt TEXT NULL,
	channelsend_type VARCHAR(128) NULL,
	data_state INT NULL,
	gmt_create DATETIME NULL,
	gmt_modified DATETIME NULL,
	memo TEXT NULL,
	tenant_code VARCHAR(128) NULL,
	PRIMARY KEY (channelsend_bak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendListBank
CREATE TABLE IF NOT EXISTS cp_recharge_send_list_bank (
	channelsendlist_code VARCHAR(128) NULL,
	channelsendlistbak_id INT NOT NULL AUTO_INCREMENT,
	data_state INT NULL,
	gmt_create DATETIME NULL,
	gmt_modified DATETIME NULL,
	memo TEXT NULL,
	tenant_code VARCHAR(128) NULL,
	PRIMARY KEY (channelsendlistbak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendList
CREATE TABLE IF NOT EXISTS cp_recharge_send_list (
	channelsend_api_apicode VARCHAR(128) NULL,
	channelsend_txt TEXT NULL,
	channelsendlist_code VARCHAR(128) NULL,
	channelsendlist_id INT NOT NULL AUTO_INCREMENT,
	data_state INT NULL,
	gmt_create DATETIME NULL,
	gmt_modified DATETIME NULL,
	memo TEXT NULL,
	tenant_code VARCHAR(128) NULL,
	PRIMARY KEY (channelsendlist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSend
CREATE TABLE IF NOT EXISTS cp_recharge_send (
	channelsend_code VARCHAR(128) NULL,
	channelsend_dir VARCHAR(128) NULL,
	channelsend_id INT NOT NULL AUTO_INCREMENT,
	channelsend_opcode VARCHAR(128) NULL,
	channelsend_txt TEXT NULL,
	channelsend_type VARCHAR(128) NULL,
	data_state INT NULL,
	gmt_create DATETIME NULL,
	gmt_modified DATETIME NULL,
	memo TEXT NULL,
	tenant_code VARCHAR(128) NULL,
	PRIMARY KEY (channelsend_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model com.talvibex.laser.service.chargeProvided.userbank.model.CpUserbank
CREATE TABLE IF NOT EXISTS cp_userbank (
	appmanage_icode VARCHAR(128) NULL,
	area_name VARCHAR(128) NULL,
	bank_code VARCHAR(128) NULL,
	data_state INT NULL,
	gmt_create DATETIME NULL,
	gmt_modified DATETIME NULL,
	memo TEXT NULL,
	provinc_name VARCHAR(128) NULL,
	tenant_code VARCHAR(128) NULL,
	user_code VARCHAR(128) NULL,
	user_name VARCHAR(128) NULL,
	userbank_code VARCHAR(128) NULL,
	userbank_id INT NOT NULL AUTO_INCREMENT,
	userbank_imgurl TEXT NULL,
	userbank_memname VARCHAR(128) NULL,
	userbank_name VARCHAR(128) NULL,
	userbank_no VARCHAR(128) NULL,
	userbank_phone VARCHAR(128) NULL,
	userbank_type VARCHAR(128) NULL,
	PRIMARY KEY (userbank_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model com.talvibex.laser.service.chargeProvided.withdraw.model.CpWithdraw: the columns it adds to the table 454_recharge / 538_withdraw create
ALTER TABLE cp_withdraw ADD COLUMN IF NOT EXISTS app_id VARCHAR(128) NULL;
ALTER TABLE cp_withdraw ADD COLUMN IF NOT EXISTS appmanage_icode VARCHAR(128) NULL;
ALTER TABLE cp_withdraw ADD COLUMN IF NOT EXISTS data_state INT NULL;
ALTER TABLE cp_withdraw ADD COLUMN IF NOT EXISTS faccount_id VARCHAR(128) NULL;
ALTER TABLE cp_withdraw ADD COLUMN IF NOT EXISTS fchannel_bank_code VARCHAR(128) NULL;
ALTER TABLE cp_withdraw ADD COLUMN IF NOT EXISTS fchannel_classify_code VARCHAR(128) NULL;
ALTER TABLE cp_withdraw ADD COLUMN IF NOT EXISTS fchannel_code VARCHAR(128) NULL;
ALTER TABLE cp_withdraw ADD COLUMN IF NOT EXISTS fchannel_pmode_code VARCHAR(128) NULL;
ALTER TABLE cp_withdraw ADD COLUMN IF NOT EXISTS fund_type VARCHAR(128) NULL;
ALTER TABLE cp_withdraw ADD COLUMN IF NOT EXISTS gmt_create DATETIME NULL;
ALTER TABLE cp_withdraw ADD COLUMN IF NOT EXISTS gmt_modified DATETIME NULL;
ALTER TABLE cp_withdraw ADD COLUMN IF NOT EXISTS memo TEXT NULL;
ALTER TABLE cp_withdraw ADD COLUMN IF NOT EXISTS partner_code VARCHAR(128) NULL;
ALTER TABLE cp_withdraw ADD COLUMN IF NOT EXISTS router_dir VARCHAR(128) NULL;
ALTER TABLE cp_withdraw ADD COLUMN IF NOT EXISTS tenant_code VARCHAR(128) NULL;
ALTER TABLE cp_withdraw ADD COLUMN IF NOT EXISTS user_code VARCHAR(128) NULL;
ALTER TABLE cp_withdraw ADD COLUMN IF NOT EXISTS user_name VARCHAR(128) NULL;
ALTER TABLE cp_withdraw ADD COLUMN IF NOT EXISTS userbank_name VARCHAR(128) NULL;
ALTER TABLE cp_withdraw ADD COLUMN IF NOT EXISTS userbank_no VARCHAR(128) NULL;
ALTER TABLE cp_withdraw ADD COLUMN IF NOT EXISTS withdraw_category VARCHAR(128) NULL;
ALTER TABLE cp_withdraw ADD COLUMN IF NOT EXISTS withdraw_code VARCHAR(128) NULL;
ALTER TABLE cp_withdraw ADD COLUMN IF NOT EXISTS withdraw_fee DECIMAL(20,4) NULL;
ALTER TABLE cp_withdraw ADD COLUMN IF NOT EXISTS withdraw_mode VARCHAR(128) NULL;
ALTER TABLE cp_withdraw ADD COLUMN IF NOT EXISTS withdraw_money DECIMAL(20,4) NULL;
ALTER TABLE cp_withdraw ADD COLUMN IF NOT EXISTS withdraw_name VARCHAR(128) NULL;
ALTER TABLE cp_withdraw ADD COLUMN IF NOT EXISTS withdraw_remark TEXT NULL;
ALTER TABLE cp_withdraw ADD COLUMN IF NOT EXISTS withdraw_state INT NULL;
ALTER TABLE cp_withdraw ADD COLUMN IF NOT EXISTS withdraw_type VARCHAR(128) NULL;
