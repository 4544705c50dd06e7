#!/usr/bin/env python3
"""Copies (as hard links) src/main/java into $OUT, less the files and folders that build/left-out.txt
lists. Each line of left-out.txt: a path under src/main/java (a file, or a folder ending in /), then
the reason. Lines starting with # are comments. The list only shrinks as parts come into the build."""
import os, shutil, sys

root, listing, out = sys.argv[1:4]
files, dirs = set(), []
for line in open(listing, encoding="utf-8"):
    line = line.strip()
    if not line or line.startswith("#"):
        continue
    path = line.split()[0]
    (dirs.append(path) if path.endswith("/") else files.add(path))
shutil.rmtree(out, ignore_errors=True)
kept = left = 0
for base, _, names in os.walk(root):
    for name in names:
        rel = os.path.relpath(os.path.join(base, name), root).replace(os.sep, "/")
        if rel in files or any(rel.startswith(d) for d in dirs):
            left += 1
            continue
        dest = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.link(os.path.join(base, name), dest)
        kept += 1
print(f"select-sources: {kept} files in the build, {left} left out (build/left-out.txt)")
