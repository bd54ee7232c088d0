#!/usr/bin/env python3
"""Generates src/main/res from the compiled code: layouts (ids + view types from ViewBinding classes,
ButterKnife bindings and findViewById), values (string, color, dimen, style, array, styleable), art
placeholders (small PNG, one solid shape each) for drawable/mipmap names, anim and raw files.
Existing files under res/ that are not marked generated are kept. Run by tools/sync/sync.py."""
import os, re, sys, math, zlib, struct, hashlib, collections, subprocess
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
    # the root's own id: ViewBinding hands the root under the field named for it
    m = re.search(r'\b\w+ (\w+) = \(\w+\) rootView;', s)
    if m:
        lay['root_id'] = re.sub(r'([A-Z])', lambda x: '_' + x.group(1).lower(), m.group(1))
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

def layouts_at(s, pos, lays):
    """The layouts a lookup at pos finds its view in: the one inflated nearest before it, or, in a helper that
    takes the inflated view (CustomSystemMessage.initLayout), the one inflated before each call of the helper."""
    heads = list(re.finditer(r'\b(\w+)\s*\(([^()]*\bView\s+\w+[^()]*)\)\s*\{', s[:pos]))
    if heads:
        h = heads[-1]
        body = s[h.end():pos]
        if body.count('{') >= body.count('}') and h.group(1) not in ('if', 'for', 'while', 'switch', 'catch', 'onClick', 'onBindViewHolder', 'convert', 'onCreateViewHolder', 'getView', 'onViewCreated', 'initView', 'onCreateView'):
            calls = [c.start() for c in re.finditer(r'(?<![\w.])%s\(' % h.group(1), s) if c.start() != h.start()]
            out = []
            for c in calls:
                before = [l for p, l in lays if p < c]
                if before and before[-1] not in out:
                    out.append(before[-1])
            if out:
                return out
    before = [l for p, l in lays if p < pos]
    return [before[-1] if before else lays[0][1]]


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
        for lay in layouts_at(s, m.start(), lays):
            add_view(lay, vid, xml_tag(t, s, f))
            names[(lay, vid)].add(var)
            if re.match(r'\)?\s*\.setOnClickListener', s[m.end():]):
                clicked.add((lay, vid))
        lookups[f].append((vid, xml_tag(t, s, f), var))
    # BaseQuickAdapter rows: the holder's getView/setText/... in the layout the adapter hands its superclass
    if 'BaseViewHolder' in s:
        for m in re.finditer(r'(?:(\w+)\s*=\s*)?(?:\(\s*([\w.]+)\s*\)\s*)?\w+\.(getView|setText|setTextColor|setImageResource|setBackgroundRes|setVisible|setGone|addOnClickListener)\(\s*R\.id\.(\w+)', s):
            var, cast, call, vid = m.groups()
            t = cast or (dt.get(var) if var and call == 'getView' else None) or ('TextView' if call.startswith('setText') else 'ImageView' if call == 'setImageResource' else 'View')
            for lay in layouts_at(s, m.start(), lays):
                add_view(lay, vid, xml_tag(t, s, f))
                names[(lay, vid)].add(var)
                if call == 'addOnClickListener' or re.match(r'\s*\)\s*\.setOnClickListener', s[m.end():]):
                    clicked.add((lay, vid))
    # BindView fields in classes without generated binding (ButterKnife would not bind them; keep ids)
    for vid, t in re.findall(r'@BindView\(R\.id\.(\w+)\)\s*(?:public\s+|private\s+|protected\s+)?([\w.<>]+)\s+\w+', s):
        add_view(main_layout(s), vid, xml_tag(t, s, f))

# views the code taps through an array of them (the manual review's photo slots: arrayOf(..).forEachIndexed)
clicked |= {('fragment_manmade_identity', v) for v in ('icon_card_main_bg', 'icon_card_back_bg', 'icon_hand_card')}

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

TEXTLIKE = ('TextView', 'Button', 'EditText', 'CheckBox', 'RadioButton')

# what a view class is, from its superclasses in the sources and stand-ins: how it measures decides its size
KIND_OF = {}
for k, ns in dict(
        text='TextView AppCompatTextView Button AppCompatButton EditText AppCompatEditText CheckBox AppCompatCheckBox RadioButton AppCompatRadioButton CheckedTextView Switch ToggleButton Chronometer',
        image='ImageView AppCompatImageView ImageButton SVGAImageView CircleImageView RoundedImageView',
        group='LinearLayout RelativeLayout FrameLayout ConstraintLayout CardView RadioGroup FlexboxLayout Toolbar FlowLayout TableLayout TableRow',
        list='RecyclerView ListView GridView',
        refresh='SmartRefreshLayout SwipeRefreshLayout',
        header='MaterialHeader ClassicsHeader ClassicsFooter BezierRadarHeader',
        big='ViewPager ViewPager2 Banner StandardGSYVideoPlayer GSYVideoPlayer PlayerView SurfaceView TextureView WebView VideoView',
        scroll='ScrollView NestedScrollView HorizontalScrollView',
        helper='Group Guideline Barrier Space',
        # a tab bar whose navigator fills whatever height it is given, a ticker whose adapter never ends (the call
        # screens' notes): a bar of its own height
        view='MagicIndicator AutoPollRecyclerView').items():
    for n in ns.split():
        KIND_OF[n] = k
supers = {}
for d, _, fs in list(os.walk(SRC)) + list(os.walk(ROOT + '/stubs/java')):
    for f in fs:
        if f.endswith('.java') or f.endswith('.kt'):
            t = open(os.path.join(d, f), encoding='utf-8').read()
            for c, b in re.findall(r'\bclass\s+(\w+)(?:<[^{]*?>)?\s*(?:\([^)]*\))?\s*(?:extends|:)\s*([\w.]+)', t):
                supers.setdefault(c, b.split('.')[-1])


def kind_of(tag):
    n = tag.split('.')[-1]
    for _ in range(12):
        if n in KIND_OF:
            return KIND_OF[n]
        if n not in supers:
            break
        n = supers[n]
    return 'view'


def ancestors(cls):
    out = []
    while cls in supers and len(out) < 12:
        cls = supers[cls]
        out.append(cls)
    return out


# the layouts that are a screen's content (an activity's or a fragment's): they fill the window; every other
# layout (list rows, message types, dialogs, popups, headers) wraps its content
screens = set()
for f in files:
    s = text[f]
    m = re.search(r'\bclass\s+(\w+)', s)
    if not m or 'Dialog' in m.group(1) or not any(a.endswith('Activity') or a.endswith('Fragment') and 'Dialog' not in a for a in ancestors(m.group(1))):
        continue
    m = re.search(r'class\s+\w+\s+extends\s+\w+<\s*(\w+Binding)\b', s) or re.search(r'\b(\w+Binding)\.inflate\(', s)
    if m and m.group(1) in binding_layout:
        screens.add(binding_layout[m.group(1)])
    for pat in (r'getLayoutId\(\)\s*\{\s*return\s+R\.layout\.(\w+)', r'getLayoutId\(\): Int\s*\{?\s*(?:return\s+)?R\.layout\.(\w+)',
                r'setContentView\(R\.layout\.(\w+)', r'(?:onCreateView|initView)\([^)]*\)\s*\{[^}]*?inflate\(R\.layout\.(\w+)'):
        m = re.search(pat, s)
        if m:
            screens.add(m.group(1))
            break

# a banner's pages fill the ViewPager2 that holds them (it refuses a page of another size)
for f in files:
    if 'BannerAdapter' in os.path.basename(f):
        screens.update(re.findall(r'R\.layout\.(\w+)', text[f]))
    dt = decl_types(text[f])
    for v, a, c in re.findall(r'\b(\w+)\.setAdapter\(\s*(?:(\w+)\s*\)|new\s+(\w+))', text[f]):
        t = dt.get(v, '').split('<')[0].split('.')[-1]
        if t in ('Banner', 'ViewPager2') and class_file.get(c or dt.get(a, '').split('<')[0]):
            screens.update(re.findall(r'R\.layout\.(\w+)', text[class_file[c or dt.get(a, '').split('<')[0]]]))

# dialogs and popups: a list in them keeps a height that leaves their buttons on the screen
dialogs = set()
for f in files:
    m = re.search(r'\bclass\s+(\w+)', text[f])
    if m and any(x.endswith('Dialog') or x.endswith('PopupView') or x == 'PopupWindow' for x in [m.group(1)] + ancestors(m.group(1))):
        dialogs.add(main_layout(text[f]))

