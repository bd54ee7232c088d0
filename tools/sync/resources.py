#!/usr/bin/env python3
"""Generates src/main/res from the compiled code: layouts (ids + view types from ViewBinding classes,
ButterKnife bindings and findViewById), values (string, color, dimen, style, array, styleable), art
placeholders (small PNG, one solid shape each) for drawable/mipmap names, anim and raw files.
Existing files under res/ that are not marked generated are kept. Run by tools/sync/sync.py."""
import os, re, sys, zlib, struct, hashlib, collections, subprocess
ROOT = os.environ['PROJ']
SRC = ROOT + '/src/main/java'
RES = ROOT + '/src/main/res'
first = set(l.strip() for l in open(os.environ['FIRST']))
closure = set(l.strip() for l in open(os.environ['CLOSURE']) if l.strip() and not l[0].isdigit())
files = []
for d, _, fs in os.walk(SRC):
    for f in fs:
        if f.endswith('.java') or f.endswith('.kt'):
            rel = os.path.relpath(os.path.join(d, f), SRC)
            if rel not in first or rel in closure:
                files.append(rel)
text = {f: open(os.path.join(SRC, f), encoding='utf-8').read() for f in files}
# stand-ins that use the app's resources (the GSY player views)
for d, _, fs in os.walk(ROOT + '/stubs/java'):
    for f in fs:
        p = os.path.join(d, f)
        t = open(p, encoding='utf-8').read()
        if 'com.melnelin.vzcsd.R' in t:
            rel = os.path.relpath(p, SRC)
            files.append(rel)
            text[rel] = t

ANDROID_WIDGETS = set('View ViewGroup TextView ImageView Button EditText LinearLayout RelativeLayout FrameLayout ScrollView HorizontalScrollView ListView GridView CheckBox RadioButton RadioGroup ProgressBar SeekBar Switch ToggleButton ImageButton VideoView WebView Space SurfaceView TextureView Chronometer RatingBar ViewFlipper ViewStub ExpandableListView Spinner TableLayout TableRow CheckedTextView ViewSwitcher TextSwitcher ImageSwitcher NumberPicker DatePicker TimePicker CalendarView AutoCompleteTextView'.split())
PKG_OF = {'View': 'android.view', 'ViewGroup': 'android.view', 'SurfaceView': 'android.view', 'TextureView': 'android.view',
          'ViewStub': 'android.view', 'WebView': 'android.webkit'}

def imports(src):
    m = {}
    for im in re.findall(r'^import\s+([\w.]+)\s*;?', src, re.M):
        if '.' in im: m[im.rsplit('.', 1)[1]] = im
    return m

def pkg_of(rel):
    return os.path.dirname(rel).replace('/', '.')

def xml_tag(typ, src, rel):
    typ = re.sub(r'<.*>', '', typ).strip()
    if typ in ('', 'var', 'val'):
        return 'View'
    if '.' in typ and typ[0].islower():
        fq = typ
    else:
        base = typ.split('.')[0]
        im = imports(src)
        if base in im:
            fq = im[base] + typ[len(base):]
        elif base in ANDROID_WIDGETS:
            return base if base not in PKG_OF or PKG_OF[base] == 'android.view' and base in ('View', 'ViewGroup', 'SurfaceView', 'TextureView', 'ViewStub') else PKG_OF[base] + '.' + base
        elif os.path.exists(os.path.join(SRC, pkg_of(rel).replace('.', '/'), base + '.java')) or os.path.exists(os.path.join(SRC, pkg_of(rel).replace('.', '/'), base + '.kt')):
            fq = pkg_of(rel) + '.' + typ
        else:
            return 'View'
    if fq.startswith('android.widget.') or fq.startswith('android.view.'):
        return fq.rsplit('.', 1)[1] if fq.count('.') == 2 else fq
    if fq.startswith('android.webkit.'):
        return fq
    return fq.replace('$', '.')

