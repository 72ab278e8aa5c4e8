<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>sendgoods: index</title></head>
<body>
<h1>sendgoods: index</h1>
<form action="index"><p><label>contractBillcode <input name="contractBillcode" value="${contractBillcode!}"/></label> <label>dataState <input name="dataState" value="${dataState!}"/></label> <button>search</button></p></form>
<#if mmMberextend??><p>member: ${(mmMberextend.merberCode)!}</p></#if>
<table id="list"><#if list??><#list list as oc><tr><td>${(oc.contractBillcode)!}</td><td>${(oc.memberBname)!}</td><td>${(oc.contractMoney)!}</td><td>${(oc.dataState)!}</td><td><a href="getIndentInfo?contractBillcode=${(oc.contractBillcode)!}">view</a> <a href="getallocation?contractBillcode=${(oc.contractBillcode)!}">allocate</a></td></tr></#list></#if></table>
<form action="offlineSend.json" onsubmit="return send(this)">
<p><label>contractBillcode <input name="contractBillcode"/></label> <label>packageMode <input name="packageMode"/></label> <label>packageName <input name="packageName"/></label> <label>packageBillno <input name="packageBillno"/></label></p>
<p><button>send offline</button> <button formaction="sendGoods.json">send from stock</button></p>
</form>
<form action="canseContract.json" onsubmit="return send(this)">
<p><label>contractBillcode <input name="contractBillcode"/></label> <button>cancel</button></p>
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