# words for the ids' parts (English and pinyin abbreviations the code uses), so that a generated label
# or button reads as the app does
WORDS = dict(
    back='返回', close='关闭', sure='确定', ok='确定', btnok='确定', confirm='确认', yes='是', no='否', cancel='取消',
    cancal='取消', next='下一步', submit='提交', save='保存', send='发送', del_='删除', delete='删除', reset='重置',
    copy='复制', open='开启', jump='跳过', look='查看', view='查看', more='更多', detail='详情', agree='同意',
    accept='接听', refuse='拒绝', login='登录', bind='绑定', jiebang='解绑', getcode='获取验证码', code='验证码',
    phone='手机号', wechat='微信', wx='微信', qq='QQ', zfb='支付宝', alipay='支付宝', yhk='银行卡', kefu='客服',
    name='名字', nickname='昵称', username='用户名', content='内容', note='说明',
    hint='提示', tip='提示', tips='提示', desc='介绍', signature='签名', time='时间', date='日期', day='天',
    month='月', status='状态', online='在线', man='男', male='男', woman='女', girl='女', sex='性别', age='年龄',
    city='城市', head='头像', avatar='头像', id='ID', account='账号', pwd='密码', password='密码', money='金额',
    coin='金币', rmb='元', price='价格', cost='花费', pay='支付', cz='充值', recharge='充值', withdraw='提现',
    mingxi='明细', shouxu='手续费', value='数值', count='数量', num='数量', ratio='比例', proportion='比例',
    bl='比例', fcbl='分成比例', youhui='优惠', red='红包', pack='红包', reward='奖励', gift='礼物', lw='礼物',
    vip='会员', level='等级', score='积分', rule='规则', video='视频', sp='视频', voice='语音',
    yy='语音', call='通话', picture='图片', photo='照片', msg='消息', message='消息', read='已读', tags='标签',
    tag='标签', follow='关注', attention='关注', black='拉黑', zan='赞', hi='打招呼', identity='认证', auth='认证',
    toidentity='去认证', sfz='身份证', card='卡号', invitecode='邀请码', invitate='邀请', recommender='推荐人',
    tgid='推广ID', intimite='亲密度', private='隐私', agreement='协议', web='网页', center='中心',
    svga='特效', gsvga='特效', end='结束', small='小窗', size='大小', data='资料',
    null='暂无数据', empty='暂无数据', search='搜索', sx='筛选', filter='筛选',
    rank='排行', share='分享', report='举报', remark='备注', setting='设置', task='任务', match='速配', tell='告白',
    loginautophone='本机号码一键登录', loginphone='手机号登录', sy='收益', add='添加', xingwei='行为', emoticon='表情', record='录音', custom='自定义', hello='打招呼',
    forgetpwd='忘记密码', forget='忘记密码', normal='普通', shows='写真', hangup='挂断', hang='挂断', answer='接听',
    switch='切换', camera='摄像头', mute='静音', speaker='免提', hands='免提', mic='麦克风', beauty='美颜', chat='私信',
    publish='发布', fabu='发布', refresh='换一批', change='换一批', huan='换一批', upload='上传', album='相册', edit='编辑',
    play='播放', stop='停止', delete_='删除', remove='删除', clear='清空', help='帮助', service='客服', setting_='设置',
    rules='规则', explain='说明', guize='规则', sign_='签到', qiandao='签到', today='今日', week='本周', all='总榜',
    hide='隐身', fans='粉丝', visitor='访客', user='用户', users='用户', guild='公会', daily='日报', list='列表',
    export='导出', submit_='提交', retry='重试', again='重新', go='前往', to='前往', get='领取', receive='领取', draw='领取',
    free='免费', coupon='免费券', coupons='免费券', once='一次', limit='限制', youth='青少年模式', teen='青少年模式',
    welfare='福利', heart='心动', accost='搭讪', greet='打招呼', location='位置', address='地址', distance='距离',
    wave='声波', lvv='声波', seek='进度', progress='进度', range='年龄范围', balance='余额', income='收入',
    earnings='收益', revenue='收益', proxy='代理', manage='管理', invite='邀请', poster='海报', qrcode='二码',
    official='官方', system='系统', notify='通知', like='点赞', comment='评论', reply='回复', lock='解锁', unlock='解锁',
    xieyi='《用户协议》', unbundle='解绑', unbind='解绑', details='明细', fenjin='封禁记录', replace='换一个',
    nick='昵称', birthday='生日', height='身高', weight='体重', job='职业', marriage='情感状态', want='交友意向',
    removevoice='删除语音', tobind='去绑定', select='选择', benefits='用户收益', invitation='邀请记录',
    management='用户管理', proxylist='代理列表', exportdata='导出数据', sub='提交', authgo='去认证', callingstop='挂断', chataccost='搭讪', chatmsg='私信', dynamic='动态', moment='动态', image='图片', sound='语音', audio='语音', top='置顶', bottom='底部')
WORDS['qrcode'] = '二维码'
PREFIXES = set('tv iv btn bt et ll rl fl cl img image view layout rv rb cb txt lin rel ln text layouts lay ly'.split())
# what a tapped view does, read off its click handler, when its id names nothing
ACTS = [(r'hang[uU]p|endCall|leaveChannel|stopInviteCall', '挂断'), (r'[aA]cceptCall|acceptInvite|answerCall|answerAs', '接听'), (r'switchCamera', '翻转'),
        (r'enableSpeaker|setEnableSpeakerphone', '免提'), (r'toSmall\(', '小窗'), (r'HeartDetailDialog', '亲密度'),
        (r'Recharge|recharge|FastPay|PayDialog', '充值'), (r'Vip|vip', '会员'), (r'\bcopy|ClipboardManager|ClipData', '复制'),
        (r'[sS]hare', '分享'), (r'[rR]eport', '举报'), (r'[gG]ift', '礼物'), (r'[vV]ideo', '视频'), (r'[vV]oice|Audio', '语音'),
        (r'[pP]ublish', '发布'), (r'[sS]etting', '设置'), (r'[rR]ule', '规则'), (r'finish\(\)', '返回'), (r'dismiss\(\)|\.hide\(\)', '关闭')]
# views the code shows and hides together, held in the view it toggles (a chat row: each side's panel holds its
# avatar and its bubble; the bubble slot holds both sides; the custom message stands apart)
NEST = {'item_home_show_list_view': {'ll_chat': ['tv_chat_accost', 'tv_chat_msg']},
        # the guild's host lists: the recommender's drop-down under its anchor
        'activity_gril_user_gl': {'ll_drecommender': ['tv_recommender']},
        'activity_gril_user_fits': {'ll_drecommender': ['tv_recommender']}, 'item_message': {
    'rl_content': ['left_panel', 'right_panel'],
    'left_panel': ['fl_head_left', 'left_message'], 'fl_head_left': ['iv_head_lelf', 'iv_head_left_bg'],
    'right_panel': ['send_error', 'sending', 'tv_read', 'right_message', 'fl_head_right'],
    'fl_head_right': ['iv_head_right', 'iv_head_right_bg'], 'rl_custom': ['tv_custom_text']},
    # a call screen: the ringing controls in the panel shown while it rings, the call's in the one shown once
    # connected, the flying gift in its own (VideoCallActivity.refreshCallStateView, SoundCallActivity)
    'activity_video_call': {
        'layout_not_connect': ['iv_user_head', 'tv_name', 'tv_level', 'tv_age', 'line_city', 'tv_city', 'tv_invitate_text',
                               'tv_private_call', 'fl_call_cancel', 'fl_call_accept'],
        'layout_connecting': ['iv_head', 'tv_heart_value', 'tv_woman_time', 'tv_man_time', 'tv_man_time_status', 'view_man_time',
                              'tv_calling_cost', 'view_subsidy', 'tv_subsidy_time', 'tv_subsidy_coin', 'tv_fast_pay', 'tv_is_open_private',
                              'iv_pravite_mode', 'iv_calling_stop', 'iv_change', 'iv_face', 'iv_mute', 'iv_sound', 'iv_gift', 'iv_small'],
        'cl_content': ['iv_fly_gift', 'tv_fly_name', 'tv_fly_gift_name']},
    'activity_sound_call': {
        'layout_not_call': ['tv_invitate_text', 'tv_cancel', 'tv_accept'],
        'layout_calling': ['tv_time', 'tv_calling_cost', 'iv_calling_stop', 'iv_speaker', 'iv_sound', 'iv_gift', 'iv_small'],
        'll_to_pay': ['tv_to_pay'], 'cl_content': ['iv_fly_gift', 'tv_fly_name', 'tv_fly_gift_name']},
    # the VIP sheet's channel rows hold their check
    'dialog_vip_pay': {'layout_alipay': ['dialog_alipay_check'], 'layout_wechat': ['dialog_wechat_check']}}
# a video holder or not, where its id misleads: the small window that the code moves a call's video into is one,
# the video call's face panel (fl_local, hidden until the beauty button opens it) is not
HOLDERS = {('activity_video_call', 'layout_small'): True, ('activity_video_call', 'fl_local'): False}
# the message of a dialog whose code binds only its button (the youth-mode limit: the server refused a payment)
MESSAGE_OF = {'dialog_youth_mode_limit': '青少年模式下无法充值、打赏和通话',
              'dialog_youth_mode': '为呵护未成年人健康成长，平台推出青少年模式，开启后无法充值、打赏和通话',
              # and of a screen whose code has no title or prompt for its code boxes (the youth-mode passwords)
              'activity_youth_first_password': '设置4位数字密码', 'activity_youth_second_password': '再次输入密码',
              'activity_youth_cloase_password': '输入密码，关闭青少年模式',
              'dialog_bind_acount': '请先绑定提现账户', 'dialog_unbind_acount': '确定解绑该账户吗？', 'dialog_payment': '请选择提现方式',
              'dialog_identity': '请先完成实名认证'}
