CREATE TABLE IF NOT EXISTS cm_fchannel_classify (
  fchannel_classify_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  fchannel_classify_type VARCHAR(191) NULL,
  tenant_code VARCHAR(191) NULL,
  memo VARCHAR(191) NULL,
  fchannel_classify_code VARCHAR(191) NULL,
  fchannel_classify_name VARCHAR(191) NULL,
  fchannel_code VARCHAR(191) NULL,
  PRIMARY KEY (fchannel_classify_id)
);

CREATE TABLE IF NOT EXISTS cm_fchannel_info (
  fchannel_info_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  fchannel_info_code VARCHAR(191) NULL,
  dic_pay_type VARCHAR(191) NULL,
  dic_clear_code VARCHAR(191) NULL,
  dic_clear_reqtype_code VARCHAR(191) NULL,
  fchannel_info_type VARCHAR(191) NULL,
  tenant_code VARCHAR(191) NULL,
  fund_type VARCHAR(191) NULL,
  fchannel_info_tid VARCHAR(191) NULL,
  dic_actor_code VARCHAR(191) NULL,
  fchannel_code VARCHAR(191) NULL,
  memo VARCHAR(191) NULL,
  PRIMARY KEY (fchannel_info_id)
);

CREATE TABLE IF NOT EXISTS cm_fchannel (
  fchannel_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  fchannel_state INT NULL,
  gmt_modified DATETIME NULL,
  fchannel_code VARCHAR(191) NULL,
  tenant_code VARCHAR(191) NULL,
  fchannel_location VARCHAR(191) NULL,
  fchannel_apicode VARCHAR(191) NULL,
  fchannel_pro VARCHAR(191) NULL,
  fchannel_name VARCHAR(191) NULL,
  fchannel_type_code VARCHAR(191) NULL,
  memo VARCHAR(191) NULL,
  PRIMARY KEY (fchannel_id)
);

CREATE TABLE IF NOT EXISTS cm_fchannel_type (
  fchannel_type_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  fchannel_type_code VARCHAR(191) NULL,
  fchannel_type_name VARCHAR(191) NULL,
  tenant_code VARCHAR(191) NULL,
  memo VARCHAR(191) NULL,
  PRIMARY KEY (fchannel_type_id)
);

CREATE TABLE IF NOT EXISTS cm_fchannel_bank (
  fchannel_bank_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  fchannel_bank_code VARCHAR(191) NULL,
  tenant_code VARCHAR(191) NULL,
  fchannel_code VARCHAR(191) NULL,
  channel_code VARCHAR(191) NULL,
  proapp_code VARCHAR(191) NULL,
  bank_weight INT NULL,
  channel_name VARCHAR(191) NULL,
  member_code VARCHAR(191) NULL,
  member_name VARCHAR(191) NULL,
  fchannel_bank_area VARCHAR(191) NULL,
  memo VARCHAR(191) NULL,
  PRIMARY KEY (fchannel_bank_id)
);

CREATE TABLE IF NOT EXISTS cm_fchannel_config (
  fchannel_config_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  fchannel_config_code VARCHAR(191) NULL,
  fchannel_code VARCHAR(191) NULL,
  fchannel_config_scope VARCHAR(191) NULL,
  tenant_code VARCHAR(191) NULL,
  fchannel_config_key VARCHAR(191) NULL,
  fchannel_config_value TEXT NULL,
  memo VARCHAR(191) NULL,
  PRIMARY KEY (fchannel_config_id)
);
-- the names and kinds the channel configuration page (007_html ChannelCon) shows and saves
ALTER TABLE cm_fchannel_config ADD COLUMN IF NOT EXISTS fchannel_name VARCHAR(191) NULL;
ALTER TABLE cm_fchannel_config ADD COLUMN IF NOT EXISTS fchannel_config_name VARCHAR(191) NULL;
ALTER TABLE cm_fchannel_config ADD COLUMN IF NOT EXISTS fchannel_config_show VARCHAR(191) NULL;
ALTER TABLE cm_fchannel_config ADD COLUMN IF NOT EXISTS fchannel_config_type VARCHAR(191) NULL;

