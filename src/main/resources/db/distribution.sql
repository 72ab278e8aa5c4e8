-- tables of the distribution (165-168) mappers (table = model name in snake_case, columns = its properties)

-- model DisChannel
CREATE TABLE IF NOT EXISTS dis_channel (
  channel_ccode VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_goodstype VARCHAR(255) NULL,
  channel_id INT NOT NULL AUTO_INCREMENT,
  channel_mcode VARCHAR(255) NULL,
  channel_memcode VARCHAR(255) NULL,
  channel_memname VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  channel_opcode VARCHAR(255) NULL,
  channel_pcode VARCHAR(255) NULL,
  channel_pname VARCHAR(255) NULL,
  channel_sort VARCHAR(255) NULL,
  channel_type VARCHAR(255) NULL,
  channel_ver INT NULL,
  channeltemp_code VARCHAR(255) NULL,
  data_state INT NULL,
  dgoods_bm VARCHAR(255) NULL,
  dgoods_cl VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_class VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  memo VARCHAR(255) NULL,
  proapp_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  tginfo_code VARCHAR(255) NULL,
  web_site_url TEXT NULL,
  PRIMARY KEY (channel_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisContractEdit
CREATE TABLE IF NOT EXISTS dis_contract_edit (
  contract_edit_code VARCHAR(255) NULL,
  contract_edit_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (contract_edit_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisContractEditsettl
CREATE TABLE IF NOT EXISTS dis_contract_editsettl (
  contract_editsettl_billcode VARCHAR(255) NULL,
  contract_editsettl_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (contract_editsettl_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisContractPmgoods
CREATE TABLE IF NOT EXISTS dis_contract_pmgoods (
  contract_pmgoods_billcode VARCHAR(255) NULL,
  contract_pmgoods_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (contract_pmgoods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisDgoodsBuy
CREATE TABLE IF NOT EXISTS dis_dgoods_buy (
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  data_state INT NULL,
  dgoods_buy_code VARCHAR(255) NULL,
  dgoods_buy_id INT NOT NULL AUTO_INCREMENT,
  dgoods_buy_term VARCHAR(255) NULL,
  dgoods_buy_type VARCHAR(255) NULL,
  dgoods_buy_value TEXT NULL,
  dgoods_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (dgoods_buy_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisDgoodsScopelistbuy
CREATE TABLE IF NOT EXISTS dis_dgoods_scopelistbuy (
  data_state INT NULL,
  dgoods_scopelist_code VARCHAR(255) NULL,
  dgoods_scopelistbuy_code VARCHAR(255) NULL,
  dgoods_scopelistbuy_id INT NOT NULL AUTO_INCREMENT,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (dgoods_scopelistbuy_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisRefundPmgoods
CREATE TABLE IF NOT EXISTS dis_refund_pmgoods (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  refund_pmgoods_billcode VARCHAR(255) NULL,
  refund_pmgoods_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (refund_pmgoods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisRefundSettl
CREATE TABLE IF NOT EXISTS dis_refund_settl (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  refund_settl_billcode VARCHAR(255) NULL,
  refund_settl_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (refund_settl_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisRefundpro
CREATE TABLE IF NOT EXISTS dis_refundpro (
  contractpro_billcode VARCHAR(255) NULL,
  contractpro_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (contractpro_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisChannelApi
CREATE TABLE IF NOT EXISTS dis_channel_api (
  channel_api_callext VARCHAR(255) NULL,
  channel_api_code VARCHAR(255) NULL,
  channel_api_ctype VARCHAR(255) NULL,
  channel_api_id INT NOT NULL AUTO_INCREMENT,
  channel_api_name VARCHAR(255) NULL,
  channel_api_reparse VARCHAR(255) NULL,
  channel_api_type VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  channel_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channel_api_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisChannelApiparam
CREATE TABLE IF NOT EXISTS dis_channel_apiparam (
  channel_api_code VARCHAR(255) NULL,
  channel_apiparam_code VARCHAR(255) NULL,
  channel_apiparam_id INT NOT NULL AUTO_INCREMENT,
  channel_apiparam_key VARCHAR(255) NULL,
  channel_apiparam_mcon VARCHAR(255) NULL,
  channel_apiparam_mname VARCHAR(255) NULL,
  channel_apiparam_type VARCHAR(255) NULL,
  channel_apiparam_version VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channel_apiparam_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisChannelApires
CREATE TABLE IF NOT EXISTS dis_channel_apires (
  channel_api_code VARCHAR(255) NULL,
  channel_apires_code VARCHAR(255) NULL,
  channel_apires_id INT NOT NULL AUTO_INCREMENT,
  channel_apires_inre VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channel_apires_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisChannelConfig
CREATE TABLE IF NOT EXISTS dis_channel_config (
  channel_config_id INT NOT NULL AUTO_INCREMENT,
  channel_api_code VARCHAR(255) NULL,
  channel_config_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_config_scope VARCHAR(255) NULL,
  channel_config_name VARCHAR(255) NULL,
  channel_config_show VARCHAR(255) NULL,
  channel_config_key VARCHAR(255) NULL,
  channel_config_type VARCHAR(255) NULL,
  channel_config_value TEXT NULL,
  channel_config_value1 VARCHAR(255) NULL,
  channel_config_value2 VARCHAR(255) NULL,
  channel_config_value3 VARCHAR(255) NULL,
  channel_config_auvalue VARCHAR(255) NULL,
  channel_config_auvalue1 VARCHAR(255) NULL,
  channel_config_auvalue2 VARCHAR(255) NULL,
  channel_config_auvalue3 VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (channel_config_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisChannelPlist
CREATE TABLE IF NOT EXISTS dis_channel_plist (
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  channel_pcode VARCHAR(255) NULL,
  channel_plist_code VARCHAR(255) NULL,
  channel_plist_id INT NOT NULL AUTO_INCREMENT,
  channel_pname VARCHAR(255) NULL,
  channel_sort VARCHAR(255) NULL,
  channel_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channel_plist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisChannelsendApi
CREATE TABLE IF NOT EXISTS dis_channelsend_api (
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_api_code VARCHAR(255) NULL,
  channelsend_api_id INT NOT NULL AUTO_INCREMENT,
  channelsend_api_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_api_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisChannelsendApiconf
CREATE TABLE IF NOT EXISTS dis_channelsend_apiconf (
  channelsend_apiconf_code VARCHAR(255) NULL,
  channelsend_apiconf_id INT NOT NULL AUTO_INCREMENT,
  channelsend_apiconf_op VARCHAR(255) NULL,
  channelsend_apiconf_term VARCHAR(255) NULL,
  channelsend_apiconf_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_apiconf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisChannelsendBak
CREATE TABLE IF NOT EXISTS dis_channelsend_bak (
  channel_code VARCHAR(255) NULL,
  channelsend_bak_code VARCHAR(255) NULL,
  channelsend_bak_id INT NOT NULL AUTO_INCREMENT,
  channelsend_code VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  channelsend_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_bak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisChannelsend
CREATE TABLE IF NOT EXISTS dis_channelsend (
  channel_code VARCHAR(255) NULL,
  channelsend_code VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_id INT NOT NULL AUTO_INCREMENT,
  channelsend_txt TEXT NULL,
  channelsend_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisChannelsendlist
CREATE TABLE IF NOT EXISTS dis_channelsendlist (
  channel_code VARCHAR(255) NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsendlist_code VARCHAR(255) NULL,
  channelsendlist_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsendlist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisChannelsendlistbak
CREATE TABLE IF NOT EXISTS dis_channelsendlistbak (
  channel_code VARCHAR(255) NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsendlist_code VARCHAR(255) NULL,
  channelsendlistbak_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsendlistbak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisChanneltempConf
CREATE TABLE IF NOT EXISTS dis_channeltemp_conf (
  channeltemp_conf_code VARCHAR(255) NULL,
  channeltemp_conf_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channeltemp_conf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisChanneltemp
CREATE TABLE IF NOT EXISTS dis_channeltemp (
  channeltemp_id INT NOT NULL AUTO_INCREMENT,
  channeltemp_code VARCHAR(255) NULL,
  channeltemp_name VARCHAR(255) NULL,
  channeltemp_coderule VARCHAR(255) NULL,
  channeltemp_namerule VARCHAR(255) NULL,
  channel_typerule VARCHAR(255) NULL,
  channel_pcoderule VARCHAR(255) NULL,
  channel_pnamerule VARCHAR(255) NULL,
  channel_sortrule VARCHAR(255) NULL,
  proapp_coderule VARCHAR(255) NULL,
  channel_ver INT NULL,
  tginfo_coderule VARCHAR(255) NULL,
  goods_classrule VARCHAR(255) NULL,
  channel_mcoderule VARCHAR(255) NULL,
  channel_ccoderule VARCHAR(255) NULL,
  member_coderule VARCHAR(255) NULL,
  member_namerule VARCHAR(255) NULL,
  member_mcoderule VARCHAR(255) NULL,
  member_mnamerule VARCHAR(255) NULL,
  member_ccoderule VARCHAR(255) NULL,
  member_cnamerule VARCHAR(255) NULL,
  channel_goodstype VARCHAR(255) NULL,
  channel_memcode VARCHAR(255) NULL,
  channel_memname VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  tenant_code VARCHAR(255) NULL,
  channeltemp_pcode VARCHAR(255) NULL,
  channeltemp_conf VARCHAR(255) NULL,
  PRIMARY KEY (channeltemp_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisContractGoods
CREATE TABLE IF NOT EXISTS dis_contract_goods (
  channel_code VARCHAR(255) NULL,
  contract_billcode VARCHAR(255) NULL,
  contract_goods_code VARCHAR(255) NULL,
  contract_goods_gtype VARCHAR(255) NULL,
  contract_goods_id INT NOT NULL AUTO_INCREMENT,
  contract_goods_refnum DECIMAL(20,4) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_camount DECIMAL(20,4) NULL,
  goods_code VARCHAR(255) NULL,
  goods_cweight DECIMAL(20,4) NULL,
  goods_eocode VARCHAR(255) NULL,
  goods_name VARCHAR(255) NULL,
  goods_num DECIMAL(20,4) NULL,
  goods_showname VARCHAR(255) NULL,
  goods_weight DECIMAL(20,4) NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  package_code VARCHAR(255) NULL,
  priceset_nprice DECIMAL(20,4) NULL,
  refund_flag INT NULL,
  sku_code VARCHAR(255) NULL,
  sku_eocode VARCHAR(255) NULL,
  sku_no VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (contract_goods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE dis_contract_goods ADD COLUMN IF NOT EXISTS contract_goods_inmoney DECIMAL(20,4) NULL;
ALTER TABLE dis_contract_goods ADD COLUMN IF NOT EXISTS contract_goods_oldcode TEXT NULL;
ALTER TABLE dis_contract_goods ADD COLUMN IF NOT EXISTS contract_goods_pefinmoney DECIMAL(20,4) NULL;
ALTER TABLE dis_contract_goods ADD COLUMN IF NOT EXISTS goods_class TEXT NULL;
ALTER TABLE dis_contract_goods ADD COLUMN IF NOT EXISTS goods_protins TEXT NULL;
ALTER TABLE dis_contract_goods ADD COLUMN IF NOT EXISTS goods_remark TEXT NULL;
ALTER TABLE dis_contract_goods ADD COLUMN IF NOT EXISTS goods_specs TEXT NULL;
ALTER TABLE dis_contract_goods ADD COLUMN IF NOT EXISTS member_mcode TEXT NULL;
ALTER TABLE dis_contract_goods ADD COLUMN IF NOT EXISTS member_mname TEXT NULL;
ALTER TABLE dis_contract_goods ADD COLUMN IF NOT EXISTS priceset_makeprice DECIMAL(20,4) NULL;
ALTER TABLE dis_contract_goods ADD COLUMN IF NOT EXISTS sku_barcode TEXT NULL;
ALTER TABLE dis_contract_goods ADD COLUMN IF NOT EXISTS sku_name TEXT NULL;
-- the lines' price and money, which 238_be's refunds of a pulled order read back
ALTER TABLE dis_contract_goods ADD COLUMN IF NOT EXISTS contract_goods_price DECIMAL(20,4) NULL;
ALTER TABLE dis_contract_goods ADD COLUMN IF NOT EXISTS contract_goods_money DECIMAL(20,4) NULL;

-- model DisContract
CREATE TABLE IF NOT EXISTS dis_contract (
  contract_id INT NOT NULL AUTO_INCREMENT,
  contract_billcode TEXT NULL,
  contract_bbillcode TEXT NULL,
  contract_nbillcode TEXT NULL,
  contract_nbbillcode TEXT NULL,
  contract_obillcode TEXT NULL,
  mschannel_code VARCHAR(255) NULL,
  mschannel_name TEXT NULL,
  member_code VARCHAR(255) NULL,
  member_name TEXT NULL,
  member_bcode TEXT NULL,
  member_bname TEXT NULL,
  member_ccode TEXT NULL,
  member_cname TEXT NULL,
  contract_property TEXT NULL,
  channel_code VARCHAR(255) NULL,
  channel_name TEXT NULL,
  contract_type TEXT NULL,
  contract_typepro TEXT NULL,
  contract_blance TEXT NULL,
  contract_pmode TEXT NULL,
  contract_pumode TEXT NULL,
  goods_num DECIMAL(20,4) NULL,
  goods_weight DECIMAL(20,4) NULL,
  goods_assistweight DECIMAL(20,4) NULL,
  priceset_refrice DECIMAL(20,4) NULL,
  contract_gmoney DECIMAL(20,4) NULL,
  contract_paygmoney DECIMAL(20,4) NULL,
  contract_amoney DECIMAL(20,4) NULL,
  contract_payamoney DECIMAL(20,4) NULL,
  contract_earnest DECIMAL(20,4) NULL,
  contract_paymoney DECIMAL(20,4) NULL,
  contract_paydate DATETIME NULL,
  contract_inmoney DECIMAL(20,4) NULL,
  contract_money DECIMAL(20,4) NULL,
  goods_money DECIMAL(20,4) NULL,
  dd_type_currency TEXT NULL,
  data_bnum DECIMAL(20,4) NULL,
  data_bweight DECIMAL(20,4) NULL,
  data_bmoney DECIMAL(20,4) NULL,
  goods_pinprice DECIMAL(20,4) NULL,
  goods_pbillno TEXT NULL,
  goods_pmoney DECIMAL(20,4) NULL,
  goods_pmbillno TEXT NULL,
  area_name TEXT NULL,
  package_billno TEXT NULL,
  contract_remark TEXT NULL,
  goods_minnum DECIMAL(20,4) NULL,
  goods_onenum DECIMAL(20,4) NULL,
  contract_effectivedate DATETIME NULL,
  contract_depositdate DATETIME NULL,
  contract_invoicedate DATETIME NULL,
  contract_validate DATETIME NULL,
  gmt_use DATETIME NULL,
  gmt_vaild DATETIME NULL,
  area_code TEXT NULL,
  contract_ecurl TEXT NULL,
  contract_ecflag INT NULL,
  contract_show INT NULL,
  contract_invstate INT NULL,
  contract_invoice TEXT NULL,
  goods_logmoney DECIMAL(20,4) NULL,
  goods_receipt_phone TEXT NULL,
  goods_receipt_arrdess TEXT NULL,
  goods_receipt_mem TEXT NULL,
  contract_delcode TEXT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_statestr TEXT NULL,
  data_state INT NULL,
  appmanage_icode TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  ptrade_seqno TEXT NULL,
  goods_supplier_code TEXT NULL,
  goods_supplier_name TEXT NULL,
  fchannel_code TEXT NULL,
  faccount_name TEXT NULL,
  cashback DECIMAL(20,4) NULL,
  contract_appraise INT NULL,
  contract_sendnum DECIMAL(20,4) NULL,
  contract_sendweight DECIMAL(20,4) NULL,
  refund_flag INT NULL,
  refund_remark TEXT NULL,
  refund_money DECIMAL(20,4) NULL,
  contract_state INT NULL,
  contract_sendstate INT NULL,
  goods_class TEXT NULL,
  member_mcode TEXT NULL,
  member_mname TEXT NULL,
  contract_oremoney DECIMAL(20,4) NULL,
  contract_orefnum DECIMAL(20,4) NULL,
  contract_orefweight DECIMAL(20,4) NULL,
  priceset_currency1 DECIMAL(20,4) NULL,
  contract_goods_oknum1 DECIMAL(20,4) NULL,
  contract_goods_oknum DECIMAL(20,4) NULL,
  contract_goods_okweight DECIMAL(20,4) NULL,
  contract_invoicestr TEXT NULL,
  contract_extinfo TEXT NULL,
  contract_commis TEXT NULL,
  contract_actives TEXT NULL,
  PRIMARY KEY (contract_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisContractSettl
CREATE TABLE IF NOT EXISTS dis_contract_settl (
  contract_billcode VARCHAR(255) NULL,
  contract_settl_billcode VARCHAR(255) NULL,
  contract_settl_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (contract_settl_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE dis_contract_settl ADD COLUMN IF NOT EXISTS contract_settl_blance TEXT NULL;
ALTER TABLE dis_contract_settl ADD COLUMN IF NOT EXISTS contract_settl_gmoney DECIMAL(20,4) NULL;
ALTER TABLE dis_contract_settl ADD COLUMN IF NOT EXISTS contract_settl_opemo TEXT NULL;
ALTER TABLE dis_contract_settl ADD COLUMN IF NOT EXISTS contract_settl_pmoney DECIMAL(20,4) NULL;
ALTER TABLE dis_contract_settl ADD COLUMN IF NOT EXISTS contract_settl_type TEXT NULL;

-- model DisContractlog
CREATE TABLE IF NOT EXISTS dis_contractlog (
  channel_api_code VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  contractlog_code VARCHAR(255) NULL,
  contractlog_id INT NOT NULL AUTO_INCREMENT,
  contractlog_no DECIMAL(20,4) NULL,
  contractlog_num DECIMAL(20,4) NULL,
  contractlog_page DECIMAL(20,4) NULL,
  contractlog_param TEXT NULL,
  contractlog_restate VARCHAR(255) NULL,
  contractlog_restext VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (contractlog_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisContractpro
CREATE TABLE IF NOT EXISTS dis_contractpro (
  contract_billcode VARCHAR(255) NULL,
  contractpro_billcode VARCHAR(255) NULL,
  contractpro_code VARCHAR(255) NULL,
  contractpro_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (contractpro_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE dis_contractpro ADD COLUMN IF NOT EXISTS contractpro_key TEXT NULL;
ALTER TABLE dis_contractpro ADD COLUMN IF NOT EXISTS contractpro_name TEXT NULL;
ALTER TABLE dis_contractpro ADD COLUMN IF NOT EXISTS contractpro_unit TEXT NULL;
ALTER TABLE dis_contractpro ADD COLUMN IF NOT EXISTS contractpro_value TEXT NULL;
ALTER TABLE dis_contractpro ADD COLUMN IF NOT EXISTS contractpro_value1 TEXT NULL;

-- model DisDeliver
CREATE TABLE IF NOT EXISTS dis_deliver (
  data_state INT NULL,
  deliver_code VARCHAR(255) NULL,
  deliver_id INT NOT NULL AUTO_INCREMENT,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (deliver_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisDgmcnum
CREATE TABLE IF NOT EXISTS dis_dgmcnum (
  channel_code VARCHAR(255) NULL,
  data_state INT NULL,
  dgmcnum_code VARCHAR(255) NULL,
  dgmcnum_id INT NOT NULL AUTO_INCREMENT,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_no VARCHAR(255) NULL,
  sku_no VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (dgmcnum_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisDgmcnumlist
CREATE TABLE IF NOT EXISTS dis_dgmcnumlist (
  data_state INT NULL,
  dgmcnum_code VARCHAR(255) NULL,
  dgmcnum_max DECIMAL(20,4) NULL,
  dgmcnum_min DECIMAL(20,4) NULL,
  dgmcnum_org VARCHAR(255) NULL,
  dgmcnum_price DECIMAL(20,4) NULL,
  dgmcnum_pro VARCHAR(255) NULL,
  dgmcnumlist_code VARCHAR(255) NULL,
  dgmcnumlist_id INT NOT NULL AUTO_INCREMENT,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (dgmcnumlist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisDgnumList
CREATE TABLE IF NOT EXISTS dis_dgnum_list (
  data_state INT NULL,
  dgnum_code VARCHAR(255) NULL,
  dgnum_list_code VARCHAR(255) NULL,
  dgnum_list_id INT NOT NULL AUTO_INCREMENT,
  dgnum_list_term VARCHAR(255) NULL,
  dgnum_list_type INT NULL,
  dgnum_list_value TEXT NULL,
  dgnum_list_valuen VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (dgnum_list_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisDgnum
CREATE TABLE IF NOT EXISTS dis_dgnum (
  channel_code VARCHAR(255) NULL,
  data_state INT NULL,
  dgnum_code VARCHAR(255) NULL,
  dgnum_eydate DATETIME NULL,
  dgnum_id INT NOT NULL AUTO_INCREMENT,
  dgnum_stydate DATETIME NULL,
  dgnum_weight INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  price_flag VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (dgnum_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisDgoodsConf
CREATE TABLE IF NOT EXISTS dis_dgoods_conf (
  dgoods_conf_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (dgoods_conf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisDgoods
CREATE TABLE IF NOT EXISTS dis_dgoods (
  channel_code VARCHAR(255) NULL,
  channel_id INT NULL,
  channel_name VARCHAR(255) NULL,
  channel_sort VARCHAR(255) NULL,
  channel_type VARCHAR(255) NULL,
  channel_ver INT NULL,
  data_state INT NULL,
  dgoods_bm VARCHAR(255) NULL,
  dgoods_cl VARCHAR(255) NULL,
  dgoods_code VARCHAR(255) NULL,
  dgoods_edit VARCHAR(255) NULL,
  dgoods_gcl VARCHAR(255) NULL,
  dgoods_id INT NOT NULL AUTO_INCREMENT,
  dgoods_pic VARCHAR(255) NULL,
  dgoods_pmdata VARCHAR(255) NULL,
  dgoods_pmedit VARCHAR(255) NULL,
  dgoods_pmput VARCHAR(255) NULL,
  dgoods_pmsync VARCHAR(255) NULL,
  dgoods_put VARCHAR(255) NULL,
  dgoods_remark TEXT NULL,
  dgoods_sync VARCHAR(255) NULL,
  dgoods_type VARCHAR(255) NULL,
  dgoods_unum VARCHAR(255) NULL,
  dgoods_uprice VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_class VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  product_non_all INT NULL,
  tenant_code VARCHAR(255) NULL,
  user_non_all INT NULL,
  PRIMARY KEY (dgoods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisDgoodsScopelist
CREATE TABLE IF NOT EXISTS dis_dgoods_scopelist (
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  data_state INT NULL,
  dgoods_code VARCHAR(255) NULL,
  dgoods_scopelist_code VARCHAR(255) NULL,
  dgoods_scopelist_des TEXT NULL,
  dgoods_scopelist_id INT NOT NULL AUTO_INCREMENT,
  dgoods_scopelist_max DECIMAL(20,4) NULL,
  dgoods_scopelist_state INT NULL,
  dgoods_scopelist_term VARCHAR(255) NULL,
  dgoods_scopelist_type VARCHAR(255) NULL,
  dgoods_scopelist_value TEXT NULL,
  dgoods_scopelist_valuen VARCHAR(255) NULL,
  dgoods_scopelist_valuename VARCHAR(255) NULL,
  dgoods_scopelist_valueno VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (dgoods_scopelist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisDgoodsScopelistbak
CREATE TABLE IF NOT EXISTS dis_dgoods_scopelistbak (
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  channel_sort VARCHAR(255) NULL,
  channel_type VARCHAR(255) NULL,
  data_state INT NULL,
  dgoods_code VARCHAR(255) NULL,
  dgoods_scopelist_des TEXT NULL,
  dgoods_scopelist_term VARCHAR(255) NULL,
  dgoods_scopelist_type VARCHAR(255) NULL,
  dgoods_scopelist_value TEXT NULL,
  dgoods_scopelist_valuen VARCHAR(255) NULL,
  dgoods_scopelist_valuename VARCHAR(255) NULL,
  dgoods_scopelist_valueno VARCHAR(255) NULL,
  dgoods_scopelistbak_code VARCHAR(255) NULL,
  dgoods_scopelistbak_id INT NOT NULL AUTO_INCREMENT,
  dgoods_type VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (dgoods_scopelistbak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisDgoodsScopelistnew
CREATE TABLE IF NOT EXISTS dis_dgoods_scopelistnew (
  data_state INT NULL,
  dgoods_code VARCHAR(255) NULL,
  dgoods_scopelistnew_code VARCHAR(255) NULL,
  dgoods_scopelistnew_id INT NOT NULL AUTO_INCREMENT,
  dgoods_scopelistnew_pcode VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (dgoods_scopelistnew_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisDgoodsup
CREATE TABLE IF NOT EXISTS dis_dgoodsup (
  channel_code VARCHAR(255) NULL,
  data_state INT NULL,
  dgoods_code VARCHAR(255) NULL,
  dgoodsup_code VARCHAR(255) NULL,
  dgoodsup_id INT NOT NULL AUTO_INCREMENT,
  dgoodsup_peoname VARCHAR(255) NULL,
  dgoodsup_peonamen VARCHAR(255) NULL,
  dgoodsup_peoobject VARCHAR(255) NULL,
  dgoodsup_peotype VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (dgoodsup_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisDgoodsuplistFile
CREATE TABLE IF NOT EXISTS dis_dgoodsuplist_file (
  channel_code VARCHAR(255) NULL,
  data_state INT NULL,
  dgoodsuplist_file_code VARCHAR(255) NULL,
  dgoodsuplist_file_id INT NOT NULL AUTO_INCREMENT,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_no VARCHAR(255) NULL,
  sku_no VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (dgoodsuplist_file_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisDgoodsuplist
CREATE TABLE IF NOT EXISTS dis_dgoodsuplist (
  channel_code VARCHAR(255) NULL,
  classtree_shopcode VARCHAR(255) NULL,
  classtree_shopcode1 VARCHAR(255) NULL,
  classtree_shopcode2 VARCHAR(255) NULL,
  classtree_shopcode3 VARCHAR(255) NULL,
  classtree_shopname VARCHAR(255) NULL,
  classtree_shopname1 VARCHAR(255) NULL,
  classtree_shopname2 VARCHAR(255) NULL,
  classtree_shopname3 VARCHAR(255) NULL,
  data_state INT NULL,
  dgoodsuplist_code VARCHAR(255) NULL,
  dgoodsuplist_id INT NOT NULL AUTO_INCREMENT,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_no VARCHAR(255) NULL,
  goods_showname VARCHAR(255) NULL,
  goods_showno VARCHAR(255) NULL,
  sku_no VARCHAR(255) NULL,
  sku_showno VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (dgoodsuplist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE dis_dgoodsuplist ADD COLUMN IF NOT EXISTS channel_name TEXT NULL;
ALTER TABLE dis_dgoodsuplist ADD COLUMN IF NOT EXISTS channel_sort TEXT NULL;
ALTER TABLE dis_dgoodsuplist ADD COLUMN IF NOT EXISTS channel_type TEXT NULL;
ALTER TABLE dis_dgoodsuplist ADD COLUMN IF NOT EXISTS dgoodsuplist_type TEXT NULL;
ALTER TABLE dis_dgoodsuplist ADD COLUMN IF NOT EXISTS goods_name TEXT NULL;
ALTER TABLE dis_dgoodsuplist ADD COLUMN IF NOT EXISTS member_code TEXT NULL;
ALTER TABLE dis_dgoodsuplist ADD COLUMN IF NOT EXISTS member_mcode TEXT NULL;
ALTER TABLE dis_dgoodsuplist ADD COLUMN IF NOT EXISTS member_mname TEXT NULL;
ALTER TABLE dis_dgoodsuplist ADD COLUMN IF NOT EXISTS member_name TEXT NULL;

-- model DisDictionary
CREATE TABLE IF NOT EXISTS dis_dictionary (
  channel_code VARCHAR(255) NULL,
  data_state INT NULL,
  dictionary_bvalue VARCHAR(255) NULL,
  dictionary_code VARCHAR(255) NULL,
  dictionary_disgoods VARCHAR(255) NULL,
  dictionary_goods VARCHAR(255) NULL,
  dictionary_id INT NOT NULL AUTO_INCREMENT,
  dictionary_type VARCHAR(255) NULL,
  dictionary_value TEXT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (dictionary_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisDorder
CREATE TABLE IF NOT EXISTS dis_dorder (
  channel_code VARCHAR(255) NULL,
  channel_sort VARCHAR(255) NULL,
  data_state INT NULL,
  dorder_apicode VARCHAR(255) NULL,
  dorder_code VARCHAR(255) NULL,
  dorder_dbuy VARCHAR(255) NULL,
  dorder_id INT NOT NULL AUTO_INCREMENT,
  dorder_num INT NULL,
  dorder_time VARCHAR(255) NULL,
  dorder_timenum INT NULL,
  dorder_timetype INT NULL,
  dorder_up VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (dorder_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisDpriceConf
CREATE TABLE IF NOT EXISTS dis_dprice_conf (
  data_state INT NULL,
  dprice_code VARCHAR(255) NULL,
  dprice_conf_code VARCHAR(255) NULL,
  dprice_conf_des TEXT NULL,
  dprice_conf_id INT NOT NULL AUTO_INCREMENT,
  dprice_conf_price DECIMAL(20,4) NULL,
  dprice_conf_pro VARCHAR(255) NULL,
  dprice_conf_term VARCHAR(255) NULL,
  dprice_conf_type VARCHAR(255) NULL,
  dprice_conf_value TEXT NULL,
  dprice_conf_valuen VARCHAR(255) NULL,
  dprice_conf_valuename VARCHAR(255) NULL,
  dprice_conf_valueno VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (dprice_conf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE dis_dprice_conf ADD COLUMN IF NOT EXISTS dprice_conf_mpricedef1n TEXT NULL;
ALTER TABLE dis_dprice_conf ADD COLUMN IF NOT EXISTS dprice_conf_mpricedef3n TEXT NULL;
ALTER TABLE dis_dprice_conf ADD COLUMN IF NOT EXISTS dprice_conf_mpricedef4n TEXT NULL;
ALTER TABLE dis_dprice_conf ADD COLUMN IF NOT EXISTS dprice_conf_mpricedef5n TEXT NULL;
ALTER TABLE dis_dprice_conf ADD COLUMN IF NOT EXISTS dprice_conf_picurl TEXT NULL;

-- model DisDpriceConfbak
CREATE TABLE IF NOT EXISTS dis_dprice_confbak (
  data_state INT NULL,
  dprice_code VARCHAR(255) NULL,
  dprice_conf_code VARCHAR(255) NULL,
  dprice_conf_des TEXT NULL,
  dprice_conf_price DECIMAL(20,4) NULL,
  dprice_conf_pro VARCHAR(255) NULL,
  dprice_conf_term VARCHAR(255) NULL,
  dprice_conf_type VARCHAR(255) NULL,
  dprice_conf_value TEXT NULL,
  dprice_conf_valuen VARCHAR(255) NULL,
  dprice_conf_valuename VARCHAR(255) NULL,
  dprice_conf_valueno VARCHAR(255) NULL,
  dprice_confbak_code VARCHAR(255) NULL,
  dprice_confbak_id INT NOT NULL AUTO_INCREMENT,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (dprice_confbak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisDprice
CREATE TABLE IF NOT EXISTS dis_dprice (
  channel_code VARCHAR(255) NULL,
  data_state INT NULL,
  dprice_code VARCHAR(255) NULL,
  dprice_eydate DATETIME NULL,
  dprice_id INT NOT NULL AUTO_INCREMENT,
  dprice_name VARCHAR(255) NULL,
  dprice_pro VARCHAR(255) NULL,
  dprice_sydate DATETIME NULL,
  dprice_sync VARCHAR(255) NULL,
  dprice_weight INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  price_flag VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (dprice_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE dis_dprice ADD COLUMN IF NOT EXISTS dgoods_code TEXT NULL;
ALTER TABLE dis_dprice ADD COLUMN IF NOT EXISTS member_mcode TEXT NULL;
ALTER TABLE dis_dprice ADD COLUMN IF NOT EXISTS member_mname TEXT NULL;

-- model DisDpriceParams
CREATE TABLE IF NOT EXISTS dis_dprice_params (
  appmanage_icode VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  data_state INT NULL,
  dprice_params_code VARCHAR(255) NULL,
  dprice_params_id INT NOT NULL AUTO_INCREMENT,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_type_code VARCHAR(255) NULL,
  goods_type_name VARCHAR(255) NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  price_rate_foreign DECIMAL(20,4) NULL,
  price_rate_freight DECIMAL(20,4) NULL,
  price_rate_return DECIMAL(20,4) NULL,
  price_rate_tariff DECIMAL(20,4) NULL,
  temp_fieild1 VARCHAR(255) NULL,
  temp_fieild2 VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  trade_code VARCHAR(255) NULL,
  trade_name VARCHAR(255) NULL,
  PRIMARY KEY (dprice_params_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisDpriceSub
CREATE TABLE IF NOT EXISTS dis_dprice_sub (
  cache_state INT NULL,
  channel_code VARCHAR(255) NULL,
  data_state INT NULL,
  dprice_sub_auremark VARCHAR(255) NULL,
  dprice_sub_code VARCHAR(255) NULL,
  dprice_sub_id INT NOT NULL AUTO_INCREMENT,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (dprice_sub_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisOauthToken
CREATE TABLE IF NOT EXISTS dis_oauth_token (
  channel_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  oauth_token_code VARCHAR(255) NULL,
  oauth_token_expire_in INT NULL,
  oauth_token_id INT NOT NULL AUTO_INCREMENT,
  oauth_token_refresh_token VARCHAR(255) NULL,
  oauth_token_update_time DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (oauth_token_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE dis_oauth_token ADD COLUMN IF NOT EXISTS channel_name TEXT NULL;
ALTER TABLE dis_oauth_token ADD COLUMN IF NOT EXISTS member_name TEXT NULL;

-- model DisPackage
CREATE TABLE IF NOT EXISTS dis_package (
  area_code VARCHAR(255) NULL,
  area_name VARCHAR(255) NULL,
  contract_billcode VARCHAR(255) NULL,
  contract_pumode VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_money DECIMAL(20,4) NULL,
  goods_num DECIMAL(20,4) NULL,
  goods_pmbillno VARCHAR(255) NULL,
  goods_pmoney DECIMAL(20,4) NULL,
  goods_weight DECIMAL(20,4) NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  package_billno VARCHAR(255) NULL,
  package_code VARCHAR(255) NULL,
  package_id INT NOT NULL AUTO_INCREMENT,
  package_mode VARCHAR(255) NULL,
  package_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  warehouse_code VARCHAR(255) NULL,
  warehouse_name VARCHAR(255) NULL,
  PRIMARY KEY (package_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE dis_package ADD COLUMN IF NOT EXISTS app_code TEXT NULL;
ALTER TABLE dis_package ADD COLUMN IF NOT EXISTS channel_code TEXT NULL;
ALTER TABLE dis_package ADD COLUMN IF NOT EXISTS goods_inmoney DECIMAL(20,4) NULL;
ALTER TABLE dis_package ADD COLUMN IF NOT EXISTS package_state TEXT NULL;
ALTER TABLE dis_package ADD COLUMN IF NOT EXISTS package_type TEXT NULL;
ALTER TABLE dis_package ADD COLUMN IF NOT EXISTS priceset_refrice DECIMAL(20,4) NULL;

-- model DisRefundFile
CREATE TABLE IF NOT EXISTS dis_refund_file (
  contract_billcode VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  refund_code VARCHAR(255) NULL,
  refund_file_code VARCHAR(255) NULL,
  refund_file_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (refund_file_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE dis_refund_file ADD COLUMN IF NOT EXISTS refund_file_url TEXT NULL;

-- model DisRefundGoods
CREATE TABLE IF NOT EXISTS dis_refund_goods (
  contract_billcode VARCHAR(255) NULL,
  contract_goods_gtype VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_camount DECIMAL(20,4) NULL,
  goods_cweight DECIMAL(20,4) NULL,
  goods_eocode VARCHAR(255) NULL,
  goods_num DECIMAL(20,4) NULL,
  goods_weight DECIMAL(20,4) NULL,
  priceset_nprice DECIMAL(20,4) NULL,
  refund_code VARCHAR(255) NULL,
  refund_goods_code VARCHAR(255) NULL,
  refund_goods_id INT NOT NULL AUTO_INCREMENT,
  sku_code VARCHAR(255) NULL,
  sku_eocode VARCHAR(255) NULL,
  sku_no VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (refund_goods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE dis_refund_goods ADD COLUMN IF NOT EXISTS goods_class TEXT NULL;
ALTER TABLE dis_refund_goods ADD COLUMN IF NOT EXISTS member_mcode TEXT NULL;
ALTER TABLE dis_refund_goods ADD COLUMN IF NOT EXISTS member_mname TEXT NULL;
ALTER TABLE dis_refund_goods ADD COLUMN IF NOT EXISTS refund_goods_amt DECIMAL(20,4) NULL;
ALTER TABLE dis_refund_goods ADD COLUMN IF NOT EXISTS refund_goods_num DECIMAL(20,4) NULL;
ALTER TABLE dis_refund_goods ADD COLUMN IF NOT EXISTS refund_goods_price DECIMAL(20,4) NULL;
ALTER TABLE dis_refund_goods ADD COLUMN IF NOT EXISTS refund_goods_weight DECIMAL(20,4) NULL;

-- model DisRefund
CREATE TABLE IF NOT EXISTS dis_refund (
  channel_code VARCHAR(255) NULL,
  contract_billcode VARCHAR(255) NULL,
  data_state INT NULL,
  data_statestr VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  package_billno VARCHAR(255) NULL,
  package_mode VARCHAR(255) NULL,
  package_name VARCHAR(255) NULL,
  refund_code VARCHAR(255) NULL,
  refund_flag INT NULL,
  refund_id INT NOT NULL AUTO_INCREMENT,
  refund_money DECIMAL(20,4) NULL,
  refund_ncode VARCHAR(255) NULL,
  refund_ocode VARCHAR(255) NULL,
  refund_sendstate INT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (refund_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE dis_refund ADD COLUMN IF NOT EXISTS channel_name TEXT NULL;
ALTER TABLE dis_refund ADD COLUMN IF NOT EXISTS contract_pumode TEXT NULL;
ALTER TABLE dis_refund ADD COLUMN IF NOT EXISTS goods_class TEXT NULL;
ALTER TABLE dis_refund ADD COLUMN IF NOT EXISTS goods_weight DECIMAL(20,4) NULL;
ALTER TABLE dis_refund ADD COLUMN IF NOT EXISTS member_ccode TEXT NULL;
ALTER TABLE dis_refund ADD COLUMN IF NOT EXISTS member_cname TEXT NULL;
ALTER TABLE dis_refund ADD COLUMN IF NOT EXISTS member_mcode TEXT NULL;
ALTER TABLE dis_refund ADD COLUMN IF NOT EXISTS member_mname TEXT NULL;
ALTER TABLE dis_refund ADD COLUMN IF NOT EXISTS package_code TEXT NULL;
ALTER TABLE dis_refund ADD COLUMN IF NOT EXISTS refund_create DATETIME NULL;
ALTER TABLE dis_refund ADD COLUMN IF NOT EXISTS refund_date DATETIME NULL;
ALTER TABLE dis_refund ADD COLUMN IF NOT EXISTS refund_ex TEXT NULL;
ALTER TABLE dis_refund ADD COLUMN IF NOT EXISTS refund_invstate INT NULL;
ALTER TABLE dis_refund ADD COLUMN IF NOT EXISTS refund_meo TEXT NULL;
ALTER TABLE dis_refund ADD COLUMN IF NOT EXISTS refund_type TEXT NULL;
ALTER TABLE dis_refund ADD COLUMN IF NOT EXISTS refund_usertype TEXT NULL;

-- the order's outside number of a refund (dis.refund.getRefundByNbillcode looks refunds up by it)
ALTER TABLE dis_refund ADD COLUMN IF NOT EXISTS contract_nbillcode VARCHAR(255) NULL;

-- model DisStatementBank
CREATE TABLE IF NOT EXISTS dis_statement_bank (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  statement_bank_code VARCHAR(255) NULL,
  statement_bank_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (statement_bank_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE dis_statement_bank ADD COLUMN IF NOT EXISTS channel_code TEXT NULL;
ALTER TABLE dis_statement_bank ADD COLUMN IF NOT EXISTS channel_name TEXT NULL;
ALTER TABLE dis_statement_bank ADD COLUMN IF NOT EXISTS statement_bank_date DATETIME NULL;
ALTER TABLE dis_statement_bank ADD COLUMN IF NOT EXISTS statement_bank_money DECIMAL(20,4) NULL;
ALTER TABLE dis_statement_bank ADD COLUMN IF NOT EXISTS statement_code TEXT NULL;

-- model DisStatementContract
CREATE TABLE IF NOT EXISTS dis_statement_contract (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  statement_contract_code VARCHAR(255) NULL,
  statement_contract_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (statement_contract_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE dis_statement_contract ADD COLUMN IF NOT EXISTS contract_billcode TEXT NULL;
ALTER TABLE dis_statement_contract ADD COLUMN IF NOT EXISTS contract_moneyinfo TEXT NULL;
ALTER TABLE dis_statement_contract ADD COLUMN IF NOT EXISTS statement_contract_remark TEXT NULL;

-- model DisStatement
CREATE TABLE IF NOT EXISTS dis_statement (
  appmanage_icode VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  data_bmoney DECIMAL(20,4) NULL,
  data_bnum DECIMAL(20,4) NULL,
  data_bweight DECIMAL(20,4) NULL,
  data_state INT NULL,
  dd_type_currency VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  statement_assistweight DECIMAL(20,4) NULL,
  statement_binfo VARCHAR(255) NULL,
  statement_bmoney DECIMAL(20,4) NULL,
  statement_code VARCHAR(255) NULL,
  statement_create DATETIME NULL,
  statement_date VARCHAR(255) NULL,
  statement_datestr VARCHAR(255) NULL,
  statement_gmoney DECIMAL(20,4) NULL,
  statement_id INT NOT NULL AUTO_INCREMENT,
  statement_money DECIMAL(20,4) NULL,
  statement_num DECIMAL(20,4) NULL,
  statement_okdate DATETIME NULL,
  statement_paygmoney DECIMAL(20,4) NULL,
  statement_pmoney DECIMAL(20,4) NULL,
  statement_refoney DECIMAL(20,4) NULL,
  statement_remark TEXT NULL,
  statement_smoney DECIMAL(20,4) NULL,
  statement_sremark VARCHAR(255) NULL,
  statement_weight DECIMAL(20,4) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (statement_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- 298_xfs's bill number, flag and period on the statement
ALTER TABLE dis_statement ADD COLUMN IF NOT EXISTS statement_ocode VARCHAR(255) NULL, ADD COLUMN IF NOT EXISTS statement_ocode1 VARCHAR(255) NULL,
  ADD COLUMN IF NOT EXISTS statement_sdate DATETIME NULL, ADD COLUMN IF NOT EXISTS statement_edate DATETIME NULL;

-- model DisStatementlog
CREATE TABLE IF NOT EXISTS dis_statementlog (
  appmanage_icode VARCHAR(255) NULL,
  channel_api_code VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  statementlog_code VARCHAR(255) NULL,
  statementlog_id INT NOT NULL AUTO_INCREMENT,
  statementlog_no DECIMAL(20,4) NULL,
  statementlog_num DECIMAL(20,4) NULL,
  statementlog_page DECIMAL(20,4) NULL,
  statementlog_param TEXT NULL,
  statementlog_restate VARCHAR(255) NULL,
  statementlog_restext VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (statementlog_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisStatementset
CREATE TABLE IF NOT EXISTS dis_statementset (
  channel_code VARCHAR(255) NULL,
  channel_sort VARCHAR(255) NULL,
  channel_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  statementset_apicode VARCHAR(255) NULL,
  statementset_code VARCHAR(255) NULL,
  statementset_dbuy VARCHAR(255) NULL,
  statementset_id INT NOT NULL AUTO_INCREMENT,
  statementset_num INT NULL,
  statementset_time VARCHAR(255) NULL,
  statementset_timenum INT NULL,
  statementset_timetype INT NULL,
  statementset_type VARCHAR(255) NULL,
  statementset_up VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (statementset_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisStatus
CREATE TABLE IF NOT EXISTS dis_status (
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  data_opbillstate VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  op_billno VARCHAR(255) NULL,
  status_code VARCHAR(255) NULL,
  status_id INT NOT NULL AUTO_INCREMENT,
  status_type VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (status_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisDgnumBrecord
CREATE TABLE IF NOT EXISTS dis_dgnum_brecord (
  batch_code VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  data_state INT NULL,
  dgnum_brecord_code VARCHAR(255) NULL,
  dgnum_brecord_id INT NOT NULL AUTO_INCREMENT,
  dgnum_brecord_state INT NULL,
  dgnum_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (dgnum_brecord_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisDgnumListBrecord
CREATE TABLE IF NOT EXISTS dis_dgnum_list_brecord (
  batch_code VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  data_state INT NULL,
  dgnum_code VARCHAR(255) NULL,
  dgnum_list_brecord_code VARCHAR(255) NULL,
  dgnum_list_brecord_id INT NOT NULL AUTO_INCREMENT,
  dgnum_list_brecord_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (dgnum_list_brecord_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisDgoodsScopelistBrecord
CREATE TABLE IF NOT EXISTS dis_dgoods_scopelist_brecord (
  batch_code VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  data_state INT NULL,
  dgs_brecord_code VARCHAR(255) NULL,
  dgs_brecord_id INT NOT NULL AUTO_INCREMENT,
  dgs_brecord_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (dgs_brecord_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DisDpriceBrecord
CREATE TABLE IF NOT EXISTS dis_dprice_brecord (
  batch_code VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  data_state INT NULL,
  dprice_brecord_code VARCHAR(255) NULL,
  dprice_brecord_id INT NOT NULL AUTO_INCREMENT,
  dprice_brecord_state INT NULL,
  dprice_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (dprice_brecord_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE dis_dprice_brecord ADD COLUMN IF NOT EXISTS dprice_ocode TEXT NULL;

-- model DisDpriceConfBrecord
CREATE TABLE IF NOT EXISTS dis_dprice_conf_brecord (
  batch_code VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  data_state INT NULL,
  dprice_code VARCHAR(255) NULL,
  dprice_conf_brecord_code VARCHAR(255) NULL,
  dprice_conf_brecord_id INT NOT NULL AUTO_INCREMENT,
  dprice_conf_brecord_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (dprice_conf_brecord_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE dis_dprice_conf_brecord ADD COLUMN IF NOT EXISTS dprice_conf_brecord_flag TEXT NULL;
