#!/usr/bin/env python3
"""Flatten the Google (AndroidX/Material) dependency graph the way Gradle would
(highest requested version wins), because Google's older POMs name AAR deps
without <type>aar</type>, so Maven's own transitive resolution looks for jars.
Usage: resolve-aars.py roots.txt [pins.txt]  -> prints <dependency> XML.
roots.txt: one G:A:V per line.  pins.txt: G:A:V lines that override any request.
Non-Google dependencies are not followed (Maven resolves those) but are listed
as comments so they can be declared/pinned by hand."""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
M2 = os.path.expanduser('~/.m2/repository')
GOOGLE = ('androidx.', 'com.google.android.material', 'com.github.bumptech.glide', 'com.jakewharton.timber',
          'com.google.firebase', 'com.google.android.gms', 'com.google.android.play', 'com.google.android.datatransport',
          'com.pierfrancescosoffritti', 'me.saket', 'com.orhanobut', 'io.github.amrdeveloper')

def vkey(v):
    return [int(p) if p.isdigit() else p for p in re.split(r'[.-]', v)]

def newer(a, b):
    def k(v):
        parts = re.split(r'[.-]', v); nums = [int(p) for p in parts if p.isdigit()]
        pre = any(not p.isdigit() for p in parts)
        return (nums, 0 if pre else 1, v)
    return k(a) > k(b)

def pom_path(g, a, v):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"

def fetch_pom(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom',
                        '-Dtransitive=false'], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    return p if os.path.exists(p) else None

def read(g, a, v):
    p = fetch_pom(g, a, v)
    if p is None:
        return None, []
    root = ET.parse(p).getroot()
    ns = {'m': root.tag[1:].split('}')[0]} if root.tag.startswith('{') else {'m': ''}
    q = (lambda t: f'm:{t}') if ns['m'] else (lambda t: t)
    packaging = (root.findtext(q('packaging'), 'jar', ns) or 'jar').strip()
    deps = []
    for d in root.findall(f"{q('dependencies')}/{q('dependency')}", ns):
        scope = d.findtext(q('scope'), 'compile', ns)
        if scope not in ('compile', 'runtime') or d.findtext(q('optional'), 'false', ns) == 'true':
            continue
        ver = d.findtext(q('version'), '', ns).strip().strip('[]')
        deps.append((d.findtext(q('groupId'), '', ns), d.findtext(q('artifactId'), '', ns), ver, scope))
    return packaging, deps

roots = [l.strip().split(':') for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]
pins = {}
if len(sys.argv) > 2:
    for l in open(sys.argv[2]):
        if l.strip() and not l.startswith('#'):
            g, a, v = l.strip().split(':'); pins[(g, a)] = v

selected = {}
while True:
    requested = {}
    for g, a, v in roots:
        requested.setdefault((g, a), set()).add(v)
    seen, todo, info, external = set(), [(g, a) for g, a, _ in roots], {}, {}
    def sel(ga):
        if ga in pins: return pins[ga]
        vs = list(requested[ga]); best = vs[0]
        for x in vs[1:]:
            if newer(x, best): best = x
        return best
    while todo:
        ga = todo.pop()
        if ga in seen: continue
        seen.add(ga)
        v = selected.get(ga) or sel(ga)
        packaging, deps = read(ga[0], ga[1], v)
        info[ga] = (v, packaging)
        for g, a, dv, scope in deps:
            if not g.startswith(GOOGLE):
                external.setdefault((g, a), set()).add(dv); continue
            requested.setdefault((g, a), set()).add(dv)
            todo.append((g, a))
    new_sel = {ga: sel(ga) for ga in seen}
    if new_sel == selected: break
    selected = new_sel

missing = [f'{g}:{a}:{info[(g, a)][0]}' for (g, a) in selected if info[(g, a)][1] is None]
if missing:
    sys.exit('not available: ' + ' '.join(sorted(missing)))
for (g, a) in sorted(selected):
    v, packaging = info[(g, a)]
    t = '<type>aar</type>' if packaging == 'aar' else ''
    reqs = ','.join(sorted(requested[(g, a)], key=vkey))
    print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}'
          f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
          f'<!-- requested {reqs} -->')
for (g, a), vs in sorted(external.items()):
    print(f'    <!-- external (resolve with Maven): {g}:{a} requested {",".join(sorted(vs, key=vkey))} -->')