CREATE TABLE IF NOT EXISTS cm_channel_reorder (
  channel_reorder_id INT NOT NULL AUTO_INCREMENT,
  channel_reorder_code VARCHAR(191) NULL,
  tenant_code VARCHAR(191) NULL,
  channel_reorder_url TEXT NULL,
  clear_order_seqno VARCHAR(191) NULL,
  data_state INT NULL,
  channel_clear_seqno VARCHAR(191) NULL,
  channel_reorder_memo TEXT NULL,
  channel_reorder_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(191) NULL,
  PRIMARY KEY (channel_reorder_id)
);

CREATE TABLE IF NOT EXISTS cm_channel_out (
  channel_out_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channel_out_seqno VARCHAR(191) NULL,
  channel_clear_seqno VARCHAR(191) NULL,
  tenant_code VARCHAR(191) NULL,
  memo VARCHAR(191) NULL,
  fchannel_classify_code VARCHAR(191) NULL,
  batch_number VARCHAR(191) NULL,
  PRIMARY KEY (channel_out_id)
);

CREATE TABLE IF NOT EXISTS cm_channel_ref (
  channel_ref_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channel_ref_seqno VARCHAR(191) NULL,
  channel_clear_seqno VARCHAR(191) NULL,
  tenant_code VARCHAR(191) NULL,
  memo VARCHAR(191) NULL,
  channel_ref_amount DECIMAL(20,4) NULL,
  PRIMARY KEY (channel_ref_id)
);

CREATE TABLE IF NOT EXISTS cm_channel_bar (
  channel_bar_id INT NOT NULL AUTO_INCREMENT,
  channel_bar_seqno VARCHAR(191) NULL,
  fchannel_type VARCHAR(191) NULL,
  channel_bar_date VARCHAR(191) NULL,
  channel_bar_filecode VARCHAR(191) NULL,
  channel_bar_filename VARCHAR(191) NULL,
  channel_bar_filepath VARCHAR(191) NULL,
  channel_bar_type VARCHAR(191) NULL,
  tenant_code VARCHAR(191) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(191) NULL,
  data_state INT NULL,
  PRIMARY KEY (channel_bar_id)
);

CREATE TABLE IF NOT EXISTS cm_fchannel_api (
  fchannel_api_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  fchannel_api_code VARCHAR(191) NULL,
  fchannel_code VARCHAR(191) NULL,
  channel_api_code VARCHAR(191) NULL,
  tenant_code VARCHAR(191) NULL,
  memo VARCHAR(191) NULL,
  PRIMARY KEY (fchannel_api_id)
);

CREATE TABLE IF NOT EXISTS cm_fchannel_apiparam (
  fchannel_apiparam_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  fchannel_apiparam_code VARCHAR(191) NULL,
  fchannel_code VARCHAR(191) NULL,
  channel_api_code VARCHAR(191) NULL,
  fchannel_apiparam_type VARCHAR(191) NULL,
  tenant_code VARCHAR(191) NULL,
  memo VARCHAR(191) NULL,
  PRIMARY KEY (fchannel_apiparam_id)
);

CREATE TABLE IF NOT EXISTS cm_fchannel_apires (
  fchannel_apires_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  fchannel_apires_code VARCHAR(191) NULL,
  fchannel_code VARCHAR(191) NULL,
  channel_api_code VARCHAR(191) NULL,
  fchannel_apires_inre TEXT NULL,
  tenant_code VARCHAR(191) NULL,
  memo VARCHAR(191) NULL,
  PRIMARY KEY (fchannel_apires_id)
);

CREATE TABLE IF NOT EXISTS cm_channel_out_sum (
  channel_out_sum_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channel_out_sum_seqno VARCHAR(191) NULL,
  batch_number VARCHAR(191) NULL,
  tenant_code VARCHAR(191) NULL,
  channel_out_sum_date DATETIME NULL,
  fchannel_code VARCHAR(191) NULL,
  memo VARCHAR(191) NULL,
  PRIMARY KEY (channel_out_sum_id)
);

CREATE TABLE IF NOT EXISTS cm_channel_pay (
  channel_pay_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channel_pay_seqno VARCHAR(191) NULL,
  channel_clear_seqno VARCHAR(191) NULL,
  tenant_code VARCHAR(191) NULL,
  memo VARCHAR(191) NULL,
  PRIMARY KEY (channel_pay_id)
);

