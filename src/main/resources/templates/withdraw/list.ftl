<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>withdrawals</title></head>
<body>
<h1>withdrawals</h1>
<p><a href="add">add</a></p>
<form id="query" action="listQuery.json" onsubmit="return send(this)">
<p><label>page <input name="page" value="1"/></label> <label>rows <input name="rows" value="30"/></label> <button>query</button></p>
</form>
<form action="delSave.json" onsubmit="return send(this)">
<p><label>withdrawId <input name="withdrawId"/></label> <button>delete</button></p>
</form>
<form action="stateSave.json" onsubmit="return send(this)">
<p><label>withdrawId <input name="withdrawId"/></label> <label>dataState <input name="dataState"/></label> <label>oldDataState <input name="oldDataState"/></label> <button>change state</button></p>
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
