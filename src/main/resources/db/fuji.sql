-- 079_fuji: the retail system's records as its mappers read them (brands, categories, goods, shop goods,
-- shops, shop stock, price changes); columns are the models' properties

CREATE TABLE IF NOT EXISTS inf_brand (
	brandid INT,
	brandname VARCHAR(255),
	KEY idx_inf_brand_id (brandid)
);

CREATE TABLE IF NOT EXISTS inf_category (
	categoryid INT,
	categoryname VARCHAR(255),
	deptlevelid INT,
	headcatid INT,
	KEY idx_inf_category_id (categoryid)
);

CREATE TABLE IF NOT EXISTS inf_goods (
	goodsid VARCHAR(255),
	goodscode VARCHAR(255),
	goodsname VARCHAR(255),
	barcode VARCHAR(255),
	brandid INT,
	categoryid INT,
	tcatid VARCHAR(255),
	goodsspec VARCHAR(255),
	unitname VARCHAR(255),
	goodsweight INT,
	producingarea VARCHAR(255),
	saletaxrate DECIMAL(18,4),
	advicecost DECIMAL(18,4),
	adviceprice DECIMAL(18,4),
	KEY idx_inf_goods_id (goodsid)
);

CREATE TABLE IF NOT EXISTS inf_goodsshop (
	shopid VARCHAR(255),
	goodsid VARCHAR(255),
	KEY idx_inf_goodsshop_id (shopid, goodsid)
);

CREATE TABLE IF NOT EXISTS inf_shop (
	shopid VARCHAR(255),
	shopname VARCHAR(255),
	shoplname VARCHAR(255),
	headshopid VARCHAR(255),
	shopstatus SMALLINT,
	shoptype SMALLINT,
	shopform VARCHAR(255),
	sizeclass VARCHAR(255),
	shopclass VARCHAR(255),
	shoplevel VARCHAR(255),
	commercecircle VARCHAR(255),
	league VARCHAR(255),
	brand VARCHAR(255),
	pricegroup VARCHAR(255),
	shopzonex VARCHAR(255),
	dmsid VARCHAR(255),
	zdmsid VARCHAR(255),
	omsid VARCHAR(255),
	imsid VARCHAR(255),
	posid VARCHAR(255),
	shoptypex VARCHAR(255),
	purchasetypex VARCHAR(255),
	ownershopidx VARCHAR(255),
	dcshopid VARCHAR(255),
	fdcshopid VARCHAR(255),
	havewms VARCHAR(255),
	workingfloor INT,
	floorcount INT,
	workforce INT,
	acreage DECIMAL(18,4),
	showsize DECIMAL(18,4),
	manager VARCHAR(255),
	zipcode VARCHAR(255),
	telephone VARCHAR(255),
	email VARCHAR(255),
	businesslicensefullname VARCHAR(255),
	deliveryaddress VARCHAR(255),
	deliveryphone VARCHAR(255),
	businesshours VARCHAR(255),
	cashregistercnt INT,
	openingtime DATETIME,
	bookno VARCHAR(255),
	subject VARCHAR(255),
	note VARCHAR(255),
	omstypeid INT,
	agenttype INT,
	lasttime DATETIME,
	KEY idx_inf_shop_id (shopid)
);

CREATE TABLE IF NOT EXISTS infdb_shopstock (
	shopid VARCHAR(255),
	goodsid VARCHAR(255),
	qty DECIMAL(18,4),
	cost DECIMAL(18,4),
	tenant_code VARCHAR(255),
	KEY idx_infdb_shopstock_id (shopid, goodsid)
);

CREATE TABLE IF NOT EXISTS view_elabal_send (
	shopid VARCHAR(255),
	goodsid INT,
	goodsname VARCHAR(255),
	oldprice DECIMAL(18,4),
	newprice DECIMAL(18,4),
	gendate VARCHAR(255),
	flag TINYINT(1),
	KEY idx_view_elabal_send_id (shopid, goodsid)
);
