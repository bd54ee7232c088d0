#!/usr/bin/env python3
"""Brings first-commit files into the build (a development aid, not run by the build):
   python3 tools/sync/sync.py
From the screens listed in tools/sync/roots.txt it follows imports, same-package names, Kotlin file classes
and ButterKnife's reflective X_ViewBinding lookups to the first-commit files the build needs, then
 - writes the ButterKnife _ViewBinding classes that are missing for them (bindings.py),
 - rewrites the pom's exclusion list (every other first-commit file) and its list of Kotlin files,
 - regenerates src/main/res (resources.py; files without the "generated placeholder" line are kept),
 - rewrites the manifest's activities, services and receivers,
 - lists new files that nothing in the build reaches (they still compile; move them out or wire them in)."""
import json, os, re, subprocess, sys

HERE = os.path.dirname(os.path.abspath(__file__))
PROJ = os.path.dirname(os.path.dirname(HERE))
SRC = PROJ + '/src/main/java'
WORK = PROJ + '/target/sync'
os.makedirs(WORK, exist_ok=True)
git = lambda *a: subprocess.run(['git', '-C', PROJ] + list(a), capture_output=True, text=True, check=True).stdout
root_commit = git('rev-list', '--max-parents=0', 'HEAD').split()[-1]
first = [l[len('src/main/java/'):] for l in git('ls-tree', '-r', '--name-only', root_commit, 'src/main/java').split()]
open(WORK + '/first.txt', 'w').write('\n'.join(first) + '\n')
os.environ.update(PROJ=PROJ, FIRST=WORK + '/first.txt', CLOSURE=WORK + '/closure.txt')
sys.argv = [sys.argv[0]]


def closure():
    g = {}
    exec(open(HERE + '/graph.py').read().split("if __name__=='__main__':")[0], g)
    roots = [l.strip() for l in open(HERE + '/roots.txt') if l.strip() and not l.startswith('#')]
    seen, todo = set(), list(roots)
    while todo:
        f = todo.pop()
        if f not in seen:
            seen.add(f)
            todo.extend(g['D'].get(f, ()))
    return seen, g['files']


reached, files = closure()
firstset = set(first)
open(WORK + '/closure.txt', 'w').write('\n'.join(sorted(f for f in reached if f in firstset)) + '\n')

# ButterKnife targets without a binding class
need = []
for f in sorted(reached & firstset):
    if f.endswith('.java') and not f.endswith('_ViewBinding.java'):
        s = open(os.path.join(SRC, f), encoding='utf-8').read()
        if re.search(r'@(BindView|OnClick)\(', s) and not any(x.startswith(f[:-5] + '_ViewBinding') or x.startswith(f[:-5] + '$') for x in files):
            need.append(f)
if need:
    subprocess.run([sys.executable, HERE + '/bindings.py'] + need, cwd=SRC, check=True)
    reached, files = closure()
    open(WORK + '/closure.txt', 'w').write('\n'.join(sorted(f for f in reached if f in firstset)) + '\n')

# the pom's lists
every = set(files)
excluded = sorted(f for f in first if f not in reached and f in every)
kotlin = sorted(f for f in every if f.endswith('.kt') and f not in excluded)
pom = open(PROJ + '/pom.xml').read()
pom = re.sub(r'(<excludes>\n\s*<!-- EXCLUDES -->\n).*?(\s*</excludes>)',
             lambda m: m.group(1) + ''.join('                <exclude>%s</exclude>\n' % f for f in excluded) + m.group(2).lstrip('\n'), pom, flags=re.S)
pom = re.sub(r'(<sourceDirs>\n\s*<!-- KOTLIN-FILES -->\n).*?(\s*</sourceDirs>)',
             lambda m: m.group(1) + ''.join('                <sourceDir>${project.basedir}/src/main/java/%s</sourceDir>\n' % f for f in kotlin) + m.group(2).lstrip('\n'), pom, flags=re.S)
open(PROJ + '/pom.xml', 'w').write(pom)

