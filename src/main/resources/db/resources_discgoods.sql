-- goods resources (458-468_resources): records linking a source goods to the goods made from it (model RsDiscgoods, RsDiscgoodsServiceImpl)

-- 代发商品关联 (model RsDiscgoods)
CREATE TABLE IF NOT EXISTS rs_discgoods (
  discgoods_id INT NOT NULL AUTO_INCREMENT,
  discgoods_code VARCHAR(255) NULL,
  goods_oldcode VARCHAR(255) NULL,
  goods_nextcode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  goods_pro VARCHAR(255) NULL,
  goods_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (discgoods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