# ---------------- collect layouts ----------------
layouts = collections.OrderedDict()   # name -> {'root': tag, 'views': OrderedDict(id -> tag), 'includes': [(id, layout)]}
def L(name):
    return layouts.setdefault(name, {'root': None, 'views': collections.OrderedDict(), 'includes': []})

names = collections.defaultdict(set)   # (layout, id) -> names the code holds the view under
clicked = set()                        # (layout, id) of views the code listens to
users = collections.defaultdict(set)   # layout -> files that inflate or bind it

def add_view(name, vid, tag):
    if vid == 'surface_container' and tag == 'View':
        tag = 'FrameLayout'
    v = L(name)['views']
    if vid not in v or v[vid] == 'View':
        v[vid] = tag

# ViewBinding classes
binding_layout = {}
for f in files:
    if '/databinding/' not in f or not f.endswith('Binding.java'):
        continue
    s = text[f]
    m = re.search(r'inflate\(R\.layout\.(\w+)', s)
    if not m:
        continue
    name = m.group(1)
    binding_layout[os.path.basename(f)[:-5]] = name
for f in files:
    for n in re.findall(r'\bR\.layout\.(\w+)', text[f]):
        users[n].add(f)
    for b in set(re.findall(r'\b(\w+Binding)\b', text[f])):
        if b in binding_layout:
            users[binding_layout[b]].add(f)
for f in files:
    if '/databinding/' not in f or not f.endswith('Binding.java'):
        continue
    s = text[f]
    cls = os.path.basename(f)[:-5]
    if cls not in binding_layout:
        continue
    name = binding_layout[cls]
    lay = L(name)
    rt = re.search(r'private final (\w+) rootView;', s)
    lay['root'] = xml_tag(rt.group(1), s, f) if rt else 'LinearLayout'
    fields = dict((n, t) for t, n in re.findall(r'public final ([\w.<>]+) (\w+);', s))
    for vid, var in re.findall(r'id = R\.id\.(\w+);\s*(?://[^\n]*\s*)*(?:\w+(?:<[^>]*>)?)\s+(\w+)\s*=', s):
        t = fields.get(var, 'View')
        if t.endswith('Binding') and t in binding_layout:
            lay['includes'].append((vid, binding_layout[t]))
        else:
            add_view(name, vid, xml_tag(t, s, f))
            names[(name, vid)].add(var)

# declared types of fields/locals in a source
def decl_types(s):
    d = {}
    for t, n in re.findall(r'(?:^|[\s(,])([A-Z][\w.]*(?:<[^<>;]*(?:<[^<>;]*>)?[^<>;]*>)?)\s+(\w+)\s*(?:[;=,)])', s, re.M):
        d.setdefault(n, t)
    for t, ns in re.findall(r'(?:^|[\s(])([A-Z][\w.]*)\s+(\w+(?:\s*,\s*\w+)+)\s*;', s, re.M):
        for n in re.split(r'\s*,\s*', ns):
            d.setdefault(n, t)
    for n, t in re.findall(r'(?:va[rl])\s+(\w+)\s*:\s*([A-Z][\w.]*)', s):
        d.setdefault(n, t)
    return d

def main_layout(s):
    for pat in (r'getLayoutId\(\)\s*\{\s*return\s+R\.layout\.(\w+)', r'getLayoutId\(\): Int\s*\{?\s*(?:return\s+)?R\.layout\.(\w+)',
                r'setContentView\(R\.layout\.(\w+)', r'inflate\(R\.layout\.(\w+)', r'R\.layout\.(\w+)'):
        m = re.search(pat, s)
        if m:
            return m.group(1)
    return None

