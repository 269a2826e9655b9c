#!/usr/bin/env python3
"""Android part of the Maven build: AAR classes on the class paths, resources linked with aapt2.

Usage: android_res.py <basedir> <app package>

- Each AAR that Maven resolved (target/android/aar-main.txt, aar-test.txt) has its classes.jar and
  libs/*.jar extracted into target/classes (main) or target/test-classes (test only).
- Each main AAR's res/ is compiled once (cached), the app's res/ every run, and all are linked with
  Debian's aapt2 against framework-res.apk into target/android/resources.ap_, with an R class for
  the app and every library package, ids final.
- The project's hand-written R$<type> classes keep their ids (--stable-ids) and their generated twin
  is dropped from the R of that package.
- Robolectric finds manifest and resources through com/android/tools/test_config.properties.
"""
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def read_list(path):
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in text.split(os.pathsep) if p]


def extract_jars(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                with zipfile.ZipFile(io.BytesIO(z.read(name))) as jar:
                    for entry in jar.infolist():
                        if entry.is_dir() or entry.filename.startswith('META-INF/MANIFEST'):
                            continue
                        target = os.path.join(dest, entry.filename)
                        os.makedirs(os.path.dirname(target), exist_ok=True)
                        with open(target, 'wb') as f:
                            f.write(jar.read(entry))


def aar_package(z):
    if 'AndroidManifest.xml' not in z.namelist():
        return None
    m = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode('utf-8', 'replace'))
    return m.group(1) if m else None


def compile_library_res(aar, work, flat_dir):
    """aapt2-compiles the AAR's res/ (folders for API levels above 29 left out); returns the flat zip or None."""
    name = os.path.basename(aar)
    out = os.path.join(flat_dir, name + '.zip')
    with zipfile.ZipFile(aar) as z:
        res = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
        has_r = 'R.txt' in z.namelist() and z.read('R.txt').strip()
        package = aar_package(z) if has_r else None
        if not res:
            return None, package
        if os.path.exists(out):
            return out, package
        unpacked = os.path.join(work, name)
        shutil.rmtree(unpacked, ignore_errors=True)
        for n in res:
            folder = n.split('/')[1]
            level = re.search(r'-v(\d+)$', folder)
            if level and int(level.group(1)) > 29:
                continue
            target = os.path.join(unpacked, n)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, 'wb') as f:
                f.write(z.read(n))
    run(['aapt2', 'compile', '--dir', os.path.join(unpacked, 'res'), '-o', out])
    return out, package


def run(cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(' '.join(cmd) + '\n' + result.stdout + result.stderr)
        sys.exit(result.returncode)


def fixed_id_classes(src):
    """The project's hand-written R$<type> classes: [(package, type, [(name, value)])]."""
    found = []
    for root, _, files in os.walk(src):
        for f in files:
            m = re.match(r'R\$(\w+)\.java$', f)
            if not m:
                continue
            text = open(os.path.join(root, f), encoding='utf-8').read()
            package = re.search(r'^package\s+([\w.]+);', text, re.M).group(1)
            fields = re.findall(r'public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', text)
            found.append((package, m.group(1), [(n, int(v, 0)) for n, v in fields]))
    return found


def main():
    base, app_package = sys.argv[1], sys.argv[2]
    target = os.path.join(base, 'target')
    android = os.path.join(target, 'android')
    flat_dir = os.path.join(android, 'flat')
    work = os.path.join(android, 'aar')
    gen = os.path.join(target, 'generated-sources', 'r')
    classes = os.path.join(target, 'classes')
    test_classes = os.path.join(target, 'test-classes')
    for d in (flat_dir, work, classes, test_classes):
        os.makedirs(d, exist_ok=True)

    main_aars = read_list(os.path.join(android, 'aar-main.txt'))
    for aar in main_aars:
        extract_jars(aar, classes)
    for aar in read_list(os.path.join(android, 'aar-test.txt')):
        extract_jars(aar, test_classes)

    inputs, packages = [], []
    for aar in main_aars:
        flat, package = compile_library_res(aar, work, flat_dir)
        if flat:
            inputs.append(flat)
        if package and package != app_package and package not in packages:
            packages.append(package)
    inputs.reverse()  # Maven lists dependents first; the libraries they use go first

    app_flat = os.path.join(flat_dir, 'app.zip')
    if os.path.exists(app_flat):
        os.remove(app_flat)
    run(['aapt2', 'compile', '--dir', os.path.join(base, 'src/main/res'), '-o', app_flat])

    fixed = fixed_id_classes(os.path.join(target, 'src-included'))
    stable = os.path.join(android, 'stable-ids.txt')
    with open(stable, 'w') as f:
        seen = set()
        for package, rtype, fields in fixed:
            if package not in packages and package != app_package:
                packages.append(package)
            for name, value in fields:
                if (rtype, name) not in seen:
                    seen.add((rtype, name))
                    f.write('%s:%s/%s = 0x%08x\n' % (app_package, rtype, name, value))

    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt2', 'link', '-o', os.path.join(android, 'resources.ap_'), '-I', FRAMEWORK,
           '--manifest', os.path.join(base, 'src/main/AndroidManifest.xml'), '--java', gen,
           '--auto-add-overlay', '--no-version-vectors', '--stable-ids', stable,
           '--output-text-symbols', os.path.join(android, 'R.txt')]
    if packages:
        cmd += ['--extra-packages', ':'.join(packages)]
    assets = os.path.join(base, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    for flat in inputs + [app_flat]:
        cmd += ['-R', flat]
    run(cmd)

    for package, rtype, _ in fixed:
        r_java = os.path.join(gen, package.replace('.', '/'), 'R.java')
        text = open(r_java).read()
        text = re.sub(r'\n  public static final class %s \{\n.*?\n  \}\n' % rtype, '\n', text, count=1, flags=re.S)
        open(r_java, 'w').write(text)

    config = os.path.join(test_classes, 'com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(base, 'src/main/AndroidManifest.xml'))
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_resource_apk=%s\n' % os.path.join(android, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % app_package)


if __name__ == '__main__':
    main()
