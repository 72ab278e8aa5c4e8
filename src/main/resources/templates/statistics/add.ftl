<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>statistics: add</title></head>
<body>
<h1>statistics: add</h1>
<form action="addSave.json" onsubmit="return send(this)">
<p><label>statisticsCode <input name="statisticsCode"/></label></p>
<p><label>departmentCode <input name="departmentCode"/></label></p>
<p><label>userCode <input name="userCode"/></label></p>
<p><label>projectCode <input name="projectCode"/></label></p>
<p><label>statisticsType <input name="statisticsType"/></label></p>
<p><label>salesAmount <input name="salesAmount"/></label></p>
<p><label>salesRatio <input name="salesRatio"/></label></p>
<p><label>fromNum <input name="fromNum"/></label></p>
<p><label>sbuyNum <input name="sbuyNum"/></label></p>
<p><label>visitNum <input name="visitNum"/></label></p>
<p><label>tradeNum <input name="tradeNum"/></label></p>
<p><label>tenantCode <input name="tenantCode"/></label></p>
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
