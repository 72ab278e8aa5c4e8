<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>documents</title></head>
<body>
<h1>documents: list</h1>
<p><a href="add">add</a></p>
<form id="query" action="listQuery.json" onsubmit="return query(this)">
<p><label>page <input name="page" value="1"/></label> <label>rows <input name="rows" value="30"/></label> <button>query</button></p>
</form>
<table id="rows"><tr><th>doclistId</th><th>doclistCode</th><th>doclistTitle</th><th>dataState</th></tr></table>
<form action="delSave.json" onsubmit="return send(this)">
<p><label>doclistId <input name="doclistId"/></label> <button>delete</button></p>
</form>
<form action="stateSave.json" onsubmit="return send(this)">
<p><label>doclistId <input name="doclistId"/></label> <label>dataState <input name="dataState"/></label> <label>oldDataState <input name="oldDataState"/></label> <button>change state</button></p>
</form>
<script>
var cols = ["doclistId", "doclistCode", "doclistTitle", "dataState"];
function query(form) {
	fetch(form.getAttribute("action"), {method: "POST", body: new URLSearchParams(new FormData(form))})
		.then(function(r) { return r.json(); })
		.then(function(j) {
			var t = document.getElementById("rows");
			(j.rows || j.list || []).forEach(function(row) {
				var tr = t.insertRow();
				cols.forEach(function(c) { tr.insertCell().textContent = row[c] == null ? "" : row[c]; });
			});
		});
	return false;
}
query(document.getElementById("query"));
</script>
<pre id="result"></pre>
<script>
function send(form) {
	var body = form.enctype == "multipart/form-data" ? new FormData(form) : new URLSearchParams(new FormData(form));
	fetch(form.getAttribute("action"), {method: "POST", body: body})
		.then(function(r) { return r.json(); })
		.then(function(j) { document.getElementById("result").textContent = JSON.stringify(j); });
	return false;
}
</script>
</body>
</html>
