<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>brand: brandList</title></head>
<body>
<h1>brand: brandList</h1>
<form action="brandList"><p><label>brandName <input name="brandName" value="${brandName!}"/></label> <button>search</button></p></form>
<p><a href="brandIndex">add</a></p>
<table id="list"><#if brandList??><#list brandList as b><tr><td>${(b.brandId)!}</td><td>${(b.brandCode)!}</td><td>${(b.brandName)!}</td><td><a href="brandUpdate?brandId=${(b.brandId)!}">edit</a></td></tr></#list></#if></table>
<form action="deleteBrand.json" onsubmit="return send(this)">
<p><label>brandId <input name="brandId"/></label></p>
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
