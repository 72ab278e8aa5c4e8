<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>choicesku: index</title></head>
<body>
<h1>choicesku: index</h1>
<p id="channels"><#if channellist??><#list channellist as c><a href="index?channelCode=${(c.channelCode)!}">${(c.channelName)!} (${(c.channelCode)!})</a> </#list></#if></p>
<p id="classes"><#if pntreeList??><#list pntreeList as p>${(p.pntreeName)!} </#list></#if></p>
<table id="list"><#if list??><#list list as s><tr><td>${(s.skuCode)!}</td><td>${(s.skuName)!}</td><td>${(s.goodsCode)!}</td></tr></#list></#if></table>
<form action="addCart.json" onsubmit="return send(this)">
<p><input type="hidden" name="channelCode" value="${channelCode!}"/><label>skuCode <input name="skuCode"/></label> <label>goodsNum <input name="goodsNum"/></label> <label>channelName <input name="channelName"/></label></p>
<p><button>add to cart</button> <a href="cartInfo">cart</a></p>
</form>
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
