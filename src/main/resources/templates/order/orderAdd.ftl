<#setting number_format="computer">
<h1>order: orderAdd</h1>
<table id="goods"><#if list??><#list list as g><tr><td>${(g.goodsCode)!}</td><td>${(g.skuCode)!}</td><td>${(g.goodsName)!}</td><td>${(g.pricesetNprice)!}</td></tr></#list></#if></table>
<form action="orderSave.json" onsubmit="return send(this)">
<p><input name="goodsCode"/> <input name="goodsNum"/> <input name="mbuserPhone"/> <input name="verCode"/> <button>save</button></p>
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
