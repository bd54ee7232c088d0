#!/usr/bin/env python3
"""Writes the ButterKnife *_ViewBinding classes that butterknife-compiler would generate, for the
classes given on the command line (paths relative to src/main/java) that have none."""
import os, re, sys
PROJ = os.environ['PROJ']
SRC = PROJ + '/src/main/java'

def strip(s):
    # blank out strings and comments, keeping offsets
    out = list(s)
    i, n = 0, len(s)
    while i < n:
        if s.startswith('//', i):
            j = s.find('\n', i); j = n if j < 0 else j
            for k in range(i, j): out[k] = ' '
            i = j
        elif s.startswith('/*', i):
            j = s.find('*/', i + 2); j = n if j < 0 else j + 2
            for k in range(i, j):
                if out[k] != '\n': out[k] = ' '
            i = j
        elif s[i] in '"\'':
            q = s[i]; j = i + 1
            while j < n and s[j] != q:
                j += 2 if s[j] == '\\' else 1
            for k in range(i + 1, min(j, n)): out[k] = ' '
            i = j + 1
        else:
            i += 1
    return ''.join(out)

def classes(s):
    """[(name, start, end, kind)] with brace ranges; kind = extends text."""
    t = strip(s)
    res = []
    for m in re.finditer(r'\bclass\s+(\w+)([^{]*)\{', t):
        depth, i = 1, m.end()
        while depth and i < len(t):
            if t[i] == '{': depth += 1
            elif t[i] == '}': depth -= 1
            i += 1
        res.append((m.group(1), m.end(), i, m.group(2)))
    return res

def enclosing(cls, pos):
    best = None
    for c in cls:
        if c[1] <= pos < c[2] and (best is None or c[1] > best[1]):
            best = c
    return best

