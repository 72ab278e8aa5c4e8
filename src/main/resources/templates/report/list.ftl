<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>report: list</title></head>
<body>
<h1>report: list</h1>
<p><a href="add">add</a></p>
<form action="listQuery.json" onsubmit="return send(this)">
<p><label>projectCode <input name="projectCode"/></label></p>
<p><label>merberPhone <input name="merberPhone"/></label></p>
<p><label>tenantCode <input name="tenantCode"/></label></p>
<p><button>query</button></p>
</form>
<form action="delSave.json" onsubmit="return send(this)">
<p><label>reportId <input name="reportId"/></label></p>
<p><button>delete</button></p>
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
