#!/usr/bin/env python3
"""Recomputes build/excluded.txt: starts from an empty list, compiles, moves every file with errors onto the
list, and repeats until the build compiles. Run from the repository root: python3 build/triage.py"""
import re, subprocess, shutil

kotlin_error = re.compile(r'^\[ERROR\] file://.*?/target/staged-src/([^:]+\.(?:kt|java)):\d+')
javac_error = re.compile(r'^\[ERROR\] .*?/target/staged-src/([^:]+\.java):\[\d+')
header = open('build/excluded.txt').readline()
excluded = []
while True:
    open('build/excluded.txt', 'w').write(header + ''.join(f + '\n' for f in excluded))
    shutil.rmtree('target/classes', ignore_errors=True)
    shutil.rmtree('target/staged-src', ignore_errors=True)
    run = subprocess.run(['mvn', '-o', '-B', 'compile'], capture_output=True, text=True)
    failing = {m.group(1) for line in run.stdout.splitlines()
               for m in [kotlin_error.match(line) or javac_error.match(line)] if m}
    print(f'excluded {len(excluded)}, failing {len(failing)}', flush=True)
    if run.returncode == 0:
        break
    if not failing:
        raise SystemExit(run.stdout[-5000:])
    if failing <= set(excluded):
        raise SystemExit('these files fail but are not in src/main/java (stubs?): ' + ' '.join(sorted(failing)))
    excluded = sorted(set(excluded) | failing)
