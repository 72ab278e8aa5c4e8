-- 113_ats: single auctions (ats.*)

-- model AtSingleAuctionrule
CREATE TABLE IF NOT EXISTS at_single_auctionrule (
  auctionrule_code VARCHAR(255) NULL,
  auctionrule_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (auctionrule_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model AtSingleAuctionUserginfo
CREATE TABLE IF NOT EXISTS at_single_auction_userginfo (
  appmanage_icode VARCHAR(255) NULL,
  auction_class VARCHAR(255) NULL,
  auction_code VARCHAR(255) NULL,
  auction_edate DATETIME NULL,
  auction_enroll_code VARCHAR(255) NULL,
  auction_ginfo_code VARCHAR(255) NULL,
  auction_ginfo_money DECIMAL(20,4) NULL,
  auction_ginfo_name VARCHAR(255) NULL,
  auction_name VARCHAR(255) NULL,
  auction_ptype VARCHAR(255) NULL,
  auction_sdate DATETIME NULL,
  auction_type VARCHAR(255) NULL,
  auction_userginfo_code VARCHAR(255) NULL,
  auction_userginfo_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_num DECIMAL(20,4) NULL,
  goods_weight DECIMAL(20,4) NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  memo TEXT NULL,
  priceset_nprice DECIMAL(20,4) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (auction_userginfo_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model AtSingleChannelsendlist
CREATE TABLE IF NOT EXISTS at_single_channelsendlist (
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsendlist_code VARCHAR(255) NULL,
  channelsendlist_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsendlist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model AtSingleAuctionPrice
CREATE TABLE IF NOT EXISTS at_single_auction_price (
  auction_code VARCHAR(255) NULL,
  auction_ginfo_code VARCHAR(255) NULL,
  auction_price_amount DECIMAL(20,4) NULL,
  auction_price_code VARCHAR(255) NULL,
  auction_price_id INT NOT NULL AUTO_INCREMENT,
  auction_price_now DECIMAL(20,4) NULL,
  auction_price_old DECIMAL(20,4) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (auction_price_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model AtSingleAuctionMem
CREATE TABLE IF NOT EXISTS at_single_auction_mem (
  auction_code VARCHAR(255) NULL,
  auction_mem_code VARCHAR(255) NULL,
  auction_mem_id INT NOT NULL AUTO_INCREMENT,
  auction_name VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (auction_mem_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model AtSingleAuctionEnroll
CREATE TABLE IF NOT EXISTS at_single_auction_enroll (
  auction_code VARCHAR(255) NULL,
  auction_edate DATETIME NULL,
  auction_enroll_code VARCHAR(255) NULL,
  auction_enroll_dstate INT NULL,
  auction_enroll_id INT NOT NULL AUTO_INCREMENT,
  auction_enroll_qstate INT NULL,
  auction_name VARCHAR(255) NULL,
  auction_sdate DATETIME NULL,
  auctionrule_dptype INT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (auction_enroll_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model AtSingleChannelsend
CREATE TABLE IF NOT EXISTS at_single_channelsend (
  channelsend_code VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_id INT NOT NULL AUTO_INCREMENT,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_state INT NULL,
  channelsend_txt TEXT NULL,
  channelsend_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model AtSingleChannelsendlistbak
CREATE TABLE IF NOT EXISTS at_single_channelsendlistbak (
  channelsendlist_code VARCHAR(255) NULL,
  channelsendlistbak_code VARCHAR(255) NULL,
  channelsendlistbak_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsendlistbak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model AtSingleAuctionGoods
CREATE TABLE IF NOT EXISTS at_single_auction_goods (
  auction_code VARCHAR(255) NULL,
  auction_ginfo_code VARCHAR(255) NULL,
  auction_goods_code VARCHAR(255) NULL,
  auction_goods_id INT NOT NULL AUTO_INCREMENT,
  classtree VARCHAR(255) NULL,
  classtree_code VARCHAR(255) NULL,
  classtree_name VARCHAR(255) NULL,
  data_pic TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_code VARCHAR(255) NULL,
  goods_eocode VARCHAR(255) NULL,
  goods_name VARCHAR(255) NULL,
  goods_no VARCHAR(255) NULL,
  goods_property4 VARCHAR(255) NULL,
  goods_property5 VARCHAR(255) NULL,
  goods_remark TEXT NULL,
  goods_supplyweight DECIMAL(20,4) NULL,
  memo TEXT NULL,
  partsname_weightunit VARCHAR(255) NULL,
  priceset_nprice DECIMAL(20,4) NULL,
  property1 VARCHAR(255) NULL,
  property2 VARCHAR(255) NULL,
  property3 VARCHAR(255) NULL,
  property4 VARCHAR(255) NULL,
  property5 VARCHAR(255) NULL,
  property6 VARCHAR(255) NULL,
  sku_code VARCHAR(255) NULL,
  sku_no VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  warehouse_code VARCHAR(255) NULL,
  warehouse_name VARCHAR(255) NULL,
  PRIMARY KEY (auction_goods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model AtSingleAuctionGinfo
CREATE TABLE IF NOT EXISTS at_single_auction_ginfo (
  appmanage_icode VARCHAR(255) NULL,
  auction_code VARCHAR(255) NULL,
  auction_edate DATETIME NULL,
  auction_ginfo_code VARCHAR(255) NULL,
  auction_ginfo_id INT NOT NULL AUTO_INCREMENT,
  auction_ginfo_mem VARCHAR(255) NULL,
  auction_ginfo_memname VARCHAR(255) NULL,
  auction_ginfo_money DECIMAL(20,4) NULL,
  auction_ginfo_name VARCHAR(255) NULL,
  auction_ginfo_price DECIMAL(20,4) NULL,
  auction_ptype VARCHAR(255) NULL,
  auction_sdate DATETIME NULL,
  auctionrule_delay INT NULL,
  auctionrule_delayflag INT NULL,
  auctionrule_delaysum INT NULL,
  auctionrule_type VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_num DECIMAL(20,4) NULL,
  goods_supplyweight DECIMAL(20,4) NULL,
  goods_weight DECIMAL(20,4) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  memo TEXT NULL,
  priceset_nprice DECIMAL(20,4) NULL,
  priceset_prefprice DECIMAL(20,4) NULL,
  tenant_code VARCHAR(255) NULL,
  warehouse_code VARCHAR(255) NULL,
  warehouse_name VARCHAR(255) NULL,
  PRIMARY KEY (auction_ginfo_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model AtSingleAuctiondt
CREATE TABLE IF NOT EXISTS at_single_auctiondt (
  auction_code VARCHAR(255) NULL,
  auction_dt_code VARCHAR(255) NULL,
  auction_dt_dpnum DECIMAL(20,4) NULL,
  auction_dt_id INT NOT NULL AUTO_INCREMENT,
  auction_dt_remark TEXT NULL,
  auction_dt_sdpnum DECIMAL(20,4) NULL,
  auction_dt_type VARCHAR(255) NULL,
  auction_enroll_code VARCHAR(255) NULL,
  auction_name VARCHAR(255) NULL,
  auction_win_id INT NULL,
  auctionrule_dpnum BIGINT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  PRIMARY KEY (auction_dt_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model AtSingleChannelsendApi
CREATE TABLE IF NOT EXISTS at_single_channelsend_api (
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_api_code VARCHAR(255) NULL,
  channelsend_api_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_api_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model AtSingleAuction
CREATE TABLE IF NOT EXISTS at_single_auction (
  appmanage_icode VARCHAR(255) NULL,
  area_code VARCHAR(255) NULL,
  area_name VARCHAR(255) NULL,
  auction_adate DATETIME NULL,
  auction_agdate DATETIME NULL,
  auction_audit INT NULL,
  auction_auremark TEXT NULL,
  auction_class VARCHAR(255) NULL,
  auction_code VARCHAR(255) NULL,
  auction_edate DATETIME NULL,
  auction_egdate DATETIME NULL,
  auction_eocode VARCHAR(255) NULL,
  auction_gcode VARCHAR(255) NULL,
  auction_gname VARCHAR(255) NULL,
  auction_id INT NOT NULL AUTO_INCREMENT,
  auction_info TEXT NULL,
  auction_info1 TEXT NULL,
  auction_info2 TEXT NULL,
  auction_name VARCHAR(255) NULL,
  auction_ocode VARCHAR(255) NULL,
  auction_origin VARCHAR(255) NULL,
  auction_pcode VARCHAR(255) NULL,
  auction_pdate DATETIME NULL,
  auction_qutinfo TEXT NULL,
  auction_remark TEXT NULL,
  auction_sdate DATETIME NULL,
  auction_sgdate DATETIME NULL,
  auction_sort INT NULL,
  auction_type VARCHAR(255) NULL,
  auction_typepro VARCHAR(255) NULL,
  auctionrule_addprice DECIMAL(20,4) NULL,
  auctionrule_buydp INT NULL,
  auctionrule_buydpnum DECIMAL(20,4) NULL,
  auctionrule_class VARCHAR(255) NULL,
  auctionrule_delay INT NULL,
  auctionrule_delayflag INT NULL,
  auctionrule_delaysum INT NULL,
  auctionrule_dp INT NULL,
  auctionrule_dpnum BIGINT NULL,
  auctionrule_dptype INT NULL,
  auctionrule_join INT NULL,
  auctionrule_qtprice INT NULL,
  auctionrule_reply INT NULL,
  auctionrule_replynum INT NULL,
  auctionrule_scope VARCHAR(255) NULL,
  auctionrule_selldp INT NULL,
  auctionrule_selldpnum DECIMAL(20,4) NULL,
  auctionrule_type VARCHAR(255) NULL,
  auctionrule_winnum INT NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  classtree_code VARCHAR(255) NULL,
  classtree_name VARCHAR(255) NULL,
  classtree_shopcode VARCHAR(255) NULL,
  classtree_shopname VARCHAR(255) NULL,
  data_opbillstate INT NULL,
  data_pic TEXT NULL,
  data_picpath TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_minnum DECIMAL(20,4) NULL,
  goods_num DECIMAL(20,4) NULL,
  goods_oneweight DECIMAL(20,4) NULL,
  goods_weight DECIMAL(20,4) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_contact VARCHAR(255) NULL,
  member_contact_phone VARCHAR(255) NULL,
  member_contact_qq VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  memo TEXT NULL,
  mschannel_code VARCHAR(255) NULL,
  mschannel_name VARCHAR(255) NULL,
  partsname_numunit VARCHAR(255) NULL,
  partsname_weightunit VARCHAR(255) NULL,
  pntree_code VARCHAR(255) NULL,
  pntree_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  warehouse_code VARCHAR(255) NULL,
  warehouse_name VARCHAR(255) NULL,
  PRIMARY KEY (auction_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model AtSingleAuctionFile
CREATE TABLE IF NOT EXISTS at_single_auction_file (
  auction_code VARCHAR(255) NULL,
  auction_file_code VARCHAR(255) NULL,
  auction_file_id INT NOT NULL AUTO_INCREMENT,
  auction_name VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (auction_file_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model AtSingleAuctionWin
CREATE TABLE IF NOT EXISTS at_single_auction_win (
  auction_code VARCHAR(255) NULL,
  auction_ginfo_code VARCHAR(255) NULL,
  auction_ginfo_name VARCHAR(255) NULL,
  auction_name VARCHAR(255) NULL,
  auction_type VARCHAR(255) NULL,
  auction_win_amount DECIMAL(20,4) NULL,
  auction_win_code VARCHAR(255) NULL,
  auction_win_id INT NOT NULL AUTO_INCREMENT,
  auction_win_now DECIMAL(20,4) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (auction_win_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model AtSingleChannelsendBak
CREATE TABLE IF NOT EXISTS at_single_channelsend_bak (
  channelsend_bak_code VARCHAR(255) NULL,
  channelsend_bak_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_bak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model AtSingleChannelsendApiconf
CREATE TABLE IF NOT EXISTS at_single_channelsend_apiconf (
  channelsend_apiconf_code VARCHAR(255) NULL,
  channelsend_apiconf_id INT NOT NULL AUTO_INCREMENT,
  channelsend_apiconf_op VARCHAR(255) NULL,
  channelsend_apiconf_term VARCHAR(255) NULL,
  channelsend_apiconf_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_apiconf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model AtSingleAuctionEnrollfile
CREATE TABLE IF NOT EXISTS at_single_auction_enrollfile (
  auction_enrollfile_code VARCHAR(255) NULL,
  auction_enrollfile_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (auction_enrollfile_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
