#!/usr/bin/env python3
"""Dev-time helper: which files under src/pending/java compile now (kotlinc, then javac, outside Maven).

Candidates: stubs/lib, src/main/java and src/pending/java (or, with --only, the pending files whose
path below src/pending/java/ starts with one of the prefixes). Failing files are dropped and the
rest recompiled until everything left compiles. Writes under target/pending-check/NAME/:
  errors.txt (every error of each dropped file), good.txt, bad.txt, pending.txt (pending files that
  now compile). Prints "FAILS in src/main/java" for built files that fail.
usage: tools/pending-check.py NAME [--only PREFIX,PREFIX...] [--fast] [--scratch DIR] [--move]
  --move: git mv the pending files that compile to src/main/java
  --fast: take the built files from target/classes (mvn compile) and compile only those changed since
  (since target/classes.stamp, which is to be touched after each mvn compile)
  --scratch DIR: add DIR's sources (same layout) for classes that no candidate file holds
Needs target/cp.txt, the AAR classes and R.java, which this makes once:
  mvn -B -q generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test
"""
import os, re, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
NAME = sys.argv[1]
W = os.path.join(ROOT, 'target', 'pending-check', NAME)
KOTLIN = '2.3.21'
JDK = '/usr/lib/jvm/' + [d for d in os.listdir('/usr/lib/jvm') if d.startswith('temurin-25')][0]
M2 = os.path.expanduser('~/.m2/repository/org/jetbrains/kotlin/')
COMPOSE = M2 + f'kotlin-compose-compiler-plugin-embeddable/{KOTLIN}/kotlin-compose-compiler-plugin-embeddable-{KOTLIN}.jar'


