<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>pntree: pntreeList</title></head>
<body>
<h1>pntree: pntreeList</h1>
<p><a href="pntreeIndex">add</a></p>
<table id="list"><#if pntreeList??><#list pntreeList as p><tr><td>${(p.pntreeId)!}</td><td>${(p.pntreeCode)!}</td><td>${(p.pntreeName)!}</td><td>${(p.pntreeShow)!}</td><td><a href="pntreeIndex?pntreeCode=${(p.pntreeCode)!}&amp;pntreeStep=${(p.pntreeStep)!}">add under</a> <a href="pntreeUpdate?pntreeCode=${(p.pntreeCode)!}">edit</a></td></tr></#list></#if></table>
<form action="deletePntree.json" onsubmit="return send(this)">
<p><label>pntreeId <input name="pntreeId"/></label></p>
<p><button>delete</button></p>
</form>
<form action="removePntree.json" onsubmit="return send(this)">
<p><label>pntreeCodeFor <input name="pntreeCodeFor"/></label> <label>pntreeCodeTo <input name="pntreeCodeTo"/></label> <label>pntreeNameTo <input name="pntreeNameTo"/></label></p>
<p><button>move goods</button></p>
</form>
<pre id="result"></pre>
<script>
function send(form) {
	fetch(form.getAttribute("action"), {method: "POST", body: new FormData(form)})
		.then(function(r) { return r.json(); })
		.then(function(j) { document.getElementById("result").textContent = JSON.stringify(j); });
	return false;
}
</script>
</body>
</html>
