<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>property: receivablesRecord</title></head>
<body>
<h1>property: receivablesRecord</h1>
<p>capital ${customerCapitalCode!} paid ${listCount!} amount ${amountCount!}</p>
<table>
<#if receivablesRecords??><#list receivablesRecords as r><tr><td>${r.receivablesRecordCode!}</td><td>${r.receivablesType!}</td><td>${r.receivablesAmount!}</td><td>${r.memo!}</td></tr>
</#list></#if></table>
<form action="receivables/record/save.json" onsubmit="return send(this)">
<p><label>customerCapitalCode <input name="customerCapitalCode"/></label></p>
<p><label>receivablesType <input name="receivablesType"/></label></p>
<p><label>opBilltype <input name="opBilltype"/></label></p>
<p><label>receivablesAmount <input name="receivablesAmount"/></label></p>
<p><button>save</button></p>
</form>
<pre id="result"></pre>
<script>
function send(form) {
	fetch(form.getAttribute("action"), {method: "POST", headers: {"Content-Type": "application/json"},
		body: JSON.stringify(Object.fromEntries(new FormData(form)))})
		.then(function(r) { return r.json(); })
		.then(function(j) { document.getElementById("result").textContent = JSON.stringify(j); });
	return false;
}
</script>
</body>
</html>