# ButterKnife bindings
for f in files:
    if not f.endswith('_ViewBinding.java'):
        continue
    s = text[f]
    tgt_rel = f[:-len('_ViewBinding.java')].split('$')[0] + '.java'
    ts = text.get(tgt_rel, '')
    inner = f[:-len('_ViewBinding.java')].split('$')[1] if '$' in f else None
    # layout of the target
    lay = None
    if inner:
        # holder: the layout inflated nearest before the holder is constructed
        m = re.search(r'new\s+' + inner + r'\(', ts)
        ms = [x for x in re.finditer(r'R\.layout\.(\w+)', ts)]
        if ms:
            if m:
                before = [x for x in ms if x.start() < m.start()]
                lay = (before[-1] if before else ms[0]).group(1)
            else:
                lay = ms[0].group(1)
    else:
        lay = main_layout(ts)
    if not lay:
        continue
    users[lay].add(tgt_rel)
    for fld, vid, typ in re.findall(r'\b\w+\.(\w+) = Utils\.findRequiredViewAsType\(source, R\.id\.(\w+), "[^"]*", (\w+)\.class\)', s):
        add_view(lay, vid, xml_tag(typ, s, f))
        names[(lay, vid)].add(fld)
    for fld, vid in re.findall(r'\b\w+\.(\w+) = Utils\.findRequiredView\(source, R\.id\.(\w+)', s):
        t = decl_types(ts).get(fld, 'View')
        add_view(lay, vid, xml_tag(t, ts, tgt_rel))
        names[(lay, vid)].add(fld)
    for vid in re.findall(r'\b\w*[vV]iew = Utils\.findRequiredView\(source, R\.id\.(\w+)', s):
        add_view(lay, vid, 'TextView')
        clicked.add((lay, vid))
    for fld, vid, typ in re.findall(r'\b\w+\.(\w+) = Utils\.castView\(\w*[vV]iew, R\.id\.(\w+), "[^"]*", (\w+)\.class\)', s):
        L(lay)['views'][vid] = xml_tag(typ, s, f)
        names[(lay, vid)].add(fld)

# findViewById / kotlin synthetic-free lookups in other files
lookups = collections.defaultdict(list)   # file -> [(id, tag, name)]
for f in files:
    if f.endswith('_ViewBinding.java') or '/databinding/' in f:
        continue
    s = text[f]
    lays = [(m.start(), m.group(1)) for m in re.finditer(r'R\.layout\.(\w+)', s)]
    if not lays:
        continue
    dt = decl_types(s)
    for m in re.finditer(r'(?:(\w+)\s*=\s*)?(?:\(\s*([\w.]+)\s*\)\s*)?(?:[\w.()]*\.)?findViewById(?:<([\w.]+)>)?\(\s*R\.id\.(\w+)\s*\)', s):
        var, cast, gen, vid = m.groups()
        t = cast or gen or (dt.get(var) if var else None) or 'View'
        before = [l for p, l in lays if p < m.start()]
        lay = before[-1] if before else lays[0][1]
        add_view(lay, vid, xml_tag(t, s, f))
        lookups[f].append((vid, xml_tag(t, s, f), var))
        names[(lay, vid)].add(var)
    # BaseQuickAdapter rows: the holder's getView/setText/... in the layout the adapter hands its superclass
    if 'BaseViewHolder' in s:
        for m in re.finditer(r'(?:(\w+)\s*=\s*)?(?:\(\s*([\w.]+)\s*\)\s*)?\w+\.(getView|setText|setTextColor|setImageResource|setBackgroundRes|setVisible|setGone|addOnClickListener)\(\s*R\.id\.(\w+)', s):
            var, cast, call, vid = m.groups()
            t = cast or (dt.get(var) if var and call == 'getView' else None) or ('TextView' if call.startswith('setText') else 'ImageView' if call == 'setImageResource' else 'View')
            before = [l for p, l in lays if p < m.start()]
            lay = before[-1] if before else lays[0][1]
            add_view(lay, vid, xml_tag(t, s, f))
            names[(lay, vid)].add(var)
    # BindView fields in classes without generated binding (ButterKnife would not bind them; keep ids)
    for vid, t in re.findall(r'@BindView\(R\.id\.(\w+)\)\s*(?:public\s+|private\s+|protected\s+)?([\w.<>]+)\s+\w+', s):
        add_view(main_layout(s), vid, xml_tag(t, s, f))

