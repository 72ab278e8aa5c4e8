<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>dd: add</title></head>
<body>
<h1>dd: add</h1>
<form action="addSave.json" onsubmit="return send(this)">
<p><label>ddTable <input name="ddTable"/></label></p>
<p><label>ddColumn <input name="ddColumn"/></label></p>
<p><label>ddCode <input name="ddCode"/></label></p>
<p><label>ddValue <input name="ddValue"/></label></p>
<p><label>ddRemark <input name="ddRemark"/></label></p>
<p><label>ddOrder <input name="ddOrder"/></label></p>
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