# a dialog whose window wraps its content and whose bars and pickers take the width they are given (the ranking filter's
# age and height range bars, its city picker)
MIN_WIDTH_OF = {'dialog_ranking': '320dp', 'dialog_city': '240dp'}
# a caption before a figure the code fills on a column, so that a person knows what the figure counts
CAPTION_OF = {('activity_super_push', 'tv_total_count'): '总金币', ('activity_super_push', 'tv_pay_money'): '可提现金币',
              ('activity_super_push', 'tv_int_account'): '可提现金额', ('activity_super_push', 'band_yhk'): '银行卡',
              ('activity_super_push', 'band_zfb'): '支付宝', ('activity_super_push', 'super_zfb_status'): '支付宝状态', ('activity_super_push', 'super_yhk_status'): '银行卡状态',
              ('activity_income', 'in_value_ct'): '总收益', ('activity_income', 'in_value_yy'): '语音流水',
              ('activity_income', 'in_value_sp'): '视频流水', ('activity_income', 'in_value_lw'): '礼物流水',
              ('activity_income', 'in_value_sx'): '私信流水', ('activity_income', 'in_value_cz'): '邀请收益',
              ('activity_income', 'in_value_ctzls'): '总流水', ('activity_income', 'in_value_hy'): '主播人数',
              ('activity_income', 'in_value_sy'): '有收益主播', ('activity_income', 'in_value_xj'): '本公会收益',
              ('activity_income', 'in_value_xxj'): '下级公会收益', ('item_gril_user', 'tv_promotion_id'): '主播收益',
              ('item_gril_user', 'tv_recharge_proportion'): '奖励金币', ('item_gril_user', 'tv_user_id'): '用户ID', ('item_gril_user', 'tv_recommender_nickname'): '推荐人',
              ('item_proxylist', 'tv_bl'): '分成比例', ('item_proxylist', 'tv_yq_sy'): '邀请收益',
              ('item_proxylist', 'tv_sj_sy'): '社交收益', ('item_proxylist', 'tv_user_id'): '用户ID', ('item_proxylist', 'tv_recommender_nickname'): '公会',
              ('dialog_ranking', 'tv_age'): '年龄', ('dialog_ranking', 'tv_shengao'): '身高',
              ('activity_super_zfb', 'input_name'): '姓名', ('activity_super_zfb', 'input_card'): '身份证号',
              ('activity_super_zfb', 'input_zfb'): '支付宝账号', ('activity_super_yhk', 'input_name'): '姓名',
              ('activity_super_yhk', 'input_card'): '身份证号', ('activity_super_yhk', 'input_zfb'): '银行卡号'}
