#!/usr/bin/env python3
"""Runs before module app is built (root pom, initialize phase).

  1. app/target/src-main: the sources that are in the build, as links to src/main/java and
     stubs/java, less the files and folders that build/excluded-sources.txt lists (those that do
     not compile yet); each later change shrinks that list.
  2. app/target/native/lib<lib_name>.so: the engine stand-in of stubs/engine, built with gcc for
     this machine's architecture (lib_name is the string resource the activity loads).

Usage: prebuild.py ROOT
"""
import glob
import os
import re
import shutil
import subprocess
import sys


def excluded(root):
    out = []
    with open(os.path.join(root, "build", "excluded-sources.txt")) as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line:
                out.append(line.rstrip("/"))
    return out


def link_sources(root, dest):
    skip = excluded(root)
    if os.path.isdir(dest):
        shutil.rmtree(dest)
    count = 0
    for src in ("src/main/java", "stubs/java"):
        base = os.path.join(root, src)
        for dp, _, fns in os.walk(base):
            for fn in fns:
                rel = os.path.relpath(os.path.join(dp, fn), root)
                if any(rel == s or rel.startswith(s + "/") for s in skip):
                    continue
                out = os.path.join(dest, os.path.relpath(os.path.join(dp, fn), base))
                os.makedirs(os.path.dirname(out), exist_ok=True)
                os.symlink(os.path.join(dp, fn), out)
                count += 1
    print("[prebuild] %d source file(s) in the build, %d path(s) left out" % (count, len(skip)), flush=True)


def build_engine(root, dest):
    strings = open(os.path.join(root, "src/main/res/values/strings.xml")).read()
    name = re.search(r'<string name="lib_name">([^<]+)</string>', strings).group(1)
    java_home = os.path.dirname(os.path.dirname(os.path.realpath(shutil.which("javac"))))
    os.makedirs(dest, exist_ok=True)
    out = os.path.join(dest, "lib%s.so" % name)
    sources = sorted(glob.glob(os.path.join(root, "stubs/engine/*.c")))
    if os.path.exists(out) and all(os.path.getmtime(s) <= os.path.getmtime(out) for s in sources):
        return
    cmd = ["gcc", "-shared", "-fPIC", "-O1", "-Wall", "-o", out,
           "-I" + os.path.join(java_home, "include"), "-I" + os.path.join(java_home, "include", "linux")] + sources
    subprocess.run(cmd, check=True)
    print("[prebuild] built " + out, flush=True)


def main():
    root = os.path.abspath(sys.argv[1])
    target = os.path.join(root, "app", "target")
    link_sources(root, os.path.join(target, "src-main"))
    if glob.glob(os.path.join(root, "stubs/engine/*.c")):
        build_engine(root, os.path.join(target, "native"))


if __name__ == "__main__":
    main()
