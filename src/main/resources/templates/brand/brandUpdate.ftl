<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>brand: brandUpdate</title></head>
<body>
<h1>brand: brandUpdate</h1>
<form action="updateBrand.json" onsubmit="return send(this)">
<p><label>brandId <input name="brandId" value="${(brand.brandId)!}"/></label></p>
<p><label>brandCode <input name="brandCode" value="${(brand.brandCode)!}"/></label></p>
<p><label>tenantCode <input name="tenantCode" value="${(brand.tenantCode)!}"/></label></p>
<p><label>brandName <input name="brandName" value="${(brand.brandName)!}"/></label></p>
<p><label>brandLogo <input name="brandLogo" value="${(brand.brandLogo)!}"/></label></p>
<p><label>brandRemark <input name="brandRemark" value="${(brand.brandRemark)!}"/></label></p>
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
