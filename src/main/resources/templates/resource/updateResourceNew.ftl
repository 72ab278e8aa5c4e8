<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>resource: updateResourceNew</title></head>
<body>
<h1>resource: updateResourceNew</h1>
<#if outsiders??><p>outsiders</p></#if>
<#if resourceGoods??><p id="goods">${(resourceGoods.goodsId)!} ${(resourceGoods.goodsCode)!} ${(resourceGoods.goodsName)!} ${(resourceGoods.dataState)!}</p></#if>
<table id="skuList"><#if skuList??><#list skuList as s><tr><td>${(s.skuId)!}</td><td>${(s.skuCode)!}</td><td>${(s.skuName)!}</td><td>${(s.pricesetNprice)!}</td><td>${(s.goodsNum)!}</td></tr></#list></#if></table>
<#if spu??><p>spu: ${(spu.spuCode)!}</p></#if>
<#if fileList??><p>pictures: <#list fileList as f>${(f.filePath)!} </#list></p></#if>
<p>members: <#if merberList??><#list merberList as m>${(m.merberCode)!}=${(m.merberName)!} </#list></#if></p>
<p>classes: <#if pntreeList??><#list pntreeList as p>${(p.pntreeCode)!}=${(p.pntreeName)!} </#list></#if></p>
<p>saleChannel: ${saleChannel!}</p>
<form action="updateResource.json" onsubmit="return send(this)" enctype="multipart/form-data">
<input type="hidden" name="goodsId" value="${(resourceGoods.goodsId)!}"/><input type="hidden" name="goodsCode" value="${(resourceGoods.goodsCode)!}"/><input type="hidden" name="imgId" value=""/><input type="hidden" name="imgData" value=""/>
<p><label>goodsName <input name="goodsName" value="${(resourceGoods.goodsName)!}"/></label> <label>pntreeCode <input name="pntreeCode" value="${(resourceGoods.pntreeCode)!}"/></label>
<label>spuCode <input name="spuCode" value="${(resourceGoods.spuCode)!}"/></label> <label>memberCode <input name="memberCode"/></label> <label>memberName <input name="memberName"/></label></p>
<p><label>skus (JSON: a title row, then "name,price,make price,base price,number,goods no,barcode") <textarea name="skus"></textarea></label></p>
<p><label>pictures <input type="file" name="file" multiple/></label> <button>save</button></p>
</form>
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