# a subclass that hands its own layout to its superclass's lookups (NotePollAdapter and PollAdapter)
class_file = {}
for f in files:
    for c in re.findall(r'\bclass\s+(\w+)', text[f]):
        class_file.setdefault(c, f)
for f in files:
    for sup in re.findall(r'\bclass\s+\w+(?:<[^>]*>)?\s+extends\s+(\w+)', text[f]):
        g = class_file.get(sup)
        if g and g != f and lookups.get(g):
            for lay in re.findall(r'R\.layout\.(\w+)', text[f]):
                users[lay].add(g)
                for vid, tag, var in lookups[g]:
                    add_view(lay, vid, tag)
                    names[(lay, vid)].add(var)

# the GSY base player looks its controls up in whichever layout a subclass gives it
gsy = [f for f in files if f.endswith('GSYBaseVideoPlayer.java')]
for f in gsy:
    s = text[f]
    dt = decl_types(s)
    for m in re.finditer(r'(?:(\w+)\s*=\s*)?(?:\(\s*([\w.]+)\s*\)\s*)?findViewById\(\s*R\.id\.(\w+)\s*\)', s):
        var, cast, vid = m.groups()
        t = cast or (dt.get(var) if var else None) or 'View'
        for lay in ('video_layout_standard', 'video_layout_cover', 'item_video_play_small'):
            add_view(lay, vid, xml_tag(t, s, f))

# every layout name used anywhere in compiled code
refs = collections.defaultdict(set)
for f in files:
    for t, n in re.findall(r'\bR\.(\w+)\.(\w+)', text[f]):
        refs[t].add(n)
for n in refs['layout']:
    L(n)

# ---------------- write ----------------
os.makedirs(RES + '/layout', exist_ok=True)
MARK = '<!-- generated placeholder -->'
def writable(p):
    return not os.path.exists(p) or MARK in open(p, encoding='utf-8').read()

# words for the ids' parts (English and pinyin abbreviations the code uses), so that a generated label
# or button reads as the app does
WORDS = dict(
    back='返回', close='关闭', sure='确定', ok='确定', btnok='确定', confirm='确认', yes='是', no='否', cancel='取消',
    cancal='取消', next='下一步', submit='提交', save='保存', send='发送', del_='删除', delete='删除', reset='重置',
    copy='复制', open='开启', jump='跳过', look='查看', view='查看', more='更多', detail='详情', agree='同意',
    accept='接受', refuse='拒绝', login='登录', bind='绑定', jiebang='解绑', getcode='获取验证码', code='验证码',
    phone='手机号', wechat='微信', wx='微信', qq='QQ', zfb='支付宝', alipay='支付宝', yhk='银行卡', kefu='客服',
    title='标题', name='名字', nickname='昵称', username='用户名', content='内容', text='文字', note='说明',
    hint='提示', tip='提示', tips='提示', desc='简介', signature='签名', time='时间', date='日期', day='天',
    month='月', status='状态', online='在线', man='男', male='男', woman='女', girl='女', sex='性别', age='年龄',
    city='城市', head='头像', avatar='头像', id='ID', account='账号', pwd='密码', password='密码', money='金额',
    coin='金币', rmb='元', price='价格', cost='花费', pay='支付', cz='充值', recharge='充值', withdraw='提现',
    mingxi='明细', shouxu='手续费', value='数值', count='数量', num='数量', ratio='比例', proportion='比例',
    bl='比例', fcbl='分成比例', youhui='优惠', red='红包', pack='红包', reward='奖励', gift='礼物', lw='礼物',
    vip='会员', level='等级', score='积分', sign='签到', rule='规则', video='视频', sp='视频', voice='语音',
    yy='语音', call='通话', picture='图片', photo='照片', msg='消息', message='消息', read='已读', tags='标签',
    tag='标签', follow='关注', attention='关注', black='拉黑', zan='赞', hi='打招呼', identity='认证', auth='认证',
    toidentity='去认证', sfz='身份证', card='卡号', invitecode='邀请码', invitate='邀请', recommender='推荐人',
    tgid='推广ID', intimite='亲密度', private='隐私', agreement='协议', web='网页', center='中心', input='输入',
    svga='特效', gsvga='特效', end='结束', small='小窗', size='大小', data='资料', word='文字', one='一',
    two='二', three='三', four='四', null='暂无数据', empty='暂无数据', search='搜索', sx='筛选', filter='筛选',
    rank='排行', share='分享', report='举报', remark='备注', setting='设置', task='任务', match='速配', tell='告白',
    loginautophone='本机号码一键登录', loginphone='手机号登录', sy='收益', add='添加', xingwei='行为', emoticon='表情', record='录音', custom='自定义', hello='打招呼')