STRONG = ('挂断', '接听', '翻转', '免提', '小窗', '亲密度')
# words read off the code where neither the id nor its handler names the view's meaning
WORD_OF = {
    # a screen's title where the code sets none: the screen's name
    ('activity_add_alipay', 'tv_title'): '添加支付宝', ('activity_alipay', 'tv_title'): '提现账号',
    ('activity_auchor_invite', 'tv_title'): '主播邀请', ('activity_charge_setting', 'tv_title'): '收费设置',
    ('activity_charm_level', 'tv_title'): '魅力等级', ('activity_dynamic_notify', 'tv_title'): '动态通知',
    ('activity_login_complete_info', 'tv_title'): '完善资料', ('activity_publish', 'tv_title'): '发布',
    ('activity_question_list_detail', 'tv_title'): '问题详情', ('activity_rational_consumption', 'tv_title'): '理性消费',
    ('activity_remarks', 'tv_title'): '备注', ('activity_safe_fengjin', 'tv_title'): '封禁记录',
    ('activity_safe_xingwei', 'tv_title'): '行为规范', ('activity_security_center', 'tv_title'): '安全中心',
    ('activity_select_skill', 'tv_title'): '选择技能', ('activity_sys_push', 'tv_title'): '系统通知',
    ('activity_system_setting', 'tv_title'): '系统权限', ('activity_system_setting', 'tv_background_title'): '后台运行',
    ('activity_system_setting', 'tv_window_title'): '悬浮窗', ('activity_user_edit_info', 'tv_title'): '编辑资料',
    ('activity_voice_introduce', 'tv_title'): '语音介绍', ('activity_voice_introduce', 'tv_text_title'): '朗读文字',
    ('dialog_cloud_account', 'tv_title'): '云账户签约', ('dialog_guide_video_call', 'tv_title'): '视频通话',
    ('dialog_guide_woman_user', 'tv_title'): '新手指引', ('dialog_task_done', 'tv_title'): '任务完成',
    ('dialog_update_guild', 'tv_title'): '修改比例', ('dialog_wechat_look_cost', 'tv_title'): '查看微信',
    ('item_charge_setting', 'tv_title'): '收费', ('item_notify_msg', 'tv_title'): '通知',
    ('dialog_ranking', 'dl_title'): '筛选', ('item_video_play_small', 'title'): '视频',
    ('video_layout_cover', 'title'): '视频', ('video_layout_standard', 'title'): '视频',
    ('item_edit_text_layout', 'tv_item_title'): '资料', ('item_message', 'send_error'): '重发',
    ('activity_privacy_setting', 'iv_name_on'): '神秘人', ('activity_privacy_setting', 'iv_location_on'): '位置',
    ('activity_privacy_setting', 'iv_recommend_on'): '个性化推荐', ('activity_privacy_setting', 'level_name'): '隐私设置', ('dialog_edit_proxy', 'tv_ajj1'): '减少',
    ('activity_red_pack', 'tv_title'): '任务中心', ('dialog_man_accost', 'll_text'): '选择问候语',
    ('item_rec_list', 'tv_btn_state'): '私信', ('activity_user_edit_info', 'rl_title'): '编辑资料', ('activity_details_revenue', 'rl_revenue_gl'): '用户管理',
    ('dialog_moon_action', 'iv_image'): '查看活动', ('dialog_first_fanzha', 'iv_image'): '查看图片',
    ('dialog_draggable_image', 'tv_del_image'): '删除图片', ('dialog_draggable_image', 'tv_select_image'): '选择图片',
    ('activity_video_call', 'tv_private_call'): '隐私接听', ('activity_video_call', 'layout_small'): '切换画面',
    ('activity_sound_call', 'iv_speaker'): '静音', ('activity_fast_match', 'tv_note'): '通话须知',
    ('dialog_youth_mode', 'tv_setting_detail'): '进入青少年模式', ('dialog_edit_user', 'tv_ajj1'): '减少',
    ('activity_user_edit_info', 'rl_sign'): '签名', ('activity_user_edit_info', 'rl_tags'): '我的标签',
    ('activity_user_edit_info', 'rl_love_tags'): '喜欢的标签', ('activity_charge_setting', 'layout_call'): '语音通话',
    ('activity_charge_setting', 'layout_call_money'): '语音价格', ('activity_charge_setting', 'layout_photo'): '写真价格',
    ('activity_charge_setting', 'layout_private_msg'): '私信价格', ('activity_charge_setting', 'layout_video'): '视频通话',
    ('activity_charge_setting', 'layout_video_dy'): '动态视频价格', ('activity_charge_setting', 'layout_video_money'): '视频价格',
    ('activity_charge_setting', 'tv_cost_web'): '收费说明', ('activity_publish_dynamic', 'fl_image'): '图片',
    ('activity_security_center', 'tv_safe_xingwei'): '行为规范', ('dialog_call_power', 'tv_open_notify'): '开启通知',
    ('dialog_call_power', 'tv_open_window'): '开启悬浮窗', ('dialog_call_power', 'tv_open_background'): '开启后台运行',
    ('dialog_note_chat_free', 'tv_get_coin'): '领取金币', ('dialog_heart_detail', 'tv_send_gift'): '送礼物',
    ('activity_voice_introduce', 'tv_exchange'): '换一换', ('activity_vip_center', 'img_pack'): '领取金币',
    ('activity_edit_video_shactivity', 'rl_no_select_pic'): '选择封面', ('activity_identity_center', 'rl_identity_no_card'): '实名认证',
    ('activity_identity_center', 'rl_identity_head'): '真人认证', ('activity_my_visitor', 'pay_vip'): '开通会员', ('activity_more_setting', 'layout_name'): '设置备注', ('dialog_day_sign', 'to_red_pack'): '去任务中心',
    ('fragment_manmade_identity', 'icon_card_main_bg'): '身份证正面', ('fragment_manmade_identity', 'icon_card_back_bg'): '身份证反面',
    ('fragment_manmade_identity', 'icon_hand_card'): '手持身份证',
    ('activity_identity_head', 'tv_to_identity_head'): '去认证', ('activity_identity_head', 'tv_undate_head'): '更换头像',
    ('activity_youth_cloase_password', 'input_view'): '密码', ('fragment_ranking_list', 'tv_day'): '日榜',
    ('fragment_ranking_list', 'tv_month'): '月榜', ('fragment_ranking_list', 'tv_hide_rank'): '榜单隐身',
    ('activity_details_revenue', 'rl_revenue_sy'): '用户收益', ('activity_details_revenue', 'rl_revenue_yqjl'): '邀请记录',
    ('activity_details_revenue', 'rl_revenue_dllb'): '代理列表',
    ('activity_super_push', 'tv_withdraw'): '收益统计', ('activity_super_push', 'tv_detail'): '提现',
    ('activity_super_push', 'tv_super_mingxi'): '提现明细', ('activity_super_push', 'rl_super_sy'): '收益记录',
    ('fragment_acount_add', 'll_add_zhifb'): '添加支付宝', ('fragment_acount_add', 'll_add_yinlian'): '添加银行卡',
    ('fragment_acount_add', 'll_add_wechat'): '添加微信', ('dialog_wechat_pay', 'tv_save'): '绑定微信',
    ('dialog_wechat_pay', 'tv_xieyi'): '《灵活就业合作伙伴协议》', ('activity_account_add_alipay', 'tv_xieyi'): '《灵活就业合作伙伴协议》',
    ('activity_account_add_unionpay', 'tv_xieyi'): '《灵活就业合作伙伴协议》', ('activity_promotion', 'tv_xieyi'): '《共享经济合作伙伴协议》',
    ('activity_promotion', 'tv_bottom_title'): '提现说明', ('activity_promotion', 'll_bank_card'): '银行卡',
    ('activity_promotion', 'tv_bank_card'): '银行卡', ('activity_promotion', 'tv_earnings_daily'): '收益日报',
    ('activity_promotion', 'tv_withdrawal_details'): '提现明细', ('activity_promotion', 'll_income'): '收益数据',
    ('dialog_edit_proxy', 'tv_add1'): '增加', ('dialog_edit_user', 'tv_add1'): '增加',
    ('activity_add_zfb', 'input_card'): '身份证号', ('activity_add_zfb', 'input_name'): '姓名',
    ('activity_add_zfb', 'input_zfb'): '支付宝账号', ('activity_add_yhk', 'input_card'): '身份证号',
    ('activity_add_yhk', 'input_name'): '姓名', ('activity_add_yhk', 'input_zfb'): '银行卡号',
    ('activity_add_alipay', 'tv_bottom_title'): '提现说明', ('activity_add_alipay', 'tv_xieyi'): '《灵活就业合作伙伴协议》',
    ('activity_add_alipay', 'bank_card'): '支付宝', ('activity_add_alipay', 'bank_card_number'): '支付宝账号',
    ('activity_add_alipay', 'et_bank_card_number'): '支付宝账号', ('activity_add_alipay', 'id_card'): '身份证号',
    ('activity_add_alipay', 'et_id_card'): '身份证号', ('activity_add_alipay', 'et_name'): '姓名', ('activity_addbank_card',
    'tv_bottom_title'): '提现说明', ('activity_addbank_card', 'tv_xieyi'): '《灵活就业合作伙伴协议》', ('activity_addbank_card',
    'bank_card'): '银行卡', ('activity_addbank_card', 'bank_card_number'): '银行卡账号', ('activity_addbank_card',
    'et_bank_card_number'): '银行卡账号', ('activity_addbank_card', 'id_card'): '身份证号', ('activity_addbank_card',
    'et_id_card'): '身份证号', ('activity_addbank_card', 'et_name'): '姓名', ('activity_alipay', 'bank_card_number'):
    '支付宝账号', ('activity_alipay', 'tv_bank_card_number'): '支付宝账号', ('activity_alipay', 'name'): '姓名',
    ('activity_alipay', 'tv_name'): '姓名', ('activity_alipay', 'tv_id_card'): '身份证', ('activity_alipay',
    'tv_id_card_number'): '身份证号',
    ('item_ranking_mf', 'rank_ds_lt'): '搭讪', ('dialog_ranking', 'tv_loca'): '选择城市',
    ('activity_publish_dynamic', 'radio_normal'): '普通动态', ('activity_publish_dynamic', 'radio_shows'): '写真动态',
    # agreement check boxes and switches
    ('activity_account_add_alipay', 'cb_check'): '我已阅读并同意协议', ('activity_account_add_unionpay', 'cb_check'): '我已阅读并同意协议',
    ('activity_add_alipay', 'cb_check'): '我已阅读并同意协议', ('activity_addbank_card', 'cb_check'): '我已阅读并同意协议',
    ('activity_promotion', 'cb_check'): '我已阅读并同意协议', ('dialog_wechat_pay', 'cb_check'): '我已阅读并同意协议',
    ('activity_add_yhk', 'iv_check'): '同意协议', ('activity_add_zfb', 'iv_check'): '同意协议',
    ('activity_login_phone', 'iv_check'): '同意协议', ('activity_user_login', 'iv_check'): '同意协议',
    ('activity_call_alerts', 'shake_chk'): '震动', ('dialog_chat_msg', 'checkbox'): '不再提示',
    ('activity_privacy_setting', 'iv_ml_on'): '魅力等级', ('activity_privacy_setting', 'iv_wall_on'): '礼物墙',
    ('activity_ranking', 'ic_screen'): '筛选', ('activity_video_call', 'iv_face'): '美颜',
    ('activity_video_call', 'iv_pravite_mode'): '隐私模式', ('dialog_fanzha', 'iv_image'): '查看图片',
    # the free-call coupon or the paid call, and labels the code fills only sometimes
    ('dialog_call_note', 'rb_one'): '使用免费券', ('dialog_call_note', 'rb_two'): '付费通话',
    ('activity_action_main', 'tv_duration'): '时长', ('activity_action_main', 'tv_one_nick'): '第一名',
    ('activity_action_main', 'tv_two_nick'): '第二名', ('activity_action_main', 'tv_three_nick'): '第三名',
    ('activity_promotion', 'tv_withdrawal_amount'): '提现金额', ('activity_promotion', 'withdrawal_amount'): '可提现金额',
    ('activity_rational_consumption', 'im1'): '理性消费', ('activity_rational_consumption', 'im2'): '拒绝诱导',
    ('activity_rational_consumption', 'im3'): '谨防诈骗', ('activity_rational_consumption', 't1'): '消费提醒',
    ('activity_rational_consumption', 't3'): '理性值', ('activity_user_edit_info', 'tv_nick'): '添加',
    ('activity_user_edit_info', 'tv_birthday'): '添加', ('activity_user_edit_info', 'tv_height'): '添加',
    ('activity_user_edit_info', 'tv_weight'): '添加', ('activity_user_edit_info', 'tv_job'): '添加',
    ('activity_user_edit_info', 'tv_marriage'): '添加', ('activity_user_edit_info', 'tv_want'): '添加',
    ('activity_user_edit_info', 'yzzqfm_tv'): '完善资料可得金币', ('activity_userinfo_detail_top', 'tv_haoqi'): '豪气值',
    ('activity_userinfo_detail_top', 'tv_xing'): '星座', ('activity_vip_center', 'tt'): '会员特权',
    ('dialog_chat_msg', 'tv_jiaoyoufangpian'): '交友防骗', ('dialog_chat_msg', 'tv_text'): '消息提示',
    ('dialog_gold_inadequate', 'tv_text'): '金币不足，请充值', ('dialog_invite_confirm', 'tv_text'): '提交成功，等待审核',
    ('dialog_save_poster_2', 'tv_zxing'): '扫码下载', ('dialog_userfree_coupons', 'tv_minute'): '分钟',
    ('dialog_withdraw_success', 'tv_text'): '提现申请已提交', ('item_call_histories', 'tv_state'): '状态',
    ('item_revenue_statistics', 'tv_amount'): '金额', ('item_withdrawal_details', 'tv_amount_received'): '到账金额',
    ('item_withdrawal_details', 'tv_state'): '状态',
}


def parts_of(vid):
    return [p.lower() for p in re.findall(r'[A-Z]?[a-z0-9]+|[A-Z]+(?![a-z])', vid.replace('_', ' '))]


def word(vid, label, lay=None):
    if (lay, vid) in WORD_OF:
        return WORD_OF[(lay, vid)]
    parts = parts_of(vid)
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


def code_of(lay):
    return ''.join(text[f] for f in sorted(users.get(lay, ())))


def block(s, i):
    """The text from i to the end of the parenthesis or brace block that opens first at or after i."""
    m = re.compile(r'[({]').search(s, i)
    if not m:
        return ''
    depth, j = 0, m.start()
    while j < len(s):
        depth += {'(': 1, '{': 1, ')': -1, '}': -1}.get(s[j], 0)
        if depth == 0:
            return s[i:j + 1]
        j += 1
    return s[i:]


def handler(lay, vid):
    code = re.sub(r'//[^\n]*|/\*.*?\*/', '', code_of(lay), flags=re.S)
    out = ''
    for n in names.get((lay, vid), ()):
        if n:
            for m in re.finditer(r'\b%s\b[!?]*\.setOnClickListener' % n, code):
                out += block(code, m.end())
    for m in re.finditer(r'R\.id\.%s\s*\)\s*\)?\s*\.setOnClickListener' % vid, code):
        out += block(code, m.end())
    for m in re.finditer(r'case\s+R\.id\.%s\s*:' % vid, code):
        e = re.compile(r'\bbreak;|\bcase\s+R\.id').search(code, m.end())
        out += code[m.end():e.end() if e else m.end() + 400]
    for m in re.finditer(r'==\s*R\.id\.%s\b' % vid, code):
        out += block(code, m.end())[:600]
    return out


