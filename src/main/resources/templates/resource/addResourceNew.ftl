<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>resource: addResourceNew</title></head>
<body>
<h1>resource: addResourceNew</h1>
<p>members: <#if merberList??><#list merberList as m>${(m.merberCode)!}=${(m.merberName)!} </#list></#if></p>
<p>classes: <#if pntreeList??><#list pntreeList as p>${(p.pntreeCode)!}=${(p.pntreeName)!} </#list></#if></p>
<p>saleChannel: ${saleChannel!}</p>
<form action="saveResourceFile.json" onsubmit="return send(this)" enctype="multipart/form-data">
<p><label>goodsName <input name="goodsName" value=""/></label> <label>class <select name="pntreeCode" onchange="this.form.pntreeName.value = this.selectedIndex > 0 ? this.options[this.selectedIndex].text : ''"><option value=""></option><#if pntreeList??><#list pntreeList as p><option value="${(p.pntreeCode)!}">${(p.pntreeName)!}</option></#list></#if></select></label><input type="hidden" name="pntreeName" value=""/>
<#-- the goods' channel: PLATFORM_GOODS, the one the goods list shows --><input type="hidden" name="channelCode" value="0"/>
<label>spuCode <input name="spuCode" value=""/></label> <label>memberCode <input name="memberCode"/></label> <label>memberName <input name="memberName"/></label></p>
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
