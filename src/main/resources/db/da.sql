-- 063_service: data analysis; orders, refunds and express organisations are read from the contract
-- core's and the logistics service's tables.

-- model BuryingPoints
CREATE TABLE IF NOT EXISTS burying_points (
  id VARCHAR(64) NOT NULL,
  type INT NULL,
  spu VARCHAR(100) NULL,
  cpj VARCHAR(64) NULL,
  in_time VARCHAR(64) NULL,
  create_time VARCHAR(64) NULL,
  channel_code VARCHAR(100) NULL,
  goods_name TEXT NULL,
  goods_type VARCHAR(100) NULL,
  goods_type_name TEXT NULL,
  userinfo_code VARCHAR(100) NULL,
  user_name TEXT NULL,
  tenant_code VARCHAR(100) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model ExpressHomeDomian
CREATE TABLE IF NOT EXISTS express_home (
  id INT NOT NULL AUTO_INCREMENT,
  express_code VARCHAR(100) NULL,
  express_name TEXT NULL,
  home_state INT NULL,
  member_code VARCHAR(100) NULL,
  tenant_code VARCHAR(100) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model FileBigBatchUploadDomain
CREATE TABLE IF NOT EXISTS file_big_batch_upload (
  id INT NOT NULL AUTO_INCREMENT,
  file_url TEXT NULL,
  img_path TEXT NULL,
  data_state VARCHAR(8) NULL,
  file_type VARCHAR(100) NULL,
  member_code VARCHAR(100) NULL,
  tenant_code VARCHAR(100) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