def act_word(lay, vid):
    h = handler(lay, vid)
    for pat, w in ACTS:
        if re.search(pat, h):
            return w
    return None


def sets_text(lay, vid):
    code = code_of(lay)
    if re.search(r'\.setText\(\s*R\.id\.%s\b' % vid, code):
        return True
    return any(n and re.search(r'\b%s\b[!?]*\.(?:setText\(|text\s*=)' % n, code) for n in names.get((lay, vid), ()))


def fills(lay, vid):
    code = code_of(lay)
    return any(n and re.search(r'\b%s\b[!?]*\.(?:addView\(|removeAllViews\(\);\s*\w+\.addView)' % n, code) for n in names.get((lay, vid), ()))


def state_of(lay, vid):
    """How the code changes the view's look: ('state', None) when it selects, checks or activates it,
    ('art', name) for the first drawable or mipmap it sets, else (None, None)."""
    code = code_of(lay)
    for n in names.get((lay, vid), ()):
        if not n:
            continue
        if re.search(r'\b%s\b[!?]*\.(?:set(?:Selected|Checked|Activated)\(|is(?:Selected|Checked|Activated)\s*=[^=])' % n, code):
            return 'state', None
        arts = [re.search(r'R\.(drawable|mipmap)\.(\w+)', a) for a in re.findall(r'\b%s\b[!?]*\.set(?:Image|Background)Resource\(([^;\n]*)' % n, code)]
        arts = [m.groups() for m in arts if m]
        if arts:
            # a check the code turns on and off (dialog_checked_true/_false) starts off
            off = [a for a in arts if a[1].endswith('_false') and (a[0], a[1][:-6] + '_true') in arts]
            return 'art', '@%s/%s' % (off or arts)[0]
    return None, None


def listened(lay, vid):
    if (lay, vid) in clicked:
        return True
    code = code_of(lay)
    if re.search(r'R\.id\.%s\s*\)\s*\)?\s*\.setOnClickListener|case\s+R\.id\.%s\s*:|OnClick\([^)]*R\.id\.%s\b' % (vid, vid, vid), code):
        return True
    return any(n and re.search(r'\b%s\b[!?]*\.setOnClickListener' % n, code) for n in names.get((lay, vid), ()))


def radio_choices(lay, vid):
    """The ids a RadioGroup's change listener tells apart or that the code checks in it, and the layout's other
    RadioButtons: its RadioButtons."""
    code = code_of(lay)
    out = []
    for n in names.get((lay, vid), ()):
        if n:
            out += [c for c in re.findall(r'\b%s\b[!?]*\.check\(\s*R\.id\.(\w+)' % n, code) if c not in out]
    for n in names.get((lay, vid), ()):
        if n:
            for m in re.finditer(r'\b%s\b[!?]*\.setOnCheckedChangeListener' % n, code):
                for c in re.findall(r'(?:case|==)\s*R\.id\.(\w+)', block(code, m.end())):
                    if c not in out:
                        out.append(c)
    if out or sum(1 for t in layouts[lay]['views'].values() if t == 'RadioGroup') == 1:
        out += [v for v, t in layouts[lay]['views'].items() if t == 'RadioButton' and v not in out]
    return out


def order(vid, tag, tapped):
    """Reading order: the top bar (back, close, title) first, the actions that end a screen (确定, 取消, 发送, ...) last."""
    ps = parts_of(vid)
    if any(p in ('back', 'close', 'title', 'del', 'return') for p in ps):
        return 0
    if tapped and kind_of(tag) in ('text', 'view') and any(p in ('sure', 'ok', 'confirm', 'cancel', 'cancal', 'submit', 'send', 'publish', 'save', 'next', 'btnok', 'pay', 'commit', 'accost') for p in ps):
        return 2
    return 1


def tap_art(w):
    """A tapped picture the code gives no art: one solid shape whose colour and form come from its meaning."""
    key = 'gen_tap_%s' % hashlib.md5(w.encode()).hexdigest()[:6]
    h = hashlib.md5(w.encode()).digest()
    rgb = '#FF%02X%02X%02X' % (40 + h[0] % 180, 40 + h[1] % 180, 40 + h[2] % 180)
    shape = ('oval', 'rectangle')[h[3] % 2]
    taps[key] = '<shape xmlns:android="http://schemas.android.com/apk/res/android" android:shape="%s">\n    <solid android:color="%s" />\n    <size android:width="40dp" android:height="40dp" />\n</shape>\n' % (shape, rgb)
    return '@drawable/' + key


taps = {}
unnamed = []
# the tap art a layout kept as written names stays
kept = ''.join(open(RES + '/layout/' + l, encoding='utf-8').read() for l in os.listdir(RES + '/layout') if not writable(RES + '/layout/' + l))
for f in os.listdir(RES + '/drawable'):
    if f.startswith('gen_tap_') and '@drawable/' + f[:-4] not in kept:
        os.remove(RES + '/drawable/' + f)
