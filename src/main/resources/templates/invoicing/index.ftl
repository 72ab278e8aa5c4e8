<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>invoicing: index</title></head>
<body>
<h1>invoicing: index</h1>
<form action="getSkubyBarcode.json" onsubmit="return send(this)">
<p><label>skuBarcode <input name="skuBarcode"/></label> <button>find</button></p>
</form>
<form action="getMemberByphone.json" onsubmit="return send(this)">
<p><label>mbuserPhone <input name="mbuserPhone"/></label> <button>find</button></p>
</form>
<form action="saveContract.json" onsubmit="return send(this)">
<p><label>memberCode <input name="memberCode"/></label></p>
<p><label>memberName <input name="memberName"/></label></p>
<p><label>mbuserPhone <input name="mbuserPhone"/></label></p>
<p><label>skuCodes <input name="skuCodes"/></label></p>
<p><label>goodsNums <input name="goodsNums"/></label></p>
<p><label>isdeductible <input name="isdeductible"/></label></p>
<p><button>save</button></p>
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
