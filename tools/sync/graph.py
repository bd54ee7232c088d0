import os as _os
PROJ = _os.environ['PROJ']
import os,re,sys,collections
root=PROJ + '/src/main/java'
files={}
for d,_,fs in os.walk(root):
    for f in fs:
        if f.endswith('.java') or f.endswith('.kt'):
            p=os.path.join(d,f); rel=os.path.relpath(p,root)
            files[rel]=open(p,encoding='utf-8',errors='replace').read()
# class fqcn -> file
cls={}
for rel in files:
    fq=rel.rsplit('.',1)[0].replace('/','.')
    cls[fq]=rel
bypkg=collections.defaultdict(dict)
for fq,rel in cls.items():
    pk,_,n=fq.rpartition('.')
    bypkg[pk][n]=rel
def deps(rel):
    src=files[rel]
    pk=os.path.dirname(rel).replace('/','.')
    out=set()
    for m in re.finditer(r'^import\s+(?:static\s+)?([\w.]+)',src,re.M):
        name=m.group(1)
        # find longest prefix that is a class
        parts=name.split('.')
        for i in range(len(parts),0,-1):
            q='.'.join(parts[:i])
            if q in cls: out.add(cls[q]); break
        if parts[-1]=='*':
            pass
    # same package
    words=set(re.findall(r'\b[A-Z]\w*\b',src))
    for n,r in bypkg[pk].items():
        if n in words and r!=rel: out.add(r)
    return out
# Kotlin top-level functions live in class <File>Kt
for rel in list(files):
    if rel.endswith('.kt'):
        fq=rel[:-3].replace('/','.')+'Kt'
        cls[fq]=rel
        pk,_,n=fq.rpartition('.')
        bypkg[pk][n]=rel
D={r:deps(r) for r in files}
# ButterKnife finds X_ViewBinding (and X$Holder_ViewBinding) by reflection
for rel in files:
    if rel.endswith('_ViewBinding.java'):
        base=rel[:-len('_ViewBinding.java')].split('$')[0]+'.java'
        if base in D: D[base].add(rel)
if __name__=='__main__':
    start=sys.argv[1:]
    seen=set(); st=list(start)
    while st:
        x=st.pop()
        if x in seen: continue
        seen.add(x); st.extend(D.get(x,()))
    print(len(seen))
    for s in sorted(seen): print(s)