APP = 'http://schemas.android.com/apk/res-auto'
for name, lay in layouts.items():
    p = '%s/layout/%s.xml' % (RES, name)
    if not writable(p):
        continue
    root = lay['root'] or 'LinearLayout'
    rkind = kind_of(root)
    screen = name in screens
    out = ['<?xml version="1.0" encoding="utf-8"?>', MARK]
    attrs = ' xmlns:android="http://schemas.android.com/apk/res/android"'
    constraint = kind_of(root) == 'group' and 'ConstraintLayout' in [root.split('.')[-1]] + ancestors(root.split('.')[-1])
    relative = not constraint and 'RelativeLayout' in [root.split('.')[-1]] + ancestors(root.split('.')[-1])
    linear = not constraint and not relative and any(c in ('LinearLayout', 'RadioGroup') for c in [root.split('.')[-1]] + ancestors(root.split('.')[-1]))
    if constraint:
        attrs += '\n    xmlns:app="%s"' % APP
    attrs += '\n    android:layout_width="match_parent"\n    android:layout_height="%s"' % ('match_parent' if screen or rkind == 'refresh' else 'wrap_content')
    if linear:
        attrs += '\n    android:orientation="vertical"'
    if not screen:
        attrs += '\n    android:background="#FFFFFFFF"\n    android:padding="4dp"'
    if name in MIN_WIDTH_OF:
        attrs += '\n    android:minWidth="%s"' % MIN_WIDTH_OF[name]
    views = [v for v in lay['views'].items() if v[0] != lay.get('root_id')]
    if lay.get('root_id'):
        attrs += '\n    android:id="@+id/%s"' % lay['root_id']
    inner = {}
    # RadioButtons of a RadioGroup that the code tells apart by id
    for vid, tag in list(views):
        if tag == 'RadioGroup':
            kids = radio_choices(name, vid)
            for k in kids:
                views = [v for v in views if v[0] != k]
            inner[vid] = [(k, 'RadioButton') for k in kids]
            for k in kids:
                lay['views'].setdefault(k, 'RadioButton')
    for parent, kids in NEST.get(name, {}).items():
        tags = dict(lay['views'])
        inner[parent] = [(k, tags[k]) for k in kids]
        views = [v for v in views if v[0] not in kids]
    # the list (and the header) of a refresh layout go inside it
    refreshers = [v for v, t in views if kind_of(t) == 'refresh']
    if refreshers:
        lists = [(v, t) for v, t in views if kind_of(t) in ('list', 'header')]
        content = [x for x in lists if kind_of(x[1]) == 'header'] + [x for x in lists if kind_of(x[1]) == 'list'][:1]
        views = [v for v in views if v not in content]
        inner[refreshers[0]] = content
    if rkind == 'refresh' and not refreshers:
        content = [x for x in views if kind_of(x[1]) == 'header'] + [x for x in views if kind_of(x[1]) == 'list'][:1]
        views = [v for v in views if v not in content] + content
    column = not (constraint or relative or linear)
    tapped = {vid: listened(name, vid) for vid, _ in views}
    # a screen's lists, pagers and players take the height left over, below the other views and above the actions
    fill = lambda t: screen and kind_of(t) in ('list', 'refresh', 'big', 'scroll')
    views.sort(key=lambda v: (order(v[0], v[1], tapped[v[0]]), kind_of(v[1]) in ('list', 'refresh', 'big', 'scroll')))

    def one(vid, tag, indent, pos):
        """pos: the placement attributes under the parent."""
        k = kind_of(tag)
        t = listened(name, vid)
        w = word(vid, None, name)
        if t and (name, vid) not in WORD_OF and (not w or vid in ('iv_del', 'tv_del') and act_word(name, vid) == '关闭' or act_word(name, vid) in STRONG):
            w = act_word(name, vid) or w
        width, height = 'wrap_content', 'wrap_content'
        extra = []
        kids = inner.get(vid, [])
        if tag == 'View' and vid.startswith('tv_') and not kids:
            # a bare View named as a label (the home card's 搭讪/私信, shown one at a time): a label
            tag, k = 'TextView', 'text'
        if tag == 'View' and t and not kids:
            # a bare View the code only taps: a button with a word
            tag, k = 'TextView', 'text'
        if tag == 'View' and kids:
            # a bare View that holds others: a frame (an avatar and its frame) or a row
            tag, k = 'FrameLayout' if vid.startswith('fl_') else 'LinearLayout', 'group'
        if k == 'text':
            if tag.split('.')[-1].endswith('EditText') or tag.endswith('VerCodeInputView'):
                width = 'match_parent'
                h = w if w and w not in ('输入', '内容') else '内容'
                extra.append('android:hint="请输入%s"' % h)
            elif t:
                extra.append('android:text="%s"' % (w or ''))
                if not w and not sets_text(name, vid):
                    unnamed.append('%s/%s' % (name, vid))
                extra += ['android:minWidth="64dp"', 'android:minHeight="40dp"', 'android:gravity="center"', 'android:padding="8dp"']
            elif not sets_text(name, vid):
                extra.append('android:text="%s"' % (w or '暂无'))
                if w == '暂无数据' and not any(n and re.search(r'\b%s\b[!?]*\.(?:setVisibility\(|visibility\s*=|isVisible\s*=)' % n, code_of(name)) for n in set(names.get((name, vid), ())) | {vid}):
                    # an empty-list note the code never shows or hides: hidden, not over a list that has rows
                    extra.append('android:visibility="gone"')
            if tag in ('RadioButton', 'CheckBox') and not t:
                extra.append('android:minHeight="40dp"')
            if pos.get('flex') and not t:
                # a label in a row of a panel: apart from the next one
                extra.append('android:padding="8dp"')
        elif k == 'image':
            kind, art = state_of(name, vid)
            src = art or ('@drawable/gen_state' if kind else tap_art(w or vid) if t else '@drawable/gen_image')
            extra.append('android:src="%s"' % src)
            # a picture the code loads keeps a size that leaves room for the rest: an avatar or icon 48dp, others
            # at most 160dp high
            if re.search(r'head|avatar|icon', vid):
                width = height = '48dp'
                extra.append('android:scaleType="centerCrop"')
            else:
                extra += ['android:adjustViewBounds="true"', 'android:maxWidth="320dp"', 'android:maxHeight="160dp"']
            if t:
                # a finger's target, whatever the size of its picture
                width = height = '40dp'
                extra = [x for x in extra if 'scaleType' not in x] + ['android:scaleType="fitCenter"', 'android:contentDescription="%s"' % (w or '')]
                if not w:
                    unnamed.append('%s/%s' % (name, vid))
        elif tag.endswith('Toolbar') and not kids and any(n and re.search(r'\b%s\b[!?]*\.setNavigationOnClickListener' % n, code_of(name)) for n in names.get((name, vid), ())):
            # a tool bar whose navigation button the code listens to: that button, with its word
            width = 'match_parent'
            extra += ['xmlns:app="%s"' % APP, 'app:navigationIcon="%s"' % tap_art('返回'), 'app:title="返回"']
        elif k == 'group' and not kids:
            # an empty container: the code taps it (it gets its word) or fills it
            width = 'match_parent'
            if HOLDERS.get((name, vid), fills(name, vid) and re.search(r'big|local|remote|video|surface|preview', vid)):
                # a holder of a video picture
                height = '160dp' if not fill(tag) else height
                extra.append('android:background="#FF37474F"')
            elif t:
                extra += ['android:minHeight="48dp"', 'android:background="#FFECEFF1"']
        elif k in ('list', 'refresh', 'scroll', 'group'):
            width = 'wrap_content' if pos.get('row') else 'match_parent'
        elif k == 'big':
            width, height = 'match_parent', '200dp'
        elif k == 'header':
            width = 'match_parent'
        elif k == 'helper':
            pass
        else:
            # a view that measures as big as its parent lets it: a bar of its own height
            width, height = 'match_parent', '48dp'
            if tag.endswith('MagicIndicator') and re.search(r'setNormalColor\(Color\.parseColor\("#f{6}"\)', code_of(name), re.I):
                # its titles are white: a dark bar under them
                extra.append('android:background="#FF37474F"')
            if tag == 'View':
                height = '12dp'
                width = '12dp' if pos.get('inner') else width
                extra.append('android:background="#FF90A4AE"')
        if fill(tag) and pos.get('second'):
            # one view fills a constraint or relative screen; the others keep their own height
            height = 'wrap_content' if k == 'list' else '200dp'
        elif fill(tag):
            height = '0dp' if (linear or column or constraint) and not pos.get('inner') else 'match_parent'
            if (linear or column) and not pos.get('inner'):
                extra.append('android:layout_weight="1"')
        if pos.get('row') and k == 'group' and not kids and not inner.get(vid):
            # the bubble of a chat row takes the width its avatar leaves
            width = '0dp'
            extra.append('android:layout_weight="1"')
        if pos.get('inner') and k in ('list',):
            height = 'match_parent'
        if k in ('list', 'refresh') and name in dialogs and not screen and not pos.get('inner'):
            height = '300dp'
        if k == 'group' and not kids and t:
            extra.append('android:clickable="true"')
        if pos.get('cols'):
            # in a column of a three-column screen: as wide as its column at most
            width = '0dp' if width == 'match_parent' else width
            extra.append('app:layout_constrainedWidth="true"')
        a = ['android:id="@+id/%s"' % vid, 'android:layout_width="%s"' % width, 'android:layout_height="%s"' % height]
        a += pos.get('attrs', []) + extra
        if k == 'group' and vid and tag.split('.')[-1] in ('LinearLayout', 'RadioGroup') or tag == 'RadioGroup':
            a.append('android:orientation="%s"' % ('horizontal' if vid.endswith('panel') else 'vertical'))
        sp = ' ' * indent
        head = '%s<%s\n%s' % (sp, tag, '\n'.join(sp + '    ' + x for x in a))
        label = w or act_word(name, vid)
        if k == 'group' and not kids and t and not label:
            unnamed.append('%s/%s' % (name, vid))
        if k == 'group' and not kids and t and label:
            kids_xml = ['%s    <TextView\n%s        android:layout_width="wrap_content"\n%s        android:layout_height="wrap_content"\n%s        android:layout_gravity="center"\n%s        android:layout_centerInParent="true"\n%s        android:padding="12dp"\n%s        android:text="%s"%s />' % ((sp,) * 7 + (label, '\n%s        android:textColor="#FFFFFFFF"' % sp if HOLDERS.get((name, vid)) else ''))]
            return [head + '>'] + kids_xml + ['%s</%s>' % (sp, tag)]
        if kids and 'ConstraintLayout' in [tag.split('.')[-1]] + ancestors(tag.split('.')[-1]):
            # a constraint panel the code shows and hides: its views in rows that wrap, apart
            body = []
            for kv, kt in kids:
                body += one(kv, kt, indent + 8, {'inner': True, 'flex': True})
            if t and label:
                # a row the code taps: its word after what it holds
                body.append('%s        <TextView\n%s            android:layout_width="wrap_content"\n%s            android:layout_height="wrap_content"\n%s            android:padding="12dp"\n%s            android:text="%s" />' % ((sp,) * 5 + (label,)))
            return [head + '>', '%s    <com.google.android.flexbox.FlexboxLayout xmlns:app="%s"\n%s        android:layout_width="match_parent"\n%s        android:layout_height="wrap_content"\n%s        app:alignItems="center"\n%s        app:flexWrap="wrap">' % (sp, APP, sp, sp, sp, sp)] + body + ['%s    </com.google.android.flexbox.FlexboxLayout>' % sp, '%s</%s>' % (sp, tag)]
        if kids:
            body = []
            for kv, kt in kids:
                body += one(kv, kt, indent + 4, {'inner': True, 'row': vid.endswith('panel')})
            return [head + '>'] + body + ['%s</%s>' % (sp, tag)]
        if k == 'image' and t and w and (not pos.get('inner') or pos.get('flex')):
            # a tapped picture: its word beside it
            lbl = '%s    android:layout_width="wrap_content"\n%s    android:layout_height="wrap_content"\n%s    android:padding="8dp"\n%s    android:text="%s"' % (sp, sp, sp, sp, w)
            if constraint and not pos.get('inner'):
                return [head + ' />', '%s<TextView\n%s\n%s    app:layout_constraintStart_toEndOf="@+id/%s"\n%s    app:layout_constraintTop_toTopOf="@+id/%s"\n%s    app:layout_constraintBottom_toBottomOf="@+id/%s" />' % (sp, lbl, sp, vid, sp, vid, sp, vid)]
            if relative and not pos.get('inner'):
                return [head + ' />', '%s<TextView\n%s\n%s    android:layout_toEndOf="@+id/%s"\n%s    android:layout_alignTop="@+id/%s"\n%s    android:layout_alignBottom="@+id/%s"\n%s    android:gravity="center_vertical" />' % (sp, lbl, sp, vid, sp, vid, sp, vid, sp)]
            return ['%s<LinearLayout\n%s    android:layout_width="wrap_content"\n%s    android:layout_height="wrap_content"\n%s    android:gravity="center_vertical"\n%s    android:orientation="horizontal">' % ((sp,) * 5),
                    head.replace('\n', '\n    ').replace(sp + '<', sp + '    <', 1) + ' />',
                    '%s    <TextView\n%s />' % (sp, lbl.replace('\n', '\n    ').replace(sp + '    android:layout_width', sp + '        android:layout_width', 1)), '%s</LinearLayout>' % sp]
        if k == 'text' and (name, vid) in CAPTION_OF and not pos.get('attrs'):
            # a figure the code fills: its caption before it, on one line
            return ['%s<LinearLayout\n%s    android:layout_width="wrap_content"\n%s    android:layout_height="wrap_content"\n%s    android:orientation="horizontal">' % ((sp,) * 4),
                    '%s    <TextView\n%s        android:layout_width="wrap_content"\n%s        android:layout_height="wrap_content"\n%s        android:paddingEnd="8dp"\n%s        android:text="%s" />' % ((sp,) * 5 + (CAPTION_OF[(name, vid)],)),
                    head.replace('\n', '\n    ').replace(sp + '<', sp + '    <', 1) + ' />', '%s</LinearLayout>' % sp]
        if k == 'text' and (name, vid) in CAPTION_OF and constraint and not pos.get('inner'):
            # under a constraint root the caption takes the figure's place, the figure beside it
            cap = '%s<TextView\n%s    android:id="@+id/%s_caption"\n%s    android:layout_width="wrap_content"\n%s    android:layout_height="wrap_content"\n%s    android:paddingEnd="8dp"\n%s    android:text="%s"' % ((sp,) * 2 + (vid,) + (sp,) * 4 + (CAPTION_OF[(name, vid)],))
            fig = [x for x in a if not x.startswith('app:layout_constraint')] + ['app:layout_constraintStart_toEndOf="@+id/%s_caption"' % vid,
                   'app:layout_constraintTop_toTopOf="@+id/%s_caption"' % vid, 'app:layout_constraintBottom_toBottomOf="@+id/%s_caption"' % vid]
            return [cap + ''.join('\n%s    %s' % (sp, x) for x in pos.get('attrs', [])) + ' />', '%s<%s\n%s />' % (sp, tag, '\n'.join(sp + '    ' + x for x in fig))]
        return [head + ' />']

    items = [('v', vid, tag) for vid, tag in views] + [('i', vid, inc) for vid, inc in lay['includes']]
    if not items:
        out.append('<%s%s />' % (root, attrs))
        open(p, 'w', encoding='utf-8').write('\n'.join(out) + '\n')
        continue
    out.append('<%s%s>' % (root, attrs))
    message = name in MESSAGE_OF and (linear or column)
    message_xml = '    <TextView\n        android:layout_width="match_parent"\n        android:layout_height="wrap_content"\n        android:padding="16dp"\n        android:text="%s" />' % MESSAGE_OF.get(name)
    if message and not (items and items[0][0] == 'v' and order(items[0][1], items[0][2], tapped.get(items[0][1])) == 0):
        message = False
        out.append(message_xml)
    # a screen's long column without a list of its own scrolls, as a person scrolls to its last rows
    # (in the screen's own scroll view where the code finds an empty one)
    scrolls = [x for x in items if x[0] == 'v' and kind_of(x[2]) == 'scroll' and not inner.get(x[1])]
    long_col = linear and screen and len(items) > 16 and len(scrolls) <= 1 and not any(x[0] == 'v' and kind_of(x[2]) in ('refresh', 'big') for x in items)
    if long_col:
        # its lists (a photo wall) show their rows in the column
        fill = lambda t: False
        items = [x for x in items if x not in scrolls]
        wrap = scrolls[0][2] if scrolls else 'ScrollView'
        out.append('<%s%s\n    android:layout_width="match_parent"\n    android:layout_height="match_parent">\n<LinearLayout\n    android:layout_width="match_parent"\n    android:layout_height="wrap_content"\n    android:orientation="vertical">'
                   % (wrap, '\n    android:id="@+id/%s"' % scrolls[0][1] if scrolls else ''))
    if column:
        # a scroll view holds one child, a frame stacks its children: the views go in a column inside it
        out.append('<LinearLayout\n    android:layout_width="match_parent"\n    android:layout_height="%s"\n    android:orientation="vertical">'
                   % ('match_parent' if screen and rkind != 'scroll' else 'wrap_content'))
        if rkind == 'scroll':
            fill = lambda t: False
    placed = [x for x in items if not (x[0] == 'v' and kind_of(x[2]) == 'helper')]
    fi = next((i for i, x in enumerate(placed) if x[0] == 'v' and fill(x[2])), None) if (constraint or relative) else None
    pos_of = {}
    # a screen with more views than a column holds (the video call): three columns, read row by row
    cols = 3 if constraint and len(placed) > (14 if screen else 10) else 0
    if cols:
        fi = None
        out.append('    <androidx.constraintlayout.widget.Guideline\n        android:id="@+id/gen_col1"\n        android:layout_width="wrap_content"\n        android:layout_height="wrap_content"\n        android:orientation="vertical"\n        app:layout_constraintGuide_percent="0.333" />')
        out.append('    <androidx.constraintlayout.widget.Guideline\n        android:id="@+id/gen_col2"\n        android:layout_width="wrap_content"\n        android:layout_height="wrap_content"\n        android:orientation="vertical"\n        app:layout_constraintGuide_percent="0.667" />')
        edges = ['parent', '@+id/gen_col1', '@+id/gen_col2', 'parent']
        for i, x in enumerate(placed):
            c = i % cols
            a = ['app:layout_constraintStart_to%sOf="%s"' % ('Start' if c == 0 else 'End', edges[c]),
                 'app:layout_constraintEnd_to%sOf="%s"' % ('End' if c == cols - 1 else 'Start', edges[c + 1]),
                 'app:layout_constraintHorizontal_bias="0"',
                 'app:layout_constraintTop_toBottomOf="@+id/%s"' % placed[i - cols][1] if i >= cols else 'app:layout_constraintTop_toTopOf="parent"']
            pos_of[x[1]] = a
    for i, x in enumerate(placed):
        if cols:
            break
        prev = placed[i - 1][1] if i else None
        nxt = placed[i + 1][1] if i + 1 < len(placed) else None
        a = []
        if constraint:
            a.append('app:layout_constraintStart_toStartOf="parent"')
            if fi is not None and i > fi:
                a.append('app:layout_constraintBottom_toTopOf="@+id/%s"' % nxt if nxt else 'app:layout_constraintBottom_toBottomOf="parent"')
            else:
                a.append('app:layout_constraintTop_toBottomOf="@+id/%s"' % prev if prev else 'app:layout_constraintTop_toTopOf="parent"')
                if i == fi:
                    a.append('app:layout_constraintBottom_toTopOf="@+id/%s"' % nxt if nxt else 'app:layout_constraintBottom_toBottomOf="parent"')
            if x[0] == 'v' and kind_of(x[2]) not in ('text', 'image', 'helper') or x[0] == 'i':
                a.append('app:layout_constraintEnd_toEndOf="parent"')
        elif relative:
            if fi is not None and i > fi:
                a.append('android:layout_above="@+id/%s"' % nxt if nxt else 'android:layout_alignParentBottom="true"')
            else:
                if prev:
                    a.append('android:layout_below="@+id/%s"' % prev)
                if i == fi and nxt:
                    a.append('android:layout_above="@+id/%s"' % nxt)
        pos_of[x[1]] = a
    # a list row of many views in a frame or card (a ranking grid's card): rows of three, its players side by side
    rows3 = column and not screen and name not in dialogs and len(placed) > 12
    if rows3:
        flat = [x for x in items if x[0] == 'v' and kind_of(x[2]) != 'big']
        big = [x for x in items if x[0] == 'v' and kind_of(x[2]) == 'big']
        for row in [flat[i:i + 3] for i in range(0, len(flat), 3)] + [big]:
            out.append('    <LinearLayout\n        android:layout_width="match_parent"\n        android:layout_height="wrap_content"\n        android:orientation="horizontal">')
            for x in row:
                # the labels and players share the width that the pictures leave
                xml = '\n'.join(one(x[1], x[2], 8, {}))
                out.append(xml if kind_of(x[2]) == 'image' else re.sub(r'android:layout_width="[^"]*"', 'android:layout_width="0dp"\n            android:layout_weight="1"', xml, count=1))
            out.append('    </LinearLayout>')
        items = [x for x in items if x[0] != 'v']
    for x in items:
        if message and not (x[0] == 'v' and order(x[1], x[2], tapped.get(x[1])) == 0):
            # after the top bar (返回)
            message = False
            out.append(message_xml)
        if x[0] == 'v':
            out += one(x[1], x[2], 4, {'attrs': pos_of.get(x[1], []), 'second': fi is not None and x is not placed[fi] or bool(cols), 'cols': bool(cols)})
        else:
            a = pos_of.get(x[1], [])
            out.append('    <include\n        android:id="@+id/%s"\n        android:layout_width="match_parent"\n        android:layout_height="wrap_content"%s\n        layout="@layout/%s" />'
                       % (x[1], ''.join('\n        ' + y for y in a), x[2]))
    if message:
        out.append(message_xml)
    if column:
        out.append('</LinearLayout>')
    if long_col:
        out.append('</LinearLayout>\n</%s>' % wrap)
    out.append('</%s>' % root)
    open(p, 'w', encoding='utf-8').write('\n'.join(out) + '\n')
