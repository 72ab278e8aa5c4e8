-- 382_model: 应用分类、应用模型及参数、产品与模型设值、属性与选项 (apptypeService, appmodelService, appmodelParamService,
-- appmodelValueService, productService, propertyService, propertyValueService, optionService, optionValueService);
-- loaded at every start, re-runnable

-- 应用模型（mr_appmodel） (model MrAppmodel)
CREATE TABLE IF NOT EXISTS mr_appmodel (
  appmodel_id INT NOT NULL AUTO_INCREMENT,
  appmodel_code VARCHAR(255) NULL,
  appmanage_apptype VARCHAR(255) NULL,
  property_code VARCHAR(255) NULL,
  appmodel_order INT NULL,
  appmodel_ext1 VARCHAR(255) NULL,
  appmodel_ext2 VARCHAR(255) NULL,
  appmodel_ext3 VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (appmodel_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 应用模型设值（mr_appmodel_value） (model MrAppmodelValue)
CREATE TABLE IF NOT EXISTS mr_appmodel_value (
  appmodel_value_id INT NOT NULL AUTO_INCREMENT,
  appmodel_value_code VARCHAR(255) NULL,
  product_code VARCHAR(255) NULL,
  appmodel_code VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  appmanage_apptype VARCHAR(255) NULL,
  param_name VARCHAR(255) NULL,
  param_value VARCHAR(255) NULL,
  param_value2 VARCHAR(255) NULL,
  appmodel_value_ext1 VARCHAR(255) NULL,
  appmodel_value_ext2 VARCHAR(255) NULL,
  appmodel_value_ext3 VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (appmodel_value_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 应用模型设值明细（mr_appmodel_valueapp） (model MrAppmodelValueapp)
CREATE TABLE IF NOT EXISTS mr_appmodel_valueapp (
  appmodel_valueapp_id INT NOT NULL AUTO_INCREMENT,
  appmodel_valueapp_code VARCHAR(255) NULL,
  appmodel_value_code VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  param_name VARCHAR(255) NULL,
  param_value VARCHAR(255) NULL,
  param_value2 VARCHAR(255) NULL,
  appmodel_value_ext1 VARCHAR(255) NULL,
  appmodel_value_ext2 VARCHAR(255) NULL,
  appmodel_value_ext3 VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (appmodel_valueapp_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 应用分类（mr_apptype） (model MrApptype)
CREATE TABLE IF NOT EXISTS mr_apptype (
  apptype_id INT NOT NULL AUTO_INCREMENT,
  appmanage_apptype VARCHAR(255) NULL,
  appmanage_papptype VARCHAR(255) NULL,
  apptype_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (apptype_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 分类选项模型（mr_option） (model MrOption)
CREATE TABLE IF NOT EXISTS mr_option (
  option_id INT NOT NULL AUTO_INCREMENT,
  option_code VARCHAR(255) NULL,
  option_name VARCHAR(255) NULL,
  appmanage_apptype VARCHAR(255) NULL,
  property_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (option_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 分类选项模型设置值（mr_option_value） (model MrOptionValue)
CREATE TABLE IF NOT EXISTS mr_option_value (
  option_value_id INT NOT NULL AUTO_INCREMENT,
  option_value_code VARCHAR(255) NULL,
  option_code VARCHAR(255) NULL,
  product_code VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  appmanage_apptype VARCHAR(255) NULL,
  property_code VARCHAR(255) NULL,
  option_value VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (option_value_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 产品（mr_product） (model MrProduct)
CREATE TABLE IF NOT EXISTS mr_product (
  product_id INT NOT NULL AUTO_INCREMENT,
  product_code VARCHAR(255) NULL,
  product_name VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  appmanage_apptype VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (product_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 属性列表（mr_property） (model MrProperty)
CREATE TABLE IF NOT EXISTS mr_property (
  property_id INT NOT NULL AUTO_INCREMENT,
  property_code VARCHAR(255) NULL,
  property_name VARCHAR(255) NULL,
  property_innum INT NULL,
  property_display_type INT NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (property_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 属性列表值（mr_property_value） (model MrPropertyValue)
CREATE TABLE IF NOT EXISTS mr_property_value (
  property_value_id INT NOT NULL AUTO_INCREMENT,
  property_value_code VARCHAR(255) NULL,
  property_code VARCHAR(255) NULL,
  property_value_name VARCHAR(255) NULL,
  property_value VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (property_value_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 应用模型参数（mr_appmodel_param） (model MrAppmodelParam)
CREATE TABLE IF NOT EXISTS mr_appmodel_param (
  appmodel_param_id INT NOT NULL AUTO_INCREMENT,
  appmodel_param_code VARCHAR(255) NULL,
  appmodel_code VARCHAR(255) NULL,
  appmanage_apptype VARCHAR(255) NULL,
  param_name VARCHAR(255) NULL,
  param_matcing_class VARCHAR(255) NULL,
  param_input INT NULL,
  param_search INT NULL,
  param_innum INT NULL,
  appmodel_param_ext1 VARCHAR(255) NULL,
  appmodel_param_ext2 VARCHAR(255) NULL,
  appmodel_param_ext3 VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (appmodel_param_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