def gen(rel):
    s = open(os.path.join(SRC, rel), encoding='utf-8').read()
    pkg = re.search(r'^package\s+([\w.]+)', s, re.M).group(1)
    imports = dict((i.rsplit('.', 1)[1], i) for i in re.findall(r'^import\s+([\w.]+);', s, re.M) if '.' in i)
    cls = classes(s)
    top = cls[0][0]
    per = {}
    for m in re.finditer(r'@BindView\(\s*(R\.id\.\w+|\d+)\s*\)\s*(?:(?:public|private|protected|static|final)\s+)*([\w.]+(?:<[^>]*>)?)\s+(\w+)\s*;', s):
        c = enclosing(cls, m.start())
        per.setdefault(c[0], {'fields': [], 'clicks': []})['fields'].append((m.group(1), re.sub(r'<.*>', '', m.group(2)), m.group(3)))
    for m in re.finditer(r'@OnClick\(\s*\{?([^)}]*)\}?\s*\)\s*(?:public\s+)?void\s+(\w+)\s*\(([^)]*)\)', s):
        c = enclosing(cls, m.start())
        ids = [x.strip() for x in m.group(1).split(',') if x.strip()]
        per.setdefault(c[0], {'fields': [], 'clicks': []})['clicks'].append((ids, m.group(2), bool(m.group(3).strip())))
    written = []
    for name, d in per.items():
        c = [x for x in cls if x[0] == name][0]
        nested = name != top
        tname = '%s.%s' % (top, name) if nested else top
        bname = '%s$%s_ViewBinding' % (top, name) if nested else '%s_ViewBinding' % top
        ext = c[3]
        has_window = re.search(r'extends\s+\w*(Activity|Dialog)\b', ext) is not None
        need = {'android.view.View', 'androidx.annotation.CallSuper', 'androidx.annotation.UiThread', 'butterknife.Unbinder',
                'butterknife.internal.Utils', 'com.melnelin.vzcsd.R'}
        if d['clicks']:
            need.add('butterknife.internal.DebouncingOnClickListener')
        clicks = {}
        for ids, meth, arg in d['clicks']:
            for rid in ids:
                clicks.setdefault(rid, []).append((meth, arg))
        body, viewfields = [], []

        def listen(rid):
            # ButterKnife keeps the clicked view in a field named after its id, to detach it in unbind()
            # (a numeric id gives view<hex id>)
            if rid.isdigit():
                vf = 'view%x' % int(rid)
            else:
                vf = re.sub(r'_(\w)', lambda m: m.group(1).upper(), rid.split('.')[-1]) + 'View'
            viewfields.append(vf)
            body.append('    %s = view;' % vf)
            for meth, arg in clicks[rid]:
                body.append('    view.setOnClickListener(new DebouncingOnClickListener() {')
                body.append('      @Override')
                body.append('      public void doClick(View p0) {')
                body.append('        target.%s(%s);' % (meth, 'p0' if arg else ''))
                body.append('      }')
                body.append('    });')

        for rid, typ, fld in d['fields']:
            base = typ.split('.')[0]
            if base in imports:
                need.add(imports[base])
            elif base in ('TextView', 'ImageView', 'EditText', 'Button', 'LinearLayout', 'RelativeLayout', 'FrameLayout', 'ScrollView', 'CheckBox', 'ProgressBar', 'ImageButton', 'RadioButton', 'RadioGroup', 'SeekBar', 'Switch'):
                need.add('android.widget.' + base)
            if rid in clicks:
                # a view with a field and a click is looked up once, as butterknife-compiler writes it
                body.append('    view = Utils.findRequiredView(source, %s, "field \'%s\' and method \'%s\'");' % (rid, fld, clicks[rid][0][0]))
                if typ == 'View':
                    body.append('    target.%s = view;' % fld)
                else:
                    body.append('    target.%s = Utils.castView(view, %s, "field \'%s\'", %s.class);' % (fld, rid, fld, typ))
                listen(rid)
            elif typ == 'View':
                body.append('    target.%s = Utils.findRequiredView(source, %s, "field \'%s\'");' % (fld, rid, fld))
            else:
                body.append('    target.%s = Utils.findRequiredViewAsType(source, %s, "field \'%s\'", %s.class);' % (fld, rid, fld, typ))
        fields = set(rid for rid, _, _ in d['fields'])
        for rid in clicks:
            if rid not in fields:
                body.append('    view = Utils.findRequiredView(source, %s, "method \'%s\'");' % (rid, clicks[rid][0][0]))
                listen(rid)
        lines = ['package %s;' % pkg, '']
        lines += ['import %s;' % i for i in sorted(need)]
        lines += ['', 'public class %s implements Unbinder {' % bname, '  private %s target;' % tname]
        lines += [''] + ['  private View %s;' % v for v in viewfields]
        if has_window:
            lines += ['', '  @UiThread', '  public %s(%s target) {' % (bname, tname), '    this(target, target.getWindow().getDecorView());', '  }']
        lines += ['', '  @UiThread', '  public %s(%s target, View source) {' % (bname, ('final ' if d['clicks'] else '') + tname), '    this.target = target;', '']
        if d['clicks']:
            lines.append('    View view;')
        lines += body
        lines += ['  }', '', '  @Override', '  @CallSuper', '  public void unbind() {', '    %s target = this.target;' % tname,
                  '    if (target == null) throw new IllegalStateException("Bindings already cleared.");', '    this.target = null;', '']
        lines += ['    target.%s = null;' % f for _, _, f in d['fields']]
        for v in viewfields:
            lines += ['', '    %s.setOnClickListener(null);' % v, '    %s = null;' % v]
        lines += ['  }', '}', '']
        out = os.path.join(SRC, os.path.dirname(rel), bname + '.java')
        if not os.path.exists(out):
            open(out, 'w', encoding='utf-8').write('\n'.join(lines))
            written.append(out)
    return written

for rel in sys.argv[1:]:
    for w in gen(rel):
        print(w)