PREFIXES = set('tv iv btn bt et ll rl fl cl img image view layout rv rb cb txt lin rel ln text'.split())


def word(vid, label):
    parts = [p.lower() for p in re.findall(r'[A-Z]?[a-z0-9]+|[A-Z]+(?![a-z])', vid.replace('_', ' '))]
    whole = ''.join(p for p in parts if p not in PREFIXES)
    if whole in WORDS:
        return WORDS[whole]
    for part in reversed(parts):
        if part in PREFIXES:
            continue
        w = WORDS.get(part) or WORDS.get(part + '_') or WORDS.get(re.sub(r'\d+$', '', part))
        if w:
            return w
    return label


def state_of(lay, vid):
    """How the code changes the view's look: ('state', None) when it selects, checks or activates it,
    ('art', name) for the first drawable or mipmap it sets, else (None, None)."""
    code = ''.join(text[f] for f in users.get(lay, ()))
    for n in names.get((lay, vid), ()):
        if not n:
            continue
        if re.search(r'\b%s\b[!?]*\.(?:set(?:Selected|Checked|Activated)\(|is(?:Selected|Checked|Activated)\s*=[^=])' % n, code):
            return 'state', None
        m = re.search(r'\b%s\b[!?]*\.set(?:Image|Background)Resource\(([^;\n]*)' % n, code)
        m = m and re.search(r'R\.(drawable|mipmap)\.(\w+)', m.group(1))
        if m:
            return 'art', '@%s/%s' % m.groups()
    return None, None


def listened(lay, vid):
    if (lay, vid) in clicked:
        return True
    code = ''.join(text[f] for f in users.get(lay, ()))
    return any(n and re.search(r'\b%s\b[!?]*\.setOnClickListener' % n, code) for n in names.get((lay, vid), ()))


TEXTLIKE = ('TextView', 'Button', 'EditText', 'CheckBox', 'RadioButton')
for name, lay in layouts.items():
    p = '%s/layout/%s.xml' % (RES, name)
    if not writable(p):
        continue
    root = lay['root'] or 'LinearLayout'
    out = ['<?xml version="1.0" encoding="utf-8"?>', MARK]
    attrs = ' xmlns:android="http://schemas.android.com/apk/res/android"\n    android:layout_width="match_parent"\n    android:layout_height="match_parent"'
    if root == 'LinearLayout' or root.endswith('.LinearLayout'):
        attrs += '\n    android:orientation="vertical"'
    if not lay['views'] and not lay['includes']:
        out.append('<%s%s />' % (root, attrs))
    else:
        out.append('<%s%s>' % (root, attrs))
        scroll = root.endswith('ScrollView')
        if scroll:
            # a scroll view holds one child: the views go in a column inside it
            out.append('<LinearLayout\n    android:layout_width="match_parent"\n    android:layout_height="wrap_content"\n    android:orientation="vertical">')
        for vid, tag in lay['views'].items():
            extra = ''
            short = tag.split('.')[-1]
            if tag == 'View' and listened(name, vid):
                # a bare View the code only taps: a button with a word
                tag, short = 'TextView', 'TextView'
            if short.endswith('EditText') or short == 'VerCodeInputView':
                extra = '\n        android:hint="请输入%s"' % word(vid, '内容')
            elif short in TEXTLIKE or short.endswith('TextView'):
                extra = '\n        android:text="%s"' % word(vid, '按钮' if listened(name, vid) else '文字')
            elif short.endswith('ImageView') or short == 'ImageButton':
                kind, art = state_of(name, vid)
                extra = '\n        android:src="%s"' % (art or ('@drawable/gen_state' if kind else '@drawable/gen_image'))
            elif tag == 'View':
                extra = '\n        android:minWidth="12dp"\n        android:minHeight="12dp"\n        android:background="#FF90A4AE"'
            out.append('    <%s\n        android:id="@+id/%s"\n        android:layout_width="wrap_content"\n        android:layout_height="wrap_content"%s />' % (tag, vid, extra))
        for vid, inc in lay['includes']:
            out.append('    <include\n        android:id="@+id/%s"\n        layout="@layout/%s" />' % (vid, inc))
        if scroll:
            out.append('</LinearLayout>')
        out.append('</%s>' % root)
    open(p, 'w', encoding='utf-8').write('\n'.join(out) + '\n')

