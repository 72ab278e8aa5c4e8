-- skshu bridge (318_skshu), its sks half: characteristic values, markups, colours, combos, distributions, prices, source data,
-- special rules, white lists, address unbinding; columns are the models' properties in snake_case (sks_atn: chint.sql's,
-- the same columns)
CREATE TABLE IF NOT EXISTS sks_category_markup_conf (
  id INT AUTO_INCREMENT PRIMARY KEY,
  appmanage_icode VARCHAR(255),
  dzxl VARCHAR(255),
  requestid VARCHAR(255),
  tenant_code VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_category_markup (
  id INT AUTO_INCREMENT PRIMARY KEY,
  appmanage_icode VARCHAR(255),
  dzxl VARCHAR(255),
  requestid VARCHAR(255),
  tenant_code VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_colorinfo (
  id VARCHAR(255),
  appmanage_icode VARCHAR(255),
  colorno VARCHAR(255),
  requestid VARCHAR(255),
  tenant_code VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_combo_config (
  id VARCHAR(255),
  appmanage_icode VARCHAR(255),
  requestid VARCHAR(255),
  tenant_code VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_dis_userdata (
  id INT AUTO_INCREMENT PRIMARY KEY,
  appmanage_icode VARCHAR(255),
  data_code VARCHAR(255),
  tenant_code VARCHAR(255),
  data_state VARCHAR(255),
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_distribution (
  id INT AUTO_INCREMENT PRIMARY KEY,
  appmanage_icode VARCHAR(255),
  dzxl VARCHAR(255),
  requestid VARCHAR(255),
  tenant_code VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_factory_price (
  id VARCHAR(255),
  appmanage_icode VARCHAR(255),
  effectime DATETIME,
  invalidtime DATETIME,
  material VARCHAR(255),
  materialname VARCHAR(255),
  price DECIMAL(18,4),
  requestid VARCHAR(255),
  suppliername VARCHAR(255),
  supplierno VARCHAR(255),
  tenant_code VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_mat (
  id INT AUTO_INCREMENT PRIMARY KEY,
  appmanage_icode VARCHAR(255),
  requestid VARCHAR(255),
  tenant_code VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_order_markup (
  id INT AUTO_INCREMENT PRIMARY KEY,
  addamt DECIMAL(18,4),
  appmanage_icode VARCHAR(255),
  dzxl VARCHAR(255),
  requestid VARCHAR(255),
  tenant_code VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_price (
  id VARCHAR(255),
  appmanage_icode VARCHAR(255),
  requestid VARCHAR(255),
  tenant_code VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_resprice_colorprice (
  id VARCHAR(255),
  appmanage_icode VARCHAR(255),
  colorname VARCHAR(255),
  oprice DECIMAL(18,4),
  requestid VARCHAR(255),
  tenant_code VARCHAR(255),
  wprice DECIMAL(18,4),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_resprice_colorsaleprice (
  id VARCHAR(255),
  appmanage_icode VARCHAR(255),
  baseprice DECIMAL(18,4),
  colorid VARCHAR(255),
  custid VARCHAR(255),
  effectivedate DATETIME,
  enddate DATETIME,
  prodid VARCHAR(255),
  requestid VARCHAR(255),
  state VARCHAR(255),
  tenant_code VARCHAR(255),
  version VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_resprice_departmentprice (
  id VARCHAR(255),
  requestid VARCHAR(255),
  rn INT,
  changetype VARCHAR(255),
  channeltype VARCHAR(255),
  prodid VARCHAR(255),
  deptid VARCHAR(255),
  deptrate DECIMAL(18,4),
  sprice DECIMAL(18,4),
  baseprice DECIMAL(18,4),
  effectivedate DATETIME,
  enddate DATETIME,
  state VARCHAR(255),
  version VARCHAR(255),
  tenant_code VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_resprice_exfactoryprice (
  id VARCHAR(255),
  requestid VARCHAR(255),
  oa_requestid VARCHAR(255),
  rn INT,
  changetype VARCHAR(255),
  channeltype VARCHAR(255),
  prodid VARCHAR(255),
  distprice DECIMAL(18,4),
  baseprice DECIMAL(18,4),
  effectivedate DATETIME,
  enddate DATETIME,
  state VARCHAR(255),
  version VARCHAR(255),
  tenant_code VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_resprice_projectprice (
  id VARCHAR(255),
  appmanage_icode VARCHAR(255),
  begindate DATETIME,
  enddate DATETIME,
  price DECIMAL(18,4),
  productname VARCHAR(255),
  productno VARCHAR(255),
  proname VARCHAR(255),
  prono VARCHAR(255),
  requestid VARCHAR(255),
  syb VARCHAR(255),
  tenant_code VARCHAR(255),
  tpcntc VARCHAR(255),
  tpcode VARCHAR(255),
  tptypenm VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_resprice_specialprice (
  id VARCHAR(255),
  appmanage_icode VARCHAR(255),
  baseprice DECIMAL(18,4),
  custid VARCHAR(255),
  custrate DECIMAL(18,4),
  effectivedate DATETIME,
  enddate DATETIME,
  identifying VARCHAR(255),
  oa_requestid VARCHAR(255),
  prodid VARCHAR(255),
  requestid VARCHAR(255),
  state VARCHAR(255),
  tenant_code VARCHAR(255),
  version VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_sg_config (
  id VARCHAR(255),
  requestid VARCHAR(255),
  tenant_code VARCHAR(255),
  cpzl VARCHAR(255),
  cpzlcode VARCHAR(255),
  cpxl VARCHAR(255),
  cpxlcode VARCHAR(255),
  bomid VARCHAR(255),
  bomiddesc VARCHAR(255),
  zdfhl VARCHAR(255),
  zcfhl VARCHAR(255),
  shlx VARCHAR(255),
  zdcfcs VARCHAR(255),
  sqbm VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_source_citylevel (
  id VARCHAR(255),
  category VARCHAR(255),
  categoryname VARCHAR(255),
  subcategory VARCHAR(255),
  subcategoryname VARCHAR(255),
  minorcategory VARCHAR(255),
  minorcategoryname VARCHAR(255),
  storeid VARCHAR(255),
  citylevel VARCHAR(255),
  tenant_code VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_source_custtypelaunch (
  id VARCHAR(255),
  category VARCHAR(255),
  categoryname VARCHAR(255),
  subcategory VARCHAR(255),
  subcategoryname VARCHAR(255),
  minorcategory VARCHAR(255),
  minorcategoryname VARCHAR(255),
  storeid VARCHAR(255),
  customertype VARCHAR(255),
  tenant_code VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_source_configuration (
  configuration_id INT AUTO_INCREMENT PRIMARY KEY,
  request_id VARCHAR(255),
  group_name VARCHAR(255),
  group_code VARCHAR(255),
  member_code VARCHAR(255),
  member_name VARCHAR(255),
  configuration_remark VARCHAR(255),
  tenant_code VARCHAR(255),
  freight_start DATETIME,
  freight_end DATETIME,
  userinfo_opcode VARCHAR(255),
  userinfo_opcode1 VARCHAR(255),
  userinfo_opcode2 VARCHAR(255),
  depart_name VARCHAR(255),
  depart_ocode VARCHAR(255),
  depart_code VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_source_freight (
  freight_id INT AUTO_INCREMENT PRIMARY KEY,
  request_id VARCHAR(255),
  freight_name VARCHAR(255),
  freight_type VARCHAR(255),
  member_code VARCHAR(255),
  member_name VARCHAR(255),
  freight_remark VARCHAR(255),
  tenant_code VARCHAR(255),
  freight_start DATETIME,
  freight_end DATETIME,
  freight_mem VARCHAR(255),
  freight_tel VARCHAR(255),
  province_code VARCHAR(255),
  water_price DECIMAL(18,4),
  oily_price DECIMAL(18,4),
  province_name VARCHAR(255),
  city_type VARCHAR(255),
  syb VARCHAR(255),
  area_name VARCHAR(255),
  city_name VARCHAR(255),
  city_code VARCHAR(255),
  area_code VARCHAR(255),
  company_address VARCHAR(255),
  depart_code VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_source_newtype (
  id VARCHAR(255),
  requestid VARCHAR(255),
  typeid VARCHAR(255),
  upcodeid VARCHAR(255),
  codeid VARCHAR(255),
  codename VARCHAR(255),
  grade VARCHAR(255),
  rn INT,
  tenant_code VARCHAR(255),
  newtypecode VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_source_orgunit (
  id VARCHAR(255),
  pid VARCHAR(255),
  objname VARCHAR(255),
  requestid VARCHAR(255),
  rn INT,
  tenant_code VARCHAR(255),
  orgunitcode VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_source_prod (
  id VARCHAR(255),
  throwtype VARCHAR(255),
  province VARCHAR(255),
  sellflag VARCHAR(255),
  deptid VARCHAR(255),
  custid VARCHAR(255),
  createdate VARCHAR(255),
  requestid VARCHAR(255),
  prodid VARCHAR(255),
  state VARCHAR(255),
  rn INT,
  applydept VARCHAR(255),
  tenant_code VARCHAR(255),
  memo VARCHAR(255),
  prodcode VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_source_prodsmall (
  id VARCHAR(255),
  throwtype VARCHAR(255),
  province VARCHAR(255),
  sellflag VARCHAR(255),
  deptid VARCHAR(255),
  custid VARCHAR(255),
  createdate VARCHAR(255),
  requestid VARCHAR(255),
  prodid VARCHAR(255),
  state VARCHAR(255),
  rn INT,
  applydept VARCHAR(255),
  tenant_code VARCHAR(255),
  prodsmallcode VARCHAR(255),
  memo VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_source_profitcenter (
  id VARCHAR(255),
  appmanage_icode VARCHAR(255),
  requestid VARCHAR(255),
  tenant_code VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_source_selectitem (
  id VARCHAR(255),
  appmanage_icode VARCHAR(255),
  requestid VARCHAR(255),
  tenant_code VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_source_selectitem1 (
  id VARCHAR(255),
  appmanage_icode VARCHAR(255),
  requestid VARCHAR(255),
  tenant_code VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_uf_specialrules (
  appmanage_icode VARCHAR(255),
  project_code VARCHAR(255),
  specialrules_code VARCHAR(255),
  specialrules_id INT AUTO_INCREMENT PRIMARY KEY,
  tenant_code VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_unbinding_address (
  address_member VARCHAR(255),
  appmanage_icode VARCHAR(255),
  audit_memo VARCHAR(255),
  audit_reason VARCHAR(255),
  depart_code VARCHAR(255),
  project_code VARCHAR(255),
  tenant_code VARCHAR(255),
  unbinding_address_code VARCHAR(255),
  unbinding_address_id INT AUTO_INCREMENT PRIMARY KEY,
  user_code VARCHAR(255),
  user_name VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_whitelist (
  id INT AUTO_INCREMENT PRIMARY KEY,
  appmanage_icode VARCHAR(255),
  projtid VARCHAR(255),
  tenant_code VARCHAR(255),
  whitelist_code VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS um_unbinding_address (
  appmanage_icode VARCHAR(255),
  tenant_code VARCHAR(255),
  unbinding_address_code VARCHAR(255),
  unbinding_address_id INT AUTO_INCREMENT PRIMARY KEY,
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_dis_allprod (
  id VARCHAR(255),
  appmanage_icode VARCHAR(255),
  custid VARCHAR(255),
  deptid VARCHAR(255),
  priceset_nprice DECIMAL(18,4),
  prodtype VARCHAR(255),
  property1 VARCHAR(255),
  property2 VARCHAR(255),
  property3 VARCHAR(255),
  property4 VARCHAR(255),
  property5 VARCHAR(255),
  property6 VARCHAR(255),
  province VARCHAR(255),
  requestid VARCHAR(255),
  sellflag VARCHAR(255),
  tenant_code VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_source_bomtype (
  id VARCHAR(255),
  requestid VARCHAR(255),
  typecode VARCHAR(255),
  typename VARCHAR(255),
  typeleve VARCHAR(255),
  prodlevel VARCHAR(255),
  prodbrand VARCHAR(255),
  prodkind VARCHAR(255),
  uptype VARCHAR(255),
  showname VARCHAR(255),
  orgunit VARCHAR(255),
  rn INT,
  tenant_code VARCHAR(255),
  bomtypecode VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_source_category (
  id VARCHAR(255),
  throwtype VARCHAR(255),
  province VARCHAR(255),
  sellflag VARCHAR(255),
  deptid VARCHAR(255),
  createdate VARCHAR(255),
  prodtype VARCHAR(255),
  requestid VARCHAR(255),
  state VARCHAR(255),
  rn INT,
  fprodid VARCHAR(255),
  tenant_code VARCHAR(255),
  categorycode VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_sku_sales (
  appmanage_icode VARCHAR(255),
  business_orderno VARCHAR(255),
  depart_code VARCHAR(255),
  member_code VARCHAR(255),
  member_name VARCHAR(255),
  regular_goods_amt DECIMAL(20,6),
  regular_goods_num INT,
  regular_goods_snunm DECIMAL(20,6),
  sku_sales_code VARCHAR(255),
  sku_sales_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  tenant_code VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_source_areacode (
  id VARCHAR(255),
  objname VARCHAR(255),
  pid VARCHAR(255),
  requestid VARCHAR(255),
  tenant_code VARCHAR(255),
  areacode VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_resource_highvalue (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  appmanage_icode VARCHAR(255),
  prod_id VARCHAR(255),
  requestid VARCHAR(255),
  tenant_code VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_resprice_areaprice (
  id VARCHAR(255),
  appmanage_icode VARCHAR(255),
  areaid VARCHAR(255),
  arearate DECIMAL(20,6),
  baseprice DECIMAL(20,6),
  channeltype VARCHAR(255),
  deptid VARCHAR(255),
  effectivedate DATETIME,
  enddate DATETIME,
  prodid VARCHAR(255),
  requestid VARCHAR(255),
  sprice DECIMAL(20,6),
  state VARCHAR(255),
  tenant_code VARCHAR(255),
  version VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_resprice_color (
  id VARCHAR(255),
  appmanage_icode VARCHAR(255),
  requestid VARCHAR(255),
  tenant_code VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_goods_sales (
  appmanage_icode VARCHAR(255),
  business_orderno VARCHAR(255),
  depart_code VARCHAR(255),
  member_code VARCHAR(255),
  member_name VARCHAR(255),
  regular_goods_amt DECIMAL(20,6),
  regular_goods_num INT,
  regular_goods_snunm DECIMAL(20,6),
  sales_code VARCHAR(255),
  sales_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  tenant_code VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
-- 318's ExRsGoodsServiceImpl: the project prices it keeps (sksProjectPriceService), dates as sent (yyyy-MM-dd)
CREATE TABLE IF NOT EXISTS sks_project_price (
  id VARCHAR(255),
  appmanage_icode VARCHAR(255),
  bisdt VARCHAR(32),
  price DECIMAL(18,4),
  projectid VARCHAR(255),
  remark VARCHAR(255),
  requestid VARCHAR(255),
  standby VARCHAR(255),
  tenant_code VARCHAR(255),
  vondt VARCHAR(32),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
-- a launch rule's kind (0 goods, 1 category, 2 ...), which ExRsGoodsServiceImpl's rule filter reads
ALTER TABLE sks_dis_allprod ADD COLUMN IF NOT EXISTS throwtype VARCHAR(255) NULL;
-- 318's start-up fee rules and their flow (sksStartupFeeRulesService, sksStartupFeeRulesFlowService): a colour's
-- uses on a project, counted up and down by the contracts' KJF lines
CREATE TABLE IF NOT EXISTS sks_startup_fee_rules (
  id INT AUTO_INCREMENT PRIMARY KEY,
  appmanage_icode VARCHAR(255),
  colorno VARCHAR(255),
  project_code VARCHAR(255),
  requestid VARCHAR(255),
  residue_degree INT,
  tenant_code VARCHAR(255),
  used_num INT,
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sks_startup_fee_rules_flow (
  id INT AUTO_INCREMENT PRIMARY KEY,
  appmanage_icode VARCHAR(255),
  colorno VARCHAR(255),
  project_code VARCHAR(255),
  requestid VARCHAR(255),
  residue_degree INT,
  tenant_code VARCHAR(255),
  used_num INT,
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  memo VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;
-- the SKU and the goods a sales row counts (sendSaveOrderSales finds the row by them)
ALTER TABLE sks_sku_sales ADD COLUMN IF NOT EXISTS sku_no VARCHAR(255) NULL;
ALTER TABLE sks_goods_sales ADD COLUMN IF NOT EXISTS goods_no VARCHAR(255) NULL;
