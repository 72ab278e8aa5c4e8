<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>publicPoolRpt: list</title></head>
<body>
<h1>publicPoolRpt: list</h1>
<p><a href="add">add</a></p>
<form action="listQuery.json" onsubmit="return send(this)">
<p><label>publicPoolCode <input name="publicPoolCode"/></label></p>
<p><label>reportCode <input name="reportCode"/></label></p>
<p><label>projectCode <input name="projectCode"/></label></p>
<p><button>query</button></p>
</form>
<form action="stateSave.json" onsubmit="return send(this)">
<p><label>publicPoolRptId <input name="publicPoolRptId"/></label></p>
<p><label>dataState <input name="dataState"/></label></p>
<p><label>oldDataState <input name="oldDataState"/></label></p>
<p><button>state</button></p>
</form>
<form action="delSave.json" onsubmit="return send(this)">
<p><label>publicPoolRptId <input name="publicPoolRptId"/></label></p>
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