if unnamed:
    print('tapped views without a word (add them to WORD_OF):', ' '.join(unnamed))
for key, body in taps.items():
    open('%s/drawable/%s.xml' % (RES, key), 'w').write('<?xml version="1.0" encoding="utf-8"?>\n' + MARK + '\n' + body)

# ids referenced but in no layout
in_layouts = set()
for name, lay in layouts.items():
    p = RES + '/layout/' + name + '.xml'
    # a layout kept as written holds only the ids it declares
    in_layouts |= set(lay['views']) | set(i for i, _ in lay['includes']) if writable(p) else set(re.findall(r'@\+id/(\w+)', open(p, encoding='utf-8').read()))
os.makedirs(RES + '/values', exist_ok=True)

def color_for(name):
    # a colour its name spells keeps it (white, black, grey text levels, a hex value); others a hashed one,
    # which keeps white_t4 text readable on the generated white grounds
    m = re.search(r'([0-9a-fA-F]{6})$', name) or re.match(r'colorT(\d)$', name)
    if m:
        return '#FF' + (m.group(1) * 6 if len(m.group(1)) == 1 else m.group(1)).upper()
    if name == 'white':
        return '#FFFFFFFF'
    if 'black' in name or name.startswith('dark'):
        return '#FF222222'
    if name.startswith('light'):
        return '#FFF5F5F5'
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
def dimen_for(name):
    # a size its name spells keeps it (dp_10, sp_20); a length (the voice bar's base) 80dp; others 16dp
    m = re.match(r'(dp|sp)_(\d+)$', name)
    return m.group(2) + m.group(1) if m else '80dp' if name.endswith('_length') else '16dp'