# ids referenced but in no layout
in_layouts = set()
for name, lay in layouts.items():
    p = RES + '/layout/' + name + '.xml'
    # a layout kept as written holds only the ids it declares
    in_layouts |= set(lay['views']) | set(i for i, _ in lay['includes']) if writable(p) else set(re.findall(r'@\+id/(\w+)', open(p, encoding='utf-8').read()))
os.makedirs(RES + '/values', exist_ok=True)

def color_for(name):
    h = hashlib.md5(name.encode()).digest()
    return '#FF%02X%02X%02X' % (64 + h[0] % 160, 64 + h[1] % 160, 64 + h[2] % 160)

def values_file(fname, body):
    p = RES + '/values/' + fname
    if writable(p):
        open(p, 'w', encoding='utf-8').write('<?xml version="1.0" encoding="utf-8"?>\n' + MARK + '\n<resources>\n' + body + '</resources>\n')

# aapt takes a public id (values/public.xml) only from values, never from a layout's @+id
pub = RES + '/values/public.xml'
public_ids = set(re.findall(r'type="id" name="(\w+)"', open(pub, encoding='utf-8').read())) if os.path.exists(pub) else set()
values_file('ids.xml', ''.join('    <item type="id" name="%s" />\n' % i for i in sorted(refs['id'] - in_layouts | public_ids & refs['id'])))
existing_strings = set(re.findall(r'name="(\w+)"', open(RES + '/values/strings.xml').read())) if os.path.exists(RES + '/values/strings.xml') else set()
values_file('gen_strings.xml', ''.join('    <string name="%s">%s</string>\n' % (n, n) for n in sorted(refs['string'] - existing_strings)))
values_file('colors.xml', ''.join('    <color name="%s">%s</color>\n' % (n, color_for(n)) for n in sorted(refs['color'])))
values_file('dimens.xml', ''.join('    <dimen name="%s">16dp</dimen>\n' % n for n in sorted(refs['dimen'])))
values_file('arrays.xml', ''.join('    <string-array name="%s" />\n' % n for n in sorted(refs['array'])))
existing_styles = set(re.findall(r'name="([\w.]+)"', open(RES + '/values/styles.xml').read())) if os.path.exists(RES + '/values/styles.xml') else set()
st = ''
for n in sorted(refs['style']):
    if n in existing_styles:
        continue
    st += '    <style name="%s" parent="Theme.AppCompat.Light.Dialog">\n        <item name="windowNoTitle">true</item>\n        <item name="android:windowBackground">@android:color/white</item>\n    </style>\n' % n
values_file('gen_styles.xml', st)
# styleables
sty = collections.defaultdict(set)
for f in files:
    for a, b in re.findall(r'\bR\.styleable\.([A-Za-z0-9]+)(?:_(\w+))?', text[f]):
        sty[a]
        if b:
            sty[a].add(b)