subprocess.run([sys.executable, HERE + '/resources.py'], check=True)

# manifest: every Activity, Service and BroadcastReceiver subclass in the sources and stand-ins
ext = {}
for base in (SRC, PROJ + '/stubs/java'):
    for d, _, fs in os.walk(base):
        for f in fs:
            if f.endswith('.java') or f.endswith('.kt'):
                s = open(os.path.join(d, f), encoding='utf-8').read()
                pk = re.search(r'^package\s+([\w.]+)', s, re.M)
                for m in re.finditer(r'^(?:public\s+)?(?:abstract\s+)?(?:open\s+)?class\s+(\w+)(?:<[^>]*>)?\s*(?:\([^)]*\))?\s*(?:extends|:)\s*([\w.]+)', s, re.M):
                    ext[(pk.group(1) if pk else '') + '.' + m.group(1)] = m.group(2).split('.')[-1].split('<')[0]
KINDS = {'Activity': 'activity', 'AppCompatActivity': 'activity', 'FragmentActivity': 'activity', 'Service': 'service',
         'BroadcastReceiver': 'receiver'}


def kind(c, depth=0):
    base = ext.get(c)
    if base is None or depth > 10:
        return None
    if base in KINDS:
        return KINDS[base]
    for k in ext:
        if k.endswith('.' + base):
            return kind(k, depth + 1)
    return None


comps = {'activity': [], 'service': [], 'receiver': []}
for c in sorted(ext):
    k = kind(c)
    if k and not c.split('.')[-1].startswith('Base') and not c.endswith('OpenClientPushMessageReceiver') and not c.endswith('.PushMessageReceiver'):
        comps[k].append(c)
short = lambda n: n[len('com.melnelin.vzcsd'):] if n.startswith('com.melnelin.vzcsd.') else n
LAUNCH_MODE = {'.ui.login.LoginUserActivity': 'singleTask'}  # the login page is one task's single page
lines = []
for a in comps['activity']:
    if a.endswith('.SplashActivity'):
        lines += ['        <activity android:name="%s" android:exported="true">' % short(a), '            <intent-filter>',
                  '                <action android:name="android.intent.action.MAIN" />',
                  '                <category android:name="android.intent.category.LAUNCHER" />', '            </intent-filter>',
                  '        </activity>']
    else:
        mode = ' android:launchMode="%s"' % LAUNCH_MODE[short(a)] if short(a) in LAUNCH_MODE else ''
        lines.append('        <activity android:name="%s"%s />' % (short(a), mode))
comps['service'].append('com.melnelin.vzcsd.utils.GohnsonService$GohnsonInnerService')  # nested, not found above
lines += ['        <service android:name="%s" />' % short(s) for s in comps['service']]
for r in comps['receiver']:
    if ext.get(r) == 'PushMessageReceiver':  # the IM SDK's push broadcasts
        lines += ['        <receiver android:name="%s" android:exported="false">' % short(r), '            <intent-filter>']
        lines += ['                <action android:name="io.rong.push.intent.%s" />' % a for a in ('MESSAGE_ARRIVED', 'MESSAGE_CLICKED', 'THIRD_PARTY_PUSH_STATE')]
        lines += ['            </intent-filter>', '        </receiver>']
    else:
        lines.append('        <receiver android:name="%s" android:exported="false" />' % short(r))
man = open(PROJ + '/src/main/AndroidManifest.xml').read()
man = re.sub(r'(android:theme="@style/AppTheme">\n).*?(    </application>)', lambda m: m.group(1) + '\n'.join(lines) + '\n' + m.group(2), man, flags=re.S)
open(PROJ + '/src/main/AndroidManifest.xml', 'w').write(man)

unreached = sorted(f for f in files if f not in firstset and f not in reached)
print('%d first-commit files built, %d excluded' % (len(reached & firstset), len(excluded)))
if unreached:
    print('new files nothing in the build reaches:\n  ' + '\n  '.join(unreached))
