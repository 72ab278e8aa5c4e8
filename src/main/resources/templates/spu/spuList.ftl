<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>spu: spuList</title></head>
<body>
<h1>spu: spuList</h1>
<p><a href="spuIndex">add</a></p>
<table id="list"><#if spuList??><#list spuList as s><tr><td>${(s.spuId)!}</td><td>${(s.spuCode)!}</td><td>${(s.spuName)!}</td><td>${(s.pntreeCode)!}</td><td>${(s.brandCode)!}</td><td><a href="spuUpdate?spuId=${(s.spuId)!}">edit</a></td></tr></#list></#if></table>
<form action="deleteSpu.json" onsubmit="return send(this)">
<p><label>spuId <input name="spuId"/></label></p>
<p><button>delete</button></p>
</form>
<form action="getBrandByPntree.json" onsubmit="return send(this)">
<p><label>pntreeCode <input name="pntreeCode"/></label></p>
<p><button>brands</button></p>
</form>
<form action="getSpcByPntree.json" onsubmit="return send(this)">
<p><label>pntreeCode <input name="pntreeCode"/></label></p>
<p><label>spuCode <input name="spuCode"/></label></p>
<p><button>specs</button></p>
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