def run(cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    return r.stdout + r.stderr


def kotlin_compiler_classpath():
    cached = os.path.join(ROOT, 'target', 'pending-check', 'kotlinc-cp.txt')
    if not os.path.exists(cached):
        with tempfile.TemporaryDirectory() as d:
            open(os.path.join(d, 'pom.xml'), 'w').write(
                '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>t</groupId><artifactId>t</artifactId><version>1</version><dependencies>'
                f'<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId><version>{KOTLIN}</version></dependency>'
                f'<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compose-compiler-plugin-embeddable</artifactId><version>{KOTLIN}</version></dependency>'
                '</dependencies></project>')
            run(['mvn', '-q', '-B', '-f', os.path.join(d, 'pom.xml'), 'dependency:build-classpath',
                 '-Dmdep.outputFile=' + cached], env=dict(os.environ, JAVA_HOME=JDK))
    return open(cached).read().strip()


def sources(sub, only=None):
    base = os.path.join(ROOT, sub)
    found = sorted(os.path.join(d, f) for d, _, fs in os.walk(base) for f in fs if f.endswith(('.java', '.kt')))
    if only is not None:
        found = [f for f in found if any(f[len(base) + 1:].startswith(p) for p in only)]
    return found


def collect(out):
    cur, res = None, {}
    for line in out.splitlines():
        m = re.match(r'(?:e: )?(?:file://)?(' + re.escape(ROOT) + r'/\S+?\.(?:kt|java)):(\d+)', line)
        if m and (line.startswith('e: ') or ': error:' in line):
            cur = m.group(1)
            res.setdefault(cur, []).append(line.replace(ROOT + '/', ''))
        elif cur and not line.startswith(ROOT) and len(res[cur]) < 400:
            res[cur][-1] += '\n' + line
    return res


def main():
    only = None
    if '--only' in sys.argv:
        only = [p for p in sys.argv[sys.argv.index('--only') + 1].split(',') if p]
    os.makedirs(W, exist_ok=True)
    os.chdir(W)  # kotlinc prints paths relative to the working directory otherwise
    cp = os.path.join(ROOT, 'target', 'classes') + ':' + open(os.path.join(ROOT, 'target', 'cp.txt')).read().strip()
    kcp = kotlin_compiler_classpath()
    rfiles = sources('target/generated-sources/aapt')
    files = sources('stubs/lib') + sources('src/main/java') + sources('src/pending/java', only)
    if '--fast' in sys.argv:
        stamp = os.path.join(ROOT, 'target', 'classes.stamp')  # touched after each mvn compile
        built = os.path.getmtime(stamp if os.path.exists(stamp) else os.path.join(ROOT, 'target', 'classes'))
        cls = lambda f: os.path.join(ROOT, 'target', 'classes', os.path.splitext(f.split('/java/', 1)[-1])[0])
        files = [f for f in files if '/src/pending/java/' in f or os.path.getmtime(f) > built
                 or not any(os.path.exists(cls(f) + x) for x in ('.class', 'Kt.class'))]
        rfiles = [f for f in rfiles if os.path.getmtime(f) > built]
    if '--scratch' in sys.argv:
        sd = os.path.join(ROOT, sys.argv[sys.argv.index('--scratch') + 1])
        have = {os.path.splitext(f.split('/java/', 1)[-1])[0] for f in sources('src/main/java') + sources('src/pending/java', only)}
        files += [f for f in sources(sd) if os.path.splitext(f[len(sd) + 1:])[0] not in have]
    bad = {}
    for it in range(60):
        files = [f for f in files if os.path.exists(f)]
        good = [f for f in files if f not in bad]
        kt = [f for f in good if f.endswith('.kt')]
        jv = [f for f in good if f.endswith('.java')]
        run(['rm', '-rf', W + '/out'])
        os.makedirs(W + '/out/k'); os.makedirs(W + '/out/j')
        open(W + '/args.txt', 'w').write('\n'.join(kt + jv + rfiles))
        out = run([JDK + '/bin/java', '-Xmx3g', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                   '-d', W + '/out/k', '-cp', cp, '-jvm-target', '17', '-no-stdlib', '-no-reflect',
                   '-Xplugin=' + COMPOSE, '-Xnullability-annotations=@android.annotation:warn', '-nowarn', '@' + W + '/args.txt'])
        kb = collect(out)
        if not kb and ('error:' in out or 'e: ' in out):
            print('kotlinc failed without a file to blame; retrying:', out[:300], flush=True)
            continue
        if kb:
            bad.update(kb)
            print(it, 'kotlin dropped', len(kb), 'left', len(good) - len(kb), flush=True)
            continue
        open(W + '/jargs.txt', 'w').write('\n'.join(jv + rfiles))
        out = run([JDK + '/bin/javac', '--release', '25', '-proc:none', '-nowarn', '-Xmaxerrs', '100000',
                   '-encoding', 'UTF-8', '-d', W + '/out/j', '-cp', W + '/out/k:' + cp, '@' + W + '/jargs.txt'])
        jb = collect(out)
        if not jb and 'error' in out.lower():
            print('javac failed without a file to blame; retrying:', out[:300], flush=True)
            continue
        bad.update(jb)
        print(it, 'java dropped', len(jb), 'left', len(good) - len(jb), flush=True)
        if not jb:
            break
    good = [f for f in files if f not in bad]
    rel = lambda f: f.replace(ROOT + '/', '')
    with open(W + '/errors.txt', 'w') as fh:
        for f in sorted(bad):
            fh.write('== ' + rel(f) + '\n' + '\n'.join(bad[f]) + '\n')
    open(W + '/good.txt', 'w').write('\n'.join(rel(g) for g in good) + '\n')
    open(W + '/bad.txt', 'w').write('\n'.join(sorted(rel(b) for b in bad)) + '\n')
    pend = [rel(g) for g in good if '/src/pending/java/' in g]
    open(W + '/pending.txt', 'w').write('\n'.join(pend) + '\n')
    failing = [rel(b) for b in bad if '/src/main/java/' in b or '/stubs/lib/' in b]
    print('GOOD', len(good), 'BAD', len(bad), 'pending-now-compiling', len(pend), 'built-but-failing', len(failing))
    for b in failing:
        print('  FAILS in src/main/java:', b)
    if '--move' in sys.argv:
        for p in pend:
            dst = p.replace('src/pending/java/', 'src/main/java/')
            os.makedirs(os.path.dirname(os.path.join(ROOT, dst)), exist_ok=True)
            subprocess.run(['git', 'mv', p, dst], cwd=ROOT, check=True)
        print('moved', len(pend))


if __name__ == '__main__':
    main()
