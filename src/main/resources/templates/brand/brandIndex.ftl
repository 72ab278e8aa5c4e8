<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>brand: brandIndex</title></head>
<body>
<h1>brand: brandIndex</h1>
<form action="addBrand.json" onsubmit="return send(this)">
<p><label>brandName <input name="brandName"/></label></p>
<p><label>brandLogo <input name="brandLogo"/></label></p>
<p><label>brandRemark <input name="brandRemark"/></label></p>
<p><label>pntreeCodes <input name="pntreeCodes"/></label></p>
<p><label>pntreeNames <input name="pntreeNames"/></label></p>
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