values_file('attrs.xml', ''.join('    <declare-styleable name="%s">\n%s    </declare-styleable>\n' % (k, ''.join('        <attr name="%s" format="string|reference|color|dimension|boolean|integer|float" />\n' % a for a in sorted(v))) for k, v in sorted(sty.items())))

# art: small PNG, one solid shape
def png(path, w, h, rgb, shape):
    rows = b''
    cx, cy, r = w / 2, h / 2, min(w, h) / 2
    for y in range(h):
        row = b'\x00'
        for x in range(w):
            inside = shape == 'rect' or (x + .5 - cx) ** 2 + (y + .5 - cy) ** 2 <= r * r
            row += bytes(rgb + (255,)) if inside else b'\x00\x00\x00\x00'
        rows += row
    def chunk(t, d):
        c = struct.pack('>I', len(d)) + t + d
        return c + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0)) + chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b'')
    open(path, 'wb').write(data)

for kind in ('drawable', 'mipmap'):
    d = RES + '/' + kind + ('-xhdpi' if kind == 'mipmap' else '')
    os.makedirs(d, exist_ok=True)
    for n in sorted(refs[kind]):
        if any(os.path.exists('%s/%s/%s.%s' % (RES, dd, n, e)) for dd in os.listdir(RES) if dd.startswith(kind) for e in ('xml', 'png', '9.png')):
            continue
        h = hashlib.md5(n.encode()).digest()
        rgb = (64 + h[0] % 160, 64 + h[1] % 160, 64 + h[2] % 160)
        shape = 'circle' if ('head' in n or 'avatar' in n or 'icon' in n or n.startswith('ic_')) else 'rect'
        png('%s/%s.png' % (d, n), 24, 24, rgb, shape)
# the generated layouts' image views: a plain picture, and a checkbox-like state (off grey ring, on green dot)
png(RES + '/drawable/gen_image.png', 24, 24, (96, 125, 139), 'rect')
open(RES + '/drawable/gen_state.xml', 'w').write('<?xml version="1.0" encoding="utf-8"?>\n' + MARK + '''
<selector xmlns:android="http://schemas.android.com/apk/res/android">
    <item android:state_selected="true"><shape android:shape="oval"><solid android:color="#FF2E7D32" /><size android:width="24dp" android:height="24dp" /></shape></item>
    <item android:state_checked="true"><shape android:shape="oval"><solid android:color="#FF2E7D32" /><size android:width="24dp" android:height="24dp" /></shape></item>
    <item android:state_activated="true"><shape android:shape="oval"><solid android:color="#FF2E7D32" /><size android:width="24dp" android:height="24dp" /></shape></item>
    <item><shape android:shape="oval"><stroke android:width="3dp" android:color="#FF9E9E9E" /><size android:width="24dp" android:height="24dp" /></shape></item>
</selector>
''')
os.makedirs(RES + '/anim', exist_ok=True)
for n in sorted(refs['anim']):
    p = '%s/anim/%s.xml' % (RES, n)
    if writable(p):
        open(p, 'w').write('<?xml version="1.0" encoding="utf-8"?>\n' + MARK + '\n<alpha xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromAlpha="0.0" android:toAlpha="1.0" />\n')
os.makedirs(RES + '/raw', exist_ok=True)
for n in sorted(refs['raw']):
    p = '%s/raw/%s.wav' % (RES, n)
    if not os.path.exists(p):
        # half a second of silence, 8 kHz mono 8-bit
        n_s = 4000
        open(p, 'wb').write(b'RIFF' + struct.pack('<I', 36 + n_s) + b'WAVEfmt ' + struct.pack('<IHHIIHH', 16, 1, 1, 8000, 8000, 1, 8) + b'data' + struct.pack('<I', n_s) + b'\x80' * n_s)
print('layouts', len(layouts), 'ids', len(refs['id']), 'strings', len(refs['string']), 'drawables', len(refs['drawable']), 'mipmaps', len(refs['mipmap']))
