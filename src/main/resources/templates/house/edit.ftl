<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>house: edit</title></head>
<body>
<h1>house: edit</h1>
<pre id="house">${houseReBean!}</pre>
<form action="editSave.json" onsubmit="return send(this)">
<p><label>houseId <input name="houseId"/></label></p>
<p><label>houseName <input name="houseName"/></label></p>
<p><label>averagePrice <input name="averagePrice"/></label></p>
<p><label>totalArea <input name="totalArea"/></label></p>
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
