#!/usr/bin/env python3
"""Dev-time helper: compute the flat transitive closure of AndroidX (AAR + KMP) dependencies.

Maven cannot resolve AndroidX graphs natively: Gradle-published POMs name AARs and
Kotlin-Multiplatform "-android" variants without <type>aar</type> (so Maven asks for a .jar
that does not exist), use exact ranges like [2.8.7] that clash, and put most edges at
runtime scope. This script walks the POMs like Gradle would (highest version wins, KMP root
artifacts are followed to their platform variant, jar/aar decided by each POM's packaging)
and prints <dependency> entries to paste into pom.xml, each with a *:* exclusion.

POMs are fetched with Maven itself (one `mvn dependency:resolve` per BFS level).

usage: aar-closure.py roots.txt [pom.xml]   (with pom.xml: rewrite the block between the
       "generated closure" marker comments in place; without: print the entries)
roots.txt: one "group:artifact:version" per line; a line "pin group:artifact:version" forces a version.
"""
import os, re, subprocess, sys, tempfile

M2 = os.path.expanduser('~/.m2/repository')
SKIP_GROUPS = ('org.jetbrains.kotlin', 'org.jetbrains.kotlinx', 'junit', 'org.jetbrains')  # declared in the pom itself
WALK = ('',)   # every group is walked (Gradle-published POMs name AARs without <type>)
SKIP = {'androidx.compose.ui:ui-tooling-preview-android'}  # extend as needed


def pom_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')


def fetch(coords):
    need = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not need:
        return
    deps = ''.join(
        f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
        f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
        f'</exclusion></exclusions></dependency>\n' for g, a, v in need)
    pom = ('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
           '<groupId>tmp</groupId><artifactId>tmp</artifactId><version>1</version>'
           f'<packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
    with tempfile.TemporaryDirectory() as d:
        open(os.path.join(d, 'pom.xml'), 'w').write(pom)
        r = subprocess.run(['mvn', '-q', '-B', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve'],
                           capture_output=True, text=True)
        if r.returncode:
            sys.stderr.write(r.stdout[-3000:])
    for c in need:
        if not os.path.exists(pom_path(*c)):
            sys.stderr.write(f'!! not served: {":".join(c)}\n')


def vkey(v):
    out = []
    for p in re.split(r'[.\-]', v):
        if p.isdigit():
            out.append((2, int(p), ''))
        else:
            rank = {'alpha': -3, 'beta': -2, 'rc': -1}.get(re.sub(r'\d+', '', p), -4)
            n = re.sub(r'\D', '', p)
            out.append((0, rank, int(n) if n else 0))
    out.append((1, 0, ''))  # a release sorts after its pre-releases
    return out


def parse(g, a, v):
    s = open(pom_path(g, a, v), encoding='utf-8').read()
    pk = re.search(r'<packaging>(.*?)</packaging>', s)
    s = re.sub(r'<dependencyManagement>.*?</dependencyManagement>', '', s, flags=re.S)
    deps = []
    for d in re.findall(r'<dependency>(.*?)</dependency>', s, re.S):
        f = lambda t: (re.search(f'<{t}>(.*?)</{t}>', d) or [None, None])[1]
        if (f('scope') or 'compile') in ('test', 'provided', 'system') or f('optional') == 'true':
            continue
        ver = (f('version') or '').replace('${project.version}', v).strip('[]() ').split(',')[0]
        if ver:
            deps.append((f('groupId'), f('artifactId'), ver))
    return (pk[1] if pk else 'jar'), deps


def main():
    roots, pins, gpins, test_roots = [], {}, {}, set()
    for line in open(sys.argv[1]):
        line = line.split('#')[0].strip()
        if not line:
            continue
        if line.startswith('pin '):
            g, a, v = line[4:].split(':'); pins[(g, a)] = v
        elif line.startswith('pin-group '):
            g, v = line[10:].split(':'); gpins[g] = v
        else:
            if line.startswith('test '):
                line = line[5:]
                test_roots.add(tuple(line.split(':')[:2]))
            roots.append(tuple(line.split(':')))

    class Pins(dict):
        def get(self, k, d=None):
            return dict.get(self, k) or gpins.get(k[0]) or d
    pins = Pins(pins)
    want = {}                      # (g,a) -> max requested version
    for g, a, v in roots:
        want[(g, a)] = v
    while True:
        sel = {ga: pins.get(ga, v) for ga, v in want.items()}
        # BFS over the graph under the current selection
        seen, frontier, info = set(), [(g, a) for g, a, _ in roots], {}
        changed = False
        while frontier:
            fetch([(g, a, sel[(g, a)]) for g, a in frontier])
            nxt = []
            for ga in frontier:
                if ga in seen:
                    continue
                seen.add(ga)
                v = sel[ga]
                if not os.path.exists(pom_path(*ga, v)):
                    continue
                pk, deps = parse(*ga, v)
                info[ga] = (v, pk, deps)
                if not ga[0].startswith(WALK):
                    continue
                for dg, da, dv in deps:
                    if dg in SKIP_GROUPS or f'{dg}:{da}' in SKIP or '${' in dv:
                        continue
                    k = (dg, da)
                    if k not in want or vkey(dv) > vkey(want[k]):
                        if k in want:
                            changed = True
                        want[k] = dv
                        sel[k] = pins.get(k, dv)
                    if k not in seen:
                        nxt.append(k)
            frontier = list(dict.fromkeys(nxt))
        if not changed:
            break
    # what the main (non-test) roots reach; the rest gets <scope>test</scope>
    main, todo = set(), [(g, a) for g, a, _ in roots if (g, a) not in test_roots]
    while todo:
        k = todo.pop()
        if k in main or k not in info:
            continue
        main.add(k)
        if k[0].startswith(WALK):
            todo += [(dg, da) for dg, da, _ in info[k][2]]
    out = []
    for (g, a), (v, pk, deps) in sorted(info.items()):
        # a KMP root (e.g. compose ui) only points at its platform variant: skip its own file
        if any(dg == g and da in (a + '-android', a + '-jvm') for dg, da, _ in deps):
            continue
        typ = 'aar' if pk == 'aar' else 'jar'
        excl = ('<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
                if g.startswith(WALK) else '')
        out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   + (f'<type>{typ}</type>' if typ != 'jar' else '')
                   + ('' if (g, a) in main else '<scope>test</scope>') + excl + '</dependency>')
    if len(sys.argv) > 2:
        pom = open(sys.argv[2]).read()
        a = pom.index('\n', pom.index('===== AndroidX closure')) + 1
        a = pom.index('\n', pom.index('-->', a - 1)) + 1
        b = pom.rindex('\n', 0, pom.index('===== end of generated closure'))
        open(sys.argv[2], 'w').write(pom[:a] + '\n'.join(out) + pom[b:])
    else:
        print('\n'.join(out))
    sys.stderr.write(f'{len(out)} artifacts\n')


if __name__ == '__main__':
    main()
