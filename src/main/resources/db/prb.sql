-- 437_prb

-- model PrbAuction
CREATE TABLE IF NOT EXISTS prb_auction (
  auction_id INT NOT NULL AUTO_INCREMENT,
  auction_audit INT NULL,
  auction_code VARCHAR(255) NULL,
  auction_name VARCHAR(255) NULL,
  auction_pdate DATETIME NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (auction_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PrbAuctionEnroll
CREATE TABLE IF NOT EXISTS prb_auction_enroll (
  auction_enroll_id INT NOT NULL AUTO_INCREMENT,
  auction_code VARCHAR(255) NULL,
  auction_enroll_code VARCHAR(255) NULL,
  auction_name VARCHAR(255) NULL,
  auction_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (auction_enroll_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PrbAuctionEnrollfile
CREATE TABLE IF NOT EXISTS prb_auction_enrollfile (
  auction_enrollfile_id INT NOT NULL AUTO_INCREMENT,
  auction_code VARCHAR(255) NULL,
  auction_enroll_code VARCHAR(255) NULL,
  auction_enrollfile_code VARCHAR(255) NULL,
  auction_enrollfile_type VARCHAR(255) NULL,
  auction_name VARCHAR(255) NULL,
  auction_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (auction_enrollfile_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PrbAuctionFile
CREATE TABLE IF NOT EXISTS prb_auction_file (
  auction_file_id INT NOT NULL AUTO_INCREMENT,
  auction_code VARCHAR(255) NULL,
  auction_file_code VARCHAR(255) NULL,
  auction_file_type VARCHAR(255) NULL,
  auction_name VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (auction_file_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PrbAuctionGinfo
CREATE TABLE IF NOT EXISTS prb_auction_ginfo (
  auction_ginfo_id INT NOT NULL AUTO_INCREMENT,
  auction_code VARCHAR(255) NULL,
  auction_ginfo_code VARCHAR(255) NULL,
  auction_ginfo_name VARCHAR(255) NULL,
  auctionrule_class VARCHAR(255) NULL,
  auctionrule_type VARCHAR(255) NULL,
  data_opbillstate INT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (auction_ginfo_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PrbAuctionGinfofile
CREATE TABLE IF NOT EXISTS prb_auction_ginfofile (
  auction_ginfofile_id INT NOT NULL AUTO_INCREMENT,
  auction_ginfofile_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (auction_ginfofile_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PrbAuctionGoods
CREATE TABLE IF NOT EXISTS prb_auction_goods (
  auction_goods_id INT NOT NULL AUTO_INCREMENT,
  auction_ginfo_code VARCHAR(255) NULL,
  auction_goods_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (auction_goods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PrbAuctionPrice
CREATE TABLE IF NOT EXISTS prb_auction_price (
  auction_price_id INT NOT NULL AUTO_INCREMENT,
  auction_code VARCHAR(255) NULL,
  auction_ginfo_code VARCHAR(255) NULL,
  auction_price_amount DECIMAL(20,4) NULL,
  auction_price_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (auction_price_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PrbAuctionSettl
CREATE TABLE IF NOT EXISTS prb_auction_settl (
  auction_settl_id INT NOT NULL AUTO_INCREMENT,
  auction_code VARCHAR(255) NULL,
  auction_settl_code VARCHAR(255) NULL,
  auction_settl_pmoney DECIMAL(20,4) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (auction_settl_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PrbAuctionWin
CREATE TABLE IF NOT EXISTS prb_auction_win (
  auction_win_id INT NOT NULL AUTO_INCREMENT,
  auction_code VARCHAR(255) NULL,
  auction_ginfo_code VARCHAR(255) NULL,
  auction_win_amount DECIMAL(20,4) NULL,
  auction_win_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (auction_win_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PrbChannelsend
CREATE TABLE IF NOT EXISTS prb_channelsend (
  channelsend_id INT NOT NULL AUTO_INCREMENT,
  channel_code VARCHAR(255) NULL,
  channelsend_code VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  channelsend_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  memo VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PrbChannelsendApi
CREATE TABLE IF NOT EXISTS prb_channelsend_api (
  channelsend_api_id INT NOT NULL AUTO_INCREMENT,
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_api_code VARCHAR(255) NULL,
  channelsend_api_name VARCHAR(255) NULL,
  channelsend_api_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_api_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PrbChannelsendApiconf
CREATE TABLE IF NOT EXISTS prb_channelsend_apiconf (
  channelsend_apiconf_id INT NOT NULL AUTO_INCREMENT,
  channelsend_api_code VARCHAR(255) NULL,
  channelsend_apiconf_code VARCHAR(255) NULL,
  channelsend_apiconf_op VARCHAR(255) NULL,
  channelsend_apiconf_term VARCHAR(255) NULL,
  channelsend_apiconf_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_apiconf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PrbChannelsendBak
CREATE TABLE IF NOT EXISTS prb_channelsend_bak (
  channelsend_bak_id INT NOT NULL AUTO_INCREMENT,
  channelsend_bak_code VARCHAR(255) NULL,
  channelsend_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_bak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PrbChannelsendlist
CREATE TABLE IF NOT EXISTS prb_channelsendlist (
  channelsendlist_id INT NOT NULL AUTO_INCREMENT,
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_code VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_state INT NULL,
  channelsend_txt TEXT NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsendlist_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  memo VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsendlist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model PrbChannelsendlistbak
CREATE TABLE IF NOT EXISTS prb_channelsendlistbak (
  channelsendlistbak_id INT NOT NULL AUTO_INCREMENT,
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_code VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_state INT NULL,
  channelsend_txt TEXT NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsendlist_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  memo VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsendlistbak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
