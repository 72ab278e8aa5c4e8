<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>goods: goodsdetil</title></head>
<body>
<h1>goods: goodsdetil</h1>
<p id="goods">${(rs.goodsCode)!} ${(rs.goodsName)!}</p>
<p id="sku">${(sku.skuCode)!} ${(sku.skuName)!} ${(sku.pricesetNprice)!} ${(sku.goodsSupplynum)!}</p>
<p id="brand">${(bsBrand.brandName)!}</p>
<p id="codes">${goodsCode!} ${spuCode!} ${skuCode!}</p>
<ul id="properties"><#if prosMap??><#list prosMap?values as p><li>${(p.propertiesCode)!} ${(p.propertiesName)!}:<#if p.propertiesOptionList??><#list p.propertiesOptionList as o> ${(o.propertiesOptionName)!}</#list></#if></li></#list></#if></ul>
<p id="skuProperties"><#if skuMap??><#list skuMap?keys as k>${k}:${skuMap[k]} </#list></#if></p>
<ul id="files"><#if fileList??><#list fileList as f><li>${(f.fileUrl)!}</li></#list></#if></ul>
<form action="goodsdetilSku" onsubmit="return send(this)"><p><input type="hidden" name="goodsCode" value="${goodsCode!}"/><label>skuProperties <input name="skuProperties"/></label> <button>sku</button></p></form>
<pre id="result"></pre>
<script>
function send(form) {
	fetch(form.getAttribute("action"), {method: "POST", body: new URLSearchParams(new FormData(form))})
		.then(function(r) { return r.json(); })
		.then(function(j) { document.getElementById("result").textContent = JSON.stringify(j); });
	return false;
}
</script>
</body>
</html>