CREATE TABLE IF NOT EXISTS cm_channel_api (
  channel_api_id INT NOT NULL AUTO_INCREMENT,
  channel_api_code VARCHAR(191) NULL,
  channel_api_name VARCHAR(191) NULL,
  channel_api_type VARCHAR(191) NULL,
  channel_api_ctype VARCHAR(191) NULL,
  channel_api_auth VARCHAR(191) NULL,
  channel_api_maxnum INT NULL,
  channel_api_filetype VARCHAR(191) NULL,
  channel_api_filepath VARCHAR(191) NULL,
  fchannel_code VARCHAR(191) NULL,
  dic_actor_code VARCHAR(191) NULL,
  dic_clear_code VARCHAR(191) NULL,
  dic_clearreq_code VARCHAR(191) NULL,
  dic_pay_type VARCHAR(191) NULL,
  dic_paypd_code VARCHAR(191) NULL,
  tenant_code VARCHAR(191) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(191) NULL,
  data_state INT NULL,
  channel_api_reparse VARCHAR(191) NULL,
  channel_api_callext VARCHAR(191) NULL,
  PRIMARY KEY (channel_api_id)
);

CREATE TABLE IF NOT EXISTS cm_fchannel_back (
  fchannel_bank_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  fchannel_bank_code VARCHAR(191) NULL,
  tenant_code VARCHAR(191) NULL,
  memo VARCHAR(191) NULL,
  PRIMARY KEY (fchannel_bank_id)
);

CREATE TABLE IF NOT EXISTS cm_fchannel_reparse (
  fchannel_reparse_id INT NOT NULL AUTO_INCREMENT,
  fchannel_reparse_code VARCHAR(191) NULL,
  tenant_code VARCHAR(191) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  fchannel_reparse_type VARCHAR(191) NULL,
  fchannel_code VARCHAR(191) NULL,
  fchannel_reparse_re TEXT NULL,
  fchannel_reparse_error TEXT NULL,
  fchannel_reparse_success TEXT NULL,
  memo VARCHAR(191) NULL,
  PRIMARY KEY (fchannel_reparse_id)
);

CREATE TABLE IF NOT EXISTS cm_channel_clear (
  channel_clear_id INT NOT NULL AUTO_INCREMENT,
  channel_clear_seqno VARCHAR(191) NULL,
  channel_clear_oldseqno VARCHAR(191) NULL,
  cflow_pprocess_code VARCHAR(191) NULL,
  channel_clear_batchno VARCHAR(191) NULL,
  partner_code VARCHAR(191) NULL,
  clear_order_seqno VARCHAR(191) NULL,
  clear_order_time DATETIME NULL,
  order_bankseq VARCHAR(191) NULL,
  order_oldbankseq VARCHAR(191) NULL,
  prot_etc_code VARCHAR(191) NULL,
  prot_etc_seqno VARCHAR(191) NULL,
  prot_clearinfo_seqno VARCHAR(191) NULL,
  payment_order_seqno VARCHAR(191) NULL,
  dic_pay_type VARCHAR(191) NULL,
  dic_paypd_code VARCHAR(191) NULL,
  ptradpde_code VARCHAR(191) NULL,
  channel_clear_fchannel VARCHAR(191) NULL,
  fchannel_code VARCHAR(191) NULL,
  payment_order_memo TEXT NULL,
  fchannel_pmode_code VARCHAR(191) NULL,
  clear_order_ctype VARCHAR(191) NULL,
  prot_etc_info_seqno VARCHAR(191) NULL,
  business_orderno VARCHAR(191) NULL,
  clear_order_suitno VARCHAR(191) NULL,
  dic_actor_code VARCHAR(191) NULL,
  exopuser_code VARCHAR(191) NULL,
  opuser_code VARCHAR(191) NULL,
  faccount_id_type VARCHAR(191) NULL,
  fchannel_classify_code VARCHAR(191) NULL,
  faccount_id VARCHAR(191) NULL,
  order_dc VARCHAR(191) NULL,
  order_amount DECIMAL(20,4) NULL,
  order_portion DECIMAL(20,4) NULL,
  order_price DECIMAL(20,4) NULL,
  order_currency VARCHAR(191) NULL,
  fund_type VARCHAR(191) NULL,
  dic_clear_code VARCHAR(191) NULL,
  dic_clearreq_code VARCHAR(191) NULL,
  tenant_code VARCHAR(191) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(191) NULL,
  data_state INT NULL,
  channel_clear_callstate INT NULL,
  channel_clear_state INT NULL,
  channel_clear_onstate INT NULL,
  fchannel_name VARCHAR(191) NULL,
  fchannel_location VARCHAR(191) NULL,
  fchannel_classify_name VARCHAR(191) NULL,
  faccount_name VARCHAR(191) NULL,
  faccount_branch VARCHAR(191) NULL,
  faccount_province VARCHAR(191) NULL,
  faccount_city VARCHAR(191) NULL,
  faccount_location VARCHAR(191) NULL,
  exfaccount_id_type VARCHAR(191) NULL,
  exfaccount_id VARCHAR(191) NULL,
  exfaccount_name VARCHAR(191) NULL,
  faccount_aname VARCHAR(191) NULL,
  exfaccount_branch VARCHAR(191) NULL,
  exfaccount_province VARCHAR(191) NULL,
  exfaccount_city VARCHAR(191) NULL,
  exfaccount_location VARCHAR(191) NULL,
  exfaccount_aname VARCHAR(191) NULL,
  extension VARCHAR(191) NULL,
  goods_class VARCHAR(191) NULL,
  member_mcode VARCHAR(191) NULL,
  member_mname VARCHAR(191) NULL,
  channel_name VARCHAR(191) NULL,
  channel_code VARCHAR(191) NULL,
  order_showurl VARCHAR(191) NULL,
  payment_oldseqno VARCHAR(191) NULL,
  payment_seqno VARCHAR(191) NULL,
  PRIMARY KEY (channel_clear_id)
);
ALTER TABLE cm_channel_clear ADD COLUMN IF NOT EXISTS channel_accept_date DATETIME NULL;
ALTER TABLE cm_channel_clear ADD COLUMN IF NOT EXISTS member_code TEXT NULL;
ALTER TABLE cm_channel_clear ADD COLUMN IF NOT EXISTS member_name TEXT NULL;

