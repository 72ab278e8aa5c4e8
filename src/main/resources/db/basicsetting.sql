-- 118_basicsetting, 119_service: 地区、省份、品牌、品牌分类关联、收藏关注、商品小类、商品大类树、街道、仓库 (bs*Service); loaded at every start, re-runnable

-- 地区（bs_area） (model BsArea)
CREATE TABLE IF NOT EXISTS bs_area (
  area_id INT NOT NULL AUTO_INCREMENT,
  area_code VARCHAR(255) NULL,
  area_name VARCHAR(255) NULL,
  area_parent_code VARCHAR(255) NULL,
  province_code VARCHAR(255) NULL,
  area_remark VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (area_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 省份（bs_province）；children 为缓存加载时挂上的市，不是表列。 (model BsProvince)
CREATE TABLE IF NOT EXISTS bs_province (
  province_id INT NOT NULL AUTO_INCREMENT,
  province_code VARCHAR(255) NULL,
  provinc_name VARCHAR(255) NULL,
  provinc_remark VARCHAR(255) NULL,
  pergana_code VARCHAR(255) NULL,
  pergana_name VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (province_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 品牌（bs_brand）；按分类查询经品牌分类关联（bs_brand_relation）找到。 (model BsBrand)
CREATE TABLE IF NOT EXISTS bs_brand (
  brand_id INT NOT NULL AUTO_INCREMENT,
  brand_code VARCHAR(255) NULL,
  brand_name VARCHAR(255) NULL,
  brand_logo VARCHAR(255) NULL,
  brand_remark VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (brand_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 品牌分类关联（bs_brand_relation） (model BsBrandRelation)
CREATE TABLE IF NOT EXISTS bs_brand_relation (
  brand_relation_id INT NOT NULL AUTO_INCREMENT,
  brand_relation_code VARCHAR(255) NULL,
  brand_code VARCHAR(255) NULL,
  brand_name VARCHAR(255) NULL,
  pntree_code VARCHAR(255) NULL,
  pntree_name VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (brand_relation_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 收藏关注（bs_coll）。 (model BsColl)
CREATE TABLE IF NOT EXISTS bs_coll (
  coll_id INT NOT NULL AUTO_INCREMENT,
  coll_code VARCHAR(255) NULL,
  coll_title VARCHAR(255) NULL,
  coll_url VARCHAR(255) NULL,
  coll_date DATETIME NULL,
  coll_remark VARCHAR(255) NULL,
  coll_str5 VARCHAR(255) NULL,
  coll_str4 VARCHAR(255) NULL,
  coll_str3 VARCHAR(255) NULL,
  coll_str2 VARCHAR(255) NULL,
  coll_str1 VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  op_billno VARCHAR(255) NULL,
  coll_type VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  coll_content TEXT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (coll_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 商品小类（bs_partsname），属于一个商品大类（pntreeCode）。 (model BsPartsname)
CREATE TABLE IF NOT EXISTS bs_partsname (
  partsname_id INT NOT NULL AUTO_INCREMENT,
  partsname_code VARCHAR(255) NULL,
  partsname_name VARCHAR(255) NULL,
  pntree_code VARCHAR(255) NULL,
  pntree_name VARCHAR(255) NULL,
  partsname_remark VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (partsname_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 商品大类树节点（bs_pntree） (model BsPntree)
CREATE TABLE IF NOT EXISTS bs_pntree (
  pntree_id INT NOT NULL AUTO_INCREMENT,
  pntree_code VARCHAR(255) NULL,
  pntree_name VARCHAR(255) NULL,
  pntree_parentcode VARCHAR(255) NULL,
  pntree_step INT NULL,
  pntree_type VARCHAR(255) NULL,
  pntree_sort INT NULL,
  pntree_remark VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (pntree_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- the class page's picture and shown flag (025's PntreeCon)
ALTER TABLE bs_pntree ADD COLUMN IF NOT EXISTS pntree_url VARCHAR(500) NULL, ADD COLUMN IF NOT EXISTS pntree_show VARCHAR(32) NULL;

-- 街道信息（bs_road），属于一个地区（areaCode）。 (model BsRoad)
CREATE TABLE IF NOT EXISTS bs_road (
  road_id INT NOT NULL AUTO_INCREMENT,
  road_code VARCHAR(255) NULL,
  road_name VARCHAR(255) NULL,
  area_code VARCHAR(255) NULL,
  area_name VARCHAR(255) NULL,
  province_code VARCHAR(255) NULL,
  road_remark VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (road_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 仓库（bs_warehouse）。 (model BsWarehouse)
CREATE TABLE IF NOT EXISTS bs_warehouse (
  warehouse_id INT NOT NULL AUTO_INCREMENT,
  warehouse_code VARCHAR(255) NULL,
  warehouse_name VARCHAR(255) NULL,
  warehouse_interface VARCHAR(255) NULL,
  warehouse_ctype VARCHAR(255) NULL,
  warehouse_btype VARCHAR(255) NULL,
  area_code VARCHAR(255) NULL,
  area_name VARCHAR(255) NULL,
  warehouse_phone VARCHAR(255) NULL,
  warehouse_addr VARCHAR(255) NULL,
  warehouse_mobile VARCHAR(255) NULL,
  warehouse_url VARCHAR(255) NULL,
  warehouse_remark VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  member_url VARCHAR(255) NULL,
  tginfo_companyurl VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  take_type VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (warehouse_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 地址对照（bs_address_contrast）：渠道地址对照系统地址 (model BsAddressContrast)
CREATE TABLE IF NOT EXISTS bs_address_contrast (
  address_contrast_id INT NOT NULL AUTO_INCREMENT,
  address_contrast_code VARCHAR(255) NULL,
  address_three_code VARCHAR(255) NULL,
  address_three_name VARCHAR(255) NULL,
  address_three_parentcode VARCHAR(255) NULL,
  address_three_parentcode_detail VARCHAR(255) NULL,
  address_three_parentname_detail VARCHAR(255) NULL,
  address_three_level VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  contrast_type VARCHAR(255) NULL,
  address_code VARCHAR(255) NULL,
  address_name VARCHAR(255) NULL,
  address_remark VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (address_contrast_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
