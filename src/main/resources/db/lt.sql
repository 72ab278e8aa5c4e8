-- 364_service: lt tables (models in service/lt/model); loaded at every start, re-runnable

-- model LtLtInfoUser
CREATE TABLE IF NOT EXISTS lt_lt_info_user (
  appmanage_icode VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  lt_info_user_id INT NOT NULL AUTO_INCREMENT,
  ltinfo_code VARCHAR(255) NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (lt_info_user_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model LtLtinfoGoods
CREATE TABLE IF NOT EXISTS lt_ltinfo_goods (
  appmanage_icode VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  ltinfo_code VARCHAR(255) NULL,
  ltinfo_goods_code VARCHAR(255) NULL,
  ltinfo_goods_id INT NOT NULL AUTO_INCREMENT,
  ltinfo_goods_num DECIMAL(20,4) NULL,
  ltinfo_goods_vnum INT NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (ltinfo_goods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model LtLtinfoLevel
CREATE TABLE IF NOT EXISTS lt_ltinfo_level (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  ltinfo_level_code VARCHAR(255) NULL,
  ltinfo_level_id INT NOT NULL AUTO_INCREMENT,
  ltinfo_level_name VARCHAR(255) NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (ltinfo_level_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model LtLtinfo
CREATE TABLE IF NOT EXISTS lt_ltinfo (
  appmanage_icode VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  ltinfo_code VARCHAR(255) NULL,
  ltinfo_end DATETIME NULL,
  ltinfo_id INT NOT NULL AUTO_INCREMENT,
  ltinfo_start DATETIME NULL,
  member_code VARCHAR(255) NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (ltinfo_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model LtLtuserGoods
CREATE TABLE IF NOT EXISTS lt_ltuser_goods (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  ltinfo_goods_code VARCHAR(255) NULL,
  ltuser_goods_code VARCHAR(255) NULL,
  ltuser_goods_id INT NOT NULL AUTO_INCREMENT,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (ltuser_goods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model LtLtuserList
CREATE TABLE IF NOT EXISTS lt_ltuser_list (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  ltinfo_code VARCHAR(255) NULL,
  ltinfo_money DECIMAL(20,4) NULL,
  ltinfo_mtype INT NULL,
  ltinfo_name VARCHAR(255) NULL,
  ltinfo_type INT NULL,
  ltuser_list_code VARCHAR(255) NULL,
  ltuser_list_dc VARCHAR(255) NULL,
  ltuser_list_id INT NOT NULL AUTO_INCREMENT,
  ltuser_list_num INT NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (ltuser_list_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model LtLtuser
CREATE TABLE IF NOT EXISTS lt_ltuser (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  ltinfo_code VARCHAR(255) NULL,
  ltuser_code VARCHAR(255) NULL,
  ltuser_id INT NOT NULL AUTO_INCREMENT,
  ltuser_num INT NULL,
  ltuser_sunnum INT NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (ltuser_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