CREATE TABLE IF NOT EXISTS cm_fchannel_bankconfig (
  fchannel_bankconfig_id INT NOT NULL AUTO_INCREMENT,
  fchannel_bank_code VARCHAR(191) NULL,
  fchannel_bankconfig_code VARCHAR(191) NULL,
  fchannel_bankconfig_name VARCHAR(191) NULL,
  fchannel_bankconfig_show VARCHAR(191) NULL,
  fchannel_bankconfig_key VARCHAR(191) NULL,
  fchannel_bankconfig_term VARCHAR(191) NULL,
  fchannel_bankconfig_value TEXT NULL,
  fchannel_bankconfig_value1 VARCHAR(191) NULL,
  fchannel_bankconfig_value2 VARCHAR(191) NULL,
  fchannel_bankconfig_value3 VARCHAR(191) NULL,
  tenant_code VARCHAR(191) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(191) NULL,
  data_state INT NULL,
  PRIMARY KEY (fchannel_bankconfig_id)
);

-- 247/248 outside-channel framework: how a channel calls the api and maps its parameters
ALTER TABLE cm_fchannel_api ADD COLUMN IF NOT EXISTS appapi_code VARCHAR(191) NULL, ADD COLUMN IF NOT EXISTS fchannel_api_type VARCHAR(191) NULL, ADD COLUMN IF NOT EXISTS fchannel_api_ctype VARCHAR(191) NULL, ADD COLUMN IF NOT EXISTS fchannel_api_retype VARCHAR(191) NULL, ADD COLUMN IF NOT EXISTS fchannel_api_url VARCHAR(500) NULL, ADD COLUMN IF NOT EXISTS fchannel_api_secure VARCHAR(191) NULL, ADD COLUMN IF NOT EXISTS fchannel_api_resign VARCHAR(191) NULL, ADD COLUMN IF NOT EXISTS fchannel_api_reparse TEXT NULL, ADD COLUMN IF NOT EXISTS fchannel_api_callext TEXT NULL;
ALTER TABLE cm_fchannel_apiparam ADD COLUMN IF NOT EXISTS fchannel_apiparam_key VARCHAR(191) NULL, ADD COLUMN IF NOT EXISTS fchannel_apiparam_mcon TEXT NULL, ADD COLUMN IF NOT EXISTS fchannel_apiparam_mname VARCHAR(191) NULL;