values_file('dimens.xml', ''.join('    <dimen name="%s">%s</dimen>\n' % (n, dimen_for(n)) for n in sorted(refs['dimen'])))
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
def seg(px, py, ax, ay, bx, by):
    # the distance of a point from a line segment
    k = min(max(((px - ax) * (bx - ax) + (py - ay) * (by - ay)) / ((bx - ax) ** 2 + (by - ay) ** 2), 0), 1)
    return math.hypot(px - ax - k * (bx - ax), py - ay - k * (by - ay))


def png(path, w, h, rgb, shape):
    rows = b''
    cx, cy, r = w / 2, h / 2, min(w, h) / 2
    for y in range(h):
        row = b'\x00'
        for x in range(w):
            d = (x + .5 - cx) ** 2 + (y + .5 - cy) ** 2
            if shape == 'ring':
                inside = (r - w / 8) ** 2 <= d <= r * r
            elif shape in ('male', 'female'):
                # the gender signs, 男 a ring with an arrow up and right, 女 a ring over a cross
                px, py, t = (x + .5) / w, (y + .5) / h, .05
                c, lines = ((.4, .6), ((.58, .42, .88, .12), (.64, .12, .88, .12), (.88, .12, .88, .36))) if shape == 'male' else \
                    ((.5, .36), ((.5, .62, .5, .98), (.3, .8, .7, .8)))
                inside = abs(math.hypot(px - c[0], py - c[1]) - .26) <= t or any(seg(px, py, *l) <= t for l in lines)
            elif shape == 'back':
                # a triangle pointing left, its tip at a fifth of the width
                inside = w * .2 <= x + .5 <= w * .75 and abs(y + .5 - cy) <= (x + .5 - w * .2) * .65
            else:
                inside = shape == 'rect' or d <= r * r
            row += bytes(rgb + (255,)) if inside else b'\x00\x00\x00\x00'
        rows += row
    def chunk(t, d):
        c = struct.pack('>I', len(d)) + t + d
        return c + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0)) + chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b'')
    open(path, 'wb').write(data)


# worded art, where only the picture tells things apart: a rounded tile with its word in white, drawn by Pillow in the
# CJK font of Robolectric's native runtime (~/.m2); the pay channels' rows show only their icon, and the common
# dialog's close (gen_close) carries its word, so the word hides with it (CommonDialog.setShowDel)
WORDED = {'weixin_pay': '微信支付', 'zhifubao_pay': '支付宝', 'gen_close': '关闭', 'gen_delete': '删除', 'gen_submit': '提交'}
FONT_JAR = os.path.expanduser('~/.m2/repository/org/robolectric/nativeruntime-dist-compat/1.0.19/nativeruntime-dist-compat-1.0.19.jar')


def worded(path, rgb, word):
    import io, zipfile
    from PIL import Image, ImageDraw, ImageFont
    font = ImageFont.truetype(io.BytesIO(zipfile.ZipFile(FONT_JAR).read('fonts/DroidSansFallback.ttf')), 32)
    w = int(font.getlength(word)) + 40
    img = Image.new('RGBA', (w, 72), (0, 0, 0, 0))
    draw = ImageDraw.Draw(img)
    draw.rounded_rectangle((0, 0, w - 1, 71), 16, fill=rgb + (255,))
    draw.text((w / 2, 36), word, font=font, fill=(255, 255, 255, 255), anchor='mm')
    img.save(path, optimize=True)

# art that a person tells apart by the colour it is known by: the pay channels of the recharge sheet, whose rows show
# only their icon (PayTypeAdapter): WeChat green, Alipay blue; and a check on (green) or off (grey), as gen_state; the
# privacy switches' shown (on: a green dot) and hidden (off: a grey ring) states, which PrivacySettingActivity swaps;
# the call switches of the charge and more settings (yuying_on/off) alike; the gender signs, 男 a blue ♂, 女 a pink ♀
ART_COLOUR = {'weixin_pay': (7, 193, 96), 'zhifubao_pay': (22, 119, 255), 'dialog_checked_true': (46, 125, 50),
              'dialog_checked_false': (189, 189, 189), 'icon_show_off': (46, 125, 50), 'icon_hide_off': (158, 158, 158),
              'yuying_on': (46, 125, 50), 'yuying_off': (158, 158, 158), 'sex_nan': (100, 181, 246), 'sex_w_g': (244, 143, 177)}
ART_SHAPE = {'icon_hide_off': 'ring',
             'yuying_on': 'circle', 'yuying_off': 'ring', 'sex_nan': 'male', 'sex_w_g': 'female'}
# the recharge sheet's unselected package (RechargeDialogAdapter writes its coins #333 and price #999 on it): a pale tile
ART_COLOUR['top_up_bg_n'] = (255, 243, 224)
# a moment row's 已关注 (DynamicItemAdapter writes it #999 on it): a pale grey tile
ART_COLOUR['day_task_item_no'] = (240, 240, 240)
for kind in ('drawable', 'mipmap'):
    d = RES + '/' + kind + ('-xhdpi' if kind == 'mipmap' else '')
    os.makedirs(d, exist_ok=True)
    for n in sorted(refs[kind]):
        if n not in ART_COLOUR and any(os.path.exists('%s/%s/%s.%s' % (RES, dd, n, e)) for dd in os.listdir(RES) if dd.startswith(kind) for e in ('xml', 'png', '9.png')):
            continue
        h = hashlib.md5(n.encode()).digest()
        rgb = ART_COLOUR.get(n) or (64 + h[0] % 160, 64 + h[1] % 160, 64 + h[2] % 160)
        shape = ART_SHAPE.get(n) or ('circle' if ('head' in n or 'avatar' in n or 'icon' in n or n.startswith('ic_')) else 'rect')
        if n in WORDED:
            worded('%s/%s.png' % (d, n), rgb, WORDED[n])
        else:
            png('%s/%s.png' % (d, n), 24, 24, rgb, shape)
# the generated layouts' image views: a plain picture, and a checkbox-like state (off grey ring, on green dot)
png(RES + '/drawable/gen_image.png', 24, 24, (96, 125, 139), 'rect')
# the common dialog's 关闭 and the voice recorder's 删除 (grey), the recorder's 提交 (red)
for n, rgb in (('gen_close', (117, 117, 117)), ('gen_delete', (117, 117, 117)), ('gen_submit', (229, 57, 53))):
    worded('%s/drawable/%s.png' % (RES, n), rgb, WORDED[n])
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
if os.environ.get('SYNC_DEBUG'):
    for l in open(os.environ['SYNC_DEBUG']):
        lay, vid = l.split()[:2]
        code = code_of(lay)
        ns = [n for n in names.get((lay, vid), ()) if n] + ['R.id.' + vid]
        hits = [x.strip()[:150] for x in code.split('\n') if any(re.search(r'\b%s\b' % re.escape(n), x) for n in ns)]
        print('##', lay, vid, '|', ' || '.join(h for h in hits if 'findViewById' not in h and 'BindView' not in h)[:500])
