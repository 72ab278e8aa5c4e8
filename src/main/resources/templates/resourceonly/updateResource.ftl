<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>resourceonly: updateResource</title></head>
<body>
<h1>resourceonly: updateResource</h1>
<#if outsiders??><p>outsiders</p></#if>
<#if resourceGoods??><p id="goods">${(resourceGoods.goodsId)!} ${(resourceGoods.goodsCode)!} ${(resourceGoods.goodsName)!} ${(resourceGoods.dataState)!}</p></#if>
<table id="skuList"><#if skuList??><#list skuList as s><tr><td>${(s.skuId)!}</td><td>${(s.skuCode)!}</td><td>${(s.skuName)!}</td><td>${(s.pricesetNprice)!}</td><td>${(s.goodsNum)!}</td></tr></#list></#if></table>
<#if spu??><p>spu: ${(spu.spuCode)!}</p></#if>
<#if fileList??><p>pictures: <#list fileList as f>${(f.filePath)!} </#list></p></#if>
<pre id="result"></pre>
<script>
function send(form) {
	fetch(form.getAttribute("action"), {method: "POST", body: new FormData(form)})
		.then(function(r) { return r.json(); })
		.then(function(j) { document.getElementById("result").textContent = JSON.stringify(j); });
	return false;
}
</script>
</body>
</html>
