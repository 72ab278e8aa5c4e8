<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>house: list</title></head>
<body>
<h1>house: list</h1>
<p><a href="add">add</a></p>
<form action="listQuery.json" onsubmit="return send(this)">
<p><label>projectCode <input name="projectCode"/></label></p>
<p><label>houseCode <input name="houseCode"/></label></p>
<p><label>houseName <input name="houseName"/></label></p>
<p><button>query</button></p>
</form>
<form action="delSave.json" onsubmit="return send(this)">
<p><label>houseId <input name="houseId"/></label></p>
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
