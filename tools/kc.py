#!/usr/bin/env python3
"""Source-selection helper (not part of the app): finds which listed sources compile now.

usage: python3 tools/kc.py [--mvn CMD] all | FILE...

Takes the given files (paths relative to src/main/java, or 'all' for every line of tools/sources.exclude and
tools/sources.pending) out of those lists, then runs `mvn -o -q compile` again and again; each round puts the files
that kotlinc or javac report errors in back on their list (first-commit files on sources.exclude, new files on
sources.pending), until the build compiles. Errors in files that were already in the build stop it (mend by hand).
"""
import os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
EXC = os.path.join(ROOT, 'tools', 'sources.exclude')
PEN = os.path.join(ROOT, 'tools', 'sources.pending')
SEL = os.path.join(ROOT, 'target', 'selected-sources') + '/'
SRC = os.path.join(ROOT, 'src', 'main', 'java') + '/'
ERR = re.compile(r'^\[ERROR\]\s+(?:file://)?(/\S+?\.(?:kt|java))(?::\[?\d+)')


def read(path):
    head, body = [], []
    for line in open(path).read().splitlines():
        (head if line.startswith('#') or not line.strip() else body).append(line)
    return head, body


def write(path, head, body):
    open(path, 'w').write('\n'.join(head + sorted(set(body))) + '\n')


def main(argv):
    mvn = ['mvn']
    if argv[:1] == ['--mvn']:
        mvn, argv = argv[1].split(), argv[2:]
    eh, ex = read(EXC)
    ph, pe = read(PEN)
    first = set(subprocess.run(['git', 'ls-tree', '-r', '--name-only', 'edefd5274ccad572d4b298ca9ea41812bf57f141',
                                'src/main/java/'], cwd=ROOT, capture_output=True, text=True).stdout.split())
    first = {p[len('src/main/java/'):] for p in first}
    trying = set(ex + pe) if argv == ['all'] else {a[len(SRC):] if a.startswith(SRC) else a for a in argv}
    ex = [p for p in ex if p not in trying]
    pe = [p for p in pe if p not in trying]
    rnd = 0
    while True:
        rnd += 1
        write(EXC, eh, ex)
        write(PEN, ph, pe)
        # classes of files that left the selection must not stand in for them
        shutil.rmtree(os.path.join(ROOT, 'target', 'classes'), ignore_errors=True)
        out = subprocess.run(mvn + ['-q', '-B', 'compile'], cwd=ROOT, capture_output=True, text=True).stdout
        bad = set()
        for line in out.splitlines():
            m = ERR.match(line)
            if m and m.group(1).startswith(SEL):
                bad.add(m.group(1)[len(SEL):])
        if not bad:
            if '[ERROR]' in out:
                print(out[-4000:])
                sys.exit('round %d: build failed outside the selected sources' % rnd)
            print('round %d: compiles; %d tried files in' % (rnd, len(trying)))
            return
        fixed = sorted(bad - trying)
        if fixed:
            print('\n'.join(l for l in out.splitlines() if any(f in l for f in fixed))[:6000])
            sys.exit('round %d: errors in files already in the build: %s' % (rnd, ' '.join(fixed)))
        trying -= bad
        ex += [p for p in bad if p in first]
        pe += [p for p in bad if p not in first]
        print('round %d: %d files out again, %d tried files left' % (rnd, len(bad), len(trying)), flush=True)


main(sys.argv[1:])
